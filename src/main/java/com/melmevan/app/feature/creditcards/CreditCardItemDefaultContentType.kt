package com.melmevan.app.feature.creditcards

/**
 * Ignores its argument and always returns null, so the lazy-list items given it as their content
 * type have no distinct type.
 */
val CreditCardItemDefaultContentType = { _: Any? -> null }
