/*
 * Gives typed, non-null access to the views of the activity_emoji_clock layout, so callers reach
 * them through fields instead of repeated id lookups. A caller either uses one of the inflate
 * methods, which inflate the layout and pass the new tree to bind, or calls bind directly on a
 * tree it already has. bind looks up all 56 required ids under the given root and checks each for
 * null. Only when every one is present does it pass them to the private constructor, which stores
 * them in public final fields. The first missing id stops the binding with a NullPointerException
 * naming that id, so no partly filled instance is ever returned. getRoot hands back the top
 * LinearLayout of the tree, the view a caller places on screen or in a container.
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
 * Implements ViewBinding, whose one required method is getRoot. The constructor is private, so
 * instances come only from bind, and every instance therefore holds all 56 views, none of them
 * null.
 */
public final class ActivityEmojiClockBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind fills it by casting the view it was
     * given to LinearLayout, so the layout's top element has to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field holds the view found under the id with the matching snake_case name,
     * add_label here. The fields are final, so each reference is fixed once the constructor runs,
     * though the view it points to can still be changed freely by callers.
     */
    @NonNull
    public final EditText addLabel;

    /**
     * The id appBar is already camelCase, so the field name and the id are spelled the same.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView backbtn;

    @NonNull
    public final CardView cardlayout;

    @NonNull
    public final ImageView colortxtpicker;

    /**
     * A FrameLayout container held by reference only. Nothing in this class adds children to it or
     * changes it.
     */
    @NonNull
    public final FrameLayout flNativeSmallPlaceholder;

    @NonNull
    public final FrameLayout framellPosition;

    @NonNull
    public final TextView headertext;

    /**
     * imgTab1 to imgTab6 come from img_tab1 to img_tab6. Only the underscore is dropped and the
     * next letter capitalised, so the digit stays a plain suffix.
     */
    @NonNull
    public final ImageView imgTab1;

    @NonNull
    public final ImageView imgTab2;

    @NonNull
    public final ImageView imgTab3;

    @NonNull
    public final ImageView imgTab4;

    @NonNull
    public final ImageView imgTab5;

    @NonNull
    public final ImageView imgTab6;

    /**
     * The ll_ ids map to ll-prefixed fields. llbottom further down has no underscore in its id, so
     * its field stays all lower case.
     */
    @NonNull
    public final LinearLayout llBgcolours;

    @NonNull
    public final LinearLayout llBgemoji;

    @NonNull
    public final LinearLayout llBgthemes;

    @NonNull
    public final LinearLayout llTxtcolours;

    @NonNull
    public final LinearLayout llTxtfontstyle;

    @NonNull
    public final LinearLayout llTxtposition;

    @NonNull
    public final LinearLayout llTxtwrite;

    @NonNull
    public final LinearLayout llbottom;

    @NonNull
    public final FrameLayout maindgclockFramell;

    @NonNull
    public final ImageView previewBtn;

    /**
     * The seven RecyclerViews are bound as they come out of the layout. This class sets no adapter
     * or layout manager on them, so a user of the binding must attach both before any items
     * appear.
     */
    @NonNull
    public final RecyclerView recyclerViewBgcolor;

    @NonNull
    public final RecyclerView recyclerViewBgemoji;

    @NonNull
    public final RecyclerView recyclerViewBgimage;

    @NonNull
    public final RecyclerView recyclerViewDigitalclocks;

    @NonNull
    public final RecyclerView recyclerViewFontstyle;

    @NonNull
    public final RecyclerView recyclerViewPosition;

    @NonNull
    public final RecyclerView recyclerViewTxtcolour;

    /**
     * The field takes the id rel exactly as written. bind expects a RelativeLayout under it.
     */
    @NonNull
    public final RelativeLayout rel;

    @NonNull
    public final FrameLayout rootFrameLl;

    @NonNull
    public final LinearLayout savebtn;

    @NonNull
    public final ImageView selectionpicker;

    /**
     * tab1_dot becomes tab1Dot, while tab1text has no underscore and keeps its lower-case form.
     * The dot and text fields for tabs 1 to 6 alternate in the same way, ImageView then TextView.
     */
    @NonNull
    public final ImageView tab1Dot;

    @NonNull
    public final TextView tab1text;

    @NonNull
    public final ImageView tab2Dot;

    @NonNull
    public final TextView tab2text;

    @NonNull
    public final ImageView tab3Dot;

    @NonNull
    public final TextView tab3text;

    @NonNull
    public final ImageView tab4Dot;

    @NonNull
    public final TextView tab4text;

    @NonNull
    public final ImageView tab5Dot;

    @NonNull
    public final TextView tab5text;

    @NonNull
    public final ImageView tab6Dot;

    @NonNull
    public final TextView tab6text;

    /**
     * Five of the tab_ fields are LinearLayouts. tabTxtwrite below is the exception.
     */
    @NonNull
    public final LinearLayout tabBgcolour;

    @NonNull
    public final LinearLayout tabDclockthemes;

    @NonNull
    public final LinearLayout tabEmoji;

    @NonNull
    public final LinearLayout tabFontstyle;

    @NonNull
    public final LinearLayout tabPosition;

    @NonNull
    public final LinearLayout tabTxtcolor;

    /**
     * Unlike the other tab_ fields, tab_txtwrite is bound as an ImageView. Changing that element's
     * class in the layout means changing this field, the constructor parameter and the local in
     * bind together.
     */
    @NonNull
    public final ImageView tabTxtwrite;

    @NonNull
    public final TextView tvNavads;

    @NonNull
    public final ImageView wallpaper;

    /**
     * Private, so only bind builds instances, and bind passes a checked, non-null view for every
     * parameter. The parameter order must match bind's argument list exactly: many neighbouring
     * parameters share a type, so a swapped pair would still compile and silently bind the wrong
     * views.
     */
    private ActivityEmojiClockBinding(@NonNull LinearLayout rootView,
            @NonNull EditText addLabel, @NonNull AppBarLayout appBar, @NonNull ImageView backbtn,
            @NonNull CardView cardlayout, @NonNull ImageView colortxtpicker,
            @NonNull FrameLayout flNativeSmallPlaceholder, @NonNull FrameLayout framellPosition,
            @NonNull TextView headertext, @NonNull ImageView imgTab1, @NonNull ImageView imgTab2,
            @NonNull ImageView imgTab3, @NonNull ImageView imgTab4, @NonNull ImageView imgTab5,
            @NonNull ImageView imgTab6, @NonNull LinearLayout llBgcolours,
            @NonNull LinearLayout llBgemoji, @NonNull LinearLayout llBgthemes,
            @NonNull LinearLayout llTxtcolours, @NonNull LinearLayout llTxtfontstyle,
            @NonNull LinearLayout llTxtposition, @NonNull LinearLayout llTxtwrite,
            @NonNull LinearLayout llbottom, @NonNull FrameLayout maindgclockFramell,
            @NonNull ImageView previewBtn, @NonNull RecyclerView recyclerViewBgcolor,
            @NonNull RecyclerView recyclerViewBgemoji, @NonNull RecyclerView recyclerViewBgimage,
            @NonNull RecyclerView recyclerViewDigitalclocks,
            @NonNull RecyclerView recyclerViewFontstyle,
            @NonNull RecyclerView recyclerViewPosition,
            @NonNull RecyclerView recyclerViewTxtcolour, @NonNull RelativeLayout rel,
            @NonNull FrameLayout rootFrameLl, @NonNull LinearLayout savebtn,
            @NonNull ImageView selectionpicker, @NonNull ImageView tab1Dot,
            @NonNull TextView tab1text, @NonNull ImageView tab2Dot, @NonNull TextView tab2text,
            @NonNull ImageView tab3Dot, @NonNull TextView tab3text, @NonNull ImageView tab4Dot,
            @NonNull TextView tab4text, @NonNull ImageView tab5Dot, @NonNull TextView tab5text,
            @NonNull ImageView tab6Dot, @NonNull TextView tab6text,
            @NonNull LinearLayout tabBgcolour, @NonNull LinearLayout tabDclockthemes,
            @NonNull LinearLayout tabEmoji, @NonNull LinearLayout tabFontstyle,
            @NonNull LinearLayout tabPosition, @NonNull LinearLayout tabTxtcolor,
            @NonNull ImageView tabTxtwrite, @NonNull TextView tvNavads,
            @NonNull ImageView wallpaper) {
        // Plain assignments with no checks. Every field being non-null rests entirely on bind
        // having tested each view before calling here.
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
        this.imgTab6 = imgTab6;
        this.llBgcolours = llBgcolours;
        this.llBgemoji = llBgemoji;
        this.llBgthemes = llBgthemes;
        this.llTxtcolours = llTxtcolours;
        this.llTxtfontstyle = llTxtfontstyle;
        this.llTxtposition = llTxtposition;
        this.llTxtwrite = llTxtwrite;
        this.llbottom = llbottom;
        this.maindgclockFramell = maindgclockFramell;
        this.previewBtn = previewBtn;
        this.recyclerViewBgcolor = recyclerViewBgcolor;
        this.recyclerViewBgemoji = recyclerViewBgemoji;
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
        this.tab6Dot = tab6Dot;
        this.tab6text = tab6text;
        this.tabBgcolour = tabBgcolour;
        this.tabDclockthemes = tabDclockthemes;
        this.tabEmoji = tabEmoji;
        this.tabFontstyle = tabFontstyle;
        this.tabPosition = tabPosition;
        this.tabTxtcolor = tabTxtcolor;
        this.tabTxtwrite = tabTxtwrite;
        this.tvNavads = tvNavads;
        this.wallpaper = wallpaper;
    }

    /**
     * Returns the same LinearLayout object that bind received, on every call, rather than building
     * anything new.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for the three-argument form with no parent and no attaching. With no parent, the
     * inflater ignores the layout parameters on the layout's top element, so the caller must size
     * and place the returned root itself.
     */
    @NonNull
    public static ActivityEmojiClockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is always inflated unattached and then added by hand if asked. That way bind always
     * receives the inflated root itself, not the parent that LayoutInflater would return if it did
     * the attaching.
     */
    @NonNull
    public static ActivityEmojiClockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent even with attaching off lets the inflater build the root's layout
        // parameters from the parent's type. Width and height set on the top element therefore
        // still apply once the root is added.
        View root = inflater.inflate(R.layout.activity_emoji_clock, parent, false);
        // When attachToParent is true, parent must not be null. Otherwise parent.addView throws
        // NullPointerException before any binding takes place.
        if (attachToParent) {
            // addView runs before bind. If bind then throws because a view is missing, the root is
            // already inside parent.
            parent.addView(root);
        }
        // Any NullPointerException or ClassCastException from bind passes straight out of this
        // method and out of the one-argument form that delegates here.
        return bind(root);
    }

    /**
     * Works on any already-inflated tree. The root must be a LinearLayout and must contain every
     * required id with the expected view class. A view of the wrong class under a correct id fails
     * with ClassCastException at its local's assignment, because findChildViewById's generic
     * result is cast to the local's type there, and not with the missing-view error.
     */
    @NonNull
    public static ActivityEmojiClockBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out
        // to the error below with its id.
        int id;
        // A labelled block, not a loop: each break jumps past the closing brace to the error code,
        // while full success leaves through the return inside. The code after the block therefore
        // runs only on failure.
        missingId: {
            // Ids are checked in the order written, and the first absent one wins. For example, if
            // both tab1_dot and wallpaper are missing, the error names tab1_dot and wallpaper is
            // never looked up.
            id = R.id.add_label;
            // findChildViewById returns null when the id is not found instead of throwing, and
            // every check in this block relies on that.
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

            // A long snake_case id maps segment by segment: fl_native_small_placeholder becomes
            // flNativeSmallPlaceholder.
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

            id = R.id.img_tab6;
            ImageView imgTab6 = ViewBindings.findChildViewById(rootView, id);
            if (imgTab6 == null) {
                break missingId;
            }

            id = R.id.ll_bgcolours;
            LinearLayout llBgcolours = ViewBindings.findChildViewById(rootView, id);
            if (llBgcolours == null) {
                break missingId;
            }

            id = R.id.ll_bgemoji;
            LinearLayout llBgemoji = ViewBindings.findChildViewById(rootView, id);
            if (llBgemoji == null) {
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

            id = R.id.llbottom;
            LinearLayout llbottom = ViewBindings.findChildViewById(rootView, id);
            if (llbottom == null) {
                break missingId;
            }

            // maindgclock_framell keeps its run-together words, since only underscores mark where
            // the next capital goes.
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

            // recyclerView_bgcolor mixes camelCase with one underscore, and only the underscore
            // changes, giving recyclerViewBgcolor.
            id = R.id.recyclerView_bgcolor;
            RecyclerView recyclerViewBgcolor = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBgcolor == null) {
                break missingId;
            }

            id = R.id.recyclerView_bgemoji;
            RecyclerView recyclerViewBgemoji = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBgemoji == null) {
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

            // This id must hold a RelativeLayout. Another layout class here throws
            // ClassCastException rather than the missing-view error below.
            id = R.id.rel;
            RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
            if (rel == null) {
                break missingId;
            }

            // A FrameLayout found under rootView, not rootView itself. The root is the
            // LinearLayout cast at the return.
            id = R.id.root_frame_ll;
            FrameLayout rootFrameLl = ViewBindings.findChildViewById(rootView, id);
            if (rootFrameLl == null) {
                break missingId;
            }

            // Bound as a LinearLayout. Whatever click handling it gets is set elsewhere, since
            // nothing here attaches listeners.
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

            id = R.id.tab6_dot;
            ImageView tab6Dot = ViewBindings.findChildViewById(rootView, id);
            if (tab6Dot == null) {
                break missingId;
            }

            id = R.id.tab6text;
            TextView tab6text = ViewBindings.findChildViewById(rootView, id);
            if (tab6text == null) {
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

            id = R.id.tab_emoji;
            LinearLayout tabEmoji = ViewBindings.findChildViewById(rootView, id);
            if (tabEmoji == null) {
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

            // The one tab_ id expected as an ImageView. A LinearLayout here would pass the null
            // check and then fail the cast at this assignment.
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

            // Last lookup. Passing its check means all 56 views were found and the return below is
            // reached.
            id = R.id.wallpaper;
            ImageView wallpaper = ViewBindings.findChildViewById(rootView, id);
            if (wallpaper == null) {
                break missingId;
            }

            // The cast of the root to LinearLayout happens only here, after every lookup. A root
            // of another class therefore passes all the checks and then fails with
            // ClassCastException. The arguments follow the constructor's parameters one for one.
            return new ActivityEmojiClockBinding((LinearLayout) rootView, addLabel, appBar, backbtn,
                    cardlayout, colortxtpicker, flNativeSmallPlaceholder, framellPosition, headertext,
                    imgTab1, imgTab2, imgTab3, imgTab4, imgTab5, imgTab6, llBgcolours, llBgemoji,
                    llBgthemes, llTxtcolours, llTxtfontstyle, llTxtposition, llTxtwrite, llbottom,
                    maindgclockFramell, previewBtn, recyclerViewBgcolor, recyclerViewBgemoji,
                    recyclerViewBgimage, recyclerViewDigitalclocks, recyclerViewFontstyle,
                    recyclerViewPosition, recyclerViewTxtcolour, rel, rootFrameLl, savebtn,
                    selectionpicker, tab1Dot, tab1text, tab2Dot, tab2text, tab3Dot, tab3text,
                    tab4Dot, tab4text, tab5Dot, tab5text, tab6Dot, tab6text, tabBgcolour,
                    tabDclockthemes, tabEmoji, tabFontstyle, tabPosition, tabTxtcolor, tabTxtwrite,
                    tvNavads, wallpaper);
        }
        // getResourceName turns the integer id into its full package:type/entry name, so the
        // message shows something ending in id/wallpaper rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches this exception. It leaves bind, and through it both inflate
        // methods, so a layout missing any required id fails at binding time rather than later at
        // first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
