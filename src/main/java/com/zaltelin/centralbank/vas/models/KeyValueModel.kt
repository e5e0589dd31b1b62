/*
 * Its string form is the display text, not the id.
 */
package com.zaltelin.centralbank.vas.models

class KeyValueModel( var id:String, var displayvalue:String) {

    override
    fun toString(): String {
        return displayvalue
    }
}
