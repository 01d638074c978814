/*
 * Adapts a per-item key function into a lookup by index; an index outside the list throws.
 */
package com.melmevan.app.feature.loans

class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override operator fun invoke(i: Int): Any {
        return key(items[i])
    }
}
