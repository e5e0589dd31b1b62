/*
 * An interface with no methods, so implementers need to supply nothing.
 */
package com.dravitor.gruzer.gaugelibrary.contract;

public interface ValueFormatter {
}
