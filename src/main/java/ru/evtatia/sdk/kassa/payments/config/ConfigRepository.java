/*
 * Contract for loading a Config asynchronously through a Kotlin Continuation and then reading it
 * back synchronously with getConfig().
 */
package ru.evtatia.sdk.kassa.payments.config;

import kotlin.coroutines.Continuation;

import ru.evtatia.sdk.kassa.payments.model.Config;

public interface ConfigRepository {

    Object fetchConfig(Continuation continuation);

    public abstract Config getConfig();
}
