/*
 * Tree node holding a File that loads its children lazily. loadChildren fills them once, keeping
 * only entries the filter accepts that are not floppy drives, and sorts them. Every child shares
 * the parent's filter. Display text comes from FileTree's file system view.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.tree.DefaultMutableTreeNode;

public class FileTreeNode extends DefaultMutableTreeNode 
{
	private FileFilter filter = null;
	private boolean loaded = false;
	
	public FileTreeNode(File file, FileFilter filter) 
	{
		super();
		setUserObject(file);
		
		if( filter == null ) 
		{
			// A null filter is replaced by an accept-all filter, so loadChildren can call it
			// without a null check.
			this.filter = new AcceptAllFilter();
		}
		else
		{
			this.filter = filter;
		}
	}
	
	public boolean hasChildren() 
	{
		return !isLeaf();
	}
	
	public File getFile() 
	{
		return (File)getUserObject();
	}
	
	public boolean isLoaded() 
	{
		return loaded;
	}
	
	public void setLoaded(boolean loaded)
	{
		this.loaded = loaded;
	}
	
	@Override
	public boolean getAllowsChildren()
	{
		return hasChildren();
	}
	
	@Override
	public boolean isLeaf()
	{
		// Every node reports itself as non-leaf, so hasChildren and getAllowsChildren are always
		// true and a folder shows as expandable before its children are loaded.
		return false;
	}
	
	@Override
	public String toString()
	{
		final File file = getFile();
		
		if( file != null )
		{
			return FileTree.fileSystemView.getSystemDisplayName(file);
		}
		else
		{
			return "";
		}
	}
	
	/**
	 * Charge une seule fois les fichiers fils acceptés par le filtre, triés.
	 */
	public void loadChildren()
	{
		if( !loaded )
		{
			// The flag is set before listing, so a floppy drive, an unreadable folder (null
			// listing) or an empty folder is not listed again.
			loaded = true;			
			final File   file = getFile();
			
			if( FileTree.fileSystemView.isFloppyDrive(file) )
			{
				return;
			}
			
			final File[] listFiles = file.listFiles();
			
			if( listFiles == null || listFiles.length == 0 )
			{
				return;
			}
			
			ArrayList   listVector = new ArrayList();
			
			Object obj = null;			
			File file0 = null;
			for( int i = 0; i < listFiles.length; i++ )
			{
				obj = listFiles[i];
				 
				file0 = (File)obj;
				
				if( filter.accept(file0) && !FileTree.fileSystemView.isFloppyDrive(file0) )
				{
					listVector.add(file0);
				}
			}
			
            // File objects sort by their abstract path name, as File.compareTo defines it.
            Collections.sort(listVector);
			
			for( int i = 0; i < listVector.size(); i++ )
			{
				add( new FileTreeNode((File)listVector.get(i), filter) );
			}
		}
	}
}
