package fr.pcsoft.wdjava.framework.ihm.hierarchy;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.ihm.celleditor.LineModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Hierarchy node used to feed the user control hierarchical (tree) table.
 * 
 */
public class HierarchyNode {
	/**
	 * The node data.
	 */
	private LineModel	data;

	/**
	 * The list of children of this node. If this node has no children, the list
	 * is null. Initially the list is null to save memory space.
	 */
	private ArrayList<HierarchyNode>	children = null;

	/**
	 * The parent of this node.
	 */
	private HierarchyNode	parent;

	/**
	 * Expand state (false: not expanded, true: expanded).
	 */
	private boolean			expanded = false;

	/**
	 * Keeps track of the last selected child when an iteration is in progress.
	 */
	private HierarchyNode	lastSelected	= null;

	// cached icons and the names of the images they were loaded from
	private ImageIcon	expandedIcon		= null;

	private String		expandedImageName	= null;

	private ImageIcon	collapsedIcon		= null;

	private String		collapsedImageName	= null;

	/**
	 * Constructor.
	 * 
	 * @param data
	 *            The node data.
	 * @param expand
	 *            the expand state of the node.
	 */
	public HierarchyNode(LineModel data, boolean expand) {
		this.data = data;
		expanded = expand;
	}

	/**
	 * Libère les données de ce noeud et de tous ses descendants.
	 */
	public void release() {
		// Libérer le modèle de données de cette ligne s'il y en a un
		if (data != null) {
			data.release();
			data = null;
		}
		// Libérer les enfants
		if (children != null) {
			HierarchyNode n;
			for (Iterator<HierarchyNode> it = children.iterator(); it.hasNext();) {
				n = it.next();
				if (n != null) {
					n.release();
				}
				if (TableTreeModel.abortFlag != 0) {
					break;
				}
			}
			children.clear();
			children = null;
		}
		parent = null;
		lastSelected = null;
		expandedIcon = null;
		expandedImageName = null;
		collapsedIcon = null;
		collapsedImageName = null;
	}

	public final LineModel getData() {
		return data;
	}

	public final void setData(LineModel data) {
		this.data = data;
	}

	/**
	 * Fetches the column value corresponding to the specified index.
	 * 
	 * @param index
	 *            The column index to fetch the value.
	 * @return Object - The value found.
	 */
	public Object getColumnValue(final int index) {
		if (data != null) {
			return data.getValue(index);
		}
		return "";
	}

	public String toString() {
		if (data != null) {
			return data.getText();
		}
		return "";
	}

	/**
	 * @param expanded
	 *            the expand state of this node
	 */
	public final void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	/**
	 * @return the expand state of this node.
	 */
	public final boolean isExpanded() {
		return expanded;
	}

	public void collapseTree(JTree tree) {
		if (getChildCount() > 0) {
			for (Iterator<HierarchyNode> it = children.iterator(); it.hasNext();) {
				it.next().collapseTree(tree);
				if (TableTreeModel.abortFlag != 0) {
					break;
				}
			}
		}
		// Ne pas enrouler le niveau racine (parent==null)
		if (parent != null) {
			tree.collapsePath(new TreePath(getPath()));
		}
	}

	public void expandTree(JTree tree) {
		if (getChildCount() > 0) {
			for (Iterator<HierarchyNode> it = children.iterator(); it.hasNext();) {
				it.next().expandTree(tree);
				if (TableTreeModel.abortFlag != 0) {
					break;
				}
			}
		}
		// Ne pas dérouler le niveau racine (parent==null)
		if (parent != null) {
			tree.expandPath(new TreePath(getPath()));
		}
	}

	/**
	 * @return le parent de ce noeud
	 */
	public final HierarchyNode getParent() {
		return parent;
	}

	/**
	 * Affecte le parent à ce noeud.
	 * 
	 * @param parent
	 *            le nouveau parent de ce noeud.
	 */
	public final void setParent(HierarchyNode parent) {
		this.parent = parent;
	}

	/**
	 * @return la profondeur de ce noeud dans l'arbre.
	 */
	public int getDepth() {
		int x = 0;
		HierarchyNode p = parent;
		while (p != null) {
			x++;
			p = p.getParent();
			if (TableTreeModel.abortFlag != 0) {
				break;
			}
		}
		return x;
	}

	/**
	 * @return pour chaque niveau du chemin de ce noeud, true si le noeud de ce
	 *         niveau n'a pas de frère suivant.
	 */
	public boolean[] getLastFlags() {
		int nbLevel = getDepth();
		boolean i[] = new boolean[nbLevel];

		HierarchyNode n = this;
		while (nbLevel > 0) {
			i[nbLevel - 1] = n.getNextSibling() == null;
			n = n.getParent();
			nbLevel--;
			if (TableTreeModel.abortFlag != 0) {
				break;
			}
		}
		return i;
	}

