/*
 * Exposes miscellaneous language functions to generated code as static methods: pasting a
 * clipboard image and reading its size, sending keys, checking tracked key presses, driving the
 * mouse and typed input on a control, choosing a colour, listing fonts and reading the network
 * user. Most methods open a WDContexte with a function-name constant and close it with
 * finExecFoncWL in a finally block, so the context ends on a normal return, an early return or an
 * exception. The methods that target a control share one resolution pattern. A value that is
 * already a control is used directly. Any other value is resolved from its string by
 * WDIndirection.get2, and a failed resolution raises MSG_CHAMP_INVALIDE through WDErreurManager.
 * The name constants come from this class's own private versCaracteres and dechiffrer, which are
 * separate from the parent's private helpers of the same names and use a different key table.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.automation.ClipboardUtils;
import fr.pcsoft.wdjava.framework.automation.InputDriver;
import fr.pcsoft.wdjava.framework.automation.KeySender;
import fr.pcsoft.wdjava.framework.network.NetworkInfo;
import fr.pcsoft.wdjava.framework.exception.DetailedException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.ChildElement;
import fr.pcsoft.wdjava.framework.ihm.ImageComponent;
import fr.pcsoft.wdjava.framework.ihm.BaseControl;
import fr.pcsoft.wdjava.framework.ihm.ParentWindow;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorConverter;
import fr.pcsoft.wdjava.framework.ihm.graphics.ImageScaler;
import fr.pcsoft.wdjava.framework.ihm.swing.ControlCaster;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.keyboard.KeyPressTracker;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.util.ContextFactory;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JColorChooser;

/**
 * Fonctions diverses : presse-papier, clavier, souris, couleurs.
 * <br>
 */
