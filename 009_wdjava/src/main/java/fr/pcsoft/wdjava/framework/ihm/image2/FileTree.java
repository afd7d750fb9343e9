package fr.pcsoft.wdjava.framework.ihm.image2;

import java.awt.Point;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Tree displaying the file system.
 */
public class FileTree extends JTree
{
	// We use the FileSystemView for various file-based operations and queries.
	// This provides a way to retrieve hidden files, local file system queries,
	// etc.
	public static final FileSystemView	m_fileSystemView	= FileSystemView.getFileSystemView();

	// Model
	private DefaultTreeModel						model;

	// when set, hasFocus() reports false
	private boolean											focusSuppressed		= false;

	/**
	 * @param _toDescend chemin à descendre dans l'arbre
	 */
	public FileTree(File _toDescend)
	{
		// The setUI call runs after the full constructor, so the model, listeners and renderer
		// already exist when the custom UI is installed.
		this(_toDescend, new DirectoryFilter());

		// Custom UI so that the hash lines use the background color.
		setUI(new FileTreeUI(this));
	}

	/**
	 * @param _toDescend chemin à descendre dans l'arbre
	 * @param _filter filtre sur les fichiers
	 */
	public FileTree(File _toDescend, FileFilter _filter)
	{
		File descend = null;

		// Set model
		FileNode root;
		// A null or non-directory argument falls back to the first file system root.
		if (_toDescend != null && _toDescend.isDirectory())
			root = new FileNode(_toDescend, _filter);
		else
			root = new FileNode(m_fileSystemView.getRoots()[0], _filter);

		model = new DefaultTreeModel(root);
		// The root's children are loaded at construction; deeper nodes load lazily on expansion.
		root.loadChildren();
		model.nodeStructureChanged(root);
		setModel(model);

		// Listen for Tree Expansion Events
		addTreeExpansionListener(new ExpansionCursorListener(this));
		// Set the renderer to use my custom one.
		setCellRenderer(new FileTreeCellRenderer(this));
		// Custom key management
		addKeyListener(new TypeAheadListener(this));
	}

	// suppressable focus
	public boolean hasFocus()
	{
		// While suppressed, the tree reports no focus even if it holds it, which changes how
		// focus-dependent painting behaves.
		if (focusSuppressed)
			return false;
		else
			return super.hasFocus();
	}

	/**
	 * @return the selected node, or null
	 */
	public FileNode getSelectedNode()
	{
		TreePath path = getSelectionPath();
		if (path == null || path.getLastPathComponent() == null)
			return null;
		else
			return (FileNode) path.getLastPathComponent();
	}

	/**
	 * @return the tree model
	 */
	public DefaultTreeModel getTreeModel()
	{
		return model;
	}

	/**
	 * @param node
	 * @throws Exception
	 */
	public void selectNode(FileNode node) throws Exception
	{
		// Set the file associated with this node as the selected file
		selectFile(node.getFile());
	}

	/**
	 * Returns the currently selected file.
	 * @return The selected file.
	 */
	public File getSelectedFile()
	{
		FileNode node = getSelectedNode();
		if (node != null)
			return (File) node.getFile();
		else
			return null;
	}

	/**
	 * Selects the given file, changing the current selection. The given file
	 * must be a descendent of the displayed nodes.
	 * @param file The file to select.
	 */
	public void selectFile(File file) throws Exception
	{
		FileNode node = findNode(file);
		// findNode returns the deepest matching node it reached, so the path may stop above the
		// requested file.
		TreePath path = new TreePath(node.getPath());
		// Make sure the node is visible
		scrollPathToVisible(path);

		// do more aggressive scrolling
		if (getParent() instanceof JViewport)
		{
			JViewport viewport = (JViewport) getParent();		
			double panelHeight = viewport.getPreferredSize().getHeight();
			Point viewPos = viewport.getViewPosition();
			// Puts the target row about mid-panel. Example: row y 500, panel height 200, view y
			// becomes 400. Values below 0 are clamped to 0.
			viewPos.y = Math.max(0, (int) (getPathBounds(path).getY() - (panelHeight/2.0)));
			// The view is only moved when the panel would still end inside the view, so a row near
			// the bottom keeps the position set by scrollPathToVisible.
			if (viewPos.y + panelHeight < viewport.getViewSize().getHeight())
				viewport.setViewPosition(viewPos);			
		}
		
		setSelectionPath(path);

		repaint();
	}

