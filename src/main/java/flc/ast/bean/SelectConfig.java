/*
 * Carries the limits for a media picking screen: the fewest and most items to choose, which media
 * kinds are offered, and an integer type kept unchanged for the caller. Every static factory goes
 * through getSelectConfig. Single-pick factories fix both counts at 1, and multi-pick factories
 * allow 2 to 9. Being Serializable, an instance can be put into an Intent or Bundle.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import select.SelectConstants;

import java.io.Serializable;

@Keep
public class SelectConfig implements Serializable {
    private int type;
    private int maxCount;
    private int minCount;
    private SelectConstants.SelectMode mMode;

    public static SelectConfig getAllSelConfig(int type) {
        return getSelectConfig(1, 1, SelectConstants.SelectMode.ALL, type);
    }

    public static SelectConfig getMultiAllConfig(int type) {
        return getSelectConfig(2, 9, SelectConstants.SelectMode.ALL, type);
    }

    /**
     * The overloads that take no argument pass 0 as the type.
     */
    public static SelectConfig getMultiPhotoConfig() {
        return getSelectConfig(2, 9, SelectConstants.SelectMode.PHOTO, 0);
    }

    public static SelectConfig getMultiPhotoConfig(int type) {
        return getSelectConfig(2, 9, SelectConstants.SelectMode.PHOTO, type);
    }

    public static SelectConfig getMultiVideoConfig(int type) {
        return getSelectConfig(2, 9, SelectConstants.SelectMode.VIDEO, type);
    }

    public static SelectConfig getPhotoSelConfig() {
        return getSelectConfig(1, 1, SelectConstants.SelectMode.PHOTO, 0);
    }

    public static SelectConfig getPhotoSelConfig(int type) {
        return getSelectConfig(1, 1, SelectConstants.SelectMode.PHOTO, type);
    }

    /**
     * Values are stored as given, with no check that minCount is at most maxCount.
     */
    public static SelectConfig getSelectConfig(int minCount, int maxCount, SelectConstants.SelectMode mode, int type) {
        SelectConfig selectConfig = new SelectConfig();
        selectConfig.setMinCount(minCount);
        selectConfig.setMaxCount(maxCount);
        selectConfig.setMode(mode);
        selectConfig.setType(type);
        return selectConfig;
    }

    public static SelectConfig getVideoSelConfig(int type) {
        return getSelectConfig(1, 1, SelectConstants.SelectMode.VIDEO, type);
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getType() {
        return type;
    }

    public SelectConstants.SelectMode getMode() {
        return mMode;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setMode(SelectConstants.SelectMode mode) {
        mMode = mode;
    }

    public void setType(int type) {
        this.type = type;
    }
}
