package com.valtaza.pixeldraw.lib.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PdRecordDao {

    @Query("SELECT COUNT(*) FROM PdRecord")
    int count();

    /**
     * A record with the id of a stored one replaces it; id 0 gets a new id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(PdRecord record);

    /**
     * Newest first.
     */
    @Query("SELECT * FROM PdRecord ORDER BY id DESC LIMIT :count OFFSET :offset")
    LiveData<List<PdRecord>> getPage(int offset, int count);
}
