/*
 * Content-type function that returns null for every item, so all items share one content type.
 */
package com.melmevan.app.feature.loans

data object NullItemContentType : (Any?) -> Nothing? {
    override operator fun invoke(item: Any?): Nothing? {
        return null
    }
}
