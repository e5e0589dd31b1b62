package com.zaltelin.centralbankupi.Utils.validation;

/**
 * One check on a field's text; getMessage is shown on the field when the check fails.
 */
public interface Rule {
    boolean isValid(String text);

    String getMessage();
}
