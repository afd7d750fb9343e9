/*
 * Presents one TreeItem as a UI element, so property reads and writes on a tree item reach that
 * node. Colour getters return the node's colour when it has one and otherwise the owning WDArbre's
 * colour. Colour setters convert the integer, store it on the node and repaint the tree's main
 * component so the renderer shows the change. Name, type and state are refused through
 * erreurAppelPropriete, and their getters return null. Message patterns come from the static STR
 * table, built once at class load by decoderChaine over convertirEnTableau.
 */
package fr.pcsoft.wdjava.framework.ihm.arbre;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.WDArbre;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * @brief classe interne qui permet de gérer les propriétés d'un item d'arbre.
 **/
public class NodeProperties extends ElementIhm
{
   private TreeItem node;
   private WDArbre tree;

   public NodeProperties(WDArbre baseTree, TreeItem nodeCreate)
   {
      node = nodeCreate;
      tree = baseTree;
   }

   
   @Override
   public void prendreFocus() throws WDFrameworkException
   {
      // A node cannot take keyboard focus, so every call throws with a message built from the name
      // and type. Note that getNom itself reports an error and returns null.
      throw new WDFrameworkException(WDMSG.formatMessage2(STR[6], getNom().getString(), getNomType()));
   }

   
   public void setValeur(WDObjet valeurProp)
   { 
      boolean flowControl = TreeItem.flowControl;
      // The value is never stored. An error made of two messages is always signalled, and
      // TreeItem.flowControl is inverted only when WDObjet.flowToggle is set.
      WDAPIJava.signalerErreur(WDMSG.formatMessage1(STR[1],getNomType())+"\n"+WDMSG.formatMessage1(STR[0],getNomType()));  //$NON-NLS-1$
      if (WDObjet.flowToggle)
      {
         TreeItem.flowControl = !flowControl;
      }
   }
   
   public WDObjet getValeur()
   {
      // Reads the label cached on the node, which setLabel keeps equal to the node's user object.
      return new WDChaine(node.getLabel());         
   }
   
   public String getNomType()
   {
      return WDMSG.formatTertiary(STR[5]);
   }
   
   /**
    * The name of a node cannot be changed; the argument is ignored.
    */
   protected void setNom(String nomComposant)
   {
   }
   
   public WDChaine getNom()
   {
      erreurAppelPropriete(WDMSG.getFallbackString(STR[2]));
      return null;
   }

   public void setCouleur(int couleur)
   {
      node.setTextColor(WDAPIJava.couleurDepuisEntier(couleur));
      // The renderer reads colours only while painting, so the repaint is what makes the new
      // colour visible.
      tree.getCompPrincipal().repaint();
   }
   
   public WDEntier getCouleur()
   {
      if (node.getTextColor()!=null)
      {
         // The Color is converted back to the integer form used by the setter.
         return new WDEntier(WDAPIJava.couleurVersEntier(node.getTextColor())); //retourner la couleur de texte
      }
      else
      {
         // Reached only when the node yields no colour; the tree's own colour is returned instead.
         return tree.getCouleur();      
      }
   }

   public void setCouleurFond(int couleur)
   {
      node.setBackgroundColor(WDAPIJava.couleurDepuisEntier(couleur));
      tree.getCompPrincipal().repaint();
   }
   
   public WDEntier getCouleurFond()
   {
      if (node.getBackgroundColor()!=null)
      {
         // Same conversion as getCouleur, applied to the background.
         return new WDEntier(WDAPIJava.couleurVersEntier(node.getBackgroundColor())); //retourner la couleur de fond
      }
      else
      {
         return tree.getCouleurFond();      
      }
   }

   public void setBulle(String bulle)
   {
      // The tooltip must not be null, because TreeItem.setTooltip searches it for a newline.
      node.setTooltip(bulle);
   }
   
   public WDChaine getBulle()
   {
      return new WDChaine(node.getTooltip());
   }
   
   public void setType(int type)
   {
      erreurAppelPropriete(WDMSG.getFallbackString(STR[4]));
   }
   
   public WDEntier getType()
   {
      erreurAppelPropriete(WDMSG.getFallbackString(STR[4]));
      return null;
   }

   public void setEtat(int etat)
   {
      erreurAppelPropriete(WDMSG.getFallbackString(STR[3]));
   }
   
   public WDEntier getEtat()
   {
      erreurAppelPropriete(WDMSG.getFallbackString(STR[3]));
      return null;
   }   
   
   
   /**
    * Seven message patterns, indexed 0 to 6 by the methods above. Each one is computed and
    * interned once, during class initialisation.
    */
   private static String[] STR={
         decoderChaine(convertirEnTableau("")), //$NON-NLS-1$
         decoderChaine(convertirEnTableau("")), //$NON-NLS-1$
         decoderChaine(convertirEnTableau("")), //$NON-NLS-1$
         decoderChaine(convertirEnTableau("")), //$NON-NLS-1$
         decoderChaine(convertirEnTableau("")), //$NON-NLS-1$
         decoderChaine(convertirEnTableau("")), //$NON-NLS-1$
         decoderChaine(convertirEnTableau("")) //$NON-NLS-1$
   };

   ////////////////////////////////////////////////////////////////////
   // Méthodes statique pour décoder les chaines sources
   ////////////////////////////////////////////////////////////////////
   private static char[] convertirEnTableau(String chaineAConvertir)
   {
      // Only a one-character array gets an extra XOR with '@' on its single character. Empty and
      // longer strings are returned unchanged.
      char[] tabChar=chaineAConvertir.toCharArray();
      // Masque supplémentaire pour les chaînes de moins de deux caractères
      if (tabChar.length<2 && tabChar.length > 0)
      {
         tabChar[0]^='@';
      }
      return tabChar;
   }
   
   private static String decoderChaine(char[] tabChar) 
   {
      int masque=0;
      for(int i=0,n=tabChar.length;i<n;i++)
      {
         // The mask cycles with period 5 over positions. For example, position 7 gives 7 % 5 = 2,
         // so mask 0x58.
         switch (i%5) 
         {
            //Les mots clés vont servir pour le xor
            case 0:
               masque = 0x77;
               break;
            case 1:
               masque = 0xE;
               break;
            case 2:
               masque = 0x58;
               break;
            case 3:
               masque = 0x7F;
               break;
            default:
               masque = 0x40;
               break;
         }
         // The XOR is done in place, so the array passed in is overwritten.
         tabChar[i] = (char)(tabChar[i] ^ masque);
      }
      // Interning makes equal results share one String instance.
      return new String(tabChar).intern();
   }
}
