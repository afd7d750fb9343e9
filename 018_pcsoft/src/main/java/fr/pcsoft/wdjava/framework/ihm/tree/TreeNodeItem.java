package fr.pcsoft.wdjava.framework.ihm.tree;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.ext.ui.IWDTreeNode;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.ihm.WDArbre;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.graphics.FontSizeConverter;
import fr.pcsoft.wdjava.framework.ihm.ObjetWDBase;
import fr.pcsoft.wdjava.framework.ihm.text.font.FontProvider;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Font;

/**
 * Classe implémentant l'élément (conceptuel) représenté par un noeud de la navigation dans le composant 
 * {@link WDArbre Arbre}.<br>
 * @see WDArbre
 */
public class TreeNodeItem extends ObjetWDBase implements IWDTreeNode 
{
   private TreeItemNode node=null;
   private WDArbre tree=null;
   
   
   /**
    * Constructeur. 
    * @param param WDArbre arbre associé
    * @param noeud TreeItemNode noeud associé
    */
   public TreeNodeItem(WDArbre param,TreeItemNode noeud)
   {
      node=noeud;
      tree=param;
   }
   
   public void release()
   {
      super.release();
      tree=null;
      node=null;
   }
   
   public TreeItemNode getNode()
   {
      return node;
   }
   
   /** 
    * La prise du focus par l'élément associé au noeud n'est pas possible : on signale une erreur.
    */
   public void prendreFocus() throws WDException
   {
      ErrorReporter.report(WDMSG.getMessageWithTwoArgs(labels[5],getNom().getString(),getNomType()));
   }
   
   
   /**
    * On ne peut pas affecter de valeur à un noeud : on signale une erreur.
    *    
    *    @param valeur la valeur qui devait être assignée à la branche
    */
   public void setValeur(WDObjet valeur)
   {
      // On ignore cette possibilité.
      // On crée une erreur d'exécution
      WDAPIJava.reportError(
         WDMSG.getMessageWithArg(labels[3],getNomType())+"\n"+
         WDMSG.getMessageWithArg(labels[4],getNomType()));
   }
   
   /**
    * Renvoie la valeur associée au noeud.<br>
    * Cette valeur correspond au chemin complet de la branche (par rapport à la racine), les branches étant séparées 
    * par le caractère tabulation. 
    */
   public WDObjet getValeur()
   {
      return new WDChaine(node.getPathText(false,true));
   }
   

   /**
    * Renvoie le nom du type d'élément.
    */
   public String getNomType()
   {
      return WDMSG.getFormattedMessageC(labels[1]);
   }

   
   /**
    * N'est pas implémenté : renvoie une chaîne vide.
    */
   public String _getNom()
   {
      return "";
   }

   /**
    * Modifie la couleur du texte du noeud.
    */
   public void setCouleur(int couleur)
   {
      node.setTextColor(ColorUtil.toColor(couleur));
      tree.getCompPrincipal().repaint();
   }

   
   /**
    * Lit la couleur du texte du noeud ou si l'information n'est pas définie on retourne la couleur par défaut 
    * de l'arbre qui contient cet élément.  
    */
   public WDEntier getCouleur()
   {
      if (node.getTextColor()!=null)
      {
         return new WDEntier(ColorUtil.toWDColor(node.getTextColor().getRGB()));
      }
      // Par défaut, on retourne la couleur de l'arbre
      return tree.getCouleur();
   }


   /**
    * On définit la couleur de fond de l'élément.
    */
   public void setCouleurFond(int couleur)
   {
      node.setBackgroundColor(ColorUtil.toColor(couleur));
      // On redessine l'arbre
      tree.getCompPrincipal().repaint();
   }

   /**
    * Lit la couleur du fond du noeud ou si l'information n'est pas définie on retourne la couleur par défaut 
    * de l'arbre qui contient cet élément.  
    */
   public WDEntier getCouleurFond()
   {
      if (node.getBackgroundColor()!=null)
      {
         return new WDEntier(ColorUtil.toWDColor(node.getBackgroundColor().getRGB()));
      }
      // Par défaut, on retourne la couleur de fond de l'arbre
      return tree.getCouleurFond();
   }


   /**
    * Définit le texte de la bulle d'information associée au noeud.
    */
   public void setBulle(String chaine)
   {
      node.setTooltip(chaine);
   }

