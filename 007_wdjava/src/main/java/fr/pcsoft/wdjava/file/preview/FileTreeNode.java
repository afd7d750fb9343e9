/*
 * Wraps a File in a Swing tree node whose children are built lazily: loadChildren lists the folder
 * once, keeps the entries the filter accepts, sorts them and adds them as child nodes that share
 * the same filter. Without a filter, only directories are kept. Display names come from the shared
 * FileTreeView.fileSystemView.
 */
package fr.pcsoft.wdjava.file.preview;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.tree.DefaultMutableTreeNode;

public class FileTreeNode extends DefaultMutableTreeNode {

  private FileFilter filter=null;
  private boolean loaded=false;

  public FileTreeNode(File entity, FileFilter filter) {
    setUserObject(entity);
    if (filter == null) {
      this.filter = new DirectoryFilter();
    }
    else {
      this.filter = filter;
    }
  }

  public boolean hasChildren() {
    return !isLeaf();
  }

  public File getFile() {
    return (File) getUserObject();
  }
  
  public boolean isLoaded() {
    return loaded;
  }

  public void setLoaded(boolean newLoaded) {
    loaded = newLoaded;
  }

  public boolean getAllowsChildren() {
    return hasChildren();
  }  

  /**
   * Always false, so every node shows an expand handle before loading, even an empty folder;
   * hasChildren and getAllowsChildren are therefore always true.
   */
  public boolean isLeaf() {
    return false;
  }


  public String toString() {
    File file = getFile();
    return (file != null) ? FileTreeView.fileSystemView.getSystemDisplayName(file) : "";
  }

  public void loadChildren()
  {
    if(!loaded) {
      // The flag is set before listing, so a floppy drive, an unreadable or empty folder is also
      // never listed again.
      loaded=true;

      File file = getFile();
      if (FileTreeView.fileSystemView.isFloppyDrive(file)) {
        return;
      }
      
      File[] files = file.listFiles();
      if ((files == null)||(files.length==0)) {
        return;
      }      
      
      ArrayList dirs = new ArrayList();
      for (int i = 0; i < files.length; i++) {
        File f = files[i];
        if(filter.accept(f)) {
          if (!FileTreeView.fileSystemView.isFloppyDrive(f)) {
            dirs.add(f);
          }
        }
      }

      // File compares by pathname, so children appear in path order.
      Collections.sort(dirs);

      for (int i = 0; i < dirs.size(); i++) {
        add(new FileTreeNode((File)dirs.get(i), filter));
      }     
    }
  }
}
