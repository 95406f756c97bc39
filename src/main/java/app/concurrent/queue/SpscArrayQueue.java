/*
 * Bounded lock-free ring buffer for one producer thread and one consumer thread, stored in the
 * array itself. A null slot means free. The producer fills slots and advances producerIndex, and
 * the consumer empties them and advances consumerIndex. Each index grows without wrapping and is
 * masked to find its slot.
 */
package app.concurrent.queue;

import io.reactivex.rxjava3.internal.util.Pow2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import concurrent.LockFreeQueue;

public final class SpscArrayQueue<E> extends AtomicReferenceArray<E> implements LockFreeQueue<E> {
	
	private static final long serialVersionUID = -1296597691183856449L;

	public static final Integer maxLookAheadStep = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

	public final int lookAheadStep;
	public final int mask;
	public final AtomicLong producerIndex;
	public final AtomicLong consumerIndex;
	public long producerLookAhead;

	public SpscArrayQueue(int capacity) {
		// Capacity is rounded up to a power of two so masking works: capacity 10 gives 16 slots
		// and mask 15, and index 17 maps to slot 1.
		super(Pow2.roundToPowerOfTwo(capacity));
		producerIndex = new AtomicLong();
		consumerIndex = new AtomicLong();
		mask = this.length() - 1;
		// The step uses the requested capacity, not the rounded one: 10 gives a step of 2. Under 4
		// the step is 0, so each offer checks its own slot.
		lookAheadStep = Math.min(capacity / 4, maxLookAheadStep);
	}

	@Override
	public final boolean offer(E e) {
		Objects.requireNonNull(e, "Null is not a valid element");
		final int mask = this.mask;
		final long index = producerIndex.get();
		final int offset = (int)index & mask;
		// Below producerLookAhead no check is needed. The consumer empties slots in order, so a
		// free slot at lookAhead means every slot before it is free too.
		if (index >= producerLookAhead) {
			final long lookAhead = index + lookAheadStep;
			// Look ahead so the slot at `offset` need not be checked on every offer.
			if (get((int)lookAhead & mask) == null) producerLookAhead = lookAhead;
			else if (get(offset) != null) return false;
		}
		lazySet(offset, e);
		// The element is stored before the index advances, so isEmpty never reports an item whose
		// slot is still empty.
		producerIndex.lazySet(index + 1L);
		return true;
	}

	@Override
	public final E poll() {
		final long index = consumerIndex.get();
		final int offset = (int)index & mask;
		final E e = get(offset);
		if (e == null) return null;
		consumerIndex.lazySet(index + 1L);
		// Clearing the slot is what frees it for the producer.
		lazySet(offset, null);
		return e;
	}

	@Override
	public final void clear() {
		while (poll() != null || !isEmpty()) { /* drain */ }
	}

	@Override
	public final boolean isEmpty() {
		long currProducerIndex = producerIndex.get();
		long currConsumerIndex = consumerIndex.get();
		return (currProducerIndex == currConsumerIndex);
	}
}
