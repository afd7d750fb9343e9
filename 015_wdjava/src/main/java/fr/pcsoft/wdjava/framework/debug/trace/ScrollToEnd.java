/*
 * Queued after each added message, this scrolls the trace list to its left and bottom edges and
 * makes the window focusable again.
 */
package fr.pcsoft.wdjava.framework.debug.trace;

class ScrollToEnd
	implements Runnable
	{
	final TraceWindow window;

	ScrollToEnd(TraceWindow w) {
		window = w;
	}

	public void run()
	{
	// scrollPane is null once releaseResources has run, so a late run does nothing.
	if (window.scrollPane!=null)
		{
		try
			{
			window.scrollPane.getHorizontalScrollBar().setValue(0);
			window.scrollPane.getVerticalScrollBar().setValue(window.scrollPane.getVerticalScrollBar().getMaximum());
			window.setFocusableWindowState(true);
			}
		catch (ArrayIndexOutOfBoundsException e1)
			{
			}
		catch (NullPointerException e2)
			{
			}
		}
	}
}
