/*
 * Represents one item of a WDArbre tree as a Swing tree node that carries its own title, icons,
 * type string, tooltip, optional colours and font, and a link to another node. Its title is also
 * the node's user object, so it is what Swing displays and what getPathText joins into a
 * tab-separated path. Colours fall back to the owning tree's node colours when unset. Each node
 * owns a TreeNodeAccessor built for the current tree, and setTree and deepCopy rebuild these so a
 * node never keeps an accessor bound to another node or tree.
 */
package fr.pcsoft.wdjava.framework.ihm.tree;

import fr.pcsoft.wdjava.framework.automation.Base64Codec;
import fr.pcsoft.wdjava.framework.ihm.WDArbre;

import java.awt.Color;
import java.awt.Font;
import java.io.Serializable;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class TreeItemNode extends DefaultMutableTreeNode implements Serializable
{
	/**
	 * The transient fields (tree, linkedNode, accessor, selected) are not serialized, so a
	 * deserialized node needs setTree before its colour, tooltip or accessor calls work.
	 */
	private transient WDArbre tree;
	private String title;
	private ImageIcon leafIcon;
	private ImageIcon openIcon;
	private String type;
	private String tooltip=""; 
	private transient TreeItemNode linkedNode=null;
	/**
	 * A null colour means "inherit": getForeground and getBackground then return the tree's node
	 * colours instead.
	 */
	private Color background=null;
	private Color foreground=null;
	private transient TreeNodeAccessor accessor;
	private transient boolean selected=false;
	private Font font=null;

	/**
	 * strings[0] frames the type inside a title, strings[1] is the path returned when there is no
	 * path below the root, and strings[2] is the newline substitute passed in setTooltip.
	 */
	private static final String[] strings = { decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars(""))};

  public TreeItemNode(WDArbre __tree, String title, ImageIcon leaficon, ImageIcon openIcon, String type, String tooltip)
    {
    // A title holding the separator at least twice, such as "A<sep>T<sep>", is cut to "A". This is
    // the form getTitleWithType(true) produces, so the type suffix is stripped. A single separator
    // is kept.
    int pos=title.indexOf(strings[0]);
    if (pos!=-1)
    	{
    	if (title.indexOf(strings[0], pos+1)!=-1)
        {
        title=title.substring(0, pos);
        }
    	}
    	
    setUserObject(title);
    
    tree=__tree;
    this.title=title;
    this.leafIcon=leaficon;
    this.openIcon=openIcon;
    this.type=type;
    this.setTooltip(tooltip);
    setAllowsChildren(true);
    accessor=new TreeNodeAccessor(tree, this);
  }

	public void release()
	{
		tree=null;
		title=null;
		leafIcon=null;
		openIcon=null;
		type=null;
		tooltip=null;

		// The self-link check stops a node linked to itself from calling release on itself again
		// without end.
		if (linkedNode!=null)
		{
			if (linkedNode!=this)
				linkedNode.release();
			linkedNode=null;
		}

		background=null;
		foreground=null;
		
		if (accessor!=null)
		{
			accessor.release();
			accessor=null;
		}
		
		font=null;
	}
	
  public ImageIcon getLeafIcon()
  {
    return leafIcon;
  }

  public ImageIcon getOpenIcon()
  {
    return openIcon;
  }

  public String getTitle()
  {
    return title;
  }


  public String getPathText(boolean withType, boolean withterminal)
  {
    // getPath runs from the root, so index 0 (the root) is skipped and only titles below it are
    // joined.
    TreeNode [] tabNode=getPath();
    if (tabNode!=null && tabNode.length>1)
    	{
      StringBuffer buf=null;
      buf=new StringBuffer("");
      int last=tabNode.length;
      // Dropping the terminal node shortens the loop only. The tab test still compares against the
      // full path length, so for root,A,B,C the result is "A\tB\tC" with the terminal node and
      // "A\tB\t" without it.
      if (!withterminal) last--;
    	for (int i=1;i<last;i++)
        {
        TreeItemNode dnode=(TreeItemNode)tabNode[i];
        if (dnode!=null)
          {
          buf.append(dnode.getTitle());
          if (withType)
            buf.append(strings[0]).append(dnode.getType()).append(strings[0]);
          if (i!=tabNode.length-1) buf.append("\t");
          }
        }
      return buf.toString();
    	}
    return strings[1];
  }
  
  
  public void setLeafIcon(ImageIcon __leaficon)
  {
    leafIcon = __leaficon;
  }

  public void setOpenIcon(ImageIcon __openIcon)
  {
    openIcon = __openIcon;
  }
  
  public void setType(String __type)
  {
  	type=__type;
  }
  
  public String getType()
  {
  	return type;
  }
  
  public void setLinkedNode(TreeItemNode linkedNode)
  {
  	this.linkedNode=linkedNode;
  }

  public TreeItemNode getLinkedNode()
  {
    return linkedNode;
  }

  /**
   * clone gives a copy with no parent and no children, so a fresh accessor bound to the copy is
   * set and every child is deep-copied and added in turn. Colours, font, icons and the linked node
   * are shared by reference.
   */
  public TreeItemNode deepCopy()
	{
	TreeItemNode nouveau=(TreeItemNode)clone();
	nouveau.setAccessor(new TreeNodeAccessor(tree,nouveau));
	
	for (Enumeration elements = children(); elements.hasMoreElements(); )
    {
    TreeItemNode child=(TreeItemNode)elements.nextElement();
    nouveau.add(child.deepCopy());
    }
  return nouveau;
	}
  
	public Color getForeground()
  {
  	// Falls back to the tree's node colour, so tree must not be null here.
  	if (foreground==null)
  		return tree.getCouleurNoeud();
  	else
  		return foreground;
  }
	
  public void setForeground(Color c)
  {
  	foreground=c;
  }

  public Color getBackground()
  {
  	if (background==null)
  		return tree.getCouleurFondNoeud();
  	else
  		return background;
  }
  
  public void setBackground(Color c)
  {
  	background=c;
  }

  public void setFont(Font f)
  {
  	font=f;
  }
  
  public Font getFont()
  {
  	return font;
  }
	
	public TreeNodeAccessor getAccessor()
	{
		return accessor;
	}
	
	public void setAccessor(TreeNodeAccessor _accessor)
	{
		accessor=_accessor;
	}
		
	public void setSelected(boolean _selected)
	{
		selected=_selected;
	}

	public boolean isSelected()
	{
		return selected;
	}
	
	/**
	 * Recurses through every descendant so each gets the new tree and an accessor bound to it.
	 */
	public void setTree(WDArbre _tree)
	{
		tree=_tree;
		accessor=new TreeNodeAccessor(tree,this);
	  for (Enumeration elements = children(); elements.hasMoreElements(); )
      ((TreeItemNode)elements.nextElement()).setTree(_tree);	
	}

	public String getTooltip()
	{
    // Returns null only when the node has no tooltip of its own and the tree's tooltip text is
    // blank.
    if (tooltip.compareTo("")==0 && tree.getBulle().getString().trim().equals(""))
    	return null;
		return tooltip;
	}

	public void setTooltip(String tooltip)
	{
		this.tooltip=tooltip;
		if (tooltip.indexOf('\n')!=-1)
			Base64Codec.replace(tooltip,"\n",strings[2]);
	}

	public void setTitle(String title)
	{
		this.title=title;
		setUserObject(title);
	}
	
	public String getTitleWithType(boolean withtype)
	{
		String t=title;
		if (withtype)
			t+=strings[0]+type+strings[0];
		return t;
	}

	// Decoding of the XOR-encoded string table
	private static char[] toXorChars(String nomXor) {
		char[] temp= nomXor.toCharArray();
		if(temp.length  < 2)
			temp[0]^='\u0011';
		return temp;
	}

	/**
	 * XORs each character in place with a five-character key chosen by index mod 5, then interns
	 * the result.
	 */
	private static String decodeString(char[] nomXor) {
		for(int j= 0, len = nomXor.length; j < len; j++){
			switch(j%5){
			case 0: nomXor[j]^= 'I';break;
			case 1: nomXor[j]^= '5';break;
			case 2: nomXor[j]^= 'y';break;
			case 3: nomXor[j]^= '#';break;  
			default: nomXor[j]^= '\u0011';break;
			}  
		}    
		return new String(nomXor).intern();
	}
}
