package parser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listener.ParseListener;
import result.ParseResult;

/**
 * Reads the video address out of what a share link's server returns (page text or JSON): the
 * first group of the first pattern that finds one.
 */
public class VideoParser {
    private final Pattern[] mPatterns;

    public VideoParser(String... regexes) {
        mPatterns = new Pattern[regexes.length];
        for (int i = 0; i < regexes.length; i++) {
            mPatterns[i] = Pattern.compile(regexes[i], Pattern.CASE_INSENSITIVE);
        }
    }

    /**
     * @return true when an address was found and handed to the listener.
     */
    public boolean parse(String text, ParseListener listener) {
        if (text == null) return false;
        for (Pattern pattern : mPatterns) {
            Matcher matcher = pattern.matcher(text);
            if (matcher.find()) {
                String address = matcher.group(1).replace("&amp;", "&").replace("\\/", "/");
                listener.onParsed(new ParseResult(address));
                return true;
            }
        }
        return false;
    }
}
