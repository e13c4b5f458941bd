/*
 * Account languages, which Gson matches to the lowercase JSON codes "ru" and "en".
 */
package ru.evtatia.sdk.auth.account.model

import com.google.gson.annotations.SerializedName

enum class Language {
    @SerializedName("ru") RU,
    @SerializedName("en") EN
}
