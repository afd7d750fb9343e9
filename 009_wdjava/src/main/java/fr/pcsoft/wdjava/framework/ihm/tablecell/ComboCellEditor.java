/*
 * Edits a table cell with a WDCombo whose editable JComboBox sits in a panel. The constructor sets
 * the border from the table's vertical separator colour, sizes the box to the row height and adds
 * the mouse listeners. getTableCellEditorComponent copies the cell's colours and font, then loads
 * the value with the combo's programmatic flags raised; getCellEditorValue reads the combo value
 * back as a string. Key and focus listeners are only added by addListeners, which the constructor
 * does not call.
 */
package fr.pcsoft.wdjava.framework.ihm.tablecell;

import fr.pcsoft.wdjava.framework.ihm.ColumnBase;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;
import javax.swing.table.TableCellEditor;

public class ComboCellEditor extends AbstractCellEditor implements TableCellEditor, CellEditorComponent {
	private WDCombo combo;
	private JComboBox comboBox;
	private WDTable table;
	private JPanel panel;
	private GridBagConstraints constraints;
	private GridBagLayout layout;
	private ColumnBase column;
	public ComboCellEditor(WDTable table, ColumnBase column) {
		
		this.table = table;
		this.column = column;
		// The combo gets its editor back, and its selection listener is turned on before the box
		// is taken.
		this.combo = new ComboEditor(this);
		this.combo.activerEcouteurSelection();
		this.comboBox = combo.getCombo();

		this.comboBox.setOpaque(false);
		// Since the box is made editable here, the isEditable checks below take the
		// editor-component branch unless editability changes later.
		this.comboBox.setEditable(true);
		panel = new JPanel();
		this.panel.setOpaque(true);

		layout = new GridBagLayout();
		this.panel.setLayout(layout);
		// Fill HORIZONTAL stretches the box across the panel width, while its height stays the
		// preferred height set below.
		constraints = new GridBagConstraints(0, 0, 0, 2, 2d, 0d,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0);
		this.panel.add(comboBox, constraints);
		
		// Without a separator colour there is no border; otherwise a one-pixel line in that colour
		// is drawn on the right edge.
		Color couleurtraits=table.getCouleurSeparateurVerticaux();
		
		if( couleurtraits==null )
		{
			this.comboBox.setBorder(new EmptyBorder(0,0,0,0));
		}
		else
		{
			this.comboBox.setBorder(new MatteBorder(0,0,0,1,couleurtraits));	
		}
		
		
		// Tab keys are not consumed by focus traversal, on either the text field or the box, so
		// the key listeners see them.
		this.comboBox.getEditor().getEditorComponent().setFocusTraversalKeysEnabled(false);
		this.comboBox.setFocusTraversalKeysEnabled(false);

		// Example: a row height of 20 gives a preferred height of 19; the width of 100 is
		// overridden by the horizontal fill.
		this.comboBox.setPreferredSize(new Dimension(100, table.getTable().getRowHeight() - 1));

		this.panel.addMouseListener(new ComboPanelMouseListener(this));
		this.comboBox.addMouseListener(new ComboMouseListener(this));
		// The text field is a separate child component, so its clicks need a listener of their
		// own.
		if (this.comboBox.isEditable()) {
			this.comboBox.getEditor().getEditorComponent()
			.addMouseListener(new ComboTextMouseListener(this));
		}
	}
	/**
	 * Colours and font come from this editor's column and the view row, so the editor matches the
	 * cell it covers.
	 */
	public Component getTableCellEditorComponent(JTable table, Object ovalue, boolean isSelected, int rowvue, int colvue) {

		// On affiche un fond de la même couleur que celui de la cellule.
		Color couleurCellule = this.table.getCouleurRGB(column, rowvue);
		Color bg = this.table.getCouleurFondRGB(column, rowvue);
		
		this.panel.setBackground(bg);
		this.comboBox.getEditor().getEditorComponent().setBackground(bg);
		this.comboBox.setBackground(bg);
		this.comboBox.setForeground(couleurCellule);
		this.comboBox.getEditor().getEditorComponent().setForeground(couleurCellule);
		
		// A null cell font falls back to the JTable's font.
		Font font=this.table.getPoliceCellule(this.column, rowvue);
		// Si la police n'est pas connue, on prend la police de la table 
		if( font==null )
		{
			font=this.table.getTable().getFont();
		}
		// La police de la cellule
		this.combo.setFont(font);
		// Both flags stay raised only while the value is set and are cleared before returning.
		this.combo.setSelectionParProgrammation(true);
		this.combo.setModifParProgrammation(true);
		if( ovalue!=null )
		{
			this.combo.setValeur( ovalue.toString() );
		}
		else
		{
			// Index -1 clears the selection for a null value.
			this.comboBox.setSelectedIndex(-1);
		}
		this.combo.setSelectionParProgrammation(false);
		this.combo.setModifParProgrammation(false);
		return panel;
	}

	public Object getCellEditorValue() {
		// La valeur est celle retournée par la combo
		return this.combo.getValeur().getString();
	}

	public void showPopup() {
		this.comboBox.showPopup();
	}

	public void hidePopup() {
		this.comboBox.hidePopup();
	}

	public JComponent getEditorComponent()
	{
		return this.comboBox;
	}
	
	public WDCombo getWDCombo(){
		return this.combo;
	}
	
	/**
	 * Alignement horizontal du texte (peut être différent de l'alignement horizontal de la colonne qui contient la cellule) 
	 * @param alignement Alignement horizontal de la cellule
	 */
	public void setAlignment(int alignement) {
		// Any value other than 1 or 2 gives LEFT, but the raw value is still passed on; for
		// example 5 gives LEFT and setCadrageHorizontal(5).
		switch (alignement) {
			case 1:	// centre
				((JTextField)this.comboBox.getEditor().getEditorComponent()).setHorizontalAlignment(SwingConstants.CENTER);
				this.combo.setCadrageHorizontal(alignement);
				break;
				
			case 2: // droite 
				((JTextField)this.comboBox.getEditor().getEditorComponent()).setHorizontalAlignment(SwingConstants.RIGHT);
				this.combo.setCadrageHorizontal(alignement);
				break;
				
			case 0: // Gauche 
			default:
				((JTextField)this.comboBox.getEditor().getEditorComponent()).setHorizontalAlignment(SwingConstants.LEFT);
				this.combo.setCadrageHorizontal(alignement);
				break;
		}
	}
	
	/**
	 * Each call adds new listeners, so calling it twice registers each one twice.
	 */
	public void addListeners()
	{
		EditorKeyListener editorKeyListener=new EditorKeyListener(this);
		// Si la combo est saisissable, l'écouteur est posé sur le composant d'édition
		if( this.comboBox.isEditable() ) {
			this.comboBox.getEditor().getEditorComponent().addKeyListener(editorKeyListener);
		} else {
			this.comboBox.addKeyListener(editorKeyListener);
		}
		EditorFocusListener editorFocusListener=new EditorFocusListener(this);
		// Si la combo est saisissable, l'écouteur est posé sur le composant d'édition
		if( this.comboBox.isEditable() ) {
			this.comboBox.getEditor().getEditorComponent().addFocusListener(editorFocusListener);
		} else {
			this.comboBox.addFocusListener(editorFocusListener);
		}
	}

	/**
	 * Package accessors for the listener classes.
	 */
	static WDTable getTable(ComboCellEditor editor) {
		return editor.table;
	}

	static ColumnBase getColumn(ComboCellEditor editor) {
		return editor.column;
	}

	static JComboBox getComboBox(ComboCellEditor editor) {
		return editor.comboBox;
	}
}
