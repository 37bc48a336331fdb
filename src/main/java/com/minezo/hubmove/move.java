/*
 * Proxy plugin that sends a player to a lobby server named in a YAML config. Startup creates the
 * data folder and config file and fills in defaults only if the file is missing. Each call to
 * lobbymovee rereads the file, so edits apply without a restart. The command and listener objects
 * are given this plugin instance.
 */
package com.minezo.hubmove;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

/**
 * Plugin entry point: registers the three commands and the kick listener, and writes a default
 * Config.yml on first start.
 */
public class move extends Plugin{



	@Override
	public void onEnable() {
		ProxyServer.getInstance().getPluginManager().registerCommand(this, new HubCommand(this));
		ProxyServer.getInstance().getPluginManager().registerCommand(this, new LobbyCommand(this));
		ProxyServer.getInstance().getPluginManager().registerCommand(this, new lcommand(this));
		ProxyServer.getInstance().getPluginManager().registerListener(this, new onkick(this));
		try {
			File file = new File(getDataFolder().getPath(), "Config.yml");

			// The folder must exist first, or creating the file inside it fails with an
			// IOException.
			if (!getDataFolder().exists())
				getDataFolder().mkdir();


			// An existing file is never overwritten, so edited values survive restarts.
			if (!file.exists()) {
				file.createNewFile();
				Configuration c = ConfigurationProvider.getProvider(YamlConfiguration.class).load(file);
				c.set("LobbyServer", "lobby");
				c.set("AlreadyOnTheServer", "§cDu bist bereits in der Lobby");
				c.set("LobbyServerMoveMessageSend", true);
				c.set("LobbyServerMoveMessage", "§7Du wurdest zur §eLobby §7gesendet!");
				ConfigurationProvider.getProvider(YamlConfiguration.class).save(c, file);

			}
		} catch (IOException e) {}
	}

	public void lobbymovee(ProxiedPlayer proxiedPlayer) {

		try {
			File file = new File(getDataFolder().getPath(), "Config.yml");
			// Loaded on every call rather than cached at startup.
			Configuration c = ConfigurationProvider.getProvider(YamlConfiguration.class).load(file);

			ServerInfo lobby = ProxyServer.getInstance().getServerInfo(c.getString("LobbyServer"));
			// If the player is already on the configured server, they get the AlreadyOnTheServer
			// message and no connect.
			if (!proxiedPlayer.getServer().getInfo().equals(lobby)) {
				proxiedPlayer.connect(lobby);
				if (c.getBoolean("LobbyServerMoveMessageSend")) {
					proxiedPlayer.sendMessage(new TextComponent(c.getString("LobbyServerMoveMessage")));
				}
			} else {
				proxiedPlayer.sendMessage(new TextComponent(c.getString("AlreadyOnTheServer")));
			}


		} catch (IOException e) {
			// If the config cannot be read, the player is neither moved nor messaged.
			e.printStackTrace();
		}
	}
}
