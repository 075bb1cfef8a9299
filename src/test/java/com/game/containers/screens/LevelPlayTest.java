/*
 * Plays level 1 through the screen's own drag input and reads the board back from the actors
 * shown. Each test starts with cleared preferences and level 1 opened from the level select
 * screen. grid() rebuilds the board as [stack][tier] from label positions, move drags between cell
 * centres, and solve plays a fixed rule to the end, so the tests can check counters, undo, stored
 * records, stars and the score line.
 */
package com.game.containers.screens;

import static com.game.containers.screens.RunningGame.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.containers.ContainerPreferences;
import com.game.containers.ContainersGame;
import com.game.containers.parser.Level;
import com.game.containers.parser.ParseInputFile;
import com.game.containers.scene2d.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import org.junit.Before;
import org.junit.Test;

public class LevelPlayTest {
	private ContainersGame game;
	private Level level;

	@Before
	public void openLevelOne() throws Exception {
		game = start();
		// The level data gives the starting board and the movement count that the stars are judged
		// by.
		level = new ParseInputFile().readInputFile(Gdx.files.internal("data/level/solutionData3-8-1.dat"), false);
		run(() -> {
			// Cleared so that level 1 starts unsolved and the first run sets the record.
			game.getPreferences().clear();
			game.setScreen(new LevelSelectScreen(game));
		});
		frames(2);
		tap(call(() -> levelButton(1)));
		assertTrue(screen() instanceof LevelScreen);
	}

	@Test
	public void levelOneKeepsTheRulesOfAMove() throws Exception {
		Grid g = grid();
		int[][] start = new int[level.getStacks()][];
		for (int s = 0; s < level.getStacks(); s++) {
			start[s] = level.getData()[0][s].clone();
			assertArrayEquals(start[s], g.numbers[s]);
		}
		// 7 lies under 4; 4 over an empty slot, onto 2 or onto I/O; all go home uncounted.
		move(g.cells[0][1], g.cells[1][3]);
		move(g.cells[0][2], g.cells[1][4]);
		move(g.cells[0][2], g.cells[1][2]);
		move(g.cells[0][2], g.sink);
		assertEquals("Moves: 0 Next: 1", counters());
		assertArrayEquals(start, grid().numbers);

		// 12 goes onto 21, then 1 is delivered; Reset move undoes each.
		move(g.cells[4][2], g.cells[3][3]);
		// A relocation adds one move and leaves Next as it was.
		assertEquals("Moves: 1 Next: 1", counters());
		assertEquals(12, grid().numbers[3][3]);
		assertEquals(0, grid().numbers[4][2]);
		move(grid().cells[4][1], g.sink);
		// Delivering 1 also counts as a move and makes 2 the next to deliver.
		assertEquals("Moves: 2 Next: 2", counters());
		assertEquals(0, grid().numbers[4][1]);
		click("Reset move");
		assertEquals("Moves: 1 Next: 1", counters());
		assertEquals(1, grid().numbers[4][1]);
		click("Reset move");
		assertEquals("Moves: 0 Next: 1", counters());
		assertArrayEquals(start, grid().numbers);
	}

	@Test
	public void solvingRecordsTheBestRunAndShowsIt() throws Exception {
		int best = solve(false);
		// 3 stars at or below the level's movements, 2 for up to five more, else 1: with 20, runs
		// of 20, 25 and 26 give 3, 2 and 1.
		int stars = best <= level.getMovements() ? 3 : best <= level.getMovements() + 5 ? 2 : 1;
		assertTrue(screen() instanceof SolvedScreen);
		ContainerPreferences prefs = game.getPreferences();
		assertTrue(prefs.isLevelSolved("Level 1"));
		assertEquals(stars, prefs.getStarLevel("Star Level 1"));
		assertEquals(best, prefs.getNumberOfMoves("Moves Level 1"));
		// A worse run keeps the record.
		waitFor(LevelSelectScreen.class);
		tap(call(() -> levelButton(1)));
		// A wasteful run makes two extra moves, so it is worse than the first, and the stored
		// stars and moves stay.
		assertTrue(solve(true) > best);
		assertEquals(stars, prefs.getStarLevel("Star Level 1"));
		assertEquals(best, prefs.getNumberOfMoves("Moves Level 1"));

		waitFor(LevelSelectScreen.class);
		assertEquals(stars, (int) call(() -> {
			Button button = levelButton(1);
			int filled = 0, solved = 0;
			for (Image image : images(button)) {
				solved += image.getDrawable() == screen().getSkin().getDrawable("topS") ? 1 : 0;
				filled += image.getDrawable() == screen().getSkin().getDrawable("star-filled") ? 1 : 0;
			}
			assertEquals(1, solved);
			return filled;
		}));
		click("Return");
		click("Score");
		assertTrue(call(() -> {
			for (Label label : actors(Label.class)) {
				if (label.getText().toString().equals(String.format("Level %3d - Best %3d, My best %3d", 1, level.getMovements(), best))) {
					return true;
				}
			}
			return false;
		}));
	}

