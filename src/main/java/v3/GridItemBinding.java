/*
 * Holds the four views of one creations-grid cell as Object references, which are set once by the
 * constructor; callers cast them to the real view types.
 */
package v3;

/**
 * Views of item_watch_faces_grid_list, one cell of the creations grid: the root ConstraintLayout
 * (also the click target), the pro icon and the preview image.
 */
public final class GridItemBinding {
    public final Object root;
    public final Object container;
    public final Object proIcon;
    public final Object preview;

    public GridItemBinding(Object root, Object container, Object proIcon, Object preview) {
        this.root = root;
        this.container = container;
        this.proIcon = proIcon;
        this.preview = preview;
    }
}
