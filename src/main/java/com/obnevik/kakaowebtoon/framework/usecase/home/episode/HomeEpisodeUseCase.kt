/*
 * Turns the episode-list and download actions of a content home screen into flows of
 * HomeEpisodeViewState for the view model. The episode list and its saved sort type come from
 * HomeEpisodeRepository, and every list passes through mergeAdvertisement, so an advertisement
 * item from HomeWebtoonRepository can lead it. Download actions first change an episode's stored
 * download state, then reload the list without cache so the screen shows the new state. Starting a
 * download checks the login, the device registration and the episode pass, in that order, before
 * EpisodeDownloader gets the work. Most public methods turn an upstream error into a
 * UI_FAIL_TO_SERVER state, but downloadClick, readyDownload, downloadFail, downloadReset and
 * downloadStop do not catch, so their errors reach the collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.HomeEpisodeShowType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.download.DownloadReadyData
import com.obnevik.kakaowebtoon.framework.download.EpisodeDownloader
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pass.PassAction
import com.obnevik.kakaowebtoon.framework.pass.PassUseCase
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.repository.home.download.DownloadInfo
import com.obnevik.kakaowebtoon.framework.repository.home.download.EpisodeDownloadStatus
import com.obnevik.kakaowebtoon.framework.repository.home.download.HomeEpisodeDownloadRepository
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeRepository
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.device.SettingsDeviceRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState as UiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.`catch`
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip

/**
 * repo and homeWebtoonRepo are internal, so other code in the module can reach them.
 * homeEpisodeDownloadRepo is used only by startDownload, for the device check and the download
 * info.
 */
