/*
 * Declares the Room database holding the RouteRestriction entity, with its Date fields passed
 * through DateConverter. Callers get the DAO from routeRestrictionDao on the shared instance.
 */
package com.weltatix.mobile.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.weltatix.mobile.db.converters.DateConverter;
import com.weltatix.mobile.db.dao.RouteRestrictionDao;
import com.weltatix.mobile.db.entities.RouteRestriction;

/**
 * The app's local database. One instance a process, opened on first use.
 */
@Database(entities = {RouteRestriction.class}, version = 1, exportSchema = false)
@TypeConverters({DateConverter.class})
public abstract class THYRoomDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "thy_database";

    // volatile lets the unlocked first null check see an instance fully built by another thread.
    private static volatile THYRoomDatabase instance;

    public abstract RouteRestrictionDao routeRestrictionDao();

    public static THYRoomDatabase getTHYDatabase(Context context) {
        if (instance == null) {
            synchronized (THYRoomDatabase.class) {
                if (instance == null) {
                    // The application context is used so the database, which outlives any screen,
                    // keeps no reference to an activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(), THYRoomDatabase.class, DATABASE_NAME)
                            .build();
                }
            }
        }
        return instance;
    }
}
