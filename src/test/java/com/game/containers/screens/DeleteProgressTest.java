/*
 * Stores three progress entries, opens the options screen and checks that Delete progress leaves
 * the desktop preferences file empty.
 */
package com.game.containers.screens;

import static com.game.containers.screens.RunningGame.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.containers.ContainerPreferences;
import com.game.containers.ContainersGame;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;
import org.junit.Test;

public class DeleteProgressTest {

	@Test
	public void deleteProgressEmptiesTheStoredPreferences() throws Exception {
		ContainersGame game = start();
		ContainerPreferences prefs = game.getPreferences();
		// The entries are set on the render thread, where the game runs.
		run(() -> {
			prefs.setLevelSolved("Level 1");
			prefs.setStarLevel("Star Level 1", 3);
			prefs.setNumberOfMoves("Moves Level 1", 31);
			game.setScreen(new OptionsScreen(game));
		});
		// Two frames let the options screen show before its button is looked up.
		frames(2);
		// Exactly three keys, so the store held nothing but these entries before the click.
		assertEquals(3, stored().size());
		click("Delete progress");
		assertTrue(stored().isEmpty());
	}

	/** What the store holds on disk, where the desktop backend keeps it. */
	private static Properties stored() throws Exception {
		Properties stored = new Properties();
		try (InputStream in = new FileInputStream(new File(System.getProperty("user.home"), ".prefs/container"))) {
			stored.loadFromXML(in);
		}
		return stored;
	}
}
