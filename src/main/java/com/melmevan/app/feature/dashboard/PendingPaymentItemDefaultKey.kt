package com.melmevan.app.feature.dashboard

/**
 * Ignores its argument and always returns null, so lazy-list items keyed by it fall back to their
 * position.
 */
val PendingPaymentItemDefaultKey = { _: Any? -> null }
