/*
 * Bundles a list of chittis with a summary in one value.
 */
package com.melmevan.app.feature.chittis

data class ChittiList(
    val chittis: List<Chitti>,
    val summary: ChittiSummary
)
