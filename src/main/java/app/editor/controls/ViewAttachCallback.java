package app.editor.controls;

import events.ClickListener;
import widgets.PresetItemView;
import widgets.PresetsLoadingPanel;

// mode 0 adds the item to the panel, anything else removes it; skipped once the fragment is gone.
public final class ViewAttachCallback implements ClickListener {
    public final BindingHolder holder;
    public final int mode;
    public final PresetItemView container;

    public ViewAttachCallback(BindingHolder holder, PresetItemView container, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.container = container;
    }

    @Override
    public void onTriggered() {
        switch (mode) {
            case 0: {
                // The panel is touched only if the fragment is not destroyed and still has a root
                // view with a context. Otherwise the callback does nothing.
                if (
                !((EditorFragment) holder.fragment).destroyed
                && 
                ((EditorFragment) holder.fragment).rootView != null 
                && 
                ((EditorFragment) holder.fragment).rootView.getContext() != null) {
                    ((PresetsLoadingPanel) holder.panel).spaceContainer.addView(container, ((PresetsLoadingPanel) holder.panel).buttonParams);
                }
                return;
            }
        }
        // Removal uses the same guard. Here removeView acts on the panel's spaceContainer, where adding
        // placed the item with the panel's shared buttonParams.
        if (
        !((EditorFragment) holder.fragment).destroyed
        && 
        ((EditorFragment) holder.fragment).rootView != null 
        && 
        ((EditorFragment) holder.fragment).rootView.getContext() != null) 
        {
            ((PresetsLoadingPanel) holder.panel).spaceContainer.removeView(container);
        }
    }
}
