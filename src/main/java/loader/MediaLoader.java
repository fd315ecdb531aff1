/*
 * Builds one list of SelectMediaEntity from the media store. loadMedia picks which collections to
 * query from the mode, and query appends each row's file path tagged with its type. In ALL mode
 * every photo comes before every video, and each group is sorted newest first on its own.
 */
package loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtaza.picselect.constants.MediaType;
import com.valtaza.picselect.entity.SelectMediaEntity;

import select.SelectConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's photos and/or videos from the media store, newest first.
 */
public final class MediaLoader {
    private MediaLoader() {
    }

    public static List<SelectMediaEntity> loadMedia(Context context, SelectConstants.SelectMode mode) {
        List<SelectMediaEntity> list = new ArrayList<>();
        // ALL and PHOTO both query images; only VIDEO skips them.
        if (mode != SelectConstants.SelectMode.VIDEO) {
            query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaType.Type.IMAGE, list);
        }
        if (mode != SelectConstants.SelectMode.PHOTO) {
            query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaType.Type.VIDEO, list);
        }
        return list;
    }

    private static void query(Context context, Uri uri, MediaType.Type type, List<SelectMediaEntity> list) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A content resolver query can return null, and the list then simply lacks this type.
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                list.add(new SelectMediaEntity(cursor.getString(0), type));
            }
        }
    }
}
