/*
 * Builds the main menu: a blue-backed table with the title and four buttons, each of which
 * replaces the current screen with a new instance of the level select, options, score or help
 * screen. The table is wrapped in a scroll pane and added to the inherited root table during show.
 */
package com.game.containers.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.containers.ContainersGame;

/**
 * Menu del juego
 */
public class MenuScreen extends AbstractScreen {

    public MenuScreen(ContainersGame game) {
        super(game);
    }

    @Override
    public void show() {
        super.show();

        Table table = new Table(getSkin());
        table.setBackground(getSkin().newDrawable("btn_default_normal", Color.BLUE));
        table.pad(10);

        table.add("Container Retrieval", "thin-font", Color.WHITE).spaceBottom(50);
        table.row();

        TextButton startGameButton = new TextButton("Play", getSkin());
        startGameButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                containerGame.setScreen(new LevelSelectScreen(containerGame));
            }
        });
        // The first button fixes a 300 by 60 size; uniform on the later cells gives them the same
        // size, and fill stretches each button across its cell.
        table.add(startGameButton).size(300, 60).uniform().spaceBottom(10);
        table.row();


        TextButton optionsButton = new TextButton("Options", getSkin());
        optionsButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                containerGame.setScreen(new OptionsScreen(containerGame));
            }
        });
        table.add(optionsButton).uniform().fill().spaceBottom(10);
        table.row();


        TextButton scoreButton = new TextButton("Score", getSkin());
        scoreButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                containerGame.setScreen(new ScoreScreen(containerGame));
            }
        });
        table.add(scoreButton).uniform().fill().spaceBottom(10);
        table.row();

        TextButton helpButton = new TextButton("Help", getSkin());
        helpButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                containerGame.setScreen(new HelpScreen(containerGame));
            }
        });
        table.add(helpButton).uniform().fill();

        // Wrapping the column in a scroll pane lets it scroll when the screen is too short to show
        // it whole.
        super.getTable().add(new ScrollPane(table, getSkin()));

    }

}
