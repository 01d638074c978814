/*
 * Maps a list index to the key derived from that credit card.
 */
package com.melmevan.app.feature.creditcards

internal class CreditCardItemKey(
    private val key: (CreditCard) -> Any,
    private val items: List<CreditCard>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
