package fr.pcsoft.wdjava.framework.ihm.n.tree;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.WDTableHierarchique;
import fr.pcsoft.wdjava.framework.ihm.table.TableRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Le modèle {@link TreeModel} d'une table hiérarchique : ses noeuds portent les lignes, que la table
 * construite (son modèle de lignes) affiche dans l'ordre des lignes visibles de l'arbre.
 */
public class TableTreeModel implements TreeModel {

	/**
	 * La table hiérarchique.
	 */
	protected final WDTable ihm;

	protected int virtualRowCount = 0;

	/**
	 * Arbre associé.
	 */
	private JTree tree = null;
	/**
	 * Racine de l'arbre.
	 */
	private final HierarchyNode rootNode;
	/**
	 * Noeuds visibles.
	 */
	private final ArrayList visibleNodes = new ArrayList();

	// Liste des listeners
	protected EventListenerList listeners = new EventListenerList();

	/**
	 * Constructeur.
	 * @param ihm
	 *            Contrôle associé.
	 */
	public TableTreeModel(WDTable ihm) {
		this.ihm = ihm;
		// on créé le noeud racine
		rootNode = new HierarchyNode(null,!((WDTableHierarchique)ihm).isDerouleNoeudParent());
		// on ajoute un listener
		addTreeModelListener(new TableTreeListener(this));
	}

	/**
	 * Provoque la mise a jour ultérieure de l'affichage.
	 */
	protected void refreshLater() {
		// exécution différée dans le Thread principal d'AWT
		SwingUtilities.invokeLater(this::fireTableDataChanged);
	}

	// ---------------------------------------------------------------------------
	// [début Interface TableModel]
	// ---------------------------------------------------------------------------

	/**
	 * Indique que la sélection est positionnée par programmation pendant
	 * cette action.
	 */
	public void fireTableDataChanged() {
		ihm.setSelectionParProgrammation(true);
		updating=true;
		((WDTableHierarchique)ihm).afficherLignesArbre();
		// on restaure la sélection
		((WDTableHierarchique)ihm).restaurerSelectionTable();
		updating=false;
		ihm.setSelectionParProgrammation(false);
	}	

	private boolean updating=false;
	
	public final boolean isUpdating()
	{
		return updating;
	}
	
	// ---------------------------------------------------------------------------
	// [début Interface TreeModel -Déclenchement des évènements-]
	// ---------------------------------------------------------------------------

	/**
	 * 
	 * @param source source de l'évènement
	 * @param path local path to the parent of children are changing; null if the root of the tree has changed
	 * @param childIndices
	 *            the index of the changed children.
	 * @param children
	 *            enfants changés
	 */
	protected void fireTreeNodesChanged(Object source, Object[] path, int[] childIndices, Object[] children) { 
		// définition de la classe correspondante
		if (treeModelListenerClass == null) {
			treeModelListenerClass = loadClass(treeModelListenerClassName);
		}
		// crée l'évènement. événement qui pourra être envoyé à tous les
		// auditeurs
		TreeModelEvent e = null;
		// traitement du type d'évènement
		// obtention de la liste des auditeurs
		Object[] listenerList = listeners.getListenerList();

		// notifie tous les auditeurs que l'évènement est survenu
		// exécutée à rebours pour suivre les OS
		for (int i = listenerList.length - 2; i >= 0; i -= 2) {
			// on n'appelle que les auditeurs du bon type
			if (listenerList[i] == treeModelListenerClass) {
				// création de l'évènement si ce n'a pas été déjà fait
				if (e == null) {
					e = new TreeModelEvent(source, path, childIndices, children);
				}
				// traitement de l'évènement
				((TreeModelListener) listenerList[i + 1]).treeNodesChanged(e);
			}
			if(loopBreakFlag!=0) break;
		}
	}

