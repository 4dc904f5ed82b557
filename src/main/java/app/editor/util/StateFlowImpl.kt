/*
 * Holds one current value and lets any number of coroutines collect it, each collector seeing the
 * latest value rather than every intermediate one. Writers go through updateState, which swaps the
 * state under the object's lock and then walks the collectors' slots. Each slot holds NONE
 * (nothing new), PENDING (an update arrived) or the continuation of a suspended collector. collect
 * emits, clears its slot and suspends until a writer flags or resumes it. Null values are stored
 * as Markers.NULL and turned back into null on every read.
 */
package app.editor.util

import base.Markers
import base.SharedFlowInterface
import base.SharedFlowSlot
import sharedflow.SlotPool
import coroutine.SuspendedContinuation
import coroutine.TaskHandle
import coroutine.TaskKeys
import coroutine.TaskSupport
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

class StateFlowImpl constructor(initialState: Any?) : SlotPool(), MessagingService, ProgressListener, SharedFlowInterface {

	/**
	 * Must stay volatile, because the companion's AtomicReferenceFieldUpdater reaches this field
	 * by name and requires a volatile field.
	 */
	@Volatile
	private var _state: Any? = initialState // T | NULL

	/**
	 * Read and written only inside synchronized(this) in updateState, and set back to an even
	 * number when a notify pass finishes.
	 */
	var sequence = 0 // sequence number, odd while slots are being notified

	val value: Any?
		get() {
			val nullMarker = Markers.NULL
			// Reads through the field updater and maps the null marker back to null, so callers
			// never see Markers.NULL.
			val state = stateUpdater.get(this)
			return if (state === nullMarker) null else state
		}

	override fun createSlot(): SharedFlowSlot {
		return SlotImpl()
	}

	@Suppress("UNCHECKED_CAST")
	override suspend fun collect(collector: ReceiverScope<Any?>) {
		val slot = allocateSlot() as SlotImpl
		try {
			// Cancellation is checked by hand on each pass, because the loop does not suspend
			// while updates keep arriving; with no job in the context the check is skipped.
			val job = coroutineContext[TaskKeys.KEY] as TaskHandle?
			var oldState: Any? = null
			while (true) {
				val newState = stateUpdater.get(this)
				if (job != null && !job.isRunning()) {
					throw (job as TaskSupport).cancellationException()
				}
				// Values are compared with equals, so a new but equal object is not emitted again;
				// oldState starts null, so the first pass always emits.
				if (oldState == null || oldState != newState) {
					collector.emit(if (newState === Markers.NULL) null else newState)
					oldState = newState
				}
				// an update that arrived meanwhile is taken without suspending
				if (SlotImpl.stateUpdater.getAndSet(slot, SlotStates.NONE)!! === SlotStates.PENDING) continue
				// Now wait for updates
				suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
					val cont = SuspendedContinuation<Unit>(1, uCont.intercepted())
					cont.initCancellability()
					while (true) {
						// Parks the continuation only if the slot is still NONE; if a writer set
						// PENDING after the getAndSet above, the CAS fails and the collector
						// resumes itself at once.
						if (SlotImpl.stateUpdater.compareAndSet(slot, SlotStates.NONE, cont)) break
						if (SlotImpl.stateUpdater.get(slot) !== SlotStates.NONE) {
							cont.resume(Unit)
							break
						}
					}
					// If the continuation was already resumed, getResult returns the value and
					// collect continues without suspending; otherwise COROUTINE_SUSPENDED is
					// returned and a writer's resume wakes it later.
					val result = cont.getResult()
					if (result === COROUTINE_SUSPENDED) result else Unit
				}
			}
		} finally {
			// Runs on cancellation and on collector exceptions too, so the slot always goes back
			// to the pool.
			freeSlot(slot)
		}
	}

	override suspend fun emit(value: Any?): Unit = updateState(value)

	@Suppress("UNCHECKED_CAST")
	override fun createSlotArray(): Array<SharedFlowSlot?> {
		return arrayOfNulls<SlotImpl>(2) as Array<SharedFlowSlot?>
	}

	@Suppress("UNCHECKED_CAST")
	fun updateState(value: Any?) {
		val newState = value ?: Markers.NULL
		var curSequence = 0
		var curSlots: Array<SharedFlowSlot?>? = null
		synchronized(this) {
			// An equal value changes nothing and wakes no collector.
			if (stateUpdater.get(this) == newState) return // nothing changes
			stateUpdater.set(this, newState)
			curSequence = sequence
			// an odd sequence means another call is notifying the slots and will see this update
			if ((curSequence and 1) != 0) {
				// Example: sequence 1 (a pass running) becomes 3, and the running pass later finds
				// 3 instead of its 1 and makes another pass, which ends the sequence at 4.
				curSequence += 2
				sequence = curSequence
				return
			}
			curSequence++
			sequence = curSequence
			// Slots are snapshotted under the lock and walked outside it, so collectors are
			// resumed without holding the monitor.
			curSlots = slots
		}
		while (true) {
			val stateSlots = curSlots as Array<SlotImpl?>?
			if (stateSlots != null) {
				for (slot in stateSlots) {
					if (slot != null) {
						// marks the slot pending, or wakes its suspended collector
						while (true) {
							val state = SlotImpl.stateUpdater.get(slot) ?: break
							if (state === SlotStates.PENDING) break
							if (state === SlotStates.NONE) {
								if (SlotImpl.stateUpdater.compareAndSet(slot, state, SlotStates.PENDING)) break
							} else {
								// A parked continuation is swapped back to NONE before it is
								// resumed, so only the thread that wins the CAS resumes it.
								if (SlotImpl.stateUpdater.compareAndSet(slot, state, SlotStates.NONE)) {
									(state as SuspendedContinuation<Unit>).resume(Unit)
									break
								}
							}
						}
					}
				}
			}
			synchronized(this) {
				// An unchanged sequence means no update arrived during the pass, so it is made
				// even and the call ends; otherwise the pass repeats with the latest slots.
				if (sequence == curSequence) {
					curSequence++
					sequence = curSequence
					return
				}
				curSlots = slots
				curSequence = sequence
			}
		}
	}

	companion object {
		@JvmField
		val stateUpdater = AtomicReferenceFieldUpdater.newUpdater<StateFlowImpl, Any>(
				StateFlowImpl::class.java, Any::class.java, "_state")

	}
}
