/*
 * Shows the activity's loading dialog. The loader posts it through runOnUiThread because dialogs
 * must be shown on the main thread; action 0 and any other action behave the same.
 */
package subscription.billing;

import cydetec.waeditor.wamaker.newadd.activities.WABgStickerChangeActivity;

public final class ShowDialogRunnable implements Runnable {
    public final int action;
    public final WABgStickerChangeActivity activity;

    public ShowDialogRunnable(WABgStickerChangeActivity wABgStickerChangeActivity, int n) {
        this.action = n;
        this.activity = wABgStickerChangeActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                this.activity.loadingDialog.show();
                return;
            }
            default: 
        }
        this.activity.loadingDialog.show();
    }
}
