package com.zaltelin.centralbankupi.Utils.validation;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules of one input field, checked in the order they were added.
 */
public class FieldValidator {
    public final TextView field;
    private final List<Rule> rules = new ArrayList<>();

    public FieldValidator(TextView field) {
        this.field = field;
    }

    public FieldValidator addRule(Rule rule) {
        rules.add(rule);
        return this;
    }

    /** Shows the first failing rule's message on the field; clears the error when all pass. */
    public boolean validate() {
        String text = field.getText() == null ? "" : field.getText().toString().trim();
        for (Rule rule : rules) {
            if (!rule.isValid(text)) {
                field.setError(rule.getMessage());
                return false;
            }
        }
        field.setError(null);
        return true;
    }
}
