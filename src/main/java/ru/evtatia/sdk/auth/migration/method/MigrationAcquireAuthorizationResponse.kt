package ru.evtatia.sdk.auth.migration.method

import h9.a_2
import ru.evtatia.sdk.auth.migration.deserializer.AcquireAuthorizationResponseDeserializer

/**
 * Sealed, so every acquire-authorization result is one of this package's subclasses.
 */
@a_2(AcquireAuthorizationResponseDeserializer::class)
internal sealed class MigrationAcquireAuthorizationResponse
