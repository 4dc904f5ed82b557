/*
 * Holds a uri and input event and, when invoked, passes both to the Slot backend's K.
 */
package app.interaction

import android.net.Uri
import android.view.InputEvent

class HandleInputEventContinuation(private val repository: Slot, private val uri: Uri, private val inputEvent: InputEvent) {
    suspend operator fun invoke() {
        repository.backend.K(uri, inputEvent)
    }
}
