/*
 * Edits a table cell whose column holds a group of controls, using a layered pane with absolute
 * positioning as the editor surface. configure makes the pane visible, paints it with the row's
 * background and lets the column apply the cell value to its controls; getCellEditorValue asks the
 * column to save the edited row's stored value back into a cell value. Before editing stops, the
 * column's renderer gets its editor component back, and focus requests go to the column's first
 * navigable control when there is one.
 */
package fr.pcsoft.wdjava.framework.ihm.cell;

import fr.pcsoft.wdjava.framework.ihm.BaseControl;
import fr.pcsoft.wdjava.framework.ihm.ChampColonne;
import fr.pcsoft.wdjava.framework.ihm.WDColonneConteneur;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

public class ContainerCellEditor extends CellEditorBase
{
	private JLayeredPane container=null; 
    
	public ContainerCellEditor(WDTable pTable,ChampColonne pColonne,ComponentCellEditor pRendeurColonne)
	{
		super(pTable,pColonne);
		container=new JLayeredPane();
		// A null layout means the column's controls keep the positions and sizes set on them; the
		// pane never rearranges them.
		container.setLayout(null);
		container.setOpaque(true);
		Color couleurSepareurVertical=table.getCouleurSeparateurVerticaux();
		if(couleurSepareurVertical==null)
		{
			container.setBorder(new EmptyBorder(0,0,0,0));
		}
		else
		{
			container.setBorder(new MatteBorder(0,0,0,1,couleurSepareurVertical));
		}
	}

	@Override
	public void release()
	{
		super.release();
		container=null;
	}
	
	public Object getCellEditorValue()
	{
		// An editing row at or past the model's row count has no stored value to read, so an empty
		// string is returned instead.
		if(table.getTable().getEditingRow()>=table.getTableModele().getRowCount(false))
		{
			return "";
		}
		else
		{
			JTable tableSwing=table.getTable();
			// The editing column is a view index and is converted to a model index first, so the
			// value stays right after the user moves columns.
			return ((WDColonneConteneur)column).sauverValeurCellule(table.getTableModele().getCellValue(tableSwing.getEditingRow(),tableSwing.convertColumnIndexToModel(tableSwing.getEditingColumn()),false));
		}			
	}

	public Component getTableCellEditorComponent(JTable pTable,Object pValeur,boolean pSelected,int pLigne,int pColonne)
	{
		return getEditorComponent();
	}

	@Override
	public void configure(Object pValeur,int pLigne,int pColonne,boolean pEstSelectionnee)
	{
		// The pane may have been hidden earlier, so it is shown again before the column fills it.
		if(container.isVisible()==false)
		{
			container.setVisible(true);
		}
		
		Color couleurFond=table.getCouleurFondRGB(column,pLigne,false);
		container.setOpaque(true);
		container.setBackground(couleurFond);

		((WDColonneConteneur)column).appliquerValeurCellule(pValeur,pLigne);
	}
	
	@Override
	public Color getCellBackground()
	{
		return container.getBackground();
	}
	
	@Override
	public boolean stopCellEditing()
	{
		((ComponentCellEditor) column.getCellRenderer()).addEditorComponent();
		return super.stopCellEditing();
	}
	
	@Override
	public JComponent getEditorComponent()
	{
		return container;
	}
	
	@Override
	public JComponent getComponent()
	{
		return container;
	}

	@Override
	public void requestEditorFocus()
	{
		// Focus goes to the first control of the column that accepts it; with none, the pane
		// itself takes window focus.
		BaseControl ctrlNavigable=((WDColonneConteneur)column).getPremierChampNavigable();
		if(ctrlNavigable!=null)
		{
			ctrlNavigable.prendreFocus();
		}
		else
		{
			container.requestFocusInWindow();
		}
	}

	@Override
    public <T extends BaseControl> T getTypedComponent(Class<T> pClasseChamp) 
	{
		return null;
	}
}
