/*
 * Room DAO for GearCheckStatus rows: insert, update and delete whole objects, look one up by
 * competition number or by ID, list all rows, and change single flags by ID without loading the
 * row first.
 */
package com.welnelin.livescoresteward.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.welnelin.livescoresteward.modals.GearCheckStatus;

import java.util.List;

@Dao
public interface GearCheckStatusDao {
    @Insert
    void insert(GearCheckStatus gearCheckStatus);

    @Update
    void update(GearCheckStatus gearCheckStatus);

    @Delete
    void delete(GearCheckStatus gearCheckStatus);

    /**
     * limit 1 returns a single row even if several share a competition number, and null when none
     * match.
     */
    @Query("SELECT * FROM GearCheckStatus where CompetitionNumber = :compId limit 1")
    GearCheckStatus getByCompId(int compId);

    /**
     * Changes a row only when both its HorseID and GearCheckStatusID match; otherwise nothing is
     * updated.
     */
    @Query("UPDATE GearCheckStatus SET HorseStatus = :horseStatus, HorseChecked = :horseChecked WHERE HorseID = :horseId AND GearCheckStatusID = :gearCheckStatusId")
    void updateCheckHorseStatus(int gearCheckStatusId, boolean horseChecked, int horseId, boolean horseStatus);

    @Query("SELECT * FROM GearCheckStatus where GearCheckStatusID = :gearCheckStatusId")
    GearCheckStatus getById(int gearCheckStatusId);

    @Query("UPDATE GearCheckStatus SET CompletedCheckin = :checkedIn WHERE GearCheckStatusID = :gearCheckStatusId")
    void updateCheckInStatus(int gearCheckStatusId, boolean checkedIn);

    @Query("SELECT * FROM GearcheckStatus")
    List<GearCheckStatus> getAll();
}
