/*
 * Defines a separate Room database for billing requests, with one table reached through
 * BillingDao, and gives one shared instance per process. It uses the same double-checked singleton
 * as the main database. The file-backed instance registers the 1→2 migration, while the in-memory
 * one only allows main-thread queries.
 */
package com.jalvania.kakaowebtoon.localdb

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.jalvania.kakaowebtoon.localdb.dao.BillingDao
import com.jalvania.kakaowebtoon.localdb.entity.DbBillingRequest

@Database(entities = [DbBillingRequest::class], version = BillingDatabase.DB_VERSION, exportSchema = false)
abstract class BillingDatabase : RoomDatabase() {
    abstract val billingDao: BillingDao

    companion object {
        const val TAG = "BillingDatabase"
        const val DB_VERSION = 2
        /**
         * The old table is renamed to b_data_table1 and a new b_data_table is created with the
         * schema the entity expects. No rows are copied, so the new table starts empty and earlier
         * rows remain only in b_data_table1.
         */
        private val MIGRATION_1_TO_2 = object: Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("alter table b_data_table rename to b_data_table1")
                db.execSQL("CREATE TABLE IF NOT EXISTS `b_data_table` (`id` INTEGER NOT NULL, `skuId` TEXT, `price` REAL NOT NULL, `quantity` INTEGER NOT NULL, `siteCode` TEXT, `userId` TEXT, `paymentId` TEXT, `purchaseToken` TEXT, `orderId` TEXT, `amount` REAL NOT NULL, `billingState` TEXT NOT NULL, `isDelete` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
        }
        @Volatile
        private var INSTANCE: BillingDatabase? = null

        private fun build(context: Context, inMemory: Boolean): BillingDatabase {
            return (if (inMemory) {
                Room.inMemoryDatabaseBuilder(context, BillingDatabase::class.java)
                    .allowMainThreadQueries()
            } else {
                // This uses a separate file, so billing data upgrades on its own version number,
                // independent of AppDatabase.
                Room.databaseBuilder(context.applicationContext, BillingDatabase::class.java, "kakaowebtoon_b.db")
                    .addMigrations(MIGRATION_1_TO_2)
            }).build()
        }

        /**
         * inMemory only takes effect on the first call; every later call returns that first
         * instance.
         */
        fun getInstance(context: Context, inMemory : Boolean = false): BillingDatabase {
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = build(context, inMemory)
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
