/*
 * Click handler that reloads the template list. Both action values do the same thing and pass
 * true, whereas the scroll listener passes false when it fetches the next page.
 */
package subscription.billing;

import android.view.View;

import cydetec.waeditor.wamaker.newadd.activities.WABgStickerChangeActivity;

public final class BgStickerRefreshListener implements View.OnClickListener {
    public final int action;
    public final WABgStickerChangeActivity activity;

    public BgStickerRefreshListener(WABgStickerChangeActivity wABgStickerChangeActivity, int n) {
        this.action = n;
        this.activity = wABgStickerChangeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                this.activity.loadTemplates(true);
                return;
            }
            default: 
        }
        this.activity.loadTemplates(true);
    }
}
