/*
 * Draws each node with the system icon for its file, using the same icon for open and closed
 * states. While the tree is loading, or if the icon lookup throws, the default tree icons stay.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

class FileTreeCellRenderer extends DefaultTreeCellRenderer {
   final FileTree fileTree ;

   FileTreeCellRenderer(FileTree argFileTree) {
      this.fileTree = argFileTree;
   }

   public Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected, boolean isExpanded, boolean isLeaf, int row, boolean hasFocus) {
      // The superclass call comes first, so text, colours and the default icon are set before the
      // icon is replaced.
      super.getTreeCellRendererComponent(tree, value, isSelected, isExpanded, isLeaf, row, hasFocus);

      try {
         if(!this.fileTree.loading) {
            this.closedIcon = FileTree.fileSystemView.getSystemIcon(((FileTreeNode)value).getFile());
            this.openIcon = this.closedIcon;
            this.setIcon(this.closedIcon);
         }
      } catch (Exception e) {
         // keeps the default icon when the system icon cannot be read
      }

      return this;
   }
}
