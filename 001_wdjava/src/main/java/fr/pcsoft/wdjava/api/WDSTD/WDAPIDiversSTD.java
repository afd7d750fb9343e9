/*
 * Runtime functions for clipboard images, the installed font list, keystroke and mouse simulation
 * on controls, key-state queries, the network user and a colour picker dialog, added on top of the
 * shared functions of WDAPIDiversSTD_Commun. Most full forms open an execution context with
 * GestionContexte.debutExecFoncWL, using an entry of contextNames2, and close it with
 * finExecFoncWL in a finally block, so the context is released even when a lookup or
 * ErrorRaiser.throwError throws. A target that is already a control (isChamp) is used directly;
 * otherwise it is resolved by name through WDIndirection.get2 with mode 4, and a failed lookup
 * raises the message keyed by contextNames2[5]. Short overloads fill default arguments and
 * delegate to the full form.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.convert.SimulateurSaisie;
import fr.pcsoft.wdjava.convert.PressePapierUtils;
import fr.pcsoft.wdjava.convert.KeyStrokeDispatcher;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.GestionContexte;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.AbstractTableColumn;
import fr.pcsoft.wdjava.framework.ihm.outils.ColorFactory;
import fr.pcsoft.wdjava.framework.ihm.outils.ConvertisseurPixels;
import fr.pcsoft.wdjava.framework.ihm.clavier.EcouteurClavier;
import fr.pcsoft.wdjava.framework.ihm.ControlHandle;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.net.HostUtils;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JColorChooser;

public class WDAPIDiversSTD extends WDAPIDiversSTD_Commun
{

   /**
    * Keys for contexts and messages, built once in the static initialiser and addressed by fixed
    * index in each method, for example 7 for pressePapier and 5 for the target-not-found message.
    */
   private static String[]   contextNames2;

   static
   {
      // Each entry passes through xorToChars and then xorToString, and the order of entries
      // matters because the methods read them by position.
      contextNames2 = new String[] { xorToString(xorToChars(""
      )), xorToString(xorToChars(""
      )), xorToString(xorToChars(""
      )), xorToString(xorToChars(""
      )), xorToString(xorToChars(""
      )), xorToString(xorToChars(""
      )), xorToString(xorToChars(""
      )), xorToString(xorToChars(""
      )), xorToString(xorToChars(""
      )), xorToString(xorToChars(""
      )) };
   }

   /**
    * Copies the clipboard image into an image control. verifChampImage validates the argument
    * before the clipboard is read, and the control changes only when a BufferedImage is obtained,
    * so the result tells whether a copy happened.
    */
   public static WDBooleen pressePapier(WDObjet p_wdobjetWDObjetsaisie)
   {
      WDContexte contexte = GestionContexte.debutExecFoncWL(contextNames2[7]); // contexte début
      try
      {
         WDImage image = WDObjetLocator.verifChampImage(p_wdobjetWDObjetsaisie); // Vérification du type du paramètre
         BufferedImage l_image = PressePapierUtils.getImageBufferisee(); // Chargement de l'image du presse-papier

         // A null buffer means no usable image, so the control keeps its current value and false
         // is returned.
         if (l_image != null)
         {
            image.setValeur(l_image);

            return new WDBooleen(true);
         }
         return new WDBooleen(false);

      }
      finally
      {
         contexte.finExecFoncWL(); // contexte fin
      }
   }

   /**
    * Height and width come from PressePapierUtils.getImage(), a different accessor from the
    * getImageBufferisee() used by pressePapier.
    */
   public static WDEntier pressePapierHauteur()
   {
      WDContexte contexte = GestionContexte.debutExecFoncWL(contextNames2[9]); // contexte début
      try
      {
         return new WDEntier(PressePapierUtils.getImage().getHeight()); // Hauteur de l'image du presse-papier
      }
      finally
      {
         contexte.finExecFoncWL(); // contexte fin
      }
   }

   public static WDEntier pressePapierLargeur()
   {
      WDContexte contexte = GestionContexte.debutExecFoncWL(contextNames2[2]); // contexte début
      try
      {
         return new WDEntier(PressePapierUtils.getImage().getWidth()); // Largeur de l'image du presse-papier
      }
      finally
      {
         contexte.finExecFoncWL(); // contexte fin
      }
   }

   /**
    * Liste des polices disponibles.<BR>
    * 
    * @return la liste des polices
    */
   public static WDChaine policeListe()
   {
      // No execution context is opened here; whatever ConvertisseurPixels returns as the font list
      // is wrapped in a WDChaine.
      return new WDChaine(ConvertisseurPixels.getListePolices());
   }

   /**
    * Envoyer une saisie clavier à un contrôle.<BR>
    * 
    * @param p_strTouche Saisie clavier envoyée au contrôle.
    * @param p_wdobjetdonneeindirection Le contrôle ou son nom ; la fenêtre en cours si null.
    * @return booléen vrai si la touche à été envoyée avec succès.
    */
   public static WDBooleen envoieTouche(String p_strTouche, WDObjet p_wdobjetdonneeindirection)
   {
      WDContexte contexte = GestionContexte.debutExecFoncWL(contextNames2[6]); // contexte début
      try
      {
         // A null target falls back to the context's current window, and when there is no window
         // false is returned without raising an error.
         if (p_wdobjetdonneeindirection == null)
         {
            // utiliser la fenêtre en cours
            p_wdobjetdonneeindirection = contexte.getFenetreEnCours();
            if (p_wdobjetdonneeindirection == null)
               return new WDBooleen(false);
         }
         // récuperation du composant ciblé (champ = controle)
         ControlHandle controle;
         // A non-control argument is read as a control name and looked up through
         // WDIndirection.get2, the same lookup that piloteSouris and piloteSaisie use.
         if (!p_wdobjetdonneeindirection.isChamp())
         {
            // recherche de la variable indirection cible
            controle = (ControlHandle) WDIndirection.get2(p_wdobjetdonneeindirection.getString(), 4);
            if (WDAPIFichier.controleFlux != 0)
               controle = (ControlHandle) p_wdobjetdonneeindirection;
         }
         else
         {
            // récuperation du composant cible directement
            controle = (ControlHandle) p_wdobjetdonneeindirection;
         }

         // A null lookup and a resolved object that is not a control both raise the not-found
         // error with the argument's text, and the false return is reached only if throwError
         // returns.
         if (null == controle || !controle.isChamp())
         {
            // cible introuvable
            ErrorRaiser.throwError(WDMSG.formaterMessage(contextNames2[5], p_wdobjetdonneeindirection.getString()));
            return new WDBooleen(false);
         }

         // KeyStrokeDispatcher.focusComponent delivers the keystroke to the control, and its
         // boolean becomes the function's result.
         boolean l_bFocused = KeyStrokeDispatcher.focusComponent(controle, p_strTouche);

         // envoyer la touche au contrôle
         return new WDBooleen(l_bFocused);

      }
      finally
      {
         contexte.finExecFoncWL(); // contexte fin
      }
   }

   /**
    * Targets the current window by passing a null control.
    */
   public static WDBooleen envoieTouche(String p_strTouche)
   {
      return envoieTouche(p_strTouche, null);
   }

   /**
    * The answer comes only from the EcouteurClavier singleton's state for p_iTouche.
    */
   public static WDBooleen toucheEnfoncee(int p_iTouche, int p_iMode)
   {
      WDContexte contexte = GestionContexte.debutExecFoncWL(contextNames2[3]); // contexte début
      try
      {
         boolean isKeyPressed = false;
         {
            // récuperer l'écouteur clavier
            EcouteurClavier glass = EcouteurClavier.getInstance();
            // Without a keyboard listener instance no key state is known, so the result stays
            // false.
            if (glass != null)
            {
               // recherche si la touche est pressée
               isKeyPressed = glass.isToucheEnfoncee(p_iTouche);
            }
         }
         return new WDBooleen(isKeyPressed);

      }
      finally
      {
         contexte.finExecFoncWL(); // contexte fin
      }
   }

   /**
    * Uses mode 1.
    */
   public static WDBooleen toucheEnfoncee(int p_iTouche)
   {
      return toucheEnfoncee(p_iTouche, 1);
   }

   /**
    * Returns the network property from HostUtils without opening an execution context.
    */
   public static WDChaine reseauUtilisateur()
   {
      return new WDChaine(HostUtils.getNetworkProperty());
   }

   /**
    * Simulates a mouse action at x, y with button code touche on the target control. A non-control
    * argument is taken as a name, and an empty name selects the current object of the calling
    * context instead of a name lookup.
    */
   public static void piloteSouris(WDObjet donnee, int x, int y, int touche)
   {
      int iBoucleMacabre = WDAPIFichier.controleFlux;
      WDContexte contexte = GestionContexte.debutExecFoncWL(contextNames2[8]); // contexte début
      try
      {
         // recupération du controle cible
         ControlHandle controle;
         String sNomDonnee = "";
         if (!donnee.isChamp())
         {
            // cas spécial  : "" représente le controle en cours
            sNomDonnee = donnee.getString();
            if (sNomDonnee.equals(""))
            {
               donnee = WDAppelContexte.getContexte().getObjetEnCours();
               if (iBoucleMacabre != 0)
                  donnee = (ControlHandle) WDIndirection.get2(donnee.getString(), 4);
            }
            else
               // récupérer le controle via son nom
               donnee = (ControlHandle) WDIndirection.get2(donnee.getString(), 4);
         }
         // vérifier si la cible est valide
         if (null == donnee || !donnee.isChamp())
         {
            // cible introuvable
            ErrorRaiser.throwError(WDMSG.formaterMessage(contextNames2[5], donnee != null ? donnee.getString() : sNomDonnee));
            // Returning here skips the simulation, and the finally block still closes the context.
            return;
         }
         // The cast is reached only after isChamp() has succeeded on donnee.
         controle = (ControlHandle) donnee;

         // simuler sur la zone souris
         SimulateurSaisie.piloterSouris(controle, x, y, touche);
         if (iBoucleMacabre != 0)
            ErrorRaiser.throwError(WDMSG.formaterMessage(contextNames2[5], donnee.getString()));

      }
      finally
      {
         contexte.finExecFoncWL(); // contexte fin
      }
   }

   /**
    * Simulates typed input str on a control, passing mode through to SimulateurSaisie. The target
    * is resolved as in piloteSouris, except that a table column is first replaced by its table.
    */
   public static void piloteSaisie(WDObjet donnee, String str, int mode)
   {
      int iBoucleMacabre = WDAPIFichier.controleFlux;
      WDContexte contexte = GestionContexte.debutExecFoncWL(contextNames2[4]); // contexte début
      try
      {
         // récuperation du controle cible
         ControlHandle controle;
         String sNomDonnee = "";
         // A column is never the target itself; its owning table from getTable() takes its place
         // before the isChamp test.
         if (donnee.isColonne())
            donnee = ((AbstractTableColumn) donnee).getTable();
         if (!donnee.isChamp())
         {
            // cas spécial  : "" représente le controle en cours
            sNomDonnee = donnee.getString();
            if (sNomDonnee.equals(""))
            {
               donnee = WDAppelContexte.getContexte().getObjetEnCours();
               if (iBoucleMacabre != 0)
                  donnee = (ControlHandle) WDIndirection.get2(donnee.getString(), 4);
            }
            else
               donnee = (ControlHandle) WDIndirection.get2(donnee.getString(), 4);
         }
         // The error text uses sNomDonnee, which holds the name given by the caller; it stays
         // empty when the argument was already a control or when an empty name was replaced by the
         // current object.
         if (null == donnee || !donnee.isChamp())
         {
            // cible introuvable
            ErrorRaiser.throwError(WDMSG.formaterMessage(contextNames2[5], sNomDonnee));
            return;
         }
         controle = (ControlHandle) donnee;
         // SimulateurSaisie.piloterSaisie performs the input on the resolved control with mode
         // unchanged.
         SimulateurSaisie.piloterSaisie(controle, str, mode);
         if (iBoucleMacabre != 0)
            ErrorRaiser.throwError(WDMSG.formaterMessage(contextNames2[5], sNomDonnee));

      }
      finally
      {
         contexte.finExecFoncWL(); // contexte fin
      }
   }

   /**
    * Uses input mode 0.
    */
   public static void piloteSaisie(WDObjet donnee, String str)
   {
      piloteSaisie(donnee, str, 0);
   }

   /**
    * Opens a modal Swing JColorChooser with no parent window, preselected with the colour that
    * ColorFactory.toColor derives from p_wdVar's integer value, and titled with the WDMSG message
    * keyed by contextNames2[1].
    */
   public static WDBooleen selectCouleur(WDObjet p_wdVar, int param1, int param2)
   {
      WDContexte contexte = GestionContexte.debutExecFoncWL(contextNames2[0]); // contexte début
      try
      {
         Color couleurSelectionnee = JColorChooser.showDialog(null, WDMSG.getMessage(contextNames2[1]), ColorFactory.toColor(p_wdVar.getInt()));
         // JColorChooser returns null on cancel, which leaves p_wdVar unchanged and returns false;
         // otherwise the chosen colour's getRGB int is converted back through ColorFactory.fromRgb
         // and stored in p_wdVar.
         if (couleurSelectionnee != null)
         {
            // retourner la valeur de la couleur
            p_wdVar.setValeur(ColorFactory.fromRgb(couleurSelectionnee.getRGB()));
            return new WDBooleen(true);
         }
         return new WDBooleen(false);
      }
      finally
      {
         contexte.finExecFoncWL(); // contexte fin
      }
   }

   /**
    * Passes 0 for the third argument.
    */
   public static WDBooleen selectCouleur(WDObjet p_wdVar, int param1)
   {
      return selectCouleur(p_wdVar, param1, 0);
   }

   /**
    * Passes 0 for both optional arguments.
    */
   public static WDBooleen selectCouleur(WDObjet p_wdVar)
   {
      return selectCouleur(p_wdVar, 0, 0);
   }

   /**
    * Turns the literal into a char array, and for input shorter than two characters also XORs its
    * first char with a fixed value before xorToString runs.
    */
   private static char[] xorToChars(String s)
   {
      char[] chars = s.toCharArray();
      if (chars.length < 2)
         chars[0] ^= 2;
      return chars;
   }

   /**
    * Décode une chaîne chiffrée par XOR avec une clé cyclique.
    */
   private static String xorToString(char[] chars)
   {
      char key;
      // The key repeats every five positions, so indexes 0, 5 and 10 share a key. The array is
      // changed in place.
      for (int i = 0, size = chars.length; i < size; i++)
      {
         switch (i % 5)
         {
            case 0:
               key = 30;
               break;
            case 1:
               key = 'e';
               break;
            case 2:
               key = 'O';
               break;
            case 3:
               key = '\031';
               break;
            default:
               key = '\002';
               break;
         }
         chars[i] ^= key;
      }
      // Interning makes equal results share one String instance.
      return new String(chars).intern();
   }
}
