/*
 * Sealed root for acquire-authorization results, whose @JsonAdapter makes Gson hand decoding to
 * AcquireAuthorizationResponseDeserializer to pick the subclass.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.migration.deserializer.AcquireAuthorizationResponseDeserializer

@JsonAdapter(AcquireAuthorizationResponseDeserializer::class)
internal sealed class MigrationAcquireAuthorizationResponse
