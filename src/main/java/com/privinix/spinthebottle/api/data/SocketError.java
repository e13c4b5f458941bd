/*
 * A payload-free message whose type name is socket_error.
 */
package com.privinix.spinthebottle.api.data;

public class SocketError extends BaseData {
    public SocketError() {
        super("socket_error");
    }
}
