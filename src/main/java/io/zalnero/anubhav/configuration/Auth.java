package io.zalnero.anubhav.configuration;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Supplies the authentication token used by the SDK.
 */
public interface Auth {

    /**
     * Suspending call that provides the authentication token.
     *
     * @param continuation A generic suspended function wrapper
     * @return the token
     */
    @Nullable Object token(@NotNull Continuation<? super String> continuation);

}
