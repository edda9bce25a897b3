// Stand-in for Bukkit's org.bukkit.configuration.file.FileConfiguration: a YAML file on the classpath.
package org.bukkit.configuration.file;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> root;

	public FileConfiguration(String resource) {
		root = new Yaml().load(getClass().getClassLoader().getResourceAsStream(resource));
	}

	public String getString(String path) {
		Object value = root;
		for (String key : path.split("\\.", -1)) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null ? null : value.toString();
	}
}
