package com.minezo.hubmove;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

/**
 * /hub: moves the player who runs it to the lobby; any other sender is ignored.
 */
public class HubCommand extends Command {

	private move pl;

	public HubCommand(move pl) {
		this(pl, "hub");
	}

	protected HubCommand(move pl, String name) {
		super(name);
		this.pl = pl;
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		if (sender instanceof ProxiedPlayer)
			pl.lobbymovee((ProxiedPlayer) sender);
	}
}
