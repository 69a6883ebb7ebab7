// Stand-in for Youth Banner 1.4 (not served): the indicator position constant the app uses.
package com.youth.banner;

public class BannerConfig {

    public static final int CENTER = 6;
}
