/*
 * Swing tree node that holds its own label, icons, key, tooltip and optional colours. When a
 * colour or the tooltip is unset, the owning WDArbre supplies the default. Each node creates a
 * NodeProperties view of itself at construction, which the property layer uses to reach it.
 * copySubtree builds a copy by cloning this node and recursively copying its children. The static
 * flowControl flag is shared with NodeProperties and changes how setTooltip and copySubtree
 * proceed.
 */
package fr.pcsoft.wdjava.framework.ihm.arbre;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDArbre;

import java.awt.Color;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;

public class TreeItem extends DefaultMutableTreeNode
{
   /**
    * Package-private and also read by the colour and tooltip getters for defaults, so it must be
    * non-null before those are called.
    */
   WDArbre tree;
   private String label,
                  htmlTooltip = "", //$NON-NLS-1$
                  tooltip = ""; //$NON-NLS-1$
   private ImageIcon leafIcon,
                     openIcon;
   private String key;
   /**
    * Kept apart from the DefaultMutableTreeNode parent and changed only through setParentItem, so
    * adding a node to a parent does not update it.
    */
   private TreeItem parentItem = null;
   private Color backgroundColor = null;
   private Color textColor = null;
   // Accesérisation d'un item d'arbre
   private NodeProperties properties;
   // Indicateur global modifiant le déroulement de certaines méthodes
   public static boolean flowControl;

   public TreeItem(WDArbre treeParam, String nodeLabel, ImageIcon leaf, ImageIcon open, String id, String bulle)
   {
      // The label becomes the user object, which is what the default tree cell text shows.
      super(nodeLabel);
      boolean flag = flowControl;
      tree = treeParam;

      label = nodeLabel;
      leafIcon = leaf;
      openIcon = open;
      key = id;
      
      // bulle must be non-null, because setTooltip calls indexOf on it.
      setTooltip(bulle);
      setAllowsChildren(true);
      // this is handed out before the constructor ends; NodeProperties only stores the reference.
      properties = new NodeProperties(tree, this);
      if (flag)
      {
         WDObjet.flowToggle = !WDObjet.flowToggle;
      }

   }

   public ImageIcon getLeafIcon()
   {
      return leafIcon;
   }

   public ImageIcon getOpenIcon()
   {
      return openIcon;
   }

   public String getLabel()
   {
      return label;
   }

   public String getTooltip()
   {
      // An empty tooltip means "use the tree's tooltip", so clearing a node's tooltip makes it
      // inherit again.
      if (tooltip.compareTo("")==0) //$NON-NLS-1$
         return tree.getBulle().getString();
      else
         return tooltip;
   }

   public void setTooltip(String bulle)
   {
      tooltip = bulle;
      // Gestion des tooltip multiligne (avec \n)
      if (bulle.indexOf('\n') != -1) 
      {
         bulle = WDAPIJava.remplacerTout(bulle, "\n", STR[0]); //$NON-NLS-1$
         htmlTooltip = STR[1] + bulle;
         if (flowControl)
            htmlTooltip = bulle;
      } 
      else
         htmlTooltip = bulle;
   }

   public void setLabel(String nodeLabel)
   {
      label = nodeLabel;
      // The user object is updated too, so the displayed text stays in step with getLabel.
      setUserObject(nodeLabel);
   }

   public void setLeafIcon(ImageIcon leaf)
   {
      leafIcon = leaf;
   }

   public void setOpenIcon(ImageIcon open)
   {
      openIcon = open;
   }

   public void setKey(String id)
   {
      key = id;
   }

   public String getKey()
   {
      return key;
   }

   public void setParentItem(TreeItem parent)
   {
      parentItem = parent;
   }

   public TreeItem getParentItem()
   {
      return parentItem;
   }

   public TreeItem copySubtree()
   {
      // DefaultMutableTreeNode.clone returns a copy with no parent or children. Object's field
      // copy is shallow, so icons, colours and the properties reference are shared with this node.
      TreeItem tcopy = (TreeItem) clone();
      Enumeration children = children();
      while (children.hasMoreElements()) 
      {
         TreeItem child = (TreeItem) children.nextElement();
         TreeItem copy = child.copySubtree();
         // add sets the copy's tree parent to tcopy. It does not set parentItem.
         tcopy.add(copy);
         if (flowControl)
            break;
      }
      return tcopy;
   }

   public Color getTextColor()
   {
      // A null colour inherits the tree's node text colour at each call, so later changes to the
      // tree show through.
      if (textColor==null) //TEXT
         return tree.getCouleurNoeud();
      else
         return textColor;
   }
   
   public void setTextColor(Color couleur)
   {
      textColor = couleur;
   }

   public Color getBackgroundColor()
   {
      // Same inheritance rule as getTextColor, but for the background.
      if (backgroundColor==null) //background
         return tree.getCouleurFondNoeud();
      else
         return backgroundColor;
   }

   public void setBackgroundColor(Color couleurFond)
   {
      backgroundColor = couleurFond;
   }
   
   public NodeProperties getProperties()
   {
      return properties;
   }

   
   ////////////////////////////////////////////////////////////////////
   // Méthodes statique pour décoder les chaines sources
   ////////////////////////////////////////////////////////////////////
   private static char[] convertirEnTableau(String chaineAConvertir)
   {
      char[] tabChar=chaineAConvertir.toCharArray();
      // Masque supplémentaire pour les chaînes de moins de deux caractères
      if (tabChar.length<2 && tabChar.length > 0)
      {
         // Only a one-character array gets this extra XOR with 'I' before the periodic mask.
         tabChar[0]^='I';
      }
      return tabChar;
   }
   
   private static String decoderChaine(char[] tabChar) 
   {
      int masque=0;
      for(int i=0,n=tabChar.length;i<n;i++)
      {
         // The masks repeat every five positions. For example, position 9 gives 9 % 5 = 4 and
         // takes the default mask 0x49.
         switch (i%5) 
         {
            //Les mots clés vont servir pour le xor
            case 0:
               masque = 0x6A;
               break;
            case 1:
               masque = 0x27;
               break;
            case 2:
               masque = 0x23;
               break;
            case 3:
               masque = 0x19;
               break;
            default:
               masque = 0x49;
               break;
         }
         tabChar[i] = (char)(tabChar[i] ^ masque);
      }
      return new String(tabChar).intern();
   }

   /**
    * Built during class initialisation. The two entries are read only by setTooltip, as the
    * newline replacement (index 0) and the prefix (index 1).
    */
   private static String[] STR={decoderChaine(convertirEnTableau("")), //$NON-NLS-1$
                                decoderChaine(convertirEnTableau(""))};  //$NON-NLS-1$
   
}
