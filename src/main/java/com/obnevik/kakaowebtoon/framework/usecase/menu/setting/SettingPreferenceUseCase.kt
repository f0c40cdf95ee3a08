/*
 * Turns settings-screen actions into streams of SettingPreferenceViewState, each carrying one
 * UiState and, for size refreshes, the measured storage numbers. Repository calls are mapped to
 * success or failure states, while file work goes through FileUtils, subscribed on the io
 * scheduler and delivered on computation. deleteAllDownloadContents first waits for the repository
 * deletion, then removes files on disk, then re-measures sizes the same way refreshCacheData and
 * refreshDownloadContents do. No state is kept between calls; each method builds a new stream.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.settingspreference.SettingsPreferenceRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingPreferenceViewState
import com.obnevik.kakaowebtoon.util.FileUtils
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

class SettingPreferenceUseCase(
    private val settingsPrefRepository: SettingsPreferenceRepository
) : BaseUseCase() {

    /**
     * The repository's result value is ignored: any success becomes UI_CHECK_RESERVE_DELETE and
     * any error becomes the fail state, so subscribers never see an error. No scheduler is set
     * here.
     */
    fun reserveDeleteAutoDelete(): Flowable<SettingPreferenceViewState> {
        return settingsPrefRepository.reserveDeleteAutoDelete()
            .map {
                val viewState = SettingPreferenceViewState(
                    uiState = SettingPreferenceViewState.UiState.UI_CHECK_RESERVE_DELETE
                )
                viewState
            }
            .onErrorReturn {
                val viewState = SettingPreferenceViewState(
                    uiState = SettingPreferenceViewState.UiState.UI_CHECK_RESERVE_DELETE_FAIL
                )
                viewState
            }
            .toFlowable()
    }

    /**
     * The file deletions run only after the repository deletion succeeds, inside
     * flatMapObservable. The Observable is converted with a BUFFER strategy, so all emitted states
     * are kept until the subscriber takes them.
     */
    fun deleteAllDownloadContents(): Flowable<SettingPreferenceViewState> {
        return settingsPrefRepository.deleteAllDownloadContents()
            .flatMapObservable {
                val isDeleteAllContent = FileUtils.deleteAll(
                    "${FileUtils.getFilePath()}/content"
                )
                val isDeleteAllAlive = FileUtils.deleteAll(
                    "${FileUtils.getFilePath()}/alive"
                )
                val isDeleteCacheStorage = FileUtils.deleteCacheStorage()

                // Any one successful deletion counts. For example, content false, alive false and
                // cache true still takes the first branch. That branch emits three states in
                // order: COMPLETE, then the new cache size, then the new download and storage
                // sizes. Otherwise it emits only UI_DELETE_NO_FILES.
                Observable.create<SettingPreferenceViewState> { emitter ->
                    if (isDeleteAllContent || isDeleteCacheStorage || isDeleteAllAlive) {

                        var viewState = SettingPreferenceViewState(
                            uiState = SettingPreferenceViewState.UiState.UI_DELETE_ALL_DOWNLOAD_CONTENTS_COMPLETE
                            )

                        emitter.onNext(viewState)

                        var availableStorageSize = FileUtils.getTotalStorageSize()
                        var cacheSize = FileUtils.getCacheStorageSize()
                        // The download total includes the cache size, matching
                        // refreshDownloadContents. For example, cache 10, episodes 0 and alive 5
                        // give 15.
                        var downloadContentsSize =
                                cacheSize + FileUtils.getDownloadEpisodeStorageSize() + FileUtils.getDownloadAliveStorageSize()

                        viewState = SettingPreferenceViewState(
                            uiState = SettingPreferenceViewState.UiState.UI_REFRESH_CACHE_DATA,
                            cacheData = cacheSize
                        )

                        emitter.onNext(viewState)

                        viewState = SettingPreferenceViewState(
                            uiState = SettingPreferenceViewState.UiState.UI_REFRESH_DOWNLOAD_CONTENTS,
                            downloadContentsData = downloadContentsSize,
                            availableStorageSize = availableStorageSize
                        )

                        emitter.onNext(viewState)
                    } else {
                        val viewState = SettingPreferenceViewState(
                            uiState = SettingPreferenceViewState.UiState.UI_DELETE_NO_FILES
                        )

                        emitter.onNext(viewState)
                    }
                    emitter.onComplete()
                }
            }
            .onErrorReturn {
                // This catches errors from the repository and from the file work. RxJava's create
                // sends exceptions thrown in its lambda to onError, so the fail state can arrive
                // after states already emitted, and then the stream ends.
                val viewState = SettingPreferenceViewState(
                    uiState = SettingPreferenceViewState.UiState.UI_DELETE_ALL_DOWNLOAD_CONTENTS_FAIL
                )
                viewState
            }
            .subscribeOn(WebtoonScheduler.getInstance().io())
            .observeOn(WebtoonScheduler.getInstance().computation())
            .toFlowable(BackpressureStrategy.BUFFER)
    }

    // Cache data 초기화
    fun deleteCacheData(): Flowable<SettingPreferenceViewState> {
        // fromCallable delays the deletion until subscription, so it runs on the io scheduler. The
        // Boolean result picks the success or fail state. An exception from deleteCacheStorage is
        // not caught here and reaches the subscriber as an error.
        return Single.fromCallable {
            FileUtils.deleteCacheStorage()
        }.map { isSuccess ->
            var viewState: SettingPreferenceViewState
            if (isSuccess) {
                viewState = SettingPreferenceViewState(
                    uiState = SettingPreferenceViewState.UiState.UI_DELETE_CACHE_DATA_SUCCESS
                )
                viewState
            } else {
                viewState = SettingPreferenceViewState(
                    uiState = SettingPreferenceViewState.UiState.UI_DELETE_CACHE_DATA_FAIL
                )
                viewState
            }
        }
            .subscribeOn(WebtoonScheduler.getInstance().io())
            .observeOn(WebtoonScheduler.getInstance().computation())
            .toFlowable()
    }

    fun refreshCacheData(): Flowable<SettingPreferenceViewState> {
        // The cache is measured when the stream is subscribed, not when this method is called. The
        // result is sent as a single UI_REFRESH_CACHE_DATA state.
        return Single.fromCallable {
            val cacheSize = FileUtils.getCacheStorageSize()
            val viewState = SettingPreferenceViewState(
                uiState = SettingPreferenceViewState.UiState.UI_REFRESH_CACHE_DATA,
                cacheData = cacheSize
            )
            viewState
        }
            .subscribeOn(WebtoonScheduler.getInstance().io())
            .observeOn(WebtoonScheduler.getInstance().computation())
            .toFlowable()
    }

    fun refreshDownloadContents(): Flowable<SettingPreferenceViewState> {
        // This uses the same size calculation as the refresh step in deleteAllDownloadContents.
        // Keep the two in step, or the screen will show different totals depending on which path
        // ran.
        return Single.fromCallable {
            var availableStorageSize = FileUtils.getTotalStorageSize()
            var cacheSize = FileUtils.getCacheStorageSize()
            var downloadContentsSize =
                    cacheSize + FileUtils.getDownloadEpisodeStorageSize() + FileUtils.getDownloadAliveStorageSize()

            val viewState = SettingPreferenceViewState(
                uiState = SettingPreferenceViewState.UiState.UI_REFRESH_DOWNLOAD_CONTENTS,
                downloadContentsData = downloadContentsSize,
                availableStorageSize = availableStorageSize
            )
            viewState
        }
            .subscribeOn(WebtoonScheduler.getInstance().io())
            .observeOn(WebtoonScheduler.getInstance().computation())
            .toFlowable()
    }

    /**
     * startWith emits UI_DATA_LOADING first, then the success state once the repository update
     * finishes. There is no error mapping and no scheduler here, so failures reach the subscriber
     * as errors.
     */
    fun resetContentSettingSortType(): Flowable<SettingPreferenceViewState> {
        return settingsPrefRepository.updateContentSettingSortTypeDefault()
            .map {
                SettingPreferenceViewState(
                    uiState = SettingPreferenceViewState.UiState.UI_RESET_CONTENT_SORT_TYPE_SUCCESS
                )
            }
            .toFlowable()
            .startWith(
                SettingPreferenceViewState(
                    uiState = SettingPreferenceViewState.UiState.UI_DATA_LOADING
                )
            )
    }
}
