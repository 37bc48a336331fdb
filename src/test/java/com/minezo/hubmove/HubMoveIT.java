/*
 * Integration tests sharing one Host that loads the built plug-in from target. Each test calls
 * on() first, because the shared player's server and output persist between tests.
 */
package com.minezo.hubmove;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.*;
import java.util.List;

import org.junit.jupiter.api.*;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.event.ServerKickEvent;

class HubMoveIT {

	static Host h;

	@BeforeAll
	static void start() {
		// Removing the old config makes startup write the defaults again.
		new File("target/HubMove/Config.yml").delete();
		h = new Host(new File("target"));
	}

	/**
	 * Sets the player's server directly without a connect line, and clears output so assertions
	 * see only the next run.
	 */
	void on(String server) {
		h.on = ProxyServer.getInstance().getServerInfo(server);
		h.out.clear();
	}

	@Test
	void startWritesDefaults() throws Exception {
		assertEquals("LobbyServer: lobby\nAlreadyOnTheServer: §cDu bist bereits in der Lobby\nLobbyServerMoveMessageSend: true\n"
				+ "LobbyServerMoveMessage: §7Du wurdest zur §eLobby §7gesendet!\n", Files.readString(Path.of("target/HubMove/Config.yml")));
	}

	@Test
	void commandsMoveToLobby() {
		for (String command : new String[] { "hub", "lobby", "l" }) {
			on("game");
			h.run(command);
			assertEquals(List.of("connect lobby", "§7Du wurdest zur §eLobby §7gesendet!"), h.out);
		}
		on("lobby");
		h.run("hub");
		assertEquals(List.of("§cDu bist bereits in der Lobby"), h.out);
	}

	@Test
	void kickSendsToLobby() {
		on("game");
		assertTrue(((ServerKickEvent) h.run("kick Banned!")).isCancelled());
		assertEquals(List.of("connect lobby", "connect lobby", "§cDisconnected: §r§fBanned!"), h.out);
		on("lobby");
		// Already on lobby, the kick is not cancelled and nothing is sent.
		assertFalse(((ServerKickEvent) h.run("kick again")).isCancelled());
		assertEquals(List.of(), h.out);
	}
}
