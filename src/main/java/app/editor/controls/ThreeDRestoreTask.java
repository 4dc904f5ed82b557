/*
 * Holds a text's 3D state as final fields, filled by the constructor in parameter order. run
 * fetches the editor's current text when it executes and writes the stored values back through
 * setters and direct field writes. The nineteen constructor parameters are positional and many
 * share the int type, so callers must keep the declared order; a swap between two ints would still
 * compile.
 */
package app.editor.controls;

import app.editor.actions.BackgroundGradient;
import textoverlay.TextOverlayView;

/**
 * Cancel of the 3D depth panel (48): every 3D setting of the text (depth, colour, darkening,
 * stroke, view type, oblique angle, rotations and lighting) goes back to its value from before.
 */
public final class ThreeDRestoreTask implements Runnable {
    public final EditorFragment editor;
    public final boolean enabled;
    public final int viewType;
    public final int depth;
    public final int darken;
    public final boolean stroke;
    public final int depthFillType;
    public final int depthColor;
    public final BackgroundGradient depthGradient;
    public final boolean autoColor;
    public final boolean lighting;
    public final int lightAngle;
    public final int lightIntensity;
    public final int lightShadow;
    public final int specularHardness;
    public final int obliqueAngle;
    public final int rotationX;
    public final int rotationY;
    public final int rotationZ;

    public ThreeDRestoreTask(EditorFragment editor, boolean enabled, int viewType, int depth, int darken, boolean stroke, int depthFillType,
                             int depthColor, BackgroundGradient depthGradient, boolean autoColor, boolean lighting, int lightAngle,
                             int lightIntensity, int lightShadow, int specularHardness, int obliqueAngle, int rotationX, int rotationY, int rotationZ) {
        this.editor = editor;
        this.enabled = enabled;
        this.viewType = viewType;
        this.depth = depth;
        this.darken = darken;
        this.stroke = stroke;
        this.depthFillType = depthFillType;
        this.depthColor = depthColor;
        this.depthGradient = depthGradient;
        this.autoColor = autoColor;
        this.lighting = lighting;
        this.lightAngle = lightAngle;
        this.lightIntensity = lightIntensity;
        this.lightShadow = lightShadow;
        this.specularHardness = specularHardness;
        this.obliqueAngle = obliqueAngle;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
        this.rotationZ = rotationZ;
    }

    @Override
    public void run() {
        TextOverlayView text = editor.currentText();
        text.set3dEnabled(enabled);
        text.set3dViewType(viewType);
        text.set3dObliqueAngle(obliqueAngle);
        // Depth, darkening and stroke are restored together, while the quality argument is read
        // back from the text itself, so quality keeps its present value.
        text.set3dDepth(depth, darken, text.getThreeDQuality(), stroke);
        text.threeDDepthFillType = depthFillType;
        text.threeDDepthColor = depthColor;
        // Only a non-null stored gradient is written back, through copy(); a null one leaves the
        // text's present gradient in place.
        if (depthGradient != null) {
            text.threeDDepthGradient = depthGradient.copy();
        }
        text.threeDDepthAuto = autoColor;
        // X and Y rotation go through setTextRotation, Z through setRotationDegrees.
        text.setTextRotation(rotationX, rotationY);
        text.setRotationDegrees(rotationZ);
        // Lighting is applied last, all five of its values in one call.
        text.set3dLighting(lighting, lightAngle, lightIntensity, lightShadow, specularHardness);
    }
}
