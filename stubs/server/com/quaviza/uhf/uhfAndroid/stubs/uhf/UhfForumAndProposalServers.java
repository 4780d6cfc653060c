/*
 * Registers five JsonChannel handlers and one upload path on UhfServer; each handler reads the
 * request object, changes tables of the store and fills the UhfReply, which stays successful
 * unless fail is called. New tids and proposal ids are one more than the largest stored, starting
 * at 1, and tids are looked up through tidText as whole-number text, so a tid sent as 5.0 is
 * looked up as "5". ForumThreadServer picks its action by the keys present: forumThread submits,
 * forumThreadDeleteModel deletes and records the tid in FORUM_DELETED, content replies, and
 * anything else praises, refused when that userName already praised the tid. ForumListServer
 * returns at most limit threads with tid below start, newest first, and hasMoreItem is true when
 * more matched. An upload with several file parts answers only the last stored name.
 */
package com.quaviza.uhf.uhfAndroid.stubs.uhf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.quaviza.uhf.uhfAndroid.stubs.Multipart;
import com.quaviza.uhf.uhfAndroid.stubs.Store;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in UHF server: the servers of the forum and the suggestions.
 * <ul>
 * <li>ForumListServer {start, limit}: threads below tid start ("0" = from the newest), newest
 * first, with deletedItemTids and hasMoreItem; dates yyyy-MM-dd HH:mm:ss.</li>
 * <li>ForumThreadServer: submit {forumThread}, praise {tid, userName, displayName} (once per user),
 * reply {tid, userName, displayName, content}, delete {forumThreadDeleteModel {tid, userName}}
 * (own threads only).</li>
 * <li>ForumThreadDetailServer {tid}: forumThreadModel, praiseModels, replyModels.</li>
 * <li>ProposalListServer {username}: proposalList; ProposalServer {username, type, suggestion}
 * (found at the top level or in any object of the request) stores a suggestion.</li>
 * <li>/UhfUploadFileServlet (multipart): stores each file and answers the stored name as filename
 * (read back through /FileChannel).</li>
 * </ul>
 * Tables: FORUM_THREAD (the thread fields, tid numeric), FORUM_PRAISE, FORUM_REPLY, FORUM_DELETED
 * (tid), PROPOSAL (id, username, create_time, type, suggestion, replier, reply).
 */
public final class UhfForumAndProposalServers {
    private UhfForumAndProposalServers() {
    }

