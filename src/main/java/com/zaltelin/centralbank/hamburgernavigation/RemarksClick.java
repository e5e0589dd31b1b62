/*
 * Empty interface with no methods, so implementers need provide nothing.
 */
package com.zaltelin.centralbank.hamburgernavigation;

public interface RemarksClick {
}
