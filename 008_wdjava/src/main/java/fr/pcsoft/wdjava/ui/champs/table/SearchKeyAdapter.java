/*
 * Handles keys typed in the table's search field. Enter falls through to the Escape case, so both
 * hide the field and return focus to the table view. Backspace and Delete only record the text
 * length. Any other key runs a search on colonneLoupe, unless the text got shorter. previousLength
 * carries the text length from one event to the next.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

class SearchKeyAdapter extends KeyAdapter 
{
	final WDTable table;
	int previousLength = 0;

	/**
	 * Constructeur
	 */
	SearchKeyAdapter(WDTable wdTable)
	{
		super();

		table = wdTable;
	}
	
	/**
 * Gestion des actions clavier dans la zone loupe.
 */
  public void keyTyped(KeyEvent e)
	{
		if (table.zoneRecherche.getText().length() <= 1)
		{
			previousLength = table.zoneRecherche.getText().length();
		}

		// Key bindings are processed before the character is examined, so bound actions still run
		// for keys that are consumed below.
		SwingUtilities.processKeyBindings(e);
		
		switch(e.getKeyChar())
		{
       case '\n' :
         // On annule la loupe
       case '\u001B' :
			{
				table.cacherZoneDeRecherche();
				e.consume();
				table.vueTable.requestFocusInWindow();
				break;
      }
		
      case KeyEvent.VK_BACK_SPACE :
      case KeyEvent.VK_DELETE :
			{
				previousLength = table.zoneRecherche.getText().length();
				e.consume();
      	break;
			}
			
      default : 
			{
      	// A search runs only when the text kept or grew its length, e.g. going from 3 to 4
      	// characters searches, while going from 3 to 2 only stores 2.
      	if (previousLength <= table.zoneRecherche.getText().length())
				{
	      	previousLength = table.zoneRecherche.getText().length();
					table.rechercheValeurAvecLoupe(table.colonneLoupe);
				}
				else
				{
					previousLength = table.zoneRecherche.getText().length();
				}
				
				e.consume();
			}
		}
  }
}
