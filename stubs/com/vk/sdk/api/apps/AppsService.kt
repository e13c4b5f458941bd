/*
 * Stand-in for AppsService of the VK SDK's generated API (com.vk:android-sdk-api, which no registry here
 * serves): not the real library. It builds the real SDK's VKRequest for apps.getScopes and reads its answer.
 */
package com.vk.sdk.api.apps

import com.vk.api.sdk.requests.VKRequest
import com.vk.sdk.api.apps.dto.AppsGetScopesResponse
import com.vk.sdk.api.apps.dto.AppsScope
import org.json.JSONObject

class AppsService {
    fun appsGetScopes(): VKRequest<AppsGetScopesResponse> =
        object : VKRequest<AppsGetScopesResponse>("apps.getScopes") {
            override fun parse(r: JSONObject): AppsGetScopesResponse {
                val response = r.getJSONObject("response")
                val items = response.getJSONArray("items")
                return AppsGetScopesResponse(response.optInt("count"), List(items.length()) { i ->
                    items.optJSONObject(i)?.let {
                        AppsScope(AppsScope.Name.fromValue(it.optString("name")), it.optString("title", null))
                    }
                })
            }
        }
}
