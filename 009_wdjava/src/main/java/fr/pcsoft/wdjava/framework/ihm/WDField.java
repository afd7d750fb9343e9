/*
 * Provides the behaviour shared by the framework's UI fields. Each field wraps a main Swing
 * component, supplied by a subclass through getCompPrincipal, inside a transparent ImagePanel with
 * a null layout that its parent positions. Position is kept in window coordinates (colonne, ligne)
 * and turned into panel-relative coordinates by positionner, which subtracts the location of every
 * enclosing field; the absolute getters walk the same parent chain the other way. Font, colour,
 * cursor, plane and state live in fields and are reapplied to the main component whenever one
 * changes, while ancrer and the splitter methods compute moves and resizes from per-mille
 * anchoring rates. Listeners, shortcut bindings and the file binding are installed on first use,
 * and the English-named IWDControl methods at the end delegate to the native setters and getters.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.ext.exception.WDInvalidControlException;
import fr.pcsoft.wdjava.ext.ui.IWDControl;
import fr.pcsoft.wdjava.ext.ui.event.IWDFocusListener;
import fr.pcsoft.wdjava.ext.ui.event.IWDKeyListener;
import fr.pcsoft.wdjava.ext.ui.event.IWDMouseListener;
import fr.pcsoft.wdjava.ext.ui.event.WDFocusEvent;
import fr.pcsoft.wdjava.ext.ui.event.WDKeyEvent;
import fr.pcsoft.wdjava.ext.ui.event.WDMouseEvent;
import fr.pcsoft.wdjava.framework.IWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.Rubrique;
import fr.pcsoft.wdjava.framework.hf.liaison.LiaisonFichier;
import fr.pcsoft.wdjava.framework.hf.liaison.LiaisonFichierJointure;
import fr.pcsoft.wdjava.framework.hf.liaison.LiaisonFichierRubrique;
import fr.pcsoft.wdjava.framework.ihm.cadre.ArrowBorderFactory;
import fr.pcsoft.wdjava.framework.ihm.image.ImageCache;
import fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.image2.FontUtils;
import fr.pcsoft.wdjava.framework.ihm.laf.scrollbar.AlternateColorScrollBarUI;
import fr.pcsoft.wdjava.framework.ihm.laf.scrollbar.ColorScrollBarUI;
import fr.pcsoft.wdjava.framework.ihm.laf.scrollbar.HorizontalImageScrollBarUI;
import fr.pcsoft.wdjava.framework.ihm.laf.scrollbar.VerticalImageScrollBarUI;
import fr.pcsoft.wdjava.framework.ihm.menu.ContextMenuProvider;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.persistence.PersistenceManager;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.curseur.CursorFactory;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.plaf.ScrollBarUI;
import javax.swing.plaf.basic.BasicScrollBarUI;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

/**
 * Subclasses provide the main and container components, the size logic and the background hooks;
 * everything else here works through getCompPrincipal and panel, so getCompPrincipal must return a
 * component by the time init or initialiserObjet runs, since both attach to it.
 */
public abstract class WDField extends WDObjetAPCodeExtended implements IWDControl, IChamp, IWDPropriete {

   /**
    * Internal state codes returned by calculerEtatInterne and exposed by getEtatInterne; the base
    * calculation produces only ETAT_1, ETAT_3, ETAT_4 and ETAT_5, and majEtatInterneChamp repaints
    * a multi-image frame when the code changes.
    */
   protected static final int ETAT_0                              = 0;
   protected static final int ETAT_1                              = 1;
   protected static final int ETAT_2                              = 2;
   protected static final int ETAT_3                              = 3;
   protected static final int ETAT_4                              = 4;
   protected static final int ETAT_5                              = 5;
   protected static final int ETAT_6                              = 6;
   protected static final int ETAT_7                              = 7;

   protected static final int ALIGNEMENT_0                        = 0;
   protected static final int ALIGNEMENT_1                        = 1;
   protected static final int ALIGNEMENT_2                        = 2;

   protected static final int ORIENTATION_0                       = 0;
   protected static final int ORIENTATION_1                       = 1;

   /**
    * Sentinel for setLettreAppel: instead of a packed key code it asks for Alt plus the letter
    * stored by enregistrerLettreAppel.
    */
   protected static final int CODE_APPEL_LETTRE = 0xFFFF;

   /**
    * Flags read from the top byte of the packed key code in setLettreAppel (keyCode >> 24). For
    * example 0x30000041 has a top byte of 0x30, with the Ctrl and Shift bits set, and a key of
    * 0x41 once the low 16 bits are kept.
    */
   private static final int MASQUE_CTRL        = 1 << 5;
   private static final int MASQUE_SHIFT        = 1 << 4;

   private static final int MASQUE_ALT = 1 << 6;

   protected Insets                                                             insets                  = null;
   /**
    * When true, calculerEtatInterne reports ETAT_5 for every state except 1 and 4, taking
    * precedence over focus.
    */
   protected boolean estDesactive=false;
   /**
    * Stays null unless a subclass supplies one; while null, annulerAction does nothing and
    * annulationPossible returns false.
    */
   protected UndoManager                                                        undoManager             = null;
   /**
    * Built once when the class loads. Index 0 is the marker that switches the context menu off, 1
    * the action key used in the input and action maps for the shortcut, 2 the default font name,
    * and 3 and 4 the arguments of the error raised by setVisibleInitial.
    */
   private static String[] encodedStrings = {xorDecode(toXorChars("")), xorDecode(toXorChars("")),
           xorDecode(toXorChars("")), xorDecode(toXorChars("")),
           xorDecode(toXorChars(""))};

   /**
    * Always true for fields; getLigneAbsolu, getColonneAbsolu and positionner walk up the parents
    * only while this answers true, so the walk stops at the first container that is not a field.
    */
   @Override
   public boolean isChamp() {
      return true;
   }

   // Decoding of the obfuscated string constants
   private static char[] toXorChars(String value) {
      char[] chars = value.toCharArray();

      // A single-character value gets this extra XOR on its first character, applied before the
      // positional keys in xorDecode.
      if (chars.length < 2) {
         chars[0] = (char) (chars[0] ^ 0x68);
      }
      return chars;
   }

   /**
    * Works on the given array in place: each character is XORed with one of five keys chosen by
    * its index modulo 5, so the key sequence repeats every five characters.
    */
   private static String xorDecode(char[] value) {
      for(int i=0,len=value.length; i<len; i++) {
         int key;
         switch (i % 5) {
            case 0:
               key = 88;
               break;
            case 1:
               key = 120;
               break;
            case 2:
               key = 117;
               break;
            case 3:
               key = 51;
               break;
            default:
               key = 104;
               break;
         }
         value[i] = (char) (value[i] ^ key);
      }
      // Interned so equal results share one String instance.
      return new String(value).intern();
   }


   /**
    * Null until setNote; getNote then answers an empty WDChaine rather than null.
    */
   private String                                                               note                    = null;

   /**
    * Built by the overridable creerPanel during this class's field initialisation, which runs
    * before any subclass constructor body, so an override must not depend on subclass fields.
    */
   protected ImagePanel                                                        panel                   = creerPanel();

   protected ImagePanel creerPanel() {
      return new ImagePanel();
   }

   /**
    * Each adapter is null until its activerEcouteur method installs it; that null check is what
    * keeps a second activation from attaching the same kind of listener twice.
    */
   protected MouseAdapter                                                       mouseAdapter            = null;
   protected MouseMotionAdapter                                                 mouseMotionAdapter      = null;
   protected KeyListener                                                        keyListener             = null;
   protected MouseWheelListener wheelListener           = null;
   protected FocusListener                                                      focusListener           = null;
   protected ComponentListener                                                  componentListener       = null;

   /**
    * Font description reapplied through getNouvellePolice after each change. policeTaille is kept
    * in pixels: setPoliceTaille converts from points and getPoliceTaille converts back.
    */
   private String                                                               policeNom               = "";
   private int                                                                  policeTaille            = 0;
   private boolean                                                              policeItalique          = false;
   private boolean                                                              policeGras              = false;

   /**
    * Initial geometry written by the set...Initiale methods, which also apply it. The min and max
    * bounds are only stored and returned by this class.
    */
   protected int                                                                largeurInitiale         = 0;
   protected int                                                                hauteurInitiale         = 0;
   protected int                                                                hauteurMax              = Integer.MAX_VALUE;
   protected int                                                                hauteurMin              = 0;
   protected int                                                                largeurMax              = Integer.MAX_VALUE;
   protected int                                                                largeurMin              = 0;
   /**
    * colonne and ligne are the field's position in window coordinates; the panel's own location is
    * relative to its parent and is derived from them by positionner.
    */
   protected int                                                                xInitial                = 0;
   protected int                                                                yInitial                = 0;
   protected int                                                                ligne                   = 0;
   protected int                                                                colonne                 = 0;
   protected int                                                                etatInitial             = 0;

   /**
    * Low four bits of the anchoring mode, decoded into the four flags below by setAncrage. The
    * tauxAncrage values are per-mille rates: ancrer moves or resizes by container amount times
    * rate divided by 1000.
    */
   private int ancrage = 0;
   private int tauxAncrageBas = 0;
   private int tauxAncrageDroite = 0;
   private int tauxAncrageHauteur = 0;
   private int tauxAncrageLargeur = 0;


   private boolean ancrageBas = false;
   private boolean ancrageHauteur = false;
   private boolean ancrageDroite = false;
   private boolean ancrageLargeur = false;

   /**
    * When set, ancrer leaves the matching axis alone unless it is called with checkSplitter true.
    */
   private boolean ancrageVerticalParSplitter = false;
   private boolean ancrageHorizontalParSplitter = false;

   /**
    * -1 means setAltitude has not run yet; the first call records the value here instead of
    * changing layers.
    */
   private int                                                                  altitudeInitiale        = -1;
   /**
    * -1 until setNumTab first registers the field with its window; afterwards setNumTab reorders
    * instead.
    */
   private int                                                                  numTab                  = -1;
   protected String                                                             bulle                   = "";
   private int                                                                  plan                    = 0;
   /**
    * Static, so one current plane is shared by every field; setPlan and setVisible compare against
    * it, while plane 0 means shown on every plane.
    */
   protected static int                                                         planCourant             = 0;
   /**
    * Requested visibility, stored even while the panel stays hidden because the field is on
    * another plane.
    */
   protected boolean                                                            visible                 = true;
   protected boolean                                                            visibleInitial          = true;
   /**
    * Position in the window's navigation list, or -1 when the field is not in it; focusObtenu and
    * prendreFocus pass it to the window.
    */
   protected int                                                                ordreNavigation         = -1;
   protected boolean                                                            navigable               = true;

   /**
    * Button triggered by a right click, set through setClicDroit, which also installs the mouse
    * adapter.
    */
   protected WDBouton                                                           clicDroit               = null;
   protected WDBouton                                                           boutonAlternatif        = null;
   /**
    * Text form of the cursor: either the numeric id given to setCurseurSouris(int) or the file
    * path that loaded successfully.
    */
   protected String                                                             curseurSouris           = String.valueOf(0);
   /**
    * Letter stored by enregistrerLettreAppel, -1 when none; only read when setLettreAppel receives
    * CODE_APPEL_LETTRE.
    */
   protected int                                                                codeLettreAppel         = -1;
   /**
    * True after the last setLettreAppel chose the Alt-plus-letter form, false after a packed key
    * code was bound.
    */
   public boolean m_bLettreAppel            = false;
   protected boolean                                                            estVerrouille           = false;
   /**
    * Colours are stored as BGR integers exactly as given, so the getters return the raw value,
    * including -1 for transparent.
    */
   protected int                                                                couleur                 = 0;
   protected int                                                                couleurFond             = 0;
   protected int                                                                sourisPosX              = 0;
   protected int                                                                sourisPosY              = 0;
   protected ContextMenuProvider                                                menuContextuel          = null;
   /**
    * false means the context menu was switched off explicitly, which getMenuContextuel reports
    * with the marker string rather than an empty name.
    */
   protected boolean                                                            menuActif               = true;
   protected boolean                                                            presenceLibelle         = true;
   protected WDSuperChamp                                                       superChamp              = null;
   /**
    * Stroke currently bound in the focused-window input map; setLettreAppel removes it before
    * binding a new one, so a field has at most one shortcut.
    */
   private KeyStroke                                                            keyStroke               = null;
   private boolean                                                              modifie                 = false;
   /**
    * Direction of the next annulerAction: true undoes, false redoes; it flips after each step that
    * runs.
    */
   protected boolean                                                            sensAnnulation          = true;
   /**
    * Raw lists of extension listeners, null until the first add; the propagerEvenement methods
    * check for null before dispatching.
    */
   private ArrayList                                                            mouseListeners          = null;
   private ArrayList                                                            keyListeners            = null;
   private ArrayList                                                            focusListeners          = null;
   private LiaisonFichier liaisonFichier = null;
   /**
    * Last value from calculerEtatInterne; majEtatInterneChamp compares against it to decide
    * whether to repaint.
    */
   protected int                                                                etatInterne             = ETAT_1;

