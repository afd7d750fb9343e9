/*
 * The trace window's list component. Its preferred size falls back to zero when Swing throws an
 * index-out-of-bounds or null-pointer exception; any other exception still propagates.
 */
package fr.pcsoft.wdjava.framework.debug.trace;

import java.awt.Dimension;

import javax.swing.JList;

/** Renvoie une taille preferee de [0,0] si son calcul echoue.
	 */
class TraceList
	extends JList
	{
	final TraceWindow window;

	TraceList(TraceWindow w) {
		window = w;
	}

	public Dimension getPreferredSize()
	{
	try
		{
		return super.getPreferredSize();
		}
	catch (ArrayIndexOutOfBoundsException e1)
		{
		return new Dimension(0,0);
		}
	catch (NullPointerException e2)
		{
		return new Dimension(0,0);
		}
	}
}
