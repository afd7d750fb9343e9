/*
 * Listens to the vertical scroll bar of a WDComboFichier and turns its pixel value into an item
 * index. While the combo's events are blocked, it hands the new and previous indices to
 * WDComboFichier so the combo can scroll and reposition its items. previousValue carries the last
 * handled index from one adjustment to the next.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JScrollBar;

/**
 * Classe chargée de gérer les ascenseurs.
 */
class ComboScrollListener implements AdjustmentListener {

	/**
	 * Item index from the previous handled adjustment, starting at 0; it is passed to
	 * traiterDefilement as the old position.
	 */
	private int previousValue;
	private final WDComboFichier combo;

	/**
	 * Constructeur.
	 *
	 * @param combo
	 *          la combo dont l'ascenseur est écouté.
	 */
	ComboScrollListener(WDComboFichier combo) {
		super();
		this.combo = combo;
		previousValue = 0;
	}

	/**
	 * Méthode appelée lorsque l'utilisateur bouge un ascenseur.
	 *
	 * @param evt
	 *          adjustment event.
	 */
	public void adjustmentValueChanged(AdjustmentEvent evt) {
		// Combo events stay blocked while the index is computed and applied, and are released at
		// the end of the method.
		WDComboFichier.setEvenementsBloques(combo, true);
		if(WDComboFichier.getScrollPane(combo)!=null && WDComboFichier.getNbItems(combo)>0) {
			// Intermediate values during a thumb drag are ignored, so only the value where the
			// drag ends is processed.
			if(combo.scroller.getVerticalScrollBar().getValueIsAdjusting())
				return;
			try {
				// The pixel offset is divided as a double by the item height and rounded, e.g.
				// value 95 with 20 pixels per item gives 4.75, so index 5.
				int currentIndex = (( int ) Math.round((double) evt.getValue() / combo.pixelsParItem));
				if(combo.ecouteAscenseur)
				{
					WDComboFichier.traiterDefilement(combo, (JScrollBar) evt.getSource(), currentIndex, previousValue);
					WDComboFichier.positionnerItem(combo, currentIndex);
				}
				// Updated even when scroll listening is off, so the next handled event compares
				// against the latest position.
				previousValue = currentIndex;
			} catch(ArrayIndexOutOfBoundsException e) {
				// si fin de source atteinte
				WDComboFichier.forcerPosition(combo, combo.comboBox.getItemCount(), true);
			} catch(WDException e) {
				// The error message is built from messageTitle with the combo name and the
				// exception text as its two arguments.
				WDAPIJava.throwError(WDMSG.getMessageWithTwoArgs(messageTitle, combo.getNom().getString(), e.getMessage()));
			}
		}
		WDComboFichier.setEvenementsBloques(combo, false);
	}

	private static String messageTitle = decodeString(prepareChars(""));
	private static char[] prepareChars(String s) {
		char[] tmp = s.toCharArray();
		if(tmp.length<2)
			tmp[0] ^= 3;
		return tmp;
	}
	private static String decodeString(char[] tmp) {
		for(int i=0, max=tmp.length; i<max; ++i)
			tmp[i] ^= i%5==0?65:i%5==1?102:i%5==2?119:i%5==3?9:3;
		return new String(tmp).intern();
	}

}
