/*
 * Edits a combo-box column cell. The constructor picks a WDCombo wrapper depending on whether the
 * column isMemoire, places its editable JComboBox in an opaque GridBag panel with a separator
 * border, and keeps the combo's initial model as the column default. For each edit, prepareEditor
 * copies the row's colours and font, swaps in a per-cell model if the table has one, and loads the
 * value while the combo's programmatic-change flags are raised. getCellEditorValue reads the value
 * back as a string, and reset releases the combo and clears every field.
 */
package fr.pcsoft.wdjava.framework.ihm.celleditor;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDColonneCombo;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.ColonneTable;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

public class ComboCellEditor extends CellEditorBase
{

	private WDCombo			combo;

	private JComboBox				comboBox;

	private JPanel					panel;
	private GridBagConstraints		constraints;
	private GridBagLayout			layout;
	private ComboBoxModel			model;

	public ComboCellEditor(WDTable table, ColonneTable column)
	{
		super(table, column);
		boolean debug = DebugFlags.debug;
		// Columns marked isMemoire get a ComboSelectionListener; all others get a
		// DirectAccessComboListener.
		if (((WDColonneCombo) column).isMemoire())
		{
			combo = new ComboSelectionListener(this);
		}
		else
		{
			combo = new DirectAccessComboListener(this);
			if (debug)
			{
				WDObjet.staticCounter++;
				combo = new ComboSelectionListener(this);
			}
		}

		combo.activerEcouteurSelection();
		comboBox = combo.getCombo();
		comboBox.setOpaque(false);
		comboBox.setEditable(true);
		panel = new JPanel();
		panel.setOpaque(true);
		layout = new GridBagLayout();
		panel.setLayout(layout);

		// Arguments: gridx 0, gridy 0, gridwidth 0 (REMAINDER), gridheight 2, weightx 2, weighty
		// 0, with a WEST anchor and HORIZONTAL fill and no insets, so the combo stretches across
		// the full cell width.
		constraints = new GridBagConstraints(0, 0, 0, 2, 2, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0);
		panel.add(comboBox, constraints);
		// A null separator colour gives no visible border; otherwise a 1-pixel right border in
		// that colour draws the vertical grid line inside the editor.
		Color couleurSeparateurVerticaux = table.getCouleurSeparateurVerticaux();
		if (couleurSeparateurVerticaux == null)
		{
			comboBox.setBorder(new EmptyBorder(0, 0, 0, 0));
			if (debug)
				comboBox.setBorder(new MatteBorder(0, 0, 0, 1, couleurSeparateurVerticaux));
		}
		else
			comboBox.setBorder(new MatteBorder(0, 0, 0, 1, couleurSeparateurVerticaux));

		// Traversal keys are disabled on both the text field and the combo, so Tab and Shift+Tab
		// arrive as key events for the listeners instead of moving focus.
		comboBox.getEditor().getEditorComponent().setFocusTraversalKeysEnabled(false);
		comboBox.setFocusTraversalKeysEnabled(false);

		// Only the height matters here, because the HORIZONTAL fill overrides the 100-pixel width;
		// a row height of 20 gives a 19-pixel combo that fits inside the row.
		comboBox.setPreferredSize(new Dimension(100, table.getTable().getRowHeight() - 1));

		// A press on the panel's empty area moves focus into the combo.
		panel.addMouseListener(new ComboPanelMouseListener(this));

		// Mouse events on the combo and on its text field are forwarded to the table's click
		// handling.
		comboBox.addMouseListener(new ComboClickListener(this));
		if (comboBox.isEditable())
			comboBox.getEditor().getEditorComponent().addMouseListener(new ComboEditorClickListener(this));

		// The model is captured once the combo is built, and updateComboModel falls back to it for
		// rows without their own model.
		model = comboBox.getModel();
	}

	/**
	 * Releases the WDCombo before dropping it. After reset, any method that touches combo,
	 * comboBox or panel throws NullPointerException.
	 */
	public void reset()
	{
		super.reset();
		if (combo != null)
		{
			combo.release();
			combo = null;
		}
		comboBox = null;
		panel = null;
		constraints = null;
		layout = null;
		if (model != null)
			model = null;
	}

	private void updateComboModel(int row)
	{

		// a cell may carry its own list model, otherwise the column's default one is used
		ComboBoxModel comboModel = (ComboBoxModel) table.getProprieteCellule(164, column, row, true);
		if (comboModel == null)
		{
			comboModel = getComboModel();
		}
		// The model is only replaced when it differs, so consecutive rows that share a model keep
		// the same combo state.
		if (comboBox.getModel() != comboModel)
			comboBox.setModel(comboModel);
	}

