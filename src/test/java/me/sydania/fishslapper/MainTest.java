/*
 * Runs the plugin end to end on the stub server and checks what it prints. Each test feeds console
 * lines, separated by ';', to Server.main with players Alice and Bob. It captures standard output
 * and compares the kept message and velocity lines with an expected string.
 */
package me.sydania.fishslapper;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	// Messages and final velocities, each ended by ';'.
	private static String run(String lines) throws Exception {
		System.setIn(new ByteArrayInputStream(lines.replace(';', '\n').getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		Server.main("Alice", "Bob");
		// Drops each line that neither starts with "[" nor contains " 10.", such as "Bob hears
		// ..." or logger output. It also strips each § with the character after it, so "[Bob] §cX"
		// becomes "[Bob] X".
		return out.toString().replaceAll("(?m)^(?!\\[|.* 10\\.).*\n|\u00a7.", "").replace('\n', ';');
	}

	@Test
	public void loadAndUnload() throws Exception {
		File config = new File("plugins/FishSlapper/config.yml");
		// Deleting it first means the assertion can only pass on a file written during this run.
		config.delete();
		run("");
		assertTrue(new String(Files.readAllBytes(config.toPath())).contains("NoPerms: '&cNo permission'"));
	}

	@Test
	public void fishSlap() throws Exception {
		assertEquals("Bob flies (0.0, 10.0, 7.0);[Bob] Alice fished you;[Alice] You fished Bob;", run("op Alice;op Bob;Alice hits Bob;give Alice RAW_FISH;Alice hits Bob"));
	}

	@Test
	public void slapCommand() throws Exception {
		assertEquals("[Alice] No permission;[Alice] Invalid Syntax. /Slap (player);[Alice] Zed is not online!;[Alice] You slapped Bob;[Bob] Alice slapped you;Bob flies (7.0, 10.0, 0.0);", run("Alice /slap Bob;op Alice;Alice /slap;Alice /slap Zed;Alice /SLAP bo"));
	}

	@Test
	public void consoleSlap() throws Exception {
		assertEquals("[Bob] Console slapped you;Bob flies (7.0, 10.0, 0.0);", run("slap;slap Zed;slap Bob"));
	}

	@Test
	public void slapAll() throws Exception {
		assertEquals("[Bob] No permission;[Alice] Bob slapped all;[Bob] Bob slapped all;Alice flies (0.0, 10.0, 7.0);Bob flies (7.0, 10.0, 0.0);", run("Bob /slapall;op Bob;Bob /slapall"));
	}
}
