package matcher;

import android.net.Uri;

import parser.ParserEntry;

/**
 * Tells whether a parser entry accepts a link, by the entry's pattern over one part of the link.
 */
public class UrlMatcher {
    public static final int HOST = 1;
    private final int mPart;

    public UrlMatcher(int part) {
        mPart = part;
    }

    public boolean matches(String url, ParserEntry entry) {
        String part = mPart == HOST ? Uri.parse(url).getHost() : url;
        return part != null && entry.pattern.matcher(part).matches();
    }
}
