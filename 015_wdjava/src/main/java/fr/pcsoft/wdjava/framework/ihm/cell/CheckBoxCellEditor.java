/*
 * Renders a table cell as a check box in a GridBagLayout panel. For each cell, prepareComponent
 * hides the box on rows past the data row count unless that row is being edited. It then applies
 * row or selection colours and ticks the box from the value's boolean form. It disables the box
 * when the table is disabled or the column state is 4. The align methods combine the stored
 * horizontal and vertical alignment into one anchor, so alignRight followed by alignTop gives
 * NORTHEAST.
 */
package fr.pcsoft.wdjava.framework.ihm.cell;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.automation.CalendarFactory;
import fr.pcsoft.wdjava.framework.ihm.BaseControl;
import fr.pcsoft.wdjava.framework.ihm.ChampColonne;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

/**
 * Gestion du rendu d'une cellule de check-box pour un tableau.
 */
public class CheckBoxCellEditor extends AbstractCellRenderer {
	/**
	 * La case à cocher
	 */
	private JCheckBox checkBox=null;

	/**
	 * contrainte liée à la case à cocher...
	 */
	private GridBagConstraints constraints=null;
	/**
	 * layout de la cellule...
	 */
	private GridBagLayout layout=null;
	/**
	 * Alignement Vertical en cours (0 haut, 1 centre, 2 bas)
	 */
	private int verticalAlignment=1;
	/**
	 * Alignement Horizontal en cours (0 gauche, 1 centre, 2 droite)
	 */
	private int horizontalAlignment=1;

	/**
	 * Constructeur de CheckBoxCellEditor
	 * @param table
	 * @param column
	 */
	public CheckBoxCellEditor(WDTable table,ChampColonne column) {
		super(table,column);

		checkBox=new JCheckBox();
		checkBox.setMargin(new Insets(0,0,0,0));
		checkBox.setOpaque(false);
		checkBox.setVisible(true);


		layout=new GridBagLayout();
		// Weights of 1.0 let the single grid cell fill the panel, and fill NONE keeps the box at
		// its own size, so only the anchor decides where it sits.
		constraints=new GridBagConstraints(0,0,1,1,1.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(0,0,0,0),0,0);
		// Must run after layout and constraints are created, because it installs the layout and
		// adds the box with those constraints.
		reset();
	}

	/**
	 * Destructeur
	 */
	@Override
	public void release() {
		super.release();
		checkBox = null;
		constraints = null;
		layout = null;
	}

	/**
	 * Uses the layout, constraints and checkBox fields, so it only works before release nulls
	 * them.
	 */
	protected void reset() {
		setLayout(layout);
		add(checkBox, constraints);
	}

	/**
	 * The value's string goes through CalendarFactory.toBoolean to decide the tick; null unticks
	 * the box. row and isSelected are not used.
	 */
	public void setValue(Object value,int row,boolean isSelected) {
		if(value!=null) {
			checkBox.setSelected(CalendarFactory.toBoolean(value.toString()));
		}
		else
			checkBox.setSelected(false);
	}

	/**
	 * Reloads the model cell into the check box first, so the box state matches the current data.
	 */
	public WDObjet getValue(int row,int column,boolean isSelected) {
		setValue(table.getTableModele().getCellValue(row, column, isSelected),row,isSelected);
		if(checkBox.isSelected()) {
			return new WDChaine("");
		}else {
			return new WDChaine("");
		}
	}

