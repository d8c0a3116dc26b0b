/* Stand-in for Banner's OnBannerListener: told which image of the banner was clicked. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
