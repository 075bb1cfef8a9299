package com.game.containers.scene2d;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.esotericsoftware.tablelayout.Cell;

/**
 * Horizontal pager: pages side by side, each as wide as the pane. After a drag or fling it
 * settles on the nearest page; Next and Previous move one page and stop at the ends.
 */
public class PagedScrollPane extends ScrollPane {

	private final Table content;
	private float pageSpacing;
	private boolean wasScrolling;

	public PagedScrollPane() {
		super(null);
		content = new Table();
		setWidget(content);
		setScrollingDisabled(false, true);
	}

	public void addPage(Actor page) {
		content.add(page).expandY().fillY();
	}

	public void setPageSpacing(float pageSpacing) {
		this.pageSpacing = pageSpacing;
		content.defaults().space(pageSpacing);
	}

	public void scrollToNextPage() {
		scrollToPage(currentPage() + 1);
	}

	public void scrollToPreviousPage() {
		scrollToPage(currentPage() - 1);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (isPanning() || isDragging() || isFlinging()) {
			wasScrolling = true;
		} else if (wasScrolling) {
			wasScrolling = false;
			scrollToPage(currentPage());
		}
	}

	@Override
	public void layout() {
		for (Cell<?> cell : content.getCells()) {
			cell.width(getWidth());
		}
		content.invalidate();
		super.layout();
	}

	private float pageStep() {
		return getWidth() + pageSpacing;
	}

	private int currentPage() {
		return Math.round(getScrollX() / pageStep());
	}

	/** setScrollX keeps the scroll within the first and the last page. */
	private void scrollToPage(int page) {
		setScrollX(page * pageStep());
	}
}
