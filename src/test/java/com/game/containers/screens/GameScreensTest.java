/*
 * Drives the running game from a fresh menu screen in each test: the window and its four buttons,
 * each button opening its screen with both Return and the back key coming back, and the pagers on
 * the Play, Score and Help screens moving one page at a time.
 */
package com.game.containers.screens;

import static com.game.containers.screens.RunningGame.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.game.containers.ContainersGame;
import com.game.containers.scene2d.PagedScrollPane;
import org.junit.Before;
import org.junit.Test;
import org.lwjgl.opengl.Display;

public class GameScreensTest {
	private ContainersGame game;

	@Before
	public void openMenu() throws Exception {
		game = start();
		run(() -> game.setScreen(new MenuScreen(game)));
		frames(2);
	}

	@Test
	public void startOpensTheWindowOnTheMenu() throws Exception {
		// opening is the screen the game showed first, recorded once when the game started.
		assertTrue(opening instanceof MenuScreen);
		assertEquals("Container Retrieval", call(Display::getTitle));
		assertEquals(800, Gdx.graphics.getWidth());
		assertEquals(480, Gdx.graphics.getHeight());
		for (String name : new String[] {"Play", "Options", "Score", "Help"}) {
			assertTrue(name, call(() -> button(name) != null));
		}
	}

	@Test
	public void eachMenuButtonOpensItsScreenAndReturnOrBackComesBack() throws Exception {
		String[] buttons = {"Play", "Options", "Score", "Help"};
		Class<?>[] screens = {LevelSelectScreen.class, OptionsScreen.class, ScoreScreen.class, HelpScreen.class};
		for (int i = 0; i < buttons.length; i++) {
			click(buttons[i]);
			assertEquals(screens[i], screen().getClass());
			click("Return");
			assertTrue(screen() instanceof MenuScreen);
			click(buttons[i]);
			key(Input.Keys.BACK);
			assertTrue(screen() instanceof MenuScreen);
		}
	}

	@Test
	public void pagersMoveOnePageAndStopAtTheEnds() throws Exception {
		String[] buttons = {"Play", "Score", "Help"};
		int[] pages = {10, 12, 9};
		for (int i = 0; i < buttons.length; i++) {
			click(buttons[i]);
			assertEquals(0, page(), 0);
			// Previous on the first page, like Next on the last, leaves the page unchanged.
			click("Previous");
			assertEquals(0, page(), 0);
			click("Next");
			assertEquals(1, page(), 0);
			click("Next");
			click("Previous");
			assertEquals(1, page(), 0);
			// pages + 1 clicks, more than needed to reach the last page, pages - 1.
			for (int p = 1; p < pages[i] + 2; p++) {
				click("Next");
				page();
			}
			assertEquals(pages[i] - 1, page(), 0);
			// A drag over more than half a page settles on the page next to it.
			drag(new Vector2(200, 240), new Vector2(700, 240));
			assertEquals(pages[i] - 2, page(), 0);
			// A shorter drag back settles on the same page.
			drag(new Vector2(700, 240), new Vector2(500, 240));
			assertEquals(pages[i] - 2, page(), 0);
			click("Return");
		}
	}

	/** The page that the pager shows once it has come to rest. */
	private static float page() throws Exception {
		frames(10);
		PagedScrollPane pager = call(() -> actors(PagedScrollPane.class).get(0));
		// Waits up to 200 frames for the visual scroll to reach its target.
		for (int i = 0; i < 200 && call(() -> pager.getVisualScrollX() != pager.getScrollX()); i++) {
			frames(1);
		}
		// The page index is the scroll divided by the page step, width plus 25.
		return call(() -> pager.getVisualScrollX() / (pager.getWidth() + 25));
	}
}
