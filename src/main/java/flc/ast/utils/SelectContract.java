/*
 * Bridges the activity-result API to the picker screen. createIntent packs the SelectConfig as an
 * extra under SelectActivity.CONFIG, and parseResult reads the picked list back from the RESULTS
 * extra that the picker sets before finishing.
 */
package flc.ast.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.activity.SelectActivity;
import flc.ast.bean.SelectConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the media picker with a config and returns the picked media; backing out gives an empty
 * list.
 */
public class SelectContract extends ActivityResultContract<SelectConfig, List<SelectMediaEntity>> {
    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, SelectConfig config) {
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(SelectActivity.CONFIG, config);
        return intent;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<SelectMediaEntity> parseResult(int resultCode, Intent intent) {
        // A cancel and a missing intent both end here.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return new ArrayList<>();
        }
        // The cast is unchecked because getSerializableExtra returns a Serializable; when the
        // result is OK but has no RESULTS extra, this returns null.
        return (List<SelectMediaEntity>) intent.getSerializableExtra(SelectActivity.RESULTS);
    }
}
