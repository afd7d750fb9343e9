package fr.pcsoft.wdjava.framework.ihm.image2;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * FileNode is a DefaultMutableTreeNode which is used to represent and store
 * information about a File on a file system.
 */
public class FileNode extends DefaultMutableTreeNode
{
	/** Filter for this node's children. */
	private FileFilter	filter					= null;

	/** Flag indicating whether the children of this node have already been loaded. */
	private boolean			childrenLoaded	= false;

	/**
	 * Constructs a FileNode using the given file.
	 * @param file The File represented by this tree node.
	 * @param _filter
	 */
	public FileNode(File file, FileFilter _filter)
	{
		super.setUserObject(file);
		// Use the custom filter passed in, or the default as the case may require
		if (_filter == null)
			filter = new DirectoryFilter();
		else
			filter = _filter;
	}

	/**
	 * @return true if this node is not a leaf
	 */
	public boolean hasChildren()
	{
		return !isLeaf();
	}

	/**
	 * Returns the File represented by this node.
	 * @return The File represented by this node.
	 */
	public File getFile()
	{
		return (File) getUserObject();
	}

	/**
	 * @return true if the children have been loaded
	 */
	public boolean isChildrenLoaded()
	{
		return childrenLoaded;
	}

	/**
	 * @param childrenLoaded
	 */
	public void setChildrenLoaded(boolean childrenLoaded)
	{
		this.childrenLoaded = childrenLoaded;
	}

	public boolean getAllowsChildren()
	{
		return hasChildren();
	}

	public boolean isLeaf()
	{
		// Only regular files are leaves; folders, and paths that no longer exist, can still be
		// expanded.
		return getFile().isFile();
	} 

	/**
	 * Returns the system display name of the file, or an empty string
	 * if there is no file.
	 * @return The name of this FileNode.
	 */
	public String toString()
	{
		File file = getFile();
		if (file != null)
			return FileTree.m_fileSystemView.getSystemDisplayName(file);
		else
			return "";
	}

	/** Loads the children for this FileNode. */
	public void loadChildren()
	{
		// Check that we haven't already loaded the children
		if (childrenLoaded)
			return;
		// The flag is set before scanning, so floppy drives, empty folders and unreadable folders
		// are not scanned again.
		childrenLoaded = true;

		File file = getFile();
		// Floppy drives are not scanned.
		if (FileTree.m_fileSystemView.isFloppyDrive(file))
			return;
		// If the listing returns no files, we're done.
		File files[] = file.listFiles();
		// listFiles returns null when the path is not a readable directory; both that case and an
		// empty folder leave the node childless.
		if (files == null || files.length == 0)
			return;
		// Lists to put the files and folders found
		ArrayList<File> folders = new ArrayList<File>();
		ArrayList<File> leaves = new ArrayList<File>();
		for (int i = 0; i < files.length; i++)
		{
			File f = files[i];
			// Add the candidate File to the correct list only if the filter
			// deems it acceptable
			if (filter.accept(f))
			{
				if (f.isDirectory())
				{
					if (!FileTree.m_fileSystemView.isFloppyDrive(f))
					{
						folders.add(f);
					}
				}
				else
				{
					if (!FileTree.m_fileSystemView.isFloppyDrive(f))
					{
						leaves.add(f);
					}
				}
			}
		}
		// Sort directories and non directories separately (the order they are
		// added to the node dictates the display order).
		Collections.sort(folders);
		// File ordering is used for sorting, so the order follows the platform's path comparison.
		Collections.sort(leaves);
		// Add folders then leaves
		for (int i = 0; i < folders.size(); i++)
		{
			// Children share the parent's filter, so the whole tree uses one filter.
			add(new FileNode(folders.get(i), filter));
		}
		for (int i = 0; i < leaves.size(); i++)
		{
			add(new FileNode(leaves.get(i), filter));
		}
	}
}
