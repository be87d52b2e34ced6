/*
 * Declares Room access to CompetitionEntryModal rows: single and batch inserts with different
 * conflict handling, update and delete of one entry, and reads by competition, by check-in flag,
 * or by entry ID.
 */
package com.welnelin.livescoresteward.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.welnelin.livescoresteward.modals.CompetitionEntryModal;

import java.util.List;

@Dao
public interface CompetitionEntryModalDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(CompetitionEntryModal competitionEntryModal);

    /**
     * IGNORE skips the rows that clash with an existing key and keeps the rest of the batch,
     * whereas insertOrUpdate below overwrites the clashing rows.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(List<CompetitionEntryModal> competitionEntryModalList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(List<CompetitionEntryModal> competitionEntryModalList);

    @Update
    void update(CompetitionEntryModal competitionEntryModal);

    @Delete
    void delete(CompetitionEntryModal competitionEntryModal);

    @Query("SELECT * FROM CompetitionEntryModal Where competitionId = :competitionId")
    List<CompetitionEntryModal> getAll(int competitionId);

    /**
     * Sorted by startTime, unlike the single-argument competition query above, which has no ORDER
     * BY.
     */
    @Query("SELECT * FROM CompetitionEntryModal Where competitionId = :competitionId AND showCheckedIn =:showCheckedIn ORDER BY startTime")
    List<CompetitionEntryModal> getAll(int competitionId, boolean showCheckedIn);
    @Query("SELECT * FROM CompetitionEntryModal ORDER BY startTime")
    List<CompetitionEntryModal> getAll();

    /**
     * Returns one entry, or null when no row has that ID.
     */
    @Query("SELECT * FROM CompetitionEntryModal WHERE EntriesID = :entriesID")
    CompetitionEntryModal getById(int entriesID);


}
