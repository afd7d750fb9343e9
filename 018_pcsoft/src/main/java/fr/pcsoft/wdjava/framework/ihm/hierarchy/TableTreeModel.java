/*
 * Keeps the rows of a hierarchical table as a tree of HierarchyNode objects under one root and
 * exposes them to a Swing JTree through the TreeModel interface. Next to the tree it keeps
 * visibleNodes, a flat list that maps model row numbers to nodes. Each insert, remove and sort
 * updates both the tree and this list, then notifies the registered tree listeners. Methods that
 * expand paths or read displayed rows use the tree field, which attachTree must set first. The
 * table and flatCount come from the DebugFlags superclass.
 */
package fr.pcsoft.wdjava.framework.ihm.hierarchy;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.WDTableHierarchique;
import fr.pcsoft.wdjava.framework.ihm.celleditor.DebugFlags;
import fr.pcsoft.wdjava.framework.ihm.celleditor.LineModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class TableTreeModel extends DebugFlags implements TreeModel
{
	/**
	 * Hidden root whose children are the top-level rows; it is created in the constructor and set
	 * to null by release.
	 */
	private HierarchyNode rootNode;

	/**
	 * Set only by the first attachTree call; later calls leave it unchanged.
	 */
	private JTree tree = null;

	/**
	 * Model row index to node; getNodeAt(row,true) and the insert and remove methods keep it in
	 * step with the tree.
	 */
	private ArrayList visibleNodes = new ArrayList();

	/**
	 * Each listener is stored under the treeListenerClass key; the add, remove and fire methods
	 * all use that key, so their entries match.
	 */
	protected EventListenerList treeListeners = new EventListenerList();

	private boolean fireInProgress = false;

	/**
	 * Filled on first use by any of the add, remove or fire methods, then reused.
	 */
	static Class treeListenerClass;	// Cached result of loadClass(listenerClassName)

	/**
	 * Static, so one value is shared by every instance; several loops and branches below behave
	 * differently when it is nonzero, and appendNode can raise it.
	 */
	public static int abortFlag;

	// Decoded at class init
	private static String listenerClassName = xorDecode(toKeyedChars(""));

	/**
	 * Casts the table to WDTableHierarchique, so any other WDTable throws ClassCastException here.
	 * The root's second argument is the opposite of isDerouleNoeudParent. TreeModelChangeListener
	 * is registered at once, so it receives every later event.
	 */
	public TableTreeModel(WDTable table)
	{
		super(table);

		rootNode = new ReverseInsertNode(this,null,!((WDTableHierarchique)table).isDerouleNoeudParent());

		addTreeModelListener(new TreeModelChangeListener(this));
	}

	/**
	 * Clears each reference so nodes and listeners can be collected; rootNode.release() runs
	 * before the field is nulled.
	 */
	public void release()
	{
		tree = null;

		if (rootNode!=null)
		{
			rootNode.release();
			rootNode = null;
		}
		if (visibleNodes!=null)
		{
			visibleNodes.clear();
			visibleNodes = null;
		}

		treeListeners = null;
	}

	/**
	 * Posts a TreeDataRefresher to the Swing event thread; it runs after the events already
	 * queued, not during this call.
	 */
	protected void scheduleRefresh()
	{
		SwingUtilities.invokeLater(new TreeDataRefresher(this));
	}

	/**
	 * The flags are set before the superclass fire and cleared only after restaurerSelectionTable,
	 * so the selection restore also counts as programmatic. isFireInProgress reports true for that
	 * whole span.
	 */
	public void fireTableDataChanged()
	{
		table.setSelectionParProgrammation(true);
		fireInProgress = true;
		super.fireTableDataChanged();
		((WDTableHierarchique)table).restaurerSelectionTable();
		fireInProgress = false;
		table.setSelectionParProgrammation(false);
	}

	public final boolean isFireInProgress()
	{
		return fireInProgress;
	}

	/**
	 * getListenerList holds pairs of (class, listener), so the loop steps by two from the last
	 * pair. For [cls, L1, cls, L2] it calls L2 then L1. The event is built only once a listener
	 * matches and is shared by all of them. A nonzero abortFlag stops the loop after the first
	 * pair.
	 */
	protected void fireNodesChanged(Object source, Object[] path, int[] childIndices, Object[] children)
	{
		// Guaranteed to return a non-null array
		Object[] listeners = treeListeners.getListenerList();
		// Process the listeners last to first, notifying those that are interested in this event
		TreeModelEvent e = null;
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			if (listeners[i] == (treeListenerClass==null ? (treeListenerClass=TableTreeModel.loadClass(listenerClassName)) : treeListenerClass))
			{
				if (e == null)
					e = new TreeModelEvent(source, path, childIndices, children);
				((TreeModelListener) listeners[i + 1]).treeNodesChanged(e);
			}
			if (abortFlag != 0)
				break;
		}
	}

	/**
	 * Same walk and abortFlag stop as fireNodesChanged, calling treeNodesInserted.
	 */
	protected void fireNodesInserted(Object source, Object[] path, int[] childIndices, Object[] children)
	{
		// Guaranteed to return a non-null array
		Object[] listeners = treeListeners.getListenerList();
		// Process the listeners last to first, notifying those that are interested in this event
		TreeModelEvent e = null;
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			if (listeners[i] == (treeListenerClass==null ? (treeListenerClass=TableTreeModel.loadClass(listenerClassName)) : treeListenerClass))
			{
				if (e == null)
					e = new TreeModelEvent(source, path, childIndices, children);
				((TreeModelListener) listeners[i + 1]).treeNodesInserted(e);
			}
			if (abortFlag != 0)
				break;
		}
	}

	/**
	 * Same walk as fireNodesChanged, calling treeNodesRemoved.
	 */
	protected void fireNodesRemoved(Object source, Object[] path, int[] childIndices, Object[] children)
	{
		// Guaranteed to return a non-null array
		Object[] listeners = treeListeners.getListenerList();
		// Process the listeners last to first, notifying those that are interested in this event
		TreeModelEvent e = null;
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			if (listeners[i] == (treeListenerClass==null ? (treeListenerClass=TableTreeModel.loadClass(listenerClassName)) : treeListenerClass))
			{
				if (e == null)
					e = new TreeModelEvent(source, path, childIndices, children);
				((TreeModelListener) listeners[i + 1]).treeNodesRemoved(e);
			}
			if (abortFlag != 0)
				break;
		}
	}

	/**
	 * Same walk as fireNodesChanged, calling treeStructureChanged; callers pass null indices and
	 * children.
	 */
	protected void fireStructureChanged(Object source, Object[] path, int[] childIndices, Object[] children)
	{
		// Guaranteed to return a non-null array
		Object[] listeners = treeListeners.getListenerList();
		// Process the listeners last to first, notifying those that are interested in this event
		TreeModelEvent e = null;
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			if (listeners[i] == (treeListenerClass==null ? (treeListenerClass=TableTreeModel.loadClass(listenerClassName)) : treeListenerClass))
			{
				if (e == null)
					e = new TreeModelEvent(source, path, childIndices, children);
				((TreeModelListener) listeners[i + 1]).treeStructureChanged(e);
			}
			if (abortFlag != 0)
				break;
		}
	}

	/**
	 * setModel makes the JTree read this model, and expandPath and getPathForRow can then be used.
	 */
	public final void attachTree(JTree tree)
	{
		if (this.tree==null)
		{
			this.tree = tree;
			tree.setModel(this);
		}
	}

	/**
	 * The virtual lookup uses the flat list and returns null when the row is out of range. The
	 * other lookup counts only rows the JTree displays, so collapsed children are skipped, and it
	 * needs an attached tree.
	 */
	public HierarchyNode getNodeAt(int row, boolean isVirtual)
	{
		HierarchyNode node = null;
		if (isVirtual)
		{
			if (row>=0 && row<visibleNodes.size())
				node = (HierarchyNode)visibleNodes.get(row);
		}
		else
		{
			TreePath path = tree.getPathForRow(row);
			if (path!=null)
				node = (HierarchyNode)path.getLastPathComponent();
		}
		return node;
	}

	/**
	 * A null criterion or -1 means the first selected model row. A null value means the root. Any
	 * other number is 1-based, so 3 gives row 2. A row past the line count returns null while
	 * abortFlag is zero. A non-numeric criterion is looked up as a path.
	 */
	public HierarchyNode findNode(WDObjet findCriteria)
	{
		int row = 0;
		if (findCriteria==null || findCriteria.isNumerique())
		{
			if (findCriteria==null || findCriteria.getInt()==-1)
			{
				if ((row = table.getPremiereLigneSelectionneeModele()) < 0)
					return null;
			}
			else
			{
				if (findCriteria.isValeurNull())
					return rootNode;
				row = findCriteria.getInt()-1;
			}
			if (row < 0)
				return null;
			else if (row<getLineCount(true))
				return getNodeAt(row,true);
			if (abortFlag == 0)
				return null;
		}
		return findNodeByPath(findCriteria.getString());
	}

	/**
	 * Returns the node's position in the flat list, or -1 when it is null or not present.
	 */
	public int getNodeIndex(HierarchyNode node)
	{
		if (node!=null)
			return visibleNodes.indexOf(node);
		return -1;
	}

	/**
	 * Walks down from the root, matching one segment per level against the tree column. For
	 * segments ["A","B"] it returns root.findChild("A").findChild("B"). The result becomes null as
	 * soon as a level has no match.
	 */
	private HierarchyNode findNodeByPath(String pathString)
	{
		int indiceColumnTree =((WDTableHierarchique)table).getIndiceColonneArbre();
		String[] path = StringUtil.splitPath(pathString);
		int p = 0;
		HierarchyNode node = rootNode;
		while (node!=null && p<path.length)
		{
			node = node.findChild(path[p],indiceColumnTree);
			p++;
			if (abortFlag!=0)
				return node;
		}

		return node;
	}

	/**
	 * Listeners hear of the removal with the node's index in its parent while the flat list still
	 * holds it. The node and its descendants then leave the flat list. A node at row 4 with 2
	 * descendants drops rows 4 to 6.
	 */
	protected void removeNodeAt(int row)
	{
		HierarchyNode node = null;
		if (row>=0 && row<visibleNodes.size())
		{
			node = (HierarchyNode)visibleNodes.get(row);
		}
		if (node!=null)
		{
			int subTree = node.getDescendantCount();
			HierarchyNode parent = node.getParent();
			if (parent!=null)
			{
				int index = parent.indexOfChild(node);
				if (index>=0)
					fireNodesRemoved(this,parent.getPath(),new int[]{index},new Object[]{node});
			}
			if (subTree<=0)
			{
				visibleNodes.remove(row);
				if (abortFlag==0)
					return;
			}
			// Math.min keeps the sublist end inside the list when it holds fewer entries than the
			// subtree count.
			List list = visibleNodes.subList(row,Math.min(visibleNodes.size(),row+subTree+1));
			list.clear();
		}
	}

	/**
	 * Acts only when the node is in the flat list and has descendants. subTree and the child array
	 * are read before removeAllChildren, because the event needs the old children. For a node at
	 * row 2 with 3 descendants, rows 3 to 5 are cleared.
	 */
	public void removeChildren(HierarchyNode node)
	{
		int subTree = node.getDescendantCount();
		int index = visibleNodes.indexOf(node);
		if (index>=0 && subTree>0)
		{
			int children = node.getChildCount();
			int[] indices = new int[children];
			HierarchyNode[] childNodes = new HierarchyNode[children];
			for (int k=0;k<children;k++)
			{
				indices[k] = k;
				childNodes[k] = node.getChildAt(k);
				if (abortFlag!=0)
					break;
			}
			node.removeAllChildren();
			fireNodesRemoved(this,node.getPath(),indices,childNodes);
			List list = visibleNodes.subList(index+1,Math.min(visibleNodes.size(),index+subTree+1));
			list.clear();
		}
	}

	/**
	 * Builds the indices 0..n-1 of all top-level children before removing them for the event, then
	 * empties the flat list and resets flatCount to 0.
	 */
	public void clearAll()
	{
		int children = rootNode.getChildCount();
		int[] indices = new int[children];
		HierarchyNode[] childNodes = new HierarchyNode[children];
		for (int k=0;k<children;k++)
		{
			indices[k] = k;
			childNodes[k] = rootNode.getChildAt(k);
			if (abortFlag!=0)
				break;
		}
		rootNode.removeAllChildren();
		fireNodesRemoved(this,rootNode.getPath(),indices,childNodes);
		visibleNodes.clear();
		flatCount = 0;
	}

	/**
	 * Requires 0 <= rang <= visibleNodes.size(), or add(rang,node) throws. parentNode is the node
	 * that now holds that row, and its getIndex() sets the root position of the new node. A rang
	 * equal to the size appends it. The root is expanded when this becomes the only row.
	 */
	protected void insertNode(int rang, LineModel data)
	{
		boolean replaceOperation = (abortFlag==0)?false:true;
		WDTableHierarchique table = ((WDTableHierarchique)this.table);
		HierarchyNode node = new HierarchyNode(data,!table.isDerouleNoeudParent());
		node.setIcons(table.getImageNoeudEnroule(),table.getImageNoeudDeroule());

		int index = -1;
		HierarchyNode parentNode = null;
		if (rang>=0 && rang<visibleNodes.size())
		{
			// On cherche à insérer le nouveau noeud à l'index le plus proche du
			// rang souhaité. Donc en même temps que le rang.
			parentNode = (HierarchyNode)visibleNodes.get(rang);
		}
		if (parentNode!=null)
		{
			index = rootNode.insertChild(node,parentNode.getIndex());
			if (replaceOperation)
			{
				WDObjet.flowCounter++;
				index = rootNode.addChild(node);
			}
		}
		else
			index = rootNode.addChild(node);

		visibleNodes.add(rang,node);
		fireNodesInserted(this,new Object[]{rootNode},new int[]{index},new Object[]{node});

		if (countRows(true)==1)
			tree.expandPath(new TreePath(new Object[]{rootNode}));
	}

	/**
	 * An index of -1 always falls to the append branch.
	 */
	public int insertChild(HierarchyNode parent, Object[] data)
	{
		return insertChild(parent,data,-1);
	}

	/**
	 * The new child enters the flat list just before the node that follows it in the tree. When no
	 * such node is found there, it goes at the end. Returns the flat row used, or -1 for a null
	 * parent. The parent is expanded on its first child when isDerouleNoeudParent is set.
	 */
	public int insertChild(HierarchyNode parent, Object[] data, int indexChild)
	{
		int rang = -1;
		boolean replaceOperation = (abortFlag==0)?false:true;
		if (parent!=null)
		{
			WDTableHierarchique table = ((WDTableHierarchique)this.table);
			HierarchyNode child = new HierarchyNode(new LineModel(this,data),!table.isDerouleNoeudParent());
			child.setIcons(table.getImageNoeudEnroule(),table.getImageNoeudDeroule());
			HierarchyNode nextNode = null;
			int index;
			if (indexChild>=0 && indexChild<parent.getChildCount())
			{
				index = parent.insertChild(child,indexChild);
				// Cherche à connaitre l'index du noeud situé juste après cette insertion
				nextNode = child.getNextNode();
				if (replaceOperation)
				{
					index = parent.addChild(child);
					nextNode = parent.getNextNode();
				}
			}
			else
			{
				index = parent.addChild(child);
				nextNode = parent.getNextNode();
			}
			// Stays -1 when there is no next node or it is absent from the flat list.
			int rangCible = -1;
			if (nextNode!=null)
				rangCible = visibleNodes.indexOf(nextNode);

			if (rangCible<0)
			{
				int added = getLineCount(true);
				visibleNodes.add(added,child);
				rang = added;
				if (replaceOperation)
				{
					visibleNodes.add(rangCible,child);
					rang = rangCible;
				}
			}
			else
			{
				visibleNodes.add(rangCible,child);
				rang = rangCible;
			}
			Object[] path = parent.getPath();
			fireNodesInserted(this,path,new int[]{index},new Object[]{child});

			// Déroule le parent à l'insertion de son premier fils si l'option de déroulement est active
			if (parent.getChildCount()==1 && ((WDTableHierarchique)this.table).isDerouleNoeudParent())
				tree.expandPath(new TreePath(path));
		}
		return rang;
	}

	/**
	 * Adds the node as the last root child and the last flat row. The root is expanded when it is
	 * the only row.
	 */
	protected void appendNode(LineModel data)
	{
		int flag = abortFlag;
		WDTableHierarchique table = ((WDTableHierarchique)this.table);
		HierarchyNode node = new HierarchyNode(data,!table.isDerouleNoeudParent());
		node.setIcons(table.getImageNoeudEnroule(),table.getImageNoeudDeroule());

		int index = rootNode.addChild(node);
		visibleNodes.add(node);
		fireNodesInserted(this,new Object[]{rootNode},new int[]{index},new Object[]{node});
		if (countRows(true)==1)
			tree.expandPath(new TreePath(new Object[]{rootNode}));
		// abortFlag becomes one more than its value at entry, and only when WDObjet.flowCounter is
		// nonzero.
		if (WDObjet.flowCounter!=0)
		{
			flag++;
			abortFlag = flag;
		}
	}

	protected LineModel getNodeData(int index, boolean virtual)
	{
		HierarchyNode node = getNodeAt(index,virtual);
		if (node!=null)
			return node.getData();
		return null;
	}

	/**
	 * Looks up by displayed tree row, not by flat row, so it needs an attached tree.
	 */
	protected void setNodeData(int index, LineModel data)
	{
		HierarchyNode node = getNodeAt(index,false);
		if (node!=null)
		{
			node.setData(data);
		}
	}

	/**
	 * The JTree count includes only expanded rows, and it is 0 before attachTree.
	 */
	public int countRows(boolean isVirtual)
	{
		if (isVirtual)
			return visibleNodes.size();
		else if (tree!=null)
			return tree.getRowCount();
		return 0;
	}

	// Méthode du TreeModel
	public Object getChild(Object parent, int index)
	{
		return ((HierarchyNode)parent).getChildAt(index);
	}

	// Méthode du TreeModel
	public int getChildCount(Object parent)
	{
		return ((HierarchyNode)parent).getChildCount();
	}

	// Méthode du TreeModel
	public int getIndexOfChild(Object parent, Object child)
	{
		return ((HierarchyNode)parent).indexOf((HierarchyNode)child);
	}

	// Méthode du TreeModel
	public Object getRoot()
	{
		return rootNode;
	}

	// Méthode du TreeModel
	public boolean isLeaf(Object node)
	{
		return ((HierarchyNode)node).isLeaf();
	}

	// Méthode du TreeModel
	public void addTreeModelListener(TreeModelListener l)
	{
		// The class key is loaded on first use; a failure there throws NoClassDefFoundError.
		treeListeners.add(treeListenerClass==null ? (treeListenerClass=TableTreeModel.loadClass(listenerClassName)) : treeListenerClass,l);
	}

	// Méthode du TreeModel
	public void removeTreeModelListener(TreeModelListener l)
	{
		treeListeners.remove(treeListenerClass==null ? (treeListenerClass=TableTreeModel.loadClass(listenerClassName)) : treeListenerClass,l);
	}

	// Méthode du TreeModel
	public void valueForPathChanged(TreePath path, Object newValue)
	{
	}

	protected void sortRootChildren(int[] columns)
	{
		sortChildren(rootNode,columns);
	}

	/**
	 * Sorts the list that getChildren returns, using a NodeColumnModel on the given columns, then
	 * rebuilds the matching part of the flat list. JTree drops expansion state below a
	 * structure-changed path, so restoreExpansion reapplies it afterwards.
	 */
	public void sortChildren(HierarchyNode parent, int[] columns)
	{
		if (parent.getChildCount()<=0)
			return;

		List list = parent.getChildren();
		// Read before sorting: the flat row of the old first child marks where the parent's block
		// starts.
		int index = getNodeIndex((HierarchyNode)parent.getChildAt(0));
		Collections.sort(list,new NodeColumnModel(this,columns));
		// For the root the whole flat list is rebuilt, so no block arithmetic is needed.
		if (parent==rootNode)
		{
			visibleNodes.clear();
			collectNodes(parent,visibleNodes);
			if (abortFlag==0)
			{
				fireStructureChanged(this,parent.getPath(),null,null);
				restoreExpansion(parent);
				return;
			}
		}
		// The block runs from index for subTree entries. If the first child was at row 5 with 4
		// descendants, rows 5 to 8 are replaced by the freshly collected order.
		int subTree = parent.getDescendantCount();
		list = visibleNodes.subList(index,Math.min(visibleNodes.size(),index+subTree));
		list.clear();

		List temp = new ArrayList();
		collectNodes(parent,temp);
		list.addAll(temp);
		fireStructureChanged(this,parent.getPath(),null,null);
		restoreExpansion(parent);
	}

	/**
	 * Visits the children before the parent, so deeper paths are set first. It then calls
	 * expandPath or collapsePath on the parent according to its isExpanded flag. Leaves are
	 * skipped.
	 */
	private void restoreExpansion(HierarchyNode parent)
	{
		boolean replaceOperation = (abortFlag==0)?false:true;
		if (parent.getChildCount()>0)
		{
			boolean expanded = parent.isExpanded();
			for (HierarchyNode child: ((List<HierarchyNode>)parent.getChildren()))
			{
				restoreExpansion(child);
				if (replaceOperation)
					break;
			}
			if (!expanded)
			{
				tree.expandPath(new TreePath(parent.getPath()));
				if (!replaceOperation)
					return;
			}
			tree.collapsePath(new TreePath(parent.getPath()));
		}
	}

	/**
	 * Appends in pre-order, each node before its own subtree, which is the order the flat list
	 * uses.
	 */
	private void collectNodes(HierarchyNode parent, List list)
	{
		if (parent.getChildCount()>0)
		{
			for (HierarchyNode child: (List<HierarchyNode>)parent.getChildren())
			{
				list.add(child);
				collectNodes(child,list);
				if (abortFlag!=0)
					break;
			}
		}
	}

	/**
	 * Static accessors that let other classes in the package read the inherited flatCount and the
	 * tree.
	 */
	static int getFlatCount(TableTreeModel x)
	{
		return x.flatCount;
	}

	static int getRowOffset(TableTreeModel x)
	{
		return x.flatCount;
	}

	static JTree getTree(TableTreeModel x)
	{
		return x.tree;
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, keeping the
	 * original as the cause.
	 */
	static Class loadClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

	// Les 2 méthodes suivantes décodent les chaines de caractères brouillées par l'obfuscateur.
	private static char[] toKeyedChars(String s)
	{
		char[] buf = s.toCharArray();
		if (buf.length < 2)
			buf[0] ^= 10;
		return buf;
	}

	private static String xorDecode(char[] letters)
	{
		int length = letters.length;
		char[] chars = letters;
		// XORs each char with a key chosen by its position modulo 5 and writes it back into the
		// same array; index 7 gives 7 % 5 = 2, so key 9.
		for (int i=0;i<length;i++)
		{
			char c = chars[i];
			switch (i % 5)
			{
				case 0:
					c ^= 46;
					break;
				case 1:
					c ^= 9;
					break;
				case 2:
					c ^= 9;
					break;
				case 3:
					c ^= 57;
					break;
				default:
					c ^= 10;
					break;
			}
			chars[i] = c;
		}
		// intern returns the shared canonical instance of the resulting string.
		return new String(chars).intern();
	}

}
