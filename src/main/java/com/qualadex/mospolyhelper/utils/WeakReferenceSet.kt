/*
 * Keeps elements that can be garbage collected while in the set by storing each one in a
 * weak-reference wrapper inside a HashSet. Wrappers made by add are registered with a
 * ReferenceQueue. add, iterator and remove poll that queue and drop the entries of collected
 * elements. Wrappers compare by their referents and keep the hash taken at creation, so a cleared
 * wrapper can still be found and removed. Null elements are never stored.
 */
package com.qualadex.mospolyhelper.utils

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * Set that holds its elements through weak references.
 */
class WeakReferenceSet<T> : MutableSet<T> {
    private val entries: HashSet<WeakElement<T>> = HashSet()
    /**
     * Only wrappers created in add are registered here. The lookup wrappers made in contains and
     * remove are never enqueued.
     */
    private val queue = ReferenceQueue<T>()

    // Drops the entries whose elements have been garbage collected
    private fun removeCollected() {
        while (true) {
            // poll returns null once the queue is empty, which ends the loop. The queued wrapper
            // is the same object stored in entries, so remove finds it by identity and by its
            // cached hash, even though its referent is gone.
            val ref = queue.poll() as? WeakElement<T> ?: break
            entries.remove(ref)
        }
    }

    /**
     * This counts entries not yet purged, so collected elements may still be included until the
     * next add, iterator or remove.
     */
    override val size: Int
        get() = entries.size

    override fun add(element: T): Boolean {
        removeCollected()
        // HashSet compares the new wrapper with the stored ones by referent, so adding an element
        // equal to a live one returns false.
        return if (element == null) { false } else { entries.add(WeakElement(element, queue)) }
    }

    override fun addAll(elements: Collection<T>): Boolean {
        var result = false
        for (e in elements) {
            if (add(e)) result = true
        }
        return result
    }

    override fun clear() {
        entries.clear()
    }

    override fun contains(element: T): Boolean {
        return if (element == null) { false } else { entries.contains(WeakElement(element)) }
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        for (e in elements) {
            if (!contains(e)) return false
        }
        return true
    }

    override fun isEmpty(): Boolean {
        return entries.isEmpty()
    }

    override fun iterator(): MutableIterator<T> {
        removeCollected()
        return WeakReferenceSetIterator(entries.iterator())
    }

    override fun remove(element: T): Boolean {
        if (element == null) return false
        val result = entries.remove(WeakElement(element))
        removeCollected()
        return result
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        var result = false
        for (e in elements) {
            if (remove(e)) {
                result = true
            }
        }
        return result
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        var result = false
        val removable = HashSet<T>(elements.size)
        // Unwanted elements are gathered first and removed afterwards, so entries is not changed
        // while it is being iterated.
        for (e in iterator()) {
            if (!elements.contains(e)) {
                removable.add(e)
            }
        }
        if (removable.isEmpty()) return false
        for (e in removable) {
            remove(e)
            result = true
        }
        return result
    }

    // Weak reference that compares by the referenced element and keeps its hash after collection
    private class WeakElement<T> : WeakReference<T> {
        /**
         * The hash is cached because get() returns null after collection, and HashSet needs the
         * same hash to locate the entry.
         */
        private val hash: Int

        constructor(element: T): super(element){
            hash = element.hashCode()
        }

        constructor(element: T, queue: ReferenceQueue<T>): super(element, queue){
            hash = element.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WeakElement<*>) return false
            val element = this.get()
            val otherElement = other.get()
            // Wrappers with the same referent are equal. Two wrappers that have both been cleared
            // also meet this check.
            if (element === otherElement) return true
            if (element == null || otherElement == null) return false
            return element == otherElement
        }

        override fun hashCode(): Int {
            return hash
        }
    }

    private class WeakReferenceSetIterator<T>(private val delegate: MutableIterator<WeakElement<T>>) : MutableIterator<T> {
        override fun hasNext(): Boolean {
            return delegate.hasNext()
        }

        override fun next(): T {
            return delegate.next().get() as T
        }

        override fun remove() {
            // Removes the wrapper from the underlying set, which drops the element.
            delegate.remove()
        }
    }
}
