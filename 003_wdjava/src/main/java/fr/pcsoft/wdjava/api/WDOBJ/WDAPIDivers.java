/*
 * Runtime helpers called statically by application code. They keep a Swing trace window whose rows
 * are appended by the trace overloads, show confirmation, error and warning dialogs built on
 * CountdownDialog, and adjust tooltips, the current window's gauge, hourglass, message bar and
 * closing delay. They also resolve controls and windows given by name or object, enumerate child
 * fields and project windows, and clone fields, play sounds and set scrollbars. Trace state lives
 * in static fields: traceDebut builds the window lazily and traceFin tears it down. Calls that
 * take a control name go through resolveControl or resolveWindow, which report failures via
 * WDAPIJava.signalerErreur. Many French-named entry points have an English alias that only
 * delegates.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.automation.SoundPlayer;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.dialog.CountdownDialog;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;
import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.ChampAbstrait;
import fr.pcsoft.wdjava.framework.ihm.TableColumnField;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.WindowAdapter;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

/**
 * Every member is static. The class holds a single process-wide trace window, popup menu and
 * enumeration cursor.
 */
public class WDAPIDivers {
   public static boolean branchFlag;
  private static final int TYPE_FIRST = 0;
  private static final int TYPE_SECOND = 1;
  private static final int TYPE_THIRD = 2;
  /**
   * Cursor shared between the two enumereElement overloads: enumereElement(int) starts it and
   * enumereElement() advances it. It is null when no enumeration is running or the last one ran
   * out.
   */
  static private Iterator enumerator = null;
  /**
   * Last type passed to enumereElement(int). It starts at -2, and only -2 and 2 make the
   * enumeration methods return names.
   */
  static private int enumState = -2;

  /**
   * Stays null while no trace window is open. traceDebut creates it on first use and traceFin sets
   * it back to null, so its nullness is what tells the two apart.
   */
  public static JFrame fenetreTrace;
  public static JList champTrace;
  /**
   * Model behind champTrace; each addElement call becomes one visible row. traceDebut replaces it
   * whenever it builds a new window.
   */
  private static DefaultListModel traceModel;
  private static JScrollPane traceScrollPane;
  /**
   * Read and written only through setPending and isPending below.
   */
  private static boolean pending = false;
  /**
   * Position and size used only when traceDebut builds a new window. The package setters let other
   * classes record a new geometry that the next window picks up; the defaults give a 402 by 102
   * window at the screen origin.
   */
  private static int traceX = 0;
  private static int traceY = 0;
  private static int traceWidth = 402;
  private static int traceHeight = 102;
  /**
   * Read and written only through setLocked and isLocked.
   */
  private static boolean locked = false;
  /**
   * traceDebut passes this value as the third JScrollPane constructor argument, which is the
   * horizontal scrollbar policy. The initial value is HORIZONTAL_SCROLLBAR_AS_NEEDED.
   */
  private static int verticalPolicy = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED;
  /**
   * When true, addTraceLine skips its escaped single-row path. The line then goes only through the
   * tokenizing path.
   */
  private static boolean silent = false;
  /**
   * These listener instances are shared: traceDebut attaches exactly these objects and traceFin
   * removes them. Removal matches by identity, so they must not be recreated between the two
   * calls.
   */
  public static MouseAdapter ecouteurSourisTrace;
  public static WindowAdapter ecouteurFenetreTrace;
  public static ComponentAdapter ecouteurComposantTrace;
  private static JPopupMenu popupMenu;
  private static JMenuItem menuItemOne;
  private static JMenuItem menuItemTwo;
  private static JMenuItem menuItemThree;
  private static JMenuItem menuItemFour;
  private static JMenuItem menuItemFive;
  private static JMenuItem menuItemSix;
  private static JMenuItem menuItemSeven;
  /**
   * Public switch read by many methods to change their branches. In addTraceLine only the first
   * token is kept; in the message builders only the first extra line is appended; sablier,
   * delaiAvantFermeture and the object form of jauge fall through to later steps; resolveControl
   * looks up by name instead of using the current object.
   */
  public static boolean singleLine;

  static {
    // The listeners are created first because the menu items below register ecouteurSourisTrace as
    // soon as they exist.
    ecouteurSourisTrace = new TraceMouseListener();
    ecouteurFenetreTrace = new TraceWindowListener();
    ecouteurComposantTrace = new TraceComponentListener();
    popupMenu = new JPopupMenu();
    // Each label is computed by passing a string through toXorChars, then xorDecode, then
    // WDMSG.formatFallback.
    menuItemOne = new JMenuItem(WDMSG.formatFallback(WDAPIDivers.xorDecode(WDAPIDivers.toXorChars(""))));
    menuItemTwo = new JMenuItem(WDMSG.formatFallback(WDAPIDivers.xorDecode(WDAPIDivers.toXorChars(""))));
    menuItemThree = new JMenuItem(WDMSG.formatFallback(WDAPIDivers.xorDecode(WDAPIDivers.toXorChars(""))));
    menuItemFour = new JMenuItem(WDMSG.formatFallback(WDAPIDivers.xorDecode(WDAPIDivers.toXorChars(""))));
    menuItemFive = new JMenuItem(WDMSG.formatFallback(WDAPIDivers.xorDecode(WDAPIDivers.toXorChars(""))));
    menuItemSix = new JMenuItem(WDMSG.formatFallback(WDAPIDivers.xorDecode(WDAPIDivers.toXorChars(""))));
    menuItemSeven = new JMenuItem(WDMSG.formatFallback(WDAPIDivers.xorDecode(WDAPIDivers.toXorChars(""))));

    // All seven items share one mouse listener instance, the same one the trace list and scroll
    // pane use.
    menuItemOne.addMouseListener(ecouteurSourisTrace);
    menuItemTwo.addMouseListener(ecouteurSourisTrace);
    menuItemThree.addMouseListener(ecouteurSourisTrace);
    menuItemFour.addMouseListener(ecouteurSourisTrace);
    menuItemFive.addMouseListener(ecouteurSourisTrace);
    menuItemSix.addMouseListener(ecouteurSourisTrace);
    menuItemSeven.addMouseListener(ecouteurSourisTrace);

    // The items take the framework's default font rather than the look and feel's menu font.
    Font font = WDAPIJava.getDefaultFont();
    menuItemOne.setFont(font);
    menuItemTwo.setFont(font);
    menuItemThree.setFont(font);
    menuItemFour.setFont(font);
    menuItemFive.setFont(font);
    menuItemSix.setFont(font);
    menuItemSeven.setFont(font);
    // The add order fixes the menu layout: items one to three, a separator, item four, a
    // separator, then items five to seven.
    popupMenu.add(menuItemOne);
    popupMenu.add(menuItemTwo);
    popupMenu.add(menuItemThree);
    popupMenu.addSeparator();
    popupMenu.add(menuItemFour);
    popupMenu.addSeparator();
    popupMenu.add(menuItemFive);
    popupMenu.add(menuItemSix);
    popupMenu.add(menuItemSeven);
  }

  public WDAPIDivers() {
    super();
  }

  /**
   * Does nothing when no window is open. The listeners are removed with the same instances
   * traceDebut added, the window is hidden, and the fields are cleared, so the next trace call
   * builds a fresh window at the stored geometry.
   */
  public static void traceFin() {
    if (fenetreTrace != null) {
      champTrace.removeMouseListener(ecouteurSourisTrace);
      fenetreTrace.removeWindowListener(ecouteurFenetreTrace);
      fenetreTrace.removeComponentListener(ecouteurComposantTrace);
      champTrace = null;
      traceScrollPane = null;
      fenetreTrace.hide();
      fenetreTrace = null;
    }

  }

