package com.norvoro.model.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;

import org.apache.commons.lang.time.DateUtils;

/**
 * Gson adapter for Date. It writes epoch milliseconds and reads a number as epoch milliseconds, or
 * a string in one of two patterns. Anything it cannot read becomes null instead of an error.
 */
public class DateSerilizer implements JsonSerializer<Date>, JsonDeserializer<Date> {
    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A JSON null maps straight to a null Date.
        if (json.isJsonNull()) {
            return null;
        }
        try {
            // Numeric input, or a string that parses as a long, is taken as milliseconds since the
            // epoch.
            long time = json.getAsLong();
            return new Date(time);
        } catch (Exception e) {
            // If the value is not a long, fall back to text. The date-only pattern is tried before
            // the one with a time.
            try {
                String time = json.getAsString();
                // An empty string yields null.
                if (StringUtils.isNotEmpty(time)) {
                    return DateUtils.parseDate(time, new String[]{"yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss"});
                }
                return null;
            } catch (ParseException e1) {
                return null;
            }
        }
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getTime());
    }
}
