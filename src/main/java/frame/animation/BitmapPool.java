/*
 * Keeps a shared pool of decoded, mutable bitmaps, held through soft references, so the frame
 * decoder can decode new images into existing memory instead of allocating. Before a decode,
 * setReusableBitmap takes the first live pooled bitmap whose allocation fits the target size,
 * removes it and sets it as options.inBitmap. After the decode, addToPool offers the result back.
 * The set is static, so every view shares it, and iteration runs inside a lock on the set. Soft
 * references let the garbage collector reclaim pooled bitmaps under memory pressure.
 */
package frame.animation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class BitmapPool
{
    /**
     * Collections.synchronizedSet locks each single call, but its iterators must be used inside
     * synchronized (pool), as both methods do.
     */
    public final static Set<SoftReference<Bitmap>> pool = Collections.synchronizedSet(new HashSet<SoftReference<Bitmap>>());

    /**
     * Needs options.outWidth and outHeight already filled by a bounds-only decode, and
     * inSampleSize of at least 1 because it is used as a divisor. Example: a 400x300 image at
     * inSampleSize 1, checked against an ARGB_8888 bitmap, needs 400*300*4 = 480000 bytes, so a
     * pooled bitmap with 480000 or more allocated bytes is taken.
     */
    public static void setReusableBitmap(BitmapFactory.Options options) {
        // Set unconditionally so the decoded bitmap is mutable, which addToPool requires before it
        // accepts the bitmap back.
        options.inMutable = true;
        final Set<SoftReference<Bitmap>> outDimensionBasedPool = pool;
        if (outDimensionBasedPool != null && !outDimensionBasedPool.isEmpty()) {
            Bitmap reusableBitmap = null;
            if (!outDimensionBasedPool.isEmpty()) {
                synchronized (outDimensionBasedPool) {
                    Iterator bitmapIterator = outDimensionBasedPool.iterator();

                    while(bitmapIterator.hasNext()) {
                        SoftReference<Bitmap> bmpReference = (SoftReference<Bitmap>) bitmapIterator.next();
                        Bitmap cachedBitmap = bmpReference.get();
                        if (cachedBitmap != null && cachedBitmap.isMutable()) {
                            int outWidth = options.outWidth / options.inSampleSize;
                            int outHeight = options.outHeight / options.inSampleSize;
                            int outDimension = outWidth * outHeight;
                            Bitmap.Config cachedConfig = cachedBitmap.getConfig();
                            int divisor;
                            // Bytes per pixel come from the candidate's config: 4 for ARGB_8888, 2
                            // for RGB_565 and ARGB_4444, and 1 for the rest.
                            if (cachedConfig == Bitmap.Config.ARGB_8888) {
                                divisor = 4;

                            } else if (cachedConfig == Bitmap.Config.RGB_565 || cachedConfig == Bitmap.Config.ARGB_4444) {
                                divisor = 2;

                            } else {
                                divisor = 1;
                                if (cachedConfig != Bitmap.Config.ALPHA_8) {
                                    divisor = 1;
                                }
                            }

                            // First fit, not best fit: the first large-enough entry wins and is
                            // removed, so no second decode can be handed the same bitmap.
                            if (outDimension * divisor <= cachedBitmap.getAllocationByteCount()) {
                                reusableBitmap = cachedBitmap;
                                bitmapIterator.remove();
                                break;
                            }

                        } else {
                            // Entries whose bitmap was collected, or is immutable, can never be
                            // reused, so they are pruned here.
                            bitmapIterator.remove();
                        }
                    }
                }
            }

            // With no fit, inBitmap is left as it was and the decoder allocates a new bitmap.
            if (reusableBitmap != null) {
                options.inBitmap = reusableBitmap;
            }
        }
    }

    /**
     * Adds the bitmap only if the pool is empty or the bitmap is larger than the largest live
     * pooled bitmap. Example: with live entries of 480000 and 960000 bytes, a 480000-byte bitmap
     * is not added, but a 1200000-byte one is.
     */
    public static void addToPool(Bitmap bitmap) {
        if (bitmap != null && bitmap.isMutable() && !bitmap.isRecycled()) {
            Bitmap cachedBitmap = null;
            final Set<SoftReference<Bitmap>> outDimensionBasedPool = pool;
            if (outDimensionBasedPool != null) {
                if (outDimensionBasedPool.isEmpty()) {
                    outDimensionBasedPool.add(new SoftReference(bitmap));
                } else {
                    synchronized (outDimensionBasedPool) {
                        Iterator bitmapPoolIterator = outDimensionBasedPool.iterator();
                        while (bitmapPoolIterator.hasNext()) {
                            SoftReference<Bitmap> bitmapRef = (SoftReference<Bitmap>) bitmapPoolIterator.next();
                            // A cleared first reference leaves cachedBitmap null, so the next live
                            // one takes its place; the loop ends holding the largest live
                            // allocation.
                            if (cachedBitmap == null) {
                                cachedBitmap = bitmapRef.get();
                            } else {
                                Bitmap bmp = bitmapRef.get();
                                if (bmp != null) {
                                    if (bmp.getAllocationByteCount() > cachedBitmap.getAllocationByteCount()) {
                                        cachedBitmap = bmp;
                                    }
                                }
                            }
                        }
                    }

                    if (cachedBitmap == null || bitmap.getAllocationByteCount() > cachedBitmap.getAllocationByteCount()) {
                        outDimensionBasedPool.add(new SoftReference(bitmap));
                    }
                }
            }
        }
    }

}
