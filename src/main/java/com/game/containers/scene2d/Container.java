/*
 * A Button tinted with the given colour when it is built, which keeps that colour object so
 * getInitialColor can return it.
 */
package com.game.containers.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

public class Container extends Button{

	private Color iniColor;
	
	public Container(Actor source, ButtonStyle style, Color c) {
		super(source, style);
		this.iniColor = c;
		this.setColor(this.iniColor);
	}

	public Color getInitialColor() {
		return this.iniColor;
	}
}
