/*
 * Type-ahead search for a FileTree. Letters and digits typed without Alt, Ctrl or Meta build a
 * prefix, which restarts after a one-second pause. The node that findNodeByPrefix returns for that
 * prefix, starting from the selected node (or the root when nothing is selected), becomes the
 * selection. Each key press turns the tree's focus suppression on, and each key release turns it
 * off again.
 */
package fr.pcsoft.wdjava.framework.ihm.image2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TypeAheadListener extends KeyAdapter{
	private String  typedText;
    private long    lastKeyTime;
    private final FileTree treeView;

    TypeAheadListener( FileTree treeview){
        treeView = treeview;
        typedText = "";
        lastKeyTime = 0;
    }

    public void keyTyped( KeyEvent e ){
        if(!Character.isLetterOrDigit( e.getKeyChar())){
            return;
        }
        if(e.isAltDown() || e.isControlDown() || e.isMetaDown()){
            return;
        }
        long curTime = System.currentTimeMillis();
        FileNode selectedNode;
        FileNode nodeToSelect;
        // Example: typing 'd' and then 'o' 300 ms later searches "do"; an 'x' typed 1.5 s after
        // that searches "x" alone.
        if(curTime - lastKeyTime < 1000L){
            typedText += e.getKeyChar();
        }
        else{
            typedText = String.valueOf( e.getKeyChar());
        }
        lastKeyTime = curTime;
        selectedNode = treeView.getSelectedNode();
        if(selectedNode == null){
            selectedNode = (FileNode)treeView.getTreeModel().getRoot();
        }
        nodeToSelect = treeView.findNodeByPrefix( null, selectedNode, typedText);
        if(nodeToSelect != null){
            try{
                treeView.selectNode( nodeToSelect);
            }
            catch( Exception ex ){
            }
        }
    }

    public void keyReleased( KeyEvent e ){
        FileTree.setFocusSuppressed( treeView, false);
    }

    public void keyPressed( KeyEvent e ){
        FileTree.setFocusSuppressed( treeView, true);
    }

}
