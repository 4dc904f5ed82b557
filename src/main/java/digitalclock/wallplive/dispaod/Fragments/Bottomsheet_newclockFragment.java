/*
 * Each card tap is mapped to a Clock_Enum by the isWallpaper flag and reported to the listener;
 * the sheet never dismisses itself, so the listener has to close it.
 */
package digitalclock.wallplive.dispaod.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import digitalclock.wallplive.dispaod.Enums.Clock_Enum;
import digitalclock.wallplive.dispaod.databinding.BottomsheetnewfragmentBinding;

/** Sheet that asks for a digital or an emoji clock, for the AOD or (isWallpaper) the wallpaper. */
public class Bottomsheet_newclockFragment extends BottomSheetDialogFragment {
    private final boolean isWallpaper;
    private StickerEditor listener;

    public interface StickerEditor {
        void onCancel();

        void onClickonbtn(Clock_Enum clockType);
    }

    /**
     * The no-arg constructor, which the framework uses when it recreates the fragment, gives an
     * AOD sheet, because isWallpaper lives only in the field and not in the arguments.
     */
    public Bottomsheet_newclockFragment() {
        this(false);
    }

    public Bottomsheet_newclockFragment(boolean isWallpaper) {
        this.isWallpaper = isWallpaper;
    }

    public void setOnTextEditorListener(StickerEditor listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BottomsheetnewfragmentBinding binding = BottomsheetnewfragmentBinding.inflate(inflater, container, false);
        // With no listener set, taps on close and on the cards do nothing.
        binding.closeBtn.setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
        });
        binding.digitalcard.setOnClickListener(v -> {
            // For example, with isWallpaper true the digital card reports DIGITAL_WALLPAPER, and
            // otherwise DIGITAL_AOD.
            if (listener != null) listener.onClickonbtn(isWallpaper ? Clock_Enum.DIGITAL_WALLPAPER : Clock_Enum.DIGITAL_AOD);
        });
        binding.emojicard.setOnClickListener(v -> {
            if (listener != null) listener.onClickonbtn(isWallpaper ? Clock_Enum.EMOI_WALLPAPER : Clock_Enum.EMOJI_AOD);
        });
        return binding.getRoot();
    }
}
