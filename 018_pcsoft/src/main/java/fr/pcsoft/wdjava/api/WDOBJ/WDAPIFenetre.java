/*
 * Static entry points for the FEN window functions, each working on a window named by a WDObjet
 * or, in the short overloads, on a default. Every call follows the same order: it opens a
 * WDContexte through WDAppelContexte.getContexte with one entry of encodedStrings, does its work
 * in a try block, and calls finExecFoncWL in finally so the context is closed even when the work
 * throws. Most methods also lock on WDAPIFenetre.class, so those calls run one at a time. Windows
 * are usually resolved with WDObjetLocator.verifChampFenetre and cast to WDFenetre. The shared
 * compatibilityFlag changes what the size queries and the state-changing fenTaille return.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.graphics.GraphicsUtils;
import fr.pcsoft.wdjava.framework.indirection.WDObjetFinder;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JFrame;

/**
 * Fonctions du wdlanguage de la famille FEN.
 */
public class WDAPIFenetre extends WDAPIFenetre_Commun
{
   /**
    * A nonzero value changes the results of fenIntHaut, fenIntLarg and fenTaille(WDObjet, int);
    * zero keeps their default paths. fenTaille(WDObjet, int) copies it into a local before taking
    * the lock, so a single call works with one value throughout.
    */
   public static int compatibilityFlag;
   /**
    * Each entry is built once by passing a literal through toKeyedChars and then fromKeyedChars.
    * The methods below pick one entry by index and hand it to WDAppelContexte.getContexte. Some
    * indexes are shared: all four fenTaille forms use 0, and both fenTauxGFI forms use 14.
    */
   private static String[] encodedStrings = { WDAPIFenetre.fromKeyedChars(WDAPIFenetre.toKeyedChars("")),
                                              WDAPIFenetre.fromKeyedChars(WDAPIFenetre.toKeyedChars("")),
                                              WDAPIFenetre.fromKeyedChars(WDAPIFenetre.toKeyedChars("")),
                                              WDAPIFenetre.fromKeyedChars(WDAPIFenetre.toKeyedChars("")),
                                              WDAPIFenetre.fromKeyedChars(WDAPIFenetre.toKeyedChars("")),
                                              WDAPIFenetre.fromKeyedChars(WDAPIFenetre.toKeyedChars("")),
                                              WDAPIFenetre.fromKeyedChars(WDAPIFenetre.toKeyedChars("")),
                                              WDAPIFenetre.fromKeyedChars(WDAPIFenetre.toKeyedChars("")),
                                              WDAPIFenetre.fromKeyedChars(WDAPIFenetre.toKeyedChars("")),
                                              WDAPIFenetre.fromKeyedChars(WDAPIFenetre.toKeyedChars("")),
                                              WDAPIFenetre.fromKeyedChars(WDAPIFenetre.toKeyedChars("")),
                                              WDAPIFenetre.fromKeyedChars(WDAPIFenetre.toKeyedChars("")),
                                              WDAPIFenetre.fromKeyedChars(WDAPIFenetre.toKeyedChars("")),
                                              WDAPIFenetre.fromKeyedChars(WDAPIFenetre.toKeyedChars("")),
                                              WDAPIFenetre.fromKeyedChars(WDAPIFenetre.toKeyedChars("")),
                                              WDAPIFenetre.fromKeyedChars(WDAPIFenetre.toKeyedChars("")),
                                              WDAPIFenetre.fromKeyedChars(WDAPIFenetre.toKeyedChars("")),
                                              WDAPIFenetre.fromKeyedChars(WDAPIFenetre.toKeyedChars("")),
                                              WDAPIFenetre.fromKeyedChars(WDAPIFenetre.toKeyedChars("")),
                                              WDAPIFenetre.fromKeyedChars(WDAPIFenetre.toKeyedChars("")) };

   public static WDObjet ouvre( WDObjet wdFenetre )
   {
      // Passing null as the parameter array opens the window without parameters.
      return WDAPIFenetre.ouvre(wdFenetre, null);
   }

