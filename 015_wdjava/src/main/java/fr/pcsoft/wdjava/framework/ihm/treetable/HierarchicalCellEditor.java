/*
 * Wraps another cell editor so that a hierarchical table cell shows a tree view beside the wrapped
 * editor's component, both in one panel. The constructor lays out the panel; configure updates the
 * tree view for the row's node, then configures the wrapped editor and copies its background onto
 * the panel. The table always receives the panel as editor component, while the edited value and
 * typed components are delegated to the wrapped editor. release frees the wrapped editor and tree
 * view and drops the panel.
 */
package fr.pcsoft.wdjava.framework.ihm.treetable;

import fr.pcsoft.wdjava.framework.ihm.WDTableHierarchique;
import fr.pcsoft.wdjava.framework.ihm.BaseControl;
import fr.pcsoft.wdjava.framework.ihm.cell.CellEditorBase;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTree;

/**
 * Editeur des cellules hiérarchique (WDTableHierarchique)
 */
public class HierarchicalCellEditor extends CellEditorBase
{
	/**
	 * Référence vers l'éditeur de la cellule encapsulée
	 */
	private CellEditorBase	wrappedEditor	= null;

	/**
	 * Panneau pour la cellule.
	 */
	private JPanel					panel					= new JPanel();
	
	/**
	 * Vue arbre de l'élément hiérarchique
	 */
	private HierarchyTreeView	treeView = null;

	public HierarchicalCellEditor(CellEditorBase e)
	{
		// Reuses the wrapped editor's table and column so both editors are bound to the same cell
		// position.
		super(e.getTable(),e.getColumn());
		wrappedEditor=e;
		panel.setOpaque(true);
				
		// The owner table must be a WDTableHierarchique, or this cast throws ClassCastException.
		treeView = new HierarchyTreeView((WDTableHierarchique) ownerTable);
		
		panel.setLayout(new BorderLayout(0,0));
		// The layout constraints come from the static encodedStrings table, which is filled at
		// class load before any instance is built.
		panel.add(treeView, encodedStrings[0]);
		panel.add(wrappedEditor.getEditorComponent2(), encodedStrings[1]);
		
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.cell.CellEditorBase#release()
	 */
	@Override
	public void release()
	{
		// After this call, panel and wrappedEditor are null, so the editor must not be configured
		// or queried again.
		super.release();
		if (wrappedEditor!=null)
		{
			wrappedEditor.release();
			wrappedEditor=null;			
		}
		
		panel=null;
		if (treeView!=null)
		{
			treeView.releaseView();
			treeView=null;
		}
		
	}

	public final JTree getTree()
	{
		return ((WDTableHierarchique) ownerTable).getArbre();
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.cell.CellEditorBase#getTableCellEditorComponent(javax.swing.JTable, java.lang.Object, boolean, int, int)
	 */
	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
	{
		super.getTableCellEditorComponent(table,value,isSelected,row,column);

		// Returns the panel, not the wrapped component, so the tree view is displayed alongside
		// the editor.
		return panel;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.cell.CellEditorBase#configure(java.lang.Object, int, int, boolean)
	 */
	@Override
	public void configure(Object value, int r, int c, boolean isSelected)
	{
		HierarchicalTableModel model = (HierarchicalTableModel) ownerTable.getTableModele();

		// Passing false looks the row up in the rendered tree through getPathForRow, so a row
		// outside the tree's rows gives null and the tree view keeps its previous state.
		HierarchyNode node = model.getRowNode(r,false);
		if (node!=null)
			treeView.update(getTree(),node,isSelected,r,ownerTable.getTable().getRowHeight(r),(r>=ownerTable.getTableModele().countRows(false)));
		
		wrappedEditor.configure(value,r,c,isSelected);
		// Must run after the wrapped editor is configured, so the panel takes the background
		// computed for this row.
		panel.setBackground(wrappedEditor.getCellBackground());
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.cell.CellEditorBase#getEditorComponent2()
	 */
	@Override
	public JComponent getEditorComponent2()
	{
		return panel;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.cell.CellEditorBase#getCellBackground()
	 */
	@Override
	public Color getCellBackground()
	{
		// This is the background that configure copied from the wrapped editor.
		return panel.getBackground();
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.cell.CellEditorBase#getCellEditorValue()
	 */
	@Override
	public Object getCellEditorValue()
	{
		// Only the wrapped editor holds an edited value; the tree view adds nothing.
		return wrappedEditor.getCellEditorValue();
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.cell.CellEditorBase#getComponent()
	 */
	@Override
	public JComponent getComponent() {
		return wrappedEditor.getComponent();
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.cell.CellEditorBase#getTypedComponent(java.lang.Class)
	 */
	@Override
	public <T extends BaseControl> T getTypedComponent(Class<T> type) {
		return wrappedEditor.getTypedComponent(type);
	}

	private static final String[] encodedStrings = { decodeString(decodeChars("")), decodeString(decodeChars("")) };
    private static char[] decodeChars(String s)
    {
        char[] c = s.toCharArray();
        if (c.length < 2) {
            c[0] ^= 106;
        }
        return c;
    }

    /**
     * Each char is XORed with a key picked by its position modulo 5. For example, j=7 gives 7%5=2
     * and key 65, while positions where j%5 is 4 keep the default 106.
     */
    private static String decodeString(char[] t)
    {
        int i = t.length;
        for (int j = 0; i > j; j++)
        {
            int k = 106;
            switch (j % 5) {
                case 0:
                    k = 89;
                    break;

                case 1:
                    k = 53;
                    break;

                case 2:
                    k = 65;
                    break;

                case 3:
                    k = 30;
                    break;
            }
            t[j] = (char)(t[j] ^ k);
        }

        // Interning makes equal results share one String instance.
        return (new String(t)).intern();
    }

}
// HierarchicalCellEditor
