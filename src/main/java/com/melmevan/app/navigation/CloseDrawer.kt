/*
 * Suspends until the given drawer state finishes closing.
 */
package com.melmevan.app.navigation

import androidx.compose.material3.DrawerState

private suspend fun closeDrawer(drawerState: DrawerState) {
    drawerState.close()
}
