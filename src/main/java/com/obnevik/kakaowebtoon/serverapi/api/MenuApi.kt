package com.obnevik.kakaowebtoon.serverapi.api

import com.obnevik.kakaowebtoon.env.common.KWHost
import com.obnevik.kakaowebtoon.env.common.KWHostType

/**
 * Registered in ApiModule on the API server; no caller requests an endpoint of it yet, so it
 * declares none.
 */
@KWHost(type = KWHostType.API_SERVER)
interface MenuApi
