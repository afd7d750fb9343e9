package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.Adjustable;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.BoundedRangeModel;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * Listener used to process mouse drags on the thumb.
 *
 */
public class ScrollTrackDragListener extends BasicScrollBarUI.TrackListener {
	final AbstractScrollBarUI owner;
	/**
	 * Constructor.
	 *
	 * @param ui the {@code AbstractScrollBarUI}
	 */
	protected ScrollTrackDragListener(final AbstractScrollBarUI ui) {
		ui.super();
		owner = ui;
	}

	@Override
	public void mouseDragged(final MouseEvent me) {
		if (SwingUtilities.isRightMouseButton(me)
				|| SwingUtilities.isMiddleMouseButton(me)
				|| !(owner.scrollbar.isEnabled())) {
			return;
		}

		if (owner.getThumbBounds().isEmpty()) {
			// Thumb is zero size
			return;
		}

		// drag thumb
		if (owner.isDragging) {
			dragThumbTo(me);
		} else {
			super.mouseDragged(me);
		}
	}

	/**
	 * Drag the thumb to the position indicated by {@code me}.
	 *
	 * @param me
	 *            Point indicating desired thumb location
	 */
	private void dragThumbTo(final MouseEvent me) {
		final BoundedRangeModel model = owner.scrollbar.getModel();
		final Rectangle thumbRect = owner.getThumbBounds();
		final int curRectPos;
		final int curRectEnd;
		int thumbPos;

		if (owner.scrollbar.getOrientation() == Adjustable.VERTICAL) {
			// thumb bounds are bounds bounded up by decrease and
			// increase buttons
			curRectPos = owner.decrButton.getY() + owner.decrButton.getHeight();
			curRectEnd = owner.incrButton.getY() - thumbRect.height;

			// figure out thumb position
			thumbPos = Math.min(curRectEnd,
					Math.max(curRectPos, me.getY() - offset));

			owner.setThumbBounds(thumbRect.x, thumbPos, thumbRect.width,
					thumbRect.height);
		} else {
			if (owner.scrollbar.getComponentOrientation().isLeftToRight()) {
				curRectPos = owner.decrButton.getX()
						+ owner.decrButton.getWidth();
				curRectEnd = owner.incrButton.getX() - thumbRect.width;
			} else {
				curRectPos = owner.incrButton.getX()
						+ owner.incrButton.getWidth();
				curRectEnd = owner.decrButton.getX() - thumbRect.width;
			}

			// figure out thumb position
			thumbPos = Math.min(curRectEnd,
					Math.max(curRectPos, me.getX() - offset));

			owner.setThumbBounds(thumbPos, thumbRect.y, thumbRect.width,
					thumbRect.height);
		}

		// check thumb position
		if (thumbPos == curRectEnd) {
			if (owner.scrollbar.getOrientation() == Adjustable.VERTICAL
					|| owner.scrollbar.getComponentOrientation()
							.isLeftToRight()) {
				owner.scrollbar.setValue(
						model.getMaximum() - model.getExtent());
			} else {
				owner.scrollbar.setValue(model.getMinimum());
			}
		} else {
			// scroll
			final float percentage;

			// determine percentage using adjusted max
			final float adjMax = (float) (model.getMaximum()
					- model.getExtent()) - (float) model.getMinimum();

			final float span = thumbPos - curRectPos;

			// cached bounds span
			final float rectSpan = curRectEnd - curRectPos;

			if (owner.scrollbar
					.getOrientation() == Adjustable.VERTICAL) {
				percentage = span / rectSpan;
			} else {
				if (owner.scrollbar.getComponentOrientation()
						.isLeftToRight()) {
					percentage = span / rectSpan;
				} else {
					percentage = (curRectEnd - thumbPos)
							/ rectSpan;
				}
			}

			owner.scrollbar
					.setValue((int) (0.5 + percentage * adjMax) + model
							.getMinimum());
		}
	}
}
