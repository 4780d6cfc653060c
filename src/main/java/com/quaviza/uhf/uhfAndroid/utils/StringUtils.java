package com.quaviza.uhf.uhfAndroid.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * commons-lang StringUtils plus the few helpers the app adds: null-safe valueOf, phone number
 * splitting and link finding.
 */
public class StringUtils extends org.apache.commons.lang.StringUtils {

    private static final Pattern URL_PATTERN = Pattern.compile(
            "(https?://|www\\.)[\\w\\-]+(\\.[\\w\\-]+)*(:\\d+)?([/?#][^\\s\"'<>，。]*)?",
            Pattern.CASE_INSENSITIVE);

    /**
     * Null gives "", anything else its toString().
     */
    public static String valueOf(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    /**
     * Splits a phone text stored as "area-number-extension" into exactly three parts, never null.
     * "021-12345678-801" gives {"021", "12345678", "801"}, "021-12345678" gives
     * {"021", "12345678", ""}, and a text without '-' is the number alone: {"", text, ""}.
     */
    public static String[] splitPhoneNumWithLine(String text) {
        String[] result = new String[]{"", "", ""};
        if (text == null) {
            return result;
        }
        String[] parts = text.split("-", -1);
        if (parts.length == 1) {
            result[1] = parts[0];
        } else {
            for (int i = 0; i < parts.length && i < 3; i++) {
                result[i] = parts[i];
            }
        }
        return result;
    }

    /**
     * Every web link in the text, in order of appearance; an empty array for null or no link.
     */
    public static LinkSpec[] getUrls(String text) {
        List<LinkSpec> links = new ArrayList<LinkSpec>();
        if (text != null) {
            Matcher matcher = URL_PATTERN.matcher(text);
            while (matcher.find()) {
                links.add(new LinkSpec(matcher.group(), matcher.start(), matcher.end()));
            }
        }
        return links.toArray(new LinkSpec[links.size()]);
    }

    /**
     * One link found by getUrls and where it stands in the text.
     */
    public static class LinkSpec {
        private final String url;
        private final int start;
        private final int end;

        public LinkSpec(String url, int start, int end) {
            this.url = url;
            this.start = start;
            this.end = end;
        }

        public String getUrl() {
            return url;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }
    }
}
