/*
 * Edits a boolean table cell with a check box centred in an opaque panel. On entry the cell text
 * becomes a checked state, and on exit the editor returns "1" or "0". The constructor wires item,
 * focus, key and mouse listeners, which reach back into this editor through the package-level
 * static accessors at the end of the class. While getTableCellEditorComponent loads a value it
 * raises the updating flag, so the item listener ignores that programmatic change. The six align
 * methods share one GridBagConstraints and the two stored axis codes, so each call keeps the other
 * axis as it was.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.ColumnOptions;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellEditor;

public class CheckBoxCellEditor extends AbstractCellEditor implements TableCellEditor, EditableCell
{

    private JPanel         		panel;

    private JCheckBox			checkBox;

    private WDTable				table;

    /**
     * True only while getTableCellEditorComponent sets the check box, so CheckBoxItemListener can
     * skip the ItemEvent that setSelected fires.
     */
    private boolean         	updating;

    private GridBagConstraints 	constraints;

    private GridBagLayout		layout;

    private int					rowIndex;

    /**
     * Editing row and column that the table reported when the check box gained focus.
     * CheckBoxFocusListener compares them on focus loss to tell whether the same cell is still
     * being edited.
     */
    private int					editingRow;

    private int					columnIndex;

    private int					editingColumn;

    private boolean         	settingValue;

    /**
     * Vertical position code: 0 top, 1 middle, 2 bottom. It starts at 1, and alignLeft,
     * alignCenter and alignRight read it to pick the anchor.
     */
    private int				verticalAlignment;

    /**
     * Horizontal position code: 0 left, 1 centre, 2 right. It starts at 1, and alignTop,
     * alignMiddle and alignBottom read it to pick the anchor.
     */
    private int				horizontalAlignment;

    private ColumnOptions 	tableContext;

	/**
	* Constructeur<br>
	* 
	* @param _table
	*            La table contenant cet éditeur de cellule.
	* @param _tableContext
	*            Le contexte dans la table.
	*/
    public CheckBoxCellEditor(WDTable _table, ColumnOptions _tableContext)
    {
		this.updating = false;
		this.settingValue = false;
		this.verticalAlignment = 1;
		this.horizontalAlignment = 1;
		this.table = _table;
		this.tableContext = _tableContext;
		this.panel = new CheckBoxPanel(this);
		this.panel.setOpaque(true);
		this.checkBox = new JCheckBox();
		this.checkBox.setMargin(new Insets(0, 0, 0, 0));
		this.checkBox.setOpaque(false);
		this.layout = new GridBagLayout();
		this.panel.setLayout(this.layout);
		// One grid cell with weight 1.0 in both directions, so the cell fills the panel. Anchor is
		// CENTER (10) and fill is NONE, so the check box keeps its own size, with a 2-pixel inset.
		// The align methods reuse this same object.
		this.constraints = new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, 10, 0, new Insets(2, 2, 2, 2), 0, 0);
		this.panel.add(this.checkBox, this.constraints);
		
		// With focus traversal keys disabled, Tab and Shift+Tab are delivered to the key listener
		// instead of moving focus out of the editor.
		this.checkBox.setFocusTraversalKeysEnabled(false);
		this.checkBox.addItemListener(new CheckBoxItemListener(this));
		this.checkBox.addFocusListener(new CheckBoxFocusListener(this));
		this.checkBox.addKeyListener(new ReadOnlyCellKeyAdapter(this));
		this.panel.addMouseListener(new FocusOnClickListener(this));
    }

    @Override
	public Component getTableCellEditorComponent(JTable paramJTable, Object value, boolean paramBoolean, int row, int column)
    {
    	Color couleurPolice=this.table.getCouleurRGB(this.tableContext,row);
		Color couleurFond=this.table.getCouleurFondRGB(this.tableContext,row);
		this.columnIndex = column;
		this.rowIndex = row;
		
		this.panel.setBackground(couleurFond);
		
		// Both flags stay true across setSelected, so the item listener treats the resulting
		// ItemEvent as a load rather than a click. They must be reset before returning, or the
		// item listener would skip later user clicks.
		this.updating = true;
		this.settingValue = true;
		if (value != null)
		{
			// A null value leaves the box unchecked; otherwise WDChaine.getBoolean converts the
			// value's text.
			WDChaine str = new WDChaine(value.toString());
			this.checkBox.setSelected(str.getBoolean());
		}
		else
		{
			this.checkBox.setSelected(false);
	    }
		
		this.updating = false;
		this.settingValue = false;
		this.checkBox.setBorder(new EmptyBorder(0, 0, 0, 0));
		
		return this.panel;
    }

    @Override
	public Object getCellEditorValue()
    {
	// Checked gives "1" and unchecked gives "0"; the result is a string, not a Boolean.
	String val = "";
	if (this.checkBox.isSelected())
	    val = "1";
	else {
	    val = "0";
	}

	return val;
    }

    public JComponent getEditorComponent()
    {
    	return this.checkBox;
    }


    public boolean isSettingValue()
    {
		return this.settingValue;
    }


    /**
     * Picks the top anchor that matches the current horizontal code: centre gives NORTH (11), left
     * NORTHWEST (18), right NORTHEAST (12), and any other code NORTH.
     */
    public void alignTop()
    {
	switch (this.horizontalAlignment)
	    {
	    case 1:
		this.constraints.anchor = 11;
		break;
	    case 0:
		this.constraints.anchor = 18;
		break;
	    case 2:
		this.constraints.anchor = 12;
		break;
	    default:
		this.constraints.anchor = 11;
	    }

	// GridBagLayout keeps its own copy of the constraints, so changing the shared object only
	// takes effect once it is re-applied here.
	this.layout.setConstraints(this.checkBox, this.constraints);
	this.verticalAlignment = 0;
    }

    public void alignMiddle()
    {
	switch (this.horizontalAlignment)
	    {
	    case 1:
		this.constraints.anchor = 10;
		break;
	    case 0:
		this.constraints.anchor = 17;
		break;
	    case 2:
		this.constraints.anchor = 13;
		break;
	    default:
		this.constraints.anchor = 10;
	    }

	this.layout.setConstraints(this.checkBox, this.constraints);
	this.verticalAlignment = 1;
    }

    public void alignBottom()
    {
	switch (this.horizontalAlignment)
	    {
	    case 1:
		this.constraints.anchor = 15;
		break;
	    case 0:
		this.constraints.anchor = 16;
		break;
	    case 2:
		this.constraints.anchor = 14;
		break;
	    default:
		this.constraints.anchor = 15;
	    }

	this.layout.setConstraints(this.checkBox, this.constraints);
	this.verticalAlignment = 2;
    }

    /**
     * Example: after alignBottom (vertical 2) this yields SOUTHEAST (14), after alignTop NORTHEAST
     * (12), and otherwise EAST (13).
     */
    public void alignRight()
    {
	switch (this.verticalAlignment)
	    {
	    case 2:
		this.constraints.anchor = 14;
		break;
	    case 0:
		this.constraints.anchor = 12;
		break;
	    case 1:
		this.constraints.anchor = 13;
		break;
	    default:
		this.constraints.anchor = 13;
	    }

	this.layout.setConstraints(this.checkBox, this.constraints);
	this.horizontalAlignment = 2;
    }

    public void alignCenter()
    {
	switch (this.verticalAlignment)
	    {
	    case 2:
		this.constraints.anchor = 15;
		break;
	    case 0:
		this.constraints.anchor = 11;
		break;
	    case 1:
		this.constraints.anchor = 10;
		break;
	    default:
		this.constraints.anchor = 10;
	    }

	this.layout.setConstraints(this.checkBox, this.constraints);
	this.horizontalAlignment = 1;
    }

    public void alignLeft()
    {
	switch (this.verticalAlignment)
	    {
	    case 2:
		this.constraints.anchor = 16;
		break;
	    case 0:
		this.constraints.anchor = 18;
		break;
	    case 1:
		this.constraints.anchor = 17;
		break;
	    default:
		this.constraints.anchor = 17;
	    }

	this.layout.setConstraints(this.checkBox, this.constraints);
	this.horizontalAlignment = 0;
    }

	/**
	 * Package-level accessors used by the listener classes, which hold only a reference to this
	 * editor.
	 */
	static WDTable getTable(CheckBoxCellEditor _oInstance)
	{
		return _oInstance.table;
	}


	static boolean isUpdating(CheckBoxCellEditor _oInstance)
	{
		return _oInstance.updating;
	}


	static int setEditingRow(CheckBoxCellEditor _oInstance, int _i)
	{
		return _oInstance.editingRow = _i;
	}


	static int setEditingColumn(CheckBoxCellEditor _oInstance, int _i)
	{
		return _oInstance.editingColumn = _i;
	}


	static int getEditingColumn(CheckBoxCellEditor _oInstance)
	{
		return _oInstance.editingColumn;
	}


	static int getEditingRow(CheckBoxCellEditor _oInstance)
	{
		return _oInstance.editingRow;
	}


	static JCheckBox getCheckBox(CheckBoxCellEditor _oInstance)
	{
		return _oInstance.checkBox;
	}

}
