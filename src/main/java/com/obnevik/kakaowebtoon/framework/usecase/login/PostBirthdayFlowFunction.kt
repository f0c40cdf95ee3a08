/*
 * Chooses the flow that follows a birthday post. On success, LoginManager verifies adult access
 * for the content and each emission is mapped through PostBirthdayMapFunction with the birthday;
 * otherwise the flow yields one failure state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.login.LoginViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState.UiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class PostBirthdayFlowFunction(private val result: String?, private val contentId:Long, private val birthday:String?){
    suspend operator fun invoke(it: List<LoginViewData>) : Flow<VerificationViewState>{
        // Only the exact string "SUCCESS" counts as success, so a null or any other result takes
        // the failure branch.
        return if(result == "SUCCESS"){
            val flow = LoginManager.getInstance().verifyAdultContent(contentId).toFlow()
            flow.map(PostBirthdayMapFunction(birthday))
        }else{
            flowOf(VerificationViewState(UiState.UI_DATA_VERIFY_GLOBAL_ADULT_BIRTHDAY_POST_FAILURE))
        }
    }
}
