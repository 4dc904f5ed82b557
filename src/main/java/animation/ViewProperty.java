/*
 * Adapts one android.util.Property class to many animatable targets, with the mode given at
 * construction picking both the object type that get and set cast to and the value type (Float,
 * PointF or Rect). get and set switch on mode and pass most cases to helper methods that switch on
 * mode again, so each helper serves only the modes routed to it and treats any other mode as its
 * last case. The corner modes share counters in a CornerState so that two animations commit the
 * view's bounds together. The arc modes write into an ArcState that a SpinnerDrawable reads.
 */
package animation;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import java.util.WeakHashMap;

import argb.ColorBlender;
import colorutil.ArgbUtils;
import compat.ViewCompatCache;
import progress.ArcState;
import progress.ProgressDrawable;
import progress.SpinnerDrawable;
import transition.CornerState;
import transition.ViewBoundsHelper;

public final class ViewProperty extends Property {
    /**
     * Fixed at construction, this picks the branch in every method. Values above 13 fall to the
     * ProgressDrawable case.
     */
    public final int mode;

    /**
     * Property takes the value class first, so type should match what this mode reads and writes:
     * Float, PointF or Rect.
     */
    public ViewProperty(String name, int mode, Class type) {
        super(type, name);
        this.mode = mode;
    }

    @Override
    public final Object get(Object object) {
        switch (this.mode)
        {
            case 0:
                // The read comes straight from the SwitchCompat field, while set goes through
                // setThumbPosition.
                return ((SwitchCompat) object).z;
            case 1:
            {
                CornerState cornerState = (CornerState) object;
                return null;
            }
            case 2:
            {
                CornerState cornerState = (CornerState) object;
                return null;
            }
            case 3:
            {
                View view = (View) object;
                return null;
            }
            case 4:
            {
                View view = (View) object;
                return null;
            }
            case 5:
            {
                View view = (View) object;
                return null;
            }
            case 6:
                return readFloat((View) object);
            case 7:
            {
                View view = (View) object;
                WeakHashMap weakHashMap = ViewCompatCache.cache;
                return view.getClipBounds();
            }
            case 8:
                return readFloat((View) object);
            case 9:
                return readFloat((View) object);
            case 10:
                return readFloat((View) object);
            case 11:
                return readFloat((View) object);
            case 12:
            {
                ArcState arcState = (ArcState) object;
                // The inner switch returns animationFraction for mode 12 and completeEndFraction
                // for mode 13. These are the two fields that applyArcAngle writes.
                switch (this.mode) {
                    case 12:
                        return arcState.animationFraction;
                    default:
                        return arcState.completeEndFraction;
                }
            }
            case 13:
            {
                ArcState arcState = (ArcState) object;
                switch (this.mode) {
                    case 12:
                        return arcState.animationFraction;
                    default:
                        return arcState.completeEndFraction;
                }
            }
            default:
                return ((ProgressDrawable) object).getFraction();
        }
    }

    @Override
    public final void set(Object object, Object value) {
        switch (this.mode) {
            case 0:
                ((SwitchCompat) object).setThumbPosition((Float) value);
                return;
            case 1:
                // Modes 1 and 2 share one helper, which tells the top-left corner from the
                // bottom-right corner by mode.
                applyCornerPoint((CornerState) object, (PointF) value);
                return;
            case 2:
                applyCornerPoint((CornerState) object, (PointF) value);
                return;
            case 3:
                applyPointPosition((View) object, (PointF) value);
                return;
            case 4:
                applyPointPosition((View) object, (PointF) value);
                return;
            case 5:
                applyPointPosition((View) object, (PointF) value);
                return;
            case 6:
                applyFloat((View) object, (Float) value);
                return;
            case 7:
                View view = (View) object;
                Rect rect = (Rect) value;
                WeakHashMap weakHashMap = ViewCompatCache.cache;
                view.setClipBounds(rect);
                return;
            case 8:
                applyFloat((View) object, (Float) value);
                return;
            case 9:
                applyFloat((View) object, (Float) value);
                return;
            case 10:
                applyFloat((View) object, (Float) value);
                return;
            case 11:
                applyFloat((View) object, (Float) value);
                return;
            case 12:
                applyArcAngle((ArcState) object, (Float) value);
                return;
            case 13:
                applyArcAngle((ArcState) object, (Float) value);
                return;
            default:
                ProgressDrawable progressDrawable = (ProgressDrawable) object;
                float floatValue = (Float) value;
                // The drawable is invalidated only when the fraction actually changes, so an
                // unchanged value causes no redraw.
                if (progressDrawable.fraction != floatValue) {
                    progressDrawable.fraction = floatValue;
                    progressDrawable.invalidateSelf();
                    return;
                }
                return;
        }
    }

