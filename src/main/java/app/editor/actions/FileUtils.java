/*
 * Stateless static helpers for the editor. They convert dp to pixels and make random names. They
 * do point, line, cubic-curve and percent-rect geometry, and build an even-odd clipping path. They
 * size, decode and crop bitmaps, change the case of text, and do small file work. A percent rect
 * runs from 0 to 100 on each axis, independent of pixel size. flipRect mirrors one, and
 * createTexture maps one onto a source bitmap to cut, flip and rotate that region.
 */
package app.editor.actions;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.util.TypedValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers of the editor: units, geometry, bitmap sizes and decoding, text case and files.
 * Percent rects (0 to 100 on each axis) describe crops of a source image.
 */
public final class FileUtils {
    /**
     * One shared generator. secureRandom is the same instance under a second name, not a second
     * generator.
     */
    public static final SecureRandom random = new SecureRandom();
    public static final SecureRandom secureRandom = random;
    /**
     * Read once when the class loads.
     */
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private FileUtils() {
    }

    // ---- units

    /** dp to pixels with the system display metrics. */
    public static float dpToPx(int dp) {
        // Uses the system display metrics, not a Context's. Example: 16 dp on a density of 2.0
        // gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    // ---- random names

    /** n characters from [0-9A-Za-z]. */
    public static String randomName(int n) {
        // 62 characters, so each position of the name is one of 62 values picked uniformly by
        // nextInt. n of 0 gives an empty string.
        String alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    // ---- geometry

    /** p rotated around center by degrees (positive is clockwise on screen), as a new point. */
    public static PointF rotatePoint(PointF p, PointF center, float degrees) {
        // Standard 2D rotation of the offset from center. Example: p (10,0), center (0,0), 90
        // degrees gives (0,10), and with y pointing down that is a clockwise turn.
        double r = Math.toRadians(degrees);
        float dx = p.x - center.x;
        float dy = p.y - center.y;
        float cos = (float) Math.cos(r);
        float sin = (float) Math.sin(r);
        return new PointF(center.x + dx * cos - dy * sin, center.y + dx * sin + dy * cos);
    }

    /**
     * The point (x, pivotY) rotated around (pivotX, pivotY) by degrees, written to out[0] and
     * out[1]. Used to keep an edge of a rotated view in place while its size changes.
     */
    public static void rotatePoint(float x, float pivotX, float pivotY, float degrees, float[] out) {
        // The point starts on the horizontal through the pivot, so only its distance x - pivotX
        // matters. out must hold at least two floats.
        PointF p = rotatePoint(new PointF(x, pivotY), new PointF(pivotX, pivotY), degrees);
        out[0] = p.x;
        out[1] = p.y;
    }

    /** The point at fraction t of the way from a to b, then moved offset pixels to its left. */
    public static PointF pointBetween(PointF a, PointF b, float t, float offset) {
        float x = a.x + (b.x - a.x) * t;
        float y = a.y + (b.y - a.y) * t;
        // The shift follows the unit normal (-dy, dx)/len. Example: a (0,0), b (10,0), t 0.5,
        // offset 2 gives (5,2). When a equals b, the shift is skipped.
        if (offset != 0.0f) {
            float len = (float) Math.hypot(b.x - a.x, b.y - a.y);
            if (len > 0.0f) {
                x += -(b.y - a.y) / len * offset;
                y += (b.x - a.x) / len * offset;
            }
        }
        return new PointF(x, y);
    }

    /**
     * The point at fraction t of the way from a to b, then moved a further distance pixels in the
     * direction from a to b. With t 1 it lies distance pixels beyond b.
     */
    public static PointF pointAlongLine(PointF a, PointF b, float t, float distance) {
        // Example: a (0,0), b (10,0), t 1, distance 3 gives (13,0). A negative distance moves back
        // toward a. With a equal to b only the interpolated point is returned.
        float x = a.x + (b.x - a.x) * t;
        float y = a.y + (b.y - a.y) * t;
        float len = (float) Math.hypot(b.x - a.x, b.y - a.y);
        if (len > 0.0f) {
            x += (b.x - a.x) / len * distance;
            y += (b.y - a.y) / len * distance;
        }
        return new PointF(x, y);
    }

    /**
     * Moves p, a corner made at b, so that it sits square to the line from a to b: its distance
     * from the line is kept and its foot on the line becomes b.
     */
    public static void adjustPoint(PointF p, PointF a, PointF b) {
        // A zero-length line has no direction, so p is left unchanged.
        float len = (float) Math.hypot(b.x - a.x, b.y - a.y);
        if (len == 0.0f) {
            return;
        }
        float nx = -(b.y - a.y) / len;
        float ny = (b.x - a.x) / len;
        // side is the signed distance of p from the line along the unit normal. Example: a (0,0),
        // b (10,0), p (13,4) gives normal (0,1) and side 4, so p becomes (10,4).
        float side = (p.x - b.x) * nx + (p.y - b.y) * ny;
        p.set(b.x + nx * side, b.y + ny * side);
    }

    /** The sign of the cross product: which side of the line a to b the point p is on. */
    public static float sideOfLine(PointF a, PointF b, PointF p) {
        // Returns 1 or -1 for the two sides and 0 when p lies exactly on the line.
        return Math.signum((b.x - a.x) * (p.y - a.y) - (b.y - a.y) * (p.x - a.x));
    }

    /**
     * The extreme points (where x or y turns) of the cubic from p0 to p3 with controls c1 and c2,
     * together with both end points; their bounding box is the curve's box.
     */
    public static List<PointF> curveExtremes(PointF p0, PointF c1, PointF c2, PointF p3) {
        ArrayList<PointF> points = new ArrayList<>();
        points.add(new PointF(p0.x, p0.y));
        points.add(new PointF(p3.x, p3.y));
        float[][] axes = {{p0.x, c1.x, c2.x, p3.x}, {p0.y, c1.y, c2.y, p3.y}};
        for (float[] v : axes) {
            // Derivative: 3(a t^2 + b t + c)
            float a = -v[0] + 3 * v[1] - 3 * v[2] + v[3];
            float b = 2 * (v[0] - 2 * v[1] + v[2]);
            float c = v[1] - v[0];
            ArrayList<Float> roots = new ArrayList<>();
            // A near-zero leading term means the derivative is linear, so there is at most one
            // root. If b is also near zero the axis is monotonic and adds no root.
            if (Math.abs(a) < 1e-6f) {
                if (Math.abs(b) > 1e-6f) {
                    roots.add(-c / b);
                }
            } else {
                float d = b * b - 4 * a * c;
                // A negative discriminant means the axis never turns. With a zero discriminant
                // both roots are equal and the same point is added twice, which leaves the box
                // unchanged.
                if (d >= 0) {
                    float sq = (float) Math.sqrt(d);
                    roots.add((-b + sq) / (2 * a));
                    roots.add((-b - sq) / (2 * a));
                }
            }
            for (float t : roots) {
                // Only turns strictly inside the curve count. The ends at t 0 and t 1 are already
                // in the list.
                if (t > 0 && t < 1) {
                    float mt = 1 - t;
                    float x = mt * mt * mt * p0.x + 3 * mt * mt * t * c1.x + 3 * mt * t * t * c2.x + t * t * t * p3.x;
                    float y = mt * mt * mt * p0.y + 3 * mt * mt * t * c1.y + 3 * mt * t * t * c2.y + t * t * t * p3.y;
                    points.add(new PointF(x, y));
                }
            }
        }
        return points;
    }

    /** Mirrors a percent rect in place across the middle of the 0..100 range. */
    public static void flipRect(RectF rect, boolean horizontal, boolean vertical) {
        if (horizontal) {
            // Both new edges come from the old ones, hence the temporaries. Example: left 10,
            // right 30 becomes left 70, right 90, so the width stays 20.
            float left = 100.0f - rect.right;
            float right = 100.0f - rect.left;
            rect.left = left;
            rect.right = right;
        }
        if (vertical) {
            float top = 100.0f - rect.bottom;
            float bottom = 100.0f - rect.top;
            rect.top = top;
            rect.bottom = bottom;
        }
    }

    /** A rect from the four strings left, top, right, bottom; null when they are missing. */
    public static RectF parseRect(ArrayList<String> values) {
        // Values after the fourth are ignored. A string that is not a number makes
        // Float.parseFloat throw NumberFormatException instead of returning null.
        if (values == null || values.size() < 4) {
            return null;
        }
        return new RectF(Float.parseFloat(values.get(0)), Float.parseFloat(values.get(1)),
                Float.parseFloat(values.get(2)), Float.parseFloat(values.get(3)));
    }

    /**
     * The area of the rect outside the given paths (even-odd), for clearing what lies outside a
     * mask.
     */
    public static Path buildPath(ArrayList<Path> paths, float left, float top, float right, float bottom) {
        Path outer = new Path();
        // With even-odd filling, a point inside the rect and inside one path is crossed twice and
        // stays unfilled. Only the area outside all paths is filled. Where two paths overlap
        // inside the rect the count is odd again, so that area is filled.
        outer.setFillType(Path.FillType.EVEN_ODD);
        outer.addRect(left, top, right, bottom, Path.Direction.CW);
        if (paths != null) {
            for (Path path : paths) {
                outer.addPath(path);
            }
        }
        return outer;
    }

    // ---- bitmaps

    /** The largest power-of-two sample size that keeps the image at least the requested size. */
    public static int calculateSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sample = 1;
        // A missing target size means no subsampling.
        if (reqWidth <= 0 || reqHeight <= 0) {
            return sample;
        }
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Doubles while even half the image divided by the sample still meets both targets.
            // Example: 4000x3000 with target 1000x750 tries 1, 2, then 4, and stops at 4, giving
            // 1000x750.
            while (halfHeight / sample >= reqHeight && halfWidth / sample >= reqWidth) {
                sample *= 2;
            }
        }
        return sample;
    }

