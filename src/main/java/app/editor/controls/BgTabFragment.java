/*
 * Builds the background tab. It inflates the tab layout and wires each option_ui found among the
 * direct children of the layout's first child, so that a click asks the hosting MainActivity to
 * perform that option's action on the background component. The inflated view is kept in a public
 * field so that TabPageListener can later find the crop option in it and enable or disable it.
 */
package app.editor.controls;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import digitalclock.wallplive.dispaod.R;

import components.ComponentType;
import cydetec.waeditor.wamaker.MainActivity;
import cydetec.waeditor.wamaker.controls.widgets.option_ui;

public class BgTabFragment extends Fragment {
    public View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_bg_tab, container, false);
        this.view = inflate;
        Log.e("BGTAB", "onCreateView: ");
        // Each option_ui button routes its action id (its style attribute) as a background action.
        ViewGroup options = (ViewGroup) ((ViewGroup) inflate).getChildAt(0);
        // Only direct children of that first group are scanned, so an option_ui nested deeper gets
        // no action.
        for (int i = 0; i < options.getChildCount(); i++) {
            if (options.getChildAt(i) instanceof option_ui) {
                option_ui option = (option_ui) options.getChildAt(i);
                option.setActionEvent(v -> ((MainActivity) getActivity()).doActionFor(option.style, ComponentType.bg));
            }
        }
        return inflate;
    }

    @Override
    public void onAttach(Context context) {
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null && MainActivity.class.isAssignableFrom(activity.getClass())) {
            MainActivity mainActivity = (MainActivity) activity;
        }
        super.onAttach(context);
    }
}
