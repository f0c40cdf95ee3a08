/*
 * Turns viewer requests into Flowable streams of ViewerManagerViewState. The requests cover
 * entering an episode, using a ticket, moving to the previous or next episode, toggling the viewer
 * type, run mode, sharing, and downloading or reading "alive" files. Each public method calls
 * repositories, which return Singles, and maps their results to view states through the small
 * function-class helpers at the end of the class. Many methods first emit a loading or
 * UI_NO_ACTION state and turn errors into a failure state carrying ErrorInfo, so the stream
 * completes instead of erroring. The episode loads run a pass or ticket step, then concatenate the
 * episode info-and-history load and the links load, and a takeUntil predicate can end them early.
 */
package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.constants.ViewerTicketType
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.download.AliveDownloadStatus
import com.obnevik.kakaowebtoon.framework.download.EpisodeDownloader
import io.reactivex.SingleSource
import org.reactivestreams.Publisher
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.pass.PassModel
import com.obnevik.kakaowebtoon.framework.pass.PassAction
import com.obnevik.kakaowebtoon.framework.pass.PassModel.PassRequestData
import com.obnevik.kakaowebtoon.framework.pass.PassUseCase
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeRepository
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState.UiState
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState.UiState.*
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.FileUtils
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import com.obnevik.kakaowebtoon.util.network.NetworkManager
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function4

/**
 * The injected repo serves episode, link, run-mode and alive-file data. The home repositories and
 * PassUseCase are fetched from KoinHelper each time a method runs.
 */
class ViewerManagerUseCase(private val repo: ViewerWebtoonRepository) : BaseUseCase() {
    /**
     * Only read in getAliveDownloadStatus, where it gates an info log line; while false, that line
     * is skipped.
     */
    private var DEBUG = false

    /**
     * Several download statuses share one popup. PAUSED, FAILED and PENDING all map to the
     * download-failure popup, and both file errors map to the file-error popup. Any status not
     * listed falls through to UI_ALIVE_NO_ACTION.
     */
    private fun convertAliveDownloadStatusToViewState(
        aliveDownloadStatus: AliveDownloadStatus
    ): UiState {
        return when (aliveDownloadStatus) {
            AliveDownloadStatus.PREPARE -> UiState.UI_ALIVE_DOWNLOAD_SHOW_POPUP
            AliveDownloadStatus.NETWORK_ERROR -> UiState.UI_ALIVE_NETWORK_ERROR_SHOW_POPUP
            AliveDownloadStatus.FILE_MOVE_ERROR, AliveDownloadStatus.FILE_EXTRACT_ERROR -> UiState.UI_ALIVE_FILE_ERROR_SHOW_POPUP
            AliveDownloadStatus.PAUSED, AliveDownloadStatus.FAILED, AliveDownloadStatus.PENDING -> UiState.UI_ALIVE_DOWNLOAD_FAIL_SHOW_POPUP
            AliveDownloadStatus.PROGRESSED -> UiState.UI_ALIVE_DOWNLOAD_PROGRESS
            AliveDownloadStatus.FILE_PROCESSING -> UiState.UI_ALIVE_DOWNLOAD_FILE_PROCESSING
            AliveDownloadStatus.COMPLETED -> UiState.UI_ALIVE_DOWNLOAD_COMPLETED
            AliveDownloadStatus.CANCELED -> UiState.UI_ALIVE_DOWNLOAD_CANCELED
            else -> UiState.UI_ALIVE_NO_ACTION
        }
    }

