/*
 * Gives JavaScript read, write and remove access to the private "spinthebottle" preferences file,
 * where each call names its key in a JSON parameter object.
 */
package com.privinix.spinthebottle.hosts

import android.content.Context
import android.content.Intent
import org.json.JSONObject
import q2.JsHost

class SharedPreferencesHost(private val context: Context) : JsHost {

    fun js_getString(p: JSONObject) : String {
        val key = p.getString("key")
        // "defValue" is required, so a call without it throws JSONException even when the key is
        // stored.
        val defValue = p.getString("defValue")

        return context
            .getSharedPreferences("spinthebottle", Context.MODE_PRIVATE)
            .getString(key, defValue)!!
    }

    fun js_putString(p: JSONObject) {
        val key = p.getString("key")
        val value = p.getString("value")

        // apply() writes asynchronously and reports no failure, so this returns before the value
        // reaches disk.
        context
            .getSharedPreferences("spinthebottle", Context.MODE_PRIVATE)
            .edit()
            .putString(key, value)
            .apply()
    }

    fun js_getBoolean(p: JSONObject) : Boolean {
        val key = p.getString("key")
        val defValue = p.getBoolean("defValue")

        // SharedPreferences throws ClassCastException when the key holds a value of another type.
        return context
            .getSharedPreferences("spinthebottle", Context.MODE_PRIVATE)
            .getBoolean(key, defValue)
    }

    fun js_putBoolean(p: JSONObject) {
        val key = p.getString("key")
        val value = p.getBoolean("value")

        context
            .getSharedPreferences("spinthebottle", Context.MODE_PRIVATE)
            .edit()
            .putBoolean(key, value)
            .apply()
    }

    fun js_remove(p: JSONObject) {
        val key = p.getString("key")

        context
            .getSharedPreferences("spinthebottle", Context.MODE_PRIVATE)
            .edit()
            .remove(key)
            .apply()
    }

    /**
     * Always returns false, so this host never consumes an activity result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
        return false
    }
}
