/*
 * Hosts the app's Compose UI, nesting the navigation host inside AppGate inside MelmeVanTheme so
 * every screen is drawn under both.
 */
package com.melmevan.app

import android.os.Bundle
import androidx.activity.compose.setContent
import com.melmevan.app.core.appstatus.AppGate
import com.melmevan.app.core.ui.theme.MelmeVanTheme
import com.melmevan.app.navigation.MelmeVanNavHost
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MelmeVanTheme {
                // AppGate takes the nav host as its content lambda.
                AppGate {
                    MelmeVanNavHost()
                }
            }
        }
    }
}
