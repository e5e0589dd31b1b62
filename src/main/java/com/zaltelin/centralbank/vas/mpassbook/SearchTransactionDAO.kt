package com.zaltelin.centralbank.vas.mpassbook

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery

/** The passbook's search results (SearchTransactionDAO_Impl does the work). */
@Dao
interface SearchTransactionDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(searchTransactionDataClass: SearchTransactionDataClass)

    @Query("DELETE FROM SearchTransactions")
    suspend fun deleteAll()

    @RawQuery
    suspend fun rawQuery(simpleSQLiteQuery: SimpleSQLiteQuery): List<SearchTransactionDataClass>
}
