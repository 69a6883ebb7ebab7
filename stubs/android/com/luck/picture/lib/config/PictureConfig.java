// Stand-in for PictureSelector 2 (served build unusable, see shared/build-notes.md): the
// selection mode the app uses.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;
}