	/**
	 * @return la liste des noeuds marquants le chemin de ce noeud.
	 */
	public HierarchyNode[] getPath() {
		HierarchyNode[] p = new HierarchyNode[getDepth() + 1];
		int l = p.length - 1;
		p[l] = this;
		HierarchyNode n = parent;
		while (n != null) {
			l--;
			p[l] = n;
			n = n.getParent();
			if (TableTreeModel.abortFlag != 0) {
				break;
			}
		}

		return p;
	}

	/**
	 * @return le noeud suivant de ce noeud dans l'arbre (parcours par la droite
	 *         en verticalité).
	 */
	public HierarchyNode getNextNode() {
		if (parent == null) {
			return null;
		}

		HierarchyNode sibling = getNextSibling();

		if (sibling == null) {
			return parent.getNextNode();
		}

		return sibling;
	}

	/**
	 * @return l'élément suivant de ce noeud au même niveau hiérarchique.
	 */
	public HierarchyNode getNextSibling() {
		int pos = getIndex(); // Récupère l'index
		if (parent != null) {
			return parent.getChildAt(pos + 1); // Renvoie le fils suivant
		}
		return null;
	}

	/**
	 * @return true si ce noeud n'a pas d'enfants.
	 */
	public boolean isLeaf() {
		return getChildCount() == 0;
	}

	/**
	 * @return les enfants de ce noeud.
	 */
	public List getChildren() {
		return children;
	}

	/**
	 * Méthode interne ajoutant un noeud enfant à ce noeud.
	 * 
	 * @param c
	 *            le noeud à ajouter.
	 * @return l'index du noeud enfant ajouter.
	 */
	public int addChild(HierarchyNode c) {
		if (children == null) {
			children = new ArrayList<HierarchyNode>();
		}
		children.add(c);
		c.setParent(this);
		return children.size() - 1;
	}

	/**
	 * Insert un noeud enfant à la position indiquée.
	 * 
	 * @param node
	 *            le noeud à insérer.
	 * @param index
	 *            la position à laquelle insérer le noeud.
	 * @return -1 si la position est invalide et l'index sinon.
	 */
	public int insertChild(HierarchyNode node, int index) {
		if (children == null) {
			children = new ArrayList<HierarchyNode>();
		}
		if (index < 0 || index > children.size()) // Ajout impossible
		{
			return -1;
		}
		children.add(index, node);
		node.setParent(this);
		return index;

	}

	/**
	 * Supprime le noeud à la position indiquée.
	 * 
	 * @param index
	 *            - L'index du noeud à supprimer.
	 */
	public void removeChildAt(int index) {
		if (children == null) {
			return;
		}
		if (index >= 0 && index < children.size()) {
			children.remove(index);
		}
	}

	/**
	 * Supprime le noeud spécifié dans les enfants de ce noeud.
	 * 
	 * @param node
	 *            - Le noeud à supprimer.
	 * @return int - L'index du noeud supprimé, -1 si le noeud n'a pas été
	 *         retrouvé.
	 */
	public int removeChild(HierarchyNode node) {
		if (children == null) {
			return -1;
		}
		int index = indexOf(node);
		if (index >= 0) {
			children.remove(index);
			return index;
		}
		return -1;
	}

	/**
	 * @return la quantité de noeud supprimé.
	 */
	public int removeAllChildren() {
		int nb = getChildCount();
		if (nb > 0) {
			children.clear();
		}
		return nb;
	}

	/**
	 * Renvoie le noeud contenu à la position demandée.
	 * 
	 * @param index
	 *            - La position demandée.
	 * @return HierarchyNode - Le noeud contenu à la position demandée.
	 */
	public HierarchyNode getChildAt(int index) {
		if ((children != null) && (index >= 0) && (index < children.size())) {
			return children.get(index);
		}
		return null;
	}

	/**
	 * Recherche le noeud enfant ayant la valeur spécifiée sur la colonne spécifiée.
	 * 
	 * @param value
	 *            the value
	 * @param column
	 *            the column
	 * @return the node whose the value matches one of the specified search value
	 *         (tests are performed in a non-case-sensitive manner).
	 */
	public HierarchyNode findChild(final String value, final int column) {
		if ((children != null) && (children.size() > 0)) {
			HierarchyNode nc = null;
			for (Iterator<HierarchyNode> it = children.iterator(); it.hasNext();) {
				// vérifie que le texte est ok
				nc = it.next();
				if (nc.getColumnValue(column).toString().equalsIgnoreCase(value)) {
					return nc;
				}
				if (TableTreeModel.abortFlag != 0) {
					break;
				}
			}
		}
		return null;
	}

