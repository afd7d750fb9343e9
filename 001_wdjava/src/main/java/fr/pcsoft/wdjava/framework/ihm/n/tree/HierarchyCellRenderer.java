package fr.pcsoft.wdjava.framework.ihm.n.tree;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDTableHierarchique;
import fr.pcsoft.wdjava.framework.ihm.table.TableCellRendererBase;

import java.awt.BorderLayout;

public class HierarchyCellRenderer extends TableCellRendererBase {

	/**
	 * Le rendu par défaut.
	 */
	private final TableCellRendererBase delegate;

	/**
	 * Icône qui doit être affichée.
	 */
	private NodeIconPanel iconPanel = null;

	/**
	 * Constructeur de la classe.
	 *
	 * @param delegateRenderer
	 *          le rendu par défaut qui sera utilisé à la fin.
	 */
	public HierarchyCellRenderer(TableCellRendererBase delegateRenderer) {
		super(delegateRenderer.getTableControl(), delegateRenderer.getColumn());
		this.delegate = delegateRenderer;

		buildLayout();
	}

	/**
	 * Initialise les composants dans le Layout pour simuler le rendu par défaut.<br />
	 * La méthode est appelée dans le constructeur de la classe.
	 */
	protected void buildLayout() {
		this.iconPanel = new NodeIconPanel((WDTableHierarchique) this.table);
		this.setLayout(new BorderLayout(0, 0));
		this.add(this.iconPanel, LABELS[0]);
		this.delegate.setOpaque(false);
		this.add(this.delegate, LABELS[1]);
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
	 * Retourne le rendu par défaut.
	 *
	 * @return le rendu par défaut.
	 */
	public TableCellRendererBase getDelegate() {
		return this.delegate;
	}

	/**
	 * {@inheritDoc}
	 */
	public void getTableCellRendererComponent(final javax.swing.JComponent table, final Object value, final int rowIndex, final int columnId,
					final boolean selected) {
		final HierarchyNode node = ((TableTreeModel) this.table.getTableModele()).getNodeAt(rowIndex, false);
		if (node != null) {
			this.iconPanel.updateNodeIcon(getTree(), node, selected, rowIndex, this.table.getTable().getRowHeight(rowIndex),
							rowIndex >= this.table.getTableModele().getDataRowCount(false));
		}
		this.delegate.getTableCellRendererComponent(this, value, rowIndex, columnId, selected);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setValue(final Object value, final int columnId, final boolean selected) {
		this.delegate.setValue(value, columnId, selected);
	}

	/**
	 * {@inheritDoc}
	 */
	public WDObjet getCellValue(int rowIndex, int columnId, boolean isSelected) {
		return this.delegate.getCellValue(rowIndex, columnId, isSelected);
	}

	/**
	 * Retourne le composant Swing associé au rendu de la cellule de la table.
	 *
	 * @see fr.pcsoft.wdjava.framework.ihm.table.TableCellRendererBase#getComponent()
	 * @return le composant Swing associé au rendu de la cellule de la table.
	 */
	public javax.swing.JComponent getComponent() {
		return this.delegate.getComponent();
	}

	private static char[] toXorChars(String src) {
		char[] chars = src.toCharArray();
		if(chars.length < 2)
			chars[0] ^= 0x5d;
		return chars;
	}

	private static String scramble(char[] key) {
		for (int n = 0, c = key.length; n < c; n++) {
			switch (n % 5) {
			case 0:
				key[n] ^= 109;
				break;
			case 1:
				key[n] ^= 49;
				break;
			case 2:
				key[n] ^= 83;
				break;
			case 3:
				key[n] ^= 100;
				break;
			default:
				key[n] ^= 93;
			}
		}
		return new String(key).intern();
	}

	private static String[] LABELS = { scramble(toXorChars("")), scramble(toXorChars(""))};
}
