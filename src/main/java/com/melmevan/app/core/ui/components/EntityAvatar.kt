/*
 * Picks one colour from the key and uses it twice: at 15% alpha for the 40dp circle, and at full
 * strength for the icon or letter.
 */
package com.melmevan.app.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.melmevan.app.core.ui.theme.colorForKey

/** A round avatar coloured by [colorForKey] on [key], showing [icon] or else the key's first letter. */
@Composable
fun EntityAvatar(key: String, icon: ImageVector? = null) {
    val color = colorForKey(key)
    Box(
        Modifier.size(40.dp).background(color.copy(alpha = 0.15f), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // A given icon takes precedence over the letter. Its null content description leaves it
        // unannounced.
        if (icon != null) {
            Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(22.dp))
        } else {
            // take(1) on an empty key yields an empty string, so the circle shows no letter and
            // nothing throws.
            Text(key.take(1).uppercase(), color = color, style = MaterialTheme.typography.titleMedium)
        }
    }
}