  /**
   * Texts looked up by index throughout the class; each entry goes through toXorChars then
   * xorDecode during class initialization. Static initializers run in textual order, so this array
   * is still null while the static block above runs, and that block must not read it.
   */
  private static String[] encodedStrings = {
    WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")), WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")),
    WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")), WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")),
    WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")), WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")),
    WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")), WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")),
    WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")), WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")),
    WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")), WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")),
    WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")), WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")),
    WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")), WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")),
    WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")), WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")),
    WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")), WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")),
    WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")), WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")),
    WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")), WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")),
    WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")), WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")),
    WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")), WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")),
    WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")), WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")),
    WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")), WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")),
    WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")), WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")),
    WDAPIDivers.xorDecode(WDAPIDivers.toXorChars("")), WDAPIDivers.xorDecode(WDAPIDivers.toXorChars(""))};

  /**
   * Lazily builds the trace window: a yellow JList in a scroll pane, using the stored position and
   * size. If the window already exists, only its focusable state is reset. Either way the window
   * is brought to the front.
   */
  public static void traceDebut() {
    if (fenetreTrace == null) {
      fenetreTrace = new JFrame();
      fenetreTrace.setLocation(traceX, traceY);
      fenetreTrace.setSize(traceWidth, traceHeight);

      // Window title and list font come from entries of encodedStrings; the font is plain, 13
      // points.
      fenetreTrace.setTitle(WDMSG.formatFallback(WDAPIDivers.encodedStrings[11]));
      fenetreTrace.addWindowListener(ecouteurFenetreTrace);
      fenetreTrace.addComponentListener(ecouteurComposantTrace);

      champTrace = new JList();
      champTrace.setFont(new Font(WDAPIDivers.encodedStrings[12], Font.PLAIN, 13));
      champTrace.setBackground(Color.yellow);
      champTrace.addMouseListener(ecouteurSourisTrace);
      traceModel = new DefaultListModel();
      champTrace.setModel(traceModel);

      // The vertical policy is fixed to as-needed; the horizontal policy comes from the
      // verticalPolicy field.
      traceScrollPane = new JScrollPane(champTrace, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, verticalPolicy);
      traceScrollPane.addMouseListener(ecouteurSourisTrace);
      fenetreTrace.getContentPane().setLayout(new BorderLayout());
      fenetreTrace.getContentPane().add(traceScrollPane);

      // The window is made non-focusable before show so that showing it does not take keyboard
      // focus from the application window. addTraceLine turns focusability back on after it has
      // added a row.
      fenetreTrace.setFocusableWindowState(false);
      fenetreTrace.show();
      if (singleLine) {
        fenetreTrace.setFocusableWindowState(false);
      }
    } else {
      fenetreTrace.setFocusableWindowState(false);
    }
    fenetreTrace.toFront();
  }

  /**
   * Chained replace-all calls, each working on the output of the previous one, so their order
   * decides whether a replacement can be matched again later. Newline, carriage return and tab are
   * swapped for the visible texts held in encodedStrings, which keeps each traced value on one
   * list row.
   */
  private static String escapeTrace(String texte) {
    String valeurRetour;
    valeurRetour = texte;
    valeurRetour = WDAPIJava.remplacerTout(valeurRetour, "", WDAPIDivers.encodedStrings[34]);
    valeurRetour = WDAPIJava.remplacerTout(valeurRetour, "", WDAPIDivers.encodedStrings[31]);
    // The search text here, encodedStrings[8], is the same string addTraceLine uses as tokenizer
    // delimiters.
    valeurRetour = WDAPIJava.remplacerTout(valeurRetour, WDAPIDivers.encodedStrings[8], WDAPIDivers.encodedStrings[32]);
    valeurRetour = WDAPIJava.remplacerTout(valeurRetour, "\n", WDAPIDivers.encodedStrings[30]); //Retour ligne
    valeurRetour = WDAPIJava.remplacerTout(valeurRetour, "\r", WDAPIDivers.encodedStrings[29]); //Retour chariot


    valeurRetour = WDAPIJava.remplacerTout(valeurRetour, "\t", WDAPIDivers.encodedStrings[33]); //Tabulation
    return valeurRetour;
  }

  /**
   * Appends a traced value to the list model. A null or empty value becomes a single space, so a
   * row is still added.
   */
  private static void addTraceLine(String p_sLigne) {
    String ligne;
    boolean traceSansSupportTab;
    traceSansSupportTab = singleLine;
    ligne = p_sLigne;
    if ((ligne == null) || (ligne.equals(""))) {
      ligne = " ";
    }
    // Item three of the popup menu becomes enabled once anything has been traced.
    menuItemThree.setEnabled(true);
    // Usual path, when neither silent nor singleLine is set: one escaped row is added, the list
    // scrolls to it, the horizontal bar returns to the left, and the method returns. With
    // singleLine set, the escaped row is still added but execution continues into the token loop.
    // With silent set, only the token loop runs.
    if (!silent) {
      traceModel.addElement(escapeTrace(ligne));
      if (!traceSansSupportTab) {
        champTrace.ensureIndexIsVisible(traceModel.size() - 1);
        // Remise à zéro de l'ascenseur horizontal
        traceScrollPane.getHorizontalScrollBar().setValue(0);
        fenetreTrace.setFocusableWindowState(true);
        return;
      }
    }
    // Tabs are replaced by encodedStrings[7]. The result is then split on every character of
    // encodedStrings[8], and StringTokenizer drops empty tokens. Each token becomes its own row,
    // or only the first one when singleLine is set. A value made only of delimiter characters adds
    // no row.
    String ligneSplitée = WDAPIJava.remplacerTout(ligne, "\t", WDAPIDivers.encodedStrings[7]);
    StringTokenizer stToken = new StringTokenizer(ligneSplitée, WDAPIDivers.encodedStrings[8]);
    while (stToken.hasMoreTokens()) {
      traceModel.addElement(stToken.nextToken());
      if (traceSansSupportTab) {
        break;
      }
    }
    // Scrolls to the newest row and resets the horizontal bar, as the early-return path does.
    champTrace.ensureIndexIsVisible(traceModel.size() - 1);
    // Remise à zéro de l'ascenseur horizontal
    traceScrollPane.getHorizontalScrollBar().setValue(0);
    fenetreTrace.setFocusableWindowState(true);
  }

  /**
   * Adds a row holding a single space, since addTraceLine turns the empty string into " ".
   */
  public static void trace() {
    traceDebut();
    addTraceLine("");
  }


  /**
   * The value is turned into text by string concatenation, so true is shown as "true".
   */
  public static void trace(boolean p_bValeurLogique) {
    traceDebut();
    addTraceLine(p_bValeurLogique + "");
  }


  /**
   * Example: trace(42) adds the row "42".
   */
  public static void trace(int p_sNombre) {
    traceDebut();
    addTraceLine(p_sNombre + "");
  }


  /**
   * Concatenation uses Double.toString. Example: 2.5 shows "2.5" and 1e7 shows "1.0E7".
   */
  public static void trace(double p_sNombre) {
    traceDebut();
    addTraceLine(p_sNombre + "");
  }


  public static void trace(String p_sChaine) {
    traceDebut();
    addTraceLine(p_sChaine);
  }


  /**
   * Plays the platform alert sound through AWT; nothing is shown on screen.
   */
  public static void bip() {
    Toolkit toolkit = Toolkit.getDefaultToolkit();
    toolkit.beep();
  }


  public static void beep() {
    bip();
  }

  /**
   * Switches tooltips on or off for the whole application through the shared ToolTipManager.
   * Returns the state in force before the call, so a caller can restore it later.
   */
  public static WDBooleen bulleActive(boolean p_bActif) {

    boolean actif = ToolTipManager.sharedInstance().isEnabled();
    ToolTipManager.sharedInstance().setEnabled(p_bActif);
    return new WDBooleen(actif);

  }


  public static WDBooleen showToolTip(boolean p_bActif) {
    return bulleActive(p_bActif);
  }

  /** (017, 018) Délais des bulles d'aide, en centièmes de seconde : avant leur apparition (vrai) ou avant leur disparition (faux). */
  public static void bulleDelai(boolean p_bDelaiInitial, int p_iDelai) {
    // Values are converted to the milliseconds ToolTipManager expects. Example: 50 becomes 500 ms.
    if (p_bDelaiInitial)
      ToolTipManager.sharedInstance().setInitialDelay(p_iDelai * 10);
    else
      ToolTipManager.sharedInstance().setDismissDelay(p_iDelai * 10);
  }

  /**
   * Stores the two colors in the global UIManager defaults, under the keys held in
   * encodedStrings[23] (background) and [22] (text). Integers are converted by
   * WDAPIJava.couleurDepuisEntier. Wrapping them in ColorUIResource marks them as look-and-feel
   * defaults.
   */
  public static void bulleCouleur(int p_nCouleurFond, int p_nCouleurTexte) {
    UIManager.put(WDAPIDivers.encodedStrings[23], new ColorUIResource(WDAPIJava.couleurDepuisEntier(p_nCouleurFond)));
    UIManager.put(WDAPIDivers.encodedStrings[22], new ColorUIResource(WDAPIJava.couleurDepuisEntier(p_nCouleurTexte)));
  }

  public static void toolTipColor(int p_nCouleurFond, int p_nCouleurTexte) {

    bulleCouleur(p_nCouleurFond, p_nCouleurTexte);
  }

  /**
   * Label 0 is the default button. The result is askConfirm's answer: 1, 0 or 2.
   */
  public static WDEntier confirmer(String p_sQuestion) {
    return new WDEntier(askConfirm(p_sQuestion, 0));
  }


  /**
   * Turns the caller's default-button code into a label index. 1 selects label 0, whose answer
   * askConfirm reports as 1; 0 selects label 1, reported as 0; 2 stays 2; any other value falls
   * back to label 0. The result is always between 0 and 2, which askConfirm needs to index its
   * label array.
   */
  public static WDEntier confirmer(int p_nBoutonDefaut, String p_sQuestion) {
    int bouton;

    // rang du libellé proposé par défaut
    switch (p_nBoutonDefaut) {
      case 0:
        bouton = 1;
        break;
      case 1:
        bouton = 0;
        break;
      case 2:
        bouton = 2;
        break;
      default:
        bouton = 0;
        break;
    }
    return new WDEntier(askConfirm(p_sQuestion, bouton));
  }

  /**
   * Each extra string is added on its own line under the question; an empty array leaves the
   * question alone. The question must not be null, because StringBuffer(String) throws on null.
   */
  public static WDEntier confirmer(String p_sQuestion, String[] p_ptabPersonnalisation) {
    StringBuffer log = new StringBuffer(p_sQuestion);
    int nLg = p_ptabPersonnalisation.length;
    for (int i = 0; i < nLg; i++) {
      log.append("\n").append(p_ptabPersonnalisation[i]);
      if (singleLine) {
        break;
      }
    }
    return new WDEntier(askConfirm(log.toString(), 0));
  }

  /**
   * Same default-button mapping as the two-argument form, combined with the extra-line handling of
   * the array form.
   */
  public static WDEntier confirmer(int p_nBoutonDefaut,
                                   String p_sQuestion,
                                   String[] p_ptabPersonnalisation) {
    int reponse;
    boolean traiterErreurSiRuntime = singleLine;

    // rang du libellé proposé par défaut
    switch (p_nBoutonDefaut) {
      case 0:
        reponse = 1;
        break;
      case 1:
        reponse = 0;
        break;
      case 2:
        reponse = 2;
        break;
      default:
        reponse = 0;
        break;
    }
    StringBuffer log = new StringBuffer(p_sQuestion);
    int nLg = p_ptabPersonnalisation.length;
    for (int i = 0; i < nLg; i++) {
      log.append("\n").append(p_ptabPersonnalisation[i]);
      if (traiterErreurSiRuntime) {
        break;
      }
    }
    return new WDEntier(askConfirm(log.toString(), reponse));
  }

  public static WDEntier confirm(String p_sQuestion) {
    return confirmer(p_sQuestion);
  }

  public static WDEntier confirm(int p_nBoutonDefaut, String p_sQuestion) {
    return confirmer(p_nBoutonDefaut, p_sQuestion);
  }

  public static WDEntier confirm(String p_sQuestion, String[] p_ptabPersonnalisation) {
    return confirmer(p_sQuestion, p_ptabPersonnalisation);
  }

  public static WDEntier confirm(int p_nBoutonDefaut, String p_sQuestion, String[] p_ptabPersonnalisation) {
    return confirmer(p_nBoutonDefaut, p_sQuestion, p_ptabPersonnalisation);
  }

  /**
   * Delegates straight to showError; the message is used as given.
   */
  public static void erreur(String p_message) {
    showError(p_message);

  }

  /**
   * A null message is turned into an empty one before the extra lines are added, each after a
   * newline.
   */
  public static void erreur(String p_message, String[] p_ptabPersonnalisation) {
    StringBuffer message = new StringBuffer("");
    if (p_message == null) {
      p_message = "";
    }
    message.append(p_message);

    int nLg = p_ptabPersonnalisation.length;
    for (int i = 0; i < nLg; i++) {
      message.append("\n").append(p_ptabPersonnalisation[i]);
      if (singleLine) {
        break;
      }
    }
    showError(message.toString());

  }

  public static void error(String p_message) {
    erreur(p_message);
  }

  public static void error(String p_message, String[] p_ptabPersonnalisation) {
    erreur(p_message, p_ptabPersonnalisation);
  }

  /**
   * Delegates straight to showWarning.
   */
  public static void avertissement(String p_sMessage) {
    showWarning(p_sMessage);
  }

  /**
   * Builds the warning text from the message plus one line per array entry; the message must not
   * be null, for the same StringBuffer reason as in confirmer.
   */
  public static void avertissement(String p_sMessage, String[] p_ptabPersonnalisation) {
    StringBuffer pLog = new StringBuffer(p_sMessage);
    int nLg = p_ptabPersonnalisation.length;
    for (int i = 0; i < nLg; i++) {
      pLog.append("\n").append(p_ptabPersonnalisation[i]);
      if (singleLine) {
        break;
      }
    }
    showWarning(pLog.toString());
  }

  public static void warning(String p_sMessage) {
    showWarning(p_sMessage);
  }

  /**
   * Same text building as avertissement with an array; it calls showWarning directly.
   */
  public static void warning(String p_sMessage, String[] p_ptabPersonnalisation) {
    StringBuffer pLog = new StringBuffer(p_sMessage);
    int nLg = p_ptabPersonnalisation.length;
    for (int i = 0; i < nLg; i++) {
      pLog.append("\n").append(p_ptabPersonnalisation[i]);
      if (singleLine) {
        break;
      }
    }
    showWarning(pLog.toString());
  }

  /**
* @return [entier]
*/
  public static WDEntier donneIdentifiant() {
    // Reads the current project's counter, adds one, stores the new value and returns it. Example:
    // a stored 5 makes this call store and return 6, so each call yields the next value.
    int nId = WDAppelContexte.getContexte().getProjetEnCours().getIdentifiant();
    nId++;
    WDAppelContexte.getContexte().getProjetEnCours().setIdentifiant(nId);
    return (new WDEntier(nId));
  }


  public static WDEntier getIdentifier() {
    return donneIdentifiant();
  }

  /**
* Affiche ou masque le sablier de la fenêtre en cours
*
* @param p_bAffiche
*/
  public static void sablier(boolean p_bAffiche) {

    WDFenetre fen = WDAppelContexte.getContexte().getFenetreEnCours();
    if (fen != null) {
      if (p_bAffiche) {
        fen.afficherSablier();
        if (!singleLine) {
          return;
        }
      }
      fen.masquerSablier();
    }
  }

  public static void hourGlass(boolean p_bAffiche) {
    sablier(p_bAffiche);
  }

  /**
   * The control is resolved by name or object, with an empty name meaning the current object. If
   * giving it focus throws WDFrameworkException, the error is reported with the exception message
   * appended on the last line.
   */
  public static void ecranPremier(WDObjet p_sNomChamp) {
    ElementIhm champ =
      resolveControl(p_sNomChamp,
                     WDMSG.getString(WDAPIDivers.encodedStrings[9]));
    try {
      champ.prendreFocus();
    } catch (WDFrameworkException ex) {
      WDAPIJava.signalerErreur(new StringBuffer().append(WDMSG.formatMessage1(WDAPIDivers.encodedStrings[2],
                                                    WDMSG.getString(WDAPIDivers.encodedStrings[9]))).append("\n").
        append(WDMSG.formatSecondary(WDAPIDivers.encodedStrings[10])).append("\n").append(ex.getMessage()).toString());
    }
  }

  public static void screenFirst(WDObjet p_sNomChamp) {
    ecranPremier(p_sNomChamp);
  }

  /**
   * Looks the name up through WDIndirection.get2 with mode 4. A name that resolves to a table
   * column counts as not existing, as does one that resolves to nothing.
   */
  public static WDBooleen champExiste(String p_sNomChamp) {
    WDObjet obj = WDIndirection.get2(p_sNomChamp, 4);
    if (obj == null) {
      return new WDBooleen(false);
    }
    if (obj.isColonne()) {
      return new WDBooleen(false);
    } else {
      return new WDBooleen(true);
    }
  }

  public static WDBooleen fieldExist(String p_sNomChamp) {
    return champExiste(p_sNomChamp);
  }

  /**
   * Shows value out of 100 in the current window's gauge with no caption. Values above 100 are
   * capped, so 150 shows 100 of 100; negative values pass through unchanged. Without a current
   * window nothing happens.
   */
  public static void jauge(int p_nValeur) {
    if (p_nValeur > 100) {
      p_nValeur = 100;
    }

    if (WDAppelContexte.getContexte().getFenetreEnCours() != null) {
      WDAppelContexte.getContexte().getFenetreEnCours().afficherJauge("", 100, p_nValeur);
    }
  }

  /**
* Affiche une jauge horizontale dans la fenêtre en cours d'exécution et l'actualise.
*
* @param p_nValeur
* @param p_nMax
*/
  public static void jauge(int p_nValeur, int p_nMax) {
    // Caps the value at the given maximum. Example: (12, 10) shows 10 of 10.
    if (p_nValeur > p_nMax) {
      p_nValeur = p_nMax;
    }

    if (WDAppelContexte.getContexte().getFenetreEnCours() != null) {
      WDAppelContexte.getContexte().getFenetreEnCours().afficherJauge("", p_nMax, p_nValeur);
    }
  }

  /**
   * Same as the one-argument form, with the text used as the gauge caption.
   */
  public static void jauge(int p_nValeur, String p_sChaine) {
    if (p_nValeur > 100) {
      p_nValeur = 100;
    }

    if (WDAppelContexte.getContexte().getFenetreEnCours() != null) {
      WDAppelContexte.getContexte().getFenetreEnCours().afficherJauge(p_sChaine, 100, p_nValeur);
    }
  }

  /**
   * The runtime type of the second argument picks the meaning of the pair. A text, date or time
   * value is the caption and the third argument is a color, with a maximum of 100. A number or
   * boolean is the maximum, and then the third argument is either a caption (text, date or time)
   * or a color shown with an empty caption. Any other combination is reported as an error. The
   * value itself is always capped at 100.
   */
  public static void jauge(int p_nValeur, WDObjet p_pValMax, WDObjet p_pVarChaine) {
    boolean traiterErreurSiRuntime = singleLine;
    if (p_nValeur > 100) {
      p_nValeur = 100;
    }


    WDObjet wdObjet = p_pValMax.getValeur();
    WDObjet wdObjet1 = p_pVarChaine.getValeur();

    traitement:
    {
      if (wdObjet.isChaine() || wdObjet.isDate() || wdObjet.isHeure() || wdObjet.isDateHeure()) {
        WDFenetre fen = WDAppelContexte.getContexte().getFenetreEnCours();
        fen.changerCouleurJauge(wdObjet1.getInt());
        fen.afficherJauge(wdObjet.getString(), 100, p_nValeur);
        // When singleLine was false on entry, each successful branch leaves the labeled block
        // here. When it was true, execution goes on to the later checks and error reports.
        if (!traiterErreurSiRuntime) {
          break traitement;
        }
      }

      if (wdObjet.isEntier() || wdObjet.isDecimal() || wdObjet.isBooleen()) {
        if (wdObjet1.isChaine() || wdObjet1.isDate() || wdObjet1.isHeure() || wdObjet1.isDateHeure()) {
          WDAppelContexte.getContexte().getFenetreEnCours().
            afficherJauge(wdObjet1.getString(), wdObjet.getInt(), p_nValeur);
          if (!traiterErreurSiRuntime) {
            break traitement;
          }
        }

        if (wdObjet1.isEntier() || wdObjet1.isDecimal() || wdObjet1.isBooleen()) {
          WDFenetre fen = WDAppelContexte.getContexte().getFenetreEnCours();
          fen.changerCouleurJauge(wdObjet1.getInt());
          fen.afficherJauge("", wdObjet.getInt(), p_nValeur);
          if (!traiterErreurSiRuntime) {
            break traitement;
          }
        }


        WDAPIJava.signalerErreur(WDMSG.formatMessage1(WDAPIDivers.encodedStrings[2],
                                                      WDMSG.getString(WDAPIDivers.encodedStrings[1])) +
                                 "\n" + WDMSG.formatMessage1(WDAPIDivers.encodedStrings[0],
                                                             WDMSG.getString(WDAPIDivers.encodedStrings[1])));

        if (!traiterErreurSiRuntime) {
          break traitement;
        }
      }

      WDAPIJava.signalerErreur(WDMSG.formatMessage1(WDAPIDivers.encodedStrings[2],
                                                    WDMSG.getString(WDAPIDivers.encodedStrings[1])) +
                               "\n" + WDMSG.formatMessage1(WDAPIDivers.encodedStrings[0],
                                                           WDMSG.getString(WDAPIDivers.encodedStrings[1])));
    }

    // When WDObjet.toggled is set, singleLine ends up as the opposite of the value it had on
    // entry.
    if ((WDObjet.toggled)) {
      singleLine = !traiterErreurSiRuntime;
    }
  }

  /**
   * Caps the value at the maximum, then sets the gauge color before showing caption, maximum and
   * value.
   */
  public static void jauge(int p_nValeur, int p_nMax, String p_sTitre, int p_nCouleur) {
    if (p_nValeur > p_nMax) {
      p_nValeur = p_nMax;
    }

    if (WDAppelContexte.getContexte().getFenetreEnCours() != null) {
      WDFenetre fen = WDAppelContexte.getContexte().getFenetreEnCours();
      fen.changerCouleurJauge(p_nCouleur);
      fen.afficherJauge(p_sTitre, p_nMax, p_nValeur);
    }
  }

  /**
   * Hides the current window's gauge; it does nothing when there is no current window.
   */
  public static void jauge() {

    if (WDAppelContexte.getContexte().getFenetreEnCours() != null) {
      WDAppelContexte.getContexte().getFenetreEnCours().masquerJauge();
    }
  }

  public static void gauge(int p_nValeur) {
    jauge(p_nValeur);

  }

  public static void gauge(int p_nValeur, int p_nMax) {
    jauge(p_nValeur, p_nMax);
  }

  public static void gauge(int p_nValeur, String p_sChaine) {
    jauge(p_nValeur, p_sChaine);

  }

  public static void gauge(int p_nValeur, WDObjet p_pValMax, WDObjet p_pVarChaine) {
    jauge(p_nValeur, p_pValMax, p_pVarChaine);
  }

  public static void gauge(int p_nValeur, int p_nMax, String p_sTitre, int p_nCouleur) {
    jauge(p_nValeur, p_nMax, p_sTitre, p_nCouleur);
  }

  public static void gauge() {
    jauge();
  }


  /**
* renvoie le nom du parent de l'objet (indirection ou nom) :
* la table pour une colonne, la fenêtre mère pour un champ.
*
* @param p_objet l'objet dont on cherche le parent
* @return le nom du parent s'il y en a un, "" sinon.
*/
  public static WDChaine parentObjet(WDObjet p_objet) {
    // Columns report their table's name and fields report their parent window's name. Any other
    // element, or a field without a parent window, gets an empty string.
    WDObjet objet =
      resolveControl(p_objet, WDMSG.getString(WDAPIDivers.encodedStrings[3]));

    if (objet.isColonne()) {
      return new WDChaine(((TableColumnField) objet).getTable().getNom());
    } else if (objet.isChamp()) {
      WDFenetre fen = ((ChampAbstrait) objet).getFenetreMere();
      if (fen != null) {
        return new WDChaine(fen.getNom());
      }

    }
    return new WDChaine("");
  }

