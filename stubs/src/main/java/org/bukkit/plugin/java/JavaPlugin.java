// Stand-in for the Bukkit API (not on Maven Central): only what RandomPunish calls.
package org.bukkit.plugin.java;

import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {

	private Server server;
	private Logger logger;

	// Called by the server once it has created the plugin: its log lines go to the server's, behind its name.
	public final void init(Server server, final String name){
		this.server = server;
		logger = new Logger(name, null) {
			@Override
			public void log(LogRecord record){
				record.setMessage("[" + name + "] " + record.getMessage());
				super.log(record);
			}
		};
		logger.setParent(server.getLogger());
	}

	public Server getServer(){
		return server;
	}

	public Logger getLogger(){
		return logger;
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
}