public class WDAPIDiversSTD extends WDAPIDiversSTD_Commun
{
  /**
   * Pastes the clipboard image into the given image control. If ControlCaster cannot turn the
   * value into an ImageComponent, the function returns False without raising an error. It returns
   * True only when an image was read and set on the control.
   */
  public static WDBooleen pressePapier(WDObjet p_wdMCD)
  {
    WDContexte contexte = ContextFactory.createContext(FONCTION_PRESSE_PAPIER_IMAGE);
    try
    {
      ImageComponent imageControle = null;
      try
      {
        imageControle = (ImageComponent) ControlCaster.cast(p_wdMCD,ImageComponent.class);
      }
      catch(DetailedException e)
      {
        // Returning from inside the outer try still runs the finally block, so the context is
        // closed on this path too.
        return new WDBooleen(false);
      }
      
      // A null image means ClipboardUtils found no readable image; the control is left unchanged
      // and the function returns False.
      BufferedImage image = ClipboardUtils.readImage();
      if(image != null)
      {
        imageControle.setBufferedImage(image);
        return new WDBooleen(true);
      }
      return new WDBooleen(false);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * The result is assigned inside try and returned after finally, so the context is closed before
   * the value is handed back.
   */
  public static WDEntier pressePapierHauteur()
  {
    WDEntier resultat;
    WDContexte contexte = ContextFactory.createContext(FONCTION_PRESSE_PAPIER_HAUTEUR);
    try 
    {
      resultat = new WDEntier(ClipboardUtils.getImage().getHeight());
    }
    finally 
    {
      contexte.finExecFoncWL();
    }
    return resultat;
  }

  /**
   * Same pattern as pressePapierHauteur, using the width of the clipboard image instead of its
   * height.
   */
  public static WDEntier pressePapierLargeur()
  {
    WDEntier resultat;
    WDContexte contexte = ContextFactory.createContext(FONCTION_PRESSE_PAPIER_LARGEUR);
    try 
    {
      resultat = new WDEntier(ClipboardUtils.getImage().getWidth());
    }
    finally 
    {
      contexte.finExecFoncWL();
    }
    return resultat;
  }

  /**
   * Runs without a WDContexte and wraps whatever font list string ImageScaler builds.
   */
  public static WDChaine policeListe()
  {
    return new WDChaine(ImageScaler.getFontList());
  }

  /**
  * Sans champ indiqué, la fenêtre en cours est utilisée ; s'il n'y en a pas, renvoie False.
  */
  public static WDBooleen envoieTouche(String p_sTouche, WDObjet p_wdChamp)
  {
    WDBooleen resultat;
    WDObjet cible = p_wdChamp;
    WDContexte contexte = ContextFactory.createContext(FONCTION_ENVOIE_TOUCHE);
    try 
    {
      // A null field makes the current window of the context the target; if there is no current
      // window, the function returns False without raising an error.
      if(cible == null)
      {
        ParentWindow fenetreEnCours = (ParentWindow)contexte.getFenetreEnCours();
        if(fenetreEnCours == null)
          return new WDBooleen(false);
        cible = (WDObjet)fenetreEnCours;
      }

      BaseControl composant;
      // A value that is not a control is taken as a name, and its string is resolved by
      // WDIndirection.get2 with the argument 4 used throughout this file.
      if(!cible.isChamp())
      {
        // L'objet est indiqué en indirection
        composant = (BaseControl)WDIndirection.get2(cible.getString(), 4);
      }
      else
        composant = (BaseControl)cible;

      // A failed lookup (null) and an object that is not a control are handled the same way. Both
      // raise MSG_CHAMP_INVALIDE, formatted with the original value's string, and return False.
      // Otherwise the result is whatever KeySender.sendKeys reports.
      if(composant == null || !composant.isChamp())
      {
        WDErreurManager.declencherErreur(WDMSG.formaterMessage(MSG_CHAMP_INVALIDE, cible.getString()));
        resultat = new WDBooleen(false);
      }
      else
        resultat = new WDBooleen(KeySender.sendKeys(composant,p_sTouche));
    }
    finally 
    {
      contexte.finExecFoncWL();
    }
    return resultat;
  }

  /**
   * Overload without a field, so the current window receives the keys.
   */
  public static WDBooleen envoieTouche(String p_sTouche)
  {
    return envoieTouche(p_sTouche, null);
  }

  /**
  * Si la touche a été enfoncée, l'instruction renvoie True. Sinon elle renvoie False.
  */
  public static WDBooleen toucheEnfoncee(int p_iTouche, int p_iNbPressions)
  {
    WDBooleen resultat;
    WDContexte contexte = ContextFactory.createContext(FONCTION_TOUCHE_ENFONCEE);
    try 
    {
      // The answer comes from the KeyPressTracker singleton, so only keys that tracker has
      // recorded report True.
      KeyPressTracker gestionnaire = KeyPressTracker.getInstance();
      resultat = new WDBooleen(gestionnaire.isKeyTracked(p_iTouche));
    }
    finally 
    {
      contexte.finExecFoncWL();
    }
    return resultat;
  }

  /**
   * Overload that passes 1 as the press count.
   */
  public static WDBooleen toucheEnfoncee(int p_iTouche)
  {
    return toucheEnfoncee(p_iTouche, 1);
  }

  /**
   * Opens no context and wraps the user name that NetworkInfo reports.
   */
  public static WDChaine reseauUtilisateur()
  {
    return new WDChaine(NetworkInfo.getNetworkUser());
  }

  /**
   * Moves or clicks the mouse on a control through InputDriver, using the given coordinates and
   * button state.
   */
  public static void piloteSouris(WDObjet p_wdchamp, int p_iPosX, int p_iPosY, int p_iPressionBouton)
  {
    WDObjet cible = p_wdchamp;
    WDContexte contexte = ContextFactory.createContext(FONCTION_PILOTE_SOURIS);
    try 
    {
      String sNomObjet = "";
      // For a value that is not a control, an empty string selects the current object of the
      // calling context, and any other string is resolved by name. A control value skips this
      // block, so sNomObjet stays empty.
      if(!cible.isChamp())
      {
        // L'objet est indiqué en indirection
        sNomObjet = cible.getString();
        if(sNomObjet.equals(""))
          // si on a pas donné d'objet, on prend l'objet en cours
          cible = WDAppelContexte.getContexte().getObjetEnCours();
        else
          // C'est une indirection
          cible = WDIndirection.get2(cible.getString(), 4);
      }

      // The resolved object must exist and be a control. When resolution started from an empty
      // name, the error message is formatted with the empty string.
      if(cible != null && cible.isChamp())
      {
        InputDriver.moveMouse((BaseControl)cible,p_iPosX,p_iPosY,p_iPressionBouton);
      }
      else
      {
        // Erreur lors de la récupération de l'objet à renseigner
        WDErreurManager.declencherErreur(WDMSG.formaterMessage(MSG_CHAMP_INVALIDE, sNomObjet));
      }
    }
    finally 
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Types text into a control through InputDriver at the given speed, resolving the target the
   * same way as piloteSouris.
   */
  public static void piloteSaisie(WDObjet p_wdchamp, String p_sTexte, int p_iVitesse)
  {
    WDObjet cible = p_wdchamp;
    WDContexte contexte = ContextFactory.createContext(FONCTION_PILOTE_SAISIE);
    try 
    {
      String sNomObjet = "";
      // A column is replaced by its parent from getPere before resolution, so input is sent to the
      // parent control rather than to the column.
      if(cible.isColonne())
        cible = (WDObjet)((ChildElement)cible).getPere();
        
      if(!cible.isChamp())
      {
        // L'objet est indiqué en indirection
        sNomObjet = cible.getString();
        if(sNomObjet.equals(""))
          // si on a pas donné d'objet, on prend l'objet en cours
          cible = WDAppelContexte.getContexte().getObjetEnCours();
        else
          // C'est une indirection
          cible = WDIndirection.get2(cible.getString(), 4);
      }

      if(cible != null && cible.isChamp())
      {
        InputDriver.typeText((BaseControl)cible,p_sTexte,p_iVitesse);
      }
      else
      {
        // Erreur lors de la récupération de l'objet à renseigner
        WDErreurManager.declencherErreur(WDMSG.formaterMessage(MSG_CHAMP_INVALIDE,sNomObjet));
      }
    }
    finally 
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Overload that passes speed 0 to InputDriver.
   */
  public static void piloteSaisie(WDObjet p_wdchamp, String p_sTexte)
  {
    piloteSaisie(p_wdchamp,p_sTexte,0);
  }

  /**
   * Opens the Swing colour chooser with no parent window, preselected from the colour held in
   * p_wdCouleur. The chosen colour is written back into that same object.
   */
  public static WDBooleen selectCouleur(WDObjet p_wdCouleur, int p_iCouleurAlternative, int p_iType)
  {
    WDBooleen resultat;
    WDContexte contexte = ContextFactory.createContext(FONCTION_SELECT_COULEUR);
    try 
    {
      // JColorChooser.showDialog blocks until the dialog closes and returns null when the user
      // cancels.
      Color couleur = JColorChooser.showDialog(null,WDMSG.getMessage(TITRE_SELECTION_COULEUR), ColorConverter.toColor(p_wdCouleur.getInt()));
      if(couleur != null)
      {
        // getRGB packs alpha, red, green and blue into one int, which ColorConverter.fromRgb turns
        // into the language's colour value. p_wdCouleur is only changed when a colour was
        // accepted.
        p_wdCouleur.setValeur(ColorConverter.fromRgb(couleur.getRGB()));
        resultat = new WDBooleen(true);
      }
      else
        resultat = new WDBooleen(false);
    }
    finally 
    {
      contexte.finExecFoncWL();
    }
    return resultat;
  }

  public static WDBooleen selectCouleur(WDObjet p_wdCouleur, int p_iCouleurAlternative)
  {
    // Overload that passes 0 as the type.
    return selectCouleur(p_wdCouleur,p_iCouleurAlternative,0);
  }

  public static WDBooleen selectCouleur(WDObjet p_wdCouleur)
  {
    // Overload that passes 0 for both the alternative colour and the type.
    return selectCouleur(p_wdCouleur,0,0);
  }
  
  /**
   * Function-name and message constants, each computed during class initialization in declaration
   * order, before any static method of this class runs.
   */
  private static final String TITRE_SELECTION_COULEUR = dechiffrer(versCaracteres(""));
  private static final String FONCTION_SELECT_COULEUR = dechiffrer(versCaracteres(""));
  private static final String MSG_CHAMP_INVALIDE = dechiffrer(versCaracteres(""));
  private static final String FONCTION_PILOTE_SOURIS = dechiffrer(versCaracteres(""));
  private static final String FONCTION_PILOTE_SAISIE = dechiffrer(versCaracteres(""));
  private static final String FONCTION_PRESSE_PAPIER_LARGEUR = dechiffrer(versCaracteres(""));
  private static final String FONCTION_PRESSE_PAPIER_HAUTEUR = dechiffrer(versCaracteres(""));
  private static final String FONCTION_ENVOIE_TOUCHE = dechiffrer(versCaracteres(""));
  private static final String FONCTION_TOUCHE_ENFONCEE = dechiffrer(versCaracteres(""));
  private static final String FONCTION_PRESSE_PAPIER_IMAGE = dechiffrer(versCaracteres(""));
  /**
   * Turns the string into a char array. Only an input shorter than two characters gets an extra
   * XOR of its first character with 'H' before dechiffrer runs.
   */
  private static char[] versCaracteres(String p_sStr){
    char[] caracteres = p_sStr.toCharArray();
    if(caracteres.length < 2)
      caracteres[0] ^= 'H';
    return caracteres;
  }
    /**
     * XORs each character in place with a key chosen by its index modulo 5: 'u', 'J', '?', '*',
     * then 'H', repeating. For example, index 7 uses the same key as index 2, which is '?'. The
     * caller's array is modified rather than copied.
     */
    private static String dechiffrer(char[] caracteres){
     char[] cRetour = caracteres;
     int iIndex = 0;
     int iTaille = cRetour.length;
     for(;iTaille > iIndex;iIndex++){
      switch (iIndex % 5) {
        case 0: cRetour[iIndex] ^= 'u';break;
        case 1: cRetour[iIndex] ^= 'J';break;
        case 2: cRetour[iIndex] ^= '?';break;
        case 3: cRetour[iIndex] ^= '*';break;
        default: cRetour[iIndex] ^= 'H';break;
      }
    }
    String sRetour = new String(cRetour);
    // Interning makes equal results share one String instance.
    return sRetour.intern();
  }
}
