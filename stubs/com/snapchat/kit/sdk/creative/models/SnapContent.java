/* Stand-in for Snap Kit's snap content: the media with its caption, attachment URL and sticker. */
package com.snapchat.kit.sdk.creative.models;

import com.snapchat.kit.sdk.creative.media.SnapSticker;

import java.io.File;

public abstract class SnapContent {
    private final File media;
    private final String mimeType;
    private String captionText;
    private String attachmentUrl;
    private SnapSticker snapSticker;

    SnapContent(File media, String mimeType) {
        this.media = media;
        this.mimeType = mimeType;
    }

    public File getMedia() {
        return media;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getCaptionText() {
        return captionText;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public SnapSticker getSnapSticker() {
        return snapSticker;
    }

    public void setSnapSticker(SnapSticker snapSticker) {
        this.snapSticker = snapSticker;
    }
}
