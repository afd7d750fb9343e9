package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.GestionnaireContexte;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDChampFenetreInterne;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDFenetreInterne;
import fr.pcsoft.wdjava.framework.ihm.image2.ConvertisseurPixels;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JFrame;

public class WDAPIFenetre extends WDAPIFenetre_Commun
{
   private static String[] contextNames = {
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars(""))
   };
   public static int modeFlag;

   public static WDObjet ouvre(WDObjet fen)
   {
      return ouvre(fen, null);
   }

   public static WDObjet ouvre(WDObjet fen, WDObjet[] param)
   {
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[10]);
      try
      {
         WDFenetre wdfenetre = WDFenetre.ouvrirFenetre(fen, 1, param);
         return wdfenetre.getValeurRenvoyee();
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static synchronized WDBooleen fenImageFond(WDObjet fen, String nomImage, int typeRegistre)
   {
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[17]);
      try
      {
         WDFenetre wdfenetre = (WDFenetre)WDObjetLocator.verifChampFenetre(fen, true, true);
         return new WDBooleen(wdfenetre.changerImageFond(nomImage, typeRegistre));
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static synchronized WDEntier fenIntHaut(WDObjet fen)
   {
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[8]);
      try
      {
         WDFenetre wdfenetre = (WDFenetre)WDObjetLocator.verifChampFenetre(fen, true, true);
         int hauteur = 0;
         if (!wdfenetre.estOuverteEtAffichee())
         {
            hauteur = wdfenetre.getFenetre().getHeight();
            if (modeFlag!=0)
            {
               hauteur = wdfenetre.getCompPrincipal().getHeight();
            }
         }
         else
         {
            hauteur = wdfenetre.getCompPrincipal().getHeight();
         }
         return new WDEntier(hauteur);
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static WDEntier fenIntHaut()
   {
      return fenIntHaut(new WDChaine(""));
   }

   public static synchronized WDEntier fenIntLarg(WDObjet fen)
   {
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[5]);
      try
      {
         WDFenetre wdfenetre = (WDFenetre)WDObjetLocator.verifChampFenetre(fen, true, true);
         int largeur = 0;
         if (!wdfenetre.estOuverteEtAffichee())
         {
            largeur = wdfenetre.getFenetre().getWidth();
            if (modeFlag!=0)
            {
               largeur = wdfenetre.getCompPrincipal().getWidth();
            }
         }
         else
         {
            largeur = wdfenetre.getCompPrincipal().getWidth();
         }
         return new WDEntier(largeur);
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static WDEntier fenIntLarg()
   {
      return fenIntLarg(new WDChaine(""));
   }

   public static synchronized WDEntier fenIntPosX(WDObjet fen)
   {
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[22]);
      try
      {
         WDFenetre wdfenetre = (WDFenetre)WDObjetLocator.verifChampFenetre(fen, true, true);
         Point pointFenetre = wdfenetre.getCompPrincipal().getLocationOnScreen();
         return new WDEntier((int)pointFenetre.getX());
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static WDEntier fenIntPosX()
   {
      return fenIntPosX(new WDChaine(""));
   }

   public static synchronized WDEntier fenIntPosY(WDObjet fen)
   {
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[1]);
      try
      {
         WDFenetre wdfenetre = (WDFenetre)WDObjetLocator.verifChampFenetre(fen, true, true);
         Point pointFenetre = wdfenetre.getCompPrincipal().getLocationOnScreen();
         return new WDEntier((int)pointFenetre.getY());
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static WDEntier fenIntPosY()
   {
      return fenIntPosY(new WDChaine(""));
   }

   public static synchronized WDEntier fenExtHaut(WDObjet fen)
   {
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[0]);
      try
      {
         WDFenetre wdfenetre = (WDFenetre)WDObjetLocator.verifChampFenetre(fen, true, true);
         return new WDEntier(wdfenetre.getFenetre().getHeight());
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static WDEntier fenExtHaut()
   {
      return fenExtHaut(new WDChaine(""));
   }

   public static synchronized WDEntier fenExtLarg(WDObjet fen)
   {
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[19]);
      try
      {
         WDFenetre wdfenetre = (WDFenetre)WDObjetLocator.verifChampFenetre(fen, true, true);
         return new WDEntier(wdfenetre.getFenetre().getWidth());
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static WDEntier fenExtLarg()
   {
      return fenExtLarg(new WDChaine(""));
   }

   public static synchronized WDEntier fenExtPosX(WDObjet fen)
   {
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[21]);
      try
      {
         WDFenetre wdfenetre = (WDFenetre)WDObjetLocator.verifChampFenetre(fen, true, true);
         Point pointFenetre = wdfenetre.getFenetre().getLocationOnScreen();
         return new WDEntier((int)pointFenetre.getX());
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static WDEntier fenExtPosX()
   {
      return fenExtPosX(new WDChaine(""));
   }

   public static synchronized WDEntier fenExtPosY(WDObjet fen)
   {
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[12]);
      try
      {
         WDFenetre wdfenetre = (WDFenetre)WDObjetLocator.verifChampFenetre(fen, true, true);
         Point pointFenetre = wdfenetre.getFenetre().getLocationOnScreen();
         return new WDEntier((int)pointFenetre.getY());
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static WDEntier fenExtPosY()
   {
      return fenExtPosY(new WDChaine(""));
   }

   public static void fenRepeint()
   {
      fenRepeint(null);
   }

   public static synchronized void fenRepeint(WDObjet fen)
   {
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[18]);
      try
      {
         WDAbstractFenetre wdfenetre = null;
         if (fen!=null)
         {
            wdfenetre = WDObjetLocator.verifChampFenetre(fen, true, true);
         }
         else
         {
            wdfenetre = wdcontexte.getFenetreEnCours();
         }
         ((WDFenetre)wdfenetre).repeindreFenetre();
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static void iconise()
   {
      iconise(null);
   }

   public static synchronized void iconise(WDObjet fen)
   {
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[7]);
      try
      {
         WDAbstractFenetre wdfenetre = null;
         if (fen!=null)
         {
            wdfenetre = WDObjetLocator.verifChampFenetre(fen, true, true);
         }
         else
         {
            wdfenetre = wdcontexte.getFenetreEnCours();
         }
         if (wdfenetre!=null)
         {
            wdfenetre.iconise();
         }
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static void maximise()
   {
      maximise(null);
   }

   public static synchronized void maximise(WDObjet fen)
   {
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[15]);
      try
      {
         WDAbstractFenetre wdfenetre = null;
         if (fen!=null)
         {
            wdfenetre = WDObjetLocator.verifChampFenetre(fen, true, true);
         }
         else
         {
            wdfenetre = wdcontexte.getFenetreEnCours();
         }
         if (wdfenetre!=null)
         {
            wdfenetre.maximise();
         }
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static void restaure()
   {
      restaure(null);
   }

   public static synchronized void restaure(WDObjet fen)
   {
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[16]);
      try
      {
         WDAbstractFenetre wdfenetre = null;
         if (fen!=null)
         {
            wdfenetre = WDObjetLocator.verifChampFenetre(fen, true, true);
         }
         else
         {
            wdfenetre = wdcontexte.getFenetreEnCours();
         }
         if (wdfenetre!=null)
         {
            wdfenetre.restaure();
         }
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static synchronized WDEntier fenTaille()
   {
      return fenTaille(new WDChaine(""));
   }

   public static synchronized WDEntier fenTaille(WDObjet fen)
   {
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[14]);
      try
      {
         WDFenetre wdfenetre = (WDFenetre)WDObjetLocator.verifChampFenetre(fen, true, true);
         if (wdfenetre!=null&&!wdfenetre.estApplet())
         {
            if (((JFrame)wdfenetre.getFenetre()).getExtendedState()==Frame.MAXIMIZED_BOTH)
            {
               return new WDEntier(2);
            }
            else
            {
               if (((JFrame)wdfenetre.getFenetre()).getExtendedState()==Frame.ICONIFIED)
               {
                  return new WDEntier(1);
               }
            }
         }
         return new WDEntier(0);
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static synchronized WDEntier fenTaille(WDObjet fen, int maximise)
   {
      int nbAppel=modeFlag;
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[14]);
      try
      {
         WDFenetre wdfenetre = (WDFenetre)WDObjetLocator.verifChampFenetre(fen, true, true);
         if (wdfenetre!=null&&!wdfenetre.estApplet())
         {
            int res = 0;
            if (((JFrame)wdfenetre.getFenetre()).getExtendedState()==Frame.MAXIMIZED_BOTH)
            {
               res = 2;
            }
            if (((JFrame)wdfenetre.getFenetre()).getExtendedState()==Frame.ICONIFIED)
            {
               res = 1;
            }
            // 0 : restaure, 1 : iconise, 2 : maximise
            switch (maximise)
            {
            case 2:
               wdfenetre.maximise();
               if (nbAppel==0)
               {
                  break;
               }
            case 0:
               ((JFrame)wdfenetre.getFenetre()).setExtendedState(0);
               if (nbAppel==0)
               {
                  break;
               }
            case 1:
               ((JFrame)wdfenetre.getFenetre()).setExtendedState(Frame.ICONIFIED);
               break;
            default:
               break;
            }
            return new WDEntier(res);
         }
         return new WDEntier(0);
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static synchronized void fenTaille(WDObjet fen, int largeur, int hauteur)
   {
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[14]);
      try
      {
         WDFenetre wdfenetre = (WDFenetre)WDObjetLocator.verifChampFenetre(fen, true, true);
         if (largeur != -1 || hauteur != -1)
         {
            JFrame jframe = (JFrame)wdfenetre.getFenetre();
            if (largeur == -1)
            {
               largeur = jframe.getWidth();
            }
            if (hauteur == -1)
            {
               hauteur = jframe.getHeight();
            }
            wdfenetre.setTailleChamp(largeur, hauteur);
         }
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static synchronized void fenTaille(WDObjet fen, int posX, int posY, int largeur, int hauteur)
   {
      int nbAppel=modeFlag;
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[14]);
      try
      {
         WDFenetre wdfenetre = (WDFenetre)WDObjetLocator.verifChampFenetre(fen, true, true);
         JFrame jframe = (JFrame)wdfenetre.getFenetre();
         if (posX != -1 || posY != -1)
         {
            if (posX == -1)
            {
               posX = jframe.getX();
            }
            if (posY == -1)
            {
               posY = jframe.getY();
            }
            jframe.setLocation(posX, posY);
         }
         if (largeur != -1 || hauteur != -1)
         {
            if (largeur == -1)
            {
               largeur = jframe.getWidth();
            }
            if (hauteur == -1)
            {
               hauteur = jframe.getHeight();
            }
            wdfenetre.setTailleChamp(largeur, hauteur);
         }
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
      if (WDObjet.modeControle !=0)
      {
         modeFlag=++nbAppel;
      }
   }

   public static synchronized WDBooleen fenEffetInactif(WDObjet nomFenetre, WDObjet taux)
   {
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[20]);
      try
      {
         if (nomFenetre.isBooleen())
         {
            return new WDBooleen(WDFenetre.setGFIFenProjet(nomFenetre.getBoolean(), taux.getInt()));
         }
         else
         {
            WDAbstractFenetre wdfenetre = WDObjetLocator.verifChampFenetre(nomFenetre, true, true);
            return new WDBooleen(wdfenetre.setGFI(taux.getBoolean()));
         }
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static synchronized WDBooleen fenEffetInactif(WDObjet active)
   {
      return fenEffetInactif(new WDBooleen(active), new WDEntier(25));
   }

   public static synchronized WDBooleen fenActiveGFI(WDObjet nomFenetre, boolean active)
   {
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[9]);
      try
      {
         if (nomFenetre==null)
         {
            return new WDBooleen(WDFenetre.setGFIFenProjet(active, WDFenetre.getTauxGrisageGFI()));
         }
         WDAbstractFenetre wdfenetre = WDObjetLocator.verifChampFenetre(nomFenetre, true, true);
         return new WDBooleen(wdfenetre.setGFI(active));
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static WDBooleen fenActiveGFI(boolean active)
   {
      return fenActiveGFI(null, active);
   }

   public static synchronized WDEntier fenTauxGFI(int tauxGrisage)
   {
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[2]);
      try
      {
         return new WDEntier(WDFenetre.setTauxGrisageGFI(tauxGrisage));
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static WDEntier fenTauxGFI()
   {
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[2]);
      try
      {
         return new WDEntier(WDFenetre.getTauxGrisageGFI());
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static synchronized WDEntier fenEtat(WDObjet fen, WDObjet etat)
   {
      int nbAppel=modeFlag;
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[4]);
      try
      {
         WDFenetre wdfenetre = (WDFenetre)WDObjetLocator.verifChampFenetre(fen, true, true);
         boolean etatTraite = false;
         if (etat.opEgal(Character.toString('\u0001')))
         {
            etatTraite = true;
            if (wdfenetre.getFenetre()!=null)
            {
               wdfenetre.getFenetre().toFront();
               etatTraite = nbAppel==0;
            }
         }
         if (!etatTraite)
         {
            switch (etat.getInt())
            {
               case 2048:
                  wdfenetre.setEtat(0);
                  if (wdfenetre.getFenetre()==null)
                  {
                     break;
                  }
                  wdfenetre.getFenetre().toFront();
                  if (nbAppel==0)
                  {
                     break;
                  }
               case 0:
               case 1:
               case 4:
               case 16384:
                  if (wdfenetre.getFenetre()!=null && !wdfenetre.getFenetre().isVisible())
                  {
                     wdfenetre.getFenetre().setVisible(true);
                  }
                  wdfenetre.setEtat(etat.getInt());
                  if (nbAppel==0)
                  {
                     break;
                  }
               case 2:
               case 16:
                  wdfenetre.setEtat(etat.getInt());
                  if (nbAppel==0)
                  {
                     break;
                  }
               case 8:
                  wdfenetre.ferme(true,true,null);
                  break;
               default:
                  break;
            }
         }

         if (wdfenetre.estOuverte()==false)
         {
            return new WDEntier(8);
         }
         return wdfenetre.getEtat();
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static synchronized WDEntier fenEtat(WDObjet nomFenetre)
   {
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[4]);
      try
      {
         if (nomFenetre.isFenetre()&& ((WDFenetre)nomFenetre).estOuverte()==false)
         {
            return new WDEntier(8);
         }
         if (nomFenetre.isEntier()|| nomFenetre.opEgal(Character.toString('\u0001')))
         {
            return fenEtat(new WDChaine(""), nomFenetre);
         }

         WDFenetre fenetre=null;
         try
         {
            fenetre = (WDFenetre)WDObjetLocator.verifChampFenetre(nomFenetre, true, false);
         }
         catch (WDException ex)
         {
            // La fenêtre n'existe pas -> fermée
            return new WDEntier(8);
         }

         if (fenetre.estOuverte()==false)
         {
            return new WDEntier(8);
         }

         return fenetre.getEtat();
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static WDObjet fenEtat()
   {
      return fenEtat(new WDChaine(""));
   }

   public static synchronized void changeFenetreSource(WDObjet champ, WDObjet nomFen, WDObjet[] params)
   {
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[13]);
      try
      {
         WDChampFenetreInterne champFI = WDObjetLocator.verifChampFenetreInterne(champ);

         String nomClasse;
         if (nomFen instanceof WDFenetreInterne)
         {
            nomClasse = nomFen.getClass().getName();
            if (modeFlag !=0)
            {
               nomClasse = nomFen.getString();
            }
         }
         else
         {
            nomClasse = nomFen.getString();
         }

         champFI.setFenetreInterne(nomClasse, params);
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static void changeFenetreSource(WDObjet champ, WDObjet nomFen)
   {
      changeFenetreSource(champ, nomFen, null);
   }

   public static synchronized void fenTailleUtile(WDObjet champFenInterne, int largeur, int hauteur)
   {
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[3]);
      try
      {
         WDChampFenetreInterne champFI = WDObjetLocator.verifChampFenetreInterne(champFenInterne);
         champFI.setTailleUtileFenetreInterne(largeur, hauteur);
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static synchronized void utilise(WDObjet nomFenetre)
   {
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[11]);
      try
      {
         final int optionsOuverture = 5182;
         WDFenetre.ouvrirFenetre(nomFenetre, optionsOuverture, null);
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }

   }

   public static WDChaine fenRectangleEcran(WDObjet fenetre, int optionsFenetre6)
   {
      WDContexte wdcontexte = GestionnaireContexte.debutExecFoncWL(contextNames[6]);
      try
      {
         WDFenetre wdfenetre = (WDFenetre)WDObjetLocator.verifChampFenetre(fenetre, true, true);
         if (wdfenetre.estApplet())
         {
            return new WDChaine();
         }

         // Obtient la position dans l'écran
         Rectangle rectPosition = ConvertisseurPixels.getWindowBounds(wdfenetre.getFenetre(), (optionsFenetre6 & 1)==1);


         // Les bords gauche et dessus sont donnés dans la position
         int bordGauche = rectPosition.x;
         int bordDessus = rectPosition.y;
         int bordDroit = bordGauche + rectPosition.width;
         int bordDessous = bordDessus + rectPosition.height;

         // Génére le résultat
         StringBuffer sb = new StringBuffer();
         sb.append(bordGauche).append("\t").append(bordDessus).append("\t").append(bordDroit).append("\t").append(bordDessous);
         return new WDChaine(sb.toString());
      }
      finally
      {
         wdcontexte.finExecFoncWL();
      }
   }

   public static WDChaine fenRectangleEcran(WDObjet fenetre)
   {
      return fenRectangleEcran(fenetre, 0);
   }

   public static WDChaine fenRectangleEcran()
   {
      return fenRectangleEcran(new WDChaine(), 0);
   }

   public static void multitacheRepeint(WDObjet fen)
   {
      fenRepeint(fen);
   }

   public static void multitacheRepeint()
   {
      multitacheRepeint(null);
   }

   private static char[] toXorChars(String s)
   {
      // special case for 1-char strings
      char[] chars=s.toCharArray();
      if (chars.length<2)
      {
         chars[0]^=0x21;
      }
      return chars;
   }

   private static String xorDecode(char[] chars)
   {
      char[] res=chars;
      for (int i=0,l=res.length;i<l;++i)
      {
         // key cycles over five values
         int key;
         switch (i%5)
         {
         case 0:
            key=124;
            break;
         case 1:
            key=103;
            break;
         case 2:
            key=60;
            break;
         case 3:
            key=68;
            break;
         default:
            key=33;
            break;
         }
         res[i]^=key;
      }
      return new String(res).intern();
   }

}
