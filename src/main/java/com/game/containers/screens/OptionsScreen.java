/*
 * Offers one button that clears the game's saved preferences and one that returns to the main
 * menu, built in show in the same way as the menu screen. Clearing keeps this screen open; the
 * solved marks and stars shown on the level select screen are read from those preferences.
 */
package com.game.containers.screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.containers.ContainersGame;

/**
 * Más opciones del juego.
 */
public class OptionsScreen extends AbstractScreen {

    public OptionsScreen(ContainersGame game) {
        super(game);
    }

    @Override
    public void show() {
        super.show();

        Table table = new Table(getSkin());
        table.setBackground(getSkin().newDrawable("btn_default_normal", Color.BLUE));
        table.pad(10);


        table.add("Options", "thin-font", Color.WHITE).spaceBottom(50);
        table.row();

        TextButton deleteProgressButton = new TextButton("Delete progress", getSkin());
        deleteProgressButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Takes effect at once, with no prompt, and the screen stays as it is.
                containerGame.getPreferences().clear();
            }
        });
        // Fixed at 300 by 60; uniform and fill make the return button below match it.
        table.add(deleteProgressButton).size(300, 60).uniform().spaceBottom(10);
        table.row();

        TextButton returnGameButton = new TextButton("Return", getSkin());
        returnGameButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                containerGame.setScreen(new MenuScreen(containerGame));
            }
        });
        table.add(returnGameButton).uniform().fill();

        super.getTable().add(new ScrollPane(table, getSkin()));

    }


    @Override
    public boolean keyDown(int keycode) {
        // The back key returns to the menu; returning false leaves the event unconsumed.
        if (keycode == Input.Keys.BACK) {
            containerGame.setScreen(new MenuScreen(containerGame));
        }
        return false;
    }
}
