/*
 * Declares an empty abstract class with no members.
 */
package com.zaltelin.centralbankupi;

public abstract class R$string {
                
}
