/*
 * Shows a lazily loaded tree of folders. It can select a given file, scroll that file's node to
 * the middle of the viewport, or find a node whose name starts with a typed prefix. loadDirectory
 * builds a fresh model rooted at a folder, or at the first file-system root, and attaches the
 * expansion, rendering and key handlers. Nodes load their child folders only when they are
 * expanded or when findNode walks through them. The loading flag is true while loadDirectory runs,
 * and the cell renderer skips system icons while it is set. focusDisabled lets outside code make
 * hasFocus report false.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.awt.Point;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import fr.pcsoft.wdjava.core.debug.DebugAssert;

public class FileTree extends JTree {
   /**
    * Shared with FileTreeNode and the renderer for display names, icons, parent folders and roots.
    */
   public static final FileSystemView fileSystemView = FileSystemView.getFileSystemView();
   private DefaultTreeModel treeModel;
   boolean focusDisabled = false;
   boolean loading = false;
   /**
    * Text placed before the path when selecting the initial file fails during loadDirectory.
    */
   private static final String errorMessagePrefix = decodeString(decodeChars(""));

   public FileTree() {
      this.setUI(new FileTreeUI(this));
   }

   /**
    * Until loadDirectory runs again, findNode, searchNode and getTreeModel have no model to use,
    * although the JTree keeps the model it was given.
    */
   public void clearModel() {
      this.treeModel = null;
   }

   /**
    * A null or non-directory root falls back to the first entry of getRoots(). The root's children
    * are loaded before the model is set, so the first view already shows them. If showing
    * selectedFile fails, the error is only logged.
    */
   public void loadDirectory(File argRootDir, File selectedFile) {
      this.loading = true;
      DirectoryFilter filter = new DirectoryFilter();
      FileTreeNode rootNode;
      if(argRootDir != null && argRootDir.isDirectory()) {
         rootNode = new FileTreeNode(argRootDir, filter);
      } else {
         File[] roots = fileSystemView.getRoots();
         rootNode = new FileTreeNode(roots[0], filter);
      }

      this.treeModel = new DefaultTreeModel(rootNode);
      rootNode.loadChildren();
      this.treeModel.nodeStructureChanged(rootNode);
      this.setModel(this.treeModel);
      this.addTreeExpansionListener(new TreeExpansionHandler(this));
      this.setCellRenderer(new FileTreeCellRenderer(this));
      this.addKeyListener(new TypeAheadKeyListener(this));
      if(selectedFile != null) {
         try {
            this.showFile(selectedFile);
         } catch (Exception e) {
            DebugAssert.logError(errorMessagePrefix + selectedFile.getPath(), e);
         }
      }

      this.loading = false;
   }

   /**
    * Returns false whenever focusDisabled is set, whatever the real focus state.
    */
   public boolean hasFocus() {
      return this.focusDisabled?false:super.hasFocus();
   }

   public FileTreeNode getSelectedNode() {
      TreePath tp = this.getSelectionPath();
      return tp == null?null:(tp.getLastPathComponent() == null?null:(FileTreeNode)tp.getLastPathComponent());
   }

   public DefaultTreeModel getTreeModel() {
      return this.treeModel;
   }

   public void revealNode(FileTreeNode node) throws Exception {
      this.showFile(node.getFile());
   }

   public File getSelectedFile() {
      FileTreeNode node = this.getSelectedNode();
      return node != null?node.getFile():null;
   }

   /**
    * Throws FileNotFoundException, through findNode, for a missing file. Inside a viewport, it
    * scrolls so the node's top sits half the viewport's preferred height below the view's top. For
    * example, a node at y 400 in a 200-high viewport gives newY 300. The position is applied only
    * when the view would not run past the end of the tree.
    */
   public void showFile(File argFile) throws Exception {
      FileTreeNode node = this.findNode(argFile);
      TreePath tp = new TreePath(node.getPath());
      this.scrollPathToVisible(tp);
      if(this.getParent() instanceof JViewport) {
         JViewport viewport = (JViewport)this.getParent();
         double min = viewport.getPreferredSize().getHeight();
         Point p = viewport.getViewPosition();
         int newY = (int)(this.getPathBounds(tp).getY() - min / 2.0D);

         try {
            p.y = Math.max(0, newY);
            if((double)p.y + min < viewport.getViewSize().getHeight()) {
               viewport.setViewPosition(p);
            }
         } catch (Exception e) {
            throw e;
         }
      }

      this.setSelectionPath(tp);
      this.repaint();
   }

   /**
    * Builds the chain from the file up through getParentDirectory to the top of the file-system
    * view. It then walks that chain from the top down, loading each level's children and stepping
    * into the child whose file equals the next entry. When a level has no matching child, the walk
    * stays where it is, so the result can be an ancestor of the file rather than its own node.
    */
   public FileTreeNode findNode(File argFile) throws Exception {
      if(!argFile.exists()) {
         throw new FileNotFoundException(argFile.getAbsolutePath());
      } else {
         ArrayList nodePath = new ArrayList();
         File file = argFile;

         while(file != null) {
            nodePath.add(file);
            file = fileSystemView.getParentDirectory(file);
         }

         FileTreeNode node = (FileTreeNode)this.treeModel.getRoot();

         for(int i = nodePath.size() - 1; i >= 0; --i) {
            File dir = (File)nodePath.get(i);
            node.loadChildren();

            for(int j = 0; j < node.getChildCount(); ++j) {
               FileTreeNode child = (FileTreeNode)node.getChildAt(j);
               if(child.getFile().equals(dir)) {
                  node = child;
               }
            }
         }

         return node;
      }
   }

   /**
    * Searches in this order: the node itself, its visible descendants if it is expanded, its
    * following siblings and their visible descendants, the parent's following siblings, and
    * finally the whole visible tree from the root. The prefix is compared case-insensitively
    * against system display names.
    */
   public FileTreeNode searchNode(FileTreeNode rootToReplace, FileTreeNode node, String prefix) {
      FileTreeNode locatedNode = null;
      prefix = prefix.toLowerCase();
      FileTreeNode next;
      if(fileSystemView.getSystemDisplayName(node.getFile()).toLowerCase().startsWith(prefix)) {
         locatedNode = node;
      }

      if(locatedNode == null && this.isExpanded(new TreePath(node.getPath()))) {
         locatedNode = this.searchChildren(rootToReplace, node, prefix);
      }

      if(locatedNode == null) {
         for(next = (FileTreeNode)node.getNextSibling(); next != null; next = (FileTreeNode)next.getNextSibling()) {
            locatedNode = this.searchChildren(rootToReplace, next, prefix);
            if(locatedNode != null) {
               break;
            }
         }
      }

      if(locatedNode == null) {
         next = (FileTreeNode)node.getParent();
         if(next != null) {
            for(FileTreeNode nephewNode = (FileTreeNode)next.getNextSibling(); nephewNode != null; nephewNode = (FileTreeNode)nephewNode.getNextSibling()) {
               locatedNode = this.searchChildren(rootToReplace, nephewNode, prefix);
               if(locatedNode != null) {
                  break;
               }
            }
         }
      }

      if(locatedNode == null) {
         locatedNode = this.searchChildren(rootToReplace, (FileTreeNode)this.treeModel.getRoot(), prefix);
      }

      return locatedNode;
   }

   /**
    * prefix must already be lower case; searchNode makes sure of that. Reaching rootNode again
    * returns it, which ends the walk. A null rootNode is replaced by the first node visited, and
    * only expanded nodes are descended into.
    */
   private FileTreeNode searchChildren(FileTreeNode rootNode, FileTreeNode currentNode, String prefix) {
      if(rootNode == currentNode) {
         return rootNode;
      } else {
         if(rootNode == null) {
            rootNode = currentNode;
         }

         FileTreeNode locatedNode = null;
         if(fileSystemView.getSystemDisplayName(currentNode.getFile()).toLowerCase().startsWith(prefix)) {
            return currentNode;
         } else if(!this.isExpanded(new TreePath(currentNode.getPath()))) {
            return locatedNode;
         } else {
            Enumeration nodes = currentNode.children();

            while(nodes.hasMoreElements()) {
               FileTreeNode child = (FileTreeNode)nodes.nextElement();
               if(fileSystemView.getSystemDisplayName(child.getFile()).toLowerCase().startsWith(prefix)) {
                  locatedNode = child;
                  break;
               }

               locatedNode = this.searchChildren(rootNode, child, prefix);
               if(locatedNode != null) {
                  break;
               }
            }

            return locatedNode;
         }
      }
   }

   // XOR-decodes the constant strings
   private static char[] decodeChars(String value) {
      char[] chars = value.toCharArray();
      if(chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 98);
      }

      return chars;
   }

   private static String decodeString(char[] chars) {
      int length = chars.length;

      for(int i = 0; length > i; ++i) {
         char current = chars[i];
         int key;
         switch(i % 5) {
         case 0:
            key = 43;
            break;
         case 1:
            key = 17;
            break;
         case 2:
            key = 18;
            break;
         case 3:
            key = 124;
            break;
         default:
            key = 98;
         }

         chars[i] = (char)(current ^ key);
      }

      return (new String(chars)).intern();
   }
}