   /**
    * Lit la bulle d'information sur la branche.
    */
   public WDChaine getBulle()
   {
      String tooltip=node.getTooltip();
      if (tooltip==null)
      {
         // Pas de bulle : on renvoie une chaîne vide
         return new WDChaine("");
      }
      return new WDChaine(tooltip);
   }
   
   
   /**
    * Propriété non disponible pour un noeud : on signale une erreur.
    */
   public void setType(int indiceTypeNoeud)
   {
      erreurAppelPropriete(WDMSG.getBundleMessage(labels[2]));
   }
   
   /**
    * Propriété non disponible pour un noeud : on signale une erreur.
    */
   public WDEntier getType()
   {
      erreurAppelPropriete(WDMSG.getBundleMessage(labels[2]));
      return null;
   }
   
   
   /**
    * On signale une erreur car non disponible pour un élément d'un arbre.
    */
   public void setEtat(int indiceEtat)
   {
      erreurAppelPropriete(WDMSG.getBundleMessage(labels[0]));
   }
   
   /**
    * On signale une erreur car non disponible pour un élément de type noeud.
    */
   public WDEntier getEtat()
   {
      erreurAppelPropriete(WDMSG.getBundleMessage(labels[0]));
      return null;
   }
   
   
   public void setPoliceGras(boolean state)
   {
      Font police=node.getFont();
      if (police==null)
      {
         police=tree.getCompPrincipal().getFont();
         if (police.isBold()==state)
         {
            node.setFont((Font)null);
            return;
         }
      }
      int style=Font.PLAIN;
      if (state)
      {
         style|=Font.BOLD;
      }
      if (police.isItalic())
      {
         style|=Font.ITALIC;
      }
      Font nouvellePolice=police.deriveFont(style);
      node.setFont(nouvellePolice);
      tree.getCompPrincipal().repaint();

   }
   
   
   public WDBooleen getPoliceGras()
   {
      Font police=node.getFont();
      if (police==null)
      {
         return tree.getPoliceGras();
      }
      return new WDBooleen(police.isBold());
   }
   
   
   public void setPoliceItalique(boolean state)
   {
      Font police=node.getFont();
      if (police==null)
      {
         police=tree.getCompPrincipal().getFont();
         if (police.isItalic()==state)
         {
            node.setFont((Font)null);
            return;
         }
      }
      int style=Font.PLAIN;
      if (police.isBold())
      {
         style=Font.BOLD;
      }
      if (state)
      {
         style|=Font.ITALIC;
      }
      Font nouvellePolice=police.deriveFont(style);
      node.setFont(nouvellePolice);
      tree.getCompPrincipal().repaint();
   }

   
   public WDBooleen getPoliceItalique()
   {
      Font police=node.getFont();
      if (police==null)
      {
         return tree.getPoliceItalique();
      }
      return new WDBooleen(police.isItalic());
   }
   
   public void setPoliceSoulignee(boolean state)
   {
      
      Font police=node.getFont();
      if (police==null)
      {
         police=tree.getCompPrincipal().getFont();
         if (FontProvider.isUnderlined(police)==state)
         {
            node.setFont((Font)null);
            return;
         }
      }
      node.setFont(FontProvider.withUnderline(police,state));
      tree.getCompPrincipal().repaint();
   }


