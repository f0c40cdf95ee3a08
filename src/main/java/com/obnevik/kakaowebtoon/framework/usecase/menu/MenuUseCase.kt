/*
 * Turns menu-screen requests into flows of MenuViewState, each tagged with a UiState that names
 * the section or step that changed. Repository results are converted with toFlow and mapped to a
 * state. Most public methods put a loading state first and turn an upstream error into one failure
 * or pending-end state instead of an exception. getMenuDataList merges the header, gidamoo news,
 * my news, notice and footer requests so they run together, and their states arrive in no fixed
 * order. The pending-payment methods look up CashAddRepository from Koin on each call, while the
 * rest use the injected MenuRepository, and login state is read from LoginManager when each method
 * is called.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.billing.InAppPurchaseInterface
import com.obnevik.kakaowebtoon.framework.billing.RequestData
import com.obnevik.kakaowebtoon.framework.constants.MenuLoginActionType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuMyNewsViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuNotificationRequestViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.NewsType
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddFirstCashViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddItemViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState.UiState
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.DeviceInfoUtil

import io.reactivex.Flowable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.reactive.asFlow

/**
 * MenuViewModel의 UseCase
 * 메뉴에 필요한 데이터를 Repository를 통해 가져온다.
 */
class MenuUseCase(private val repo: MenuRepository) : BaseUseCase() {

    // 메뉴의 header, 기다무 소식, 내 소식, 공지사항, footer 데이터를 함께 가져온다.
    private fun getAllMenuData(isRefresh: Boolean, isLogin: Boolean): Flow<MenuViewState> {

        // repoKey is fetched once and shared by the header and notice requests, so both read under
        // the same key.
        val repoKey = repo.getRepoKey()

        // Each list a request emits becomes one MenuViewState tagged with that section's UiState.
        val headerRequestFlow =
            repo.getHeaderData(repoKey, isRefresh, isLogin).toFlow().map {
                MenuViewState(uiState = UiState.UI_HEADER_DATA_CHANGED, menuHeaderDataList = it)
            }
        val gidamooNewsRequestFlow =
            repo.getGidamooNewsList(isRefresh, isLogin).toFlow().map {
                MenuViewState(uiState = UiState.UI_GIDAMOO_NEWS_DATA_CHANGED, menuGidamooNewsDataList = it)
            }
        val myNewsRequestFlow = repo.getMyNewsList(isRefresh, isLogin).toFlow().map {
            MenuViewState(uiState = UiState.UI_MY_NEWS_DATA_CHANGED, menuMyNewsDataList = it)
        }
        val noticeRequestFlow = repo.getNotice(repoKey, isRefresh).toFlow().map {
            MenuViewState(uiState = UiState.UI_NOTICE_DATA_CHANGED, menuNoticeDataList = it)
        }
        val footerRequestFlow = repo.getFooterDataList().toFlow().map {
            MenuViewState(uiState = UiState.UI_FOOTER_DATA_CHANGED, menuFooterDataList = it)
        }

        // 각 데이터의 리스트를 잠시 저장함
        val menuDataList = mutableListOf<Any>()

        // flatMapMerge collects all five flows at the same time, so states from different sections
        // interleave in whatever order results arrive, while within one section the onStart
        // placeholder still comes before the loaded data. There is no catch here: an error in any
        // section ends the merged flow, cancels the other sections and reaches the collector of
        // getMenuDataList.
        return flowOf(
            headerRequestFlow.run {
                // On refresh, placeholder header rows from getHeaderInitialViewDataList are
                // emitted before the request's own data, and onStart calls the repository when the
                // flow is collected, not when this method runs. Without refresh the request flow
                // is used unchanged.
                if (isRefresh) {
                    onStart {
                        emit(
                            MenuViewState(
                                uiState = UiState.UI_HEADER_DATA_CHANGED,
                                menuHeaderDataList = repo.getHeaderInitialViewDataList(isLogin)
                            )
                        )
                    }
                } else {
                    this
                }
            },
            gidamooNewsRequestFlow.run {
                // Same pattern for the gidamoo news section, with NewsType.GIDAMOO_NEWS choosing
                // the placeholder list.
                if (isRefresh) {
                    onStart {
                        emit(
                            MenuViewState(
                                uiState = UiState.UI_GIDAMOO_NEWS_DATA_CHANGED,
                                menuGidamooNewsDataList = repo.getNewsHeaderInitialDataList(
                                    NewsType.GIDAMOO_NEWS, isLogin
                                )
                            )
                        )
                    }
                } else {
                    this
                }
            },
            myNewsRequestFlow.run {
                if (isRefresh) {
                    onStart {
                        emit(
                            MenuViewState(
                                uiState = UiState.UI_MY_NEWS_DATA_CHANGED,
                                // 처음엔 알림구독 관련 Header 초기 데이터를 넣는다.
                                menuMyNewsDataList = repo.getNewsHeaderInitialDataList(
                                    NewsType.MY_NEWS, isLogin
                                )
                            )
                        )
                    }
                } else {
                    this
                }
            },
            noticeRequestFlow.run {
                if (isRefresh) {
                    onStart {
                        emit(
                            MenuViewState(
                                uiState = UiState.UI_NOTICE_DATA_CHANGED,
                                // 처음엔 공지사항 관련 Header 초기 데이터를 넣는다.
                                menuNoticeDataList = repo.getNewsHeaderInitialDataList(
                                    NewsType.NOTICE, isLogin
                                )
                            )
                        )
                    }
                } else {
                    this
                }
            },
            footerRequestFlow
        ).flatMapMerge { requestFlow ->
            requestFlow.onEach { menuDataList.add(it) }
        }.onCompletion {
            // Every state passed downstream was appended to this list, and onCompletion empties it
            // whether the flow ends normally, by error or by cancellation.
            menuDataList.clear()
        }
    }

