package com.game.containers;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Main class for launching a desktop game application.
 * 
 */
public class Main {

	/**
	 * Entry point for the Java program, creates and launches the game instance.
	 * Changing of the window dimensions can be done in the config instance in
	 * configuration().
	 * 
	 */
	public static void main(String[] args) {
		new LwjglApplication(new ContainersGame(), configuration());
	}

	/**
	 * The window's settings, which the tests start the game with too.
	 */
	public static LwjglApplicationConfiguration configuration() {
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "Container Retrieval";
		// Asks the desktop backend for an OpenGL ES 2.0 context.
		cfg.useGL20 = true;
		cfg.width = 800;
		cfg.height = 480;
		// The window stays at exactly 800 by 480, so the layout is only ever shown at this size.
		cfg.resizable = false;
		// Loaded as an internal file, from the packaged assets rather than the file system.
		cfg.addIcon("data/factory.png", Files.FileType.Internal);
		return cfg;
	}

}
