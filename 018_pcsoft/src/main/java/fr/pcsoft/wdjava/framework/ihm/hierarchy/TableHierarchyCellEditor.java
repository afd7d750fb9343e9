/*
 * Wraps another cell editor so that a hierarchical table cell shows the tree part (connector
 * lines, expand/collapse button and node icon) beside the delegate's own editing component. Both
 * sit in one BorderLayout panel, and that panel is what the table receives. prepareEditor first
 * refreshes the TreeCellPanel for the row's node, then lets the delegate prepare itself, then
 * copies the delegate's background onto the panel. The edited value and the inner editor component
 * come straight from the delegate. reset releases the delegate and the tree panel.
 */
package fr.pcsoft.wdjava.framework.ihm.hierarchy;

import fr.pcsoft.wdjava.framework.ihm.WDTableHierarchique;
import fr.pcsoft.wdjava.framework.ihm.celleditor.CellEditorBase;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTree;

public class TableHierarchyCellEditor extends CellEditorBase {

	private CellEditorBase	editor	= null;

	private JPanel		panel			= new JPanel();

	private TreeCellPanel	cellPanel	= null;

	/**
	 * Table and column come from the delegate. The table is cast to WDTableHierarchique, so this
	 * editor can only wrap an editor of a hierarchical table. The panel is opaque so the
	 * background set in prepareEditor is painted.
	 */
	public TableHierarchyCellEditor(CellEditorBase editor) {
		super(editor.getTable(), editor.getColumn());
		this.editor = editor;
		panel.setOpaque(true);
		cellPanel = new TreeCellPanel((WDTableHierarchique) table);
		panel.setLayout(new BorderLayout(0, 0));
		panel.add(cellPanel, panelConstraints[1]);
		panel.add(this.editor.getComponent(), panelConstraints[0]);
	}

	/**
	 * After reset the delegate, panel and tree panel fields are null, so the editor must not be
	 * prepared or shown again.
	 */
	public void reset() {
		super.reset();
		if (editor != null) {
			editor.reset();
			editor = null;
		}
		panel = null;
		if (cellPanel != null) {
			cellPanel.dispose();
			cellPanel = null;
		}
	}

        public final JTree getTree()
        {
            return ((WDTableHierarchique)table).getArbre();
        }

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column)
	{
		super.getTableCellEditorComponent(table, value, isSelected, row, column);
		// Returns the composite panel, not the delegate's component, so the tree lines appear next
		// to the edited value.
		return panel;
        }

	public void prepareEditor(Object value, int row, int column,
			boolean isSelected) {
		// prépare l'affichage des images
		HierarchyNode node = ((TableTreeModel) table.getTableModele())
				.getNodeAt(row, false);
		if (node != null) {
			// A true last argument (row at or past the model's line count) makes the tree panel
			// blank and zero wide.
			cellPanel.updateNode(getTree(),
					node, 
					isSelected, row,
					table.getTable().getRowHeight(row),
					// Ligne au-delà des lignes du modèle : cellule vide
					row >= table.getTableModele().getLineCount(false));

		}
		editor.prepareEditor(value, row, column, isSelected);
		// This runs after the delegate is prepared, so the panel takes the colour the delegate
		// chose for this row and selection state.
		panel.setBackground(editor.getBackgroundColor());
	}

	public JComponent getComponent()
	{
            return panel;
        }

	public Color getBackgroundColor()
	{
            return panel.getBackground();
        }

	public Object getCellEditorValue()
	{
            return editor.getCellEditorValue();
        }

	public JComponent getEditorComponent()
	{
            return editor.getEditorComponent();
        }

	private static final String	panelConstraints[] = {fromCharKey(toCharKey("")),fromCharKey(toCharKey("")),};

	private static char[] toCharKey(String key) {
		char newKey[] = key.toCharArray();
		if (newKey.length < 2) {
			newKey[0] ^= 0x76;
		}
		return newKey;
	}

	private static String fromCharKey(char key[]) {
		final char bt[] = { 0x1a,0x23,0x36,0x6b,0x76 }; // cle de dcryptage
		int s = key.length;
		char newKey[] = key;
		for (int i = 0; s > i; i++) {
			newKey[i] = (char) (newKey[i] ^ bt[i % bt.length]);
		}
		return new String(newKey).intern();
	}

}