    static void register(UhfServer s) {
        s.on("ForumListServer", (req, reply, db) -> {
            long start = (long) Table.num(req, "start");
            int limit = (int) Table.num(req, "limit");
            List<JsonObject> threads = db.table("FORUM_THREAD").where(r -> start <= 0 || Table.num(r, "tid") < start);
            threads.sort(Comparator.comparingDouble((JsonObject r) -> Table.num(r, "tid")).reversed());
            JsonArray items = new JsonArray();
            for (JsonObject t : Table.slice(threads, 0, limit)) items.add(t);
            JsonArray deleted = new JsonArray();
            for (JsonObject d : db.table("FORUM_DELETED").all()) deleted.add(new JsonPrimitive((long) Table.num(d, "tid")));
            reply.put("result", new JsonPrimitive("1"))
                    .put("items", items)
                    .put("deletedItemTids", deleted)
                    .put("hasMoreItem", new JsonPrimitive(limit > 0 && threads.size() > limit));
        });

        s.on("ForumThreadServer", (req, reply, db) -> {
            Table threads = db.table("FORUM_THREAD");
            if (req.has("forumThread")) {
                JsonObject t = req.getAsJsonObject("forumThread").deepCopy();
                if (Table.str(t, "userName").isEmpty()) {
                    reply.fail("用户名为空");
                    return;
                }
                long tid = 1;
                for (JsonObject r : threads.all()) tid = Math.max(tid, (long) Table.num(r, "tid") + 1);
                t.remove("id");
                t.addProperty("tid", tid);
                Table.put(t, "createTime", now());
                t.addProperty("praiseNum", 0);
                t.addProperty("replyNum", 0);
                threads.insert(t);
                return;
            }
            if (req.has("forumThreadDeleteModel")) {
                JsonObject m = req.getAsJsonObject("forumThreadDeleteModel");
                JsonObject t = threads.find("tid", tidText(m));
                if (t == null) {
                    reply.fail("帖子不存在");
                } else if (!Table.str(t, "userName").equals(Table.str(m, "userName"))) {
                    reply.fail("只能删除自己的帖子");
                } else {
                    threads.delete(r -> r == t);
                    JsonObject d = new JsonObject();
                    d.addProperty("tid", (long) Table.num(t, "tid"));
                    db.table("FORUM_DELETED").insert(d);
                }
                return;
            }
            JsonObject t = threads.find("tid", tidText(req));
            if (t == null) {
                reply.fail("帖子不存在");
                return;
            }
            JsonObject row = new JsonObject();
            row.addProperty("tid", (long) Table.num(t, "tid"));
            Table.put(row, "userName", Table.str(req, "userName"));
            Table.put(row, "displayName", Table.str(req, "displayName"));
            Table.put(row, "createTime", now());
            if (req.has("content")) {
                if (Table.str(req, "content").trim().isEmpty()) {
                    reply.fail("回复内容为空");
                    return;
                }
                Table.put(row, "content", Table.str(req, "content"));
                db.table("FORUM_REPLY").insert(row);
                t.addProperty("replyNum", (long) Table.num(t, "replyNum") + 1);
                Table.put(t, "replySummary", Table.str(row, "displayName") + ":" + Table.str(row, "content"));
            } else {
                if (!db.table("FORUM_PRAISE").where(r -> Table.num(r, "tid") == Table.num(t, "tid")
                        && Table.str(r, "userName").equals(Table.str(row, "userName"))).isEmpty()) {
                    reply.fail("您已经赞过了");
                    return;
                }
                db.table("FORUM_PRAISE").insert(row);
                t.addProperty("praiseNum", (long) Table.num(t, "praiseNum") + 1);
            }
        });

        s.on("ForumThreadDetailServer", (req, reply, db) -> {
            JsonObject t = db.table("FORUM_THREAD").find("tid", tidText(req));
            if (t == null) {
                reply.fail("帖子不存在");
                return;
            }
            reply.put("forumThreadModel", t)
                    .put("praiseModels", ofTid(db, "FORUM_PRAISE", t))
                    .put("replyModels", ofTid(db, "FORUM_REPLY", t));
        });

        s.on("ProposalListServer", (req, reply, db) -> {
            String user = find(req, "username");
            JsonArray list = new JsonArray();
            for (JsonObject p : db.table("PROPOSAL").where(r -> Table.str(r, "username").equals(user))) list.add(p);
            reply.put("proposalList", list);
        });

        s.on("ProposalServer", (req, reply, db) -> {
            String user = find(req, "username");
            String suggestion = find(req, "suggestion");
            if (user.isEmpty() || suggestion.trim().isEmpty()) {
                reply.fail("请填写建议内容");
                return;
            }
            Table proposals = db.table("PROPOSAL");
            long id = 1;
            for (JsonObject r : proposals.all()) id = Math.max(id, (long) Table.num(r, "id") + 1);
            JsonObject p = new JsonObject();
            p.addProperty("id", id);
            Table.put(p, "username", user);
            Table.put(p, "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            Table.put(p, "type", find(req, "type"));
            Table.put(p, "suggestion", suggestion);
            proposals.insert(p);
        });

        s.onPath("/UhfUploadFileServlet", (x, db) -> {
            UhfReply reply = new UhfReply();
            String type = x.header("Content-Type");
            List<Multipart.Part> parts = Multipart.is(type) ? Multipart.parse(type, x.body()) : null;
            String stored = null;
            if (parts != null) {
                for (Multipart.Part p : parts) {
                    if (p.fileName == null) continue;
                    stored = "upload_" + System.nanoTime() + "_" + p.fileName;
                    db.putFile(stored, p.data);
                }
            }
            if (stored == null) reply.fail("没有上传文件");
            else reply.put("filename", new JsonPrimitive(stored));
            x.replyText(200, "text/json;charset=utf-8", reply.json().toString());
        });
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The tid of a request or model as the table keeps it (whole number text). */
    private static String tidText(JsonObject o) {
        return String.valueOf((long) Table.num(o, "tid"));
    }

    private static JsonArray ofTid(Store db, String table, JsonObject thread) {
        JsonArray out = new JsonArray();
        List<JsonObject> rows = db.table(table).where(r -> Table.num(r, "tid") == Table.num(thread, "tid"));
        rows.sort(Comparator.comparing((JsonObject r) -> Table.str(r, "createTime")).reversed());
        for (JsonObject r : rows) out.add(r);
        return out;
    }

    /** A text field of the request, at its top level or inside one of its objects. */
    private static String find(JsonObject req, String key) {
        if (req.has(key)) return Table.str(req, key);
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            if (e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has(key)) {
                return Table.str(e.getValue().getAsJsonObject(), key);
            }
        }
        return "";
    }
}
