/*
 * Runs as a two-argument suspend lambda: invoke builds a fresh copy through create and runs its
 * body once, which swaps the activity's items for the paths listed under previewPath.
 */
package app.handlers;

import app.functions.TwoArgFunction;
import app.support.AppUtils;
import collections.CollectionUtils;
import com.bumptech.glide.d_2;
import continuations.Continuation2;
import core.Unit;
import coroutines.CoroutineScope;
import digitalclock.wallplive.dispaod.activities.MyCreationActivity;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;

import java.util.ArrayList;

// Coroutine body that reloads the activity's list of saved creations.
public final class LoadCreationsCoroutine extends SuspendLambda implements TwoArgFunction {

    public final MyCreationActivity activity;
    public LoadCreationsCoroutine(MyCreationActivity creationActivity, Continuation2 continuation2) {
        super(2, continuation2);
        activity = creationActivity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new LoadCreationsCoroutine(activity, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation works on a new instance bound to the same activity, and the body's
        // result is dropped in favor of Unit.
        LoadCreationsCoroutine coroutine = (LoadCreationsCoroutine) create((CoroutineScope) scope, (Continuation2) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.P(obj);
        MyCreationActivity creationActivity = activity;
        // The old list is emptied before being replaced, so any code still holding that list
        // object sees it empty rather than stale.
        creationActivity.items.clear();
        ArrayList filePaths = AppUtils.listFilePaths(creationActivity.previewPath, false);
        ArrayList creationItems = new ArrayList();
        // After this step, items is the newly created list, not the one AppUtils returned.
        CollectionUtils.addAllTo(filePaths, creationItems);
        creationActivity.items = creationItems;
        return Unit.INSTANCE;
    }
}
