/*
 * Holds one immutable snapshot of the keep page screen: a UI state tag, optional error details,
 * the list rows, and counters for items, selections and the clicked position, plus a timestamp.
 * Every field except uiState has a default, so a state can be built from the tag alone and later
 * derived with copy.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.keep

import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * uiState has no default but may be null; data defaults to null rather than an empty list, so an
 * absent list stays distinct from an empty one.
 */
data class MyKeepViewState(val uiState:UiState?
                           ,val errorInfo: ErrorInfo?= null
                           ,val data:List<MyPageListViewData>?=null
                            ,val itemCount: Int=0
                           ,val selectedCount:Int=0
                           ,val clickPosition:Int=0
                           ,val timeStamp:Long=0L) : ViewState {
    enum class  UiState{
        UI_DATA_LOADING,                     //加载中;
        UI_DATA_CLEAR_LOADING,              //清除加载中;
        UI_DATA_CHANGED,                  // 数据改变;
        UI_DATA_SELECTED,                //数据选择；
        UI_SHOW_DELETE_POPUP,           //显示删除弹框;
        UI_DATA_DELETED,                // 数据已删除;
        UI_DATA_CHANGED_SORT_UPDATE,   // 数据已排序_按最近更新;
        UI_DATA_CHANGED_SORT_KEEP,     //数据已排序_按收藏时间;
        UI_NEED_LOGIN,                 //需要登录;
        UI_DATA_UNCHANGED,            //数据未改变;
        UI_DATA_ALARM_CHANGED,       //开启推送标记已找到;
        UI_POPUP_APP_ALARM_SETTING, //开启/关闭App推送;
        UI_OPEN_DEVICE_ALARM_SETTING,//打开系统通知
        UI_DATA_DELETED_FAILURE,    //删除网络请求失败
        UI_DATA_ALARM_FAILURE,     //开启/关闭推送,显示加载失败
        UI_DATA_LOAD_FAILURE,      //页面首次加载失败
        UI_DATA_HOME_START,
        UI_DATA_HOME_START_NO_ADULT,
        UI_DATA_OTHER_LANGUAGE,
        UI_DATA_HOME_START_NEED_VERIFY_ADULT,
        UI_DATA_NOTING
    }

    /**
     * Every field has a default, so ErrorInfo() carries code 0 and no type or message.
     */
    data class ErrorInfo(
        val errorCode:Int=0,
        val errorType:String?=null,
        val errorMessage:String?=null){
    }
}
