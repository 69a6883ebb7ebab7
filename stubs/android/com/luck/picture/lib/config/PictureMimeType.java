// Stand-in for PictureSelector 2 (served build unusable, see shared/build-notes.md): the media
// type the app asks for.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
