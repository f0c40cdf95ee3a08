/*
 * Changes the nickname on the server through the injected remote source, then copies the change
 * into the locally stored login user. The repository's cache is a NickNameCacheDataSource under a
 * fixed key prefix.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.nickname

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import io.reactivex.Single

/**
 * 닉네임 변경 리포지토리
 */
class NickNameRepository(private val remoteDataSource: NickNameRemoteDataSourceInterface) :
    ViewDataRepository<NickNameViewData>(
        NickNameCacheDataSource()
    ) {
    override fun repoKeyPrefix(): String {
        return "menu/nickname"
    }

    /**
     * [nickName] 변경할 닉네임.
     *
     * @return 닉네임 변경 결과.
     */
    fun modifyNickName(nickName: String): Single<String> {
        return remoteDataSource.modifyNickName(nickName)
            .flatMap {
                // This runs only after the server call succeeds and edits only the first stored
                // login user, so an empty user list makes the index fail. The emitted value is the
                // requested nickname, not the server's result string.
                LoginManager.getInstance().loginUser.map { users ->
                    val user = users[0]
                    LoginManager.getInstance().modifyNickName(user.copy(userNick = nickName))
                    nickName
                }
            }
    }
}
