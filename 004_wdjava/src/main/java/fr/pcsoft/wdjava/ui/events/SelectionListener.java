package fr.pcsoft.wdjava.ui.events;

public interface SelectionListener
{
	/**
	 * Méthode permettant de notifier un changement de sélection d'une ligne.
	 * 
	 * @param ligne
	 *            La ligne concernée.
	 * @param selection
	 *            L'état de sélection.
	 */
	public void notifierSelection(int ligne, boolean selection);

	/**
	 * Reports a position change spanning firstRow to lastRow.
	 */
	public void notifierPosition(int firstRow, int lastRow);
}
