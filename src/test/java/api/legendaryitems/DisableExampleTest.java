package api.legendaryitems;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

// a class of its own: LegendaryItems.items is static, and surefire gives each test class a JVM of its own
public class DisableExampleTest {
	
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	
	@Test
	public void disableExampleLeavesTheExampleItemsOut() throws Exception {
		
		// Written before the server is built, since saveDefaultConfig returns early when
		// config.yml already exists and so keeps this file.
		Files.write(new File(plugins.newFolder("LegendaryItems"), "config.yml").toPath(), "DISABLE_EXAMPLE: true\n".getBytes("UTF-8"));
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		new StandInServer(new File("target/classes"), plugins.getRoot(), new PrintStream(output, true, "UTF-8")).input("/li get example");
		assertEquals("[Player] \u00a7cTyped item not have find in registration list. Check item name!\n", output.toString("UTF-8"));
		
	}
	
}