   /**
    * Set when a frame was built with more than one image, which makes state changes repaint the
    * panel.
    */
   protected boolean                                                            avecCadreImage          = false;


   public int                                                                   getEtatInterne()
   {
      return etatInterne;
   }


   /**
    * The null layout means children of the panel keep the absolute bounds they are given. The size
    * 11 is written straight into the pixel field without going through FontUtils.toPixels.
    */
   public WDField()
   {
      panel.setOpaque(false);
      panel.setLayout(null);

      policeNom = encodedStrings[2];
      policeTaille = 11;


   }

   @Override
   public JLayeredPane getPanel()
   {
      return (panel);
   }



   /**
    * Runs the inherited initialisation first, then attaches the focus listener to every field;
    * mouse and key adapters are only added when something asks for them.
    */
   public void init()
   {

      super.init();

      activerEcouteurFocus();
      activerEcouteurModification();
      activerEcouteurSelection();

   }

   /**
    * Applies the font built from the stored font fields, so the constructor defaults take effect
    * once the main component exists.
    */
   @Override
   public void initialiserObjet()
   {
      super.initialiserObjet();
      getCompPrincipal().setFont(getNouvellePolice());
   }

   @Override
   public void initialiserSousObjets()
   {
      super.initialiserSousObjets();
   }

   /**
    * Tells the window which navigation index is current; a field outside the navigation list (-1)
    * leaves the window's index unchanged.
    */
   @Override
   public void focusObtenu()
   {
      if (ordreNavigation != -1)
      {
         this.fenetre.setIndiceChampCourant(ordreNavigation);
      }
   }

   /**
    * Attaches a single ChampMouseAdapter to the main component on the first call; later calls find
    * mouseAdapter set and return. The other activerEcouteur methods follow the same pattern for
    * their own listener.
    */
   public void activerEcouteurClic()
   {
      if (mouseAdapter == null)
      {
         mouseAdapter = new ChampMouseAdapter(this);
         getCompPrincipal().addMouseListener(mouseAdapter);
      }

   }

   public void activerEcouteurMouvement()
   {
      if (mouseMotionAdapter == null)
      {
         mouseMotionAdapter = new ChampMouseMotionAdapter(this);
         getCompPrincipal().addMouseMotionListener(mouseMotionAdapter);
      }

   }

   public void activerEcouteurClavier()
   {
      if (keyListener == null)
      {
         keyListener = new ChampKeyListener(this);
         getCompPrincipal().addKeyListener(keyListener);
      }

   }

   public void activerEcouteurRoulette()
   {
      if (wheelListener == null)
      {
         wheelListener = new ChampMouseWheelListener(this);
         getCompPrincipal().addMouseWheelListener(wheelListener);
      }
   }

   /**
    * A ContentPanel instance serves as the component listener here.
    */
   public void activerEcouteurChamp()
   {
      if (componentListener == null)
      {
         componentListener = new ContentPanel(this);
         getCompPrincipal().addComponentListener(componentListener);
      }
   }

   public void activerEcouteurFocus()
   {

      if (focusListener == null)
      {

         focusListener = new ChampFocusListener(this);
         getCompPrincipal().addFocusListener(focusListener);
      }

   }

   public void activerEcoute()
   {
   }



   /**
    * Runs the enclosing super-control's PCode 15 before this field's own entry handling;
    * sortieChamp does the same with PCode 16.
    */
   public void entreeChamp()
   {

      if (superChamp != null)
      {
         superChamp.appelPCode(15);
      }
      super.entreeChamp();
   }

   public void sortieChamp()
   {
      if (superChamp != null)
      {
         superChamp.appelPCode(16);
      }
      super.sortieChamp();
   }

   /**
    * Recomputes the internal state after the inherited focus handling, so a multi-image frame can
    * repaint for the new state; perteDeFocus does the same on loss.
    */
   public void priseDeFocus()
   {
      super.priseDeFocus();

      majEtatInterneChamp(etat);
   }

   public void perteDeFocus()
   {
      super.perteDeFocus();

      majEtatInterneChamp(etat);
   }

   /**
    * Reads focus from Swing rather than from a stored flag, so calculerEtatInterne sees the live
    * focus owner.
    */
   public boolean hasFocus()
   {
      return getCompPrincipal().isFocusOwner();
   }

   /**
    * Called with the plane now being shown. A field on plane 0 is left alone because it belongs to
    * every plane; otherwise the panel is hidden off its plane and shown on it only if visible is
    * true, so a field hidden by code stays hidden.
    */
   public void majPlan(int mcInt)
   {

      if (plan != 0)
      {
         if (mcInt == plan)
         {
            if (visible)
               panel.setVisible(true);
         }
         else
         {
            panel.setVisible(false);
         }
      }

   }

   /**
    * Empty here; isConteneur returning false also keeps ancrer from passing anchoring on to
    * children.
    */
   public void parcourirChamp(ChampVisiteur rs)
   {
   }

   public boolean isConteneur()
   {
      return false;
   }

   /**
    * With bEspaceValide true, states 4 and 1 make the field non-navigable whatever navigable says;
    * for example etat 4 returns false, while etat 0 returns the navigable flag.
    */
   public boolean estNavigable(boolean bEspaceValide)
   {
      if (bEspaceValide && ((etat == 4) || (etat == 1)))
      {
         return false;
      }
      return navigable;
   }

   protected void setNavigable(boolean bNavig)
   {
      navigable = bNavig;
   }

   /**
    * Nearly every method here uses this component for fonts, colours, cursors, listeners and key
    * bindings.
    */
   abstract public JComponent getCompPrincipal();

   abstract public JComponent getCompConteneur();


   public void setOrdreNavigation(int ordre)
   {
      ordreNavigation = ordre;
   }

   public int getOrdreNavigation()
   {
      return (ordreNavigation);
   }

   /**
    * Wraps the raw tab number, -1 before setNumTab has run.
    */
   public WDEntier getNumTab()
   {
      return new WDEntier(_getNumTab());
   }

   public int _getNumTab()
   {
      return (numTab);
   }

   protected void _setNumTab(int num)
   {
      numTab = num;
   }

   /**
    * The first call stores the number and adds the field to the window's tab list. Later calls
    * clamp the number to the window's maximum (9 becomes 5 when the maximum is 5), let the window
    * renumber through majNumTab with the old and new values, then rebuild the navigable list and
    * the container's navigation order. Only the upper bound is clamped.
    */
   public void setNumTab(int num)
   {
      if (numTab == -1)
      {
         numTab = num;
         this.fenetre.ajouterChampNumTable(this);
      }
      else
      {
         if (num > this.fenetre.getMaxNumTab())
         {
            num = this.fenetre.getMaxNumTab();
         }
         this.fenetre.majNumTab(numTab, num);
         numTab = num;

         this.fenetre.viderListeChampNavigable();
         this.fenetre.getConteneur().majOrdreNavigation(this.fenetre);
      }
   }

   /**
    * The stored window coordinate, not the panel location; getLigneRelatif gives the latter.
    */
   public WDEntier getLigne()
   {
      return new WDEntier(_getY());
   }

   /**
    * Relative to the parent panel, unlike getLigne which returns the stored window coordinate.
    */
   public WDEntier getLigneRelatif()
   {
      return new WDEntier(panel.getY());
   }

   /**
    * Adds the panel Y of each enclosing field until a non-field container is reached. A field at Y
    * 10 inside a field whose panel sits at Y 40 gives 50.
    */
   public WDEntier getLigneAbsolu()
   {
      int ligne = panel.getY();
      WDField superControle;

      WDContainer conteneurMere = getPere();

      // Each step casts the parent to WDField, which the isChamp test allows.
      for (; (conteneurMere != null) && (((WDObjet) conteneurMere).isChamp()); conteneurMere = superControle.getPere())
      {
         superControle = (WDField) conteneurMere;
         ligne += (superControle.panel.getY());
      }
      return new WDEntier(ligne);
   }

   /**
    * Stores the window coordinate then derives the panel location through positionner; setColonne
    * does the same for X.
    */
   public void setLigne(int y)
   {
      ligne = y;
      this.positionner();
   }

   public WDEntier getYInitial()
   {
      return new WDEntier(yInitial);
   }

   public void setYInitial(int y)
   {
      // Records the initial value and moves the field to it at once.
      yInitial = y;
      this.setLigne(yInitial);
   }

   public void setX(int x)
   {
      setColonne(x);
   }

   public WDEntier getX()
   {
      return getColonne();
   }

   /**
    * Stored window coordinate, not the panel location.
    */
   protected final int _getX()
   {
      return colonne;
   }

   public void setY(int y)
   {
      setLigne(y);
   }

   public WDEntier getY()
   {
      return getLigne();
   }

   protected final int _getY()
   {
      return ligne;
   }

   public WDEntier getColonne()
   {
      return new WDEntier(_getX());
   }

   public WDEntier getColonneRelatif()
   {
      return new WDEntier(panel.getX());
   }

   public WDEntier getColonneAbsolu()
   {
      int colonne = panel.getX();
      WDField superControle;

      WDContainer conteneurMere = getPere();

      for (; (conteneurMere != null) && (((WDObjet) conteneurMere).isChamp()); conteneurMere = superControle.getPere())
      {
         superControle = (WDField) conteneurMere;
         colonne += (superControle.panel.getX());
      }
      return new WDEntier(colonne);
   }

   public void setColonne(int x)
   {
      colonne = x;
      this.positionner();
   }

   public WDEntier getXInitial()
   {
      return new WDEntier(xInitial);
   }

   public void setXInitial(int x)
   {
      xInitial = x;
      this.setColonne(xInitial);
   }

   public WDEntier getLargeur()
   {
      return new WDEntier(_getLargeur());
   }

   /**
    * Taken from the panel's current bounds, so it reflects the last setTailleChamp.
    */
   protected int _getLargeur()
   {
      return (panel.getWidth());
   }

   public WDEntier getLargeurMax()
   {
      return new WDEntier(_getLargeurMax());
   }

   protected int _getLargeurMax()
   {
      return (largeurMax);
   }

   public WDEntier getLargeurMin()
   {
      return new WDEntier(_getLargeurMin());
   }

   protected int _getLargeurMin()
   {
      return (largeurMin);
   }

   /**
    * Keeps the current height and lets setTailleChamp apply the new width; setHauteur mirrors this
    * for height.
    */
   public void setLargeur(int width)
   {
      setTailleChamp(width, _getHauteur());
   }

   public void setLargeurMax(int width)
   {
      largeurMax = width;
   }

   public void setLargeurMin(int width)
   {
      largeurMin = width;
   }

   public WDEntier getLargeurInitiale()
   {
      return new WDEntier(largeurInitiale);
   }

   public void setLargeurInitiale(int width)
   {
      largeurInitiale = width;
      this.setLargeur(largeurInitiale);
   }

   public WDEntier getHauteur()
   {
      return new WDEntier(_getHauteur());
   }

   protected int _getHauteur()
   {
      return (panel.getHeight());
   }

   public WDEntier getHauteurMax()
   {
      return new WDEntier(_getHauteurMax());
   }

   protected int _getHauteurMax()
   {
      return (hauteurMax);
   }

   public WDEntier getHauteurMin()
   {
      return new WDEntier(_getHauteurMin());
   }

