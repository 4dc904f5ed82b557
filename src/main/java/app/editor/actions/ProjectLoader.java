/*
 * Loads a project's data.qc JSON into the editor. Mode 0 reads it from the app's assets, and any
 * other mode reads it from a file path. Both branches read the text in 1024-char chunks and
 * convert it with BundleJson.toBundle. If a bundle results, they clear the layer views, the object
 * layer's texts, shapes and ids, and the edit history. They then pass the bundle to
 * setScreenContent, report the history change and reset zoom.
 */
package app.editor.actions;

import history.EditHistory;
import editor.LayerList;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import cydetec.waeditor.wamaker.MainActivity;
import cydetec.waeditor.wamaker.ZoomWidget;
import cydetec.waeditor.wamaker.layers.LayersHolder;

public final class ProjectLoader implements Runnable {

    /**
     * Selects the source: 0 treats projectPath as an asset folder, and any other value treats it
     * as a filesystem directory.
     */
    public final int mode;
    public final MainActivity activity;
    public final String projectPath;

    public ProjectLoader(MainActivity activity, String path, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.projectPath = path;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> {
                Bundle bundle = null;
                AssetManager assets = activity.getAssets();
                JSONObject json = null;
                try {
                    // An IOException here or while reading only prints a stack trace, so json
                    // stays null and is still passed to toBundle below.
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assets.open(projectPath + "/data.qc")));
                    StringBuffer stringBuffer = new StringBuffer();
                    char[] chunk = new char[1024];
                    while (true) {
                        // Any count that is not positive ends the loop and parses what was
                        // gathered. For example, a 2500-char file arrives as 1024, 1024 and 452
                        // chars, and then read returns -1.
                        int read = bufferedReader.read(chunk);
                        if (read > 0) {
                            stringBuffer.append(chunk, 0, read);
                        } else {
                            json = new JSONObject(stringBuffer.toString());
                            break;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    bundle = BundleJson.toBundle(json);

                    // A null bundle leaves the editor exactly as it was.
                    if (bundle != null) {
                        LayersHolder layersHolder = this.activity.layersHolder;
                        layersHolder.removeAllViews();
                        // The emptied holder is marked not dirty, so the loaded project starts out
                        // unmodified.
                        layersHolder.dirty = false;
                        this.activity.setLayersVisible(false);

                        LayerList objectLayer = this.activity.objectLayer;


                        objectLayer.removeAllViews();


                        objectLayer.texts.clear();


                        objectLayer.shapes.clear();


                        // -1 in all four ids means nothing is selected and the next ids start again,


                        // matching the emptied maps.


                        objectLayer.selectedTextId = -1;


                        objectLayer.selectedShapeId = -1;


                        objectLayer.nextTextId = -1;


                        objectLayer.nextId = -1;

                        // The entries are cleared before the new content is set, so history from
                        // the previous project cannot carry over. notifyChanged runs after the
                        // clear.
                        EditHistory historyStack = MainActivity.historyStack;
                        ((List) historyStack.entries).size();
                        ((List) historyStack.entries).clear();
                        historyStack.notifyChanged();

                        this.activity.setScreenContent(bundle);
                        this.activity.onHistoryChanged(false);

                        ZoomWidget zoomWidget = this.activity.zoomWidget;
                        // The zoom widget may be null, so zoom is reset only when it exists.
                        if (zoomWidget != null)
                            zoomWidget.resetZoom(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            default -> {
                Bundle loadedBundle = null;
                JSONObject loadedJson = null;
                try {
                    // A missing file skips both the read and the conversion, so loadedBundle is
                    // still null when it reaches relocateBundleAssets.
                    FileInputStream fis = new FileInputStream(this.projectPath + "/data.qc");
                    try {
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fis));
                        StringBuffer stringBuffer = new StringBuffer();
                        char[] chunk = new char[1024];
                        while (true) {
                            int read = bufferedReader.read(chunk);
                            if (read > 0) {
                                stringBuffer.append(chunk, 0, read);
                            } else {
                                loadedJson = new JSONObject(stringBuffer.toString());
                                break;
                            }
                        }
                    } catch (Exception readEx) {
                        // Read and parse errors are only printed; loadedJson may stay null and is
                        // still converted below.
                        readEx.printStackTrace();
                    }
                    try {
                        loadedBundle = BundleJson.toBundle(loadedJson);
                    } catch (Exception ignored) {
                        // the bundle stays empty when the data can't be converted
                    }
                } catch (FileNotFoundException ignored) {
                    // a project without saved data continues with an empty bundle
                }

                // Runs even when loading failed, with the project path and mode 2. The null check
                // below works on the bundle this call returns.
                loadedBundle = MainActivity.relocateBundleAssets(loadedBundle, this.projectPath, 2);

                Log.e("My_Test", "22: " + loadedBundle);

                if (loadedBundle != null) {

                    LayersHolder layersHolder = this.activity.layersHolder;
                    layersHolder.removeAllViews();
                    layersHolder.dirty = false;

                    this.activity.setLayersVisible(false);

                    LayerList objectLayer = this.activity.objectLayer;
                    objectLayer.removeAllViews();
                    objectLayer.texts.clear();
                    objectLayer.shapes.clear();
                    // Same reset as in the asset branch.
                    objectLayer.selectedTextId = -1;
                    objectLayer.selectedShapeId = -1;
                    objectLayer.nextTextId = -1;
                    objectLayer.nextId = -1;

                    EditHistory historyStack = MainActivity.historyStack;
                    ((List) historyStack.entries).size();
                    ((List) historyStack.entries).clear();
                    historyStack.notifyChanged();

                    // A path containing /autosave/ is not stored as projectDir, so only other
                    // directories are recorded in the bundle.
                    if (!this.projectPath.contains("/autosave/"))
                        loadedBundle.putString("projectDir", this.projectPath);

                    Log.e("My_Test", "run: ".concat(this.projectPath));

                    this.activity.setScreenContent(loadedBundle);
                    this.activity.onHistoryChanged(false);

                    ZoomWidget zoomWidget = this.activity.zoomWidget;
                    if (zoomWidget != null) {
                        zoomWidget.resetZoom(true);
                    }
                }
            }
        }
    }
}