    /**
     * Spends a ticket through PassUseCase.useTicketAfterPassFail, then loads episode info/history
     * and links in that order. isLoadDone can stop the stream at any state, and takeUntil emits
     * that state and completes without subscribing to the later loads. startWith is applied after
     * takeUntil, so UI_DATA_LOADING is always emitted first and is never tested by the predicate.
     */
    private fun dataLoadAfterUseTicket(
        passAction: PassAction,
        episodeId: Long,
        readAgain: Boolean,
        useTicketType: ViewerTicketType?
    ): Flowable<ViewerManagerViewState> {
        // One key serves both follow-up loads, so they address the same repository entry for this
        // episode.
        val repoKey = repo.getRepoKey(episodeId.toString())
        val single =
            KoinHelper.getObj(PassUseCase::class.java).useTicketAfterPassFail(
                passAction,
                episodeId,
                readAgain,
                useTicketType
            )
        // This inner onErrorReturn turns a failed ticket use into a UI_DATA_LOAD_FAILURE state
        // instead of an error. The info and links loads still follow unless isLoadDone returns
        // true for that state.
        return single.map { state ->
            dataLoadAfterUseTicketMap(state)
        }.onErrorReturn {
            ViewerManagerViewState(
                UI_DATA_LOAD_FAILURE,
                errorInfo = it.getErrorInfo(AppContextHolder.context.getString(R.string.error_server_toast))
            )
        }.toFlowable()
            .concatWith(getEpisodeInfoAndHistory(repoKey, episodeId))
            .concatWith(getEpisodeLinks(repoKey, episodeId, false))
            .takeUntil { state -> isLoadDone(state) }
            .startWith(ViewerManagerViewState(UI_DATA_LOADING))
            .onErrorReturn {
                // Catches errors no inner step handled, such as one thrown by the isLoadDone
                // predicate. The stream then ends with a failure state.
                ViewerManagerViewState(
                    UI_DATA_LOAD_FAILURE,
                    errorInfo = it.getErrorInfo(AppContextHolder.context.getString(R.string.error_server_toast))
                )
            }
    }

    /**
     * Builds the four repository Singles, then zips them so that no state is produced until all
     * four succeed. If any one fails, the zip fails and a single UI_DATA_LOAD_FAILURE_MEDIA_DATAS
     * state is emitted in place of the combined one.
     */
    private fun getEpisodeInfoAndHistory(
        repoKey: String,
        episodeId: Long,
        downloadIfNeed: Boolean = false
    ): Flowable<ViewerManagerViewState> {
        val episodeSingle =
            repo.getEpisode(repoKey, false, episodeId)

        val viewerTypeSingle =
            repo.checkEpisodeViewerType(repoKey, episodeId)

        val episodeMediaDatasSingle =
            repo.getEpisodeMediaDatasAndDownloadIfNeed(repoKey, episodeId, downloadIfNeed)

        val episodeHistorySingle =
            repo.getEpisodeHistory(repoKey, true, episodeId)

        // The explicit Function4 selects the four-source zip overload. The combined state is
        // expanded by episodeInfoToObservable into an Observable that may emit several states.
        // BUFFER keeps every one of them when converting to Flowable.
        return Single.zip(
            episodeSingle,
            viewerTypeSingle,
            episodeMediaDatasSingle,
            episodeHistorySingle,
            Function4 { episode, viewerType, episodeMediaDatas, episodeHistory ->
                combineEpisodeInfo(episode, viewerType, episodeMediaDatas, episodeHistory)
            })
            .flatMapObservable { episodeInfo ->
                episodeInfoToObservable(episodeInfo)
            }.onErrorReturn { exception ->
                ViewerManagerViewState(
                    UI_DATA_LOAD_FAILURE_MEDIA_DATAS,
                    errorInfo = exception.getErrorInfo(AppContextHolder.context.getString(R.string.error_server_toast))
                )
            }.toFlowable(BackpressureStrategy.BUFFER)
    }

    /**
     * Emits exactly one state: the mapped links, or UI_DATA_LOAD_FAILURE_EPISODE_LINKS on error.
     * readAgain is passed straight to the repository.
     */
    private fun getEpisodeLinks(
        repoKey: String,
        episodeId: Long,
        readAgain: Boolean
    ): Flowable<ViewerManagerViewState> {
        return repo.getEpisodeLinks(repoKey, readAgain, episodeId)
            .map { episodeLinks -> getEpisodeLinksState(episodeLinks) }
            .onErrorReturn {
                ViewerManagerViewState(
                    UI_DATA_LOAD_FAILURE_EPISODE_LINKS,
                    errorInfo = it.getErrorInfo(AppContextHolder.context.getString(R.string.error_server_toast))
                )
            }
            .toFlowable()
    }


