/*
 * Builds an AssetsData.Vip from a JSON object by reading four array-valued keys, "vk", "fb", "ok"
 * and "mm", and converting each one into a list of AssetsData.VipProduct with the injected Gson. A
 * key that is missing or not an array leaves its field as Vip() sets it. A null or non-object
 * input returns that default Vip instead of throwing.
 */
package com.privinix.spinthebottle.utils.json

import com.privinix.spinthebottle.api.data.assets.AssetsData
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class VipDeserializer(private val gson: Gson) : JsonDeserializer<AssetsData.Vip> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AssetsData.Vip {
        val vip = AssetsData.Vip()
        // The anonymous TypeToken subclass keeps the generic List<VipProduct> type, so Gson builds
        // VipProduct elements rather than untyped maps.
        val listType = object : TypeToken<List<AssetsData.VipProduct>>() {}.type

        if (json != null && json.isJsonObject) {
            json.asJsonObject["vk"]?.takeIf { it.isJsonArray }?.let {
                vip.vk = gson.fromJson(it.asJsonArray, listType)
            }

            json.asJsonObject["fb"]?.takeIf { it.isJsonArray }?.let {
                vip.fb = gson.fromJson(it.asJsonArray, listType)
            }

            json.asJsonObject["ok"]?.takeIf { it.isJsonArray }?.let {
                vip.ok = gson.fromJson(it.asJsonArray, listType)
            }

            json.asJsonObject["mm"]?.takeIf { it.isJsonArray }?.let {
                vip.mm = gson.fromJson(it.asJsonArray, listType)
            }
        }
        return vip
    }
}
