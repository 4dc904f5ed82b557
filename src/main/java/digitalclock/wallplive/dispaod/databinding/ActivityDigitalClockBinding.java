/*
 * Connects one inflated layout resource to typed final fields, so callers can reach each child
 * view without looking it up themselves. There are two ways in. The inflate methods inflate
 * R.layout.activity_digital_clock without attaching it, add it to the parent if asked, and pass
 * the result to bind. Code that already holds the inflated view can call bind directly. bind looks
 * up every required child by id in a fixed order and stops at the first one that is missing,
 * throwing an exception that names that id. Only when every lookup succeeds does it call the
 * private constructor. The constructor copies each view into a field that never changes, so a
 * binding stays tied to one view tree for its whole life.
 */
package digitalclock.wallplive.dispaod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import digitalclock.wallplive.dispaod.R;

/**
 * Instances come only from bind, because the constructor is private. Every public field therefore
 * refers to a view that was found in the same tree as getRoot().
 */
public final class ActivityDigitalClockBinding implements ViewBinding {

    /**
     * Holds the view that was passed to bind, cast to LinearLayout. If the layout's root were some
     * other type, that cast would throw ClassCastException, and only after all the child lookups
     * had already succeeded.
     */
    private final LinearLayout rootView;

    /**
     * Each public field below holds the descendant with the matching id found by bind. None is
     * null in a built binding, because bind throws before construction whenever a lookup returns
     * null.
     */
    public final EditText addLabel;

    public final AppBarLayout appBar;

    public final ImageView backbtn;

    public final CardView cardlayout;

    public final ImageView colortxtpicker;

    public final FrameLayout flNativeSmallPlaceholder;

    public final FrameLayout framellPosition;

    public final TextView headertext;
    /**
     * imgTab1 to imgTab5 are five separate fields, each bound to its own id. Nothing here groups
     * or indexes them, so code that updates all five must name each one.
     */
    public final ImageView imgTab1;
    public final ImageView imgTab2;
    public final ImageView imgTab3;
    public final ImageView imgTab4;
    public final ImageView imgTab5;
    public final LinearLayout llBgcolours;

    public final LinearLayout llBgthemes;

    public final LinearLayout llTxtcolours;

    public final LinearLayout llTxtfontstyle;

    public final LinearLayout llTxtposition;

    public final LinearLayout llTxtwrite;

    public final FrameLayout maindgclockFramell;

    public final ImageView previewBtn;

    /**
     * This class only locates the six RecyclerView fields. It sets no adapter or layout manager on
     * any of them, so the code that uses them has to supply both before items can appear.
     */
    public final RecyclerView recyclerViewBgcolor;

    public final RecyclerView recyclerViewBgimage;

    public final RecyclerView recyclerViewDigitalclocks;

    public final RecyclerView recyclerViewFontstyle;

    public final RecyclerView recyclerViewPosition;

    public final RecyclerView recyclerViewTxtcolour;

    public final RelativeLayout rel;

    public final FrameLayout rootFrameLl;

    public final LinearLayout savebtn;

    public final ImageView selectionpicker;

    public final ImageView tab1Dot;

    public final TextView tab1text;

    public final ImageView tab2Dot;

    public final TextView tab2text;

    public final ImageView tab3Dot;

    public final TextView tab3text;

    public final ImageView tab4Dot;

    public final TextView tab4text;

    public final ImageView tab5Dot;

    public final TextView tab5text;

    public final LinearLayout tabBgcolour;

    public final LinearLayout tabDclockthemes;

    public final LinearLayout tabFontstyle;

    public final LinearLayout tabPosition;

    public final LinearLayout tabTxtcolor;

    /**
     * Unlike the other tab* fields, which are LinearLayout, this one is typed ImageView, matching
     * the type bind expects for R.id.tab_txtwrite.
     */
    public final ImageView tabTxtwrite;

    public final TextView tvNavads;

    public final ImageView wallpaper;

