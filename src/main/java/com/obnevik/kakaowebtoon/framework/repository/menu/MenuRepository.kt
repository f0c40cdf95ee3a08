/*
 * Builds the menu screen's view data: a cash header, short previews of gidamoo news and my news
 * taken from their own repositories, a notice list, and a footer of display, notification and
 * playback settings. Each loader returns an RxJava Single. Header and notice go through the
 * inherited getViewDatas with a call on remoteDataSource, and the result is then filtered to the
 * expected view-data classes. News from the other repositories is mapped item by item into
 * menu-specific view data, and a header-only list is used when loading is skipped or nothing comes
 * back. putNotification and postLastReadTime pass user actions on to other repositories and write
 * back to the shared CommonPref.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu

import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsHeaderViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsHeaderViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsListViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceRequestViewData
import com.obnevik.kakaowebtoon.util.suspendToSingle
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

import io.reactivex.Single

/**
 * Caches through a MenuCacheDataSource handed to the ViewDataRepository base, while
 * remoteDataSource supplies the network calls for the header and notices.
 */
class MenuRepository(private val remoteDataSource: MenuRemoteDataSourceInterface) : ViewDataRepository<MenuViewData>(MenuCacheDataSource()) {

    var isTest: Boolean = false // when set, my news is always force-loaded

    /**
     * Paging value passed on every getMyNewsList call. It is one fixed instance, and it is
     * internal so other code in the module can read it.
     */
    internal val myNewsDataLoadType = DataLoadType.TypeCursor("", 3)

    /**
     * Paging value passed unchanged to the gidamoo news repository on every getGidamooNewsList
     * call.
     */
    private val gidamooNewsDataLoadType = DataLoadType.TypeOffset(0, 3)

    /**
     * Paging value given to remoteDataSource.getNoticeData in getNotice.
     */
    private val noticeNewsDataLoadType = DataLoadType.TypeCursor("", 1)

    /**
     * Resolved once, when the repository is built. getFooterDataList reads it, and putNotification
     * both reads and writes it.
     */
    val pref: CommonPref = KoinHelper.getObj<CommonPref>()

    /**
     * Prefix that this repository reports to the ViewDataRepository base.
     */
    override fun repoKeyPrefix(): String {
        return "menu"
    }

    /**
     * When hasHeader is false, no cache or remote lookup happens and a default MenuHeaderViewData
     * is returned. In both branches the flatMap keeps only MenuHeaderViewData items, so any other
     * type found under the key is dropped.
     */
    fun getHeaderData(repoKey: String, fromNetwork: Boolean, hasHeader: Boolean): Single<List<MenuViewData>> {
        return (if (hasHeader) {
            getViewDatas(
                repoKey,
                fromNetwork,
                { listOf(MenuHeaderViewData::class.java) },
                null,
                remoteDataSource.getCashData()
            )
        } else {
            Single.just(
                listOf(
                    MenuHeaderViewData()
                )
            )
        }).flatMap { list ->
            Single.just(list.filterIsInstance<MenuHeaderViewData>())
        }
    }

    // The header shown before its data loads: no cash yet, only the login state.
    fun getHeaderInitialViewDataList(isLogin: Boolean): List<MenuViewData> = listOf(MenuHeaderViewData(isLogin = isLogin))

