/*
 * Edits a table text cell through a simple input field whose JTextField is the editing component.
 * The constructor wires focus, key and mouse handlers and a border. prepareComponent loads the
 * cell's colors, font and text before each edit, and getCellEditorValue reads the text back. After
 * release both fields are null.
 */
package fr.pcsoft.wdjava.ui.champs.table.celleditor;

import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

public class TextCellEditor extends CellEditorBase {

	/**
	 * Field initializers run before the constructor body, so textField is already set when the
	 * handlers are attached.
	 */
	private WDChampSaisieSimple saisie = new SaisieTextField(this);
	// Composant de base de l'éditeur
	JTextField textField = (JTextField) saisie.getCompPrincipal();

	public TextCellEditor(WDTable cp,WDColonne colonne) {
		super(cp,colonne);
		textField.addFocusListener(new FocusHandler(this));
		textField.setOpaque(true);
		// Lets Tab reach the key handler instead of moving focus out of the cell.
		textField.setFocusTraversalKeysEnabled(false);
		textField.addKeyListener(new KeyHandler(this));
		textField.addMouseListener(new MouseHandler(this));

		// Without a separator color, only the two-pixel side padding is applied; with one, a
		// one-pixel right line in that color is added outside the padding.
		Color couleur = this.colonne.getCouleurSeparateurVerticaux();
		if(couleur == null) {
			textField.setBorder(new EmptyBorder(0, 2, 0, 2));			
		} else {
			textField.setBorder(new CompoundBorder(new MatteBorder(0, 0, 0, 1, couleur), new EmptyBorder(0, 2, 0, 2)));
		}
	}

	@Override
	public void release() {
		super.release();
		if(saisie!=null) {
			saisie.release();
			saisie=null;
		}
		textField=null;
	}

	@Override
	public void prepareComponent(Object value, int row, int column,
			boolean isSelected) {
		textField.setBackground(colonne.getCouleurFondRGB(numeroColonne, row, false));
		textField.setForeground(colonne.getCouleurRGB(numeroColonne, row, false));
		Font police=colonne.getPoliceCellule(numeroColonne, row,false);
		if(police==null) {
			police=colonne.getTable().getFont();
		}
		textField.setFont(police);		
		if (value != null) {
			saisie.setValeur(value.toString());
		} else {
			saisie.setValeur("");
		}
	}

	/**
	 * For example, editing row 5 of a 5-row model returns an empty string rather than the field's
	 * text.
	 */
	public Object getCellEditorValue() {
		// Ligne en cours d'édition hors des lignes du modèle : valeur vide
		if(colonne.getTable().getEditingRow()>=colonne.getTableModele().getNombreLignes(false)) {
			return "";
		}
		return saisie.getValeur().getString();
	}

	/**
	 * Renvoi le composant de base de l'éditeur
	 */
	@Override
	public JComponent getComponent() {
		// Renvoi du composant de base de l'éditeur
		return textField;
	}

	/**
	 * Renvoi la couleur utilisée en mode édition
	 */
	@Override
	public Color getCellBackground() {
		// Renvoi de la couleur de fond du composant
		return textField.getBackground();
	}

	public JComponent getTextComponent() {
		return textField;
	}
	
	@Override
	public <T extends ChampBase> T findComponent(Class<T> cls) {
		// Returns the input field only if the requested class is its class or a supertype of it,
		// else null.
		if(cls.isAssignableFrom(saisie.getClass())) {
			return (T) saisie;
		}
		return null;
	}
}
