/*
 * Runs one container-retrieval puzzle. show parses the level chosen by index and lays out a header
 * row, a grid of numbered containers with empty "X" slots, and an "I/O" sink. It wires each
 * container as a drag source and every slot as a drop target. Only the top container of a stack
 * can be picked up, and it may move onto a supported empty slot or into the sink when its number
 * is the next one expected. Each accepted move is pushed onto a stack that the reset button pops
 * to undo it, and delivering the last number opens the solved screen with a star rating.
 */
package com.game.containers.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.tablelayout.Cell;
import com.game.containers.ContainersGame;
import com.game.containers.Moves;
import com.game.containers.parser.Level;
import com.game.containers.parser.LevelDatabase;
import com.game.containers.parser.ParseInputFile;
import com.game.containers.scene2d.Container;

public class LevelScreen extends AbstractScreen {
    /**
     * Level parsed in show; its tiers, stacks, data, deliveries and movements drive both the
     * layout and the scoring.
     */
    private Level l;
    private int gameNumber;
    /**
     * Shared by all sources and targets built in show, and rebuilt each time show runs.
     */
    private DragAndDrop dragAndDrop;
    /**
     * Cell the dragged container came from; set in dragStart and used in dragStop either to put
     * the container back or to receive the displaced slot.
     */
    private Cell<Actor> currentCell;
    private int numberOfMoves;
    private Table container;
    /**
     * Undo stack of accepted moves, newest last.
     */
    private Array<Moves> movesList;
    private Label moves;
    private Label nextNumber;
    /**
     * Number that must reach the sink next; starts at 1, rises on each delivery and falls when a
     * delivery is undone.
     */
    private int deleteNumber = 1;
    private TextureRegion region;
    /**
     * Edge length of one grid cell in pixels, also used as the vertical offset for the above and
     * below hit tests.
     */
    private float size;

    public LevelScreen(ContainersGame containerGame, int gameNumber) {
        super(containerGame);
        this.gameNumber = gameNumber;

        movesList = new Array<Moves>();
        Texture texture = loadTexture("data/container.jpg");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        texture.bind();
        // Region cropped from the top-left corner of the texture, used as the up, over and down
        // image of every container button.
        region = new TextureRegion(texture, 0, 0, 98, 94);

    }

    @Override
    public void render(float delta) {
        // The labels are refreshed every frame because the drag and reset handlers change the
        // counters without touching the labels.
        moves.setText("Moves: " + numberOfMoves);
        nextNumber.setText("Next: " + deleteNumber);
        super.render(delta);
    }

