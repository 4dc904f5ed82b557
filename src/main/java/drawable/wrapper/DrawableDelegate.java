/*
 * Wraps another Drawable and forwards sizing, state, tint, alpha, filter, level and bounds calls
 * to it. The wrapper registers itself as that drawable's callback, so the inner drawable's
 * invalidate and schedule requests resurface as the wrapper's own. Subclasses may override draw,
 * the intrinsic sizes, hotspot handling and setVisible, while every other override is final.
 */
package drawable.wrapper;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import graphics.DrawableHelper;

/**
 * Drawable that forwards drawing and state calls to a wrapped drawable.
 */
public abstract class DrawableDelegate extends Drawable implements Drawable.Callback {

	/**
	 * Every forwarding method dereferences this field without a null check, so it must be non-null
	 * before the wrapper is used. Assigning it directly does not move the callback registration
	 * that the constructor makes.
	 */
	public Drawable delegate;

	/**
	 * A null drawable is accepted here, but then every forwarding call fails.
	 */
	public DrawableDelegate(Drawable drawable) {
		Drawable drawable2 = this.delegate;
		if (drawable2 != null) {
			drawable2.setCallback(null);
		}
		this.delegate = drawable;
		if (drawable != null) {
			// Registering this wrapper as the callback routes the delegate's invalidateSelf and
			// scheduleSelf into invalidateDrawable, scheduleDrawable and unscheduleDrawable below.
			drawable.setCallback(this);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		this.delegate.draw(canvas);
	}

	@Override
	public final int getChangingConfigurations() {
		return this.delegate.getChangingConfigurations();
	}

	@Override
	public final Drawable getCurrent() {
		return this.delegate.getCurrent();
	}

	@Override
	public int getIntrinsicHeight() {
		return this.delegate.getIntrinsicHeight();
	}

	@Override
	public int getIntrinsicWidth() {
		return this.delegate.getIntrinsicWidth();
	}

	@Override
	public final int getMinimumHeight() {
		return this.delegate.getMinimumHeight();
	}

	@Override
	public final int getMinimumWidth() {
		return this.delegate.getMinimumWidth();
	}

	@Override
	public final int getOpacity() {
		return this.delegate.getOpacity();
	}

	@Override
	public final boolean getPadding(Rect rect) {
		return this.delegate.getPadding(rect);
	}

	/**
	 * Reports the delegate's state set, not the one stored on this wrapper.
	 */
	@Override
	public final int[] getState() {
		return this.delegate.getState();
	}

	@Override
	public final Region getTransparentRegion() {
		return this.delegate.getTransparentRegion();
	}

	/**
	 * The drawable argument is ignored. invalidateSelf hands the request to whichever callback is
	 * set on this wrapper.
	 */
	@Override
	public final void invalidateDrawable(Drawable drawable) {
		invalidateSelf();
	}

	@Override
	public final boolean isAutoMirrored() {
		return this.delegate.isAutoMirrored();
	}

	@Override
	public final boolean isStateful() {
		return this.delegate.isStateful();
	}

	@Override
	public final void jumpToCurrentState() {
		this.delegate.jumpToCurrentState();
	}

	/**
	 * Drawable.setBounds stores the new rectangle on this wrapper before calling this method, so
	 * the delegate ends up with the same bounds.
	 */
	@Override
	public final void onBoundsChange(Rect rect) {
		this.delegate.setBounds(rect);
	}

	/**
	 * The delegate's answer becomes the wrapper's answer, and Drawable.setLevel invalidates only
	 * when that answer is true.
	 */
	@Override
	public final boolean onLevelChange(int i) {
		return this.delegate.setLevel(i);
	}

	/**
	 * Re-schedules the runnable as the wrapper's own, so the host sees the wrapper rather than the
	 * inner drawable.
	 */
	@Override
	public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
		scheduleSelf(runnable, j);
	}

	@Override
	public final void setAlpha(int i) {
		this.delegate.setAlpha(i);
	}

	@Override
	public final void setAutoMirrored(boolean z) {
		this.delegate.setAutoMirrored(z);
	}

	@Override
	public final void setChangingConfigurations(int i) {
		this.delegate.setChangingConfigurations(i);
	}

	@Override
	public final void setColorFilter(ColorFilter colorFilter) {
		this.delegate.setColorFilter(colorFilter);
	}

	@Override
	public final void setDither(boolean z) {
		this.delegate.setDither(z);
	}

	@Override
	public final void setFilterBitmap(boolean z) {
		this.delegate.setFilterBitmap(z);
	}

	/**
	 * Hotspot and tint calls go through DrawableHelper rather than calling the delegate directly.
	 */
	@Override
	public void setHotspot(float f, float f2) {
		DrawableHelper.setHotspot(this.delegate, f, f2);
	}

	@Override
	public void setHotspotBounds(int i, int i2, int i3, int i4) {
		DrawableHelper.setHotspotBounds(this.delegate, i, i2, i3, i4);
	}

	@Override
	public final void setTint(int i) {
		DrawableHelper.setTint(this.delegate, i);
	}

	@Override
	public final void setTintList(ColorStateList colorStateList) {
		DrawableHelper.setTintList(this.delegate, colorStateList);
	}

	@Override
	public final void setTintMode(PorterDuff.Mode mode) {
		DrawableHelper.setTintMode(this.delegate, mode);
	}

	/**
	 * The wrapper's own visibility is always updated first. The delegate is then always told as
	 * well, whether or not the wrapper's visibility changed.
	 */
	@Override
	public boolean setVisible(boolean z, boolean z2) {
		return super.setVisible(z, z2) | this.delegate.setVisible(z, z2);
	}

	@Override
	public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
		unscheduleSelf(runnable);
	}
}
