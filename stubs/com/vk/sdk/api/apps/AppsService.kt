/*
 * A stand-in for com.vk.sdk.api.apps.AppsService of the VK generated API (com.vk:android-sdk-api),
 * not the real library, which no registry serves. It builds the apps.getScopes request on the
 * served VK SDK's VKRequest and parses its answer; only the call VkVideoHelper makes.
 */
package com.vk.sdk.api.apps

import com.vk.api.sdk.requests.VKRequest
import com.vk.sdk.api.apps.dto.AppsGetScopesResponse
import com.vk.sdk.api.apps.dto.AppsScope
import org.json.JSONObject

class AppsService {
    fun appsGetScopes(): VKRequest<AppsGetScopesResponse> = object : VKRequest<AppsGetScopesResponse>("apps.getScopes") {
        override fun parse(r: JSONObject): AppsGetScopesResponse {
            val response = r.getJSONObject("response")
            val items = response.getJSONArray("items")
            return AppsGetScopesResponse(response.optInt("count"), (0 until items.length()).map {
                val item = items.getJSONObject(it)
                AppsScope(AppsScope.Name.from(item.optString("name")), item.optString("title"))
            })
        }
    }
}
