package app.flow;

import com.google.gson.Gson;

public final class GsonHolder {

    public static final GsonHolder instance = new GsonHolder();

    /**
     * One Gson instance is shared through the singleton; it holds no other state.
     */
    public final Gson gson = new Gson();
}
