// Stand-in for the base framework's SdkVerUtil.
package stark.common.basic.utils;

import android.os.Build;

public class SdkVerUtil {

    /** True on Android 10 (Q) and later. */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
