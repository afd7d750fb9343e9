package fr.pcsoft.wdjava.framework.ihm.tree;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.ihm.WDArbre;

import java.awt.Color;
import java.awt.Font;
import java.io.Serializable;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * Classe utilisée dans l'objet graphique {@link WDArbre Arbre} représentant les branches (et feuilles) de l'arbre.<br>
 * Cette classe étend {@link DefaultMutableTreeNode}.<br>
 * La classe gère en plus :
 * <p><ul> 
 * <li> le <b>sous titre</b> de l'élément.
 * <li> l'<b>icône de la branche</b> et l'<b>icône d'ouverture de branche</b>.
 * <li> la <b>bulle</b> associée et l'<b>élément</b> associé.
 * <li> la <b>branche source</b>.
 * <li> les <b>couleurs</b>, la <b>police</b> et l'<b>état de sélection</b> du noeud.
 * </ul>
 */
public class TreeItemNode extends DefaultMutableTreeNode implements Serializable 
{
   /** L'arbre auquel le noeud est associé */
   private transient WDArbre tree=null;

   private String label;
   private ImageIcon leafIcon;
   private ImageIcon openIcon=null;
   private String subtitle;

   /** Bulle d'aide */
   private String tooltip="";
   /** Branche source */
   private transient TreeItemNode source=null;
   /** Couleur de fond */
   private Color backgroundColor=null;
   /** Couleur du texte */
   private Color textColor=null;
   /** L'élément associé au noeud */
   private transient TreeNodeItem element=null;
   /** Indicateur de sélection du noeud */
   private transient boolean selected=false;
   /**
    * Police de caractères spécifique au noeud.<br>
    * Ce champ est null si aucune police n'a été spécifiée pour le noeud. 
    */
   private Font font=null;
   
   public TreeItemNode(WDArbre composantPrincipal,String label,ImageIcon icone,ImageIcon iconeOuverture,
                       String sousTitre,String bulle)
   {
      super();
      // Si le label contient deux séparateurs, on le tronque au premier
      int pos=label.indexOf(labels[1]);
      if (pos!=-1)
      {
         // Il faut que la chaine contienne un deuxième caractère
         int pos2=label.indexOf(labels[1],pos+1);
         if (pos2!=-1)
         {
            // Il faut tronquer le label à partir de l'indice
            label=label.substring(0,pos);
         }
      }
      setUserObject(label);
      tree=composantPrincipal;
      this.label=label;
      leafIcon=icone;
      openIcon=iconeOuverture;
      subtitle=sousTitre;
      setTooltip(bulle);
      setAllowsChildren(true);
      element=new TreeNodeItem(tree,this);
   }
   
   public void release()
   {
      tree=null;
      label=null;
      leafIcon=null;
      openIcon=null;
      subtitle=null;
      tooltip=null;
      if (source!=null)
      {
         if (source!=this)
         {
            source.release();
         }
         source=null;
      }
      backgroundColor=null;
      textColor=null;
      if (element!=null)
      {
         element.release();
         element=null;
      }
      font=null;
   }
   
   
   /**
    * Renvoie l'icône de feuille.
    */
   public ImageIcon getLeafIcon()
   {
      return leafIcon;
   }
   
   /**
    * Renvoie l'icône de branche ouverte.
    */
   public ImageIcon getOpenIcon()
   {
      return openIcon;
   }
   
   /**
    * Renvoie le label.
    */
   public String getLabel()
   {
      return label;
   }
   
   
   /**
    * Renvoie le label éventuellement complété du sous titre (si passé à <code>true</code>).
    * @param avecSousTitreAffiche
    * @return le label décoré
    */
   public String getDecoratedLabel(boolean avecSousTitreAffiche)
   {
      String res=label;
      if (avecSousTitreAffiche)
      {
         res=res+labels[1]+subtitle+labels[1];
      }
      return res;
   }

   
   /**
    * Renvoie la bulle d'information.
    */
   public String getTooltip()
   {
      // Pas de bulle pour le noeud ni pour l'arbre : on renvoie null
      if (tooltip.compareTo("")==0)
      {
         if (tree.getBulle().getString().trim().equals(""))
         {
            return null;
         }
      }
      return tooltip;
   }
   
   /**
    * Modifie la bulle d'information.
    * @param newVal
    */
   public void setTooltip(String newVal)
   {
      tooltip=newVal;
      if (tooltip.indexOf(10)!=-1)
      {
         StringUtil.replace(tooltip,"\n",labels[2]);
      }
   }

   /**
    * Permet d'insérer un nouveau label pour le noeud.
    */
   public void setLabel(String label)
   {
      this.label=label;
      // On modifie le label associé au noeud
      setUserObject(label);
   }
   
   
   /**
    * Renvoie une chaine décrivant le chemin complet de l'élément (par rapport à la racine)
    * en spécifiant le caractère de tabulation pour descendre d'une branche à l'autre.
    * NB: on remarquera l'absence du nom de la branche racine.
    */
   public String getPathText(boolean avecSousTitresAffiches,boolean allerJusquauTerminusLog)
   {
      TreeNode[] noeuds=getPath();
      if ((noeuds==null) || (noeuds.length<=1))
      {
         return labels[0];
      }
      // On construit la chaine
      // On ignore la première cellule donc la branche racine
      StringBuffer resultat=new StringBuffer("");
      TreeItemNode courant;
      int nb=noeuds.length;
      if (!allerJusquauTerminusLog)
      {
         nb--;
      }
      for(int i=1;i<nb;i++)
      {
         courant=(TreeItemNode)noeuds[i];
         if (courant!=null)
         {
            resultat.append(courant.getLabel());
            if (avecSousTitresAffiches)
            {
               resultat.append(labels[1]).append(courant.getSubtitle()).append(labels[1]);
            }
            if (i!=noeuds.length-1)
            {
               resultat.append("\t");
            }
         }
      }
      return resultat.toString();
   }
   
   
   /**
    * Change l'icône de feuille associée.
    */
   public void setLeafIcon(ImageIcon newIcone)
   {
      leafIcon=newIcone;
   }

