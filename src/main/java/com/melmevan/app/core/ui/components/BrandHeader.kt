/*
 * Draws a centered brand block: a white circular badge holding the launcher foreground image, then
 * a two-colored product name and a small tagline below it. BrandHeader stacks these in one Column.
 * The name comes from a private helper that builds an AnnotatedString from theme colors. Badge and
 * image size both derive from iconSize, so one value resizes the whole badge.
 */
package com.melmevan.app.core.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melmevan.app.R

@Composable
fun BrandHeader(
    modifier: Modifier = Modifier,
    iconSize: Dp = 84.dp
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Clip comes before background so the white fill is painted only inside the circle; in the
        // reverse order a white square would show.
        Box(
            modifier = Modifier
                .size(iconSize)
                .clip(CircleShape)
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            // The image takes 90% of the badge, e.g. 84.dp gives 75.6.dp, leaving a thin white
            // ring; Fit keeps its aspect ratio inside that box.
            Image(
                painter = painterResource(id = R.drawable.ic_launcher_foreground),
                contentDescription = "MyMoneyBook",
                modifier = Modifier.size(iconSize * 0.90f),
                contentScale = ContentScale.Fit
            )
        }
        // This gap stays 12.dp whatever iconSize is.
        Spacer(modifier = Modifier.size(12.dp))
        Text(
            text = buildAnnotatedBrandName(),
            fontWeight = FontWeight.Bold,
            fontSize = 22.sp
        )
        Text(
            text = "TRACK  •  PLAN  •  SAVE  •  GROW",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            letterSpacing = 1.sp,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

@Composable
private fun buildAnnotatedBrandName(): AnnotatedString = buildAnnotatedString {
    withStyle(SpanStyle(color = MaterialTheme.colorScheme.onSurface)) { append("My") }
    withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) { append("MoneyBook") }
}
