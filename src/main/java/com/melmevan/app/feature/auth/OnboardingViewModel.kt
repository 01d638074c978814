/*
 * Records through the app lock store that the first-run orientation was seen, then calls the
 * caller back.
 */
package com.melmevan.app.feature.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmevan.app.core.data.AppLockStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Marks the first-run orientation as seen. */
@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val appLockStore: AppLockStore,
) : ViewModel() {

    fun finish(onDone: () -> Unit) {
        viewModelScope.launch {
            appLockStore.setOnboardingSeen()
            // Runs only after setOnboardingSeen returns; if the view model is cleared first, the
            // callback never fires.
            onDone()
        }
    }
}
