// Stand-in for the base framework's IntentUtil.
package stark.common.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.blankj.utilcode.util.IntentUtils;

public class IntentUtil {

    public static Intent getIntent(Context context, Class<?> cls) {
        return new Intent(context, cls);
    }

    /** Opens the system share sheet for the image file, with the text beside it. */
    public static void shareImage(Activity activity, String text, String imagePath) {
        activity.startActivity(IntentUtils.getShareTextImageIntent(text, imagePath));
    }

    /** Lets the user pick an image; the result arrives in onActivityResult with requestCode. */
    public static void pickImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
