package fr.pcsoft.wdjava.framework.ihm.n.tree;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.ihm.table.TableRecord;

public class HierarchyNode {

	/**
	 * Ménorisation des données associées au noeud.
	 */
	private TableRecord data;

	/**
	 * Liste des enfants.
	 */
	private java.util.ArrayList children = null;

	/**
	 * Le noeud parent.
	 */
	private HierarchyNode parent;

	/**
	 * <code>true</code> si le noeud doit être/est déplié.
	 */
	private boolean expanded = false;

	/**
	 * Pointeur sur le dernier enfant renvoyé par {@link #getNextChild(String)}.
	 */
	private HierarchyNode cursor = null;

	/**
	 * Icône associé au noeud lorsqu'il est déplié.
	 */
	private javax.swing.ImageIcon expandedIcon = null;

	/**
	 * Nom du chemin de l'icône associé au noeud lorsqu'il est déplié.
	 */
	private java.lang.String expandedIconName = null;

	/**
	 * Icône associé au noeud lorsqu'il est replié.
	 */
	private javax.swing.ImageIcon collapsedIcon = null;

	/**
	 * Nom du chemin de l'icône associé au noeud lorsqu'il est replié.
	 */
	private java.lang.String collapsedIconName = null;

	/**
	 * Constructeur du noeud.
	 *
	 * @param data
	 *          les données associées au noeud.
	 * @param expanded
	 *          <code>true</code> si le noeud doit être déplié.
	 */
	public HierarchyNode(TableRecord data, boolean expanded) {
		super();
		this.data = data;
		this.expanded = expanded;
	}

	/**
	 * Retourne les données associées au noeud.
	 * 
	 * @return les données du noeud.
	 */
	public final TableRecord getData() {
		return this.data;
	}

	/**
	 * Affectation des données associées au noeud.
	 * 
	 * @param data
	 *          les données du noeud.
	 */
	public final void setData(TableRecord data) {
		this.data = data;
	}

	/**
	 * Retourne la valeur de la colonne spécifiée pour ce noeud.
	 * <p>
	 * 
	 * @param idColumn
	 *          l'identifiant de la colonne.
	 * @return la valeur associée à la colonne spécifiée.
	 * @see #toString()
	 */
	public Object getValue(int idColumn) {
		if (this.data != null) {
			return this.data.getColumnValue(idColumn);
		} else {
			return "";
		}
	}

	/**
	 * Retourne le libellé du noeud.
	 * 
	 * @return le libellé à afficher pour le noeud.
	 */
	public String toString() {
		if (this.data != null) {
			return this.data.getCaption();
		} else {
			return "";
		}
	}

	/**
	 * Si la valeur est <code>true</code> alors le nœud est déplié. Sinon il est
	 * replié.
	 * 
	 * @param expanded
	 *          <code>true</code> pour indiquer que le noeud est déplié.
	 */
	public final void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	/**
	 * Indique si le noeud est déplié.
	 * 
	 * @return <code>true</code> pour indiquer que le noeud est déplié.
	 */
	public final boolean isExpanded() {
		return this.expanded;
	}

	/**
	 * Permet de replier le noeud et tous les enfants.
	 * 
	 * @param tree
	 *          l'arbre d'affichage.
	 */
	public void collapseAll(final javax.swing.JTree tree) {
		if (this.getChildCount() > 0) {
			for (HierarchyNode child : (java.util.ArrayList<HierarchyNode>) this.children) {
				child.collapseAll(tree);
				if (TableTreeModel.loopBreakFlag != 0) {
					break;
				}
			}
		}

		if (this.parent != null) {
			tree.collapsePath(new javax.swing.tree.TreePath(this.getPath()));
		}
	}

	/**
	 * Permet d'étendre le noeud et tous les enfants.
	 * 
	 * @param tree
	 *          l'arbre d'affichage.
	 */
	public void expandAll(final javax.swing.JTree tree) {
		if (this.getChildCount() > 0) {
			for (HierarchyNode child : (java.util.ArrayList<HierarchyNode>) this.children) {
				child.expandAll(tree);
				if (TableTreeModel.loopBreakFlag != 0) {
					break;
				}
			}
		}

		if (this.parent != null) {
			tree.expandPath(new javax.swing.tree.TreePath(this.getPath()));
		}
	}

	/**
	 * Retourne le noeud parent.
	 * 
	 * @return le parent ou <code>null</code> s'il n'y a pas.
	 */
	public final HierarchyNode getParent() {
		return this.parent;
	}

