package com.obnevik.kakaowebtoon.serverapi.data.menu

/**
 * The menu screen's server data. The my-info and account-delete sources take it in their
 * converters but build their rows without it, so it carries no fields yet.
 */
class MenuApiData
