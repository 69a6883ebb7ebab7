// Stand-in for PictureSelector 2 (the served build lacks members the app calls): the media
// type the app asks for.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