// position X de la souris sur le champ en cours
// Si l'objet en cours n'est pas un champ, @return -1
  public static WDEntier sourisPosX() {
    ElementIhm objet = WDAppelContexte.getContexte().getObjetEnCours();
    if ((objet != null) && (objet.isChamp())) {
      return (new WDEntier(((ChampAbstrait) objet).getSourisPosX()));
    } else {
      return (new WDEntier(-1));
    }
  }

  public static WDEntier mouseXPos() {
    return sourisPosX();
  }

  /**
   * Same as sourisPosX for the vertical position, with -1 when the current object is missing or
   * not a field.
   */
  public static WDEntier sourisPosY() {
    ElementIhm objet = WDAppelContexte.getContexte().getObjetEnCours();
    if ((objet != null) && (objet.isChamp())) {
      return (new WDEntier(((ChampAbstrait) objet).getSourisPosY()));
    } else {
      return (new WDEntier(-1));
    }
  }

  public static WDEntier mouseYPos() {
    return sourisPosY();
  }

  /**
   * Returns an empty string when the call context has no current object.
   */
  public static WDChaine champEnCours() {
    ElementIhm objet = WDAppelContexte.getContexte().getObjetEnCours();
    if (objet == null) {
      return (new WDChaine(""));
    }
    // With no current window, or when the object belongs to it, only the bare object name is
    // returned.
    WDFenetre fenEnCours = WDAppelContexte.getContexte().getFenetreEnCours();
    // Le champ appartient à une autre fenêtre : on préfixe par le nom de sa fenêtre mère
    if ((fenEnCours != null) && (!fenEnCours.equals(objet.getFenetreMere()))) {
      return (new WDChaine(new StringBuffer().append(objet.getFenetreMere().getNom()).append("").append(objet.getNom()).toString()));
    } else {
      return (new WDChaine(objet.getNom()));
    }
  }

  public static WDChaine currentField() {
    return champEnCours();
  }

