/*
 * Captures the List of Group type so Gson can deserialize stored JSON into groups.
 */
package com.talletor.common;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.Group;

import java.util.List;

class GroupListTypeToken extends TypeToken<List<Group>> {
    public GroupListTypeToken() {
    }
}
