/*
 * Shows a new nickname as the title of the fragment's "MyInfoFragment" preference, switching to
 * the given dispatcher first or running in the caller's context.
 */
package com.obnevik.kakaowebtoon.app.menu.setting

import androidx.preference.Preference
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class NickNameChangeHandler(
    private val coroutineDispatcher: CoroutineDispatcher? = null,
    private val fragment: SettingsPreferenceFragment
) {
    suspend fun handle(value: Any) {
        when (coroutineDispatcher) {
            null -> handleResult(value)
            else -> withContext(coroutineDispatcher) {
                handleResult(value)
            }
        }
    }

    private fun handleResult(value: Any) {
        val nickName = (value as KWEvent.NickNameChange).nickName
        // If no preference has that key, findPreference returns null and the title is left as it
        // was.
        fragment.findPreference<Preference>("MyInfoFragment")?.title = nickName
    }
}
