/*
 * Builds a Mockito proxy with deep stubs, makes it the global ProxyServer instance, and gives it
 * servers named "lobby" and "game" plus one player whose current server is whatever `on` holds.
 * Each connect or message to that player is printed and appended to `out`. Scheduled tasks run at
 * once. Plug-ins from the folder are then detected, loaded and enabled, and `run` feeds them
 * commands or kick events.
 */
package com.minezo.hubmove;

import static org.mockito.Mockito.*;

import java.io.*;
import java.util.*;
import java.util.logging.Logger;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.*;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ServerKickEvent;
import net.md_5.bungee.api.plugin.PluginManager;

/**
 * Example host, as no registry serves the proxy: Mockito stand-ins for it, servers "lobby" and
 * "game" and a player on "game"; loads a folder's plug-in jars as the proxy does.
 */
public class Host {

	public final List<String> out = new ArrayList<>();
	public final ProxiedPlayer player = mock(ProxiedPlayer.class, RETURNS_DEEP_STUBS);
	public final PluginManager pm;
	public ServerInfo on;

	public Host(File folder) {
		BungeeCord proxy = mock(BungeeCord.class, RETURNS_DEEP_STUBS);
		// Registered before the plug-ins load, so any code calling ProxyServer.getInstance() gets
		// this mock.
		ProxyServer.setInstance(proxy);
		when(proxy.getPluginsFolder()).thenReturn(folder);
		when(proxy.getLogger()).thenReturn(Logger.getLogger("Host"));
		pm = new PluginManager(proxy);
		when(proxy.getPluginManager()).thenReturn(pm);
		for (String name : new String[] { "lobby", "game" }) {
			ServerInfo s = mock(ServerInfo.class);
			when(s.getName()).thenReturn(name);
			when(proxy.getServerInfo(name)).thenReturn(s);
		}
		on = proxy.getServerInfo("game");
		// An answer rather than thenReturn, so each call reads `on` afresh and a later
		// reassignment moves the player.
		when(player.getServer().getInfo()).thenAnswer(i -> on);
		// Connecting both records the line and updates `on`, so a following command sees the
		// player on the new server.
		doAnswer(i -> say("connect " + (on = i.getArgument(0)).getName())).when(player).connect(any(ServerInfo.class));
		doAnswer(i -> say(((BaseComponent) i.getArgument(0)).toPlainText())).when(player).sendMessage(any(BaseComponent.class));
		// The task runs on the calling thread before schedule returns, so delayed work shows in
		// `out` at once.
		when(proxy.getScheduler().schedule(any(), any(), anyLong(), any())).thenAnswer(i -> {
			((Runnable) i.getArgument(1)).run();
			return null;
		});
		// Detect, load, enable must run in this order.
		pm.detectPlugins(folder);
		pm.loadPlugins();
		pm.enablePlugins();
	}

	private Object say(String s) {
		System.out.println(s);
		// Returns the add result so the answer is non-null.
		return out.add(s);
	}

	// A command of the player's, or "kick REASON" from the player's server.
	public Object run(String line) {
		if (!line.startsWith("kick "))
			return pm.dispatchCommand(player, line);
		// substring(5) drops "kick ", so "kick Banned!" gives reason "Banned!". The event is
		// returned after listeners ran, for cancellation checks.
		return pm.callEvent(new ServerKickEvent(player, on, new TextComponent(line.substring(5)), null, ServerKickEvent.State.CONNECTED));
	}

	public static void main(String[] args) throws IOException {
		Host h = new Host(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// Runs each stdin line until end of input.
		for (String line; (line = in.readLine()) != null;)
			h.run(line);
	}
}
