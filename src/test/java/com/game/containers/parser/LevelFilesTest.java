/*
 * Parses every level file named in LevelDatabase and checks it against itself: the containers are
 * exactly 1 to the delivery count, movements equal deliveries plus relocations, and a
 * HorizontalHeuristic run with the level's tier count as height limit returns the stored
 * movements.
 */
package com.game.containers.parser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.badlogic.gdx.files.FileHandle;
import com.cytator.jelmer.container.heuristic.HorizontalHeuristic;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;
import org.junit.Test;

public class LevelFilesTest {

	@Test
	public void everyLevelHoldsItsContainersAndItsMovementsAreAHeuristicSolution() {
		for (LevelDatabase entry : LevelDatabase.values()) {
			Level level = new ParseInputFile().readInputFile(new FileHandle(new File("src/main/resources", entry.value())), false);
			assertNotNull(entry.value(), level);
			HorizontalHeuristic heuristic = new HorizontalHeuristic(level.getTiers(), false);
			List<Integer> containers = new ArrayList<Integer>();
			for (int s = 0; s < level.getStacks(); s++) {
				Stack<Integer> stack = new Stack<Integer>();
				// Slice 0 of the data is read from tier 0 upward, and a stack ends at its first 0.
				for (int t = 0; t < level.getTiers() && level.getData(0, s, t) != 0; t++) {
					stack.push(level.getData(0, s, t));
				}
				containers.addAll(stack);
				heuristic.addRow(stack);
			}
			Collections.sort(containers);
			Integer[] expected = new Integer[level.getDeliveries()];
			for (int n = 0; n < expected.length; n++) {
				expected[n] = n + 1;
			}
			// Sorted and compared to 1 to n, so a duplicate or a gap fails.
			assertArrayEquals(entry.value(), expected, containers.toArray());
			assertEquals(entry.value(), level.getMovements() - level.getDeliveries(), level.getRelocations());
			assertEquals(entry.value(), level.getMovements(), heuristic.runHeuristic());
		}
	}
}
