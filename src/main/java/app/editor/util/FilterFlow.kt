package app.editor.util

import state.Owner

// Drops values while the predicate holds; from the first value it rejects on, everything is passed downstream.
class FilterFlow<T>(val controller: Owner, val downstream: ReceiverScope<T>, val predicate: suspend (T) -> Boolean) : ReceiverScope<T> {

	override suspend fun emit(value: T) {
		if (controller.matched) {
			downstream.emit(value)
			return
		}
		// The first rejected value is emitted too, and after that the predicate is never called.
		if (!predicate(value)) {
			controller.matched = true
			downstream.emit(value)
		}
	}
}
