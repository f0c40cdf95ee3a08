/*
 * Adds data binding and a flow view model to the base bottom sheet. onCreateView creates vm
 * through initViewModel and inflates getLayoutResId with the view lifecycle as binding owner.
 * onDestroyView drops the binding, and the default dim becomes 0.7. visibleToUser sends a page
 * view event only when section, page and actionName are all non-empty. They default to empty
 * strings, so subclasses must override them to be tracked.
 */
package com.obnevik.kakaowebtoon.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obnevik.kakaowebtoon.framework.bi.UserEventPage
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel

abstract class BaseBottomSheetFlowViewModelDialogFragment<VM: BaseFlowViewModel, BINDING: ViewDataBinding>: BaseBottomSheetDialogFragment(), BaseFlowView, UserEventPage {
    private var _binding: BINDING? = null
    /**
     * Null before onCreateView and after onDestroyView.
     */
    protected val binding
        get() = _binding

    override var isTrackEventReady: Boolean = false
    override val section: String = ""
    override val page: String = ""
    override val actionName: String = ""

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var vm: VM
        private set

    init {
        setDimAmount(0.7f)
    }

    abstract override fun initViewModel(): VM

    @LayoutRes
    abstract override fun getLayoutResId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        vm = initViewModel()
        _binding = (DataBindingUtil.inflate<BINDING>(inflater, getLayoutResId(), container, false)).also { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }


    override fun onDestroyView() {
        // The binding is released before super so it is not held past the view's lifetime.
        _binding = null
        super.onDestroyView()
    }

    open fun visibleToUser(isVisibleToUser: Boolean) {
        if(isVisibleToUser && section.isNotEmpty() && page.isNotEmpty() && actionName.isNotEmpty()) {
            pageViewEvent()
        }
    }

}
