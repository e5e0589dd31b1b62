package com.zaltelin.centralbank.vas.mpassbook;

import androidx.room.Dao;

/**
 * Declares no methods. TransactionDAO_Impl exposes its operations as its own public methods.
 */
@Dao
public interface TransactionDAO {

}
