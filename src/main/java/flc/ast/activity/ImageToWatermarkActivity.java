/*
 * Erases a watermark from an image the user frames with a crop box. The framed rectangle becomes
 * an OpenCV mask, the masked area is filled by inpainting, and the result is median-blurred and
 * saved as a new PNG that becomes the current image. mOriginalPath stays fixed from the intent,
 * while mCurrentPath follows each erase, so repeated erases build on the latest output. Holding
 * the contrast button swaps between the original and the current image. onClickEnd saves the
 * displayed bitmap to the gallery and closes on success.
 */
package flc.ast.activity;

import aicai.xiaofei.xiaole.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityImageToWatermarkBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import org.opencv.android.StaticHelper;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.opencv.photo.Photo;
import org.opencv.core.CvType;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

import ui.ClickTracker;

public class ImageToWatermarkActivity extends BaseAc<ActivityImageToWatermarkBinding> {

    private String mOriginalPath; // 原图
    private String mCurrentPath;  // 橡皮擦后
    /**
     * Becomes true only after the first successful erase; until then the original and current
     * paths are equal, so comparison is refused.
     */
    private boolean hasUseWatermark;

    @Override
    public int onCreate() {
        return R.layout.activity_image_to_watermark;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mOriginalPath = getIntent().getStringExtra("path");
        mCurrentPath = mOriginalPath;
        // With no path, StaticHelper.initOpenCV is never called and no button gets a listener, so the
        // screen stays inert.
        if (TextUtils.isEmpty(mOriginalPath)) return;

        showPic(mCurrentPath);
        StaticHelper.initOpenCV(false);  // 初始化OpenCV
        // The crop frame starts at half scale over the image.
        mDataBinding.cropImageView.setInitialFrameScale(0.5F);
        mDataBinding.btPicChange.setOnClickListener(this);
        mDataBinding.btPicShow.setOnClickListener(this);
        mDataBinding.btPicHide.setOnClickListener(this);
        mDataBinding.btPicContrast.setOnTouchListener(new View.OnTouchListener() { // 对比原图
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so a refused press also produces no click on
                // the button.
                if (!hasUseWatermark) {
                    ToastUtils.showShort(R.string.can_t_compare);
                    return true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Hiding the frame on press keeps it off the original; release restores
                        // the current image but leaves cropping disabled until the show button is
                        // tapped.
                        mDataBinding.cropImageView.setCropEnabled(false);
                        mDataBinding.cropImageView.setImageBitmap(ImageUtils.getBitmap(mOriginalPath));
                        break;
                    case MotionEvent.ACTION_UP:
                        mDataBinding.cropImageView.setImageBitmap(ImageUtils.getBitmap(mCurrentPath));
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        mDataBinding.btPicShow.setSelected(true);
    }

    @Override
    public void initData() {

    }

    /**
     * The path is read back under the same "path" key in initView.
     */
    public static void goTo(Context context, String path) {
        Intent intent = new Intent(context, ImageToWatermarkActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        switch (v.getId()) {
            case R.id.btPicChange: // 祛除水印
                showDialog(getString(R.string.erase_in_watermark));
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Reads mCurrentPath at run time, so a second erase works on the output of
                        // the first.
                        String path = mCurrentPath;
                        RectF cropRect = mDataBinding.cropImageView.getActualCropRect();
                        // imread gives a 3-channel Mat in BGR order.
                        Mat srcMat = Imgcodecs.imread(path);
                        Mat grayMat = srcMat.clone();
                        Imgproc.cvtColor(srcMat, grayMat, Imgproc.COLOR_BGR2GRAY);
                        // Single-channel mask of zeros; only the first Scalar component (255) is
                        // written, marking the pixels that inpainting must rebuild. The float crop
                        // rect is truncated, e.g. left 10.7 becomes 10.
                        Mat mask = Mat.zeros(srcMat.size(), CvType.CV_8UC1);
                        Scalar rectColor = new Scalar(255, 0, 0);
                        Imgproc.rectangle(mask, new Rect((int) cropRect.left,
                                (int) cropRect.top,
                                (int) cropRect.width(),
                                (int) cropRect.height()), rectColor, Imgproc.FILLED);
                        // inpaint writes into grayMat as its destination, so grayMat then holds a
                        // color image of srcMat's type; this is why the BGR-to-RGB conversion
                        // below applies. It uses a 3-pixel radius and the Navier-Stokes method.
                        Photo.inpaint(srcMat, mask, grayMat, 3, Photo.INPAINT_NS);
                        Mat blurMat = new Mat();
                        // The 3×3 median blur covers the whole image, not only the masked area.
                        Imgproc.medianBlur(grayMat, blurMat, 3);
                        Mat rgbMat = new Mat();
                        // Android bitmaps expect RGB order; matToBitmap fills the alpha of the
                        // ARGB_8888 bitmap from a 3-channel Mat.
                        Imgproc.cvtColor(blurMat, rgbMat, Imgproc.COLOR_BGR2RGB);

                        Bitmap bitmap = Bitmap.createBitmap(rgbMat.cols(), rgbMat.rows(),
                                Bitmap.Config.ARGB_8888);
                        Utils.matToBitmap(rgbMat, bitmap);
                        // Each erase writes a new file, so earlier results stay on disk.
                        String savePath = WorkPathUtil.generatePngFilePath();
                        ImageUtils.save(bitmap, savePath, Bitmap.CompressFormat.PNG);

                        emitter.onNext(savePath);
                    }

                    @Override
                    public void accept(String savePath) {
                        dismissDialog();
                        // mCurrentPath and the compare flag change only here, on the main thread
                        // after a result arrives.
                        mCurrentPath = savePath;
                        hasUseWatermark = true;
                        showPic(savePath);
                    }
                });
                break;
            case R.id.btPicHide:
                ClickTracker.track(v);
                mDataBinding.cropImageView.setCropEnabled(false);
                break;
            case R.id.btPicShow:
                ClickTracker.track(v);
                mDataBinding.cropImageView.setCropEnabled(true);
                break;
            default:
                break;
        }
    }

    private void showPic(String path) {
        mDataBinding.cropImageView.setImageBitmap(ImageUtils.getBitmap(path));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes everything under the app's files/work/img directory when the screen is
        // destroyed.
        FileUtils.delete(PathUtils.getInternalAppFilesPath() + "/work/img");
    }

    @Override
    public void onClickEnd() {
        saveAlbum();
    }

    private void saveAlbum() {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<File>() {
            @Override
            public void doBackground(ObservableEmitter<File> emitter) {
                // Saves whatever bitmap the view currently shows; save2Album returns null on
                // failure, which accept reports.
                emitter.onNext(ImageUtils.save2Album(mDataBinding.cropImageView.getImageBitmap(), Bitmap.CompressFormat.PNG));
            }

            @Override
            public void accept(File file) {
                dismissDialog();
                if (file != null) {
                    ToastUtils.showShort(R.string.save_sys_gallery_tip);
                    finish();
                } else {
                    ToastUtils.showShort(R.string.save_failure);
                }
            }
        });
    }

}
