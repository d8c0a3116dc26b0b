/* Stand-in for EasySignSeekBar's SignConfigBuilder: collects the minimum, maximum and progress of a SignSeekBar and
   applies them to it on build(). */
package com.zhouyou.view.seekbar;

public class SignConfigBuilder {

    private final SignSeekBar bar;
    private float min;
    private float max;
    private float progress;

    SignConfigBuilder(SignSeekBar bar, float min, float max, float progress) {
        this.bar = bar;
        this.min = min;
        this.max = max;
        this.progress = progress;
    }

    public SignConfigBuilder min(float min) {
        this.min = min;
        return this;
    }

    public SignConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    public SignConfigBuilder progress(float progress) {
        this.progress = progress;
        return this;
    }

    public void build() {
        bar.config(min, max, progress);
    }
}
