/*
 * Shows a bottom-sheet popup with an optional title, subtitle and content and up to two buttons.
 * Callers chain setters on CommonPopupDialogBuilder, which all write into one CommonPopupParams;
 * build() hands that object to the private constructor, which copies each value into the
 * fragment's own fields. After that, onCreate applies cancelability, onStart pins the window to
 * the bottom at full width, and onViewCreated fills the views through initView and then runs
 * showAction. Button clicks run their callback and then dismiss, while a cancel (back press or
 * outside tap) runs cancelAction first.
 */
package com.obnevik.kakaowebtoon.app.popup

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.jalvania.kakaowebtoon.databinding.CommonPopupDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseBottomSheetViewDialogFragment
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.util.UiUtils

/**
 * 通用底部弹窗，由标题、副标题、内容及左右按钮组成
 */
class CommonPopupDialogFragment() : BaseBottomSheetViewDialogFragment<CommonPopupDialogFragmentBinding>() {
    companion object {
        const val TAG = "CommonPopupDialogFragment"
        
        /**
         * The only shown path to the private constructor. Since the constructor copies values,
         * setter calls made on the builder after build() do not reach an already built fragment.
         */
        fun newInstance(
            params: CommonPopupDialogBuilder.CommonPopupParams
        ) = CommonPopupDialogFragment(params)
    }

    /**
     * Each setter writes into mCommonPopupDialogParams and returns the builder through apply, so
     * calls can be chained in any order before build(). The class, the params field, setContent
     * and build are open so a subclass can replace them.
     */
    open class CommonPopupDialogBuilder {
        open var mCommonPopupDialogParams = CommonPopupParams()

        fun setTitle(title:String?) = apply {
            mCommonPopupDialogParams.title = title
        }

        fun setSubtitle(subtitle:String?) = apply {
            mCommonPopupDialogParams.subtitle = subtitle
        }

        open fun setContent(content:String?) = apply {
            mCommonPopupDialogParams.content = content
        }

        fun setLeftButtonText(leftButtonText:String?) = apply {
            mCommonPopupDialogParams.leftButtonText = leftButtonText
        }

        fun setRightButtonText(rightButtonText:String?) = apply {
            mCommonPopupDialogParams.rightButtonText = rightButtonText
        }

        // 设置右侧按钮的事件，回调参数为当前的fragment
        fun setRightButtonAction(rightButtonAction:((CommonPopupDialogFragment) -> Unit)) = apply {
            mCommonPopupDialogParams.rightButtonAction = rightButtonAction
        }

        /**
         * Passing null clears the callback, so a left click then only dismisses the popup.
         */
        fun setLeftButtonAction(leftButtonAction:(() -> Unit?)?) = apply {
            mCommonPopupDialogParams.leftButtonAction = leftButtonAction
        }

        fun setLeftButtonGone(leftButtonGone:Boolean) = apply {
            mCommonPopupDialogParams.leftButtonGone = leftButtonGone
        }

        fun setRightButtonGone(rightButtonGone:Boolean) = apply {
            mCommonPopupDialogParams.rightButtonGone = rightButtonGone
        }

        fun setTitleContentGravity(titleContentGravity:Int) = apply {
            mCommonPopupDialogParams.titleContentGravity = titleContentGravity
        }

        fun setShowAction(showAction:(() -> Unit?)?) = apply {
            mCommonPopupDialogParams.showAction = showAction
        }

        fun setCancelAction(cancelAction:(() -> Unit?)?) = apply {
            mCommonPopupDialogParams.cancelAction = cancelAction
        }

        /**
         * Order matters here. setIsCancel(false) forces dragging off, but setIsCancel(true) does
         * not turn it back on. Calling setIsDraggable(true) after setIsCancel(false) makes the
         * popup non-cancelable but still draggable.
         */
        fun setIsCancel(isCancel:Boolean) = apply {
            mCommonPopupDialogParams.isCancel = isCancel
            if(!isCancel){ // 不可取消时同时不可拖拽
                setIsDraggable(false)
            }
        }

        // 设置是否可以拖拽
        fun setIsDraggable(isDraggable:Boolean) = apply {
            mCommonPopupDialogParams.isDraggable = isDraggable
        }

        open fun build(): CommonPopupDialogFragment = newInstance(mCommonPopupDialogParams)

        /**
         * As an inner class, each params object keeps a reference to the builder that made it. Its
         * defaults match the fragment's field defaults, so an untouched builder yields the same
         * popup as the no-argument constructor.
         */
        inner class CommonPopupParams {
            var title:String? = null
            var subtitle:String? = null
            var content:String? = null
            var leftButtonText:String? = null
            var rightButtonText:String? = null
            var rightButtonAction:((CommonPopupDialogFragment) -> Unit)? = null
            var leftButtonAction:(() -> Unit?)? = null
            var leftButtonGone:Boolean = false
            var rightButtonGone:Boolean = false
            var titleContentGravity:Int = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL  // 默认为居中的
            var showAction: (() -> Unit?)? = null
            var cancelAction: (() -> Unit?)? = null
            var isCancel: Boolean = true // 是否可以取消
            var isDraggable: Boolean = true
        }
    }

