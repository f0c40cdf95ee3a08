/*
 * A reusable bottom-sheet confirm dialog with a title, an optional description and up to two
 * buttons; newInstance packs their text and visibility into arguments. onCreate reads those
 * arguments into fields and onViewCreated binds them, then adds AfterMeasuredGlobalLayoutListener
 * to fix the spacing once the root is measured. Results go out two ways. clickReceiver travels in
 * the arguments: it gets RESULT_OK from the confirm button and RESULT_CANCELED from the cancel
 * button or back. callback is held only in a field and gets the button id.
 */
package com.obnevik.kakaowebtoon.app.popup

import com.jalvania.kakaowebtoon.R
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.BundleCompat
import com.jalvania.kakaowebtoon.databinding.CommonBottomSheetCenterDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseBottomSheetViewDialogFragment
import com.obnevik.kakaowebtoon.util.UiUtils

/**
 *公用的对话框,两个按钮
 * 确定按钮和取消按钮，标题，文本都是通过参数传入
 */
open class CommonBottomSheetCenterDialogFragment : BaseBottomSheetViewDialogFragment<CommonBottomSheetCenterDialogFragmentBinding>() {

    /**
     * These defaults apply only when the fragment has no arguments; newInstance always writes
     * every key.
     */
    private var title:String = ""
    private var description:String? = null
    private var useCloseButton:Boolean = true
    private var useActionButton:Boolean = true
    private var closeButtonText:String? = null
    private var actionButtonText:String? = null
    private var clickReceiver:ResultReceiver? = null

    /**
     * Told which button was tapped (R.id.button1 for the action button, R.id.button2 for the close
     * button); it is not kept across re-creation, unlike clickReceiver.
     */
    interface Callback {
        fun onButtonClick(buttonId: Int, dialog: CommonBottomSheetCenterDialogFragment)
    }