   /**
    * Change l'icône d'ouverture de la branche.
    */
   public void setOpenIcon(ImageIcon newIcone)
   {
      openIcon=newIcone;
   }

   
   /**
    * Change le sous titre de la branche.
    */
   public void setSubtitle(String newSousTitre)
   {
      subtitle=newSousTitre;
   }

   
   /**
    * Renvoie le sous titre de la branche.
    */
   public String getSubtitle()
   {
      return subtitle;
   }

   
   /**
    * Change la branche source.
    */
   public void setSource(TreeItemNode n)
   {
      source=n;
   }

   /**
    * Renvoie la branche source (= null, non renseignée).
    */
   public TreeItemNode getSource()
   {
      return source;
   }

   /**
    * Effectue la copie de la branche (clonage) et de ses enfants (récursivité).
    * <br>Chaque copie reçoit son propre élément associé.
    */
   public TreeItemNode deepCopy()
   {
      TreeItemNode res=(TreeItemNode)this.clone();
      res.setElement(new TreeNodeItem(tree,res));
      Enumeration e = this.children();
      while(e.hasMoreElements())
      {
         TreeItemNode courant = (TreeItemNode)e.nextElement();
         res.add(courant.deepCopy());
      }
      return res;
   }
   
   
   /**
    * Renvoie la couleur du texte.<br>
    * Si la couleur n'a pas été spécifiée, on retourne la couleur actuelle du contrôle.
    */
   public Color getTextColor()
   {
      if (textColor==null)
      {
         // On renvoie la couleur par défaut du contrôle
         return tree.getCouleurNoeud();
      }
      return textColor;
   }
   
   /**
    * Modifie la couleur du texte.
    */
   public void setTextColor(Color newCouleur)
   {
      textColor=newCouleur;
   }
   
   /**
    * Renvoie la couleur de fond du texte du noeud.<br>
    * Si la couleur n'a pas été spécifiée, on retourne la couleur actuelle du contrôle.
    */
   public Color getBackgroundColor()
   {
      if (backgroundColor==null)
      {
         return tree.getCouleurFondNoeud();
      }
      return backgroundColor;
   }
   
   /**
    * Modifie la couleur de fond du texte du noeud
    * @param newCouleurFond
    */
   public void setBackgroundColor(Color newCouleurFond)
   {
      backgroundColor=newCouleurFond;
   }
   
   
   /**
    * Modifie la police de caractères associée au noeud. 
    * @param nouvellePolice
    */
   public void setFont(Font nouvellePolice)
   {
      font=nouvellePolice;;
   }
   
   /**
    * Renvoie la police de caractères <b>spécifique</b> au noeud (donc si elle a été spécifiée)
    * sinon <code>null</code>.
    */
   public Font getFont()
   {
      return font;
   }
   
   /**
    * Renvoie l'élément.
    */
   public TreeNodeItem getElement()
   {
      return element;
   }
   
   /**
    * Modifie l'élément associé au noeud.
    * @param noeud
    */
   public void setElement(TreeNodeItem noeud)
   {
      element=noeud;
   }
   
   /**
    * Modifie l'indicateur de sélection de la branche.
    * @param b
    */
   public void setSelected(boolean b)
   {
      selected=b;
   }
   
   /**
    * Renvoie l'état de sélection de la branche.
    */
   public boolean isSelected()
   {
      return selected;
   }
   
   /**
    * Permet de mettre à jour le pointeur sur l'arbre dans tous les enfants de ce node.<br>
    * On en profite pour remettre à jour l'élément associé. 
    */
   public void setTree(WDArbre param)
   {
      tree=param;
      element=new TreeNodeItem(tree,this);
      Enumeration e = this.children();
      while(e.hasMoreElements())
      {
         TreeItemNode courant = (TreeItemNode)e.nextElement();
         courant.setTree(tree);
      }
   }   
   
   /**
    * Premier passage du décodage des chaînes de la classe.
    */
   private static char[] splitForXor(String param)
   {
      char[] tab=param.toCharArray();
      // On s'occupe uniquement de la première cellule
      if (tab.length<2)
      {
         int a=tab[0];
         a^=116;
         tab[0]=(char)a;
      }
      return tab;
   }//Fin de splitForXor()
   
   
   /**
    * Décode les caractères par XOR avec une clé cyclique de 5 valeurs.
    */
   private static String xorToString(char[] param)
   {
      char val=0;
      // XOR en fonction du mod
      int mod=95;
      for(int caractereEnCours=0,nb_c=param.length;caractereEnCours<nb_c;caractereEnCours++)
      {
         val=param[caractereEnCours];
         switch(caractereEnCours%5)
         {
         case 0:
            mod=95;
            break;
         case 1:
            mod=120;
            break;
         case 2:
            mod=3;
            break;
         case 3:
            mod=38;
            break;
         default :
            // cas 4
            mod=116;
         }
         // On exécute le XOR
         param[caractereEnCours]=(char)(val^mod);
      }//fin du for
      String res = new String(param);
      return res.intern();
   }
   
   /**
    * Chaînes utilisées par la classe.
    */
   static private String labels[]= {xorToString(splitForXor("")),
                                                 xorToString(splitForXor("")),
                                                 xorToString(splitForXor(""))};

   public static int guard;
}
