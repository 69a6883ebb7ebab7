package com.ralmetec.js0201.Utils;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;

import com.ralmetec.js0201.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Utils {

    // Returns the loading dialog without showing it; callers show and dismiss it themselves.
    public static Dialog showLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.loaddialog);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    // Plain text of an HTML fragment: scripts, styles and tags removed, entities decoded.
    public static String Html2Text(String html) {
        if (html == null) {
            return "";
        }
        String text = html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "")
                .replaceAll("(?s)<[^>]*>", "");
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString()
                .replace('\u00a0', ' ').trim();
    }

    // Two decimals, e.g. 12.5 -> "12.50".
    public static String doubleToString(double num) {
        DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(num);
    }
}