	/**
	 * Calcule le nombre d'enfants directe de ce noeud.
	 * 
	 * @return int - Le nombre d'enfants.
	 */
	public int getChildCount() {
		return (children != null) ? children.size() : 0;
	}

	/**
	 * @return le nombre de noeud descendant contenu exactement dans ce noeud.
	 */
	public int getDescendantCount() {
		int nbFlatLines = getChildCount();
		if (nbFlatLines > 0) {
			for (HierarchyNode n : children) {
				nbFlatLines += n.getDescendantCount();
				if (TableTreeModel.abortFlag != 0) {
					break;
				}
			}
		}
		return nbFlatLines;
	}

	/**
	 * Renvoie l'index de ce noeud dans son "parent" (le noeud parent).
	 * 
	 * @return int - L'index de ce noeud dans son "parent".
	 */
	public int getIndex() {
		return parent != null ? parent.indexOf(this) : 0;
	}

	/**
	 * Renvoi la position du noeud "node" dans ce noeud.
	 * 
	 * @param node
	 *            - Le noeud donc il faut retrouver la position.
	 * @return int - La position de l'enfant, -1 si l'enfant n'a pas été trouvé.
	 */
	public int indexOf(HierarchyNode node) {
		return children != null ? children.indexOf(node) : -1;
	}

	private static final String	keyString	= fromCharKey(toCharKey(""));

	/**
	 * Parcourt les enfants de ce noeud : renvoie le premier enfant si le nom
	 * passé correspond à la clé, sinon l'enfant suivant du parcours en cours.
	 * 
	 * @param parentBalise
	 *            le nom demandé.
	 * @return l'enfant trouvé, null s'il n'y en a pas.
	 */
	public HierarchyNode getNamedChild(String parentBalise) {
		HierarchyNode child = null;
		if (parentBalise.equalsIgnoreCase(keyString)) {
			if (getChildCount() > 0) {
				child = children.get(0);
			}
		} else {
			if (lastSelected == null) {
				if (getChildCount() > 1) {
					child = children.get(1);
				}
			} else {
				child = lastSelected.getNextSibling();
			}
		}

		lastSelected = child;

		return child;
	}

	/**
	 * @return une icone représentant l'image affichée à l'expansion de ce noeu.
	 */
	public ImageIcon getExpandedIcon() {
		return expandedIcon;
	}

	/**
	 * Mémorise l'image qui sera affichée à l'expansion de ce noeud.
	 * 
	 * @param imageName
	 *            le nouvelle icone à utiliser pour ce noeud. (un chemin de fichier)
	 */
	public void setExpandedImage(String imageName) {
		ImageIcon icon = TreeCellPanel.loadIcon(imageName);
		if (icon != null) {
			expandedIcon = icon;
			expandedImageName = imageName;
			if (TableTreeModel.abortFlag == 0) {
				return;
			}
		}
		expandedIcon = null;
		expandedImageName = null;
	}

	/**
	 * @return le nom de l'image affichée à l'expansion du noeud.
	 */
	public WDChaine getExpandedImageName() {
		return new WDChaine(expandedImageName);
	}

	/**
	 * @return la nouvelle icone à utiliser pour ce noeud.
	 */
	public ImageIcon getCollapsedIcon() {
		return collapsedIcon;
	}

	/**
	 * Mémorise l'image qui sera affichée à l'enroulement de ce noeud.
	 * 
	 * @param imageName
	 *            le nouvelle icone à utiliser pour ce noeud. (un chemin de fichier)
	 */
	public void setCollapsedImage(String imageName) {
		ImageIcon icon = TreeCellPanel.loadIcon(imageName);
		if (icon != null) {
			collapsedIcon = icon;
			collapsedImageName = imageName;
			if (TableTreeModel.abortFlag == 0) {
				return;
			}
		}
		collapsedIcon = null;
		collapsedImageName = null;
	}

	/**
	 * @return le nom de l'image affichée à l'enroulement du noeud.
	 */
	public WDChaine getCollapsedImageName() {
		return new WDChaine(collapsedImageName);
	}

	void setIcons(ImageIcon collapsedIcon, ImageIcon expandedIcon) {
		this.expandedIcon = expandedIcon;
		this.collapsedIcon = collapsedIcon;
	}

	private static char[] toCharKey(String key) {
		char newKey[] = key.toCharArray();
		if (newKey.length < 2) {
			newKey[0] ^= 0x7c;
		}
		return newKey;
	}

	private static String fromCharKey(char key[]) {
		final char bt[] = { 0x4e, 0x44, 0x15, 0x31, 0x7c }; // cle de dcryptage
		int s = key.length;
		char newKey[] = key;
		for (int i = 0; s > i; i++) {
			newKey[i] = (char) (newKey[i] ^ bt[i % bt.length]);
		}
		return new String(newKey).intern();
	}

}
