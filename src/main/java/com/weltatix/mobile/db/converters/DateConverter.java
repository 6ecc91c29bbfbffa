/*
 * Room calls these two methods as a pair, converting each Date column value in both directions.
 */
package com.weltatix.mobile.db.converters;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Stores dates as milliseconds since the epoch.
 */
public class DateConverter {

    @TypeConverter
    public Date fromTimestamp(Long value) {
        // A NULL column yields null, not the epoch date.
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
