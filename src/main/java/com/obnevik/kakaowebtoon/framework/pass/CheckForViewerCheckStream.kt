package com.obnevik.kakaowebtoon.framework.pass

import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.network.NetworkManager
import kotlinx.coroutines.flow.FlowCollector

internal class CheckForViewerCheckStream(
	private val isHomeEpisodeDownload: Boolean,
	private val action: PassAction,
	private val episodeId: Long
	) {
	suspend operator fun invoke(collector: FlowCollector<PassViewState>) {
		val isOfflineMode = CommonPref.get().isOffline
		val isWifiOnlyPlay = CommonPref.get().wifiView
		val isWifiOnlyDroop = CommonPref.get().wifiDownload

		val isWifi = NetworkManager.getInstance().isWifi
		val isConnected = NetworkManager.getInstance().isConnected

		// A warning exists only on a connected non-Wi-Fi network with the matching Wi-Fi-only
		// setting on. Every other case is null and throws WebtoonException, so nothing is emitted.
		val networkStateFlag = when {
			// 오프라인 모드인 경우 또는 Wi-Fi 연결상태인 경우
			(isOfflineMode || isWifi) -> null

			// Wi-Fi 연결상태가 아닌데 네트워크가 연결된 경우
			!isWifi && isConnected -> {

				// isHomeEpisodeDownload picks the setting: wifiDownload for home downloads,
				// wifiView otherwise.
				when {
					// 홈 에피소드 다운로드이고 Wi-Fi 전용 다운로드 설정 시
					isHomeEpisodeDownload && isWifiOnlyDroop -> PassViewState.UiState.UI_WARNING_NOT_ALLOW_MOBILE_NETWORK

					// 뷰어 내에서 Wi-Fi 전용 보기 설정 시
					!isHomeEpisodeDownload && isWifiOnlyPlay -> PassViewState.UiState.UI_WARNING_NOT_ALLOW_MOBILE_NETWORK

					else -> null
				}

			}

			else -> null
		} ?: throw WebtoonException()

		val nextFlow = PassViewState(networkStateFlag, action = action, episodeId = episodeId)
		collector.emit(nextFlow)

	}
}
