package parser;

import java.util.regex.Pattern;

/**
 * A parser and the links (hosts, see matcher.UrlMatcher) it accepts.
 */
public class ParserEntry {
    public final Pattern pattern;
    public final VideoParser parser;

    public ParserEntry(String regex, VideoParser parser) {
        this.pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        this.parser = parser;
    }
}
