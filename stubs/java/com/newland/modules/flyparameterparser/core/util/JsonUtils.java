package com.newland.modules.flyparameterparser.core.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

/**
 * Stand-in for the parameter parser library's JSON helper, on Gson. Whole numbers read into a Map
 * stay whole (Long), others become Double.
 */
public final class JsonUtils {
    private static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .create();

    private JsonUtils() {
    }

    public static <T> T jsonToObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
