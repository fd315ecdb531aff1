package parser;

import java.util.Collections;
import java.util.List;

/**
 * The parsers in the order they are tried. The page parser accepts every host and reads a video
 * tag, an og:video meta tag or a JSON play address.
 */
public class ParserRegistry {
    public static final List<ParserEntry> parsers = Collections.singletonList(
            new ParserEntry(".+", new VideoParser(
                    "<(?:video|source)\\b[^>]*?\\ssrc\\s*=\\s*[\"']([^\"']+)[\"']",
                    "<meta\\b[^>]*?og:video(?::url)?[\"'][^>]*?content\\s*=\\s*[\"']([^\"']+)[\"']",
                    "\"(?:play_?addr|play_?url|video_?url)\"\\s*:\\s*\"([^\"]+)\"")));
}
