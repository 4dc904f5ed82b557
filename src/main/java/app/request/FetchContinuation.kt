/*
 * Invoking sends the held FetchRequest to the owner backend's fetch and returns its result.
 */
package app.request

import s2.FetchRequest

class FetchContinuation(private val owner: RequestLoader, private val request: FetchRequest) {
    suspend operator fun invoke() = owner.backend.fetch(request)
}
