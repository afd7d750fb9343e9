/*
 * Loads a folder node's children when it is expanded and tells the model the node's structure
 * changed, so the new rows appear. A wait cursor shows during the listing. Collapsing a node does
 * nothing.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.awt.Cursor;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

class TreeExpansionHandler implements TreeExpansionListener {
   final FileTree fileTree;

   public TreeExpansionHandler(FileTree argTree) {
      this.fileTree = argTree;
   }

   public void treeExpanded(TreeExpansionEvent e) {
      TreePath tp = e.getPath();
      if(tp == null || tp.getLastPathComponent() == null) {
         return;
      }

      // Cursor 3 is WAIT_CURSOR and 0 is DEFAULT_CURSOR. If loadChildren throws, the wait cursor
      // stays.
      this.fileTree.setCursor(new Cursor(3));
      FileTreeNode node = (FileTreeNode)tp.getLastPathComponent();
      node.loadChildren();
      DefaultTreeModel model = (DefaultTreeModel)((JTree)e.getSource()).getModel();
      model.nodeStructureChanged(node);
      this.fileTree.setCursor(new Cursor(0));
   }

   public void treeCollapsed(TreeExpansionEvent e) {
   }
}
