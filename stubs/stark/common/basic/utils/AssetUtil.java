// Stand-in for the base framework's AssetUtil, over blankj ResourceUtils.
package stark.common.basic.utils;

import com.blankj.utilcode.util.ResourceUtils;

public class AssetUtil {

    /** The asset file's text (UTF-8), or an empty string when it cannot be read. */
    public static String readFile2Str(String assetPath) {
        return ResourceUtils.readAssets2String(assetPath);
    }
}
