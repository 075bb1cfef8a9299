/*
 * Builds a paged help view that explains container stacking and how the game is scored. show()
 * creates nine blue-backed Table pages and adds them in order to a PagedScrollPane held in the
 * scroll field. Each page opens with a row from createTopRow that holds a title and Previous, Next
 * and Return buttons. The paging buttons act on that field, so they only work once show() has
 * assigned it. Two pages embed small animated bays from getIntance1 and getIntance2, where looping
 * scene2d actions replay a retrieval sequence tile by tile. Return and the back key both leave for
 * a new MenuScreen.
 */
package com.game.containers.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.containers.ContainersGame;
import com.game.containers.scene2d.Container;
import com.game.containers.scene2d.PagedScrollPane;

public class HelpScreen extends AbstractScreen {

	/**
	 * Created anew on every show() call and read by the Previous and Next listeners; null until
	 * the first show().
	 */
	private PagedScrollPane scroll;
	
	public HelpScreen(ContainersGame containerGame) {
		super(containerGame);
	}

	/**
	 * The title label takes all spare width through expandX, which pushes the nested button group
	 * to the right edge. row() then closes the row so page content starts below it. Each call
	 * makes new buttons, so every page has its own set, all wired to the same scroll pane.
	 */
	private void createTopRow(Table levels, String label) {
		levels.add(new Label(label, getSkin(), "thin-font", Color.WHITE)).expandX().fill();
		Table g = new Table();
		g.add(this.getPreviousButton());
		g.add(this.getNextButton());
		g.add(this.getReturnButton());
		levels.add(g).right();
		levels.row();
	}
	
