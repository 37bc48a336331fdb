package net.md_5.bungee;

import net.md_5.bungee.api.ProxyServer;

/**
 * Stand-in for the proxy program's own class, which no registry serves; the proxy brings the real one.
 */
public abstract class BungeeCord extends ProxyServer {

	public static BungeeCord getInstance() {
		return (BungeeCord) ProxyServer.getInstance();
	}
}
