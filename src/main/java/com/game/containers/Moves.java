/*
 * Records one drag-and-drop move as a value: the dragged actor, the actor it was dropped onto, and
 * the layout cells it left and entered. The four references are fixed at construction, but the
 * objects they point to are not copied.
 */
package com.game.containers;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.tablelayout.Cell;

/**
 * Movements from one cell to another in the layout
 * 
 */
public class Moves {
	private final Actor dropActor;
	private final Actor targetActor;
	private final Cell<Actor> originalCell;
	private final Cell<Actor> destinationCell;

	public Moves(Actor dropActor, Actor targetActor, Cell<Actor> originalCell, Cell<Actor> destinationCell) {
		this.dropActor = dropActor;
		this.targetActor = targetActor;
		this.originalCell = originalCell;
		this.destinationCell = destinationCell;
	}

	public Actor getDropActor() {
		return dropActor;
	}

	public Actor getTargetActor() {
		return targetActor;
	}

	public Cell<Actor> getOriginalCell() {
		return originalCell;
	}

	public Cell<Actor> getDestinationCell() {
		return destinationCell;
	}
}
