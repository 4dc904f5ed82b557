/*
 * Mutable holder with public fields and no constructor, so width and height start at 0, which
 * counts as unknown, and the three views start as null.
 */
package app.media.callbacks;

import app.imageeditor.FilterImageView;

import common.ShapeContainer;

import myviews.wallaodd.editor.PixelView;

/**
 * The preview a PixelView draws into: its size in pixels (0 or less means unknown, and readers
 * fall back to 454), the view itself, its layer container and its background view.
 */
public final class DisplaySize {
    public int width;
    public int height;
    public PixelView pixelView;
    public ShapeContainer container;
    public FilterImageView backgroundView;
}
