/*
 * Turns each settings intent into a stream of screen states. The base-class entry point narrows
 * the intent, the typed overload picks the matching use-case call, and scan merges what that call
 * emits.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.usecase.menu.setting.SettingPreferenceUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel

import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class SettingPreferenceViewModel : BaseViewModel() {
    private val useCase: SettingPreferenceUseCase by KoinHelper.inject(SettingPreferenceUseCase::class.java)
    /**
     * Any intent that is not a SettingPreferenceIntent makes this cast throw ClassCastException.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as SettingPreferenceIntent)
    protected fun processUseCase(intent: SettingPreferenceIntent): Flowable<SettingPreferenceViewState> {
        // The when covers every sealed intent, so it needs no else branch. Scan passes the first
        // state through as it is. After that, it keeps the old data list whenever the newer
        // state's list is null: data [a,b] followed by a state with null data still gives [a,b].
        return when (intent) {
            is SettingPreferenceIntent.RefreshDownloadContents -> {
                useCase.refreshDownloadContents()
            }

            is SettingPreferenceIntent.CheckReserveDelete -> {
                useCase.reserveDeleteAutoDelete()
            }

            is SettingPreferenceIntent.DeleteAllDownloadContents -> {
                useCase.deleteAllDownloadContents()
            }

            is SettingPreferenceIntent.RefreshCacheData -> {
                useCase.refreshCacheData()
            }

            is SettingPreferenceIntent.DeleteCacheData -> {
                useCase.deleteCacheData()
            }

            is SettingPreferenceIntent.ResetContentSettingSortType -> {
                useCase.resetContentSettingSortType()
            }
        }.scan { last, next ->
            last.copy(
                uiState = next.uiState,
                errorInfo = next.errorInfo,
                data = next.data ?: last.data,
                cacheSize = next.cacheSize,
                usedSize = next.usedSize,
                totalSize = next.totalSize
            )
        }
    }
}
