/*
 * Renders a combo column by showing only the text editor of an editable JComboBox, wrapped in a
 * horizontal Box inside the renderer panel. For each cell, prepareRenderer looks up the font and
 * colours, maps the stored value to its displayed text through the column, and selects that text
 * in the combo. The layout methods move the Box by swapping the panel's children, and setAlignment
 * aligns the editor text.
 */
package fr.pcsoft.wdjava.ui.champs.table.renderer;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneCombo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class ComboCellRenderer extends BaseCellRenderer
{

	private JComboBox			combo		= new JComboBox();
	private Box					box			= null;

	private static final String[] CONTRAINTES								= new String[]{decode(toChars("")),decode(toChars("")),decode(toChars(""))};

	
	public ComboCellRenderer(WDTable pTable,WDColonneCombo pColumn)
	{
		super(pTable,pColumn);
		// Editable so that the combo has an editor component; that editor, not the combo, is what
		// the Box holds and the cell shows, with a 1-pixel border on each side.
		combo.setEditable(true);
		combo.setOpaque(false);
		box = Box.createHorizontalBox();
		box.add(combo.getEditor().getEditorComponent());
		EmptyBorder eb = new EmptyBorder(0,1,0,1);
		((JComponent)combo.getEditor().getEditorComponent()).setBorder(eb);
		initLayout();
	}

	@Override
	public void release()
	{
		super.release();
		combo = null;
		box = null;
	}

	@Override
	protected void initLayout()
	{
		setLayout(new BorderLayout());
		add(box,CONTRAINTES[0]);
	}

	public void setCellValue(Object pValue,int pRow,boolean pIsLocked)
	{
		if (pValue!=null)
		{
			// The column turns the stored value into the text the combo shows; null clears the
			// selection with index -1.
			combo.setSelectedItem(((WDColonneCombo)column).getValeurAfficheeAt(pValue,pRow,pIsLocked));
		}
		else
		{
			combo.setSelectedIndex(-1);
		}
	}

	/**
	 * Reloads the model value for the cell into the combo and returns its selected item as text.
	 */
	public WDObjet getValue(int pRow,int pColumn,boolean pIsLocked)
	{
		setCellValue(table.getTableModele().getValueAt(pRow,pColumn,pIsLocked),pRow,pIsLocked);
		return new WDChaine(combo.getSelectedItem().toString());
	}

	@Override
	public void prepareRenderer(JComponent pComp,Object pValue,int pRow,int pCol,boolean pSelected)
	{		
		Font f = table.getPoliceCellule(column,pRow,false);
		Color fc = table.getCouleurRGB(column,pRow,false);
		Color fcb = table.getCouleurFondRGB(column,pRow,false);
		// The combo itself is made visible only on the row being edited.
		if (pRow==table.getTable().getEditingRow())
		{
			combo.setVisible(true);
		}
		else
		{
			combo.setVisible(false);
		}
		JComponent jc = (JComponent)combo.getEditor().getEditorComponent();

		pComp.setOpaque(!table.isFondLigneTransparent(pRow));
		if (pSelected&&!table.getTable().isEditing()&&table.afficherBandeauSelection())
		{			
			// The combo keeps the unselected cell colour, while the panel and the editor take the
			// selection colours.
			combo.setBackground(fcb);
			fcb = table.getCouleurFondSelectionRGB(column,pRow,false);	
			pComp.setBackground(fcb);
			jc.setBackground(fcb);
			fc = table.getCouleurSelection();
			jc.setForeground(fc);
			combo.setForeground(fc);
			if (f == null)
			{
				f = table.getPoliceSelection();
			}
		}
		else
		{			
			pComp.setBackground(fcb);
			combo.setBackground(fcb);
			combo.setForeground(fc);
			jc.setBackground(fcb);
			jc.setForeground(fc);
		}
		// The font falls back from the cell font to the selection font when selected, then to the
		// table's font.
		if (f == null)
		{
			f = table.getTable().getFont();
		}
		combo.setFont(f);
		jc.setFont(f);
		setCellValue(pValue,pRow,false);
		boolean ae = table.getTable().isEnabled()&&column._getEtat()!=4;
		if (combo.isEnabled()!=ae)
		{
			combo.setEnabled(ae);
		}
	}

	/**
	 * Each layout method removes all children and adds them again, so calling one replaces the
	 * last; the padding panel is not opaque, so the cell background shows through it.
	 */
	public void layoutPaddedStart()
	{
		removeAll();
		JPanel pads = new JPanel();
		pads.setOpaque(false);
		add(pads,CONTRAINTES[0]);
		add(box,CONTRAINTES[1]);
	}

	public void layoutDefault()
	{
		removeAll();
		add(box,CONTRAINTES[0]);
	}

	public void layoutPaddedEnd()
	{
		removeAll();
		JPanel pads = new JPanel();
		pads.setOpaque(false);
		add(pads,CONTRAINTES[0]);
		add(box,CONTRAINTES[2]);
	}

	/**
	 * 1 centres and 2 right-aligns the editor text, and anything else left-aligns it; the cast
	 * needs the editor component to be a JTextField.
	 */
	public void setAlignment(int pAlignment)					
	{
		switch (pAlignment)
		{
			case 1:
				((JTextField)combo.getEditor().getEditorComponent()).setHorizontalAlignment(JTextField.CENTER);
				break;
			case 2:
				((JTextField)combo.getEditor().getEditorComponent()).setHorizontalAlignment(JTextField.RIGHT);
				break;
			default :
				((JTextField)combo.getEditor().getEditorComponent()).setHorizontalAlignment(JTextField.LEFT);
				break;
		}
	}

	@Override
	public JComponent getRenderComponent()						{	return combo;	}

	@Override
	public <T extends ChampBase> T findChamp(Class<T> pClass)	{	return null;	}

	// First step of decoding the encoded constant strings
	private static char[] toChars(String pValue)
	{
		char[] chars = pValue.toCharArray();
		if (chars.length<2)
		{
			chars[0] ^= 0x23;
		}
		return chars;
	}

	// Second step: XOR each character with a key cycling over five values
	private static String decode(char[] pChars)
	{
		// Works on the given array in place and returns the result interned.
		for (int i = 0; i<pChars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 29;
					break;
				case 1:
					key = 93;
					break;
				case 2:
					key = 5;
					break;
				case 3:
					key = 119;
					break;
				default :
					key = 35;
					break;
			}
			pChars[i] = (char)(pChars[i]^key);
		}
		return new String(pChars).intern();
	}
}
