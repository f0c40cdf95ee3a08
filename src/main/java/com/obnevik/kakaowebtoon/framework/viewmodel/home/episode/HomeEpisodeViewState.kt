package com.obnevik.kakaowebtoon.framework.viewmodel.home.episode

import com.obnevik.kakaowebtoon.framework.pass.PassAction
import com.obnevik.kakaowebtoon.framework.pass.PassModel
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * uiState is the only parameter without a default, so every construction must pass it, even if
 * only as null.
 */
data class HomeEpisodeViewState(
    val uiState : UiState?,
    val errorInfo: ErrorInfo? = null,
    val contentId: Long = 0,
    val episodeId: Long = 0,
    val episodeList: List<HomeEpisodeViewData>? = null,
    val webtoonInfo : HomeWebtoonViewData.WebtoonInfo? = null,
    val aliveInfo : HomeEpisodeViewData.AliveInfo? = null,
    val episodeInfo : HomeEpisodeViewData.EpisodeInfo? = null,
    val progress : Int = -1,
    val resultSortType : HomeEpisodeViewModel.SortType? = HomeEpisodeViewModel.SortType.REGISTER,
    val passAction: PassAction? = null,
    val passResult: PassModel.PassResultData? = null,
    val isShowToast : Boolean = true

) : ViewState {
    /**
     * Only the ui state, ids and pass fields are printed. The episode list and the info objects
     * are left out of the output.
     */
    override fun toString(): String {
        return "[${uiState}] / $contentId / $episodeId / $passAction / $passResult"
    }


    /**
     * errorCode falls back to 0, but errorMessage has no default and must always be given, even if
     * as null.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorMessage: String?
    ) {
        companion object {
            /**
             * Codes 3000 and 3001 each have a matching message constant. 3002 has none.
             */
            const val CODE_ERR_NO_MATCHING_DEVICE_ID = 3000
            const val CODE_ERR_NO_MATCHING_DEVICE_ID_STR = "no matching device id with firstID or second id"

            const val CODE_ERR_NO_REGISTERED_DEVICE_ID = 3001
            const val CODE_ERR_NO_REGISTERED_DEVICE_ID_STR = "no registered device id"

            const val CODE_ERR_NO_START_STATE_CHANGED = 3002
        }
    }

    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_LOAD_FAILURE,
        UI_NEED_LOGIN,

        UI_DATA_CHANGED_EPISODE_LIST,
        UI_DATA_UPDATED_EPISODE_LIST_NO_ANIMATION,
        UI_DATA_UPDATED_EPISODE_LIST_CLICK_SORT,        // 정렬 버튼 클릭에 의해서 갱신됨.

        UI_EPISODE_SHOW_TYPE_GRID,
        UI_EPISODE_SHOW_TYPE_LIST,

        UI_ALIVE_NO_ACTION,                 //!< local alive check 가 동작 안해도 되는 경우 - 현재 대기 시간이 남았거나 할 때.
        UI_ALIVE_SHOW,                      //!< 갱신 되는 alive time 을 보여주면 됨.

        UI_DATA_CHANGED_EPISODE_DOWNLOAD_PROGRESS,
        UI_DATA_CHANGED_EPISODE_AWAITING_DOWNLOAD,      // 다운로드 대기 상태로 변경 되엇을 때.
        UI_DATA_CHANGED_EPISODE_STOP_DOWNLOAD,

        UI_DATA_CHANGED_DOWNLOAD_STATE,                 //!< E/D 들어왔다가 나갔을 때 download task 가 업데이트 되었을 때.
        UI_DATA_NOT_CHANGED,                            //!< DB 상에서 갱신이 안되었을 경우 체크 함.

        UI_DATA_DOWNLOAD_START,                         //!< 화면에서 완료를 처리 할 때 state 를 바로 쓰는데, 화면 변경을 위해서 UI_DATA_CHANGED_EPISODE_LIST 를 처리 하는 경우가 있어서...

        UI_SHOW_GUIDE_DEVICE_NOT_REGISTERED,            //!< 이관 된 계정임. 이관 하려고 재시도 하자.
        UI_SHOW_GUIDE_DEVICE_CHANGE,                    //!< 기기가 바낌 - 게스트 인 경우 처리를 해줘야 한다.

        UI_SHOW_REGISTER_DEVICE_FAILURE,                //!< Device 변경에 실패 했다고 보여줌 - 실패 Event 가 들어 왔을 때.

        UI_DATA_UNKNOWN_DEVICE,                         //!< 뷰어에서 다른 기기 인 경우 구입/대여 버튼 -> chipGroup 으로 변경해서 보여주기 / 다운로드 완료를 보여주면 안됨.

        UI_DATA_CHANGED_DOWNLOAD_STATE_FAILURE,         //!< 다운로드 job 변경 loop 에서 알수 없는 에러 발생 했을 때, 처리할 UI

        UI_DATA_DOWNLOAD_FAILURE,                       //!< 다운로드시 에러 발생시 처리하는 UI
        UI_DATA_NO_SPACE,                               //!< 스토리지 공간이 없을때 처리하는 UI
        UI_DATA_MOBILE_DATA,                            //!< 모바일 데이 처리를 위한 UI

        UI_REGISTER_SUCCESS,
        UI_REGISTER_FAIL,

        UI_DATA_CHECKING,
        UI_DATA_CHECK_FOR_VIEWER,
        UI_DATA_CHANGED_EPISODE_DOWNLOAD_FAILED,
        UI_FAIL_TO_DOWNLOAD,
        UI_FAIL_TO_SERVER,
        UI_SET_EPISODE_LIST,
        UI_SHOW_REGISTER_DEVICE_SUCCESS,
        UI_UPDATE_ITEM
    }
}