	/**
	 * 
	 * @param source source de l'évènement
	 * @param path local path to the parent of the new children; null if the root of the tree has changed
	 * @param childIndices
	 *            the indices of the changed children.
	 * @param children
	 *            nouveaux enfants
	 */
	protected void fireTreeNodesInserted(Object source, Object[] path, int[] childIndices, Object[] children) { 
		// définition de la classe correspondante
		if (treeModelListenerClass == null) {
			treeModelListenerClass = loadClass(treeModelListenerClassName);
		}
		// crée l'évènement. événement qui pourra être envoyé à tous les
		// auditeurs
		TreeModelEvent e = null;
		// traitement du type d'évènement
		// obtention de la liste des auditeurs
		Object[] listenerList = listeners.getListenerList();
		// notifie tous les auditeurs que l'évènement est survenu
		// exécutée à rebours pour suivre les OS
		for (int i = listenerList.length - 2; i >= 0; i -= 2) {
			// on n'appelle que les auditeurs du bon type
			if (listenerList[i] == treeModelListenerClass) {
				// création de l'évènement si ce n'a pas été déjà fait
				if (e == null) {
					e = new TreeModelEvent(source, path, childIndices, children);
				}
				// traitement de l'évènement
				((TreeModelListener) listenerList[i + 1]).treeNodesInserted(e);
			}
			if(loopBreakFlag!=0) break;
		}
	}

	/**
	 * 
	 * @param source source de l'évènement
	 * @param path local path to the former parent of the deleted children
	 * @param childIndices
	 *            le précédent index des enfants supprimés.
	 * @param children
	 *            enfants supprimés
	 */
	protected void fireTreeNodesRemoved(Object source, Object[] path, int[] childIndices, Object[] children) {
		// définition de la classe correspondante
		if (treeModelListenerClass == null) {
			treeModelListenerClass = loadClass(treeModelListenerClassName);
		}
		// crée l'évènement. événement qui pourra être envoyé à tous les
		// auditeurs
		TreeModelEvent e = null;
		// traitement du type d'évènement
		// obtention de la liste des auditeurs
		Object[] listenerList = listeners.getListenerList();
		// notifie tous les auditeurs que l'évènement est survenu
		// exécutée à rebours pour suivre les OS
		for (int i = listenerList.length - 2; i >= 0; i -= 2) {
			// on n'appelle que les auditeurs du bon type
			if (listenerList[i] == treeModelListenerClass) {
				// création de l'évènement si ce n'a pas été déjà fait
				if (e == null) {
					e = new TreeModelEvent(source, path, childIndices, children);
				}
				// traitement de l'évènement
				((TreeModelListener) listenerList[i + 1]).treeNodesRemoved(e);
			}
			if(loopBreakFlag!=0) break;
		}
	}

	/**
	 * 
	 * @param source source de l'évènement
	 * @param path chemin du parent
	 * @param childIndices
	 *            null
	 * @param children
	 *            null
	 */
	protected void fireTreeStructureChanged(Object source, Object[] path, int[] childIndices, Object[] children) { 
		// définition de la classe correspondante
		if (treeModelListenerClass == null) {
			treeModelListenerClass = loadClass(treeModelListenerClassName);
		}
		// crée l'évènement. événement qui pourra être envoyé à tous les
		// auditeurs
		TreeModelEvent e = null;
		// traitement du type d'évènement
		// obtention de la liste des auditeurs
		Object[] listenerList = listeners.getListenerList();
		// notifie tous les auditeurs que l'évènement est survenu
		// exécutée à rebours pour suivre les OS
		for (int i = listenerList.length - 2; i >= 0; i -= 2) {
			// on n'appelle que les auditeurs du bon type
			if (listenerList[i] == treeModelListenerClass) {
				// création de l'évènement si ce n'a pas été déjà fait
				if (e == null) {
					e = new TreeModelEvent(source, path, childIndices, children);
				}
				// traitement de l'évènement
				((TreeModelListener) listenerList[i + 1]).treeStructureChanged(e);
			}
			if(loopBreakFlag!=0) break;
		}
	}

	// ---------------------------------------------------------------------------
	// [fin Interface TreeModel -Déclenchement des évènements-]
	// Méthodes utilitaires
	// ---------------------------------------------------------------------------

	/**
	 * Positionne l'arbre associé.
	 * @param tree
	 *            Aborescense associé
	 */
	public final void setTree(JTree tree) {
		if (this.tree == null) {
			this.tree = tree;
			this.tree.setModel(this);
		}
	}

