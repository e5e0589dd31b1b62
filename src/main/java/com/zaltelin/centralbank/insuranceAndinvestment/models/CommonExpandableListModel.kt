/*
 * Plain holder for one expandable-list group; childList stays null unless set, whatever hasChild
 * says.
 */
package com.zaltelin.centralbank.insuranceAndinvestment.models

import java.util.ArrayList

class CommonExpandableListModel(
    var groupName: String?=null,
    var isredirect: Boolean=false,
    var url: String?=null,
    var hasChild: Boolean=false,
    var childList: ArrayList<Child>? = null,
    var identifierTag: String? =null
)
