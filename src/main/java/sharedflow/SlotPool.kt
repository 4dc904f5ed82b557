/*
 * Lends slots under a lock on the pool: acquire scans the array from cursor, creating missing
 * slots and doubling it when allocated reaches its size, until a slot accepts allocate; release
 * undoes the count and resumes the continuations freeLocked returns.
 */
package sharedflow

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

abstract class SlotPool {
    @JvmField
    var slots: Array<Slot?>? = null
    @JvmField
    var allocated = 0
    @JvmField
    var cursor = 0

    fun acquire(): Slot = synchronized(this) {
        var array = slots
        if (array == null) {
            array = createSlots().also { slots = it }
        } else if (allocated >= array.size) {
            // Doubling adds null entries for the scan below to fill with new slots, e.g. size 4
            // grows to 8.
            array = array.copyOf(array.size * 2).also { slots = it }
        }
        var index = cursor
        while (true) {
            val slot = array[index] ?: createSlot().also { array[index] = it }
            index++
            if (index >= array.size) index = 0
            if (slot.allocate(this)) {
                cursor = index // update "cursor" for the next call to "acquire"
                allocated++
                return slot
            }
        }
    }

    abstract fun createSlot(): Slot

    abstract fun createSlots(): Array<Slot?>

    fun release(slot: Slot) {
        val freeSlots: Array<Continuation<Unit>?>
        synchronized(this) {
            allocated--
            if (allocated == 0) cursor = 0
            freeSlots = slot.freeLocked(this)
        }
        // Resumed after leaving the synchronized block, so the resumed code does not run while
        // this pool's monitor is held.
        for (cont in freeSlots) cont?.resume(Unit)
    }
}