   protected int _getHauteurMin()
   {
      return (hauteurMin);
   }

   public void setHauteur(int h)
   {
      setTailleChamp(_getLargeur(), h);
   }

   public void setHauteurMax(int height)
   {
      hauteurMax = height;
   }

   public void setHauteurMin(int height)
   {
      hauteurMin = height;
   }

   public WDEntier getHauteurInitiale()
   {
      return new WDEntier(hauteurInitiale);
   }

   public void setHauteurInitiale(int height)
   {

      hauteurInitiale = height;
      this.setHauteur(hauteurInitiale);
   }

   /**
    * Starts from the parent window's name, then appends each enclosing super-control's name
    * walking outward from the nearest one, and finally this field's own name.
    */
   public WDChaine getNomComplet()
   {
      String sNomComplet = this.getFenetreMere().getNom().getString();

      WDField controle;
      controle = this;

      while (controle.getSuperChamp() != null)
      {
         sNomComplet += ("" + controle.getSuperChamp().getNom().getString());
         controle = controle.getSuperChamp();
      }


      sNomComplet += ("" + this.getNom().getString());

      return new WDChaine(sNomComplet);
   }

   /**
    * Only 2 writes the etat field here, and it hides the field. 16384 goes through a nested
    * setEtat(0) and then shows the field again. Every call, including values neither branch
    * handles, ends by recomputing the internal state from the value passed in rather than from the
    * stored etat.
    */
   public void setEtat(int etat)
   {
      if ((etat == 2))
      {
         this.etat = etat;
         this.setVisible(false);
      }
      else
      {
         if ((etat == 16384))
         {
            this.setEtat(0);
            this.setVisible(true);
         }
      }
      majEtatInterneChamp(etat);

   }

   public void setEtatInitial(int etat)
   {
      // Records the initial state and applies it through setEtat.
      etatInitial = etat;
      this.setEtat(etatInitial);
   }

   public WDEntier getEtatInitial()
   {
      return new WDEntier(etatInitial);
   }

   public WDEntier getEtat()
   {
      return new WDEntier(etat);
   }

   /**
    * Hiding always hides the panel. Showing only makes the panel visible when the field is on
    * plane 0 or on the current plane; otherwise visible is still set and majPlan shows the panel
    * later when its plane becomes current.
    */
   public void setVisible(boolean bVisible)
   {
      {

         if (bVisible)
         {
            if (plan == 0)
            {
               panel.setVisible(true);
            }
            else
            {
               if (plan == planCourant)
               {
                  panel.setVisible(true);
               }
            }
         }
         else
         {
            panel.setVisible(false);
         }


         visible = bVisible;

      }
   }

