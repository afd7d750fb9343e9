package fr.pcsoft.wdjava.file.chooser;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Type ahead key event listener. Allows to reach file nodes using letters.
 */
class TypeAheadKeyListener
    extends KeyAdapter
{

    // String typed by the user.
    private String typedString = ""; //$NON-NLS-1$
    // Time of last keystroke.
    private long typedTime = 0;

    final FileTree owner;
    
    /**
     * Constructor.
     */
    TypeAheadKeyListener(
        final FileTree theOwner)
    {
        super();
        owner = theOwner;
    }

    @Override
    public void keyTyped(
        final KeyEvent e)
    {
        // don't bother about non alphanumeric keys
        if (!Character.isLetterOrDigit(e.getKeyChar()))
        {
            return;
        }
        // don't bother with ALT, CTRL, and META keys
        if (e.isAltDown() || e.isControlDown() || e.isMetaDown())
        {
            return;
        }
        
        final long actualTime = System.currentTimeMillis();

        // Only gather chars typed in a single second into the incremental search String
        if (actualTime - typedTime < 1000)
        {
            typedString += e.getKeyChar();
        }
        else
        {
            typedString = String.valueOf(e.getKeyChar());
        }
        
        typedTime = actualTime;

        FileTreeNode startingNode = owner.getSelectedNode();
        
        if (startingNode == null)
        {
            startingNode = (FileTreeNode) owner.getTreeModel().getRoot();
        }

        final FileTreeNode selectedNode = owner.searchNode(
            null,
            startingNode,
            typedString);

        // When a new node is found, selects it.
        if (selectedNode != null)
        {
            try
            {
                owner.selectNode(selectedNode);
            }
            catch (final Exception eec)
            {}
        }
    }

    @Override
    public void keyReleased(
        final KeyEvent e)
    {
        // Allows the component tree to draw the focus again
        owner.focusSuppressed = false;
    }

    @Override
    public void keyPressed(
        final KeyEvent e)
    {
        // Hide the component tree focus
        owner.focusSuppressed = true;
    }
}
