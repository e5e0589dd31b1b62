/*
 * Empty abstract class with no members, so it converts nothing itself.
 */
package com.zaltelin.centralbank.vas.mpassbook;

public abstract class MyTypeConverters {
}
