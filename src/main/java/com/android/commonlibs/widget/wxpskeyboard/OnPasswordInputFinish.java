/*
 * Single-method callback interface that hands over the completed password input as a string.
 */
package com.android.commonlibs.widget.wxpskeyboard;

public interface OnPasswordInputFinish {
    void inputFinish(String pwd);
}
