package com.quaviza.uhf.uhfAndroid.stubs.crm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.quaviza.uhf.uhfAndroid.stubs.LoopbackServer.Form;
import com.quaviza.uhf.uhfAndroid.stubs.Multipart;
import com.quaviza.uhf.uhfAndroid.stubs.Store;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in CRM gateway: the logins every area needs. 10001 name/md5 password/position; 10099 the
 * account-centre (OAuth) page address; 10100 login by the code that page hands out (result 2 with
 * phone and user_uuid while the account is not bound to a CLM user); 10101 bind and login. Tables:
 * TC_USER (userId, userName, password = md5 hex, name, dealerId, orgId, hallId, dataScope,
 * status 1 = usable), TC_POSITION (positionId, positionName, menus [menuId], resources [resValue]),
 * TC_USER_POSITION (userId, positionId), TM_DEALER, TM_ORG (orgType "hall" = showroom),
 * ACCOUNT_CENTRE (uuid, account, password md5, phone, userId once bound), OAUTH_CODE. Also the
 * account-centre login page and the CLM web host's two upload paths (UPLOAD_FILE rows, files by
 * filePath; the areas' download paths read them back with db.file(filePath)).
 */
public final class CrmSharedRequests {
    private CrmSharedRequests() {
    }

    static void register(CrmServer s) {
        s.on(10001, (call, reply, db) -> login(db, reply, call.str("name"), call.str("password"), call.str("positionName")));

        s.on(10099, (call, reply, db) -> reply.obj(new JsonPrimitive(s.base() + "/oauth/authorize?response_type=code&redirect_uri="
                + URLEncoder.encode(s.base() + "/oauth/callback", "UTF-8"))));

        s.on(10100, (call, reply, db) -> {
            JsonObject code = db.table("OAUTH_CODE").find("code", call.str("code"));
            if (code == null || "1".equals(Table.str(code, "used"))) {
                reply.fail(0, "授权码无效");
                return;
            }
            Table.put(code, "used", "1");
            JsonObject account = db.table("ACCOUNT_CENTRE").find("uuid", Table.str(code, "uuid"));
            JsonObject user = db.table("TC_USER").find("userId", Table.str(account, "userId"));
            if (user == null) {
                reply.fail(2, "账号中心账号尚未绑定CLM账号").map("phone", Table.str(account, "phone"))
                        .map("user_uuid", Table.str(account, "uuid"));
            } else {
                answerLogin(db, reply, user, call.str("positionName"));
            }
        });

        s.on(10101, (call, reply, db) -> {
            JsonObject account = db.table("ACCOUNT_CENTRE").find("uuid", call.str("userUUID"));
            if (account == null) {
                reply.fail(0, "账号中心账号不存在");
                return;
            }
            JsonObject user = login(db, reply, call.str("account"), call.str("pwd"), call.str("positionName"));
            if (user != null) Table.put(account, "userId", Table.str(user, "userId"));
        });

        s.onPath("/oauth/authorize", (x, db) -> {
            if ("GET".equals(x.method())) {
                x.replyText(200, "text/html;charset=UTF-8", "<html><body><form method=\"post\" action=\"/oauth/authorize\">"
                        + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + x.query("redirect_uri") + "\"/>"
                        + "账号 <input name=\"account\"/> 密码 <input name=\"password\" type=\"password\"/>"
                        + "<button type=\"submit\">登录</button></form></body></html>");
                return;
            }
            Map<String, List<String>> form = Form.parse(x.bodyText(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
            String redirect = first(form, "redirect_uri");
            JsonObject account = db.table("ACCOUNT_CENTRE").find("account", first(form, "account"));
            if (account == null || !Table.str(account, "password").equalsIgnoreCase(md5(first(form, "password")))) {
                x.redirect(redirect + "?error=access_denied");
                return;
            }
            String code = UUID.randomUUID().toString().replace("-", "");
            JsonObject row = new JsonObject();
            row.addProperty("code", code);
            row.addProperty("uuid", Table.str(account, "uuid"));
            row.addProperty("used", "0");
            db.table("OAUTH_CODE").insert(row);
            x.redirect(redirect + "?code=" + code);
        });

        // uploads of the CLM web host (delivery receipts and test-drive licences, attendance photos):
        // the file is stored under its filePath, which the app then names in the record it saves
        CrmServer.Route upload = (x, db) -> {
            Multipart.Part file = null;
            for (Multipart.Part p : Multipart.parse(x.header("Content-Type"), x.body())) if (p.fileName != null) file = p;
            JsonObject vo = new JsonObject();
            if (file == null) {
                vo.addProperty("result", 0);
                vo.addProperty("msg", "没有上传文件");
            } else {
                String path = x.path().substring(0, x.path().lastIndexOf('/')) + "/files/" + UUID.randomUUID() + "_" + file.fileName;
                db.putFile(path, file.data);
                JsonObject row = new JsonObject();
                row.addProperty("filePath", path);
                row.addProperty("fileName", file.fileName);
                db.table("UPLOAD_FILE").insert(row);
                vo.addProperty("result", 1);
                vo.addProperty("msg", "");
                vo.add("obj", row);
            }
            x.replyText(200, "application/json;charset=UTF-8", vo.toString());
        };
        s.onPath("/deliverVel/uploadReceipt.json", upload);
        s.onPath("/employeeSign/uploadImg.json", upload);

        s.onPath("/oauth/callback", (x, db) -> x.replyText(200, "text/html;charset=UTF-8", "<html><body>OK</body></html>"));
    }

    /** Checks name, md5 password and position; answers the login reply and returns the user, or refuses and returns null. */
    static JsonObject login(Store db, CrmReply reply, String name, String md5Password, String positionName) {
        JsonObject user = db.table("TC_USER").find("userName", name);
        if (user == null) {
            reply.fail(0, "用户名不存在");
        } else if (!"1".equals(Table.str(user, "status"))) {
            reply.fail(0, "用户已停用");
        } else if (!Table.str(user, "password").equalsIgnoreCase(md5Password)) {
            reply.fail(0, "用户名或密码错误");
        } else if (answerLogin(db, reply, user, positionName)) {
            return user;
        }
        return null;
    }

    /** The LoginResp of a user in one of their positions (refused when they do not hold it). */
    static boolean answerLogin(Store db, CrmReply reply, JsonObject user, String positionName) {
        String userId = Table.str(user, "userId");
        JsonObject position = null;
        for (JsonObject p : db.table("TC_POSITION").where(p -> Table.str(p, "positionName").equals(positionName))) {
            String positionId = Table.str(p, "positionId");
            if (!db.table("TC_USER_POSITION").where(r -> Table.str(r, "userId").equals(userId)
                    && Table.str(r, "positionId").equals(positionId)).isEmpty()) position = p;
        }
        if (position == null) {
            reply.fail(0, "该用户没有" + positionName + "职位");
            return false;
        }
        JsonObject dealer = db.table("TM_DEALER").find("dealerId", Table.str(user, "dealerId"));
        JsonObject org = db.table("TM_ORG").find("orgId", Table.str(user, "orgId"));
        JsonObject obj = new JsonObject();
        for (String k : new String[]{"userId", "userName", "name", "dealerId", "orgId", "hallId", "dataScope"}) {
            obj.add(k, user.get(k));
        }
        for (String k : new String[]{"dealerOrgId", "dealerCode", "dealerSQCode", "dealerName", "communityId", "isDealer"}) {
            obj.add(k, dealer == null ? null : dealer.get(k));
        }
        obj.add("orgName", org == null ? null : org.get("orgName"));
        obj.add("positionId", position.get("positionId"));
        obj.add("positionName", position.get("positionName"));
        JsonArray halls = new JsonArray();
        for (JsonObject h : db.table("TM_ORG").where(r -> Table.str(r, "dealerId").equals(Table.str(user, "dealerId"))
                && "hall".equals(Table.str(r, "orgType")))) {
            JsonObject hall = new JsonObject();
            hall.add("orgId", h.get("orgId"));
            hall.add("name", h.get("orgName"));
            halls.add(hall);
        }
        obj.add("halls", halls);
        obj.add("menus", list(position.getAsJsonArray("menus"), "menuId"));
        obj.add("resources", list(position.getAsJsonArray("resources"), "resValue"));
        reply.obj(obj);
        return true;
    }

    private static JsonArray list(JsonArray values, String key) {
        JsonArray out = new JsonArray();
        if (values != null) {
            for (JsonElement v : values) {
                JsonObject o = new JsonObject();
                o.add(key, v);
                out.add(o);
            }
        }
        return out;
    }

    private static String first(Map<String, List<String>> form, String key) {
        List<String> v = form.get(key);
        return v == null || v.isEmpty() ? "" : v.get(0);
    }

    static String md5(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }
}