class HomeEpisodeUseCase(
        internal val repo: HomeEpisodeRepository,
        internal val homeWebtoonRepo: HomeWebtoonRepository,
        private val homeEpisodeDownloadRepo: HomeEpisodeDownloadRepository
) : BaseUseCase() {

    /**
     * Hands an episode to the downloader's ready queue only when its status is AWAITING_DOWNLOAD
     * and ignores every other status, so readyDownload can pass a whole list through here. The
     * content and episode ids are parsed with toLong, which throws NumberFormatException for
     * non-numeric text.
     */
    internal fun addDownloadQue(
            contentId: String,
            episode: HomeEpisodeViewData.EpisodeInfo
    ) {
        when(episode.downloadStatus) {
            EpisodeDownloadStatus.AWAITING_DOWNLOAD -> {
                EpisodeDownloader.getInstance().readyDownload(
                        DownloadReadyData(
                                contentId.toLong(),
                                episode.episodeId.toLong(),
                                episode.dataSourceKey
                        )
                )
            }
            else -> {}
        }
    }

    /**
     * getEpisodeListFlow is called with forSort left false, so the list uses the content's saved
     * sort type and the sortType argument does not change it. Emits that list state once the
     * download info is saved and the downloader has been started.
     */
    internal fun episodeDownloaderStart(
            contentId: String,
            episodeInfo: HomeEpisodeViewData.EpisodeInfo,
            webtoonInfo: HomeWebtoonViewData.WebtoonInfo,
            downloadInfo: DownloadInfo,
            sortType: HomeEpisodeViewModel.SortType
    ): Flow<UiState> {
        // For each list state, saveDownloadInfoDB and downloadStart are combined with zip. Zip
        // pairs their emissions one to one and stops when the shorter flow ends. Both results are
        // dropped, and the list state is emitted again for each pair.
        return getEpisodeListFlow(false, contentId, sortType)
                .flatMapConcat { uiState ->
                    toFlow(repo.saveDownloadInfoDB(downloadInfo, webtoonInfo))
                            .zip(
                                    toFlow(EpisodeDownloader.getInstance().downloadStart(
                                            EpisodeDownloader.DownloaderInfo(
                                                    contentId.toLong(),
                                                    episodeInfo.episodeId.toLong(),
                                                    downloadInfo.media.totalSize,
                                                    downloadInfo.content.title,
                                                    downloadInfo.episode.title,
                                                    downloadInfo.media.files,
                                                    webtoonInfo.characterImageBUrl,
                                                    downloadInfo.episode.asset?.thumbnailImage,
                                                    webtoonInfo.titleImageBUrl,
                                                    episodeInfo.dataSourceKey,
                                                    null,
                                                    false
                                            )
                                    ))
                            ) { _, _ ->
                                uiState
                            }
                }
    }

    /**
     * Returns a copy with only downloadStatus replaced and leaves the argument unchanged.
     * startDownload relies on this to report a DOWNLOADABLE episode on error without touching the
     * caller's data.
     */
    internal fun getDataCopied(
            episodeData: HomeEpisodeViewData.EpisodeInfo,
            downloadStatus: EpisodeDownloadStatus
    ): HomeEpisodeViewData.EpisodeInfo {
        return episodeData.copy(
                downloadStatus = downloadStatus
        )
    }

    /**
     * Works in two sequential steps: it resolves the sort type, then loads the list with that sort
     * and puts the advertisement first. With forSort false, a requested sort A and a saved sort B
     * give B; with forSort true they give A. forceLoad goes unchanged to getEpisodeListWithNotice.
     */
    private fun getEpisodeListFlow(
            forceLoad: Boolean,
            contentId: String,
            sortType: HomeEpisodeViewModel.SortType,
            forSort: Boolean = false
    ): Flow<UiState> {
        val repoKey = repo.getRepoKey(contentId)
        // resultSortType is written inside the first flow and read inside the map of the second.
        // flatMapConcat runs them one after the other, so the map always sees the value set for
        // the current emission, and the DEFAULT start value is always replaced before it is read.
        var resultSortType = HomeEpisodeViewModel.SortType.DEFAULT
        // A requested sort overrides the sort type saved for the content
        val sortTypeFlow = toFlow(repo.getContentSettingSortType(contentId))
                .flatMapConcat { savedSortType ->
                    resultSortType = if (forSort) sortType else savedSortType
                    flowOf(resultSortType)
                }
        // Each resolved sort type starts a fresh repository load, so a second emission of the
        // saved sort would load the list again.
        return sortTypeFlow
                .flatMapConcat { episodeSortType ->
                    mergeAdvertisement(
                            contentId,
                            toFlow(
                                    repo.getEpisodeListWithNotice(
                                            repoKey,
                                            forceLoad,
                                            contentId,
                                            episodeSortType
                                    )
                            )
                    ).map { episodeList ->
                        UiState(
                                uiState = UiState.UiState.UI_DATA_CHANGED_EPISODE_LIST,
                                resultSortType = resultSortType,
                                episodeList = episodeList
                        )
                    }
                }
    }

    /**
     * Reloads with useCache false so that a state the repository has just written shows up in the
     * list. Unlike getEpisodeListFlow, it uses the sort type exactly as given and returns the bare
     * list without a UiState around it.
     */
    internal fun getEpisodeListForDownload(
            repoKey: String,
            contentId: String,
            sortType: HomeEpisodeViewModel.SortType
    ): Flow<List<HomeEpisodeViewData>> {
        return mergeAdvertisement(
                contentId,
                toFlow(
                        repo.getEpisodeListWithNotice(
                                repoKey = repoKey,
                                useCache = false,
                                contentId = contentId,
                                sortType = sortType
                        )
                )
        )
    }

    /**
     * True while the removal count is below its limit. For example, 1 removal with a limit of 2
     * gives true, and 2 removals with a limit of 2 give false.
     */
    private fun isAvailableChangeDevice(
            count: Int,
            maxRemoveCount: Int
    ): Boolean {
        return count < maxRemoveCount
    }

    /**
     * The elvis operator binds tighter than the comparison, so a null list counts as 0 devices. A
     * null list with a limit of 3 gives true; three ids with a limit of 3 give false.
     */
    private fun isAvailableRegisteredDevice(
            deviceIds: List<String>?,
            maxSize: Int
    ): Boolean {
        return deviceIds?.size ?: 0 < maxSize
    }

    /**
     * A null or empty list means the current device is not registered; otherwise the current id
     * must appear in the list exactly.
     */
    private fun isRegisteredDevice(
            currentDeviceId: String,
            deviceIds: List<String>?
    ): Boolean {
        return !deviceIds.isNullOrEmpty() && deviceIds.contains(currentDeviceId)
    }

    /**
     * For each list emitted upstream, fetches the content's advertisement again and puts it first.
     * Only a value that is a HomeEpisodeViewData is kept; null or any other type leaves the list
     * as it is. A list of 10 episodes therefore becomes 11 items or stays at 10.
     */
    private fun mergeAdvertisement(
            contentId: String,
            flowForZip: Flow<List<HomeEpisodeViewData>>
    ): Flow<List<HomeEpisodeViewData>> {
        return flowForZip.flatMapConcat { src ->
            // The advertisement of the content goes ahead of the episode list
            toFlow(homeWebtoonRepo.getAdvertisement(contentId))
                    .map { advertisement ->
                        listOfNotNull(advertisement as? HomeEpisodeViewData) + src
                    }
        }
    }

    /**
     * Pairs the code that getErrorCode derives from the throwable with the throwable's message,
     * which may be null.
     */
    private fun errorInfoOf(throwable: Throwable) = UiState.ErrorInfo(getErrorCode(throwable), throwable.message)

    /**
     * Logs an episode_download event under the fixed content_home and content_episode strings,
     * with the content and episode ids as meta. value becomes the action; the only caller here
     * passes "complete".
     */
    private fun sendDownloadEventLog(contentId: String, episodeId: String, value: String? = null) {
        UserEventLog.event(
                "content_home",
                "content_episode",
                "episode_download",
                UserEventMeta(
                        contentId = contentId,
                        episodeId = episodeId
                ),
                action = value
        )
    }

    /**
     * The loaded webtoon info is not used. Each emission becomes UI_ALIVE_SHOW carrying the given
     * aliveInfo, so the show state depends only on the load succeeding; a failure becomes
     * UI_FAIL_TO_SERVER instead.
     */
    fun aliveShow(
            aliveInfo: HomeEpisodeViewData.AliveInfo
    ): Flow<UiState> {
        val repoKey = homeWebtoonRepo.getRepoKey(aliveInfo.contentId.toString())
        return toFlow(homeWebtoonRepo.getWebtoonInfo(repoKey, false, aliveInfo.contentId.toString()))
                .map {
                    UiState(
                            uiState = UiState.UiState.UI_ALIVE_SHOW,
                            aliveInfo = aliveInfo
                    )
                }
                .catch { throwable -> emit(
                        UiState(
                                UiState.UiState.UI_FAIL_TO_SERVER,
                                errorInfo = errorInfoOf(throwable)
                        )
                ) }
                .onStart { }
    }

    /**
     * Saves the new show type, then reloads the list with the saved sort, because forSort stays
     * false. The result is relabelled: Linear gives UI_EPISODE_SHOW_TYPE_LIST, every other show
     * type gives UI_EPISODE_SHOW_TYPE_GRID, and showToast is passed through.
     */
    fun changeEpisodeShowType(
            contentId: String,
            sortType: HomeEpisodeViewModel.SortType,
            showType: HomeEpisodeShowType,
            showToast: Boolean
    ): Flow<UiState> {
        val repoKey = repo.getRepoKey(contentId)
        return toFlow(
                repo.updateEpisodeShowType(
                        repoKey = repoKey,
                        contentId = contentId,
                        showType = showType
                )
        )
                .flatMapConcat {
                    getEpisodeListFlow(false, contentId, sortType)
                            .map { uiState ->
                                uiState.copy(
                                        uiState = if (showType == HomeEpisodeShowType.Linear) UiState.UiState.UI_EPISODE_SHOW_TYPE_LIST
                                                  else UiState.UiState.UI_EPISODE_SHOW_TYPE_GRID,
                                        isShowToast = showToast
                                )
                            }
                }
                .catch { throwable -> emit(
                        UiState(
                                UiState.UiState.UI_FAIL_TO_SERVER,
                                errorInfo = errorInfoOf(throwable)
                        )
                ) }
                .onStart { }
    }

    /**
     * The login state is read when this method is called, not when the flow is collected, because
     * flowOf takes the value eagerly. A logged-out user gets UI_FAIL_TO_DOWNLOAD here, while
     * readyDownload's own check would report UI_NEED_LOGIN.
     */
    fun downloadClick(
            data: HomeEpisodeViewData.EpisodeInfo,
            sortType: HomeEpisodeViewModel.SortType
    ): Flow<UiState> {
        return flowOf(LoginManager.getInstance().isLogin()) // 로그인 한상태인지 확인
                .flatMapConcat {
                    if (!it) flowOf(
                            UiState(
                                    UiState.UiState.UI_FAIL_TO_DOWNLOAD
                            )
                    )
                    else readyDownload(data.contentId.toString(), data, sortType)
                }
    }

    /**
     * Does nothing when the stored episode already reads DOWNLOAD_FINISHED, so a repeated
     * completion signal neither logs again nor rewrites the state, and yields UI_DATA_NOT_CHANGED.
     * A null episode does not match that check and takes the update path. Otherwise the method
     * logs, stores the completion, reloads without cache and returns the given sortType as
     * resultSortType.
     */
    fun downloadComplete(
            contentId: String,
            dataSourceKey: String,
            episodeId: Long,
            sortType: HomeEpisodeViewModel.SortType
    ): Flow<UiState> {
        val repoKey = repo.getRepoKey(contentId)
        return toFlow(repo.getEpisodeInfo(repoKey, contentId, dataSourceKey))
                .flatMapConcat { episodeData ->
                    if (episodeData?.downloadStatus == EpisodeDownloadStatus.DOWNLOAD_FINISHED)
                        flowOf(UiState(
                                UiState.UiState.UI_DATA_NOT_CHANGED
                        ))
                    else {
                        // The log is sent during collection, once for each episode info the
                        // repository emits, not when the method is called.
                        sendDownloadEventLog(contentId, episodeId.toString(), "complete")
                        toFlow(repo.updateDownloadComplete(repoKey, contentId, episodeId, dataSourceKey))
                                .flatMapConcat {
                                    getEpisodeListForDownload(repoKey, contentId, sortType)
                                            .map { episodeList ->
                                                UiState(
                                                        UiState.UiState.UI_DATA_CHANGED_DOWNLOAD_STATE,
                                                        resultSortType = sortType,
                                                        episodeList = episodeList
                                                )
                                            }
                                }
                    }
                }
                .catch { throwable -> emit(
                        UiState(
                                UiState.UiState.UI_FAIL_TO_SERVER,
                                errorInfo = errorInfoOf(throwable)
                        )
                ) }
                .onStart { }
    }

    /**
     * Stops the running download, then records DOWNLOAD_FAILED and reloads the list. The steps are
     * chained, so the stored state changes only after downloadStop has emitted. resultSortType is
     * left unset in the result state.
     */
    fun downloadFail(
            contentId: String,
            data: HomeEpisodeViewData.EpisodeInfo,
            sortType: HomeEpisodeViewModel.SortType
    ): Flow<UiState> {
        val repoKey = repo.getRepoKey(contentId)
        return toFlow(EpisodeDownloader.getInstance().downloadStop(contentId.toLong(), data.episodeId.toLong()))
                .flatMapConcat {
                    toFlow(repo.updateDownloadState(repoKey, contentId, data.dataSourceKey, EpisodeDownloadStatus.DOWNLOAD_FAILED))
                            .flatMapConcat {
                                getEpisodeListForDownload(repoKey, contentId, sortType)
                                        .map { episodeList ->
                                            UiState(
                                                    UiState.UiState.UI_DATA_CHANGED_DOWNLOAD_STATE,
                                                    episodeList = episodeList
                                            )
                                        }
                            }
                }
    }

    /**
     * Writes NOW_DOWNLOADING only when the stored state is something else, a missing episode
     * included, so later reports of the same running download skip the repository write. Either
     * way, the episode value and the progress number go out as
     * UI_DATA_CHANGED_EPISODE_DOWNLOAD_PROGRESS; after a write, the episode value is whatever
     * updateDownloadState emits.
     */
    fun downloadProgress(
            contentId: String,
            dataSourceKey: String,
            progress: Int
    ): Flow<UiState> {
        val repoKey = repo.getRepoKey(contentId)
        return toFlow(repo.getEpisodeInfo(repoKey, contentId, dataSourceKey))
                .flatMapConcat { episodeData ->
                    if (episodeData?.downloadStatus != EpisodeDownloadStatus.NOW_DOWNLOADING)
                        toFlow(repo.updateDownloadState(repoKey, contentId, dataSourceKey, EpisodeDownloadStatus.NOW_DOWNLOADING))
                    else flowOf(episodeData)
                }
                .map { episodeData ->
                    UiState(
                            UiState.UiState.UI_DATA_CHANGED_EPISODE_DOWNLOAD_PROGRESS,
                            episodeInfo = episodeData,
                            progress = progress
                    )
                }
                .catch { throwable -> emit(
                        UiState(
                                UiState.UiState.UI_FAIL_TO_SERVER,
                                errorInfo = errorInfoOf(throwable)
                        )
                ) }
    }

    /**
     * Puts the episode back to DOWNLOADABLE and reloads the list. Unlike downloadStop and
     * downloadFail, it makes no downloader call.
     */
    fun downloadReset(
            contentId: String,
            data: HomeEpisodeViewData.EpisodeInfo,
            sortType: HomeEpisodeViewModel.SortType
    ): Flow<UiState> {
        val repoKey = repo.getRepoKey(contentId)
        return toFlow(repo.updateDownloadState(repoKey, contentId, data.dataSourceKey, EpisodeDownloadStatus.DOWNLOADABLE))
                .flatMapConcat {
                    getEpisodeListForDownload(repoKey, contentId, sortType)
                            .map { episodeList ->
                                UiState(
                                        UiState.UiState.UI_DATA_CHANGED_DOWNLOAD_STATE,
                                        episodeList = episodeList
                                )
                            }
                }
    }

    /**
     * Follows the same chain as downloadFail but stores DOWNLOAD_STOP: the downloader is stopped
     * before the state is written, then the list is reloaded without cache.
     */
    fun downloadStop(
            contentId: String,
            data: HomeEpisodeViewData.EpisodeInfo,
            sortType: HomeEpisodeViewModel.SortType
    ): Flow<UiState> {
        val repoKey = repo.getRepoKey(contentId)
        return toFlow(EpisodeDownloader.getInstance().downloadStop(contentId.toLong(), data.episodeId.toLong()))
                .flatMapConcat {
                    toFlow(repo.updateDownloadState(repoKey, contentId, data.dataSourceKey, EpisodeDownloadStatus.DOWNLOAD_STOP))
                            .flatMapConcat {
                                getEpisodeListForDownload(repoKey, contentId, sortType)
                                        .map { episodeList ->
                                            UiState(
                                                    UiState.UiState.UI_DATA_CHANGED_DOWNLOAD_STATE,
                                                    episodeList = episodeList
                                            )
                                        }
                            }
                }
    }

    /**
     * forSort stays false, so the content's saved sort type is used and sortType has no effect;
     * only loadEpisodeListForSort can apply it.
     */
    fun loadEpisodeList(forceLoad: Boolean, contentId: String, sortType: HomeEpisodeViewModel.SortType): Flow<UiState> {
        return getEpisodeListFlow(forceLoad, contentId, sortType)
                .catch { throwable -> emit(
                        UiState(
                                UiState.UiState.UI_FAIL_TO_SERVER,
                                errorInfo = errorInfoOf(throwable)
                        )
                ) }
                .onStart { }
    }

    /**
     * Only when forSort is true does the requested sortType replace the saved one, and the same
     * flag chooses the result state and isShowToast.
     */
    fun loadEpisodeListForSort(
            forceLoad: Boolean,
            contentId: String,
            sortType: HomeEpisodeViewModel.SortType,
            forSort: Boolean
    ): Flow<UiState> {
        return getEpisodeListFlow(forceLoad, contentId, sortType, forSort)
                .map { uiState ->
                    // a sort button click lists without the change animation's reset
                    uiState.copy(
                            uiState = if (forSort) UiState.UiState.UI_DATA_UPDATED_EPISODE_LIST_CLICK_SORT
                                      else UiState.UiState.UI_DATA_UPDATED_EPISODE_LIST_NO_ANIMATION,
                            isShowToast = forSort
                    )
                }
                .catch { throwable -> emit(
                        UiState(
                                UiState.UiState.UI_FAIL_TO_SERVER,
                                errorInfo = errorInfoOf(throwable)
                        )
                ) }
                .onStart { }
    }

    /**
     * Marks the clicked episode AWAITING_DOWNLOAD, reloads the list without cache, and passes
     * every episode item to addDownloadQue, which keeps only those still awaiting download.
     * Episodes marked earlier and still waiting are therefore handed to the downloader again on
     * each call. As in downloadClick, the login state is read eagerly when the method is called.
     */
    fun readyDownload(
            contentId: String,
            data: HomeEpisodeViewData.EpisodeInfo,
            sortType: HomeEpisodeViewModel.SortType
    ): Flow<UiState> {
        val repoKey = repo.getRepoKey(contentId)
        return flowOf(LoginManager.getInstance().isLogin())
            .flatMapConcat { isLogin ->
                when {
                    !isLogin -> flowOf(
                            UiState(
                                    UiState.UiState.UI_NEED_LOGIN
                            )
                    )
                    else -> {
                        // Only the clicked episode's state is written, and it is found by its
                        // dataSourceKey rather than its episode id.
                        toFlow(repo.updateDownloadState(repoKey, contentId, data.dataSourceKey, EpisodeDownloadStatus.AWAITING_DOWNLOAD))
                                .flatMapConcat {
                                    getEpisodeListForDownload(repoKey, contentId, sortType)
                                            .map { episodeList ->
                                                // Episodes waiting for download are handed over to the downloader
                                                episodeList.filterIsInstance<HomeEpisodeViewData.EpisodeInfo>().forEach {
                                                    addDownloadQue(contentId, it)
                                                }
                                                // The state carries the full reloaded list,
                                                // advertisement included, not only the episodes that
                                                // were filtered for queuing.
                                                UiState(
                                                        UiState.UiState.UI_DATA_CHANGED_DOWNLOAD_STATE,
                                                        episodeList = episodeList
                                                )
                                            }
                                }
                    }
                }
            }
    }

    /**
     * Registers this device under the logged-in user's token through a SettingsDeviceRepository
     * fetched with KoinHelper on every call. The response is dropped, and success gives
     * UI_SHOW_REGISTER_DEVICE_SUCCESS carrying the given episode.
     */
    fun registerDevice(
            deviceId: String,
            deviceName: String,
            os: String,
            data: HomeEpisodeViewData.EpisodeInfo
    ): Flow<UiState> {
        val registerRepo = KoinHelper.getObj(SettingsDeviceRepository::class.java)
        return toFlow(registerRepo.registerDevice(
                registerRepo.getRepoKey(),
                LoginManager.getInstance().getToken(),
                deviceId,
                deviceName,
                os
        ))
                .map {
                    UiState(
                            uiState = UiState.UiState.UI_SHOW_REGISTER_DEVICE_SUCCESS,
                            episodeInfo = data
                    )
                }
                .catch {
                    emit(
                            UiState(
                                    UiState.UiState.UI_FAIL_TO_SERVER,
                                    errorInfo = errorInfoOf(it)
                            )
                    )
                }
                .onStart { }
    }

    /**
     * Each step starts only after the previous one emits: the device check, then the episode pass
     * check, then the download info, then StartDownloadDownloadsLambda. An unregistered device
     * gets one of three states: a free registration slot gives
     * UI_SHOW_GUIDE_DEVICE_NOT_REGISTERED; otherwise, removals left give
     * UI_SHOW_GUIDE_DEVICE_CHANGE; otherwise, UI_SHOW_REGISTER_DEVICE_FAILURE. For example, 3
     * registered ids with a limit of 3, and 1 removal used out of 2, give the change guide.
     */
    fun startDownload(
            contentId: String,
            data: HomeEpisodeViewData.EpisodeInfo,
            sortType: HomeEpisodeViewModel.SortType
    ): Flow<UiState> {
        // The token is read when the method is called, so a login change after that does not reach
        // this request.
        return toFlow(homeEpisodeDownloadRepo.checkDevice(LoginManager.getInstance().getToken()))
            .flatMapConcat { deviceInfo ->
                when {
                    (!isRegisteredDevice(deviceInfo.currentDeviceId, deviceInfo.registeredDeviceIdList)) ->
                        flowOf(
                                UiState(
                                        uiState = if (isAvailableRegisteredDevice(
                                                        deviceInfo.registeredDeviceIdList,
                                                        deviceInfo.deviceRegisterLimit
                                        ))
                                            UiState.UiState.UI_SHOW_GUIDE_DEVICE_NOT_REGISTERED
                                        else if (isAvailableChangeDevice(
                                                        deviceInfo.deviceRemoveCount,
                                                        deviceInfo.deviceRemoveLimitPerMonth
                                        ))
                                            UiState.UiState.UI_SHOW_GUIDE_DEVICE_CHANGE
                                        else
                                            UiState.UiState.UI_SHOW_REGISTER_DEVICE_FAILURE,
                                        episodeInfo = data
                                )
                        )
                    else -> {
                        /* 회차 단위 패스 사용 체크 */
                        toFlow(KoinHelper.getObj(PassUseCase::class.java).episodeCheckAndPrePass(PassAction.HomeEpisodeDownload(), data.episodeId.toLong(), false))
                            .flatMapConcat {
                                // The download info goes, together with this use case, contentId
                                // and sortType, to StartDownloadDownloadsLambda, and its returned
                                // flow supplies the states emitted from here.
                                toFlow(homeEpisodeDownloadRepo.getDownloadInfo(data))
                                        .flatMapConcat { StartDownloadDownloadsLambda(data, this@HomeEpisodeUseCase, contentId, sortType)(it) }
                            }
                    }
                }
            }
            .catch {
                // A failure anywhere in the chain, including inside the flow from
                // StartDownloadDownloadsLambda, reports the episode with its status reset to
                // DOWNLOADABLE together with the error info.
                emit(
                        UiState(
                                UiState.UiState.UI_FAIL_TO_SERVER,
                                errorInfo = errorInfoOf(it),
                                episodeInfo = getDataCopied(data, EpisodeDownloadStatus.DOWNLOADABLE)
                        )
                )
            }
            .onStart {  }
    }
}
