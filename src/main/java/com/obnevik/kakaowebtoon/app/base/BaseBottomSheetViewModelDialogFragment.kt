/*
 * Builds a bottom-sheet dialog whose onCreateView first creates the view model through
 * initViewModel and then inflates layoutResId with data binding. onDestroyView clears the binding
 * again, so binding reads null outside the view's lifecycle. vm must not be read before
 * onCreateView, because its lateinit field is unset until then.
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

abstract class BaseBottomSheetViewModelDialogFragment<DATA : ViewData, VM: BaseViewModel<DATA, *, *>, BINDING : ViewDataBinding>:
    BaseBottomSheetDialogFragment(), BaseView<VM> {
    private var _binding: BINDING? = null
    /**
     * These tracking fields default to empty strings, so visibleToUser sends no page-view event
     * unless a subclass gives section, page and actionName non-empty values.
     */
    override val section: String = ""
    override val page: String = ""
    override val actionName: String = ""
    override var isTrackEventReady: Boolean = false

    protected val binding: BINDING?
        get() = _binding

    @get:LayoutRes
    abstract override val layoutResId:  Int

    private lateinit var _vm: VM
    val vm: VM get() = _vm
    abstract override fun initViewModel(): VM

    init {
        setDimAmount(0.7f)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _vm = initViewModel()
        val binding: BINDING = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        // Tying bindings to the view lifecycle stops their observers when the view is destroyed,
        // even though the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        _binding = binding
        return binding.root
    }

    open fun visibleToUser(isVisible: Boolean) {
        if(isVisible && section.isNotEmpty() && page.isNotEmpty() && actionName.isNotEmpty()) pageViewEvent()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