    /**
     * Code and type come from the getErrorCode and getErrorType helpers. The message falls back to
     * defaultMessage only when Throwable.message is null. The main load paths pass the localized
     * server-error string; the other paths keep "error". So an exception without a message in
     * dataLoadAlive yields the message "error".
     */
    private fun Throwable.getErrorInfo(defaultMessage: String = "error"): ViewerManagerViewState.ErrorInfo {
        return ViewerManagerViewState.ErrorInfo(
            getErrorCode(this),
            message ?: defaultMessage,
            getErrorType(this)
        )
    }


    /**
     * Shared body of dataLoad and dataLoadForReserved. It emits a loading state chosen by
     * passAction, then one warning or pass state, then the info/history and links loads.
     * isViewerDone can stop it after any state.
     */
    internal fun viewerDataLoad(
        episodeId: Long,
        readAgain: Boolean,
        passAction: PassAction
    ): Flowable<ViewerManagerViewState> {
        // Emits at most one item: the mobile-network warning. It reads preferences and network
        // status when subscribed, not when built, and runs on the computation scheduler.
        val warning =
            Observable.create<ViewerManagerViewState> {
                val offline = CommonPref.get().isOffline
                val wifiView = CommonPref.get().wifiView
                val wifi = NetworkManager.getInstance().isWifi
                val connected = NetworkManager.getInstance().isConnected
                // Wi-Fi-only viewing is on, but only a mobile connection is available
                if (!offline
                    && wifiView
                    && !wifi
                    && connected
                ) {
                    it.onNext(ViewerManagerViewState(UI_WARNING_NOT_ALLOW_MOBILE_NETWORK))
                }

                // Completion is always signalled, so concatWith moves on to the pass check when no
                // warning was emitted.
                it.onComplete()
            }.subscribeOn(WebtoonScheduler.getInstance().computation())

        val repoKey = repo.getRepoKey(episodeId.toString())
        // Runs the episode pass check and maps its result to a single state.
        val pass = KoinHelper.getObj(PassUseCase::class.java)
            .episodeCheckAndPrePass(passAction, episodeId, readAgain)
            .map { state -> viewerDataPassState(state) }
            .toObservable()

        // Chooses the first state from the action. Run-mode next/prev gives
        // UI_DATA_LOADING_RUN_MODE, and plain prev/next gives UI_DATA_LOADING_NEXT_DATA. Anything
        // else, including the ViewerEnter sent by dataLoad, gives UI_DATA_LOADING.
        val uiState =
            when (passAction) {
                is PassAction.ViewerRunModeNext, is PassAction.ViewerRunModePrev -> UI_DATA_LOADING_RUN_MODE
                is PassAction.ViewerPrev,
                is PassAction.ViewerNext -> UI_DATA_LOADING_NEXT_DATA
                else -> UI_DATA_LOADING
            }

        // firstOrError keeps only the first item of warning-then-pass. When the warning fires, it
        // wins and the pass check is disposed before concat subscribes to it. With no warning, the
        // pass state is used. A pass error reaches the final onErrorReturn and becomes
        // UI_DATA_LOAD_FAILURE.
        return warning.concatWith(pass)
            .firstOrError()
            .toFlowable()
            .startWith(ViewerManagerViewState(uiState))
            .concatWith(
                getEpisodeInfoAndHistory(
                    repoKey,
                    episodeId
                )
            )
            .concatWith(
                getEpisodeLinks(
                    repoKey,
                    episodeId,
                    readAgain
                )
            )
            .takeUntil { state -> isViewerDone(state) }
            .onErrorReturn {
                ViewerManagerViewState(
                    UI_DATA_LOAD_FAILURE,
                    errorInfo = it.getErrorInfo(AppContextHolder.context.getString(R.string.error_server_toast))
                )
            }
    }