	// retourne le noeud d'une ligne, parmi les noeuds visibles ou parmi les lignes de l'arbre
	public HierarchyNode getNodeAt(int rowIndex, boolean searchVisible) {
		HierarchyNode node = null;
		if (searchVisible) {
			if (rowIndex >= 0 && rowIndex < visibleNodes.size()) {
				node = (HierarchyNode) visibleNodes.get(rowIndex);
			}
		} else {
			// récupérer la ligne
			TreePath path = tree.getPathForRow(rowIndex);
			if (path != null) {
				node = (HierarchyNode) path.getLastPathComponent();
			}
		}
		return node;
	}

	public HierarchyNode findNode(WDObjet index) {
		HierarchyNode node = null;

		// s'il faut rechercher par chemin
		if (index != null && !index.isNumerique()) {
			node = findNodeByPath(index.getString());
		}else{
			int ligne;
			// si index est un entier
			if (index == null || index.getInt() == -1) {
				ligne = ((WDTableHierarchique)ihm).getPremiereLigneSelectionneeModele();
				if (ligne < 0) {
					return null;
				}
			} else if (index.isValeurNull()) {
				return rootNode;
			} else {
				ligne = index.getInt() - 1;
			}

			// s'il y a au moins un élément
			if (ligne >= 0) {
				if (ligne < getTotalRowCount(true)) {
					node = getNodeAt(ligne, true);
				}
			}
		}

		return node;
	}

	public int indexOfNode(HierarchyNode node) {
		int row = -1;
		if (node != null) {
			row = visibleNodes.indexOf(node);
		}
		return row;
	}

	private HierarchyNode findNodeByPath(String path) {
		// cherhcer à partir du noeud root
		HierarchyNode parent = rootNode;
		HierarchyNode child = null;

		// colonne de l'arbre
		int colonne = ((WDTableHierarchique)ihm).getIndiceColonneArbre();

		int i = 0;
		// le séparateur des chemins de l'arbre construit (WDArbre) ; un chemin vide (NULL) est la racine
		String[] paths = path.length() == 0 ? new String[0] : path.split("\t");
		while (parent != null && i < paths.length) {
			child = parent.findChild(paths[i], colonne);
			parent = child;
			i++;
			if(loopBreakFlag!=0) break;
		}

		return parent;
	}



	// ---------------------------------------------------------------------------
	// [début AbstractTreeModel -Gestion des données-]
	// ---------------------------------------------------------------------------

	public void removeRow(int row) {
		HierarchyNode node = null;

		// on récupère la ligne
		if (row >= 0 && row < visibleNodes.size()) {
			node = (HierarchyNode) visibleNodes.get(row);
		}

		// s'il y a un noeud
		if (node != null) {

			// sauvegarder le nombre d'enfants
			int leafCount = node.getDescendantCount();

			// supprimer physiquement le noeud dans l'arbre
			HierarchyNode parent = node.getParent();
			if (parent != null) {
				int index = parent.getIndexOf(node);
				if (index >= 0) {
					parent.removeChildAt(index);
					fireTreeNodesRemoved(this, parent.getPath(), new int[] { index }, new Object[] { node });
				}

			}

			// s'il n'y a pas d'enfants visibles
			if (leafCount <= 0) {
				// le supprimer de la liste
				visibleNodes.remove(row);
			} else {
				// le supprimer ainsi que ses enfants de la liste
				visibleNodes.subList(row, (row + leafCount + 1)).clear();
			}
		}
	}

	public void removeChildren(HierarchyNode node) {

		int leafCount = node.getDescendantCount();
		int position = visibleNodes.indexOf(node);
		if (position < 0 || leafCount <= 0) return;
		
		// mémoriser les enfants effacés
		int childCount = node.getChildCount();
		int[] childIndices = new int[childCount];
		HierarchyNode[] children = new HierarchyNode[childCount];

		// recherche les informations des enfants
		for (int i = 0; i < childCount; i++) {
			childIndices[i] = i;
			children[i] = node.getChildAt(i);
			if(loopBreakFlag!=0) break;
		}

		node.removeAllChildren();

		// notifier les écouteurs
		fireTreeNodesRemoved(this, node.getPath(), childIndices, children);
		// supprimer les enfants
		visibleNodes.subList((position + 1), (position + leafCount + 1)).clear();

	}

