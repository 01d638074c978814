package com.melmevan.app.feature.chittis

// Default per-item content type for the transaction list: none.
object NullTransactionContentType : (Any) -> Nothing? {
    /**
     * Returning null gives every row the same content type.
     */
    override fun invoke(item: Any): Nothing? = null
}
