package ru.evtatia.sdk.auth.migration.model

import com.google.gson.annotations.SerializedName

/** How a value is given in a migration step: typed in (raw) or picked from the suggestions. */
enum class InputType {
    @SerializedName("Raw") RAW,
    @SerializedName("Suggestion") SUGGESTION,
}
