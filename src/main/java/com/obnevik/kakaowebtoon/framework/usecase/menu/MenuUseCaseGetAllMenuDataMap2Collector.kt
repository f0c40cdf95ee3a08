package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Class for menu use case get all menu data map2 collector.
 * */
class MenuUseCaseGetAllMenuDataMap2Collector(private val collector: FlowCollector<MenuViewState?>): FlowCollector<MutableList<String?>?> { override suspend fun emit(value: MutableList<String?>?) { collector.emit(MenuViewState(uiState = MenuViewState.UiState.UI_GIDAMOO_NEWS_DATA_CHANGED, menuGidamooNewsDataList = value)); } }
