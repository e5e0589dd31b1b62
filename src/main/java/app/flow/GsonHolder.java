package app.flow;

import com.google.gson.Gson;

public final class GsonHolder {

    public static final GsonHolder instance = new GsonHolder();

    /**
     * One Gson instance, shared by every caller (GsonHolder.gson).
     */
    public static final Gson gson = new Gson();
}
