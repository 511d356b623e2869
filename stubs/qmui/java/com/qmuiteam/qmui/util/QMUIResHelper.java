// Stand-in for QMUI's QMUIResHelper: theme attribute lookups.
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

/** An attribute the theme does not set falls back to the resource of the same name (attr qmui_topbar_height -> dimen). */
public class QMUIResHelper {

    public static int getAttrColor(Context context, int attrRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attrRes, value, true)) {
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
            if (value.resourceId != 0) return ContextCompat.getColor(context, value.resourceId);
        }
        int fallback = sameNamed(context, attrRes, "color");
        return fallback != 0 ? ContextCompat.getColor(context, fallback) : 0;
    }

    public static int getAttrDimen(Context context, int attrRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attrRes, value, true)
                && value.type == TypedValue.TYPE_DIMENSION) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        int fallback = sameNamed(context, attrRes, "dimen");
        return fallback != 0 ? context.getResources().getDimensionPixelSize(fallback) : 0;
    }

    /**
     * This name-based lookup backs the fallback in both getters. QMUI's own getAttrColor and
     * getAttrDimen have no such fallback, so an attribute the theme does not set gives 0 there.
     */
    private static int sameNamed(Context context, int attrRes, String type) {
        Resources res = context.getResources();
        try {
            return res.getIdentifier(res.getResourceEntryName(attrRes), type, res.getResourcePackageName(attrRes));
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }
}
