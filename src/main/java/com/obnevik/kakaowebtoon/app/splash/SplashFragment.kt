/*
 * Shows the splash image as a child of the activity's animation controller. When the image is
 * about to draw for the first time, it asks the activity to start the animation. It then maps each
 * incoming phase offset onto the image and a fading caption.
 */
package com.obnevik.kakaowebtoon.app.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.jalvania.kakaowebtoon.databinding.SplashFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewFragment

class SplashFragment : BaseViewFragment<SplashFragmentBinding>(), SplashAniamtorChildController {

    companion object {
        const val TAG: String = "SplashFragment"

        fun newInstance(): SplashFragment {
            return SplashFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SplashFragmentBinding {
        return SplashFragmentBinding.inflate(inflater, container, false)
    }

    override fun invalidateAnimationOffset(type: Int, offset: Float) {
        val binding = binding
        // Without a view binding there is nothing to draw, so the offset is dropped.
        if (binding == null) {
            return
        }

        if (type == SplashController.TYPE_ICON) {
            binding.splashImage.setIconOffset(offset)
        } else {
            binding.splashImage.setTransitionOffset(offset)
            // The caption fades as the transition runs: offset 0.25 gives alpha 0.75, and 1.0
            // hides it.
            binding.designByText.alpha = 1.0f - offset
        }
    }

    override fun onAnimationEnd(type: Int) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding
        if (binding == null) {
            return
        }

        // A null activity gives no controller and no start; a non-null activity that does not
        // implement the interface throws here.
        val parentController: SplashAniamtorParentController? = activity as SplashAniamtorParentController?
        val splashImage = binding.splashImage
        splashImage.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself, so the start request is made only once; returning
                // false skips this draw pass.
                splashImage.viewTreeObserver.removeOnPreDrawListener(this)
                parentController?.onSplashReady()

                return false
            }
        })
    }
}