    /**
     * checkAvailableStorage returning -1L means there is not enough room for totalSize. In that
     * case only the no-space popup is emitted and no download starts. Otherwise the download's
     * Boolean result is turned into home webtoon data, its first WebtoonInfo is saved with the
     * episode details, and the saved id is mapped to a state. This chain has no onErrorReturn, so
     * failures reach the subscriber as errors.
     */
    fun aliveDownloadStart(downloaderInfo: EpisodeDownloader.DownloaderInfo): Flowable<ViewerManagerViewState> {
        return if (FileUtils.checkAvailableStorage(downloaderInfo.totalSize) == -1L) {
            Flowable.just(ViewerManagerViewState(UI_ALIVE_NO_SPACE_SHOW_POPUP))
        } else {
            EpisodeDownloader.getInstance()
                .downloadStart(downloaderInfo)
                .flatMap { aliveDownloadStartSource(downloaderInfo, it) }
                .flatMap {
                    // Only the first WebtoonInfo in the list is used. When none is present, the
                    // throw inside flatMap becomes the Single's error.
                    it.filterIsInstance<HomeWebtoonViewData.WebtoonInfo>()
                        .firstOrNull()?.let { webtoonInfo ->
                            repo.saveDownloadAliveInfo(
                                downloaderInfo.contentId,
                                downloaderInfo.episodeId,
                                downloaderInfo.episodeTitle,
                                downloaderInfo.episodeThumbnailUrl,
                                webtoonInfo
                            )
                        } ?: throw WebtoonException("There is no content data")
                }
                .map { downloadStartViewState(it) }
                .toFlowable()
        }
    }

    /**
     * The stop request is subscribed fire-and-forget, and its Disposable is dropped by let.
     * UI_ALIVE_DOWNLOAD_CANCELED is emitted at once without waiting for the stop to finish. A
     * non-numeric contentId makes toLong throw from this call itself, before any stream exists.
     */
    fun aliveDownloadStop(contentId: String, episodeId: Long = 0L): Flowable<ViewerManagerViewState> {
        return EpisodeDownloader.getInstance()
            .downloadStop(contentId.toLong(), episodeId)
            .subscribe()
            .let {
                Flowable.just(ViewerManagerViewState(UI_ALIVE_DOWNLOAD_CANCELED))
            }
    }

    /**
     * Entering the viewer uses the ViewerEnter action, so the first state is UI_DATA_LOADING.
     */
    fun dataLoad(episodeId: Long, readAgain: Boolean): Flowable<ViewerManagerViewState> {
        return viewerDataLoad(episodeId, readAgain, PassAction.ViewerEnter())
    }

    /**
     * Unpacks the request data into the private ticket flow.
     */
    fun dataLoadAfterUseTicket(passRequestData: PassRequestData): Flowable<ViewerManagerViewState> {
        return dataLoadAfterUseTicket(
            passAction = passRequestData.fromAction,
            episodeId = passRequestData.episodeId,
            readAgain = passRequestData.readAgain,
            useTicketType = passRequestData.useTicketType
        )
    }

    /**
     * The ":alive" suffix keeps alive file data under a separate key from the episode entry built
     * from the same id string. For aliveId 7, the key is getRepoKey("7") followed by ":alive".
     * startWith sits after onErrorReturn, so UI_NO_ACTION is emitted first whether the load
     * succeeds or fails.
     */
    fun dataLoadAlive(contentId: Long, aliveId: Long): Flowable<ViewerManagerViewState> {
        val aliveKey = "${repo.getRepoKey(aliveId.toString())}:alive"
        return this.repo.getAliveFileData(aliveKey, false, contentId, aliveId)
            .toObservable()
            .map { result -> dataLoadAliveState(result) }
            .toFlowable(BackpressureStrategy.BUFFER)
            .onErrorReturn {
                ViewerManagerViewState(
                    UI_DATA_LOAD_FAILURE_ALIVE,
                    errorInfo = it.getErrorInfo()
                )
            }.startWith(ViewerManagerViewState(UI_NO_ACTION))
    }

    /**
     * A null ticketType runs the normal pass flow, and that path always loads with readAgain
     * false. The readAgain argument is only used on the ticket path.
     */
    fun dataLoadForReserved(
        episodeId: Long,
        passAction: PassAction,
        ticketType: ViewerTicketType?,
        readAgain: Boolean
    ): Flowable<ViewerManagerViewState> {
        return if (ticketType == null) {
            viewerDataLoad(episodeId, false, passAction)
        } else {
            dataLoadAfterUseTicket(passAction, episodeId, readAgain, ticketType)
        }
    }