    /**
     * Stores each argument in the field of the same name and does nothing else. Many parameters
     * share a type: the ImageView, TextView, LinearLayout and RecyclerView groups. Swapping two of
     * them here or in the call from bind would still compile but would silently bind the wrong
     * views, so the order must stay aligned with that call.
     */
    private ActivityDigitalClockBinding(LinearLayout rootView, EditText addLabel, AppBarLayout appBar, ImageView backbtn, CardView cardlayout, ImageView colortxtpicker, FrameLayout flNativeSmallPlaceholder, FrameLayout framellPosition, TextView headertext, ImageView imgTab1, ImageView imgTab2, ImageView imgTab3, ImageView imgTab4, ImageView imgTab5, LinearLayout llBgcolours, LinearLayout llBgthemes, LinearLayout llTxtcolours, LinearLayout llTxtfontstyle, LinearLayout llTxtposition, LinearLayout llTxtwrite, FrameLayout maindgclockFramell, ImageView previewBtn, RecyclerView recyclerViewBgcolor, RecyclerView recyclerViewBgimage, RecyclerView recyclerViewDigitalclocks, RecyclerView recyclerViewFontstyle, RecyclerView recyclerViewPosition, RecyclerView recyclerViewTxtcolour, RelativeLayout rel, FrameLayout rootFrameLl, LinearLayout savebtn, ImageView selectionpicker, ImageView tab1Dot, TextView tab1text, ImageView tab2Dot, TextView tab2text, ImageView tab3Dot, TextView tab3text, ImageView tab4Dot, TextView tab4text, ImageView tab5Dot, TextView tab5text, LinearLayout tabBgcolour, LinearLayout tabDclockthemes, LinearLayout tabFontstyle, LinearLayout tabPosition, LinearLayout tabTxtcolor, ImageView tabTxtwrite, TextView tvNavads, ImageView wallpaper) {
        this.rootView = rootView;
        this.addLabel = addLabel;
        this.appBar = appBar;
        this.backbtn = backbtn;
        this.cardlayout = cardlayout;
        this.colortxtpicker = colortxtpicker;
        this.flNativeSmallPlaceholder = flNativeSmallPlaceholder;
        this.framellPosition = framellPosition;
        this.headertext = headertext;
        this.imgTab1 = imgTab1;
        this.imgTab2 = imgTab2;
        this.imgTab3 = imgTab3;
        this.imgTab4 = imgTab4;
        this.imgTab5 = imgTab5;
        this.llBgcolours = llBgcolours;
        this.llBgthemes = llBgthemes;
        this.llTxtcolours = llTxtcolours;
        this.llTxtfontstyle = llTxtfontstyle;
        this.llTxtposition = llTxtposition;
        this.llTxtwrite = llTxtwrite;
        this.maindgclockFramell = maindgclockFramell;
        this.previewBtn = previewBtn;
        this.recyclerViewBgcolor = recyclerViewBgcolor;
        this.recyclerViewBgimage = recyclerViewBgimage;
        this.recyclerViewDigitalclocks = recyclerViewDigitalclocks;
        this.recyclerViewFontstyle = recyclerViewFontstyle;
        this.recyclerViewPosition = recyclerViewPosition;
        this.recyclerViewTxtcolour = recyclerViewTxtcolour;
        this.rel = rel;
        this.rootFrameLl = rootFrameLl;
        this.savebtn = savebtn;
        this.selectionpicker = selectionpicker;
        this.tab1Dot = tab1Dot;
        this.tab1text = tab1text;
        this.tab2Dot = tab2Dot;
        this.tab2text = tab2text;
        this.tab3Dot = tab3Dot;
        this.tab3text = tab3text;
        this.tab4Dot = tab4Dot;
        this.tab4text = tab4text;
        this.tab5Dot = tab5Dot;
        this.tab5text = tab5text;
        this.tabBgcolour = tabBgcolour;
        this.tabDclockthemes = tabDclockthemes;
        this.tabFontstyle = tabFontstyle;
        this.tabPosition = tabPosition;
        this.tabTxtcolor = tabTxtcolor;
        this.tabTxtwrite = tabTxtwrite;
        this.tvNavads = tvNavads;
        this.wallpaper = wallpaper;
    }

