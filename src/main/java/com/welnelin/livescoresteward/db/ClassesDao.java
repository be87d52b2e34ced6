/*
 * Declares the Room queries for ClassModal rows: add one class, read the classes of one event ID,
 * or clear the whole table.
 */
package com.welnelin.livescoresteward.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.welnelin.livescoresteward.modals.ClassModal;

import java.util.List;

@Dao
public interface ClassesDao {
    /**
     * With ABORT, a row that clashes with an existing key fails with an exception instead of
     * replacing that row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(ClassModal classes);

    @Query("Select * from ClassModal where eventId =:eventId")
    List<ClassModal> getClasses(int eventId);

    @Query("DELETE FROM ClassModal")
    void  deleteClasses();

}
