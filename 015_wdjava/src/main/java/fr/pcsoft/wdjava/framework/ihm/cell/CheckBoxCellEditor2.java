/*
 * Edits a boolean table cell with a check box placed in a panel that paints the cell background
 * and, when the table has a vertical separator color, a one-pixel line on its right edge.
 * configure loads a cell value into the box while the event flags are raised, and
 * getCellEditorValue turns the box state back into the text "1" or "0". The six alignment setters
 * share horizontalAlign and verticalAlign, so each one merges the axis it sets with the last
 * stored value of the other axis into a single GridBagLayout anchor. After release the Swing
 * fields are null, so no other method may be called.
 */
package fr.pcsoft.wdjava.framework.ihm.cell;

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
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

public class CheckBoxCellEditor2 extends CellEditorBase
{
	private JPanel panel;
	JCheckBox checkBox;
	/**
	 * True only while configure is pushing a stored value into the box, so the item event fired by
	 * setSelected can be told apart from a user click.
	 */
	boolean settingValue=false;
	private GridBagConstraints constraints;
	private GridBagLayout layout;
	/**
	 * Raised and lowered together with settingValue in configure and read from outside through
	 * isSuppressingEvents.
	 */
	private boolean suppressingEvents=false;
	// Alignements : 0 = haut/gauche, 1 = centre, 2 = bas/droite
	private int verticalAlign=1;
	private int horizontalAlign=1;
	
	public CheckBoxCellEditor2(WDTable pTable,ChampColonne pColonne)
	{
		super(pTable,pColonne);
		
		panel=new DashedBorderPanel(this);
		panel.setOpaque(true);

		checkBox=new JCheckBox();
		checkBox.setMargin(new Insets(0,0,0,0));
		// Left transparent so the panel's background, which configure sets from the row color,
		// shows around and behind the box.
		checkBox.setOpaque(false);
    
        Color couleurSepareurVertical=table.getCouleurSeparateurVerticaux();
		// With no separator color the border is empty; otherwise a MatteBorder draws only the
		// right edge, one pixel wide, like the other cells of the row.
		if(couleurSepareurVertical==null)
		{
			panel.setBorder(new EmptyBorder(0,0,0,0));
		}
		else
		{
			panel.setBorder(new MatteBorder(0,0,0,1,couleurSepareurVertical));
		}

		layout=new GridBagLayout();
		panel.setLayout(layout);
		// Weights of 1.0 give the only grid cell the whole panel, and fill NONE keeps the box at
		// its preferred size, so the anchor alone decides where it sits; the alignment setters
		// later change just that anchor.
		constraints=new GridBagConstraints(0,0,1,1,1.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(0,0,0,0),0,0);		
		panel.add(checkBox,constraints);
		
		// With traversal keys disabled, Swing delivers Tab and Shift+Tab to the key listener below
		// instead of moving focus itself.
		checkBox.setFocusTraversalKeysEnabled(false);		
		checkBox.addItemListener(new VirtualRowListener(this));
		checkBox.addFocusListener(new CellFocusListener(this));
		checkBox.addKeyListener(new CellKeyListener(this));
		panel.addMouseListener(new MouseFocusAdapter(this));
	}
	
	@Override
	public void release()
	{
		super.release();
		panel=null;
		checkBox=null;
		constraints=null;
		layout=null;
	}
	
	@Override
	public void configure(Object pValeur,int pLigne,int pColonne,boolean pEstSelectionnee)
	{
		// The color comes from the table for this column and row, so every configure call repaints
		// the panel for the row being edited.
		Color couleurFond=table.getCouleurFondRGB(column,pLigne,false);
		panel.setBackground(couleurFond);

		settingValue=true;
		suppressingEvents=true;
		// A null value shows as unchecked; any other value is judged by its text form.
		if (pValeur!=null)
		{
			checkBox.setSelected(CalendarFactory.parseBoolean(pValeur.toString()));
		}
		else
        {
            checkBox.setSelected(false);
        }
		settingValue=false;
		suppressingEvents=false;
	}

