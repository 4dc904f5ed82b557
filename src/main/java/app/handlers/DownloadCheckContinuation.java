/*
 * Checks whether the file at the path in fileState already has the expected template size and
 * writes the answer into the shared resultHolder. When it matches, the PreviewActivity loads the
 * given files. Otherwise the activity shows its loader and starts a download job.
 */
package app.handlers;

import android.util.Log;

import digitalclock.wallplive.dispaod.activities.PreviewActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

import java.io.File;

public final class DownloadCheckContinuation {
   public final Ref.BooleanRef resultHolder;
   /**
    * -1 marks an unknown size, which counts as not downloaded.
    */
   public final int expectedSize;
   public final Ref.ObjectRef fileState;
   public final PreviewActivity activity;
   public final File[] files;

   public DownloadCheckContinuation(Ref.BooleanRef resultHolder, int expectedSize, Ref.ObjectRef fileState, PreviewActivity activity, File[] files) {
      this.resultHolder = resultHolder;
      this.expectedSize = expectedSize;
      this.fileState = fileState;
      this.activity = activity;
      this.files = files;
   }

   /**
    * Runs the body; TemplateSizeChecker calls it on the main dispatcher.
    */
   public final Object invokeSuspend(Object value) {
      Log.e("isExit", "downloadOrSetInPreview------------: ");
      int expected = this.expectedSize;
      // the file counts as downloaded only when its size matches the expected one
      boolean complete = expected != -1 && expected == new File((String) this.fileState.element).length();
      Ref.BooleanRef holder = this.resultHolder;
      holder.element = complete;
      boolean downloaded = holder.element;
      PreviewActivity activity = this.activity;
      if (!downloaded) {
         int state = PreviewActivity.DEFAULT_VALUE;
         activity.setLoadingVisible(true);
         activity.startDownloadJob();
      } else {
         Log.e("ACTION", "111: ");
         PreviewActivity.loadTemplateFiles(activity, this.files);
      }

      return Unit.INSTANCE;
   }
}