// donne le nom du premier champ de la fenêtre récupérée.
// si la fenêtre n'existe pas, @return une chaine vide
  public static WDChaine champPremier(WDObjet p_pCible) {
    WDFenetre fen = resolveWindow(p_pCible,
                                  WDMSG.getString(WDAPIDivers.encodedStrings[35]));
    if (fen == null) {
      return new WDChaine("");
    }
    ChampAbstrait champ = fen.getChampNavigable(0);
    if (champ == null) {
      return new WDChaine();
    }
    return (new WDChaine(champ.getNom()));
  }

  /**
   * Same lookup on the current window; a missing window gives an empty string without any error
   * report.
   */
  public static WDChaine champPremier() {
    WDFenetre fen = WDAppelContexte.getContexte().getFenetreEnCours();
    if (fen == null) {
      return new WDChaine("");
    }
    ChampAbstrait champ = fen.getChampNavigable(0);
    if (champ == null) {
      return new WDChaine();
    }
    return (new WDChaine(champ.getNom()));
  }

  public static WDChaine fieldFirst(WDObjet p_pCible) {
    return champPremier(p_pCible);
  }

  public static WDChaine fieldFirst() {
    return champPremier();
  }

// met en place un délai avant fermeture (0 : aucun délai, sinon au moins 1)
  public static void delaiAvantFermeture(int p_nDelai) {
    // Nothing is stored when there is no call context.
    if (WDAppelContexte.getContexte() != null) {
      // 0 clears the delay and returns, unless singleLine is set; then it falls through and stores
      // max(1, 0) = 1. Other values are raised to at least 1: -5 stores 1 and 30 stores 30.
      if (p_nDelai == 0) {
        WDAppelContexte.getContexte().setDelaiAvantFermeture(0);
        if (!singleLine) {
          return;
        }
      }
      int delai = Math.max(1, p_nDelai);
      WDAppelContexte.getContexte().setDelaiAvantFermeture(delai);
    }
  }

  public static void delaiAvantFermeture() {
    delaiAvantFermeture(0);
  }