   public static WDObjet ouvre( WDObjet wdFenetre, WDObjet[] tabWDObjetParametre )
   {
      // This method takes no class lock, unlike most of the other methods, so opening a window
      // does not wait for them.
      WDContexte contexte = WDAppelContexte.getContexte(WDAPIFenetre.encodedStrings[1]);
      try
      {
         // The constant 1 is passed through to ouvrirFenetre unchanged. The caller gets the value
         // the window returns, taken from getValeurRenvoyee on the result.
         return WDFenetre.ouvrirFenetre(wdFenetre, 1, tabWDObjetParametre).getValeurRenvoyee();
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   public static WDBooleen fenImageFond( WDObjet wdNomFenetre, String image, int position )
   {
      synchronized (WDAPIFenetre.class)
      {
         WDContexte contexte = WDAppelContexte.getContexte(WDAPIFenetre.encodedStrings[2]);
         try
         {
            // Both flags are passed as true, the same values every lookup in this class uses. The
            // result is cast to WDFenetre, so the named object must resolve to that type.
            WDFenetre fenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(wdNomFenetre, true, true);

            // The boolean result of changerImageFond is wrapped as-is, so the caller sees whether
            // the background change was accepted.
            return new WDBooleen(fenetre.changerImageFond(image, position));
         }
         finally
         {
            contexte.finExecFoncWL();
         }
      }
   }

   public static WDEntier fenIntHaut( WDObjet nomObjetParam )
   {
      synchronized (WDAPIFenetre.class)
      {
         WDContexte contexte = WDAppelContexte.getContexte(WDAPIFenetre.encodedStrings[5]);
         try
         {
            WDFenetre fenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(nomObjetParam, true, true);
            int hauteurFenetre = 0;
            // The height source depends on whether the window is open and displayed. When it is
            // displayed, the main component's height is used. When it is not, the outer frame's
            // height is used, unless compatibilityFlag is nonzero, in which case the main
            // component is used in both cases.
            if (fenetre.estOuverteEtAffichee() == false)
            {
               hauteurFenetre = fenetre.getFenetre().getHeight();
               if (WDAPIFenetre.compatibilityFlag != 0)
               {
                  hauteurFenetre = fenetre.getCompPrincipal().getHeight();
               }
            }
            else
            {
               hauteurFenetre = fenetre.getCompPrincipal().getHeight();
            }
            return new WDEntier(hauteurFenetre);
         }
         finally
         {
            contexte.finExecFoncWL();
         }
      }
   }

   public static WDEntier fenIntHaut()
   {
      // An empty WDChaine is passed as the name, so verifChampFenetre is left to choose the
      // window.
      return WDAPIFenetre.fenIntHaut(new WDChaine(""));
   }

   public static WDEntier fenIntLarg( WDObjet wdNomFenetre )
   {
      synchronized (WDAPIFenetre.class)
      {
         WDContexte contexte = WDAppelContexte.getContexte(WDAPIFenetre.encodedStrings[3]);
         try
         {
            WDFenetre fenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(wdNomFenetre, true, true);
            int largeurFenetre = 0;
            // Same selection as fenIntHaut, applied to width: a window that is not displayed
            // reports its frame width when compatibilityFlag is 0, and its main component width
            // otherwise.
            if (fenetre.estOuverteEtAffichee() == false)
            {
               largeurFenetre = fenetre.getFenetre().getWidth();
               if (WDAPIFenetre.compatibilityFlag != 0)
               {
                  largeurFenetre = fenetre.getCompPrincipal().getWidth();
               }
            }
            else
            {
               largeurFenetre = fenetre.getCompPrincipal().getWidth();
            }
            return new WDEntier(largeurFenetre);
         }
         finally
         {
            contexte.finExecFoncWL();
         }
      }
   }

   public static WDEntier fenIntLarg()
   {
      return WDAPIFenetre.fenIntLarg(new WDChaine(""));
   }

   public static WDEntier fenIntPosX( WDObjet wdNomFenetre )
   {
      synchronized (WDAPIFenetre.class)
      {
         WDContexte contexte = WDAppelContexte.getContexte(WDAPIFenetre.encodedStrings[11]);
         try
         {
            WDFenetre fenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(wdNomFenetre, true, true);
            // The position is taken from the main component, not the frame, in screen coordinates.
            // AWT's getLocationOnScreen throws IllegalComponentStateException when the component
            // is not showing.
            Point pos = fenetre.getCompPrincipal().getLocationOnScreen();
            // The double from getX is truncated to int. Component locations are whole pixels, so
            // no information is lost.
            return new WDEntier((int) pos.getX());
         }
         finally
         {
            contexte.finExecFoncWL();
         }
      }
   }

   public static WDEntier fenIntPosX()
   {
      return WDAPIFenetre.fenIntPosX(new WDChaine(""));
   }

   public static WDEntier fenIntPosY( WDObjet wdNomFenetre )
   {
      synchronized (WDAPIFenetre.class)
      {
         WDContexte contexte = WDAppelContexte.getContexte(WDAPIFenetre.encodedStrings[12]);
         try
         {
            WDFenetre fenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(wdNomFenetre, true, true);
            // Same source as fenIntPosX: the main component's on-screen location, here its Y
            // coordinate.
            Point pos = fenetre.getCompPrincipal().getLocationOnScreen();

            return new WDEntier((int) pos.getY());
         }
         finally
         {
            contexte.finExecFoncWL();
         }
      }
   }

   public static WDEntier fenIntPosY()
   {
      return WDAPIFenetre.fenIntPosY(new WDChaine(""));
   }

   public static WDEntier fenExtHaut( WDObjet nomObjetParam )
   {
      synchronized (WDAPIFenetre.class)
      {
         WDContexte contexte = WDAppelContexte.getContexte(WDAPIFenetre.encodedStrings[15]);
         try
         {
            WDFenetre fenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(nomObjetParam, true, true);
            // Unlike fenIntHaut, this always reads the outer frame's height, whether or not the
            // window is displayed, and compatibilityFlag plays no part.
            int hauteurFenetre = fenetre.getFenetre().getHeight();
            return new WDEntier(hauteurFenetre);
         }
         finally
         {
            contexte.finExecFoncWL();
         }
      }
   }

   public static WDEntier fenExtHaut()
   {
      return WDAPIFenetre.fenExtHaut(new WDChaine(""));
   }

   public static WDEntier fenExtLarg( WDObjet wdNomFenetre )
   {
      synchronized (WDAPIFenetre.class)
      {
         WDContexte contexte = WDAppelContexte.getContexte(WDAPIFenetre.encodedStrings[4]);
         try
         {
            WDFenetre fenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(wdNomFenetre, true, true);
            // The width is always read from the outer frame, with no dependence on display state
            // or compatibilityFlag.
            int largeurFenetre = fenetre.getFenetre().getWidth();
            return new WDEntier(largeurFenetre);
         }
         finally
         {
            contexte.finExecFoncWL();
         }
      }
   }

   public static WDEntier fenExtLarg()
   {
      return WDAPIFenetre.fenExtLarg(new WDChaine(""));
   }

   public static WDEntier fenExtPosX( WDObjet wdNomFenetre )
   {
      synchronized (WDAPIFenetre.class)
      {
         WDContexte contexte = WDAppelContexte.getContexte(WDAPIFenetre.encodedStrings[9]);
         try
         {
            WDFenetre fenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(wdNomFenetre, true, true);
            // The position here comes from the outer frame, whereas fenIntPosX reads the main
            // component. The two differ by whatever offset the frame adds around that component.
            Point pos = fenetre.getFenetre().getLocationOnScreen();
            return new WDEntier((int) pos.getX());
         }
         finally
         {
            contexte.finExecFoncWL();
         }
      }
   }

   public static WDEntier fenExtPosX()
   {
      return WDAPIFenetre.fenExtPosX(new WDChaine(""));
   }

   public static WDEntier fenExtPosY( WDObjet wdNomFenetre )
   {
      synchronized (WDAPIFenetre.class)
      {
         WDContexte contexte = WDAppelContexte.getContexte(WDAPIFenetre.encodedStrings[17]);
         try
         {
            WDFenetre fenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(wdNomFenetre, true, true);
            // Outer frame's on-screen Y, the counterpart of fenIntPosY.
            Point pos = fenetre.getFenetre().getLocationOnScreen();

            return new WDEntier((int) pos.getY());
         }
         finally
         {
            contexte.finExecFoncWL();
         }
      }
   }

   public static WDEntier fenExtPosY()
   {
      return WDAPIFenetre.fenExtPosY(new WDChaine(""));
   }

   public static void fenRepeint()
   {
      // Null selects the context's current window instead of a named lookup.
      WDAPIFenetre.fenRepeint(null);
   }

   public static void fenRepeint( WDObjet wdNomFenetre )
   {
      synchronized (WDAPIFenetre.class)
      {
         WDContexte contexte = WDAppelContexte.getContexte(WDAPIFenetre.encodedStrings[7]);
         try
         {
            WDAbstractFenetre frame = null;
            // A null name means the window currently held by the context, taken from
            // getFenetreEnCours. Any other value goes through verifChampFenetre.
            if (wdNomFenetre == null)
            {
               frame = contexte.getFenetreEnCours();
            }
            else
            {
               frame = WDObjetLocator.verifChampFenetre(wdNomFenetre, true, true);
            }
            ((WDFenetre) frame).repeindreFenetre();
         }
         finally
         {
            contexte.finExecFoncWL();
         }
      }
   }

   public static void iconise()
   {
      WDAPIFenetre.iconise(null);
   }

   public static void iconise( WDObjet wdNomFenetre )
   {
      synchronized (WDAPIFenetre.class)
      {
         WDContexte contexte = WDAppelContexte.getContexte(WDAPIFenetre.encodedStrings[10]);
         try
         {
            WDAbstractFenetre frame = null;
            // The window is chosen as in fenRepeint. If no window is found, the call does nothing,
            // because of the null check below.
            if (wdNomFenetre != null)
            {
               frame = WDObjetLocator.verifChampFenetre(wdNomFenetre, true, true);
            }
            else
            {
               frame = contexte.getFenetreEnCours();
            }
            if (frame != null)
            {
               frame.iconise();
            }
         }
         finally
         {
            contexte.finExecFoncWL();
         }
      }
   }

   public static void maximise( WDObjet wdNomFenetre )
   {
      synchronized (WDAPIFenetre.class)
      {
         WDContexte contexte = WDAppelContexte.getContexte(WDAPIFenetre.encodedStrings[16]);
         try
         {
            WDAbstractFenetre fenetre = null;
            // Null selects the context's current window. A null result makes the call a no-op.
            if (wdNomFenetre != null)
            {
               fenetre = WDObjetLocator.verifChampFenetre(wdNomFenetre, true, true);
            }
            else
            {
               fenetre = contexte.getFenetreEnCours();
            }
            if (fenetre != null)
            {
               fenetre.maximise();
            }
         }
         finally
         {
            contexte.finExecFoncWL();
         }
      }
   }

   public static void maximise()
   {
      WDAPIFenetre.maximise(null);
   }

   public static void restaure( WDObjet wdNomFenetre )
   {
      synchronized (WDAPIFenetre.class)
      {
         WDContexte contexte = WDAppelContexte.getContexte(WDAPIFenetre.encodedStrings[6]);
         try
         {
            WDAbstractFenetre frame = null;
            // Same selection and null guard as iconise and maximise, before restoring the window.
            if (wdNomFenetre != null)
            {
               frame = WDObjetLocator.verifChampFenetre(wdNomFenetre, true, true);
            }
            else
            {
               frame = contexte.getFenetreEnCours();
            }
            if (frame != null)
            {
               frame.restaure();
            }
         }
         finally
         {
            contexte.finExecFoncWL();
         }
      }
   }

   public static void restaure()
   {
      WDAPIFenetre.restaure(null);
   }

   public static WDEntier fenTaille( WDObjet wdNomFenetre )
   {
      synchronized (WDAPIFenetre.class)
      {
         WDContexte contexte = WDAppelContexte.getContexte(WDAPIFenetre.encodedStrings[0]);
         try
         {
            WDFenetre fenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(wdNomFenetre, true, true);
            // The result encodes the state read from the JFrame: 2 for MAXIMIZED_BOTH, 1 for
            // ICONIFIED, and 0 otherwise. An applet also gets 0, and the JFrame cast is only
            // reached for non-applets.
            if (fenetre != null)
            {
               if (fenetre.estApplet() == false)
               {
                  // The state is compared by exact equality. A combined state such as ICONIFIED |
                  // MAXIMIZED_BOTH (1 | 6 = 7) matches neither branch and falls through to 0.
                  if (((JFrame) fenetre.getFenetre()).getExtendedState() == Frame.MAXIMIZED_BOTH)
                  {
                     return new WDEntier(2);
                  }
                  else
                  {
                     if (((JFrame) fenetre.getFenetre()).getExtendedState() == Frame.ICONIFIED)
                     {
                        return new WDEntier(1);
                     }
                  }
               }
            }
            return new WDEntier(0);
         }
         finally
         {
            contexte.finExecFoncWL();
         }
      }
   }

   public static WDEntier fenTaille()
   {
      synchronized (WDAPIFenetre.class)
      {
         // The nested lock on the same class is re-entrant, so delegating while holding it does
         // not block.
         return WDAPIFenetre.fenTaille(new WDChaine(""));
      }
   }

   public static WDEntier fenTaille( WDObjet wdNomFenetre, int param )
   {
      // Copying the flag here means every check below, both before and inside the lock, sees one
      // consistent value.
      int compatibility_=WDAPIFenetre.compatibilityFlag ;
      synchronized (WDAPIFenetre.class)
      {
         WDContexte contexte = WDAppelContexte.getContexte(WDAPIFenetre.encodedStrings[0]);
         try
         {
            WDFenetre fenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(wdNomFenetre, true, true);

            if (fenetre != null)
            {
               if (fenetre.estApplet() == false)
               {
                  // 0 : restaurée, 1 : iconisée, 2 : maximisée
                  int valReturn = 0;

                  // valReturn captures the state before any change, using the same 0/1/2 encoding
                  // as the one-argument fenTaille. The caller therefore gets the previous state,
                  // not the new one.
                  if (((JFrame) fenetre.getFenetre()).getExtendedState() == Frame.MAXIMIZED_BOTH)
                  {
                     valReturn = 2;
                  }
                  // When compatibility_ is 0, the ICONIFIED test only runs if MAXIMIZED_BOTH did
                  // not already match. Because the state is compared by equality, at most one of
                  // the two tests can succeed anyway.
                  if ((valReturn == 0 || compatibility_ != 0)
                        && ((JFrame) fenetre.getFenetre()).getExtendedState() == Frame.ICONIFIED)
                  {
                     valReturn = 1;
                  }
                  // param selects the new state: 2 maximises through the WDFenetre, 0 sets
                  // JFrame.NORMAL, and 1 sets JFrame.ICONIFIED. With compatibility_ equal to 0,
                  // each case returns right after its own action. Any other value changes nothing
                  // and just returns the previous state.
                  switch (param)
                  {
                     case 2:
                        fenetre.maximise();
                        if (compatibility_ == 0)
                           return new WDEntier(valReturn);
                     case 0:
                        ((JFrame) fenetre.getFenetre()).setExtendedState(JFrame.NORMAL);
                        if (compatibility_ == 0)
                           return new WDEntier(valReturn);
                     case 1:
                        ((JFrame) fenetre.getFenetre()).setExtendedState(JFrame.ICONIFIED);
                        break;
                     default:
                        break;
                  }

                  return new WDEntier(valReturn);
               }
            }
            return new WDEntier(0);
         }
         finally
         {
            contexte.finExecFoncWL();
         }
      }
   }

   public static void fenTaille( WDObjet wdNomFenetre, int largeur, int hauteur )
   {
      synchronized (WDAPIFenetre.class)
      {
         WDContexte contexte = WDAppelContexte.getContexte(WDAPIFenetre.encodedStrings[0]);
         try
         {
            WDFenetre fenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(wdNomFenetre, true, true);
            // -1 for a dimension means keep its current value. If both are -1, the window is left
            // untouched. For example, (800, -1) on a 640x480 frame calls setTailleChamp(800, 480,
            // false).
            if (largeur != -1 || hauteur != -1)
            {
               JFrame framePrincipale = (JFrame) fenetre.getFenetre();
               if (largeur == -1)
               {
                  largeur = framePrincipale.getWidth();
               }
               if (hauteur == -1)
               {
                  hauteur = framePrincipale.getHeight();
               }
               fenetre.setTailleChamp(largeur, hauteur, false);
            }
         }
         finally
         {
            contexte.finExecFoncWL();
         }
      }
   }

   public static void fenTaille( WDObjet wdNomFenetre, int positionX, int positionY, int largeur, int hauteur )
   {
      synchronized (WDAPIFenetre.class)
      {
         WDContexte contexte = WDAppelContexte.getContexte(WDAPIFenetre.encodedStrings[0]);
         try
         {
            WDFenetre fenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(wdNomFenetre, true, true);
            // The cast to JFrame is done before any check, so this overload needs a JFrame-backed
            // window even when every argument is -1.
            JFrame framePrincipale = (JFrame) fenetre.getFenetre();
            // Position is applied before size, and -1 again means keep the current value. For
            // example, (-1, 200) on a frame at (50, 80) moves it to (50, 200). The frame is moved
            // directly through setLocation, while the size goes through setTailleChamp.
            if (positionX != -1 || positionY != -1)
            {
               if (positionX == -1)
               {
                  positionX = framePrincipale.getX();
               }
               if (positionY == -1)
               {
                  positionY = framePrincipale.getY();
               }
               framePrincipale.setLocation(positionX, positionY);
            }
            if (largeur != -1 || hauteur != -1)
            {
               if (largeur == -1)
               {
                  largeur = framePrincipale.getWidth();
               }
               if (hauteur == -1)
               {
                  hauteur = framePrincipale.getHeight();
               }
               fenetre.setTailleChamp(largeur, hauteur, false);
            }
         }
         finally
         {
            contexte.finExecFoncWL();
         }
      }
   }

   public static WDBooleen fenEffetInactif( WDObjet wdNomFenetre, WDObjet pourcentage )
   {
      synchronized (WDAPIFenetre.class)
      {
         WDContexte contexte = WDAppelContexte.getContexte(WDAPIFenetre.encodedStrings[13]);
         try
         {
            // A boolean first argument switches to the project-wide setting, where pourcentage is
            // read as an int rate. Otherwise the first argument names a window, and pourcentage is
            // read as a boolean that turns the effect on or off for that window alone.
            if (wdNomFenetre.isBooleen())
            {
               return new WDBooleen(WDFenetre.setGFIFenProjet(wdNomFenetre.getBoolean(), pourcentage.getInt()));
            }
            else
            {
               WDAbstractFenetre frame = WDObjetLocator.verifChampFenetre(wdNomFenetre, true, true);
               return new WDBooleen(frame.setGFI(pourcentage.getBoolean()));
            }
         }
         finally
         {
            contexte.finExecFoncWL();
         }
      }
   }

   public static WDBooleen fenEffetInactif( WDObjet wdNomFenetre )
   {
      synchronized (WDAPIFenetre.class)
      {
         // The argument is wrapped as a WDBooleen and paired with a rate of 25, then passed to the
         // two-argument form.
         return WDAPIFenetre.fenEffetInactif(new WDBooleen(wdNomFenetre), new WDEntier(25));
      }
   }

   public static WDBooleen fenActiveGFI( WDObjet wdNomFenetre, boolean gfi )
   {
      synchronized (WDAPIFenetre.class)
      {
         WDContexte contexte = WDAppelContexte.getContexte(WDAPIFenetre.encodedStrings[18]);
         try
         {
            // A null window changes the project-wide setting and keeps the rate currently returned
            // by getTauxGrisageGFI. Otherwise only the named window's setting changes.
            if (wdNomFenetre == null)
            {
               return new WDBooleen(WDFenetre.setGFIFenProjet(gfi, WDFenetre.getTauxGrisageGFI()));
            }
            else
            {

               WDAbstractFenetre frame = WDObjetLocator.verifChampFenetre(wdNomFenetre, true, true);
               return new WDBooleen(frame.setGFI(gfi));
            }
         }
         finally
         {
            contexte.finExecFoncWL();
         }
      }
   }

   public static WDBooleen fenActiveGFI( boolean gfi )
   {
      return WDAPIFenetre.fenActiveGFI(null, gfi);
   }

   public static WDEntier fenTauxGFI( int pourcentage )
   {
      synchronized (WDAPIFenetre.class)
      {
         WDContexte contexte = WDAppelContexte.getContexte(WDAPIFenetre.encodedStrings[14]);
         try
         {
            // The caller receives whatever integer setTauxGrisageGFI returns for the new rate.
            return new WDEntier(WDFenetre.setTauxGrisageGFI(pourcentage));
         }
         finally
         {
            contexte.finExecFoncWL();
         }
      }
   }

   public static WDEntier fenTauxGFI()
   {
      // This read-only overload opens the context without the class lock, unlike the setter.
      WDContexte contexte = WDAppelContexte.getContexte(WDAPIFenetre.encodedStrings[14]);
      try
      {
         return new WDEntier(WDFenetre.getTauxGrisageGFI());
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   public static void fenTailleUtile( WDObjet wdNomFenetre, int largeur, int hauteur )
   {
      synchronized (WDAPIFenetre.class)
      {
         WDContexte contexte = WDAppelContexte.getContexte(WDAPIFenetre.encodedStrings[8]);
         try
         {
            // The window is resolved through WDObjetFinder.getFenetreInterne rather than
            // verifChampFenetre, so the name must refer to an internal window.
            WDObjetFinder.getInstance().getFenetreInterne(wdNomFenetre).setTailleUtileFenetreInterne(largeur, hauteur);
         }
         finally
         {
            contexte.finExecFoncWL();
         }
      }
   }

   public static WDChaine fenRectangleEcran( WDObjet wdNomFenetre, int options )
   {
      WDContexte contexte = WDAppelContexte.getContexte(WDAPIFenetre.encodedStrings[19]);
      try
      {
         // The result starts as an empty WDChaine, and that is what an applet receives.
         WDChaine chaine = new WDChaine();
         WDFenetre fenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(wdNomFenetre, true, true);
         if (fenetre.estApplet() == false)
         {
            // Bit 0 of options is the only bit read. Options 1 or 3 pass true, while 0 or 2 pass
            // false.
            Rectangle rect = GraphicsUtils.getWindowBounds(fenetre.getFenetre(), (options & 0x01) == 1);
            int left = rect.x;
            int top = rect.y;
            // Right and bottom are exclusive edges, computed as origin plus size. For example,
            // x=100, y=50, width 400 and height 300 give the string "100\t50\t500\t350".
            int right = left + rect.width;
            int bottom = top + rect.height;
            chaine = new WDChaine(new StringBuffer().append(left).append("\t").append(top).append("\t").append(right)
                  .append("\t").append(bottom).toString());
         }
         return chaine;
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   public static WDChaine fenRectangleEcran( WDObjet wdNomFenetre )
   {
      // Defaults options to 0, so the bounds query gets false.
      return WDAPIFenetre.fenRectangleEcran(wdNomFenetre, 0);
   }

   public static WDChaine fenRectangleEcran()
   {
      // An empty WDChaine stands for the default window, with options 0.
      return WDAPIFenetre.fenRectangleEcran(new WDChaine(), 0);
   }

   public static void multitacheRepeint( WDObjet wdNomFenetre )
   {
      // Same work as fenRepeint, including its lock and its handling of a null name.
      WDAPIFenetre.fenRepeint(wdNomFenetre);
   }

   public static void multitacheRepeint()
   {
      WDAPIFenetre.multitacheRepeint(null);
   }

   // Première étape du décodage des chaînes masquées
   private static char[] toKeyedChars( String aString )
   {
      // Only an input shorter than two characters has its first character XORed with '?'. Longer
      // strings come back unchanged.
      char[] tab = aString.toCharArray();
      if (tab.length < 2)
         tab[0] = (char) (tab[0] ^ '?');
      return tab;
   }

   // Décode les chaînes masquées par un XOR à clé tournante sur 5 caractères
   private static String fromKeyedChars( char[] tab )
   {
      // Each character is XORed with one of five key characters chosen by its index modulo 5.
      // Indexes 0, 5, 10 use 'r', 1 and 6 use '\\', 2 use '<', 3 use '*', and 4 use '?'. The array
      // is changed in place.
      for (int i = 0, len = tab.length; i < len; i++)
      {
         char c = tab[i];
         switch (i % 5)
         {
            case 0:
               c = (char) (c ^ 'r');
               break;
            case 1:
               c = (char) (c ^ '\\');
               break;
            case 2:
               c = (char) (c ^ '<');
               break;
            case 3:
               c = (char) (c ^ '*');
               break;
            default:
               c = (char) (c ^ '?');
         }
         tab[i] = c;
      }
      // The result is interned, so equal results share one String instance.
      return new String(tab).intern();
   }
}
