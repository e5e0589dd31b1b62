/*
 * One coloured band of the gauge: start and end values, plus its colour.
 */
package com.zaltelin.centralbank.utils;

public class Range {

    public double start;
    public double end;
    public int color;

}
