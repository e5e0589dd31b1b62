/*
 * Shares one atomic counter, starting at 1, across all threads.
 */
package com.pelrolia.cboi.common.pageindicatorview.utils;

import java.util.concurrent.atomic.AtomicInteger;

public class IdUtils {

    public static final AtomicInteger idCounter = new AtomicInteger(1);

}
