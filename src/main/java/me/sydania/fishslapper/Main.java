/*
 * Bukkit plugin that launches players into the air. The damage listener reacts when one player
 * hits another while holding raw fish and both hold the slap permissions. The /slap and /slapall
 * commands launch a named player or everyone online, with separate paths for player and console
 * senders. Every launch sets velocity along a look direction scaled by 7, then replaces the
 * vertical part with 10. Chat text comes from config keys, with %player% replaced and & color
 * codes translated.
 */
package me.sydania.fishslapper;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class Main extends JavaPlugin implements Listener{
	
	public void onEnable() {
		getLogger().info("Fish Slapper Loaded");
		this.getServer().getPluginManager().registerEvents(this, this);
		// Copying defaults and then saving writes any missing default keys into the saved config
		// file, so the message keys read later exist.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}
	
	public void onDisable() {
		getLogger().info("Fish Slapper Unloaded");
	}
	
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent event) {
		// Only player-on-player hits count, so mobs and projectiles fall through untouched.
		if (event.getEntity() instanceof Player && event.getDamager() instanceof Player) {
			Player Madpersonwithfish = (Player) event.getDamager();
			Player Playerhit = (Player) event.getEntity();
			
			if (Madpersonwithfish.hasPermission("FishSlaper.icanslapyou") && Playerhit.hasPermission("FishSlaper.icanbeslapped") && Madpersonwithfish.getInventory().getItemInMainHand().getType() == Material.RAW_FISH) {
				// The look direction is a unit vector, so an attacker looking level due east gives
				// (7, 0, 0).
				Playerhit.setVelocity(Madpersonwithfish.getLocation().getDirection().multiply(7));
				// Keeps the horizontal push from the previous line but forces Y to 10, so (7, 0,
				// 0) becomes (7, 10, 0) whatever the attacker's pitch.
				Playerhit.setVelocity(new Vector(Playerhit.getVelocity().getX(), 10.0, Playerhit.getVelocity().getZ()));
				Playerhit.playSound(Playerhit.getLocation(), Sound.ENTITY_SLIME_SQUISH, 100.0F, 10.0F);
				// The attacker hears the sound placed at the victim's position, not at their own.
				Madpersonwithfish.playSound(Playerhit.getLocation(), Sound.ENTITY_SLIME_SQUISH, 100.0F, 10.0F);
				Playerhit.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("SlappedMessage").replaceAll("%player%", Madpersonwithfish.getName())));
				Madpersonwithfish.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("SlapMessage").replaceAll("%player%", Playerhit.getName())));
			}
		}
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Player senders are handled here and console senders in the next block, so any other
		// sender type gets no reply.
		if (cmd.getName().equalsIgnoreCase("slap") && sender instanceof Player) {
			Player player = (Player) sender;
			if (player.hasPermission("fishslapper.slapcommand")) {
				if (args.length < 1) {
					player.sendMessage(ChatColor.RED + "Invalid Syntax. /Slap (player)");
					return true;
				}

				Player target = Bukkit.getServer().getPlayer(args[0]);

				if (target == null) {
					// Echoes the raw argument because no player matched it.
					player.sendMessage(ChatColor.RED + args[0] + " is not online!");
					return true;
				}

				player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("SlapCommandWorked").replaceAll("%player%", target.getName())));
				target.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("SlapCommand").replaceAll("%player%", player.getName())));

				// Unlike the fish hit, the push follows the target's own facing, so they fly the
				// way they are looking.
				target.setVelocity(target.getLocation().getDirection().multiply(7));
				target.setVelocity(new Vector(target.getVelocity().getX(), 10.0, target.getVelocity().getZ()));
				target.playSound(target.getLocation(), Sound.ENTITY_SLIME_SQUISH, 100.0F, 10.0F);
			} else {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NoPerms")));
			}
		}
		
		if (cmd.getName().equalsIgnoreCase("slap") && sender instanceof ConsoleCommandSender) {
			if (args.length < 1) {
				getLogger().info("Invalid Syntax. /Slap (player)");
				return true;
			}
			
			Player target = Bukkit.getServer().getPlayer(args[0]);
			
			if (target == null) {
				getLogger().info(args[0] + " is not online!");
				return true;
			}
			
			// Logs the typed argument, which may differ from the matched player's name.
			getLogger().info(args[0] + " was slapped!");
			target.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("SlapCommandConsole")));
			
			target.setVelocity(target.getLocation().getDirection().multiply(7));
			target.setVelocity(new Vector(target.getVelocity().getX(), 10.0, target.getVelocity().getZ()));
			target.playSound(target.getLocation(), Sound.ENTITY_SLIME_SQUISH, 100.0F, 10.0F);
		}
		
		if (cmd.getName().equalsIgnoreCase("slapall") && sender instanceof Player) {
			Player player = (Player) sender;
			
			if (player.hasPermission("fishslapper.slapall")) {
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("ServerSlap").replaceAll("%player%", player.getName())));
				
				// The loop includes the sender, who is launched along with everyone else.
				for (Player all : getServer().getOnlinePlayers()) {
					all.setVelocity(all.getLocation().getDirection().multiply(7));
					all.setVelocity(new Vector(all.getVelocity().getX(), 10.0, all.getVelocity().getZ()));
					all.playSound(all.getLocation(), Sound.ENTITY_SLIME_SQUISH, 100.0F, 10.0F);
				}
			}else {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NoPerms")));
			}
		}
		
		// Always reports the command as handled, so Bukkit never prints its usage text, even for
		// unmatched senders.
		return true;
	}
}
