package com.minezo.hubmove;

/**
 * /lobby: the same as /hub.
 */
public class LobbyCommand extends HubCommand {

	public LobbyCommand(move pl) {
		super(pl, "lobby");
	}
}
