/*
 * Declares the Room operations on HorseImage rows: insert, update, and a list of the rows matching
 * a compId and an uploaded flag.
 */
package com.welnelin.livescoresteward.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.welnelin.livescoresteward.modals.HorseImage;

import java.util.List;

@Dao
public interface HorseImageDao {

    @Insert
    void  insertImage(HorseImage imageEntity);

    @Update
    void update(HorseImage imageEntity);

    @Query("Select * from HorseImage where compId =:compId and uploaded = :uploaded")
    List<HorseImage> getAll(int compId,boolean uploaded);
}
