/*
 * An AWT event that does nothing when dispatched. Every instance uses event id 0 and one shared
 * static object as its source.
 */
package fr.pcsoft.wdjava.ui.utils;

class
		DispatchEvent
	extends
		java.awt.AWTEvent
	implements
		java.awt.ActiveEvent
{
	private static Object source = new Object();

	public DispatchEvent()
	{
		super(source, 0);
	}

	public void dispatch()
	{
	}

}
