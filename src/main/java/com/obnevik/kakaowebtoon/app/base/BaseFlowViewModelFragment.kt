/*
 * Gives fragments a view model created once in onCreate and a data-binding view inflated in
 * onCreateView. The binding is dropped in onDestroyView, so the view model outlives view
 * recreation while the binding does not.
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
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import com.obnevik.kakaowebtoon.log.Logger

abstract class BaseFlowViewModelFragment<DATA: ViewData,VM : BaseFlowViewModel,  BINDING : ViewDataBinding > : BaseFragment(), BaseFlowView {

    private var _binding: BINDING? = null
    lateinit var vm : VM
        private set

    @LayoutRes
    abstract override fun getLayoutResId(): Int

    abstract override fun initViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before any view exists, so onCreateView and everything after it can use vm.
        vm = initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.debug(Logger.Tag.LIFECYCLE, "%s onCreateView", TAG_LIFECYCLE)
        return DataBindingUtil.inflate<BINDING>(inflater, getLayoutResId(), container, false).let {
            _binding = it
            // Binding observers follow the view lifecycle, so they stop when the view is destroyed
            // even while the fragment stays.
            it.lifecycleOwner = viewLifecycleOwner
            it.root
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * Available after onCreateView until onDestroyView
     */
    fun getBinding() = _binding

    /** The same binding, as the property most subclasses read. */
    @get:JvmName("getBindingOrNull")
    val binding: BINDING? get() = _binding


    private val flingMaxVelocity = -5000

}
