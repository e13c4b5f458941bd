package com.privinix.spinthebottle.social.network

import org.json.JSONArray
import org.json.JSONObject

/**
 * Each helper throws JSONException if the "response" key or nested field is absent or of another
 * type.
 */
private fun getResponseBodyArray(response: JSONObject): JSONArray = response.getJSONArray("response")

private fun getResponseItemsArray(response: JSONObject): JSONArray = response.getJSONObject("response").getJSONArray("items")

private fun getResponseCount(response: JSONObject) = response.getJSONObject("response").getInt("count")