// met en place un délai avant fermeture sur un bouton en particulier
  public static void delaiAvantFermeture(WDObjet p_pArg, WDObjet p_pCible, int p_nDelai) {
    WDFenetre fen = resolveWindow(p_pArg,
                                  WDMSG.getString(WDAPIDivers.encodedStrings[24]));
    WDBouton bouton = null;
    if (p_pCible.isChaine()) {
      String nomBouton = p_pCible.getString();
      WDObjet wdObjet = WDIndirection.rechercherVariableDans(nomBouton, fen, 4);
      if (wdObjet.isBouton()) {
        bouton = (WDBouton) wdObjet;
      }
    } else if (p_pCible.isObjetAPCode()) {
      String nomBouton = p_pCible.getNom().getString();
      WDObjet wdObjet = WDIndirection.rechercherVariableDans(nomBouton, fen, 4);
      if (wdObjet.isBouton()) {
        bouton = (WDBouton) wdObjet;
      }
    }
    if (bouton == null) {
      return;
    }
    bouton.setDelai(p_nDelai);
  }

  /**
   * A delay of 0 is passed to the button.
   */
  public static void delaiAvantFermeture(WDObjet p_pArg, WDObjet p_pCible) {
    delaiAvantFermeture(p_pArg, p_pCible, 0);
  }

  public static void delayBeforeClosing(int p_nDelai) {
    delaiAvantFermeture(p_nDelai);
  }

  public static void delayBeforeClosing() {
    delaiAvantFermeture();
  }

  public static void delayBeforeClosing(WDObjet p_pArg, WDObjet p_pCible, int p_nDelai) {
    delaiAvantFermeture(p_pArg, p_pCible, p_nDelai);
  }

  public static void delayBeforeClosing(WDObjet p_pArg, WDObjet p_pCible) {
    delaiAvantFermeture(p_pArg, p_pCible);
  }

