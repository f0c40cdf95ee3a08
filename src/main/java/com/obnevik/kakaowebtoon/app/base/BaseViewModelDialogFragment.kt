/*
 * Base dialog fragment whose onCreateView first gets the view model through initViewModel. It then
 * inflates the data-binding layout named by getLayoutResId. The binding is released in
 * onDestroyView, after which the !! in the binding getter throws.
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
 * MVVM 구조에서 DATA, VM에 대하여 각 상속 객체들과 연결

 * 기본적으로 사용하는 [com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel]을 연결를 위한 용도로 사용
 */
abstract class BaseViewModelDialogFragment<DATA : ViewData, VM : BaseViewModel, BINDING : ViewDataBinding> : BaseDialogFragment(), BaseView {
    private var _binding: BINDING? = null
    /** The layout's own binding type, as subclasses read it between onCreateView and onDestroyView. */
    protected val binding: BINDING
        get() = _binding!!

    @LayoutRes
    abstract override fun getLayoutResId(): Int

    // ViewModel
    protected lateinit var vm: BaseViewModel
        private set

    /**
     * [com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel]객체를 얻어냄
     */
    abstract override fun initViewModel(): VM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        Logger.debug(Logger.Tag.LIFECYCLE, "%s onCreateView", TAG_LIFECYCLE)

        // Reassigned on every onCreateView, so a recreated view gets a newly obtained model. It is
        // stored under the BaseViewModel type rather than VM.
        vm = initViewModel()

        // Passing false leaves the root unattached, because the framework adds the returned view
        // itself.
        _binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        _binding?.apply {
            // Using viewLifecycleOwner rather than the fragment stops layout expressions from
            // updating a view that has already been destroyed.
            lifecycleOwner = viewLifecycleOwner
        }


        return _binding?.root
    }

    override fun onDestroyView() {
        _binding = null

        super.onDestroyView()
    }
}
