package com.melmevan.app.feature.chittis

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

// One row per chitti; tapping a row opens that chitti by its id.
internal fun LazyListScope.chittiListItems(
    items: List<Chitti>,
    onOpenChitti: (Int) -> Unit
) {
    // Rows carry no key, so scroll and item state follow list position rather than chitti id.
    items(items) { chitti ->
        ChittiRow(chitti = chitti, onClick = { onOpenChitti(chitti.id) })
    }
}
