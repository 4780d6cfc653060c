package com.quaviza.uhf.uhfAndroid.stubs.uhf;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.Store;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

/**
 * Stand-in UHF server: the servers every area meets. AppVersionServer answers the newest
 * APP_VERSION row of the vendor (vendor, version_code, min_version_code, download_url, where
 * "{uhf}" stands for this server's /UHF address); LoginRegisterServer records the posted "data"
 * in LOGIN_REGISTER and answers the same version as appVersionData; ActionLogServer appends the
 * posted "data" to ACTION_LOG.
 */
public final class UhfSharedServers {
    private UhfSharedServers() {
    }

    static void register(UhfServer s) {
        s.on("AppVersionServer", (req, reply, db) -> {
            JsonObject v = latest(s, db, Table.str(req, "vendor"));
            if (v == null) reply.fail("没有版本信息");
            else reply.put("data", v);
        });

        s.on("LoginRegisterServer", (req, reply, db) -> {
            JsonObject data = req.getAsJsonObject("data");
            if (data == null || Table.str(data, "username").isEmpty()) {
                reply.fail("用户名为空");
                return;
            }
            data.addProperty("register_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            db.table("LOGIN_REGISTER").insert(data);
            JsonObject v = latest(s, db, Table.str(data, "vendor"));
            if (v != null) reply.put("appVersionData", v);
        });

        s.on("ActionLogServer", (req, reply, db) -> {
            JsonObject data = req.getAsJsonObject("data");
            if (data == null) reply.fail("日志为空");
            else db.table("ACTION_LOG").insert(data);
        });
    }

    private static JsonObject latest(UhfServer s, Store db, String vendor) {
        JsonObject row = db.table("APP_VERSION").where(r -> Table.str(r, "vendor").equals(vendor)).stream()
                .max(Comparator.comparingDouble(r -> Table.num(r, "version_code"))).orElse(null);
        if (row == null) return null;
        JsonObject v = row.deepCopy();
        Table.put(v, "download_url", Table.str(row, "download_url").replace("{uhf}", s.host()));
        return v;
    }
}
