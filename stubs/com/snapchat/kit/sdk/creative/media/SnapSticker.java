/* Stand-in for Snap Kit's sticker: its file, size, position and rotation. */
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public class SnapSticker {
    private final File file;
    /**
     * Width, height, position and rotation are stored but never read, unlike Snap Kit, which sends
     * them to place the sticker.
     */
    private float width, height, posX, posY, rotation;

    SnapSticker(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setPosX(float posX) {
        this.posX = posX;
    }

    public void setPosY(float posY) {
        this.posY = posY;
    }

    public void setRotationDegreesClockwise(float rotation) {
        this.rotation = rotation;
    }
}
