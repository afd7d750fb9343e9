/*
 * Editor-component counterpart of TableHierarchyCellEditor: this container holds a TreeCellPanel
 * and a delegate editor side by side in a BorderLayout. prepareEditor refreshes the tree panel for
 * the row's node and then prepares the delegate, passing this container as the component. Setting
 * and reading the value are forwarded unchanged to the delegate. getComponent returns the
 * delegate's component rather than this container. dispose releases the delegate and the tree
 * panel after the base class.
 */
package fr.pcsoft.wdjava.framework.ihm.hierarchy;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDTableHierarchique;
import fr.pcsoft.wdjava.framework.ihm.celleditor.EditorComponentBase;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JTree;

/**
 * Editor holding the tree-specific panel and the delegate editor for hierarchy grids.
 */
public class TreeEditorPanel extends EditorComponentBase {
	/** Delegate editor displaying table content. */
	private EditorComponentBase _delegateEditor;

	/** Panel rendering tree lines and expansion icons. */
	private TreeCellPanel _cellPanel = null;

	public TreeEditorPanel(EditorComponentBase delegate) {
		super(delegate.getTable(), delegate.getColumn());
		_delegateEditor = delegate;
		// layoutComponents uses _delegateEditor, so the delegate must be stored before this call.
		layoutComponents();
	}

	/**
	 * After dispose both references are null, and prepareEditor or value access would fail.
	 */
	public void dispose() {
		super.dispose();
		if (_delegateEditor != null) {
			_delegateEditor.dispose();
			_delegateEditor = null;
		}
		if (_cellPanel != null) {
			_cellPanel.dispose();
			_cellPanel = null;
		}
	}

	protected void layoutComponents() {
		_cellPanel = new TreeCellPanel((WDTableHierarchique) table);

		this.setLayout(new BorderLayout(0, 0));
		this.add(_cellPanel, labels[1]);
		// The delegate is made transparent so this container's background shows behind it.
		_delegateEditor.setOpaque(false);
		this.add(_delegateEditor, labels[0]);
	}

        public final JTree getTree()
        {
            return ((WDTableHierarchique)table).getArbre();
        }

	public EditorComponentBase getDelegate()
	{
		return _delegateEditor;
        }

	public void prepareEditor(JComponent component, Object value, int row, int column,
			boolean isSelected) {
		// prépare l'affichage des images
		HierarchyNode node = ((TableTreeModel) table.getTableModele()).getNodeAt(row, false);
		// A row at or past the model's line count gets a blank, zero-width tree panel. The
		// delegate is still prepared for it.
		if (node != null) {
			_cellPanel.updateNode(getTree(),
					node, isSelected, row,
					table.getTable().getRowHeight(row),
					// Ligne au-delà des lignes du modèle : cellule vide
					row >= table.getTableModele().getLineCount(false));

		}
		_delegateEditor.prepareEditor(this,value, row, column, isSelected);
	}

	public void setEditorValue(Object value,int row,boolean requestFocus)
	{
		_delegateEditor.setEditorValue(value,row,requestFocus);
	}

	public WDObjet getEditorValue(int requestFocus,int forceDisplay,boolean normalizeFormat)
	{
		 return _delegateEditor.getEditorValue(requestFocus,forceDisplay,normalizeFormat);
        }

	public JComponent getComponent()
	{
		// Returns the delegate's component, not this container that also holds the tree panel.
		return _delegateEditor.getComponent();
        }

	private static final String	labels[]	= {
 			fromCharKey(toCharKey("")),
			fromCharKey(toCharKey("")),};

	private static char[] toCharKey(String key)
	{
		char newKey[] = key.toCharArray();
		if (newKey.length < 2)
		{
			newKey[0] ^= 0x7e;
		}
		return newKey;
	}

	private static String fromCharKey(char key[])
	{
		final char bt[] = {0x76,0x5b,0x42,0x41,0x7e}; // cle de dcryptage
		int s = key.length;
		char newKey[] = key;
		for (int i = 0; s > i; i++)
		{
			newKey[i] = (char) (newKey[i] ^ bt[i % bt.length]);
		}
		return new String(newKey).intern();
	}
}
