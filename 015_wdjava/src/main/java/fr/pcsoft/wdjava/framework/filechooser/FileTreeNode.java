/*
 * Lazily built node of a file tree. Each node wraps a File as its user object. On the first
 * loadChildren call it lists that file, keeps the entries its filter accepts that are not floppy
 * drives, sorts them and adds one child per entry, passing the same filter down. Nodes never
 * report themselves as leaves, so the tree offers expansion before the contents are known.
 */
package fr.pcsoft.wdjava.framework.filechooser;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Cette classe est un composant de l'arbre de répertoires. Il s'agit d'un noeud qui a une correspondance avec un fichier. 
 */
public class FileTreeNode extends DefaultMutableTreeNode {

	private FileFilter			filter	= null;
	private boolean				loaded	= false;

	/**
	 * Contructeur d'un noeud de l'arbre.
	 */
	public FileTreeNode(File fld, FileFilter filter) {
		this.setUserObject(fld);
		// A null filter falls back to a filter that accepts directories only.
		if (filter == null)
			this.filter = new DirectoryFileFilter();
		else
			this.filter = filter;
	}

	/**
	 * Indique si le noeud a des sous éléments.
	 */
	public boolean hasChildren() {
		return !isLeaf();
	}

	public File getFile() {
		return (File) this.getUserObject();
	}

	public boolean isLoaded() {
		return this.loaded;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public boolean getAllowsChildren() {
		return hasChildren();
	}

	/**
	 * Always false, so hasChildren and getAllowsChildren always return true.
	 */
	public boolean isLeaf() {
		return false;
	}

	public String toString() {
		String nodeName = "";
		File fld = getFile();
		if (fld != null)
			nodeName = FileTree.m_fileSystemView.getSystemDisplayName(fld);
		return nodeName;
	}

	public void loadChildren() {
		if (!this.loaded) {
			// Set before listing, so an empty, unreadable or floppy folder is never listed again.
			this.loaded = true;
			File fld = getFile();

			if (FileTree.m_fileSystemView.isFloppyDrive(fld)) {
				return;
			}

			// listFiles returns null when the path is not a directory or cannot be read.
			File[] files = fld.listFiles();
			if (files == null || files.length == 0)
				return;

			ArrayList<File> list = new ArrayList<File>();
			for (int i = 0; i < files.length; i++) {
				File f = files[i];
				if (!this.filter.accept(f) || FileTree.m_fileSystemView.isFloppyDrive(f))
					continue;
				list.add(f);
			}
			Collections.sort(list);
			for (int i = 0; i < list.size(); i++) {
				this.add(new FileTreeNode(list.get(i), this.filter));
			}
		}
	}
}
