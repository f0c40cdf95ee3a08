/*
 * Serves as the base for fragments that pair a view model with a data-binding layout. vm is
 * created in onCreate, while the binding is inflated in onCreateView and released in
 * onDestroyView. Because a fragment's view can be destroyed and rebuilt while the fragment itself
 * lives on, the binding follows the view and vm follows the fragment.
 */
package com.obnevik.kakaowebtoon.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import com.obnevik.kakaowebtoon.log.Logger

/**
 * MVVM 구조에서 DATA, VM, BINDING에 대하여 각 상속 객체들과 연결
 */
abstract class BaseViewModelFragment<DATA : ViewData, VM : BaseViewModel, BINDING : ViewDataBinding> : BaseFragment(), BaseView {

    private var _binding: BINDING? = null

    /**
     * Available after onCreateView until onDestroyView
     */
    val binding: BINDING?
        get() = _binding

    lateinit var vm: VM
        private set

    @LayoutRes
    abstract override fun getLayoutResId(): Int

    abstract override fun initViewModel(): VM

    /**
     * vm is created once per fragment instance and survives view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm = initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.debug(Logger.Tag.LIFECYCLE, "%s onCreateView", TAG_LIFECYCLE)
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        return DataBindingUtil.inflate<BINDING>(inflater, getLayoutResId(), container, false).let {
            _binding = it
            // The view's lifecycle owner is used instead of the fragment, so layout observers stop
            // when the view is destroyed even though the fragment lives on.
            it.lifecycleOwner = viewLifecycleOwner
            it.root
        }
    }

    override fun onDestroyView() {
        // Clearing the binding lets the destroyed view hierarchy be freed while the fragment stays
        // alive.
        _binding = null
        super.onDestroyView()
    }
}
