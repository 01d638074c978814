/*
 * Adapts a per-item content-type function into a lookup by index over a fixed list.
 */
package com.melmevan.app.feature.loans

class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override operator fun invoke(i: Int): Any? {
        return contentType(items[i])
    }
}
