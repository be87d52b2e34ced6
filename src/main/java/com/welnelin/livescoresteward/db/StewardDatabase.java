/*
 * Declares the app's Room database, with one abstract accessor per DAO and a lazily created
 * instance shared across the process.
 */
package com.welnelin.livescoresteward.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class StewardDatabase extends RoomDatabase {
    public abstract GearCheckStatusDao gearCheckStatusDao();
    public abstract ClassesDao getClassesDao();

    public abstract EventsDao getEventsDao();

    public abstract GearCheckProblemDao getGearCheckProblemDao();
    public abstract CompetitionEntryModalDao getCompetitionEntryModal();
    public abstract  HorseImageDao getHorseImageDao();

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads from both building one. The
     * application context keeps the database from holding on to an Activity.
     * fallbackToDestructiveMigration drops and recreates the tables, losing stored rows, when the
     * schema version changes without a migration.
     */
    public static StewardDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (StewardDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(
                            context.getApplicationContext(), StewardDatabase.class, "app_database")

                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
    /**
     * Declared volatile so a thread passing the first null check sees a fully built instance.
     */
    private static volatile StewardDatabase INSTANCE;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        return null;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return null;
    }

    @Override
    public void clearAllTables() {

    }


}
