package com.melmevan.app.feature.chittis

// Maps a list index to the content type of the transaction at that index.
class TransactionContentTypeAt(
    private val contentType: (item: ChittiTransaction) -> Any?,
    private val items: List<ChittiTransaction>,
) : (Int) -> Any? {
    /**
     * The index must be below items.size; content type comes from that transaction.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
