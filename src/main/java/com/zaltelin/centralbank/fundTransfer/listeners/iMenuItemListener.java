package com.zaltelin.centralbank.fundTransfer.listeners;

/**
 * Empty interface: implementing it requires no methods and nothing can be called through it.
 */
public interface iMenuItemListener{
}
