// Stands for the app's vendored copy of DiscreteSeekBar (org.adw.library:discrete-seekbar), which no registry serves.
package cydetec.waeditor.wamaker.controls.SeekBar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.SeekBar;

import callbacks.IntBoolCallback;

/**
 * A seek bar over a range min..max (min may be negative) that reports value changes through an
 * IntBoolCallback. The value bubble of the original is not drawn.
 */
public class DiscreteSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private int min = 0;
    private int max = 100;
    private int value = 0;
    private IntBoolCallback listener;
    private boolean notifyButtonAsStopTrack;

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setMax(100);
        setOnSeekBarChangeListener(this);
    }

    public void setMin(int min) {
        this.min = min;
        if (this.max < min) {
            this.max = min;
        }
        updateBar();
    }

    public void setMax(int max) {
        this.max = max;
        if (this.min > max) {
            this.min = max;
        }
        updateBar();
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    /** Sets the value without telling the listener that the user changed it. */
    public void setProgress(int progress) {
        setValue(progress, false);
    }

    public int getProgress() {
        return value;
    }

    /** Sets the value as a user change (the step buttons use this). */
    public void setProgressAsIfTheUserHadDoneSo(int progress) {
        setValue(progress, true);
    }

    public void setOnProgressChangeListener(IntBoolCallback listener) {
        this.listener = listener;
    }

    /** When set, a step-button change is also reported as the end of a drag. */
    public void setNotifyButtonAsStopTrack(boolean notify) {
        this.notifyButtonAsStopTrack = notify;
    }

    /** The value bubble is not drawn by this seek bar; kept for the callers that turn it off. */
    public void setBubbleEnabled(boolean enabled) {
    }

    /**
     * The indicator color tints the progress track in this stub, since no value bubble is drawn;
     * in the DiscreteSeekBar library the second argument colors the value popup instead.
     */
    public void setThumbColor(int thumbColor, int indicatorColor) {
        setThumbTintList(ColorStateList.valueOf(thumbColor));
        setProgressTintList(ColorStateList.valueOf(indicatorColor));
    }

    private void setValue(int progress, boolean fromUser) {
        int clamped = Math.max(min, Math.min(max, progress));
        boolean changed = clamped != value;
        value = clamped;
        updateBar();
        if (listener != null && (changed || fromUser && notifyButtonAsStopTrack)) {
            listener.onValueChanged(value, fromUser);
        }
    }

    private void updateBar() {
        if (super.getMax() != max - min) {
            super.setMax(Math.max(0, max - min));
        }
        value = Math.max(min, Math.min(max, value));
        if (super.getProgress() != value - min) {
            super.setProgress(value - min);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            setValue(progress + min, true);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
