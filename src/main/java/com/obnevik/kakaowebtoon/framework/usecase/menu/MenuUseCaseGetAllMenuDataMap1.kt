package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Class for menu use case get all menu data map1.
 * */
class MenuUseCaseGetAllMenuDataMap1(private val flow: Flow<MutableList<String?>?>): Flow<MenuViewState?> { override suspend fun collect(collector: FlowCollector<MenuViewState?>) { flow.collect(MenuUseCaseGetAllMenuDataMap1Collector(collector)); } }
