// Facebook's Graph API on the run's device (a stand-in of the network's servers, not of the game's
// code): the SDK names its own https address (graph.facebook.com), so the run answers where the SDK
// reads the server's answer, for the signed-in user of LocalRun and its friends. StartProgram
// installs this shadow; the login itself is FacebookActivity's result (LocalRun.signIn).
package com.privinix.spinthebottle.start

import com.facebook.FacebookRequestError
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import java.net.HttpURLConnection
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The Graph API's answer to each request of a batch: the user ("me" or its id) with the fields
 * asked for, "me/friends" as the user's friends in the app; any other object does not exist.
 */
@Implements(className = "com.facebook.GraphResponse\$Companion")
class ShadowGraphResponse {
    @Implementation @JvmName("fromHttpConnection\$facebook_core_release")
    fun fromHttpConnection(connection: HttpURLConnection, requests: GraphRequestBatch): List<GraphResponse> = requests.map { request ->
        val path = request.graphPath.orEmpty().trim('/')
        val id = if (path == "me") "${LocalRun.USER_ID}" else path
        val name = if (id == "${LocalRun.USER_ID}") LocalRun.USER_NAME else LocalRun.friends.firstOrNull { "${it.first}" == id }?.second
        val user = { uid: String, n: String -> mapOf("id" to uid, "name" to n, "first_name" to n.substringBefore(' '), "last_name" to n.substringAfter(' ')) }
        val body = when {
            path == "me/friends" -> JSONObject(mapOf("data" to LocalRun.friends.map { mapOf("id" to "${it.first}", "name" to it.second) },
                "summary" to mapOf("total_count" to LocalRun.friends.size)))
            name != null -> JSONObject(user(id, name).filterKeys { it in request.parameters.getString("fields").orEmpty().split(',') + "id" })
            else -> return@map GraphResponse(request, connection, FacebookRequestError(100, "GraphMethodException", "Unsupported get request."))
        }
        GraphResponse(request, connection, body.toString(), body)
    }
}
