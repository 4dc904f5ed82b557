/*
 * Immutable holder of four views typed as Object, so readers cast each to its view type; the
 * constructor stores its arguments in field order: root, layout, imgPro, imgWatchFace.
 */
package app.media.callbacks;

/**
 * Views of sub_category_item_list, one template tile of a home category row: the root
 * ConstraintLayout (also the click target), the pro badge and the template image.
 */
public final class SubCategoryItemBinding {
    public final Object root;
    public final Object layout;
    public final Object imgPro;
    public final Object imgWatchFace;

    public SubCategoryItemBinding(Object root, Object layout, Object imgPro, Object imgWatchFace) {
        this.root = root;
        this.layout = layout;
        this.imgPro = imgPro;
        this.imgWatchFace = imgWatchFace;
    }
}
