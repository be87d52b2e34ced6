package com.welnelin.livescoresteward.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a list of strings in one text column as a JSON array. A NULL column reads back as an
 * empty list.
 */
public class StringListTypeConverter {
    private static final Gson GSON = new Gson();

    public static String toString(List<String> list) {
        return list == null ? null : GSON.toJson(list);
    }

    public static List<String> toList(String value) {
        if (value == null) {
            return new ArrayList<>();
        }
        return GSON.fromJson(value, new TypeToken<List<String>>() {
        }.getType());
    }
}