	/**
	 * Plays level 1 to the end: each blocker goes onto the first stack whose lowest number is
	 * higher, else onto the stack whose lowest number is highest. A wasteful run first moves a
	 * container away and back.
	 */
	private int solve(boolean wasteful) throws Exception {
		// The container at stack 0, tier 2 goes to stack 1 and back, counted here as two moves.
		if (wasteful) {
			move(grid().cells[0][2], grid().cells[1][3]);
			move(grid().cells[1][3], grid().cells[0][2]);
		}
		int moves = wasteful ? 2 : 0;
		// The loop's moves++ also runs on continue, so each delivery counts as a move, as does
		// each relocation.
		for (int next = 1; next <= level.getDeliveries(); moves++) {
			Grid g = grid();
			int s = 0, t = 0;
			for (int i = 0; i < g.numbers.length; i++) {
				for (int j = 0; j < g.numbers[i].length; j++) {
					if (g.numbers[i][j] == next) {
						s = i;
						t = j;
					}
				}
			}
			// If the next container is on top it goes to I/O; otherwise the top one is moved away
			// first.
			int top = height(g.numbers[s]) - 1;
			if (top == t) {
				move(g.cells[s][t], g.sink);
				next++;
				continue;
			}
			int moved = g.numbers[s][top], to = -1;
			for (int d = 0; d < g.numbers.length && to < 0; d++) {
				// An empty stack has lowest Integer.MAX_VALUE, so it always qualifies if it has
				// room.
				if (d != s && height(g.numbers[d]) < level.getTiers() && lowest(g.numbers[d]) > moved) {
					to = d;
				}
			}
			// Reached only when no stack qualified above; to is still -1 on entry.
			for (int d = 0; d < g.numbers.length && to < 0; d++) {
				if (d != s && height(g.numbers[d]) < level.getTiers()
						&& (to < 0 || lowest(g.numbers[d]) > lowest(g.numbers[to]))) {
					to = d;
				}
			}
			move(g.cells[s][top], g.cells[to][height(g.numbers[to])]);
		}
		return moves;
	}

	private static int height(int[] stack) {
		int h = 0;
		// Counts filled tiers from the ground: [3, 7, 0, 0] gives 2.
		while (h < stack.length && stack[h] != 0) {
			h++;
		}
		return h;
	}

	private static int lowest(int[] stack) {
		// Zeros are empty slots and are skipped; a stack with none filled returns
		// Integer.MAX_VALUE.
		int low = Integer.MAX_VALUE;
		for (int n : stack) {
			low = n != 0 ? Math.min(low, n) : low;
		}
		return low;
	}

	private static void waitFor(Class<?> screen) throws Exception {
		// Up to 400 frames for the screen to change, then two more for its layout.
		for (int i = 0; i < 400 && !screen.isInstance(screen()); i++) {
			frames(1);
		}
		assertTrue(screen.isInstance(screen()));
		frames(2);
	}

	private static void move(Actor from, Actor to) throws Exception {
		drag(call(() -> centre(from)), call(() -> centre(to)));
	}

	private static String counters() throws Exception {
		return call(() -> {
			String shown = "";
			for (Label label : actors(Label.class)) {
				String text = label.getText().toString();
				// Labels are joined in stage order with one space, giving a line such as "Moves: 0
				// Next: 1".
				shown += text.startsWith("Moves") || text.startsWith("Next") ? (shown.isEmpty() ? "" : " ") + text : "";
			}
			return shown;
		});
	}

	private static Button levelButton(int number) {
		for (Button button : actors(Button.class)) {
			// Level buttons carry their number as the actor name; null if none matches.
			if (String.valueOf(number).equals(button.getName())) {
				return button;
			}
		}
		return null;
	}

	private static List<Image> images(Actor actor) {
		List<Image> found = new ArrayList<Image>();
		for (Image image : actors(Image.class)) {
			if (image.isDescendantOf(actor)) {
				found.add(image);
			}
		}
		return found;
	}

	/** The level grid as the screen shows it, [stack][tier] with tier 0 the ground row. */
	private static final class Grid {
		int[][] numbers;
		Actor[][] cells;
		Actor sink;
	}

	private static Grid grid() throws Exception {
		return call(() -> {
			List<Actor> cells = new ArrayList<Actor>();
			TreeSet<Integer> xs = new TreeSet<Integer>(), ys = new TreeSet<Integer>();
			for (Label label : actors(Label.class)) {
				// A cell is either a Container holding a number label or a bare label reading X,
				// which counts as an empty cell with number 0.
				if (label.getText().toString().equals("X") || label.getParent() instanceof Container) {
					Actor cell = label.getParent() instanceof Container ? label.getParent() : label;
					cells.add(cell);
					xs.add(Math.round(centre(cell).x));
					ys.add(Math.round(centre(cell).y));
				}
			}
			Grid g = new Grid();
			g.numbers = new int[xs.size()][ys.size()];
			g.cells = new Actor[xs.size()][ys.size()];
			for (Actor cell : cells) {
				// The stack is the count of distinct column centres to the left; the tier is the
				// count of row centres below, as screen y grows downward, so the ground row is
				// tier 0.
				int s = xs.headSet(Math.round(centre(cell).x)).size();
				int t = ys.tailSet(Math.round(centre(cell).y), false).size();
				g.cells[s][t] = cell;
				if (cell instanceof Container) {
					g.numbers[s][t] = Integer.parseInt(((Label) ((Container) cell).getChildren().first()).getText().toString());
				}
			}
			g.sink = button("I/O");
			return g;
		});
	}
}