    public final Float readFloat(View view) {
        switch (this.mode) {
            case 6:
                return ViewBoundsHelper.impl.getFloatValue(view);
            case 8:
                // The raw LayoutParams value is returned, so the negative Android constants such
                // as MATCH_PARENT come through as negative floats.
                return Float.valueOf((float) view.getLayoutParams().width);
            case 9:
                return Float.valueOf((float) view.getLayoutParams().height);
            case 10:
                WeakHashMap weakHashMap = ViewCompatCache.cache;
                return Float.valueOf((float) view.getPaddingStart());
            default:
                WeakHashMap weakHashMap2 = ViewCompatCache.cache;
                return Float.valueOf((float) view.getPaddingEnd());
        }
    }

    public final void applyPointPosition(View view, PointF pointF) {
        switch (this.mode) {
            case 3:
                // Mode 3 moves only the right and bottom edges, and mode 4 moves only the left and
                // top edges.
                ViewBoundsHelper.setBounds(view, view.getLeft(), view.getTop(), Math.round(pointF.x), Math.round(pointF.y));
                return;
            case 4:
                ViewBoundsHelper.setBounds(view, Math.round(pointF.x), Math.round(pointF.y), view.getRight(), view.getBottom());
                return;
            default:
                // Mode 5 translates the whole view and keeps its size. For a 100x50 view with
                // point (10.4, 20.6), the bounds become (10, 21, 110, 71).
                int round = Math.round(pointF.x);
                int round2 = Math.round(pointF.y);
                ViewBoundsHelper.setBounds(view, round, round2, view.getWidth() + round, view.getHeight() + round2);
                return;
        }
    }