    /**
     * needLoad decides whether anything is fetched. The result is always a list of MenuGidamooNews
     * types built from the gidamoo repository's items.
     */
    fun getGidamooNewsList(
        fromNetwork: Boolean,
        needLoad: Boolean
    ): Single<List<MenuViewData>> {
        // Looked up through Koin on every call, not held as a field.
        val gidamooNewsRepository: GidamooNewsRepository = KoinHelper.getObj()

        // With loading skipped, the section still gets one header, marked not logged in, so it has
        // something to render.
        return if (!needLoad) {
            Single.just(
                listOf(
                    MenuGidamooNewsHeaderViewData(isLogin = false)
                )
            )
        } else {
            gidamooNewsRepository.getGidamooNewsList(
                gidamooNewsRepository.getRepoKey("Menu"),
                fromNetwork,
                gidamooNewsDataLoadType
            ).map { newList ->
                if (newList.isEmpty()) {
                    // An empty result becomes a single logged-in header flagged isEmpty, so the
                    // section shows an empty state instead of vanishing.
                    listOf(MenuGidamooNewsHeaderViewData(isLogin = true, isEmpty = true))
                } else {
                    // Maps each source item one to one, keeping its order. The when has no else
                    // branch, so it compiles only while these two cases cover every possible item
                    // type.
                    newList.map {
                        when (it) {
                            is GidamooNewsHeaderViewData -> MenuGidamooNewsHeaderViewData(
                                isLogin = true,
                                isEmpty = false
                            )
                            is GidamooNewsViewData -> MenuGidamooNewsViewData(
                                it.id,
                                it.title,
                                it.chargingTime,
                                it.waitForFreeTime,
                                it.isNew,
                                it.isFree,
                                it.thumbnailUrl,
                                it.backgroundImageUrl,
                                it.backgroundColor,
                                it.isSelected,
                                it.isEditMode,
                                it.badgeType
                            )
                        }
                    }
                }
            }
        }
    }

	/**
	 * Follows the same shape as getGidamooNewsList, but the my-news repository call is a suspend
	 * function, so suspendToSingle wraps it.
	 */
	fun getMyNewsList(
        fromNetwork: Boolean,
        needLoad: Boolean
	): Single<List<MenuViewData>> {
        val myNewsRepository: MyNewsRepository = KoinHelper.getObj()

		return if (!needLoad) {
            Single.just(
                listOf(
                    MenuMyNewsHeaderViewData(isLogin = false)
                )
            )
		} else {
            // With isTest set, the network is used even when fromNetwork is false.
            suspendToSingle { myNewsRepository.getMyNewsList(myNewsRepository.getRepoKey("Menu"), fromNetwork || isTest, myNewsDataLoadType) }.map { myNewsModelContainer ->
					if (myNewsModelContainer.viewDataList.isEmpty()) {
                        listOf(
                            MenuMyNewsHeaderViewData(isLogin = true, isEmpty = true)
                        )
					} else {
						myNewsModelContainer.viewDataList.map {
                            // Each item is cast to MyNewsListViewData. An item of any other type
                            // throws ClassCastException, which ends the Single with an error.
                            when (val item = it as MyNewsListViewData) {
                                is MyNewsHeaderViewData -> MenuMyNewsHeaderViewData(isLogin = true, isEmpty = false)
                                is MyNewsViewData -> MenuMyNewsViewData(
                                    item.id,
                                    item.title,
                                    item.type,
                                    item.desc,
                                    item.receivedDateTime,
                                    item.expireDateTime,
                                    item.isNew,
                                    item.thumbnailUrl,
                                    item.isCircle,
                                    item.landingUrl
                                )
                            }
						}
					}
				}
		}
	}

    /**
     * Gives a single placeholder header, flagged isInitializeData, to show before real data
     * arrives. The notice header takes no login flag.
     */
    fun getNewsHeaderInitialDataList(newsType: NewsType, isLogin: Boolean): List<MenuViewData> = listOf<MenuViewData>(
        when (newsType) {
            NewsType.GIDAMOO_NEWS -> MenuGidamooNewsHeaderViewData(
                isInitializeData = true,
                isLogin = isLogin
            )
            NewsType.MY_NEWS -> MenuMyNewsHeaderViewData(
                isInitializeData = true,
                isLogin = isLogin
            )
            NewsType.NOTICE -> MenuNoticeHeaderViewData(
                isInitializeData = true
            )
            else -> throw WebtoonException("invalid newsType")
        }
    )

