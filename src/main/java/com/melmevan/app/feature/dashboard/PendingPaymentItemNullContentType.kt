package com.melmevan.app.feature.dashboard

/**
 * Ignores its argument and always returns null, so lazy-list items typed by it all share the one
 * null content type.
 */
val PendingPaymentItemNullContentType = { _: Any? -> null }
