package com.zaltelin.centralbankupi.Utils.validation;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A form's fields: validate checks every field (each shows its own error) and is true when all
 * pass; the first failing field takes the focus.
 */
public class InputValidator {
    public final Context context;
    private final List<FieldValidator> fields = new ArrayList<>();

    public InputValidator(Context context) {
        this.context = context;
    }

    public void addField(FieldValidator field) {
        fields.add(field);
    }

    public void addValidator(FieldValidator field) {
        fields.add(field);
    }

    public void add(FieldValidator field) {
        fields.add(field);
    }

    public boolean validate() {
        boolean valid = true;
        for (FieldValidator field : fields) {
            if (!field.validate()) {
                if (valid) {
                    field.field.requestFocus();
                }
                valid = false;
            }
        }
        return valid;
    }

    public boolean isValid() {
        return validate();
    }
}
