/*
 * Renders a table cell through the editor component of an editable JComboBox, held in a horizontal
 * Box inside a BorderLayout panel. prepareComponent shows the combo only on the row being edited
 * and sets colours and font on both the combo and its editor component. It then selects the
 * display value computed by the WDColonneCombo column. The showEditor methods rebuild the panel so
 * the box sits alone or beside an empty transparent panel. Positions come from the constants
 * array.
 */
package fr.pcsoft.wdjava.framework.ihm.cell;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.BaseControl;
import fr.pcsoft.wdjava.framework.ihm.WDColonneCombo;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * Gestion du rendu d'une cellule de combo pour un tableau
 */
public class ComboBoxCellEditor extends AbstractCellRenderer {
	/**
	 * La Combo
	 */
	private JComboBox combo=null;
	/**
	 * Bloc qui recoit la Combo
	 */
	private Box box=null;

	/**
	 * Constructeur de ComboBoxCellEditor
	 * @param table
	 * @param column
	 */
	public ComboBoxCellEditor(WDTable table,WDColonneCombo column) {
		super(table,column);
		combo=new JComboBox();
		combo.setEditable(true);
		combo.setOpaque(false);

		box=Box.createHorizontalBox();
		// Only the editor component goes into the box, not the combo itself with its arrow button.
		box.add(combo.getEditor().getEditorComponent());


		final EmptyBorder eb=new EmptyBorder(0,1,0,1);

		((JComponent)combo.getEditor().getEditorComponent()).setBorder(eb);
		
		// Adds the box to the panel; it needs box, which is built above.
		reset();
	}


	/**
	 * Destructeur
	 */
	@Override
	public void release() {
		super.release();
		combo = null;
		box = null;
	}

	protected void reset() {
		setLayout(new BorderLayout());
		add(box,constants[0]);
	}

	/**
	 * The selected item is the column's display text for the raw value; null clears the selection
	 * with index -1.
	 */
	public void setValue(Object value,int row,boolean isSelected) {
		if(value!=null) {
			combo.setSelectedItem(((WDColonneCombo)column).getValeurAfficheeAt(value, row, isSelected));
		}else {
			combo.setSelectedIndex(-1);
		}
	}

	/**
	 * Reloads the model cell into the combo first, then returns the selected item's text.
	 */
	public WDObjet getValue(int row,int column,boolean isSelected) {
		setValue(table.getTableModele().getCellValue(row, column, isSelected),row,isSelected);
		return new WDChaine(combo.getSelectedItem().toString());
	}

	public void prepareComponent(
			JComponent component,
			Object value,
			int row,
			int column,
			boolean isSelected) {
		// Font resolution: the cell font, else the selection font when the selection banner
		// applies, else the table font.
		Font f=table.getPoliceCellule(this.column,row,false);
		Color cpi=table.getCouleurRGB(this.column,row,false);
		Color cfi=table.getCouleurFondRGB(this.column,row,false);


		// Gestion de la visibilité...
		if(row==table.getTable().getEditingRow())
			combo.setVisible(true);
		else
			combo.setVisible(false);
		// Colours are set on this editor component as well as the combo, because the component is
		// the one actually placed in the panel.
		JComponent comp=(JComponent)combo.getEditor().getEditorComponent();
		component.setOpaque(!table.isFondLigneTransparent(row));


		if(isSelected && !table.getTable().isEditing() && table.afficherBandeauSelection()) {
			combo.setBackground(cfi);// Couleur de fond
			Color cfci=table.getCouleurFondSelectionRGB(this.column,row,false);
			component.setBackground(cfci);// Couleur de fond pour toute la Ligne..
			comp.setBackground(cfci);// Car le fond est prédominent à moins de l'afficher en non opaque...
			Color cci=table.getCouleurSelection();
			comp.setForeground(cci);
			combo.setForeground(cci);// Car la couleur devient prédomiante.
			if(f==null)
				f=table.getPoliceSelection();
		}else {
			component.setBackground(cfi);
			combo.setBackground(cfi);// Couleur de fond
			combo.setForeground(cpi);// Car la couleur devient prédomiante.
			comp.setBackground(cfi);// Car le fond est prédominent à moins de l'afficher en non opaque...
			comp.setForeground(cpi);// Car la couleur devient prédomiante.
		}

		if(f==null)
			f=table.getTable().getFont();
		combo.setFont(f);
		comp.setFont(f);


		setValue(value,row,false);
		// Column state 4 disables the combo; comparing before setting avoids redundant enable
		// changes.
		boolean avtv= table.getTable().isEnabled()
				&& this.column._getEtat()!=4;
		if(combo.isEnabled() != avtv) {
			combo.setEnabled(avtv);
		}

	}

	/**
	 * Each showEditor method first removes all children, so the panel never keeps an old
	 * arrangement. Here the filler goes at constants[0] and the box at constants[2];
	 * showEditorAtStart uses constants[1] for the box instead.
	 */
	public void showEditorAtEnd() {
		removeAll();

		final JPanel p=new JPanel();
		p.setOpaque(false);

		add(p,constants[0]);
		add(box,constants[2]);
	}

	public void showEditorOnly() {
		removeAll();
		add(box,constants[0]);
	}

	public void showEditorAtStart() {
		removeAll();

		final JPanel p=new JPanel();
		p.setOpaque(false);

		add(p,constants[0]);
		add(box,constants[1]);
	}

	/**
	 * 1 centres the text, 2 right-aligns it and any other value left-aligns it; the cast expects
	 * the editor component to be a JTextField.
	 */
	public void setAlignment(int a) {
		switch(a) {
			case 1:
				((JTextField)combo.getEditor().getEditorComponent()).setHorizontalAlignment(JTextField.CENTER);
				break;
			case 2:
				((JTextField)combo.getEditor().getEditorComponent()).setHorizontalAlignment(JTextField.RIGHT);
				break;
			default:
				((JTextField)combo.getEditor().getEditorComponent()).setHorizontalAlignment(JTextField.LEFT);
				break;
		}

	}

	public JComponent getComponent() {
		return combo;
	}

	public <T extends BaseControl> T getFieldOfType(Class<T> c) {
		return null;
	}
	private static final char[] xorChars(final String p_chars) {
		char[] tc=p_chars.toCharArray();
		if(tc.length<2)
			tc[0]=(char)(tc[0]^(char)51);
		return tc;
	}
	private static final String xorString(final char[] p_ctc) {
		int i;
		for(i=0;i<p_ctc.length;i++) {
			p_ctc[i]=(char)(p_ctc[i]^(char)(i%5==0?90:(i%5==1?124:(i%5==2?32:(i%5==3?107:51)))));
		}
		return new String(p_ctc).intern();
	}
	/**
	 * Entries 0, 1 and 2 are the BorderLayout positions that reset and the showEditor methods pass
	 * to add.
	 */
	private static final String[] constants={
		xorString(xorChars(""))
		,xorString(xorChars(""))
		,xorString(xorChars(""))
	};

}
