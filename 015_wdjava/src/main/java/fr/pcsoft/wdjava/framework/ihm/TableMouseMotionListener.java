/*
 * MouseMotionAdapter that stores the WDTable given at construction and keeps the adapter's empty
 * handlers.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseMotionAdapter;

	class TableMouseMotionListener extends MouseMotionAdapter
	{
		final WDTable table;
	 
		TableMouseMotionListener(
				WDTable wdtable)
		{
			super();
			table = wdtable;
		}
	}
