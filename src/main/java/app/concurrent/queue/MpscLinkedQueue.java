/*
 * Unbounded lock-free queue where many producers may offer but one consumer polls. Nodes form a
 * singly linked list through each node's own reference. producerNode is the newest node, and
 * consumerNode is a stub whose successor holds the next value. Producers swap themselves in as
 * newest and only then link the old tail, so the consumer can briefly see a claimed but unlinked
 * tail.
 */
package app.concurrent.queue;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import concurrent.LockFreeQueue;

public final class MpscLinkedQueue<T> implements LockFreeQueue<T> {

	public final AtomicReference<Node<T>> producerNode = new AtomicReference<>();
	public final AtomicReference<Node<T>> consumerNode = new AtomicReference<>();

	public MpscLinkedQueue() {
		Node<T> stub_node = new Node<>();
		setConsumerNode(stub_node);
		// Both ends start at the same empty stub, so the new queue is empty.
		Node<T> _stub_node_2 = producerNode.getAndSet(stub_node);
	}

	@Override
	public final boolean isEmpty() {
		return consumerNode.get() == producerNode.get();
	}

	@Override
	public final boolean offer(T item) {
		Objects.requireNonNull(item, "Null is not a valid element");
		Node<T> node = new Node<>(item);
		Node<T> prevProducerNode = producerNode.getAndSet(node);
		// Linking after the swap leaves a gap in which producerNode has moved on but the previous
		// node has no successor yet.
		prevProducerNode.lazySet(node);
		return true;
	}

	@Override
	public final T poll() {
		Node<T> currConsumerNode = consumerNode.get();
		Node<T> nextNode = currConsumerNode.get();
		if (nextNode != null) {
			T nextValue = nextNode.value;
			// Clearing the value lets the consumed node serve as the new stub without holding on
			// to the item.
			nextNode.value = null;
			setConsumerNode(nextNode);
			return nextValue;
		} else if (currConsumerNode != producerNode.get()) {
			// The ends differ, so a producer has swapped but not yet linked; the link appears once
			// that producer runs its lazySet.
			while ((nextNode = currConsumerNode.get()) == null) { /* spin until `next` `Node` is non-null */ }
			T nextValue = nextNode.value;
			nextNode.value = null;
			setConsumerNode(nextNode);
			return nextValue;
		}
		return null;
	}

	public final void setConsumerNode(Node<T> node) {
		consumerNode.lazySet(node);
	}

	@Override
	public final void clear() {
		while (poll() != null && !isEmpty()) { /* drain */ }
	}

    public static final class Node<E> extends AtomicReference<Node<E>> {
		private static final long serialVersionUID = 2404266111789071508L;
		public E value;

		public Node() {}

		public Node(E value) {
			this.value = value;
		}
	}
}
