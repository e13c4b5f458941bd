/*
 * Maps a server configuration payload onto data classes through Gson: asset storage URLs with
 * dialog and table bundle lists, Android release version info for each store, and six ServerInfo
 * entries. SerializedName links lowercase or snake_case JSON keys to Kotlin property names, and
 * unannotated properties use their own names as keys. StoresInfoContainer picks the release info
 * that matches a build flavor.
 */
package com.privinix.spinthebottle.api.data

import com.google.gson.annotations.SerializedName

data class ServerData(
    val assets: AssetsStorages,
    val android: AndroidInfo,
    val ma: ServerInfo,
    val ok: ServerInfo,
    val fb: ServerInfo,
    val gg: ServerInfo,
    val vk: ServerInfo,
    val mm: ServerInfo,
) {
    data class AssetsStorages(
        val url: String,
        @SerializedName("sfx_url_v2") val sfxUrlV2: String,
        @SerializedName("bundles_v2") val bundlesV2: Bundles,
        @SerializedName("media_url_v2") val mediaUrlV2: String,
    )

    data class Bundles(
        val dlg: List<DlgBundle>, // Bundles for dialogs view
        val table: List<TableBundle>,
    )

    data class DlgBundle(
        val dpr: Float, // Device pixel ratio
        val url: String,
    )

    data class TableBundle(
        val size: Int,
        val url: String,
    )

    data class AndroidInfo(
        val releases: StoresInfoContainer,
    )
    data class StoreVersionInfo(
        val recommended: String,
        val required: String,
        /**
         * Blocked versions
         */
        val blocked: List<String>,
        /**
         * Download url for this store
         */
        val url: String,
    )

    data class StoresInfoContainer(
        @SerializedName("appgallery")
        val appGallery: StoreVersionInfo,
        @SerializedName("googleplay")
        val googlePlay: StoreVersionInfo,
        @SerializedName("rustore")
        val ruStore: StoreVersionInfo,
    ) {
        /**
         * Matches the flavor exactly and case-sensitively, so any other value falls back to
         * googlePlay, including an empty string; for example, "RuStore" returns googlePlay.
         */
        fun getInfoByFlavor(flavor: String): StoreVersionInfo {
            return when (flavor) {
                "rustore" -> ruStore
                "appgallery" -> appGallery
                "googleplay" -> googlePlay
                else -> googlePlay
            }
        }
    }
}
