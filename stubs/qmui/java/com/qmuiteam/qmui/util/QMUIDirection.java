// Stand-in for QMUI's QMUIDirection: directions of the slide animations.
package com.qmuiteam.qmui.util;

public enum QMUIDirection {
    LEFT_TO_RIGHT, TOP_TO_BOTTOM, RIGHT_TO_LEFT, BOTTOM_TO_TOP
}
