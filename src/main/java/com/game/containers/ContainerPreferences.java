/*
 * Stores per-level progress in a libGDX Preferences store named "container", using the level name
 * as the key. The store is fetched lazily on first use, and each setter and clear() flushes at
 * once so the change is written out without a separate save step.
 */
package com.game.containers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class ContainerPreferences {
	private static final String PREFS_NAME = "container";

	private Preferences preferences;

	protected Preferences getPrefs() {
		// The lookup waits until first use because Gdx.app is only available once the application
		// has been created.
		if (this.preferences == null) {
			this.preferences = Gdx.app.getPreferences(PREFS_NAME);
		}
		return this.preferences;
	}

	public boolean isLevelSolved(String levelName) {
		return getPrefs().getBoolean(levelName, false);
	}

	public void setLevelSolved(String levelName) {
		getPrefs().putBoolean(levelName, true);
		getPrefs().flush();
	}

	public int getStarLevel(String levelName) {
		return getPrefs().getInteger(levelName, 0);
	}

	public int getNumberOfMoves(String levelName) {
		return getPrefs().getInteger(levelName, 0);
	}

	public void setStarLevel(String levelName, int stars) {
		getPrefs().putInteger(levelName, stars);
		getPrefs().flush();
	}

	public void setNumberOfMoves(String levelName, int moves) {
		getPrefs().putInteger(levelName, moves);
		getPrefs().flush();
	}

	public void clear() {
		getPrefs().clear();
		getPrefs().flush();
	}
}
