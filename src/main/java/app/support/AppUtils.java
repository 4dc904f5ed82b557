package app.support;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import animatable.AnimatableNumberValue;
import animatable.AnimatableValue;
import animated.AnimatedImageDecoder;
import animated.AnimatedImageSource;
import animated.UriDrawableDecoder;
import app.multi.dispatch.DispatchHandler;
import bitmapdecode.BitmapDownsampler;
import bitmapdecode.BitmapWriter;
import bitmapdecode.DownsamplerBackedDecoder;
import bitmapdecode.ExifHeaderParser;
import bitmapdecode.GifFrameBitmapDecoder;
import bitmapdecode.HeaderParser;
import bitmapdecode.PassthroughDecoder;
import bitmapdecode.PlatformBitmapDecoder;
import bitmapdecode.VideoFrameDecoder;
import bitmapdecode.WrappingDecoder;
import collections.ArrayUtils;
import collections.EmptyListHolder;
import collections.IterableUtils;
import collections.ListSorting;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideContext;
import com.bumptech.glide.Registry;
import comparators.SelectableComparator;
import compat.DrawableContextCompat;
import content.ContentLoaderFactory;
import contextloaders.ContextBoundFactory;
import contexts.ContextLoaderSet;
import contexts.ThemedContextWrapper;
import core.Composition;
import core.ContextFactorySet;
import decoder.Decoder;
import encoding.EncoderList;
import entries.EncoderEntry;
import features.BaseFeature;
import features.Feature;
import features.FeatureDefinitions;
import features.FeatureInternal;
import fileloaders.FileLoaderFactory;
import gif.GifBufferDecoder;
import gif.GifImage;
import gif.GifStreamDecoder;
import gifdecode.GifFrameSource;
import json.JsonParseException;
import json.JsonSource;
import json.JsonStreamReader;
import mediastore.MediaStoreLoaderFactory;
import misc.CompositeEncoder;
import modelloaders.ResourcesVariant;
import modelloaders.UnitLoaderFactory;
import modelloaders.UrlModel;
import parsers.FloatParser;
import parsers.KeyframesParser;
import parsers.NumberValueParser;
import parsers.ScaledValueParser;
import parsers.SimpleValueParser;
import pool.ArrayPool;
import pool.BitmapPool;
import recycler.OrientationHelper;
import recycler.RecyclerState;
import rescompat.ResourcesCompatState;
import rescompat.ThemedResources;
import resourceloaders.ObjectBoundFactory;
import sources.ValueHolder;
import text.StringChecks;
import transcode.BytesTranscoder;
import transcode.DrawableBytesTranscoder;
import util.DisplayScale;

/**
 * Holder for static helpers shared by the app; it has no instance state.
 */
public abstract class AppUtils {
    /**
     * Starts true and is cleared once a NoClassDefFoundError is seen in getDrawableCompat. After
     * that, every later call in the process skips the themed path. It is volatile so other threads
     * see the change.
     */
    public static volatile boolean vectorDrawableEnabled;
    static {
        vectorDrawableEnabled = true;
    }

