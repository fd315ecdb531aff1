/*
 * Room database with a single table of PdRecord rows at schema version 1, reached through its
 * record DAO.
 */
package com.valtaza.pixeldraw.lib.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {PdRecord.class}, version = 1, exportSchema = false)
public abstract class PdDatabase extends RoomDatabase {
    public abstract PdRecordDao pdRecordDao();
}
