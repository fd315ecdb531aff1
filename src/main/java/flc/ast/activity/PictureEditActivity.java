/*
 * Hosts one image-editing tool chosen by the caller. onCreate reads the image path and a tool tag
 * from the launching intent. initView then loads the bitmap in the background and shows the
 * fragment for that tag inside the flPicEdit container. The public view fields and getMainBit
 * expose the editor state to other classes, and the end button calls apply on whichever tool
 * fragment is currently shown. Any new bitmap passed to changeMainBitmap is saved at once as a
 * JPEG, published to the gallery and returned to the caller as ret_uri, and then the activity
 * finishes.
 */
package flc.ast.activity;

import aicai.xiaofei.xiaole.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.WorkerThread;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.CustomPaintView;
import com.valtaza.imgedit.view.MosaicPaintView;
import com.valtaza.imgedit.view.RotateImageView;
import com.valtaza.imgedit.view.StickerView;
import com.valtaza.imgedit.view.TextStickerView;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.BasePictureEditFragment;
import flc.ast.databinding.ActivityPictureEditBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

public class PictureEditActivity extends BaseAc<ActivityPictureEditBinding> {

    /**
     * Comes from the "path" extra; when it is empty, initView stops early and every public view
     * field stays null.
     */
    private String mImgPath;
    /**
     * Holds the bitmap that is on screen and that doSave writes; it is null until the background
     * load in initView delivers.
     */
    private Bitmap mRetBitmap;
    /**
     * Comes from the "type" extra and picks both the title and the tool fragment; showFragment
     * overwrites it with whatever tag it is given, even an unknown one.
     */
    private String mCurrentTag;
    public FrameLayout mBackground;
    public StickerView mStickerView;
    public TextStickerView mTextStickerView;
    public ImageViewTouch mImgView;
    public RotateImageView mRotateView;
    public CustomPaintView mPaintView;
    public CropImageView mCropView;
    public MosaicPaintView mMosaicPaintView;

