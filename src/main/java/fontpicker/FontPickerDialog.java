/*
 * Builds the font picker dialog in code: a preview of currentText in currentFont, three tabs that
 * switch the FontPickerView between list modes, and the list itself. The adapter's picker
 * back-reference is set to this dialog, so a tapped font row reaches onFontPicked. onFontPicked
 * loads the typeface, pushes the text's prior state to the history stack, and applies the font
 * over the whole current text overlay. It then stores the path in the recent list and closes.
 * currentText, currentFont and listener are read only here; if they are unset, the preview is
 * empty and no text is changed.
 */
package fontpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Arrays;

import app.editor.actions.ActivityHolder;
import components.ActionKind;
import cydetec.waeditor.wamaker.MainActivity;
import fonts.FontChoice;
import fonts.FontItem;
import fonts.FontListAdapter;
import fonts.FontPickerView;
import textoverlay.TextOverlayView;
import textstyle.ColorSet;
import textstyle.SelectionRange;

/**
 * The font picker (tool 8): the selected text's words as a preview, and the fonts in three lists
 * (recent, bundled, the user's own). A picked font is applied to the whole selected text and
 * remembered in the recent fonts ("last_fonts" for bundled ones, "last_userFonts" for files).
 */
public class FontPickerDialog extends DialogFragment {
    public String currentText;
    public FontChoice currentFont;
    /** The editor the font goes to (an ActivityHolder). */
    public Object listener;
    private FontListAdapter adapter;
    private FontPickerView list;
    private TextView preview;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        preview = new TextView(requireContext());
        preview.setText(currentText != null ? currentText : "");
        preview.setGravity(Gravity.CENTER);
        preview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        preview.setPadding(24, 24, 24, 24);
        if (currentFont != null && currentFont.typeface != null) {
            preview.setTypeface(currentFont.typeface);
        }
        root.addView(preview);
        LinearLayout tabs = new LinearLayout(requireContext());
        tabs.setGravity(Gravity.CENTER);
        String[] names = {"Recent", "Fonts", "My fonts"};
        // Parallel to names: tab i shows list mode modes[i], so "Recent" is mode 2, "Fonts" is 0
        // and "My fonts" is 1.
        int[] modes = {2, 0, 1};
        for (int i = 0; i < names.length; i++) {
            TextView tab = new TextView(requireContext());
            tab.setText(names[i]);
            tab.setPadding(24, 12, 24, 12);
            tab.setTextColor(Color.GRAY);
            // Copied into an effectively final local so each lambda captures its own mode, not the
            // changing loop index.
            int mode = modes[i];
            tab.setOnClickListener(v -> showList(mode));
            tabs.addView(tab);
        }
        root.addView(tabs);
        list = new FontPickerView(requireContext());
        adapter = list.adapter;
        // Without this back-reference, a row click in FontItemClickListener finds picker null and
        // does nothing.
        adapter.picker = this;
        // Height 0 with weight 1 lets the list take all the space left below the preview and the
        // tabs.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        // Opens on the recent fonts. hasItems is read right after that load, so when it reports
        // nothing the bundled list is shown instead.
        showList(2);
        if (!adapter.hasItems) {
            showList(0);
        }
        return new AlertDialog.Builder(requireContext()).setView(root).create();
    }

    private void showList(int mode) {
        list.mode = mode;
        list.refresh();
    }

    /** Applies the font to the selected text and remembers it. */
    public void onFontPicked(FontItem item) {
        // A row without a path cannot be loaded or remembered, so the tap is ignored and the
        // dialog stays open.
        if (item.path == null) {
            return;
        }
        Typeface typeface = Typeface.DEFAULT;
        // User fonts come from a file path, bundled ones from the app's assets. If loading throws,
        // Typeface.DEFAULT is kept, and the path is still applied and remembered.
        try {
            typeface = item.isUser ? Typeface.createFromFile(item.path) : Typeface.createFromAsset(requireContext().getAssets(), item.path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FontChoice font = new FontChoice(typeface, item.path);
        if (listener instanceof ActivityHolder) {
            MainActivity activity = ((ActivityHolder) listener).activity;
            TextOverlayView text = activity.objectLayer.getCurrentText();
            if (text != null) {
                // The state is pushed before the change, so undoing restores the previous font.
                MainActivity.historyStack.push(text.toBundle(), ActionKind.text_action, text.textReference);
                ColorSet fonts = new ColorSet();
                // A single range from 0 to the text length makes the picked font replace any
                // per-range fonts across the whole text.
                fonts.addRange(new SelectionRange(0, text.textView.getTextLength(), font));
                text.setTextFont(fonts);
                text.refreshLayout();
            }
        }
        remember(item);
        // Allowing state loss avoids an exception if the pick arrives after the host saved its
        // state.
        dismissAllowingStateLoss();
    }

    private void remember(FontItem item) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        String key = item.isUser ? "last_userFonts" : "last_fonts";
        // Bundled and user fonts keep separate lists, each stored as one string joined by a
        // separator. An empty stored value splits to an empty list.
        ArrayList<String> recent = new ArrayList<>(Arrays.asList(TextUtils.split(prefs.getString(key, ""), "‚‗‚")));
        // Removing before inserting at 0 moves a repeated pick to the front instead of duplicating
        // it: with [A, B, C], picking B gives [B, A, C].
        recent.remove(item.path);
        recent.add(0, item.path);
        // Keeps at most ten paths, dropping the oldest from the end: an eleventh pick pushes out
        // the last entry.
        while (recent.size() > 10) {
            recent.remove(recent.size() - 1);
        }
        prefs.edit().putString(key, TextUtils.join("‚‗‚", recent)).apply();
    }
}
