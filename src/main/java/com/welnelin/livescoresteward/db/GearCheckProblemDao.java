/*
 * Room DAO for the GearCheckProblem table: insert one problem or a list of them, update one, wipe
 * all rows, list every row, or fetch one row by ID.
 */
package com.welnelin.livescoresteward.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.welnelin.livescoresteward.modals.GearCheckProblem;

import java.util.List;

@Dao
public interface GearCheckProblemDao {
    @Insert
    void insert(GearCheckProblem gearCheckProblem);

    @Insert
    void insert(List<GearCheckProblem> gearCheckProblemList);

    @Update
    void update(GearCheckProblem gearCheckProblem);

    @Query("delete from GearCheckProblem")
    void delete();

    @Query("SELECT * FROM GearCheckProblem")
    List<GearCheckProblem> getAll();

    /**
     * Returns null when no row has the given ID.
     */
    @Query("SELECT * FROM GearCheckProblem WHERE GearCheckProblemID = :gearCheckProblemID")
    GearCheckProblem getById(int gearCheckProblemID);
}
