/*
 * Listens to the transition from the gift screen to the home screen. It keeps a weak handle to the
 * preview image the transition manager supplies, and fades that preview's background from
 * backGroundColor toward homeBgColor as the animation advances. When the enter transition ends, it
 * launches HomeActivity with the transition data. If the fragment has no context, it
 * force-finishes the transition instead.
 */
package com.obnevik.kakaowebtoon.app.main.gift

import android.graphics.Color
import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomeWebtoonTransitionManager
import com.obnevik.kakaowebtoon.customview.widget.ClipPathImageView
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import java.lang.ref.WeakReference

/**
 * 홈 화면으로 전환하는 애니메이션 리스너
 * @param data 홈 정보
 * @param previewContainer 애니메이션 배경 + 이미지
 * @param mainHeaderGroup 애니메이션 타이틀
 * @param backGroundColor 배경색
 * @param homeBgColor 변경될 홈 배경색
 */
class MainGiftFragmentGoHomeListener internal constructor(
    private val fragment: MainGiftFragment,
    private val data: HomeTransitionInfo,
    private val previewContainer: ViewGroup,
    private val mainHeaderGroup: GroupAnimation,
    private val backGroundColor: Int,
    private val homeBgColor: Int
) : HomeWebtoonTransitionManager.SimpleTransitionListener() {

    /**
     * The reference is weak so this listener does not keep the preview view alive. It stays null
     * until applySpecificPath runs, and until then updateOnAnimation changes nothing.
     */
    private var previewRef: WeakReference<ClipPathImageView>? = null

    override fun applySpecificPath(
        preview: ClipPathImageView,
        targetX: Float,
        targetY: Float,
        scale: Float
    ): FloatArray? {
        // This only records the preview for updateOnAnimation; the target position and scale are
        // not used.
        previewRef = WeakReference(preview)
        return null
    }

    override fun noTransitionStart() {
    }

    override fun onEnterTransitionEnd(contentId: String, filterType: String?, status: Int) {
        //home 실행

        val context = fragment.context
        // With no context HomeActivity cannot be started, so the transition is ended through the
        // manager using the content id and the animated views.
        if (context != null) {
            HomeActivity.startActivity(
                fragment.activityResultLauncher,
                context,
                data
            )
        } else {
            HomeWebtoonTransitionManager.getInstance().enterTransitionForceFinish(
                data.transitionInfoContentId,
                previewContainer,
                mainHeaderGroup
            )
        }
    }

    override fun updateOnAnimation(alpha: Float) {
        //배경은 바뀴움
        val fromR = Color.red(backGroundColor)
        val fromG = Color.green(backGroundColor)
        val fromB = Color.blue(backGroundColor)

        val toR = Color.red(homeBgColor)
        val toG = Color.green(homeBgColor)
        val toB = Color.blue(homeBgColor)

        // Each channel is interpolated linearly and truncated. For example, going from red 0 to
        // red 255 at alpha 0.5 gives 0 + 255 * 0.5 = 127.5, which is stored as 127. The alpha of
        // both source colours is ignored, and the result is always fully opaque.
        val r = (fromR + ((toR - fromR) * alpha)).toInt()
        val g = (fromG + ((toG - fromG) * alpha)).toInt()
        val b = (fromB + ((toB - fromB) * alpha)).toInt()
        previewRef?.get()?.setBackgroundColor(Color.argb(255, r, g, b))
    }
}
