/*
 * The constructor passes listener::onCloseClick as PermissionDialogFragment's callback, so
 * whatever that parent reports reaches IC_OnBottomSheetItemClick unchanged; a null listener throws
 * at construction.
 */
package digitalclock.wallplive.dispaod.Fragments;

import android.content.Context;

import digitalclock.wallplive.dispaod.Interfaces.IC_OnBottomSheetItemClick;
import p9.PermissionDialogFragment;

/** The AOD permission sheet (p9.PermissionDialogFragment), reporting to the AOD clock screen. */
public class BottomSheetFragment extends PermissionDialogFragment {
    public BottomSheetFragment(Context context, IC_OnBottomSheetItemClick listener) {
        super(context, listener::onCloseClick);
    }
}
