// Stand-in for the unserved rate-us dialog library that RateUsUtils configures: a star rating
// dialog that stops asking once the user has rated or chosen "Never".
package comread.examplejson.myapplication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class RateUsDialog {
    public interface CallBackListener {
        void onSuccess();

        void onFailure();

        void onComplete();
    }

    private static final String PREFS = "rate_us_dialog";
    private static final String KEY_DONE = "done";

    private final Context context;
    private final CallBackListener listener;
    private int cardColor = Color.WHITE;
    private int cornerRadius;
    private String title = "", message = "", feedBackText = "";
    private String textNever = "Never", textLater = "Later", textRate = "Rate", textClose = "Close";
    private Drawable rateButtonBg, laterButtonBg, emptyStar, fillStar;
    private int starWidth = 100, starHeight = 100;
    private int rating;

    public RateUsDialog(Context context, CallBackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setCardBGColor(int color) { cardColor = color; }
    public void setCardCornerRadius(int radius) { cornerRadius = radius; }
    public void setTitle(String s) { title = s; }
    public void setMessage(String s) { message = s; }
    public void setFeedBackText(String s) { feedBackText = s; }
    public void setTextNever(String s) { textNever = s; }
    public void setTextLater(String s) { textLater = s; }
    public void setTextRate(String s) { textRate = s; }
    public void setTextClose(String s) { textClose = s; }
    public void setRateButtonBGColor(Drawable d) { rateButtonBg = d; }
    public void setLaterButtonBGColor(Drawable d) { laterButtonBg = d; }
    public void setEmptyStar(Drawable d) { emptyStar = d; }
    public void setFillStar(Drawable d) { fillStar = d; }
    public void setStarWidth(int w) { starWidth = w; }
    public void setFillStarHeight(int h) { starHeight = h; }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Shows the dialog and returns true. On exit (isExit) it asks only until the user has rated or
     * chosen "Never"; after that it returns false and shows nothing.
     */
    public boolean check(Activity activity, boolean isExit) {
        if (isExit && prefs().getBoolean(KEY_DONE, false)) {
            return false;
        }
        show(activity, isExit);
        return true;
    }

    private void show(Activity activity, boolean isExit) {
        Dialog dialog = new Dialog(activity);
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setPadding(40, 40, 40, 40);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(cardColor);
        bg.setCornerRadius(cornerRadius);
        card.setBackground(bg);

        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(20);
        titleView.setTextColor(Color.BLACK);
        card.addView(titleView);
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setTextColor(Color.DKGRAY);
        card.addView(messageView);

        LinearLayout stars = new LinearLayout(activity);
        ImageView[] starViews = new ImageView[5];
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(activity);
            star.setImageDrawable(emptyStar);
            int value = i + 1;
            star.setOnClickListener(v -> {
                rating = value;
                for (int j = 0; j < 5; j++) {
                    starViews[j].setImageDrawable(j < value ? fillStar : emptyStar);
                }
            });
            starViews[i] = star;
            stars.addView(star, new LinearLayout.LayoutParams(starWidth, starHeight));
        }
        card.addView(stars);

        LinearLayout buttons = new LinearLayout(activity);
        Button rate = button(activity, textRate, rateButtonBg);
        rate.setOnClickListener(v -> {
            if (rating == 0) {
                return;
            }
            prefs().edit().putBoolean(KEY_DONE, true).apply();
            dialog.dismiss();
            if (rating >= 4) {
                listener.onSuccess();
                listener.onComplete();
            } else {
                Toast.makeText(activity, feedBackText, Toast.LENGTH_SHORT).show();
                listener.onFailure();
            }
        });
        Button later = button(activity, isExit ? textClose : textLater, laterButtonBg);
        later.setOnClickListener(v -> {
            dialog.dismiss();
            if (isExit) {
                activity.finish();
            }
        });
        Button never = button(activity, textNever, null);
        never.setOnClickListener(v -> {
            prefs().edit().putBoolean(KEY_DONE, true).apply();
            dialog.dismiss();
            if (isExit) {
                activity.finish();
            }
        });
        buttons.addView(never);
        buttons.addView(later);
        buttons.addView(rate);
        card.addView(buttons);

        dialog.setContentView(card);
        dialog.show();
    }

    private static Button button(Context context, String text, Drawable background) {
        Button b = new Button(context);
        b.setText(text);
        b.setAllCaps(false);
        if (background != null) {
            b.setBackground(background);
        }
        return b;
    }
}
