/*
 * Edits a table cell with a multi-line text pane owned by a WDChampSaisieMultiLigne subtype, and
 * the table shows that field's container component. Each time editing starts, colours, font, text
 * and the separator border are set for the row. The value comes back as a string from the field's
 * getValeur. getPreferredHeight, which MultiLineEditorField uses to resize the editing row, and
 * getRowSpan turn the pane's preferred height into pixels and a row count.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.ColumnOptions;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;
import javax.swing.table.TableCellEditor;

public class MultiLineCellEditor extends AbstractCellEditor implements TableCellEditor, EditableCell
{
	private WDChampSaisieMultiLigne	multiLineField;

	private JTextPane 			  	textPane;

	private WDTable 			  	table;

	private int 					rowIndex;

	private int 					editingRow;

	private int 					columnIndex;

	private int 					editingColumn;

	private ColumnOptions 		 	tableContext;

	/**
	* Constructeur<br>
	* 
	* @param _table
	*            La table contenant cet éditeur de cellule.
	* @param _tableContext
	*            Le contexte dans la table.
	*/
	public MultiLineCellEditor(WDTable _table, ColumnOptions _tableContext)
	{
		this.table = _table;
		this.tableContext = _tableContext;
		// The pane is the field's main component; the cast assumes getCompPrincipal returns a
		// JTextPane.
		this.multiLineField = new MultiLineEditorField(this);
	   	this.textPane = (JTextPane)this.multiLineField.getCompPrincipal();
		this.textPane.setFocusTraversalKeysEnabled(false);
		this.textPane.getDocument().addDocumentListener(new MultiLineDocumentListener(this));
		this.textPane.setOpaque(true);
		// Only the pane paints a background; the container stays transparent.
		this.multiLineField.getCompConteneur().setOpaque(false);
		this.textPane.addKeyListener(new CellEditorKeyAdapter(this));
		this.textPane.addFocusListener(new MultiLineFocusListener(this));
		this.textPane.addMouseListener(new EditableMouseListener(this));
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean paramBoolean, int row, int column)
	{
		this.columnIndex = column;
		this.rowIndex = row;

		Color couleurFond=this.table.getCouleurFondRGB(this.tableContext,row);
	    	this.textPane.setBackground(couleurFond);

	    	Color couleurPolice=this.table.getCouleurRGB(this.tableContext,row);
	    	this.textPane.setForeground(couleurPolice);

		Font font = this.table.getPoliceCellule(this.tableContext,row);

		if (font == null)
			font = this.table.getTable().getFont();

		this.textPane.setFont(font);
		// A null value shows an empty pane.
		if (value != null)
			this.textPane.setText(value.toString());
		else
			this.textPane.setText("");
		
		Color colorVert = this.table.getCouleurSeparateurVerticaux();
		if (colorVert == null)
			this.multiLineField.getCompConteneur().setBorder(new EmptyBorder(0, 0, 0, 0));
		else
			this.multiLineField.getCompConteneur().setBorder(new MatteBorder(0, 0, 0, 1, colorVert));

		// Returns the container rather than the pane, so the separator border set above is part of
		// what the table draws.
		return this.multiLineField.getCompConteneur();
	}

	@Override
	public Object getCellEditorValue()
	{
		return this.multiLineField.getValeur().getString();
	}

	public int getPreferredHeight()
	{
		// Rounds the pane height up and adds 3 pixels; for example, 37.2 becomes 38 + 3 = 41.
		return (int)Math.ceil(this.textPane.getPreferredSize().getHeight()) + 3;
	}

	public JComponent getEditorComponent()
	{
		return this.textPane;
	}

	public int getRowSpan() {
		// Number of table rows the editor needs; for example, 41 pixels over 20-pixel rows is
		// 2.05, rounded up to 3.
		return (int) Math.ceil(this.getPreferredHeight() / (double)this.table.getTable().getRowHeight());
	}

	public WDChampSaisieMultiLigne getField()
	{
		return this.multiLineField;
	}
	
	/**
	 * Package-level accessors for the listener and field classes in this package.
	 */
	static WDTable getTable(MultiLineCellEditor _oInstance)
	{
		return _oInstance.table;
	}


	static ColumnOptions getTableContext(MultiLineCellEditor _oInstance)
	{
		return _oInstance.tableContext;
	}


	static JTextPane getTextPane(MultiLineCellEditor _oInstance)
	{
		return _oInstance.textPane;
	}


	static int setEditingRow(MultiLineCellEditor _oInstance, int _i)
	{
		return _oInstance.editingRow = _i;
	}


	static int setEditingColumn(MultiLineCellEditor _oInstance, int _i)
	{
		return _oInstance.editingColumn = _i;
	}


	static int getEditingColumn(MultiLineCellEditor _oInstance)
	{
		return _oInstance.editingColumn;
	}


	static int getEditingRow(MultiLineCellEditor _oInstance)
	{
		return _oInstance.editingRow;
	}

}
