package com.melmevan.app.feature.creditcards

/**
 * Ignores its argument and always returns null, so lazy-list items keyed by it fall back to their
 * position.
 */
val CreditCardItemDefaultKey = { _: Any? -> null }
