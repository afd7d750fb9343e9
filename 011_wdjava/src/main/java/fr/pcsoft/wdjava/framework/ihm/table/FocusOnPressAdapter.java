package fr.pcsoft.wdjava.framework.ihm.table;

import static fr.pcsoft.wdjava.framework.ihm.table.ComboCellEditor.getComboBox;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * <p>
 * Classe donnant le focus à la combo de l'éditeur lors d'un clic.
 * </p>
 * 
 *
 */
class FocusOnPressAdapter extends MouseAdapter {
	/**
	 * Elément propriétaire.
	 */
	private final ComboCellEditor	owner;

	/**
	 * Constructeur.
	 * 
	 * @param owner
	 *            Propriétaire.
	 */
	FocusOnPressAdapter(final ComboCellEditor owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Fonction qui force le focus si un bouton de la souris est pressé.
	 */
	@Override
	public void mousePressed(final MouseEvent e) {
		getComboBox(this.owner).requestFocus();
	}
}
