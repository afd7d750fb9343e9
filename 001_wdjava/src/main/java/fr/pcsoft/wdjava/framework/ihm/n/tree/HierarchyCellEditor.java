package fr.pcsoft.wdjava.framework.ihm.n.tree;

import fr.pcsoft.wdjava.framework.ihm.WDTableHierarchique;
import fr.pcsoft.wdjava.framework.ihm.table.TableCellEditorBase;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class HierarchyCellEditor extends TableCellEditorBase {

	/**
	 * L'éditeur par défaut.
	 */
	private TableCellEditorBase delegate = null;

	/**
	 * Le panel où sont déposés les composants pour simuler le comportement.
	 *
	 */
	private JPanel panel = new JPanel();

	/**
	 * L'élément graphique permettant l'affichage des icônes et des traits vertical
	 * (hiérarchie).
	 */
	private NodeIconPanel treeRenderer = null;

	/**
	 * Constructeur de la classe.
	 *
	 * @param target
	 *          l'éditeur par défaut.
	 */
	public HierarchyCellEditor(TableCellEditorBase target) {
		super(target.getTableControl(), target.getColumn());
		this.delegate = target;

		this.panel.setOpaque(true);
		this.treeRenderer = new NodeIconPanel((WDTableHierarchique) this.table);

		this.panel.setLayout(new BorderLayout(0, 0));
		this.panel.add(this.treeRenderer, LABELS[0]);
		this.panel.add(this.delegate.getPanel(), LABELS[1]);
	}

	/**
	 * Retourne l'arbre associé à la table.
	 *
	 * @return l'arbre.
	 */
	public final javax.swing.JTree getTree() {
		return ((WDTableHierarchique) this.table).getArbre();
	}

	/**
	 * {@inheritDoc}
	 */
	public java.awt.Component getTableCellEditorComponent(final javax.swing.JTable table, final Object value,
			final boolean selected, final int row, final int column) {
		super.getTableCellEditorComponent(table, value, selected, row, column);
		return this.panel;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setCellValue(final Object value, final int row, final int columnId, final boolean mustPropage) {
		final HierarchyNode node = ((TableTreeModel) this.table.getTableModele()).getNodeAt(row, false);
		if (node != null) {
			this.treeRenderer.updateNodeIcon(getTree(), node, mustPropage, row, this.table.getTable().getRowHeight(row),
					row >= this.table.getTableModele().getDataRowCount(false));
		}
		this.delegate.setCellValue(value, row, columnId, mustPropage);

		this.panel.setBackground(this.delegate.getBackground());
	}

	/**
	 * {@inheritDoc}
	 */
	public javax.swing.JComponent getPanel() {
		return this.panel;
	}

	/**
	 * {@inheritDoc}
	 */
	public java.awt.Color getBackground() {
		return this.panel.getBackground();
	}

	/**
	 * {@inheritDoc}
	 */
	public Object getCellEditorValue() {
		return this.delegate.getCellEditorValue();
	}

	/**
	 * Retourne le composant d'édition de l'éditeur par défaut.
	 *
	 * @see fr.pcsoft.wdjava.framework.ihm.table.TableCellEditorBase#getComponent()
	 * @return le composant d'édition de l'éditeur par défaut.
	 */
	public javax.swing.JComponent getComponent() {
		return this.delegate.getComponent();
	}

	private static char[] toXorChars(String src) {
		char[] chars = src.toCharArray();
		if(chars.length < 2)
			chars[0] ^= 0x73;
		return chars;
	}

	private static String scramble(char[] key) {
		for (int n = 0, c = key.length; n < c; n++) {
			switch (n % 5) {
			case 0:
				key[n] ^= 67;
				break;
			case 1:
				key[n] ^= 120;
				break;
			case 2:
				key[n] ^= 87;
				break;
			case 3:
				key[n] ^= 10;
				break;
			default:
				key[n] ^= 115;
			}
		}
		return new String(key).intern();
	}

	private static String[] LABELS = { scramble(toXorChars("")),scramble(toXorChars(""))};
}