	@Override
	public void show() {
		super.show();
		// Replaced on each show(), so coming back to this screen rebuilds every page rather than
		// reusing the old pane.
		this.scroll = new PagedScrollPane();
		Texture texture = loadTexture("data/container.jpg");
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Tile image shared by all animated tiles: the 98 by 94 pixel region at the texture's
		// top-left corner, drawn scaled into 50 by 50 cells.
		TextureRegion region = new TextureRegion(texture, 0, 0, 98, 94);
		this.scroll.setFlingTime(0.1f);
		this.scroll.setPageSpacing(25);
		Label lab;
		// l runs from 0 to 8 inclusive, giving nine pages; the switch picks each page's title and
		// body by index, and pages are added to the pane in that order.
		for (int l = 0; l <= 8; l++) {
			Table levels = new Table(this.getSkin());
			levels.setBackground(this.getSkin().newDrawable("btn_default_normal", Color.BLUE));
			levels.pad(10);
			
			switch (l) {
			case 0:
				this.createTopRow(levels, "Container boom");
				lab = new Label("The container handling industry has seen an almost"
						+ " exponential growth in the last decades. A large terminal "
						+ "handles millions of containers annually. Since many containers"
						+ " have to be stacked temporarily, more land is needed for the "
						+ "related supply chain activities. Lack of space has driven "
						+ "container terminal operators to stack containers multi-high.", this.getSkin());
				lab.setWrap(true);
				levels.add(lab).expand().fill().colspan(4);
				break;
			case 1:
				this.createTopRow(levels, "Container stacking");
				lab = new Label("The figure shows a multi-high container block consisting of "
						+ "multiple container rows, tiers, and bays. A number of input/output "
						+ "(I/O) points are located at the seaside and landside of the block. "
						+ "When a container is to be retrieved, the yard crane picks it up from "
						+ "its location in the block and drops it at an I/O point.",
						this.getSkin());
				lab.setWrap(true);
				levels.add(lab).expand().fill();
				// Text on the left, a fixed 250 by 250 picture on the right.
				levels.add(new Image(loadTexture("data/help1.jpg"))).width(250).height(250).colspan(3);
				break;
			case 2:
				this.createTopRow(levels, "What is container rehandling?");
				lab = new Label("Stacking containers multi-high often leads to rehandling. "
						+ "A rehandling is the removal of a container stacked on top of a desired "
						+ "container. Containers are commonly stacked in sequence of their arrivals "
						+ "which can conflict with the retrieval sequence required by the ships' "
						+ "stowage plans at the seaside or departure times of associated trains "
						+ "and trucks at the landside. This results in a number of rehandles.",
						this.getSkin());
				lab.setWrap(true);
				levels.add(lab).expand().fill();
				levels.add(new Image(loadTexture("data/help2.png"))).width(250).height(250).colspan(3);
				break;
			case 3:
				this.createTopRow(levels, "How to play?");
				lab = new Label("Help a container terminal manager to retrieve containers "
						+ "with the minimum number of movements including rehandlings. "
						+ "Containers are numbered and have to be retrieved to the I/O point "
						+ "lexicographically from the lowest to the largest.",
						this.getSkin());
				lab.setWrap(true);
				levels.add(lab).expand().fill().colspan(4);
				break;
			case 4:
				this.createTopRow(levels, "Example 1");
				lab = new Label("The following figure shows the side view of a block bay with two piles."
						+ " Containers can be retrieved to the I/O point in four movements and"
						+ " no extra rehandling is required.",
						this.getSkin());
				lab.setWrap(true);
				levels.add(lab).expand().fill();
				// Animated bay where the four tiles leave in number order with no rehandling.
				levels.add(this.getIntance1(region)).center().colspan(4);
				break;
			case 5:
				this.createTopRow(levels, "Example 2");
				lab = new Label("The following figure shows the same bay where containers"
						+ " are stacked in a different sequence. In this instance, six movements"
						+ " are required to retrieve the containers.",
						this.getSkin());
				lab.setWrap(true);
				levels.add(lab).expand().fill();
				levels.add(this.getIntance2(region)).center().colspan(4);
				break;
			case 6:
				this.createTopRow(levels, "Terminology");
				lab = new Label("Moves: Shows the number of moves performed by the user until the current state.\n"
						+ "Next: Shows the next container that has to be retrieved\n"
						+ "Optimal: Shows the desired number of moves required to retrieve all containers. "
						+ "If the user retrieves all containers achieving this goal, three stars will be received. "
						+ "If the number of moves performed by the user to retrieve all containers is less than 5 "
						+ "more than the optimal number of moves, two stars will be received."
						+ " Otherwise, one star will be received.\n"
						+ "Reset move: is a bottom to undo the moves performed by the users.\n"
						+ "I/O: is the I/O point to where containers have to be retrieved.\n"
						+ "Numbers of containers: shows the sequence of retrieving containers.\n"
						+ "X: shows the empty slots in each pile.",
						this.getSkin());
				lab.setWrap(true);
				levels.add(lab).expand().fill().colspan(4);
				break;	
			case 7:
				this.createTopRow(levels, "Acknowledgement");
				lab = new Label("The instances used in the game are retrieved from "
						+ "https://sites.google.com/site/gciports/brp on 09 September 2013.\n"
						+ "The instances belong to the study by Caserta et al. (2011).\n"
						+ "Marco Caserta, Stefan Voss, Moshe Sniedovich (2011) Applying the corridor"
						+ " method to a blocks relocation problem. OR Spectrum 33:915-929.\n\n"
						+ "UI is created using: http://libgdx.badlogicgames.com/ "
						+ "http://nexsoftware.net/ "
						+ "http://rotatingcanvas.com/",
						this.getSkin());
				lab.setWrap(true);
				levels.add(lab).expand().fill().colspan(4);
				levels.add();
				break;	
			case 8:
				this.createTopRow(levels, "Play and Enjoy!");
				lab = new Label("Don\u2019t forget to review and send your comments and suggestions to:\n\nfirst.maker@studio.example, second.maker@studio.example, third.maker@studio.example",
						this.getSkin());
				lab.setWrap(true);
				levels.add(lab).expand().fill().colspan(2);
				break;
			default:
				levels.add("Unknown index selected");
			}
			this.scroll.addPage(levels);
		}
		// The pane is as wide as the screen and three quarters of its height; on a 480 pixel tall
		// screen it gets 360 pixels.
		super.getTable().add(scroll).center().width(Gdx.graphics.getWidth()).
								      height((float) (Gdx.graphics.getHeight()*0.75));
	}
	
