/*
 * Runs ViewerWebtoonRepository against a StandInServer started anew for each test. setUp wires the
 * app singletons, WorkManager and a Koin graph holding apiModule, a Retrofit.Builder, the prefs,
 * Gson and a named download OkHttpClient. It points KWHostInfo.apiServer at the server and starts
 * online. tearDown goes back online, clears local data, stops Koin and stops the server. Images
 * are checked by running ContentDataFetcher on an EpisodeImage and comparing its first bytes with
 * png.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.jalvania.kakaowebtoon.localdb.entity.DbDownloadEpisode
import com.jalvania.kakaowebtoon.localdb.entity.DownloadStatus
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.di.apiModule
import com.obnevik.kakaowebtoon.framework.download.DownloadReadyData
import com.obnevik.kakaowebtoon.framework.download.EpisodeDownloader
import com.obnevik.kakaowebtoon.framework.image.model.ContentDataFetcher
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.pref.ViewerPref
import com.obnevik.kakaowebtoon.framework.repository.home.download.DownloadInfo
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.network.NetworkManager
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Reading an episode through the viewer repository against the stand-in server: its images (decrypted
 * by the app's own image fetcher, also when the network drops an image's first request), the next episode and a
 * viewer setting; an episode downloaded by EpisodeDownloader opens offline from its files, and a download whose
 * licence has expired is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewerWebtoonRepositoryTest {

    /**
     * A new server per test, so image URLs in a list cached by an earlier test point at a server
     * that is gone. Several tests read under keys of their own for this reason.
     */
    private lateinit var server: StandInServer
    private lateinit var app: Application
    private lateinit var repo: ViewerWebtoonRepository

    @Before
    fun setUp() {
        // @Config uses a plain Application, so no app start runs; setUp does by hand the parts
        // these tests need.
        app = RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
        NetworkManager.getInstance().init(app)
        FirebaseApp.initializeApp(app)
        // the manifest leaves WorkManager to the app's start; the download progress worker needs it
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // Port 0 lets the server take any free port; baseUrl reports the address it picked.
        server = StandInServer.start(0)
        KWHostInfo.apiServer = server.baseUrl()
        startKoin {
            androidContext(app)
            modules(apiModule, module {
                single {
                    Retrofit.Builder().client(OkHttpClient())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                }
                single { CommonPref(app) }
                single { ViewerPref(app) }
                single { Gson() }
                // This named client is the one the retry test registers again with a failing
                // interceptor.
                single(named("DOWNLOAD_CLIENT")) { OkHttpClient() }
            })
        }
        // Every test starts online; the offline test switches to offline, and tearDown switches
        // back.
        CommonPref.get().isOffline = false
        repo = ViewerWebtoonRepository(ViewerWebtoonRemoteDataSource(), ViewerWebtoonLocalDataSource(), ViewerWebtoonRunModeDataSource())
    }

    @After
    fun tearDown() {
        CommonPref.get().isOffline = false
        // The local database outlives the test in this JVM: its download rows go with the test.
        AppDriver.clearLocalData()
        stopKoin()
        // runCatching is used because the offline test has already stopped the server.
        runCatching { server.stop() }
    }

    /**
     * Reads an episode's list under the given key, which defaults to the episode id as text, and
     * keeps only the EpisodeImage rows.
     */
    private fun images(episodeId: Long, key: String = episodeId.toString()) =
        repo.getEpisodeMediaDatasAndDownloadIfNeed(repo.getRepoKey(key), episodeId, false)
            .blockingGet().filterIsInstance<ViewerWebtoonViewData.EpisodeImage>()

    /** The first bytes of an image as the viewer's Glide fetcher hands them to the decoder. */
    private fun decryptedHead(image: ViewerWebtoonViewData.EpisodeImage): ByteArray {
        // The latch makes the method wait until one of the two callbacks has run, on whichever
        // thread it runs.
        val done = CountDownLatch(1)
        var head = ByteArray(0)
        var failure: Exception? = null
        val fetcher = ContentDataFetcher(image)
        fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<InputStream> {
            override fun onDataReady(data: InputStream?) {
                // Reads just the first 8 bytes, as many as png holds.
                head = data!!.readNBytes(8); done.countDown()
            }

            override fun onLoadFailed(e: Exception) {
                failure = e; done.countDown()
            }
        })
        // Waits at most 20 s, so a fetch that never answers fails here instead of hanging the
        // test.
        assertTrue("image not fetched", done.await(20, TimeUnit.SECONDS))
        // cleanup runs before any failure is rethrown, so the fetcher is released in both
        // outcomes.
        fetcher.cleanup()
        // A load failure is rethrown, so the test fails with the fetcher's own exception.
        failure?.let { throw it }
        return head
    }

    /**
     * The head that every decrypted image is expected to begin with.
     */
    private val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10)

    @Test
    fun aFreeEpisodeOpensWithItsImagesDecryptedFromTheServer() {
        val images = images(100201)
        // Episode 100201 must list exactly 3 images. trimEnd drops a trailing slash from baseUrl,
        // so the expected prefix has no doubled slash before media.
        assertEquals(3, images.size)
        assertTrue(images.all { it.url.startsWith(server.baseUrl().trimEnd('/') + "/media/100201/") && it.contentId == 1002L })
        assertArrayEquals(png, decryptedHead(images.first()))
    }

    @Test
    fun anImageWhoseFirstDownloadIsDroppedLoadsOnItsRetry() {
        // the network drops the first image request
        val drops = AtomicInteger(1)
        loadKoinModules(module {
            single(named("DOWNLOAD_CLIENT")) {
                // The interceptor throws before the request is sent, so the first image request
                // fails as if the connection were reset.
                OkHttpClient.Builder().addInterceptor { if (drops.getAndDecrement() > 0) throw IOException("connection reset") else it.proceed(it.request()) }.build()
            }
        })
        // under a key of its own: the list that another test cached holds that test's server
        assertArrayEquals(png, decryptedHead(images(100201, "retry:100201").first()))
    }

    @Test
    fun theLinksLeadToTheNextEpisodeAndBack() {
        val key = repo.getRepoKey("100201")
        val first = repo.getEpisodeLinks(key, false, 100201).blockingGet()
        assertEquals(100202L, first.nextEpisodeId)
        // The first episode has no previous one, which shows as an id of 0 or below.
        assertTrue(first.prevEpisodeId <= 0)

        val second = repo.getEpisodeLinks(repo.getRepoKey("100202"), false, first.nextEpisodeId).blockingGet()
        assertEquals(100201L, second.prevEpisodeId)
        assertEquals(100203L, second.nextEpisodeId)
        // Following nextEpisodeId, episode 100202 lists 3 images as well.
        assertEquals(3, images(first.nextEpisodeId).size)
    }

    @Test
    fun turningCommentPreviewOffPersistsAndLeavesBestCommentsOutOfTheEpisodeEnd() {
        ViewerPref(app).isPreviewCommentEnabled = false
        // A fresh ViewerPref reads the value back, so the setting was stored and not just held in
        // the first object.
        assertFalse(ViewerPref(app).isPreviewCommentEnabled)

        val end = repo.getViewerEndData(repo.getRepoKey("100201"), 100201, true).blockingGet()
        assertTrue(end.any { it is ViewerWebtoonViewData.EpisodeLink })
        // The end data must still link onward, while none of its rows has a class that
        // GetBestCommentsClassesLambda returns.
        assertTrue(end.none { it.javaClass in GetBestCommentsClassesLambda() })
    }

    /**
     * Builds a download row for content 1002 in the current region and main language.
     * episodeNumber is the id's last two digits, so 100202 gives 2.
     */
    private fun row(episodeId: Long, expire: Date?, status: DownloadStatus, aid: String, zid: String) = DbDownloadEpisode(
        episodeId = episodeId, region = KWRegion.getRegion(), contentId = 1002, title = "Paper Hearts",
        episodeNumber = (episodeId % 100).toInt(), language = KWRegion.getMainLanguage(), scrollView = true,
        readable = true, useType = "FREE", status = "SELLING", downloadDate = Date(), expireDate = expire,
        downloadStatus = status.value, updateDate = Date(), userId = "", aid = aid, zid = zid
    )

    @Test
    fun aDownloadedEpisodeOpensOfflineFromItsFiles() {
        // under a key of its own: the episode's list that another test cached came from that test's server
        val online = images(100202, "download:100202")
        val db = LocalDBManager.getInstance()
        // The row starts as DOWNLOADING and carries the aid and zid of the first image listed
        // online.
        db.insertDownloadContentWithEpisode(row(100202, null, DownloadStatus.DOWNLOADING, online.first().aid, online.first().zid)).blockingGet()

        val downloader = EpisodeDownloader.getInstance()
        // Uses the same "key" data source key that downloadStart is given next.
        downloader.readyDownload(DownloadReadyData(1002, 100202, "key"))
        // totalSize is 1, with one ImageFile per online image built from its height, url and
        // width.
        val started = downloader.downloadStart(EpisodeDownloader.DownloaderInfo(
            contentId = 1002, episodeId = 100202, totalSize = 1,
            mediaFiles = online.map { DownloadInfo.Media.ImageFile(it.imageHeight, it.url, it.imageWidth) },
            dataSourceKey = "key"
        )).blockingGet()
        assertTrue(started)
        // The download counts as done once all 3 media files are stored and the compact downloaded
        // row reports episode 100202. The loop checks both every 100 ms for up to 20 s and fails
        // with the counts it last saw.
        val deadline = System.currentTimeMillis() + 20_000
        while (db.selectEpisodeMediaFiles(100202, KWRegion.getMainLanguage()).blockingGet().size < 3 ||
            db.selectDownloadedEpisodeCompact(100202, KWRegion.getMainLanguage()).blockingGet().episodeId != 100202L) {
            assertTrue("download not finished: files " + db.selectEpisodeMediaFiles(100202, KWRegion.getMainLanguage()).blockingGet().size +
                " row " + db.selectDownloadedEpisodeCompact(100202, KWRegion.getMainLanguage()).blockingGet().episodeId,
                System.currentTimeMillis() < deadline)
            Thread.sleep(100)
        }

        // With the server stopped and the app set offline, a list that still loads cannot have
        // come from the server.
        server.stop()
        CommonPref.get().isOffline = true
        // read under a key of its own, so the list cached while online is not what comes back
        val offline = images(100202, "offline:100202")
        assertEquals(3, offline.size)
        // Offline image urls are paths to files on disk rather than server URLs.
        assertTrue(offline.all { File(it.url).isFile })
        // The stored file must yield the same head as the image served online.
        assertArrayEquals(png, decryptedHead(offline.first()))
    }

    @Test
    fun anExpiredDownloadIsRefused() {
        // Expired one minute ago (60 000 ms before now) and marked DOWNLOAD_COMPLETE, so this is a
        // finished download whose licence has run out.
        LocalDBManager.getInstance().insertDownloadContentWithEpisode(
            row(100203, Date(System.currentTimeMillis() - 60_000), DownloadStatus.DOWNLOAD_COMPLETE, "aid", "zid")
        ).blockingGet()
        // blockingGet hands a checked exception on wrapped in a RuntimeException
        val refused = runCatching { ViewerWebtoonLocalDataSource().getEpisode(100203).blockingGet() }.exceptionOrNull()?.cause
        // A refusal whose cause is not a WebtoonException fails the cast, and with it the test.
        assertEquals(
            ViewerWebtoonViewData.EpisodePassErrorInfo.ERR_CODE_OFFLINE_DOWNLOAD_LICENSE_EXPIRED.errorCode,
            (refused as WebtoonException).errorCode
        )
    }
}
