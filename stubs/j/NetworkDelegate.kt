// A stand-in for the analytics SDK's network delegate (obfuscated package j), not the real library:
// only the member app.flow calls.
package j

fun interface NetworkDelegate {
    suspend fun postEvent(body: String)
}
