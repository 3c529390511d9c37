/* Stand-in for the Bukkit API (not the real one, which can't be had here): only what this project calls. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A YAML file read into nested maps, with defaults; a path's keys are joined by dots. */
public class FileConfiguration {
	public static class Options {
		private boolean copyDefaults;

		/** When true, save writes the defaults that the file lacks as well. */
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	private final File file;
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	private final Options options = new Options();

	/**
	 * Bukkit's FileConfiguration is abstract and has no constructor taking a file and a defaults
	 * URL; here loading happens at construction.
	 */
	public FileConfiguration(File file, URL defaultsFile) {
		this.file = file;
		try {
			values = file.exists() ? read(new FileInputStream(file)) : new LinkedHashMap<>();
			defaults = defaultsFile != null ? read(defaultsFile.openStream()) : new LinkedHashMap<>();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Map<String, Object> read(InputStream stream) throws IOException {
		try (stream) {
			Map<String, Object> map = new Yaml().load(stream);
			return map != null ? map : new LinkedHashMap<>();
		}
	}

	public Options options() {
		return options;
	}

	/**
	 * Writes to the file given to the constructor; Bukkit's FileConfiguration has no save without
	 * arguments and takes the target file as an argument instead.
	 */
	public void save() {
		if (options.copyDefaults) {
			copyMissing(defaults, values);
		}
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
			new Yaml(style).dump(values, writer);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static void copyMissing(Map<String, Object> from, Map<String, Object> into) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			Object own = into.get(entry.getKey());
			if (entry.getValue() instanceof Map && (own == null || own instanceof Map)) {
				if (own == null) {
					into.put(entry.getKey(), own = new LinkedHashMap<String, Object>());
				}
				copyMissing((Map<String, Object>) entry.getValue(), (Map<String, Object>) own);
			} else if (own == null) {
				into.put(entry.getKey(), entry.getValue());
			}
		}
	}

	private static Object find(Map<String, Object> root, String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}

	@SuppressWarnings("unchecked")
	private static void put(Map<String, Object> root, String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> node = root;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(node.get(keys[i]) instanceof Map)) {
				node.put(keys[i], new LinkedHashMap<String, Object>());
			}
			node = (Map<String, Object>) node.get(keys[i]);
		}
		node.put(keys[keys.length - 1], value);
	}

	private Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value != null ? value.toString() : null;
	}

	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean value && value;
	}

	/** The section's own keys (only those, deep or not), or null where path holds no section. */
	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object section = get(path);
		return section instanceof Map ? deep -> new LinkedHashSet<>(((Map<String, Object>) section).keySet()) : null;
	}

	/** A new ArrayList each call, numbers turned to text. */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List<?> items) {
			for (Object item : items) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	/** Numbers and numeric text; anything else is skipped. */
	public List<Integer> getIntegerList(String path) {
		List<Integer> list = new ArrayList<>();
		if (get(path) instanceof List<?> items) {
			for (Object item : items) {
				try {
					list.add(item instanceof Number number ? number.intValue() : Integer.parseInt(String.valueOf(item)));
				} catch (NumberFormatException e) {
					// not a number: skipped
				}
			}
		}
		return list;
	}

	/**
	 * A null value is stored and later written out as null, whereas Bukkit's set with null removes
	 * the key.
	 */
	public void set(String path, Object value) {
		put(values, path, value);
	}

	public void addDefault(String path, Object value) {
		put(defaults, path, value);
	}
}
