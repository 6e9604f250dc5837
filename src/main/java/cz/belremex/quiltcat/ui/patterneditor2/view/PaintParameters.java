/*
 * Describes a Paint as values held in a mutable Builder and turns them into a real Paint on
 * demand. The builder is filled through chained setters, build wraps that same builder, and
 * createPaint reads its fields on every call, so later changes through setColor or setBitmap show
 * up in the next created paint and in hashCode. PaintManager, an LruCache keyed by these objects,
 * calls createPaint when a key has no cached paint.
 */
package cz.belremex.quiltcat.ui.patterneditor2.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;

import timber.log.Timber;

public class PaintParameters {

	/**
	 * Shared, not copied: build passes the builder itself, so a builder reused after build changes
	 * every PaintParameters made from it.
	 */
	public final Builder builder;

	public PaintParameters(Builder builder) {
		this.builder = builder;
	}

	@NonNull
	@Contract(" -> new")
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Builds a fresh Paint on each call; options left at their unset values (alpha -1, dither,
	 * join or shadow null, dash length 0) keep the Paint's own default.
	 */
	public Paint createPaint() {

		Timber.v("createPaint: " + builder.colorValue);

		Paint newPaint = new Paint();
		newPaint.setColor(builder.colorValue);
		// A bitmap, when present, is tiled in both directions as a shader; otherwise any shader is
		// cleared.
		if (builder.bitmapValue != null) {
			Timber.v("createPaint: nastavuji bitmapu bitmap shader");
			Shader mShader = new BitmapShader(builder.bitmapValue, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
			newPaint.setShader(mShader);
		} else {
			newPaint.setShader(null);
		}
		newPaint.setAntiAlias(builder.antiAliasFlag);
		newPaint.setStyle(builder.styleValue);

		if (builder.alphaValue >= 0) {
			newPaint.setAlpha(builder.alphaValue);
		}
		if (builder.ditherValue != null) {
			newPaint.setDither(builder.ditherValue);
		}

		newPaint.setStrokeWidth(builder.strokeWidthValue);
		if (builder.joinValue != null) {
			newPaint.setStrokeJoin(builder.joinValue);
		}

		if (builder.shadowLayerValue != null) {
			newPaint.setShadowLayer(builder.shadowLayerValue.radius, builder.shadowLayerValue.dx,
					builder.shadowLayerValue.dy, builder.shadowLayerValue.color);
		}

		// A dash pattern is applied only for a positive on length, and an off length of 0 falls
		// back to a tenth of the on length, so on 20 with off 0 gives intervals {20, 2}.
		if (builder.dashOnValue > 0) {
			float[] intervals = new float[2];
			intervals[0] = builder.dashOnValue;

			intervals[1] = builder.dashOffValue != 0 ? builder.dashOffValue : builder.dashOnValue / 10;
			DashPathEffect effect = new DashPathEffect(intervals, 0 /*phase*/);
			newPaint.setPathEffect(effect);

		}

		return newPaint;
	}

	public int getColor() {
		return builder.colorValue;
	}

	@Override
	public int hashCode() {
		// Uses the usual 17 and 31 mixing; the two dash lengths enter only as their product, and
		// the join is mixed in only when one is set.
		int result = 17;
		result = 31 * result + builder.colorValue;
		result = 31 * result + builder.styleValue.hashCode();
		result = 31 * result + (builder.antiAliasFlag ? 1 : 0);
		result = 31 * result + Float.floatToIntBits(builder.dashOnValue * builder.dashOffValue);
		result = 31 * result + builder.alphaValue;
		result = 31 * result + (builder.ditherValue != null ? (builder.ditherValue ? 1 : 0) : 0);
		result = 31 * result + (builder.shadowLayerValue != null ? builder.shadowLayerValue.hashCode() : 0);
		result = 31 * result + Float.floatToIntBits(builder.strokeWidthValue);
		result = 31 * result + (builder.bitmapValue != null ? builder.bitmapValue.hashCode() : 0);
		if (builder.joinValue != null) {
			result = 31 * result + builder.joinValue.hashCode();
		}
		return result;
	}

	/**
	 * Writes into the shared builder, so the next createPaint and hashCode see the new bitmap.
	 */
	public void setBitmap(Bitmap toBitmap) {
		Timber.w("paintparameters nastaveni bitmapy");
		builder.bitmapValue = toBitmap;
	}

	/**
	 * Writes into the shared builder, so the next createPaint and hashCode see the new color.
	 */
	public void setColor(int baseFill) {
		builder.colorValue = baseFill;
	}

	/**
	 * Mutable holder whose defaults are fill-and-stroke style, anti-aliasing on and stroke width
	 * 0, with unset markers for the optional values; every setter returns this for chaining.
	 */
	public static class Builder {
		@ColorInt
		public int colorValue;
		public Bitmap bitmapValue = null;
		public Paint.Style styleValue = Paint.Style.FILL_AND_STROKE;
		public float strokeWidthValue = 0f;
		/**
		 * -1 leaves the paint's alpha as the color gives it; any value from 0 up is applied.
		 */
		public int alphaValue = -1;
		public boolean antiAliasFlag = true;
		public Boolean ditherValue = null;
		public float dashOnValue = 0;
		public float dashOffValue = 0;
		public Paint.Join joinValue = null;
		public ShadowLayer shadowLayerValue;

		public Builder color(@ColorInt int color) {
			this.colorValue = color;
			return this;
		}

		public Builder dashPattern(float on, float off) {
			this.dashOnValue = on;
			this.dashOffValue = off;
			return this;
		}

		/**
		 * Resolves the color resource at call time through the context and stores the resulting
		 * color int.
		 */
		public Builder color(@NonNull Context context, @ColorRes int colorResourceId) {
			this.colorValue = context.getColor(colorResourceId);
			return this;
		}

		/**
		 * The off length is reset to 0, so createPaint derives it as a tenth of on.
		 */
		public Builder dashPattern(float on) {
			this.dashOnValue = on;
			this.dashOffValue = 0;
			return this;
		}

		public Builder alpha(int alpha) {
			this.alphaValue = alpha;
			return this;
		}

		public Builder antiAlias(boolean antiAlias) {
			this.antiAliasFlag = antiAlias;
			return this;
		}

		public Builder bitmap(Bitmap bitmap) {
			this.bitmapValue = bitmap;
			return this;
		}

		public PaintParameters build() {
			return new PaintParameters(this);
		}

		public Builder dither(boolean dither) {
			this.ditherValue = dither;
			return this;
		}

		/**
		 * join and strokeJoin write the same field.
		 */
		public Builder join(Paint.Join join) {
			this.joinValue = join;
			return this;
		}

		/**
		 * The first argument becomes the shadow radius.
		 */
		public Builder shadowLayer(float innerWidth, float dx, float dy, int shadowColor) {

			this.shadowLayerValue = new ShadowLayer(innerWidth, dx, dy, shadowColor);
			return this;
		}

		public Builder strokeJoin(Paint.Join join) {
			this.joinValue = join;
			return this;
		}

		public Builder strokeWidth(float strokeWidth) {
			this.strokeWidthValue = strokeWidth;
			return this;
		}

		public Builder style(@NonNull Paint.Style style) {
			this.styleValue = style;
			return this;
		}

		/**
		 * Color 0 is fully transparent in ARGB.
		 */
		public Builder transparent() {
			this.colorValue = 0;
			return this;
		}

	}

	/**
	 * Immutable shadow settings passed to Paint.setShadowLayer; its hashCode feeds the owning
	 * parameters' hash.
	 */
	public static class ShadowLayer {
		public final float radius;
		public final float dx;
		public final float dy;
		public final int color;

		public ShadowLayer(float radius, float dx, float dy, int shadowColor) {
			this.radius = radius;
			this.dx = dx;
			this.dy = dy;
			this.color = shadowColor;
		}

		public int getColor() {
			return color;
		}

		public float getDx() {
			return dx;
		}

		public float getDy() {
			return dy;
		}

		public float getRadius() {
			return radius;
		}

		@Override
		public int hashCode() {
			int result = 17;
			result = 31 * result + Float.floatToIntBits(radius);
			result = 31 * result + Float.floatToIntBits(dx);
			result = 31 * result + Float.floatToIntBits(dy);
			result = 31 * result + color;


			return result;
		}
	}

}
