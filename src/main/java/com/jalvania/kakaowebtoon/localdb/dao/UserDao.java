/*
 * Room access to user_table. getLoginUser reads at most one row, wrapped in a list, so an empty
 * list means no user is stored. updateAccessToken and updateLoginUser change the row with a given
 * id. logout blanks profile fields on every row instead of deleting them. The Single methods run
 * on subscription; updateLoginUser runs on the calling thread.
 */
package com.jalvania.kakaowebtoon.localdb.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.jalvania.kakaowebtoon.localdb.entity.DbUser;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface UserDao extends BaseDao {

    /**
     * REPLACE removes a row that clashes on a key before inserting, and returns the new rowid.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insert(Object data);

    @Override
    @Delete
    public int delete(Object data);

    @Override
    @Update
    public int update(Object data);

    /**
     * LIMIT 1 with no ORDER BY leaves the choice of row unspecified when several exist. A list is
     * used, so an empty table yields an empty list rather than an error.
     */
    @Query("SELECT * FROM user_table LIMIT 1")
    @NotNull
    public Single<List<DbUser>> getLoginUser();

    /**
     * Returns rows changed, 0 when no row has that id.
     */
    @Query("UPDATE user_table SET accessToken = :accessToken WHERE id = :id")
    @NotNull
    public Single<Integer> updateAccessToken(long id, @NotNull String accessToken);

    /**
     * With no WHERE, every row is changed. id, uid, csId, email and loginMethod keep their values,
     * text and numeric fields become '', and the three flags become 0. The result is the number of
     * rows changed.
     */
    @Query("\n" +
            "        UPDATE user_table SET\n" +
            "            created = '',\n" +
            "            deviceRegisterLimit = '',\n" +
            "            deviceRemoveLimitPerMonth = '',\n" +
            "            joinMethod = '',\n" +
            "            language = '',\n" +
            "            providerId = '',\n" +
            "            loginMethodInfos = '',\n" +
            "            phoneChangeAllowed = '',\n" +
            "            redeemCode = '',\n" +
            "            region = '',\n" +
            "            sessions = '',\n" +
            "            termVersion = '',\n" +
            "            userNick = '',\n" +
            "            userProfileUrl = '',\n" +
            "            userStatus = '',\n" +
            "            birthDate = '',\n" +
            "            isAdult = 0,\n" +
            "            isChild = 0,\n" +
            "            identityVerified = 0,\n" +
            "            accessToken = ''\n" +
            "    ")
    @NotNull
    public Single<Integer> logout();

    /**
     * Runs on the calling thread and never inserts: it returns 0 when no row has that id. It
     * writes neither accessToken nor birthDate, so the token is set only through
     * updateAccessToken. Room binds the booleans as 1 or 0.
     */
    @Query("\n" +
            "        UPDATE user_table SET\n" +
            "        uid = :uid,\n" +
            "        csId = :csId,\n" +
            "        email = :email,\n" +
            "        created = :created,\n" +
            "        deviceRegisterLimit = :deviceRegisterLimit,\n" +
            "        deviceRemoveLimitPerMonth = :deviceRemoveLimitPerMonth,\n" +
            "        joinMethod = :joinMethod,\n" +
            "        language = :language,\n" +
            "        loginMethod = :loginMethod,\n" +
            "        providerId = :providerId,\n" +
            "        loginMethodInfos = :loginMethodInfos,\n" +
            "        phoneChangeAllowed = :phoneChangeAllowed,\n" +
            "        redeemCode = :redeemCode,\n" +
            "        region = :region,\n" +
            "        sessions = :sessions,\n" +
            "        termVersion = :termVersion,\n" +
            "        userNick = :userNick,\n" +
            "        userProfileUrl = :userProfileUrl,\n" +
            "        userStatus = :userStatus,\n" +
            "        isAdult = :isAdult,\n" +
            "        isChild = :isChild,\n" +
            "        identityVerified = :identityVerified\n" +
            "        WHERE id = :id\n" +
            "    ")
    public int updateLoginUser(
            long id,
            @NotNull String uid,
            @NotNull String csId,
            @NotNull String email,
            @NotNull String created,
            int deviceRegisterLimit,
            int deviceRemoveLimitPerMonth,
            String joinMethod,
            String language,
            String loginMethod,
            String providerId,
            String loginMethodInfos,
            boolean phoneChangeAllowed,
            String redeemCode,
            String region,
            String sessions,
            int termVersion,
            @NotNull String userNick,
            String userProfileUrl,
            @NotNull String userStatus,
            boolean isAdult,
            boolean isChild,
            boolean identityVerified
    );
}
