/*
 * Pairs a MainCategoryAdapter with the row position for which it built a nested MultiViewAdapter.
 */
package app.adapter;

public final class CategoryPosition {
    public final MainCategoryAdapter adapter;
    public final int position;

    public CategoryPosition(MainCategoryAdapter mainCategoryAdapter, int position) {
        this.adapter = mainCategoryAdapter;
        this.position = position;
    }
}
