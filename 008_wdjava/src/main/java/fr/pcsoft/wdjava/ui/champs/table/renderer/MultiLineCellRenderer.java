/*
 * Draws a table cell as a multi-line text pane taken from a WDChampSaisieMultiLigne and placed in
 * the panel with a GridBagLayout. configure resolves font, selection or normal colours and
 * opacity, loads the value, sets the enabled state, and can ask the table to refit the row height.
 * renderCell wraps the base renderer call with the rendering flag so that refit is skipped. The
 * align methods rewrite the shared constraints to move the pane vertically.
 */
package fr.pcsoft.wdjava.ui.champs.table.renderer;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.border.EmptyBorder;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class MultiLineCellRenderer extends BaseCellRenderer {
	private JTextPane textPane;
	private MutableAttributeSet attr = new SimpleAttributeSet();
	private WDChampSaisieMultiLigne champ;
	private GridBagConstraints constraints;
	private GridBagLayout layout;
	
	/**
	 * True only while renderCell runs, and it suppresses ajusterHauteurLigne in configure.
	 */
	boolean rendering = false;
	
	/**
	 * Initialise le composant d'edition de cellule.
	 * 
	 * @param table
	 *            la table qui contient la cellule.
	 * @param column
	 *            Colonne contenant la celllule a modifier.
	 */
	public MultiLineCellRenderer(WDTable table, WDColonne  column) {
		super(table, column);
		champ = new WDChampSaisieMultiLigne();
		// The field's main component is expected to be a JTextPane, and the cast fails otherwise.
		textPane = (JTextPane)champ.getCompPrincipal();
		textPane.setMargin(new Insets(0, 0, 0, 0));
		// A transparent pane lets the panel background and fill style show through the text.
		textPane.setOpaque(false);
		layout = new GridBagLayout();
		
		setBorder(new EmptyBorder(0,0,0,2));
		// Constraints: column and row 0, width REMAINDER, height 2, weightx 2, weighty 0, anchored
		// WEST, stretched horizontally, with 2-pixel left and right insets.
		constraints = new GridBagConstraints(0,0,0,2,2,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(0,2,0,2),0,0);
		// Must come after layout and constraints are built, since initLayout uses both.
		initLayout();
	}
	
	@Override
	public void release(){
		super.release();
		textPane    = null;
		attr        = null;
		if (champ!=null){
			champ.release();
			champ = null;
		}		
		constraints = null;
		layout = null;
	}

	@Override
	protected void initLayout(){
		setLayout(layout);
		add(textPane, constraints);
	}
	
    @Override
    public WDObjet getValue(int row, int column, boolean isSelected) {
        // Loads the model value into the field, replacing what the pane showed, and then returns
        // the field's displayed value.
        setValue(table.getTableModele().getValueAt(row, column, isSelected), row, isSelected);
        return champ.getValeurAffichee();
    }

    /**
     * row and isSelected are not used here; a null value empties the field.
     */
    public void setValue(Object value, int row, boolean isSelected) {
        if (value != null) {
            textPane.setText(value.toString());
        } else {
            champ.viderChamp();
        }
    }

    public Component renderCell(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        rendering = true;
        Component c = getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        rendering = false;
        return c;
    }

    @Override
    public void configure(JComponent component, Object value, int row, int column, boolean isSelected) {
        // Font lookup order: the cell font, then the selection font when the selection branch
        // applies, then the JTable's font.
        Font font = this.table.getPoliceCellule(this.column, row, false);
       
        boolean transparentLine = this.table.isFondLigneTransparent(row);

        component.setOpaque(!transparentLine);

        // The row height is refit only outside renderCell, when the column is not being edited and
        // the row is not the editing row.
        if (!rendering && !this.table.isColonneEditee(column, false) && this.table.getTable().getEditingRow() != row) {
            this.table.ajusterHauteurLigne(row);
        }

        // Selection colours apply only if the table is not editing and shows a selection band;
        // otherwise normal cell colours are used.
        if (isSelected && !this.table.getTable().isEditing() && this.table.afficherBandeauSelection()) {
            component.setBackground(this.table.getCouleurFondSelectionRGB(this.column, row, false));
            component.setForeground(this.table.getCouleurSelection());
            textPane.setForeground(this.table.getCouleurSelection());

            StyledDocument doc = textPane.getStyledDocument();
            StyleConstants.setForeground(attr, this.table.getCouleurSelection());
            // The colour is applied as a paragraph attribute over the whole document with replace
            // false, so only the foreground changes.
            doc.setParagraphAttributes(0, doc.getLength(), attr, false);
            if (font == null) {
                font = this.table.getPoliceSelection();
            }
        } else {
            Color couleur = this.table.getCouleurRGB(this.column, row, false);

            component.setBackground(this.table.getCouleurFondRGB(this.column, row, false));
            component.setForeground(couleur);
            textPane.setForeground(couleur);

            StyledDocument doc = textPane.getStyledDocument();
            StyleConstants.setForeground(attr, couleur);
            doc.setParagraphAttributes(0, doc.getLength(), attr, false);
        }
        // Traitement de la police
        if (font == null) {
            font = this.table.getTable().getFont();
        }
        textPane.setFont(font);
        setValue(value, row, false);

        // Enabled only when the table is enabled and the column state is not 4; comparing first
        // avoids a redundant setEnabled.
        boolean etat = this.table.getTable().isEnabled() && this.column._getEtat() != 4;
        if (textPane.isEnabled() != etat) {
            textPane.setEnabled(etat);
        }
    }

    /**
     * weighty 1 gives the pane the spare height so the NORTHWEST anchor can pin it to the top;
     * alignLeft resets weighty to 0 so WEST centres it vertically.
     */
    public void alignTopLeft() {
        constraints.weighty = 1.0;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        layout.setConstraints(textPane, constraints);
    }

	public void alignLeft(){
		constraints.weighty = 0.0;
		constraints.anchor = GridBagConstraints.WEST;
		layout.setConstraints(textPane, constraints);
	}
	
	public void alignBottomLeft(){
		constraints.weighty = 1.0;
		constraints.anchor = GridBagConstraints.SOUTHWEST;
		layout.setConstraints(textPane, constraints);
	}

	@Override
	public JComponent getComponent(){
		return textPane;
	}
	
	public double getPreferredHeight(){
		// At least the table's row height, even when the text needs less.
		return Math.max(textPane.getPreferredSize().getHeight(), table.getTable().getRowHeight());
	}

    @Override
    public <T extends ChampBase> T getChamp(Class<T> classe) {
        // Returns the field when the requested class is its class or a supertype of it, otherwise
        // null.
        return classe.isAssignableFrom(champ.getClass()) ? (T) champ : null;
    }
}
