/* Stand-in for Snap Kit's sticker size error: the sticker file is empty or missing. */
package com.snapchat.kit.sdk.creative.exceptions;

public class SnapStickerSizeException extends Exception {
    public SnapStickerSizeException(String message) {
        super(message);
    }
}
