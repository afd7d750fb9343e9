package fr.pcsoft.wdjava.ui.champs.table.editor;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneCombo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * Combo cell editor for WDTable.
 */
public class ComboCellEditor extends CellEditorBase {
	private WDCombo       champCombo;
	    JComboBox         combo;
	private JPanel        panel;
	private GridBagConstraints constraints;
	private GridBagLayout      layout;

	private ComboBoxModel defaultModel;

	public ComboCellEditor(WDTable table, WDColonne col) {
		super(table, col);
		// Création du champ Combo
		champCombo = ((WDColonneCombo)col).creerChampCombo();
		// Mise à jour de l'item sélectionné au fur et à mesure
		// dès que l'utilisateur fait évoluer sa sélection.
		champCombo.activerEcouteurSelection();

		combo = champCombo.getCombo();
		combo.setOpaque(false);
		combo.setEditable(true);

		panel  = new JPanel();
		panel.setOpaque(true);

		layout = new GridBagLayout();
		panel.setLayout(layout);

		// Fills horizontally and anchors west, so the combo stretches across the cell width inside
		// the panel.
		constraints = new GridBagConstraints(0,0,0,2,2,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),0,0);

		panel.add(combo, constraints);

		// A right-hand 1-pixel line redraws the vertical separator the cell would otherwise hide;
		// with no separator colour no line is drawn.
		Color sepVert = table.getCouleurSeparateurVerticaux() ;
		if (sepVert == null) {
			combo.setBorder(new EmptyBorder(0, 0, 0, 0));
		} else {
			combo.setBorder(new MatteBorder(0, 0, 0, 1, sepVert));
		}

		// Disabling traversal keys lets ComboKeyListener receive TAB instead of the focus manager.
		combo.getEditor().getEditorComponent().setFocusTraversalKeysEnabled(false);
		combo.setFocusTraversalKeysEnabled(false);
		// Height is one pixel less than the row; for example a 20-pixel row gives a combo 19
		// pixels high.
		combo.setPreferredSize(new Dimension(100, table.getTable().getRowHeight() - 1));

		// Mouse Listener
		panel.addMouseListener(new ComboPanelMouseListener(this));
		combo.addMouseListener(new ComboMouseListener(this));
		// Always true here because setEditable(true) was called above.
		if (combo.isEditable()) {
			combo.getEditor().getEditorComponent().addMouseListener(new ComboEditorMouseListener(this));
		}

		// Récupérer le modèle Combo par défaut de la table
		defaultModel = combo.getModel();
	}

	@Override
	public void clearReferences() {
		super.clearReferences();
		// Releases the combo field only once; a second call leaves everything null.
		if (champCombo != null) {
			champCombo.release();
			champCombo = null;
		}
		combo  = null;
		panel = null;
		constraints = null;
		layout = null;

		if (defaultModel != null) {
			defaultModel = null;
		}
	}

	private void updateModel(int row) {
		// Each row may carry its own list of choices, read from the cell's contents property.
		ComboBoxModel model = (ComboBoxModel)table.getProprieteCellule(EWDPropriete.PROP_CONTENU,column,row,true);

		if (model == null) {
			model = getDefaultModel();
		}

		// Si le modèle existant n'est pas celui ayant été affecté on l'affecte.
		if (combo.getModel() != model) {
			combo.setModel(model);
		}
	}

	public ComboBoxModel getDefaultModel() {
		return defaultModel;
	}

	@Override
	public void prepareEditor(Object value, int row, int column, boolean isSelected) {
		Color c   = table.getCouleurRGB(this.column, row, false) ;
		Color fnd = table.getCouleurFondRGB(this.column, row, false) ;
		panel.setBackground(fnd);
		combo.getEditor().getEditorComponent().setBackground(fnd);
		combo.setBackground(fnd);
		combo.setForeground(c);
		combo.getEditor().getEditorComponent().setForeground(c);

		Font police = table.getPoliceCellule(this.column, row, false) ;
		if (police == null) {
			police = table.getTable().getFont();
		}

		champCombo.getCompPrincipal().setFont(police);
		champCombo.setPoliceSelection(police);

		// On empêche la mise à jour de la combo en cours de saisie
		// car après l'initialisation des valeurs celle-ci est effectuée.
		champCombo.setSelectionParProgrammation(true);
		champCombo.setModifParProgrammation(true);

		// Mettre à jour le modèle
		updateModel(row);

		// On affecte au champ la valeur correspondante.
		if (value != null) {
			champCombo.setValeur(value.toString());
		} else {
			// Index -1 clears the selection for an empty cell.
			combo.setSelectedIndex(-1);
		}

		champCombo.setSelectionParProgrammation(false);
		champCombo.setModifParProgrammation(false);
	}

	/**
	 * The editor component
	 *
	 * Return JComponent to be used as the editor component
	 */
	@Override
	public JComponent getEditorComponent() {
		return panel;
	}

	/**
	 * Le composant en cours d'édition.
	 */
	@Override
	public JComponent getComponent() {
		return combo;
	}

	/**
	 * Background color of the editor component
	 *
	 * @return Color
	 */
	@Override
	public Color getBackgroundColor() {
		return panel.getBackground();
	}

	/**
	 * Get value in the editor
	 */
	@Override
	public Object getCellEditorValue() {
		// Returns the memorised value when the selection was made on it, otherwise the displayed
		// value.
		if (champCombo.isSelectionSurValeurMemorisee()) {
			return champCombo.getValeurMemorisee().getString();
		}
		return champCombo.getValeur().getString();
	}

	/**
	 * Display the list...
	 */
	public void showPopup() {
		combo.showPopup();
	}

	/**
	 * Close the list...
	 */
	public void hidePopup() {
		combo.hidePopup();
	}

	/**
	 * Set cell alignment
	 *
	 * @param alignment 1 : centre, 2 : droite, sinon gauche
	 */
	public void setAlignment(int alignment) {
		// The editor text and the field's own horizontal alignment are always updated together;
		// any value other than 1 or 2 means left.
		switch (alignment) {
		case 1:
			((JTextField)combo.getEditor().getEditorComponent()).setHorizontalAlignment(SwingConstants.CENTER);
			champCombo.setCadrageHorizontal(alignment) ;
			break;

		case 2:
			((JTextField)combo.getEditor().getEditorComponent()).setHorizontalAlignment(SwingConstants.RIGHT);
			champCombo.setCadrageHorizontal(alignment) ;
			break;

		default:
			((JTextField)combo.getEditor().getEditorComponent()).setHorizontalAlignment(SwingConstants.LEFT);
			champCombo.setCadrageHorizontal(alignment) ;
			break;
		}
	}

	/**
	 * Adding listeners to the editor
	 */
	public void addListeners() {
		// ajouter un keyListener
		ComboKeyListener keyListener = new ComboKeyListener(this);
		// Keys and focus go to the text editor of an editable combo, so listeners are attached
		// there; otherwise they go on the combo itself.
		if (combo.isEditable()) {
			combo.getEditor().getEditorComponent().addKeyListener(keyListener);
		} else {
			combo.addKeyListener(keyListener);
		}

		// On ajoute un FocusListener
		ComboFocusListener focusListener = new ComboFocusListener(this);
		if (combo.isEditable()) {
			combo.getEditor().getEditorComponent().addFocusListener(focusListener);
		} else {
			combo.addFocusListener(focusListener);
		}

	}

	@Override
	public <T extends ChampBase>T getChamp(Class<T> classe) {
		// Unchecked cast, guarded by the isAssignableFrom test.
		return classe.isAssignableFrom(champCombo.getClass())?(T)champCombo:null;
	}
}
