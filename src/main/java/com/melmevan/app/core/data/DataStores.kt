@file:JvmName("DataStores")

package com.melmevan.app.core.data

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/** DataStore file for the app lock: onboarding flag, PIN hash and salt, biometric vault. */
internal val Context.appLockDataStore by preferencesDataStore(name = "app_lock")

/** DataStore file for the session tokens. */
internal val Context.tokenDataStore by preferencesDataStore(name = "secure_tokens")
