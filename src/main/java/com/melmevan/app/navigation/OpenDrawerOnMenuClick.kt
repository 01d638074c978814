/*
 * Suspends until the given drawer state finishes opening.
 */
package com.melmevan.app.navigation

import androidx.compose.material3.DrawerState

private suspend fun openDrawerOnMenuClick(drawerState: DrawerState) {
    drawerState.open()
}
