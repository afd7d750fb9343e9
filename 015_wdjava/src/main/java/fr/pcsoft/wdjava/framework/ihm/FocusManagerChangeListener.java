package fr.pcsoft.wdjava.framework.ihm;

import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class FocusManagerChangeListener implements PropertyChangeListener
{
	KeyboardFocusManager focusManager;
	final WDTable table;
	
	public FocusManagerChangeListener(WDTable p_table,KeyboardFocusManager p_focusManager)
	{
		table=p_table;
		focusManager=p_focusManager;
	}
	
	/**
	 * This method gets called when a bound property is changed.
	 * @param p_evt A PropertyChangeEvent object describing the event source and the property that has changed.
	 */
	public void propertyChange(PropertyChangeEvent p_evt)
	{
	}
}
