package app.wallpaper.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;

import digitalclock.wallplive.dispaod.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.editor.actions.FileUtils;
import app.editor.actions.UiTask;

import app.editor.controls.OptionExpandFragment;

public final class MultiCallback
        implements com.google.android.gms.tasks.SuccessContinuation, com.google.android.gms.tasks.OnFailureListener, listeners.ActionCallback, listeners.ClickListener, app.editor.actions.AlphaListener, widgets.RangeListener, progress.ProgressListener, q4.q_2, cropper.CropListener {
    public final int classId;
    public final Object target;

    public MultiCallback(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    public final String serialize(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            writeTo(stringWriter, obj);
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    @Override
    public final void updateView() {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 7:
                ((app.editor.actions.SaveCallback) obj).activity.objectLayer.invalidate();
                try {
                    Object obj2 = this.target;
                    if (!((app.editor.actions.SaveCallback) obj2).activity.isCreationPreview) {
                        ((app.editor.actions.SaveCallback) obj2)
                                .activity
                                .captureThumbnail()
                                .compress(
                                        Bitmap.CompressFormat.JPEG,
                                        100,
                                        new FileOutputStream(
                                                new File(
                                                        new File(
                                                                ((app.editor.actions.SaveCallback) obj)
                                                                        .activity
                                                                        .saveFolderPath),
                                                        "thumb")));
                    } else {
                        ((app.editor.actions.SaveCallback) obj2)
                                .activity
                                .captureThumbnail()
                                .compress(
                                        Bitmap.CompressFormat.JPEG,
                                        100,
                                        new FileOutputStream(
                                                new File(
                                                        new File(
                                                                ((app.editor.actions.SaveCallback) obj)
                                                                        .activity
                                                                        .saveFolderPath),
                                                        "thumb.png")));
                    }
                    Object obj3 = this.target;
                    if (!((app.editor.actions.SaveCallback) obj3).activity.isCreationPreview) {
                        cydetec.waeditor.wamaker.MainActivity.copyProjectDir(
                                ((app.editor.actions.SaveCallback) obj3).activity);
                        return;
                    }
                    return;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            case 10:
                ((widgets.PresetsLoadingPanel) ((app.support.BindingHolder) obj).panel)
                        .progressBar.setVisibility(8);
                return;
            default:
                ((cydetec.waeditor.wamaker.newadd.activities.WABgStickerChangeActivity) obj)
                        .progressText.setText("0%");
                ((cydetec.waeditor.wamaker.newadd.activities.WABgStickerChangeActivity) obj)
                        .loadingDialog
                        .findViewById(R.id.cancel)
                        .setVisibility(0);
                return;
        }
    }

    @Override
    public final void onRangeChanged(
            int i, int i2, actions.RangeTarget rangeTarget) {
        Object obj = this.target;
        OptionExpandFragment optionExpandFragment = (OptionExpandFragment) obj;
        int i3 = OptionExpandFragment.defaultValue;
        optionExpandFragment
                .currentShape()
                .onRangeChanged(
                        i, i2, rangeTarget, ((OptionExpandFragment) obj).currentShape().value);
    }

    @Override
    public final void copyFiles(String str, ArrayList arrayList) {
        fonts.FontPickerView fontPickerView = ((fonts.FontPickerHolder) this.target).view;
        Context context = fontPickerView.getContext();
        SecureRandom secureRandom = app.wallpaper.ui.SecureRandomHolder.random;
        String str2 = context.getFilesDir().getAbsolutePath() + "/fonts";
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            File file = (File) it.next();
            try {
                FileUtils.copy(file, new File(str2, file.getName()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        fontPickerView.refresh();
    }

    @Override
    public final void refresh() {
        try {
            ((app.editor.actions.MainInitTask) this.target).activity.autosaveProject();
            cydetec.waeditor.wamaker.MainActivity mainActivity =
                    ((app.editor.actions.MainInitTask) this.target).activity;
            androidx.emoji2.text.v_2 history =
                    cydetec.waeditor.wamaker.MainActivity.historyStack;
            history.e = (String) history.d;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void applyCrop(
            RectF rectF, int i, boolean z, boolean z2, boolean z3, int[] iArr) {
        media.MultiCallback.getInstance()
                .applyStickerAndRender(
                        ((subscription.billing.DownloadCompleteCallback) this.target)
                                .file.getAbsolutePath(),
                        rectF,
                        i,
                        z,
                        z2,
                        z3,
                        iArr);
        ((subscription.billing.DownloadCompleteCallback) this.target).activity.finish();
    }

    @Override
    public final void g(
            q4.i_2 billingResult, List list) {
        int i = billingResult.a;
        Object obj = this.target;
        if (i == 0) {
            if (!list.isEmpty()) {
                cydetec.waeditor.wamaker.myUtils.UtilSharedPreference.getInstance(
                                (cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity)
                                        ((app.handlers.BillingSetupListener)
                                                        ((media.MultiCallback) obj)
                                                                .target)
                                                .owner)
                        .setPremium(true);
                app.handlers.BillingSetupListener billingSetupListener =
                        (app.handlers.BillingSetupListener)
                                ((media.MultiCallback) obj).target;
                cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity
                        subscriptionActivity1 =
                                (cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity)
                                        billingSetupListener.owner;
                androidx.constraintlayout.widget.ConstraintLayout constraintLayout =
                        ((cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity)
                                        billingSetupListener.owner)
                                .binding.root;
                subscriptionActivity1.getClass();
                cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity
                        .showSnackbar(constraintLayout, "Successfully restored");
                cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity subscriptionActivity3 =
                        (cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity)
                                ((app.handlers.BillingSetupListener)
                                                ((media.MultiCallback) obj).target)
                                        .owner;
                subscriptionActivity3.handler.postDelayed(
                        new UiTask(subscriptionActivity3, 9), 100L);
                return;
            }
            app.handlers.BillingSetupListener billingSetupListener2 =
                    (app.handlers.BillingSetupListener)
                            ((media.MultiCallback) obj).target;
            cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity subscriptionActivity =
                    (cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity)
                            billingSetupListener2.owner;
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout2 =
                    ((cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity)
                                    billingSetupListener2.owner)
                            .binding.root;
            subscriptionActivity.getClass();
            cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity.showSnackbar(
                    constraintLayout2, "Oops, No purchase found.");
            cydetec.waeditor.wamaker.myUtils.UtilSharedPreference.getInstance(
                            (cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity)
                                    ((app.handlers.BillingSetupListener)
                                                    ((media.MultiCallback) obj)
                                                            .target)
                                            .owner)
                    .setPremium(false);
        }
    }

    @Override
    public final void onAlphaChanged(float f) {
        ((app.editor.actions.AlphaView) this.target)
                .view.setAlphaVal((int) (255.0f * f));
    }

    public final void writeTo(Writer writer, Object obj)
            throws IOException {
        q8.d_2 writerConfig =
                (q8.d_2) this.target;
        q8.e_2 jsonWriter =
                new q8.e_2(
                        writer, writerConfig.a, writerConfig.b, writerConfig.c, writerConfig.d);
        jsonWriter.h(obj);
        jsonWriter.j();
        jsonWriter.b.flush();
    }

    public final void onPurchaseResult(q4.i_2 billingResult) {
        if (billingResult.a == 0) {
            Object obj = this.target;
            cydetec.waeditor.wamaker.myUtils.UtilSharedPreference.getInstance(
                            (cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity)
                                    obj)
                    .setPremium(true);
            cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity subscriptionActivity =
                    (cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity) obj;
            subscriptionActivity.handler.postDelayed(
                    new UiTask(subscriptionActivity, 9), 100L);
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        Log.e(
                "review",
                "onFailure error :: " + exc.getMessage());
        ((ratingdialog.RatingDialogHelper) this.target).reviewInfo = null;
    }

    @Override
    public final com.google.android.gms.tasks.Task then(Object obj) {
        Void ignored = (Void) obj;
        return Tasks.forResult(Boolean.TRUE);
    }

    @Override
    public final String toString() {
        switch (this.classId) {
            case 5:
                return com.google.android.gms.measurement.internal.a_2.l(new StringBuilder("<"), (String) this.target, '>');
            default:
                return super.toString();
        }
    }
}
