package com.weldetix.utlis;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The Gson every DMS reply is read with. Dates and timestamps come as "yyyy-MM-dd HH:mm:ss"
 * (a bare "yyyy-MM-dd" is read as that day's midnight); an empty string reads as null.
 */
public class MyGson {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                @Override
                public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                    return parse(json);
                }
            })
            .registerTypeAdapter(Timestamp.class, new JsonDeserializer<Timestamp>() {
                @Override
                public Timestamp deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                    Date date = parse(json);
                    return date == null ? null : new Timestamp(date.getTime());
                }
            })
            .create();

    public static Gson getGson() {
        return GSON;
    }

    private static Date parse(JsonElement json) {
        String text = json.getAsString().trim();
        if (text.length() == 0) {
            return null;
        }
        for (String pattern : PATTERNS) {
            try {
                // A new format per call: SimpleDateFormat is not thread-safe and replies are read
                // on worker threads.
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                format.setLenient(false);
                return format.parse(text);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        throw new JsonParseException("日期格式不正确: " + text);
    }
}
