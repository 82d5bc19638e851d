/*
 * Rounds a bitmap's corners for Glide by painting the source through a shader into a rounded
 * rectangle on a transparent bitmap of the same size. equals, hashCode and updateDiskCacheKey all
 * key on radius and margin, so Glide's memory and disk caches keep results for different settings
 * apart.
 */
package com.brimeria.utils.glide_tranforms;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A Glide transformation that rounds the image's corners with the given radius, inset by the given
 * margin (pixels).
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Prefixes the cache key so it differs from other transformations' keys.
     */
    private static final String ID = "com.brimeria.utils.glide_tranforms.RoundedCornersTransformation";

    private final int radius;
    private final int margin;

    public RoundedCornersTransformation(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Uses the source bitmap's size, not outWidth/outHeight, so the output is exactly as large
        // as the input.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // BitmapPool.get, unlike getDirty, gives a cleared bitmap, so pixels outside the rounded
        // rect stay transparent; setHasAlpha keeps that transparency.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // With a 200×100 bitmap and margin 2, the rect runs from (2,2) to (198,98), leaving a
        // 2-pixel transparent border; the CLAMP shader paints each source pixel at its own place.
        new Canvas(bitmap).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin;
    }

    @Override
    public int hashCode() {
        // Must agree with equals; a new field belongs in all three key methods, or cached results
        // with different settings will be mixed up.
        return ID.hashCode() + radius * 1000 + margin * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // For radius 10 and margin 2 the digested string is ID + "10_2"; the "_" keeps radius 1,
        // margin 12 apart from radius 11, margin 2.
        messageDigest.update((ID + radius + "_" + margin).getBytes(StandardCharsets.UTF_8));
    }
}
