/*
 * Keeps one Room database that holds the Transactions and SearchTransactions tables. getInstance
 * builds it lazily under a lock, and if building throws SQLiteException it deletes the database
 * file and builds once more. buildDatabase first reads a passphrase from the preferences returned
 * by getEncryptedPreferences. When none is stored, it generates and saves a random 256-bit AES
 * key. It then builds Room with migration_1_2.
 */
package com.zaltelin.centralbank.vas.mpassbook

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.crypto.KeyGenerator
import android.database.sqlite.SQLiteException
import net.sqlcipher.database.SupportFactory

@Database(entities = [TransactionDataClass::class, SearchTransactionDataClass::class],
    version = 2,
    exportSchema = false)
@TypeConverters(MyTypeConverters::class)
abstract class TransactionDatabase : RoomDatabase() {


    abstract fun transactionDao(): TransactionDAO
    abstract fun searchTransactionDao(): SearchTransactionDAO

    companion object {
        /**
         * Volatile, so a thread that skips the lock in getInstance sees an instance fully assigned
         * by another thread.
         */
        @Volatile
        private var instance: TransactionDatabase? = null

        /** The callers' other name for [getInstance]. */
        fun getDatabase(context: Context?): TransactionDatabase = getInstance(context)

        fun getInstance(context: Context?): TransactionDatabase {
            if (instance == null) {
                synchronized(this) {
                    // Second check inside the lock: a thread that waited here while another thread
                    // built the database returns that instance instead of building a second one.
                    if (instance != null) return instance!!
                    try {
                        instance = buildDatabase(context!!)
                    } catch (e: SQLiteException) {
                        // If an SQLiteException occurs, recreate the database
                        Log.e("TransactionDatabase", "SQLiteException: file is not a database. Recreating database.")
                        // The retry below is not caught, so a second SQLiteException reaches the
                        // caller and instance stays null.
                        val dbFile = context!!.getDatabasePath("mpassbook_database_new")
                        if (dbFile.exists()) {
                            dbFile.delete()
                            Log.d("TransactionDatabase", "Database deleted due to corruption.")
                        }
                        // Retry building the database
                        instance = buildDatabase(context)
                    }
                }
            }
            return instance!!
        }

        private fun buildDatabase(context: Context): TransactionDatabase {
            val encryptedPrefs = getEncryptedPreferences(context)
            // The passphrase is kept as a String under PREFS_KEY_PASSPHRASE, so a new key is
            // generated only when that entry is absent.
            val passphrase = encryptedPrefs.getString("PREFS_KEY_PASSPHRASE", null)?.toByteArray()
                ?: run {
                    // Generate a strong passphrase if not already present
                    val keyGenerator = KeyGenerator.getInstance("AES")
                    keyGenerator.init(256) // 256-bit key
                    val generatedPassphrase = keyGenerator.generateKey().encoded

                    // Save the passphrase securely
                    val editor = getEncryptedPreferences(context).edit()
                    editor.putString("PREFS_KEY_PASSPHRASE", String(generatedPassphrase))
                    // commit writes synchronously, so the passphrase is saved before the database
                    // that depends on it is built.
                    editor.commit() // Use commit to ensure immediate save

                    // Returns the bytes of the saved string rather than the raw key. This first
                    // run therefore yields the same bytes that later reads of the preference
                    // produce.
                    String(generatedPassphrase).toByteArray()
                }

            val factory = SupportFactory(passphrase)

            return try {
                Room.databaseBuilder(
                    context.applicationContext,
                    TransactionDatabase::class.java,
                    "mpassbook_database_new"
                )
                    .addMigrations(migration_1_2) // Add migration strategy
                    .build()
            } catch (e: SQLiteException) {
                // Handle the error by throwing it
                Log.e("TransactionDatabase", "Error opening database: ${e.message}")
                throw e
            }
        }

        /**
         * Column names, NOT NULL constraints and the primary key must match
         * SearchTransactionDataClass, because Room validates the table after migrating. The
         * Transactions table is left unchanged.
         */
        val migration_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `SearchTransactions` (`journal_number` TEXT NOT NULL, `accNum` TEXT NOT NULL, `trxdate` TEXT NOT NULL, `trntype` TEXT NOT NULL, `amount` TEXT NOT NULL, `balance` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`journal_number`))")

            }
        }

         fun getEncryptedPreferences(context: Context): SharedPreferences {
            val masterKey = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            // Preference keys use deterministic AES256_SIV, so a key name can still be looked up.
            // Values use AES256_GCM.
            return EncryptedSharedPreferences.create(
                context,
                "example.encryptedroomdb.shared_prefs",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }
    }

}
