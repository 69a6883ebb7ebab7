// Stand-in for PictureSelector 2 (the served build lacks members the app calls): a picked
// file. The stand-in does not compress: the compress path is the file itself when compress is on.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
