/*
 * Shows a short toast and turns a null text into an empty message.
 */
package com.ralmetec.js0201.Utils;

import android.content.Context;
import android.widget.Toast;

public class EasyToast {
    public static void showShort(Context context, String text) {
        Toast.makeText(context, text == null ? "" : text, Toast.LENGTH_SHORT).show();
    }
}
