/*
 * Plain data holder for a server name, a port and two more string fields.
 */
package com.privinix.spinthebottle.api.data;

public class ServerInfo {
	public String server;
	public int port;
	public String youtube;
	public String music;
}
