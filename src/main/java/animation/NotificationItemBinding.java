/*
 * All fields start null and are assigned after construction. Nothing records which layout filled
 * the holder, so a field that the other layout lacks stays null.
 */
package animation;

/**
 * One holder class for two layouts, filled field by field by its users: the see-all screen
 * (activity_see_all: root, appBar, adsFrame, backButton, title, list, view) and a row of the AOD
 * notification list (layout_all_notifcation_item: root, appIcon, appLargeIcon, appName, container,
 * subtitle, title). Callers cast each field to the view type they need.
 */
public final class NotificationItemBinding {
    /**
     * NotificationViewHolder casts root to LinearLayout, so the notification row must store that
     * type here.
     */
    public Object root;
    public Object appBar;
    public Object adsFrame;
    public Object backButton;
    public Object title;
    public Object list;
    public Object view;
    public Object appIcon;
    public Object appLargeIcon;
    public Object appName;
    public Object container;
    public Object subtitle;

    public NotificationItemBinding() {
    }
}