    /**
     * Only newInstance or a direct assignment sets this, and a re-created fragment starts with it
     * null.
     */
    var callback: Callback? = null


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CommonBottomSheetCenterDialogFragmentBinding {
        return CommonBottomSheetCenterDialogFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * This runs for back presses and outside taps, not for the buttons' dismiss(). Its null bundle
     * lacks ARG_CLICKED_CANCEL_BUTTON, which tells it apart from the cancel button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        clickReceiver?.send(Activity.RESULT_CANCELED,null) //back键被点击的
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            title = it.getString(ARGS_DIALOG_TITLE).toString()
            description = it.getString(ARGS_DIALOG_DESCRIPTIONS)
            // getBoolean falls back to false for a missing key, unlike the true defaults of the
            // fields.
            useCloseButton = it.getBoolean(ARG_DIALOG_USE_CLOSE_BUTTON)
            useActionButton = it.getBoolean(ARG_DIALOG_USE_ACTION_BUTTON)
            closeButtonText = it.getString(ARG_DIALOG_CLOSE_BUTTON_TEXT)
            actionButtonText= it.getString(ARG_DIALOG_ACTION_BUTTON_TEXT)
            // BundleCompat picks the typed or untyped getParcelable to suit the API level, and
            // gives null when no receiver was passed.
            clickReceiver = BundleCompat.getParcelable(it,ARGS_DIALOG_CLICK_RECEIVER,ResultReceiver::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //不要继承类里面的默认的背景色
        super.setDimAmount(0.7f)

        binding?.run {
            titleTextView.text = title
            closeButtonText?.let{
                cancelButton.text = it
            }
            actionButtonText?.let{
                confirmButton.text = it
            }
            //如果没有提示文字,重新设置标题文字的居中位置
            if(description == null){
                val constraintSet = ConstraintSet()
                constraintSet.clone(parentLayout)
                constraintSet.connect(titleTextView.id,ConstraintSet.END, ConstraintSet.PARENT_ID,ConstraintSet.END,0)
                constraintSet.applyTo(parentLayout)
                descriptionTextView.visibility = View.GONE
            }else{
                descriptionTextView.apply {
                    if (description.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        // Compound drawables are cleared so only the description text shows.
                        setCompoundDrawables(null,null,null,null)
                        text = description
                        visibility = View.VISIBLE
                    }
                }

            }
            confirmButton.apply {
                if(!useActionButton){
                    visibility = View.GONE
                }else{
                    visibility = View.VISIBLE
                    setOnClickListener {
                        if (UiUtils.checkDoubleClick()) return@setOnClickListener
                        // The confirm button dismisses first, then tells clickReceiver, then
                        // callback; the cancel button below tells callback before clickReceiver.
                        this@CommonBottomSheetCenterDialogFragment.dismiss()
                        clickReceiver?.send(Activity.RESULT_OK,null) //点击了确定
                        callback?.onButtonClick(R.id.button1, this@CommonBottomSheetCenterDialogFragment)

                    }
                }
            }
            cancelButton.apply {
                if(!useCloseButton){
                    visibility = View.GONE
                }else{
                    visibility = View.VISIBLE
                    setOnClickListener { v->
                        if (UiUtils.checkDoubleClick()) return@setOnClickListener
                        this@CommonBottomSheetCenterDialogFragment.dismiss()
                        callback?.onButtonClick(R.id.button2, this@CommonBottomSheetCenterDialogFragment)
                        // The extra true flag lets a receiver tell a cancel-button tap from a back
                        // press, since both send RESULT_CANCELED.
                        clickReceiver?.send(Activity.RESULT_CANCELED,
                            Bundle().apply {
                                putBoolean(ARG_CLICKED_CANCEL_BUTTON,true)
                            }
                        ) //点击了取消
                    }
                }
            }

            // Passing false keeps the listener attached until rootLayout has a measured size; the
            // height check must wait for measuring.
            rootLayout.viewTreeObserver.addOnGlobalLayoutListener(AfterMeasuredGlobalLayoutListener(false, rootLayout,this))
        }
    }

    companion object{

        const val TAG = "CommonBottomSheetCenterDialogFragment"
        const val ARGS_DIALOG_TITLE = "args.dialog.title"
        const val ARGS_DIALOG_DESCRIPTIONS = "args.dialog.descriptions"
        const val ARGS_DIALOG_CLICK_RECEIVER = "args.dialog.click.receiver"
        const val ARG_DIALOG_USE_CLOSE_BUTTON = "args.dialog.use.close.button"
        const val ARG_DIALOG_USE_ACTION_BUTTON = "args.dialog.use.action.button"
        const val ARG_DIALOG_CLOSE_BUTTON_TEXT = "args.dialog.close.button.text"
        const val ARG_DIALOG_ACTION_BUTTON_TEXT = "args.dialog.action.button.text"
        const val ARG_CLICKED_CANCEL_BUTTON = "args.clikced.cancel.button"
        fun newInstance(
            title:String,
            description:String?=null,
            useCloseButton:Boolean = true,
            useActionButton:Boolean = true,
            closeButtonText:String?=null,
            actionButtonText:String?=null,
            clickReceiver: ResultReceiver? = null,
            callback: Callback? = null
        ): CommonBottomSheetCenterDialogFragment {
            // callback goes straight onto the instance, while everything else goes into arguments
            // and so is restored after re-creation.
            val fragment = CommonBottomSheetCenterDialogFragment()
            fragment.callback = callback
            val args = Bundle()
            args.putString(ARGS_DIALOG_TITLE,title)
            // A null description is stored as null and read back as null, which picks the
            // recentred-title branch in onViewCreated.
            args.putString(ARGS_DIALOG_DESCRIPTIONS,description)
            args.putBoolean(ARG_DIALOG_USE_CLOSE_BUTTON, useCloseButton)
            args.putBoolean(ARG_DIALOG_USE_ACTION_BUTTON, useActionButton)
            args.putString(ARG_DIALOG_CLOSE_BUTTON_TEXT,closeButtonText)
            args.putString(ARG_DIALOG_ACTION_BUTTON_TEXT,actionButtonText)
            // A null receiver is stored too, so every send on clickReceiver is skipped.
            args.putParcelable(ARGS_DIALOG_CLICK_RECEIVER,clickReceiver)

            fragment.arguments = args
            return fragment
        }
    }
}
