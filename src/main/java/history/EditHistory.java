/*
 * Keeps the undo stack as a list of Bundles, newest last. After every push or pop, currentMarker
 * moves to the newest entry and the activity's undo button is enabled only while entries exist.
 * push stores the prior state, pushCreate only the reference, and pushDelete the state plus the
 * stacking index. Every entry copies replaying into histKeepGoing, which chains entries pushed
 * during a batch. The markers hold the entry Bundles themselves.
 */
package history;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import components.ActionKind;
import components.ComponentType;
import cydetec.waeditor.wamaker.MainActivity;

/**
 * The editor's undo history: a stack of entry Bundles. Each entry holds "histType" (an
 * ActionKind), "histRef" (the object reference), "histData" (the object's state from before the
 * change), "histGeo" (the state holds geometry only), "histLayId" (the stacking index of a deleted
 * object) and "histKeepGoing" (undo goes on with the next entry, for the batches that replay
 * records).
 */
public final class EditHistory {
    /** True while a batch is recorded: its entries are undone together. */
    public boolean replaying;
    public MainActivity activity;
    public List<Bundle> entries = new ArrayList<>();
    /** Marker of the top entry when the project was last autosaved. */
    public Object savedMarker;
    /** Marker of the current top entry. */
    public Object currentMarker;

    /** Records an edit of an object, with its state from before the edit. */
    public final void push(Bundle data, ActionKind kind, String reference) {
        Bundle entry = new Bundle();
        entry.putSerializable("histType", kind);
        entry.putString("histRef", reference);
        entry.putBundle("histData", data);
        // False when no data is given; otherwise it copies a boolean flag from the data bundle.
        entry.putBoolean("histGeo", data != null && data.getBoolean("8PDnq"));
        entry.putBoolean("histKeepGoing", replaying);
        entries.add(entry);
        notifyChanged();
    }

    /** Records the creation of a text or a shape. */
    public final void pushCreate(String reference, ComponentType type) {
        Bundle entry = new Bundle();
        entry.putSerializable("histType", type == ComponentType.text ? ActionKind.text_create : ActionKind.shape_create);
        entry.putString("histRef", reference);
        entry.putBoolean("histKeepGoing", replaying);
        entries.add(entry);
        notifyChanged();
    }

    /** Records the deletion of a text or a shape, with its state and its stacking index. */
    public final void pushDelete(Bundle data, int layerIndex, String reference, ComponentType type) {
        Bundle entry = new Bundle();
        entry.putSerializable("histType", type == ComponentType.text ? ActionKind.text_delete : ActionKind.shape_delete);
        entry.putString("histRef", reference);
        entry.putBundle("histData", data);
        entry.putInt("histLayId", layerIndex);
        entry.putBoolean("histKeepGoing", replaying);
        entries.add(entry);
        notifyChanged();
    }

    /** Moves the current marker to the top entry and updates the undo button. */
    public final void notifyChanged() {
        // The marker is the top Bundle object itself, or null when the history is empty.
        currentMarker = entries.isEmpty() ? null : entries.get(entries.size() - 1);
        if (activity != null) {
            // With no activity set, only the marker moves.
            activity.setUndoEnabled(!entries.isEmpty());
        }
    }

    /** The top entry, or null when the history is empty. */
    public final Bundle peek() {
        return entries.isEmpty() ? null : entries.get(entries.size() - 1);
    }

    /** Removes the top entry, if any. */
    public final void pop() {
        // Popping an empty history changes nothing except refreshing the marker and the button.
        if (!entries.isEmpty()) {
            entries.remove(entries.size() - 1);
        }
        notifyChanged();
    }
}
