/*
 * Runs two retrieval programs with standard output captured and checks each run from the yards it
 * prints. check compares each yard with the one before to tell deliveries from relocations, then
 * matches those counts to the numbers on the last printed line.
 */
package com.cytator.amir.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class RetrievalRunTest {

	@Test
	public void horizHeuCountsEachRelocationAsARehandle() throws Exception {
		check(printed(() -> HorizHeu.main(new String[0])), 20);
	}

	@Test
	public void amirHeuristicThroughMainTestsStepsCountsEachRelocationAsARehandle() throws Exception {
		check(printed(() -> {
			AmirHeuristic a = new AmirHeuristic(4, 5);
			a.createInstance();
			a.run();
		}), 20);
	}

	/**
	 * From the yards printed after each step: containers leave in ascending order, every
	 * container stands on the ground or on another, and the movements are the deliveries plus the
	 * rehandles, one for each relocation.
	 */
	private static void check(String out, int containers) {
		List<int[][]> yards = new ArrayList<int[][]>();
		String[] lines = out.split("\n");
		for (int i = 0; i < lines.length; i++) {
			if (lines[i].equals("This is the stack")) {
				List<int[]> rows = new ArrayList<int[]>();
				// A yard is the tab-separated rows after the marker line, up to the first blank
				// line; 0 is an empty slot.
				while (!lines[++i].trim().isEmpty()) {
					rows.add(Arrays.stream(lines[i].trim().split("\t")).mapToInt(Integer::parseInt).toArray());
				}
				yards.add(rows.toArray(new int[0][]));
			}
		}
		int next = 1, relocations = 0;
		for (int y = 0; y < yards.size(); y++) {
			int[][] yard = yards.get(y);
			for (int r = 1; r < yard.length; r++) {
				for (int s = 0; s < yard[r].length; s++) {
					// Rows print top first, so a container in row r-1 needs one in row r below it.
					assertTrue("container floating in " + Arrays.deepToString(yard), yard[r - 1][s] == 0 || yard[r][s] != 0);
				}
			}
			// Fewer containers than before means a delivery of the lowest number left: with 20
			// containers, once next is 2 the yard must hold 19, that is 20 - 2 + 1.
			if (y > 0 && count(yard) < count(yards.get(y - 1))) {
				int left = next++;
				assertTrue(Arrays.stream(yard).flatMapToInt(Arrays::stream).noneMatch(c -> c == left));
				assertEquals(containers - next + 1, count(yard));
			} else if (y > 0) {
				relocations++;
			}
		}
		assertEquals(containers + 1, next);
		// The last line is cut to digits and spaces; its first number is the movements, its last
		// the rehandles.
		String[] last = lines[lines.length - 1].replaceAll("[^0-9 ]", "").trim().split(" +");
		int movements = Integer.parseInt(last[0]), rehandles = Integer.parseInt(last[last.length - 1]);
		assertEquals(relocations, rehandles);
		assertEquals(containers + rehandles, movements);
	}

	private static int count(int[][] yard) {
		return (int) Arrays.stream(yard).flatMapToInt(Arrays::stream).filter(c -> c != 0).count();
	}

	private static String printed(Runnable run) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			run.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString().replace("\r", "");
	}
}