	/**
	 * Builds the first example bay: a 2 by 2 grid numbered 1 to 4 row by row from the top, plus an
	 * I/O cell at the right of the bottom row. Each tile loops a 10 second cycle of wait, 2 second
	 * move and wait again, for tile 1 1 + 2 + 7 = 10. Start delays of 1, 3, 5 and 7 seconds
	 * stagger the tiles so 1 to 4 reach the I/O cell one after another, four moves in all.
	 */
	public Table getIntance1(TextureRegion region) {
		Table t1 = new Table(this.getSkin());
		int ind = 1;
		
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 2; j++) {
				// Random opaque tint per tile, so the colours differ on each build.
				Color c = new Color(MathUtils.random(), MathUtils.random(), MathUtils.random(), 1);
				Label numberLabel = new Label(Integer.toString(ind), this.getSkin());
				numberLabel.setAlignment(Align.center);
				// Copies the skin's default style so that setting the tile image as up and down
				// drawables leaves the shared skin style untouched.
				Button.ButtonStyle style = new Button.ButtonStyle(this.getSkin().get(Button.ButtonStyle.class));
				style.up = new Image(region).getDrawable();
				style.down = new Image(region).getDrawable();
				Container source = new Container(numberLabel, style, c);
				t1.add(source).width(50f).height(50f);
				// Moving each new actor to index 0 puts it behind those added before. After the
				// loop tile 1 therefore draws on top, and the I/O cell, added last, draws beneath
				// every tile that passes over it.
				source.setZIndex(0);
				// Offsets are in 50 pixel cells with y growing upward: (100, -50) carries tile 1
				// two columns right and one row down to the I/O cell, leaving aside its 10 pixel
				// left padding.
				if (ind == 1) {
					// hide() followed by a zero-length reverse move puts the tile back in its
					// cell, so each repeat starts from the same place.
					source.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.show(), Actions.delay(1), Actions.moveBy(100, -50, 2),
							Actions.hide(), Actions.moveBy(-100, 50, 0), Actions.delay(7))));
				} else if (ind == 2) {
					source.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.show(), Actions.delay(3), Actions.moveBy(50, -50, 2),
							 Actions.hide(), Actions.moveBy(-50, 50, 0), Actions.delay(5))));
				} else if (ind == 3) {
					source.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.show(), Actions.delay(5), Actions.moveBy(100, 0, 2),
							 Actions.hide(), Actions.moveBy(-100, 0, 0), Actions.delay(3))));
				} else if (ind == 4) {
					source.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.show(), Actions.delay(7), Actions.moveBy(50, 0, 2),
							Actions.hide(), Actions.moveBy(-50, 0, 0), Actions.delay(1))));
				}
				ind ++;
			}
			// Only the bottom row gets the I/O cell, so it sits level with tiles 3 and 4, which
			// slide straight right.
			if (i == 1) {
				TextButton sink = new TextButton("I/O", this.getSkin());
				t1.add(sink).width(50f).height(50f).padLeft(10f);
				sink.setZIndex(0);
			}
			t1.row();
		}
		return t1;
	}
	/**
	 * Builds the second example bay: three rows of two cells with an empty top row and tiles
	 * reading 2, 3 over 4, 1, plus the I/O cell on the bottom row. Each cycle lasts 14 seconds.
	 * Tile 3 sits on tile 1, so it is lifted into the empty top-left cell, drops into tile 1's old
	 * cell once tile 1 has left, and goes to I/O after tile 2, six moves in total.
	 */
	public Table getIntance2(TextureRegion region) {
		Table t2 = new Table(this.getSkin());
		
		// Starts at 2 and wraps from 4 to 1 below, which gives the 2, 3, 4, 1 order across the
		// four filled cells.
		int ind = 2;
		
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 2; j++) {
				// Row 0 stays empty as free space for the rehandled tile.
				if (i != 0) {
					Color c = new Color(MathUtils.random(), MathUtils.random(), MathUtils.random(), 1);
					Label numberLabel = new Label(Integer.toString(ind), this.getSkin());
					numberLabel.setAlignment(Align.center);
					Button.ButtonStyle style = new Button.ButtonStyle(this.getSkin().get(Button.ButtonStyle.class));
					style.up = new Image(region).getDrawable();
					style.down = new Image(region).getDrawable();
					Container source = new Container(numberLabel, style, c);
					t2.add(source).width(50f).height(50f);
					source.setZIndex(0);
					// Tile 1 leaves over seconds 3 to 5, right after tile 3 has been lifted off
					// it.
					if (ind == 1) {
						source.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.show(), Actions.delay(3), Actions.moveBy(50, 0, 2),
								Actions.hide(), Actions.moveBy(-50, 0, 0), Actions.delay(9))));
					} else if (ind == 2) {
						source.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.show(), Actions.delay(7), Actions.moveBy(100, -50, 2),
								 Actions.hide(), Actions.moveBy(-100, 50, 0), Actions.delay(5))));
					} else if (ind == 3) {
						// Tile 3 moves up-left into the empty cell over seconds 1 to 3 and down
						// into tile 1's vacated cell over 5 to 7. It then goes right to I/O over 9
						// to 11. Its three offsets sum to (50, -50), which the zero-length (-50,
						// 50) undoes; 1+2+2+2+2+2+3 = 14 seconds.
						source.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.show(), Actions.delay(1), Actions.moveBy(-50, 50, 2),
								Actions.delay(2), Actions.moveBy(50, -100, 2), Actions.delay(2),
								Actions.moveBy(50, 0, 2), Actions.hide(), Actions.moveBy(-50, 50, 0), Actions.delay(3))));
					} else if (ind == 4) {
						// Waits until second 11, when tile 3 has reached I/O and hidden, so tile 4
						// goes out last.
						source.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.show(), Actions.delay(11), Actions.moveBy(100, 0, 2),
								 Actions.hide(), Actions.moveBy(-100, 0, 0), Actions.delay(1))));
					}
					ind++;
					if (ind > 4) {
						ind = 1;
					}
				} else {
					// Empty 50 by 50 cell keeps the top row's height, so the grid keeps three
					// rows.
					t2.add("").width(50f).height(50f);
				}
			}
			
			if (i == 2) {
				TextButton sink = new TextButton("I/O", this.getSkin());
				t2.add(sink).width(50f).height(50f).padLeft(10f);
				sink.setZIndex(0);
			}
			t2.row();
		}
		return t2;
	}
	
	/**
	 * Each call returns a new button whose listener pages the shared pane back one page.
	 */
	public TextButton getPreviousButton() {
		TextButton previousButton = new TextButton("Previous", this.getSkin());
		previousButton.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				HelpScreen.this.scroll.scrollToPreviousPage();
			}
		});
		return previousButton;
	}
	
	public TextButton getNextButton() {
		TextButton nextButton = new TextButton("Next", this.getSkin());
		nextButton.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				HelpScreen.this.scroll.scrollToNextPage();
			}
		});
		return nextButton;
	}
	
	public TextButton getReturnButton() {
		TextButton returnGameButton = new TextButton("Return", this.getSkin());
		returnGameButton.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// A new MenuScreen is built on every click; this screen keeps no reference to one.
				HelpScreen.this.containerGame.setScreen(new MenuScreen(containerGame));
			}
		});
		return returnGameButton;
		}
	
	@Override
	public boolean keyDown(int keycode) {
		// The back key leaves the same way as Return; returning false reports the key as unhandled
		// in every case.
		if (keycode == Input.Keys.BACK) {
			containerGame.setScreen(new MenuScreen(containerGame));
		}
		return false;
	}
}
