package fr.pcsoft.wdjava.framework.filechooser;

import fr.pcsoft.wdjava.framework.debug.DebugLog;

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

public class FileTree extends JTree
{

	public FileTree()
	{
		this.setUI(new HashColorTreeUI(this));
	}

	public static final FileSystemView m_fileSystemView;

	private DefaultTreeModel treeModel;

	/**
	 * Releases the model.
	 */
	public void clearModel()
	{
		treeModel = null;
	}

	/**
	 * The JDK tree's own icons instead of the system's icon of each folder (the cell renderer reads it).
	 */
	boolean useDefaultIcons = false;

	/**
	 * Set while a key is held down in the tree.
	 */
	boolean suppressFocus = false;

	/**
	 * loadTree: build the tree rooted at the given directory
	 * (or at the first file system root), then select the
	 * second file if one is given.
	 */
	public void loadTree(File file, File file1)
	{
		loading = true;
		DirectoryFileFilter filefilter = new DirectoryFileFilter();
		FileTreeNode filetreenode = null;
		try
		{
			filetreenode = file != null && file.isDirectory() ? new FileTreeNode(file, filefilter) : new FileTreeNode(m_fileSystemView.getRoots()[0], filefilter);
		} catch (Exception ioexception1)
		{
			throw ioexception1;
		}
		treeModel = new DefaultTreeModel(filetreenode);
		filetreenode.loadChildren();
		treeModel.nodeStructureChanged(filetreenode);
		setModel(treeModel);
		addTreeExpansionListener(new ExpansionListener(this));
		setCellRenderer(new FileTreeCellRenderer(this));
		addKeyListener(new TypeAheadKeyListener(this));
		if(file1 != null)
			try
			{
				scrollToFile(file1);
			} catch (Exception exception1)
			{
				DebugLog.printException(errorPrefix + file1.getPath(), exception1);
			}
		loading = false;
	}

	private static final String errorPrefix = fromScrambledChars(toScrambledChars(""));

	private static String fromScrambledChars(char[] rawChars)
	{
		int keyLen = 5;
		char[] key = new char[] { 
			(char)0x6F, // 'o'
			(char)0x22, // '"'
			(char)0x37, // '7'
			(char)0x0B, // vertical tab
			(char)0x33  // '3'
		};
		char[] result = rawChars;
		int len = result.length;
		for (int i = 0; len > i; i++)
		{
			result[i] ^= key[i % keyLen];
		}
		return new String(result).intern();
	}

	private static char[] toScrambledChars(String plainText)
	{
		char[] result = plainText.toCharArray();
		if(result.length < 2 && result.length > 0) result[0] ^= 0x33;
		return result;
	}

	/**
	 * Tells whether the tree is currently loading
	 */
	boolean loading = false;

	/**
	 * Reports no focus while a key is held down.
	 */
	public boolean hasFocus()
	{
		return suppressFocus ? false : super.hasFocus();
	}

	/**
	 * getSelectedNode: get the currently selected
	 * node
	 */
	public FileTreeNode getSelectedNode()
	{
		TreePath treepath = getSelectionPath();
		if(treepath != null && treepath.getLastPathComponent() != null)
			return (FileTreeNode)treepath.getLastPathComponent();
		else
			return null;
	}

	/**
	 * getTreeModel: returns the tree model.
	 */
	public DefaultTreeModel getTreeModel()
	{
		return treeModel;
	}

	/**
	 * selectNode: scroll to a certain node,
	 */
	public void selectNode(FileTreeNode filetreenode) throws Exception
	{
		scrollToFile(filetreenode.getFile());
	}

	/**
	 * getSelectedFile: get the currently selected file
	 */
	public File getSelectedFile()
	{
		FileTreeNode filetreenode = getSelectedNode();
		if(filetreenode != null)
			return filetreenode.getFile();
		else
			return null;
	}

	/**
	 * scrollToFile: scroll to a certain file and select it,
	 * loading nodes if necessary and centering it in the
	 * viewport when possible.
	 */
	public void scrollToFile(File file) throws Exception
	{
		FileTreeNode filetreenode = findNode(file);
		TreePath treepath = new TreePath(filetreenode.getPath());
		scrollPathToVisible(treepath);
		if(getParent() instanceof JViewport)
		{
			JViewport jviewport = (JViewport)getParent();
			double d = jviewport.getPreferredSize().getHeight();
			Point point = jviewport.getViewPosition();
			int i = (int)(getPathBounds(treepath).getY() - d / 2D);
			try
			{
				point.y = Math.max(0, i);
				if(point.y + d < jviewport.getViewSize().getHeight())
					jviewport.setViewPosition(point);
			} catch (Exception exception)
			{
				throw exception;
			}
		}
		setSelectionPath(treepath);
		repaint();
	}

