/*
 * Holds the six views of one background or sticker picker page as Object references, which are set
 * once by the constructor. The not-found views and the grid with its swipe-refresh are kept side
 * by side, so callers can swap between the empty state and the list.
 */
package views;

/**
 * Views of wa_bg_sticker_fragment, one page of the background/sticker picker: root, the
 * not-found image, the not-found layout, the grid, its swipe-refresh layout and the not-found
 * text.
 */
public final class WorkArea {
    public final Object root;
    public final Object notFoundImage;
    public final Object notFoundLayout;
    public final Object recyclerView;
    public final Object swipeRefresh;
    public final Object notFoundText;

    public WorkArea(Object root, Object notFoundImage, Object notFoundLayout, Object recyclerView,
            Object swipeRefresh, Object notFoundText) {
        this.root = root;
        this.notFoundImage = notFoundImage;
        this.notFoundLayout = notFoundLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.notFoundText = notFoundText;
    }
}