    /** Width and height of an image file, without decoding it. */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so no pixel memory is allocated and decodeFile returns null.
        // The size comes from outWidth and outHeight, which stay at -1 when the file cannot be
        // decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("Not an image: " + path);
        }
        return new int[]{options.outWidth, options.outHeight};
    }

    /** Width and height of an image in the assets, without decoding it. */
    public static int[] getAssetImageSize(Context context, String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(path)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // Unlike getImageSize this reports failure as an IOException. The stream is already closed
        // by the try block.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not an image: " + path);
        }
        return new int[]{options.outWidth, options.outHeight};
    }

    public static Bitmap decodeFile(String path) {
        // Decodes at full size, so a large image costs full memory. BitmapFactory returns null
        // when the file cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap decodeAsset(int sampleSize, String path, Context context) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Sizes of 0 or below are raised to 1, which decodes at full size.
        options.inSampleSize = Math.max(1, sampleSize);
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /**
     * The part of a bitmap inside a percent rect, turned by rotation degrees and flipped. This is
     * how textures and cropped images are cut from their source.
     */
    public static Bitmap createTexture(Bitmap source, RectF percentRect, int rotation, boolean flipH, boolean flipV) {
        if (source == null) {
            return null;
        }
        // A null rect means the whole image.
        RectF rect = percentRect != null ? percentRect : new RectF(0, 0, 100, 100);
        // Percent edges become pixels by truncation and are clamped to the bitmap. Example: a
        // 200x100 source with rect (25,0,75,50) gives pixels 50 to 150 across and 0 to 50 down, so
        // the region is 100x50.
        int left = Math.max(0, (int) (rect.left / 100.0f * source.getWidth()));
        int top = Math.max(0, (int) (rect.top / 100.0f * source.getHeight()));
        int right = Math.min(source.getWidth(), (int) (rect.right / 100.0f * source.getWidth()));
        int bottom = Math.min(source.getHeight(), (int) (rect.bottom / 100.0f * source.getHeight()));
        // At least one pixel in each direction, because createBitmap does not accept a zero size.
        int width = Math.max(1, right - left);
        int height = Math.max(1, bottom - top);
        Matrix matrix = new Matrix();
        // Flips are applied first and rotation after them, both about the origin. createBitmap
        // then shifts the result so it starts at zero, and the final true filters it while it is
        // transformed.
        matrix.postScale(flipH ? -1.0f : 1.0f, flipV ? -1.0f : 1.0f);
        matrix.postRotate(rotation);
        // Start is clamped to the last pixel and size to what remains, so a rect at or past the
        // right or bottom edge still yields a one-pixel strip instead of an out-of-range error.
        return Bitmap.createBitmap(source, Math.min(left, source.getWidth() - 1), Math.min(top, source.getHeight() - 1),
                Math.min(width, source.getWidth() - Math.min(left, source.getWidth() - 1)),
                Math.min(height, source.getHeight() - Math.min(top, source.getHeight() - 1)), matrix, true);
    }

    // ---- text

    /**
     * Case styles of a text (the letter-case panel): 0 all capitals, 1 all small, 2 each word
     * starting with a capital.
     */
    public static String formatText(int caseType, String text) {
        if (text == null) {
            return null;
        }
        // Any caseType other than 0 or 1 takes the word-capital path.
        switch (caseType) {
            case 0:
                return text.toUpperCase(Locale.getDefault());
            case 1:
                return text.toLowerCase(Locale.getDefault());
            default: {
                StringBuilder sb = new StringBuilder(text.length());
                boolean start = true;
                for (char ch : text.toCharArray()) {
                    sb.append(start ? Character.toUpperCase(ch) : Character.toLowerCase(ch));
                    // Only whitespace starts a new word. Example: "hELLO wORLD" becomes "Hello
                    // World", but "x-ray" becomes "X-ray".
                    start = Character.isWhitespace(ch);
                }
                return sb.toString();
            }
        }
    }

    /** "capital" when the text is all capitals, "small" when all small, otherwise "first". */
    public static String getCaseType(String text) {
        // A text that differs from its lower case yet equals its upper case contains capitals and
        // no small letters. Text without letters, such as "123", equals both, so it falls through
        // to "first", as null does.
        if (text != null && !text.equals(text.toLowerCase(Locale.getDefault()))
                && text.equals(text.toUpperCase(Locale.getDefault()))) {
            return "capital";
        }
        if (text != null && !text.equals(text.toUpperCase(Locale.getDefault()))
                && text.equals(text.toLowerCase(Locale.getDefault()))) {
            return "small";
        }
        return "first";
    }

    // ---- files

    /** The lower-case extension of a file name, without the dot; "" when there is none. */
    public static String getExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Takes what follows the last dot. "photo.JPG" gives "jpg", "a.tar.gz" gives "gz", and
        // ".hidden" gives "hidden".
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** Creates the folder with its parents. */
    public static void prepareDirectory(File dir) {
        // The boolean from mkdirs is ignored, so a folder that already exists, or one that cannot
        // be made, both pass silently.
        dir.mkdirs();
    }

    /** Copies one file. */
    public static void copy(File source, File target) throws IOException {
        // FileOutputStream overwrites an existing target. try-with-resources closes both streams
        // even when a read or write throws.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream. Zero cannot occur with a non-empty buffer,
            // so > 0 ends the loop only there.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
