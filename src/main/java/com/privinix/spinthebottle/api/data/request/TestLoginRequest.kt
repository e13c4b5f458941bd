/*
 * Login request whose profile fields are generated when it is built: a random age and sex, a fixed
 * photo and client, and a name derived from the id.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData
import kotlin.math.roundToInt

class TestLoginRequest(val id: String, val client_v: String) : BaseData("login") {
    /**
     * Rounded value in the range 16..60; for example, a random value of 0.5 gives 16 + 22 = 38.
     */
    val age = (16 + Math.random() * 44).roundToInt()
    val male = Math.random() > 0.5
    val photo_url = "https://img.example/test/avatar.jpg?ava=1"
    val name = "U_$id"
    val client = "android"
}