    // 로그인이 필요한 동작 전에 네트워크 상태를 체크한다.
    fun checkNetworkForLogin(actionType: MenuLoginActionType): Flow<MenuViewState> {
        // No request is made. The flow emits UI_DATA_LOADING from onStart and then UI_NEED_LOGIN
        // carrying actionType. catch covers only the flow above it, and onStart sits after it, so
        // the loading emission is outside the catch.
        return flow {
            emit(MenuViewState(uiState = UiState.UI_NEED_LOGIN, actionType = actionType))
        }.catch {
            emit(MenuViewState(uiState = UiState.UI_DATA_LOAD_FAILURE))
        }.onStart {
            emit(MenuViewState(uiState = UiState.UI_DATA_LOADING))
        }
    }

    // checkEnd이면 pending 결제 확인만 실행하고,
    // 아니면 완료되지 않은 결제 데이터를 함께 넘겨준다.
    fun checkPending(checkEnd: Boolean): Flow<MenuViewState> {

        // Both branches call checkPendingPurchase when checkPending is invoked, not when the flow
        // is collected. With checkEnd the flow holds a single UI_CHECK_PENDING_END, and otherwise
        // it emits the not-completed request data as UI_CHECK_PENDING_DATA. Neither branch has
        // catch or a loading state, so errors reach the collector.
        return if (checkEnd) {
            InAppPurchaseInterface.getInstance().checkPendingPurchase()
            flowOf(MenuViewState(uiState = UiState.UI_CHECK_PENDING_END))
        } else {
            InAppPurchaseInterface.getInstance().checkPendingPurchase()
            InAppPurchaseInterface.getInstance().getNotCompletedRequestData().toFlow()
                .map {
                    MenuViewState(uiState = UiState.UI_CHECK_PENDING_DATA, pendingRequestDataList = it)
                }
        }
    }

    // MenuData의 Flow를 함께 가져온다.
    fun getMenuDataList(isRefresh: Boolean): Flow<MenuViewState> {

        // Login state is read once here and fixed for all five sections. onStart puts
        // UI_MENU_DATA_LOADING ahead of every section state. onCompletion appends
        // UI_MENU_DATA_COMPLETION after the merged flow ends, including when it ends with an
        // error, and the error is then passed on.
        return getAllMenuData(isRefresh, LoginManager.getInstance().isLogin()).onStart {
            emit(MenuViewState(uiState = UiState.UI_MENU_DATA_LOADING))
        }.onCompletion {
            emit(MenuViewState(uiState = UiState.UI_MENU_DATA_COMPLETION))
        }
    }

