// Stand-in for PictureSelector 2 (the served build lacks members the app calls): the
// selection mode the app uses.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;
}
