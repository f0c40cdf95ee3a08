/*
 * Registers the app's Retrofit service interfaces with Koin so other code can inject them. Each
 * binding takes a Retrofit.Builder from Koin and passes it to create, which reads the interface's
 * KWHost annotation through getHost to choose the base URL, then builds the service. Most bindings
 * are singletons, so their host is resolved once, the first time they are requested. A missing
 * annotation or a null host throws WebtoonException at injection time rather than at call time.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.env.common.KWHost
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.env.common.KWHostType
import com.obnevik.kakaowebtoon.serverapi.api.AuthApi
import com.obnevik.kakaowebtoon.serverapi.api.BillingApi
import com.obnevik.kakaowebtoon.serverapi.api.CommentApi
import com.obnevik.kakaowebtoon.serverapi.api.ConfigurationsApi
import com.obnevik.kakaowebtoon.serverapi.api.EventApi
import com.obnevik.kakaowebtoon.serverapi.api.HistoryApi
import com.obnevik.kakaowebtoon.serverapi.api.HomeApi
import com.obnevik.kakaowebtoon.serverapi.api.HomeEpisodeApi
import com.obnevik.kakaowebtoon.serverapi.api.HomePreviewApi
import com.obnevik.kakaowebtoon.serverapi.api.KeepApi
import com.obnevik.kakaowebtoon.serverapi.api.MainApi
import com.obnevik.kakaowebtoon.serverapi.api.MainGiftApi
import com.obnevik.kakaowebtoon.serverapi.api.MainScheduleApi
import com.obnevik.kakaowebtoon.serverapi.api.MenuApi
import com.obnevik.kakaowebtoon.serverapi.api.MyPageApi
import com.obnevik.kakaowebtoon.serverapi.api.NewsApi
import com.obnevik.kakaowebtoon.serverapi.api.NotificationApi
import com.obnevik.kakaowebtoon.serverapi.api.PopupApi
import com.obnevik.kakaowebtoon.serverapi.api.SearchApi
import com.obnevik.kakaowebtoon.serverapi.api.SpecialGiftApi
import com.obnevik.kakaowebtoon.serverapi.api.SectionApi
import com.obnevik.kakaowebtoon.serverapi.api.TicketApi
import com.obnevik.kakaowebtoon.serverapi.api.ViewerApi
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Every binding here uses the same create call, and only the interface class changes. A new
 * service interface needs a KWHost annotation, or resolving its binding fails.
 */
val apiModule = module {
    single<AuthApi> { create(get<Retrofit.Builder>(), AuthApi::class.java) }
    single<NewsApi> { create(get<Retrofit.Builder>(), NewsApi::class.java) }
    single<MenuApi> { create(get<Retrofit.Builder>(), MenuApi::class.java) }
    single<ViewerApi> { create(get<Retrofit.Builder>(), ViewerApi::class.java) }
    single<SearchApi> { create(get<Retrofit.Builder>(), SearchApi::class.java) }
    single<HomeApi> { create(get<Retrofit.Builder>(), HomeApi::class.java) }
    single<HomePreviewApi> { create(get<Retrofit.Builder>(), HomePreviewApi::class.java) }
    single<HomeEpisodeApi> { create(get<Retrofit.Builder>(), HomeEpisodeApi::class.java) }
    single<MainApi> { create(get<Retrofit.Builder>(), MainApi::class.java) }
    single<MainScheduleApi> { create(get<Retrofit.Builder>(), MainScheduleApi::class.java) }
    single<MainGiftApi> { create(get<Retrofit.Builder>(), MainGiftApi::class.java) }
    single<CommentApi> { create(get<Retrofit.Builder>(), CommentApi::class.java) }
    single<MyPageApi> { create(get<Retrofit.Builder>(), MyPageApi::class.java) }
    single<KeepApi> { create(get<Retrofit.Builder>(), KeepApi::class.java) }
    single<HistoryApi> { create(get<Retrofit.Builder>(), HistoryApi::class.java) }
    single<EventApi> { create(get<Retrofit.Builder>(), EventApi::class.java) }
    single<SpecialGiftApi> { create(get<Retrofit.Builder>(), SpecialGiftApi::class.java) }
    single<TicketApi> { create(get<Retrofit.Builder>(), TicketApi::class.java) }
    single<SectionApi> { create(get<Retrofit.Builder>(), SectionApi::class.java) }
    single<ConfigurationsApi> { create(get<Retrofit.Builder>(), ConfigurationsApi::class.java) }
    // Because this is a factory, NotificationApi is rebuilt and its host is looked up again on
    // every injection. The single bindings above keep whatever host was current the first time
    // they were resolved.
    factory<NotificationApi> { create(get<Retrofit.Builder>(), NotificationApi::class.java) }
    single<BillingApi> { create(get<Retrofit.Builder>(), BillingApi::class.java) }
    single<PopupApi> { create(get<Retrofit.Builder>(), PopupApi::class.java) }
}

// Builds the Retrofit service with the base URL taken from the interface's KWHost annotation.
@Synchronized
private fun <T : Any> create(builder: Retrofit.Builder, c: Class<T>): T {
    // baseUrl sets the URL on the builder that was passed in. The @Synchronized lock keeps the
    // set-then-build pair together when several callers run create at the same time.
    return builder.baseUrl(getHost(c)).build().create(c)
}

private fun getHost(c: Class<*>): String {
    // Searches the class's own annotations for the first KWHost. The nullable cast yields null
    // when none is found.
    val host = c.annotations.find { it is KWHost } as KWHost?
    if (host != null) {
        // The when covers all three host types. The config server value is returned as it is,
        // while a null API or auth host throws WebtoonException.
        return when (host.type) {
            KWHostType.CONFIG_SERVER -> KWHostInfo.getConfigServer()
            KWHostType.API_SERVER -> KWHostInfo.getApiServer() ?: throw WebtoonException("api server host is null. check user config")
            KWHostType.AUTH_SERVER -> KWHostInfo.getAuthServer() ?: throw WebtoonException("auth server host is null. check user config")
        }
    }
    // Only reached when the interface has no KWHost annotation, so the Koin binding that called
    // create fails.
    throw WebtoonException("RetrofitApi must use KWHost annotation")
}