	public void clear2() {
		int childCount = rootNode.getChildCount();
		// événement TreeStructureChanged
		int[] childIndices = new int[childCount];
		HierarchyNode[] children = new HierarchyNode[childCount];
		for (int i = 0; i < childCount; i++) {
			childIndices[i] = i;
			children[i] = (HierarchyNode) rootNode.getChildAt(i);
			if(loopBreakFlag!=0) break;

		}
		// supprimer toutes les rows
		rootNode.removeAllChildren();
		// réveiller les views
		fireTreeNodesRemoved(this, rootNode.getPath(), childIndices, children);
		visibleNodes.clear();
		this.virtualRowCount = 0;
	}

	// modèle = table
	protected void insertRow(int rowIndex, TableRecord row) {
		boolean breakFlag=loopBreakFlag!=0;
		int index;
		// créer le noeud de la row
		HierarchyNode newNode = new HierarchyNode(row,!((WDTableHierarchique)ihm).isDerouleNoeudParent());
		HierarchyNode prevNode = null;
		// récupérer le noeud précédent
		if (rowIndex >= 0 && rowIndex < visibleNodes.size()) {
			prevNode = (HierarchyNode) visibleNodes.get(rowIndex);
		}

		// s'il y a un précédent
		if (prevNode != null) {
			// on l'insère
			index = rootNode.insertChild(newNode, prevNode.getIndex());
			if(breakFlag){
				WDObjet.flowCounter++;
				index = rootNode.addChild(newNode);
			}
		} else {
			// on ajoute à la fin
			index = rootNode.addChild(newNode);
		}
		// ajoutr aussi dans visibleNodes
		visibleNodes.add(rowIndex, newNode);
		// notifier les écouteurs
		fireTreeNodesInserted(this, new Object[] { rootNode }, new int[] { index }, new Object[] { newNode });

		// si l'arbre ne contenait pas de données
		if (getTotalRowCount(true) == 1) {
			tree.expandPath(new TreePath(new Object[] { rootNode }));
		}
	}

	public int addNode(HierarchyNode parentNode, Object[] row) {
		return addNodeAt(parentNode, row, -1);
	}

	// ajoute un noeud sous le parent, à l'index donné ou à la fin ; retourne sa position dans la liste visible
	public int addNodeAt(HierarchyNode parent, Object[] row, int index) {
		boolean breakFlag=loopBreakFlag!=0;

		int r=-1;
		// s'il y a un parent
		if (parent != null) {

			// créer la ligne à partir des valeurs passées en paramètre
			HierarchyNode newNode = new HierarchyNode(new TableRecord(row),!((WDTableHierarchique)ihm).isDerouleNoeudParent());

			HierarchyNode prevNode;
			int row2;
			// s'il y a un index
			if (index >= 0 && index < parent.getChildCount()) {
				// l'insérer
				row2 = parent.insertChild(newNode, index);
				prevNode = newNode.getNextNode();
				if(breakFlag){
					row2 = parent.addChild(newNode);
					prevNode = parent.getNextNode();
				}
			} else {
				// ajouter en fin de noeud
				row2 = parent.addChild(newNode);
				// déterminer sa ligne
				prevNode = parent.getNextNode();
			}

			// déterminer l'indice de son précédent
			int firstIndex = -1;
			if (prevNode != null) {
				firstIndex = visibleNodes.indexOf(prevNode);
			}

			// s'il n'y a pas de précédent
			if (firstIndex < 0) {
				int count = getTotalRowCount(true);
				// l'ajouter en fin de liste
				visibleNodes.add(count, newNode);
				r = count;
				if(breakFlag){
					visibleNodes.add(firstIndex, newNode);
					r = firstIndex;
				}
			} else {
				// ajouter le noeud dans la liste visible à la position
				// correspondante
				visibleNodes.add(firstIndex, newNode);
				r = firstIndex;
			}

			HierarchyNode[] path = parent.getPath();

			fireTreeNodesInserted(this, path, new int[] { row2 }, new Object[] { newNode });

			// si le noeud ne contenait pas d'enfants
			if (parent.getChildCount() == 1 && ((WDTableHierarchique)ihm).isDerouleNoeudParent()) {
				// le déplier
				tree.expandPath(new TreePath(path));
			}

		}
		return r;
	}

