/* Stand-in for Snap Kit's media factory: wraps photo, video and sticker files, refusing empty or missing ones. */
package com.snapchat.kit.sdk.creative.media;

import com.snapchat.kit.sdk.creative.exceptions.SnapMediaSizeException;
import com.snapchat.kit.sdk.creative.exceptions.SnapStickerSizeException;

import java.io.File;

public class SnapMediaFactory {
    public SnapPhotoFile getSnapPhotoFromFile(File file) throws SnapMediaSizeException {
        return new SnapPhotoFile(media(file));
    }

    public SnapVideoFile getSnapVideoFromFile(File file) throws SnapMediaSizeException {
        return new SnapVideoFile(media(file));
    }

    public SnapSticker getSnapStickerFromFile(File file) throws SnapStickerSizeException {
        if (file.length() == 0) {
            throw new SnapStickerSizeException("sticker file is empty or missing: " + file);
        }
        return new SnapSticker(file);
    }

    /**
     * Only an empty or missing file is refused here; Snap Kit's factory throws these exceptions
     * for media over its size limits, which this stub never checks.
     */
    private static File media(File file) throws SnapMediaSizeException {
        if (file.length() == 0) {
            throw new SnapMediaSizeException("media file is empty or missing: " + file);
        }
        return file;
    }
}