// Retourne le nom du nième champ contenu dans la fenêtre, le groupe,
// le superchamp ou le volet d'onglet passé en paramètre.
  public static WDChaine enumereChamp(WDObjet p_pCible, int p_nRang) {
    // Ranks start at 1 and count only direct children whose isChamp is true. They follow the
    // iteration order of the container's collection: the window's container children, the group's
    // list, or the super-field's or tab pane's child map. Any other element type is reported and
    // then treated as having no children.
    boolean traiterErreurSiRuntime = singleLine;
    ElementIhm autreObjet =
      resolveControl(p_pCible, WDMSG.getString(WDAPIDivers.encodedStrings[14]));
    Iterator lstSuperChamp = null;
    if (autreObjet.isFenetre()) {
      lstSuperChamp = ((WDFenetre) autreObjet).getConteneur().getFilsDirect().values().iterator();
    } else if (autreObjet.isGroupe()) {
      lstSuperChamp = ((WDGroupe) autreObjet).getLstChamps().iterator();
    } else if (autreObjet.isSuperChamp()) {
      lstSuperChamp = ((WDSuperChamp) autreObjet).getFilsDirect().values().iterator();
    } else if (autreObjet.isVoletOnglet()) {
      lstSuperChamp = ((WDVoletOnglet) autreObjet).getFilsDirect().values().iterator();
    } else {
      WDAPIJava.signalerErreur(WDMSG.formatMessage1(WDAPIDivers.encodedStrings[2], WDMSG.getString(WDAPIDivers.encodedStrings[14])) +
                               "\n" + WDMSG.formatMessage1(WDAPIDivers.encodedStrings[15], autreObjet.getNom().getString()));
    }

    int compteur = 0;
    ElementIhm champ;
    if (lstSuperChamp != null) {
      while (lstSuperChamp.hasNext()) {
        champ = (ElementIhm) lstSuperChamp.next();
        if ((champ.isChamp())) {
          compteur++;
          if (compteur == p_nRang) {
            return new WDChaine(champ.getNom());
          }
        }
      }
    }
    // A rank one past the last field returns an empty string without an error, so callers can loop
    // until they get an empty name. Example: with 3 fields, rank 4 returns "", while rank 6 or
    // rank 0 reports both the requested rank and the count.
    if (compteur + 1 == p_nRang) {
      return (new WDChaine(""));
    } else {
      WDAPIJava.signalerErreur(WDMSG.formatMessage1(WDAPIDivers.encodedStrings[2], WDMSG.getString(WDAPIDivers.encodedStrings[14])) +
                               "\n" + WDMSG.formatMessage2(WDAPIDivers.encodedStrings[16], "", new StringBuffer("").append(p_nRang).toString()) +
                               "\n" + WDMSG.formatMessage2(WDAPIDivers.encodedStrings[13], "", new StringBuffer("").append(compteur).toString()));
      WDChaine chaine = new WDChaine("");
      // With singleLine set, a failed lookup also flips the global WDObjet.toggled flag.
      if ((traiterErreurSiRuntime)) {
        WDObjet.toggled = !WDObjet.toggled;
      }
      return chaine;
    }
  }

  /**
   * The enumeration option is accepted but not used; the call behaves like the two-argument form.
   */
  public static WDChaine enumereChamp(WDObjet p_pCible, int p_nRang, int p_nOptionEnum) {
    return enumereChamp(p_pCible, p_nRang);
  }

  public static WDChaine enumControl(WDObjet p_pCible, int p_nRang) {
    return enumereChamp(p_pCible, p_nRang);
  }

  public static WDChaine enumControl(WDObjet p_pCible, int p_nRang, int p_nOptionEnum) {
    return enumereChamp(p_pCible, p_nRang, p_nOptionEnum);
  }

  /**
   * Returns the next window from the enumeration started by enumereElement(int), as given by its
   * toString. When the iterator is exhausted, it is cleared and an empty string is returned. For
   * any other stored type, an empty string is returned and the cursor is kept.
   */
  public static WDChaine enumereElement() {
    if (enumerator == null) {
      return (new WDChaine(""));
    }
    switch (enumState) {
      case -2:
      case 2:
        if (enumerator.hasNext()) {
          return (new WDChaine(enumerator.next().toString()));
        } else {
          enumerator = null;
        }
      default:
        break;
    }
    return (new WDChaine(""));
  }

  /**
   * Records the type. For -2 and 2 it restarts the enumeration over the current project's windows
   * and returns the first one, or an empty string if there are none. Other types leave the cursor
   * unchanged and return an empty string. No current project also gives an empty string.
   */
  public static WDChaine enumereElement(int p_nType) {
    enumState = p_nType;
    switch (enumState) {
      case -2:
      case 2:
        WDProjet projet = WDAppelContexte.getContexte().getProjetEnCours();
        if (projet != null) {
          enumerator = projet.getLstFenetre();
          if (enumerator.hasNext()) {
            return (new WDChaine(enumerator.next().toString()));
          } else {
            enumerator = null;
          }
        }
      default:
        break;
    }
    return (new WDChaine(""));
  }


  /**
* Retourne l'élément d'IHM désigné par le nom ou l'objet passé en paramètre.
* Une chaîne vide désigne l'objet en cours.
* Renvoie null (après signalement de l'erreur) si l'objet trouvé n'est pas un élément d'IHM.
*
* @param p_pArg nom de l'objet ou l'objet directement
* @param p_sMsgErreur libellé du paramètre pour les messages d'erreur
*/
  private static ElementIhm resolveControl(WDObjet p_pArg, String p_sMsgErreur) {
    // Objet à rechercher
    WDObjet objet = null;

    // A null argument is handled like an empty name, which means the current object.
    if (p_pArg == null) {
      p_pArg = new WDChaine("");
    }
    objet = p_pArg;

    if (p_pArg.isChaine()) {
      WDChaine nomBouton = (WDChaine) p_pArg;
      // An empty name takes the call context's current object. With singleLine set, that result is
      // replaced by a lookup of the empty name through WDIndirection.
      if (nomBouton.getString().equals("")) {
        objet = WDAppelContexte.getContexte().getObjetEnCours();
        if (singleLine) {
          objet = WDIndirection.get(nomBouton.getString(), 4);
        }
      } else {
        objet = WDIndirection.get(nomBouton.getString(), 4);
      }

      // A name that resolves to nothing is reported with the name in the message.
      if (objet == null) {
        WDAPIJava.signalerErreur(WDMSG.formatMessage1(WDAPIDivers.encodedStrings[2], p_sMsgErreur) +
                                 "\n" + WDMSG.formatMessage1(WDAPIDivers.encodedStrings[21], "") + "\n" +
                                 WDMSG.formatMessage1(WDAPIDivers.encodedStrings[20], nomBouton.getString()));
      }
    }
    ElementIhm retour = null;
    // Objects whose isObjetAPCode is true are returned as UI elements. Anything else is reported
    // with its type name, and null is returned.
    if (objet.isObjetAPCode()) {
      retour = (ElementIhm) objet;
    } else {
      WDAPIJava.signalerErreur(WDMSG.formatMessage1(WDAPIDivers.encodedStrings[2], p_sMsgErreur) +
                               "\n" + WDMSG.formatMessage1(WDAPIDivers.encodedStrings[21], "") + "\n" +
                               WDMSG.formatMessage2(WDAPIDivers.encodedStrings[19], objet.getNomType(),
                                                    WDMSG.formatTertiary(WDAPIDivers.encodedStrings[18])));

    }
    return (retour);
  }


  /**
* @param 	p_sMsg: message
* @param 	p_nOption: rang du libellé proposé par défaut
* @return	réponse WL
*/
  private static int askConfirm(String p_sMsg, int p_nOption) {
    // Construction des libellés spécifiques
    Object[] tabLibelle = new Object[3];
    // Label order matters: the dialog's selected index is matched below as 0 (yes), 1 (no) and 2
    // (cancel). So label 0 answers 1, label 1 answers 0 and label 2 answers 2.
    tabLibelle[0] = WDMSG.formatFallback(WDAPIDivers.encodedStrings[5]);
    tabLibelle[1] = WDMSG.formatFallback(WDAPIDivers.encodedStrings[6]);
    tabLibelle[2] = WDMSG.formatFallback(WDAPIDivers.encodedStrings[4]);
    // Title and parent come from the current window. Without one, the dialog has an empty title
    // and no parent window.
    WDFenetre fen = WDAppelContexte.getContexte().getFenetreEnCours();
    String nomFenetre = "";
    Window fenPere = null;
    if (fen != null) {
      nomFenetre = fen.getTitre().getString();
      fenPere = fen.getFenetre();
    }

    // The default label is chosen by indexing the label array, so p_nOption must be 0, 1 or 2. The
    // confirmer overloads only ever pass these values.
    CountdownDialog dialog =
      new CountdownDialog(p_sMsg, JOptionPane.WARNING_MESSAGE,
                          JOptionPane.YES_NO_CANCEL_OPTION, tabLibelle, tabLibelle[p_nOption],
                          nomFenetre, fenPere);
    dialog.showDialog();
    int reponse = dialog.getSelectedIndex();

    // Closing the dialog and any unexpected index are both answered as 2, the same as the cancel
    // label.
    switch (reponse) {
      case JOptionPane.CLOSED_OPTION:
        return 2;
      case JOptionPane.YES_OPTION:
        return 1;
      case JOptionPane.NO_OPTION:
        return 0;
      case JOptionPane.CANCEL_OPTION:
        return 2;
      default:
        return 2;
    }
  }

  /**
* Affiche un message d'erreur
*
* @param 	p_sMsg: message
*/
  private static void showError(String p_sMsg) {
    // Title and parent window are taken from the current window when there is one; otherwise the
    // title is empty and there is no parent.
    WDFenetre fen = WDAppelContexte.getContexte().getFenetreEnCours();
    String nomFenetre = "";
    Window fenPere = null;
    if (fen != null) {
      nomFenetre = fen.getTitre().getString();
      fenPere = fen.getFenetre();
    }

    new CountdownDialog(p_sMsg,
                        JOptionPane.ERROR_MESSAGE,
                        nomFenetre, fenPere).showDialog();
  }

  /**
* Affiche un avertissement
*
* @param 	p_sMsg: message
*/
  private static void showWarning(String p_sMsg) {
    // Same title and parent logic as showError, but with the warning icon.
    WDFenetre fen = WDAppelContexte.getContexte().getFenetreEnCours();
    String nomFenetre = "";
    Window fenPere = null;
    if (fen != null) {
      nomFenetre = fen.getTitre().getString();
      fenPere = fen.getFenetre();
    }
    new CountdownDialog(p_sMsg, JOptionPane.WARNING_MESSAGE,
                        nomFenetre, fenPere).showDialog();
  }

  /**
* Ajoute un préfixe à la ligne passée en paramètre
*
* @param p_sLigne
* @return p_sLigne avec le préfixe
*/
  private static String addPrefix(String p_sLigne) {
    String sRet;

    // A null line is treated as empty, so the result is the prefix alone.
    if (p_sLigne == null) {
      p_sLigne = "";
    }

    sRet = new StringBuffer().append(encodedStrings[17]).append(p_sLigne).toString();

    return sRet;
  }

  /**
* Retourne la fenêtre associée au nom ou à l'objet passé en paramètre.
* Une chaîne vide désigne la fenêtre en cours.
*
* @param p_pArg 		Nom de la fenêtre ou la fenêtre directement
* @param p_sMsgErreur libellé du paramètre pour les messages d'erreur
* @return WDFenetre	null si la fenêtre n'est pas trouvée
*/
  private static WDFenetre resolveWindow(WDObjet p_pArg, String p_sMsgErreur) {
    WDFenetre objNomFenetre = null;

    if (p_pArg == null) {
      p_pArg = new WDChaine("");
    }

    // A window object is returned as is, without any lookup.
    if (p_pArg.isFenetre()) {
      objNomFenetre = (WDFenetre) p_pArg;
    } else {
      // Any other UI object is reported as not being a window. Because such an object is not text,
      // it then also gets the generic type error below, and null is returned.
      if (p_pArg.isObjetAPCode()) {

        WDAPIJava.signalerErreur(WDMSG.formatMessage1(WDAPIDivers.encodedStrings[2], p_sMsgErreur) +
                                 "\n" +
                                 WDMSG.formatMessage1(WDAPIDivers.encodedStrings[25], p_pArg.getNom().getString()));

      }
      if (p_pArg.isChaine()) {

        String nomFenetre = "";
        WDFenetre fen = null;

        nomFenetre = p_pArg.getString();
        // An empty name means the current window; any other name is looked up among the current
        // project's windows.
        if (nomFenetre.equals("")) {
          fen = WDAppelContexte.getContexte().getFenetreEnCours();
        } else {
          fen = WDAppelContexte.getContexte().getProjetEnCours().getFenetre(p_pArg.getString());
        }
        // A window that cannot be found is reported with its name, and null is returned to the
        // caller.
        if (fen == null) {
          WDAPIJava.signalerErreur(WDMSG.formatMessage1(WDAPIDivers.encodedStrings[2], p_sMsgErreur) + "\n" +
                                   WDMSG.formatMessage1(WDAPIDivers.encodedStrings[26], p_pArg.getString()) +
                                   "\n" + WDAPIDivers.encodedStrings[27] +
                                   WDMSG.formatMessage1(WDAPIDivers.encodedStrings[28], p_pArg.getString()));

        }
        return fen;
      }
      // Arguments that are neither a window nor text end here: the error names their type, and
      // null is returned.
      WDAPIJava.signalerErreur(WDMSG.formatMessage1(WDAPIDivers.encodedStrings[2], p_sMsgErreur) + "\n" +
                               WDMSG.formatMessage1(WDAPIDivers.encodedStrings[21], "") + "\n" +
                               WDMSG.formatMessage2(WDAPIDivers.encodedStrings[19], p_pArg.getNomType(),
                                                    WDMSG.formatTertiary(WDAPIDivers.encodedStrings[18])));

    }
    return objNomFenetre;
  }


  /**
   * Package-private accessors give other classes in this package access to the trace state. Each
   * setter returns the value it assigned.
   */
  static JPopupMenu getPopupMenu() {
    return popupMenu;
  }

  static JMenuItem getMenuItemOne() {
    return menuItemOne;
  }

  static DefaultListModel getListModel() {
    return traceModel;
  }

  static JMenuItem getMenuItemTwo() {
    return menuItemTwo;
  }

  static JMenuItem getMenuItemThree() {
    return menuItemThree;
  }

  static JMenuItem getMenuItemFour() {
    return menuItemFour;
  }

  static JMenuItem getMenuItemFive() {
    return menuItemFive;
  }

  static boolean setPending(boolean newPending) {
    return pending = newPending;
  }

  static boolean isPending() {
    return pending;
  }

  static int setTraceX(int newTraceX) {
    return traceX = newTraceX;
  }

  static int setTraceY(int newTraceY) {
    return traceY = newTraceY;
  }

  static int setTraceWidth(int newTraceWidth) {
    return traceWidth = newTraceWidth;
  }

  static int setTraceHeight(int newTraceHeight) {
    return traceHeight = newTraceHeight;
  }

  static JMenuItem getMenuItemSix() {
    return menuItemSix;
  }

  /**
* Effectue une petite transformation XOR pour décoder les chaines
*
* @param p_sChaine Chaine de caractère à décoder
* @return String Chaine décodée
*/
  private static String xorDecode(char[] p_sChaine) {
    char[] pCh = p_sChaine;
    int nLg = pCh.length;
    for (int i = 0; i < nLg; i++) {
      char charCode = 0;
      // The key character is chosen by position modulo 5. For example, index 7 uses case 2 and
      // index 9 uses the default branch.
      switch (i % 5) {
        case 0:
          charCode = 'Y';
          break;
        case 1:
          charCode = 0x000C;
          break;
        case 2:
          charCode = 'q';
          break;
        case 3:
          charCode = 'i';
          break;
        default:
          charCode = 'I';
          break;
      }
      pCh[i] =
        (char) (pCh[i] ^ charCode);
    }
    return new String(pCh).intern();
  }

  /**
   * Converts the string to an array for xorDecode. Only a one-character input is changed here: its
   * character is XORed with 'I' before xorDecode applies its own key for index 0. Empty and longer
   * inputs pass through unchanged.
   */
  private static char[] toXorChars(String p_sChaine) {
    char[] pCh = p_sChaine.toCharArray();
    if (pCh.length < 2 && pCh.length > 0) {
      pCh[0] ^= 'I';
    }
    return pCh;
  }


  static boolean setLocked(boolean newLocked) {
    return locked = newLocked;
  }

  static boolean isLocked() {
    return locked;
  }

  static int setVerticalPolicy(int newVerticalPolicy) {
    return verticalPolicy = newVerticalPolicy;
  }

  static int getVerticalPolicy() {
    return verticalPolicy;
  }

  /**
   * Both getters return the same scroll pane, the one held in traceScrollPane; it is null while no
   * trace window is open.
   */
  static JScrollPane getTraceScrollPane() { return traceScrollPane; }
  static JScrollPane getScrollPane() {
    return traceScrollPane;
  }

  static JMenuItem getMenuItemSeven() {
    return menuItemSeven;
  }


  static boolean setSilent(boolean newSilent) {
    return silent = newSilent;
  }

  static boolean isSilent() {
    return silent;
  }

	// 001 : texte de la barre de message de la fenêtre en cours
	public static void message(String texte)
	{
		// The text is ignored when the call context has no current window.
		WDFenetre f = WDAppelContexte.getContexte().getFenetreEnCours();
		if (f != null)
			f.setMessage(texte);
	}

  // 017, 018 : l'indice en cours (la ligne sélectionnée de la table en cours, ou de la table de la colonne en cours), les ascenseurs d'un champ
  public static WDEntier indiceEnCours() {
    ElementIhm objet = WDAppelContexte.getContexte().getObjetEnCours();
    // When the current object is a table column, its table is used instead, so the index comes
    // from the row selected in that table.
    if (objet instanceof TableColumnField)
      objet = ((TableColumnField) objet).getTable();
    if (objet instanceof fr.pcsoft.wdjava.framework.ihm.WDTable)
      return new WDEntier(Math.max(0, ((fr.pcsoft.wdjava.framework.ihm.WDTable) objet).getIndiceLigneSelectionnee() + 1));
    return new WDEntier(0);
  }

  /** 017, 018 : ChampClone : le champ cloné sous un autre nom, à la position donnée (-1 : celle du champ). */
  public static void champClone(WDObjet champ, String nom, int x, int y) {
    // A text argument is resolved by name with mode 4. The clone is rejected when the target is
    // not a field, has no parent window, or clonerChamp returns null; the error message is the
    // argument's string.
    WDObjet objet = champ.isChaine() ? WDIndirection.get(champ.getString(), 4) : champ;
    if (!(objet instanceof ChampAbstrait) || ((ChampAbstrait) objet).getFenetreMere() == null || ((ChampAbstrait) objet).clonerChamp(nom, x, y) == null)
      WDAPIJava.signalerErreur(champ.getString());
  }

  /**
   * The missing y coordinate is -1, which the documentation above defines as keeping the field's
   * own y position.
   */
  public static void champClone(WDObjet champ, String nom, int x) {
    champClone(champ, nom, x, -1);
  }

  /**
   * Both coordinates are -1, so the clone keeps the original field's position.
   */
  public static void champClone(WDObjet champ, String nom) {
    champClone(champ, nom, -1, -1);
  }

  /** 017, 018 : l'indice de la ligne suivant la ligne éditable (comptée de 0) de la table en cours, 0 sans ligne éditable. */
  public static WDEntier indiceSuivant() {
    // Unlike indiceEnCours, a current column is not redirected to its table: only a table that is
    // itself the current object counts.
    ElementIhm objet = WDAppelContexte.getContexte().getObjetEnCours();
    if (objet instanceof fr.pcsoft.wdjava.framework.ihm.WDTable)
      return new WDEntier(Math.max(0, ((fr.pcsoft.wdjava.framework.ihm.WDTable) objet).getLigneEditee() + 1));
    return new WDEntier(0);
  }

  /**
   * 017, 018 : Son : joue le fichier son (mode 0 : attend la fin du son, 8 : le joue en boucle, 1 par
   * défaut : sans attendre) ; un nom vide arrête le son en cours. Une erreur de lecture est journalisée.
   */
  public static void son(String p_sNomSon, int p_iSync) {
    // The name must not be null, since equals is called on it; an empty name stops whatever sound
    // is playing.
    if (p_sNomSon.equals("")) {
      SoundPlayer.getInstance().stop();
      return;
    }
    try {
      // The mode becomes two flags: 0 waits for the end and 8 loops. Any other value, including
      // the default 1, does neither. Exceptions are logged with the sound name and are not
      // rethrown.
      SoundPlayer.getInstance().play(p_sNomSon, p_iSync == 0, p_iSync == 8);
    }
    catch (Exception e) {
      fr.pcsoft.wdjava.DebugLog.logException(p_sNomSon, e);
    }
  }

  /**
   * Mode 1 plays the sound without waiting and without looping.
   */
  public static void son(String p_sNomSon) {
    son(p_sNomSon, 1);
  }

  /** Type 0 : l'ascenseur horizontal, 1 : le vertical, 3 : les deux ; toujours affichés ou jamais. */
  public static void ascenseurAffiche(WDObjet champ, int type, boolean visible) {
    // A text argument is resolved by name with mode 4. Only fields whose container component is a
    // JScrollPane are changed; anything else is left alone.
    WDObjet objet = champ.isChaine() ? WDIndirection.get(champ.getString(), 4) : champ;
    if (!(objet instanceof ChampAbstrait) || !(((ChampAbstrait) objet).getCompConteneur() instanceof javax.swing.JScrollPane))
      return;
    javax.swing.JScrollPane defilement = (javax.swing.JScrollPane) ((ChampAbstrait) objet).getCompConteneur();
    // Type 3 changes both bars. Type 2, or any other value, changes neither. Visible maps to the
    // ALWAYS policy and hidden to NEVER, so the as-needed behavior is lost once this is called.
    if (type == 0 || type == 3)
      defilement.setHorizontalScrollBarPolicy(visible ? javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS : javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    if (type == 1 || type == 3)
      defilement.setVerticalScrollBarPolicy(visible ? javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS : javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
  }
}
