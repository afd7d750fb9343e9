package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.dialog.TimedOptionPane;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JFrame;

public class WDAPIFenetre
{

  private final static int FIRST_CHOICE = 0;
  private final static int SECOND_CHOICE = 1;

  // Table des clés de messages, stockées chiffrées
  private static String[] strings = {charsToString(stringToChars("")),
      charsToString(stringToChars("")), charsToString(stringToChars("")),
      charsToString(stringToChars("")), charsToString(stringToChars("")),
      charsToString(stringToChars("")), charsToString(stringToChars("")),
      charsToString(stringToChars("")), charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")), charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")),
      charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")),
      charsToString(stringToChars("")), charsToString(stringToChars("")),
      charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")),
      charsToString(stringToChars("")), charsToString(stringToChars("")),
      charsToString(stringToChars("")), charsToString(stringToChars(""))};

  /**
   * @wd RENVOIE
   * <ul>
   * <li>1 si l'utilisateur a cliqué sur le bouton OUI
   * <li>0 si l'utilisateur a cliqué sur le bouton NON 
   * </ul>
   * <p>
   * Affiche un message à l'écran et demande à l'utilisateur de cliquer sur le bouton OUI ou sur le bouton NON.
   * 
   * @see #okAnnuler(String)
   *  
   * @wd Question à poser à l'utilisateur.
   */
  public static WDEntier ouiNon(String question)
  {
    return new WDEntier(showYesNoDialog(question,FIRST_CHOICE));
  }

  /**
   * @wd RENVOIE
   * <ul>
   * <li>1 si l'utilisateur a cliqué sur le bouton OUI
   * <li>0 si l'utilisateur a cliqué sur le bouton NON 
   * </ul>
   * <p>
   * Affiche un message à l'écran et demande à l'utilisateur de cliquer sur le bouton OUI ou sur le bouton NON.
   * 
   * @see #okAnnuler(String)
   *  
   * @wd Question à poser à l'utilisateur.
   */
  public static WDEntier ouiNon(int valeurDefaut, String question)
  {
    return new WDEntier(showYesNoDialog(question, valeurDefaut == 0 ? 1 : 0));
  }

  /**
   * @wd RENVOIE
   * <ul>
   * <li>1 si l'utilisateur a cliqué sur le bouton OUI
   * <li>0 si l'utilisateur a cliqué sur le bouton NON 
   * </ul>
   * <p>
   * Affiche un message à l'écran et demande à l'utilisateur de cliquer sur le bouton OUI ou sur le bouton NON.
   * 
   * @see #okAnnuler(String)
   *  
   * @wd Question à poser à l'utilisateur.
   */
  public static WDEntier ouiNon(boolean choixDefaut, String question)
  {
    return new WDEntier(showYesNoDialog(question, !choixDefaut?1:0));
  }

  /**
   * @wd RENVOIE
   * <ul>
   * <li>1 si l'utilisateur a cliqué sur le bouton OUI
   * <li>0 si l'utilisateur a cliqué sur le bouton NON 
   * </ul>
   * <p>
   * Affiche un message à l'écran et demande à l'utilisateur de cliquer sur le bouton OUI ou sur le bouton NON.
   * 
   * @see #okAnnuler(String)
   *  
   * @wd Question à poser à l'utilisateur.
   */
  public static WDEntier ouiNon(String question, String[] messageSuite)
  {
    StringBuffer messageFinal = new StringBuffer(question);
    for (int i = 0; i < messageSuite.length; i++)
      messageFinal.append("\n").append(messageSuite[i]);
    return new WDEntier(showYesNoDialog(messageFinal.toString(),FIRST_CHOICE));
  }

  /**
   * @wd RENVOIE
   * <ul>
   * <li>1 si l'utilisateur a cliqué sur le bouton OUI
   * <li>0 si l'utilisateur a cliqué sur le bouton NON 
   * </ul>
   * <p>
   * Affiche un message à l'écran et demande à l'utilisateur de cliquer sur le bouton OUI ou sur le bouton NON.
   * 
   * @see #okAnnuler(String)
   *  
   * @wd Question à poser à l'utilisateur.
   */
  public static WDEntier ouiNon(int valeurDefaut, String question, String[] messageSuite)
  {
    StringBuffer messageFinal = new StringBuffer(question);
    for (int i = 0; i < messageSuite.length; i++)
      messageFinal.append("\n").append(messageSuite[i]);
    return new WDEntier(showYesNoDialog(messageFinal.toString(), valeurDefaut == 0 ? 1 : 0));
  }

  /**
   * @wd RENVOIE
   * <ul>
   * <li>1 si l'utilisateur a cliqué sur le bouton OUI
   * <li>0 si l'utilisateur a cliqué sur le bouton NON 
   * </ul>
   * <p>
   * Affiche un message à l'écran et demande à l'utilisateur de cliquer sur le bouton OUI ou sur le bouton NON.
   * 
   * @see #okAnnuler(String)
   *  
   * @wd Question à poser à l'utilisateur.
   */
  public static WDEntier ouiNon(boolean choixDefaut, String question, String[] messageSuite)
  {
    StringBuffer messageFinal = new StringBuffer(question);
    for (int i = 0; i < messageSuite.length; i++)
      messageFinal.append("\n").append(messageSuite[i]);
    return new WDEntier(showYesNoDialog(messageFinal.toString(),!choixDefaut?1:0));
  }

  /**
   * @wd RENVOIE
   * <ul>
   * <li>1 si l'utilisateur a cliqué sur le bouton OUI
   * <li>0 si l'utilisateur a cliqué sur le bouton NON 
   * </ul>
   * <p>
   * Affiche un message à l'écran et demande à l'utilisateur de cliquer sur le bouton OUI ou sur le bouton NON.
   * 
   * @see #okAnnuler(String)
   *  
   * @wd Question à poser à l'utilisateur.
   */
  public static WDEntier yesNo(String question)
  {
    return ouiNon(question);
  }
  /**
   * @wd RENVOIE
   * <ul>
   * <li>1 si l'utilisateur a cliqué sur le bouton OUI
   * <li>0 si l'utilisateur a cliqué sur le bouton NON 
   * </ul>
   * <p>
   * Affiche un message à l'écran et demande à l'utilisateur de cliquer sur le bouton OUI ou sur le bouton NON.
   * 
   * @see #okAnnuler(String)
   *  
   * @wd Question à poser à l'utilisateur.
   */
  public static WDEntier yesNo(int valeurDefaut, String question)
  {
    return ouiNon(valeurDefaut,question);
  }
  /**
   * @wd RENVOIE
   * <ul>
   * <li>1 si l'utilisateur a cliqué sur le bouton OUI
   * <li>0 si l'utilisateur a cliqué sur le bouton NON 
   * </ul>
   * <p>
   * Affiche un message à l'écran et demande à l'utilisateur de cliquer sur le bouton OUI ou sur le bouton NON.
   * 
   * @see #okAnnuler(String)
   *  
   * @wd Question à poser à l'utilisateur.
   */
  public static WDEntier yesNo(boolean choixDefaut, String question)
  {
    return ouiNon(choixDefaut,question);
  }
  /**
   * @wd RENVOIE
   * <ul>
   * <li>1 si l'utilisateur a cliqué sur le bouton OUI
   * <li>0 si l'utilisateur a cliqué sur le bouton NON 
   * </ul>
   * <p>
   * Affiche un message à l'écran et demande à l'utilisateur de cliquer sur le bouton OUI ou sur le bouton NON.
   * 
   * @see #okAnnuler(String)
   *  
   * @wd Question à poser à l'utilisateur.
   */
  public static WDEntier yesNo(String question, String[] messageSuite)
  {
    return ouiNon(question,messageSuite);
  }
  /**
   * @wd RENVOIE
   * <ul>
   * <li>1 si l'utilisateur a cliqué sur le bouton OUI
   * <li>0 si l'utilisateur a cliqué sur le bouton NON 
   * </ul>
   * <p>
   * Affiche un message à l'écran et demande à l'utilisateur de cliquer sur le bouton OUI ou sur le bouton NON.
   * 
   * @see #okAnnuler(String)
   *  
   * @wd Question à poser à l'utilisateur.
   */
  public static WDEntier yesNo(int valeurDefaut, String question, String[] messageSuite)
  {
    return ouiNon(valeurDefaut,question,messageSuite);
  }
  /**
   * @wd RENVOIE
   * <ul>
   * <li>1 si l'utilisateur a cliqué sur le bouton OUI
   * <li>0 si l'utilisateur a cliqué sur le bouton NON 
   * </ul>
   * <p>
   * Affiche un message à l'écran et demande à l'utilisateur de cliquer sur le bouton OUI ou sur le bouton NON.
   * 
   * @see #okAnnuler(String)
   *  
   * @wd Question à poser à l'utilisateur.
   */
  public static WDEntier yesNo(boolean choixDefaut, String question, String[] messageSuite)
  {
    return ouiNon(choixDefaut,question,messageSuite);
  }
  
  /**
   * @wd RENVOIE 
   * <ul>
   * <li><code>vrai</code> si l'utilisateur clique sur le bouton OK
   * <li><code>faux</code> si l'utilisateur clique sur le bouton ANNULER 
   * </ul>
   * <p>
   * Affiche le <i>message</i> à l'écran et demande à l'utilisateur de cliquer sur le bouton OK ou sur le bouton Annuler.
   *  
   * @wd Question à poser à l'utilisateur.
   */
  public static WDBooleen okAnnuler(String message)
  {
    return new WDBooleen(showOkCancelDialog(message,FIRST_CHOICE));
  }

  /**
   * @wd RENVOIE
   * <ul>
   * <li><code>vrai</code> si l'utilisateur clique sur le bouton OK
   * <li><code>faux</code> si l'utilisateur clique sur le bouton ANNULER 
   * </ul>
   * <p>
   * Affiche le <i>message</i> à l'écran et demande à l'utilisateur de cliquer sur le bouton OK ou sur le bouton Annuler.
   *  
   * @wd Question à poser à l'utilisateur.
   */
  public static WDBooleen okAnnuler(boolean valeurDefaut, String question)
  {
    return new WDBooleen(showOkCancelDialog(question,!valeurDefaut?1:0));
  }

  /**
   * @wd RENVOIE
   * <ul>
   * <li><code>vrai</code> si l'utilisateur clique sur le bouton OK
   * <li><code>faux</code> si l'utilisateur clique sur le bouton ANNULER 
   * </ul>
   * <p>
   * Affiche le <i>message</i> à l'écran et demande à l'utilisateur de cliquer sur le bouton OK ou sur le bouton Annuler.
   *  
   * @wd Question à poser à l'utilisateur.
   */
  public static WDBooleen okAnnuler(String question, String[] messageSuite)
  {
    StringBuffer messageFinal = new StringBuffer(question);
    for (int i = 0; i < messageSuite.length; i++)
      messageFinal.append("\n").append(messageSuite[i]);
    return new WDBooleen(showOkCancelDialog(messageFinal.toString(),FIRST_CHOICE));
  }

  /**
   * @wd RENVOIE
   * <ul>
   * <li><code>vrai</code> si l'utilisateur clique sur le bouton OK
   * <li><code>faux</code> si l'utilisateur clique sur le bouton ANNULER 
   * </ul>
   * <p>
   * Affiche le <i>message</i> à l'écran et demande à l'utilisateur de cliquer sur le bouton OK ou sur le bouton Annuler.
   *  
   * @wd Question à poser à l'utilisateur.
   */
  public static WDBooleen okAnnuler(boolean valeurDefaut, String question, String[] messageSuite)
  {
    StringBuffer messageFinal = new StringBuffer(question);
    for (int i = 0; i < messageSuite.length; i++)
      messageFinal.append("\n").append(messageSuite[i]);
    return new WDBooleen(showOkCancelDialog(messageFinal.toString(),!valeurDefaut?1:0));
  }

  /**
   * @wd RENVOIE
   * <ul>
   * <li><code>vrai</code> si l'utilisateur clique sur le bouton OK
   * <li><code>faux</code> si l'utilisateur clique sur le bouton ANNULER 
   * </ul>
   * <p>
   * Affiche le <i>message</i> à l'écran et demande à l'utilisateur de cliquer sur le bouton OK ou sur le bouton Annuler.
   *  
   * @wd Question à poser à l'utilisateur.
   */
  public static WDBooleen okCancel(String question)
  {
    return okAnnuler(question);
  }

  /**
   * @wd RENVOIE
   * <ul>
   * <li><code>vrai</code> si l'utilisateur clique sur le bouton OK
   * <li><code>faux</code> si l'utilisateur clique sur le bouton ANNULER 
   * </ul>
   * <p>
   * Affiche le <i>message</i> à l'écran et demande à l'utilisateur de cliquer sur le bouton OK ou sur le bouton Annuler.
   *  
   * @wd Question à poser à l'utilisateur.
   */
  public static WDBooleen okCancel(boolean valeurDefaut, String question)
  {
    return okAnnuler(valeurDefaut,question);
  }

  /**
   * @wd RENVOIE
   * <ul>
   * <li><code>vrai</code> si l'utilisateur clique sur le bouton OK
   * <li><code>faux</code> si l'utilisateur clique sur le bouton ANNULER 
   * </ul>
   * <p>
   * Affiche le <i>message</i> à l'écran et demande à l'utilisateur de cliquer sur le bouton OK ou sur le bouton Annuler.
   *  
   * @wd Question à poser à l'utilisateur.
   */
  public static WDBooleen okCancel(String question, String[] messageSuite)
  {
    return okAnnuler(question,messageSuite);
  }

  /**
   * @wd RENVOIE
   * <ul>
   * <li><code>vrai</code> si l'utilisateur clique sur le bouton OK
   * <li><code>faux</code> si l'utilisateur clique sur le bouton ANNULER 
   * </ul>
   * <p>
   * Affiche le <i>message</i> à l'écran et demande à l'utilisateur de cliquer sur le bouton OK ou sur le bouton Annuler.
   *  
   * @wd Question à poser à l'utilisateur.
   */
  public static WDBooleen okCancel(boolean valeurDefaut, String question, String[] messageSuite)
  {
    return okAnnuler(valeurDefaut,question,messageSuite);
  }

  /**
   * @wd Affiche une boîte de dialogue avec comme message le <i>message</i> passé en paramètre.
   */
  public static void info(String message)
  {
    showInfoDialog(message);
  }

  /**
   * @wd Affiche une boîte de dialogue avec comme message le <i>message</i> passé en paramètre,
   * suivi des lignes supplémentaires.
   */
  public static void info(String message, String[] messageSuite)
  {
    StringBuffer messageFinal = new StringBuffer(message);
    for (int i = 0; i < messageSuite.length; i++)
      messageFinal.append("\n").append(messageSuite[i]);
    showInfoDialog(messageFinal.toString());
  }

  /**
   * @wd Ouvre la fenêtre <i>nomFenetre</i> comme fenêtre soeur.
   * 
   * @wd Nom de la fenêtre
   */
  public static void ouvreSoeur(WDObjet nomFenetre)
  {
    resolveFenetre(nomFenetre,WDMSG.getMessage(strings[5])).ouvre(2,null);
  }

  /**
   * @wd Ouvre la fenêtre <i>nomFenetre</i> comme fenêtre soeur.
   * 
   * @wd Nom de la fenêtre
   */
  public static void ouvreSoeur(WDObjet nomFenetre, WDObjet[] parametres)
  {
    resolveFenetre(nomFenetre,WDMSG.getMessage(strings[5])).ouvre(2,parametres);
  }

  /**
   * @wd Ouvre la fenêtre <i>nomFenetre</i> comme fenêtre soeur.
   * 
   * @wd Nom de la fenêtre
   */
  public static void openSister(WDObjet nomFenetre)
  {
    ouvreSoeur(nomFenetre);
  }

  /**
   * @wd Ouvre la fenêtre <i>nomFenetre</i> comme fenêtre soeur.
   * 
   * @wd Nom de la fenêtre
   */
  public static void openSister(WDObjet nomFenetre, WDObjet[] parametres)
  {
    ouvreSoeur(nomFenetre,parametres);
  }

  /**
   * @wd Ouvre la fenêtre comme fenêtre modale et renvoie la valeur renvoyée par la fenêtre.
   * 
   * @wd Nom de la fenêtre
   */
  public static WDObjet ouvre(WDObjet nomFenetre)
  {
    WDFenetre fenetre = resolveFenetre(nomFenetre, WDMSG.getMessage(strings[21]));
    fenetre.ouvre(1, null);
    return fenetre.getValeurRenvoyee();
  }

  /**
   * @wd Ouvre la fenêtre comme fenêtre modale et renvoie la valeur renvoyée par la fenêtre.
   * 
   * @wd Nom de la fenêtre
   */
  public static WDObjet ouvre(WDObjet nomFenetre, WDObjet[] parametres)
  {
    WDFenetre fenetre = resolveFenetre(nomFenetre, WDMSG.getMessage(strings[21]));
    fenetre.ouvre(1, parametres);
    return fenetre.getValeurRenvoyee();
  }

  /**
   * @wd Ouvre la fenêtre comme fenêtre modale.
   * 
   * @wd Nom de la fenêtre
   */
  public static void open(WDObjet nomFenetre)
  {
    ouvre(nomFenetre);
  }

  /**
   * @wd Ouvre la fenêtre comme fenêtre modale.
   * 
   * @wd Nom de la fenêtre
   */
  public static void open(WDObjet nomFenetre, WDObjet[] parametres)
  {
    ouvre(nomFenetre,parametres);
  }

  /**
   * @wd Ferme la fenêtre en cours. 
   */
  public static void ferme()
  {
    WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
    if (fenetre != null)
      fenetre.ferme(true,null);
  }

  /**
   * @wd Ferme la fenêtre indiquée. 
   * 
   * @wd Fenêtre à fermer
   */
  public static void ferme(WDObjet fenetre)
  {
    resolveFenetre(fenetre,WDMSG.getMessage(strings[2])).ferme(true,null);
  }

  public static WDObjet ferme(WDObjet fenetre, WDObjet valeurRenvoyee)
  {
    WDFenetre fen = resolveFenetre(fenetre, WDMSG.getMessage(strings[2]));
    if (valeurRenvoyee != null)
      fen.setValeurRenvoyee(valeurRenvoyee);
    else
      fen.setValeurRenvoyee(new WDChaine(""));
    fen.ferme(true, null);
    return valeurRenvoyee;
  }

  /**
   * @wd Ferme la fenêtre en cours. 
   */
  public static void close()
  {
    ferme();
  }

  /**
   * @wd Ferme la fenêtre indiquée. 
   * 
   * @wd Fenêtre à fermer
   */
  public static void close(WDObjet nomFenetre)
  {
    ferme(nomFenetre);
  }

  public static WDObjet close(WDObjet nomFenetre, WDObjet valeurRenvoyee)
  {
    return ferme(nomFenetre, valeurRenvoyee);
  }

  public static WDBooleen fenImageFond(WDObjet fenetre, String nomImage, int positionImage)
  {
    WDFenetre fen = resolveFenetre(fenetre, WDMSG.getMessage(strings[28]));
    return new WDBooleen(fen.setImageFond(nomImage, positionImage));
  }

  public static WDBooleen winBackgroundImage(WDObjet fenetre, String nomImage, int positionImage)
  {
    return fenImageFond(fenetre, nomImage, positionImage);
  }

  public static WDEntier fenIntHaut(WDObjet fenetre)
  {
    WDFenetre fen = resolveFenetre(fenetre, WDMSG.getMessage(strings[6]));
    return new WDEntier(fen.getConteneur().getCompPrincipal().getHeight());
  }

  public static WDEntier fenIntHaut()
  {
    return fenIntHaut(new WDChaine(""));
  }

  public static WDEntier winIntHeight(WDObjet fenetre)
  {
    return fenIntHaut(fenetre);
  }

  public static WDEntier winIntHeight()
  {
    return fenIntHaut();
  }

  public static WDEntier fenIntLarg(WDObjet fenetre)
  {
    WDFenetre fen = resolveFenetre(fenetre, WDMSG.getMessage(strings[7]));
    return new WDEntier(fen.getConteneur().getCompPrincipal().getWidth());
  }

  public static WDEntier fenIntLarg()
  {
    return fenIntLarg(new WDChaine(""));
  }

  public static WDEntier winIntWidth(WDObjet fenetre)
  {
    return fenIntLarg(fenetre);
  }

  public static WDEntier winIntWidth()
  {
    return fenIntLarg();
  }

  public static WDEntier fenIntPosX(WDObjet fenetre)
  {
    WDFenetre fen = resolveFenetre(fenetre, WDMSG.getMessage(strings[27]));
    Point position = fen.getConteneur().getCompPrincipal().getLocationOnScreen();
    return new WDEntier((int) position.getX());
  }

  public static WDEntier fenIntPosX()
  {
    return fenIntPosX(new WDChaine(""));
  }

  public static WDEntier winIntXPos(WDObjet fenetre)
  {
    return fenIntPosX(fenetre);
  }

  public static WDEntier winIntXPos()
  {
    return fenIntPosX();
  }

  public static WDEntier fenIntPosY(WDObjet fenetre)
  {
    WDFenetre fen = resolveFenetre(fenetre, WDMSG.getMessage(strings[26]));
    Point position = fen.getConteneur().getCompPrincipal().getLocationOnScreen();
    return new WDEntier((int) position.getY());
  }

  public static WDEntier fenIntPosY()
  {
    return fenIntPosY(new WDChaine(""));
  }

  public static WDEntier winIntYPos(WDObjet fenetre)
  {
    return fenIntPosY(fenetre);
  }

  public static WDEntier winIntYPos()
  {
    return fenIntPosY();
  }

  public static WDEntier fenExtHaut(WDObjet fenetre)
  {
    WDFenetre fen = resolveFenetre(fenetre, WDMSG.getMessage(strings[3]));
    return new WDEntier(fen.getFenetre().getHeight());
  }

  public static WDEntier fenExtHaut()
  {
    return fenExtHaut(new WDChaine(""));
  }

  public static WDEntier winOutHeight(WDObjet fenetre)
  {
    return fenExtHaut(fenetre);
  }

  public static WDEntier winOutHeight()
  {
    return fenExtHaut();
  }

  public static WDEntier fenExtLarg(WDObjet fenetre)
  {
    WDFenetre fen = resolveFenetre(fenetre, WDMSG.getMessage(strings[1]));
    return new WDEntier(fen.getFenetre().getWidth());
  }

  public static WDEntier fenExtLarg()
  {
    return fenExtLarg(new WDChaine(""));
  }

  public static WDEntier winOutWidth(WDObjet fenetre)
  {
    return fenExtLarg(fenetre);
  }

  public static WDEntier winOutWidth()
  {
    return fenExtLarg();
  }

  public static WDEntier fenExtPosX(WDObjet fenetre)
  {
    WDFenetre fen = resolveFenetre(fenetre, WDMSG.getMessage(strings[4]));
    Point position = fen.getFenetre().getLocationOnScreen();
    return new WDEntier((int) position.getX());
  }

  public static WDEntier fenExtPosX()
  {
    return fenExtPosX(new WDChaine(""));
  }

  public static WDEntier winOutXPos(WDObjet fenetre)
  {
    return fenExtPosX(fenetre);
  }

  public static WDEntier winOutXPos()
  {
    return fenExtPosX();
  }

  public static WDEntier fenExtPosY(WDObjet fenetre)
  {
    WDFenetre fen = resolveFenetre(fenetre, WDMSG.getMessage(strings[20]));
    Point position = fen.getFenetre().getLocationOnScreen();
    return new WDEntier((int) position.getY());
  }

  public static WDEntier fenExtPosY()
  {
    return fenExtPosY(new WDChaine(""));
  }

  public static WDEntier winOutYPos(WDObjet fenetre)
  {
    return fenExtPosY(fenetre);
  }

  public static WDEntier winOutYPos()
  {
    return fenExtPosY();
  }

  public static void fenRepeint()
  {
    WDFenetre fen = WDAppelContexte.getContexte().getFenetreEnCours();
    if (fen != null)
      fen.getConteneur().getCompPrincipal().repaint();
  }

  public static void fenRepeint(WDObjet fenetre)
  {
    WDFenetre fen = resolveFenetre(fenetre, WDMSG.getMessage(strings[23]));
    fen.getConteneur().getCompPrincipal().repaint();
  }

  public static void winRedraw()
  {
    fenRepeint();
  }

  public static void winRedraw(WDObjet fenetre)
  {
    fenRepeint(fenetre);
  }

  public static void iconise()
  {
    WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
    if (fenetre != null && !fenetre.estApplet())
      ((JFrame) fenetre.getFenetre()).setExtendedState(JFrame.ICONIFIED);
  }

  public static void iconise(WDObjet fenetre)
  {
    WDFenetre fen = resolveFenetre(fenetre, WDMSG.getMessage(strings[29]));
    if (fen != null && !fen.estApplet())
      ((JFrame) fen.getFenetre()).setExtendedState(JFrame.ICONIFIED);
  }

  public static void iconize(WDObjet fenetre)
  {
    iconise(fenetre);
  }

  public static void iconize()
  {
    iconise();
  }

  public static void maximise(WDObjet fenetre)
  {
    WDFenetre fen = resolveFenetre(fenetre, WDMSG.getMessage(strings[8]));
    if (fen != null && !fen.estApplet())
      ((JFrame) fen.getFenetre()).setExtendedState(JFrame.MAXIMIZED_BOTH);
  }

  public static void maximise()
  {
    WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
    if (fenetre != null && !fenetre.estApplet())
      ((JFrame) fenetre.getFenetre()).setExtendedState(JFrame.MAXIMIZED_BOTH);
  }

  public static void maximize(WDObjet fenetre)
  {
    maximise(fenetre);
  }

  public static void maximize()
  {
    maximise();
  }

  public static void restaure(WDObjet fenetre)
  {
    WDFenetre fen = resolveFenetre(fenetre, WDMSG.getMessage(strings[22]));
    if (fen != null && !fen.estApplet())
      ((JFrame) fen.getFenetre()).setExtendedState(JFrame.NORMAL);
  }

  public static void restaure()
  {
    WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
    if (fenetre != null && !fenetre.estApplet())
      ((JFrame) fenetre.getFenetre()).setExtendedState(JFrame.NORMAL);
  }

  public static void restore(WDObjet fenetre)
  {
    restaure(fenetre);
  }

  public static void restore()
  {
    restaure();
  }

  public static WDEntier nombreFenetre()
  {
    WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
    if (fenetre != null)
      return new WDEntier(fenetre.getNbFenetreOuverte());
    return new WDEntier(0);
  }

  public static WDEntier windowsCount()
  {
    return nombreFenetre();
  }

  public static void raz(boolean valeur)
  {
    WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
    if (fenetre != null)
      fenetre.getConteneur().raz(!valeur);
  }

  public static void raz()
  {
    raz(false);
  }

  public static void reset(boolean valeur)
  {
    raz(valeur);
  }

  public static void reset()
  {
    raz();
  }

  public static WDEntier fenTaille(WDObjet fenetre)
  {
    WDFenetre fen = resolveFenetre(fenetre, WDMSG.getMessage(strings[0]));
    if (fen != null && !fen.estApplet())
    {
      if (((JFrame) fen.getFenetre()).getExtendedState() == JFrame.MAXIMIZED_BOTH)
        return new WDEntier(2);

      if (((JFrame) fen.getFenetre()).getExtendedState() == JFrame.ICONIFIED)
        return new WDEntier(1);

      return new WDEntier(0);
    }
    return new WDEntier(0);
  }

  public static WDEntier fenTaille()
  {
    return fenTaille(new WDChaine(""));
  }

  public static WDEntier fenTaille(WDObjet fenetre, int valeur)
  {
    WDFenetre fen = resolveFenetre(fenetre, WDMSG.getMessage(strings[0]));
    if (fen != null && !fen.estApplet())
    {
      int etat = 0;
      if (((JFrame) fen.getFenetre()).getExtendedState() == JFrame.MAXIMIZED_BOTH)
        etat = 2;
      else if (((JFrame) fen.getFenetre()).getExtendedState() == JFrame.ICONIFIED)
        etat = 1;

      switch (valeur)
      {
        case 0:
          ((JFrame) fen.getFenetre()).setExtendedState(JFrame.NORMAL);
          break;
        case 1:
          ((JFrame) fen.getFenetre()).setExtendedState(JFrame.ICONIFIED);
          break;
        case 2:
          ((JFrame) fen.getFenetre()).setExtendedState(JFrame.MAXIMIZED_BOTH);
          break;
      }
      return new WDEntier(etat);
    }
    return new WDEntier(0);
  }

  /**
   * @wd Modifie la taille de la fenêtre. Une valeur de -1 conserve la dimension actuelle.
   */
  public static void fenTaille(WDObjet fenetre, int largeur, int hauteur)
  {
    WDFenetre fen = resolveFenetre(fenetre, WDMSG.getMessage(strings[0]));
    if (fen != null && !fen.estApplet())
    {
      JFrame f = (JFrame) fen.getFenetre();
      if (largeur == -1)
        largeur = f.getWidth();
      if (hauteur == -1)
        hauteur = f.getHeight();
      f.setSize(new Dimension(largeur, hauteur));
      fen.getConteneur().getPanel().repaint();
    }
  }

  /**
   * @wd Modifie la position et la taille de la fenêtre. Une valeur de -1 conserve la valeur actuelle.
   */
  public static void fenTaille(WDObjet fenetre, int x, int y, int largeur, int hauteur)
  {
    WDFenetre fen = resolveFenetre(fenetre, WDMSG.getMessage(strings[0]));
    if (fen != null && !fen.estApplet())
    {
      JFrame f = (JFrame) fen.getFenetre();
      if (largeur == -1)
        largeur = f.getWidth();
      if (hauteur == -1)
        hauteur = f.getHeight();
      if (x == -1)
        x = f.getX();
      if (y == -1)
        y = f.getY();
      f.setBounds(x, y, largeur, hauteur);
      fen.getConteneur().getPanel().repaint();
    }
  }

  public static WDEntier winSize(WDObjet fenetre)
  {
    return fenTaille(fenetre);
  }

  public static WDEntier winSize()
  {
    return fenTaille();
  }

  public static WDEntier winSizenTaille(WDObjet fenetre, int valeur)
  {
    return fenTaille(fenetre, valeur);
  }

  public static void winSize(WDObjet fenetre, int largeur, int hauteur)
  {
    fenTaille(fenetre, largeur, hauteur);
  }

  public static void winSize(WDObjet fenetre, int x, int y, int largeur, int hauteur)
  {
    fenTaille(fenetre, x, y, largeur, hauteur);
  }

  /**
   * @wd Modifie le titre de la fenêtre en cours d'exécution.
   * 
   * @wd Titre de la fenêtre.
   */
  public static void titreEnCours(String titre)
  {
    WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
    if (fenetre != null)
      fenetre.setTitle(titre);
  }

  /**
   * @wd Donne le nom de la fenêtre qui a le focus.
   * <p>
   * Si aucune fenêtre n'a le focus, la fonction retourne une chaîne vide ("").
   * <p>
   * Voir la fonction <b>fenEnExecution</b> pour obtenir le nom de la fenêtre en cours d'exécution.
   */
  public static WDChaine fenEnCours()
  {
    WDFenetre f = WDAppelContexte.getContexte().getFenetreFocus();
    if (f != null)
      return f.getNom();
    return new WDChaine();
  }

  /**
   * @wd Donne le nom de la fenêtre en cours d'exécution.
   * <p>
   * Si aucune fenêtre n'est en cours, la fonction retourne une chaîne vide ("").
   * <p>
   * Voir la fonction <b>fenEnCours</b> pour obtenir le nom de la fenêtre qui a le focus.
   */
  public static WDChaine fenEnExecution()
  {
    WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
    if (fenetre != null)
      return fenetre.getNom();
    return new WDChaine();
  }

  private static int showYesNoDialog(String message, int defaultChoice)
  {
    int choixReturn = 0;
    Object[] choixOption = {WDMSG.getErrorMessage(strings[25]), WDMSG.getErrorMessage(strings[24]) };
    WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
    TimedOptionPane optionPane = new TimedOptionPane(message, 2, 0, choixOption, choixOption[defaultChoice], fenetre);
    optionPane.show();
    switch (optionPane.getSelectedIndex())
    {
      case FIRST_CHOICE :
        choixReturn = 1;
        break;
      case SECOND_CHOICE :
        choixReturn = 0;
        break;
    }
    return choixReturn;
  }

  private static boolean showOkCancelDialog(String message, int defaultChoice)
  {
    boolean isKeyYes = false;
    Object[] choixOption = {WDMSG.getErrorMessage(strings[18]), WDMSG.getErrorMessage(strings[19]) };
    WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
    TimedOptionPane optionPane = new TimedOptionPane(message, 2, 0, choixOption, choixOption[defaultChoice],
        fenetre);
    optionPane.show();
    switch (optionPane.getSelectedIndex())
    {
      case FIRST_CHOICE :
        isKeyYes = true;
        break;
      case SECOND_CHOICE :
        isKeyYes = false;
        break;
    }
    return isKeyYes;
  }

  private static void showInfoDialog(String message)
  {
    WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
    TimedOptionPane optionPane = new TimedOptionPane(message, 1, fenetre);
    optionPane.show();
  }

  /**
   * Retrouve la fenêtre désignée par l'objet (fenêtre, objet à code ou nom) ;
   * une chaîne vide désigne la fenêtre en cours. Signale une erreur si elle est introuvable.
   */
  private static WDFenetre resolveFenetre(WDObjet nomFenetre, String nomAction)
  {
    WDFenetre fenetre = null;
    if (nomFenetre == null)
      nomFenetre = new WDChaine("");

    if (nomFenetre.isFenetre())
      fenetre = (WDFenetre) nomFenetre;
    else if (nomFenetre.isObjetAPCode())
    {
      WDProjet wdProjet = WDAppelContexte.getContexte().getProjetEnCours();
      if (wdProjet != null)
        fenetre = wdProjet.getFenetre(nomFenetre.getValeur().getString());
      if (fenetre == null)
        WDAPIJava.afficherErreur(WDMSG.formatMessage(strings[11], nomAction) + "\n" + WDMSG.formatMessage(strings[12], nomFenetre.getNom().getString()));
    }
    else if (nomFenetre.isChaine())
    {
      if (nomFenetre.getString().equals(""))
        fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
      else
        fenetre = WDAppelContexte.getContexte().getProjetEnCours().getFenetre(nomFenetre.getString());
      if (fenetre == null)
        WDAPIJava.afficherErreur(WDMSG.formatMessage(strings[11], nomAction) + "\n" + WDMSG.formatMessage(strings[9], nomFenetre.getString()) + "\n"+strings[15]
            + WDMSG.formatMessage(strings[10], nomFenetre.getString()));
    }
    else
    {
      WDAPIJava.afficherErreur(WDMSG.formatMessage(strings[11], nomAction) + "\n" + WDMSG.formatMessage(strings[14], "") + "\n"
          + WDMSG.formatMessage(strings[13], nomFenetre.getNomType(), WDMSG.getDetailMessage(strings[16])));
    }

    return fenetre;
  }

  private static String addPrefix(String message)
  {
    if (message == null)
      message = "";
    return strings[17] + message;
  }
  
  private static char[] stringToChars(String string)
  {
    char[] chars = string.toCharArray();
    final int nbChars = chars.length;
    if (nbChars < 2)
    {
      chars[0] = (char) (chars[0] ^ 'Z');
    }
    return chars;
  }
  
  // Déchiffre les caractères par un XOR avec une clé cyclique de 5 caractères
  private static String charsToString(char[] chars)
  {
    final int nbChars = chars.length;
    for(int i=0; i < nbChars; i++)
    {
      chars[i] = (char) (chars[i] ^ ("AoCgZ".toCharArray()[i % 5]));
    }
    return new String(chars).intern();
  }

}
