/*
 * Plays a video from a path or URL passed as the "path" extra, shows its own position, duration
 * and percent bar, and can download the same source to public storage. Player state follows the
 * activity lifecycle through the static Jzvd calls. Opening this screen clears the path shared
 * with VideoToWatermarkActivity so that screen won't open the player again for the same video.
 */
package flc.ast.activity;

import aicai.xiaofei.xiaole.R;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.JZUtils;
import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.valtaza.downloader.Downloader;
import com.valtaza.downloader.FailCause;
import com.valtaza.video.player.VideoMediaInterface;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoPlayBinding;
import flc.ast.view.MyJzvdStd;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class VideoPlayActivity extends BaseAc<ActivityVideoPlayBinding> {
    /**
     * Source set from the intent in initView and later used as the download URL.
     */
    public String mVideoPath;

    @Override
    public int onCreate() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        // Clearing this before anything else means toVideoPlayActivity finds an empty path from
        // now on, even when this screen exits early with no path.
        VideoToWatermarkActivity.sVideoPath = null;

        mVideoPath = getIntent().getStringExtra("path");
        // With no path the player is never set up, but the save button also stays without a
        // listener.
        if (TextUtils.isEmpty(mVideoPath)) {
            return;
        }
        mDataBinding.videoPlayer.setMediaInterface(VideoMediaInterface.class);
        // The second argument 0 is passed to setUp as the screen mode.
        mDataBinding.videoPlayer.setUp(new JZDataSource(mVideoPath, ""), 0, JZMediaSystem.class);
        mDataBinding.videoPlayer.startVideo();
        // The poster uses the same source, so Glide draws a frame from the video itself.
        Glide.with(this).load(mVideoPath).into(mDataBinding.videoPlayer.posterImageView);

        mDataBinding.videoPlayer.setProgressMonitoring(new MyJzvdStd.ProgressListener() {
            @Override
            public void onProgressChanged(long position, long duration) {
                mDataBinding.tvCurrent.setText(JZUtils.stringForTime(position));
                mDataBinding.tvTotal.setText(JZUtils.stringForTime(duration));
                // Percent of the duration, e.g. position 30000 and duration 120000 give
                // 30000*100/120000 = 25. The math stays in long until the cast, and a zero
                // duration gives 0 so it never divides by zero.
                mDataBinding.sbProgress.setProgress(duration > 0 ? (int) (position * 100 / duration) : 0);
            }
        });
        mDataBinding.btVideoSave.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback with the activity, and onResume resumes it.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player so playback stops once the screen is gone.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    public static void goTo(Context context, String path) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the save button is ignored.
        if (v.getId() != R.id.btVideoSave) {
            return;
        }
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.download_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    // The dialog starts at 0%, and mCallback then replaces its text with each
                    // progress report.
                    showDialog(getString(R.string.downloading) + "0%");
                    Downloader.newTask(mContext)
                        .url(mVideoPath)
                        .saveToPublic(true)
                        .fileName(System.currentTimeMillis() + ".mp4")
                        .start(mCallback);
                }
            }).request();
    }

    /**
     * Download events: each progress report updates the dialog text, and both completion and
     * failure show a toast and close the dialog.
     */
    private Downloader.ICallback mCallback = new Downloader.ICallback() {
        @Override
        public void onStart(int id) {
        }

        @Override
        public void onProgress(long curr, long total, int percent) {
            String text = getString(R.string.downloading) + percent + "%";
            showDialog(text);
        }

        @Override
        public void onComplete(@NonNull Uri uri) {
            ToastUtils.showShort(R.string.save_sys_gallery_tip);
            dismissDialog();
        }

        @Override
        public void onFail(FailCause cause) {
            ToastUtils.showShort(R.string.download_failed);
            dismissDialog();
        }
    };
}
