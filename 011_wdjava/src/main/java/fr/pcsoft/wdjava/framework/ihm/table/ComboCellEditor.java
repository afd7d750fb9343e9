/*
 * Edits a table cell with an editable combo box placed in a panel, with colours and font taken per
 * row from the table and column context. The WDCombo subtype created in the constructor owns the
 * Swing JComboBox. Values go in through setValeur and come back as a string through getValeur.
 * Mouse events on the combo and its text editor are forwarded to the table, while key and focus
 * listeners are added only when installListeners is called.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.ColumnOptions;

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
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;
import javax.swing.table.TableCellEditor;

public class ComboCellEditor extends AbstractCellEditor implements TableCellEditor, EditableCell
{
	private WDCombo combo;

	private JComboBox	    	comboBox;

	private WDTable 	    	table;

	private JPanel          	panel;

	private GridBagConstraints 	constraints;

	private GridBagLayout		layout;

	private int	    		rowIndex;

	private int	    		editingRow;

	private int				columnIndex;

	private int				editingColumn;

	private ColumnOptions 		tableContext;

    public ComboCellEditor(WDTable _table, ColumnOptions _tableContext)
	{
		this.table = _table;
		this.tableContext = _tableContext;
		// ComboChangeListener is a WDCombo subtype bound to this editor. activerEcouteurSelection
		// is called on it before the JComboBox is fetched and configured.
		this.combo = new ComboChangeListener(this);
		this.combo.activerEcouteurSelection();

		this.comboBox = this.combo.getCombo();
		this.comboBox.setOpaque(false);
	    this.comboBox.setEditable(true);

		this.panel = new JPanel();
	        this.panel.setOpaque(true);
	        this.layout = new GridBagLayout();
	        this.panel.setLayout(this.layout);
	        // Grid width 0 (REMAINDER), height 2 and horizontal weight 2.0. Anchor is WEST (17)
	        // and fill is HORIZONTAL (2), so the combo stretches across the panel but keeps its
	        // preferred height, centred vertically.
	        this.constraints = new GridBagConstraints(0, 0, 0, 2, 2.0D, 0.0D, 17, 2, new Insets(0, 0, 0, 0), 0, 0);

			this.panel.add(this.comboBox, this.constraints);

			// When the table has a vertical separator colour, a 1-pixel right border in that
			// colour draws the column line; otherwise there is no border.
			Color colorVert = this.table.getCouleurSeparateurVerticaux();
			if (colorVert == null)
				this.comboBox.setBorder(new EmptyBorder(0, 0, 0, 0));
			else
				this.comboBox.setBorder(new MatteBorder(0, 0, 0, 1, colorVert));

			// Focus traversal keys are disabled on both the text editor and the combo, so Tab
			// reaches key listeners instead of moving focus.
			this.comboBox.getEditor().getEditorComponent().setFocusTraversalKeysEnabled(false);
			this.comboBox.setFocusTraversalKeysEnabled(false);

			// Height is one pixel less than the table row height; for example, 20-pixel rows give
			// a 100 by 19 combo.
			this.comboBox.setPreferredSize(new Dimension(100, this.table.getTable().getRowHeight() - 1));
			this.panel.addMouseListener(new FocusOnPressAdapter(this));
			
			this.comboBox.addMouseListener(new ComboMouseListener(this));
			// The combo was just made editable, so its text editor component also gets a forwarder
			// for mouse events that land on it rather than on the combo.
			if (this.comboBox.isEditable())
				this.comboBox.getEditor().getEditorComponent().addMouseListener(new ComboMouseForwarder(this));

	}

    @Override
	public Component getTableCellEditorComponent(JTable paramJTable, Object value, boolean paramBoolean, int row, int column)
	{
	    this.columnIndex = column;
	    this.rowIndex = row;

	    Color couleurPolice=this.table.getCouleurRGB(this.tableContext,row);

	    Color couleurFond=this.table.getCouleurFondRGB(this.tableContext,row);
	    // Background goes on the panel, the text editor and the combo, and foreground on the combo
	    // and the text editor, so every visible layer matches the row.
	    this.panel.setBackground(couleurFond);
	    this.comboBox.getEditor().getEditorComponent().setBackground(couleurFond);
	    this.comboBox.setBackground(couleurFond);
	    this.comboBox.setForeground(couleurPolice);
	    this.comboBox.getEditor().getEditorComponent().setForeground(couleurPolice);
		Font font = this.table.getPoliceCellule(this.tableContext,row);

		// Falls back to the table's own font when the context gives none for this row.
		if (font == null)
            font = this.table.getTable().getFont();
		this.combo.setFont(font);
		// Both flags stay set while the value is loaded and are cleared before returning, so the
		// combo can tell this load apart from a user change.
		this.combo.setSelectionParProgrammation(true);
		this.combo.setModifParProgrammation(true);
		if (value != null)
		{
	    	this.combo.setValeur(value.toString());
	    }
		else { // La valeur par "défaut" est -1.
			// A null value clears the selection with index -1.
			this.comboBox.setSelectedIndex(-1);
	    }
		
		this.combo.setSelectionParProgrammation(false);
		this.combo.setModifParProgrammation(false);
	    return this.panel;
	}

	@Override
	public Object getCellEditorValue()
	{
		return this.combo.getValeur().getString();
	}

	public void showPopup()
	{
		this.comboBox.showPopup();
    }

    public void hidePopup()
	{
		this.comboBox.hidePopup();
    }

    public JComponent getEditorComponent()
    {
    	return this.comboBox;
    }

    public WDCombo getCombo()
    {
    	return this.combo;
    }

    /**
     * Code 1 centres the editor text (SwingConstants.CENTER), 2 right-aligns it (RIGHT), and any
     * other value left-aligns it (LEFT). The code is also passed unchanged to
     * setCadrageHorizontal. The cast assumes the combo editor component is a JTextField.
     */
    public void setAlignment(int alignment)
    {
    	switch(alignment)
        {
    		case 1:
    	    	((JTextField)this.comboBox.getEditor().getEditorComponent()).setHorizontalAlignment(0);
    			this.combo.setCadrageHorizontal(alignment);
    			break;
    		case 2:
    	    	((JTextField)this.comboBox.getEditor().getEditorComponent()).setHorizontalAlignment(4);
    			this.combo.setCadrageHorizontal(alignment);
    			break;

    		default:
    	    	((JTextField)this.comboBox.getEditor().getEditorComponent()).setHorizontalAlignment(2);
    			this.combo.setCadrageHorizontal(alignment);
    	}
    }

	/**
	 * The constructor does not add these listeners, and each call adds new key and focus listener
	 * instances. They go on the text editor when the combo is editable, otherwise on the combo
	 * itself.
	 */
	public void installListeners()
	{
	    ComboKeyListener kl = new ComboKeyListener(this);

	    if (this.comboBox.isEditable())
		this.comboBox.getEditor().getEditorComponent().addKeyListener(kl);
	    else {
		this.comboBox.addKeyListener(kl);
	    }
	    
	    ComboFocusListener fl = new ComboFocusListener(this);
	    if (this.comboBox.isEditable())
		this.comboBox.getEditor().getEditorComponent().addFocusListener(fl);
	    else
		this.comboBox.addFocusListener(fl);
	}


	/**
	 * Package-level accessors for the listener classes in this package.
	 */
	static WDTable getTable(ComboCellEditor _oInstance)
	{
		return _oInstance.table;
	}

	static ColumnOptions getTableContext(ComboCellEditor _oInstance)
	{
		return _oInstance.tableContext;
	}

	static JComboBox getComboBox(ComboCellEditor _oInstance)
	{
		return _oInstance.comboBox;
	}


	static int setEditingRow(ComboCellEditor _oInstance, int _i)
	{
		return _oInstance.editingRow = _i;
	}


	static int setEditingColumn(ComboCellEditor _oInstance, int _i)
	{
		return _oInstance.editingColumn = _i;
	}


	static int getEditingColumn(ComboCellEditor _oInstance)
	{
		return _oInstance.editingColumn;
	}


	static int getEditingRow(ComboCellEditor _oInstance)
	{
		return _oInstance.editingRow;
	}

}
