/* Stand-in for the Bukkit server API: a plug-in's YAML settings, read on dotted paths. */
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileConfiguration {
	
	private final Object root;
	
	public FileConfiguration(Object root) {
		this.root = root;
	}

	private Object get(String path) {
		Object value = root;
		for(String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		Object value = get(path);
		List<String> list = new ArrayList<>();
		if(value instanceof List) {
			for(Object item : (List<?>) value) {
				// Any item becomes text here; Bukkit skips items that are not strings or primitive
				// values.
				list.add(String.valueOf(item));
			}
		}
		return list;
	}
}
