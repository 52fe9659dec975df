/*
 * Glide bitmap transformation that redraws each incoming bitmap into a same-sized ARGB_8888
 * bitmap, clipped to a rounded rectangle with a fixed corner radius. The constructors only set the
 * radius and ignore the Context, and transform hands every bitmap to roundBitmap.
 */
package com.galmeto.dripopcircle.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * Corner radius in pixels, used for both the x and y radius; 10 unless the two-argument
     * constructor sets it.
     */
    private float radius = 10f;

    public RoundedCornersTransformation(Context context) {
    }

    public RoundedCornersTransformation(Context context, float radius) {
        this.radius = radius;
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Takes a bitmap of the same size from Glide's pool when one is available, and allocates a
        // new one only when the pool returns null.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints source pixels at their own coordinates, so filling a rounded rectangle
        // equal to the bitmap bounds copies the image and leaves the corners outside the curve
        // unpainted.
        BitmapShader shader = new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the result always keeps the source bitmap's size.
        return roundBitmap(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
