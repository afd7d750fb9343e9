package fr.pcsoft.wdjava.file.chooser;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * File tree JTree widget displaying a FileSystemView.
 * Directory-only listing.
 */
public class FileTree
    extends JTree
{

    // The FileSystemView used to represent the files.
    public static final FileSystemView fileSystemView = FileSystemView.getFileSystemView();
    // The root TreeModel for the extended JTree class.
    private DefaultTreeModel treeModel;
    // Indicates if no focus returned.
    boolean focusSuppressed = false;
    // Indicates if some loading occurs.
    boolean loading = false;
    // Logged before the path when selectFile fails
    private static final String errorPrefix = decode(toChars(""));

    /**
     * Constructs a filetree for a directory.
     */
    public FileTree()
    {

        super();
        // Installation of the correct UI.
        final HashColorTreeUI ui = new HashColorTreeUI(
            this);
        setUI(ui);
    }

    public void clearModel()
    {
        treeModel = null;
    }

    /**
     * Method to load the JTree.
     */
    public void load(
        final File rootFile,
        final File selectedFile)
    {
        loading = true;
        
        FileTreeNode root = null;
        final AcceptAllFilter filter = new AcceptAllFilter();

        // Uses the given directory as root, else the first file system root.
        if (rootFile != null && rootFile.isDirectory())
        {
            root = new FileTreeNode(
                rootFile,
                filter);
        }
        else
        {
            root = new FileTreeNode(
                fileSystemView.getRoots()[0],
                filter);
        }

        treeModel = new DefaultTreeModel(
            root);

        root.loadChildren();

        treeModel.nodeStructureChanged(root);

        setModel(treeModel);

        addTreeExpansionListener(new TreeExpandListener(
            this));

        final IconTreeCellRenderer renderer = new IconTreeCellRenderer(
            this);
        setCellRenderer(renderer);

        final TypeAheadKeyListener listener = new TypeAheadKeyListener(
            this);
        addKeyListener(listener);

        if (selectedFile != null)
        {
            // Selects the given file.
            try
            {
                selectFile(selectedFile);
            }
            catch (final Exception e)
            {
                DebugLog.logError(errorPrefix + selectedFile.getPath(),
                        e);
            }
        }

        loading = false;
    }

    /**
     * Returns false when hasFocus is invoked while a key is held down,
     * so that the focus is not drawn during keyPressed events.
     */
    @Override
    public boolean hasFocus()
    {
        if (focusSuppressed)
        {
            return false;
        }
        else
        {
            return super.hasFocus();
        }
    }

    /**
     * @return current selected node
     */
    public FileTreeNode getSelectedNode()
    {
        final TreePath treePath = getSelectionPath();
        
        if (treePath == null || treePath.getLastPathComponent() == null)
        {
            return null;
        }
        else
        {
            return (FileTreeNode) treePath.getLastPathComponent();
        }
    }

    /**
     * @return the current JTree model
     */
    public DefaultTreeModel getTreeModel()
    {
        return treeModel;
    }

    /**
     * Select a node in JTree
     * 
     * @param selectedNode - node to select
     */
    public void selectNode(
        final FileTreeNode selectedNode)
        throws Exception
    {
        selectFile(selectedNode.getFile());
    }

    /**
     * Returns the selected File.
     * 
     * @return - File
     */
    public File getSelectedFile()
    {
        final FileTreeNode selectedNode = getSelectedNode();
        
        if (selectedNode != null)
        {
            return selectedNode.getFile();
        }
        else
        {
            return null;
        }
    }

    /**
     * Selects a file and display it.
     * 
     * @param file - File to select
     * @exception FileNotFoundException if the file supplied is not found
     */
    public void selectFile(
        final File file)
        throws Exception
    {
        FileTreeNode node = null;

        node = findNode(file);

        // Selects the found node
        final TreePath nodePath = new TreePath(
            node.getPath());

        // Force nodes to be expanded
        scrollPathToVisible(nodePath);
        
        // Center the selected node
        if (getParent() instanceof JViewport)
        {
            final JViewport viewport = (JViewport) getParent();
            
            final double size = viewport.getPreferredSize().getHeight();
            final Point viewPosition = viewport.getViewPosition();
            Rectangle pathBounds = getPathBounds(nodePath);
            final int newPos = (int) (pathBounds.getY() - (size / 2));
            try
            {
                viewPosition.y = Math.max(
                    0,
                    newPos);
                if (viewPosition.y + size < viewport.getViewSize().getHeight())
                {
                    viewport.setViewPosition(viewPosition);
                }
            }
            catch (final Exception e)
            {
                throw e;
            }
        }
        
        setSelectionPath(nodePath);
        
        // Show selected state
        repaint();
    }

    /**
     * Finds a specific node.
     * 
     * @param file - File for searching
     * @throws FileNotFoundException if the file isn't found
     */
    public FileTreeNode findNode(
        final File file)
        throws Exception
    {
        try
        {
            // According to the "file" abstract path specified in parameter, verify if the file exists and build a node path
            if (!file.exists())
            {
                throw new FileNotFoundException(
                    file.getAbsolutePath());
            }
            else
            {
                final ArrayList path = new ArrayList();
                
                File curFile = file;
                
                while (curFile != null)
                {
                    path.add(curFile);
                    
                    final File parentFile = fileSystemView.getParentDirectory(curFile);
                    
                    curFile = parentFile;
                }
                
                // We have now the root path path to "file"
                
                FileTreeNode currentNode = (FileTreeNode) treeModel.getRoot();
                
                File currentFileInPath = null;
                
                // We have to select the node i the hierarchy with the path expansion
                
                for (int i = path.size() - 1; i >= 0; i--)
                {
                    currentFileInPath = (File) path.get(i);
                    
                    // Load node children
                    currentNode.loadChildren();
                    
                    // Search the correct file inside
                    for (int j = 0; j < currentNode.getChildCount(); j++)
                    {
                        final FileTreeNode childNode = (FileTreeNode) currentNode.getChildAt(j);
                        if (childNode.getFile().equals(currentFileInPath))
                        {
                            currentNode = childNode;
                        }
                    }
                }
                
                return currentNode;
            }
        }
        catch (final Exception e)
        {
            throw e;
        }
    }

    /**
     * Finds the next matching node. Search current dir
     * first, then all nodes at the same level as current
     * dir, then the siblings of its parent, then the
     * whole tree from the root.
     */
    public FileTreeNode searchNode(
        final FileTreeNode node,
        final FileTreeNode startingNode,
        final String nameStartingWith)
    {
        FileTreeNode currentSearchedNode = startingNode;
        
        final String lowerCased = nameStartingWith.toLowerCase();
        
        if (fileSystemView.getSystemDisplayName(currentSearchedNode.getFile()).toLowerCase().startsWith(lowerCased))
        {
            return currentSearchedNode;
        }
        
        FileTreeNode nodeFound = null;
        
        // Try the current node
        if (isExpanded(new TreePath(currentSearchedNode.getPath())))
        {
            nodeFound = searchSubtree(
                node,
                currentSearchedNode,
                lowerCased);
        }
        
        if (nodeFound == null)
        {
            // Go to first sibling.
            currentSearchedNode = (FileTreeNode) currentSearchedNode.getNextSibling();
            
            while (currentSearchedNode != null)
            {
                // Try siblings
                nodeFound = searchSubtree(
                    node,
                    currentSearchedNode,
                    lowerCased);
                
                if (nodeFound != null)
                {
                    break;
                }
                else
                {
                    // Go to next sibling.
                    currentSearchedNode = (FileTreeNode) currentSearchedNode.getNextSibling();
                }
            }
        }
        
        if (nodeFound == null)
        {
            // Go to parent's siblings
            currentSearchedNode = (FileTreeNode) startingNode.getParent();
            
            if (currentSearchedNode != null)
            {
                currentSearchedNode = (FileTreeNode) currentSearchedNode.getNextSibling();
                
                while (currentSearchedNode != null)
                {
                    // Try parents' siblings.
                    nodeFound = searchSubtree(
                        node,
                        currentSearchedNode,
                        lowerCased);
                    
                    if (nodeFound != null)
                    {
                        break;
                    }
                    else
                    {
                        currentSearchedNode = (FileTreeNode) currentSearchedNode.getNextSibling();
                    }
                }
            }
        }
        
        if (nodeFound == null)
        {
            currentSearchedNode = (FileTreeNode) treeModel.getRoot();
            
            // Search from the root
            nodeFound = searchSubtree(
                node,
                currentSearchedNode,
                lowerCased);
        }
        
        return nodeFound;
    }

    /**
     * Tries to find a recursive matching node using depth-first search.
     */
    private FileTreeNode searchSubtree(
        final FileTreeNode startNode,
        final FileTreeNode node,
        final String nameStartingWith)
    {
        if (startNode == node)
        {
            return startNode;
        }
        
        FileTreeNode startingNode = startNode;
        
        if (startingNode == null)
        {
            startingNode = node;
        }
        
        if (fileSystemView.getSystemDisplayName(node.getFile()).toLowerCase().startsWith(nameStartingWith))
        {
            return node;
        }
        
        if (!isExpanded(new TreePath(node.getPath())))
        {
            return null;
        }
        
        FileTreeNode returnednode = null;
        
        FileTreeNode currentNode = null;
        
        for (final Enumeration enumeration = node.children(); enumeration.hasMoreElements();)
        {
            currentNode = (FileTreeNode) enumeration.nextElement();
            if (fileSystemView.getSystemDisplayName(currentNode.getFile()).toLowerCase().startsWith(
                nameStartingWith))
            {
                return currentNode;
            }
            returnednode = searchSubtree(
                startingNode,
                currentNode,
                nameStartingWith);
            if (returnednode != null)
            {
                break;
            }
        }
        return returnednode;
    }

    /**
     * Turns an encoded string constant into chars.
     */
    private static char[] toChars(
        final String s)
    {
        final char[] chars = s.toCharArray();
        if (chars.length < 2 && chars.length > 0)
        {
            chars[0] ^= 0x20;
        }
        return chars;
    }

    /**
     * Decodes the chars of an encoded string constant.
     */
    private static String decode(
        final char[] chars)
    {
        for (int i = 0; i < chars.length; i++)
        {
            final int key;
            switch (i % 5)
            {
                case 0:
                    key = 82;
                    break;
                case 1:
                    key = 84;
                    break;
                case 2:
                    key = 119;
                    break;
                case 3:
                    key = 14;
                    break;
                default:
                    key = 32;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
