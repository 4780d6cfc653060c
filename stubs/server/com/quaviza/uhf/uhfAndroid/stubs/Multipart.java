package com.quaviza.uhf.uhfAndroid.stubs;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in server codec: the parts of a multipart/form-data request body. */
public final class Multipart {
    public static final class Part {
        public final String name;
        /** null for a plain field */
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }

        public String text(Charset cs) {
            return new String(data, cs);
        }
    }

    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    private Multipart() {
    }

    public static boolean is(String contentType) {
        return contentType != null && contentType.toLowerCase().startsWith("multipart/");
    }

    /** The parts of body, split by the boundary named in the Content-Type header. */
    public static List<Part> parse(String contentType, byte[] body) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) throw new IllegalArgumentException("no boundary in " + contentType);
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            // The two bytes after a boundary are skipped as CRLF without being checked, whereas
            // the multipart format lets spaces or tabs come before that CRLF; such padding is then
            // read as part of the part's header text.
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2); // CRLF before the boundary
            String name = find(NAME, head);
            String type = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            }
            parts.add(new Part(name, find(FILE, head), type, data));
            at = next;
        }
        return parts;
    }

    private static String find(Pattern p, String head) {
        Matcher m = p.matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }
}