	/**
	 * Affecte le noeud parent.
	 * 
	 * @param parent
	 *          le noeud parent éventuellement <code>null</code>.
	 */
	public final void setParent(final HierarchyNode parent) {
		this.parent = parent;
	}

	/**
	 * Retourne la profondeur du noeud courant <br />
	 * La profondeur de base est à 0.
	 * 
	 * @return la profondeur du noeud courant.
	 */
	public int getDepth() {
		int depth = 0;

		HierarchyNode parent = this.parent;
		while (parent != null) {
			depth++;
			parent = parent.getParent();
			if (TableTreeModel.loopBreakFlag != 0) {
				break;
			}
		}

		return depth;
	}

	/**
	 * Retourne la liste des flags indiquant, pour chaque niveau, si le noeud ou
	 * l'ancêtre correspondant est le dernier enfant de son parent. Ce tableau sert
	 * à savoir s'il faut afficher une ligne verticale ou un vide pour le niveau. Le
	 * dernier élément concerne le noeud courant, le précédent son parent et ainsi
	 * de suite.
	 * 
	 * @return un tableau des flags sur les parents.
	 */
	public boolean[] getDepthFlags() {
		final int depth = this.getDepth();
		final boolean[] flags = new boolean[depth];
		HierarchyNode node = this;
		int idx = depth;
		while (idx > 0) {
			flags[idx - 1] = (node.getNextSibling() == null);
			node = node.getParent();
			idx--;
			if (TableTreeModel.loopBreakFlag != 0) {
				break;
			}
		}
		return flags;
	}

	/**
	 * Retourne un tableau des noeuds définissant l'arbre. Le premier élément est
	 * la racine et le dernier est le noeud courant.
	 * 
	 * @return le chemin du noeud à la racine de l'arbre sous forme de tableau.
	 */
	public HierarchyNode[] getPath() {
		final HierarchyNode path[] = new HierarchyNode[this.getDepth() + 1];

		int n = path.length - 1;
		path[n] = this;
		HierarchyNode parent = this.parent;
		while (parent != null) {
			n--;
			path[n] = parent;
			parent = parent.getParent();
			if (TableTreeModel.loopBreakFlag != 0) {
				break;
			}
		}

		return path;
	}

	/**
	 * Retourne le noeud suivant ou <code>null</code> s'il n'y a pas d'autre noeud.
	 * 
	 * @return le noeud suivant.
	 */
	public HierarchyNode getNextNode() {
		if (this.parent == null) {
			return null;
		}

		HierarchyNode nextSibling = this.getNextSibling();
		if (nextSibling != null) {
			return nextSibling;
		}

		return this.parent.getNextNode();
	}

	/**
	 * Retourne le noeud suivant parmi la liste des enfants du parent.
	 * 
	 * @return le prochain enfant ou <code>null</code> si le noeud est le dernier ou
	 *         le parent vaut <code>null</code>.
	 */
	public HierarchyNode getNextSibling() {
		final int position = this.getIndex();
		if (this.parent != null) {
			return this.parent.getChildAt(position + 1);
		} else {
			return null;
		}
	}

	/**
	 * Indique si le noeud est une feuille (terminal).
	 * 
	 * @return <code>true</code> si c'est une feuille.
	 */
	public boolean isLeaf() {
		return (this.getChildCount() == 0);
	}

	/**
	 * Retourne la liste des enfants.
	 * 
	 * @return la liste des enfants ou <code>null</code> si aucun enfant n'a été
	 *         ajouté.
	 */
	public java.util.List getChildren() {
		return this.children;
	}

	/**
	 * Ajout d'un noded fils.
	 * 
	 * @param node
	 *          le noeud fils à ajouter.
	 * @return la position du fils parmi les autres.
	 */
	public int addChild(HierarchyNode node) {
		if (this.children == null) {
			this.children = new java.util.ArrayList();
		}
		this.children.add(node);
		node.setParent(this);
		return this.children.size() - 1;
	}

	/**
	 * Ajout d'un enfant à une position donnée.
	 * 
	 * @param child
	 *          l'enfant.
	 * @param articlePos
	 *          la position (articlePos >= 0 && articlePos <=
	 *          {@link #getChildCount()}).
	 * @return la position où s'est ajouté l'enfant et -1 si la position est
	 *         incorrecte.
	 */
	public int insertChild(final HierarchyNode child, final int articlePos) {
		if (this.children == null) {
			this.children = new java.util.ArrayList();
		}
		if (articlePos >= 0 && articlePos <= this.children.size()) {
			this.children.add(articlePos, child);
			child.setParent(this);
			return articlePos;
		} else {
			return -1;
		}
	}

