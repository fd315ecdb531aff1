// Stand-in for the downloader library's failure reasons (not served by a registry).
package com.valtaza.downloader;

public enum FailCause {
    /** The server could not be reached or the connection broke off. */
    NETWORK,
    /** The server answered with an error status. */
    HTTP_STATUS,
    /** The file could not be written. */
    STORAGE
}
