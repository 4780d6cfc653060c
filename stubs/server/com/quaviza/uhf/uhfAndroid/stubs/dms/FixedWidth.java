package com.quaviza.uhf.uhfAndroid.stubs.dms;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in DMS server codec: an "sRtn" text of fixed-width records. Each record is preceded by
 * "\0TAG\0"; its fields sit at UTF-8 byte offsets, space-padded (and cut at a whole character when
 * too long).
 */
public final class FixedWidth {
    private final String tag;
    private final StringBuilder text = new StringBuilder();

    public FixedWidth(String tag) {
        this.tag = tag;
    }

    /**
     * Adds one record. ends[i] is the end byte offset of field i (field 0 starts at 0, field i at
     * ends[i-1]); values[i] is its value (null = blank).
     */
    public FixedWidth record(int[] ends, Object... values) {
        text.append('\0').append(tag).append('\0');
        int start = 0;
        for (int i = 0; i < ends.length; i++) {
            String v = i < values.length && values[i] != null ? String.valueOf(values[i]) : "";
            text.append(field(v, ends[i] - start));
            start = ends[i];
        }
        return this;
    }

    private static String field(String v, int width) {
        StringBuilder out = new StringBuilder();
        int bytes = 0;
        for (int i = 0; i < v.length(); ) {
            int cp = v.codePointAt(i);
            int n = new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8).length;
            if (bytes + n > width) break;
            out.appendCodePoint(cp);
            bytes += n;
            i += Character.charCount(cp);
        }
        for (; bytes < width; bytes++) out.append(' ');
        return out.toString();
    }

    @Override
    public String toString() {
        return text.toString();
    }

    /** [{"sRtn": text}], the form the reply keys carry. */
    public JsonArray asSRtn() {
        JsonObject o = new JsonObject();
        o.addProperty("sRtn", text.toString());
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }
}
