/*
 * Hosts the grid puzzle screen: the base class fills mPuzzleView and the layout list from the view
 * and item layout supplied here. Saving renders the PuzzleView into a bitmap, writes it as a JPEG
 * at full quality, copies it to public storage when compression succeeds, and moves the work file
 * into the internal splicing_together_record folder. The title bar's end button starts the save.
 */
package flc.ast.activity;

import aicai.xiaofei.xiaole.R;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.jigsaw.puzzle.BasePuzzleActivity;
import com.valtaza.jigsaw.puzzle.PuzzleView;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.databinding.ActivitySubPuzzleBinding;
import flc.ast.utils.HorizontalSpacingItemDecoration;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.WorkPathUtil;

public class SubPuzzleActivity extends BasePuzzleActivity<ActivitySubPuzzleBinding> {
    @NonNull
    @Override
    public PuzzleView getPuzzleView() {
        return mDataBinding.puzzleView;
    }

    @NonNull
    @Override
    public RecyclerView getRecyclerView() {
        return mDataBinding.puzzleList;
    }

    @Override
    public int getPuzzleItemLayoutId() {
        // Row layout that the base class uses to fill the puzzle layout list.
        return R.layout.item_jigsaw_puzzle_layout_night;
    }

    @WorkerThread
    @Override
    public Uri doSave() {
        // The saved image is whatever the puzzle view currently draws, borders and all, taken at
        // the moment of the call.
        Bitmap bmp = ImageUtils.view2Bitmap(mPuzzleView);
        Uri retUri = null;
        try {
            String p = WorkPathUtil.generateJpgFilePath();
            FileOutputStream fos = new FileOutputStream(p);
            // Quality 100 gives the largest files.
            boolean compressed = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            CloseUtils.closeIO(fos);
            if (compressed) {
                // The returned Uri points to the public copy, and it stays null when compression
                // or opening the file fails.
                retUri = FileP2pUtil.copyPrivateImgToPublic(this, p);
            }
            String privateFilePath = PathUtils.getInternalAppFilesPath() + "/splicing_together_record/" + FileUtils.getFileName(p);
            // The private copy is moved whatever the compression result, so the work path does not
            // keep the file.
            FileUtils.move(p, privateFilePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return retUri;
    }

    @Override
    public int onCreate() {
        StatusBarUtils.with(this).init();
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_sub_puzzle;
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

        // Spacing in the layout list uses the same decoration class as the selection screen's
        // bottom strip.
        mDataBinding.puzzleList.addItemDecoration(new HorizontalSpacingItemDecoration(23, 23, 32));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        if (view == mDataBinding.titleView.getEnd()) {
            save();
        }
    }
}
