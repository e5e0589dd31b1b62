/*
 * Defines the Room row for the Transactions table, one per unique journal number. Every field is a
 * non-null String: PassbookListAdapter parses trxDate as epoch milliseconds and decrypts amount,
 * balance, description and type.
 */
package com.zaltelin.centralbank.vas.mpassbook

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Transactions")
data class TransactionDataClass(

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