    /**
     * Picks the link source by runMode and maps it to the target episode id for the requested
     * direction. The remaining stream is delegated to ViewerManagerPrevNextEpisode, which receives
     * this use case. No start state or error mapping is added here.
     */
    fun dataLoadPrevNextEpisode(
        episodeId: Long,
        next: Boolean,
        runMode: Boolean
    ): Flowable<ViewerManagerViewState> {
        val repoKey = repo.getRepoKey(episodeId.toString())
        val single =
            if (runMode)
                repo.getEpisodeLinksFromRunMode(repoKey, episodeId)
                    .map { prevNextRunModeReq(next, it) }
            else
                repo.getEpisodeLinks(repoKey, false, episodeId)
                    .map { prevNextReq(next, it) }



        return single.toFlowable()
            .flatMap { prevNextEpisodeFlow(next, runMode, this@ViewerManagerUseCase, it) }
    }

    // view type changed

    fun dataLoadViewerTypeChanged(
        episodeId: Long,
        currentViewerType: ViewerType
    ): Flowable<ViewerManagerViewState> {
        val repoKey = repo.getRepoKey(episodeId.toString())
        // The repository toggles away from currentViewerType and returns the episode, which is
        // mapped to a single state.
        return repo.getEpisodeInfoWithToggleViewType(repoKey, episodeId, currentViewerType)
            .map { viewerInfo -> viewerTypeChangedState(viewerInfo) }
            .toFlowable()
            .onErrorReturn {
                ViewerManagerViewState(
                    UI_DATA_LOAD_FAILURE,
                    errorInfo = it.getErrorInfo()
                )
            }
            .startWith(ViewerManagerViewState(UI_NO_ACTION))
    }

    // run mode
    fun dataSyncForRunMode(contentId: Long, position: Int): Flowable<ViewerManagerViewState> {
        // The episode at the given run-mode position is looked up first. Its links are then
        // fetched under a key built from that episode's own id, not from contentId, and both are
        // combined into one state.
        return repo.getEpisodeInfoByPosition(contentId, position).flatMap { episodeInfo ->
            val repoKey = repo.getRepoKey(episodeInfo.episodeId.toString())
            repo.getEpisodeLinks(repoKey, false, episodeInfo.episodeId)
                .map { dataSyncViewState(episodeInfo, it) }
        }.toFlowable()
            .onErrorReturn {
                ViewerManagerViewState(
                    UI_DATA_LOAD_FAILURE,
                    errorInfo = it.getErrorInfo()
                )
            }
            .startWith(ViewerManagerViewState(UI_NO_ACTION))
    }

    fun getAliveDownloadStatus(
        contentId: String,
        aliveDownloadStatus: AliveDownloadStatus
    ): Flowable<ViewerManagerViewState> {
        // This local repo shadows the class property, so getRepoKey and getAliveInfo in this
        // method go to HomeEpisodeRepository.
        val repo = KoinHelper.getObj(HomeEpisodeRepository::class.java)
        val repoKey = repo.getRepoKey(contentId)

        if (DEBUG) Logger.info(Logger.Tag.MVI, "aliveDownloadComplete create")

        return repo.getAliveInfo(repoKey, contentId)
            .toObservable()
            .map { aliveInfo ->
                ViewerManagerViewState(
                    convertAliveDownloadStatusToViewState(aliveDownloadStatus),
                    downloadAliveInfo = aliveInfo
                )
            }.onErrorReturn {
                ViewerManagerViewState(
                    UI_DATA_LOAD_FAILURE,
                    errorInfo = it.getErrorInfo()
                )
            }.toFlowable(BackpressureStrategy.BUFFER)
            .startWith(ViewerManagerViewState(UI_NO_ACTION))
    }

    /**
     * Chains three steps: stored alive info, then AliveInfoLoader with the home webtoon
     * repository, then the alive file data. The chain has no outer error handler, so a failure
     * before the file-data step reaches the subscriber as an error.
     */
    fun loadAliveInfo(contentId: String, aliveId: Long): Flowable<ViewerManagerViewState> {
        val homeEpisodeRepository = KoinHelper.getObj(HomeEpisodeRepository::class.java)
        val homeWebtoonRepository = KoinHelper.getObj(HomeWebtoonRepository::class.java)
        val repoKey = homeEpisodeRepository.getRepoKey(contentId)

        return homeEpisodeRepository.getAliveInfo(repoKey, contentId).flatMap { it ->
            loadAliveInfoSource(homeWebtoonRepository, contentId, it)
        }.flatMap { aliveInfo ->
            val aliveKey = "${repo.getRepoKey(aliveId.toString())}:alive"
            repo.getAliveFileData(aliveKey, true, contentId.toLong(), aliveId)
                .map { loadAliveResult(aliveInfo, it) }
                .onErrorReturn { aliveInfo.copy(isDownload = false, downloadStatus = AliveDownloadStatus.PREPARE) }
        }.map { loadAliveViewState(it) }.toFlowable()
    }

