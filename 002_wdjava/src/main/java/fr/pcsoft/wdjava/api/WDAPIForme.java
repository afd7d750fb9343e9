package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextFactory;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.CodeErreurException;
import fr.pcsoft.wdjava.core.exception.ObjetIncompatibleException;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.ui.champs.forme.WDForme;
import fr.pcsoft.wdjava.ui.utils.ObjectCast;

public class WDAPIForme
{

   private static final String[] lookupKeys;

   /**
    * Dessine une flèche sur le point de départ.
    * 
    * @wlangapi
    * 
    * @param p_wdNomForme nom de la forme (vide = forme sur laquelle l'action a été effectuée)
    * @param p_nX (ENTIER) abscisse du point de départ de la flèche
    * @param p_nY (ENTIER) ordonnée du point de départ de la flèche
    */
   public static synchronized void flecheDebut(WDObjet p_wdNomForme,int p_nX,int p_nY)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[2]);
      try {
         WDForme l_forme=getForme(p_wdNomForme,1);
         l_forme.setPositionDepartFleche(p_nX,p_nY);
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   /**
    * Dessine une flèche sur le point d'arrivée.
    * 
    * @wlangapi
    * 
    * @param p_wdNomForme nom de la forme (vide = forme sur laquelle l'action a été effectuée)
    * @param p_nX (ENTIER) abscisse du point d'arrivée de la flèche
    * @param p_nY (ENTIER) ordonnée du point d'arrivée de la flèche
    */
   public static synchronized void flecheFin(WDObjet p_wdNomForme,int p_nX,int p_nY)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[1]);
      try {
         WDForme l_forme=getForme(p_wdNomForme,1);
         l_forme.setPositionArriveeFleche(p_nX,p_nY);
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   // Convertit le paramètre en forme ; affiche une erreur et renvoie null si c'est impossible
   protected static final WDForme getForme(WDObjet p_wdObjetAPCODE,int p_nNumeroParametre)
   {
      WDForme l_forme=null;
      try {
         l_forme=ObjectCast.cast(p_wdObjetAPCODE,WDForme.class);
      } catch (ObjetIncompatibleException e) {
         WDErreurManager.afficherErreur(new String[] {
               MessageBundle.formater(lookupKeys[0],String.valueOf(p_nNumeroParametre)),
               e.getMessage()
         });
      } catch (CodeErreurException e) {
         WDErreurManager.afficherErreur(new String[] {
               MessageBundle.formater(lookupKeys[0],String.valueOf(p_nNumeroParametre)),
               e.getTexte(1012)
         });
      }
      return l_forme;
   }

   static {
      char[] decodeChars=decodeChars("");
      lookupKeys=new String[] {
            decodeString(decodeChars),
            decodeString(decodeChars("")),decodeString(decodeChars(""))
      };
   }

   private static char[] decodeChars(String p_sVal)
   {
      char[] tabCarac=p_sVal.toCharArray();
      if (tabCarac.length<2)
         tabCarac[0]=(char)(tabCarac[0]^31);
      return tabCarac;
   }

   private static String decodeString(char[] p_tabCarac)
   {
      int key=0;
      for (int i=0,p_nLen=p_tabCarac.length;i<p_nLen;i++) {
         switch (i%5) {
            case 0:
               key=118;
               break;
            case 1:
               key=87;
               break;
            case 2:
               key=102;
               break;
            case 3:
               key=114;
               break;
            default:
               key=31;
         }
         p_tabCarac[i]=(char)(p_tabCarac[i]^key);
      }
      return new String(p_tabCarac).intern();
   }

}
