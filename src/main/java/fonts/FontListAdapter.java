/*
 * Builds a sectioned font list for a picker in one of three modes: fonts bundled in the app's
 * assets (0), .ttf/.otf files found in user-chosen folders (1), or recently used fonts read back
 * from preferences (2). loadFonts appends header items (view type 1) and font items (view type 0)
 * in display order. getView inflates and binds the matching row layout, and attaches click
 * listeners for deleting a folder, deleting a font or picking one. Folder lists and recent lists
 * are stored in default SharedPreferences as single strings joined with the same separator.
 */
package fonts;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;

import digitalclock.wallplive.dispaod.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import app.editor.actions.DownloadErrorRunnable;
import app.editor.actions.FileUtils;
import app.editor.actions.ListItemAdapter;

import cydetec.waeditor.wamaker.MainActivity;

public final class FontListAdapter extends ArrayAdapter implements ListItemAdapter, Filterable {
    /**
     * Mode of the last loadFonts call (0 assets, 1 user folders, 2 recents); it is set before any
     * item is added.
     */
    public int loadMode;
    public DownloadErrorRunnable downloadErrorRunnable;
    /**
     * Becomes true once a font row, not just a header, is added; clear() resets it and
     * clearItems() keeps it.
     */
    public boolean hasItems;
    public FontFilter fontFilter;
    /** The dialog that a picked font goes to. */
    public fontpicker.FontPickerDialog picker;

    public FontListAdapter(Context context, int i10) {
        super(context, i10);
    }

