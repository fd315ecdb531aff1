package listener;

import result.ParseResult;

/**
 * Hears from a parser once it has found the video address.
 */
public interface ParseListener {
    void onParsed(ParseResult result);
}
