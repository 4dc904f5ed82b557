/*
 * Immutable row model shared by the font list, its filter and its click listener. toString returns
 * the title for headers and the name for fonts, so a row prints as its visible label.
 */
package fonts;

/**
 * A row of the font list: a section header (viewType 1, with its title) or a font (viewType 0,
 * with its display name and its asset or file path). isUser marks fonts and folders of the user,
 * which can be deleted.
 */
public final class FontItem {
    public final int viewType;
    public final String title;
    public final String name;
    public final String path;
    public final boolean isUser;

    public FontItem(int viewType, String title, String name, String path, boolean isUser) {
        this.viewType = viewType;
        this.title = title;
        this.name = name;
        this.path = path;
        this.isUser = isUser;
    }

    @Override
    public String toString() {
        return viewType == 1 ? title : name;
    }
}
