/*
 * Lazily created singleton that passes image URLs to Glide, either as they are or cropped to a
 * circle.
 */
package com.ralmetec.js0201.Utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoaderUtil {

    private static ImageLoaderUtil instance;

    private ImageLoaderUtil() {
    }

    /**
     * Synchronized, so two threads calling it at once cannot each create an instance.
     */
    public static synchronized ImageLoaderUtil getInstance() {
        if (instance == null) {
            instance = new ImageLoaderUtil();
        }
        return instance;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void loadCircleImage(Context context, String url, ImageView imageView) {
        // CircleCrop, applied through bitmapTransform, crops the loaded image to a circle before
        // it is shown.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }
}
