package com.zaltelin.centralbank.vas.mpassbook

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Mirrors the Transactions columns. migration_1_2 creates this table by hand, so its SQL must
 * change whenever these fields do.
 */
@Entity(tableName = "SearchTransactions")
data class SearchTransactionDataClass(
    @PrimaryKey
    @ColumnInfo(name = "journal_number")
    val journal_number: String,
    @ColumnInfo(name = "accNum")
    val accNum: String,
    @ColumnInfo(name = "trxdate")
    val trxdate: String,
    @ColumnInfo(name = "trntype")
    val trntype: String,
    @ColumnInfo(name = "amount")
    val amount: String,
    @ColumnInfo(name = "balance")
    val balance: String,
    @ColumnInfo(name = "description")
    val description: String
)
