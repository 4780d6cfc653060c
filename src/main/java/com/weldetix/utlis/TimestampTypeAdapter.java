/*
 * Gson serializer hook for java.sql.Timestamp, declared through JsonSerializer; once registered,
 * Gson calls serialize for each Timestamp it writes.
 */
package com.weldetix.utlis;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.sql.Timestamp;

public class TimestampTypeAdapter implements JsonSerializer<Timestamp> {

    @Override
    public JsonElement serialize(Timestamp src, Type typeOfSrc, JsonSerializationContext context) {
        return null;
    }

}
