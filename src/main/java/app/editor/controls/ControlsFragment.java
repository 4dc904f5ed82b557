/*
 * Hosts the editor's bottom controls: three tab buttons above a ViewPager whose pages are the
 * text, shapes and background tab fragments, in that order. The buttons are kept in tabViews in
 * the same order as the pages, so an index in one list names the matching entry in the other, and
 * both onClick and TabPageListener rely on this. The text button switches pages, while the sticker
 * and wall buttons hand off to the host MainActivity, which is held only between attach and
 * detach.
 */
package app.editor.controls;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import digitalclock.wallplive.dispaod.R;

import java.util.ArrayList;

import cydetec.waeditor.wamaker.MainActivity;
import com.google.nativetemplates.utils.AdManager;
import cydetec.waeditor.wamaker.newadd.activities.WABgStickerChangeActivity;

public class ControlsFragment extends Fragment implements View.OnClickListener {

    public LinearLayout textTabButton, stickerTabButton, wallTabButton;
    public ArrayList tabViews;

    public ShapesTabFragment shapesTab;
    public BgTabFragment bgTab;
    public TextTabFragment textTab;

    public MainActivity activity;

    public TabsAdapter adapter;
    public ViewPager viewPager;

    /**
     * Marks only the given button as selected. Views compare by identity, so passing a view that
     * is not one of the three clears all of them.
     */
    public void underLineTab(LinearLayout selectedTabView) {
        Log.e("underLineTab", "underLineTab: ");
        textTabButton.setSelected(selectedTabView.equals(textTabButton));
        stickerTabButton.setSelected(selectedTabView.equals(stickerTabButton));
        wallTabButton.setSelected(selectedTabView.equals(wallTabButton));
    }

    @Override
    public void onAttach(Activity activity) {
        // A host that is not a MainActivity leaves the field null, which onClick treats as nothing
        // to do.
        MainActivity mainActivity = MainActivity.class.isAssignableFrom(activity.getClass()) ? (MainActivity) activity : null;
        this.activity = mainActivity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Needs an arguments bundle. currTab must be 0, 1 or 2, because it also indexes tabViews
        // below.
        int currentTab = getArguments().getInt("currTab", 0);
        View inflate = layoutInflater.inflate(R.layout.fragment_controls_holder, viewGroup, false);
        this.textTabButton = (LinearLayout) inflate.findViewById(R.id.lin_text);
        this.stickerTabButton = (LinearLayout) inflate.findViewById(R.id.lin_stic);
        this.wallTabButton = (LinearLayout) inflate.findViewById(R.id.lin_wall);
        // The child fragment manager is used so the tab pages live and die with this fragment.
        FragmentManager childFragmentManager = getChildFragmentManager();
        ArrayList arrayList = new ArrayList();
        this.textTab = new TextTabFragment();
        this.shapesTab = new ShapesTabFragment();
        this.bgTab = new BgTabFragment();
        arrayList.add(this.textTab);
        arrayList.add(this.shapesTab);
        arrayList.add(this.bgTab);
        TabsAdapter tabsAdapter = new TabsAdapter(childFragmentManager);
        tabsAdapter.fragments = arrayList;
        this.adapter = tabsAdapter;
        ViewPager viewPager = (ViewPager) inflate.findViewById(R.id.viewpager);
        this.viewPager = viewPager;
        viewPager.setAdapter(this.adapter);
        // The page listener is attached only afterwards, so this initial selection fires no
        // callback and the underline is set by hand at the end.
        this.viewPager.setCurrentItem(currentTab);
        this.tabViews = new ArrayList();
        this.tabViews.add(this.textTabButton);
        this.tabViews.add(this.stickerTabButton);
        this.tabViews.add(this.wallTabButton);
        this.textTabButton.setOnClickListener(this);
        this.stickerTabButton.setOnClickListener(this);
        this.wallTabButton.setOnClickListener(this);
        this.viewPager.setOnPageChangeListener(new TabPageListener(this));
        underLineTab((LinearLayout) this.tabViews.get(currentTab));
        return inflate;
    }

    @Override
    public void onDetach() {
        this.activity = null;
        super.onDetach();
    }

    @Override
    public void onClick(View view) {
        // The sticker button does not change page here; it only calls into the activity.
        if (view.getId() == R.id.lin_stic) {
            MainActivity mainActivity = this.activity;
            if (mainActivity != null) {
                mainActivity.onStickerAction();
            }
        } else if (view.getId() == R.id.lin_wall) {
            MainActivity mainActivity2 = this.activity;
            if (mainActivity2 != null) {
                // Opens the background picker with the preview size and the save folder path, then
                // shows an interstitial over it.
                Intent intent = new Intent(mainActivity2.activeInstance, WABgStickerChangeActivity.class);
                intent.putExtra("category", "background");
                intent.putExtra("width", mainActivity2.backgroundState.previewWidth);
                intent.putExtra("height", mainActivity2.backgroundState.previewHeight);
                intent.putExtra("json", mainActivity2.saveFolderPath);
                mainActivity2.startActivity(intent);
                AdManager.showInterstitial(mainActivity2);
            }
        } else {
            // Only the text button reaches this branch; its index in tabViews, 0, is also its page
            // index.
            this.viewPager.setVisibility(0);
            this.viewPager.setCurrentItem(this.tabViews.indexOf(view));
            underLineTab((LinearLayout) this.tabViews.get(this.tabViews.indexOf(view)));
        }
    }
}
