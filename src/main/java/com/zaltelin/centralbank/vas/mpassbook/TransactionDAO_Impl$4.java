package com.zaltelin.centralbank.vas.mpassbook;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Insert job for one TransactionDataClass. It returns Unit because the suspend caller expects no
 * value.
 */
class TransactionDAO_Impl$4 implements Callable {
    public final TransactionDataClass entity;

    public final TransactionDAO_Impl dao;

    public TransactionDAO_Impl$4(TransactionDAO_Impl transactionDAO_Impl,
                                 TransactionDataClass transactionDataClass) {
        this.dao = transactionDAO_Impl;
        this.entity = transactionDataClass;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = this.dao.database;
        RoomDatabase roomDatabase2 = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            // An exception here skips setTransactionSuccessful, so endTransaction rolls the insert
            // back.
            this.dao.insertionAdapter.insert(this.entity);
            roomDatabase2.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase2.endTransaction();
        }
    }
}
