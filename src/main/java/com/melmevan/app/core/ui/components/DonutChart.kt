/*
 * Draws the chart in two passes over the same slice list: a Canvas of arcs, then a legend column.
 * Both use one total computed up front. Slice order sets both the clockwise order of the arcs and
 * the order of the legend. A total of zero or less gives every arc a zero sweep and every label
 * 0.0%.
 */
package com.melmevan.app.core.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/** One part of a [DonutChart]. */
data class DonutSlice(val label: String, val value: Double, val color: Color)

/** A ring split by each slice's share of the total, with a legend of labels and percentages. */
@Composable
fun DonutChart(slices: List<DonutSlice>, modifier: Modifier = Modifier) {
    val total = slices.sumOf { it.value }
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        Canvas(Modifier.size(120.dp)) {
            val stroke = 24.dp.toPx()
            // In Compose's angles, 0 points right and angles grow clockwise, so -90 starts the
            // first arc at twelve o'clock.
            var start = -90f
            slices.forEach { s ->
                val sweep = if (total > 0) (s.value / total * 360).toFloat() else 0f
                // The arc's bounds are inset by half the stroke on every side, so the centred
                // stroke stays inside the canvas. For example, a 24dp stroke on the 120dp canvas
                // draws on a 96dp circle.
                drawArc(s.color, start, sweep, useCenter = false, style = Stroke(width = stroke),
                    topLeft = Offset(stroke / 2, stroke / 2),
                    size = Size(size.width - stroke, size.height - stroke))
                // Each arc starts where the previous one ended. For example, values 1 and 3 give
                // sweeps of 90 and 270, and the second arc starts at 0.
                start += sweep
            }
        }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            slices.forEach { s ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.size(10.dp).background(s.color, CircleShape))
                    // %.1f rounds the share to one decimal and %% prints a literal percent sign,
                    // so a value of 1 out of 3 reads 33.3%. format uses the default locale, so the
                    // decimal separator can be a comma.
                    Text(
                        " ${s.label} (%.1f%%)".format(if (total > 0) s.value / total * 100 else 0.0),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
