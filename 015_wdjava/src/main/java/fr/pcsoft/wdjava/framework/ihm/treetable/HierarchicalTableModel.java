package fr.pcsoft.wdjava.framework.ihm.treetable;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.automation.Base64Codec;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.WDTableHierarchique;
import fr.pcsoft.wdjava.framework.ihm.cell.CellData;
import fr.pcsoft.wdjava.framework.ihm.cell.RowModelBase;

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

public class HierarchicalTableModel extends RowModelBase implements TreeModel
{
	/**
	 * L'arbre contenu dans le modèle
	 */
	JTree tree			= null;
	
	/**
	 *Liste des éléments de l'arbre dans l'ordre d'affichage 
	 */
	private ArrayList rows = new ArrayList();
	
	/**
	 * Liste des écouteurs sur l'arbre
	 */
	protected EventListenerList listeners = new EventListenerList();

	/**
	 * Indique si un rafraîchissement de la table est en cours
	 */
	private boolean refreshing = false;
	
	/**
	 * Noeud racine de l'arbre
	 */
	private HierarchyNode rootNode=null;
	
	public HierarchicalTableModel(WDTable table)
	{
		super(table);
		rootNode=new HierarchyRootNode(this,null,((WDTableHierarchique)table).isDerouleNoeudParent()==false);
		addTreeModelListener(new HierarchyTreeModelListener(this));
	} // HierarchicalTableModel

	/**
	 * Méthode appelé lors de la destruction du composant.<br>
	 */
	public void dispose()
	{
		tree=null;
		if (rootNode!=null)
		{
			rootNode.destroy();
			rootNode=null;
		}
		if (rows!=null)
		{
			rows.clear();
			rows=null;
		}
		listeners=null;
	}
	
	protected void scheduleRefresh()
	{
		SwingUtilities.invokeLater(new HierarchyRefreshTask(this));
	}
	
	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.AbstractTableModel#fireTableDataChanged()
	 */
	@Override
	public void fireTableDataChanged()
	{
		table.setSelectionParProgrammation(true);
		refreshing=true;
		super.fireTableDataChanged();
		
		((WDTableHierarchique)table).restaurerSelectionTable();
		refreshing=false;
		table.setSelectionParProgrammation(false);
	}

	/**
	 * Indique si le modèle est en cours de rafraîchissement
	 */
	public final boolean isRefreshing()
	{
		return refreshing;
	}
	
