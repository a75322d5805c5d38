/*
 * Holds a coroutine context as a left-leaning chain: each node adds one element to the context on
 * its left. size and equals treat the innermost left as a single element. Lookup, size and
 * equality walk the chain in loops, while fold and minusKey recurse through left.
 */
package j.k

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A [CoroutineContext] made of a [left] context and one more [element].
 */
class CombinedContext(
    val left: CoroutineContext,
    val element: Element
) : CoroutineContext, Serializable {
    override operator fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            // Checking element before left means the element added last wins when two elements
            // share a key.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * left is folded first, so operation sees elements from the innermost outward to this node's
     * element; toString relies on that order.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // If this node holds the key, dropping it leaves left unchanged; keys further in are not
        // searched.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning this when left did not change keeps the same object, so removing an absent
            // key allocates nothing.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    /**
     * Number of elements in this context.
     */
    fun size(): Int {
        var cur = this
        // Starts at 2 for this element plus the innermost one. For ((A, B), C) the loop adds 1
        // once and returns 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext || other.size() != size()) return false
        // every element of this context must be found in the other one
        var cur = this
        while (true) {
            if (other[cur.element.key] != cur.element) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                next as Element
                return other[next.key] == next
            }
        }
    }

    /**
     * A plain sum does not depend on order, which matches equals: it compares by key lookup and
     * ignores order.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