    // run mode change
    fun runModeChange(
        contentId: Long,
        episodeId: Long,
        on: Boolean,
        currentViewMode: Int
    ): Flowable<ViewerManagerViewState> {
        // Turning run mode on yields run-mode info, and turning it off yields an episode, using
        // currentViewMode. Each result has its own state mapper, and either failure becomes
        // UI_DATA_RUN_MODE_CHANGE_FAILURE.
        return if (on) {
            repo.runModeOn(contentId, episodeId)
                .map { runModeOnState(it) }
        } else {
            repo.runModeOff(contentId, episodeId, currentViewMode)
                .map { runModeOffState(it) }
        }
            .toFlowable()
            .onErrorReturn {
                ViewerManagerViewState(
                    UI_DATA_RUN_MODE_CHANGE_FAILURE,
                    errorInfo = it.getErrorInfo()
                )
            }.startWith(ViewerManagerViewState(UI_NO_ACTION))

    }

    // share

    fun shareAlive(contentId: Long, aliveId: Long): Flowable<ViewerManagerViewState> {
        // Reads the same alive file data as dataLoadAlive, under the same key and arguments, but
        // maps it to a share state.
        val aliveKey = "${repo.getRepoKey(aliveId.toString())}:alive"
        return repo.getAliveFileData(aliveKey, false, contentId, aliveId)
            .toObservable()
            .map { fileData -> shareAliveState(fileData) }
            .toFlowable(BackpressureStrategy.BUFFER)
            .onErrorReturn {
                ViewerManagerViewState(
                    UI_DATA_LOAD_FAILURE_ALIVE,
                    errorInfo = it.getErrorInfo()
                )
            }.startWith(ViewerManagerViewState(UI_NO_ACTION))
    }

    fun shareEpisode(episodeId: Long): Flowable<ViewerManagerViewState> {
        val repoKey = repo.getRepoKey(episodeId.toString())
        // The repository's second parameter is left at its default here; getEpisodeInfoAndHistory
        // passes false explicitly.
        return repo.getEpisode(repoKey, episodeId = episodeId)
            .toObservable()
            .map { episode -> shareEpisodeState(episode) }
            .toFlowable(BackpressureStrategy.BUFFER)
            .onErrorReturn {
                ViewerManagerViewState(
                    UI_DATA_LOAD_FAILURE,
                    errorInfo = it.getErrorInfo()
                )
            }.startWith(ViewerManagerViewState(UI_NO_ACTION))
    }

    fun updateAliveInfo(contentId: String): Flowable<ViewerManagerViewState> {
        val repo = KoinHelper.getObj(HomeEpisodeRepository::class.java)
        // The update is called directly, and UI_NO_ACTION is emitted as soon as the call returns.
        repo.updateAliveInfo(repo.getRepoKey(contentId), contentId)
        return Flowable.just(ViewerManagerViewState(UI_NO_ACTION))
    }

