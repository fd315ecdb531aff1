package result;

/**
 * What a parser found in a page: the address of the video.
 */
public class ParseResult {
    public final String videoUrl;

    public ParseResult(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
