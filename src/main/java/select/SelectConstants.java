package select;

/**
 * Constants of the media picker.
 */
public final class SelectConstants {
    private SelectConstants() {
    }

    /**
     * Which media the picker lists.
     */
    public enum SelectMode {
        ALL, PHOTO, VIDEO
    }
}
