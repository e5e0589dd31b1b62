/*
 * Holds a single public static final array of twelve integer ids in an abstract class with no
 * other members.
 */
package com.zaltelin.centralbankupi;

public abstract class R$styleable {
                    public static final int[] attrIds = new int[] {
            2130968648
			,2130969080
			,2130969292
			,2130969293
			,2130969294
			,2130969295
			,2130969301
			,2130969435
			,2130969436
			,2130969746
			,2130969747
			,2130969897
			};
                }
