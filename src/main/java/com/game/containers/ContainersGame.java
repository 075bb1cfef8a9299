package com.game.containers;

import com.badlogic.gdx.Game;
import com.game.containers.screens.MenuScreen;

/**
 * The game itself: holds the one ContainerPreferences that all screens share and opens on the
 * menu.
 */
public class ContainersGame extends Game {
	public static final String LOGGER = "ContainersGame";

	private final ContainerPreferences preferences = new ContainerPreferences();

	@Override
	public void create() {
		setScreen(new MenuScreen(this));
	}

	public ContainerPreferences getPreferences() {
		return preferences;
	}
}