    /**
     * Only the private constructor overwrites these fields. They are read later in onCreate,
     * onCancel, onViewCreated and initView.
     */
    private var titleContentGravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL  // 默认为居中的
    private var isCancel = true
    private var isDraggable = true
    private var title:String? = null
    private var subtitle:String? = null
    private var content:String? = null
    private var leftButtonText:String? = null
    private var rightButtonText:String? = null
    private var rightButtonAction:((CommonPopupDialogFragment) -> Unit)? = null
    private var leftButtonAction:(() -> Unit?)? = null
    private var leftButtonGone:Boolean = false
    private var rightButtonGone:Boolean = false
    private var showAction: (() -> Unit?)? = null
    private var cancelAction: (() -> Unit?)? = null

    /**
     * Values are copied from params into fields here and are not kept in the arguments Bundle, so
     * an instance made through the no-argument constructor shows only the defaults below and has
     * no callbacks. One that the system recreates from saved state therefore dismisses itself in
     * onCreate.
     */
    private constructor(builder: CommonPopupDialogBuilder.CommonPopupParams):this() {
        this.title = builder.title
        this.subtitle = builder.subtitle
        this.content = builder.content
        this.leftButtonText = builder.leftButtonText
        this.rightButtonText = builder.rightButtonText
        this.rightButtonAction = builder.rightButtonAction
        this.leftButtonAction = builder.leftButtonAction
        this.leftButtonGone = builder.leftButtonGone
        this.rightButtonGone = builder.rightButtonGone
        this.titleContentGravity = builder.titleContentGravity
        this.showAction = builder.showAction
        this.cancelAction = builder.cancelAction
        this.isCancel = builder.isCancel
        this.isDraggable = builder.isDraggable
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommonPopupDialogFragmentBinding {
        return CommonPopupDialogFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * DialogFragment calls this only on a cancel, not on dismiss(), so the button paths never
     * trigger cancelAction. The callback runs before the superclass handling.
     */
    override fun onCancel(dialog: DialogInterface) {
        cancelAction?.invoke()
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the dialog is shown, so back presses and outside taps follow the
        // builder's isCancel value.
        isCancelable = isCancel
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /***
     * 做底部弹窗的适配
     */
    override fun onStart() {
        super.onStart()

        val window = this.dialog?.window
        if (window != null) {
            // onStart runs on every start of the fragment, so bottom gravity and full width are
            // applied again when the screen returns. The attributes are edited in place and then
            // assigned back on the next lines so the window applies them.
            window.attributes?.let {
                // 底部对齐，宽度铺满
                it.gravity = Gravity.BOTTOM
                it.width = WindowManager.LayoutParams.MATCH_PARENT
            }

            // 应用窗口属性
            window.attributes = window.attributes
            window.setDimAmount(0.7f) // 背景变暗程度
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        // Runs after initView, so the callback sees filled views. It runs once per view creation,
        // not once per show() call.
        showAction?.invoke()
    }

    private fun initView() {
        binding?.let {
            // 调整是否可以拖拽，默认为true
            if(!isDraggable && dialog != null) {
                bottomSheetBehavior?.isDraggable = isDraggable
            }

            // 右侧按钮事件初始化
            it.rightButtonTextView.apply {
                if(rightButtonGone){
                    this.visibility = View.GONE
                }else{
                    // A null or empty text falls back to the common_close string. For example, ""
                    // shows that string, but " " is shown as-is because isNullOrEmpty does not
                    // trim.
                    this.text = rightButtonText.let { buttonText ->
                        if(buttonText.isNullOrEmpty()) getString(R.string.common_close) else buttonText
                    }
                    this.setOnClickListener { view ->
                        if (UiUtils.checkDoubleClick()) return@setOnClickListener
                        // The action receives this fragment, so it can act on the popup itself. If
                        // the fragment is no longer resumed afterwards, for example because the
                        // action already dismissed it, the dismiss() below is skipped.
                        rightButtonAction?.invoke(this@CommonPopupDialogFragment)
                        if (!isResumed) {
                            return@setOnClickListener
                        }
                        dismiss()
                    }
                }
                
            }

            // 左侧按钮事件初始化
            it.leftButtonTextView.apply {
                if(leftButtonGone){
                    this.visibility = View.GONE
                }else{
                    this.text = leftButtonText.let { buttonText ->
                        if(buttonText.isNullOrEmpty()) getString(R.string.common_close) else buttonText
                    }
                    this.setOnClickListener {
                        if (UiUtils.checkDoubleClick()) return@setOnClickListener
                        // Unlike the right button, dismiss() here runs whatever the action did and
                        // whatever state the fragment is in.
                        leftButtonAction?.invoke()
                        dismiss()
                    }
                }
            }

            // 标题的处理
            it.titleTextView.apply {
                // Title, subtitle and content each hide when null or empty. All three share
                // titleContentGravity, so one setter aligns the whole text block.
                this.visibility = if(title.isNullOrEmpty()) View.GONE else View.VISIBLE
                this.text = title
                this.gravity = titleContentGravity
            }

            // 副标题
            it.subtitleTextView.apply {
                this.visibility = if(subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
                this.text = subtitle
                this.gravity = titleContentGravity
            }

            // 内容的处理
            it.contentTextView.apply {
                this.visibility = if(content.isNullOrEmpty()) View.GONE else View.VISIBLE
                this.text = content
                this.gravity = titleContentGravity
            }
        }
    }

}
