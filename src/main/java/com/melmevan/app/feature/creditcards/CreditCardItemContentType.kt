/*
 * Maps a list index to the content type chosen for that credit card.
 */
package com.melmevan.app.feature.creditcards

internal class CreditCardItemContentType(
    private val contentType: (CreditCard) -> Any?,
    private val items: List<CreditCard>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
