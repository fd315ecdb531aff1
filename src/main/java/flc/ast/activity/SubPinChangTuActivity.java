package flc.ast.activity;

import aicai.xiaofei.xiaole.R;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.valtaza.jigsaw.pinct.BasePinChangTuActivity;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.databinding.ActivitySubPinctBinding;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.WorkPathUtil;

/**
 * Shows the joined long image in a subsampling image view, switches the join direction from a
 * floating button and saves the result. doSave writes mRetBmp as a JPEG to a generated work path,
 * copies it to public storage only when compression succeeded, and then moves the work file into
 * the app's internal splicing_together_record folder. The returned Uri is null when there is no
 * bitmap, when compression fails, or when the output file cannot be opened.
 */
public class SubPinChangTuActivity extends BasePinChangTuActivity<ActivitySubPinctBinding> {
    @NonNull
    @Override
    public SubsamplingScaleImageView getScaleImageView() {
        return mDataBinding.scaleImageView;
    }

    @WorkerThread
    @Override
    public Uri doSave() {
        // No joined bitmap yet, so there is nothing to save.
        if (mRetBmp == null) {
            return null;
        }
        Uri retUri = null;
        try {
            String p = WorkPathUtil.generateJpgFilePath();
            FileOutputStream fos = new FileOutputStream(p);
            // JPEG quality is 90 here, while the grid puzzle screen saves at 100.
            boolean compressed = mRetBmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            // The stream is closed before the copy so the file is complete when it is read.
            CloseUtils.closeIO(fos);
            if (compressed) {
                retUri = FileP2pUtil.copyPrivateImgToPublic(this, p);
            }
            // The move runs even when compression failed, so the internal record folder can get a
            // file that was never copied out.
            String privateFilePath = PathUtils.getInternalAppFilesPath() + "/splicing_together_record/" + FileUtils.getFileName(p);
            FileUtils.move(p, privateFilePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return retUri;
    }

    @Override
    public int onCreate() {
        // Status bar setup runs before the layout id is returned, so it is applied before the
        // content is shown.
        StatusBarUtils.with(this).init();
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_sub_pinct;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.titleView.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mDataBinding.titleView.getEnd().setOnClickListener(this);
        mDataBinding.fabButton.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        if (view == mDataBinding.titleView.getEnd()) {
            save();
        } else if (view == mDataBinding.fabButton) {
            // Each tap joins the images again in the other direction, flipping between vertical
            // and horizontal.
            doPinTu(!isVertical);
        }
    }
}
