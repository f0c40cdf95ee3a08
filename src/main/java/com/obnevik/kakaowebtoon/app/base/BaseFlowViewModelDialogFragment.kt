/*
 * Adds a data-binding layout and a view model to the base dialog. onCreateView builds the view
 * model through initViewModel, inflates getLayoutResId() and keeps the binding until onDestroyView
 * clears it.
 */
package com.obnevik.kakaowebtoon.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import com.obnevik.kakaowebtoon.log.Logger

abstract class BaseFlowViewModelDialogFragment<VM : BaseFlowViewModel, BINDING : ViewDataBinding> : BaseDialogFragment(), BaseFlowView {
    private var _binding: BINDING? = null
    /**
     * Null before onCreateView and after onDestroyView, so callers must handle null.
     */
    protected val binding get() = _binding
    lateinit var vm : VM
        private set

    @LayoutRes
    abstract override fun getLayoutResId(): Int

    abstract override fun initViewModel(): VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.debug(Logger.Tag.LIFECYCLE, "%s onCreateView", TAG_LIFECYCLE)
        // initViewModel is called again each time the view is created, not once per fragment.
        vm = initViewModel()

        val view =  DataBindingUtil.inflate<BINDING>(inflater, getLayoutResId(), container, false).let {
            _binding = it
            // Ties the binding's observers to the view lifecycle rather than the fragment's.
            it.lifecycleOwner = viewLifecycleOwner
            it.root
        }
        return view
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

}
