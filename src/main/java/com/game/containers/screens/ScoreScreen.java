/*
 * Shows the best move counts and earned stars for levels 1 to 120, ten levels to a page. Each page
 * has a header row with Previous, Next and Return buttons. Every level entry reads the solved
 * flag, the stored moves and the stars from preferences, under the keys that SolvedScreen writes.
 * Navigation buttons scroll the shared pager, and Return or the back key opens the menu.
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
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.game.containers.ContainersGame;
import com.game.containers.scene2d.PagedScrollPane;

public class ScoreScreen extends AbstractScreen {

    /**
     * Reference move count per level, read as moves[level - 1]. Its 120 entries match the 12 pages
     * of 10 levels.
     */
    private int moves[] = new int[] {31,34,34,35,35,36,33,32,32,33,36,34,35,34,34,33,33,32,39,31,35,37,33,35,35,35,35,34,37,34,33,37,34,34,34,36,33,36,36,33,35,38,34,39,40,38,31,35,37,33,33,40,41,37,36,40,38,37,38,32,38,38,39,39,39,39,37,37,38,39,38,39,36,35,36,41,41,41,43,42,37,35,36,33,37,38,31,36,37,33,32,36,34,45,45,41,40,40,40,40,42,43,42,44,43,47,43,40,40,40,44,42,40,41,43,41,36,46,53,67};
    private PagedScrollPane scroll;

    public ScoreScreen(ContainersGame game){
        super(game);
    }

    @Override
    public void show(){
        super.show();
        // Adds tinted variants to the skin: yellow and black squares for stars, and red and blue
        // backgrounds for solved and unsolved levels.
        getSkin().add("star-filled", getSkin().newDrawable("white_pixel", Color.YELLOW), Drawable.class);
        getSkin().add("star-unfilled", getSkin().newDrawable("white_pixel", Color.BLACK), Drawable.class);
        getSkin().add("topS", getSkin().newDrawable("btn_default_normal", Color.RED), Drawable.class);
        getSkin().add("topN", getSkin().newDrawable("btn_default_normal", Color.BLUE), Drawable.class);

        scroll = new PagedScrollPane();
        scroll.setFlingTime(0.1f);
        scroll.setPageSpacing(25);

        // c runs from 1 to 120 across every page, so page 0 holds levels 1 to 10 and page 11 holds
        // levels 111 to 120.
        int c = 1;
        for (int l = 0; l <= 11; l++) {
            Table levels = new Table(getSkin());
            levels.setBackground(getSkin().newDrawable("btn_default_normal", Color.BLUE));
            levels.pad(10);

            Label title = new Label("Scores", getSkin(), "thin-font", Color.WHITE);
            levels.add(title).expandX().fill();

            levels.add(getPreviousButton()).right().expandX();
            levels.add(getNextButton()).right();
            levels.add(getReturnButton()).right();

            // The header row has four cells. The left cell of each level row takes one column and
            // the right cell spans three, so both line up under the header.
            for (int y = 0; y < 5; y++) {
                levels.row();

                for (int x = 0; x < 2; x++) {
                    if (x > 0)
                        levels.add(getLevelButton(c++)).pad(0f).colspan(3).expand().fill().center();
                    else
                        levels.add(getLevelButton(c++)).pad(0f).expand().fill();
                }
            }
            scroll.addPage(levels);
        }

        // The pager fills the full screen width and three quarters of the screen height.
        super.getTable().add(scroll).center().width(Gdx.graphics.getWidth()).height((float)(Gdx.graphics.getHeight() * 0.75));
    }

    public Button getLevelButton(final int level){
        Button button = new Button(getSkin());

        Button.ButtonStyle style = button.getStyle();
        // With no up or down drawable, the background comes only from the stacked image.
        style.down = null;
        style.up = null;
        button.pad(10f).defaults();

        // %3d pads each number to three characters. A level that has never been played shows
        // whatever getNumberOfMoves returns for a missing key.
        Label label = new Label(String.format("Level %3d - Best %3d, My best %3d", level, moves[level-1], containerGame.getPreferences().getNumberOfMoves("Moves Level "+level)), getSkin());
        label.setAlignment(Align.center);

        // Red background when the level has been solved, blue when it has not.
        if (containerGame.getPreferences().isLevelSolved("Level "+level)) {
            button.stack(new Image(getSkin().getDrawable("topS")), label).expand().fill();
        }
        else
            button.stack(new Image(getSkin().getDrawable("topN")), label).expand().fill();

        int stars = containerGame.getPreferences().getStarLevel("Star Level "+level);

        Table starTable = new Table();
        starTable.defaults().pad(5f);
        // Draws three 10-pixel squares, with the first "stars" of them filled: 2 gives filled,
        // filled, empty. A negative value leaves the star row empty.
        if (stars >= 0)
            for (int star = 0; star < 3; star++) {
                if (stars > star)
                    starTable.add(new Image(getSkin().getDrawable("star-filled"))).width(10).height(10);
                else
                    starTable.add(new Image(getSkin().getDrawable("star-unfilled"))).width(10).height(10);
            }

        button.add(starTable).height(10);

        // The level number is stored as the button's name.
        button.setName(Integer.toString(level));

        return button;
    }


    public TextButton getReturnButton(){
        TextButton returnGameButton = new TextButton("Return", getSkin());

        returnGameButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent e, float x, float y) {
                containerGame.setScreen(new MenuScreen(containerGame));
            }
        });

        return returnGameButton;
    }

    public TextButton getPreviousButton(){
        TextButton previousButton = new TextButton("Previous", getSkin());

        previousButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent e, float x, float y) {
                // The listener reads the scroll field when the click happens, not when the button
                // is built.
                if (scroll != null)
                    scroll.scrollToPreviousPage();
            }
        });

        return previousButton;
    }

    public TextButton getNextButton(){
        TextButton nextButton = new TextButton("Next", getSkin());

        nextButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent e, float x, float y) {
                if (scroll != null)
                    scroll.scrollToNextPage();
            }
        });

        return nextButton;
    }

    @Override
    public boolean keyDown(int keycode) {
        // The back key returns to the menu. Returning false leaves the key unhandled for other
        // processors.
        if (keycode == Input.Keys.BACK) {
            containerGame.setScreen(new MenuScreen(containerGame));
        }

        return false;
    }
}
