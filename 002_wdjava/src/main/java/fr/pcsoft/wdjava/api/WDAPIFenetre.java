package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.ContextFactory;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.DelaiAware;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.OpenMode;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreWindow;
import fr.pcsoft.wdjava.ui.utils.AffichageEllipse;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JFrame;

public class WDAPIFenetre extends WDAPIFenetre_Commun
{

   private static final String[] lookupKeys;

   public static WDObjet ouvre(WDObjet p_wdNomFenetre)
   {
      return ouvre(p_wdNomFenetre,null);
   }

   public static WDObjet ouvre(WDObjet p_wdNomFenetre,WDObjet[] p_tAPCodes)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[6]);
      try {
         FenetreWindow l_fenetre=FenetreWindow.ouvrirFenetre(p_wdNomFenetre,OpenMode.MODALE,p_tAPCodes);
         return l_fenetre.getValeurRenvoyee();
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   /**
    * Permet de changer l'image de fond d'une fenêtre
    * 
    * @wlangapi
    * 
    * @param p_wdNomFenetre nom de la fenêtre
    * @param p_sNomFichier (FICHIER) nom du fichier image de fond
    * @param p_nAffichage (ENTIER) comment l'image doit être affiché dans la fenêtre
    * @return renvoie Vrai si l'image de fond a été modifiée, sinon Faux
    */
   public static synchronized WDBooleen fenImageFond(WDObjet p_wdNomFenetre,String p_sNomFichier,int p_nAffichage)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[14]);
      try {
         WDFenetre l_fenetre=(WDFenetre)getFenetre(p_wdNomFenetre,1,true,true);
         return new WDBooleen(l_fenetre.changerImageFond(p_sNomFichier,p_nAffichage));
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   /**
    * Permet de connaître la hauteur (hors bordures et menu) d'une fenêtre.
    * 
    * @wlangapi
    * 
    * @param p_wdNomFenetre (NOM) nom de la fenêtre dont on cherche la hauteur (vide = fenêtre courante)
    * @return hauteur de la fenêtre en Pixel
    */

   public static synchronized WDEntier fenIntHaut(WDObjet p_wdNomFenetre)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[10]);
      try {
         WDFenetre l_fenetre=(WDFenetre)getFenetre(p_wdNomFenetre,1,true,true);
         int l_hauteur=0;
         if (!l_fenetre.estOuverteEtAffichee())
            l_hauteur=l_fenetre.getFenetre().getHeight();
         else
            l_hauteur=l_fenetre.getCompPrincipal().getHeight();
         return new WDEntier(l_hauteur);
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   public static WDEntier fenIntHaut()
   {
      return fenIntHaut(new WDChaine(""));
   }

   /**
    * Permet de connaître la largeur (hors bordures et menu) d'une fenêtre.
    * 
    * @wlangapi
    * 
    * @param p_wdNomFenetre (NOM) nom de la fenêtre dont on cherche la largeur (vide = fenêtre courante)
    * @return largeur de la fenêtre en Pixel
    */
   public static synchronized WDEntier fenIntLarg(WDObjet p_wdNomFenetre)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[1]);
      try {
         WDFenetre l_fenetre=(WDFenetre)getFenetre(p_wdNomFenetre,1,true,true);
         int l_largeur=0;
         if (!l_fenetre.estOuverteEtAffichee())
            l_largeur=l_fenetre.getFenetre().getWidth();
         else
            l_largeur=l_fenetre.getCompPrincipal().getWidth();
         return new WDEntier(l_largeur);
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   public static WDEntier fenIntLarg()
   {
      return fenIntLarg(new WDChaine(""));
   }

   /**
    * Permet de connaître la position en X d'une fenêtre (hors menu et bordure).
    * 
    * @wlangapi
    * 
    * @param p_wdNomFenetre (NOM) nom de la fenêtre dont on cherche la position (vide = fenêtre courante)
    * @return position en X en Pixel
    */
   public static synchronized WDEntier fenIntPosX(WDObjet p_wdNomFenetre)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[3]);
      try {
         Point l_ptDepart=((WDFenetre)getFenetre(p_wdNomFenetre,1,true,true)).getCompPrincipal().getLocationOnScreen();
         return new WDEntier((int)l_ptDepart.getX());
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   public static WDEntier fenIntPosX()
   {
      return fenIntPosX(new WDChaine(""));
   }

   /**
    * Permet de connaître la position en Y d'une fenêtre (hors menu et bordure).
    * 
    * @wlangapi
    * 
    * @param p_wdNomFenetre (NOM) nom de la fenêtre dont on cherche la position (vide = fenêtre courante)
    * @return position en Y en Pixel
    */
   public static synchronized WDEntier fenIntPosY(WDObjet p_wdNomFenetre)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[7]);
      try {
         Point l_ptDepart=((WDFenetre)getFenetre(p_wdNomFenetre,1,true,true)).getCompPrincipal().getLocationOnScreen();
         return new WDEntier((int)l_ptDepart.getY());
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   public static WDEntier fenIntPosY()
   {
      return fenIntPosY(new WDChaine(""));
   }

   /**
    * Permet de connaître la hauteur (menu et bordure compris) d'une fenêtre.
    * 
    * @wlangapi
    * 
    * @param p_wdNomFenetre (NOM) nom de la fenêtre dont on cherche la hauteur (vide = fenêtre courante)
    * @return hauteur de la fenêtre en Pixel
    */
   public static synchronized WDEntier fenExtHaut(WDObjet p_wdNomFenetre)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[4]);
      try {
         WDFenetre l_fenetre=(WDFenetre)getFenetre(p_wdNomFenetre,1,true,true);
         return new WDEntier(l_fenetre.getFenetre().getHeight());
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   public static WDEntier fenExtHaut()
   {
      return fenExtHaut(new WDChaine(""));
   }

   /**
    * Permet de connaître la largeur (menu et bordure compris) d'une fenêtre.
    * 
    * @wlangapi
    * 
    * @param p_wdNomFenetre (NOM) nom de la fenêtre dont on cherche la largeur (vide = fenêtre courante)
    * @return largeur de la fenêtre en Pixel
    */
   public static synchronized WDEntier fenExtLarg(WDObjet p_wdNomFenetre)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[17]);
      try {
         WDFenetre l_fenetre=(WDFenetre)getFenetre(p_wdNomFenetre,1,true,true);
         return new WDEntier(l_fenetre.getFenetre().getWidth());
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   public static WDEntier fenExtLarg()
   {
      return fenExtLarg(new WDChaine(""));
   }

   /**
    * Permet de connaître la position en X d'une fenêtre (menu et bordure compris).
    * 
    * @wlangapi
    * 
    * @param p_wdNomFenetre (NOM) nom de la fenêtre dont on cherche la position (vide = fenêtre courante)
    * @return position en X en Pixel
    */
   public static synchronized WDEntier fenExtPosX(WDObjet p_wdNomFenetre)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[16]);
      try {
         Point l_ptDepart=((WDFenetre)getFenetre(p_wdNomFenetre,1,true,true)).getFenetre().getLocationOnScreen();
         return new WDEntier((int)l_ptDepart.getX());
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   public static WDEntier fenExtPosX()
   {
      return fenExtPosX(new WDChaine(""));
   }

   /**
    * Permet de connaître la position en Y d'une fenêtre (menu et bordure compris).
    * 
    * @wlangapi
    * 
    * @param p_wdNomFenetre (NOM) nom de la fenêtre dont on cherche la position (vide = fenêtre courante)
    * @return position en Y en Pixel
    */
   public static synchronized WDEntier fenExtPosY(WDObjet p_wdNomFenetre)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[2]);
      try {
         Point l_ptDepart=((WDFenetre)getFenetre(p_wdNomFenetre,1,true,true)).getFenetre().getLocationOnScreen();
         return new WDEntier((int)l_ptDepart.getY());
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   public static WDEntier fenExtPosY()
   {
      return fenExtPosY(new WDChaine(""));
   }

   /**
    * Permet de repeindre une fenêtre.
    * 
    * @wlangapi
    */
   public static void fenRepeint()
   {
      fenRepeint(null);
   }

   public static synchronized void fenRepeint(WDObjet p_wdNomFenetre)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[5]);
      try {
         WDFenetre l_fenetre=(WDFenetre)getFenetre(p_wdNomFenetre,1,true,true);
         l_fenetre.repeindreFenetre();
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   /**
    * Permet d'iconiser une fenêtre.
    * 
    * @wlangapi
    */
   public static void iconise()
   {
      iconise(null);
   }

   public static synchronized void iconise(WDObjet p_wdNomFenetre)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[11]);
      try {
         FenetreWindow l_fenetre=(FenetreWindow)getFenetre(p_wdNomFenetre,1,true,true);
         l_fenetre.iconise();
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   /**
    * Permet de maximiser une fenêtre.
    * 
    * @wlangapi
    * 
    * @param p_wdNomFenetre (NOM) nom de la fenêtre à maximiser (vide = fenêtre courante)
    */
   public static synchronized void maximise(WDObjet p_wdNomFenetre)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[13]);
      try {
         FenetreWindow l_fenetre=(FenetreWindow)getFenetre(p_wdNomFenetre,1,true,true);
         l_fenetre.maximise();
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   public static void maximise()
   {
      maximise(null);
   }

   /**
    * Permet de restaurer une fenêtre
    * 
    * @wlangapi
    * 
    * @param p_wdNomFenetre (NOM) nom de la fenêtre à restaurer
    */
   public static synchronized void restaure(WDObjet p_wdNomFenetre)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[19]);
      try {
         FenetreWindow l_fenetre=(FenetreWindow)getFenetre(p_wdNomFenetre,1,true,true);
         l_fenetre.restaure();
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   public static void restaure()
   {
      restaure(null);
   }

   /**
    * Permet de connaître l'état d'une fenêtre.
    * 
    * @wlangapi
    * 
    * @param p_wdNomFenetre (NOM) nom de la fenêtre dont on récupère l'état
    * @return 2 si la fenêtre est maximisée, 1 si elle est iconisée, 0 sinon
    */
   public static synchronized WDEntier fenTaille(WDObjet p_wdNomFenetre)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[0]);
      try {
         WDFenetre l_fenetre=(WDFenetre)getFenetre(p_wdNomFenetre,1,true,true);
         if (l_fenetre==null||l_fenetre.isApplet()) {
            return new WDEntier(0);
         }

         if (((JFrame)l_fenetre.getFenetre()).getExtendedState()==JFrame.MAXIMIZED_BOTH) {
            return new WDEntier(2);
         }
         if (((JFrame)l_fenetre.getFenetre()).getExtendedState()==JFrame.ICONIFIED) {
            return new WDEntier(1);
         }
         return new WDEntier(0);
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   public static synchronized WDEntier fenTaille()
   {
      return fenTaille(new WDChaine(""));
   }

   public static synchronized WDEntier fenTaille(WDObjet p_wdNomFenetre,int p_nEtat)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[0]);
      try {
         WDFenetre l_fenetre=(WDFenetre)getFenetre(p_wdNomFenetre,1,true,true);
         if (l_fenetre==null||l_fenetre.isApplet())
            return new WDEntier(0);
         int l_nEtatRenvoye=0;
         if (((JFrame)l_fenetre.getFenetre()).getExtendedState()==JFrame.MAXIMIZED_BOTH) {
            l_nEtatRenvoye=2;
         } else
            if (((JFrame)l_fenetre.getFenetre()).getExtendedState()==JFrame.ICONIFIED) {
               l_nEtatRenvoye=1;
            }
         switch (p_nEtat) {
            case 0:
               ((JFrame)l_fenetre.getFenetre()).setExtendedState(JFrame.NORMAL);
               break;
            case 1:
               ((JFrame)l_fenetre.getFenetre()).setExtendedState(JFrame.ICONIFIED);
               break;
            case 2:
               l_fenetre.maximise();
               break;
         }
         return new WDEntier(l_nEtatRenvoye);
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   public static synchronized void fenTaille(WDObjet p_wdNomFenetre,int p_nLargeur,int p_nHauteur)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[0]);
      try {
         WDFenetre l_fenetre=(WDFenetre)getFenetre(p_wdNomFenetre,1,true,true);
         if (p_nLargeur!=-1||p_nHauteur!=-1) {
            JFrame l_frAppForm=(JFrame)l_fenetre.getFenetre();
            if (p_nLargeur==-1)
               p_nLargeur=l_frAppForm.getWidth();
            if (p_nHauteur==-1)
               p_nHauteur=l_frAppForm.getHeight();
            l_fenetre.setTailleChamp(p_nLargeur,p_nHauteur,false);
         }
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   /**
    * Pour modifier la taille et la position d'une fenêtre.
    * 
    * @wlangapi
    * 
    * @param p_wdNomFenetre (NOM) nom de la fenêtre dont on souhaite modifier la taille et la position
    * @param p_nPosX (ENTIER) nouvelle position en X
    * @param p_nPosY (ENTIER) nouvelle position en Y
    * @param p_nLargeur (ENTIER) nouvelle largeur
    * @param p_nHauteur (ENTIER) nouvelle hauteur
    */
   public static synchronized void fenTaille(WDObjet p_wdNomFenetre,int p_nPosX,int p_nPosY,int p_nLargeur,int p_nHauteur)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[0]);
      try {
         WDFenetre l_fenetre=(WDFenetre)getFenetre(p_wdNomFenetre,1,true,true);
         JFrame l_frAppForm=(JFrame)l_fenetre.getFenetre();
         if (p_nPosX!=-1||p_nPosY!=-1) {
            if (p_nPosX==-1)
               p_nPosX=l_frAppForm.getX();
            if (p_nPosY==-1)
               p_nPosY=l_frAppForm.getY();
            l_frAppForm.setLocation(p_nPosX,p_nPosY);
         }
         if (p_nLargeur!=-1||p_nHauteur!=-1) {
            if (p_nLargeur==-1)
               p_nLargeur=l_frAppForm.getWidth();
            if (p_nHauteur==-1)
               p_nHauteur=l_frAppForm.getHeight();
            l_fenetre.setTailleChamp(p_nLargeur,p_nHauteur,false);
         }
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   /**
    * Permet de déterminer si la fenêtre sera grisée lorsqu'elle sera désactivée ou non.
    * 
    * @wlangapi
    * 
    * @param p_wdNomFenetre (NOM) nom de la fenêtre, ou (BOOLEEN) réglage pour les fenêtres du projet
    * @param p_bIsActifOptionnel (BOOLEEN) Vrai pour que la fenêtre soit grisée lorsqu'elle n'est pas active,
    *        Faux sinon ; taux de grisage si p_wdNomFenetre est un booléen
    */
   public static synchronized WDBooleen fenEffetInactif(WDObjet p_wdNomFenetre,WDObjet p_bIsActifOptionnel)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[18]);
      try {
         if (p_wdNomFenetre.isBooleen()) {
            return new WDBooleen(WDFenetre.setGFIFenProjet(p_wdNomFenetre.getBoolean(),p_bIsActifOptionnel.getInt()));
         }
         WDFenetre l_fenetre=(WDFenetre)getFenetre(p_wdNomFenetre,1,true,true);
         return new WDBooleen(l_fenetre.setGFI(p_bIsActifOptionnel.getBoolean()));
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   public static synchronized WDBooleen fenEffetInactif(WDObjet p_bIsActif)
   {
      return fenEffetInactif(new WDBooleen(p_bIsActif),new WDEntier(25));
   }

   /**
    * Permet d'activer ou de désactiver le Grisage Fonctionnel Inactif au niveau d'une fenêtre.
    * 
    * @wlangapi
    * 
    * @param p_wdNomFenetre (NOM) nom de la fenêtre (null = fenêtres du projet)
    * @param p_bIsActifOptionnel (BOOLEEN) Vrai pour que le GFI soit appliqué, Faux sinon
    */
   public static synchronized WDBooleen fenActiveGFI(WDObjet p_wdNomFenetre,boolean p_bIsActifOptionnel)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[12]);
      try {
         if (p_wdNomFenetre==null) {
            return new WDBooleen(WDFenetre.setGFIFenProjet(p_bIsActifOptionnel,WDFenetre.getTauxGrisageGFI()));
         }
         WDFenetre l_fenetre=(WDFenetre)getFenetre(p_wdNomFenetre,1,true,true);
         return new WDBooleen(l_fenetre.setGFI(p_bIsActifOptionnel));
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   public static WDBooleen fenActiveGFI(boolean p_bIsActif)
   {
      return fenActiveGFI(null,p_bIsActif);
   }

   /**
    * Permet de définir le taux de grisage Windows. <br>
    * Le même taux est appliqué à tous les objets du projet grisés (effet sur du texte, sur des
    * icônes, ...).
    * 
    * @wlangapi
    * 
    * @param p_nTauxGFI (ENTIER) taux de grisage
    */
   public static synchronized WDEntier fenTauxGFI(int p_nTauxGFI)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[9]);
      try {
         return new WDEntier(WDFenetre.setTauxGrisageGFI(p_nTauxGFI));
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   /**
    * La fonction <b>fenTauxGFI</b> renvoie le taux de grisage Windows.<br>
    * Le même taux est appliqué à tous les objets du projet grisés (effet sur du texte, sur des
    * icônes, ...).
    * 
    * @wlangapi
    * 
    * @return un ENTIER : le taux de grisage actuel en %.
    */
   public static WDEntier fenTauxGFI()
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[9]);
      try {
         return new WDEntier(WDFenetre.getTauxGrisageGFI());
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   /**
    * Permet de récuperer les cordonnées d'une fenetre par rapport à l'écran
    * 
    * @wlangapi
    * 
    * @param p_wdNomFenetre (NOM) nom de la fenêtre
    * @param p_nModeRetour 0: retour avec menu et barre de titre (défaut), 1: retour sans menu
    *        et barre de titre
    * @return les cordonnées de la fenêtre
    */
   public static WDChaine fenRectangleEcran(WDObjet p_wdNomFenetre,int p_nModeRetour)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[15]);
      try {
         WDFenetre l_fenetre=(WDFenetre)getFenetre(p_wdNomFenetre,1,true,true);
         if (l_fenetre.isApplet())
            return new WDChaine();
         Rectangle l_rcCoorZone=AffichageEllipse.getRectangle(l_fenetre.getFenetre(),(p_nModeRetour&1)==1);
         int l_nPosX=(int)l_rcCoorZone.x;
         int l_nPosY=(int)l_rcCoorZone.y;
         int l_nWidth=(int)(l_nPosX+l_rcCoorZone.width);
         int l_nHeight=(int)(l_nPosY+l_rcCoorZone.height);
         return new WDChaine(l_nPosX+"\t"+l_nPosY+"\t"+l_nWidth+"\t"+l_nHeight);

      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   public static WDChaine fenRectangleEcran(WDObjet p_wdNomFenetre)
   {
      return fenRectangleEcran(p_wdNomFenetre,0);
   }

   public static WDChaine fenRectangleEcran()
   {
      return fenRectangleEcran(new WDChaine(),0);
   }

   public static void multitacheRepeint(WDObjet p_wdNomFenetre)
   {
      fenRepeint(p_wdNomFenetre);
   }

   public static void multitacheRepeint()
   {
      multitacheRepeint(null);
   }

   /**
    * Permet de définir un délai minimum avant de fermer les fenêtres du projet modifiables.
    * 
    * @wlangapi
    * 
    * @param p_nDelaiMillisecondes (ENTIER) délai minimum
    */
   public static void delaiAvantFermeture(int p_nDelaiMillisecondes)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[8]);
      try {
         if (p_nDelaiMillisecondes==0)
            WDProjet.getInstance().setDelaiAvantFermeture(0);
         else
            WDProjet.getInstance().setDelaiAvantFermeture(Math.max(1,p_nDelaiMillisecondes));
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   public static void delaiAvantFermeture()
   {
      delaiAvantFermeture(0);
   }

   /**
    * Permet de définir le délai minimum pour qu'une fenêtre soit indéfermable (modifiable). 
    * 
    * @wlangapi
    * 
    * @param p_WDPointeurFenetre (NOM) : nom ou pointeur sur fenêtre
    * @param p_WDPointeurVar nom (chaîne ou objet) du bouton recherché dans la fenêtre
    * @param p_nDelaiIndefermableMillisecondes (ENTIER) Indique le délai minimum. La valeur par
    *        défaut est 0.
    */
   public static void delaiAvantFermeture(WDObjet p_WDPointeurFenetre,WDObjet p_WDPointeurVar,int p_nDelaiIndefermableMillisecondes)
   {
      WDContexte l_ctxContexteSortie=ContextFactory.getContexte(lookupKeys[8]);
      try {
         FenetreWindow l_fenetre=(FenetreWindow)getFenetre(p_WDPointeurFenetre,1,true,true);
         DelaiAware l_button=null;
         if (p_WDPointeurVar.isChaine()) {
            WDObjet l_Objet=WDIndirection.rechercherVariableDans(p_WDPointeurVar.getString(),l_fenetre,4);
            if (l_Objet.isBouton()) {
               l_button=(DelaiAware)l_Objet;
            }
         } else
            if (p_WDPointeurVar.isObjetAPCode()) {
               WDObjet l_Objet=WDIndirection.rechercherVariableDans(p_WDPointeurVar.getNom().getString(),l_fenetre,4);
               if (l_Objet.isBouton()) {
                  l_button=(DelaiAware)l_Objet;
               }
            }
         if (l_button==null)
            return;
         l_button.setDelai(p_nDelaiIndefermableMillisecondes);
      } finally {
         l_ctxContexteSortie.fermer();
      }
   }

   public static void delaiAvantFermeture(WDObjet p_WDPointeurFenetre,WDObjet p_WDPointeurVar)
   {
      delaiAvantFermeture(p_WDPointeurFenetre,p_WDPointeurVar,0);
   }

   static {
      char[] decodeChars=decodeChars("");
      lookupKeys=new String[] {
            decodeString(decodeChars),
            decodeString(decodeChars("")),decodeString(decodeChars("")),
            decodeString(decodeChars("")),decodeString(decodeChars("")),
            decodeString(decodeChars("")),decodeString(decodeChars("")),
            decodeString(decodeChars("")),decodeString(decodeChars("")),
            decodeString(decodeChars("")),decodeString(decodeChars("")),
            decodeString(decodeChars("")),decodeString(decodeChars("")),
            decodeString(decodeChars("")),decodeString(decodeChars("")),
            decodeString(decodeChars("")),decodeString(decodeChars("")),
            decodeString(decodeChars("")),decodeString(decodeChars("")),
            decodeString(decodeChars(""))
      };
   }

   private static char[] decodeChars(String p_sVal)
   {
      char[] tabCarac=p_sVal.toCharArray();
      if (tabCarac.length<2)
         tabCarac[0]=(char)(tabCarac[0]^21);
      return tabCarac;
   }

   private static String decodeString(char[] p_tabCarac)
   {
      int key=0;
      for (int i=0,p_nLen=p_tabCarac.length;i<p_nLen;i++) {
         switch (i%5) {
            case 0:
               key=100;
               break;
            case 1:
               key=49;
               break;
            case 2:
               key=84;
               break;
            case 3:
               key=14;
               break;
            default:
               key=21;
         }
         p_tabCarac[i]=(char)(p_tabCarac[i]^key);
      }
      return new String(p_tabCarac).intern();
   }

}
