package app.editor.actions;

import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import receivers.IndexedTask;

import drawables.AnimatedDrawable;
import drawables.AnimationListener;
import drawables.IndicatorDrawable;
import indicator.IndicatorContainer;
import popup.IndicatorHelper;

import cydetec.waeditor.wamaker.MainActivity;
import cydetec.waeditor.wamaker.PinnedSectionListView;
import cydetec.waeditor.wamaker.controls.SeekBar.DiscreteSeekBar;
import cydetec.waeditor.wamaker.controls.widgets.textSelector;
import cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity;

/**
 * Runs one of several unrelated UI actions, picked by taskId. Ids without a case fall through to
 * the default.
 */
public final class UiTask implements Runnable {
    public final int taskId; public final Object target;
    public UiTask(Object target, int taskId) { this.taskId = taskId; this.target = target; }
    @Override
    public void run() {
        switch (taskId) {
            case 0 -> ((SaveCallback) ((IndexedTask) target).owner).activity.objectLayer.refresh();
            case 1 -> ((SaveCallback) ((IndexedTask) target).owner).activity.objectLayer.refresh();
            // Marks the project as saved and records that the editor was not exited by the user.
            // apply writes the preference asynchronously.
            case 2 -> { MainActivity act = ((ActivityHolder) target).activity;
                act.pendingState = null; act.hasSavedProject = true;
                SharedPreferences.Editor editor = act.appPrefs.preferences.edit();
                editor.putBoolean("exitedByUser", false);
                editor.apply(); }
            case 3 -> ((PinnedSectionListView) target).refreshPinnedSection();
            // Shows the floating indicator above the thumb. The thumb expands 100 ms later through
            // expandTask.
            case 4 -> { DiscreteSeekBar v = ((DiscreteSeekBar) target); if (v.indicatorEnabled && !v.isInEditMode()) {
                IndicatorDrawable thumb = v.thumbDrawable;
                thumb.scheduleSelf(thumb.expandTask, SystemClock.uptimeMillis() + 100L);
                thumb.expandPending = true;
                Rect bounds = thumb.getBounds();
                // An indicator that is already showing only replays its open animation instead of
                // adding a second window.
                IndicatorHelper d = v.indicator; if (d.showing) { ((IndicatorContainer) d.popupView).indicatorView.animateOpen(); return; }
                // A view not attached to a window has no token, and the panel cannot be added
                // without one.
                IBinder token = v.getWindowToken(); if (token == null) return;
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.gravity = Gravity.TOP|Gravity.START; lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT; lp.format = PixelFormat.TRANSLUCENT;
                lp.flags = (lp.flags & ~0x68218) | 0x8218;
                lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL; lp.token = token;
                lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
                lp.setTitle("DiscreteSeekBar Indicator:"+Integer.toHexString(d.hashCode()));
                lp.gravity = Gravity.TOP|Gravity.START;
                int bottom = bounds.bottom;
                IndicatorContainer popup = (IndicatorContainer) d.popupView;
                final Point s = (Point) d.windowSize; popup.measure(View.MeasureSpec.makeMeasureSpec(s.x,View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(s.y,View.MeasureSpec.AT_MOST));
                int measuredHeight = popup.getMeasuredHeight();
                int paddingBottom = popup.indicatorView.getPaddingBottom();
                int[] location = (int[]) d.location; v.getLocationInWindow(location);
                // The popup's bottom lines up with the thumb's bottom plus the padding. For
                // example, view y 500, height 200, bottom 40 and padding 10 give y 350, so the
                // popup spans 350 to 550.
                lp.x=0; lp.y=location[1]-measuredHeight+bottom+paddingBottom;
                lp.width=s.x; lp.height=measuredHeight; d.showing=true;
                ((IndicatorContainer) d.popupView).setFloatOffset(bounds.centerX()+((int[]) d.location)[0]);
                ((WindowManager) d.windowManager).addView(popup,lp); popup.indicatorView.animateOpen(); } }
            case 5 -> { SystemClock.uptimeMillis();
                com.google.android.gms.measurement.internal.a_2.u(target);
                throw null; }
            // Advances the animation one frame about every 16 ms. At 40 ms into a 200 ms duration
            // the interpolator gets 0.2.
            case 6 -> { long now = SystemClock.uptimeMillis();
                AnimatedDrawable t = (AnimatedDrawable) target;
                long latency = now - t.startTime;
                int total = t.duration;
                UiTask updater = t.updater;
                // A zero duration goes straight to the end branch, so the division is never
                // reached with total 0.
                if (latency < total){
                    float f = t.interpolator.getInterpolation((float)latency/total);
                    t.scheduleSelf(updater, now + 16L);
                    t.applyProgress(f);
                } else {
                    // Progress is forced to exactly 1.0 at the end. The listener is told opened or
                    // closed by direction.
                    t.unscheduleSelf(updater); t.running = false; t.applyProgress(1.0F);
                    AnimationListener i = t.listener; if (i!=null){if (t.opening){i.onOpened();}else{i.onClosed();}}
                } }
            case 7 -> { ((IndicatorDrawable) target).expanded = true; ((IndicatorDrawable) target).invalidateSelf();((IndicatorDrawable) target).expandPending = false;}
            case 8 -> { textSelector r = (textSelector)target;
                // Without a layout the points keep their old values, but the view is still
                // invalidated.
                if (r.getLayout() != null){
                    try {
                        ((textSelector)target).endPoint.set(((textSelector)target).getLayout().getPrimaryHorizontal(((textSelector)target).selectionEnd), ((textSelector)target).getLayout().getLineBottom((((textSelector)target).getLayout()).getLineForOffset(((textSelector)target).selectionEnd)));
                        ((textSelector)target).startPoint.set(((textSelector)target).getLayout().getPrimaryHorizontal(((textSelector)target).selectionStart), ((textSelector)target).getLayout().getLineBottom(((textSelector)target).getLayout().getLineForOffset(((textSelector)target).selectionStart)));
                    } catch (Exception ignored){}
                }r.postInvalidate(); }
            default -> ((SubscriptionActivity) target).onBackPressed();
        }
    }
}
