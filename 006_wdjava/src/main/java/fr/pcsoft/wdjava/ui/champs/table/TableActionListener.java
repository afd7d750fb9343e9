/*
 * Forwards every action event to the table's mouse handler, passing null in place of a mouse
 * event.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

class TableActionListener
		implements ActionListener
{
	final WDTable	table;

	TableActionListener(final WDTable table)
	{
		super();
		this.table = table;
	}

	public void actionPerformed(final ActionEvent event)
	{
		this.table.mouseHandler.handleMouseEvent((MouseEvent) null);
	}
}
