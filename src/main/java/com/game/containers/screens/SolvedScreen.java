/*
 * Confirms a solved level and records the result under the same preference keys that ScoreScreen
 * reads. The best moves and the stars are saved together, and only when they improve on the stored
 * record. The screen then fades and goes to level select on its own, or sooner on a touch.
 */
package com.game.containers.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.game.containers.ContainersGame;

public class SolvedScreen extends AbstractScreen {

    private int level;
    private int stars;
    private int moves;

    public SolvedScreen(ContainersGame containerGame, int level, int stars, int moves) {
        super(containerGame);
        this.level = level;
        this.stars = stars;
        this.moves = moves;
    }

    @Override
    public void render (float delta) {
        super.render(delta);

        // Any touch skips the animation and goes straight to level select.
        if (Gdx.input.justTouched())
            containerGame.setScreen(new LevelSelectScreen(containerGame));
    }

    @Override
    public void show() {
        super.show();

        Table table = new Table(getSkin());
        table.setBackground(getSkin().newDrawable("btn_default_normal", Color.BLUE));
        table.pad(10);

        table.add("You solved the puzzle!").spaceBottom(50);

        super.getTable().add(new ScrollPane(table , getSkin()));

        containerGame.getPreferences().setLevelSolved("Level "+level);

        int currentMoves = containerGame.getPreferences().getNumberOfMoves("Moves Level "+level);
        // A stored 0 counts as no record. With 35 saved, a new 33 replaces it but 36 does not, and
        // the stars are saved along with the moves.
        if (currentMoves == 0 || moves < currentMoves) {
            containerGame.getPreferences().setStarLevel("Star Level "+level, stars);
            containerGame.getPreferences().setNumberOfMoves("Moves Level "+level, moves);
        }

        // Fade in, hold and fade out take 0.75 s each, then the final action switches screens
        // after 2.25 s.
        stage.getRoot().addAction(Actions.sequence(Actions.fadeIn(0.75f), Actions.delay(0.75f), Actions.fadeOut(0.75f), new Action() {
            @Override
            public boolean act (float delta) {
                containerGame.setScreen(new LevelSelectScreen(containerGame));
                return true;
            }
        }));
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK) {
            containerGame.setScreen(new MenuScreen(containerGame));
        }

        return false;
    }
}
