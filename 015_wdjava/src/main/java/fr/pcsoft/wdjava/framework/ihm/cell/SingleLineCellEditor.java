package fr.pcsoft.wdjava.framework.ihm.cell;

import fr.pcsoft.wdjava.framework.ihm.BaseControl;
import fr.pcsoft.wdjava.framework.ihm.ChampColonne;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

public class SingleLineCellEditor 
extends CellEditorBase{
    // Zone de saisie proprement dite
	private WDChampSaisieSimple m_champSaisie = new SimpleEditorField(this);
	JTextField textField = (JTextField) m_champSaisie.getCompPrincipal();
	
	/**
	 * Constructeur unique du composant
	 */
	public SingleLineCellEditor(WDTable table, ChampColonne column){
		super(table,column);

		textField.addFocusListener(new EditorFocusListener(this));
		textField.setOpaque(true);
		textField.setFocusTraversalKeysEnabled(false);

		// Evenement nécessaires pour l'édition des cellules
		textField.addKeyListener(new EditorKeyListener(this));
		textField.addMouseListener(new EditorMouseListener(this));

		Color separatorColor = table.getCouleurSeparateurVerticaux();
		if (separatorColor == null){
			textField.setBorder(new EmptyBorder(0,2,0,2));
		} else {
			textField.setBorder(new CompoundBorder(new MatteBorder(0,0,0,1,separatorColor),new EmptyBorder(0,2,0,2)));
		}
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.cell.CellEditorBase#release()
	 */
	@Override
	public void release(){
		super.release();
		if (m_champSaisie != null){
			m_champSaisie.release();
			m_champSaisie = null;
		}
		textField = null;
	}

	/**
	 * Initialise le composant d'édition de la cellule avec la valeur données
	 */
	public void configure(Object oValue, int rowIndex, int columnIndex, boolean isSelected) {
		textField.setBackground(table.getCouleurFondRGB(column,rowIndex,false));
		textField.setForeground(table.getCouleurRGB(column,rowIndex,false));
		Font f = table.getPoliceCellule(column,rowIndex,false);
		if (f == null){
			f = table.getTable().getFont();				
		}			
		textField.setFont(f);

		if (oValue != null){				
			m_champSaisie.setValeur(oValue.toString());				
		} else {
			m_champSaisie.setValeur("");				
		}
	}

	/**
	 * Renvoie la valeur saisie
	 */
	public Object getCellEditorValue() {
		if (table.getTable().getEditingRow() >= table.getTableModele().getDataRowCount(false)){
			return "";
		}
		
		return m_champSaisie.getValeur().getString();
	}

	/**
	 * Renvoie au framework le composant à utiliser pour l'édition
	 * 
	 * Il s'agit tout simplement du textField  
	 */
	public JComponent getEditorComponent2(){
		return textField;
	}

	/**
	 * Retourne la couleur de fond courante du composant d'édition 
	 */
	public Color getCellBackground() {
		return textField.getBackground();
	}

	/**
	 * Renvoie une instance du composant d'édition
	 */
	public JComponent getComponent() {
		return textField;
	}

	/**
	 * A vocation à récupérer le composant sous-jacent présent dans le renderer/editor
	 */
	public <T extends BaseControl> T getTypedComponent(Class<T> classe){
		return (classe.isAssignableFrom(m_champSaisie.getClass())?(T)m_champSaisie:null);
	}
	
}
