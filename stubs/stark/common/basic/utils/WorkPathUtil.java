// Stand-in for the base framework's WorkPathUtil: fresh file paths in an app-private work folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class WorkPathUtil {

    public static String generateJpgFilePath() {
        return generateFilePath(".jpg");
    }

    public static String generatePngFilePath() {
        return generateFilePath(".png");
    }

    /** A path in the work folder (created if needed) that no file holds yet. */
    private static synchronized String generateFilePath(String ext) {
        File dir = new File(PathUtils.getInternalAppFilesPath(), "work/img");
        dir.mkdirs();
        long stamp = System.currentTimeMillis();
        File file = new File(dir, stamp + ext);
        while (file.exists()) {
            file = new File(dir, (++stamp) + ext);
        }
        return file.getAbsolutePath();
    }
}
