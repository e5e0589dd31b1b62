/*
 * Wraps one text entry in data, which is empty by default.
 */
package com.zaltelin.centralbank.nli.model

class DosAndDontsModel  (val data:String ="" ) {
}
