// Stand-in for the Bukkit API (not on Maven Central): only what RandomPunish calls.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Map<Listener, List<Method>> handlers = new LinkedHashMap<Listener, List<Method>>();

	public void registerEvents(Listener listener, JavaPlugin plugin){
		List<Method> methods = new ArrayList<Method>();
		for(Method m : listener.getClass().getMethods()){
			// Handlers later run in registration order, ignoring the priority that Bukkit uses to
			// order them.
			if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1){
				methods.add(m);
			}
		}
		handlers.put(listener, methods);
	}

	public void callEvent(PlayerJoinEvent event){
		for(Map.Entry<Listener, List<Method>> h : handlers.entrySet()){
			for(Method m : h.getValue()){
				if(m.getParameterTypes()[0].isInstance(event)){
					try {
						m.invoke(h.getKey(), event);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e);
					}
				}
			}
		}
	}
}
