package com.quaviza.uhf.uhfAndroid.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in server storage: the in-memory tables and files of one stand-in, seeded from
 * stubs/data/NAME/. Every *.json file there (read in name order, so each area can add its own
 * file) is an object of tables, {"TABLE": [row, ...], ...}; rows of a table named in several files
 * are joined. Files under stubs/data/NAME/files/ are the stand-in's stored files, by file name.
 * A missing folder gives an empty store. The data folder is -Dstubs.data=DIR, else stubs/data
 * found from the working directory upwards.
 */
public final class Store {
    private final String name;
    private final Map<String, Table> tables = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();

    public Store(String name) {
        this.name = name;
        reseed();
    }

    /** The table of that name (an empty one if the seed has none). */
    public Table table(String tableName) {
        return tables.computeIfAbsent(tableName, Table::new);
    }

    public byte[] file(String fileName) {
        return files.get(fileName);
    }

    public void putFile(String fileName, byte[] data) {
        files.put(fileName, data);
    }

    /** Drops everything saved since the start and loads the seed data again. */
    public synchronized void reseed() {
        for (Table t : tables.values()) t.clear();
        files.clear();
        File dir = new File(dataDir(), name);
        File[] seeds = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (seeds == null) seeds = new File[0];
        Arrays.sort(seeds);
        try {
            for (File f : seeds) {
                JsonObject root = JsonParser.parseString(
                        new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                    Table t = table(e.getKey());
                    JsonArray rows = e.getValue().getAsJsonArray();
                    for (JsonElement row : rows) t.insert(row.getAsJsonObject());
                }
            }
            File[] stored = new File(dir, "files").listFiles(File::isFile);
            if (stored != null) for (File f : stored) files.put(f.getName(), Files.readAllBytes(f.toPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static File dataDir() {
        String set = System.getProperty("stubs.data");
        if (set != null) return new File(set);
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File data = new File(d, "stubs/data");
            if (data.isDirectory()) return data;
        }
        throw new IllegalStateException("stubs/data not found from " + new File("").getAbsolutePath());
    }
}
