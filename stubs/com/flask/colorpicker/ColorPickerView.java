// Stand-in for the unserved QuadFlask colour picker library: a hue and brightness wheel in a dialog.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/** A wheel of dots: the angle picks the hue, the distance from the centre the saturation. */
public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context) {
        super(context);
        setMinimumHeight(600);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
    }

    public void setInitialColor(int color) {
        selectedColor = color;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    private int colorAt(float dx, float dy, float radius) {
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        float sat = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
        // Brightness is always 1 here, so no darker colour can be picked; the library offers a
        // lightness slider for that.
        return Color.HSVToColor(new float[]{hue, sat, 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy) * 0.9f;
        float dot = radius / density / 2f;
        for (int ring = 0; ring <= density; ring++) {
            float r = radius * ring / density;
            int count = Math.max(1, ring * 6);
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                float dx = (float) (r * Math.cos(angle)), dy = (float) (r * Math.sin(angle));
                paint.setColor(colorAt(dx, dy, radius));
                canvas.drawCircle(cx + dx, cy + dy, dot, paint);
            }
        }
        paint.setColor(selectedColor);
        // This strip of the selected colour along the bottom is drawn by this stub only; the
        // library's wheel view draws no such preview.
        canvas.drawRect(0, getHeight() - dot * 3, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy) * 0.9f;
        selectedColor = colorAt(event.getX() - cx, event.getY() - cy, radius);
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.onColorSelected(selectedColor);
        }
        invalidate();
        return true;
    }
}
