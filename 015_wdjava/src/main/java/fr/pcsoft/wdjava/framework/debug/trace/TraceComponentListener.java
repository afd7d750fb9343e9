/*
 * Copies the trace window's position and size into its windowX, windowY, windowWidth and
 * windowHeight fields on each move or resize, but only while rememberBounds is on; saveWindowState
 * later writes those fields.
 */
package fr.pcsoft.wdjava.framework.debug.trace;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class TraceComponentListener
	extends ComponentAdapter
	{
	final TraceWindow window;

	TraceComponentListener(TraceWindow w) {
		window = w;
	}

	public void componentMoved(ComponentEvent e)
	{
	if (window.rememberBounds)
		{
		window.windowX=window.getX();
		window.windowY=window.getY();
		}
	}

	public void componentResized(ComponentEvent e)
	{
	if (window.rememberBounds)
		{
		window.windowWidth=window.getWidth();
		window.windowHeight=window.getHeight();
		}
	}
}
