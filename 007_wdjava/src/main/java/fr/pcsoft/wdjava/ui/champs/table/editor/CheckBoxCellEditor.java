package fr.pcsoft.wdjava.ui.champs.table.editor;

import fr.pcsoft.wdjava.core.BooleanConverter;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * CheckBox cell editor for WDTable.
 */
public class CheckBoxCellEditor extends CellEditorBase {
	private JPanel panel;
	JCheckBox  checkBox;
	/**
	 * Set while the value is loaded by code, so CheckBoxItemListener ignores the change.
	 */
	boolean suppressItemEvents = false;
	private GridBagConstraints constraints;
	private GridBagLayout      layout;
	private boolean            settingValue = false;
	// 0 : top, 1 : middle, 2 : bottom
	private int verticalAlignment   = 1;
	// 0 : left, 1 : center, 2 : right
	private int horizontalAlignment = 1;

	public CheckBoxCellEditor(WDTable table, WDColonne col) {
		super(table, col);

		// Panel
		panel = new DashedBorderPanel(this);

		panel.setOpaque(true);

		// CheckBox
		checkBox = new JCheckBox();
		checkBox.setMargin(new Insets(0,0,0,0));
		checkBox.setOpaque(false);
		Color sepVert = table.getCouleurSeparateurVerticaux() ;
		if (sepVert == null) {
			panel.setBorder(new EmptyBorder(0, 0, 0, 0));
		} else {
			panel.setBorder(new MatteBorder(0, 0, 0, 1, sepVert));
		}

		layout = new GridBagLayout();
		panel.setLayout(layout);

		// The checkbox keeps its natural size with no fill, so only the anchor decides where it
		// sits in the cell.
		constraints = new GridBagConstraints(0,0,1,1,1,1,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(0,0,0,0),0,0);
		panel.add(checkBox, constraints);

		// Lets CheckBoxKeyListener receive TAB itself.
		checkBox.setFocusTraversalKeysEnabled(false);

		// Listeners
		checkBox.addItemListener(new CheckBoxItemListener(this));
		checkBox.addFocusListener(new CheckBoxFocusListener(this));
		checkBox.addKeyListener(new CheckBoxKeyListener(this));
		// The panel listener forwards focus to the checkbox when the user clicks around it.
		panel.addMouseListener(new CheckBoxPanelMouseListener(this));
	}

	@Override
	public void clearReferences() {
		super.clearReferences();
		panel = null;
		checkBox = null;
		constraints = null;
		layout = null;
	}

	@Override
	public void prepareEditor(Object value, int row, int column, boolean isSelected) {
		// Fond
		Color fnd = table.getCouleurFondRGB(this.column, row, false) ;
		panel.setBackground(fnd);

		// On positionne suppressItemEvents à true car la valeur
		// va être changée par programmation et que l'on ne souhaite
		// pas que cela soit pris en compte comme une action de
		// l'utilisateur. Idem avec settingValue qui va nous permettre
		// de signaliser au checkBox que nous sommes en train d'editer
		// sa valeur.
		suppressItemEvents = true;
		settingValue       = true;

		// On affecte au champ la valeur correspondante.
		if (value!=null) {
			// A null value shows unchecked.
			checkBox.setSelected(BooleanConverter.toBoolean(value.toString()));
		} else {
			checkBox.setSelected(false);
		}

		// On libère suppressItemEvents et settingValue car le
		// l'utilisateur va maintenant pouvoir interagir avec
		// la cellule en cours d'edition.
		suppressItemEvents = false;
		settingValue       = false;
	}

	/**
	 * Get value in the editor
	 */
	@Override
	public Object getCellEditorValue() {
		// The edited value is always "1" when checked and "0" otherwise.
		String rs = "" ;
		if (checkBox.isSelected()) {
			rs = "1";
		} else {
			rs = "0";
		}

		return rs;
	}

	/**
	 * Le composant en cours d'édition.
	 */
	@Override
	public JComponent getComponent() {
		return checkBox;
	}

	/**
	 * The editor component
	 *
	 * Return JComponent to be used as the editor component
	 */
	@Override
	public JComponent getEditorComponent() {
		return panel;
	}

	/**
	 * Background color of the editor component
	 *
	 * @return Color
	 */
	@Override
	public Color getBackgroundColor() {
		return panel.getBackground();
	}

	/**
	 * Permet de savoir si une opération de modification de valeur
	 * par programmation est en cours.
	 *
	 * @return boolean
	 */
	public boolean isSettingValue() {
		return settingValue;
	}

	/**
	 * Each align method merges the new side with the stored opposite axis into one GridBag anchor,
	 * then re-applies the constraints.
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
		// A change to the shared constraints object takes effect only once it is set on the layout
		// again.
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
	 * For example, aligning right while vertical is 0 (top) gives NORTHEAST.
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

	@Override
	public <T extends ChampBase>T getChamp(Class<T> classe) {
		// A checkbox editor has no underlying field, so it always returns null.
		return null;
	}
}
