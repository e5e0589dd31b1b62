/*
 * Subclass of Gson's TypeToken that captures the generic type List<Group>, so Gson can turn a JSON
 * array into a typed list.
 */
package com.pelrolia.cboi.common;

import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.merchandise.models.Group;

import java.util.List;

public class SessionManager$2 extends TypeToken<List<Group>> {
    public SessionManager$2() {
    }
}
