package com.obnevik.kakaowebtoon.framework.usecase.comment

import android.app.Application
import com.google.firebase.FirebaseApp
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.di.apiModule
import com.obnevik.kakaowebtoon.framework.di.networkModule
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListRepository
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData.CommentData
import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportRepository
import com.obnevik.kakaowebtoon.framework.repository.login.LoginLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRepository
import com.obnevik.kakaowebtoon.framework.repository.login.TermRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.TermRepository
import com.obnevik.kakaowebtoon.framework.repository.login.TermViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewModel.SortType
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState.UiState
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.report.CommentReportViewState
import com.obnevik.kakaowebtoon.util.AppContextHolder
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * The comments of an episode through CommentListUseCase, its repository and the app's own network
 * module, against the stand-in server: list, write and delete, like, block and report.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommentListUseCaseTest {

    private val episode = 100101L
    private lateinit var server: StandInServer
    private lateinit var useCase: CommentListUseCase

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
        FirebaseApp.initializeApp(app)
        server = StandInServer.start(0)
        KWHostInfo.authServer = server.baseUrl()
        KWHostInfo.apiServer = server.baseUrl()
        startKoin {
            androidContext(app)
            modules(networkModule, apiModule, module {
                single { LoginRepository(LoginLocalDataSource(), LoginRemoteDataSource()) }
                single { CommonPref(app) }
            })
        }
        useCase = CommentListUseCase(CommentListRepository(CommentListRemoteDataSource()))
        // As KakaoWebtoonInitializer does: background failures the app does not handle are not fatal.
        RxJavaPlugins.setErrorHandler { }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        stopKoin()
        server.stop()
    }

    /** Signs a reader in as the login popup does after a provider's result: oauth/app, terms, auth/finish. */
    private fun signIn(token: String) {
        LoginManager.getInstance().setIsLogin(false)
        val repo = KoinHelper.getObj(LoginRepository::class.java) as LoginRepository
        val terms = TermRepository(TermRemoteDataSource())
        val next = repo.callLoginApi(LoginManager.LoginMethod.OAUTH_GOOGLE.value, token).blockingGet()
        if (next["auth_status"] == LoginManager.AuthStatus.NEED_TERM_ACCEPTANCE.value) {
            val list = terms.getTermData("login:term", next.getValue("session_id")).blockingGet().filterIsInstance<TermViewData.Term>()
            next["accepted"] = list.filter { it.required }.joinToString { it.id.toString() }
            next["version"] = list.maxOf { it.version ?: "" }
            next.putAll(terms.callAcceptTermApi(next).blockingGet())
        }
        repo.callAuthFinishApi(next).blockingGet()
        assertTrue(LoginManager.getInstance().isLogin())
    }

    private fun Flow<CommentListViewState>.end() = runBlocking { last() }

    private fun comments(state: CommentListViewState) = state.data.orEmpty().filterIsInstance<CommentData>()

    private fun load() = useCase.loadData(true, episode, RelationType.EPISODE, SortType.SORT_TYPE_REGISTERED, false, null).end()

    private fun write(text: String) =
        useCase.dataWrite(0, false, text, episode, RelationType.EPISODE, SortType.SORT_TYPE_REGISTERED).end()

    @Test
    fun theCommentsOfAnEpisodeListNewestFirstAndPageOn() {
        signIn("comment-reader")
        repeat(35) { write("comment $it") }

        val first = load()
        assertEquals(UiState.UI_DATA_CHANGED_NO_ANIMATION, first.uiState)
        assertEquals((34 downTo 5).map { "comment $it" }, comments(first).map { it.content })

        val last = comments(first).last()
        val more = useCase.loadMoreData(31, 10, 25, episode, RelationType.EPISODE, SortType.SORT_TYPE_REGISTERED, last.nextCursor).end()
        assertEquals(UiState.UI_DATA_CHANGED, more.uiState)
        assertEquals((34 downTo 0).map { "comment $it" }, comments(more).map { it.content })
    }

    @Test
    fun aWrittenCommentComesFirstAndDeletingItRemovesIt() {
        LoginManager.getInstance().setIsLogin(false)
        assertEquals(UiState.UI_NEED_LOGIN, write("before login").uiState)

        signIn("comment-writer")
        write("older")
        val written = write("hello episode")
        assertEquals(UiState.UI_WRITE_DATA_CHANGED, written.uiState)
        val mine = comments(written).first()
        assertEquals("hello episode", mine.content)
        assertTrue(mine.isMine)

        assertEquals(UiState.UI_DATA_LOAD_FAILURE, write("   ").uiState)

        useCase.dataDelete(mine.commentId, episode, RelationType.EPISODE, SortType.SORT_TYPE_REGISTERED).end()
        assertEquals(listOf("older"), comments(load()).map { it.content })
    }

    @Test
    fun aLikeRaisesTheCount() {
        signIn("comment-liker")
        val id = comments(write("like me")).first().commentId

        val liked = useCase.feedbackLike(id, false, false, episode, RelationType.EPISODE, SortType.SORT_TYPE_REGISTERED).end()
        assertEquals(UiState.UI_DATA_LIKED, liked.uiState)
        val row = comments(liked).single { it.commentId == id }
        assertEquals(1, row.likeCount)
        assertTrue(row.isLiked)
        assertEquals(1, comments(load()).single { it.commentId == id }.likeCount)
    }

    @Test
    fun aBlockedWritersCommentsAreHiddenUntilUnblocked() {
        signIn("comment-author")
        val id = comments(write("from the author")).first().commentId
        signIn("comment-blocker")
        load()

        val popup = useCase.block(id, false, "author", RelationType.EPISODE, episode, SortType.SORT_TYPE_REGISTERED).end()
        assertEquals(UiState.UI_SHOW_BLOCK_POPUP, popup.uiState)

        val blocked = useCase.block(id, true, "author", RelationType.EPISODE, episode, SortType.SORT_TYPE_REGISTERED).end()
        assertEquals(UiState.UI_SUCCESS_BLOCK, blocked.uiState)
        assertTrue(comments(blocked).single { it.commentId == id }.isBlocked)
        assertTrue(comments(load()).single { it.commentId == id }.isBlocked)

        val unblocked = useCase.unBlock(id, true, "author", RelationType.EPISODE, episode, SortType.SORT_TYPE_REGISTERED).end()
        assertEquals(UiState.UI_SUCCESS_UNBLOCK, unblocked.uiState)
        assertFalse(comments(unblocked).single { it.commentId == id }.isBlocked)
    }

    @Test
    fun aReportReachesTheServerOnce() {
        signIn("comment-target")
        val id = comments(write("reported")).first().commentId
        signIn("comment-reporter")
        val report = CommentReportUseCase(CommentReportRepository(CommentReportRemoteDataSource(), CommentReportLocalDataSource()))
        val reason = runBlocking { report.loadCommentReportList().last() }.data!!
            .filterIsInstance<com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportViewData.ReportData>().first()

        val sent = runBlocking { report.reportComment(id, reason.dataSourceKey, null).last() }
        assertEquals(CommentReportViewState.UiState.UI_REPORT_COMPLETED, sent.uiState)
        val again = runBlocking { report.reportComment(id, reason.dataSourceKey, null).last() }
        assertEquals(CommentReportViewState.UiState.UI_REPORT_COMPLETED_FAILURE, again.uiState)
    }
}
