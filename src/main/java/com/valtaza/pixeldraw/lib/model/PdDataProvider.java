/*
 * Lazily builds two shared static lists: palette colors parsed with Gson from the colors.json
 * asset, and a fixed set of row widths. Each getter fills its list on first use and then returns
 * that same list object, so a caller that changes a returned list changes what every later caller
 * gets.
 */
package com.valtaza.pixeldraw.lib.model;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.AssetUtil;

/**
 * Pixel Draw data provider.
 */
@Keep
public class PdDataProvider {

    private static List<PdColorBean> sColorList;
    private static List<Integer> sSizeList = new ArrayList<>();

    public static List<PdColorBean> getColorList() {
        // A null or empty parse result leaves the condition true, so the next call reads and
        // parses the asset again.
        if (sColorList == null || sColorList.size() == 0) {
            initColorList();
        }
        return sColorList;
    }

    /**
     * Pixel cell count on one row.
     */
    public static List<Integer> getSizeList() {
        if (sSizeList.size() == 0) {
            sSizeList.add(32);
            sSizeList.add(48);
            sSizeList.add(64);
            sSizeList.add(128);
            sSizeList.add(144);
        }
        return sSizeList;
    }

    private static void initColorList() {
        String json = AssetUtil.readFile2Str("colors.json");
        sColorList = GsonUtils.fromJson(json, new TypeToken<List<PdColorBean>>() {
        }.getType());
    }
}