	public void prepareComponent(
			JComponent component,
			Object value,
			int row,
			int column,
			boolean isSelected) {
		// Rows at or beyond the data row count hold no data, so the box is hidden there unless
		// that row is the one being edited.
		if(row < table.getTableModele().getDataRowCount(false) || row==table.getTable().getEditingRow()) {
			if(!checkBox.isVisible())
				checkBox.setVisible(true);
		}else {
			checkBox.setVisible(false);			
		}
		Color cpi=table.getCouleurRGB(this.column,row,false);
		Color cfi=table.getCouleurFondRGB(this.column,row,false);

		// A transparent row background makes the cell non-opaque so what lies beneath shows
		// through.
		component.setOpaque(!table.isFondLigneTransparent(row));

		// Selection colours apply only when the row is selected, no edit is in progress and the
		// selection banner is shown.
		if(isSelected && !table.getTable().isEditing() && table.afficherBandeauSelection()) {
			component.setBackground(table.getCouleurFondSelectionRGB(this.column,row,false));
			checkBox.setForeground(table.getCouleurSelection());
		}else {
			component.setBackground(cfi);
			checkBox.setForeground(cpi);
		}
		// The value is applied with isSelected false, whatever the cell's selection state.
		setValue(value,row,false);

		// Column state 4 disables the box; comparing before setting avoids redundant enable
		// changes.
		boolean avtv= table.getTable().isEnabled()
				&& this.column._getEtat()!=4;
		if(checkBox.isEnabled() != avtv) {
			checkBox.setEnabled(avtv);
		}

	}

	/**
	 * GridBagLayout keeps its own copy of the constraints, so the anchor change takes effect only
	 * through setConstraints. The horizontal alignment picks NORTHWEST, NORTHEAST or NORTH, and
	 * verticalAlignment is then recorded as 0.
	 */
	public void alignTop() {
		switch(horizontalAlignment){
		case 0:
			constraints.anchor = GridBagConstraints.NORTHWEST;
			break;
		case 2:
			constraints.anchor = GridBagConstraints.NORTHEAST;
			break;
			default :
				constraints.anchor = GridBagConstraints.NORTH;
				break;
		}
		layout.setConstraints(checkBox, constraints);

		verticalAlignment=0;
	}

	public void alignVerticalCenter() {
		switch(horizontalAlignment){
		case 0:
			constraints.anchor = GridBagConstraints.WEST;
			break;
		case 2:
			constraints.anchor = GridBagConstraints.EAST;
			break;
			default :
				constraints.anchor = GridBagConstraints.CENTER;
				break;
		}
		layout.setConstraints(checkBox, constraints);

		verticalAlignment=1;
	}

	public void alignBottom() {
		switch(horizontalAlignment){
		case 0:
			constraints.anchor = GridBagConstraints.SOUTHWEST;
			break;
		case 2:
			constraints.anchor = GridBagConstraints.SOUTHEAST;
			break;
			default :
				constraints.anchor = GridBagConstraints.SOUTH;
				break;
		}
		layout.setConstraints(checkBox, constraints);

		verticalAlignment=2;
	}

	/**
	 * Mirrors the vertical methods: the current vertical alignment picks NORTHEAST, SOUTHEAST or
	 * EAST, and horizontalAlignment is then recorded as 2.
	 */
	public void alignRight() {
		switch(verticalAlignment){
		case 0:
			constraints.anchor = GridBagConstraints.NORTHEAST;
			break;
		case 2:
			constraints.anchor = GridBagConstraints.SOUTHEAST;
			break;
			default :
				constraints.anchor = GridBagConstraints.EAST;
				break;
		}
		layout.setConstraints(checkBox, constraints);

		horizontalAlignment=2;
	}

	public void alignHorizontalCenter() {
		switch(verticalAlignment){
		case 0:
			constraints.anchor = GridBagConstraints.NORTH;
			break;
		case 2:
			constraints.anchor = GridBagConstraints.SOUTH;
			break;
			default :
				constraints.anchor = GridBagConstraints.CENTER;
				break;
		}
		layout.setConstraints(checkBox, constraints);

		horizontalAlignment=1;
	}

	public void alignLeft() {
		switch(verticalAlignment){
		case 0:
			constraints.anchor = GridBagConstraints.NORTHWEST;
			break;
		case 2:
			constraints.anchor = GridBagConstraints.SOUTHWEST;
			break;
			default :
				constraints.anchor = GridBagConstraints.WEST;
				break;
		}
		layout.setConstraints(checkBox, constraints);

		horizontalAlignment=0;
	}

	/**
	 * Returns the bare check box, not the panel that hosts it.
	 */
	public JComponent getComponent() {
		return checkBox;
	}

	/**
	 * No BaseControl backs this cell, so it always returns null.
	 */
	public <T extends BaseControl> T getFieldOfType(Class<T> c) {
		return null;
	}
}
