/*
 * Applies one slider's value to the setting chosen by mode and shows it on the value display. Most
 * modes change a single parameter of the current text's curve, 3D shadow, 3D depth, rotation,
 * lighting or emboss; others go to the background holder or the vignette view, and some only
 * update the display.
 */
package app.editor.controls;

import callbacks.IntBoolCallback;
import widgets.UnitValueRow;

public final class SliderListener implements IntBoolCallback
{
    public final EditorFragment editor;
    public final UnitValueRow valueView;

    public final int mode;

    public SliderListener(EditorFragment f, UnitValueRow UnitValueRow2, int i)
    {
        this.mode = i;
        this.editor = f;
        this.valueView = UnitValueRow2;
    }

    @Override
    public final void onValueChanged(int downscaledValue, boolean fromUser)
    {
        switch(this.mode)
        {
            case 0 :
                // Mode 0 shows five times the raw value and scales that percentage by 180/100 for
                // the curve: a raw 10 shows 50 and sets 90. The float result is truncated to int.
                int value = downscaledValue * 5;
                this.editor.currentText().setCurve((int) ((((float) value) * 180.0f) / 100.0f));
                this.valueView.setValue(value);

                return;
            case 1 :
                // Modes 1 to 3 each set one 3D-shadow property and show the value as given.
                this.editor.currentText().setShadow_3d_transparency(downscaledValue);
                this.valueView.setValue(downscaledValue);

                return;
            case 2 :
                this.editor.currentText().setShadow_3d_radius(downscaledValue);
                this.valueView.setValue(downscaledValue);

                return;
            case 3 :
                this.editor.currentText().setShadow_3d_expand(downscaledValue);
                this.valueView.setValue(downscaledValue);

                return;
            case 4 :
                // Modes 4, 16, 17 and 18 change the background holder's brightness, contrast,
                // saturation and hue, not the text.
                this.editor.mainActivity.backgroundHolder.setBrightness(downscaledValue);
                this.valueView.setValue(downscaledValue);

                return;
            case 5 :
                // set3dDepth's second argument is the darken amount; current depth, quality and
                // stroke are read back so only darken changes.
                this.editor.currentText().set3dDepth(this.editor.currentText().getThreeDDepth(), downscaledValue, this.editor.currentText().getThreeDQuality(), this.editor.currentText().threeDStroke);
                this.valueView.setValue(downscaledValue);

                return;
            case 6 :
                // Modes 6 and 7 replace the X and Y rotation in turn, reading the other axis back
                // so it is kept.
                this.editor.currentText().setTextRotation(downscaledValue, this.editor.currentText().getTextRotationY());
                this.valueView.setValue(downscaledValue);

                return;
            case 7 :
                this.editor.currentText().setTextRotation(this.editor.currentText().getTextRotationX(), downscaledValue);
                this.valueView.setValue(downscaledValue);

                return;
            case 8 :
                this.editor.currentText().setRotationDegrees(downscaledValue);
                this.valueView.setValue(downscaledValue);

                return;
            case 9 :
                // set3dLighting takes threeDLighting, light angle, intensity, shadow and specular
                // hardness; modes 9, 10 and 11 put the value in place of intensity, shadow and
                // hardness in turn and pass the rest back unchanged.
                this.editor.currentText().set3dLighting(this.editor.currentText().threeDLighting, this.editor.currentText().getEmbossLightAngle(), downscaledValue, this.editor.currentText().getThreeDLightingShadow(), this.editor.currentText().getThreeDLightingSpecularHardness());
                this.valueView.setValue(downscaledValue);

                return;
            case 10 :
                this.editor.currentText().set3dLighting(this.editor.currentText().threeDLighting, this.editor.currentText().getEmbossLightAngle(), this.editor.currentText().getThreeDLightingIntensity(), downscaledValue, this.editor.currentText().getThreeDLightingSpecularHardness());
                this.valueView.setValue(downscaledValue);

                return;
            case 11 :
                this.editor.currentText().set3dLighting(this.editor.currentText().threeDLighting, this.editor.currentText().getEmbossLightAngle(), this.editor.currentText().getThreeDLightingIntensity(), this.editor.currentText().getThreeDLightingShadow(), downscaledValue);
                this.valueView.setValue(downscaledValue);

                return;
            case 12 :
                // setEmboss takes enabled, light angle, intensity, ambient, hardness and bevel;
                // modes 12 to 15 replace intensity, ambient, hardness and bevel respectively and
                // reread the others.
                this.editor.currentText().setEmboss(this.editor.currentText().embossEnabled, this.editor.currentText().getEmbossLightAngle(), downscaledValue, this.editor.currentText().getEmbossAmbient(), this.editor.currentText().getEmbossHardness(), this.editor.currentText().getEmbossBevel());
                this.valueView.setValue(downscaledValue);

                return;
            case 13 :
                this.editor.currentText().setEmboss(this.editor.currentText().embossEnabled, this.editor.currentText().getEmbossLightAngle(), this.editor.currentText().getEmbossIntensity(), downscaledValue, this.editor.currentText().getEmbossHardness(), this.editor.currentText().getEmbossBevel());
                this.valueView.setValue(downscaledValue);

                return;
            case 14 :
                this.editor.currentText().setEmboss(this.editor.currentText().embossEnabled, this.editor.currentText().getEmbossLightAngle(), this.editor.currentText().getEmbossIntensity(), this.editor.currentText().getEmbossAmbient(), downscaledValue, this.editor.currentText().getEmbossBevel());
                this.valueView.setValue(downscaledValue);

                return;
            case 15 :
                this.editor.currentText().setEmboss(this.editor.currentText().embossEnabled, this.editor.currentText().getEmbossLightAngle(), this.editor.currentText().getEmbossIntensity(), this.editor.currentText().getEmbossAmbient(), this.editor.currentText().getEmbossHardness(), downscaledValue);
                this.valueView.setValue(downscaledValue);

                return;
            case 16 :
                this.editor.mainActivity.backgroundHolder.setContrast(downscaledValue);
                this.valueView.setValue(downscaledValue);

                return;
            case 17 :
                this.editor.mainActivity.backgroundHolder.setSaturation(downscaledValue);
                this.valueView.setValue(downscaledValue);

                return;
            case 18 :
                this.editor.mainActivity.backgroundHolder.setHue(downscaledValue);
                this.valueView.setValue(downscaledValue);

                return;
            case 19 :
                // Mode 19 updates the display before setting the vignette alpha, the reverse of
                // the other modes.
                this.valueView.setValue(downscaledValue);
                this.editor.mainActivity.vignetteView.setVignetteAlpha(downscaledValue);

                return;
            case 20 :
                // Modes 20, 21 and any unlisted value only update the display.
                this.valueView.setValue(downscaledValue);

                return;
            case 21 :
                this.valueView.setValue(downscaledValue);

                return;
            default :
                this.valueView.setValue(downscaledValue);
        }
    }
}
