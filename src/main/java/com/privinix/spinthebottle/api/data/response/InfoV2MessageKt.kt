/*
 * JSON sample of an info_v2 message that sets only type, ts and title.
 */
@file:JvmName("InfoV2MessageKt")

package com.privinix.spinthebottle.api.data.response

import org.intellij.lang.annotations.Language

@Language("JSON")
const val INFOV2_MESSAGE_DEBUG_JSON = """{ "type": "info_v2", "ts": 0, "title": "My Info Message" }"""