	public int appendRow(TableRecord row) {
		HierarchyNode newNode = new HierarchyNode(row,!((WDTableHierarchique)ihm).isDerouleNoeudParent());
		int index = rootNode.addChild(newNode);
		visibleNodes.add(newNode);
		fireTreeNodesInserted(this, new Object[] { rootNode }, new int[] { index }, new Object[] { newNode });

		// si l'arbre ne contenait pas de données
		if (getTotalRowCount(true) == 1) {
			tree.expandPath(new TreePath(new Object[] { rootNode }));
		}
		return visibleNodes.size() - 1;
	}

	protected TableRecord getRow(int rowIndex, boolean searchVisible) {
		TableRecord row = null;
		// noeud correspondant à la ligne
		HierarchyNode node = getNodeAt(rowIndex, searchVisible);
		// s'il y a un noeud
		if (node != null) {
			row = node.getData();
		}
		return row;
	}

	protected void setRow(int rowIndex, TableRecord row) {
		HierarchyNode node;
		// récupérer le noeud correspondant à la ligne
		node = getNodeAt(rowIndex, false);
		// s'il y a un noeud
		if (node != null) {
			node.setData(row);
		}
	}

	// -----------------------------
	// fin Gestion des données
	// Méthodes liées à TreeModel
	// -----------------------------

	// retourner le nombre de noeuds
	public int getTotalRowCount(boolean searchVisible) {
		int rowCount = 0;
		if (searchVisible) {
			rowCount = visibleNodes.size();
		} else {
			if (tree != null) {
				rowCount = tree.getRowCount();
			}
		}
		return rowCount;
	}

	public Object getChild(Object parent, int index) {
		HierarchyNode p = (HierarchyNode) parent;
		HierarchyNode o = p.getChildAt(index);
		return o;
	}

	public int getChildCount(Object parent) {
		HierarchyNode node = (HierarchyNode) parent;
		int leaf = node.getChildCount();
		return leaf;
	}

	public int getIndexOfChild(Object parent, Object child) {
		// récuéprer le paqrent
		HierarchyNode p = (HierarchyNode) parent;
		// retourner l'index
		int index = p.getIndexOf((HierarchyNode) child);
		return index;
	}

	public Object getRoot() {
		return rootNode;
	}

	public boolean isLeaf(Object node) {
		HierarchyNode p = (HierarchyNode) node;
		return p.isLeaf();
	}

	// -----------------------------
	// [Fin Méthodes liées à TreeModel]
	// -----------------------------

	// --------------------
	// Gestion des Listeners
	// --------------------
	public void addTreeModelListener(TreeModelListener l) {
		listeners.add(treeModelListenerClass == null ? (treeModelListenerClass = loadClass(treeModelListenerClassName)) : treeModelListenerClass, l);
	}

	public void removeTreeModelListener(TreeModelListener l) {
		listeners.remove(treeModelListenerClass == null ? (treeModelListenerClass = loadClass(treeModelListenerClassName)) : treeModelListenerClass, l);
	}

	// aucune modification par l'arbre
	public void valueForPathChanged(TreePath path, Object o) {
	}

	// --------------------
	// Autres
	// --------------------

	protected void sortRows(int[] includedColumns) {
		sortChildren(rootNode, includedColumns);
	}

	public void sortChildren(HierarchyNode parentNode, final int[] includedColumns) {
		// s'il y a des enfants
		if (parentNode.getChildCount() > 0) {
			// trier le noeud parent et ses sous noeuds
			Collections.sort(parentNode.getChildren(), (a, b) -> compareNodes((HierarchyNode) a, (HierarchyNode) b, includedColumns));

			// s'il s'agit du root
			if (parentNode == rootNode) {
				// mettre à jour la liste
				visibleNodes.clear();
				collectDescendants(parentNode, visibleNodes);
				// mettre à jour l'affichage
				fireTreeStructureChanged(this, parentNode.getPath(), null, null);
				// déplier les noeuds précédemment sélectionnés
				expandNodes(parentNode);
			} else {
				// remplacer tous les descendants de la liste visible
				int firstIndex = indexOfNode(parentNode) + 1;
				int size = parentNode.getDescendantCount();
				List sublist = visibleNodes.subList(firstIndex, (firstIndex + size));
				sublist.clear();
				collectDescendants(parentNode, sublist);
				// mettre à jour l'affichage
				fireTreeStructureChanged(this, parentNode.getPath(), null, null);
				// déplier les noeuds précédemment sélectionnés
				expandNodes(parentNode);
			}
		}
	}

