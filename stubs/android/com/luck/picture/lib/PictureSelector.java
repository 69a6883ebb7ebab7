// Stand-in for PictureSelector 2 (the served build lacks members the app calls): the entry
// points the app calls; forResult starts the stand-in's own PictureSelectorActivity, and
// obtainMultipleResult reads what it returned.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    static final String EXTRA_COMPRESS = "picture_compress";
    static final String EXTRA_PATHS = "picture_paths";

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    // Only images are listed, whatever the type.
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || data.getStringArrayListExtra(EXTRA_PATHS) == null) {
            return result;
        }
        boolean compress = data.getBooleanExtra(EXTRA_COMPRESS, false);
        for (String path : data.getStringArrayListExtra(EXTRA_PATHS)) {
            result.add(new LocalMedia(path, compress ? path : null));
        }
        return result;
    }
}