    /**
     * Satisfies ViewBinding by returning the root given to bind, narrowed from View to
     * LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching. With a null parent, LayoutInflater does not
     * build LayoutParams from the root element's layout_* attributes, so those attributes have no
     * effect until the view is added to some container.
     */
    @NonNull
    public static ActivityDigitalClockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater even when attachToParent is false, so the root gets
     * LayoutParams suited to that parent. Attaching is then done by hand, so that this method
     * always receives the inflated root rather than the parent.
     */
    @NonNull
    public static ActivityDigitalClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The literal false matters here. With true, LayoutInflater would return the parent
        // instead of the new view, and bind would then search the parent's tree and cast the
        // parent to LinearLayout.
        View view = inflater.inflate(R.layout.activity_digital_clock, parent, false);
        // A true attachToParent requires a non-null parent. With a null parent, addView is called
        // on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // Binding happens after the optional addView, so a missing child is reported only once the
        // view is already in the parent.
        return bind(view);
    }

    /**
     * Resolves every required id under rootView and returns a fully populated binding, or throws.
     * It does not cache anything, so each call repeats all fifty lookups and returns a new object
     * for the same tree.
     */
    @NonNull
    public static ActivityDigitalClockBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed, for use in the error message.
        int id;
        // The block either returns a binding from inside or is left by a break. Falling out of it
        // therefore always means some lookup returned null.
        missingId: {
            // The order of lookups decides which id is reported when several are missing: the
            // first in this sequence wins. For example, if both add_label and wallpaper were
            // absent, the message would name add_label and the wallpaper check would never run.
            id = R.id.add_label;
            // findChildViewById is generic, so the result is cast to the declared type on
            // assignment. A view that exists under this id but has another type fails with
            // ClassCastException rather than reaching the missing-id path.
            EditText addLabel = ViewBindings.findChildViewById(rootView, id);
            if (addLabel == null) {
                break missingId;
            }

            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.backbtn;
            ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
            if (backbtn == null) {
                break missingId;
            }

            id = R.id.cardlayout;
            CardView cardlayout = ViewBindings.findChildViewById(rootView, id);
            if (cardlayout == null) {
                break missingId;
            }

            id = R.id.colortxtpicker;
            ImageView colortxtpicker = ViewBindings.findChildViewById(rootView, id);
            if (colortxtpicker == null) {
                break missingId;
            }

            id = R.id.fl_native_small_placeholder;
            FrameLayout flNativeSmallPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (flNativeSmallPlaceholder == null) {
                break missingId;
            }

            id = R.id.framell_position;
            FrameLayout framellPosition = ViewBindings.findChildViewById(rootView, id);
            if (framellPosition == null) {
                break missingId;
            }

            id = R.id.headertext;
            TextView headertext = ViewBindings.findChildViewById(rootView, id);
            if (headertext == null) {
                break missingId;
            }

            // The five img_tab ids are checked one by one in numeric order. If img_tab3 is absent,
            // the message names img_tab3 even when img_tab4 and img_tab5 are also missing.
            id = R.id.img_tab1;
            ImageView imgTab1 = ViewBindings.findChildViewById(rootView, id);
            if (imgTab1 == null) {
                break missingId;
            }

            id = R.id.img_tab2;
            ImageView imgTab2 = ViewBindings.findChildViewById(rootView, id);
            if (imgTab2 == null) {
                break missingId;
            }

            id = R.id.img_tab3;
            ImageView imgTab3 = ViewBindings.findChildViewById(rootView, id);
            if (imgTab3 == null) {
                break missingId;
            }

            id = R.id.img_tab4;
            ImageView imgTab4 = ViewBindings.findChildViewById(rootView, id);
            if (imgTab4 == null) {
                break missingId;
            }

            id = R.id.img_tab5;
            ImageView imgTab5 = ViewBindings.findChildViewById(rootView, id);
            if (imgTab5 == null) {
                break missingId;
            }

            id = R.id.ll_bgcolours;
            LinearLayout llBgcolours = ViewBindings.findChildViewById(rootView, id);
            if (llBgcolours == null) {
                break missingId;
            }

            id = R.id.ll_bgthemes;
            LinearLayout llBgthemes = ViewBindings.findChildViewById(rootView, id);
            if (llBgthemes == null) {
                break missingId;
            }

            id = R.id.ll_txtcolours;
            LinearLayout llTxtcolours = ViewBindings.findChildViewById(rootView, id);
            if (llTxtcolours == null) {
                break missingId;
            }

            id = R.id.ll_txtfontstyle;
            LinearLayout llTxtfontstyle = ViewBindings.findChildViewById(rootView, id);
            if (llTxtfontstyle == null) {
                break missingId;
            }

            id = R.id.ll_txtposition;
            LinearLayout llTxtposition = ViewBindings.findChildViewById(rootView, id);
            if (llTxtposition == null) {
                break missingId;
            }

            id = R.id.ll_txtwrite;
            LinearLayout llTxtwrite = ViewBindings.findChildViewById(rootView, id);
            if (llTxtwrite == null) {
                break missingId;
            }

            id = R.id.maindgclock_framell;
            FrameLayout maindgclockFramell = ViewBindings.findChildViewById(rootView, id);
            if (maindgclockFramell == null) {
                break missingId;
            }

            id = R.id.preview_btn;
            ImageView previewBtn = ViewBindings.findChildViewById(rootView, id);
            if (previewBtn == null) {
                break missingId;
            }

            // Each RecyclerView lookup only confirms the view exists. An empty or unconfigured
            // list passes, since the check is for null alone.
            id = R.id.recyclerView_bgcolor;
            RecyclerView recyclerViewBgcolor = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBgcolor == null) {
                break missingId;
            }

            id = R.id.recyclerView_bgimage;
            RecyclerView recyclerViewBgimage = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBgimage == null) {
                break missingId;
            }

            id = R.id.recyclerView_digitalclocks;
            RecyclerView recyclerViewDigitalclocks = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDigitalclocks == null) {
                break missingId;
            }

            id = R.id.recyclerView_fontstyle;
            RecyclerView recyclerViewFontstyle = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewFontstyle == null) {
                break missingId;
            }

            id = R.id.recyclerView_position;
            RecyclerView recyclerViewPosition = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPosition == null) {
                break missingId;
            }

            id = R.id.recyclerView_txtcolour;
            RecyclerView recyclerViewTxtcolour = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTxtcolour == null) {
                break missingId;
            }

            id = R.id.rel;
            RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
            if (rel == null) {
                break missingId;
            }

            id = R.id.root_frame_ll;
            FrameLayout rootFrameLl = ViewBindings.findChildViewById(rootView, id);
            if (rootFrameLl == null) {
                break missingId;
            }

            id = R.id.savebtn;
            LinearLayout savebtn = ViewBindings.findChildViewById(rootView, id);
            if (savebtn == null) {
                break missingId;
            }

            id = R.id.selectionpicker;
            ImageView selectionpicker = ViewBindings.findChildViewById(rootView, id);
            if (selectionpicker == null) {
                break missingId;
            }

            // The tab dot and tab text ids alternate for each index, so with both tab2 views
            // missing, tab2_dot is the one reported.
            id = R.id.tab1_dot;
            ImageView tab1Dot = ViewBindings.findChildViewById(rootView, id);
            if (tab1Dot == null) {
                break missingId;
            }

            id = R.id.tab1text;
            TextView tab1text = ViewBindings.findChildViewById(rootView, id);
            if (tab1text == null) {
                break missingId;
            }

            id = R.id.tab2_dot;
            ImageView tab2Dot = ViewBindings.findChildViewById(rootView, id);
            if (tab2Dot == null) {
                break missingId;
            }

            id = R.id.tab2text;
            TextView tab2text = ViewBindings.findChildViewById(rootView, id);
            if (tab2text == null) {
                break missingId;
            }

            id = R.id.tab3_dot;
            ImageView tab3Dot = ViewBindings.findChildViewById(rootView, id);
            if (tab3Dot == null) {
                break missingId;
            }

            id = R.id.tab3text;
            TextView tab3text = ViewBindings.findChildViewById(rootView, id);
            if (tab3text == null) {
                break missingId;
            }

            id = R.id.tab4_dot;
            ImageView tab4Dot = ViewBindings.findChildViewById(rootView, id);
            if (tab4Dot == null) {
                break missingId;
            }

            id = R.id.tab4text;
            TextView tab4text = ViewBindings.findChildViewById(rootView, id);
            if (tab4text == null) {
                break missingId;
            }

            id = R.id.tab5_dot;
            ImageView tab5Dot = ViewBindings.findChildViewById(rootView, id);
            if (tab5Dot == null) {
                break missingId;
            }

            id = R.id.tab5text;
            TextView tab5text = ViewBindings.findChildViewById(rootView, id);
            if (tab5text == null) {
                break missingId;
            }

            id = R.id.tab_bgcolour;
            LinearLayout tabBgcolour = ViewBindings.findChildViewById(rootView, id);
            if (tabBgcolour == null) {
                break missingId;
            }

            id = R.id.tab_dclockthemes;
            LinearLayout tabDclockthemes = ViewBindings.findChildViewById(rootView, id);
            if (tabDclockthemes == null) {
                break missingId;
            }

            id = R.id.tab_fontstyle;
            LinearLayout tabFontstyle = ViewBindings.findChildViewById(rootView, id);
            if (tabFontstyle == null) {
                break missingId;
            }

            id = R.id.tab_position;
            LinearLayout tabPosition = ViewBindings.findChildViewById(rootView, id);
            if (tabPosition == null) {
                break missingId;
            }

            id = R.id.tab_txtcolor;
            LinearLayout tabTxtcolor = ViewBindings.findChildViewById(rootView, id);
            if (tabTxtcolor == null) {
                break missingId;
            }

            // Looked up as ImageView, so the layout must declare this id on an ImageView or one of
            // its subclasses, or the assignment's cast fails.
            id = R.id.tab_txtwrite;
            ImageView tabTxtwrite = ViewBindings.findChildViewById(rootView, id);
            if (tabTxtwrite == null) {
                break missingId;
            }

            id = R.id.tv_navads;
            TextView tvNavads = ViewBindings.findChildViewById(rootView, id);
            if (tvNavads == null) {
                break missingId;
            }

            // The last required lookup. Passing it means all the child views exist, and only the
            // cast of the root remains before construction.
            id = R.id.wallpaper;
            ImageView wallpaper = ViewBindings.findChildViewById(rootView, id);
            if (wallpaper == null) {
                break missingId;
            }

            // The root is cast only here, after every child has been found. The arguments follow
            // the constructor's parameter order one for one.
            return new ActivityDigitalClockBinding((LinearLayout) rootView, addLabel, appBar, backbtn,
                    cardlayout, colortxtpicker, flNativeSmallPlaceholder, framellPosition,
                    headertext, imgTab1, imgTab2, imgTab3, imgTab4, imgTab5, llBgcolours,
                    llBgthemes, llTxtcolours, llTxtfontstyle, llTxtposition, llTxtwrite,
                    maindgclockFramell, previewBtn, recyclerViewBgcolor, recyclerViewBgimage,
                    recyclerViewDigitalclocks, recyclerViewFontstyle, recyclerViewPosition,
                    recyclerViewTxtcolour, rel, rootFrameLl, savebtn, selectionpicker, tab1Dot,
                    tab1text, tab2Dot, tab2text, tab3Dot, tab3text, tab4Dot, tab4text, tab5Dot,
                    tab5text, tabBgcolour, tabDclockthemes, tabFontstyle, tabPosition, tabTxtcolor,
                    tabTxtwrite, tvNavads, wallpaper);
        }
        // Reached only through a break, with id still set to the failed lookup. getResourceName
        // turns the integer into text of the form package:type/entry, so the message names the
        // missing view instead of showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException signals a structural mismatch between this class and the layout. It
        // is thrown on the first missing view and no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
