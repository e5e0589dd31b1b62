/*
 * Keeps the user's menu features and their favourite flags as one encrypted JSON array stored
 * under the key "FFL" in UserInfoData. saveDefaultFavouriteList seeds that array with all ten
 * FavConstants titles, none of them favourited. getAllFeatures and getFavouriteFeatures decode the
 * array back into FavouriteFeatureModel objects with Gson. updateFavFlag reads the whole list,
 * changes the matching entries and writes the whole array back, so it fails until a list has been
 * stored. Each public method catches its own exceptions, logs them and signals failure with null
 * or false rather than throwing.
 */
package com.zaltelin.centralbank.hamburgernavigation.model

import com.google.gson.Gson
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONArray
import unnamed.UiHelpers

class FavouriteFeatureOperationWrapper private constructor() {
    companion object {
        /**
         * The property's getter would otherwise compile to getInstance() and clash with the
         * function below, so the JVM name of the getter is changed to instanceValue.
         */
        @get:JvmName("instanceValue")
        val instance = FavouriteFeatureOperationWrapper()

        fun getInstance(): FavouriteFeatureOperationWrapper {
            return instance
        }
    }

    // Returns true when no feature list has been stored yet
    private fun checkIfListAlreadyPresent(): Boolean {
        val savedList = UiHelpers.getUserInfoValue(UserInfoData, "FFL")
        Utilities.printLog("CENT",
            "checkIfListAlreadyPresent -> " + savedList)
        return savedList == null
    }

    fun getAllFeatures(): List<FavouriteFeatureModel>? {
        // Returns null, not an empty list, in three cases: nothing is stored under "FFL",
        // UserInfoData.getInstance() is null (the !! throws and the exception is caught), or any
        // element fails to parse. One bad element discards the whole result.
        try {
            var objJsonArray: JSONArray?
            objJsonArray =
                UserInfoData.getInstance()!!.readDecryptedString("FFL")
                    ?.let { JSONArray(it) }
            if (objJsonArray != null) {
                val favModelList: MutableList<FavouriteFeatureModel> = ArrayList()
                val gson = Gson()
                for (i in 0 until objJsonArray.length()) {
                    val o = objJsonArray.getJSONObject(i)
                    val favModel: FavouriteFeatureModel =
                        gson.fromJson(o.toString(), FavouriteFeatureModel::class.java)
                    favModelList.add(favModel)
                }
                return favModelList
            }
        } catch (e: Exception) {
            Utilities.printException(e)
        }
        return null
    }

    /**
     * Decodes the list the same way as getAllFeatures but keeps only entries whose flag is true. A
     * stored list with no favourites gives an empty list, while a missing or unreadable one gives
     * null.
     */
    fun getFavouriteFeatures(): List<FavouriteFeatureModel>? {
        try {
            var objJsonArray: JSONArray?
            objJsonArray =
                UserInfoData.getInstance()!!.readDecryptedString("FFL")
                    ?.let { JSONArray(it) }
            if (objJsonArray != null) {
                val favModelList: MutableList<FavouriteFeatureModel> = ArrayList()
                val gson = Gson()
                for (i in 0 until objJsonArray.length()) {
                    val o = objJsonArray.getJSONObject(i)
                    val favModel: FavouriteFeatureModel =
                        gson.fromJson(o.toString(), FavouriteFeatureModel::class.java)
                    if (favModel.isFavourite) {
                        favModelList.add(favModel)
                    }
                }
                return favModelList
            }
        } catch (e: Exception) {
            Utilities.printException(e)
        }
        return null
    }

    fun saveDefaultFavouriteList(): Boolean {
        try {
            // Seeding happens only when checkIfListAlreadyPresent reports no stored list.
            // Otherwise the method returns false without touching the existing flags.
            if (checkIfListAlreadyPresent()) {
                val list: MutableList<FavouriteFeatureModel> = ArrayList()
                list.add(
                    FavouriteFeatureModel(
                        FavConstants.CHANGE_LOGIN_PIN.getFeature(),
                        false
                    )
                )
                list.add(FavouriteFeatureModel(FavConstants.CHANGE_TPIN.getFeature(), false))
                list.add(
                    FavouriteFeatureModel(
                        FavConstants.CHEQUE_BOOK_REQUEST.getFeature(),
                        false
                    )
                )
                list.add(FavouriteFeatureModel(FavConstants.OPEN_NEW_FD.getFeature(), false))
                list.add(FavouriteFeatureModel(FavConstants.OPEN_NEW_RD.getFeature(), false))
                list.add(FavouriteFeatureModel(FavConstants.SET_CARD_LIMIT.getFeature(), false))
                list.add(
                    FavouriteFeatureModel(
                        FavConstants.BLOCK_UNBLOCK_CARD.getFeature(),
                        false
                    )
                )
                list.add(
                    FavouriteFeatureModel(
                        FavConstants.PAYMENT_CHANNEL_SETTING.getFeature(),
                        false
                    )
                )
                list.add(FavouriteFeatureModel(FavConstants.MANAGE_BILLER.getFeature(), false))
                list.add(FavouriteFeatureModel(FavConstants.CHEQUE_STATUS.getFeature(), false))
                // Gson writes each entry as an object such as {"featureTitle":"Change
                // TPIN","isFavourite":false}, which is the same shape getAllFeatures parses back.
                val json = Gson().toJson(list)
                Utilities.printLog("CENT", "saveDefaultFavouriteList ->  $json")
                UserInfoData.getInstance()!!
                    .putEncryptedString("FFL", json)
                return true
            }
        } catch (e: Exception) {
            Utilities.printException(e)
        }
        return false
    }

    fun updateFavFlag(title: String, isFavouriteFlag: Boolean): Boolean {
        try {
            // The !! turns a missing or unreadable list into a NullPointerException, which the
            // catch below turns into a false return.
            val list = getAllFeatures()!!
            val size = list.size
            for (i in 0 until size) {
                // Every entry with an equal title is changed, so duplicate titles all receive the
                // flag. An unknown title changes nothing, yet the unchanged list is still
                // rewritten and true is returned.
                if (list[i].featureTitle == title) {
                    list[i].isFavourite = isFavouriteFlag
                }
            }
            val json = Gson().toJson(list)
            Utilities.printLog("CENT", "updateFavFlag - > $json")
            UserInfoData.getInstance()!!
                .putEncryptedString("FFL", json)
            return true
        } catch (e: Exception) {
            Utilities.printException(e)
        }
        return false
    }

    /**
     * This enum contains list of favourite feature
     */
    enum class FavConstants(@get:JvmName("featureText") val feature: String) {
        CHANGE_LOGIN_PIN("Change Login PIN"),
        CHANGE_TPIN("Change TPIN"),
        CHEQUE_BOOK_REQUEST("Cheque Book Request"),
        OPEN_NEW_FD("Open New FD Account"),
        OPEN_NEW_RD("Open New RD Account"),
        SET_CARD_LIMIT("Debit Card - Set Card Limit"),
        BLOCK_UNBLOCK_CARD("Debit Card - Block/Unblock Card"),
        PAYMENT_CHANNEL_SETTING("Debit Card - Payment Channel Setting"),
        MANAGE_BILLER("Manage Biller"),
        CHEQUE_STATUS("Cheque Status");

        /**
         * Returns the same text as feature. The property getter is renamed featureText on the JVM
         * so that it does not clash with this method's getFeature signature.
         */
        fun getFeature():String{
            return  feature
        }
    }
}
