package com.welnelin.livescoresteward.utils;

import java.util.Date;

/**
 * Stores a date as its milliseconds since the epoch; null stays null.
 */
public class DateTypeConverter {
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }
}
