/* Stand-in for Snap Kit's media size error: the photo or video file is empty or missing. */
package com.snapchat.kit.sdk.creative.exceptions;

public class SnapMediaSizeException extends Exception {
    public SnapMediaSizeException(String message) {
        super(message);
    }
}
