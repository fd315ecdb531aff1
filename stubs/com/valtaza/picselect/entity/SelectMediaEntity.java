// Stand-in for the media picker library's entity: one photo or video of the media store.
package com.valtaza.picselect.entity;

import com.valtaza.picselect.constants.MediaType;

import java.io.Serializable;

public class SelectMediaEntity implements Serializable {
    private final String path;
    private final MediaType.Type type;
    private boolean checked;

    public SelectMediaEntity(String path, MediaType.Type type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public MediaType.Type getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }
}
