/*
 * JTree for a WDArbre whose tooltip comes from the node under the mouse or, away from any row,
 * from the tree's bulle text; ArrayIndexOutOfBoundsException during sizing or painting is
 * absorbed.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.tree.TreeItemNode;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.TreeNode;

	@SuppressWarnings("serial")
	class TreeView extends JTree
	{
		final WDArbre arbre;
	 
		TreeView(WDArbre wdarbre, TreeNode treenode)
		{
			super(treenode);
			arbre = wdarbre;
		}
	 
		public String getToolTipText(MouseEvent mouseevent)
		{
			// Outside any row, blank or whitespace-only bulle text yields null, so no tooltip
			// shows; over a row, the last path component must be a TreeItemNode.
			if (getRowForLocation(mouseevent.getX(), mouseevent.getY()) == -1)
			{
				String s = arbre.getBulle().getString();
				if (s.trim().equals( "" ) )
				{
					return null;
				}
				return s;
			}
			return ((TreeItemNode) getPathForLocation(mouseevent.getX(), mouseevent.getY()).getLastPathComponent()).getTooltip();
		}
	 
		public Dimension getPreferredSize()
		{
			try
			{
				return super.getPreferredSize();
			}
			catch (ArrayIndexOutOfBoundsException arrayindexoutofboundsexception )
			{
			}
			// A size computation that threw reports 0 by 0.
			return new Dimension(0, 0);
		}
	 
		protected void paintComponent(Graphics g)
		{
			try
			{
				super.paintComponent(g);
			}
			catch( ArrayIndexOutOfBoundsException e )
			{
			}
		}
	}
