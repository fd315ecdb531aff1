// Stand-in for OpenCV's Android loader class (org.opencv.android.StaticHelper), which the served
// org.openpnp:opencv jar lacks: loads the native library that the jar ships for this machine.
package org.opencv.android;

import nu.pattern.OpenCV;

public class StaticHelper {

    /**
     * Loads the OpenCV native library (Linux x86_64 or ARMv8, taken from the jar); the jar's
     * loader loads it once. CUDA is never used here; the flag is accepted for the callers' sake.
     */
    public static boolean initOpenCV(boolean initCuda) {
        OpenCV.loadLocally();
        return true;
    }
}
