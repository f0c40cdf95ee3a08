/*
 * Shows a bottom sheet with an animated guide image and records in CommonPref that the guide has
 * been seen. onViewCreated dims the background, picks a light or dark APNG animation from the dark
 * mode preference, and wires the confirm button. The confirm button and a cancel both set
 * isViewedHomeGuide to true, so the flag is stored whichever of the two ways the user closes the
 * sheet.
 */
package com.obnevik.kakaowebtoon.app.popup

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.github.penfeizhou.animation.FrameAnimationDrawable
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.apng.decode.APNGDecoder
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeGuideBottomSheetDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseBottomSheetViewDialogFragment
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.util.dpToPxFloat

open class HomeGuideBottomSheetDialogFragment : BaseBottomSheetViewDialogFragment<HomeGuideBottomSheetDialogFragmentBinding>() {
    companion object {
        const val TAG = "HomeGuideBottomSheetDialogFragment"

        fun newInstance(): HomeGuideBottomSheetDialogFragment = HomeGuideBottomSheetDialogFragment()
    }

    val pref : CommonPref = KoinHelper.getObj(CommonPref::class.java)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): HomeGuideBottomSheetDialogFragmentBinding = HomeGuideBottomSheetDialogFragmentBinding.inflate(inflater,container,false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDimAmount(0.7f)

        // If the binding is null, nothing below runs: no image is set and no listener is attached.
        val bd = binding ?: return

        // Adds 2 dp of extra line spacing to the title, only for the France and Indonesia regions.
        if(KWRegion.isFrance() || KWRegion.isIndonesia()) {
            bd.titleTextView.setLineSpacing(2.dpToPxFloat(),1f)
        }

        val drawable: FrameAnimationDrawable<APNGDecoder> = if(pref.isDarkMode) {
            APNGDrawable(ResourceStreamLoader(context, R.drawable.home_guide_night))
        } else {
            APNGDrawable(ResourceStreamLoader(context, R.drawable.home_guide))
        }

        bd.guideImageView.setImageDrawable(drawable)
        // The animation stops after 10 loops instead of repeating without end.
        drawable.setLoopLimit(10)

        drawable.registerAnimationCallback(object: Animatable2Compat.AnimationCallback(){
            override fun onAnimationStart(drawable: Drawable) {
                super.onAnimationStart(drawable)
            }
        })

        //확인버튼 클릭
        bd.confirmButton.setOnClickListener(object : View.OnClickListener{
            // dismissAllowingStateLoss closes the sheet even after the fragment state has been
            // saved, where a plain dismiss would throw.
            override fun onClick(v: View) {
                //다시 보지 않기
                pref.isViewedHomeGuide = true
                //닫기
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Runs on a back press or an outside tap, which do not go through the confirm button, so the
     * flag is set here as well.
     */
    override fun onCancel(dialog: DialogInterface) {
        //다시보지 않기
        pref.isViewedHomeGuide = true
        super.onCancel(dialog)
    }

}
