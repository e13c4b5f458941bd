package ru.evtatia.sdk.auth.account.phoneChange.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.account.phoneChange.deserializer.SetPhoneResponseDeserializer

/** Answer to setting the new phone; the deserializer picks the error or the success form. */
@JsonAdapter(SetPhoneResponseDeserializer::class)
sealed class PhoneChangeSetPhoneResponse
