package fr.pcsoft.wdjava.framework.ihm.cell;

import fr.pcsoft.wdjava.framework.ihm.BaseControl;
import fr.pcsoft.wdjava.framework.ihm.ChampColonne;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JTextPane;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

public class MultiLineCellEditor 
extends CellEditorBase{
    // Zone de saisie proprement dite
	private WDChampSaisieMultiLigne m_champSaisie = new MultiLineEditorField(this);
	JTextPane textPane = (JTextPane) m_champSaisie.getCompPrincipal();
	
	public MultiLineCellEditor(WDTable table, ChampColonne column){
		super(table,column);

		// Configuration du composant
		textPane.setFocusTraversalKeysEnabled(false);
		textPane.getDocument().addDocumentListener(new TextChangeListener(this));

		textPane.setOpaque(true);
		m_champSaisie.getCompConteneur().setOpaque(false);

		// Evenement nécessaires pour l'édition des cellules
		textPane.addKeyListener(new KeyNavigationAdapter(this));
		textPane.addFocusListener(new FocusEditionAdapter(this));
		textPane.addMouseListener(new MouseClickAdapter(this));

		Color separatorColor = table.getCouleurSeparateurVerticaux();
		if (separatorColor == null){
			m_champSaisie.getCompConteneur().setBorder(new EmptyBorder(0,0,0,0));
		} else {
			m_champSaisie.getCompConteneur().setBorder(new MatteBorder(0, 0, 0, 1, separatorColor));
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
		textPane = null;
	}

	/**
	 * Initialise le composant d'édition de la cellule avec la valeur données
	 */
	public void configure(Object oValue, int rowIndex, int columnIndex, boolean isSelected) {
		textPane.setBackground(table.getCouleurFondRGB(column,rowIndex,false));
		textPane.setForeground(table.getCouleurRGB(column,rowIndex,false));
		Font f = table.getPoliceCellule(column,rowIndex,false);
		if (f == null){
			f = table.getTable().getFont();				
		}			
		textPane.setFont(f);

		if (oValue != null){
			textPane.setText(oValue.toString());
		} else {
			textPane.setText("");
		}
	}

	/**
	 * Renvoie au framework le composant à utiliser pour l'édition
	 * 
	 * Il s'agit du conteneur du textPane  
	 */
	public JComponent getEditorComponent2(){
		return m_champSaisie.getCompConteneur();
	}

	/**
	 * Retourne la couleur de fond courante du composant d'édition 
	 */
	public Color getCellBackground() {
		return textPane.getBackground();
	}

	/**
	 * Renvoie la valeur saisie
	 */
	public Object getCellEditorValue() {
		return m_champSaisie.getValeur().getString();
	}

	/**
	 * Renvoie la hauteur nécessaire pour afficher toutes les lignes du texte
	 * saisie (+ 3 pixels)
	 * 
	 * @return La hauteur du composant d'édition
	 */
	public int getEditorHeight() {
		return ((int)Math.ceil(textPane.getPreferredSize().getHeight())+3);
	}

	/**
	 * Retourne le composant utilisé pour l'édition
	 */
	public JComponent getComponent() {
		return textPane;
	}

	/**
	 * Retourne le nombre de lignes nécessaires pour afficher complétement le contenu du 
	 * JTextPane
	 */
	public int getRowSpan(){
		return (int)Math.ceil((double)getEditorHeight()/table.getTable().getRowHeight());
	}

	/**
	 * A vocation à récupérer le composant sous-jacent présent dans le renderer/editor
	 */
	public <T extends BaseControl> T getTypedComponent(Class<T> classe){
		return (classe.isAssignableFrom(m_champSaisie.getClass())?(T)m_champSaisie:null);
	}  
}
