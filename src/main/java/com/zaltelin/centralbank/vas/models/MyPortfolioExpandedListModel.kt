/*
 * Describes one expandable group row: a name, an optional net total, a redirect flag with url, and
 * optional children. All fields have defaults, so callers pass only the ones they need, by name.
 */
package com.zaltelin.centralbank.vas.models

import java.util.ArrayList

class MyPortfolioExpandedListModel( var groupName: String? = null,
                                    var totalNetworth: Double? = null,
                                    var isredirect: Boolean = false,
                                    var url: String? = null,
                                    var hasChild: Boolean = false,
                                    var childList: ArrayList<ProtfolioChild>?=null,
                                    var identifierTag: String? = null)