	/**
	 * Suppression de l'enfant.
	 * 
	 * @param idx
	 *          la position de l'article à supprimer (idx >= 0 && idx <
	 *          {@link #getChildCount()}).
	 */
	public void removeChildAt(int idx) {
		if (this.children == null) {
			return;
		}
		if (idx >= 0 && idx < this.children.size()) {
			this.children.remove(idx);
		}
	}

	/**
	 * Suppression de l'enfant spécifié.
	 * 
	 * @param child
	 *          le noeud à supprimer.
	 * @return la position du noeud à supprimer pour la callback ou -1 s'il n'est
	 *         pas trouvé.
	 */
	public int removeChild(final HierarchyNode child) {
		if (this.children == null) {
			return -1;
		}

		final int idx = this.getIndexOf(child);
		if (idx >= 0) {
			this.children.remove(idx);
		}
		return idx;
	}

	/**
	 * Supprime tous les noeuds enfants.
	 * 
	 * @return la quantité d'enfants supprimés.
	 */
	public int removeAllChildren() {
		final int count = this.getChildCount();
		if (count > 0) {
			this.children.clear();
		}
		return count;
	}

	/**
	 * Retourne l'enfant se trouvant à la position donnée.
	 * 
	 * @param idx
	 *          la position.
	 * @return le noeud à la position demandée ou <code>null</code> si la position
	 *         est incorrecte.
	 */
	public HierarchyNode getChildAt(final int idx) {
		if (this.children != null && idx >= 0 && idx < this.children.size()) {
			return (HierarchyNode) this.children.get(idx);
		} else {
			return null;
		}
	}

	/**
	 * recherche un noeud enfant sur lequel la colonne indiquée prend la valeur
	 * indiquée. La recherche est un {@link String#equalsIgnoreCase(String)} donc
	 * elle n'est pas sensible à la casse.
	 * 
	 * @param value
	 *          la valeur recherchée.
	 * @param columnId
	 *          l'identifiant (position) de la colonne à considérer lors de la
	 *          recherche.
	 * @return le noeud trouvé ou <code>null</code> s'il n'y en a pas.
	 */
	public HierarchyNode findChild(final java.lang.String value, final int columnId) {
		if (this.children != null && this.children.size() > 0) {
			for (HierarchyNode child : (java.util.ArrayList<HierarchyNode>) this.children) {
				if (child.getValue(columnId).toString().equalsIgnoreCase(value)) {
					return child;
				}
			}
		}
		return null;
	}

	/**
	 * Retourne la quantité d'enfants du noeud.
	 * 
	 * @return la quantité d'enfants.
	 */
	public int getChildCount() {
		if (this.children != null) {
			return this.children.size();
		} else {
			return 0;
		}
	}

	/**
	 * Retourne le nombre d'enfants récursivement.<br>
	 * La méthode compte les enfants et leurs enfants. C'est plus coûteux en
	 * exécution.
	 * 
	 * @return le nombre d'enfants récursivement.
	 */
	public int getDescendantCount() {
		int total = this.getChildCount();
		if (total > 0) {
			for (HierarchyNode child : (java.util.ArrayList<HierarchyNode>) this.children) {
				total += child.getDescendantCount();
				if (TableTreeModel.loopBreakFlag != 0) {
					break;
				}
			}
		} else {
			return 0;
		}
		return total;
	}

	/**
	 * Retourne la position du noeud parmi les enfants de son parent.
	 * 
	 * @return articlePos (articlePos >= 0 && articlePos <= parent.{@link #getChildCount()}),
	 *         0 s'il n'y a pas de parent.
	 */
	public int getIndex() {
		if (this.parent != null) {
			return this.parent.getIndexOf(this);
		} else {
			return 0;
		}
	}

	/**
	 * Retourne la position du noeud passé en paramètree parmi les enfants de ce
	 * noeud.
	 * 
	 * @param child
	 *          le noeud.
	 * @return la position ou -1 s'il n'est pas trouvé.
	 */
	public int getIndexOf(final HierarchyNode child) {
		if (this.children != null) {
			return this.children.indexOf(child);
		} else {
			return -1;
		}
	}

