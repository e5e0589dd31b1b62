package com.zaltelin.centralbank.vas.mpassbook;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Insert job for one entity. It returns Unit because the suspend caller expects no value.
 */
class SearchTransactionDAO_Impl$3 implements Callable {
    public final SearchTransactionDataClass entity;

    public final SearchTransactionDAO_Impl dao;

    public SearchTransactionDAO_Impl$3(SearchTransactionDAO_Impl searchTransactionDAO_Impl,
                                       SearchTransactionDataClass searchTransactionDataClass) {
        this.dao = searchTransactionDAO_Impl;
        this.entity = searchTransactionDataClass;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = this.dao.database;
        RoomDatabase roomDatabase2 = this.dao.database;
        // The transaction is opened before try so that endTransaction in finally always has one to
        // close.
        roomDatabase.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the write back.
            this.dao.insertionAdapter.insert(this.entity);
            roomDatabase2.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase2.endTransaction();
        }
    }
}
