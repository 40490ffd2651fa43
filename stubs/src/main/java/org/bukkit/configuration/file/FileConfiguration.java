// Stand-in for the Bukkit API: a plug-in's settings, read from a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values;

	public FileConfiguration(File file) {
		try (InputStream in = new FileInputStream(file)) {
			values = new Yaml().load(in);
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}

	public boolean getBoolean(String path) {
		return values != null && Boolean.TRUE.equals(values.get(path));
	}
}
