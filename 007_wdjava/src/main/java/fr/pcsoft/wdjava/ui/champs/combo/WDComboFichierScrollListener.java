/*
 * Reacts to moves of the file combo's vertical scroll bar. It turns the pixel value into a row
 * index and, in virtual-scroll mode, asks the combo to swap the shown items and update its
 * selection. It keeps the last row index between calls so the combo can work out the shift. It
 * raises the combo's updating flag while it works.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JScrollBar;

/**
 * Classe utilisée pour réagir aux déplacements de la scrollbar afin de
 * remplacer les anciennes valeurs de la liste, par celles qui apparaisse
 * lors du scroll.
 */
class WDComboFichierScrollListener
implements AdjustmentListener
{
	private int lastScrollValue = 0;
	
	final WDComboFichier fichier; 
	/**
	 * This is the message key for the load error shown when a WDException is caught, set once in
	 * the static block.
	 */
	private static final String messageKey;
	
	WDComboFichierScrollListener(WDComboFichier aFichier)
	{
		super();
		fichier = aFichier;
		lastScrollValue = 0;
	}
	
	/*
	 * @see java.awt.event.AdjustmentListener#adjustmentValueChanged(java.awt.event.AdjustmentEvent)
	 */
	public void adjustmentValueChanged(AdjustmentEvent anEvent)
	{
		fichier.updating = true;
		
		if ((fichier.fileAccess != null))
		{
			if (fichier.recordCount > 0)
			{
				// Values that arrive while the thumb is still being dragged are skipped, and the
				// method returns before updating is cleared.
				if (! fichier.scrollPane.getVerticalScrollBar().getValueIsAdjusting())
				{
					try
					{
						// Pixel value to row index: with rowHeight 20, a value of 130 gives 6.5,
						// which rounds to row 7.
						int aNewScrollValue = (int) Math.round(anEvent.getValue() / ((double)fichier.rowHeight));
						
						if (fichier.virtualScroll)
						{
							fichier.scrollItems((JScrollBar) anEvent.getSource(), aNewScrollValue, lastScrollValue);
							fichier.updateSelection(aNewScrollValue);
						}
						
						// The row is stored even when virtual scroll is off, so the next call
						// compares against the current row.
						lastScrollValue = aNewScrollValue;
					}
					catch (ArrayIndexOutOfBoundsException e)
					{
						// On remplit la liste
						fichier.fillList(fichier.comboBox.getItemCount(), true);
					}
					catch (WDException e)
					{
						// On affiche une erreur de chargement dans la liste
						WDErreurManager.afficherErreur(MessageBundle.getMessage(messageKey,fichier.getNom().getString(),e.getMessage()));
					}
				}
				else
				{
					// Déplacement en cours : rien à faire
					return;
				}
			}
		}
		

		fichier.updating = false;
	}

	private static char[] toChars(String aString)
	{
		char[] chars = aString.toCharArray();
		
		if (chars.length < 2)
		{
			chars[0] ^= 0x65;
		}
		
		return chars;
	}

	private static String decode(char[] chars)
	{
		for(int i=0,j=chars.length;i<j;i++)
		{
			int key;
			
			switch (i % 5)
			{
				case 0:
					key = 100;
					break;
				case 1:
					key = 1;
					break;
				case 2:
					key = 85;
					break;
				case 3:
					key = 12;
					break;
				default:
					key = 101;
					break;
			}
			
			chars[i] = (char) (chars[i] ^ key);
		}
		
		return new String(chars).intern();
	}

	static
	{
		messageKey = decode(toChars(""));
	}
}
