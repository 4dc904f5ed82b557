package app.handlers;

import android.util.Log;

import continuations.Continuation;

import coroutines.SuspendLambda;

import digitalclock.wallplive.dispaod.activities.PreviewActivity;

import app.functions.TwoArgFunction;

import intrinsics.CoroutineSingletons;

import lang.Unit;

import refs.BoolHolder;
import refs.Holder;

import scopes.CoroutineScope;

import java.io.File;

/**
 * Decides whether the template file on disk is complete. If it is, the files are loaded; otherwise
 * a download starts.
 */
public final class DownloadCheckContinuation extends SuspendLambda implements TwoArgFunction {
   public final BoolHolder resultHolder;
   public final int expectedSize;
   public final Holder fileState;
   public final PreviewActivity activity;
   public final File[] files;

   public DownloadCheckContinuation(BoolHolder resultHolder, int expectedSize, Holder fileState, PreviewActivity activity, File[] files, Continuation completion) {
      super(2, completion);
      this.resultHolder = resultHolder;
      this.expectedSize = expectedSize;
      this.fileState = fileState;
      this.activity = activity;
      this.files = files;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      PreviewActivity activity = this.activity;
      File[] files = this.files;
      return new DownloadCheckContinuation(this.resultHolder, this.expectedSize, this.fileState, activity, files, completion);
   }

   @Override
   public final Object invoke(Object firstArg, Object secondArg) {
      DownloadCheckContinuation continuation = (DownloadCheckContinuation) this.create((CoroutineScope) firstArg, (Continuation) secondArg);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      com.bumptech.glide.d_2.P(value);
      Log.e("isExit", "downloadOrSetInPreview------------: ");
      // -1 means the expected size is unknown, which always forces a new download. File.length()
      // is 0 for a missing file, so a missing file fails any positive expected size.
      int expected = this.expectedSize;
      // the file counts as downloaded only when its size matches the expected one
      boolean complete = expected != -1 && expected == new File((String) this.fileState.value).length();
      BoolHolder holder = this.resultHolder;
      // Written through the shared holder so the caller also sees the outcome.
      holder.value = complete;
      boolean downloaded = holder.value;
      PreviewActivity activity = this.activity;
      if (!downloaded) {
         int state = PreviewActivity.DEFAULT_VALUE;
         // The loading view is shown before the download job starts.
         activity.setLoadingVisible(true);
         activity.startDownloadJob();
      } else {
         Log.e("ACTION", "111: ");
         PreviewActivity.loadTemplateFiles(activity, this.files);
      }

      return Unit.INSTANCE;
   }
}