	/**
	 * Méthode appelée pour avertir de la modification d'un élément de l'arbre.<br>
	 * 
	 * @param source
	 * @param path
	 * @param childIndices
	 * @param children
	 */
	protected void fireTreeNodesChanged(Object source,Object[] path,int[] childIndices,Object[] children)
	{
		// Guaranteed to return a non-null array
		Object[] listeners = this.listeners.getListenerList();
		TreeModelEvent e = null;
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length-2 ; i >= 0 ; i-=2)
		{
			if (listeners[i]==TreeModelListener.class)
			{
				if (e == null)
					e = new TreeModelEvent(source, path, childIndices, children);
				((TreeModelListener)listeners[i+1]).treeNodesChanged(e);
			} // if (listeners[i]
		} // for (int i = listeners.length-2 ; i >= 0 ; i-=2)
	}

	/**
	 * Méthode appelée pour avertir de la création d'éléments de l'arbre.<br>
	 * 
	 * @param source
	 * @param path
	 * @param childIndices
	 * @param children
	 */
	protected void fireTreeNodesInserted(Object source,Object[] path,int[] childIndices,Object[] children)
	{
		// Guaranteed to return a non-null array
		Object[] listeners = this.listeners.getListenerList();
		TreeModelEvent e = null;
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length-2;i >= 0 ;i-=2)
		{
			if (listeners[i]==TreeModelListener.class)
			{
				if (e == null)
					e = new TreeModelEvent(source,path,childIndices,children);
				((TreeModelListener)listeners[i+1]).treeNodesInserted(e);
			} // if (listeners[i]
		} // for (int i = listeners.length...
	}

	/**
	 * Méthode appelée pour avertir de la suppression des éléments de l'arbre.<br>
	 * 
	 * @param source
	 * @param path
	 * @param childIndices
	 * @param children
	 */
	protected void fireTreeNodesRemoved(Object source,Object[] path,int[] childIndices,Object[] children)
	{
		// Guaranteed to return a non-null array
		Object[] listeners = this.listeners.getListenerList();
		TreeModelEvent e = null;
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length-2 ; i >= 0 ; i-=2)
		{
			if (listeners[i]==TreeModelListener.class)
			{
				if (e == null)
					e = new TreeModelEvent(source, path, childIndices, children);
				((TreeModelListener)listeners[i+1]).treeNodesRemoved(e);
			} // if (listeners[i]
		} // for (int i = listeners.length-2 ; i >= 0 ; i-=2)
	} //fireTreeNodesRemoved

	/**
	 * Méthode appelée pour avertir de la modification de la structure de l'arbre.<br>
	 * 
	 * @param source
	 * @param path
	 * @param childIndices
	 * @param children
	 */
	protected void fireTreeStructureChanged(Object source,Object[] path,int[] childIndices,Object[] children)
	{
		// Guaranteed to return a non-null array
		Object[] listeners = this.listeners.getListenerList();
		TreeModelEvent e = null;
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length-2 ; i >= 0;i-=2)
		{
			if (listeners[i]==TreeModelListener.class)
			{
				if (e==null)
					e = new TreeModelEvent(source, path, childIndices, children);
				((TreeModelListener)listeners[i+1]).treeStructureChanged(e);
			} // if (listeners[i]
		}// for (int i = listeners.length-2 ...
	}

	public final void setTree(JTree t)
	{
		if (tree==null)
		{
			tree=t;
			tree.setModel(this);
		}
	}
	

	/**
	 * Methode qui retourne un noeud à partir de sa position dans l'arbre rendu ou dans la liste du modèle.<br>
	 * 
	 * 
	 * @param row
	 * @param getElementModel
	 * @return
	 */
	public HierarchyNode getRowNode(int row,boolean getElementModel)
	{
		HierarchyNode foundNode=null;
		if (getElementModel)
		{
			if (row>=0 && row<rows.size())
				foundNode=(HierarchyNode)rows.get(row);
		}
		else
		{
			TreePath path = tree.getPathForRow(row);
			if (path!=null)
				foundNode=(HierarchyNode)path.getLastPathComponent();
		}
		return foundNode;
	}

	public HierarchyNode findNode(WDObjet index)
	{
		if (index!=null && index.isNumerique()==false)
			return findNodeByPath(index.getString());
		
		int i = 0;
		if (index==null || index.getInt()==-1)
			i=table.getPremiereLigneSelectionneeModele();
		else
		{
			if (index.isValeurNull())
				return rootNode;
			i=(index.getInt())-1;
		}
		if (i<0)
			return null;
		if (i<countRows(true))
			return getRowNode(i,true);
		return null;
	}
	
	public int indexOfRow(HierarchyRow row)
	{
		int indice=-1;
		if (row!=null)
			indice=rows.indexOf(row);
		return indice;
	}
	
	private HierarchyNode findNodeByPath(String path)
	{
		int indiceColonne=((WDTableHierarchique)table).getIndiceColonneArbre();

		String[] tabChemin=Base64Codec.splitPath(path);
		
		int i=0;
		HierarchyNode noeudCourant=rootNode;
		while(noeudCourant!=null && i<tabChemin.length)
		{
			noeudCourant=noeudCourant.findChild(tabChemin[i],indiceColonne);
			i++;
		}
		return noeudCourant;
	}
	
	protected void removeRow(int index)
	{
		HierarchyNode foundNode=null;
		if (index >= 0 && index < rows.size())
			foundNode=(HierarchyNode)rows.get(index);
		
		if (foundNode!=null)
		{
			int nbAideEnfant = foundNode.getDescendantCount();
			HierarchyNode parentNode = foundNode.getParent();
			if (parentNode != null)
			{
				int indiceNoeud = parentNode.removeChild(foundNode);
				if (indiceNoeud>=0)
					fireTreeNodesRemoved(this,parentNode.getPath(), new int[]{indiceNoeud}, new Object[]{foundNode});
			}
			if (nbAideEnfant<=0)
				rows.remove(index);
			else
				rows.subList(index, Math.min(rows.size(),index+nbAideEnfant+1)).clear();
		}
	} // removeRow

	/**
	 * Méthode qui supprime tous les enfants d'un noeud (quelque soit le niveau)
	 * 
	 * @param parentNode
	 */
	public void clearChildren(HierarchyNode parentNode)
	{
		int nbAideEnfant = parentNode.getDescendantCount();
		int indiceNoeud=rows.indexOf(parentNode);
		if (indiceNoeud>=0 && nbAideEnfant>0)
		{
			int[] indicesSuppression = new int[parentNode.getChildCount()];
			HierarchyNode[] enfantsSuppression = new HierarchyNode[indicesSuppression.length];
			for (int i = 0; i < indicesSuppression.length; i++ )
			{
				indicesSuppression[i] = i;
				enfantsSuppression[i] = parentNode.getChildAt(i);
			}
			parentNode.removeAllChildren();
			fireTreeNodesRemoved(this,parentNode.getPath(),indicesSuppression, enfantsSuppression);
			
			rows.subList(indiceNoeud+1, Math.min(rows.size(), indiceNoeud+nbAideEnfant+1)).clear();
		}
	} // clearChildren
	
	public void clearAll()
	{
		int[] indicesSuppression = new int[rootNode.getChildCount()];
		HierarchyNode[] enfantsSuppression = new HierarchyNode[indicesSuppression.length];
		for (int i = 0; i < indicesSuppression.length; i++ )
		{
			indicesSuppression[i] = i;
			enfantsSuppression[i] = rootNode.getChildAt(i);
		}
		rootNode.removeAllChildren();
		fireTreeNodesRemoved(this,rootNode.getPath(),indicesSuppression, enfantsSuppression);
		rows.clear();
		rowCount=0;
	} // clearAll

	protected void insertRow(int index,CellData cellData)
	{
		WDTableHierarchique tableHier = (WDTableHierarchique) table;
		HierarchyNode newNode = new HierarchyNode(cellData,tableHier.isDerouleNoeudParent() == false);
		newNode.setImages(tableHier.getImageNoeudEnroule(), tableHier.getImageNoeudDeroule());
		// On cherche le noeud désigné à l'indice
		HierarchyNode desiredNode=null;
		if (index>=0 && index<rows.size())
			desiredNode=(HierarchyNode)rows.get(index);
		
		int indiceNoeud = 0;
		// On ajoute notre ligne comme enfant de la racine, 
		if(desiredNode!=null)
			// à la position du noeud de la ligne désirée
			indiceNoeud = rootNode.insertChild(newNode, desiredNode.getIndexInParent());
		else
			// si aucune ligne ne se situe après on ajoute à la fin
			indiceNoeud = rootNode.addChild(newNode);
		
		rows.add(index, newNode);
		
		fireTreeNodesInserted(this, new Object[] {rootNode}, new int[] {indiceNoeud}, new Object[] {newNode});
		
		if (getRowCount(true)==1)
			tree.expandPath(new TreePath(new Object[] {rootNode}));
	}
	
	public int addChild(HierarchyNode parentNode,Object[] valeursEnfant)
	{
		return addChildAt(parentNode, valeursEnfant, -1);
	}
	
	public int addChildAt(HierarchyNode parentNode,Object[] valeursEnfant,int indice)
	{
		int indiceLigne=-1;
		if (parentNode!=null)
		{		
			WDTableHierarchique tableHier = (WDTableHierarchique) table;
			HierarchyNode newNode = new HierarchyNode(new CellData(this,valeursEnfant),tableHier.isDerouleNoeudParent() == false);
			newNode.setImages(tableHier.getImageNoeudEnroule(), tableHier.getImageNoeudDeroule());
			// On ajoute le noeud
			int indiceNoeud=-1;
			HierarchyNode fRef=null;
			if (indice>=0 && indice<parentNode.getChildCount())
			{
				indiceNoeud=parentNode.insertChild(newNode, indice);
				fRef=newNode.getFollowingNode();
			}
			else
			{
				indiceNoeud=parentNode.addChild(newNode);
				fRef=parentNode.getFollowingNode();
			}
			// On récupère l'élément qui suit le noeud
			indiceLigne=-1;
			if (fRef!=null)
				indiceLigne=rows.indexOf(fRef);
			
			// Si aucun élément ne suit, on l'ajoute à la fin du tableau
			if (indiceLigne<0)
			{
				indiceLigne=countRows(true);
				rows.add(indiceLigne,newNode);
			}
			else
				// Sinon on l'insère à la place de ce dernier
				rows.add(indiceLigne,newNode);
			
			HierarchyNode[] pNodes = parentNode.getPath();
			
			fireTreeNodesInserted(this,pNodes,new int[] {indiceNoeud}, new Object[] {newNode});
			
			if (parentNode.getChildCount()==1 && ((WDTableHierarchique)table).isDerouleNoeudParent())
				tree.expandPath(new TreePath(pNodes));
		} // if (parentNode!=null)
		return indiceLigne;
	} // addChildAt
	
	protected void addRow(CellData cellData)
	{
		WDTableHierarchique tableHier = (WDTableHierarchique) table;
		HierarchyNode newNode = new HierarchyNode(cellData,tableHier.isDerouleNoeudParent() == false);
		newNode.setImages(tableHier.getImageNoeudEnroule(), tableHier.getImageNoeudDeroule());

		int indiceNoeud = 0;
		// On ajoute le noeud à la racine
		indiceNoeud = rootNode.addChild(newNode);
		
		rows.add(newNode);
		
		fireTreeNodesInserted(this, new Object[] {rootNode}, new int[] {indiceNoeud}, new Object[] {newNode});
		
		if (getRowCount(true)==1)
			tree.expandPath(new TreePath(new Object[] {rootNode}));
	} // addRow

	protected CellData getRowData(int row, boolean modelRows)
	{
		HierarchyNode node=getRowNode(row,modelRows);
		if(node!=null)
			return node.getCellData();
		return null;
	}

	protected void setRowData(int row,CellData cellData)
	{
		HierarchyNode node=getRowNode(row,false);
		if(node!=null)
			node.setCellData(cellData);
	}

	@Override
	public int getRowCount(boolean dernierElement)
	{
		if (dernierElement)
			return rows.size();
		if (tree!=null)
			return tree.getRowCount();
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.tree.TreeModel#getChild(java.lang.Object, int)
	 */
	public Object getChild(Object parent, int index)
	{
		return ((HierarchyNode)parent).getChildAt(index);
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.tree.TreeModel#getChildCount(java.lang.Object)
	 */
	public int getChildCount(Object parent)
	{
		return ((HierarchyNode)parent).getChildCount();
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.tree.TreeModel#getIndexOfChild(java.lang.Object, java.lang.Object)
	 */
	public int getIndexOfChild(Object parent, Object child)
	{
		return ((HierarchyNode)parent).getIndexOfChild((HierarchyNode)child);
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.tree.TreeModel#getRoot()
	 */
	public Object getRoot()
	{
		return rootNode;
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.tree.TreeModel#isLeaf(java.lang.Object)
	 */
	public boolean isLeaf(Object node)
	{
		return ((HierarchyNode)node).isLeaf();
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.tree.TreeModel#addTreeModelListener(javax.swing.event.TreeModelListener)
	 */
	public void addTreeModelListener(TreeModelListener l)
	{
		listeners.add(TreeModelListener.class, l);		
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.tree.TreeModel#removeTreeModelListener(javax.swing.event.TreeModelListener)
	 */
	public void removeTreeModelListener(TreeModelListener l)
	{
		listeners.remove(TreeModelListener.class, l);
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.tree.TreeModel#valueForPathChanged(javax.swing.tree.TreePath, java.lang.Object)
	 */
	public void valueForPathChanged(TreePath path, Object newValue) {}

	protected void refreshNodes(int[] orderColumns)
	{
		refreshNode(rootNode, orderColumns);
	}

	private void refreshNode(HierarchyNode node, int[] sortColumns)
	{
		sortNodes(node, sortColumns);
		List nodes = node.getChildren();
		if(nodes != null)
		{
			Iterator it = nodes.iterator();
			HierarchyNode rtn = null;
			while(it.hasNext())
			{
				rtn = (HierarchyNode)it.next();
				if(rtn != null)
					refreshNode(rtn, sortColumns);
			} // while
		} // if
	} // refreshNode

	
	public void sortNodes(HierarchyNode node, int[] sortColumns)
	{
		if (node.getChildCount() <= 0)
			return;
		List nodes = node.getChildren();
		int indiceNoeud=indexOfRow((HierarchyRow) node.getChildAt(0));
		Collections.sort(nodes, new HierarchyNodeComparator(this, sortColumns));
		
		if (node==rootNode)
		{
			rows.clear();
			collectDescendants(node,rows);
		}
		else
		{
			int nbAideEnfant = node.getDescendantCount();
			List sousListe = rows.subList(indiceNoeud, Math.min(rows.size(), indiceNoeud+nbAideEnfant));
			sousListe.clear();
			collectDescendants(node,sousListe);
		}
		fireTreeStructureChanged(this, node.getPath(), null, null);
		expandOrCollapse(node);
	} // sortNodes

	private void expandOrCollapse(HierarchyNode node)
	{
		if (node.getChildCount() > 0)
		{
			boolean collapsed=node.isCollapsed();
			
			List nodes = node.getChildren();
			HierarchyNode rtn = null;
			
			Iterator it = nodes.iterator();
			while(it.hasNext())
			{
				rtn=(HierarchyNode)it.next();
				expandOrCollapse(rtn);
			}
			if (!collapsed)
				tree.expandPath(new TreePath(node.getPath()));
			else
				tree.collapsePath(new TreePath(node.getPath()));
		}
	}
	
	private void collectDescendants(HierarchyNode node,List dest)
	{
		if (node.getChildCount() > 0)
		{
			List nodes = node.getChildren();
			HierarchyNode rtn = null;
			Iterator it = nodes.iterator();
			
			while(it.hasNext())
			{
				rtn=(HierarchyNode)it.next();
				dest.add(rtn);
				collectDescendants(rtn, dest);
			}
		}
	}
	
} // class HierarchicalTableModel
