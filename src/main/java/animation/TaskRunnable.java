/*
 * Runs one of several editor actions on the UI side, chosen by the integer kind given at
 * construction, using target as the owning screen or fragment and argument as the payload. Kind 24
 * centres a text overlay in the work area, and kind 25 rebuilds shape and text layers from a saved
 * Bundle and then restores which layer was selected. Kinds 26 and 27 restyle or retype the
 * fragment's current text, and any other kind installs a new background image. Each branch casts
 * target and argument to the types it needs, so the caller must pair every kind with matching
 * objects.
 */
package animation;

import android.os.Bundle;
import android.util.Log;

import editor.LayerList;
import app.editor.controls.EditorFragment;
import wallpaper.cropping.CropState;
import app.curve.ShapeView;
import textstyle.ColorSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import textoverlay.TextOverlayView;
import cydetec.waeditor.wamaker.MainActivity;

public final class TaskRunnable implements Runnable {
    /**
     * The payload, read only inside run() and cast per kind. It is the only field that is not
     * final.
     */
    public Object argument;
    /**
     * Cases 24 to 27 are matched explicitly. Any other value reaches the default branch, which
     * expects an EditorFragment target and a CropState argument.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Builds the same state as the other constructor, only with the parameters in a different
     * order.
     */
    public TaskRunnable(Object argument, Object target, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The top-left corner is set to the area centre minus half the overlay size. With an
            // area width of 1080 and an overlay width of 400, x becomes 540 - 200 = 340.
            case 24:
                ((TextOverlayView) this.argument).setX((MainActivity.workArea.getAreaWidth() / 2.0f) - (((TextOverlayView) this.argument).width / 2.0f));
                ((TextOverlayView) this.argument).setY((MainActivity.workArea.getAreaHeight() / 2.0f) - (((TextOverlayView) this.argument).height / 2.0f));
                return;
            case 25:
                Bundle bundle = (Bundle) this.argument;
                // A null bundle skips everything and ends at the bare return below.
                if (bundle != null) {
                    MainActivity activity2 = (MainActivity) this.target;
                    LayerList canvasLayout = activity2.objectLayer;
                    Bundle objectsBundle = bundle.getBundle("objectsBundle");
                    ArrayList<String> stringArrayList = bundle.getStringArrayList("objectsIds");
                    if (stringArrayList != null) {
                        for (String objectId : stringArrayList) {
                            // "shape" is tested before "text", so an id containing both becomes a
                            // shape. An id containing neither is ignored.
                            if (objectId.contains("shape")) {
                                // The counter is bumped before use, so the same new number serves
                                // as both the map key and the view's index.
                                canvasLayout.nextId++;
                                ShapeView shapeView = new ShapeView(canvasLayout.getContext(), objectsBundle.getBundle(objectId), false, LayerList.generateRandomId());
                                canvasLayout.shapes.put(canvasLayout.nextId, shapeView);
                                shapeView.index = canvasLayout.nextId;
                                shapeView.setTouchEventListener(canvasLayout);
                                // The child position is the id's first occurrence in the saved
                                // list, which keeps the saved stacking order.
                                canvasLayout.addView(shapeView, stringArrayList.indexOf(objectId));
                            } else if (objectId.contains("text")) {
                                canvasLayout.nextTextId++;
                                Log.e("textpadding", " next :: ".concat(objectId));
                                TextOverlayView textOverlayView = new TextOverlayView(canvasLayout.getContext(), objectsBundle.getBundle(objectId), LayerList.generateRandomId());
                                canvasLayout.texts.put(canvasLayout.nextTextId, textOverlayView);
                                textOverlayView.layerId = canvasLayout.nextTextId;
                                textOverlayView.setTouchEventListener(canvasLayout);
                                canvasLayout.addView(textOverlayView, stringArrayList.indexOf(objectId));
                            }
                        }
                    }
                    // Selection is restored in one of three ways: with no reference, by the stored
                    // ids; with the reference "0", by clearing; otherwise, by looking the
                    // reference up among the restored layers.
                    String string = bundle.getString("objectsSelectedReference");
                    if (string == null) {
                        int shapesSelectedId = bundle.getInt("shapesSelectedId");
                        int textsSelectedId = bundle.getInt("textsSelectedId");
                        // Bundle.getInt yields 0 for a missing key, so an absent or zero pair
                        // clears both selections with -1.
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
                        // Only the first text whose textReference matches is used. A miss leaves
                        // textIndex at -1, so the setter below then clears text selection.
                        Iterator it2 = canvasLayout2.texts.entrySet().iterator();
                        while (it2.hasNext()) {
                            Integer num = (Integer) ((Map.Entry) it2.next()).getKey();
                            if (((TextOverlayView) canvasLayout2.texts.get(num)).textReference.equals(string)) {
                                textIndex = ((TextOverlayView) canvasLayout2.texts.get(num)).layerId;
                                break;
                            }
                        }
                        int shapeIndex = -1;
                        // The shapes are searched the same way. Both setters are always called, so
                        // a reference matching a text still resets the shape selection to -1, and
                        // vice versa.
                        Iterator it3 = canvasLayout2.shapes.entrySet().iterator();
                        while (it3.hasNext()) {
                            Integer num2 = (Integer) ((Map.Entry) it3.next()).getKey();
                            if (((ShapeView) canvasLayout2.shapes.get(num2)).shapeReference.equals(string)) {
                                shapeIndex = ((ShapeView) canvasLayout2.shapes.get(num2)).index;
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
                // In the fallback branch, target must be an EditorFragment and argument a
                // CropState.
                EditorFragment fragment = (EditorFragment) this.target;
                MainActivity mainActivity = fragment.mainActivity;
                CropState image = (CropState) this.argument;
                Log.e("setUsedImage", "setUsedImage ");
                // The image is handed to the editor, and the history change is reported last.
                mainActivity.backgroundState = image;
                mainActivity.backgroundHolder.setUsedImage(image);
                fragment.mainActivity.onHistoryChanged(true);
                return;
        }
    }
}
