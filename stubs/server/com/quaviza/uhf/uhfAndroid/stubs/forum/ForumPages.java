/*
 * Binds five handlers to ForumServer paths; each gets the exchange and the store, and ForumServer
 * calls it while holding its lock. The feed and user API read a form body through first and
 * number, where a missing field gives "" and an unparsable number gives 0. The feed sorts
 * BBS_THREAD by dateline, newest first, and takes limit rows from offset page × limit, so page 2
 * with limit 10 starts at row 20. Both sign-on pages join their query values with "&" and accept
 * when md5 of that text plus "&" and any one salt equals md5Key and the user name is not empty.
 * The avatar is one colour from the uid's hash code, each channel 64 to 191, deflated as 16
 * filter-zero rows into a single IDAT chunk.
 */
package com.quaviza.uhf.uhfAndroid.stubs.forum;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.LoopbackServer.Form;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in forum host: its pages and APIs.
 * <ul>
 * <li>/forum.php?mod=push (form IndexPage, PageLimit): the feed {listC: [{author, authorid,
 * dateline, subject, message, tid}]}, newest first, from BBS_THREAD.</li>
 * <li>/api.php?mod=user (form appid, sign, size, timestamp, uid): {result "1", list {...}} from
 * BBS_USER when sign = md5("appid=..&size=..&timestamp=..&uid=.." + secret) and the uid is known;
 * {result "0"} otherwise. The app id and secret are those the app sends (APP_ID, APP_SECRET).</li>
 * <li>/asc_login_after.php and /clm_login_after.php: the sign-on page, a welcome page when md5Key
 * matches the arguments with one of the salts the app's callers use, else a refusal page; a
 * returnUrl opens that thread.</li>
 * <li>/login.php: the broker login page. /uc_server/avatar.php: a small PNG per uid.</li>
 * </ul>
 */
public final class ForumPages {
    static final String APP_ID = "YOUR_APP_ID";
    static final String APP_SECRET = "YOUR_APP_SECRET";
    static final List<String> ASC_SALTS = Arrays.asList("asc_bbs", "<ASC_BBS_KEY>", "YOUR_BBS_SALT");
    static final List<String> CLM_SALTS = Arrays.asList("clm_bbs", "<CLM_BBS_KEY>", "<BBS_SIGN_KEY>");

    private ForumPages() {
    }

    static void register(ForumServer s) {
        s.onPath("/forum.php", (x, db) -> {
            List<JsonObject> threads = db.table("BBS_THREAD").all();
            threads.sort(Comparator.comparingDouble((JsonObject r) -> Table.num(r, "dateline")).reversed());
            Map<String, List<String>> form = Form.parse(x.bodyText(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
            int page = (int) number(form, "IndexPage");
            int limit = (int) number(form, "PageLimit");
            JsonArray list = new JsonArray();
            for (JsonObject t : Table.slice(threads, page * Math.max(limit, 0), limit)) list.add(t);
            JsonObject out = new JsonObject();
            out.add("listC", list);
            x.replyText(200, "application/json;charset=utf-8", out.toString());
        });

        s.onPath("/api.php", (x, db) -> {
            Map<String, List<String>> form = Form.parse(x.bodyText(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
            String uid = first(form, "uid");
            String signed = "appid=" + first(form, "appid") + "&size=" + first(form, "size") + "&timestamp="
                    + first(form, "timestamp") + "&uid=" + uid + APP_SECRET;
            JsonObject user = db.table("BBS_USER").find("uid", uid);
            JsonObject out = new JsonObject();
            if (APP_ID.equals(first(form, "appid")) && md5(signed).equals(first(form, "sign")) && user != null) {
                out.addProperty("result", "1");
                out.add("list", user);
            } else {
                out.addProperty("result", "0");
            }
            x.replyText(200, "application/json;charset=utf-8", out.toString());
        });

        s.onPath("/asc_login_after.php", (x, db) -> {
            String user = x.query("username");
            String args = user + "&" + x.query("asc_code") + "&" + x.query("sysdate");
            signOn(x, db, user, args, ASC_SALTS);
        });

        s.onPath("/clm_login_after.php", (x, db) -> {
            String user = x.query("user_name");
            String args = x.query("user_id") + "&" + user + "&" + x.query("position_id") + "&"
                    + x.query("identity") + "&" + x.query("mobile") + "&" + x.query("sqcode") + "&" + x.query("sysdate");
            signOn(x, db, user, args, CLM_SALTS);
        });

        s.onPath("/login.php", (x, db) -> x.replyText(200, "text/html;charset=utf-8",
                page("公众经纪人登陆", "<form method='post'>账号<input name='username'/>密码<input name='password' type='password'/>"
                        + "<input type='submit' value='登录'/></form>")));

        s.onPath("/uc_server/avatar.php", (x, db) -> x.reply(200, "image/png", png(x.query("uid").hashCode())));
    }

    private static void signOn(com.quaviza.uhf.uhfAndroid.stubs.LoopbackServer.Exchange x,
                               com.quaviza.uhf.uhfAndroid.stubs.Store db, String user, String args, List<String> salts)
            throws Exception {
        boolean ok = false;
        for (String salt : salts) ok |= md5(args + "&" + salt).equals(x.query("md5Key"));
        if (!ok || user.isEmpty()) {
            x.replyText(403, "text/html;charset=utf-8", page("社区", "登录验证失败"));
            return;
        }
        String tid = x.query("returnUrl");
        JsonObject thread = tid.isEmpty() ? null : db.table("BBS_THREAD").find("tid", tid);
        String body = thread == null ? "欢迎 " + user
                : "<h3>" + Table.str(thread, "subject") + "</h3><p>" + Table.str(thread, "message") + "</p>";
        x.replyText(200, "text/html;charset=utf-8", page("社区", body));
    }

    private static String page(String title, String body) {
        return "<html><head><meta charset='utf-8'><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    private static String first(Map<String, List<String>> form, String key) {
        List<String> v = form.get(key);
        return v == null || v.isEmpty() ? "" : v.get(0);
    }

    private static double number(Map<String, List<String>> form, String key) {
        try {
            return Double.parseDouble(first(form, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String md5(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    /** A 16 x 16 PNG of one colour picked from seed. */
    private static byte[] png(int seed) throws Exception {
        byte[] rgb = {(byte) (64 + (seed & 0x7f)), (byte) (64 + ((seed >> 8) & 0x7f)), (byte) (64 + ((seed >> 16) & 0x7f))};
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            raw.write(0);
            for (int i = 0; i < 16; i++) raw.write(rgb);
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buf = new byte[4096];
        int n = deflater.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
