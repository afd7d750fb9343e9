/*
 * Shows the file system as a JTree of FileTreeNode objects whose children are loaded on demand.
 * loadTree builds the model from a root directory, installs the expansion handler, renderer and
 * type-ahead key listener, and can select an initial file; while it runs, the loading flag tells
 * the renderer to skip system icons. findNode walks a file's ancestor chain down from the root,
 * loading children on the way, and scrollToFile uses it to select and roughly center that node.
 * findNodeByName and searchChildren do a case-insensitive prefix search of display names over
 * expanded nodes.
 */
package fr.pcsoft.wdjava.file.preview;

import fr.pcsoft.wdjava.core.debug.DebugLog;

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

public class FileTreeView extends JTree
{
	/**
	 * One static FileSystemView supplies roots, parents, display names and icons to every tree and
	 * its renderer.
	 */
	public static final FileSystemView fileSystemView;
	static 
	{
		fileSystemView = FileSystemView.getFileSystemView();
	}

	private DefaultTreeModel treeModel;
	/**
	 * When true, hasFocus reports false whatever the real focus is.
	 */
	boolean hidingFocus;
	boolean loading;

	public FileTreeView()
	{
		hidingFocus = false;
		loading = false;
		
		// TreeUI spécifique pour peindre le fond du JTree
		this.setUI(new ColoredTreeUI(this));
	}

	/**
	 * Only this field is cleared; the model given to setModel stays installed, but findNode and
	 * findNodeByName read this field, so loadTree must run again before they are used.
	 */
	public void clearModel()
	{
		treeModel = null;
	}

	public void loadTree(File rootFile,File initialFile)
	{
		FileTreeNode rootNode;
		loading = true;
		Object object = null;
		NodeFilter nodeFilter;
		nodeFilter = new NodeFilter();
		
		// A null or non-directory root falls back to the first system root.
		if(rootFile == null || !rootFile.isDirectory())
		{			
			rootNode = new FileTreeNode(fileSystemView.getRoots()[0],nodeFilter);
		}
		else
		{
			rootNode = new FileTreeNode(rootFile,nodeFilter);								
		}
		treeModel = new DefaultTreeModel(rootNode);
		// The first level is loaded now so it shows before any expansion; deeper levels wait for
		// TreeExpansionHandler.
		rootNode.loadChildren();
		treeModel.nodeStructureChanged(rootNode);
		
		this.setModel(treeModel);

		// Set a custom TreeExpansionListener that loads the children of expanded nodes.
		this.addTreeExpansionListener(new TreeExpansionHandler(this));

		// Set a custom TreeCellRenderer so that we can display FileTreeNodes properly.
		this.setCellRenderer(new FileTreeCellRenderer(this));

		this.addKeyListener(new TypeAheadKeyListener(this));

		// If selecting the initial file throws, for example because it does not exist, the error
		// is only logged and the tree is shown without a selection.
		if(initialFile != null)
		{
			try
			{
				scrollToFile(initialFile);
			}
			catch(Exception exc)
			{
				// Pas possible de sélectionner le noeud donné car il n'existe pas
				// ==> On rapporte l'erreur de debug
				DebugLog.reportException(errorPrefix + initialFile.getPath(),exc);
			}
		}
		loading = false;
	}
	
	@Override
	public boolean hasFocus()
	{
		if(hidingFocus)
		{
			return false;
		}
		return super.hasFocus();
	}

	public FileTreeNode getSelectedNode()
	{
		TreePath treePath = getSelectionPath();
		if(treePath != null && treePath.getLastPathComponent() != null)
		{
			return (FileTreeNode)treePath.getLastPathComponent();
		}
		return null;
	}

	public DefaultTreeModel getTreeModel()
	{
		return treeModel;
	}

	public void selectNode(FileTreeNode node) throws Exception
	{
		scrollToFile(node.getFile());
	}

	public File getSelectedFile()
	{
		FileTreeNode selectedNode = getSelectedNode();
		if(selectedNode != null)
		{
			return selectedNode.getFile();
		}
		return null;
	}

	public void scrollToFile(File file) throws Exception
	{
		// If an ancestor of the file is not in the tree, findNode returns the deepest node it did
		// reach, and that node gets selected.
		FileTreeNode fileNode = findNode(file);
		TreePath path = new TreePath(fileNode.getPath());
		this.scrollPathToVisible(path);
		if(this.getParent() instanceof JViewport)
		{
			// Réajustement à notre sauce, afin de faire apparaître le fichier
			// au centre. (Illusion de centrage...)
			JViewport viewport = (JViewport)this.getParent();
			double viewportHeight = viewport.getPreferredSize().getHeight();
			Point vp = viewport.getViewPosition();
			// Example: viewport height 400 and node at y 1000 give 800, applied only if 800 + 400
			// is below the view height; y 100 gives -100, clamped to 0; near the bottom the check
			// fails and scrollPathToVisible's position stays.
			int sy = (int)(this.getPathBounds(path).getY() - (viewportHeight / 2.0));
			try
			{
				vp.y = Math.max(0,sy);
				if(vp.y + viewportHeight < viewport.getViewSize().getHeight())
				{
					viewport.setViewPosition(vp);
				}
			}
			catch(Exception e)
			{
				throw e;
			}
		}
		this.setSelectionPath(path);
		this.repaint();
	}

