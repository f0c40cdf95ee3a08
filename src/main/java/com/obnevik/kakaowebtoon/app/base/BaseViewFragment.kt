/*
 * Builds the fragment's view from a binding supplied by the subclass. onCreateView calls
 * inflateBinding and returns its root, and onDestroyView drops it, so binding is non-null only
 * between those two callbacks.
 */
package com.obnevik.kakaowebtoon.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.obnevik.kakaowebtoon.log.Logger

/**
 * MVVM 구조에서 BINDING에 대하여 ViewBinding 상속 객체와 연결
 */
abstract class BaseViewFragment<BINDING : ViewBinding> : BaseFragment() {

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BINDING

    private var _binding: BINDING? = null

    protected fun checkBinding() = _binding != null

    val binding: BINDING?
        get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.debug(Logger.Tag.LIFECYCLE, "%s onCreateView", TAG_LIFECYCLE)
        _binding = inflateBinding(inflater, container)
        return _binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so that the fragment, which can outlive its view, keeps no
        // reference to the destroyed view tree.
        _binding = null

        super.onDestroyView()
    }
}
