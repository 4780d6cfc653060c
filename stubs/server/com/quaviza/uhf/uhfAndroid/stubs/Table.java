package com.quaviza.uhf.uhfAndroid.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in server storage: one table of a stand-in's in-memory store. Rows are JSON objects whose
 * field names are those the app reads (the bean fields); numbers keep the text they were seeded
 * or saved with. Every stand-in answers requests on one thread, so rows are changed in place.
 */
public final class Table {
    public final String name;
    private final List<JsonObject> rows = new ArrayList<>();

    Table(String name) {
        this.name = name;
    }

    /** All rows, in insertion order (a copy of the list; the rows themselves are live). */
    public List<JsonObject> all() {
        return new ArrayList<>(rows);
    }

    public List<JsonObject> where(Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) if (test.test(row)) out.add(row);
        return out;
    }

    /** The first row whose field equals value (as text), or null. */
    public JsonObject find(String field, String value) {
        for (JsonObject row : rows) if (str(row, field).equals(value)) return row;
        return null;
    }

    public JsonObject insert(JsonObject row) {
        rows.add(row);
        return row;
    }

    public int delete(Predicate<JsonObject> test) {
        int before = rows.size();
        rows.removeIf(test);
        return before - rows.size();
    }

    void clear() {
        rows.clear();
    }

    /**
     * The next number for a field whose values are prefix + digits: the largest number among the
     * rows' values with that prefix, plus one, zero-padded to the given width.
     */
    public String next(String field, String prefix, int digits) {
        long max = 0;
        for (JsonObject row : rows) {
            String v = str(row, field);
            if (v.startsWith(prefix) && v.length() > prefix.length()) {
                try {
                    max = Math.max(max, Long.parseLong(v.substring(prefix.length())));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return prefix + String.format("%0" + digits + "d", max + 1);
    }

    /** A field as text: "" when absent or JSON null. */
    public static String str(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field as a number: 0 when absent, empty or not a number. */
    public static double num(JsonObject row, String field) {
        try {
            return Double.parseDouble(str(row, field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A text criterion: an empty value matches every row, otherwise the field must equal it. */
    public static boolean eq(JsonObject row, String field, String value) {
        return value == null || value.isEmpty() || str(row, field).equals(value);
    }

    /** A text criterion: an empty value matches every row, otherwise the field must contain it. */
    public static boolean like(JsonObject row, String field, String value) {
        return value == null || value.isEmpty()
                || str(row, field).toUpperCase().contains(value.toUpperCase());
    }

    /** Rows from start (0-based), at most count of them; count <= 0 means all the rest. */
    public static List<JsonObject> slice(List<JsonObject> rows, int start, int count) {
        int from = Math.max(0, Math.min(start, rows.size()));
        int to = count <= 0 ? rows.size() : Math.min(rows.size(), from + count);
        return new ArrayList<>(rows.subList(from, to));
    }

    /** Sets a text field (a null value stores JSON null). */
    public static void put(JsonObject row, String field, String value) {
        row.add(field, value == null ? null : new JsonPrimitive(value));
    }
}
