/* Stand-in for Snap Kit's "me" data: display name, external id and Bitmoji. */
package com.snapchat.kit.sdk.login.models;

public class MeData {
    private final String displayName;
    private final String externalId;
    private final BitmojiData bitmojiData;

    public MeData(String displayName, String externalId, BitmojiData bitmojiData) {
        this.displayName = displayName;
        this.externalId = externalId;
        this.bitmojiData = bitmojiData;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getExternalId() {
        return externalId;
    }

    public BitmojiData getBitmojiData() {
        return bitmojiData;
    }
}
