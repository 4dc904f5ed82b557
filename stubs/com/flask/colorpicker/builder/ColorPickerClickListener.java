// Stand-in for the unserved QuadFlask colour picker library: a hue and brightness wheel in a dialog.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