    /**
     * Returns the user font folders, seeding preferences with the public Downloads folder and the
     * app's font folder when nothing is stored.
     */
    public static ArrayList getFontDirs(Context context) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // TextUtils.split gives an empty array for an empty string, so an unset preference reaches
        // the seeding branch below.
        ArrayList arrayList = new ArrayList(Arrays.asList(TextUtils.split(defaultSharedPreferences.getString("userFontDirs", ""), "‚‗‚")));
        if (arrayList.size() != 0) {
            return arrayList;
        }
        // No directories stored yet: save the defaults first
        SharedPreferences defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(context);
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        arrayList2.add(MainActivity.fontsDirPath);
        SharedPreferences.Editor edit = defaultSharedPreferences2.edit();
        // Saved with commit(), which writes synchronously, so the re-read just below already sees
        // both default paths.
        edit.putString("userFontDirs", TextUtils.join("‚‗‚", (String[]) arrayList2.toArray(new String[arrayList2.size()])));
        edit.commit();
        return new ArrayList(Arrays.asList(TextUtils.split(defaultSharedPreferences.getString("userFontDirs", ""), "‚‗‚")));
    }

    /**
     * Appends items for the given mode to whatever the adapter already holds; nothing is cleared
     * here, so a second call repeats the items. A value other than 0, 1 or 2 adds nothing and
     * leaves loadMode unchanged.
     */
    public final void loadFonts(int i10) {
        if (i10 == 1) {
            this.loadMode = 1;
            Iterator it = getFontDirs(getContext()).iterator();
            while (it.hasNext()) {
                String str2 = (String) it.next();
                File file = new File(str2);
                if (!file.exists()) {
                    // Missing folders are created first; listFiles returns null for a path that
                    // still cannot be listed, and that folder is skipped.
                    file.mkdirs();
                }
                File[] listFiles = file.listFiles();
                // Header for this folder, titled with its path and marked as user so getView can
                // offer removal; it is added only before the first font found, so folders without
                // fonts get no header.
                FontItem fontItem = new FontItem(1, str2, null, null, true);
                if (listFiles != null) {
                    boolean z10 = false;
                    for (File file2 : listFiles) {
                        String k10 = FileUtils.getExtension(file2);
                        String name = file2.getName();
                        StringBuilder sb2 = new StringBuilder();
                        // File name up to the first dot
                        String str;
                        // Scans up to the first dot: "Roboto.Bold.ttf" gives "Roboto", "Lato" with
                        // no dot gives the whole name, and ".ttf" gives an empty name that the
                        // check below rejects.
                        int i11 = 0;
                        while (true) {
                            if (i11 < name.length()) {
                                char charAt = name.charAt(i11);
                                if (charAt == '.') {
                                    str = sb2.toString();
                                    break;
                                }
                                try {
                                    sb2.append(charAt);
                                    i11++;
                                } catch (Exception unused) {
                                    str = "";
                                    break;
                                }
                            } else {
                                str = sb2.toString();
                                break;
                            }
                        }
                        // The extension must equal "ttf" or "otf" exactly; any other file is
                        // skipped without a row.
                        if (str.length() > 0 && k10.length() > 0 && (k10.equals("ttf") || k10.equals("otf"))) {
                            FontItem fontItem2 = new FontItem(0, null, str, file2.getPath(), true);
                            if (!z10) {
                                add(fontItem);
                                z10 = true;
                            }
                            add(fontItem2);
                            this.hasItems = true;
                        }
                    }
                }
            }
            return;
        }
        if (i10 == 0) {
            this.loadMode = 0;
            AssetManager assets = getContext().getAssets();
            try {
                // Each line read overwrites strArr, so only the last line's semicolon-separated
                // folder names are used.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assets.open("fonts/list")));
                String[] strArr = null;
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine != null) {
                        strArr = readLine.split(";");
                    } else {
                        bufferedReader.close();
                        if (strArr != null) {
                            for (String str3 : strArr) {
                                String str4 = "fonts/" + str3;
                                // Each name is a folder under fonts/ in assets; it gets a non-user
                                // header, then one row per file inside it.
                                String[] list = assets.list(str4);
                                add(new FontItem(1, str3, null, null, false));
                                for (String str5 : list) {
                                    // The display name drops only the last extension:
                                    // "Serif.Bold.ttf" becomes "Serif.Bold", unlike the first-dot
                                    // rule for user folders.
                                    String substring = str5.substring(0, str5.lastIndexOf("."));
                                    // Files marked {a}-, {t}- or {u}- show a sample text string
                                    // from resources instead of their file name; other names
                                    // starting with "{" are shown as they are.
                                    if (substring.startsWith("{")) {
                                        if (substring.contains("{a}-")) {
                                            substring = getContext().getString(R.string.sample_arabic);
                                        } else if (substring.contains("{t}-")) {
                                            substring = getContext().getString(R.string.sample_tamil);
                                        } else if (substring.contains("{u}-")) {
                                            substring = getContext().getString(R.string.sample_urdu);
                                        }
                                    }
                                    // The path is relative to the assets root, e.g.
                                    // "fonts/Serif/Book.ttf", which getView passes to
                                    // Typeface.createFromAsset.
                                    add(new FontItem(0, null, substring, str4 + "/" + str5, false));
                                    this.hasItems = true;
                                }
                            }
                            return;
                        }
                        return;
                    }
                }
            } catch (IOException e10) {
                // A missing or unreadable list only prints the trace; items added before the
                // failure stay in the adapter.
                e10.printStackTrace();
            }
        } else if (i10 == 2) {
            this.loadMode = 2;
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            // Recently used bundled-font paths and user-font paths are stored under separate keys,
            // using the same separator as the folder list.
            ArrayList a12 = new ArrayList(Arrays.asList(TextUtils.split(defaultSharedPreferences.getString("last_fonts", ""), "‚‗‚")));
            ArrayList<String> arrayList2 = new ArrayList<>(Arrays.asList(TextUtils.split(defaultSharedPreferences.getString("last_userFonts", ""), "‚‗‚")));
            // Bundled recents come first, with no header of their own.
            if (!a12.isEmpty()) {
                Iterator it2 = a12.iterator();
                while (it2.hasNext()) {
                    String str6 = (String) it2.next();
                    // The name is the text between the last slash and the last dot, so
                    // "fonts/Serif/Book.ttf" shows "Book".
                    String substring2 = str6.substring(str6.lastIndexOf("/") + 1, str6.lastIndexOf("."));
                    if (substring2.startsWith("{")) {
                        if (substring2.contains("{a}-")) {
                            substring2 = getContext().getString(R.string.sample_arabic);
                        } else if (substring2.contains("{t}-")) {
                            substring2 = getContext().getString(R.string.sample_tamil);
                        } else if (substring2.contains("{u}-")) {
                            substring2 = getContext().getString(R.string.sample_urdu);
                        }
                    }
                    add(new FontItem(0, null, substring2, str6, false));
                    this.hasItems = true;
                }
            }
            if (!arrayList2.isEmpty()) {
                // User recents get one header, added only when there is at least one. All recents
                // are non-user items, so no delete buttons appear in this mode.
                add(new FontItem(1, getContext().getString(R.string.title_section3), null, null, false));
            }
            for (String str7 : arrayList2) {
                add(new FontItem(0, null, str7.substring(str7.lastIndexOf("/") + 1, str7.lastIndexOf(".")), str7, false));
                this.hasItems = true;
            }
        }
    }

    /** Empties the list without touching hasItems (used while filtering). */
    public final void clearItems() {
        super.clear();
    }

    @Override
    public final void clear() {
        // Removes the items and marks the list as having no fonts, unlike clearItems.
        super.clear();
        this.hasItems = false;
    }

    @Override
    public final int getItemViewType(int i10) {
        // The value must stay 0 or 1 to fit getViewTypeCount; the list uses it to hand back a
        // recycled view with the same layout.
        return ((FontItem) getItem(i10)).viewType;
    }

    @Override
    public final View getView(int i10, View view, ViewGroup viewGroup) {
        FontItem fontItem = (FontItem) getItem(i10);
        // A non-null view was recycled for the same view type, so it already has the right layout
        // and only needs rebinding.
        if (view == null) {
            int i11 = fontItem.viewType;
            if (i11 == 1) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.font_item_section, viewGroup, false);
            } else if (i11 == 0) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.font_item, viewGroup, false);
            }
        }
        int i12 = fontItem.viewType;
        boolean z10 = fontItem.isUser;
        if (i12 == 1) {
            TextView textView = (TextView) view.findViewById(R.id.section_title);
            String str = fontItem.title;
            textView.setText(str);
            View findViewById = view.findViewById(R.id.deleteSection);
            // Folder deletion is hidden (GONE) for asset sections, recents headers and the app's
            // own font folder, which is matched by its path title; other user folders get a
            // listener tagged 0.
            if (!z10 || str.equals(MainActivity.fontsDirPath)) {
                findViewById.setVisibility(8);
            } else {
                findViewById.setVisibility(0);
                findViewById.setOnClickListener(new FontItemClickListener(this, fontItem, 0));
            }
        } else if (i12 == 0) {
            TextView textView2 = (TextView) view.findViewById(R.id.tvName);
            textView2.setSingleLine(true);
            textView2.setText(fontItem.name);
            try {
                // Failures are ignored, so a font that cannot be loaded from assets keeps whatever
                // typeface the TextView already had.
                textView2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontItem.path));
            } catch (Exception unused) {
            }
            if (z10) {
                ImageButton imageButton = (ImageButton) view.findViewById(R.id.delete_item);
                imageButton.setVisibility(0);
                // User fonts get a delete button with a listener tagged 1, while every font row
                // gets a listener tagged 2 for choosing the font.
                imageButton.setOnClickListener(new FontItemClickListener(this, fontItem, 1));
            }
            view.setOnClickListener(new FontItemClickListener(this, fontItem, 2));
        }
        return view;
    }

    @Override
    public final int getViewTypeCount() {
        // There are two layouts, the font row (0) and the section header (1), matching the values
        // getItemViewType returns.
        return 2;
    }
}
