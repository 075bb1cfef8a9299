package com.cytator.jelmer.container.heuristic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;
import org.junit.Test;

public class HeuristicsTest {
	private final List<Integer> delivered = new ArrayList<Integer>();
	private int relocations;

	/**
	 * A stack that notes what leaves it and what the heuristic puts on it, and refuses to grow
	 * past the height limit.
	 */
	private class Pile extends Stack<Integer> {
		private final int limit;

		Pile(int limit, Integer... containers) {
			this.limit = limit;
			addAll(Arrays.asList(containers));
		}

		@Override
		public synchronized boolean add(Integer container) {
			assertTrue("above the height limit", size() < limit);
			delivered.remove(container);
			relocations++;
			return super.add(container);
		}

		@Override
		public synchronized Integer pop() {
			delivered.add(peek());
			return super.pop();
		}
	}

	private int run(ContainerHeuristic heuristic, Integer[]... piles) {
		for (Integer[] pile : piles) {
			heuristic.addRow(new Pile(heuristic.maximumHeight, pile));
		}
		return heuristic.runHeuristic();
	}

	/**
	 * Piles listed from the ground: 1 under 4 under 2, then 3, then 5, at most three high.
	 * Horizontal puts 2 on 3 and 4 on 5: 2 relocations. Greedy puts 2 on 5 and 4 on 3, then 4
	 * again onto 5 to reach 3: 3 relocations.
	 */
	@Test
	public void horizontalAndGreedyRetrieveInOrderWithTheCountsWorkedOutByHand() {
		Integer[][] yard = {{1, 4, 2}, {3}, {5}};
		int[] expected = {2, 3};
		ContainerHeuristic[] heuristics = {new HorizontalHeuristic(3, false), new GreedyHeuristic(3, false)};
		for (int h = 0; h < heuristics.length; h++) {
			delivered.clear();
			relocations = 0;
			int moves = run(heuristics[h], yard);
			assertEquals(Arrays.asList(1, 2, 3, 4, 5), delivered);
			assertEquals(expected[h], relocations);
			assertEquals(5 + expected[h], moves);
		}
	}

	@Test
	public void aRowTallerThanTheLimitIsLeftOut() {
		for (ContainerHeuristic heuristic : new ContainerHeuristic[] {new HorizontalHeuristic(2, false), new GreedyHeuristic(2, false)}) {
			delivered.clear();
			assertEquals(1, run(heuristic, new Integer[] {3, 2, 1}, new Integer[] {4}));
			assertEquals(Arrays.asList(4), delivered);
		}
	}

	@Test
	public void noRoomToRelocateStopsTheRun() {
		for (ContainerHeuristic heuristic : new ContainerHeuristic[] {new HorizontalHeuristic(2, false), new GreedyHeuristic(2, false)}) {
			assertEquals(0, run(heuristic, new Integer[] {1, 3}, new Integer[] {2, 4}, new Integer[] {5, 6}));
		}
	}
}