	@Override
	public Object getCellEditorValue()
	{
		// The result is always one of the two strings "1" or "0", whatever form the value had when
		// configure received it.
		String valeur="";
		if (checkBox.isSelected()==true)
		{
			valeur="1";
		}
		else
		{
			valeur="0";
		}
		return valeur;
	}
	
	@Override
	public JComponent getComponent()
	{
		// The box itself is returned here, while getEditorComponent returns the surrounding panel
		// that the table actually places in the cell.
		return checkBox;
	}
	
	@Override
	public JComponent getEditorComponent()
	{
		return panel;
	}
	
	@Override
	public Color getCellBackground()
	{
		return panel.getBackground();
	}
	
	public boolean isSuppressingEvents()
	{
		return suppressingEvents;
	}
	
	@Override
	public void setVerticalCenter()
	{
		// The vertical setters keep the horizontal side already chosen: after setHorizontalLeft
		// (horizontalAlign 0), this call gives WEST rather than CENTER.
		switch (horizontalAlign)
		{
		case 0:
			constraints.anchor=GridBagConstraints.WEST;
			break;
		case 2:
			constraints.anchor=GridBagConstraints.EAST;
			break;
		default:
			constraints.anchor=GridBagConstraints.CENTER;
			break;
		}
		// The constraints object is only a template, so the new anchor takes effect only once it
		// is handed to the layout again.
		layout.setConstraints(checkBox,constraints);
		verticalAlign=1;
	}
	
	
	@Override
	public void setHorizontalCenter()
	{
		switch (verticalAlign)
		{
		case 0:
			constraints.anchor=GridBagConstraints.NORTH;
			break;
		case 2:
			constraints.anchor=GridBagConstraints.SOUTH;
			break;
		default:
			constraints.anchor=GridBagConstraints.CENTER;
			break;
		}
		layout.setConstraints(checkBox,constraints);
		horizontalAlign=1;
	}

	@Override
	public void setHorizontalRight()
	{
		// Combines right with the stored vertical side: after setVerticalTop (verticalAlign 0) the
		// box goes to NORTHEAST, after setVerticalBottom to SOUTHEAST.
		switch (verticalAlign)
		{
		case 0:
			constraints.anchor=GridBagConstraints.NORTHEAST;
			break;
		case 2:
			constraints.anchor=GridBagConstraints.SOUTHEAST;
			break;
		default:
			constraints.anchor=GridBagConstraints.EAST;
			break;
		}
		layout.setConstraints(checkBox,constraints);
		horizontalAlign=2;
	}

	@Override
	public void setVerticalBottom()
	{
		switch (horizontalAlign)
		{
		case 0:
			constraints.anchor=GridBagConstraints.SOUTHWEST;
			break;
		case 2:
			constraints.anchor=GridBagConstraints.SOUTHEAST;
			break;
		default:
			constraints.anchor=GridBagConstraints.SOUTH;
			break;
		}
		layout.setConstraints(checkBox,constraints);
		verticalAlign=2;
	}

	@Override
	public void setVerticalTop()
	{
		switch (horizontalAlign)
		{
		case 0:
			constraints.anchor=GridBagConstraints.NORTHWEST;
			break;
		case 2:
			constraints.anchor=GridBagConstraints.NORTHEAST;
			break;
		default:
			constraints.anchor=GridBagConstraints.NORTH;
			break;
		}
		layout.setConstraints(checkBox,constraints);
		verticalAlign=0;
	}
	
	@Override
	public void setHorizontalLeft()
	{
		switch (verticalAlign)
		{
		case 0:
			constraints.anchor=GridBagConstraints.NORTHWEST;
			break;
		case 2:
			constraints.anchor=GridBagConstraints.SOUTHWEST;
			break;
		default:
			constraints.anchor=GridBagConstraints.WEST;
			break;
		}
		layout.setConstraints(checkBox,constraints);
		horizontalAlign=0;
	}

    @Override
    public <T extends BaseControl> T getTypedComponent(Class<T> fieldClass) 
	{
		// No typed control backs this editor, so callers always get null.
		return null;
	}	
}
