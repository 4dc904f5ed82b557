package animation;

import android.app.Application;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import billing.BillingCallback;
import billing.BillingConnection;
import billing.BillingLogger;
import billing.BillingOutcome;
import billing.BillingResponses;
import billing.BroadcastListenerHolder;
import billing.ProductDetailsListener;
import app.wallpaper.callbacks.MultiCallback;
import app.wallpaper.callbacks.PurchaseFlowUtils;
import editor.LayerList;
import constraints.ConstraintListener;
import app.editor.controls.EditorFragment;
import wallpaper.cropping.CropState;
import app.curve.ShapeView;
import deferred.DeferredTarget;
import dispatch.TaskQueue;
import events.EventDispatcher;
import events.EventMessage;
import futures.PendingResult;
import logging.DebugLog;
import menu.MenuModel;
import menu.PopupController;
import menu.PopupListener;
import model.WorkEntry;
import textstyle.ColorSet;
import recreate.ActivityRecreator;
import recreate.LifecycleCallbacks;
import render.GlRenderer;
import scheduling.WorkScheduler;
import shader.GlProgram;
import subscribers.EventSubscriber;
import tabs.ServiceConnectionHolder;
import threading.ThreadPolicyTask;
import tracking.ErrorTracker;
import trackers.ConstraintState;
import wakelock.WakeLockHolder;
import workmanager.WorkManagerHelper;

import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import textoverlay.TextOverlayView;
import cydetec.waeditor.wamaker.MainActivity;

/**
 * One Runnable carries a kind code. What target and argument hold depends on kind, and each case
 * casts them accordingly.
 */
