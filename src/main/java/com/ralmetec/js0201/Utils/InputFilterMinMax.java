package com.ralmetec.js0201.Utils;

import android.text.InputFilter;
import android.text.Spanned;

// Keeps an integer field within min..max. A partial entry is allowed while more digits can still
// bring it into the range (with min 3, "1" is kept because "10" may follow); deletions always pass.
public class InputFilterMinMax implements InputFilter {

    private final long min;
    private final long max;

    public InputFilterMinMax(String min, String max) {
        this.min = Long.parseLong(min);
        this.max = Long.parseLong(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            return null;
        }
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        try {
            if (canReach(Long.parseLong(result))) {
                return null;
            }
        } catch (NumberFormatException ignored) {
        }
        return "";
    }

    private boolean canReach(long value) {
        if (value > max || value < 0) {
            return false;
        }
        if (value >= min) {
            return true;
        }
        if (value == 0) {
            return false;
        }
        // Appending k digits gives value*10^k .. value*10^k + 10^k - 1.
        long low = value;
        long span = 1;
        while (low <= max) {
            low *= 10;
            span *= 10;
            if (low <= max && low + span - 1 >= min) {
                return true;
            }
        }
        return false;
    }
}