    @Override
    public void show() {
        super.show();
        // Counters and the undo stack are reset because show builds the level again from its file
        // each time the screen is displayed.
        deleteNumber = 1;
        numberOfMoves = 0;
        movesList.clear();
        // The index is zero-based into LevelDatabase, so level 1 on the select screen arrives here
        // as 0.
        l = new ParseInputFile().readInputFile(Gdx.files.internal(LevelDatabase.values()[gameNumber].value()), false);

        // One row of height beyond the tiers is kept for the header; for example, a 480-pixel
        // screen with 4 tiers gives cells of 480 / 5 = 96.
        size = Gdx.graphics.getHeight() / (l.getTiers() + 1);

        container = new Table();
        container.center();


        Label.LabelStyle style1 = new Label.LabelStyle(getSkin().get(Label.LabelStyle.class));
        style1.background = getSkin().newDrawable("btn_default_normal", Color.BLUE);
        moves = new Label("Moves: 0", style1);
        nextNumber = new Label("Next: 1", style1);
        Label optimal = new Label("Optimal:  " + l.getMovements(), style1);
        TextButton returnButton = new TextButton("Back", getSkin());
        returnButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                containerGame.setScreen(new MenuScreen(containerGame));
            }
        });

        TextButton resetButton = new TextButton("Reset move", getSkin());
        resetButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // With an empty stack the reset button does nothing.
                if (movesList.size > 0) {

                    Moves move = movesList.pop();
                    numberOfMoves--;
                    // Each stored actor is put back into its stored cell, which reverses both a
                    // swap and a delivery.
                    if (move.getDestinationCell() != null) {
                        container.removeActor(move.getDropActor());
                        move.getDestinationCell().setWidget(move.getDropActor());
                    }
                    if (move.getOriginalCell() != null) {
                        container.removeActor(move.getTargetActor());
                        move.getOriginalCell().setWidget(move.getTargetActor());
                    } else {
                        deleteNumber--;
                    }
                }
            }
        });
        container.add(moves).colspan(2).left().fill();
        container.add(nextNumber).colspan(2).left().fill();
        container.add(optimal).colspan(2).left().fill();
        container.add(resetButton).colspan(2).center().fillY();
        container.add(returnButton).colspan(l.getTiers()).center().fillY();
        container.row().padTop(5f);

        dragAndDrop = new DragAndDrop();
        dragAndDrop.setDragTime(0);

        Label.LabelStyle style2 = new Label.LabelStyle(getSkin().get(Label.LabelStyle.class));
        style2.background = getSkin().newDrawable("text_focused", Color.RED);

        TextButton sink = new TextButton("I/O", getSkin());

        // Tiers run from the highest index down, so the top tier becomes the first table row and
        // tier 0 sits at the bottom beside the sink.
        for (int i = l.getTiers() - 1; i >= 0; --i) {

            for (int j = 0; j < l.getStacks(); ++j) {

                // A random opaque colour per cell becomes the container's initial colour, which
                // the drag targets restore after highlighting.
                final Color c = new Color(MathUtils.random(), MathUtils.random(), MathUtils.random(), 1);
                // A nonzero value is a container carrying that number; zero marks an empty slot.
                if (l.getData(0, j, i) != 0) {
                    Label numberLabel = new Label(Integer.toString(l.getData(0, j, i)), getSkin());

                    numberLabel.setAlignment(Align.center);

                    final Button.ButtonStyle style = new Button.ButtonStyle(getSkin().get(Button.ButtonStyle.class));
                    style.up = new Image(region).getDrawable();
                    style.over = new Image(region).getDrawable();
                    style.down = new Image(region).getDrawable();

                    final Container source = new Container(numberLabel, style, c);


                    container.add(source).width(size).height(size);
                    // Containers are both sources and targets, so a drop onto one reaches
                    // dragStop, which then rejects it.
                    dragAndDrop.addSource(createNewSource(source, sink, l.getData(0, j, i)));
                    dragAndDrop.addTarget(createNewTarget(source));

                } else {
                    // Empty slots are only targets; this local l shadows the level field inside
                    // this branch.
                    Label l = new Label("X", style2);
                    l.setAlignment(Align.center);
                    container.add(l).fill().width(size).height(size);
                    dragAndDrop.addTarget(createNewTarget(l));
                }

            }
            // The sink is appended once, at the end of the bottom row.
            if (i == 0) {
                container.add(sink).width(size).height(size).padLeft(30);
                dragAndDrop.addTarget(createNewTarget(sink));
            }

            container.row();
        }

        getTable().add(container);

        getTable().pad(40f);

        getTable().invalidate();

    }

    /**
     * Reports whether a hit-test result belongs to a container, either the container itself or its
     * number label; null gives false.
     */
    private boolean checkSpot(Actor hit) {
        if (hit != null && hit instanceof Container) {
            return true;
        } else if (hit instanceof Label && hit.getParent() instanceof Container) {
            return true;
        }
        return false;
    }

    private DragAndDrop.Source createNewSource(final Actor actor, final Actor sink, final int number) {
        return new DragAndDrop.Source(actor) {
            public DragAndDrop.Payload dragStart(InputEvent event, float x, float y, int pointer) {

                // Stage position of the container's bottom-left corner.
                Vector2 loc = new Vector2();
                actor.localToStageCoordinates(loc);

                // Probes one cell above the container, first among touchable actors and then, if
                // nothing is found, with touchability ignored.
                Actor currentHit = event.getStage().hit(loc.x, loc.y + size, true);

                if (currentHit == null)
                    currentHit = event.getStage().hit(loc.x, loc.y + size, false);

                // A container above means this one is buried, so returning null cancels the drag.
                if (checkSpot(currentHit))
                    return null;

                currentCell = container.getCell(actor);

                // Offsets the dragged actor by half a cell on each axis so it is centred under the
                // pointer.
                dragAndDrop.setDragActorPosition(-size / 2f, size / 2f);

                DragAndDrop.Payload payload = new DragAndDrop.Payload();
                // The container itself is dragged, which takes it out of its cell; each outcome
                // below except a delivery sets it back into a cell.
                payload.setDragActor(actor);
                payload.setValidDragActor(actor);
                payload.setInvalidDragActor(actor);
                return payload;
            }

            public void dragStop(InputEvent event, float x, float y, int pointer, DragAndDrop.Target target) {
                // No target: the container returns to where it came from.
                if (target != null) {
                    if (target.getActor() == sink) {

                        // Wrong number for the sink: the container goes back and no move is
                        // counted.
                        if (number != deleteNumber) {
                            currentCell.setWidget(getActor());

                        } else {
                            numberOfMoves++;

                            // The vacated cell gets a fresh empty slot, which is itself registered
                            // as a drop target.
                            Label.LabelStyle style2 = new Label.LabelStyle(getSkin().get(Label.LabelStyle.class));
                            style2.background = getSkin().newDrawable("text_focused", Color.RED);
                            Label l = new Label("X", style2);
                            l.setAlignment(Align.center);

                            currentCell.setWidget(l);
                            dragAndDrop.addTarget(createNewTarget(l));
                            // Recorded with a null cell so that reset recognises it as a delivery.
                            movesList.add(new Moves(getActor(), l, null, currentCell));

                            // With an optimal of 10 moves, 10 or fewer earn 3 stars, 11 to 15 earn
                            // 2 and anything more earns 1; the solved screen receives the next
                            // level's index.
                            if (deleteNumber == LevelScreen.this.l.getDeliveries()) {
                                int stars = 1;
                                if (numberOfMoves <= LevelScreen.this.l.getMovements())
                                    stars = 3;
                                else if (numberOfMoves <= LevelScreen.this.l.getMovements() + 5)
                                    stars = 2;

                                containerGame.setScreen(new SolvedScreen(containerGame, gameNumber + 1, stars, numberOfMoves));
                            }
                            // Incremented after the check, so the check compares against the
                            // number just delivered.
                            deleteNumber++;
                        }
                    } else if (target.getActor() instanceof Container) {
                        // Containers do not accept drops, so the dragged one goes back.
                        currentCell.setWidget(getActor());
                    } else {
                        // The target is an empty slot, so the code probes one cell above and one
                        // cell below the pointer to check for support and cover.
                        Actor hit = event.getStage().hit(event.getStageX(), event.getStageY() + size, true);
                        if (hit == null)
                            hit = event.getStage().hit(event.getStageX(), event.getStageY() + size, false);

                        Actor hit1 = event.getStage().hit(event.getStageX(), event.getStageY() - size, true);
                        if (hit1 == null)
                            hit1 = event.getStage().hit(event.getStageX(), event.getStageY() - size, false);

                        // Something below that is not a container, its label or the root table,
                        // such as another empty slot, means the spot has no support, so the drop
                        // is rejected.
                        if (!checkSpot(hit1) && hit1 != null && hit1 != getTable() && !(hit1 instanceof Container)) {
                            currentCell.setWidget(getActor());
                        } else if (checkSpot(hit)) {
                            currentCell.setWidget(getActor());
                        } else {
                            // Valid move: the empty slot and the container swap cells, and the
                            // move is counted and recorded for undo.
                            numberOfMoves++;
                            Cell<Actor> c = container.getCell(target.getActor());
                            // The slot is detached from its own cell before it is placed into the
                            // container's old cell.
                            container.removeActor(target.getActor());
                            currentCell.setWidget(target.getActor());
                            c.setWidget(getActor());
                            movesList.add(new Moves(getActor(), target.getActor(), c, currentCell));
                        }
                    }
                } else {
                    currentCell.setWidget(getActor());
                }
            }
        };
    }

    /**
     * Builds a drop target that turns itself and the dragged actor red while hovered and restores
     * their colours afterwards.
     */
    private DragAndDrop.Target createNewTarget(final Actor actor) {
        return new DragAndDrop.Target(actor) {
            public boolean drag(DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y, int pointer) {
                // Any actor other than the dragged one accepts the hover; whether the move is
                // legal is decided later in dragStop.
                if (payload.getDragActor() != getActor()) {
                    getActor().setColor(Color.RED);
                    payload.getDragActor().setColor(Color.RED);
                    return true;
                } else if (payload.getDragActor() instanceof Container) {
                    payload.getDragActor().setColor(((Container) payload.getDragActor()).getInitialColor());
                    return false;
                } else
                    return false;
            }

            // Only restores the colour; the move itself is handled in the source's dragStop.
            public void drop(DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y, int pointer) {
                if (payload.getDragActor() instanceof Container) {
                    payload.getDragActor().setColor(((Container) payload.getDragActor()).getInitialColor());
                }
            }

            @Override
            public void reset(DragAndDrop.Source source, DragAndDrop.Payload payload) {

                if (getActor() instanceof Container) {
                    getActor().setColor(((Container) getActor()).getInitialColor());
                }
                if (getActor() instanceof Label) {
                    getActor().setColor(Color.WHITE);
                }
                if (getActor() instanceof TextButton) {
                    getActor().setColor(Color.WHITE);
                }
            }
        };
    }


    @Override
    public boolean keyDown(int keycode) {
        // The back key returns to level selection; returning false leaves the event unconsumed.
        if (keycode == Input.Keys.BACK) {
            containerGame.setScreen(new LevelSelectScreen(containerGame));
        }
        return false;
    }
}
