/*
 * Scroll pane whose opacity follows the inner list once that list exists, and the default before
 * that.
 */
package fr.pcsoft.wdjava.ui.champs.liste;

import javax.swing.JScrollPane;

class ListScrollPane extends JScrollPane
{
	final WDListe liste;
	ListScrollPane(WDListe liste)
	{
		super();
		this.liste=liste;
	}

	public boolean isOpaque()
	{
		if(null!=liste.list)
		{
			return liste.list.isOpaque();
		}
		return super.isOpaque();
	}
}
