// Stand-in for Youth Banner 1.4 (not served): the click listener of a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
