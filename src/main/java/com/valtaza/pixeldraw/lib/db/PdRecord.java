package com.valtaza.pixeldraw.lib.db;

import androidx.annotation.Keep;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved pixel drawing: its image file, a name and the cells as JSON
 * (PixelDrawRetInfo.getSaveJson). An id of 0 means not stored yet.
 */
@Keep
@Entity
public class PdRecord {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String imgPath;
    private String dataJson;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }
}
