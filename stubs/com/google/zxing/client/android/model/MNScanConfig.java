/* Stand-in for MNZXingCode's MNScanConfig: keeps the scan screen's settings (there is no scan screen here). */
package com.google.zxing.client.android.model;

/**
 * Holds the scan screen's settings, filled in through Builder, with vibration and beep on unless
 * turned off. This stub opens no scan screen, so the settings only sit in the built object.
 */
public class MNScanConfig {
    private final boolean showVibrate;
    private final boolean showBeep;
    private final String scanHintText;
    private final String scanColor;

    MNScanConfig(Builder builder) {
        this.showVibrate = builder.showVibrate;
        this.showBeep = builder.showBeep;
        this.scanHintText = builder.scanHintText;
        this.scanColor = builder.scanColor;
    }

    public boolean isShowVibrate() {
        return showVibrate;
    }

    public boolean isShowBeep() {
        return showBeep;
    }

    public String getScanHintText() {
        return scanHintText;
    }

    public String getScanColor() {
        return scanColor;
    }

    public static class Builder {
        private boolean showVibrate = true;
        private boolean showBeep = true;
        private String scanHintText;
        private String scanColor;

        public Builder isShowVibrate(boolean show) {
            this.showVibrate = show;
            return this;
        }

        public Builder isShowBeep(boolean show) {
            this.showBeep = show;
            return this;
        }

        public Builder setScanHintText(String text) {
            this.scanHintText = text;
            return this;
        }

        public Builder setScanColor(String color) {
            this.scanColor = color;
            return this;
        }

        public MNScanConfig builder() {
            return new MNScanConfig(this);
        }
    }
}
