/*
 * Click listener that runs its stored Runnable. The id, which PresetItemView sets to 0 for delete
 * and 1 for share, does not change what happens, because both branches run the action.
 */
package widgets;

import android.view.View;

public final class RunnableClickListener
    implements View.OnClickListener {
  public RunnableClickListener(Runnable action, int id) {
    this.id = id;
    this.action = action;
  }

  @Override
  public final void onClick(View view) {
    final int type = this.id;
    final Runnable action = this.action;
    switch (type) {
      case 0:
        action.run();
        return;
      default:
        action.run();
        return;
    }
  }

  public final Runnable action;
  public final int id;
}
