/*
 * Room database holding the DbUser table behind UserDao; getInstance lazily builds one
 * process-wide instance with double-checked locking, file-backed or in memory, and later calls
 * return it whatever flag they pass.
 */
package com.jalvania.kakaowebtoon.localdb

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.jalvania.kakaowebtoon.localdb.dao.UserDao
import com.jalvania.kakaowebtoon.localdb.entity.DbUser

@Database(entities = [DbUser::class], version = 1, exportSchema = false)
abstract class UserDatabase : RoomDatabase() {

    abstract fun getUserDao(): UserDao

    companion object {
        const val TAG = "UserDatabase"
        const val DB_VERSION = 1

        /**
         * Volatile so an instance written inside the lock is seen by threads reading outside it.
         */
        @Volatile
        private var INSTANCE: UserDatabase? = null

        private fun build(context: Context, isMemory: Boolean): UserDatabase {
            val builder = when {
                isMemory -> {
                    // Main-thread queries are allowed only for the in-memory build.
                    Room.inMemoryDatabaseBuilder(context, UserDatabase::class.java)
                        .allowMainThreadQueries()
                }
                else -> {
                    // Application context keeps the singleton from holding an Activity.
                    Room.databaseBuilder(
                        context.applicationContext,
                        UserDatabase::class.java,
                        "kakaowebtoon_u.db"
                    )
                }
            }

            return builder
                .build()
        }

        fun getInstance(context: Context, isMemory: Boolean = false): UserDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: build(context, isMemory).also { INSTANCE = it }
            }
        }
    }
}
