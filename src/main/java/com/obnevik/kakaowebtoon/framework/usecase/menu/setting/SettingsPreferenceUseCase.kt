/*
 * Turns the settings screen's data and actions into Flows of SettingsPreferenceViewState for the
 * UI to collect. loadSettingData merges several independent sources into one stream, and the
 * action methods each wrap a repository call or a file deletion. Every public flow emits
 * UI_DATA_LOADING first through onStart. All of them except resetContentSettingSortType turn an
 * upstream exception into one matching failure state through catch. Storage text pairs all come
 * from getCacheAndStorageSizeData, whose first value fills storageCacheSizeText and whose second
 * fills storageUsedAndTotalSizeText.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.env.common.KWAppVersion
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.preference.SettingsPreferenceRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.util.FileUtils
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonDispatcher

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class SettingsPreferenceUseCase constructor(
    private val repo: SettingsPreferenceRepository
) : BaseUseCase() {

    fun loadSettingData(
        isAvailablePeriod: Boolean
    ): Flow<SettingsPreferenceViewState> {
        // Login status is read when the flow is built, not when it is collected, so a login change
        // after this call is not reflected. When logged out, a single MY_INFO state with no
        // nickname or email is emitted.
        val myInfoFlow = if (LoginManager.getInstance().isLogin()) {
            toFlow(LoginManager.getInstance().loginUser)
                .map {
                    // Only the first user is read; an empty list leaves nickname and email null.
                    val user = it.firstOrNull()
                    SettingsPreferenceViewState(SettingsPreferenceViewState.UiState.UI_DATA_CHANGED_MY_INFO, nickName = user?.userNick, email = user?.email)
                }
        } else {
            flowOf(SettingsPreferenceViewState(SettingsPreferenceViewState.UiState.UI_DATA_CHANGED_MY_INFO))
        }
        val commonPref = KoinHelper.getObj(CommonPref::class.java)
        // Three outcomes: logged in with deviceNotification set uses the repository value; logged
        // in without it forces the summary visible (true); logged out forces it hidden (false).
        val notificationFlow = if (LoginManager.getInstance().isLogin()) {
            if (commonPref.deviceNotification) {
                toFlow(repo.getNotificationOnOff(isAvailablePeriod, KWAppVersion.appId))
                    .map {
                        SettingsPreferenceViewState(SettingsPreferenceViewState.UiState.UI_DATA_CHANGED_NOTIFICATION_INFO, isNotificationSummeryVisible = it)
                    }
            } else {
                flowOf(SettingsPreferenceViewState(SettingsPreferenceViewState.UiState.UI_DATA_CHANGED_NOTIFICATION_INFO, isNotificationSummeryVisible = true))
            }
        } else {
            flowOf(SettingsPreferenceViewState(SettingsPreferenceViewState.UiState.UI_DATA_CHANGED_NOTIFICATION_INFO, isNotificationSummeryVisible = false))
        }
        val deviceFlow = if (LoginManager.getInstance().isLogin()) {
            toFlow(repo.getRegisteredDeviceCount(isAvailablePeriod, LoginManager.getInstance().token))
                .map {
                    SettingsPreferenceViewState(SettingsPreferenceViewState.UiState.UI_DATA_CHANGED_DEVICE_INFO, registeredDeviceCount = it)
                }
        } else {
            // When logged out, -1 is sent instead of a repository count.
            flowOf(SettingsPreferenceViewState(SettingsPreferenceViewState.UiState.UI_DATA_CHANGED_DEVICE_INFO, registeredDeviceCount = -1))
        }
        // flattenMerge collects the five inner flows concurrently, so their emission order is not
        // fixed and UI_DATA_CHANGED may arrive before the data states. Because catch sits after
        // the merge, an exception in any inner flow cancels the others and produces one
        // UI_DATA_CHANGED_FAIL.
        return flowOf(
            myInfoFlow,
            notificationFlow,
            deviceFlow,
            getCacheAndStorageSizeData().map {
                SettingsPreferenceViewState(SettingsPreferenceViewState.UiState.UI_DATA_CHANGED_STORAGE_INFO, storageCacheSizeText = it.first, storageUsedAndTotalSizeText = it.second)
            },
            flowOf(SettingsPreferenceViewState(SettingsPreferenceViewState.UiState.UI_DATA_CHANGED))
        )
            .flattenMerge()
            .flowOn(WebtoonDispatcher.getInstance().computation())
            .catch {
                emit(SettingsPreferenceViewState(SettingsPreferenceViewState.UiState.UI_DATA_CHANGED_FAIL))
            }.onStart {
                emit(SettingsPreferenceViewState(SettingsPreferenceViewState.UiState.UI_DATA_LOADING))
            }
    }

    /**
     * The repository result is ignored: each value it emits becomes one
     * UI_DELETE_AUTO_DELETE_COMPLETE state.
     */
    fun reserveDeleteAutoDelete() = toFlow(repo.reserveDeleteAutoDelete())
        .map {
            SettingsPreferenceViewState(SettingsPreferenceViewState.UiState.UI_DELETE_AUTO_DELETE_COMPLETE)
        }
        .catch {
            emit(SettingsPreferenceViewState(SettingsPreferenceViewState.UiState.UI_DELETE_AUTO_DELETE_FAIL))
        }.onStart {
            emit(SettingsPreferenceViewState(SettingsPreferenceViewState.UiState.UI_DATA_LOADING))
        }

    /**
     * There is no catch here, so a repository failure reaches the collector as an exception rather
     * than as a failure state.
     */
    fun resetContentSettingSortType() = toFlow(repo.updateContentSettingSortTypeDefault())
        .map {
            SettingsPreferenceViewState(SettingsPreferenceViewState.UiState.UI_RESET_CONTENT_SORT_TYPE_COMPLETE)
        }
        .onStart {
            emit(SettingsPreferenceViewState(SettingsPreferenceViewState.UiState.UI_DATA_LOADING))
        }

    /**
     * The deletion runs on the io dispatcher. A true result re-reads the storage sizes so the
     * screen shows the freed space. A false result yields UI_DELETE_NO_FILES.
     */
    fun deleteCacheData() = flow {
        emit(FileUtils.deleteCacheStorage())
    }.flowOn(WebtoonDispatcher.getInstance().io())
        .flatMapConcat {
            if(it) {
                getCacheAndStorageSizeData().map { size ->
                    SettingsPreferenceViewState(SettingsPreferenceViewState.UiState.UI_DELETE_CACHE_CONTENTS_COMPLETE, storageCacheSizeText = size.first, storageUsedAndTotalSizeText = size.second)
                }
            } else {
                flowOf(SettingsPreferenceViewState(SettingsPreferenceViewState.UiState.UI_DELETE_NO_FILES))
            }
        }.flowOn(WebtoonDispatcher.getInstance().computation())
        .catch {
            emit(SettingsPreferenceViewState(SettingsPreferenceViewState.UiState.UI_DELETE_CACHE_CONTENTS_FAIL))
        }
        .onStart {
            emit(SettingsPreferenceViewState(SettingsPreferenceViewState.UiState.UI_DATA_LOADING))
        }

    fun deleteAllDownloadContents() = toFlow(repo.deleteAllDownloadContents())
        .flatMapConcat {
            val filePaths = FileUtils.getFilePath()
            val contentFilePath = "$filePaths/content"
            val aliveFilePath = "$filePaths/alive"
            // All three deletions always run because each result is stored first. The branch below
            // checks them only afterwards.
            val isContentDelete = FileUtils.deleteAll(contentFilePath)
            val isAliveDelete = FileUtils.deleteAll(aliveFilePath)
            val isCacheDelete = FileUtils.deleteCacheStorage()

            // UI_DELETE_NO_FILES appears only when all three deletions return false. For example,
            // content true with alive and cache false still takes the else branch.
            if (!isContentDelete && !isCacheDelete && !isAliveDelete) {
                flowOf(SettingsPreferenceViewState(SettingsPreferenceViewState.UiState.UI_DELETE_NO_FILES))
            } else {
                // The refresh event is posted before the sizes are read. If reading the sizes then
                // throws, listeners have already been told to refresh even though the UI receives
                // UI_DELETE_ALL_DOWNLOAD_CONTENTS_FAIL.
                EventBus.post(KWEvent.MyDownloadedRefresh())
                getCacheAndStorageSizeData().map {
                    SettingsPreferenceViewState(SettingsPreferenceViewState.UiState.UI_DELETE_ALL_DOWNLOAD_CONTENTS_COMPLETE, storageCacheSizeText = it.first, storageUsedAndTotalSizeText = it.second)
                }
            }
        }.flowOn(WebtoonDispatcher.getInstance().io())
        .catch {
            emit(SettingsPreferenceViewState(SettingsPreferenceViewState.UiState.UI_DELETE_ALL_DOWNLOAD_CONTENTS_FAIL))
        }.onStart {
            emit(SettingsPreferenceViewState(SettingsPreferenceViewState.UiState.UI_DATA_LOADING))
        }

    /**
     * The work is delegated to emitCacheAndStorageSize, which runs with this flow's collector as
     * its receiver. flowOn keeps that work on io no matter which dispatcher the caller collects
     * on.
     */
    private fun getCacheAndStorageSizeData() = flow<Pair<String, String>> {
        emitCacheAndStorageSize()
    }.flowOn(WebtoonDispatcher.getInstance().io())
}
