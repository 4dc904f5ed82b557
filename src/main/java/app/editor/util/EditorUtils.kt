/*
 * Provides two editor helpers: a connectivity check that shows a blocking dialog when no usable
 * network is found, and an undo routine that works through the shared `MainActivity.historyStack`.
 * `checkInternetAndShowDialog` calls `showInternetDialog` on either failure path and reports the
 * result to its caller. `undoLastAction` reads the top history `Bundle`, maps its `ActionKind` to
 * a component with `componentOf`, restores or removes views in `activity.objectLayer`, then pops
 * the entry. Text and shape views live in maps keyed by ids handed out from the `nextTextId` and
 * `nextId` counters, and each view's own id field must match its map key. An entry whose
 * `histKeepGoing` flag is set makes the routine call itself again, so grouped entries are undone
 * together.
 */
@file:JvmName("EditorUtils")

package app.editor.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.curve.ShapeView
import app.editor.actions.FileUtils
import app.editor.controls.EditorFragment
import components.ActionKind
import components.ComponentType
import dialogs.CancelClickListener
import dialogs.PendingCallback
import dialogs.RetryClickListener
import p9.ExitClickListener
import digitalclock.wallplive.dispaod.R
import textoverlay.TextOverlayView
import cydetec.waeditor.wamaker.MainActivity
import java.security.SecureRandom

/**
 * Returns true only when there is a connected active network that the system has also validated;
 * on either failure it shows the internet dialog and returns false, so callers should stop their
 * network work when false comes back.
 */
fun checkInternetAndShowDialog(
    activity: Activity,
    isShowCancel: Boolean,
    isShowOk: Boolean,
    pendingCallback: PendingCallback
): Boolean {
    val connectivityManager =
        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Check if there is an active network connection
    if (connectivityManager.activeNetworkInfo == null || !connectivityManager.activeNetworkInfo!!.isConnected) {
        // No internet connection available, show a dialog to inform the user
        showInternetDialog(activity, isShowCancel, isShowOk, pendingCallback)
        // First failure case: there is no active network, or the active network is not connected.
        return false
    }

    // Check for active internet access (whether the internet is actually accessible or not)
    val network = connectivityManager.activeNetwork
    // `getNetworkCapabilities` can yield null, and the `== true` test below treats that null the
    // same as an unvalidated network.
    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
    // `NET_CAPABILITY_VALIDATED` is set only after the system has confirmed that the network
    // really reaches the internet, which catches cases such as captive portals that a plain
    // connected check misses.
    return if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
        // Internet is connected and accessible
        true
    } else {
        // Network is connected, but no internet access
        showInternetDialog(activity, isShowCancel, isShowOk, pendingCallback)
        false
    }
}

/**
 * Builds one of two variants of the same layout. With `isShowCancel` set, the cancel button is
 * shown and the retry label depends on `isShowOk`. Without it, cancel is hidden. The listeners get
 * different trailing integers in the two branches (0 and 1 versus 1 and 2), and their effect is
 * defined in the listener classes.
 */
fun showInternetDialog(
    activity: Activity,
    isShowCancel: Boolean,
    isShowOk: Boolean?,
    pendingCallback: PendingCallback
) {
    if (isShowCancel) {

        val dialog = AlertDialog.Builder(activity).create()
        // The no-title feature has to be requested before the dialog is shown, because Android
        // rejects feature requests once the content has been installed.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Touches outside the dialog do not dismiss it, so the buttons are the intended way out;
        // back-key cancelling is not changed here.
        dialog.setCanceledOnTouchOutside(false)
        val factory = activity.layoutInflater
        val view: View = factory.inflate(R.layout.internet_dialog, null)
        dialog.setView(view)
        val cancelId =  view.findViewById<TextView>(R.id.txt_cancel)!!
        val retryId =  view.findViewById<TextView>(R.id.txt_retry)!!
        val exitId = view.findViewById<ImageView>(R.id.txt_exit)!!


        // The retry button's label depends on `isShowOk`: true gives "Ok", false gives "Retry";
        // the same flag is also passed on to the retry listener.
        if (isShowOk!!) {
            retryId.text = "Ok"
        } else {
            retryId.text = "Retry"
        }

        cancelId.setOnClickListener(CancelClickListener( pendingCallback, dialog, 0))

        retryId.setOnClickListener(RetryClickListener(activity,isShowCancel, isShowOk, pendingCallback, dialog, 0))


        exitId.setOnClickListener(ExitClickListener( dialog, activity, 1))
        dialog.show()

        // Dim settings are applied after `show()`. A `dimAmount` of 0.9 darkens the screen behind
        // the dialog almost completely.
        val window: Window? = dialog.window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.dimAmount = 0.9f
            window.attributes = layoutParams
        }


    } else {
        val dialog = AlertDialog.Builder(activity).create()
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        val factory = activity.layoutInflater
        val view: View = factory.inflate(R.layout.internet_dialog, null)
        dialog.setView(view)

        val cancelId =  view.findViewById<TextView>(R.id.txt_cancel)!!
        // Cancel is hidden in this variant, but it still gets a listener below.
        cancelId.visibility = View.GONE
        val retryId =  view.findViewById<TextView>(R.id.txt_retry)!!
        val exitId = view.findViewById<ImageView>(R.id.txt_exit)!!


        cancelId.setOnClickListener(CancelClickListener(pendingCallback, dialog, 1))

        retryId.setOnClickListener(RetryClickListener(activity,isShowCancel, isShowOk, pendingCallback, dialog, 1))

        exitId.setOnClickListener(ExitClickListener(dialog, activity, 2))
        dialog.show()
        val window: Window? = dialog.window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.dimAmount = 0.9f
            window.attributes = layoutParams
        }
    }
}