    public final void applyFloat(View view, Float value) {
        switch (this.mode) {
            case 6:
                float floatValue = value.floatValue();
                ViewBoundsHelper.impl.setFloatValue(view, floatValue);
                return;
            case 8:
                // intValue truncates, so 12.7 becomes 12. requestLayout is needed because editing
                // the LayoutParams field alone does not re-measure the view.
                view.getLayoutParams().width = value.intValue();
                view.requestLayout();
                return;
            case 9:
                view.getLayoutParams().height = value.intValue();
                view.requestLayout();
                return;
            case 10:
                // Only the start padding changes, and top, end and bottom are read back from the
                // view unchanged.
                view.setPaddingRelative(value.intValue(), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
                return;
            default:
                WeakHashMap weakHashMap = ViewCompatCache.cache;
                view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), value.intValue(), view.getPaddingBottom());
                return;
        }
    }

    // Bounds are applied only once both corners have been set the same number of times.
    public final void applyCornerPoint(CornerState cornerState, PointF pointF) {
        switch (this.mode) {
            case 1:
                cornerState.left = Math.round(pointF.x);
                cornerState.top = Math.round(pointF.y);
                // If top-left has been set once and bottom-right not yet, the counts are 1 and 0,
                // so nothing is applied. The next bottom-right update makes both counts 1, commits
                // the bounds and resets both counters to 0.
                cornerState.topLeftCalls++;
                if (cornerState.bottomRightCalls == cornerState.topLeftCalls) {
                    ViewBoundsHelper.setBounds(cornerState.view, cornerState.left, cornerState.top, cornerState.right, cornerState.bottom);
                    cornerState.topLeftCalls = 0;
                    cornerState.bottomRightCalls = 0;
                    return;
                }
                return;
            default:
                cornerState.right = Math.round(pointF.x);
                cornerState.bottom = Math.round(pointF.y);
                cornerState.bottomRightCalls++;
                if (cornerState.topLeftCalls == cornerState.bottomRightCalls) {
                    ViewBoundsHelper.setBounds(cornerState.view, cornerState.left, cornerState.top, cornerState.right, cornerState.bottom);
                    cornerState.topLeftCalls = 0;
                    cornerState.bottomRightCalls = 0;
                    return;
                }
                return;
        }
    }

    public final void applyArcAngle(ArcState arcState, Float value) {
        float fraction;
        switch (this.mode) {
            case 12:
                fraction = value.floatValue();
                arcState.animationFraction = fraction;
                // With a fraction of 0.5, playtime is 2700 and rotation is 760, so the positions
                // start as 740 and 760 before the per-segment offsets are added.
                int playtime = (int) (5400.0f * fraction);
                float[] positions = (float[]) arcState.segmentPositions;
                float rotation = fraction * 1520.0f;
                positions[0] = -20.0f + rotation;
                positions[1] = rotation;
                // Each of the four segments adds up to 250 to the end and the start, interpolated
                // over 667 time units after that segment's delay in the endDelays and startDelays
                // tables.
                for (int i = 0; i < 4; i++) {
                    float endTime = (float) (playtime - ArcState.endDelays[i]);
                    float duration = 667.0f;
                    float[] endPositions = (float[]) arcState.segmentPositions;
                    endPositions[1] = endPositions[1] + (arcState.interpolator.getInterpolation(endTime / duration) * 250.0f);
                    float[] startPositions = (float[]) arcState.segmentPositions;
                    startPositions[0] = startPositions[0] + (arcState.interpolator.getInterpolation((float) (playtime - ArcState.startDelays[i]) / duration) * 250.0f);
                }
                float[] result = (float[]) arcState.segmentPositions;
                float start = result[0];
                float end = result[1];
                // The start is pulled toward the end by completeEndFraction, and both values are
                // then divided by 360. With a start of 740, an end of 760 and a
                // completeEndFraction of 0.5, the start becomes 750, stored as about 2.083.
                result[0] = ((end - start) * arcState.completeEndFraction) + start;
                result[0] = result[0] / 360.0f;
                result[1] = end / 360.0f;
                // Only the first segment whose 333-unit colour window contains playtime sets the
                // colour. Indices wrap with the modulo, so with 3 colours and a colorIndex of 2,
                // segment 0 blends from colour 2 to colour 0.
                for (int j = 0; j < 4; j++) {
                    float colorFraction = ((float) (playtime - ArcState.colorDelays[j])) / ((float) 333);
                    if (colorFraction >= 0.0f && colorFraction <= 1.0f) {
                        int[] segmentColors = arcState.segmentColors;
                        int colorIndex = j + arcState.colorIndex;
                        int[] colors = arcState.spec.colors;
                        int startIndex = colorIndex % colors.length;
                        int endIndex = (startIndex + 1) % colors.length;
                        // Both colours are first combined with the drawable's current alpha, so
                        // the blended colour respects the spinner's opacity.
                        int startColor = ArgbUtils.compositeAlpha(colors[startIndex], ((SpinnerDrawable) arcState.drawable).alpha);
                        int endColor = ArgbUtils.compositeAlpha(arcState.spec.colors[endIndex], ((SpinnerDrawable) arcState.drawable).alpha);
                        float interpolation = arcState.interpolator.getInterpolation(colorFraction);
                        segmentColors[0] = ColorBlender.blend(interpolation, startColor, endColor);
                        break;
                    }
                }
                ((SpinnerDrawable) arcState.drawable).invalidateSelf();
                return;
            default:
                // Mode 13 only stores the value. It takes effect at the next mode-12 update, where
                // it feeds the start calculation above.
                arcState.completeEndFraction = value.floatValue();
                return;
        }
    }
}
