package com.zaltelin.centralbankupi.Utils.validation.rules;

import android.content.Context;

import com.zaltelin.centralbankupi.Utils.validation.Rule;

/**
 * A rule whose message is a string resource.
 */
abstract class BaseRule implements Rule {
    final Context context;
    private final int messageId;

    BaseRule(Context context, int messageId) {
        this.context = context;
        this.messageId = messageId;
    }

    @Override
    public String getMessage() {
        return context.getString(messageId);
    }
}
