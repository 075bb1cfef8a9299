/*
 * Runs Test.main with output captured and checks that each printed instance line shows equal Voss
 * and Heuristic numbers, and that the names printed are exactly the entries of the instances
 * folder.
 */
package com.cytator.jelmer.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

public class TestMainTest {

	@Test
	public void testMainPrintsEveryInstanceWithTheHeuristicMatchingItsMovements() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		// An entry that holds no level is passed over.
		File folder = new File("instances", "notes");
		// mkdir fails if the folder already exists, so the test must start without it.
		assertTrue(folder.mkdir());
		try {
			com.cytator.jelmer.container.Test.main(new String[0]);
		} finally {
			System.setOut(out);
			folder.delete();
		}
		Set<String> printed = new TreeSet<String>();
		Matcher line = Pattern.compile("(\\S+) +: Voss +(\\d+), Heuristic +(\\d+)").matcher(buffer.toString());
		while (line.find()) {
			assertEquals(line.group(), line.group(2), line.group(3));
			printed.add(line.group(1));
		}
		// The folder is listed after notes is deleted, so notes must not have been printed.
		assertEquals(new TreeSet<String>(java.util.Arrays.asList(new File("instances").list())), printed);
		assertEquals(120, printed.size());
	}
}
