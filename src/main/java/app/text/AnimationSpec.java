/*
 * Immutable description of a named animation: its duration, start time and interpolator, each set
 * once in the constructor.
 */
package app.text;

import android.view.animation.Interpolator;

public final class AnimationSpec {

    public final String name;
    public final long duration;
    public final long startTime;
    public final Interpolator interpolator;

    /**
     * Duration comes before startTime in the argument list.
     */
    public AnimationSpec(
            String name,
            long duration,
            long startTime,
            Interpolator interpolator
    ) {
        this.name = name;
        this.startTime = startTime;
        this.duration = duration;
        this.interpolator = interpolator;
    }
}
