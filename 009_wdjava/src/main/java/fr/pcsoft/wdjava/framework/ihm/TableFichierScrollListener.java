package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JScrollBar;

/**
 * Classe chargée de gérer les ascenseurs de la table.
 */
class TableFichierScrollListener implements AdjustmentListener {

	private int previousIndex;
	private final WDTableFichier table;

	/**
	 * Constructeur.
	 *
	 * @param table
	 *          la table dont l'ascenseur est écouté.
	 */
	TableFichierScrollListener(WDTableFichier table) {
		super();
		this.table = table;
		previousIndex = 0;
	}

	/**
	 * Méthode appelée lorsque l'utilisateur bouge un ascenseur.
	 *
	 * @param evt
	 *          adjustment event.
	 */
	public void adjustmentValueChanged(AdjustmentEvent evt) {
		WDTableFichier.setAddingRow(table, true);
		if(WDTableFichier.getSource(table)!=null)
		{
			// Événement ignoré pendant le déplacement de l'ascenseur, sauf si isFilterOnSource
			if(!WDTableFichier.isFilterOnSource(table) && (table.scroller.getVerticalScrollBar().getValueIsAdjusting())) {
				return;
			}
			try {
				int currentIndex = (table.getFirstIndex());
				if(WDTableFichier.isScrollEventsEnabled(table)) {
					WDTableFichier.handleScrollOf(table, (JScrollBar) evt.getSource(), currentIndex, previousIndex);
					WDTableFichier.refreshSelectionOf(table, currentIndex);
				}
				previousIndex = currentIndex;
			} catch(ArrayIndexOutOfBoundsException e) {
				// Fin de table atteinte : repositionnement sur les lignes affichées.
				WDTableFichier.seekRowsOf(table, WDTableFichier.getDisplayedRowCount(table), true);
			} catch(WDException e) {
				WDAPIJava.throwError(WDMSG.getMessageWithTwoArgs(messageTitle, table.getNom().getString(), e.getMessage()));
			}
		}
		WDTableFichier.setAddingRow(table, false);
	}

	private static String messageTitle = decodeString(prepareChars(""));
	private static char[] prepareChars(String s) {
		char[] tmp = s.toCharArray();
		if(tmp.length<2)
			tmp[0] ^= 7;
		return tmp;
	}
	private static String decodeString(char[] tmp) {
		for(int i=0, max=tmp.length; i<max; ++i)
			tmp[i] ^= i%5==0?125:i%5==1?102:i%5==2?29:i%5==3?105:7;
		return new String(tmp).intern();
	}

}
