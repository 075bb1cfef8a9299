/*
 * Shows a paged grid of level buttons and opens the chosen level. show first registers the
 * coloured drawables the buttons look up, then builds ten pages of twelve buttons each, in three
 * rows of four, numbered 1 to 120 across the pages. Each button's background and star row come
 * from saved preferences keyed by its level number. One shared click listener turns a button's
 * name back into a zero-based level index, while page headers hold previous, next and return
 * buttons.
 */
package com.game.containers.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.game.containers.ContainersGame;
import com.game.containers.scene2d.PagedScrollPane;

public class LevelSelectScreen extends AbstractScreen {

    /**
     * Created in show; the previous and next buttons page through it.
     */
    private PagedScrollPane scroll;

    public LevelSelectScreen(ContainersGame containerGame) {
        super(containerGame);
    }

    /**
     * Builds the button for a one-based level number; the skin must already hold topS, topN,
     * star-filled and star-unfilled, which show adds before calling this method.
     */
    public Button getLevelButton(int level) {
        Button button = new Button(getSkin());
        Button.ButtonStyle style = button.getStyle();
        // Clearing up and down leaves the stacked image as the only background.
        style.down = null;
        style.up = null;

        button.pad(10, 25, 10, 25).defaults();

        Label label = new Label(Integer.toString(level), getSkin());
        label.setAlignment(Align.center);

        // A solved level gets a red background, any other level a blue one.
        if (containerGame.getPreferences().isLevelSolved("Level " + level)) {
            button.stack(new Image(getSkin().getDrawable("topS")), label).expand().fill();
        } else {
            button.stack(new Image(getSkin().getDrawable("topN")), label).expand().fill();
        }
        int stars = containerGame.getPreferences().getStarLevel("Star Level " + level);

        Table starTable = new Table();
        starTable.defaults().pad(10);
        // A negative star count leaves the star table empty; otherwise three squares are filled up
        // to the count, so 2 gives filled, filled, unfilled.
        if (stars >= 0) {
            for (int j = 0; j < 3; ++j) {
                if (stars > j) {
                    starTable.add(new Image(getSkin().getDrawable("star-filled"))).width(10).height(10);
                } else {
                    starTable.add(new Image(getSkin().getDrawable("star-unfilled"))).width(10).height(10);
                }
            }
        }

        button.row();
        button.add(starTable).height(30);


        // The name carries the level number so levelClickListener can read it back.
        button.setName(Integer.toString(level));
        button.addListener(levelClickListener);

        return button;
    }

    @Override
    public void show() {
        super.show();

        getSkin().add("topS", getSkin().newDrawable("btn_default_normal", Color.RED), Drawable.class);
        getSkin().add("topN", getSkin().newDrawable("btn_default_normal", Color.BLUE), Drawable.class);

        getSkin().add("star-filled", getSkin().newDrawable("white_pixel", Color.YELLOW), Drawable.class);
        getSkin().add("star-unfilled", getSkin().newDrawable("white_pixel", Color.BLACK), Drawable.class);

        scroll = new PagedScrollPane();

        scroll.setFlingTime(0.1f);
        scroll.setPageSpacing(25);

        int c = 1;

        // c keeps counting across pages, so page l covers levels l*12+1 to l*12+12; for l = 2 the
        // title reads 25 to 36.
        for (int l = 0; l < 10; ++l) {
            Table levels = new Table();
            Label title = new Label("Puzzles " + (l * 12 + 1) + " to " + (l * 12 + 12), getSkin(), "thin-font", Color.WHITE);
            levels.add(title).expandX().fill().colspan(2);
            Table g = new Table();
            g.add(getPreviousButton());
            g.add(getNextButton());
            g.add(getReturnButton());
            levels.add(g).colspan(2).right();
            levels.row();

            levels.setBackground(getSkin().newDrawable("btn_default_normal", Color.BLUE));
            levels.pad(10);

            for (int y = 0; y < 3; ++y) {
                levels.row();
                for (int x = 0; x < 4; ++x) {
                    levels.add(getLevelButton(c++)).pad(0).expand().fill();
                }
            }
            scroll.addPage(levels);
        }
        // The pane takes the full screen width and three quarters of the screen height.
        super.getTable().add(scroll).center().width(Gdx.graphics.getWidth()).height((float) (Gdx.graphics.getHeight() * 0.75));

    }

    /**
     * Shared by every level button; it reads the button through getListenerActor, whichever child
     * was touched, and subtracts one because LevelScreen takes a zero-based index.
     */
    private ClickListener levelClickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            Gdx.app.log(ContainersGame.LOGGER, "Clicked: " + event.getListenerActor().getName());

            containerGame.setScreen(new LevelScreen(containerGame, Integer.parseInt(event.getListenerActor().getName()) - 1));
        }
    };


    public TextButton getReturnButton() {
        TextButton returnGameButton = new TextButton("Return", getSkin());
        returnGameButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                containerGame.setScreen(new MenuScreen(containerGame));
            }
        });
        return returnGameButton;
    }

    public TextButton getPreviousButton() {
        TextButton previousButton = new TextButton("Previous", getSkin());
        previousButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (scroll != null) {
                    scroll.scrollToPreviousPage();
                }
            }
        });
        return previousButton;
    }

    public TextButton getNextButton() {
        TextButton nextButton = new TextButton("Next", getSkin());
        nextButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (scroll != null) {
                    scroll.scrollToNextPage();
                }
            }
        });
        return nextButton;
    }

    @Override
    public boolean keyDown(int keycode) {
        // The back key returns to the main menu; returning false leaves the event unconsumed.
        if (keycode == Input.Keys.BACK) {
            containerGame.setScreen(new MenuScreen(containerGame));
        }
        return false;
    }
}
