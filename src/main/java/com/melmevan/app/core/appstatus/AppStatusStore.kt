package com.melmevan.app.core.appstatus

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Persists the id of the last in-app announcement the user has seen ([lastSeenAnnouncementId]).
 */
@Singleton
class AppStatusStore @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * The stored name is what persists across launches; renaming it orphans the saved value, so
     * reads fall back to 0.
     */
    private val lastSeenAnnouncementKey = intPreferencesKey("last_seen_announcement_id")

    /** The id of the last announcement marked as seen, or 0 if none has been marked yet. */
    val lastSeenAnnouncementId: Flow<Int> =
        context.appStatusDataStore.data.map { it[lastSeenAnnouncementKey] ?: 0 }

    /** Stores [id] as the id of the last seen announcement. */
    suspend fun markAnnouncementSeen(id: Int) {
        // Overwrites unconditionally, so a lower id replaces a higher one.
        context.appStatusDataStore.edit { it[lastSeenAnnouncementKey] = id }
    }
}
