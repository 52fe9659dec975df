package com.youth.banner.listener;

/**
 * Stand-in for Banner 1.4's OnBannerListener (not served by any registry): a tap on the page at
 * position (0-based, in the order of the images).
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