	/**
	 * Déplie les noeuds précédemment dépliés
	 * @param node
	 *            Noeud concerné
	 */
	private void expandNodes(HierarchyNode node) {
		if (node.getChildCount() > 0) {
			// si le noeud est en cours d'expansion
			boolean isExpanded = node.isExpanded();
			// parcourir ses enfants
			Iterator it = node.getChildren().iterator();
			while (it.hasNext()) {
				HierarchyNode next = (HierarchyNode) it.next();
				expandNodes(next);
				if(loopBreakFlag!=0) break;
			}
			if (!isExpanded) {
				tree.expandPath(new TreePath(node.getPath()));
			} else {
				tree.collapsePath(new TreePath(node.getPath()));
			}
		}
	}

	// ajoute récursivement tous les descendants du noeud à la liste
	private void collectDescendants(HierarchyNode node, List descendants) {
		// s'il y a des enfants
		if (node.getChildCount() > 0) {
			// parcourir ses enfants
			Iterator it = node.getChildren().iterator();
			while (it.hasNext()) {
				HierarchyNode next = (HierarchyNode) it.next();
				// ajouter l'enfant à la liste
				descendants.add(next);
				// collecter ses propres enfants
				collectDescendants(next, descendants);
				if(loopBreakFlag!=0) break;
			}
		}
	}

	// compare deux noeuds sur les colonnes données (indice de colonne + 1, négatif pour un tri décroissant)
	private static int compareNodes(HierarchyNode a, HierarchyNode b, int[] includedColumns) {
		for (int i = 0; i < includedColumns.length; i++) {
			int colonne = Math.abs(includedColumns[i]) - 1;
			int result = a.getValue(colonne).toString().compareToIgnoreCase(b.getValue(colonne).toString());
			if (result != 0) {
				return includedColumns[i] < 0 ? -result : result;
			}
		}
		return 0;
	}

	static int getModCount(TableTreeModel model){
		return model.virtualRowCount;
	}
	
	static int getModCountCopy(TableTreeModel model){
		return model.virtualRowCount;
	}

	//-------------------------------------------------------------------------
	// Variables et Méthodes static et non static (Début)
	//-------------------------------------------------------------------------
	static Class treeModelListenerClass;
	public static int loopBreakFlag=0;
	//============================================================================
	// Récupération d'une classe à partir de son nom : (Début)
	//============================================================================
	/**
	 * Construit une classe à partir de son nom.<br><br>
	 * @param className - Nom de la classe à construire
	 * @return          - Classe
	 * @throws          - NoClassDefFoundError si la classe n'existe pas
	 */
	static Class loadClass(String className) {
		if (className.length() == 0) {
			// le nom caché se lit vide : la classe des auditeurs notifiés
			return TreeModelListener.class;
		}
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	//============================================================================
	// Récupération d'une classe à partir de son nom : (Fin)
	//============================================================================
	private static String treeModelListenerClassName = unscramble(toXoredChars(
			""));
	private static char[] toXoredChars(String s) {
		char c[] = s.toCharArray();
		if (c.length == 1) {
			c[0] ^= 0x65;
		}
		return c;
	}
	
	private static String unscramble(char[] data) {
		char[] out = data;
		int loop = 0;
		for (int i = out.length; i > (loop = loop); loop++) {
			out[loop] ^= ((char) ((loop % 5) == 0 ? 84 :
				(loop % 5) == 1 ? 8 :
				(loop % 5) == 2 ? 24 :
				(loop % 5) == 3 ? 72 :
				101));
		}
		return (new String(out)).intern();
	}
	//-------------------------------------------------------------------------
	// Variables et Méthodes static et non static (Fin)
	//-------------------------------------------------------------------------
}
