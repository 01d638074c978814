/*
 * Maps each tone to a foreground colour and its matching container colour from the theme, then
 * draws the text on that container as a pill.
 */
package com.melmevan.app.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melmevan.app.core.ui.theme.StatusGray
import com.melmevan.app.core.ui.theme.StatusGrayContainer
import com.melmevan.app.core.ui.theme.StatusGreen
import com.melmevan.app.core.ui.theme.StatusGreenContainer
import com.melmevan.app.core.ui.theme.StatusOrange
import com.melmevan.app.core.ui.theme.StatusOrangeContainer
import com.melmevan.app.core.ui.theme.StatusRed
import com.melmevan.app.core.ui.theme.StatusRedContainer

/** Colour pairs of a [StatusBadge]. */
enum class BadgeTone { GREEN, ORANGE, GRAY, RED }

/** A small rounded label tinted by [tone]. */
@Composable
fun StatusBadge(text: String, tone: BadgeTone, modifier: Modifier = Modifier) {
    // The when covers every enum constant with no else, so a new tone fails to compile until it
    // gets a colour pair here.
    val (fg, bg) = when (tone) {
        BadgeTone.GREEN -> StatusGreen to StatusGreenContainer
        BadgeTone.ORANGE -> StatusOrange to StatusOrangeContainer
        BadgeTone.GRAY -> StatusGray to StatusGrayContainer
        BadgeTone.RED -> StatusRed to StatusRedContainer
    }
    // The background comes before the padding, so the fill covers the padding as well.
    // RoundedCornerShape(50) means 50 percent, which gives fully round ends. The caller's modifier
    // comes first, so its size or spacing applies outside the pill.
    Text(
        text,
        modifier = modifier.background(bg, RoundedCornerShape(50)).padding(horizontal = 8.dp, vertical = 2.dp),
        color = fg,
        style = MaterialTheme.typography.labelSmall,
    )
}