	/**
	 * Parcourt les enfants du noeud.
	 * <p>
	 * Si le paramètre correspond à {@link #DECODED_KEY} (sans tenir compte de la
	 * casse), le premier enfant est renvoyé. Sinon l'enfant qui suit celui renvoyé
	 * précédemment est renvoyé, ou le deuxième enfant si aucun ne l'a été.
	 * 
	 * @param caption
	 *          la valeur comparée à {@link #DECODED_KEY}.
	 * @return l'enfant trouvé ou <code>null</code>.
	 */
	public HierarchyNode getNextChild(java.lang.String caption) {
		HierarchyNode found = null;

		if (caption.equalsIgnoreCase(DECODED_KEY)) {
			if (this.getChildCount() > 0) {
				found = (HierarchyNode) this.children.get(0);
			}
		} else if (this.cursor == null) {
			if (this.getChildCount() > 1) {
				found = (HierarchyNode) this.children.get(1);
			}
		} else {
			found = this.cursor.getNextSibling();
		}

		this.cursor = found;
		return found;
	}

	/**
	 * Retourne l'icône associé au noeud lorsqu'il est déplié.
	 * 
	 * @return l'icône associé au noeud lorsqu'il est déplié ou <code>null</code>.
	 */
	public javax.swing.ImageIcon getExpandedIcon() {
		return this.expandedIcon;
	}

	/**
	 * Affectation de l'icône associé au noeud lorsqu'il est déplié.
	 * 
	 * @param iconPath
	 *          le chemin de l'icône.
	 */
	public void setExpandedIcon(final java.lang.String iconPath) {
		final javax.swing.ImageIcon icon = loadIcon(iconPath);
		if (icon != null && TableTreeModel.loopBreakFlag == 0) {
			this.expandedIcon = icon;
			this.expandedIconName = iconPath;
		} else {
			this.expandedIcon = null;
			this.expandedIconName = null;
		}
	}

	/**
	 * Retourne le nom du fichier de l'icône associée au noeud lorsqu'il est déplié.
	 * 
	 * @return le nom du fichier.
	 */
	public WDChaine getExpandedIconLabel() {
		return new WDChaine(this.expandedIconName);
	}

	/**
	 * Retourne l'icône associé au noeud lorsqu'il est replié.
	 * 
	 * @return l'icône associé au noeud lorsqu'il est replié ou <code>null</code>.
	 */
	public javax.swing.ImageIcon getCollapsedIcon() {
		return this.collapsedIcon;
	}

	/**
	 * Affectation de l'icône associé au noeud lorsqu'il est replié.
	 * 
	 * @param iconPath
	 *          le chemin de l'icône.
	 */
	public void setCollapsedIcon(final java.lang.String iconPath) {
		final javax.swing.ImageIcon icon = loadIcon(iconPath);
		if (icon != null && TableTreeModel.loopBreakFlag == 0) {
			this.collapsedIcon = icon;
			this.collapsedIconName = iconPath;
		} else {
			this.collapsedIcon = null;
			this.collapsedIconName = null;
		}
	}

	/**
	 * Retourne le nom du fichier de l'icône associée au noeud lorsqu'il est replié.
	 * 
	 * @return le nom du fichier.
	 */
	public WDChaine getCollapsedIconLabel() {
		return new WDChaine(this.collapsedIconName);
	}

	/**
	 * Charge l'icône d'un fichier image (le rôle de NodeIconPanel.loadIcon, hors de la construction).
	 *
	 * @param fileName
	 *          le chemin de l'image.
	 * @return l'icône ou <code>null</code> si le fichier n'est pas une image.
	 */
	public static javax.swing.ImageIcon loadIcon(final java.lang.String fileName) {
		if (fileName == null || fileName.equals("")) {
			return null;
		}
		final javax.swing.ImageIcon icon = new javax.swing.ImageIcon(fileName);
		return icon.getIconWidth() > 0 ? icon : null;
	}

	private static char[] toXorChars(String src) {
		char[] chars = src.toCharArray();
		if(chars.length == 1)
			chars[0] ^= 0x5f;
		return chars;
	}

	private static String scramble(char[] key) {
		for (int n = 0, c = key.length; n < c; n++) {
			switch (n % 5) {
			case 0:
				key[n] ^= 123;
				break;
			case 1:
				key[n] ^= 123;
				break;
			case 2:
				key[n] ^= 119;
				break;
			case 3:
				key[n] ^= 68;
				break;
			default:
				key[n] ^= 95;
			}
		}
		return new String(key).intern();
	}

	private static String DECODED_KEY = scramble(toXorChars(""));
}