public final class TaskRunnable implements Runnable {
    public Object argument;
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * This differs from the other constructor only in parameter order. Both fill the same fields.
     */
    public TaskRunnable(Object argument, Object target, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        int attempts = 0;
        switch (this.kind) {
            case 0:
                OverflowMenuPresenter presenter = (OverflowMenuPresenter) this.target;
                MenuModel menuModel = presenter.menu;
                if (menuModel != null) {
                    PopupListener menuCallback = menuModel.callback;
                    if (menuCallback != null) {
                        menuCallback.onModeChanged(menuModel);
                    }
                }
                View menuView = (View) presenter.menuView;
                // The popup is shown only while the menu view is attached to a window. A popup
                // with no anchor view is neither shown nor stored.
                if (menuView != null && menuView.getWindowToken() != null) {
                    PopupController popup = (CheckedChangeListener) this.argument;
                    if (popup.isShowing()) {
                        presenter.overflowPopup = (CheckedChangeListener) popup;
                    } else if (popup.anchorView != null) {
                        popup.show(0, 0, false, false);
                        presenter.overflowPopup = (CheckedChangeListener) popup;
                    }
                }
                // This is cleared on every path, whether or not the popup was shown.
                presenter.postedOpenRunnable = null;
                return;
            case 1:
                ((ServiceConnectionHolder) this.target).callback.onMessageChannelReady((Bundle) this.argument);
                return;
            case 2:
                ((LifecycleCallbacks) this.argument).currentActivity = this.target;
                return;
            case 3:
                ((Application) this.argument).unregisterActivityLifecycleCallbacks((LifecycleCallbacks) this.target);
                return;
            case 4:
                try {
                    Method method = ActivityRecreator.performStop3Params;
                    Object activity = this.target;
                    // The three-parameter variant is used when present; otherwise the
                    // two-parameter one is used.
                    if (method != null) {
                        method.invoke(this.argument, new Object[]{activity, Boolean.valueOf(false), "AppCompat recreation"});
                        return;
                    }
                    ActivityRecreator.performStop2Params.invoke(this.argument, new Object[]{activity, Boolean.valueOf(false)});
                    return;
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Subclasses, messageless exceptions and every other Throwable are
                    // swallowed.
                    if (e.getClass() != RuntimeException.class || e.getMessage() == null) {
                        return;
                    }
                    if (e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    return;
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                    return;
                }
            case 5:
                ((DeferredTarget) this.target).getClass();
                throw null;
            case 6:
                Object token = this.target;
                try {
                    ((Runnable) this.argument).run();
                } catch (Throwable runError) {
                    com.google.android.gms.measurement.internal.a_2.u(token);
                    throw null;
                }
                com.google.android.gms.measurement.internal.a_2.u(token);
                throw null;
            case 7:
                androidx.work.n_2 logger = androidx.work.n_2.v();
                String tag = WorkScheduler.TAG;
                WorkEntry spec = (WorkEntry) this.argument;
                logger.r(tag, com.google.android.gms.measurement.internal.a_2.w("Scheduling work ", spec.id));
                ((WorkScheduler) this.target).scheduler.schedule(spec);
                return;
            case 8:
                List listeners = (List) this.argument;
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    ConstraintListener constraintListener = (ConstraintListener) it.next();
                    Object constraint = ((ConstraintState) this.target).state;
                    // currentValue is updated before the callback, so the callback sees the new
                    // state.
                    constraintListener.currentValue = constraint;
                    constraintListener.updateCallback(constraintListener.callback, constraint);
                }
                return;
            case 9:
                try {
                    ((Runnable) this.target).run();
                    return;
                } finally {
                    ((WakeLockHolder) this.argument).release();
                }
            case 10:
                Object lock = ((ConstraintTrackingWorker) this.target).b;
                // The check and the completion both run under the worker's lock b, so they cannot
                // interleave with other code holding that lock.
                synchronized (lock) {
                    if (((ConstraintTrackingWorker) this.target).c) {
                        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                        androidx.work.k_2 result = new androidx.work.k_2();
                        worker.d.i(result);
                        return;
                    }
                    ((ConstraintTrackingWorker) this.target).d.k((PendingResult) this.argument);
                }
                return;
            case 11:
                BillingConnection connection = (BillingConnection) this.argument;
                ProductDetailsListener detailsListener = (ProductDetailsListener) this.target;
                BillingOutcome timeoutResult = BillingResponses.timeoutResult;
                // Each timeout path logs event 24 with its own second code (9, 7, 3) and replies
                // with the shared timeout result.
                connection.logEvent(BillingLogger.createEvent(24, 9, timeoutResult));
                detailsListener.onResult(timeoutResult, zzai.zzk());
                return;
            case 12:
                BillingConnection connection2 = (BillingConnection) this.argument;
                BillingCallback billingCallback = (BillingCallback) this.target;
                BillingOutcome timeoutResult2 = BillingResponses.timeoutResult;
                connection2.logEvent(BillingLogger.createEvent(24, 7, timeoutResult2));
                billingCallback.onItemsLoaded(new ArrayList());
                return;
            case 13:
                BillingConnection connection3 = (BillingConnection) this.argument;
                BillingOutcome billingResult = (BillingOutcome) this.target;
                if (connection3.broadcastManager.listener != null) {
                    ((BroadcastListenerHolder) connection3.broadcastManager.listener).onUpdated(billingResult, null);
                    return;
                } else {
                    zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            case 14:
                BillingConnection connection4 = (BillingConnection) this.argument;
                MultiCallback multiCallback = (MultiCallback) this.target;
                BillingOutcome timeoutResult3 = BillingResponses.timeoutResult;
                connection4.logEvent(BillingLogger.createEvent(24, 3, timeoutResult3));
                multiCallback.onPurchaseResult(timeoutResult3);
                return;
            case 15:
                Future future = (Future) this.argument;
                // Only a future that is still running is cancelled. cancel(true) interrupts its
                // thread, and onTimeout may be null.
                if (!future.isDone() && !future.isCancelled()) {
                    Runnable onTimeout = (Runnable) this.target;
                    future.cancel(true);
                    zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                        return;
                    }
                    return;
                }
                return;
            case 16:
                // Priority 10 is THREAD_PRIORITY_BACKGROUND. It stays on this thread after the
                // task returns.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.argument).run();
                return;
            case 17:
                ThreadPolicyTask policyTask = (ThreadPolicyTask) this.target;
                if (policyTask.strictMode) {
                    // With penaltyDeath, any network access on this thread kills the process. The
                    // policy also stays on the thread afterwards.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.argument).run();
                    return;
                } catch (Throwable failure) {
                    // Failures go to the error handler instead of propagating to the thread.
                    policyTask.errorHandler.handle(failure);
                    return;
                }
            case 18:
                PurchaseFlowUtils.process((PurchaseFlowUtils) this.target, (WorkManagerHelper) this.argument);
                return;
            case 19:
                GlRenderer renderer = (GlRenderer) this.target;
                GlProgram previous = renderer.program;
                renderer.program = (GlProgram) this.argument;
                // The old program is released before the new one loads. These GLES20 calls need a
                // current GL context on this thread.
                if (previous != null) {
                    previous.release();
                }
                renderer.program.load();
                GLES20.glUseProgram(renderer.program.programId);
                // The new program is given the current view size, since the previous program's
                // setup does not carry over.
                renderer.program.setViewSize(renderer.viewWidth, renderer.viewHeight);
                return;
            case 20:
                EventDispatcher dispatcher = (EventDispatcher) this.target;
                dispatcher.dispatchMessage((EventMessage) this.argument);
                return;
            case 21:
                EventDispatcher dispatcher2 = (EventDispatcher) this.argument;
                dispatcher2.dispatchSubscriber((EventSubscriber) this.target);
                return;
            case 22:
                // Runs queued tasks in turn; after 16 in a row the rest is handed back to the dispatcher.
                while (true) {
                    // A failing task is reported, and the loop continues with the next queued
                    // task.
                    try {
                        ((Runnable) this.argument).run();
                    } catch (Throwable taskError) {
                        DebugLog.reportError(ErrorTracker.instance, taskError);
                    }
                    TaskQueue queue = (TaskQueue) this.target;
                    Runnable next = queue.nextTask();
                    if (next == null) {
                        return;
                    }
                    // argument is reused to hold the next task, so this same runnable can be
                    // handed back to the dispatcher and resume from there.
                    this.argument = next;
                    attempts++;
                    // Nothing is checked during the first 16 tasks. The counter is never reset, so
                    // after the 16th task the dispatcher is asked whether to yield after every
                    // task.
                    if (attempts >= 16 && queue.dispatcher.shouldYield()) {
                        queue.dispatcher.dispatchTask(queue, this);
                        return;
                    }
                }
            case 23:
                WorkManagerHelper.getInstance().submit(this.argument);
                return;
            case 24:
                ((TextOverlayView) this.argument).setX((MainActivity.workArea.getAreaWidth() / 2.0f) - (((TextOverlayView) this.argument).width / 2.0f));
                ((TextOverlayView) this.argument).setY((MainActivity.workArea.getAreaHeight() / 2.0f) - (((TextOverlayView) this.argument).height / 2.0f));
                return;
            case 25:
                Bundle bundle = (Bundle) this.argument;
                // A null bundle restores nothing and changes no selection.
                if (bundle != null) {
                    MainActivity activity2 = (MainActivity) this.target;
                    LayerList canvasLayout = activity2.objectLayer;
                    Bundle objectsBundle = bundle.getBundle("objectsBundle");
                    ArrayList<String> stringArrayList = bundle.getStringArrayList("objectsIds");
                    if (stringArrayList != null) {
                        // The id text decides the type. "shape" is checked first, so an id
                        // containing both words becomes a shape, and an id containing neither is
                        // skipped. The child index is the id's position in the saved list.
                        for (String objectId : stringArrayList) {
                            if (objectId.contains("shape")) {
                                // The counter is incremented before use, so each new shape gets
                                // the next key after the previous maximum.
                                canvasLayout.nextId++;
                                ShapeView shapeView = new ShapeView(canvasLayout.getContext(), objectsBundle.getBundle(objectId), false, LayerList.generateRandomId());
                                canvasLayout.shapes.put(canvasLayout.nextId, shapeView);
                                shapeView.touchIndex = canvasLayout.nextId;
                                shapeView.setTouchEventListener(canvasLayout);
                                canvasLayout.addView(shapeView, stringArrayList.indexOf(objectId));
                            } else if (objectId.contains("text")) {
                                canvasLayout.pendingIndex++;
                                Log.e("textpadding", " next :: ".concat(objectId));
                                TextOverlayView textOverlayView = new TextOverlayView(canvasLayout.getContext(), objectsBundle.getBundle(objectId), LayerList.generateRandomId());
                                canvasLayout.texts.put(canvasLayout.pendingIndex, textOverlayView);
                                textOverlayView.touchIndex = canvasLayout.pendingIndex;
                                textOverlayView.setTouchEventListener(canvasLayout);
                                canvasLayout.addView(textOverlayView, stringArrayList.indexOf(objectId));
                            }
                        }
                    }
                    String string = bundle.getString("objectsSelectedReference");
                    // With no saved reference, the stored integer ids are used. Bundle.getInt
                    // returns 0 for a missing key, and two zeros mean nothing is selected.
                    if (string == null) {
                        int shapesSelectedId = bundle.getInt("shapesSelectedId");
                        int textsSelectedId = bundle.getInt("textsSelectedId");
                        if (shapesSelectedId == 0 && textsSelectedId == 0) {
                            activity2.objectLayer.setSelectedShape(-1);
                            activity2.objectLayer.setSelectedText(-1);
                            return;
                        }
                        activity2.objectLayer.setSelectedShape(shapesSelectedId);
                        activity2.objectLayer.setSelectedText(textsSelectedId);
                        return;
                    } else if (!string.equals("0")) {
                        LayerList canvasLayout2 = activity2.objectLayer;
                        int textIndex = -1;
                        Iterator it2 = canvasLayout2.texts.entrySet().iterator();
                        while (it2.hasNext()) {
                            Integer num = (Integer) ((Map.Entry) it2.next()).getKey();
                            if (((TextOverlayView) canvasLayout2.texts.get(num)).textReference.equals(string)) {
                                textIndex = ((TextOverlayView) canvasLayout2.texts.get(num)).touchIndex;
                                break;
                            }
                        }
                        int shapeIndex = -1;
                        Iterator it3 = canvasLayout2.shapes.entrySet().iterator();
                        while (it3.hasNext()) {
                            Integer num2 = (Integer) ((Map.Entry) it3.next()).getKey();
                            if (((ShapeView) canvasLayout2.shapes.get(num2)).shapeReference.equals(string)) {
                                shapeIndex = ((ShapeView) canvasLayout2.shapes.get(num2)).touchIndex;
                                break;
                            }
                        }
                        canvasLayout2.setSelectedShape(shapeIndex);
                        canvasLayout2.setSelectedText(textIndex);
                        return;
                    } else {
                        activity2.objectLayer.setSelectedShape(-1);
                        activity2.objectLayer.setSelectedText(-1);
                        return;
                    }
                } else {
                    return;
                }
            case 26:
                ((EditorFragment) this.target).currentText().setColors((ColorSet) this.argument);
                ((EditorFragment) this.target).currentText().refreshLayout();
                return;
            case 27:
                ((EditorFragment) this.target).currentText().applyText((String) this.argument, -1, false);
                return;
            default:
                EditorFragment fragment = (EditorFragment) this.target;
                MainActivity mainActivity = fragment.mainActivity;
                CropState image = (CropState) this.argument;
                Log.e("setUsedImage", "setUsedImage ");
                // The image is marked used before it is handed to the editor, and the history
                // change is reported last.
                image.used = true;
                mainActivity.usedImage = image;
                mainActivity.imageEditor.setUsedImage(image);
                fragment.mainActivity.onHistoryChanged(true);
                return;
        }
    }
}
