package com.game.containers.screens;

import static org.junit.Assert.assertNotNull;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.game.containers.ContainersGame;
import com.game.containers.Main;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.junit.Assume;

/**
 * The real game, started once for all tests with Main's settings but forceExit off, so that the
 * test run outlives it. Steps run on its render thread, and input goes through the input
 * processor that the current screen set.
 */
final class RunningGame {
	private static ContainersGame game;
	/** The screen that the game opened on. */
	static Screen opening;

	private RunningGame() {
	}

	static synchronized ContainersGame start() throws Exception {
		String arch = System.getProperty("os.arch");
		Assume.assumeTrue("LWJGL 2 and the libGDX 0.9.9 natives are x86 only; skipped on " + arch,
				arch.matches("x86|i386|amd64|x86_64"));
		if (game == null) {
			LwjglApplicationConfiguration cfg = Main.configuration();
			cfg.forceExit = false;
			game = new ContainersGame();
			new LwjglApplication(game, cfg);
			for (int i = 0; i < 200 && game.getScreen() == null; i++) {
				Thread.sleep(50);
			}
			opening = game.getScreen();
		}
		frames(2);
		return game;
	}

	static <T> T call(Callable<T> step) throws Exception {
		FutureTask<T> task = new FutureTask<T>(step);
		Gdx.app.postRunnable(task);
		return task.get(20, TimeUnit.SECONDS);
	}

	static void run(Runnable step) throws Exception {
		call(() -> {
			step.run();
			return null;
		});
	}

	/** Each call waits for the next frame, so layout and actions have run in between. */
	static void frames(int count) throws Exception {
		for (int i = 0; i < count; i++) {
			run(() -> { });
		}
	}

	static AbstractScreen screen() {
		return (AbstractScreen) game.getScreen();
	}

	static <T extends Actor> List<T> actors(Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect(screen().stage.getRoot(), type, found);
		return found;
	}

	private static <T extends Actor> void collect(Actor actor, Class<T> type, List<T> found) {
		if (type.isInstance(actor)) {
			found.add(type.cast(actor));
		}
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				collect(child, type, found);
			}
		}
	}

	/** Screen position of an actor's centre, in the pointer's coordinates (y down). */
	static Vector2 centre(Actor actor) {
		Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		return screen().stage.stageToScreenCoordinates(point);
	}

	/** The text button of that text whose centre lies on the window. */
	static TextButton button(String text) {
		for (TextButton button : actors(TextButton.class)) {
			Vector2 c = centre(button);
			if (button.getText().toString().equals(text) && c.x > 0 && c.x < 800 && c.y > 0 && c.y < 480) {
				return button;
			}
		}
		return null;
	}

	static void click(String text) throws Exception {
		TextButton button = call(() -> button(text));
		assertNotNull("no button " + text + " on " + screen(), button);
		tap(button);
	}

	static void tap(Actor actor) throws Exception {
		run(() -> {
			Vector2 c = centre(actor);
			Gdx.input.getInputProcessor().touchDown((int) c.x, (int) c.y, 0, 0);
			Gdx.input.getInputProcessor().touchUp((int) c.x, (int) c.y, 0, 0);
		});
		frames(2);
	}

	static void key(int keycode) throws Exception {
		run(() -> {
			Gdx.input.getInputProcessor().keyDown(keycode);
			Gdx.input.getInputProcessor().keyUp(keycode);
		});
		frames(2);
	}

	/** Presses at one screen point, drags in steps, a frame each, to another and releases there. */
	static void drag(Vector2 from, Vector2 to) throws Exception {
		run(() -> Gdx.input.getInputProcessor().touchDown((int) from.x, (int) from.y, 0, 0));
		for (int i = 1; i <= 5; i++) {
			float x = from.x + (to.x - from.x) * i / 5, y = from.y + (to.y - from.y) * i / 5;
			run(() -> Gdx.input.getInputProcessor().touchDragged((int) x, (int) y, 0));
		}
		run(() -> Gdx.input.getInputProcessor().touchUp((int) to.x, (int) to.y, 0, 0));
		frames(3);
	}
}
