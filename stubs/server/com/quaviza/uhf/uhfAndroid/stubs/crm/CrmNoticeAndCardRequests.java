package com.quaviza.uhf.uhfAndroid.stubs.crm;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.LoopbackServer.Form;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Stand-in CRM gateway, besides CrmCustomerRequests: the notice list (10002, {dealerId,
 * positionId, userId, communityId, currentPage from 1, iDisplayLength} -> NoticeResp {list};
 * table NOTICE: title, content as HTML-escaped text, create_time, dealerId, positionId empty =
 * every position; newest first) and the card-activity service a scanned QR business card names as
 * its notifyUrl (path /wechat/card/notify, a form post of the card's fields plus name, dealerCode
 * and signature = md5(openid + signing key); answers {"code": ...}: 200 done, 1000 a field
 * missing, 202 bad signature, 1005 dealer not in the activity (table CARD_DEALER: dealerCode),
 * 201 card already notified (table CARD_NOTICE: openid, name, dealerCode, time)), and the
 * direct-selling site (/admin/login.do, signed in by username and md5 password). Seed
 * stubs/data/crm/notices_and_cards.json.
 */
final class CrmNoticeAndCardRequests {
    static final String CARD_PATH = "/wechat/card/notify";
    static final String SIGNING_KEY = "YOUR_SIGNING_KEY";

    private CrmNoticeAndCardRequests() {
    }

    static void register(CrmServer s) {
        s.on(10002, (call, reply, db) -> {
            List<JsonObject> rows = db.table("NOTICE").where(n -> Table.str(n, "dealerId").equals(call.str("dealerId"))
                    && (Table.str(n, "positionId").isEmpty() || Table.str(n, "positionId").equals(call.str("positionId"))));
            rows.sort((a, b) -> Table.str(b, "create_time").compareTo(Table.str(a, "create_time")));
            int length = (int) Table.num(call.obj(), "iDisplayLength");
            int page = Math.max(1, (int) Table.num(call.obj(), "currentPage"));
            JsonArray list = new JsonArray();
            for (JsonObject n : Table.slice(rows, (page - 1) * Math.max(length, 0), length)) list.add(n);
            JsonObject obj = new JsonObject();
            obj.add("list", list);
            reply.obj(obj);
        });

        // the direct-selling site (setting directsellingurl), signed in by the menu's ?username=..&pwd=md5(password)
        s.onPath("/admin/login.do", (x, db) -> {
            JsonObject user = db.table("TC_USER").find("userName", x.query("username"));
            boolean in = user != null && "1".equals(Table.str(user, "status"))
                    && Table.str(user, "password").equalsIgnoreCase(x.query("pwd"));
            x.replyText(200, "text/html;charset=UTF-8", "<html><body><h3>官网直销</h3><p>"
                    + (in ? Table.str(user, "name") + "，欢迎使用直销管理" : "用户名或密码错误") + "</p></body></html>");
        });

        s.onPath(CARD_PATH, (x, db) -> {
            Map<String, List<String>> form = Form.parse(x.bodyText(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
            String openid = first(form, "openid"), name = first(form, "name"), dealer = first(form, "dealerCode");
            String code;
            if (openid.isEmpty() || name.isEmpty() || dealer.isEmpty()) {
                code = "1000";
            } else if (!CrmSharedRequests.md5(openid + SIGNING_KEY).equalsIgnoreCase(first(form, "signature"))) {
                code = "202";
            } else if (db.table("CARD_DEALER").find("dealerCode", dealer) == null) {
                code = "1005";
            } else if (db.table("CARD_NOTICE").find("openid", openid) != null) {
                code = "201";
            } else {
                JsonObject row = new JsonObject();
                row.addProperty("openid", openid);
                row.addProperty("name", name);
                row.addProperty("dealerCode", dealer);
                row.addProperty("time", CrmFollowUpRequests.now());
                db.table("CARD_NOTICE").insert(row);
                code = "200";
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("code", code);
            x.replyText(200, "application/json;charset=UTF-8", answer.toString());
        });
    }

    private static String first(Map<String, List<String>> form, String key) {
        List<String> v = form.get(key);
        return v == null || v.isEmpty() || v.get(0) == null ? "" : v.get(0);
    }
}
