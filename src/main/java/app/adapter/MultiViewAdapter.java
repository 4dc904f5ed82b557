/*
 * Feeds a RecyclerView in one of three modes fixed by the constructor that built it. Mode 0 shows
 * up to four template tiles loaded by Glide, each with a premium badge. Mode 1 shows every
 * notification with its app label, title, text and optional large picture. Mode 2 shows up to four
 * app icons, and its fourth slot becomes a "+N" overflow count. getItemCount, onCreateViewHolder
 * and onBindViewHolder all branch on the same type field, so the holder class created always
 * matches the cast made when binding. Clicks in each mode go to a CardClickListener built from the
 * adapter, the position and a per-mode code, and setData swaps the list and redraws everything.
 */
package app.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.AODActivityHolder;
import app.media.callbacks.SubCategoryItemBinding;
import kotlin.jvm.internal.Intrinsics;

import listeners.NotificationListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.imageview.ShapeableImageView;

import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.mydata.CatDataItem;

import animation.NotificationItemBinding;

import bindings.AppCountBinding;

import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference;

import support.AppNotification;

import java.util.ArrayList;
import java.util.List;

public final class MultiViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mode chosen by the constructor: 0 for template tiles, 1 for the notification list, 2 for the
     * app icon strip. It never changes afterwards, so one adapter instance can only ever serve one
     * mode.
     */
    public final int type;
    public final Context context;
    /**
     * Holds CatDataItem entries in mode 0 and AppNotification entries in modes 1 and 2. Modes 1
     * and 2 cast it to ArrayList on every access, so any replacement list for them must be an
     * ArrayList.
     */
    public List items;
    /**
     * Typed as Object because each constructor stores a different kind of listener here: a
     * NotificationListener, an AODActivityHolder or a CategoryPosition.
     */
    public final Object listener;

    /**
     * Builds a mode-1 adapter; the list reference is stored as given, so later changes to it
     * appear only after a notify call.
     */
    public MultiViewAdapter(Context context, ArrayList notificationList, NotificationListener notificationListener) {
        this.type = 1;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notificationList, "notificationList");
        this.context = context;
        this.items = notificationList;
        this.listener = notificationListener;
    }

    /**
     * Builds a mode-2 adapter over the same kind of AppNotification list as mode 1.
     */
    public MultiViewAdapter(Context context, ArrayList notificationList, AODActivityHolder aODActivityHolder) {
        this.type = 2;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notificationList, "notificationList");
        this.context = context;
        this.items = notificationList;
        this.listener = aODActivityHolder;
    }

    /**
     * Builds a mode-0 adapter; unlike the other two constructors it does not check the list, and
     * getItemCount treats a null list as empty.
     */
    public MultiViewAdapter(Context context, List templates, CategoryPosition categoryPosition) {
        this.type = 0;
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.items = templates;
        this.listener = categoryPosition;
    }

    @Override
    public final int getItemCount() {
        // Modes 0 and 2 show at most four cells and treat a null list as empty. For example 7
        // entries give 4 cells, 2 entries give 2, and 0 entries or null give 0.
        int type = this.type;
        if (type != 0) {
            if (type != 1) {
                if (this.items != null) {
                    if (((ArrayList) this.items).size() >= 4) {
                        return 4;
                    }
                    if (((ArrayList) this.items).size() > 0) {
                        return ((ArrayList) this.items).size();
                    }
                }
                return 0;
            } else {
                // Mode 1 shows every entry and reads the size without a null check, so the list
                // must already be set.
                Log.e("allList", "getItemCount: " + ((ArrayList) this.items).size());
                return ((ArrayList) this.items).size();
            }
        } else if (this.items != null) {
            if (this.items.size() >= 4) {
                return 4;
            }
            if (this.items.size() > 0) {
                return this.items.size();
            }
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int type = this.type;
        Context context = this.context;
        if (type != 0) {
            if (type != 1) {
                // Mode 2: each cell shows its entry's icon; the icon is set even in the fourth
                // slot, where it is then hidden behind the count.
                AppIconViewHolder appIconViewHolder = (AppIconViewHolder) holder;
                Object obj = ((ArrayList) this.items).get(i);
                AppCountBinding appCountBinding = appIconViewHolder.binding;
                ((ImageView) appCountBinding.appIcon).setImageDrawable(((AppNotification) obj).icon);
                // This log reads the icon's minimum height, so every entry must carry a non-null
                // icon or binding throws.
                Log.e("onBindViewHolder", "onBindViewHolder: " + ((AppNotification) obj).icon.getMinimumHeight());
                // The fourth slot shows how many more apps there are instead of an icon.
                if (i == 3) {
                    // Size minus three counts the entries from index 3 onward, all of which this
                    // cell stands for: 7 entries give "+4", and exactly 4 entries give "+1".
                    String countText = "+" + (((ArrayList) this.items).size() - 3);
                    ((TextView) appCountBinding.txtCount).setText(countText);
                    ((LinearLayout) appCountBinding.llCount).setVisibility(0);
                    ((ImageView) appCountBinding.appIcon).setVisibility(8);
                } else {
                    ((LinearLayout) appCountBinding.llCount).setVisibility(8);
                    ((ImageView) appCountBinding.appIcon).setVisibility(0);
                }
                ((LinearLayout) appCountBinding.container).setOnClickListener(new CardClickListener(this, i, 2));
                return;
            }
            // Mode 1: one row per notification, bound from the AppNotification at this position.
            NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
            NotificationItemBinding binding = notificationViewHolder.binding;
            Object obj2 = ((ArrayList) this.items).get(i);
            ((TextView) binding.appName).setSelected(true);
            ((TextView) binding.title).setSelected(true);
            ((TextView) binding.subtitle).setSelected(true);
            ((ImageView) binding.appIcon).setImageDrawable(((AppNotification) obj2).icon);
            String packageName = ((AppNotification) obj2).packageName;
            Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
            // The label is looked up from the package name. If the package is not installed, the
            // exception is printed and the label stays null, which leaves the name field empty.
            String appLabel = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
                appLabel = packageManager.getApplicationLabel(applicationInfo).toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            ((TextView) binding.appName).setText(appLabel);
            ((TextView) binding.title).setText(((AppNotification) obj2).title);
            ((TextView) binding.subtitle).setText(((AppNotification) obj2).text);
            // The large picture is shown only when the notification carries a bitmap; otherwise
            // the view is set to GONE so the row keeps no empty space for it.
            if (((AppNotification) obj2).bitmap != null) {
                ((ImageView) binding.appLargeIcon).setVisibility(0);
                ((ImageView) binding.appLargeIcon).setImageBitmap(((AppNotification) obj2).bitmap);
            } else {
                ((ImageView) binding.appLargeIcon).setVisibility(8);
            }
            Log.e("onBindViewHolder", "onBindViewHolder: " + ((AppNotification) obj2).icon.getMinimumHeight());
            ((LinearLayout) binding.container).setOnClickListener(new CardClickListener(this, i, 0));
            return;
        }
        // Mode 0: a template tile whose picture Glide loads from the item's URL, showing the
        // placeholder drawable until the image arrives.
        TemplateTileViewHolder templateTileViewHolder = (TemplateTileViewHolder) holder;
        Object obj3 = this.items.get(i);
        Intrinsics.checkNotNull(obj3);
        String templateUrl = ((CatDataItem) obj3).getTemplateUrl();
        RequestBuilder requestBuilder = Glide.with(context).load(templateUrl).placeholder(R.drawable.place_holder);
        SubCategoryItemBinding subCategoryItemBinding = templateTileViewHolder.binding;
        requestBuilder.into((ShapeableImageView) subCategoryItemBinding.imgWatchFace);
        ((ConstraintLayout) subCategoryItemBinding.layout).setOnClickListener(new CardClickListener(this, i, 3));
        // Premium users never see the pro badge. For everyone else it shows only when the item's
        // premium flag is exactly "1", compared case-sensitively.
        if (UtilSharedPreference.getInstance(context).isPremium()) {
            ((ImageView) subCategoryItemBinding.imgPro).setVisibility(8);
            return;
        }
        Object obj4 = this.items.get(i);
        Intrinsics.checkNotNull(obj4);
        if (kotlin.text.StringsKt.equals(((CatDataItem) obj4).getTemplatePremium(), "1", false)) {
            ((ImageView) subCategoryItemBinding.imgPro).setVisibility(0);
        } else {
            ((ImageView) subCategoryItemBinding.imgPro).setVisibility(8);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        int type = this.type;
        Context context = this.context;
        if (type != 0) {
            if (type != 1) {
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                // Inflated with attachToRoot false because RecyclerView adds the item view to
                // itself.
                View inflate = LayoutInflater.from(context).inflate(R.layout.layout_app_icon, recyclerView, false);
                // Tracks the id about to be looked up, so the exception below names the child view
                // that was not found.
                int i2 = R.id.app_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.app_icon);
                if (imageView != null) {
                    i2 = R.id.ll_count;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_count);
                    if (linearLayout2 != null) {
                        // The root LinearLayout is passed twice, once as the binding root and once
                        // as the container that receives clicks.
                        LinearLayout linearLayout3 = (LinearLayout) inflate;
                        i2 = R.id.txt_count;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_count);
                        if (textView != null) {
                            return new AppIconViewHolder(new AppCountBinding((Object) linearLayout3, (Object) imageView, (Object) linearLayout2, (Object) linearLayout3, (Object) textView));
                        }
                    }
                }
                // Reached only when a lookup returned null; the message names the id stored last.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            }
            Intrinsics.checkNotNullParameter(recyclerView, "parent");
            View inflate2 = LayoutInflater.from(context).inflate(R.layout.layout_all_notifcation_item, recyclerView, false);
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate2, R.id.app_icon);
            if (imageView2 != null) {
                int i3 = R.id.app_large_icon;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate2, R.id.app_large_icon);
                if (imageView3 != null) {
                    i3 = R.id.app_name;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.app_name);
                    if (textView2 != null) {
                        // As in mode 2, the root doubles as the clickable container.
                        LinearLayout linearLayout4 = (LinearLayout) inflate2;
                        i3 = R.id.notification_subtitle;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.notification_subtitle);
                        if (textView3 != null) {
                            i3 = R.id.notification_title;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.notification_title);
                            if (textView4 != null) {
                                NotificationItemBinding notificationItemBinding = new NotificationItemBinding();
                                notificationItemBinding.root = linearLayout4;
                                notificationItemBinding.appIcon = imageView2;
                                notificationItemBinding.appLargeIcon = imageView3;
                                notificationItemBinding.appName = textView2;
                                notificationItemBinding.container = linearLayout4;
                                notificationItemBinding.subtitle = textView3;
                                notificationItemBinding.title = textView4;
                                return new NotificationViewHolder(notificationItemBinding);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i3)));
            }
            // The first lookup has its own throw because the id tracker is declared only after
            // that lookup succeeds.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(R.id.app_icon)));
        }
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate3 = LayoutInflater.from(context).inflate(R.layout.sub_category_item_list, recyclerView, false);
        // Cast before any lookup, so a layout whose root is not a ConstraintLayout fails here with
        // a ClassCastException rather than the missing-view message.
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate3;
        int i4 = R.id.img_pro;
        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate3, R.id.img_pro);
        if (imageView4 != null) {
            i4 = R.id.img_watch_face;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate3, R.id.img_watch_face);
            if (shapeableImageView != null) {
                // The root ConstraintLayout is passed as both the binding root and the clickable
                // layout.
                return new TemplateTileViewHolder(new SubCategoryItemBinding(constraintLayout, constraintLayout, imageView4, shapeableImageView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i4)));
    }

    /**
     * Replaces the list by reference and calls notifyDataSetChanged, which rebinds every visible
     * cell. Both branches do the same work, and a null argument fails the check before anything
     * changes.
     */
    public final void setData(ArrayList arrayList) {
        int type = this.type;
        if (type != 1) {
            Intrinsics.checkNotNullParameter(arrayList, "mnotificationList");
            this.items = arrayList;
            // Both logs print the same size, once from the argument and once after the assignment.
            Log.e("My_Intent", "mnotificationList: " + arrayList.size());
            Log.e("My_Intent", "setData: " + ((ArrayList) this.items).size());
            notifyDataSetChanged();
            return;
        }
        Intrinsics.checkNotNullParameter(arrayList, "mnotificationList");
        this.items = arrayList;
        Log.e("My_Intent", "mnotificationList: " + arrayList.size());
        Log.e("My_Intent", "setData: " + ((ArrayList) this.items).size());
        notifyDataSetChanged();
    }
}