   public void setVisibleInitial(boolean bVisible)
   {

      // Raises an error through WDAPIJava.throwError when the window already exists, before
      // changing anything.
      if (this.isFenetreCree())
      {
         WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[3],WDMSG.getMessageE(encodedStrings[4])));
      }

      this.setVisible(bVisible);
      this.visibleInitial = bVisible;
   }

   public WDBooleen getVisibleInitial()
   {
      return new WDBooleen(visibleInitial);
   }

   public WDBooleen getVisible()
   {
      return new WDBooleen(visible);
   }

   public WDEntier getCouleur()
   {
      return new WDEntier(couleur);
   }

   /**
    * -1 selects the transparent foreground; any other value is converted from BGR. The raw value
    * is stored first so getCouleur returns exactly what was set.
    */
   public void setCouleur(int cTexte)
   {

      couleur = cTexte;
      if (cTexte != -1)
      {

         this.appliquerCouleur(cTexte);

         getCompPrincipal().repaint();
      }

      else
      {
         this.appliquerTransparent();

         getCompPrincipal().repaint();
      }
   }

   protected void appliquerCouleur(int cTexte)
   {
      getCompPrincipal().setForeground(ColorUtils.toSystemColor(cTexte));
   }

   protected void appliquerTransparent()
   {

      getCompPrincipal().setForeground(ColorUtils.toSystemColor(-1));
   }


   public WDEntier getCouleurFond()
   {
      return new WDEntier(couleurFond);
   }

   /**
    * Both -1 and 0xFF000000 are treated as transparent and go to appliquerCouleurFondTransparent.
    * The whole panel is repainted, not only the main component.
    */
   public void setCouleurFond(int bgr)
   {
      couleurFond = bgr;

      if ((bgr != -1) && (bgr != 0xFF000000))
      {

         this.appliquerCouleurFond(ColorUtils.toSystemColor(bgr));
      }
      else
      {
         this.appliquerCouleurFondTransparent();
      }

      panel.repaint();
   }

   /**
    * Subclasses decide which components receive the background.
    */
   protected abstract void appliquerCouleurFond(Color clr);

   protected abstract void appliquerCouleurFondTransparent();

   public void setFenetre(WDFenetre mere)
   {

      super.setFenetre(mere);

   }

   public WDChaine getBulle()
   {
      return new WDChaine(bulle);
   }

   public void setBulle(String sBulle)
   {
      bulle = sBulle;
   }

   public WDEntier getPlan()
   {
      return new WDEntier(plan);
   }

   /**
    * Applies the same rule as majPlan but against the shared planCourant: plane 0 or the current
    * plane shows the panel when visible is true, any other plane hides it.
    */
   public void setPlan(int plan)
   {
      this.plan = plan;
      if ((plan == 0) || (plan == planCourant))
      {

         if (visible)
         {
            panel.setVisible(true);
         }
      }
      else
      {
         panel.setVisible(false);
      }
   }

   public WDChaine getPoliceNom()
   {
      return new WDChaine(policeNom);
   }

   public void setPoliceNom(String police)
   {
      policeNom = police;
      getCompPrincipal().setFont(getNouvellePolice());
   }

   /**
    * Converts the stored pixel size back to points.
    */
   public WDEntier getPoliceTaille()
   {
      return new WDEntier(FontUtils.pixelsToPoints(policeTaille));
   }

   /**
    * Takes points, stores pixels, then rebuilds the font from all stored font fields.
    */
   public void setPoliceTaille(int size)
   {
      policeTaille = FontUtils.toPixels((double) size);
      getCompPrincipal().setFont(getNouvellePolice());
   }

   public WDBooleen getPoliceItalique()
   {
      return new WDBooleen(policeItalique);
   }

   public void setPoliceItalique(boolean bItalique)
   {
      policeItalique = bItalique;
      getCompPrincipal().setFont(getNouvellePolice());
   }

   public void setPoliceGras(boolean bGras)
   {
      policeGras = bGras;
      getCompPrincipal().setFont(getNouvellePolice());
   }

   public WDBooleen getPoliceGras()
   {
      return new WDBooleen(policeGras);
   }

   // Windows cursor identifiers mapped to Java cursors
   public void setCurseurSouris(int curseur)
   {
      // Each listed id sets a predefined or CursorFactory cursor and records the id; 31000 and
      // 32649 both give the hand cursor. An id that is not listed changes neither the cursor nor
      // curseurSouris.
      switch (curseur)
      {
         case 0:
            getCompPrincipal().setCursor(java.awt.Cursor.getDefaultCursor());
            curseurSouris = String.valueOf(curseur);
            break;

         case 31000:
            getCompPrincipal().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            curseurSouris = String.valueOf(curseur);
            break;

         case 32512:
            getCompPrincipal().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            curseurSouris = String.valueOf(curseur);
            break;

         case 32513:
            getCompPrincipal().setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
            curseurSouris = String.valueOf(curseur);
            break;

         case 32514:
            getCompPrincipal().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            curseurSouris = String.valueOf(curseur);
            break;

         case 32515:
            getCompPrincipal().setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
            curseurSouris = String.valueOf(curseur);
            break;

         case 32516:
            getCompPrincipal().setCursor(CursorFactory.createHandCursor());
            curseurSouris = String.valueOf(curseur);
            break;

         case 32642:
            getCompPrincipal().setCursor(Cursor.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR));
            curseurSouris = String.valueOf(curseur);
            break;

         case 32643:
            getCompPrincipal().setCursor(Cursor.getPredefinedCursor(Cursor.NE_RESIZE_CURSOR));
            curseurSouris = String.valueOf(curseur);
            break;

         case 32644:
            getCompPrincipal().setCursor(Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR));
            curseurSouris = String.valueOf(curseur);
            break;

         case 32645:
            getCompPrincipal().setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
            curseurSouris = String.valueOf(curseur);
            break;

         case 32646:
            getCompPrincipal().setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
            curseurSouris = String.valueOf(curseur);
            break;

         case 32648:
            getCompPrincipal().setCursor(CursorFactory.createWaitCursor());
            curseurSouris = String.valueOf(curseur);
            break;

         case 32649:
            getCompPrincipal().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            curseurSouris = String.valueOf(curseur);
            break;

         case 32651:
            getCompPrincipal().setCursor(CursorFactory.createArrowCursor());
            curseurSouris = String.valueOf(curseur);
            break;

      }
   }

   public void setCurseurSouris(String curseur)
   {
      // When loading returns null, the current cursor and the stored text are both kept.
      Cursor cursor = CursorFactory.loadCursorFile(curseur);
      if (cursor != null)
      {
         getCompPrincipal().setCursor(cursor);
         curseurSouris = curseur;
      }
   }

   public WDChaine getCurseurSouris()
   {
      return new WDChaine(curseurSouris);
   }

   /**
    * Resolves a button by name. An empty name or a name that finds no button clears the
    * right-click target; a match also installs the mouse adapter so the click can reach it.
    */
   public void setClicDroit(String clicDroit)
   {
      if (!clicDroit.equals(""))
      {
         WDObjet objet = WDObjetLocator.rechercherBouton(clicDroit);
         if (objet != null)
         {
            this.clicDroit = (WDBouton) objet;
            activerEcouteurClic();
         }
         else
         {
            this.clicDroit = null;
         }
      }
      else
      {
         this.clicDroit = null;
      }
   }

   /**
    * Only a button is accepted; null or any other object clears the target.
    */
   public void setClicDroit(WDObjet obj)
   {
      if ((obj != null) && (obj.isBouton()))
      {
         clicDroit = (WDBouton) obj;
         activerEcouteurClic();
      }
      else
      {
         clicDroit = null;
      }
   }

   /**
    * Returns the button's name, or an empty WDChaine when none is set.
    */
   public WDChaine getClicDroit()
   {
      if (clicDroit != null)
      {
         return clicDroit.getNom();
      }
      else
      {
         return new WDChaine("");
      }
   }



   /**
    * Three cases: 0 leaves the current binding untouched, CODE_APPEL_LETTRE binds Alt plus the
    * registered letter, and any other value is a packed code with modifier flags in the top byte
    * and the key in the low 16 bits. Bindings go into the WHEN_IN_FOCUSED_WINDOW map, so the
    * shortcut fires while any component of the window has focus, and each trigger runs a
    * ChampEnterAction for this field.
    */
   public void setLettreAppel(int keyCode)
   {
      if (keyCode == 0)
      {
         return;
      }
      if (keyCode == CODE_APPEL_LETTRE)
      {
         // Alt + the letter registered by enregistrerLettreAppel
         InputMap inputMap = this.getCompPrincipal().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
         ActionMap actionMap = this.getCompPrincipal().getActionMap();

         // Drops the previous binding first so the old shortcut stops firing.
         if (keyStroke != null)
         {
            inputMap.remove(keyStroke);
            actionMap.remove(encodedStrings[1]);
         }

         m_bLettreAppel = true;

         // With no registered letter the old binding is removed and nothing replaces it, although
         // m_bLettreAppel has already been set to true.
         if (codeLettreAppel != -1)
         {
            // The uppercased char widens to the int key-code overload of getKeyStroke, and letter
            // key codes equal uppercase character codes: 'f' becomes 'F', 70, which is VK_F. 512
            // is the Alt-down modifier mask.
            keyStroke = KeyStroke.getKeyStroke(Character.toUpperCase(((char) codeLettreAppel)), 512);
            inputMap.put(keyStroke, encodedStrings[1]);

            ChampEnterAction action = new ChampEnterAction(this, this);

            actionMap.put(encodedStrings[1], action);

         }

         return;
      }

      // Translates the flag bits into AWT modifier masks; each mask is a distinct bit, so adding
      // them is the same as OR-ing them.
      int iModificateurs = 0;
      int masque = (keyCode >> 24);

      if ((masque & MASQUE_CTRL) == MASQUE_CTRL)
         iModificateurs = iModificateurs + KeyEvent.CTRL_MASK;
      if ((masque & MASQUE_SHIFT) == MASQUE_SHIFT)
         iModificateurs = iModificateurs + KeyEvent.SHIFT_MASK;
      if ((masque & MASQUE_ALT) == MASQUE_ALT)
         iModificateurs = iModificateurs + KeyEvent.ALT_MASK;

      // Keeps the key in the low 16 bits once the flags have been read.
      keyCode = keyCode & 0xFFFF;
      InputMap inputMap = this.getCompPrincipal().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
      ActionMap actionMap = this.getCompPrincipal().getActionMap();

      if (keyStroke != null)
      {
         inputMap.remove(keyStroke);
         actionMap.remove(encodedStrings[1]);
      }


      // Windows key codes that differ from the Java ones
      switch (keyCode)
      {
         // 13 becomes VK_ENTER, which is 10 in Java; 45 and 46 arrive as the Java codes for minus
         // and period and are remapped to VK_INSERT and VK_DELETE, so a field bound to Delete does
         // not fire on the period key.
         case 13:
            keyCode = KeyEvent.VK_ENTER;
            break;

         case KeyEvent.VK_MINUS:
            keyCode = KeyEvent.VK_INSERT;
            break;

         case KeyEvent.VK_PERIOD:
            keyCode = KeyEvent.VK_DELETE;
            break;

      }



      // Built from the translated code and masks; for example 0x30000041 binds Ctrl+Shift+A.
      keyStroke = KeyStroke.getKeyStroke(keyCode, iModificateurs);

      inputMap.put(keyStroke, encodedStrings[1]);

      ChampEnterAction action = new ChampEnterAction(this, this);

      actionMap.put(encodedStrings[1], action);

      m_bLettreAppel = false;
   }

   /**
    * Only stores the letter; it takes effect at the next setLettreAppel(CODE_APPEL_LETTRE).
    */
   public void enregistrerLettreAppel(int lettre)
   {
      codeLettreAppel = lettre;
   }

   protected void setPresenceLibelle(boolean oui)
   {
      presenceLibelle = oui;
   }

   /**
    * Values below 1 are raised to 1. The first call only records altitudeInitiale and moves
    * nothing; later calls restack the field among its siblings when it has a parent.
    */
   public void setAltitude(int altitude)
   {

      altitude = Math.max(altitude, 1);

      if (altitudeInitiale == -1)
      {
         altitudeInitiale = altitude;
      }
      else
      {
         // Without a parent there is no layered pane to restack, and the value is dropped.
         WDContainer conteneur = getPere();
         if (conteneur != null)
         {
            changerAltitude(altitude);
         }
      }
   }

   /**
    * Restacks by shifting whole layers of the parent's JLayeredPane; the parent must be a
    * WDControl. Raising from layer 2 to 4 moves layers 3 and 4 down by one, then puts this panel
    * on 4. Lowering from 5 to 2 shifts every layer from the highest down to 2 up by one, this
    * panel included, then puts this panel on 2, so layers above the old position move as well.
    */
   private void changerAltitude(int altitude)
   {
      JLayeredPane layerPane = ((WDControl) getPere()).panel;

      int altitudeCourante = JLayeredPane.getLayer(this.panel);
      if (altitude > altitudeCourante)
      {
         // Ascending order moves each layer onto one already processed, so no component is shifted
         // twice.
         for (int i = altitudeCourante + 1; i <= altitude; i++)
         {
            Component[] liste = layerPane.getComponentsInLayer(i);
            for (int j = 0; j < liste.length; j++)
            {
               layerPane.setLayer(liste[j], i - 1);
            }
         }
      }
      else
      {
         if (altitude < altitudeCourante)
         {
            int highestLayer = layerPane.highestLayer();
            if (altitude <= highestLayer)
            {
               // Descending order moves each layer onto one already shifted away, for the same
               // reason.
               for (int i = highestLayer; i >= altitude; i--)
               {
                  Component[] liste = layerPane.getComponentsInLayer(i);
                  for (int j = 0; j < liste.length; j++)
                  {

                     layerPane.setLayer(liste[j], i + 1);
                  }
               }
            }
         }
      }
      ((WDControl) getPere()).panel.setLayer(this.panel, altitude);

   }

   /**
    * 0 when the field has no parent; otherwise the panel's current JLayeredPane layer.
    */
   public WDEntier getAltitude()
   {

      int altitudeActuelle = 0;
      if (getPere() != null)
      {
         altitudeActuelle = JLayeredPane.getLayer(this.panel);
      }
      return new WDEntier(altitudeActuelle);
   }

   public int getAltitudeInitial()
   {
      return altitudeInitiale;
   }

   /**
    * Records the group on the field and the field on the group; null is ignored, and the same
    * group given twice is added twice.
    */
   protected void setGroupe(WDGroupe gp)
   {
      if (gp != null)
      {
         if (groupes == null)
         {
            groupes = new ArrayList();
         }
         groupes.add(gp);
         gp.ajouterChamp(this);
      }
   }

   /**
    * Concatenates the names of all groups in the order they were added; a field with no group
    * gives an empty string.
    */
   public WDChaine getGroupe()
   {
      String chaineRetour = "";
      if (groupes == null)
      {
         return new WDChaine("");
      }

      Iterator grps = groupes.iterator();
      while (grps.hasNext())
      {
         if (chaineRetour != "")
         {
            chaineRetour += "";
         }
         WDGroupe gp = (WDGroupe) grps.next();
         chaineRetour += gp.getNom();
      }

      if (chaineRetour != null)
      {
         return new WDChaine(chaineRetour);
      }

      return new WDChaine("");
   }

   public void setNote(String note)
   {
      this.note = note;
   }

   public WDChaine getNote()
   {
      return (note == null) ? new WDChaine() : new WDChaine(note);
   }

   /**
    * A null argument is ignored. A context menu object becomes the menu and activates the mouse
    * adapter; the marker string switches the menu off; any other value asks creerMenuSysteme for
    * the system menu, which is null in this class, leaving the menu active but empty.
    */
   public void setMenuContextuel(WDObjet menu)
   {
      if (menu == null)
      {
         return;
      }

      if (menu.isMenuContextuel())
      {
         menuContextuel = (ContextMenuProvider) menu;
         menuActif = true;
         activerEcouteurClic();
      }
      else if (menu.getString().equals(encodedStrings[0]))
      {
         menuContextuel = null;
         menuActif = false;
      }
      else
      {
         menuContextuel = creerMenuSysteme();
         menuActif = true;
         activerEcouteurClic();
      }
   }

   /**
    * Activates only when a subclass returns a system menu; a null result leaves menuActif as it
    * was.
    */
   protected void setMenuContextuelSysteme()
   {
      menuContextuel = creerMenuSysteme();
      if (menuContextuel != null)
      {
         menuActif = true;
         activerEcouteurClic();
      }
   }

   /**
    * Answers the marker when the menu was switched off, the menu name when one is set, and an
    * empty string otherwise.
    */
   public WDChaine getMenuContextuel()

   {
      WDChaine s = new WDChaine();
      if (!menuActif)
      {

         s.setValeur(encodedStrings[0]);
      }
      else if (menuContextuel != null)
      {
         s.setValeur(menuContextuel.getNomMenu());
      }
      return s;
   }

   public ContextMenuProvider _getMenuCtx()
   {
      return menuContextuel;
   }

   /**
    * Hook for subclasses with a system context menu; null here means none.
    */
   protected ContextMenuProvider creerMenuSysteme()
   {
      return null;
   }


   /**
    * Only a true value climbs to the super-control, which is also marked modified and runs its
    * PCode 17; clearing the flag stays local to this field.
    */
   public void setModifie(boolean isModif)
   {
      modifie = isModif;


      if ((superChamp != null) && (isModif == true))
      {
         superChamp.setModifie(true);
         superChamp.appelPCode(17);
      }
   }

   public WDBooleen getModifie()
   {
      return new WDBooleen(modifie);
   }


   /**
    * The base field has no clipboard support, so copier, couper and coller all report false.
    */
   public boolean copier()
   {
      return false;
   }

   public boolean couper()
   {
      return false;
   }

   public boolean coller()
   {
      return false;
   }

   /**
    * An empty name falls back to the platform's default font. The size is in points and stored as
    * pixels; all four fields are written before the single font rebuild.
    */
   public void setNouvellePolice(String nom, int taille, boolean italic, boolean gras)
   {

      if (nom.equals(""))
      {
         nom = FontUtils.getDefaultFont().getName();
      }

      policeNom = nom;
      policeTaille = FontUtils.toPixels((double) taille);
      policeItalique = italic;
      policeGras = gras;
      getCompPrincipal().setFont(getNouvellePolice());
   }

   /**
    * Converts the fractional size with FontUtils.toPixelSize and hands the integer result to the
    * other overload.
    */
   public void setNouvellePolice(String nom, double taille, boolean italic, boolean gras)
   {
      int taillePixels = FontUtils.toPixelSize(taille);
      setNouvellePolice(nom, taillePixels, italic, gras);
   }

   /**
    * Built from the stored fields, with bold passed before italic.
    */
   public Font getNouvellePolice()
   {

      return FontUtils.createFontWithSize(policeNom, policeTaille, policeGras, policeItalique);
   }

   /**
    * Single entry point for size changes: setLargeur, setHauteur, their initial variants and
    * ancrer all end here.
    */
   public abstract void setTailleChamp(int r, int h);

   /**
    * Sets the location in parent coordinates directly, without updating colonne or ligne.
    */
   public void setPositionRelatif(int x, int y)
   {

      panel.setLocation(x, y);
   }

   public void setPositionChamp(int x, int y)
   {
      colonne = x;
      ligne = y;
      this.positionner();
   }

   /**
    * Inverse of getColonneAbsolu and getLigneAbsolu: subtracts the panel location of each
    * enclosing field. A field at window X 120 inside a field whose panel sits at X 100 gets a
    * relative X of 20.
    */
   public void positionner()
   {
      int x = colonne;
      int y = ligne;
      WDField superControle;

      WDContainer conteneurMere = getPere();

      for (; (conteneurMere != null) && (((WDObjet) conteneurMere).isChamp()); conteneurMere = superControle
            .getPere())
      {
         superControle = (WDField) conteneurMere;

         x -= superControle.panel.getX();
         y -= superControle.panel.getY();

      }

      setPositionRelatif(x, y);
   }


   /**
    * Requests focus only when the component is showing, enabled and the window has finished
    * opening, or there is no window; focusObtenu runs first so the window's current index is
    * already updated. Otherwise only the navigation index is recorded, so the window knows which
    * field should own focus.
    */
   public void prendreFocus() throws WDException
   {
      JComponent comp = this.getCompPrincipal();
      if (comp.isShowing() && comp.isEnabled() && ((fenetre == null) || fenetre.getFinOuverture()))
      {
         focusObtenu();
         comp.requestFocus();
      }
      else
      {
         if (ordreNavigation != -1)
         {
            this.fenetre.setIndiceChampCourant(ordreNavigation);
         }
      }
   }

   public void raz(boolean total)
   {
   }

   public int getSourisPosX()
   {
      return sourisPosX;
   }

   public int getSourisPosY()
   {
      return sourisPosY;
   }

   public void setSuperChamp(WDSuperChamp superChamp)
   {
      this.superChamp = superChamp;
   }

   public WDSuperChamp getSuperChamp()
   {
      return this.superChamp;
   }


   /**
    * The super-control when the field belongs to one, otherwise the parent window.
    */
   public WDElement getMonParent()
   {
      if (superChamp != null)
      {
         return superChamp;
      }
      else
      {
         return getFenetreMere();
      }
   }



   public WDEntier getAncrage()
   {
      return new WDEntier(ancrage);
   }

   /**
    * Keeps the low four bits: 1 moves down, 2 stretches vertically, 4 moves right, 8 stretches
    * horizontally. For example 5 moves the field down and right without resizing; higher bits are
    * dropped, so 21 behaves like 5.
    */
   public void setAncrage(int mode)
   {
      ancrage = mode & 0xf;

      ancrageBas = (ancrage & 1) != 0;
      ancrageHauteur = (ancrage & 2) != 0;
      ancrageDroite = (ancrage & 4) != 0;
      ancrageLargeur = (ancrage & 8) != 0;

   }

   public WDEntier getTauxAncrageBas()
   {
      return new WDEntier(tauxAncrageBas);
   }

   public void setTauxAncrageBas(int taux)
   {
      tauxAncrageBas = taux;
   }

   public WDEntier getTauxAncrageDroite()
   {
      return new WDEntier(tauxAncrageDroite);
   }

   public void setTauxAncrageDroite(int taux)
   {
      tauxAncrageDroite = taux;
   }

   public WDEntier getTauxAncrageHauteur()
   {
      return new WDEntier(tauxAncrageHauteur);
   }

   public void setTauxAncrageHauteur(int taux)
   {
      tauxAncrageHauteur = taux;
   }

   public WDEntier getTauxAncrageLargeur()
   {
      return new WDEntier(tauxAncrageLargeur);
   }

   public void setTauxAncrageLargeur(int taux)
   {
      tauxAncrageLargeur = taux;
   }

   /**
    * Applies one container change to this field. Moves come first: a flag or a non-zero delta
    * triggers them, and a zero delta is derived from the container amount and the per-mille rate;
    * size changes then add amount times rate to the current panel size. Axes driven by a splitter
    * are skipped unless checkSplitter is true, and a container field finally passes the variations
    * and deltas on to its children.
    */
   public void ancrer(int largeurContainer, int hauteurContainer, int deltaX, int deltaY, boolean checkSplitter)
   {

      int originalWidth, originalHeight;

      originalHeight = panel.getHeight();
      originalWidth = panel.getWidth();


      int originalY = ligne;
      int originalX = colonne;

      int variationHauteur = 0;
      int variationLargeur = 0;

      if ((ancrageBas || (deltaY != 0)) && (checkSplitter || !ancrageVerticalParSplitter))
      {
         // A caller-supplied delta wins over the rate. With hauteurContainer 200 and
         // tauxAncrageBas 500, deltaY is 200 * 0.5 = 100, so the field moves down 100; the cast
         // truncates, so 3 * 0.5 gives 1.
         if ((deltaY == 0) && (hauteurContainer != 0))
         {
            deltaY = (int) (hauteurContainer * (tauxAncrageBas / (double) 1000));
         }
         originalY += deltaY;
      }

      if ((ancrageDroite || (deltaX != 0)) && (checkSplitter || !ancrageHorizontalParSplitter))
      {
         if ((deltaX == 0) && (largeurContainer != 0))
         {
            deltaX = (int) (largeurContainer * (tauxAncrageDroite / (double) 1000));
         }
         originalX += deltaX;
      }

      // Skips repositioning when neither coordinate changed.
      if ((originalX != colonne) || (originalY != ligne))
      {
         this.setPositionChamp(originalX, originalY);
      }


      int newHeight = originalHeight;
      int newWidth = originalWidth;

      // Uses the panel's current height; with hauteurContainer 200 and tauxAncrageHauteur 250 the
      // field grows by 50.
      if (ancrageHauteur && (checkSplitter || !ancrageVerticalParSplitter))
      {
         variationHauteur = (int) (hauteurContainer * (tauxAncrageHauteur / (double) 1000));
         newHeight = panel.getHeight() + variationHauteur;
      }

      if (ancrageLargeur && (checkSplitter || !ancrageHorizontalParSplitter))
      {
         variationLargeur = (int) (largeurContainer * (tauxAncrageLargeur / (double) 1000));
         newWidth = panel.getWidth() + variationLargeur;
      }

      // setTailleChamp runs whenever a stretch flag is set, even if that axis was skipped for the
      // splitter, in which case it receives the unchanged size.
      if (ancrageLargeur || ancrageHauteur)
      {
         this.setTailleChamp(newWidth, newHeight);
      }

      // Fields nested below the window's main container recompute their relative location after
      // the resize.
      if (getPere() != this.fenetre.getConteneur())
      {
         positionner();
      }

      // Passes the variations and deltas actually used on to the children; a container field is
      // cast to WDControl here.
      if (isConteneur())
      {
         ((WDControl) this).appliquerAncrage(variationLargeur, variationHauteur, deltaX, deltaY);
      }
   }

   /**
    * Limits how far a splitter may move (iSauts) given this field's anchoring. A down-anchored
    * field moves by iSauts times the rate, so its Y must stay non-negative; a stretching field
    * must keep a non-negative height the same way. A field with neither flag only allows the gap
    * between its bottom edge and the splitter's top.
    */
   public int getDeplacementVerticalAscendantMaxSplitter(WDSplitter splitter, int iSauts)
   {
      int posY = this._getY();
      int posH = this._getHauteur();

      if (ancrageBas)
      {
         // Y 50 with rate 500 allows at most 100; the cast truncates, and a smaller request passes
         // unchanged.
         iSauts = Math.min(iSauts, (int) (posY / (tauxAncrageBas / (double) 1000)));
      }

      if (ancrageHauteur)
      {
         iSauts = Math.min(iSauts, (int) (posH / (tauxAncrageHauteur / (double) 1000)));
      }

      if (!ancrageBas && !ancrageHauteur)
      {
         // An unanchored field at Y 20 with height 30 and the splitter at Y 70 allows at most 20.
         iSauts = Math.min(iSauts, splitter._getY() - (posY + posH));
      }

      return iSauts;
   }

   /**
    * Horizontal counterpart: right anchoring bounds the move by X, horizontal stretching by width,
    * and an unanchored field by the gap to the splitter's left edge.
    */
   public int getDeplacementHorizontalAscendantMaxSplitter(WDSplitter splitter, int iSauts)
   {
      int posX = this._getX();
      int posL = this._getLargeur();

      if (ancrageDroite)
      {
         iSauts = Math.min(iSauts, (int) (posX / (tauxAncrageDroite / (double) 1000)));
      }

      if (ancrageLargeur)
      {
         iSauts = Math.min(iSauts, (int) (posL / (tauxAncrageLargeur / (double) 1000)));
      }

      if (!ancrageDroite && !ancrageLargeur)
      {
         iSauts = Math.min(iSauts, splitter._getX() - (posX + posL));
      }

      return iSauts;
   }

   /**
    * A field with neither vertical flag is bounded by the free space below it divided by the down
    * rate; a stretching field by its height; a field that moves down without stretching by the gap
    * between the splitter's bottom and its own top.
    */
   public int getDeplacementVerticalDescendantMaxSplitter(WDSplitter splitter, int iSauts)
   {
      int posY = this._getY();
      int posH = this._getHauteur();

      if (!isAncrageVerticalParSplitterInterdit() && !ancrageHauteur)
      {
         // Math.max keeps the free space at 0 when the field already reaches past the parent's
         // height, which blocks the move.
         iSauts = Math.min(iSauts, (int) (Math.max(0,
                     panel.getParent().getHeight() - (posY + posH)) / (tauxAncrageBas / (double) 1000)));
      }

      if (ancrageHauteur)
      {
         iSauts = Math.min(iSauts, (int) (posH / (tauxAncrageHauteur / (double) 1000)));
      }

      if (isAncrageVerticalParSplitterInterdit() && !ancrageHauteur)
      {
         // A field at Y 100 below a splitter at Y 60 with height 5 allows at most 35.
         iSauts = Math.min(iSauts, posY - (splitter._getY() + splitter._getHauteur()));
      }

      return iSauts;
   }

   /**
    * Horizontal counterpart, using the parent's width, the right rate and the width rate.
    */
   public int getDeplacementHorizontalDescendantMaxSplitter(WDSplitter splitter, int iSauts)
   {
      int posX = this._getX();
      int posL = this._getLargeur();

      if (!isAncrageHorizontalParSplitterInterdit() && !ancrageLargeur)
      {
         iSauts = Math.min(iSauts, (int) (Math.max(0,
                     panel.getParent().getWidth() - (posX + posL)) / (tauxAncrageDroite / (double) 1000)));
      }

      if (ancrageLargeur)
      {
         iSauts = Math.min(iSauts, (int) (posL / (tauxAncrageLargeur / (double) 1000)));
      }

      if (isAncrageHorizontalParSplitterInterdit() && !ancrageLargeur)
      {
         iSauts = Math.min(iSauts, posX - (splitter._getX() + splitter._getLargeur()));
      }

      return iSauts;
   }

   /**
    * Trims a signed splitter move to what this field allows, in three passes: keep a moving field
    * inside its parent, keep a stretching field's height from going negative, and keep the
    * splitter from crossing the field. A zero result from either of the first two passes returns
    * at once.
    */
   public int checkDeplacementVerticalSplitter(WDSplitter splitter, int iSauts)
   {
      int posY = _getY();
      int posH = this._getHauteur();

      // Applies to negative moves of a down-anchored field, and to positive moves unless the field
      // moves down without stretching.
      if ((ancrageBas && (iSauts < 0)) || ((iSauts > 0) && !isAncrageVerticalParSplitterInterdit()))
      {
         int nouvellePosY = posY + (int) (iSauts * (tauxAncrageBas / (double) 1000));

         // Example: Y 100, height 150, rate 1000, parent height 300 and iSauts 80 give a new Y of
         // 180 whose bottom 330 passes 300, so iSauts drops to (300 - 250) / 1 = 50.
         if (iSauts > 0)
         {
            if ((nouvellePosY + posH) > panel.getParent().getHeight())
            {
               iSauts = (int) (Math.max(0,
                     panel.getParent().getHeight() - (_getY() + posH)) / (tauxAncrageBas / (double) 1000));
            }
         }
         else
         {
            // A negative move that would take Y below 0 is cut to the largest one that reaches 0,
            // kept negative.
            if (nouvellePosY < 0)
            {
               iSauts = -(int) (_getY() / (tauxAncrageBas / (double) 1000));
            }
         }

         if (iSauts == 0)
         {
            return 0;
         }
      }

      // Keeps the sign and reduces the magnitude so the height shrinks at most to zero.
      if ((ancrageHauteur) &&
            (posH - (int) (Math.abs(iSauts) * (tauxAncrageHauteur / (double) 1000))) < 0)
      {
         iSauts = ((iSauts < 0) ? -1 : 1) * (int) (this._getHauteur() / (tauxAncrageHauteur / (double) 1000));

         if (iSauts == 0)
         {
            return 0;
         }
      }


      // A positive move may not push the splitter's bottom past this field's top: splitter at Y 60
      // with height 5, field at Y 80 and iSauts 30 give 95 > 80, so iSauts becomes 15, never below
      // 0.
      if (iSauts > 0)
      {
         if ((splitter._getY() + splitter._getHauteur()) + iSauts > this._getY())
         {
            iSauts = Math.max(0, this._getY() - (splitter._getY() + splitter._getHauteur()));
         }
      }
      else
      {
         // A negative move is pulled back so the splitter's top ends at this field's bottom edge.
         if ((this._getY() + this._getHauteur()) > (splitter._getY() + iSauts))
         {
            iSauts = (this._getY() + this._getHauteur()) - splitter._getY();
         }
      }

      return iSauts;
   }

   /**
    * Horizontal counterpart of checkDeplacementVerticalSplitter, using X, width, the right rate
    * and the width rate.
    */
   public int checkDeplacementHorizontalSplitter(WDSplitter splitter, int iSauts)
   {
      int posX = _getX();
      int posW = this._getLargeur();

      if ((ancrageDroite && (iSauts < 0)) || ((iSauts > 0) && !isAncrageHorizontalParSplitterInterdit()))
      {
         int nouvellePosX = posX + (int) (iSauts * (tauxAncrageDroite / (double) 1000));

         if (iSauts > 0)
         {
            if ((nouvellePosX + posW) > panel.getParent().getWidth())
            {
               iSauts = (int) (Math.max(0,
                     panel.getParent().getWidth() - (_getX() + posW)) / (tauxAncrageDroite / (double) 1000));
            }
         }
         else
         {
            if (nouvellePosX < 0)
            {
               iSauts = -(int) (_getX() / (tauxAncrageDroite / (double) 1000));
            }
         }

         if (iSauts == 0)
         {
            return 0;
         }
      }

      if ((ancrageLargeur) &&
            (posW - (int) (Math.abs(iSauts) * (tauxAncrageLargeur / (double) 1000))) < 0)
      {
         iSauts = ((iSauts < 0) ? -1 : 1) * (int) (this._getLargeur() / (tauxAncrageLargeur / (double) 1000));
         if (iSauts == 0)
         {
            return 0;
         }
      }


      if (iSauts > 0)
      {
         if ((splitter._getX() + splitter._getLargeur()) + iSauts > this._getX())
         {
            iSauts = Math.max(0, this._getX() - (splitter._getX() + splitter._getLargeur()));
         }
      }
      else
      {
         if ((this._getX() + this._getLargeur()) > (splitter._getX() + iSauts))
         {
            iSauts = (this._getX() + this._getLargeur()) - splitter._getX();
         }
      }

      return iSauts;
   }

   /**
    * True for a field that moves down but does not stretch vertically; the splitter methods above
    * bound such a field by the gap to the splitter instead of by the parent.
    */
   public boolean isAncrageVerticalParSplitterInterdit()
   {
      return (!ancrageHauteur && ancrageBas);
   }

   public boolean isAncrageHorizontalParSplitterInterdit()
   {
      return (!ancrageLargeur && ancrageDroite);
   }

   /**
    * Marks an axis as splitter-driven so ordinary ancrer calls leave it alone.
    */
   public void setAncrageVerticalParSplitter(boolean b)
   {
      ancrageVerticalParSplitter = b;
   }

   public void setAncrageHorizontalParSplitter(boolean b)
   {
      ancrageHorizontalParSplitter = b;
   }

   protected void setLibelleVAlign(int alignement)
   {
   }

   protected void setLibelleHAlign(int alignement)
   {
   }

   /**
    * Empty in this class; subclasses with an outer frame apply it.
    */
   protected void setCadreExterieur(int type, int epaisseur, int couleurCadre, int couleurSombre, int marge, int rayon)
   {
   }

   protected void setCadreExterieur(int type, int epaisseur, int couleurCadre, int marge, int rayon)
   {
      // Derives the dark edge colour with Color.darker from the frame colour and converts it back
      // to BGR before calling the six-argument version.
      setCadreExterieur(type, epaisseur, couleurCadre,
         ColorUtils.colorToBgr(ColorUtils.toSystemColor(couleurCadre).darker()), marge, rayon);
   }

   protected void setCadreExtrerieur9Images(int couleurFondCadre, String image, int[] decoupeX, int[] decoupeY,
                                            int mode, int nbEtats)
   {
      // -1 leaves the panel transparent; any other colour makes it opaque with that background.
      if (couleurFondCadre == -1)
      {
         panel.setOpaque(false);
      }
      else
      {
         panel.setOpaque(true);
         panel.setBackground(ColorUtils.toSystemColor(couleurFondCadre));
      }

      Border border = ArrowBorderFactory.createImageBorder(this, image, decoupeX, decoupeY, mode, nbEtats);

      // one image per internal state: the frame follows the field state
      if (nbEtats > 1)
      {
         // With more than one image per frame, the click adapter is attached and the internal
         // state recomputed at once, before the border is applied.
         avecCadreImage = true;
         activerEcouteurClic();
         majEtatInterneChamp(etat);
      }

      appliquerCadreExterieur(border);
   }

   /**
    * Builds the border from the two colours and applies it, unlike the six-argument outer frame,
    * which does nothing here.
    */
   protected void setCadreInterne(int type, int epaisseur, int couleurCadre, int couleurSombre, int marge, int rayon)
   {
      appliquerCadreInterne(ArrowBorderFactory.createBorder(type, ColorUtils.toSystemColor(couleurCadre),
         ColorUtils.toSystemColor(couleurSombre), marge, rayon));
   }

   protected void setCadreInterne9Images(String image, int[] decoupeX, int[] decoupeY, int mode, int nbEtats)
   {
      Border border = ArrowBorderFactory.createImageBorder(this, image, decoupeX, decoupeY, mode, nbEtats);

      if (nbEtats > 1)
      {
         avecCadreImage = true;
         activerEcouteurClic();
         majEtatInterneChamp(etat);
      }

      appliquerCadreInterne(border);
   }

   protected void setStyleAscenseur(int type, int couleurFleche, int couleurFondAscenseur, int couleurCurseur,
                                    int couleurBordure, int largeur, int epaisseur)
   {
      // Style 0 is what the short form passes to the full version.
      setStyleAscenseur(type, couleurFleche, couleurFondAscenseur, couleurCurseur, couleurBordure, largeur,
         epaisseur, 0);
   }

   protected void setStyleAscenseur(int type, int couleurFleche, int couleurFondAscenseur, int couleurCurseur,
                                    int couleurBordure, int largeur, int epaisseur, int style)
   {
      // The scroller background is applied before the bar delegates are built.
      appliquerCouleurFondScroller(ColorUtils.toSystemColor(couleurFondAscenseur));

      Color clrFleche = ColorUtils.toSystemColor(couleurFleche);
      Color clrFond = ColorUtils.toSystemColor(couleurFondAscenseur);
      Color clrCurseur = ColorUtils.toSystemColor(couleurCurseur);
      Color clrBordure = ColorUtils.toSystemColor(couleurBordure);

      BasicScrollBarUI uiVertical;
      BasicScrollBarUI uiHorizontal;

      // The project look-and-feel value 2 selects AlternateColorScrollBarUI, any other value
      // ColorScrollBarUI. Two instances are built because a Swing scroll bar UI delegate keeps
      // per-scrollbar state and cannot be shared between the two bars.
      if (WDAppelContexte.getContexte().getProjetEnCours().getLAF() == 2)
      {
         uiVertical = new AlternateColorScrollBarUI(type, clrFleche, clrFond, clrCurseur, clrBordure, largeur,
            epaisseur);
         uiHorizontal = new AlternateColorScrollBarUI(type, clrFleche, clrFond, clrCurseur, clrBordure, largeur,
            epaisseur);
         ((AlternateColorScrollBarUI) uiVertical).setStyle(style);
         ((AlternateColorScrollBarUI) uiHorizontal).setStyle(style);
      }
      else
      {
         uiVertical = new ColorScrollBarUI(type, clrFleche, clrFond, clrCurseur, clrBordure, largeur, epaisseur);
         uiHorizontal = new ColorScrollBarUI(type, clrFleche, clrFond, clrCurseur, clrBordure, largeur, epaisseur);
         ((ColorScrollBarUI) uiVertical).setStyle(style);
         ((ColorScrollBarUI) uiHorizontal).setStyle(style);
      }

      appliquerStyleAscenseurHorizontal(uiHorizontal);
      appliquerStyleAscenseurVertical(uiVertical);
   }

   protected void setStyleAscenseur9Images(int couleurFondAscenseur, String imageVerticale, String imageHorizontale,
                                           int mode)
   {
      appliquerCouleurFondScroller(ColorUtils.toSystemColor(couleurFondAscenseur));

      // An image that fails to load leaves that bar's style unchanged; the two bars are handled
      // independently.
      BufferedImage imgVerticale = ImageCache.loadImage(imageVerticale, 2, 0);
      if (imgVerticale != null)
      {
         appliquerStyleAscenseurVertical(new VerticalImageScrollBarUI(mode, imgVerticale));
      }

      BufferedImage imgHorizontale = ImageCache.loadImage(imageHorizontale, 2, 0);
      if (imgHorizontale != null)
      {
         appliquerStyleAscenseurHorizontal(new HorizontalImageScrollBarUI(mode, imgHorizontale));
      }
   }

   /**
    * Empty hooks; subclasses with scrollbars or frames install the given UI or border.
    */
   protected void appliquerStyleAscenseurVertical(ScrollBarUI ui)
   {
   }

   protected void appliquerStyleAscenseurHorizontal(ScrollBarUI ui)
   {
   }

   protected void appliquerCouleurFondScroller(Color couleur)
   {
   }

   protected void appliquerCadreExterieur(Border border)
   {
   }

   protected void appliquerCadreInterne(Border border)
   {
   }

   /**
    * Parses a tab-separated description. Two parts build a field binding, one part a plain binding
    * from the whole string, three or more a join binding from the first three. A string made only
    * of tabs splits into no parts, because split drops trailing empty strings, and lands in the
    * plain case. Null or empty clears the binding.
    */
   public void setPropLiaisonFichier(String propLiaisonFichier)
   {
      if ((propLiaisonFichier == null) || propLiaisonFichier.equals(""))
      {
         liaisonFichier = null;
         return;
      }
      // Example: a value with one tab splits into two parts and builds a LiaisonFichierRubrique
      // from them.
      String[] tabLiaison = propLiaisonFichier.split("\t");
      switch (tabLiaison.length)
      {
         case 2:
            liaisonFichier = new LiaisonFichierRubrique(tabLiaison[0], tabLiaison[1]);
            break;
         case 1:
         case 0:
            liaisonFichier =  new LiaisonFichier(propLiaisonFichier);
            break;
         default : liaisonFichier = new LiaisonFichierJointure(tabLiaison[0], tabLiaison[1], tabLiaison[2]);
      }
      if (liaisonFichier != null) {
         // Keeps the raw description so getPropLiaisonFichier returns it unchanged.
         liaisonFichier.setDescription(propLiaisonFichier);
      }
   }

   public WDChaine getPropLiaisonFichier()
   {
      return (liaisonFichier == null)? new WDChaine() : new WDChaine(liaisonFichier.getDescription());
   }

   /**
    * These overloads replace the binding without calling setDescription.
    */
   protected void setLiaisonFichier(String valeurPrincipale, String format)
   {
      liaisonFichier = new LiaisonFichier(valeurPrincipale, format);
   }

   protected void setLiaisonFichier(String nomBase, String
      nomChamp, String condition,
      String recherche, String valeurVide)
   {
      liaisonFichier = new LiaisonFichierRubrique(nomBase, nomChamp, condition, recherche, valeurVide);
   }

   protected void setLiaisonFichier(String nomBase, String nomChamp, String condition,
                                    String recherche, String nomBase2, String nomChamp2, String condition2,
                                    String recherche2)
   {
      liaisonFichier = new LiaisonFichierJointure(nomBase, nomChamp, condition, recherche,
         nomBase2, nomChamp2, condition2, recherche2);
   }


   /**
    * Copies the bound file value into the field. An empty name matches any file; any other name
    * must equal the binding's file name, ignoring case, or nothing happens.
    */
   public void fichierVersEcran(String inutilise)
   {

      if (liaisonFichier == null)
      {
         return;
      }

      if (!inutilise.equals("") && !inutilise.equalsIgnoreCase(liaisonFichier.getNomFichier()))
      {
         return;
      }

      WDObjet value = liaisonFichier.getValeurFichier();
      setValeur(value);

   }

   /**
    * Writes the field value back with the same name filter, and does nothing for a read-only
    * binding or when the binding has no column.
    */
   public void ecranVersFichier(String inutilise)
   {

      if (liaisonFichier == null)
      {
         return;
      }

      if (!inutilise.equals("") && !inutilise.equalsIgnoreCase(liaisonFichier.getNomFichier()))
      {
         return;
      }
      if (liaisonFichier.isLectureSeule())
      {
         return;
      }

      Rubrique colFic = liaisonFichier.getRubrique();
      if (colFic != null) {
         colFic.setValeur(this.getValeur());
      }

   }



   /**
    * Only property id 1 is handled here, as the value; any other id is ignored.
    */
   public void affecterPropriete(int idPropriete, WDObjet nouvValeur)
   {
      switch (idPropriete)
      {
         case 1:
            this.setValeur(nouvValeur);
            break;

      }
   }

   /**
    * Null until the first attribute is associated.
    */
   private ArrayList attributsZR=null;

   public void associerAttributZR(WDAttributZR attributZR)
   {
      if(attributsZR == null){
         attributsZR = new ArrayList();
      }
      attributsZR.add(attributZR);
   }

   /**
    * False when the field has no auto-attribute property (-1). Otherwise true unless an associated
    * attribute already targets that property: with property 3 and attributes for 1 and 3, the
    * answer is false.
    */
   public boolean isNeedAttributAuto()
   {
      int idPropPourAutoAttribut  = getIdProprietePourAttributAuto();

      if(idPropPourAutoAttribut ==-1){return false;}

      if(attributsZR==null || attributsZR.isEmpty())
      {
         return true;
      }
      else
      {
         Iterator it= attributsZR.iterator();
         while(it.hasNext())
         {
            if(idPropPourAutoAttribut == ((WDAttributZR)it.next()).getIdPropriete())
            {
               return false;
            }
         }
         return true;
      }
   }
   /**
    * -1 in this class, meaning no automatic attribute.
    */
   public int getIdProprietePourAttributAuto()
   {
      return -1;
   }

   public WDAttributZR getPremierAttributZR()
   {
      return (attributsZR != null && !attributsZR.isEmpty())? (WDAttributZR)attributsZR.get(0) : null;
   }


   /**
    * Loads the saved text only for a persistent field; null or empty saved text counts as nothing
    * to restore, and the result tells whether a value was applied.
    */
   public boolean restaurerValeur()
   {
      if (this.isPersistant())
      {
         String sOldValeur = PersistenceManager.getBackend().loadValue(this);
         if ((sOldValeur != null) && !sOldValeur.equals(""))
         {
            this.setValeur(sOldValeur);

            return true;
         }
      }
      return false;
   }

   /**
    * Saves the value's text form through the persistence backend, only for a persistent field.
    */
   public void sauverValeur()
   {
      if (this.isPersistant())
      {
         PersistenceManager.getBackend().saveValue(this, getValeur().getString());
      }
   }

   protected boolean isPersistant()
   {
      return persistant;
   }

   /**
    * Always updates etatInterne, but repaints only when a multi-image frame is active, the window
    * is open and displayed, and the state actually changed.
    */
   protected void majEtatInterneChamp(int etat)
   {
      int ancienEtatInterne = etatInterne;
      etatInterne = calculerEtatInterne(etat);

      if (avecCadreImage
            && (fenetre != null)
            && (ancienEtatInterne != etatInterne)
            && (fenetre.estOuverteEtAffichee()))
      {
         panel.repaint();
      }
   }

   /**
    * State 1 maps to ETAT_1 and 4 to ETAT_3. Any other state gives ETAT_5 when estDesactive is
    * set, else ETAT_4 when the main component owns focus, else ETAT_1.
    */
   protected int calculerEtatInterne(int etat)
   {
      int res = ETAT_1;

      switch (etat)
      {
         case 1:
         {
            res = ETAT_1;
            break;
         }

         case 4:
         {
            res = ETAT_3;
            break;
         }

         default:
         {
            if (estDesactive)
            {
               res = ETAT_5;
            }
            else
            {
               if (this.hasFocus())
               {
                  res = ETAT_4;
               }
            }

            break;
         }
      }

      return res;
   }

   /**
    * Alternates between undo and redo on successive calls: with one edit, the first call undoes
    * it, the second redoes it, the third undoes it again. When the step in the current direction
    * is not possible nothing happens and the direction stays.
    */
   public void annulerAction()
   {
      if (undoManager == null)
      {
         return;
      }
      try
      {
         if (sensAnnulation && undoManager.canUndo())
         {
            undoManager.undo();
            sensAnnulation = false;
         }
         else
         {
            if ((sensAnnulation == false) && undoManager.canRedo())
            {
               undoManager.redo();
               sensAnnulation = true;
            }
         }
      }
      catch (CannotUndoException e)
      {
      }
   }

   /**
    * True when the manager can either undo or redo, matching the two directions of annulerAction.
    */
   public boolean annulationPossible()
   {
      if (undoManager == null)
      {
         return false;
      }

      return undoManager.canUndoOrRedo();
   }


   /**
    * Converts to BGR and goes through setCouleurFond so the transparency rule and the repaint stay
    * in one place; a WDException is dropped. Most English-named methods below follow this pattern,
    * returning 0, false, an empty string or black when the native call fails.
    */
   public void setBackground(java.awt.Color pCouleur)
   {
      try
      {
         setCouleurFond(ColorUtils.colorToBgr(pCouleur));
      }
      catch (WDException e)
      {
      }
   }

   /**
    * Rebuilt from the stored BGR value rather than read from the component.
    */
   public java.awt.Color getBackground()
   {
      try
      {
         return ColorUtils.toSystemColor(getCouleurFond().getInt()) ;
      }
      catch (WDException e)
      {
         return java.awt.Color.black;
      }
   }

   /**
    * Foreground counterpart, through setCouleur.
    */
   public void setForeground(java.awt.Color pCouleur)
   {
      try
      {
         setCouleur(ColorUtils.colorToBgr(pCouleur));
      }
      catch (WDException e)
      {
      }
   }


   public java.awt.Color getForeground()
   {
      try
      {
         return ColorUtils.toSystemColor((int) getCouleur().getInt());
      }
      catch (WDException e)
      {
         return java.awt.Color.BLACK;
      }
   }

   /**
    * Same bit rule as setAncrage: only the low four bits are kept.
    */
   public void setAnchor(int pnAncrage)
   {
      try
      {
         setAncrage(pnAncrage);
      }
      catch (WDException e)
      {
      }
   }

   public int getAnchor()
   {
      try
      {
         return (int) getAncrage().getInt();
      }
      catch (WDException e)
      {
         return 0;
      }
   }

   /**
    * These rate setters store the per-mille values used by ancrer and the splitter methods.
    */
   public void setAnchorRateBottom(int pnTaux)
   {
      try
      {
         setTauxAncrageBas(pnTaux);
      }
      catch (WDException e)
      {
      }
   }

   public int getAnchorRateBottom()
   {
      try
      {
         return (int) getTauxAncrageBas().getInt();
      }
      catch (WDException e)
      {
         return 0;
      }
   }

   public void setAnchorRateHeight(int pnTaux)
   {
      try
      {
         setTauxAncrageHauteur(pnTaux);
      }
      catch (WDException e)
      {
      }
   }

   public int getAnchorRateHeight()
   {
      try
      {
         return (int) getTauxAncrageHauteur().getInt();
      }
      catch (WDException e)
      {
         return 0;
      }
   }

   public void setAnchorRateWidth(int pnTaux)
   {
      try
      {
         setTauxAncrageLargeur(pnTaux);
      }
      catch (WDException e)
      {
      }
   }

   public int getAnchorRateWidth()
   {
      try
      {
         return (int) getTauxAncrageLargeur().getInt();
      }
      catch (WDException e)
      {
         return 0;
      }
   }

   public void setAnchorRateRight(int pnTaux)
   {
      try
      {
         setTauxAncrageDroite(pnTaux);
      }
      catch (WDException e)
      {
      }
   }

   public int getAnchorRateRight()
   {
      try
      {
         return (int) getTauxAncrageDroite().getInt();
      }
      catch (WDException e)
      {
         return 0;
      }
   }

   /**
    * Ids that setCurseurSouris does not list change nothing.
    */
   public void setCursor(int pnTypeCurseur)
   {
      try
      {
         setCurseurSouris(pnTypeCurseur);
      }
      catch (WDException e)
      {
      }
   }

   /**
    * A file that fails to load leaves the cursor unchanged.
    */
   public void setCustomCursor(String psCurseur)
   {
      try
      {
         setCurseurSouris(psCurseur);
      }
      catch (WDException e)
      {
      }
   }

   /**
    * Converts the stored cursor text to an integer; 0 is returned when that conversion raises a
    * WDException.
    */
   public int getCursor()
   {
      try
      {
         return(int) getCurseurSouris().getInt();
      }
      catch (WDException e)
      {
         return 0;
      }
   }

   /**
    * Rebuilds the font from the stored fields with the new name.
    */
   public void setFontName(String psNomPolice)
   {
      try
      {
         setPoliceNom(psNomPolice);
      }
      catch (WDException e)
      {
      }
   }

   public String getFontName()
   {
      try
      {
         return getPoliceNom().getString();
      }
      catch (WDException e)
      {
         return "";
      }
   }

   /**
    * Size in points, like setPoliceTaille; getFontSize returns points as well.
    */
   public void setFontSize(int pnTaille)
   {
      try
      {
         setPoliceTaille(pnTaille);
      }
      catch (WDException e)
      {
      }
   }

   public int getFontSize()
   {
      try
      {
         return (int) getPoliceTaille().getInt();
      }
      catch (WDException e)
      {
         return 0;
      }
   }

   public void setFontBold(boolean pbGras)
   {
      try
      {
         setPoliceGras(pbGras);
      }
      catch (WDException e)
      {
      }
   }

   public boolean isFontBold()
   {
      try
      {
         return getPoliceGras().getBoolean();
      }
      catch (WDException e)
      {
         return false;
      }
   }

   public void setFontItalic(boolean pbItalique)
   {
      try
      {
         setPoliceItalique(pbItalique);
      }
      catch (WDException e)
      {
      }
   }

   public boolean isFontItalic()
   {
      try
      {
         return getPoliceItalique().getBoolean();
      }
      catch (WDException e)
      {
         return false;
      }
   }

   /**
    * Sets the component font directly without touching the stored font fields, so any later police
    * setter rebuilds the font from those fields and replaces this one. A null main component is
    * skipped.
    */
   public void setFont(java.awt.Font pFont)
   {
      if (getCompPrincipal() != null)
      {
         getCompPrincipal().setFont(pFont);
      }
   }

   /**
    * Also bypasses the stored font fields, and the size goes to FontUtils without conversion from
    * points.
    */
   public void setFont(String psNomPolice, int pnTaille, boolean pbItalique, boolean pbGras)
   {
      getCompPrincipal().setFont(FontUtils.createFontWithSize(psNomPolice, pnTaille, pbItalique, pbGras));
   }

   /**
    * Goes through setHauteur, so the current width is kept.
    */
   public void setHeight(int pnHauteur)
   {
      try
      {
         setHauteur(pnHauteur);
      }
      catch (WDException e)
      {
      }
   }

   public int getHeight()
   {
      try
      {
         return (int) getHauteur().getInt();
      }
      catch (WDException e)
      {
         return 0;
      }
   }

   /**
    * Also resizes the field, since setHauteurInitiale applies the value.
    */
   public void setInitialHeight(int pnHauteur)
   {
      try
      {
         setHauteurInitiale(pnHauteur);
      }
      catch (WDException e)
      {
      }
   }

   public int getInitialHeight()
   {
      try
      {
         return (int) getHauteurInitiale().getInt();
      }
      catch (WDException e)
      {
         return 0;
      }
   }

   public void setWidth(int pnLargeur)
   {
      try
      {
         setLargeur(pnLargeur);
      }
      catch (WDException e)
      {
      }
   }

   public int getWidth()
   {
      try
      {
         return (int) getLargeur().getInt();
      }
      catch (WDException e)
      {
         return 0;
      }
   }

   public void setInitialWidth(int pnLargeur)
   {
      try
      {
         setLargeurInitiale(pnLargeur);
      }
      catch (WDException e)
      {
      }
   }

   public int getInitialWidth()
   {
      try
      {
         return (int) getLargeurInitiale().getInt();
      }
      catch (WDException e)
      {
         return 0;
      }
   }

   /**
    * Same rules as setEtat: only 2 and 16384 change visibility.
    */
   public void setState(int pnEtat)
   {
      try
      {
         setEtat(pnEtat);
      }
      catch (WDException e)
      {
      }
   }

   public int getState()
   {
      try
      {
         return (int) getEtat().getInt();
      }
      catch (WDException e)
      {
         return 0;
      }
   }

   public int getInitialState()
   {
      try
      {
         return (int) getEtatInitial().getInt();
      }
      catch (WDException e)
      {
         return 0;
      }
   }

   /**
    * Moves the field; X is in window coordinates.
    */
   public void setXCoord(int pnAbscisse)
   {
      try
      {
         setX(pnAbscisse);
      }
      catch (WDException e)
      {
      }
   }

   public int getXCoord()
   {
      try
      {
         return (int) getX().getInt();
      }
      catch (WDException e)
      {
         return 0;
      }
   }

   public void setInitialXCoord(int pnAbscisse)
   {
      try
      {
         setXInitial(pnAbscisse);
      }
      catch (WDException e)
      {
      }
   }

   public int getInitialXCoord()
   {
      try
      {
         return (int) getXInitial().getInt();
      }
      catch (WDException e)
      {
         return 0;
      }
   }

   public void setYCoord(int pnOrdonnee)
   {
      try
      {
         setY(pnOrdonnee);
      }
      catch (WDException e)
      {
      }
   }

   public int getYCoord()
   {
      try
      {
         return (int) getY().getInt();
      }
      catch (WDException e)
      {
         return 0;
      }
   }

   public void setInitialYCoord(int pnOrdonnee)
   {
      try
      {
         setYInitial(pnOrdonnee);
      }
      catch (WDException e)
      {
      }
   }

   public int getInitialYCoord()
   {
      try
      {
         return (int) getYInitial().getInt();
      }
      catch (WDException e)
      {
         return 0;
      }
   }

   /**
    * The bounds are only stored; they do not resize the field.
    */
   public void setMaxHeight(int pnHauteur)
   {
      try
      {
         setHauteurMax(pnHauteur);
      }
      catch (WDException e)
      {
      }
   }

   public int getMaxHeight()
   {
      try
      {
         return (int) getHauteurMax().getInt();
      }
      catch (WDException e)
      {
         return 0;
      }
   }

   public void setMaxWidth(int pnLargeur)
   {
      try
      {
         setLargeurMax(pnLargeur);
      }
      catch (WDException e)
      {
      }
   }

   public int getMaxWidth()
   {
      try
      {
         return (int) getLargeurMax().getInt();
      }
      catch (WDException e)
      {
         return 0;
      }
   }

   public void setMinHeight(int pnHauteur)
   {
      try
      {
         setHauteurMin(pnHauteur);
      }
      catch (WDException e)
      {
      }
   }

   public int getMinHeight()
   {
      try
      {
         return (int) getHauteurMin().getInt();
      }
      catch (WDException e)
      {
         return 0;
      }
   }

   public void setMinWidth(int pnLargeur)
   {
      try
      {
         setLargeurMin(pnLargeur);
      }
      catch (WDException e)
      {
      }
   }

   public int getMinWidth()
   {
      try
      {
         return (int) getLargeurMin().getInt();
      }
      catch (WDException e)
      {
         return 0;
      }
   }

   /**
    * Plane 0 shows the field on every plane.
    */
   public void setPlane(int pnPlan)
   {
      try
      {
         setPlan(pnPlan);
      }
      catch (WDException e)
      {
      }
   }

   public int getPlane()
   {
      try
      {
         return (int) getPlan().getInt();
      }
      catch (WDException e)
      {
         return 0;
      }
   }

   public void setLabel(String psLibelle)
   {
      try
      {
         setLibelle(psLibelle);
      }
      catch (WDException e)
      {
      }
   }

   public String getLabel()
   {
      try
      {
         return getLibelle().getString();
      }
      catch (WDException e)
      {
         return "";
      }
   }

   /**
    * Unlike most wrappers, this one, the tab-order getter, the z-order pair and getGroup turn a
    * WDException into a WDInvalidControlException instead of swallowing it.
    */
   public void setTabOrder(int pnOrdre)
   {
      try
      {
         setNumTab(pnOrdre);
      }
      catch (WDException e)
      {
         throw new WDInvalidControlException(e.getMessage());
      }
   }

   public int getTabOrder()
   {
      try
      {
         return (int) getNumTab().getInt();
      }
      catch (WDException e)
      {
         throw new WDInvalidControlException(e.getMessage());
      }
   }

   /**
    * Values below 1 become 1, and the first call only records the initial altitude.
    */
   public void setZOrder(int pnAltitude)
   {
      try
      {
         setAltitude(pnAltitude);
      }
      catch (WDException e)
      {
         throw new WDInvalidControlException(e.getMessage());
      }
   }

   public int getZOrder()
   {
      try
      {
         return (int) getAltitude().getInt();
      }
      catch (WDException e)
      {
         throw new WDInvalidControlException(e.getMessage());
      }
   }

   public void setTooltipText(String psInfoBulle)
   {
      try
      {
         setBulle(psInfoBulle);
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
         return "";
      }
   }

   public boolean isModified()
   {
      try
      {
         return getModifie().getBoolean();
      }
      catch (WDException e)
      {
         return false;
      }
   }

   /**
    * The requested visibility, which can be true while the panel is hidden on another plane.
    */
   public boolean isVisible()
   {
      try
      {
         return getVisible().getBoolean();
      }
      catch (WDException e)
      {
         return false;
      }
   }

   public boolean isInitialVisible()
   {
      try
      {
         return getVisibleInitial().getBoolean();
      }
      catch (WDException e)
      {
         return false;
      }
   }

   /**
    * Same component as getCompPrincipal.
    */
   public JComponent getComponent()
   {
      return getCompPrincipal();
   }

   public String getGroup()
   {
      try
      {
         return getGroupe().getString();
      }
      catch (WDException e)
      {
         throw new WDInvalidControlException(e.getMessage());
      }
   }



   /**
    * Adds the listener and makes sure the mouse adapter is attached. Duplicates are kept, so a
    * listener added twice is called twice per event, and each remove drops one occurrence.
    */
   public void addMouseListener(IWDMouseListener poMouseListener)
   {
      if (mouseListeners == null)
      {
         mouseListeners = new ArrayList();
      }
      mouseListeners.add(poMouseListener);
      activerEcouteurClic();
   }

   public void addKeyListener(IWDKeyListener poKeyListener)
   {
      if (keyListeners == null)
      {
         keyListeners = new ArrayList();
      }
      keyListeners.add(poKeyListener);
      activerEcouteurClavier();
   }

   public void addFocusListener(IWDFocusListener poFocusListener)
   {
      if (focusListeners == null)
      {
         focusListeners = new ArrayList();
      }
      focusListeners.add(poFocusListener);
      activerEcouteurFocus();
   }

   /**
    * Removing leaves the AWT adapter attached; dispatch simply finds fewer listeners.
    */
   public void removeMouseListener(IWDMouseListener poMouseListener)
   {
      if (mouseListeners != null)
      {
         mouseListeners.remove(poMouseListener);
      }
   }

   public void removeKeyListener(IWDKeyListener poKeyListener)
   {
      if (keyListeners != null)
      {
         keyListeners.remove(poKeyListener);
      }
   }

   public void removeFocusListener(IWDFocusListener poFocusListener)
   {
      if (focusListeners != null)
      {
         focusListeners.remove(poFocusListener);
      }
   }

   /**
    * Returns a copy, so callers can change the array without affecting registration; the array is
    * empty when nothing was ever added.
    */
   public IWDMouseListener [] getMouseListeners()
   {
      IWDMouseListener[] listeners;

      if (mouseListeners != null)
      {
         listeners = new IWDMouseListener[mouseListeners.size()];
         System.arraycopy(mouseListeners.toArray(), 0, listeners, 0, listeners.length);
      }
      else
      {
         listeners = new IWDMouseListener[0];
      }

      return listeners;
   }

   public IWDFocusListener [] getFocusListeners()
   {
      IWDFocusListener[] listeners;

      if (focusListeners != null)
      {
         listeners = new IWDFocusListener[focusListeners.size()];
         System.arraycopy(focusListeners.toArray(), 0, listeners, 0, listeners.length);
      }
      else
      {
         listeners = new IWDFocusListener[0];
      }

      return listeners;
   }

   public IWDKeyListener [] getKeyListeners()
   {
      IWDKeyListener[] listeners;

      if (keyListeners != null)
      {
         listeners = new IWDKeyListener[keyListeners.size()];
         System.arraycopy(keyListeners.toArray(), 0, listeners, 0, listeners.length);
      }
      else
      {
         listeners = new IWDKeyListener[0];
      }

      return listeners;
   }

   /**
    * Wraps the AWT event once and passes the same WDMouseEvent to every listener in registration
    * order; the event type picks the callback (0 to 7) and any other code calls nothing. The loop
    * reads the size on each pass, so a listener added during dispatch is also called.
    */
   protected void propagerEvenementSouris(MouseEvent poMouseEvent, int pnEventType)
   {
      if (mouseListeners != null && mouseListeners.size() > 0)
      {
         WDMouseEvent lwdMouseEvent = new WDMouseEvent(this, (java.awt.Component) poMouseEvent.getSource(),
            poMouseEvent.getID(), poMouseEvent.getWhen(), poMouseEvent.getModifiers(),
            poMouseEvent.getX(), poMouseEvent.getY(), poMouseEvent.getClickCount(),
            poMouseEvent.isPopupTrigger(), poMouseEvent.getButton());

         IWDMouseListener lOneMouseListener;
         for (int i = 0; i < mouseListeners.size(); i++)
         {
            lOneMouseListener = (IWDMouseListener) mouseListeners.get(i);

            switch (pnEventType)
            {
               case 0:
                  lOneMouseListener.mouseLeftClicked(lwdMouseEvent);
                  break;
               case 1:
                  lOneMouseListener.mouseRightClicked(lwdMouseEvent);
                  break;
               case 2:
                  lOneMouseListener.mouseLeftDoubleClicked(lwdMouseEvent);
                  break;
               case 3:
                  lOneMouseListener.mouseRightDoubleClicked(lwdMouseEvent);
                  break;
               case 4:
                  lOneMouseListener.mouseLeftPressed(lwdMouseEvent);
                  break;
               case 5:
                  lOneMouseListener.mouseLeftReleased(lwdMouseEvent);
                  break;
               case 6:
                  lOneMouseListener.mouseRightPressed(lwdMouseEvent);
                  break;
               case 7:
                  lOneMouseListener.mouseRightReleased(lwdMouseEvent);
                  break;
            }
         }
      }
   }

   /**
    * Key counterpart: 0 pressed, 1 released, 2 typed, with the same single shared event and
    * registration order.
    */
   protected void propagerEvenementClavier(KeyEvent poKeyEvent, int pnEventType)
   {
      if (keyListeners != null && keyListeners.size() > 0)
      {
         WDKeyEvent lwdKeyEvent = new WDKeyEvent(this, (java.awt.Component) poKeyEvent.getSource(),
            poKeyEvent.getID(), poKeyEvent.getWhen(), poKeyEvent.getModifiers(),
            poKeyEvent.getKeyCode(), poKeyEvent.getKeyChar());

         IWDKeyListener lOneKeyListener;
         for (int i = 0; i < keyListeners.size(); i++)
         {
            lOneKeyListener = (IWDKeyListener) keyListeners.get(i);

            switch (pnEventType)
            {
               case 0:
                  lOneKeyListener.keyPressed(lwdKeyEvent);
                  break;
               case 1:
                  lOneKeyListener.keyReleased(lwdKeyEvent);
                  break;
               case 2:
                  lOneKeyListener.keyTyped(lwdKeyEvent);
                  break;
            }
         }
      }
   }

   /**
    * Focus counterpart: 0 gained, 1 lost; the wrapped event keeps the temporary flag and the
    * opposite component.
    */
   protected void propagerEvenementFocus(FocusEvent poFocusEvent, int pnEventType)
   {
      if (focusListeners != null && focusListeners.size() > 0)
      {
         WDFocusEvent lwdFocusEvent = new WDFocusEvent(this, (java.awt.Component) poFocusEvent.getSource(),
            poFocusEvent.getID(), poFocusEvent.isTemporary(), poFocusEvent.getOppositeComponent());

         IWDFocusListener lOneFocusListener;
         for (int i = 0; i < focusListeners.size(); i++)
         {
            lOneFocusListener = (IWDFocusListener) focusListeners.get(i);

            switch (pnEventType)
            {
               case 0:
                  lOneFocusListener.focusGained(lwdFocusEvent);
                  break;
               case 1:
                  lOneFocusListener.focusLost(lwdFocusEvent);
                  break;
            }
         }
      }
   }


}
