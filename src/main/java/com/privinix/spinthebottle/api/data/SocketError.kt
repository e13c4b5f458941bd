/*
 * Closed set of socket failures, each passing socket_error to BaseData; only ServerConnectionError
 * takes its message from the caller.
 */
package com.privinix.spinthebottle.api.data

sealed class SocketError(val message: String) : BaseData(SOCKET_ERROR_TYPE) {
    class DuplicateSessionError : SocketError("Duplicate session")
    class ServerConnectionError(message: String) : SocketError(message)
    class NetworkUnavailableError : SocketError("Network unavailable")

    companion object {
        const val SOCKET_ERROR_TYPE = "socket_error"
    }
}
