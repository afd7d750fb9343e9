package fr.pcsoft.wdjava.file.chooser;

import java.awt.Color;

import javax.swing.plaf.basic.BasicTreeUI;

/**
 * TreeUI implementation.
 * Draws the lines between nodes using the tree background color.
 */
class HashColorTreeUI
    extends BasicTreeUI
{
    
    final fr.pcsoft.wdjava.file.chooser.FileTree owner;
    
    /**
     * Constructor.
     */
    HashColorTreeUI(
        final FileTree theOwner)
    {
        super();
        
        owner = theOwner;
    }
    
    /**
     * @return the color of displayed nodes hash (tree cell connexion lines color)
     */
    @Override
    protected Color getHashColor()
    {
        return owner.getBackground();
    }
}
