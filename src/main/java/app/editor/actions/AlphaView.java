/*
 * Builds a colour dialog around a ColorView. The constructor sets the sliders to the starting
 * colour, and show creates and opens the dialog. A single MiscDialogClickListener answers both
 * buttons; it is given this object so it can reach the callback and the view.
 */
package app.editor.actions;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.wallpaper.callbacks.ContinueCallback;
import editor.dialogs.MiscDialogClickListener;

/**
 * The custom colour dialog of a ColorPicker: alpha, red, green and blue sliders over a preview.
 * OK hands the colour to the picker that opened it (MiscDialogClickListener type 1, through the
 * callback's target).
 */
public final class AlphaView {
    public final Context context;
    public final ContinueCallback callback;
    public final ColorView view;
    /**
     * Null until show runs; each call to show replaces it with a new dialog.
     */
    public AlertDialog dialog;

    public AlphaView(Context context, int color, ContinueCallback callback) {
        this.context = context;
        this.callback = callback;
        // The view is built here rather than in show, so the starting colour is already on the
        // sliders and getColor works before the dialog opens.
        this.view = new ColorView(context, color);
    }

    public void show() {
        MiscDialogClickListener listener = new MiscDialogClickListener(this, 1);
        this.dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .create();
        this.dialog.show();
    }

    /** A colour preview with one slider per channel. */
    public static final class ColorView extends LinearLayout {
        private final View preview;
        /**
         * Slots 0 to 3 hold alpha, red, green and blue, the order in which getColor reads them.
         */
        private final SeekBar[] channels = new SeekBar[4];

        public ColorView(Context context, int color) {
            super(context);
            setOrientation(VERTICAL);
            int pad = dp(16);
            setPadding(pad, pad, pad, pad);
            preview = new View(context);
            // The preview spans the full width at 48 dp tall, above the four slider rows.
            addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));
            String[] names = {"A", "R", "G", "B"};
            int[] values = {Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)};
            for (int i = 0; i < 4; i++) {
                LinearLayout row = new LinearLayout(context);
                TextView label = new TextView(context);
                label.setText(names[i]);
                label.setMinWidth(dp(24));
                SeekBar bar = new SeekBar(context);
                bar.setMax(255);
                // setProgress runs before the listener is attached, so building the rows fires no
                // change callback while later slots of channels are still null.
                bar.setProgress(values[i]);
                bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Any slider change repaints the preview from all four sliders, not only
                        // the one that moved.
                        preview.setBackgroundColor(getColor());
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
                channels[i] = bar;
                row.addView(label);
                // Width 0 with weight 1 lets the bar take the room left after the label, which
                // keeps at least 24 dp.
                row.addView(bar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
                addView(row);
            }
            // The starting colour is painted once here, because setting the bars' progress above
            // sent no callback.
            preview.setBackgroundColor(color);
        }

        /** Sets the alpha slider (0 to 255); the preview follows. */
        public void setAlphaVal(int alpha) {
            channels[0].setProgress(alpha);
        }

        public int getColor() {
            // Each bar runs from 0 to 255, so sliders at 128, 255, 0 and 0 give a half-transparent
            // red, 0x80FF0000.
            return Color.argb(channels[0].getProgress(), channels[1].getProgress(), channels[2].getProgress(), channels[3].getProgress());
        }

        private int dp(int value) {
            // The cast drops the fraction: 16 dp at density 1.5 is 24 px, and 1 dp at density 0.75
            // becomes 0.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
        }
    }
}
