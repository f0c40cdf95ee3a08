/*
 * Serves as the base for screens that create their view model and then set a data-binding layout
 * as the content view, with the activity as the binding's lifecycle owner. It drops the binding in
 * onDestroy. Subclasses supply only the layout id and the view model.
 */
package com.obnevik.kakaowebtoon.app.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel

abstract class BaseViewModelActivity<DATA : ViewData, VM : BaseViewModel, BINDING : ViewDataBinding> : BaseActivity(), BaseView {

    private var _binding: BINDING? = null
    protected val binding: BINDING?
        get() = _binding

    lateinit var vm: VM
        private set

    @LayoutRes
    abstract override fun getLayoutResId(): Int

    abstract override fun initViewModel(): VM

    /**
     * The binding is set as the content view right after base setup and is non-null until
     * onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // vm is assigned before the layout is set, so it already exists when the binding is
        // created. Because vm is lateinit, reading it before onCreate throws.
        vm = initViewModel()
        _binding = DataBindingUtil.setContentView<BINDING>(this, getLayoutResId()).also {
            // With a lifecycle owner set, LiveData used in the layout's expressions updates the
            // views while the activity is active.
            it.lifecycleOwner = this
        }
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
