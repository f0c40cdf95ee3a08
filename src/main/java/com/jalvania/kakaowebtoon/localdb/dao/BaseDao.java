package com.jalvania.kakaowebtoon.localdb.dao;

/**
 * The untyped write calls that every DAO of the app answers; each DAO declares them again with its
 * own conflict strategy and its _Impl casts the argument to its entity.
 */
public interface BaseDao {
    long insert(Object data);

    int delete(Object data);

    int update(Object data);
}
