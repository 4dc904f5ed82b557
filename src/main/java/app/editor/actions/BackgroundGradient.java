/*
 * Describes a multi-colour fill as plain data and turns it into an Android Shader at draw time.
 * The constructors and setColors keep startColor and endColor equal to the ends of colors.
 * serialize writes the form that the String constructor parses. createShader(RectF) maps the
 * percent coords onto real bounds before picking the shader kind from type. copy clones every
 * array, so a copy shares none with its original.
 */
package app.editor.actions;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;

/**
 * A fill of two or more colours. type 1 is linear, 2 radial (from the start point out to the end
 * point) and 3 sweep (around the start point). coords hold the start and end points as percents
 * of the filled bounds (x0, y0, x1, y1); positions hold each colour's place from 0 to 1. The
 * whole fill is kept in one string (serialize) that the String constructor reads back, for
 * example "1;0,0,100,100;-3355444@0.0,-12303292@1.0".
 */
public final class BackgroundGradient {
    public int type;
    public int[] colors;
    public float[] positions;
    public int[] coords;
    /** The first and last colours; kept in step with colors. */
    public int startColor;
    public int endColor;

    /** The default fill: light grey to dark grey, top left to bottom right. */
    public BackgroundGradient() {
        this(1, -3355444, -12303292);
    }

    /** A two-colour fill, the form older projects stored as three ints. */
    public BackgroundGradient(int type, int startColor, int endColor) {
        this.type = type;
        // Coords default to the full diagonal, 0,0 to 100,100, whatever the type.
        this.coords = new int[]{0, 0, 100, 100};
        // Positions 0 and 1 place the two colours at the two ends of the fill.
        setColors(new int[]{startColor, endColor}, new float[]{0.0f, 1.0f});
    }

    /** Reads a serialized fill; a null or unreadable string gives the default fill. */
    public BackgroundGradient(String serialized) {
        // The default fill is set first, so every early return or failure below still leaves a
        // usable gradient.
        this();
        if (serialized == null || serialized.isEmpty()) {
            return;
        }
        try {
            // The parts are type, coords and stops, split on ';'. Coords split on ',' and only the
            // first four numbers are read.
            String[] parts = serialized.split(";");
            int newType = Integer.parseInt(parts[0].trim());
            String[] c = parts[1].split(",");
            int[] newCoords = new int[]{Integer.parseInt(c[0].trim()), Integer.parseInt(c[1].trim()),
                    Integer.parseInt(c[2].trim()), Integer.parseInt(c[3].trim())};
            String[] stops = parts[2].split(",");
            int[] newColors = new int[stops.length];
            float[] newPositions = new float[stops.length];
            for (int i = 0; i < stops.length; i++) {
                String[] stop = stops[i].split("@");
                newColors[i] = Integer.parseInt(stop[0].trim());
                // A stop without "@pos" gets an even share, so three bare stops get 0, 0.5 and 1.
                newPositions[i] = stop.length > 1 ? Float.parseFloat(stop[1].trim()) : (stops.length == 1 ? 0.0f : i / (float) (stops.length - 1));
            }
            // Android's gradient shaders need at least two colours, so a single stop becomes the
            // same colour at 0 and at 1, a solid fill.
            if (newColors.length == 1) {
                newColors = new int[]{newColors[0], newColors[0]};
                newPositions = new float[]{0.0f, 1.0f};
            }
            // Everything is parsed into locals first. A bad number or a missing part throws before
            // any field changes, and the catch keeps the default fill.
            this.type = newType;
            this.coords = newCoords;
            setColors(newColors, newPositions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setColors(int[] newColors, float[] newPositions) {
        // The arrays are stored as given, not copied, so later changes by the caller show through.
        // newColors needs at least one entry, and the shaders expect one position per colour.
        this.colors = newColors;
        this.positions = newPositions;
        this.startColor = newColors[0];
        this.endColor = newColors[newColors.length - 1];
    }

    public final BackgroundGradient copy() {
        // The three-int constructor is used only to set type; its coords and colours are replaced
        // by clones just below.
        BackgroundGradient gradient = new BackgroundGradient(this.type, this.startColor, this.endColor);
        gradient.coords = this.coords.clone();
        gradient.setColors(this.colors.clone(), this.positions.clone());
        return gradient;
    }

    /** The fill itself; callers that keep it must copy it. */
    public final BackgroundGradient getGradient() {
        return this;
    }

    /** A separate copy, for storing as the background's fill. */
    public final BackgroundGradient toAdjustments() {
        return copy();
    }

    public final String serialize() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.type).append(';')
                .append(this.coords[0]).append(',').append(this.coords[1]).append(',')
                .append(this.coords[2]).append(',').append(this.coords[3]).append(';');
        for (int i = 0; i < this.colors.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            // Floats print with a decimal point, so position 1 is written as "1.0" and parses back
            // to the same value.
            sb.append(this.colors[i]).append('@').append(this.positions[i]);
        }
        return sb.toString();
    }

    /** The same string as serialize. */
    public final String encode() {
        return serialize();
    }

    /** A shader between two points given in pixels. */
    public final Shader createShader(float x0, float y0, float x1, float y1) {
        if (this.type == 2) {
            // RadialGradient rejects a radius of zero, so equal start and end points still give a
            // radius of 1 px. A start of 100,50 and an end of 200,50 give radius 100.
            float radius = Math.max(1.0f, (float) Math.hypot(x1 - x0, y1 - y0));
            return new RadialGradient(x0, y0, radius, this.colors, this.positions, Shader.TileMode.CLAMP);
        }
        if (this.type == 3) {
            // A sweep turns around the start point only; the end point is ignored.
            return new SweepGradient(x0, y0, this.colors, this.positions);
        }
        // Type 1 and any unknown type fall back to linear. CLAMP extends the end colours past the
        // two points.
        return new LinearGradient(x0, y0, x1, y1, this.colors, this.positions, Shader.TileMode.CLAMP);
    }

    /** A shader over the given bounds, with coords as percents of them. */
    public final Shader createShader(RectF bounds) {
        // Coords are percents of the box: bounds 0,0,200,100 with coords 50,50,100,50 give the
        // points 100,50 and 200,50.
        return createShader(bounds.left + bounds.width() * this.coords[0] / 100.0f,
                bounds.top + bounds.height() * this.coords[1] / 100.0f,
                bounds.left + bounds.width() * this.coords[2] / 100.0f,
                bounds.top + bounds.height() * this.coords[3] / 100.0f);
    }

    public final Shader createShader(Rect bounds) {
        return createShader(new RectF(bounds));
    }

    /** A shader over the bounds of drawn text (the text's own box, not the view's). */
    public final Shader createBoundsShader(Rect bounds) {
        return createShader(new RectF(bounds));
    }
}
