@file:JvmName("AppStatusDataStore")

package com.melmevan.app.core.appstatus

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/** Separate DataStore file for app-status prefs. */
internal val Context.appStatusDataStore by preferencesDataStore(name = "app_status")
