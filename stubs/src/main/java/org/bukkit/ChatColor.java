// Stand-in for the Bukkit API (not on Maven Central): only what RandomPunish calls.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), BLACK('0'), GOLD('6'), GREEN('a'), RED('c'), YELLOW('e');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	@Override
	public String toString(){
		return "\u00A7" + code;
	}
}
