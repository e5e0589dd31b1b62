/*
 * Declares an empty interface with no methods for implementers.
 */
package io.zalnero.anubhav.result;

public interface AnubhavResult {
}
