/*
 * Holds a pixel drawing result: the cell grid and its row width, which are saved as JSON, plus
 * colour-usage and colour-number maps, which are not. getColorMaterialList turns the maps into a
 * palette sorted by use, and getSaveJson writes the saved fields.
 */
package com.valtaza.pixeldraw.lib.view;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stark.common.basic.bean.BaseBean;

/**
 * 像素画生成相关信息
 */
@Keep
public class PixelDrawRetInfo extends BaseBean {

    @Expose
    public PixelCell[] pixelCells;
    @Expose
    @SerializedName("pr")
    public int pixelCountOneRow;

    public Map<Integer, Integer> colorCountMap;
    public Map<Integer, Integer> colorNumMap;

    /**
     * colorCountMap and colorNumMap must be filled first. The sort is descending, so counts 2 and
     * 5 come out as 5 then 2, ties keep the map's key order, and a result with two or more entries
     * is a fixed-size list.
     */
    public List<PixelColorMaterial> getColorMaterialList() {
        List<PixelColorMaterial> colorMaterials = new ArrayList<>();
        for (int colorValue : colorCountMap.keySet()) {
            PixelColorMaterial colorMaterial = new PixelColorMaterial();
            colorMaterial.colorValue = colorValue;
            colorMaterial.colorNum = colorNumMap.get(colorValue);
            colorMaterial.useCount = colorCountMap.get(colorMaterial.colorValue);
            colorMaterials.add(colorMaterial);
        }
        if (colorMaterials.size() <= 1) {
            return colorMaterials;
        }
        int length = colorMaterials.size();
        PixelColorMaterial[] colorArray = new PixelColorMaterial[length];
        colorMaterials.toArray(colorArray);
        Arrays.sort(colorArray, (o1, o2) -> o2.useCount - o1.useCount);
        return Arrays.asList(colorArray);
    }

    public String getSaveJson() {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        // Uses the same Expose-only Gson setup as PixelDrawUtil's reader, so pixelCells with p and
        // f and the pr width round-trip.
        return gson.toJson(this);
    }

}
