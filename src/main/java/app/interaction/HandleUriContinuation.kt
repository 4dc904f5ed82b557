/*
 * When invoked, passes the stored uri to the Slot backend's L.
 */
package app.interaction

import android.net.Uri

class HandleUriContinuation(private val repository: Slot, private val uri: Uri) {
    suspend operator fun invoke() {
        repository.backend.L(uri)
    }
}
