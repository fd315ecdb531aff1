package com.valtaza.pixeldraw.lib.db;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.blankj.utilcode.util.Utils;

import java.util.List;

/**
 * The saved drawings, in the app's SQLite database pixel_draw.db.
 */
public class PdDbUtil {

    private static Application sApp;
    private static PdDatabase sDb;

    private static synchronized PdRecordDao dao() {
        Application app = Utils.getApp();
        if (sDb == null || sApp != app) {
            if (sDb != null) {
                sDb.close();
            }
            sApp = app;
            // The screens read the count on the main thread before saving or listing.
            sDb = Room.databaseBuilder(app, PdDatabase.class, "pixel_draw.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return sDb.pdRecordDao();
    }

    public static int getPdRecordsCount() {
        return dao().count();
    }

    /**
     * Inserts the record, or replaces the stored one of the same id, and returns its id.
     */
    public static long insert(PdRecord record) {
        return dao().insert(record);
    }

    /**
     * count records from offset on, newest first, kept up to date while observed.
     */
    public static LiveData<List<PdRecord>> getPdRecordsForLiveData(int offset, int count) {
        return dao().getPage(offset, count);
    }
}
