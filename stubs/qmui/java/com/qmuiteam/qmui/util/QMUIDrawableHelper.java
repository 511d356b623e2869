// Stand-in for QMUI's QMUIDrawableHelper: a bitmap of a rounded rectangle filled with one colour.
package com.qmuiteam.qmui.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

public class QMUIDrawableHelper {

    public static BitmapDrawable createDrawableWithSize(Resources resources, int width, int height, int cornerRadius, int color) {
        width = Math.max(width, 1);
        height = Math.max(height, 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        new Canvas(bitmap).drawRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, paint);
        return new BitmapDrawable(resources, bitmap);
    }
}
