// Stand-in for the Bukkit API (not on Maven Central): only what RandomPunish calls.
// It also stands in for the Minecraft server: main() loads the plugin that plugin.yml names and reads
// console lines (join NAME, op NAME, NAME /COMMAND ARGS..., /COMMAND ARGS..., show NAME) until the end of input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final Logger logger = Logger.getAnonymousLogger();
	private final World world = new World("world", logger);
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private JavaPlugin plugin;

	// The console: its messages print as they are, and it has every permission.
	private final CommandSender consoleSender = new CommandSender() {
		public void sendMessage(String message){
			logger.info(message);
		}

		public Server getServer(){
			return Server.this;
		}

		public boolean hasPermission(String node){
			return true;
		}
	};

	public Server(final PrintStream out){
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record){
				out.println(record.getMessage());
				if(record.getThrown() != null){
					record.getThrown().printStackTrace(out);
				}
			}

			@Override
			public void flush(){
				out.flush();
			}

			@Override
			public void close(){
			}
		});
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line = in.readLine(); line != null; line = in.readLine()){
			server.console(line);
		}
		server.stop();
	}

	@SuppressWarnings("unchecked")
	public void start() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for(Map.Entry<String, Map<String, Object>> c : declared.entrySet()){
			// A command declared without usage gets the text "null" here, where Bukkit falls back
			// to a slash and the command name.
			commands.put(c.getKey().toLowerCase(), new Command(c.getKey(), String.valueOf(c.getValue().get("usage"))));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, (String) description.get("name"));
		plugin.onEnable();
	}

	public void stop(){
		plugin.onDisable();
	}

	public void console(String line){
		String[] words = line.trim().split("\\s+");
		if(words[0].startsWith("/")){
			command(consoleSender, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
			return;
		}
		boolean typed = words.length > 1 && words[1].startsWith("/");
		String name = words.length > 1 ? words[typed ? 0 : 1] : "";
		Player p = getPlayer(name);
		if(!typed && words.length == 2 && words[0].equals("join")){
			join(p == null ? new Player(this, name, new Location(world, 0.5, 64, 0.5)) : p);
		} else if(!typed && !(words.length == 2 && (words[0].equals("op") || words[0].equals("show")))){
			logger.info("Console lines: join NAME, op NAME, NAME /COMMAND ARGS..., /COMMAND ARGS..., show NAME");
		} else if(p == null){
			logger.info("No player " + name + " is online");
		} else if(typed){
			command(p, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		} else if(words[0].equals("op")){
			p.setOp(true);
			logger.info("Made " + p.getName() + " a server operator");
		} else {
			logger.info(p.getName() + ": health " + p.getHealth() + ", food level " + p.getFoodLevel() + ", fire ticks "
					+ p.getFireTicks() + ", at " + p.getLocation() + ", display name " + p.getDisplayName() + ", list name "
					+ p.getPlayerListName() + ", op " + p.isOp() + ", inventory " + p.getInventory());
		}
	}

	private void join(Player p){
		players.put(p.getName().toLowerCase(), p);
		logger.info(p.getName() + " joined the game");
		pluginManager.callEvent(new PlayerJoinEvent(p));
		p.setPlayedBefore(true);
	}

	private void command(CommandSender sender, String label, String[] args){
		Command cmd = commands.get(label.toLowerCase());
		if(cmd == null){
			sender.sendMessage("Unknown command");
			return;
		}
		try {
			if(!plugin.onCommand(sender, cmd, label, args)){
				sender.sendMessage(cmd.getUsage().replace("<command>", label));
			}
		} catch (RuntimeException e) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			logger.log(Level.SEVERE, "Exception executing command '" + label + "'", e);
		}
	}

	public Logger getLogger(){
		return logger;
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	// An online player by name, ignoring case, or null.
	public Player getPlayer(String name){
		// Only a whole name matches here; Bukkit's getPlayer also accepts the start of an online
		// player's name when no name matches exactly.
		return players.get(name.toLowerCase());
	}
}
