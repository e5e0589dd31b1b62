/*
 * Declares an empty interface; implementers gain a type but no methods.
 */
package com.pelrolia.cboi.flights.interfaces;

public interface OnItemClickListener
{

}
