package fr.pcsoft.wdjava.framework.ihm.cell;

import javax.swing.JComponent;

/**
 * Interface pour récupérer le composant associé à un éditeur de cellule.
 */
public interface EditorComponentProvider {

	/**
	 * Il donne le composant associé à un éditeur de cellule.
	 * @return Le composant de saisie de l'éditeur.
	 */
	JComponent getComponent();

}
