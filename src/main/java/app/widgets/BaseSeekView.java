/*
 * Abstract view base that is Comparable and requires subclasses to move to an integer position
 * through setPosition.
 */
package app.widgets;

import android.content.Context;
import android.view.View;

public abstract class BaseSeekView extends View implements Comparable {
    public BaseSeekView(Context context) {
        super(context);
    }

    public abstract void setPosition(int i);
}
