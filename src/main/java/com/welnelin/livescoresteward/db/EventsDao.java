/*
 * Room DAO for the events table: bulk insert, read all rows, and delete them all.
 */
package com.welnelin.livescoresteward.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.welnelin.livescoresteward.modals.EventModal;

import java.util.List;

@Dao
public interface EventsDao {
    /**
     * Existing rows that conflict are replaced instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<EventModal> eventModalList);

    @Query("Select * from events")
    List<EventModal> getEvents();

    @Query("DELETE FROM events")
    void deleteEvents();
}
