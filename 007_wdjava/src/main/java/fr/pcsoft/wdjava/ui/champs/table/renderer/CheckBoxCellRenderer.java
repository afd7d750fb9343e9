/*
 * Renders a boolean-like cell as a check box inside the renderer panel, placed by a GridBagLayout
 * anchor. For each cell, configure copies the table's colours, enabled state and parsed value into
 * the box. It hides the box on rows past the model's data unless that row is being edited. The six
 * alignment setters rework the single anchor from two remembered choices, so the last vertical and
 * horizontal settings combine.
 */
package fr.pcsoft.wdjava.ui.champs.table.renderer;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class CheckBoxCellRenderer extends BaseCellRenderer
{

	private JCheckBox				cb;
	private GridBagConstraints		constraints;
	private GridBagLayout			layout;
	private int						horizontalAlignment		= 1;
	private int						verticalAlignment		= 1;

	public CheckBoxCellRenderer(WDTable pEG,WDColonne pEGC)
	{
		super(pEG,pEGC);
		cb = new JCheckBox();
		cb.setMargin(new Insets(0,0,0,0));
		cb.setOpaque(false);
		cb.setVisible(true);		
		layout = new GridBagLayout();
		// Weights of 1 with no fill keep the box at its preferred size within the whole cell, so
		// only the anchor decides where it sits; initLayout runs last because it needs layout and
		// constraints.
		constraints = new GridBagConstraints(0,0,1,1,1.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(0,0,0,0),0,0);
		initLayout();
	}

	@Override
	public void release()
	{
		super.release();
		cb = null;
		constraints = null;
		layout = null;
	}
	
	@Override
	protected void initLayout()
	{
		setLayout(layout);
		add(cb,constraints);
	}

	/**
	 * Any non-null value is parsed from its text by CodeFormatter.parseBoolean; null unticks the
	 * box.
	 */
	public void setValue(Object pValue,int pRow,boolean pIsLocked)
	{
		if (pValue!=null)
		{
			cb.setSelected(CodeFormatter.parseBoolean(pValue.toString()));
		}
		else
		{
			cb.setSelected(false);
		}
	}

	public WDObjet getValue(int pRow,int pColumn,boolean pIsLocked)
	{
		setValue(table.getTableModele().getValueAt(pRow,pColumn,pIsLocked),pRow,pIsLocked);
		if (cb.isSelected())
		{
			return new WDChaine("");
		}
		else
		{
			return new WDChaine("");
		}
	}

	@Override
	public void configure(JComponent pComp,Object pValue,int pRow,int pCol,boolean pSelected)
	{				
		// Rows beyond the model's data stay blank except the row under edit; visibility is changed
		// only when it differs.
		if (pRow>=table.getTableModele().getRowCount(false)&&pRow!=table.getTable().getEditingRow())
		{
			cb.setVisible(false);
		}
		else if (!cb.isVisible())
		{
			cb.setVisible(true);
		}

		Color fc = table.getCouleurRGB(column,pRow,false);
		Color fcb = table.getCouleurFondRGB(column,pRow,false);		
		pComp.setOpaque(!table.isFondLigneTransparent(pRow));
		// Selection colours apply only while the table is not editing and shows a selection band.
		if (pSelected&&!table.getTable().isEditing()&&table.afficherBandeauSelection())
		{			
			pComp.setBackground(table.getCouleurFondSelectionRGB(column,pRow,false));	
			cb.setForeground(table.getCouleurSelection());
		}
		else
		{			
			pComp.setBackground(fcb);
			cb.setForeground(fc);			
		}
		setValue(pValue,pRow,false);
		// Disabled when the table is, or when the column state is 4; setEnabled is called only on
		// a change.
		boolean ae = table.getTable().isEnabled()&&column._getEtat()!=4;
		if (cb.isEnabled()!=ae)
		{
			cb.setEnabled(ae);
		}
	}



	/**
	 * setTop, setVerticalCenter and setBottom read verticalAlignment (0, 1 or 2 for west, centre
	 * or east) and store 0, 1 or 2 in horizontalAlignment; setRight, setHorizontalCenter and
	 * setLeft do the reverse. For example, setRight stores 2 in verticalAlignment, then setTop
	 * picks NORTHEAST and stores 0, and a later setHorizontalCenter reads that 0 and picks NORTH.
	 */
	public void setTop()
	{
		switch (verticalAlignment)
		{
			case 0 :
				constraints.anchor = GridBagConstraints.NORTHWEST;
				break;
			case 2 :
				constraints.anchor = GridBagConstraints.NORTHEAST;
				break;
			default :
				constraints.anchor = GridBagConstraints.NORTH;
				break;
		}
		layout.setConstraints(cb,constraints);
		horizontalAlignment = 0;
	}

	public void setVerticalCenter()
	{
		switch (verticalAlignment)
		{
			case 0 :
				constraints.anchor = GridBagConstraints.WEST;
				break;
			case 2 :
				constraints.anchor = GridBagConstraints.EAST;
				break;
			default :
				constraints.anchor = GridBagConstraints.CENTER;
				break;
		}
		layout.setConstraints(cb,constraints);
		horizontalAlignment = 1;
	}

	public void setBottom()
	{
		switch (verticalAlignment)
		{
			case 0 :
				constraints.anchor = GridBagConstraints.SOUTHWEST;
				break;
			case 2 :
				constraints.anchor = GridBagConstraints.SOUTHEAST;
				break;
			default :
				constraints.anchor = GridBagConstraints.SOUTH;
				break;
		}
		layout.setConstraints(cb,constraints);
		horizontalAlignment = 2;
	}

	public void setRight()
	{
		switch (horizontalAlignment)
		{
			case 0 :
				constraints.anchor = GridBagConstraints.NORTHEAST;
				break;
			case 2 :
				constraints.anchor = GridBagConstraints.SOUTHEAST;
				break;
			default :
				constraints.anchor = GridBagConstraints.EAST;
				break;
		}
		layout.setConstraints(cb,constraints);
		verticalAlignment = 2;
	}

	public void setHorizontalCenter()
	{
		switch (horizontalAlignment)
		{
			case 0 :
				constraints.anchor = GridBagConstraints.NORTH;
				break;
			case 2 :
				constraints.anchor = GridBagConstraints.SOUTH;
				break;
			default :
				constraints.anchor = GridBagConstraints.CENTER;
				break;
		}
		layout.setConstraints(cb,constraints);
		verticalAlignment = 1;
	}

	public void setLeft()
	{
		switch (horizontalAlignment)
		{
			case 0 :
				constraints.anchor = GridBagConstraints.NORTHWEST;
				break;
			case 2 :
				constraints.anchor = GridBagConstraints.SOUTHWEST;
				break;
			default :
				constraints.anchor = GridBagConstraints.WEST;
				break;
		}
		layout.setConstraints(cb,constraints);
		verticalAlignment = 0;
	}

	@Override
	public JComponent getComponent()						{	return cb;	}

	@Override
	public <T extends ChampBase> T getChamp(Class<T> pClass)	{	return null;	}
}
