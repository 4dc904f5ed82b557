// Stand-in for the unserved QuadFlask colour picker library: a hue and brightness wheel in a dialog.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
