/*
 * A tree node that holds a File as its user object. It lists and adds its filtered child files
 * only on the first loadChildren call, sorted in File's natural order. Floppy drives are never
 * listed, and a null filter falls back to DirectoryFilter.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.tree.DefaultMutableTreeNode;

public class FileTreeNode extends DefaultMutableTreeNode {
   private FileFilter fileFilter = null;
   private boolean childrenLoaded = false;

   public FileTreeNode(File argFile, FileFilter filter) {
      this.setUserObject(argFile);
      if(filter == null) {
         this.fileFilter = new DirectoryFilter();
      } else {
         this.fileFilter = filter;
      }

   }

   public boolean hasSubdirectories() {
      return !this.isLeaf();
   }

   public File getFile() {
      return (File)this.getUserObject();
   }

   public boolean isLoaded() {
      return this.childrenLoaded;
   }

   public void setLoaded(boolean t) {
      this.childrenLoaded = t;
   }

   public boolean getAllowsChildren() {
      return this.hasSubdirectories();
   }

   /**
    * Always false, so Swing shows an expand handle on every node before its children are known. As
    * a result, hasSubdirectories and getAllowsChildren always return true.
    */
   public boolean isLeaf() {
      return false;
   }

   public String toString() {
      File file = this.getFile();
      return file != null?FileTree.fileSystemView.getSystemDisplayName(file):"";
   }

   /**
    * The loaded flag is set before listing, so a later call never retries, even when listFiles
    * returned null or nothing. For example, a folder holding subfolders b and a adds nodes a, then
    * b.
    */
   public void loadChildren() {
      if(!this.childrenLoaded) {
         this.childrenLoaded = true;
         File fileObject = this.getFile();
         if(!FileTree.fileSystemView.isFloppyDrive(fileObject)) {
            File[] files = fileObject.listFiles();
            if(files != null && files.length != 0) {
               ArrayList stringtable = new ArrayList();

               int i;
               for(i = 0; i < files.length; ++i) {
                  File j = files[i];
                  if(this.fileFilter.accept(j) && !FileTree.fileSystemView.isFloppyDrive(j)) {
                     stringtable.add(j);
                  }
               }

               Collections.sort(stringtable);

               for(i = 0; i < stringtable.size(); ++i) {
                  this.add(new FileTreeNode((File)stringtable.get(i), this.fileFilter));
               }

            }
         }
      }
   }
}
