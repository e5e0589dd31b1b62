/*
 * Response holder with type, code and message plus three lists created empty on construction. The
 * list references are final, but their contents can change.
 */
package com.zaltelin.centralbankupi.model;

import java.util.ArrayList;

public class ResponseData {

    public String type;
    public int code;
    public String message;
    public final ArrayList<String> headers = new ArrayList<>();
    public final ArrayList<Integer> items = new ArrayList<>();
    public final ArrayList<String> tags = new ArrayList<>();

}
