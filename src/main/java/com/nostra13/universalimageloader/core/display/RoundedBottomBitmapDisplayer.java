/*
 * Shows a loaded bitmap in an ImageView as a rounded rectangle by painting a round rect whose
 * paint uses the bitmap as a shader. display() accepts only ImageViewAware targets and wraps the
 * bitmap in RoundedDrawable. When the view assigns bounds, onBoundsChange maps the margin-inset
 * bitmap area onto the margin-inset bounds through the shader matrix, and draw() fills the round
 * rect with that shaded paint. Every corner uses cornerRadius for both its x and y radius.
 */
package com.nostra13.universalimageloader.core.display;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class RoundedBottomBitmapDisplayer implements BitmapDisplayer {
	protected final int cornerRadius; // 圆角半径
	protected final int margin; // 边距

	/**
	 * Uses a margin of 0, so the whole bitmap is stretched over the whole bounds.
	 */
	public RoundedBottomBitmapDisplayer(int cornerRadiusPixels) {
		this(cornerRadiusPixels, 0);
	}

	public RoundedBottomBitmapDisplayer(int cornerRadiusPixels, int marginPixels) {
		this.cornerRadius = cornerRadiusPixels;
		this.margin = marginPixels;
	}

	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		// Any other ImageAware type is rejected here, before a drawable is built.
		if (!(imageAware instanceof ImageViewAware)) {
			throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
		}

		imageAware.setImageDrawable(new RoundedDrawable(bitmap, cornerRadius, margin));
	}

	public static class RoundedDrawable extends Drawable {

		protected final float cornerRadius;
		protected final int margin;

		/**
		 * Stays empty until onBoundsChange runs, so a draw before bounds are set paints nothing.
		 */
		protected final RectF mRect = new RectF();// 外矩形（圆角矩形边界）
		/**
		 * For a 200x100 bitmap with margin 10 this is (10,10)-(190,90), the 180x80 source in the
		 * example below, so margin crops that much from each bitmap edge as well as insetting the
		 * drawing.
		 */
		protected final RectF mBitmapRect;// 图片矩形（图片边界）
		protected final Paint paint;
		protected final BitmapShader bitmapShader;// 用图片作画笔

		public RoundedDrawable(Bitmap bitmap, int cornerRadius, int margin) {
			this.cornerRadius = cornerRadius;
			this.margin = margin;

			// CLAMP repeats the bitmap's edge pixels wherever the shader samples outside it.
			bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			mBitmapRect = new RectF(margin, margin, bitmap.getWidth() - margin, bitmap.getHeight() - margin);
			paint = new Paint();
			paint.setAntiAlias(true);// 抗锯齿
			paint.setShader(bitmapShader);// 设置着色器，即使用图片作画笔
			paint.setFilterBitmap(true);// 线性过滤
			paint.setDither(true);// 防抖动
		}

		@Override
		protected void onBoundsChange(Rect bounds) {
			super.onBoundsChange(bounds);
			// The bounds are inset by margin on all sides. For example, bounds 300x150 with
			// margin 10 give (10,10)-(290,140).
			mRect.set(margin, margin, bounds.width() - margin, bounds.height() - margin);

			// 伸缩，剪裁Bitmap
			Matrix matrix = new Matrix();
			// FILL scales each axis on its own, so the aspect ratio can change. For example,
			// 180x80 maps onto 280x130.
			matrix.setRectToRect(mBitmapRect, mRect, Matrix.ScaleToFit.FILL);// 设置一个matrix，使其充满目标矩形
			bitmapShader.setLocalMatrix(matrix);
		}

		@Override
		public void draw(Canvas canvas) {
			canvas.drawRoundRect(mRect, cornerRadius, cornerRadius, paint);// 画一个圆角矩形，并用paint画它
		}

		@Override
		public int getOpacity() {
			// Translucent because the rounded corners and the margin leave transparent pixels.
			return PixelFormat.TRANSLUCENT;
		}

		@Override
		public void setAlpha(int alpha) {
			// Alpha goes on the paint, so it fades the shaded round rect that draw paints.
			paint.setAlpha(alpha);
		}

		@Override
		public void setColorFilter(ColorFilter cf) {
			paint.setColorFilter(cf);
		}

	}
}
