/*
 * Handles dialog button clicks for three unrelated dialogs, choosing the behaviour by the type
 * given at construction and casting object to the class that type expects. Type 1 applies a picked
 * color to a ColorPicker and records it in a most-recent list kept in the default
 * SharedPreferences. Type 2 cancels through a CancelClickListener. Any other type deletes a font
 * file and updates the font list.
 */
package editor.dialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import app.editor.controls.CancelClickListener;

import digitalclock.wallplive.dispaod.R;

import app.wallpaper.callbacks.ContinueCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.editor.actions.AlphaView;

import app.editor.controls.ResetClickListener;

import widgets.RangeListener;
import widgets.ColorPicker;

import fonts.FontItemClickListener;
import fonts.FontListAdapter;

public final class MiscDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object object;

    /**
     * object must match type, or the cast in onClick throws ClassCastException.
     */
    public MiscDialogClickListener(Object object, int type) {
        this.type = type;
        this.object = object;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        Object target = this.object;
        switch (type) {
            case 1:

                    // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE. Any other
                    // button leaves the dialog as it is.
                    if (which == -2) {
                        dialogInterface.dismiss();
                        return;
                    }
                    if (which == -1) {
                        AlphaView alphaView = (AlphaView) target;
                        ContinueCallback continueCallback = alphaView.callback;
                        int color = alphaView.view.getColor();
                        ResetClickListener resetListener = (ResetClickListener) continueCallback.target;
                        ColorPicker picker = (ColorPicker) resetListener.holder;
                        int i3 = ColorPicker.defaultColorType;
                        // The color type and the new color are set before the listener is told, so
                        // the listener sees the updated picker.
                        picker.colorType = 1;
                        picker.color = color;
                        RangeListener iDImageListener = picker.listener;
                        if (iDImageListener != null) {
                            iDImageListener.onRangeChanged(1, color, picker.listenerTag);
                        }
                        ColorPicker colorPicker = (ColorPicker) resetListener.holder;
                        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(colorPicker.getContext());
                        // Recent colors are stored as decimal ints joined by a fixed separator. An
                        // empty stored string splits to an empty list, and any entry that is not
                        // an integer makes parseInt throw.
                        ArrayList arrayList = new ArrayList(Arrays.asList(TextUtils.split(defaultSharedPreferences.getString("last_colors", ""), "‚‗‚")));
                        ArrayList arrayList2 = new ArrayList();
                        for (int i4 = 0; i4 < arrayList.size(); i4++) {
                            arrayList2.add(Integer.valueOf(Integer.parseInt((String) arrayList.get(i4))));
                        }
                        // remove(Integer) removes by value, not by index, so a color already
                        // present moves to the front. With A,B,C,D,E stored, picking C gives
                        // C,A,B,D,E, and picking a new F gives F,A,B,C,D,E, which is trimmed to
                        // F,A,B,C,D.
                        arrayList2.remove(Integer.valueOf(color));
                        arrayList2.add(0, Integer.valueOf(color));
                        while (arrayList2.size() > 5) {
                            arrayList2.remove(arrayList2.size() - 1);
                        }
                        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
                        edit.putString("last_colors", TextUtils.join("‚‗‚", (Integer[]) arrayList2.toArray(new Integer[arrayList2.size()])));
                        edit.apply();
                        // Runs after apply(), whose in-memory update takes effect at once, so
                        // update sees the new list.
                        colorPicker.update(resetListener.layout);
                    }
                    return;
            case 2:
                ((CancelClickListener) target).cancel();
                return;
            default:
                FontItemClickListener clickListener = (FontItemClickListener) target;
                // delete returns false both when the file is missing and when removal fails, and
                // either case leads to the failure toast.
                boolean delete = new File(clickListener.fontItem.path).delete();
                FontListAdapter adapter = clickListener.adapter;
                if (delete) {
                    Toast.makeText(adapter.getContext(), R.string.font_deleted, Toast.LENGTH_SHORT).show();
                    // The list entry is removed only after the file is gone.
                    adapter.remove(clickListener.fontItem);
                    adapter.notifyDataSetChanged();
                    return;
                }
                Toast.makeText(adapter.getContext(), R.string.font_delete_fail, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
