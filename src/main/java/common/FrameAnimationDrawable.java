/*
 * An AnimationDrawable subclass that only records where its frames come from and starts in looping
 * mode; it adds no frames itself.
 */
package common;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

/**
 * Looping frame animation of an animated background ("bg_anim_img"): the frames are added by the
 * caller from the project's folder; sourceType is where the project comes from ("mobile" or
 * another source).
 */
public final class FrameAnimationDrawable extends AnimationDrawable {
    public final Context context;
    public final String folder;
    public final String sourceType;

    public FrameAnimationDrawable(Context context, String folder, String sourceType) {
        this.context = context;
        this.folder = folder;
        this.sourceType = sourceType;
        // setOneShot(false) makes the animation restart at the first frame after the last one
        // instead of stopping.
        setOneShot(false);
    }
}
