// Stand-in for the media picker library's media-type constants.
package com.valtaza.picselect.constants;

public final class MediaType {
    private MediaType() {
    }

    public enum Type {
        IMAGE, VIDEO
    }
}