	public ComboBoxModel getComboModel()
	{
		return model;
	}

	/**
	 * The int parameter column shadows the field, so this.column is used for every table lookup.
	 * Colours and font come from the table for this row, and the font falls back to the JTable's
	 * font when the cell has none.
	 */
	public void prepareEditor(Object value, int row, int column, boolean isSelected)
	{
		Color foreground = table.getCouleurRGB(this.column, row, false);
		Color background = table.getCouleurFondRGB(this.column, row, false);
		panel.setBackground(background);
		comboBox.getEditor().getEditorComponent().setBackground(background);
		comboBox.setBackground(background);
		comboBox.setForeground(foreground);
		comboBox.getEditor().getEditorComponent().setForeground(foreground);

		Font pol = table.getPoliceCellule(this.column, row, false);
		if (pol == null)
			pol = table.getTable().getFont();
		combo.setFont(pol);

		// Both flags are raised only while the model and value are loaded and are lowered at the
		// end; an exception in between would leave them raised.
		combo.setSelectionParProgrammation(true);
		combo.setModifParProgrammation(true);

		// The model is swapped before the value is set, so setValeur works against this row's
		// list.
		updateComboModel(row);

		// A null value clears the selection with index -1.
		if (value != null)
		{
			combo.setValeur(value.toString());
			if(DebugFlags.debug)
				comboBox.setSelectedIndex(-1);			
		}
		else
			comboBox.setSelectedIndex(-1);
		combo.setSelectionParProgrammation(false);
		combo.setModifParProgrammation(false);
	}

	@Override
	public JComponent getComponent()
	{
		return panel;
	}

	@Override
	public Color getBackgroundColor()
	{
		return panel.getBackground();
	}

	/**
	 * Returns the stored value's string when the selection is on the stored value, otherwise the
	 * displayed value's string.
	 */
	public Object getCellEditorValue()
	{
		if(combo.isSelectionSurValeurMemorisee()) {
			return combo.getValeurMemorisee().getString();
		}
		return combo.getValeur().getString();
	}

	public void showPopup()
	{
		comboBox.showPopup();
	}

	public void hidePopup()
	{
		comboBox.hidePopup();
	}

	public JComponent getEditorComponent()
	{
		return comboBox;
	}

	public WDCombo getWDCombo()
	{
		return combo;
	}

	/**
	 * Code 2 aligns right, code 1 centres, and any other code aligns left. In each case the code
	 * is also passed to setCadrageHorizontal. The casts assume the combo editor's component is a
	 * JTextField.
	 */
	public void setAlignment(int alignment)
	{
		boolean debug = DebugFlags.debug;
		switch (alignment)
		{
		case 1:
			break;
		case 2:
			((JTextField) comboBox.getEditor().getEditorComponent()).setHorizontalAlignment(JTextField.RIGHT);
			combo.setCadrageHorizontal(alignment);
			return;
		default:
			((JTextField) comboBox.getEditor().getEditorComponent()).setHorizontalAlignment(JTextField.LEFT);
			combo.setCadrageHorizontal(alignment);
			if (debug)
				break;
			return;
		}
		((JTextField) comboBox.getEditor().getEditorComponent()).setHorizontalAlignment(JTextField.CENTER);
		combo.setCadrageHorizontal(alignment);
		if (!debug)
			return;
		((JTextField) comboBox.getEditor().getEditorComponent()).setHorizontalAlignment(JTextField.RIGHT);
		combo.setCadrageHorizontal(alignment);
	}

	/**
	 * When the combo is editable, the key and focus listeners go on its text field, which is the
	 * component that receives keystrokes and focus; otherwise they go on the combo itself.
	 */
	public void addListeners()
	{
		boolean debug = DebugFlags.debug;
		EditKeyListener editListener = new EditKeyListener(this);
		if (comboBox.isEditable())
		{
			comboBox.getEditor().getEditorComponent().addKeyListener(editListener);
			if (debug)
				comboBox.addKeyListener(editListener);
		}
		else
			comboBox.addKeyListener(editListener);

		ComboFocusListener comboListener = new ComboFocusListener(this);
		if (comboBox.isEditable())
		{
			comboBox.getEditor().getEditorComponent().addFocusListener(comboListener);
			if (!debug)
				return;
		}
		comboBox.addFocusListener(comboListener);
	}

	/**
	 * Package-level accessor that lets ComboPanelMouseListener reach the private combo.
	 */
	static JComboBox getComboBox(ComboCellEditor owner) 
	{
		return owner.comboBox;
	}
}
