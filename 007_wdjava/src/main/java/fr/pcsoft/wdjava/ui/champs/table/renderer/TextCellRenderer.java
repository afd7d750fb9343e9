/*
 * Renders a text column through a WDChampSaisieSimple field whose main JTextField sits in a
 * GridBagLayout inside the renderer panel. For each cell, prepareRenderer picks colours and font
 * from the table, then setCellValue loads the value into the field; the value is cut at the first
 * separator, and the field is emptied past the model's rows. getValue returns the field's
 * displayed value. The vertical setters tune the single constraints object, and findChamp hands
 * out the wrapped field.
 */
package fr.pcsoft.wdjava.ui.champs.table.renderer;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class TextCellRenderer extends BaseCellRenderer
{

	private WDChampSaisieSimple					champ	= new WDChampSaisieSimple();
	/**
	 * Field initialisers run after the superclass constructor, so champ and textField exist before
	 * the constructor body lays them out.
	 */
	private JTextField							textField	= (JTextField)champ.getCompPrincipal();
	private GridBagConstraints		constraints;
	private GridBagLayout			layout;
	
	private final static String separator		= decode(toChars(""));

	public TextCellRenderer(WDTable pTable,WDColonne pColumn)
	{
		super(pTable,pColumn);
		textField.setOpaque(false);
		// Horizontal fill with a horizontal weight stretches the field across the cell; the zero
		// vertical weight is what setTop and setBottom change.
		constraints = new GridBagConstraints(0,0,GridBagConstraints.REMAINDER,2,2.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(0,2,0,2),0,0);
		layout = new GridBagLayout();
		EmptyBorder eb = new EmptyBorder(0,0,0,2);
		textField.setBorder(eb);
		initLayout();
	}

	@Override
	public void release()
	{
		super.release();
		// The null check makes a second release harmless.
		if (champ!=null)
		{
			champ.release();
			champ = null;
		}
		textField = null;
		constraints = null;
		layout = null;
	}
	
	@Override
	protected void initLayout()
	{
		setLayout(layout);
		add(textField,constraints);
	}

	public WDObjet getValue(int pRow,int pColumn,boolean pIsLocked)
	{
		setCellValue(table.getTableModele().getValueAt(pRow,pColumn,pIsLocked),pRow,pIsLocked);
		return champ.getValeurAffichee();
	}

	public void setCellValue(Object pValue,int pRow,boolean pIsLocked)
	{
		// Rows past the model's row count show an empty field.
		if (pRow>=table.getTableModele().getRowCount(pIsLocked))
		{
			champ.viderChamp();
		}
		else
		{
			if (pValue!=null)
			{
				String sRep = pValue.toString();
				// Only the text before the first separator is shown; with no separator, the whole
				// text is.
				int i = sRep.indexOf(separator);
				if (i>=0)
				{
					sRep = sRep.substring(0,i);
				}
				champ.setValeur(sRep);
			}
			else
			{
				champ.viderChamp();
			}		
		}
	}

	@Override
	public void prepareRenderer(JComponent pComp,Object pValue,int pRow,int pCol,boolean pSelected)
	{		
		Font f = table.getPoliceCellule(column,pRow,false);
		pComp.setOpaque(!table.isFondLigneTransparent(pRow));
		// Selection colours apply only while the table is not editing and shows a selection band;
		// the font then falls back to the selection font and finally to the table's font.
		if (pSelected&&!table.getTable().isEditing()&&table.afficherBandeauSelection())
		{			
			pComp.setBackground(table.getCouleurFondSelectionRGB(column,pRow,false));
			textField.setForeground(table.getCouleurSelection());
			if (f == null)
			{
				f = table.getPoliceSelection();
			}
		}
		else
		{
			pComp.setBackground(table.getCouleurFondRGB(column,pRow,false));
			textField.setForeground(table.getCouleurRGB(column,pRow,false));
		}
		if (f == null)
		{
			f = table.getTable().getFont();
		}
		textField.setFont(f);
		setCellValue(pValue,pRow,false);		
		boolean ae = table.getTable().isEnabled()&&column._getEtat()!=4;
		if (textField.isEnabled()!=ae)
		{
			textField.setEnabled(ae);
		}
	}


	/**
	 * A vertical weight of 1 gives the field's cell the spare height, so the anchor pins the field
	 * to the top. setBottom does the same for the bottom, and setMiddle's zero weight lets
	 * GridBagLayout centre the field vertically.
	 */
	public void setTop()
	{
		constraints.weighty = 1.0;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		layout.setConstraints(textField,constraints);
	}

	public void setMiddle()
	{
		constraints.weighty = 0.0;
		constraints.anchor = GridBagConstraints.WEST;
		layout.setConstraints(textField,constraints);
	}

	public void setBottom()
	{
		constraints.weighty = 1.0;
		constraints.anchor = GridBagConstraints.SOUTHWEST;
		layout.setConstraints(textField,constraints);
	}

	public void setAlignment(int pAlignment)
	{
		switch (pAlignment)
		{
			case 1:
				textField.setHorizontalAlignment(JTextField.CENTER);
				break;
			case 2:
				textField.setHorizontalAlignment(JTextField.RIGHT);
				break;
			default :
				textField.setHorizontalAlignment(JTextField.LEFT);
				break;
		}
	}

	@Override
	public JComponent getRenderComponent()						{	return textField;	}

	/**
	 * Returns the field when pClass is its class or a supertype of it, otherwise null.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends ChampBase> T findChamp(Class<T> pClass)	{	return pClass.isAssignableFrom(champ.getClass())?(T)champ:null;	}

	// First step of decoding the encoded constant string
	private static char[] toChars(String pValue)
	{
		char[] chars = pValue.toCharArray();
		if (chars.length<2)
		{
			chars[0] ^= 0x50;
		}
		return chars;
	}

	// Second step: XOR each character with a key cycling over five values
	private static String decode(char[] pChars)
	{
		for (int i = 0; i<pChars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 79;
					break;
				case 1:
					key = 95;
					break;
				case 2:
					key = 126;
					break;
				case 3:
					key = 43;
					break;
				default :
					key = 80;
					break;
			}
			pChars[i] = (char)(pChars[i]^key);
		}
		return new String(pChars).intern();
	}
}
