/*
 * Gives the file tree type-ahead selection: letters and digits typed without Alt, Ctrl or Meta
 * build up a search text, which is passed to findNode starting from the selected node, or from the
 * root when none is selected, and any node found is selected. Key press and release also keep
 * view.keyDown up to date.
 */
package fr.pcsoft.wdjava.file.preview;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TypeAheadKeyListener extends KeyAdapter {

  private String typedText = "";
  private long   lastKeyTime = 0;

  final FileTreeView view;

  TypeAheadKeyListener(FileTreeView tree) {
   view=tree;
  }

  public void keyTyped(KeyEvent e) {
    if (!Character.isLetterOrDigit(e.getKeyChar()) || e.isAltDown() ||
        e.isControlDown() || e.isMetaDown()) {
      return;
    }
    long currentTime = System.currentTimeMillis();

    long timeFromLastKeyStroke = currentTime - lastKeyTime;
    // Example: typing "d" then "o" 400 ms later searches for "do"; after a pause of 1000 ms or
    // more, the search restarts with the new key alone.
    if (timeFromLastKeyStroke < 1000) {
      typedText += e.getKeyChar();
    }
    else {
      typedText = String.valueOf(e.getKeyChar());
    }
    lastKeyTime = currentTime;
    
    FileTreeNode startNode = view.getSelectedNode();
    if(startNode==null) {
      startNode=(FileTreeNode) view.getTree().getRoot();
    }
    
    FileTreeNode foundNode = view.findNode(null,startNode,typedText);
    
    if (foundNode != null) {
      try {
        view.selectNode(foundNode);
      }
      catch (Exception ex) {}
    }
  }

  public void keyReleased(KeyEvent e) {
    view.keyDown = false;
  }

  public void keyPressed(KeyEvent e) {
    view.keyDown = true;
  }
}
