package com.game.containers.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.game.containers.ContainersGame;

/**
 * Base of every screen: a stage with a root table that fills it, and the skin its widgets use.
 * Key events reach the screen's keyDown first; touches go on to the stage.
 */
public abstract class AbstractScreen extends InputAdapter implements Screen {
	protected final ContainersGame containerGame;
	protected final Stage stage;
	private Skin skin;
	private Table table;

	public AbstractScreen(ContainersGame containerGame) {
		this.containerGame = containerGame;
		this.stage = new Stage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
	}

	/**
	 * The plainest skin: one white pixel behind every drawable, tinted where it is used, and the
	 * font that ships inside libGDX.
	 */
	protected Skin getSkin() {
		if (skin == null) {
			skin = new Skin();
			Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			pixmap.setColor(Color.WHITE);
			pixmap.fill();
			Texture texture = new Texture(pixmap);
			pixmap.dispose();
			// Added as a texture too, so that disposing the skin disposes it.
			skin.add("white_pixel", texture);
			TextureRegion white = new TextureRegion(texture);
			skin.add("white_pixel", white);
			skin.add("btn_default_normal", white);
			skin.add("text_focused", white);
			skin.add("default-font", new BitmapFont());
			skin.add("thin-font", new BitmapFont());

			Drawable up = skin.newDrawable("btn_default_normal", Color.DARK_GRAY);
			Drawable down = skin.newDrawable("btn_default_normal", Color.GRAY);
			skin.add("default", new Label.LabelStyle(skin.getFont("default-font"), Color.WHITE));
			skin.add("default", new Button.ButtonStyle(up, down, null));
			skin.add("default", new TextButton.TextButtonStyle(up, down, null, skin.getFont("default-font")));
			skin.add("default", new ScrollPane.ScrollPaneStyle());
		}
		return skin;
	}

	/**
	 * Loads an internal image for this screen. The skin holds it, so disposing the screen
	 * disposes it.
	 */
	protected Texture loadTexture(String path) {
		Texture texture = new Texture(Gdx.files.internal(path));
		getSkin().add(path, texture);
		return texture;
	}

	protected Table getTable() {
		if (table == null) {
			table = new Table(getSkin());
			table.setFillParent(true);
			stage.addActor(table);
		}
		return table;
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		stage.setViewport(width, height, true);
	}

	/**
	 * A screen is switched from inside its own input and actions, so it is disposed only on the
	 * next frame, once that call has returned.
	 */
	@Override
	public void hide() {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				dispose();
			}
		});
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		stage.dispose();
		if (skin != null) {
			skin.dispose();
		}
	}
}
