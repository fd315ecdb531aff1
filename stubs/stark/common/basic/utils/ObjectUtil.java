// Stand-in for the base framework's ObjectUtil.
package stark.common.basic.utils;

import android.util.Log;

public class ObjectUtil {

    /** A new instance through the no-argument constructor, or null when it cannot be made. */
    public static <T> T createFragment(Class<T> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Log.e("ObjectUtil", "cannot create " + cls, e);
            return null;
        }
    }
}
