package com.minezo.hubmove;

import java.util.concurrent.TimeUnit;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ServerKickEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

/**
 * Sends players kicked from any server except "lobby" to that server instead of disconnecting
 * them.
 */
public class onkick implements Listener {

    private move pl;
    public onkick(move pl){this.pl = pl;}
    @EventHandler
    public void onKick(final ServerKickEvent e) {

        final ProxiedPlayer p = e.getPlayer();

        // The name is fixed and matched case-insensitively; the LobbyServer config value is not
        // used here. A player kicked while joining has no server yet and is left to the proxy.
        if (p.getServer() != null && !p.getServer().getInfo().getName().equalsIgnoreCase("lobby")) {
            // Cancelling the kick keeps the player connected to the proxy so the connect below can
            // move them.
            e.setCancelled(true);
            p.connect(ProxyServer.getInstance().getServerInfo("lobby"));
            BungeeCord.getInstance().getScheduler().schedule(pl, new Runnable() {
                @Override
                public void run() {
                    p.connect(pl.getProxy().getServerInfo("lobby"));
                    p.sendMessage(new TextComponent(ChatColor.RED + "Disconnected: " + ChatColor.RESET + e.getKickReason()));
                }
            }, 1l, TimeUnit.SECONDS);

        }
    }
}
