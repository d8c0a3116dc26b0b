/* Stand-in for Snap Kit's Bitmoji data: only the avatar URL is asked for, so id and packs stay null. */
package com.snapchat.kit.sdk.login.models;

public class BitmojiData {
    private final String avatar;

    public BitmojiData(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return null;
    }

    public String getPacksJson() {
        return null;
    }
}
