package ru.evtatia.sdk.auth.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import ru.evtatia.sdk.auth.account.model.Service

/** An account the person may sign in with: its [name], [picture] and the [services] it has. */
@Parcelize
data class Account(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("picture") val picture: String?,
    @SerializedName("isSigned") val isSigned: Boolean?,
    @SerializedName("services") val services: List<Service>,
) : Parcelable