   public WDBooleen getPoliceSoulignee()
   {      
      Font police=node.getFont();
      if (police==null)
      {
         return tree.getPoliceSoulignee();
      }
      return new WDBooleen(FontProvider.isUnderlined(police));
   }
   
   
   public void setPoliceBarree(boolean state)
   {
      Font police=node.getFont();
      if (police==null)
      {
         police=tree.getCompPrincipal().getFont();
         if (FontProvider.isStrikethrough(police)==state)
         {
            node.setFont((Font)null);
            return;
         }
      }
      node.setFont(FontProvider.withStrikethrough(police,state));
      tree.getCompPrincipal().repaint();
   }

   
   public WDBooleen getPoliceBarree()
   {
      Font police=node.getFont();
      if (police==null)
      {
         return tree.getPoliceBarree();
      }
      return new WDBooleen(FontProvider.isStrikethrough(police));
   }
   
   
   public void setPoliceNom(String nomPolice)
   {
      Font police=node.getFont();
      if (police==null)
      {
         police=tree.getCompPrincipal().getFont();
         if (police.getName().equals(nomPolice))
         {
            node.setFont((Font)null);
            return;
         }
      }      
      Font nouvellePolice=new Font(nomPolice,police.getStyle(),police.getSize());
      node.setFont(nouvellePolice);
      tree.getCompPrincipal().repaint();
   }

   
   public WDChaine getPoliceNom()
   {
      Font police=node.getFont();
      if (police==null)
      {
         return tree.getPoliceNom();
      }
      return new WDChaine(police.getName());
   }

   
   public void setPoliceTaille(int taillePolice)
   {
      Font police=node.getFont();
      if (police==null)
      {
         police=tree.getCompPrincipal().getFont();
         if (police.getSize()==FontSizeConverter.toDisplaySize(police.getSize()))
         {
            node.setFont(police);
            return;
         }
      }      
      Font nouvellePolice=police.deriveFont((float)FontSizeConverter.toFontSize((double)taillePolice));
      node.setFont(nouvellePolice);
      tree.getCompPrincipal().repaint();
   }

   
   public WDEntier getPoliceTaille()
   {
      Font police=node.getFont();
      if (police==null)
      {
         return tree.getPoliceTaille();
      }
      return new WDEntier(FontSizeConverter.toDisplaySize(police.getSize()));
   }
   
   
   public void setBackground(Color background)
   {
      try
      {
         setCouleurFond(ColorUtil.toWDColor(background.getRGB()));
      }
      catch (WDException e)
      {
      }
   }

   
   public Color getBackground()
   {
      try
      {
         return ColorUtil.toColor(getCouleurFond().getInt());
      }
      catch (WDException e)
      {
      }
      return Color.black;
   }

   
   public void setForeground(Color foreground)
   {
      try
      {
         setCouleur(ColorUtil.toWDColor(foreground.getRGB()));
      }
      catch (WDException e)
      {
      }
   }

   
   public Color getForeground()
   {
      try
      {
         return ColorUtil.toColor(getCouleur().getInt());
      }
      catch (WDException e)
      {
      }
      return Color.BLACK;
   }

   public void setTooltipText(String texteBulle)
   {
      try
      {
         setBulle(texteBulle);
      }
      catch (WDException e)
      {
      }
   }

   public String getTooltipText()
   {
      try
      {
         return getBulle().getString();
      }
      catch (WDException e)
      {
      }
      return "";
   }

   
   
   /**
    * Renvoie la valeur du noeud, c'est-à-dire le texte complet du chemin de la branche par rapport à la racine.
    */
   public String getText()
   {
      try
      {
         return getValeur().getString();
      }
      catch (WDException e)
      {
      }
      return "";
   }

   
   /**
    * Affecte le texte comme valeur du noeud.
    */
   public void setText(String value)
   {
      try
      {
         setValeur(value);
      }
      catch (WDException e)
      {
      }
   }

   
   /**
    * Premier passage du décodage des chaînes de la classe.
    */
   private static char[] toCharArrayXor(String param)
   {
      char[] tab=param.toCharArray();
      // On s'occupe uniquement de la première cellule
      if (tab.length<2)
      {
         int a=tab[0];
         a^=74;
         tab[0]=(char)a;
      }
      return tab;
   }//Fin de toCharArrayXor()
   
   
   /**
    * Décode les caractères par XOR avec une clé cyclique de 5 valeurs.
    */
   private static String decodeChars(char[] param)
   {
      char val=0;
      // XOR en fonction du mod
      int mod=87;
      for(int caractereEnCours=0,nb_c=param.length;caractereEnCours<nb_c;caractereEnCours++)
      {
         val=param[caractereEnCours];
         switch(caractereEnCours%5)
         {
         case 0:
            mod=87;
            break;
         case 1:
            mod=94;
            break;
         case 2:
            mod=113;
            break;
         case 3:
            mod=25;
            break;
         default :
            // cas 4
            mod=74;
         }
         // On exécute le XOR
         param[caractereEnCours]=(char)(val^mod);
      }//fin du for
      String res = new String(param);
      return res.intern();
   }
   
   /**
    * Liste des labels pour les messages internationalisés.
    */
   static private String labels[]= {decodeChars(toCharArrayXor("")),
                                                 decodeChars(toCharArrayXor("")),
                                                 decodeChars(toCharArrayXor("")),
                                                 decodeChars(toCharArrayXor("")),
                                                 decodeChars(toCharArrayXor("")),
                                                 decodeChars(toCharArrayXor(""))};

}
