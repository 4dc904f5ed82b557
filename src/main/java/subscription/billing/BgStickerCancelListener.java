/*
 * Handles clicks on the background and sticker picker screen: action 0 cancels a download in
 * progress, and any other action acts as a back press.
 */
package subscription.billing;

import android.app.Dialog;
import android.view.View;

import cydetec.waeditor.wamaker.newadd.activities.WABgStickerChangeActivity;

public final class BgStickerCancelListener implements View.OnClickListener {
    public final int action;
    public final WABgStickerChangeActivity activity;

    public BgStickerCancelListener(WABgStickerChangeActivity wABgStickerChangeActivity, int n) {
        this.action = n;
        this.activity = wABgStickerChangeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            default: {
                this.activity.onBackPressed();
                return;
            }
            case 0: 
        }
        // Setting isLoading to true is the signal that the download loop in BgStickerLoader checks
        // to stop reading and to delete the partial file.
        this.activity.isLoading = true;
        Dialog dialog = this.activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
