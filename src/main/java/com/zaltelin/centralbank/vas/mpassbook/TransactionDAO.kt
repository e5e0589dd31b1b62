package com.zaltelin.centralbank.vas.mpassbook

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery

/** The passbook's stored transactions (TransactionDAO_Impl does the work). */
@Dao
interface TransactionDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(accoundDb: TransactionDataClass)

    @RawQuery
    suspend fun rawQuery(simpleSQLiteQuery: SimpleSQLiteQuery): List<TransactionDataClass>
}