/**
 * Works in one of three ways. An empty history shows a toast. An open `option_expand` panel undoes
 * one drawing stroke or cancels the panel without touching history. Otherwise it drops a duplicate
 * geometry entry, reverses the top entry and pops it.
 */
@Suppress("NAME_SHADOWING")
fun undoLastAction(activity: MainActivity) {
    val size = (MainActivity.historyStack.entries as List<*>).size
    if (size <= 0) {
        Toast.makeText(activity.applicationContext, "No undo left", Toast.LENGTH_SHORT).show()
        return
    }
    // The keep-going flag is read from the top entry before any popping, because the recursion at
    // the end depends on it.
    val continueUndo = MainActivity.historyStack.peek().getBoolean("histKeepGoing")

    val manager = activity.supportFragmentManager
    // The editing panel counts as open only when the back stack is non-empty and a fragment with
    // the `option_expand` tag exists.
    if (manager.backStackEntryCount != 0 && manager.findFragmentByTag("option_expand") != null) {
        val view = activity.drawView
        // If the draw canvas is visible, attempt to undo drawing strokes
        if (view.drawings.isNotEmpty() && view.visibility == View.VISIBLE) {
            // Remove the top drawing if available
            if (view.drawings.isNotEmpty()) {
                // Removes the most recent stroke; `invalidate` then redraws the canvas without it.
                view.drawings.removeLast()
            }
            view.invalidate()
        } else {
            // Retrieve the frame fragment and trigger cancel action if the fragment is found
            val fragmentFrame =
                (manager.findFragmentByTag("option_expand") as EditorFragment?)
            Log.e("optionExpand", "optionExpandCancelAction: $fragmentFrame")
            if (fragmentFrame != null) {
                // Clicking the panel's cancel button runs the fragment's own cancel handling.
                fragmentFrame.cancelButton.performClick()
            }
        }
    } else {
        val kText = ActionKind.text_action
        val kShape = ActionKind.shape_action

        // Drop a repeated geometry entry of the same object
        if (!continueUndo) {
            // `done` is set at the end of the first pass, so this loop drops at most one entry.
            // Example: if the top two entries are both geometry entries of type `text_action` for
            // the same `histRef`, the top one is popped and the older state is restored below.
            var i = 0
            var done = false
            var size = (MainActivity.historyStack.entries as List<*>).size
            if (size >= 2) {
                while (!done && i <= 10 && (MainActivity.historyStack.entries as List<*>).size > 1) {
                    i++
                    val top = MainActivity.historyStack.peek()
                    val tid = top.getString("histRef")
                    val type1 = top.getSerializable("histType") as ActionKind?
                    if (tid != null && type1 != null && top.getBoolean("histGeo") && (type1 == kShape || type1 == kText)) {
                        val prev = if ((MainActivity.historyStack.entries as List<*>).size <= 1) null
                        else MainActivity.historyStack.entries[MainActivity.historyStack.entries.size - 2]
                        // `prev` cannot be null here, because the loop condition requires more
                        // than one entry.
                        if (prev!!.getBoolean("histGeo")) {
                            val tid2 = prev.getString("histRef")
                            val type2 = prev.getSerializable("histType") as ActionKind?
                            if (tid == tid2 && type1 == type2) {
                                MainActivity.historyStack.pop()
                            }
                        }
                    }
                    done = true
                }
            }
            if ((MainActivity.historyStack.entries as List<*>).size >= 2 && (MainActivity.historyStack.entries as List<*>).size > 1) {
                val top = MainActivity.historyStack.peek()
                val type1 = top.getSerializable("histType") as ActionKind?
                if (type1 != null && (type1 == kText || type1 == kShape)) {
                    var prev: Bundle? = null
                    if ((MainActivity.historyStack.entries as List<*>).size > 1) {
                        prev = MainActivity.historyStack.entries[MainActivity.historyStack.entries.size - 2]
                    }
                    val type2 = prev!!.getSerializable("histType") as ActionKind?
                    if (type2 == type1) {
                        val random: SecureRandom = FileUtils.secureRandom
                        if (top.size() == prev.size()) {
                            // The comparison result is not used
                            top.toString() == prev.toString()
                        }
                    }
                }
            }
        }

        // Undo the top entry
        run {
            // A `return@run` only leaves this block. The pop after it still runs, so an entry that
            // cannot be applied is thrown away.
            val top = MainActivity.historyStack.peek() ?: return@run
            val type = top.getSerializable("histType") as ActionKind? ?: return@run
            val id = top.getString("histRef")
            // `histData` holds the saved view state; the create branches do not use it.
            val bundle = top.getBundle("histData")

            when (componentOf(type)) {

                ComponentType.bg -> {
                    // Restores the background from the saved bundle and then tells the activity
                    // that the history has changed.
                    activity.restoreBackgroundState(bundle)
                    activity.onHistoryChanged(true)
                }

                ComponentType.text -> {
                    val cl = activity.objectLayer
                    val view = cl.findTextByReference(id)
                    when (type) {
                        // Undoing a create removes the view. The map key is found by matching
                        // `textReference` against the entry's `histRef`.
                        ActionKind.text_create -> {
                            if (view != null) {
                                val views = cl.texts
                                var keyIndex: Int? = null
                                for (index in views.keys) {
                                    val teo = views[index]
                                    if (teo!!.textReference == id) {
                                        keyIndex = index
                                        break
                                    }
                                }
                                if (keyIndex == null) return@run
                                cl.removeView(views[keyIndex])
                                // Removing by `layerId` works because `layerId` is always set
                                // equal to the map key when a view is re-added.
                                views.remove(views[keyIndex]!!.layerId)
                                if (keyIndex == cl.selectedTextId) cl.setSelectedText(-1)
                            }
                        }

                        // Undoing a delete rebuilds the text from its bundle. The counter is
                        // raised first so the key is new: if `nextTextId` was 4, the restored view
                        // gets key and `layerId` 5.
                        ActionKind.text_delete -> {
                            if (bundle != null) {
                                val z = top.getInt("histLayId")
                                cl.nextTextId++
                                val teo = TextOverlayView(cl.context, bundle, id)
                                cl.texts[cl.nextTextId] = teo
                                teo.layerId = cl.nextTextId
                                teo.setTouchEventListener(cl)
                                // Selection is exclusive, so shapes are deselected before the
                                // restored text is selected.
                                cl.setSelectedShape(-1)
                                cl.setSelectedText(cl.nextTextId)
                                // `histLayId` is the child index the view had before; -1 means
                                // append it on top.
                                if (z != -1) cl.addView(teo, z) else cl.addView(teo)
                            }
                        }

                        // Any other text edit (`text_action`) applies the saved properties back to
                        // the existing view.
                        kText -> {
                            if (bundle != null && view != null) {
                                view.applyBundle(bundle, false)
                            }
                        }

                        else -> Unit
                    }
                }

                ComponentType.shape -> {
                    val cl = activity.objectLayer
                    val view = cl.findShapeByReference(id)
                    when (type) {
                        // Mirrors the text branch: the map key is found through `shapeReference`.
                        ActionKind.shape_create -> {
                            if (view != null) {
                                val views = cl.shapes
                                var key: Int? = null
                                for (i in views.keys) {
                                    val sv = views[i]
                                    if (sv!!.shapeReference == id) {
                                        key = i; break
                                    }
                                }
                                if (key == null) return@run
                                cl.removeView(views[key])
                                // Removing by `index` relies on `index` being kept equal to the
                                // map key, as it is set in the delete branch.
                                views.remove(views[key]!!.index)
                                if (key == cl.selectedShapeId) cl.setSelectedShape(-1)
                            }
                        }

                        ActionKind.shape_delete -> {
                            if (bundle != null) {
                                val z = top.getInt("histLayId")
                                // The new key comes from `nextId`, so a restored shape never
                                // reuses an occupied key.
                                cl.nextId++
                                val sv = ShapeView(cl.context, bundle, false, id)
                                cl.shapes.put(cl.nextId, sv)
                                sv.index = cl.nextId
                                sv.setTouchEventListener(cl)
                                cl.setSelectedText(-1)
                                cl.setSelectedShape(cl.nextId)
                                if (z != -1) cl.addView(sv, z) else cl.addView(sv)
                            }
                        }

                        // Other shape edits (`shape_action`) put back the saved shape state on the
                        // existing view.
                        kShape -> {
                            if (view != null && bundle != null) {
                                view.restoreState(bundle, false)
                            }
                        }

                        else -> Unit
                    }
                }

                else -> Unit
            }
        }

        // pop executed entry
        MainActivity.historyStack.pop()

        // Grouped entries chain through `histKeepGoing`. Each call pops one entry, so the
        // recursion ends when an entry without the flag is undone, or with the "No undo left"
        // toast once the stack is empty.
        if (continueUndo) {
            undoLastAction(activity)
        }
    }

}

/**
 * The mapping goes by declaration order, not by name: ordinals 0–2 are text, 3–5 are shape and 6
 * is background. Reordering the `ActionKind` constants changes which branch runs. An unspecified
 * kind is popped without any effect.
 */
private fun componentOf(t: ActionKind): ComponentType = when (t.ordinal) {
    0, 1, 2 -> ComponentType.text
    3, 4, 5 -> ComponentType.shape
    6 -> ComponentType.bg
    else -> ComponentType.unspecified
}
