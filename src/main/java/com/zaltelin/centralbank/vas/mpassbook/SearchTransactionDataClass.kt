/*
 * Defines a Room row for the SearchTransactions table, one per journal number, with every value,
 * including date and amount, held as a non-null String.
 */
package com.zaltelin.centralbank.vas.mpassbook

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Its columns must match the table created by migration_1_2 in TransactionDatabase, because Room
 * checks the table against this entity.
 */
@Entity(tableName = "SearchTransactions")
data class SearchTransactionDataClass(
    @PrimaryKey
    @ColumnInfo(name = "journal_number")
    @JvmField
    val journalNumber: String,
    @ColumnInfo(name = "accNum")
    @JvmField
    val accNum: String,
    @ColumnInfo(name = "trxdate")
    @JvmField
    val trxDate: String,
    @ColumnInfo(name = "trntype")
    @JvmField
    val trnType: String,
    @ColumnInfo(name = "amount")
    @JvmField
    val amount: String,
    @ColumnInfo(name = "balance")
    @JvmField
    val balance: String,
    @ColumnInfo(name = "description")
    @JvmField
    val description: String
)
