/*
 * Invoking returns whatever the Slot backend's q call returns.
 */
package app.interaction

class ResolveContinuation(private val repository: Slot) {
    suspend operator fun invoke() = repository.backend.q()
}
