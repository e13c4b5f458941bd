package ru.evtatia.sdk.auth.migration.serializer

import ru.evtatia.sdk.auth.deserializer.SubtypeSerializer
import ru.evtatia.sdk.auth.migration.method.MigrationRequest
import ru.evtatia.sdk.auth.migration.method.MigrationSetEmailRequest
import ru.evtatia.sdk.auth.migration.method.MigrationSetPhoneRequest

/** Requests of a sealed type are written as their concrete subclass, with all of its fields. */

internal class MigrationRequestSerializer : SubtypeSerializer<MigrationRequest>()
internal class MigrationSetEmailRequestSerializer : SubtypeSerializer<MigrationSetEmailRequest>()
internal class MigrationSetPhoneRequestSerializer : SubtypeSerializer<MigrationSetPhoneRequest>()
