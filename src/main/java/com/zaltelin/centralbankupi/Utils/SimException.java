/*
 * Checked exception whose message, as querySimState throws it, is the method name tried.
 */
package com.zaltelin.centralbankupi.Utils;

class SimException extends Exception {

    SimException(String message) {
        super(message);
    }
}