    // pending된 결제를 처리한다. 해당 기기의 pending 데이터가 전달되는데 결제관련 서버로직은 CashAddRepository가 처리
    fun pendingRequest(iapProductId: String): Flow<MenuViewState> {

        // This local repo shadows the MenuRepository field, so every repo call in this method goes
        // to CashAddRepository.
        val repo = KoinHelper.getObj(CashAddRepository::class.java)

        // Only the first item of the list is used, and an empty list yields one
        // UI_CHECK_PENDING_END with no purchase call.
        return repo.getItem(iapProductId).toFlow()
            .flatMapConcat { dataList ->

                // 충전 아이템이 정상적으로 받아와졌을 때
                dataList.firstOrNull()?.let { viewData ->

                    // item의 payItemId를 받아오기위해 별도 저장
                    var purchaseId = 0L
                    // item의 price를 받아오기위해 별도 저장
                    var itemPrice = 0.0
                    // item의 totalGiveAmount를 받아오기위해 별도 저장
                    var addCashSum = 0.0

                    // Both view data types supply the same three fields. Any other type leaves all
                    // three at zero, and purchaseCash still runs with those zeros.
                    when (viewData) {
                        is CashAddItemViewData -> {
                            purchaseId = viewData.payItemId
                            itemPrice = viewData.price
                            addCashSum = viewData.totalGiveAmount
                        }

                        is CashAddFirstCashViewData -> {
                            purchaseId = viewData.payItemId
                            itemPrice = viewData.price
                            addCashSum = viewData.totalGiveAmount
                        }
                        else -> {}
                    }

                    // payItemId is passed as amount and totalGiveAmount as fee, with quantity
                    // fixed at 1. Example: an item with payItemId 7, price 4.99 and
                    // totalGiveAmount 50.0 gives purchaseCash(amount = 7, price = 4.99, quantity =
                    // 1, fee = 50.0), and each result becomes UI_CHECK_PENDING_PURCHASE.
                    repo.purchaseCash(
                        iapProductId = iapProductId,
                        amount = purchaseId,
                        price = itemPrice,
                        quantity = 1,
                        fee = addCashSum
                    ).toFlow().map {
                        MenuViewState(uiState = UiState.UI_CHECK_PENDING_PURCHASE, cashRequestData = it)
                    }

                } ?: flowOf(MenuViewState(uiState = UiState.UI_CHECK_PENDING_END))
            }.catch {
                // An error in the item lookup or the purchase call is turned into
                // UI_CHECK_PENDING_END, so the collector sees the pending check end rather than an
                // exception.
                emit(MenuViewState(uiState = UiState.UI_CHECK_PENDING_END))
            }.onStart {
                emit(MenuViewState(uiState = UiState.UI_DATA_LOADING))
            }
    }

    // 읽었던 시간 체크 후 postLastTime Server API Update
    fun postLastReadTime(data: MenuMyNewsViewData): Flow<MenuViewState> {

        // The read time is posted first, and my news is reloaded only inside flatMap, after the
        // post emits. The user id and login state are read when this method is called.
        val observable = repo.postLastReadTime(
            data, LoginManager.getInstance().getUserId(), data.id
        ).flatMap {
            repo.getMyNewsList(
                false,
                LoginManager.getInstance().isLogin()
            )
        }

        // A failure in either the post or the reload becomes one UI_DATA_LOAD_FAILURE after the
        // loading state.
        return observable.toFlow().map {
            MenuViewState(uiState = UiState.UI_MY_NEWS_DATA_CHANGED, menuMyNewsDataList = it)
        }.catch {
            emit(MenuViewState(uiState = UiState.UI_DATA_LOAD_FAILURE))
        }.onStart {
            emit(MenuViewState(uiState = UiState.UI_DATA_LOADING))
        }
    }

    // 결제 완료 요청을 처리하는 Function, Server와 통신 하는 부분만 CashAddRepository가 처리
    fun purchaseComplete(data: RequestData?): Flow<MenuViewState> {

        UserEventLog.iapLog("[purchaseComplete](menu)CALL $data")

        // A null request ends the pending check at once with no server call and, unlike the other
        // paths, no loading state first.
        if (data == null) {
            return Flowable.just(MenuViewState(uiState = UiState.UI_CHECK_PENDING_END)).asFlow()
        }

        // Looked up from Koin on each call, shadowing the MenuRepository field.
        val repo = KoinHelper.getObj(CashAddRepository::class.java)

        // The completion goes through the same steps as the cash screen: both ids must be set,
        // then the delete flag and billing state are updated; any failure ends the pending check.
        return repo.purchaseComplete(data).toFlow()
            .flatMapConcat { PurchaseCompleteTransform(data, repo)(it) }
            .catch { PurchaseCompleteCatch(repo, data)(this, it) }
            .map { it as MenuViewState }
            .onStart {
                // The cast to MenuViewState sits after catch, so whatever
                // PurchaseCompleteTransform or PurchaseCompleteCatch emit must already be a
                // MenuViewState, or the cast error reaches the collector.
                emit(MenuViewState(uiState = UiState.UI_DATA_LOADING))
            }
    }