    /**
     * Built entirely from local state with no I/O, so the Single emits at once.
     */
    fun getFooterDataList(): Single<List<MenuViewData>> {

        val footer = mutableListOf<MenuViewData>(
             MenuDisPlayModeViewData(mode = when {
                // The system setting is checked first, so it wins even when isDarkMode is also
                // true.
                pref.isSystemDisplayMode -> DISPLAY_MODE_TYPE.SYSTEM
                pref.isDarkMode -> DISPLAY_MODE_TYPE.DARK
                else -> DISPLAY_MODE_TYPE.LIGHT
            }
            ),
            MenuContentNotificationViewData(
                episodeNotificationEnabled = pref.episodeUpdateNotification && pref.deviceNotification,
                gidamooNotificationEnabled = pref.ticketNotification && pref.deviceNotification,
                isLogin = LoginManager.getInstance().isLogin()),
            MenuSystemPreferenceViewData(
                autoPlayEnabled = pref.isUseAutoPlay,
                wifiDataEnabled = pref.wifiView)
        )

        // The trailing MenuFooter is added only in the Korea region. Other regions get three
        // items.
        if (KWRegion.isKorea()) {
            footer += MenuFooter()
        }
        return Single.just(
            footer
        )
    }

    /**
     * Notice headers come before notice items in the emitted list, whatever order the source list
     * had.
     */
    fun getNotice(repoKey: String, fromNetwork: Boolean): Single<List<MenuViewData>> {
        return getViewDatas(
            repoKey,
            fromNetwork,
            { listOf(MenuNoticeHeaderViewData::class.java, MenuNoticeViewData::class.java)},
            null,
            remoteDataSource.getNoticeData(noticeNewsDataLoadType)
        ).flatMap { list ->
            Single.just(list.filterIsInstance<MenuNoticeHeaderViewData>() + list.filterIsInstance<MenuNoticeViewData>())
        }
    }


    /**
     * Sends the two menu toggles along with the user's other notification preferences, which are
     * unchanged. It always emits 1 when the call succeeds.
     */
    fun putNotification(requestViewData: MenuNotificationRequestViewData): Single<Int> {
        val repository: NotificationPreferenceRepository = KoinHelper.getObj()
        // Set to true before the request is sent, so it stays true even if the request fails.
        pref.deviceNotification = true
        return repository.putNotification(
            NotificationPreferenceRequestViewData(
                pref.likeComment,
                pref.likeReply,
                requestViewData.episodeUpdateNotificationEnabled,
                pref.marketingNotification,
                pref.nightTimeNotification,
                requestViewData.gidamooNotificationEnabled,
                pref.emailNotification
            )
        ).map { list ->
            list.firstOrNull()?.let {
                // Only the first returned entry updates the local toggles. An empty response
                // leaves them as they were.
                pref.episodeUpdateNotification = it.episodeUpdateNotificationEnabled
                pref.ticketNotification = it.waitForFreeTicketUnlockedNotificationEnabled
            }
            1
        }
    }


    /**
     * Rebuilds a MyNewsViewData from the menu item, field by field, for the my-news repository.
     * userId and myNewsId are passed through as they are, nulls included.
     */
    fun postLastReadTime(
        data: MenuMyNewsViewData,
        userId: String?,
        myNewsId: String?
    ): Single<Int> {
        // The repository is looked up inside the suspend block, so each call resolves it again.
        return suspendToSingle {
            val repository: MyNewsRepository = KoinHelper.getObj()
            repository.postLastReadTime(
                repository.getRepoKey("Menu"),
                MyNewsViewData(
                    data.id,
                    data.title,
                    data.type,
                    data.desc,
                    data.receivedDateTime,
                    data.expireDateTime,
                    data.isNew,
                    data.thumbnailUrl,
                    data.isCircle,
                    data.landingUrl
                ),
                userId,
                myNewsId
            )
            // The repository call's result is ignored. Success always emits 1, and a thrown error
            // ends the Single with an error.
            1
        }
    }
}
