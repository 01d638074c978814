package com.melmevan.app.feature.chittis

// Maps a list index to the key of the transaction at that index.
class TransactionKeyAt(
    private val key: (item: ChittiTransaction) -> Any,
    private val items: List<ChittiTransaction>,
) : (Int) -> Any {
    /**
     * The index must be below items.size, or the list lookup throws.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
