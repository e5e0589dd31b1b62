/*
 * Stores user values in one private SharedPreferences file through a single process-wide instance.
 * Most strings go through putEncryptedString and readDecryptedString. These use EncryptionUtils
 * with a password made of the first 16 characters of Utilities.getHash's "SHA256" result. Booleans
 * and "SL" are stored as plain values, and every write commits synchronously on the shared editor.
 */
package com.zaltelin.centralbank.utils

import android.content.Context
import android.content.SharedPreferences

class UserInfoData private constructor() {
    private val preferences: SharedPreferences =
            APP.getAppContext().getSharedPreferences("asdgjsbdfvbcygefwvtrh", Context.MODE_PRIVATE)
    /**
     * All writes reuse this one editor, and each write method ends with a commit.
     */
    val editor: SharedPreferences.Editor =
            preferences.edit()


    fun getBoolean(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    fun clear() {
        editor.clear()
        editor.commit()
    }

    /**
     * Read without decryption, unlike the other string getters.
     */
    val sessionState: String?
        get() = preferences.getString("SL", "")



    var fhs: String
        get() = readDecryptedString("FHS") ?: "blank"
        set(token) = putEncryptedString("FHS", token)

    val hsj: String
        get() = readDecryptedString("HSJ") ?: "blank"

     fun readDecryptedString(key: String) : String? {
        var value: String? = preferences.getString(key, null)
        if (value != null) {
            // substring(0,16) throws if the hash string is shorter than 16 characters;
            // putEncryptedString derives the password the same way, so the two must change
            // together.
            val pw = Utilities.getHash(APP.getAppContext(), "SHA256").substring(0,16)
            value = EncryptionUtils.decrypt(value, pw)
        }
        return value
    }

    fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value)
        editor.commit()
    }



    /**
     * "Y" whenever "DGG" reads back non-null, and "N" when the key is absent.
     */
    val registrationStatus: String
        get() = if (readDecryptedString("DGG") == null) "N" else "Y"

    fun saveSessionValue(value: String) {
        // The NMPI flag is staged without a commit of its own; the commit in putEncryptedString
        // writes it together with RTYG, so the commit that follows finds nothing pending.
        editor.putBoolean("NMPI", true)
        putEncryptedString("RTYG", value)
        editor.commit()
    }

    fun putEncryptedString(key: String, value: String?) {
        if (value == null)
            // A null value removes the key, so later reads return null.
            editor.putString(key, null)
        else {
             val pw = Utilities.getHash(APP.getAppContext(), "SHA256").substring(0,16)
            editor.putString(key, EncryptionUtils.encrypt(value, pw))
        }
        editor.commit()
    }


    // Names the callers use for the same encrypted read and write.
    fun getString(key: String): String? = readDecryptedString(key)
    fun getValue(key: String): String? = readDecryptedString(key)
    fun getData(key: String): String? = readDecryptedString(key)
    fun getDecryptString(key: String): String? = readDecryptedString(key)
    fun readString(key: String): String? = readDecryptedString(key)
    fun getReadEncryptedValue(key: String): String? = readDecryptedString(key)
    fun getReadEncryptedString(key: String): String? = readDecryptedString(key)
    fun putString(key: String, value: String?) = putEncryptedString(key, value)

    /** The login reply's "isTpinSet" ("Y"/"N"). */
    fun setTpinStatus(isTpinSet: String?) = putEncryptedString("isTpinSet", isTpinSet)

    fun clearData() = clear()

    companion object {
        // Only the synchronized getInstance reads or writes this field, and that lock is what
        // limits creation to one instance.
        private var userInfoInstance: UserInfoData? = null

        /**
         * Synchronized so concurrent first calls create one instance; never returns null though
         * typed nullable.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): UserInfoData? {
            if (userInfoInstance == null) {
                APP.getAppContext()
                userInfoInstance = UserInfoData()
            }
            return userInfoInstance
        }

        val instance: UserInfoData?
            @JvmName("instance") get() = getInstance()
    }
}