	public FileTreeNode findNode(File file) throws Exception
	{
		File element;
		// A missing file fails here with FileNotFoundException before the model is touched.
		if(!file.exists())
		{
			throw new FileNotFoundException(file.getAbsolutePath());
		}
		ArrayList<File> ancestors = new ArrayList<File>();
		// The list runs from the file up to its top-most ancestor, so the loop below walks it
		// backwards, top-down.
		for(element = file; element != null; element = this.fileSystemView.getParentDirectory(element))
		{
			ancestors.add(element);
		}
		FileTreeNode node = (FileTreeNode)treeModel.getRoot();

		// Ancestors that match no child, such as those above the tree root, leave the node
		// unchanged. Example: root /data and file /data/a/b.txt give the chain b.txt, a, /data, /;
		// / and /data match nothing, then a and b.txt are found in turn.
		for(int t = ancestors.size() - 1;t >= 0;t--)
		{
			File fileElement = (File)ancestors.get(t);
			node.loadChildren();
			for(int k = 0;k < node.getChildCount();++k)
			{
				FileTreeNode _node = (FileTreeNode)node.getChildAt(k);

				if(_node.getFile().equals(fileElement))
				{
					node = _node;
				}
			}

		}
		return node;
	}

	/**
	 * Order: the current node's name, its subtree if expanded, its following siblings and their
	 * expanded subtrees, the parent's following siblings, then the whole tree from the root.
	 * Example: siblings alpha, beta, bravo, beta current, "br" typed: bravo is returned.
	 */
	public FileTreeNode findNodeByName(FileTreeNode sNode, FileTreeNode currentNode, String str)
	{
		FileTreeNode result = null;
		TreePath treePath;
		FileTreeNode parent;
		FileTreeNode targetNode = null;
		str = str.toLowerCase();
		String candidate = this.fileSystemView.getSystemDisplayName(currentNode.getFile()).toLowerCase();
		if(candidate.startsWith(str))
		{
			result = currentNode;
		}
		else
		{
			treePath = new TreePath(currentNode.getPath());
			if(this.isExpanded(treePath))
			{
				targetNode = searchChildren(sNode, currentNode, str);
			}
			if(targetNode == null)
			{
				for(FileTreeNode fTNode = (FileTreeNode)currentNode.getNextSibling(); fTNode != null; fTNode = (FileTreeNode)fTNode.getNextSibling())
				{
					targetNode = searchChildren(sNode, fTNode, str);
					if(targetNode != null)
					{
						break;
					}
				}
			}
			if(targetNode == null && currentNode.getParent() != null)
			{
				parent = (FileTreeNode)currentNode.getParent();
				for(FileTreeNode fTNode = (FileTreeNode)parent.getNextSibling(); fTNode != null; fTNode = (FileTreeNode)fTNode.getNextSibling())
				{
					targetNode = searchChildren(sNode, fTNode, str);
					if(targetNode != null)
					{
						break;
					}
				}
			}
			if(targetNode == null)
			{
				// Recherche depuis la racine
				result = searchChildren(sNode, (FileTreeNode)treeModel.getRoot(), str);
			}
			else
			{
				result = targetNode;
			}
		}
		return result;
	}

	/**
	 * Depth-first over expanded nodes only, so names in collapsed folders never match; str must
	 * already be lowercase. Reaching sNode returns it, so a search wrapping round from the root
	 * stops at the start node; a null sNode becomes the first node visited.
	 */
	private FileTreeNode searchChildren(FileTreeNode sNode, FileTreeNode currentNode, String str)
	{
		FileTreeNode result = null;
		String candidate;
		TreePath treePath;
		String str2;
		Enumeration children;
		if(sNode == currentNode)
			return sNode;
		if(sNode == null)
		{
			sNode = currentNode;
		}
		
		candidate = this.fileSystemView.getSystemDisplayName(currentNode.getFile()).toLowerCase();
		if(candidate.startsWith(str))
		{
			return currentNode;
		}
		treePath = new TreePath(currentNode.getPath());
		if(this.isExpanded(treePath))
		{
			children = currentNode.children();
			while(children.hasMoreElements())
			{
				FileTreeNode childNode = (FileTreeNode)children.nextElement();
				str2 = this.fileSystemView.getSystemDisplayName(childNode.getFile()).toLowerCase();
				if(str2.startsWith(str))
				{
					result = childNode;
					break;
				}

				result = searchChildren(sNode, childNode, str);
				if(result != null)
					break;
			}
		}

		return result;
	}
	
	/**
	 * Prefix of the debug message logged when the initial file cannot be selected.
	 */
	private static final String errorPrefix;
	
	static
	{
		errorPrefix = xorDecode(toXorChars(""));

	}
	
	private static final char[] toXorChars(String ch)
	{
		char[] res = ch.toCharArray();
		if(res.length < 2)
		{
			res[0] ^= 44;
		}
		return res;
	}
	private static final String xorDecode(char[] cryptedData)
	{
		for(int i = 0,size = cryptedData.length; i < size; i++)
		{
			char c = cryptedData[i];
			switch(i % 5)
			{
				case 0:
					c ^= 70;
					break;
				case 1:
					c ^= 20;
					break;
				case 2:
					c ^= 90;
					break;
				case 3:
					c ^= 38;
					break;
				default:
					c ^= 44;
					break;
			}
			cryptedData[i] = c;
		}
		return new String(cryptedData).intern();
	}
	
}
