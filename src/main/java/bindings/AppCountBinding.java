/*
 * Each argument after root is written to two fields, so paired names refer to the same object; for
 * example, appBar and appIcon both hold the second argument, and reading txtCount on the privacy
 * screen returns its webView.
 */
package bindings;

/**
 * One holder class for two layouts whose views are read by name: the privacy-policy screen
 * (activity_my_privacy_policy: root, appBar, backButton, title, webView) and the app-icon cell of
 * the AOD screen (layout_app_icon: root, appIcon, llCount, container, txtCount). The constructor
 * takes the five views in that order; each slot is kept under the names both layouts read, and
 * callers cast to the view type they need.
 */
public final class AppCountBinding {
    public final Object root;
    public final Object appBar;
    public final Object appIcon;
    public final Object backButton;
    public final Object llCount;
    public final Object title;
    public final Object container;
    public final Object webView;
    public final Object txtCount;

    /**
     * Swapping two of the four positional arguments swaps the views for both layouts at once.
     */
    public AppCountBinding(Object root, Object second, Object third, Object fourth, Object fifth) {
        this.root = root;
        this.appBar = second;
        this.appIcon = second;
        this.backButton = third;
        this.llCount = third;
        this.title = fourth;
        this.container = fourth;
        this.webView = fifth;
        this.txtCount = fifth;
    }
}
