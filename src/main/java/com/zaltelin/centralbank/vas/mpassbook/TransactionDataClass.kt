package com.zaltelin.centralbank.vas.mpassbook

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * journal_number is the primary key, so two rows with the same journal number conflict. Every
 * value is stored as a string.
 */
@Entity(tableName = "Transactions")
data class TransactionDataClass(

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
