/*
 * Acts on a finished selection change unless the list is ignoring selections. When an item is
 * selected it runs onModifChamp, then appelPCode(33) on the list and appelPCode(17) on its item.
 * Clearing the selection triggers nothing.
 */
package fr.pcsoft.wdjava.ui.champs.liste;

import fr.pcsoft.wdjava.ui.ListItem;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ListSelectionHandler implements ListSelectionListener
{
	final WDListe liste;

	ListSelectionHandler(WDListe liste)
	{
		this.liste=liste;
	}

	public void valueChanged(ListSelectionEvent e)
	{
		if (!liste.ignorerSelection&&!e.getValueIsAdjusting())
		{
			if(liste.list.getSelectedIndex()!=-1)
			{
				//Modif champ
				liste.onModifChamp();
				liste.appelPCode(33);

				((ListItem)liste.listItem).appelPCode(17);
			}
		}
	}


}
