package fr.pcsoft.wdjava.ui.champs.table.editor;

import javax.swing.JComponent;

/**
 * Fournit le composant graphique utilisé pour l'édition des cellules de la
 * table.
 */
public interface EditorComponentProvider
{
	/*
	 * Retourne le composant graphique utilisé pour l'édition des cellules
	 * de la table.
	 */
	public JComponent getComponent();
}
