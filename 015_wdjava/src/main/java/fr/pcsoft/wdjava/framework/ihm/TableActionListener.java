package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

/**
 * Class servant de classe interne.
 */
class TableActionListener implements ActionListener
{
	/**
	 * Table concernée par le listener.
	 */
	private final WDTable	table;

	/**
	 * Constructeur.
	 * 
	 * @param wdTable Table concernée par le listener.
	 */
	TableActionListener(WDTable wdTable)
	{
		table = wdTable;
	}

	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(ActionEvent e)
	{
		table.gestionnaireSouris.traiterSouris((MouseEvent) null);
	}
}