    /**
     * Stores surrounding text and selection in outAttrs.extras under the EditorInfoCompat keys,
     * creating the bundle first if it is absent. The text is copied into a new
     * SpannableStringBuilder, so later edits to inputText do not change what was stored. A null
     * inputText is stored as null.
     */
    public static void setSurroundingTextInfo(EditorInfo outAttrs, CharSequence inputText, int selectionStart, int selectionEnd) {
        if (outAttrs.extras == null) {
            outAttrs.extras = new Bundle();
        }
        SpannableStringBuilder editable = inputText != null ? new SpannableStringBuilder(inputText) : null;
        outAttrs.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", editable);
        outAttrs.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionStart);
        outAttrs.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }

    // Builds the image registry with all decoders, encoders, model loaders and transcoders.
    public static Registry createRegistry(Glide glide, List manifestModules) {
        BitmapPool bitmapPool = glide.bitmapPool;
        GlideContext glideContext = glide.glideContext;
        Context context = glideContext.getApplicationContext();
        ValueHolder experiments = glideContext.experiments;
        Registry registry = new Registry();
        HeaderParser headerParser = new HeaderParser();
        DispatchHandler parserRegistry = registry.imageHeaderParserRegistry;
        // Every add to a registry list below is made while holding that list holder's monitor.
        synchronized (parserRegistry) {
            ((List) parserRegistry.payload).add(headerParser);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // The EXIF parser is only added on API 27 and up. It is always added after the default
        // parser, so it comes second in the list.
        if (sdkInt >= 27) {
            ExifHeaderParser exifHeaderParser = new ExifHeaderParser();
            DispatchHandler exifParserRegistry = registry.imageHeaderParserRegistry;
            synchronized (exifParserRegistry) {
                ((List) exifParserRegistry.payload).add(exifHeaderParser);
            }
        }
        Resources resources = context.getResources();
        // Read only after both parser adds above. The GIF, animated and downsampling decoders are
        // all built with these parsers.
        List imageHeaderParsers = registry.getImageHeaderParsers();
        ArrayPool arrayPool = glide.arrayPool;
        GifBufferDecoder byteBufferGifDecoder = new GifBufferDecoder(context, imageHeaderParsers, bitmapPool, arrayPool);
        VideoFrameDecoder parcelBitmapDecoder = new VideoFrameDecoder(bitmapPool, new androidx.work.n_2(11));
        BitmapDownsampler downsampler = new BitmapDownsampler(registry.getImageHeaderParsers(), resources.getDisplayMetrics(), bitmapPool, arrayPool);
        Decoder byteBufferBitmapDecoder;
        Decoder streamBitmapDecoder;
        // Platform decoders are used only on API 28+ and when the experiments map has this key.
        // Otherwise both bitmap decoders share the one downsampler.
        if (sdkInt >= 28 && ((Map) experiments.value).containsKey(com.bumptech.glide.c_2.class)) {
            streamBitmapDecoder = new PlatformBitmapDecoder(1);
            byteBufferBitmapDecoder = new PlatformBitmapDecoder(0);
        } else {
            byteBufferBitmapDecoder = new DownsamplerBackedDecoder(downsampler, 0);
            streamBitmapDecoder = new WrappingDecoder(2, downsampler, arrayPool);
        }
        // Animated Drawable decoding for InputStream and ByteBuffer exists only on API 28+.
        if (sdkInt >= 28) {
            registry.c(new AnimatedImageDecoder(new AnimatedImageSource(0, imageHeaderParsers, arrayPool), 1), InputStream.class, Drawable.class, "Animation");
            registry.c(new AnimatedImageDecoder(new AnimatedImageSource(0, imageHeaderParsers, arrayPool), 0), ByteBuffer.class, Drawable.class, "Animation");
        }
        UriDrawableDecoder resourceDrawableDecoder = new UriDrawableDecoder(context);
        BitmapWriter bitmapEncoder = new BitmapWriter(arrayPool);
        BytesTranscoder bitmapBytesTranscoder = new BytesTranscoder(4);
        androidx.fragment.app.x0_2 gifBytesTranscoder = new androidx.fragment.app.x0_2(12);
        ContentResolver contentResolver = context.getContentResolver();
        androidx.work.n_2 byteBufferEncoder = new androidx.work.n_2(4);
        EncoderList encoderRegistry = registry.encoderRegistry;
        // Encoder entries are added under the encoder list's lock, like the header parsers.
        synchronized (encoderRegistry) {
            encoderRegistry.entries.add(new EncoderEntry(ByteBuffer.class, byteBufferEncoder));
        }

        DispatchHandler streamEncoder = new DispatchHandler(arrayPool, 22);
        EncoderList streamEncoderRegistry = registry.encoderRegistry;
        synchronized (streamEncoderRegistry) {
            streamEncoderRegistry.entries.add(new EncoderEntry(InputStream.class, streamEncoder));
        }

        registry.c(byteBufferBitmapDecoder, ByteBuffer.class, Bitmap.class, "Bitmap");
        registry.c(streamBitmapDecoder, InputStream.class, Bitmap.class, "Bitmap");
        String str = Build.FINGERPRINT;
        // Build.FINGERPRINT is "robolectric" under the Robolectric test runtime. In that case the
        // ParcelFileDescriptor downsampling decoder is skipped, and so is the second h_2 entry
        // below.
        if (!"robolectric".equals(str)) {
            registry.c(new DownsamplerBackedDecoder(downsampler, 1), ParcelFileDescriptor.class, Bitmap.class, "Bitmap");
        }
        registry.c(new VideoFrameDecoder(bitmapPool, new androidx.fragment.app.x0_2()), AssetFileDescriptor.class, Bitmap.class, "Bitmap");
        registry.c(parcelBitmapDecoder, ParcelFileDescriptor.class, Bitmap.class, "Bitmap");
        UnitLoaderFactory unitLoaderFactory = UnitLoaderFactory.INSTANCE;
        registry.a(Bitmap.class, Bitmap.class, unitLoaderFactory);
        registry.c(new PassthroughDecoder(0), Bitmap.class, Bitmap.class, "Bitmap");
        registry.b(Bitmap.class, bitmapEncoder);
        // These wrap the same bitmap decoders chosen above, so BitmapDrawable decoding follows the
        // same API level and experiment choice.
        registry.c(new WrappingDecoder(resources, byteBufferBitmapDecoder), ByteBuffer.class, BitmapDrawable.class, "BitmapDrawable");
        registry.c(new WrappingDecoder(resources, streamBitmapDecoder), InputStream.class, BitmapDrawable.class, "BitmapDrawable");
        registry.c(new WrappingDecoder(resources, parcelBitmapDecoder), ParcelFileDescriptor.class, BitmapDrawable.class, "BitmapDrawable");
        registry.b(BitmapDrawable.class, new CompositeEncoder(28, bitmapPool, bitmapEncoder));
        registry.c(new GifStreamDecoder(imageHeaderParsers, byteBufferGifDecoder, arrayPool), InputStream.class, GifImage.class, "Animation");
        registry.c(byteBufferGifDecoder, ByteBuffer.class, GifImage.class, "Animation");
        registry.b(GifImage.class, new androidx.work.n_2(12));
        registry.a(GifFrameSource.class, GifFrameSource.class, unitLoaderFactory);
        registry.c(new GifFrameBitmapDecoder(bitmapPool), GifFrameSource.class, Bitmap.class, "Bitmap");
        registry.c(resourceDrawableDecoder, Uri.class, Drawable.class, "legacy_append");
        registry.c(new WrappingDecoder(1, resourceDrawableDecoder, bitmapPool), Uri.class, Bitmap.class, "legacy_append");
        registry.g(new com.bumptech.glide.load.data.h_2(2));
        registry.a(File.class, ByteBuffer.class, new androidx.fragment.app.x0_2(4));
        registry.a(File.class, InputStream.class, new FileLoaderFactory(1));
        registry.c(new PassthroughDecoder(2), File.class, File.class, "legacy_append");
        registry.a(File.class, ParcelFileDescriptor.class, new FileLoaderFactory(0));
        registry.a(File.class, File.class, unitLoaderFactory);
        registry.g(new com.bumptech.glide.load.data.m_2(arrayPool));
        if (!"robolectric".equals(str)) {
            registry.g(new com.bumptech.glide.load.data.h_2(1));
        }
        ContextBoundFactory resourceLoaderFactory = new ContextBoundFactory(context, 1);
        ContextFactorySet assetLoaderFactory = new ContextFactorySet(context, 1);
        ContextLoaderSet drawableLoaderFactory = new ContextLoaderSet(context, 2);
        // Each resource factory is passed for both int.class and Integer.class, so primitive and
        // boxed keys each get an entry.
        Class<Integer> intClass = int.class;
        registry.a(intClass, InputStream.class, resourceLoaderFactory);
        registry.a(Integer.class, InputStream.class, resourceLoaderFactory);
        registry.a(intClass, AssetFileDescriptor.class, assetLoaderFactory);
        registry.a(Integer.class, AssetFileDescriptor.class, assetLoaderFactory);
        registry.a(intClass, Drawable.class, drawableLoaderFactory);
        registry.a(Integer.class, Drawable.class, drawableLoaderFactory);
        registry.a(Uri.class, InputStream.class, new ContextBoundFactory(context, 2));
        registry.a(Uri.class, AssetFileDescriptor.class, new ContextLoaderSet(context, 3));
        ObjectBoundFactory uriLoaderFactory = new ObjectBoundFactory(resources, 21);
        ValueHolder assetFdLoaderFactory = new ValueHolder(resources, 19);
        ResourcesVariant streamLoaderFactory = new ResourcesVariant(resources, 0);
        registry.a(Integer.class, Uri.class, uriLoaderFactory);
        registry.a(intClass, Uri.class, uriLoaderFactory);
        registry.a(Integer.class, AssetFileDescriptor.class, assetFdLoaderFactory);
        registry.a(intClass, AssetFileDescriptor.class, assetFdLoaderFactory);
        registry.a(Integer.class, InputStream.class, streamLoaderFactory);
        registry.a(intClass, InputStream.class, streamLoaderFactory);
        registry.a(String.class, InputStream.class, new DispatchHandler(20));
        registry.a(Uri.class, InputStream.class, new DispatchHandler(20));
        registry.a(String.class, InputStream.class, new androidx.fragment.app.x0_2(7));
        registry.a(String.class, ParcelFileDescriptor.class, new androidx.work.n_2(7));
        registry.a(String.class, AssetFileDescriptor.class, new androidx.fragment.app.x0_2(6));
        registry.a(Uri.class, InputStream.class, new DispatchHandler(context.getAssets(), 19));
        registry.a(Uri.class, AssetFileDescriptor.class, new ValueHolder(context.getAssets(), 17));
        registry.a(Uri.class, InputStream.class, new ContextFactorySet(context, 2));
        registry.a(Uri.class, InputStream.class, new ContextLoaderSet(context, 4));
        // MediaStore factories are only registered on API 29 and up.
        if (sdkInt >= 29) {
            registry.a(Uri.class, InputStream.class, new MediaStoreLoaderFactory(context, 1));
            registry.a(Uri.class, ParcelFileDescriptor.class, new MediaStoreLoaderFactory(context, 0));
        }
        registry.a(Uri.class, InputStream.class, new ValueHolder(contentResolver, 20));
        registry.a(Uri.class, ParcelFileDescriptor.class, new ContentLoaderFactory(contentResolver, 18));
        registry.a(Uri.class, AssetFileDescriptor.class, new ObjectBoundFactory(contentResolver, 22));
        registry.a(Uri.class, InputStream.class, new androidx.work.n_2(8));
        registry.a(URL.class, InputStream.class, new androidx.fragment.app.x0_2(8));
        registry.a(Uri.class, File.class, new DispatchHandler(context, 21));
        registry.a(UrlModel.class, InputStream.class, new DispatchHandler(23));
        androidx.work.n_2 byteBufferLoaderFactory = new androidx.work.n_2(3);
        Class byteArrayClass = byte[].class;
        registry.a(byteArrayClass, ByteBuffer.class, byteBufferLoaderFactory);
        registry.a(byteArrayClass, InputStream.class, new androidx.fragment.app.x0_2(3));
        registry.a(Uri.class, Uri.class, unitLoaderFactory);
        registry.a(Drawable.class, Drawable.class, unitLoaderFactory);
        registry.c(new PassthroughDecoder(1), Drawable.class, Drawable.class, "legacy_append");
        registry.h(Bitmap.class, BitmapDrawable.class, new ResourcesVariant(resources, 1));
        registry.h(Bitmap.class, byteArrayClass, bitmapBytesTranscoder);
        // Reuses the bitmap and GIF transcoders built above rather than new instances.
        DrawableBytesTranscoder drawableBytesTranscoder = new DrawableBytesTranscoder(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder, 21, 0);
        registry.h(Drawable.class, byteArrayClass, drawableBytesTranscoder);
        registry.h(GifImage.class, byteArrayClass, gifBytesTranscoder);
        VideoFrameDecoder byteBufferVideoDecoder = new VideoFrameDecoder(bitmapPool, new androidx.work.n_2(10));
        registry.c(byteBufferVideoDecoder, ByteBuffer.class, Bitmap.class, "legacy_append");
        registry.c(new WrappingDecoder(resources, byteBufferVideoDecoder), ByteBuffer.class, BitmapDrawable.class, "legacy_append");
        Iterator it = manifestModules.iterator();
        if (it.hasNext()) {
            com.google.android.gms.measurement.internal.a_2.u(it.next());
            throw null;
        }
        return registry;
    }

    /**
     * str must be the same length as str2 or exactly one char longer; anything else throws
     * IllegalArgumentException. Characters alternate starting with str, so "ace" and "bd" give
     * "abcde". Two empty strings give "".
     */
    public static String interleave(String str, String str2) {
        int difference = str.length() - str2.length();
        if (difference < 0 || difference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        int length = str.length();
        StringBuilder builder = new StringBuilder(str2.length() + length);
        for (int i = 0; i < str.length(); i++) {
            builder.append(str.charAt(i));
            if (str2.length() > i) {
                builder.append(str2.charAt(i));
            }
        }
        return builder.toString();
    }

    /**
     * Extracts every entry of the zip file into file2, creating file2 if missing. Any failure,
     * checked or not, is rethrown unchecked through sneakyThrow. Entries already written before a
     * failure stay on disk.
     */
    public static void unzipTo(File file, File file2) {
        try {
            if (!file2.exists()) {
                file2.mkdirs();
            }
            ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(file));
            try {
                while (true) {
                    ZipEntry nextEntry = zipInputStream.getNextEntry();
                    if (nextEntry == null) {
                        break;
                    }
                    // Each entry name is resolved and checked first. An entry that would land
                    // outside file2 stops the whole extraction with an IOException.
                    File resolveZipEntry = resolveZipEntry(file2, nextEntry);
                    if (nextEntry.isDirectory()) {
                        if (!resolveZipEntry.isDirectory()) {
                            if (!resolveZipEntry.mkdirs()) {
                                throw new IOException("Failed to create directory " + resolveZipEntry);
                            }
                        }
                    } else {
                        // The parent is created here because an archive may list a file before, or
                        // without, its directory entry.
                        File parentFile = resolveZipEntry.getParentFile();
                        if (!parentFile.isDirectory()) {
                            if (!parentFile.mkdirs()) {
                                throw new IOException("Failed to create directory " + parentFile);
                            }
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(resolveZipEntry);
                        try {
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = zipInputStream.read(buffer);
                                // A read of -1 marks the end of the current entry.
                                if (read <= 0) {
                                    break;
                                }
                                fileOutputStream.write(buffer, 0, read);
                            }
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                // Closes the stream, keeping the first exception as primary.
                                RuntimeHelpers.closeFinally(fileOutputStream, th);
                                throw th2;
                            }
                        }
                        RuntimeHelpers.closeFinally(fileOutputStream, null);
                    }
                    zipInputStream.closeEntry();
                }
            } catch (Throwable th3) {
                try {
                    throw th3;
                } finally {
                    RuntimeHelpers.closeFinally(zipInputStream, th3);
                }
            }
            RuntimeHelpers.closeFinally(zipInputStream, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both paths are made canonical so "..", "." and symlinks are resolved before comparing. The
     * separator is appended so that target "/data/out" does not accept "/data/out2/x". An entry
     * that resolves to the target itself, such as "./", also fails, because it lacks the trailing
     * separator.
     */
    public static File resolveZipEntry(File parent, ZipEntry zipEntry) throws IOException {
        File file = new File(parent, zipEntry.getName());
        String canonicalPath = parent.getCanonicalPath();
        String canonicalPath2 = file.getCanonicalPath();
        if (StringChecks.startsWith(canonicalPath2, canonicalPath + File.separator, false)) {
            return file;
        }
        throw new IOException("Entry is outside of the target dir: " + zipEntry.getName());
    }

    public static AnimatableValue buildFrameLoader(JsonSource reader, Composition composition) throws JsonParseException {
        return new AnimatableValue(KeyframesParser.parse(reader, composition, 1.0f, FloatParser.INSTANCE, false), 0);
    }

    public static AnimatableNumberValue buildVideoLoader(JsonStreamReader reader, Composition composition, boolean scaleToDp) throws JsonParseException {
        float scale;
        // With scaleToDp, parsed values are multiplied by the display dp scale; otherwise they are
        // kept unscaled.
        if (scaleToDp) {
            scale = DisplayScale.dpScale();
        } else {
            scale = 1.0f;
        }
        return new AnimatableNumberValue(KeyframesParser.parse(reader, composition, scale, NumberValueParser.INSTANCE, false), 5);
    }

    public static AnimatableValue buildSimpleFrameLoader(JsonSource reader, Composition composition) throws JsonParseException {
        return new AnimatableValue(KeyframesParser.parse(reader, composition, 1.0f, SimpleValueParser.INSTANCE, false), 2);
    }

    /**
     * Unlike the other builders here, this one always applies the dp scale and passes true to the
     * keyframe parser.
     */
    public static AnimatableValue buildDownsampledFrameLoader(JsonSource reader, Composition composition) throws JsonParseException {
        return new AnimatableValue(KeyframesParser.parse(reader, composition, DisplayScale.dpScale(), ScaledValueParser.INSTANCE, true), 3);
    }

    // Returns "<grandparent>/<fileName>" for the given path, or an empty string when the path is too shallow.
    public static String getParentRelativePath(Context context, String path, String fileName) {
        // Worked examples. Path "/a/b/c.jpg" with fileName "x" gives "a/x". Path "/c.jpg" has
        // parent "/" but no grandparent, so it gives "". A bare "c.jpg" has no parent and also
        // gives "".
        File parentFile = new File(path).getParentFile();
        String grandparentName = null;
        String parentName = parentFile != null ? parentFile.getName() : null;
        File sameParent = new File(path).getParentFile();
        if (sameParent != null) {
            File grandparentFile = sameParent.getParentFile();
            if (grandparentFile != null) {
                grandparentName = grandparentFile.getName();
            }
        }
        return parentName != null && grandparentName != null ? grandparentName + "/" + fileName : "";
    }

    /**
     * Falls back to the backtick-quoted name, as a cursor reports for a column selected as `name`.
     * If neither form exists, getColumnIndexOrThrow throws IllegalArgumentException.
     */
    public static int getColumnIndexSafe(Cursor cursor, String str) {
        int columnIndex = cursor.getColumnIndex(str);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        int columnIndexOrThrow = cursor.getColumnIndexOrThrow("`" + str + "`");
        return columnIndexOrThrow;
    }

    public static Drawable loadDrawableWithTheme(Context context, int id, Resources.Theme theme) {
        Context target;
        if (theme != null) {
            // The override configuration comes from the theme's own Resources, so the drawable
            // resolves against the theme's configuration rather than the context's.
            ThemedContextWrapper wrapper = new ThemedContextWrapper(context, theme);
            wrapper.applyOverrideConfiguration(theme.getResources().getConfiguration());
            target = wrapper;
        } else {
            target = context;
        }
        return com.bumptech.glide.d_2.p(target, id);
    }

    /**
     * Tries the themed path while vectorDrawableEnabled holds. On NoClassDefFoundError it clears
     * the flag for good and falls through. On IllegalStateException it rethrows when both contexts
     * share a package; otherwise it loads from themedContext. On Resources.NotFoundException it
     * falls through to ThemedResources. That fallback uses themedContext's theme when theme is
     * null.
     */
    public static Drawable getDrawableCompat(Context context, Context themedContext, int id, Resources.Theme theme) {
        try {
            if (vectorDrawableEnabled) {
                return loadDrawableWithTheme(themedContext, id, theme);
            }
        } catch (NoClassDefFoundError e) {
            vectorDrawableEnabled = false;
        } catch (IllegalStateException e) {
            if (context.getPackageName().equals(themedContext.getPackageName())) {
                throw e;
            }
            return DrawableContextCompat.getDrawable(themedContext, id);
        } catch (Resources.NotFoundException e) {
        }
        if (theme == null) {
            theme = themedContext.getTheme();
        }
        Resources resources = themedContext.getResources();
        ThreadLocal threadLocal = ResourcesCompatState.TEMP_VALUE;
        return ThemedResources.getDrawable(resources, id, theme);
    }

    /**
     * Returns 0 when there are no children, no items, or either view is null. Without smooth
     * scrollbars it counts the K values spanned, inclusive: 3 and 7 give 5. With them it returns
     * the pixel span from view's start to view2's end, capped at the total space.
     */
    public static int getItemCountBetween(RecyclerState recyclerState, OrientationHelper orientationHelper, View view, View view2, androidx.recyclerview.widget.a_2 layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.w() != 0 && recyclerState.getItemCount() != 0 && view != null && view2 != null) {
            if (!smoothScrollbarEnabled) {
                return Math.abs(androidx.recyclerview.widget.a_2.K(view) - androidx.recyclerview.widget.a_2.K(view2)) + 1;
            }
            return Math.min(orientationHelper.getTotalSpace(), orientationHelper.getDecoratedEnd(view2) - orientationHelper.getDecoratedStart(view));
        }
        return 0;
    }

    public static int getScrollOffsetBetween(RecyclerState recyclerState, OrientationHelper orientationHelper, View view, View view2, androidx.recyclerview.widget.a_2 layoutManager, boolean smoothScrollbarEnabled, boolean reverseLayout) {
        if (layoutManager.w() != 0 && recyclerState.getItemCount() != 0 && view != null && view2 != null) {
            int min = Math.min(androidx.recyclerview.widget.a_2.K(view), androidx.recyclerview.widget.a_2.K(view2));
            int max = Math.max(androidx.recyclerview.widget.a_2.K(view), androidx.recyclerview.widget.a_2.K(view2));
            // In reverse layout, items before are counted from the end and clamped at 0. For
            // example, 20 items with K values 12 and 15 give 20 - 15 - 1 = 4.
            int itemsBefore = reverseLayout ? Math.max(0, recyclerState.getItemCount() - max - 1) : Math.max(0, min);
            if (!smoothScrollbarEnabled) {
                return itemsBefore;
            }
            // Scales itemsBefore by the average pixel size per spanned item, then adds how far
            // view's start lies before the start padding. For example, 4 items before, a 300 px
            // span over 3 items, and the start 20 px above padding give 4 * 100 + 20 = 420.
            return Math.round(itemsBefore * ((float) Math.abs(orientationHelper.getDecoratedEnd(view2) - orientationHelper.getDecoratedStart(view))
                    / (Math.abs(androidx.recyclerview.widget.a_2.K(view) - androidx.recyclerview.widget.a_2.K(view2)) + 1))
                    + (orientationHelper.getStartAfterPadding() - orientationHelper.getDecoratedStart(view)));
        }
        return 0;
    }

    public static int getScrollExtentBetween(RecyclerState recyclerState, OrientationHelper orientationHelper, View view, View view2, androidx.recyclerview.widget.a_2 layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.w() != 0 && recyclerState.getItemCount() != 0 && view != null && view2 != null) {
            // Without smooth scrollbars the extent is the item count. With them it is the average
            // item size times the item count: a 300 px span over 3 items with 20 items gives 2000.
            // The cast truncates toward zero.
            return !smoothScrollbarEnabled ? recyclerState.getItemCount() : (int) ((float) (orientationHelper.getDecoratedEnd(view2) - orientationHelper.getDecoratedStart(view)) / (Math.abs(androidx.recyclerview.widget.a_2.K(view) - androidx.recyclerview.widget.a_2.K(view2)) + 1) * recyclerState.getItemCount());
        }
        return 0;
    }

    /**
     * An unknown name throws RuntimeException. Several features may share a name, and it returns
     * true when any one of them is supported by the framework or by WebView.
     */
    public static boolean isFeatureEnabled(String str) {
        BaseFeature defaults = FeatureDefinitions.DEFAULT;
        Collection collection = Collections.unmodifiableSet(FeatureInternal.VALUES);
        HashSet hashSet = new HashSet<>();
        for (Feature candidate : (Collection<Feature>) collection) {
            if (((FeatureInternal) candidate).name.equals(str)) {
                hashSet.add(candidate);
            }
        }
        if (hashSet.isEmpty()) {
            throw new RuntimeException("Unknown feature ".concat(str));
        }
        for (Feature candidate : (HashSet<Feature>) hashSet) {
            FeatureInternal feature = (FeatureInternal) candidate;
            if (feature.isSupportedByFramework() || feature.isSupportedByWebView()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns entries of str whose own listing is non-empty, in SelectableComparator order. Plain
     * files list as null and are dropped. A missing path or a non-directory gives an empty list.
     */
    public static ArrayList listFilesInDirectory(String str, boolean limitResults) {
        File file = new File(str);
        new ArrayList<>();
        ArrayList arrayList = new ArrayList<>();
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            List emptyList = EmptyListHolder.EMPTY;
            Iterable iterable = (Iterable) (files != null ? ArrayUtils.toList(files) : emptyList);
            ArrayList directories = new ArrayList<>();
            IterableUtils.addAllTo(iterable, directories);
            if (directories.size() > 0 && directories.size() >= 0) {
                ListSorting.sortWith(directories, new SelectableComparator(6));
                for (File file2 : (ArrayList<File>) directories) {
                    File[] children = new File(file2.getAbsolutePath()).listFiles();
                    List childList;
                    if (children != null) {
                        childList = ArrayUtils.toList(children);
                    } else {
                        childList = emptyList;
                    }
                    Log.e("FilesInDirectory", "getFilesInDirectory: " + childList.size());
                    if (!childList.isEmpty()) {
                        // Adds only while the size is at most 4, so limitResults caps the result
                        // at 5 entries. The remaining entries are still listed and logged.
                        if (limitResults) {
                            if (arrayList.size() <= 4) {
                                arrayList.add(file2);
                            }
                            continue;
                        }
                        arrayList.add(file2);
                    }
                }
            }
        }
        return arrayList;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original Throwable propagates unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}
