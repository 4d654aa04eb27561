// Stand-in for the WiEngine ScrollableLayer: a colour layer whose scrollable children sit in a content node
// that starts with the children's top-left corner (less the margins) at the layer's top-left and that a drag
// inside the layer's rect moves along the enabled axes, kept within the children's extent and the margins; it
// clips touches to its content size and reports flings to its callback (plain Java over Android; nothing is
// drawn).
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYPoint;

public class ScrollableLayer extends ColorLayer {

	/** Told about scrolling; the int arguments are the layer's handle (and a child's). */
	public interface IScrollableLayerCallback {
		void onScrollOffsetChanged(int scrollableLayer);

		void onStartFling(int scrollableLayer);

		void onEndFling(int scrollableLayer);

		void onScrollableChildNotVisible(int scrollableLayer, int child);
	}

	private final Node content = new Node();
	private boolean vertical = true;
	private boolean horizontal;
	private float topMargin, leftMargin, rightMargin;
	private IScrollableLayerCallback callback;
	private WYPoint last;
	private WYPoint down;
	private boolean dragged;

	public ScrollableLayer(WYColor4B color) {
		super(color);
		setTouchEnabled(true);
		addChild(content);
	}

	public void setVertical(boolean vertical) {
		this.vertical = vertical;
	}

	public void setHorizontal(boolean horizontal) {
		this.horizontal = horizontal;
	}

	public void setTopMargin(float margin) {
		topMargin = margin;
	}

	public void setLeftMargin(float margin) {
		leftMargin = margin;
	}

	public void setRightMargin(float margin) {
		rightMargin = margin;
	}

	public void setCallback(IScrollableLayerCallback callback) {
		this.callback = callback;
	}

	/** Adds a child to the scrolled content. */
	public void addScrollableChild(Node child) {
		content.addChild(child);
		place(true);
	}

	@Override
	public void setContentSize(float width, float height) {
		super.setContentSize(width, height);
		place(false);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
		if (!hitTest(p.x, p.y)) {
			return false;
		}
		down = p;
		last = p;
		dragged = false;
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		if (last == null) {
			return false;
		}
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
		if (Math.abs(p.x - down.x) > 10 || Math.abs(p.y - down.y) > 10) {
			dragged = true;
		}
		float dx = horizontal ? p.x - last.x : 0;
		float dy = vertical ? p.y - last.y : 0;
		last = p;
		scrollBy(dx, dy);
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		if (last == null) {
			return false;
		}
		last = null;
		if (dragged && callback != null) {
			// Both calls come at once, and the content stays where the finger left it; WiEngine's
			// layer keeps the content gliding and slowing between them.
			callback.onStartFling(getPointer());
			callback.onEndFling(getPointer());
		}
		return true;
	}

	private void scrollBy(float dx, float dy) {
		float x = content.getPositionX(), y = content.getPositionY();
		content.setPosition(x + dx, y + dy);
		place(false);
		if ((x != content.getPositionX() || y != content.getPositionY()) && callback != null) {
			callback.onScrollOffsetChanged(getPointer());
		}
	}

	/**
	 * Keeps the content within the children's extent (origins and unscaled sizes, as the engine takes them)
	 * and the margins; from the start position when asked. Content no taller than the layer stays top-aligned.
	 */
	private void place(boolean fromStart) {
		if (content == null || content.getChildren().isEmpty()) {
			return;
		}
		float left = Float.MAX_VALUE, bottom = Float.MAX_VALUE, right = -Float.MAX_VALUE, top = -Float.MAX_VALUE;
		for (Node c : content.getChildren()) {
			float ox = c.getPositionX() - c.getAnchorX() * c.getWidth();
			float oy = c.getPositionY() - c.getAnchorY() * c.getHeight();
			left = Math.min(left, ox);
			bottom = Math.min(bottom, oy);
			right = Math.max(right, ox + c.getWidth());
			top = Math.max(top, oy + c.getHeight());
		}
		left -= leftMargin;
		right += rightMargin;
		top += topMargin;
		float x = fromStart ? -left : content.getPositionX();
		float y = fromStart ? getHeight() - top : content.getPositionY();
		x = Math.min(Math.max(x, getWidth() - right), -left);
		y = top - bottom <= getHeight() ? getHeight() - top : Math.min(Math.max(y, getHeight() - top), -bottom);
		content.setPosition(x, y);
	}
}
