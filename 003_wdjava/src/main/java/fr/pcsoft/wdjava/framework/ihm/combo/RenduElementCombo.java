package fr.pcsoft.wdjava.framework.ihm.combo;

import fr.pcsoft.wdjava.framework.ihm.AbstractChampListe;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Rendu des éléments d'une combo ou d'une liste : le texte affiché, dans la police du champ.
 */
public class RenduElementCombo extends DefaultListCellRenderer
{
	private final AbstractChampListe champ;

	public RenduElementCombo(AbstractChampListe champ)
	{
		this.champ = champ;
	}

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
		Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// Each cell takes the list's font.
		c.setFont(list.getFont());
		return c;
	}
}