    /**
     * Skips null and the very same instance (an identity check, not a pixel comparison), so
     * passing the current bitmap neither redraws nor saves. Otherwise it refits the image and
     * calls save, which finishes the activity, so one accepted change closes the editor.
     */
    public void changeMainBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap == mRetBitmap) {
            return;
        }
        mRetBitmap = bitmap;
        mImgView.setImageBitmap(mRetBitmap);
        mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        save();
    }

    public Bitmap getMainBit() {
        return mRetBitmap;
    }

    /**
     * Sets args_is_hide to true on every fragment before hiding them all, so each fragment's
     * arguments match its visibility, then collapses the container.
     */
    public void hideAll() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = FragmentUtils.getFragments(fragmentManager);
        for (Fragment fragment : fragments) {
            Bundle bundle = fragment.getArguments();
            if (bundle == null) {
                bundle = new Bundle();
                fragment.setArguments(bundle);
            }
            bundle.putBoolean("args_is_hide", true);
        }
        // Hide every fragment of the manager.
        FragmentUtils.hide(fragmentManager);

        mDataBinding.flPicEdit.setVisibility(View.GONE);
    }

    /**
     * Sends the end action to the topmost shown fragment; the cast requires every fragment in this
     * manager to be a BasePictureEditFragment, and some fragment must be showing.
     */
    private void apply() {
        Fragment fragment = FragmentUtils.getTopShow(getSupportFragmentManager());
        ((BasePictureEditFragment) fragment).apply();
    }

    /**
     * Reuses a fragment already registered under the tag, or else creates one through
     * BasePictureEditFragment.getFragment and adds it to flPicEdit. An unknown tag returns with
     * nothing shown, though mCurrentTag has already changed.
     */
    private void showFragment(String tag) {
        mCurrentTag = tag;
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(mCurrentTag);
        if (fragment == null) {
            fragment = BasePictureEditFragment.getFragment(mCurrentTag);
            if (fragment == null) {
                return;
            }

            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.flPicEdit, mCurrentTag, false, false);
        }

        // hideAll hides everything and sets the container to GONE. The loop then rewrites
        // args_is_hide so that only the target has false: with tags A and B registered and B
        // requested, A gets true and B gets false.
        hideAll();
        List<Fragment> tmpList = FragmentUtils.getFragments(fragmentManager);
        for (Fragment fragmentTmp : tmpList) {
            boolean isHide = fragmentTmp != fragment;
            Bundle bundle = fragmentTmp.getArguments();
            if (bundle == null) {
                bundle = new Bundle();
                fragmentTmp.setArguments(bundle);
            }
            bundle.putBoolean("args_is_hide", isHide);
        }

        // Show the given fragment and hide the others.
        FragmentUtils.showHide(fragment, tmpList.toArray(new Fragment[]{}));
        // Has to come after hideAll, because hideAll left the container GONE.
        mDataBinding.flPicEdit.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the bitmap as a quality-90 JPEG to a new work path and copies it to public storage
     * only if compression succeeded. Then it moves the private file into mosaic_record under the
     * app files directory. It returns the public Uri, or null if compression fails or the file
     * cannot be opened; the move still runs after a failed compression.
     */
    @WorkerThread
    private Uri doSave() {
        Uri dstUri = null;
        // Takes a local reference so the whole write uses one bitmap even if the field is
        // reassigned meanwhile.
        Bitmap bitmap = mRetBitmap;
        try {
            String path = WorkPathUtil.generateJpgFilePath();
            FileOutputStream fos = new FileOutputStream(path);
            boolean ret = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            CloseUtils.closeIO(fos);
            if (ret) {
                dstUri = FileP2pUtil.copyPrivateImgToPublic(this, path);
            }
            FileUtils.move(path, PathUtils.getInternalAppFilesPath() + "/mosaic_record/" + FileUtils.getFileName(path));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return dstUri;
    }

    /**
     * type must be a tag that BasePictureEditFragment.getFragment recognises, and it also selects
     * the title in initView.
     */
    public static void goTo(Context context, String path, String type) {
        Intent intent = new Intent(context, PictureEditActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Runs doSave in the background callback. In accept it shows a success or failure toast, sets
     * RESULT_OK with ret_uri only when a Uri came back, and finishes either way, so after a failed
     * save the caller gets RESULT_CANCELED.
     */
    private void save() {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                emitter.onNext(doSave());
            }

            @Override
            public void accept(Uri dstUri) {
                dismissDialog();
                ToastUtils.showShort(dstUri != null ? R.string.save_sys_gallery_tip : R.string.save_failure);
                if (dstUri != null) {
                    Intent intent = new Intent();
                    intent.putExtra("ret_uri", dstUri);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        if (TextUtils.isEmpty(mImgPath)) {
            return;
        }
        // Sets a title for four known tags and leaves it unchanged for any other tag; mCurrentTag
        // must be non-null here, because a switch on a null String throws NullPointerException.
        switch (mCurrentTag) {
            case "AddTextFragment":
                mTitle.setTitleText(R.string.add_text);
                break;
            case "Background":
                mTitle.setTitleText(R.string.image_background);
                break;
            case "AdjustFragment":
                mTitle.setTitleText(R.string.color_tone_adjustment);
                break;
            case "MosaicFragment":
                mTitle.setTitleText(R.string.picture_graffiti);
                break;
            default:
                break;
        }
        mDataBinding.setClickListener(this);

        mImgView = mDataBinding.ivImagePicEdit;
        mStickerView = mDataBinding.stickerView;
        mCropView = mDataBinding.cropImageView;
        mRotateView = mDataBinding.rotateImgView;
        mTextStickerView = mDataBinding.txtStickerView;
        mPaintView = mDataBinding.customPaintView;
        mMosaicPaintView = mDataBinding.mosaicPaintView;
        mBackground = mDataBinding.flBackground;

        // The image is decoded off the main thread, and showFragment runs only after the bitmap
        // has been stored in mRetBitmap.
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                emitter.onNext(ImageUtils.getBitmap(mImgPath));
            }

            @Override
            public void accept(Bitmap bitmap) {
                // Assigns the field directly instead of calling changeMainBitmap, so loading the
                // image does not trigger a save.
                mRetBitmap = bitmap;
                mDataBinding.ivImagePicEdit.setImageBitmap(bitmap);
                mDataBinding.ivImagePicEdit.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                showFragment(mCurrentTag);
                dismissDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Only delegates to apply; the save-and-finish path starts only if a different bitmap then
     * reaches changeMainBitmap.
     */
    @Override
    public void onClickEnd() {
        apply();
    }

    /**
     * Reads both extras and returns the layout id; initView depends on these two fields being set.
     */
    @Override
    public int onCreate() {
        mImgPath = getIntent().getStringExtra("path");
        mCurrentTag = getIntent().getStringExtra("type");
        return R.layout.activity_picture_edit;
    }

}