	/**
	 * @param _file
	 * @return
	 * @throws Exception
	 */
	public FileNode findNode(File _file) throws Exception
	{
		// file may not exist. if not, we complain
		if (!_file.exists())
			throw new FileNotFoundException(_file.getAbsolutePath());

		// Collect the file and all its parent directories
		ArrayList<File> folders = new ArrayList<File>();
		File current = _file;
		// The list runs from the file up to the top of the file system view, so it is walked
		// backwards to go down from the root.
		while (current != null)
		{
			folders.add(current);
			current = m_fileSystemView.getParentDirectory(current);
		}

		// Now swim down through this node's parents until we find the one we
		// need.
		FileNode parent = (FileNode) model.getRoot();
		for (int i = folders.size() - 1; i >= 0; i--)
		{
			// Need to expand node to populate it first.
			current = (File) folders.get(i);

			// Get the children
			parent.loadChildren();
			// Children are loaded on demand here, so a search can populate nodes the user never
			// expanded. When no child matches the current level, parent stays put and the next
			// level is searched under it.
			for (int j = 0; j < parent.getChildCount(); j++)
			{
				FileNode node = (FileNode) parent.getChildAt(j);
				if (node.getFile().equals(current))
					parent = node;
			}
		}
		return parent;
	}

	// Return nearest file node starting with _prefix
	public FileNode findNodeByPrefix(FileNode origin, FileNode node, String _prefix)
	{
		FileNode bestNode = null;
		// Matching ignores case by lowering both the display names and the prefix.
		_prefix = _prefix.toLowerCase();

		// test myself
		if (m_fileSystemView.getSystemDisplayName(node.getFile()).toLowerCase().startsWith(_prefix))
			return node;

		// test children
		TreePath npath = new TreePath(node.getPath());
		// Collapsed branches are never searched, so only visible rows can match.
		if (isExpanded(npath))
		{
			bestNode = findNodeByPrefixIn(origin, node, _prefix);
		}

		// test next sibling
		if (bestNode == null)
		{
			FileNode next = (FileNode) node.getNextSibling();
			while (next != null)
			{
				bestNode = findNodeByPrefixIn(origin, next, _prefix);
				if (bestNode != null)
					break;
				next = (FileNode) next.getNextSibling();
			}
		}

		// test next sibling of parent
		if (bestNode == null)
		{
			FileNode parent = (FileNode) node.getParent();
			if (parent != null)
			{
				FileNode next = (FileNode) parent.getNextSibling();
				while (next != null)
				{
					bestNode = findNodeByPrefixIn(origin, next, _prefix);
					if (bestNode != null)
						break;
					next = (FileNode) next.getNextSibling();
				}
			}
		}

		// test root
		if (bestNode == null)
		{
			// Searching from the root wraps the search around; origin stops the recursion once it
			// comes back to the starting node.
			bestNode = findNodeByPrefixIn(origin, (FileNode) model.getRoot(), _prefix);
		}

		return bestNode;
	}

	// Find lowercase prefixed item starting at node, :
	//  -> traverse node 
	//  -> its children if expanded
	private FileNode findNodeByPrefixIn(FileNode origin, FileNode node, String _prefix)
	{
		// Returning origin ends the wrap-around search on the start node itself, so a full lap
		// with no match yields the origin.
		if (origin == node)
			return origin; // end
		// The first node visited becomes the origin when none was given.
		if (origin == null)
			origin = node; // init

		if (m_fileSystemView.getSystemDisplayName(node.getFile()).toLowerCase().startsWith(_prefix))
			return node; // found

		TreePath npath = new TreePath(node.getPath());
		if (!isExpanded(npath))
			return null; // prune this branch

		FileNode bestNode = null;
		Enumeration<?> children = node.children();
		while (children.hasMoreElements()) {
			FileNode child = (FileNode) children.nextElement();
			// Children are tested before their subtrees, so a direct child wins over a deeper
			// match that comes earlier.
			if (m_fileSystemView.getSystemDisplayName(child.getFile()).toLowerCase().startsWith(_prefix))
				return child; // found
			bestNode = findNodeByPrefixIn(origin, child, _prefix);
			if (bestNode != null)
				return bestNode;
		}
		return bestNode;
	}

	/**
	 * @param focusSuppressed
	 */
	static boolean setFocusSuppressed(FileTree _obj,boolean focusSuppressed)
	{
		_obj.focusSuppressed = focusSuppressed;
		// The new value is returned so the call can be used in an expression.
		return focusSuppressed;
	}
}