    // The map, filter and source steps of the flows above. Each one hands the work to the matching
    // function class of this package.
    private fun dataLoadAfterUseTicketMap(passResult: PassModel.PassResultData) = ViewerManagerAfterUseTicket()(passResult)
    /**
     * Predicate for takeUntil in the ticket flow; true ends the stream right after the matching
     * state.
     */
    private fun isLoadDone(state: ViewerManagerViewState) = ViewerManagerAfterUseTicketFailure()(state)
    private fun viewerDataPassState(passResult: PassModel.PassResultData) = PassResultState(passResult)
    /**
     * Predicate for takeUntil in viewerDataLoad; true ends the stream right after the matching
     * state.
     */
    private fun isViewerDone(state: ViewerManagerViewState) = ViewerDataLoadFilter(state)
    private fun combineEpisodeInfo(
        episode: ViewerWebtoonViewData.Episode,
        viewerType: ViewerWebtoonViewData.Episode,
        mediaDatas: List<ViewerWebtoonViewData>,
        history: ViewerWebtoonViewData.EpisodeHistory
    ) = ViewerManagerEpisodeInfoAndHistory()(episode, viewerType, mediaDatas, history)
    /**
     * Returns an Observable, so one combined episode state can expand into several emitted states.
     */
    private fun episodeInfoToObservable(state: ViewerManagerViewState) = ViewerManagerEpisodeInfoAndHistoryObservable(state)
    private fun getEpisodeLinksState(links: ViewerWebtoonViewData.EpisodeLink) = ViewerManagerEpisodeLinks()(links)
    /**
     * The helper's result is cast to SingleSource of a list. Because of generic erasure, the
     * element type is not checked at runtime; a wrong element type would surface later, in the
     * filterIsInstance step.
     */
    @Suppress("UNCHECKED_CAST")
    private fun aliveDownloadStartSource(downloaderInfo: EpisodeDownloader.DownloaderInfo, result: Boolean) =
        ViewerManagerAliveDownloadStart(downloaderInfo)(result) as SingleSource<List<HomeWebtoonViewData>>
    private fun downloadStartViewState(id: Long) = ViewerManagerAliveDownloadStartState()(id)
    private fun dataLoadAliveState(aliveData: List<ViewerWebtoonViewData>) = ViewerManagerDataLoadAlive()(aliveData)
    private fun prevNextRunModeReq(loadNext: Boolean, runModeInfo: ViewerWebtoonViewData.RunModeInfo) =
        ViewerManagerPrevNextEpisodeRequest(loadNext)(runModeInfo)
    private fun prevNextReq(loadNext: Boolean, link: ViewerWebtoonViewData.EpisodeLink) = ViewerManagerPrevNextEpisodeLink(loadNext)(link)
    /**
     * The result is cast to a Publisher so flatMap can splice it into the Flowable. The element
     * type is unchecked, like the cast above.
     */
    @Suppress("UNCHECKED_CAST")
    private fun prevNextEpisodeFlow(loadNext: Boolean, isRunMode: Boolean, useCase: ViewerManagerUseCase, episodeId: Long) =
        ViewerManagerPrevNextEpisode(loadNext, isRunMode, useCase)(episodeId) as Publisher<ViewerManagerViewState>
    private fun viewerTypeChangedState(episode: ViewerWebtoonViewData.Episode) = ViewerManagerViewerTypeChanged()(episode)
    private fun dataSyncViewState(episode: ViewerWebtoonViewData.Episode, links: ViewerWebtoonViewData.EpisodeLink) =
        ViewerManagerSyncForRunMode(episode)(links)
    /**
     * Feeds the stored alive info through AliveInfoLoader, which is given the home webtoon
     * repository and contentId.
     */
    private fun loadAliveInfoSource(homeRepository: HomeWebtoonRepository, contentId: String, aliveInfo: HomeEpisodeViewData.AliveInfo) =
        AliveInfoLoader(homeRepository, contentId)(aliveInfo)
    /**
     * Combines the stored alive info with the loaded file data; this is the success branch that
     * the PREPARE fallback replaces.
     */
    private fun loadAliveResult(aliveInfo: HomeEpisodeViewData.AliveInfo, fileData: List<ViewerWebtoonViewData>) = AliveInfoMarker(aliveInfo)(fileData)
    private fun loadAliveViewState(aliveInfo: HomeEpisodeViewData.AliveInfo) = AliveInfoViewState(aliveInfo)
    private fun runModeOnState(runModeInfo: ViewerWebtoonViewData.RunModeInfo) = RunModeOnState(runModeInfo)
    private fun runModeOffState(episode: ViewerWebtoonViewData.Episode) = RunModeOffState(episode)
    private fun shareAliveState(aliveData: List<ViewerWebtoonViewData>) = ShareAliveState(aliveData)
    private fun shareEpisodeState(episode: ViewerWebtoonViewData.Episode) = ShareEpisodeState(episode)
}
