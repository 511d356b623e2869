/*
 * Input helpers: a phone-number check, and a TextWatcher that limits the number of decimal places.
 */
package com.android.commonlibs.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class StringUtil {

    /**
     * 11 位、1 开头的手机号
     */
    public static boolean isPhoneNum(String text) {
        // matches needs the whole string to match. "13800000000" passes; "+8613800000000" and
        // ten-digit numbers fail.
        return text != null && text.matches("1\\d{10}");
    }

    /**
     * 限制输入框小数点后最多 decimals 位，以 "." 开头时补 "0"
     */
    public static class DecimalTextWatcher implements TextWatcher {

        /**
         * The most digits allowed after the decimal point.
         */
        private final int mDecimals;

        public DecimalTextWatcher(EditText editText, int decimals) {
            mDecimals = decimals;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // For example, "3.14159" with 2 decimals: dot is 1 and 7 − 1 − 1 = 5 > 2, so
            // everything from index 4 is deleted, leaving "3.14".
            int dot = s.toString().indexOf('.');
            if (dot == 0) {
                // ".5" becomes "0.5". The insert calls afterTextChanged again, which then finds
                // the dot at index 1.
                s.insert(0, "0");
            } else if (dot > 0 && s.length() - dot - 1 > mDecimals) {
                s.delete(dot + mDecimals + 1, s.length());
            }
        }
    }
}