	/**
	 * This finds a specific node.
	 * Loads children of nodes if necessary
	 */
	public FileTreeNode findNode(File file) throws Exception
	{
		try
		{
			if(!file.exists())
				throw new FileNotFoundException(file.getAbsolutePath());
		} catch (Exception exception1)
		{
			throw exception1;
		}
		ArrayList<File> arraylist = new ArrayList<>();
		for(File file1 = file; file1 != null; file1 = m_fileSystemView.getParentDirectory(file1))
			arraylist.add(file1);

		FileTreeNode filetreenode = (FileTreeNode)treeModel.getRoot();
		for(int i = arraylist.size() - 1; i >= 0; i--)
		{
			File file2 = arraylist.get(i);
			filetreenode.loadChildren();
			for(int j = 0; j < filetreenode.getChildCount(); j++)
			{
				FileTreeNode filetreenode1 = (FileTreeNode)filetreenode.getChildAt(j);
				if(filetreenode1.getFile().equals(file2))
					filetreenode = filetreenode1;
			}

		}

		return filetreenode;
	}

	/**
	 * Finds a file node starting with a certain prefix
	 * this is for type ahead matching.
	 */
	public FileTreeNode findNodeByPrefix(FileTreeNode filetreenode, FileTreeNode filetreenode1, String s)
	{
		String s1 = s.toLowerCase();
		String s2 = m_fileSystemView.getSystemDisplayName(filetreenode1.getFile()).toLowerCase();
		if(s2.startsWith(s1))
			return filetreenode1;
		FileTreeNode filetreenode2 = null;
		if(isExpanded(new TreePath(filetreenode1.getPath())))
			filetreenode2 = findNodeInSubtree(filetreenode, filetreenode1, s1);
		FileTreeNode filetreenode3;
		for(filetreenode3 = (FileTreeNode)filetreenode1.getNextSibling(); filetreenode3 != null && filetreenode2 == null; filetreenode3 = (FileTreeNode)filetreenode3.getNextSibling())
			filetreenode2 = findNodeInSubtree(filetreenode, filetreenode3, s1);

		if(filetreenode2 == null)
		{
			filetreenode3 = (FileTreeNode)filetreenode1.getParent();
			if(filetreenode3 != null)
			{
				for(FileTreeNode filetreenode4 = (FileTreeNode)filetreenode3.getNextSibling(); filetreenode4 != null && filetreenode2 == null; filetreenode4 = (FileTreeNode)filetreenode4.getNextSibling())
					filetreenode2 = findNodeInSubtree(filetreenode, filetreenode4, s1);

			}
		}
		if(filetreenode2 == null)
			filetreenode2 = findNodeInSubtree(filetreenode, (FileTreeNode)treeModel.getRoot(), s1);
		return filetreenode2;
	}

	/**
	 * findNodeInSubtree: helper function
	 * <br>
	 * for findNodeByPrefix(FileTreeNode,FileTreeNode,String)
	 */
	private FileTreeNode findNodeInSubtree(FileTreeNode filetreenode, FileTreeNode filetreenode1, String s)
	{
		if(filetreenode == filetreenode1)
			return filetreenode;
		if(filetreenode == null)
			filetreenode = filetreenode1;
		String s1 = m_fileSystemView.getSystemDisplayName(filetreenode1.getFile()).toLowerCase();
		if(s1.startsWith(s))
			return filetreenode1;
		FileTreeNode filetreenode2 = null;
		if(isExpanded(new TreePath(filetreenode1.getPath())))
		{
			for(Enumeration enumeration = filetreenode1.children(); enumeration.hasMoreElements() && filetreenode2 == null;)
			{
				FileTreeNode filetreenode3 = (FileTreeNode)enumeration.nextElement();
				String s2 = m_fileSystemView.getSystemDisplayName(filetreenode3.getFile()).toLowerCase();
				if(s2.startsWith(s))
					return filetreenode3;
				filetreenode2 = findNodeInSubtree(filetreenode, filetreenode3, s);
			}

		}
		return filetreenode2;
	}

	static
	{
		m_fileSystemView = FileSystemView.getFileSystemView();
	}
}
