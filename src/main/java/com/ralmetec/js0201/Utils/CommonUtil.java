package com.ralmetec.js0201.Utils;

import com.ralmetec.js0201.App;

public class CommonUtil {
    /** A toast on the application's context, for callers without a Context at hand. */
    public static void showToast(String text) {
        EasyToast.showShort(App.getContext(), text);
    }
}
