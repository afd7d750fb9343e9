/*
 * Posted on left-button release, disposes the scroll bar's tooltip and clears handler, which stops
 * later drags from moving it.
 */
package fr.pcsoft.wdjava.framework.ihm;

class ScrollIndicatorDisposer implements Runnable {
	private final ScrollIndicatorMouseAdapter owner;

	ScrollIndicatorDisposer(ScrollIndicatorMouseAdapter p_scrollIndicatorMouseAdapter) {
		owner=p_scrollIndicatorMouseAdapter;
	}

	@Override
	public void run() {
		ScrollIndicatorMouseAdapter.getScrollable(owner).handler.dispose();
		ScrollIndicatorMouseAdapter.getScrollable(owner).handler = null;
	}
}
