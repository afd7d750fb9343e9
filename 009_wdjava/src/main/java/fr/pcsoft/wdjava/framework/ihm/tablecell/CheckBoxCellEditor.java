/*
 * Edits a table cell as a check box placed inside a panel with a GridBagLayout.
 * getTableCellEditorComponent sets the panel background and loads the value into the box while
 * settingValue and updating are raised, so listeners can tell a load apart from a user change.
 * getCellEditorValue turns the state back into "1" or "0". The align methods build one GridBag
 * anchor from both axes, so each method keeps the alignment last set on the other axis. Listeners
 * reach the table, the box and settingValue through the static accessors.
 */
package fr.pcsoft.wdjava.framework.ihm.tablecell;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.ihm.ColumnBase;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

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

public class CheckBoxCellEditor extends AbstractCellEditor implements TableCellEditor, CellEditorComponent {
	private JPanel panel;
	private JCheckBox checkBox;
	private WDTable table;
	/**
	 * True only while getTableCellEditorComponent sets the box; listeners read it through
	 * isSettingValue.
	 */
	private boolean settingValue = false;
	private GridBagConstraints constraints;
	private GridBagLayout layout;
	/**
	 * Raised over the same span as settingValue and exposed through isUpdating.
	 */
	private boolean updating = false;
	// Alignements : 0 = haut / gauche, 1 = centre, 2 = bas / droite
	private int verticalAlignment = 1;
	/**
	 * Both axes are kept because every align call must rebuild the combined anchor.
	 */
	private int horizontalAlignment = 1;
	private ColumnBase column;
	public CheckBoxCellEditor(WDTable table, ColumnBase column) {
        super();

        this.table = table;
        this.column=column;
        // The panel is given the editor it belongs to.
        panel = new CheckBoxPanel(this);
        this.panel.setOpaque(true);
        checkBox = new JCheckBox();
        checkBox.setMargin(new Insets(0, 0, 0, 0));
        // Left transparent so the cell colour painted by the panel shows around and behind the
        // box.
        checkBox.setOpaque(false);

        
        layout = new GridBagLayout();
		panel.setLayout(layout);
		// Weights of 1 let the single cell fill the panel, fill NONE keeps the box at its natural
		// size, and the anchor places it.
		constraints = new GridBagConstraints(0, 0, 1, 1, 1d, 1d,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(2, 2, 2, 2), 0, 0);
		panel.add(checkBox, constraints);
        
        // Tab keys are not consumed by focus traversal, so they reach the key listener added
        // below.
        checkBox.setFocusTraversalKeysEnabled(false);
        checkBox.addItemListener(new CheckBoxItemListener(this));
        checkBox.addFocusListener(new CheckBoxFocusListener(this));
        checkBox.addKeyListener(new CheckBoxKeyListener(this));
        
        // Placed on the panel so that clicks in the cell outside the box are caught as well.
        this.panel.addMouseListener(new CheckBoxMouseListener(this));
    }

	public Component getTableCellEditorComponent( JTable table,
												  Object value,
												  boolean isSelected,
												  int rowvue,
												  int colvue)
	{
		// Uses the view row index passed by JTable.
		Color couleurfond=this.table.getCouleurFondRGB(this.column, rowvue);
		this.panel.setBackground( couleurfond );
		
		 // Raised before setSelected, because setSelected fires item events to the listener.
		 settingValue = true;
		 updating = true;
		 
		 // Gestion valeur initiale
		 if(value!=null)
		 {
			// The value is parsed as text through WDChaine; null unchecks the box.
			this.checkBox.setSelected( new WDChaine(value.toString()).getBoolean() );
		 }
		 else 
		 {
			checkBox.setSelected(false);
		 }
		 settingValue = false;
		 updating = false;
		 this.checkBox.setBorder(new EmptyBorder(0,0,0,0));
		 return panel;
	}
	
	public Object getCellEditorValue()
	{
        // Always "1" or "0", whatever text the cell held before.
        String state = "";
        // On génère en ASCII
        if(checkBox.isSelected()) {
        	state="1";
        }
        else {
        	state="0";
        }
        return state;
    }
	public JComponent getEditorComponent() {
        // Returns the box itself, not the panel that getTableCellEditorComponent returns.
        return checkBox;
    }
    public boolean isUpdating() {
        return updating;
    }
    /**
     * Example: after alignRight, horizontalAlignment is 2, so alignTop sets NORTHEAST. No
     * revalidate is done here.
     */
    public void alignTop() {
		switch (horizontalAlignment) {
		case 0:
			constraints.anchor = GridBagConstraints.NORTHWEST;
			break;
		case 2:
			constraints.anchor = GridBagConstraints.NORTHEAST;
			break;
		default:
			constraints.anchor = GridBagConstraints.NORTH;
			break;
		}
		layout.setConstraints(checkBox, constraints);
		verticalAlignment = 0;
	}
    public void alignMiddle() {
		switch (horizontalAlignment) {
		case 0:
			constraints.anchor = GridBagConstraints.WEST;
			break;
		case 2:
			constraints.anchor = GridBagConstraints.EAST;
			break;
		default:
			constraints.anchor = GridBagConstraints.CENTER;
			break;
		}
		layout.setConstraints(checkBox, constraints);
		verticalAlignment = 1;
	}
    public void alignBottom() {
		switch (horizontalAlignment) {
		case 0:
			constraints.anchor = GridBagConstraints.SOUTHWEST;
			break;
		case 2:
			constraints.anchor = GridBagConstraints.SOUTHEAST;
			break;
		default:
			constraints.anchor = GridBagConstraints.SOUTH;
			break;
		}
		layout.setConstraints(checkBox, constraints);
		verticalAlignment = 2;
	}
    /**
     * Example: after alignBottom, verticalAlignment is 2, so alignRight sets SOUTHEAST.
     */
    public void alignRight() {
		switch (verticalAlignment) {
		case 0:
			constraints.anchor = GridBagConstraints.NORTHEAST;
			break;
		case 2:
			constraints.anchor = GridBagConstraints.SOUTHEAST;
			break;
		default:
			constraints.anchor = GridBagConstraints.EAST;
			break;
		}
		layout.setConstraints(checkBox, constraints);
		horizontalAlignment = 2;
	}
    public void alignCenter() {
		switch (verticalAlignment) {
		case 0:
			constraints.anchor = GridBagConstraints.NORTH;
			break;
		case 2:
			constraints.anchor = GridBagConstraints.SOUTH;
			break;
		default:
			constraints.anchor = GridBagConstraints.CENTER;
			break;
		}
		layout.setConstraints(checkBox, constraints);
		horizontalAlignment = 1;
	}
    public void alignLeft() {
		switch (verticalAlignment) {
		case 0:
			constraints.anchor = GridBagConstraints.NORTHWEST;
			break;
		case 2:
			constraints.anchor = GridBagConstraints.SOUTHWEST;
			break;
		default:
			constraints.anchor = GridBagConstraints.WEST;
			break;
		}
		layout.setConstraints(checkBox, constraints);
		horizontalAlignment = 0;
	}

	/**
	 * Package accessors for the listener classes.
	 */
	static WDTable getTable(CheckBoxCellEditor editor) {
		return editor.table;
	}

	static boolean isSettingValue(CheckBoxCellEditor editor) {
		return editor.settingValue;
	}

	static JCheckBox getCheckBox(CheckBoxCellEditor editor) {
		return editor.checkBox;
	}
}