    // 기기 알림이 꺼져 있으면 알림 설정 화면을 열도록 하고, 아니면 알림 설정을 변경한 뒤 footer를 갱신한다.
    fun putNotification(
        requestViewData: MenuNotificationRequestViewData,
        isChecked: Boolean
    ): Flow<MenuViewState> = if(!DeviceInfoUtil.isDeviceNotificationOn(AppContextHolder.context)) {
        // Device notification state is checked when putNotification is called, not when the flow
        // is collected. If it is off, no server request is made: the screen gets loading, then
        // UI_OPEN_DEVICE_ALARM_SETTING with isChecked passed through as isContentNoti.
        flowOf(
            MenuViewState(
                uiState = UiState.UI_OPEN_DEVICE_ALARM_SETTING,
                isContentNoti = isChecked
            )
        ).onStart {
            emit(MenuViewState(uiState = UiState.UI_DATA_LOADING))
        }
    } else {
        // The setting is sent first, and the footer list is fetched only after it emits. A failure
        // in either step gives UI_DATA_LOAD_FAILURE.
        repo.putNotification(requestViewData).flatMap {
            repo.getFooterDataList()
        }.toFlow().map {
            MenuViewState(uiState = UiState.UI_FOOTER_DATA_CHANGED, menuFooterDataList = it)
        }.catch {
            emit(MenuViewState(uiState = UiState.UI_DATA_LOAD_FAILURE))
        }.onStart {
            emit(MenuViewState(uiState = UiState.UI_DATA_LOADING))
        }
    }

    /**
     * Each refresh method below has the same shape: loading first, then the section's new list, or
     * a single UI_DATA_LOAD_FAILURE that ends the flow when the request errors.
     */
    fun refreshFooterList(): Flow<MenuViewState> {
        return repo.getFooterDataList().toFlow().map {
            MenuViewState(uiState = UiState.UI_FOOTER_DATA_CHANGED, menuFooterDataList = it)
        }.catch {
            emit(MenuViewState(uiState = UiState.UI_DATA_LOAD_FAILURE))
        }.onStart {
            emit(MenuViewState(uiState = UiState.UI_DATA_LOADING))
        }
    }

    fun refreshGidamooNewsList(): Flow<MenuViewState> {
        // Login state, read when this method is called, is passed as needLoad.
        return repo.getGidamooNewsList(
            fromNetwork = true, needLoad = LoginManager.getInstance().isLogin()
        ).toFlow().map {
            MenuViewState(uiState = UiState.UI_GIDAMOO_NEWS_DATA_CHANGED, menuGidamooNewsDataList = it)
        }.catch {
            emit(MenuViewState(uiState = UiState.UI_DATA_LOAD_FAILURE))
        }.onStart {
            emit(MenuViewState(uiState = UiState.UI_DATA_LOADING))
        }
    }

    fun refreshHeaderDataList(): Flow<MenuViewState> {
        // The repo key is fetched anew for each refresh, and login state is passed as hasHeader.
        return repo.getHeaderData(
            fromNetwork = true,
            hasHeader = LoginManager.getInstance().isLogin(),
            repoKey = repo.getRepoKey()
        ).toFlow().map {
            MenuViewState(uiState = UiState.UI_HEADER_DATA_CHANGED, menuHeaderDataList = it)
        }.catch {
            emit(MenuViewState(uiState = UiState.UI_DATA_LOAD_FAILURE))
        }.onStart {
            emit(MenuViewState(uiState = UiState.UI_DATA_LOADING))
        }
    }

    fun refreshMyNewsList(): Flow<MenuViewState> {
        // Unlike the reload in postLastReadTime, which passes false first, this call sets
        // fromNetwork = true by name and passes login state as needLoad.
        return repo.getMyNewsList(
            fromNetwork = true, needLoad = LoginManager.getInstance().isLogin()
        ).toFlow().map {
            MenuViewState(uiState = UiState.UI_MY_NEWS_DATA_CHANGED, menuMyNewsDataList = it)
        }.catch {
            emit(MenuViewState(uiState = UiState.UI_DATA_LOAD_FAILURE))
        }.onStart {
            emit(MenuViewState(uiState = UiState.UI_DATA_LOADING))
        }
    }
}
