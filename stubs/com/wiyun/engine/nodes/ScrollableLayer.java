// Stand-in for the WiEngine ScrollableLayer: a colour layer whose scrollable children sit in a content node
// that a drag inside the layer's rect moves along the enabled axes, kept within the children's extent and the
// margins; it clips touches to its content size and reports flings to its callback (plain Java over Android;
// nothing is drawn).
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
	private float topMargin, leftMargin, rightMargin, bottomMargin;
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
	}

	/** How far the content has been scrolled from where it started. */
	public WYPoint getOffset() {
		return new WYPoint(content.getPositionX(), content.getPositionY());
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
			callback.onStartFling(getPointer());
			callback.onEndFling(getPointer());
		}
		return true;
	}

	private void scrollBy(float dx, float dy) {
		float minX = 0, maxX = 0, minY = 0, maxY = 0;
		boolean first = true;
		for (Node c : content.getChildren()) {
			float[][] corners = { { 0, 0 }, { c.getWidth(), 0 }, { 0, c.getHeight() }, { c.getWidth(), c.getHeight() } };
			for (float[] corner : corners) {
				WYPoint p = c.nodeToParent(corner[0], corner[1]);
				minX = first ? p.x : Math.min(minX, p.x);
				maxX = first ? p.x : Math.max(maxX, p.x);
				minY = first ? p.y : Math.min(minY, p.y);
				maxY = first ? p.y : Math.max(maxY, p.y);
				first = false;
			}
		}
		float x = clamp(content.getPositionX() + dx, Math.min(0, getWidth() - rightMargin - maxX),
				Math.max(0, leftMargin - minX));
		float y = clamp(content.getPositionY() + dy, Math.min(0, getHeight() - topMargin - maxY),
				Math.max(0, bottomMargin - minY));
		if (x != content.getPositionX() || y != content.getPositionY()) {
			content.setPosition(x, y);
			if (callback != null) {
				callback.onScrollOffsetChanged(getPointer());
			}
		}
	}

	private static float clamp(float v, float lo, float hi) {
		return Math.max(lo, Math.min(hi, v));
	}
}
