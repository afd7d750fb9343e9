package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.LogUtil;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPITable;
import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.ext.ui.IWDColumn;
import fr.pcsoft.wdjava.ext.ui.IWDTable;
import fr.pcsoft.wdjava.ext.ui.IWDTableRow;
import fr.pcsoft.wdjava.framework.OperationResult;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDExecutionException;
import fr.pcsoft.wdjava.framework.ihm.binding.ScrollPaneBinding;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.ChampFichier;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.table.FileListScroller;
import fr.pcsoft.wdjava.framework.ihm.cadre.FabriqueCadre;
import fr.pcsoft.wdjava.framework.ihm.celleditor.CellEditorBase;
import fr.pcsoft.wdjava.framework.ihm.celleditor.DebugFlags;
import fr.pcsoft.wdjava.framework.ihm.celleditor.EditorComponentBase;
import fr.pcsoft.wdjava.framework.ihm.celleditor.HeaderCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.celleditor.ModeleDonneesTable;
import fr.pcsoft.wdjava.framework.ihm.celleditor.PlainTableCell;
import fr.pcsoft.wdjava.framework.ihm.celleditor.RenduCellule;
import fr.pcsoft.wdjava.framework.ihm.celleditor.TableRow;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.graphics.FabriquePolice;
import fr.pcsoft.wdjava.framework.ihm.graphics.GraphicsUtils;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;
import fr.pcsoft.wdjava.framework.ihm.menu.ContextMenuHolder;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.style.couleur.CouleurWD;
import fr.pcsoft.wdjava.framework.ihm.style.police.FontProvider;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.persistence.PersistenceManager;
import fr.pcsoft.wdjava.framework.ressource.icone.IconCatalog;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.applet.Applet;
import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.CellEditor;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class WDTable extends WDAbstractChampListe2 implements WDContainer, IWDTable, IWDCommonTable {

   /**
    * The JTable built by creerTable; getCompPrincipal and getTable return it, and the key bindings
    * and most listeners are attached to it.
    */
   protected JTable             table;                                                                        // Table

   /**
    * Scroll pane whose viewport is a ViewportTable showing the JTable; it is the component added
    * to panneau and returned by getCompConteneur.
    */
   protected JScrollPane        scroller;                                                                     // Jscrollpane

   /**
    * Search field for one column; it lives in panneau, not in the scroll pane, and stays hidden
    * until afficherZoneDeRecherche places it over a header cell.
    */
   protected JTextField         zoneRecherche;

   /**
    * Data model shared with the JTable; values, per-cell colours, fonts, fill styles, sorting and
    * the virtual empty row all go through it.
    */
   protected DebugFlags        modeleDonnees;

   /**
    * Column model given to the JTable; ajouterColonne appends one TableColumn for each
    * ColonneTable.
    */
   private DefaultTableColumnModel modeleColonnes;

   /**
    * Columns keyed by StringUtil.normaliser of the lower-cased name; being a LinkedHashMap,
    * iteration follows insertion order, which construireLstPremiereColonneVisiblePourTri,
    * ajusterColonnes and ancrerColonne depend on.
    */
   protected LinkedHashMap      colonnesParNom;                                                               // Collection d'objet du
   // type Colonnetable

   /**
    * Indique si la table contient au moins une colonne multiligne.
    */
   protected boolean            avecColonneMultiligne = false;

   /**
    * Column under the mouse, written by listeners through majColonneSouris; gestionClicSouris uses
    * it for per-column click, right-click button and context menu handling.
    */
   private ColonneTable         colonneSouris         = null;

   /**
    * Index paired with colonneSouris; read and written only through accesIndiceColonneSouris and
    * majIndiceColonneSouris.
    */
   private int                  indiceColonneSouris   = -1;

   /**
    * Indique si les titres des colonnes peuvent être affichés sur plusieurs lignes.
    */
   private boolean              titreMultiligne         = false;

   /*
    * nombre de colonnes conteneurs
    */
   private int                  nbColonnesConteneur     = 0;

   /*
    * valeurInitiale = 1 ---> La premiere ligne de la liste sera selectionnee valeurInitiale = 0 ---> aucune ligne n'est selectionnee
    */
   private int                  valeurInitiale          = 0;                                         // pour la propriété valeur initiale

   /*
    * numéro de la ligne repaintée
    */
   protected int lignePaintEnCours        = -1;

   /**
    * Turned on by activerEcouteurAffichageLigne and read through isPCodeAffichageLigne; nothing
    * here turns it back off.
    */
   private boolean              ecouteurAffichageLigne  = false;

   /*
    * Autorise l'ajout d'une ligne virtuelle vide en fin de table
    */
   private boolean              saisieEnCascade         = true;

   /**
    * Contrôle si le contenu de la table est EDITABLE.
    * <ul>
    * <li><code>false</code> : contenu de la table non modifiable
    * <li><code>true</code> : contenu de la table modifiable (valeur par défaut)
    * </ul>
    */
   private boolean              editable                = true;

   /*
    * Vrai si il y a un retour à la ligne lorsqu'on introduit dans une colonne
    */
   private boolean              retourLigneParEntree    = true;

   /**
    * Correspond à l'indice ligne en cours d'édition.
    * <p>
    * Valeur égale à <b>-1</b> si pas d'édition en cours.
    */
   protected int                indiceLigneEditable     = -1;

   /**
    * Correspond à l'indice de la colonne en cours d'édition.
    * <p>
    * Valeur égale à <b>-1</b> si pas d'édition en cours.
    */
   private int                  indiceColonneEditee     = -1;

   /**
    * <code>TRUE</code> si la table ne contient pas d'élément sélectionnable.
    */
   protected boolean            sansSelection           = false;

   /**
    * Indique si l'édition des cellules est autorisée.
    */
   protected boolean            editionAutorisee        = false;

   /**
    * Header column tracked by the header listeners through accesColonneActive and
    * majColonneActive.
    */
   private TableColumn          colonneActive           = null;                                      // colonne active

   /**
    * View row under the mouse for hover painting, -1 when none; dessinerSurvol paints it and
    * effacerSurvol resets it.
    */
   private int                  ligneSurvol             = -1;

   /**
    * Indique si une zone de recherche par colonne (loupe) est visible.
    */
   protected boolean            rechercheVisible        = false;

   /**
    * Indice de la colonne disposant d'une zone de recherche.
    */
   protected int                indiceColonneRecherche  = -1;

   /**
    * 0-based index of the main sort column, -1 when none; preparerTri derives it from the first
    * sort entry, and _notifCelluleModifiee or _notifLigneAjoutee reset it in memory tables.
    */
   protected int                indiceColonneTriee      = -1;

   /**
    * Direction of the main sort, taken from the sign of the first entry passed to preparerTri.
    */
   protected boolean            triAscendant            = true;

   /**
    * Correspond à la liste des colonnes sur lesquelles le tri porte.<br>
    * Cette liste contient autant d'éléments qu'il y à de colonnes impliquées dans le tri.<br>
    * <ul>
    * <li>Un élément positif : la colonne est triée par ordre <b>croissant</b>
    * <li>Un élément <b>négatif</b> : la colonne est triée par ordre <b>décroissant</b>. 
    * </ul>
    * <p>
    * La valeur absolue de l'élément - 1 est l'indice de la colonne dans la table.
    */
   private int[]                ordreTri                = null;

   /**
    * Nombre de lignes sur lequel la hauteur d'une ligne est limitée lorsqu'il y a plusieurs lignes dans la cellule.<br>
    * Une valeur nulle n'impose aucune limite.
    */
   private int                  hauteurLigneMax         = 0;

   /**
    * Correspond à l'indice de ligne pour laquelle la hauteur a été calculée la dernière.
    */
   protected int                indiceHauteurCalculee   = -1;

   /**
    * Cursor last applied to the JTable, refreshed by setCurseurSouris and read by listeners
    * through accesCurseurSouris.
    */
   private Cursor               curseurSouris    = Cursor.getDefaultCursor();

   /*
    * gestion de l'ancrage colonnes.
    */
   private double               largeurAncree       = 0;                                                  // Largeur de la table lors du
   // dernier ancrage

   private int                  tauxAncrageTotal    = 0;                                                  // somme des taux d'ancrage
   // des colonnes

   private int                  indiceColonneAncree = 0;

   /**
    * Scroller width recorded when a visible column hit its minimum width during proportional
    * anchoring; ancrerColonne does no resizing until the scroller is wider than this value.
    */
   private int                  largeurMinAncree   = 0;

   /**
    * 0-based creation index of the column that takes the remaining width in ancrerColonne;
    * setNumColonneAncree converts from 1-based and -1 turns the mode off.
    */
   private int                  numColonneAncree    = -1;                                                 // indice de la colonne qui sera
                                                                                                          // ancrée

   private boolean              initialise         = false;

   /**
    * Menu système de la table.
    */
   private WDMenuSystemeTable   menuSysteme;

   /**
    * Second system menu, built in setFenetre with the flag true; ajouterColonne registers each new
    * column with it as well as with menuSysteme.
    */
   private WDMenuSystemeTable   menuSystemeRecherche;

   /**
    * Button set in a scroll pane corner; setMenuContextuel shows it only while a context menu
    * exists, and setEtat enables it to match the JTable.
    */
   private JButton              boutonMenu;

   /**
    * Pour la propriété "Nouveau".
    */
   private boolean              nouveau             = true;

   /**
    * Indique si la table est en cours de dessin.
    */
   protected boolean            dessinEnCours           = false;

   /**
    * Politique d'affichage de la barre de défilement horizontal (revient à la valeur initiale après l'ancrage).
    * <ul>
    * <li><b>31</b> : jamais visible
    * <li><b>30</b> : visible uniquement si besoin (valeur par défaut)
    * </ul>
    */
   private int                  politiqueScrollHorizontal = 30;

   /**
    * L'indice de la ligne ayant le focus.
    * <p>
    * Prend la valeur <b>-1</b> si aucune ligne n'a le focus.
    */
   private int                  indiceLigneFocus         = -1;

   /**
    * Indique si une perte de focus vient de se produire.
    */
   private boolean              perteDeFocusRecente        = false;

   /**
    * Indique si l'affichage des lignes sans données se fait ou pas.
    * <p>
    * Par défaut l'affichage se fait.
    */
   private boolean              dessinerLigneVide        = true;

   // Constantes liées à l'apparence :
   /**
    * Couleur de fond des lignes paires.
    */
   private Color                couleurFondLignePaire     = Color.WHITE;

   /**
    * Couleur de texte des lignes paires.
    */
   private Color                couleurLignePaire         = Color.BLACK;

   /**
    * Couleur de fond des lignes impaires.
    */
   private Color                couleurFondLigneImpaire   = Color.WHITE;

   /**
    * Couleur de texte des lignes impaires.
    */
   private Color                couleurLigneImpaire       = Color.BLACK;

   /**
    * Couleur d'affichage des traits entre les colonnes.
    */
   protected Color                couleurSeparateurVertical = Color.black;

   /**
    * Image à afficher pour mettre en évidence la ligne sélectionnée.
    * <code>null</code> sinon : dans ce cas utilisation de la sélection native du système.
    */
   private BufferedImage        imageSelection           = null;

   /**
    * Paramètres de découpe (9 images) de l'image de sélection de ligne.
    */
   private int[]                decoupeSelection         = null;

   /**
    * Marges (gauche, haut, droit, bas) d'affichage de l'image de sélection de ligne.
    */
   private int[]                margeSelection           = null;

   /**
    * Image à afficher pour mettre en évidence la ligne sous la souris. <code>null</code> sinon.
    */
   private BufferedImage        imageSurvol             = null;

   /**
    * Paramètres de découpe (9 images) de l'image de ligne sous la souris.
    */
   private int[]                decoupeSurvol            = null;

   /**
    * Marges (gauche, haut, droit, bas) d'affichage de l'image de ligne sous la souris.
    */
   private int[]                margeSurvol              = null;

   // propriétés du titre :
   /**
    * Correspond au type de bordure de la barre de titre.
    */
   protected Border               bordureTitre            = BorderFactory.createRaisedBevelBorder();

   /**
    * Indique si la bordure est activée.
    */
   protected boolean            bordureVisible          = true;

   /**
    * Correspond à la couleur associée au bord.
    */
   protected Color                couleurTitreBordure      = null;

   /**
    * La couleur de fond du titre.
    * <p>
    * Initialisée à <b>-1</b>.
    */
   protected int                couleurFondTitre      = -1;

   /**
    * La police du titre.
    */
   protected Font               policeTitre              = FontProvider.getPoliceDefaut();

   /**
    * La couleur du texte du titre.
    * <p>
    * Initialisée à <b>Noir</b>.
    */
   protected Color              couleurTitre          = Color.BLACK;

   /**
    * L'alignement du texte de l'entete de la colonne.
    */
   protected int                alignementTitre          = 1;

   /**
    * Hauteur de bordure du titre.
    */
   private int                  hauteurCadreTitre      = 18;

   /**
    * Header background drawn as nine slices; setCadreTitreColonne9Images sets it and clears
    * bordureTitre when the image loads.
    */
   private BufferedImage        imageFondEntete        = null;

   /**
    * Slice parameters for imageFondEntete, passed along with the image to header painting through
    * accesParamEntete9Images.
    */
   private int[]                paramEntete9Images     = null;

   /**
    * Margins for imageFondEntete, read by header painting through accesMargeEntete9Images.
    */
   private int[]                margeEntete9Images     = null;

   /**
    * Number of states in the header image strip, kept at least 1 by setCadreTitreColonne9Images.
    */
   private int                  etatsImageFond         = 1;

   /**
    * Image contenant les pictos de la barre de titre.
    */
   private BufferedImage        imagePicto= null;

   /**
    * The icon fields below start null and are filled lazily by the matching getIcone* getter,
    * either cut from imagePicto or taken from IconCatalog; once set they are kept until release.
    */
   private ImageIcon            iconeLoupeRepos       = null;

   private ImageIcon            iconeLoupeSurvol      = null;

   private ImageIcon            iconeLoupeActif       = null;

   private ImageIcon            iconeColonneTriable   = null;

   private ImageIcon            iconeColTriAsc        = null;

   private ImageIcon            iconeColTriDesc       = null;

   private ImageIcon            iconeBtnMenuCtx       = null;

   /**
    * Build order matters: the JTable must exist before installerTouches reads its maps, the
    * scroller needs the JTable as its view, and installerEcouteurs comes last because it touches
    * the header, the scroller and the search field.
    */
   public WDTable() {
      super();
      table = creerTable();
      installerTouches();
      creerZoneRecherche();
      colonnesParNom = new LinkedHashMap();
      modeleDonnees = creerModeleDonnees();
      modeleColonnes = new DefaultTableColumnModel();
      table.setColumnModel(modeleColonnes);
      table.setModel(modeleDonnees);
      table.setSelectionModel(creerModeleSelection());
      table.setSurrendersFocusOnKeystroke(true);
      table.setOpaque(false);
      scroller = creerScroller();
      boutonMenu = creerBoutonMenu();
      // The corner key comes from the chaines table; the button fills the space beside the header
      // above the vertical bar.
      scroller.setCorner(chaines[24], boutonMenu);
      scroller.setOpaque(false);
      scroller.getViewport().setBackground(Color.WHITE);
      // 22 is ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, so the vertical bar stays even when
      // all rows fit.
      scroller.setVerticalScrollBarPolicy(22);
      panneau.add(scroller);
      // With automatic resizing off, column widths come only from ancrerColonne, ajusterColonnes
      // and the columns themselves, and the horizontal bar appears once their sum exceeds the
      // viewport.
      table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      table.setAutoscrolls(false);

      installerEcouteurs();

      // Instance counting happens only when WDFlags.DEBUG is set.
      if (WDFlags.DEBUG) {
         WDObjet.nbInstances++;
      }
   }

   /**
    * Releases Swing components, models, columns, menus and style values; nothing here rebuilds
    * these fields and most other methods dereference them, so the instance should not be used
    * afterwards.
    */
   public void release() {
      super.release();
      table = null;
      if (scroller != null) {
         // A ScrollPaneBinding scroller is detached before the reference is dropped.
         if (scroller instanceof ScrollPaneBinding) {
            ((ScrollPaneBinding) scroller).detacher();
         }
         scroller = null;
      }
      zoneRecherche = null;
      // The data model gets its own liberer call before being dropped.
      if (modeleDonnees != null) {
         modeleDonnees.liberer();
         modeleDonnees = null;
      }
      modeleColonnes = null;
      // Each column is released individually before the map is cleared; with WDFlags.DEBUG set
      // only the first column is released.
      if (colonnesParNom != null) {
         ColonneTable col = null;
         Iterator itColonnes = colonnesParNom.values().iterator();
         while (itColonnes.hasNext()) {
            col = (ColonneTable) itColonnes.next();
            if (col != null) {
               col.release();
               col = null;
            }
            if (WDFlags.DEBUG) {
               break;
            }
         }
         colonnesParNom.clear();
         colonnesParNom = null;
      }
      colonneSouris = null;
      colonneActive = null;
      ordreTri = null;
      curseurSouris = null;
      if (menuSysteme != null) {
         menuSysteme.release();
         menuSysteme = null;
      }
      if (menuSystemeRecherche != null) {
         menuSystemeRecherche.release();
         menuSystemeRecherche = null;
      }
      boutonMenu = null;
      couleurFondLignePaire = null;
      couleurLignePaire = null;
      couleurFondLigneImpaire = null;
      couleurLigneImpaire = null;
      couleurSeparateurVertical = null;
      imageSelection = null;
      decoupeSelection = null;
      margeSelection = null;
      imageSurvol = null;
      decoupeSurvol = null;
      margeSurvol = null;
      bordureTitre = null;
      couleurTitreBordure = null;
      policeTitre = null;
      couleurTitre = null;
      imageFondEntete = null;
      paramEntete9Images = null;
      margeEntete9Images = null;
      imagePicto = null;
      iconeLoupeRepos = null;
      iconeLoupeSurvol = null;
      iconeLoupeActif = null;
      iconeColonneTriable = null;
      iconeColTriAsc = null;
      iconeColTriDesc = null;
      iconeBtnMenuCtx = null;
   }

   /**
    * Factory hook called once from the constructor before the model is given to the JTable;
    * subclasses can return another DebugFlags implementation.
    */
   protected DebugFlags creerModeleDonnees() {
      return new ModeleDonneesTable(this);
   }

   /**
    * The header is created against the JTable's initial column model; the constructor then
    * installs modeleColonnes on the table. Being a focus cycle root keeps focus traversal among
    * the table's own editor components.
    */
   private final JTable creerTable() {
      JTable table = new WDTableJTable(this);
      table.setTableHeader(creerEnTete(table.getColumnModel()));
      table.setFocusCycleRoot(true);
      return table;
   }

   /**
    * Overridable so subclasses can supply another scroll pane type; the ViewportTable paints the
    * empty space below the rows and forwards its mouse events to the JTable, and the two extra
    * listeners handle clicks and moves in that empty space.
    */
   protected JScrollPane creerScroller() {
      JScrollPane scroll = new JScrollPane();
      JViewport vp = new ViewportTable(this);

      vp.addMouseListener(new WDTableSourisListener(this));
      vp.addMouseMotionListener(new WDTableSourisMouvementListener(this));

      vp.setView(table);
      scroll.setViewport(vp);
      return scroll;
   }

   /**
    * Methode qui cree l'en-tete de la table.
    * 
    * @param modeleColonnes
    *           le modèle des colonnes de la table
    * @return l'en-tête créé
    */
   private JTableHeader creerEnTete(TableColumnModel modeleColonnes) {
      // The header is a WDTableEnTete that receives this instance so it can read the title style
      // and icons.
      return new WDTableEnTete(this, modeleColonnes);
   }

   /**
    * The field is added to panneau rather than to the scroll pane, so afficherZoneDeRecherche
    * positions it in panneau coordinates.
    */
   private void creerZoneRecherche() {
      zoneRecherche = new JTextField();
      zoneRecherche.setVisible(false);
      zoneRecherche.setBorder(BorderFactory.createLineBorder(Color.black));
      panneau.add(zoneRecherche);
      rechercheVisible = false;
   }

   /*
    * Le bouton pour le menu de la table.
    */
   private JButton creerBoutonMenu() {
      // At construction imagePicto is still null, so getIconeBtnMenuCtx returns and caches the
      // IconCatalog default icon.
      JButton bouton = new WDBoutonMenuContextuel(this, getIconeBtnMenuCtx());
      bouton.setOpaque(true);
      bouton.setFocusPainted(false);
      bouton.addActionListener(new WDTableBoutonMenuListener(this));
      return bouton;
   }

   /**
    * Restores columns from persistence only when the saved width equals the initial width, runs
    * each column's initialisation PCode, runs the inherited init, selects the first row if
    * required, then anchors columns unless they were restored.
    */
   public void init() {
      boolean restaurerColonnes = false;
      if (persistant) {
         WDEntier entierCompare = PersistenceManager.getInstance().getLargeurSauvee(this);
         if (entierCompare != null) {
            // A saved width that differs from the design width means the saved column layout no
            // longer fits, so it is ignored.
            restaurerColonnes = entierCompare.getInt() == _getLargeurInitiale();
         }
      }

      // On initialise les colonnes
      for (ColonneTable colonne : (Collection<ColonneTable>) colonnesParNom.values()) {
         // Restaure les colonnes si la largeur sauvée correspond à la largeur initiale.
         if (restaurerColonnes) {
            restaurerColonne(colonne);
         }
         // With WDFlags.DEBUG set only the first column is initialised.
         colonne.appelPCode(14); // initialisation
         if (WDFlags.DEBUG) {
            break;
         }
      }

      super.init();

      // valeurInitiale 1 always selects row 0, 0 selects it only in single-selection mode, any
      // other value selects nothing, and an empty table is skipped. The programmatic flag lets
      // selection handling such as _notifLigneSelectionnee skip the user selection PCode.
      if ((valeurInitiale == 1 || (valeurInitiale == 0 && !isMultiselection())) && table.getRowCount() != 0) {
         setSelectionParProgrammation(true);
         selectionnerLigne(0, false);
         setSelectionParProgrammation(false);
      }

      // ancrerColonne returns at once while initialise is false, so the flag must be set before
      // the call below.
      initialise = true;
      if (!restaurerColonnes) {
         ancrerColonne();
      }
   }

   /**
    * Column PCode 1118 runs for every column before the table's own postInit.
    */
   protected void postInit() {
      for (ColonneTable colonne : (Collection<ColonneTable>) colonnesParNom.values()) {
         colonne.appelPCode(1118);
         if (WDFlags.DEBUG) {
            break;
         }
      }
      super.postInit();
   }

   public void finInit() {
      // le code de fin d'init des colonnes est appelé avant celui de la table
      for (ColonneTable colonne : (Collection<ColonneTable>) colonnesParNom.values()) {
         colonne.appelPCode(35);
         if (WDFlags.DEBUG) {
            break;
         }
      }
      super.finInit();
   }

   /**
    * Replaces the focus traversal key sets so only plain Tab moves forward and only Shift+Tab
    * moves back.
    */
   private void installerTouches() {
      HashSet set = new HashSet(1);
      set.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, 0));
      table.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);

      set = new HashSet(1);
      set.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK));
      table.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, set);

      // Ctrl + A
      KeyStroke raccourci = KeyStroke.getKeyStroke(KeyEvent.VK_A, KeyEvent.CTRL_MASK);

      // The Ctrl+A stroke is bound on the JTable's WHEN_FOCUSED map to an action key from the
      // chaines table; the action map also belongs to the JTable since getCompPrincipal returns
      // it.
      InputMap inputs = table.getInputMap(JComponent.WHEN_FOCUSED);
      ActionMap actions = getCompPrincipal().getActionMap();

      inputs.put(raccourci, chaines[26]);
      actions.put(chaines[26], new WDTableActionToucheEntree(this));
   }

   /**
    * Every listener receives this instance; mouse handling goes to the table, the header, both
    * scroll bars, the wheel and the viewport, keys go to the table and the search field, and
    * component resizing of the scroller is observed.
    */
   private void installerEcouteurs() {
      table.addMouseListener(new TableMouseHandler(this));
      table.getTableHeader().addMouseMotionListener(new TableDragListener(this));
      table.getTableHeader().addMouseListener(new TableHeaderMouseAdapter(this));
      table.getTableHeader().addMouseMotionListener(new TableHeaderMouseMotionListener(this));

      ajouterEcouteurSelection();

      table.addKeyListener(new TableKeyHandler(this));
      scroller.addComponentListener(new WDTableRedimensionListener(this));

      zoneRecherche.addFocusListener(new WDTableRechercheFocusListener(this));
      zoneRecherche.addKeyListener(new WDTableRechercheToucheListener(this));

      scroller.getHorizontalScrollBar().addMouseListener(new WDTableAscenseurHorizontalListener(this));
      scroller.getVerticalScrollBar().addMouseListener(new WDTableAscenseurVerticalListener(this));
      scroller.addMouseWheelListener(new WDTableMolettePcListener(this));

      scroller.getViewport().addChangeListener(new WDTableViewportChangeListener(this));
      scroller.getViewport().addMouseListener(new WDTableViewportSourisListener(this));
   }

   /**
    * Methode qui ajoute l'ecouteur sur la selection de ligne.
    */
   public void ajouterEcouteurSelection() {
      // Kept separate so a selection listener can be attached again when the selection model
      // changes; each call adds another listener.
      table.getSelectionModel().addListSelectionListener(new WDTableSelectionListener(this));
   }

   /**
    * Runs the selection PCode 33 only for user-driven selection and only when etat is neither 4
    * nor 5; the focus row is recorded in every case.
    */
   protected void _notifLigneSelectionnee(int indiceModele) {
      if (!isSelectionParProgrammation() && etat != 5 && etat != 4) {
         appelPCode(33);
      }
      setIndiceLigneFocus(indiceModele);
   }

   /**
    * Methode qui active l'ecouteur selection sur la ligne.<br>
    * Cette methode est appelee par le PCode Selection sur la ligne.
    */
   public void activerEcouteurSelection() {
      // Rien à faire (L'ecouteur est installe d'office)
   }

   /**
    * Methode qui active l'ecouteur affichage Ligne<br>
    * Cette methode est appelee par le PCode Affichage Ligne.
    */
   public void activerEcouteurAffichageLigne() {
      this.ecouteurAffichageLigne = true;
   }

   /**
    * Methode qui renvoie vrai si l'ecouteur d'affichage de ligne est actif.
    */
   public final boolean isPCodeAffichageLigne() {
      return this.ecouteurAffichageLigne;
   }

   /**
    * Methode qui ajoute l'ecouteur sur les mouvements de la souris lorsque l'on active une image de survol.
    */
   public void activerEcouteurMouvement() {
      // Installed once; setStyleSurvolMode9Images calls this when a hover image loads.
      if (ecouteurMouvement == null) {
         ecouteurMouvement = new TableMouseMotionHandler(this);
         table.addMouseMotionListener(ecouteurMouvement);
      }
   }

   /**
    * Methode qui gere les elements provenant des actions de la souris.<br>
    * Cette methode est appelee par les Action_listener de la table.
    * 
    * @param EvenementSouris
    *            MouseEvent.
    */
   public void gestionClicSouris(final MouseEvent EvenementSouris) {
      // With WDFlags.DEBUG false: a double click runs its PCode and returns; a single click runs
      // the left or right click PCode unless etat is 4; a press and a release each run a PCode
      // chosen by the mouse button. Each handled case propagates the event with a type code
      // through propagerEvenementSouris.
      boolean imbriquee = WDFlags.DEBUG;
      relache: {
         switch (EvenementSouris.getID()) {
            case MouseEvent.MOUSE_CLICKED:
               // The mouse position is stored before any PCode runs.
               sourisX = EvenementSouris.getX();
               sourisY = EvenementSouris.getY();

               // Left double click runs the associated field's PCode 18, then PCode 31 and
               // propagates type 2; right double click runs PCode 1101 and propagates type 3;
               // single-click handling is skipped.
               if (EvenementSouris.getClickCount() == 2) {
                  switch (EvenementSouris.getButton()) {
                     case MouseEvent.BUTTON1:
                        if (champAssocie != null) {
                           champAssocie.appelPCode(18);
                        }
                        appelPCode(31);
                        propagerEvenementSouris(EvenementSouris, 2);
                        if (imbriquee) {
                           appelPCode(1101);
                           propagerEvenementSouris(EvenementSouris, 3);
                        }
                        break;
                     case MouseEvent.BUTTON3:
                        appelPCode(1101);
                        propagerEvenementSouris(EvenementSouris, 3);
                        break;
                     default:
                        break;
                  }
                  if (!imbriquee) {
                     return;
                  }
               }
               // Single clicks do nothing when etat is 4; the left button runs PCode 18 and
               // propagates type 0, other buttons except the right one stop here.
               if (etat != 4) {
                  finClic: {
                     switch (EvenementSouris.getButton()) {
                        case MouseEvent.BUTTON1:
                           appelPCode(18);
                           propagerEvenementSouris(EvenementSouris, 0);
                           if (imbriquee) {
                              break;
                           }
                           break finClic;
                        case MouseEvent.BUTTON3: // click droit
                           break;
                        default:
                           break finClic;
                     }
                     // Right-click handlers are tried in order: the column's right-click button,
                     // the table's right-click action, the window's right-click action, the
                     // column's context menu, then the table's context menu; the first one present
                     // handles the click.
                     menu: {
                        //
                        // Si l'utilisateur a défini un bouton clic droit pour la colonne
                        //
                        if (colonneSouris != null && colonneSouris.getBoutonClicDroit() != null) {
                           colonneSouris.getBoutonClicDroit().appelPCode(18);
                           if (!imbriquee) {
                              break menu;
                           }
                        }
                        if (getActionClicDroit() != null) {
                           getActionClicDroit().appelPCode(18);
                           if (!imbriquee) {
                              break menu;
                           }
                        }
                        if (fenetre != null && ((WDFenetre) fenetre).getActionClicDroit() != null) {
                           ((WDFenetre) fenetre).getActionClicDroit().appelPCode(18);
                           if (!imbriquee) {
                              break menu;
                           }
                        }
                        //
                        // Si l'utilisateur a défini un menu contextuel à la colonne
                        //
                        if (colonneSouris != null && colonneSouris.getMenuCtx() != null
                              && colonneSouris.getMenuCtx() instanceof WDMenuContextuel) {
                           ((WDMenuContextuel) colonneSouris.getMenuCtx()).setNomChampOuverture(colonneSouris.getNom().getString());
                           colonneSouris.getMenuCtx().afficherMenuContextuel(EvenementSouris);
                           if (!imbriquee) {
                              break menu;
                           }
                        }
                        //
                        // Si l'utilisateur a défini un menu contextuel à la table
                        //
                        if (menuContextuel != null) {
                           if (menuContextuel instanceof WDMenuContextuel) {
                              ((WDMenuContextuel) menuContextuel).setNomChampOuverture(getNom().getString());
                           }
                           menuContextuel.afficherMenuContextuel(EvenementSouris);
                        }
                     }
                     // PCode 30 and propagation type 1 follow every right click, whichever handler
                     // ran.
                     appelPCode(30);
                     propagerEvenementSouris(EvenementSouris, 1);
                  }
                  if (imbriquee) {
                     break;
                  }
               }
               return;

            case MouseEvent.MOUSE_PRESSED:
               break;

            case MouseEvent.MOUSE_RELEASED:
               break relache;

            default:
               return;
         }
         // Reached on MOUSE_PRESSED: left runs PCode 1102, the column PCode 18 when the press is
         // over a row, and propagates type 4; middle runs PCode 1103; right runs PCode 1104 and
         // propagates type 6.
         sourisX = EvenementSouris.getX();
         sourisY = EvenementSouris.getY();
         appui: {
            molette: {
               switch (EvenementSouris.getButton()) {
                  // Clic souris gauche
                  case MouseEvent.BUTTON1:
                     appelPCode(1102);
                     if (colonneSouris != null && table.rowAtPoint(EvenementSouris.getPoint()) >= 0) {
                        colonneSouris.appelPCode(18);
                     }
                     propagerEvenementSouris(EvenementSouris, 4);
                     if (imbriquee) {
                        break;
                     }
                     break appui;
                  // Clic souris molette
                  case MouseEvent.BUTTON2:
                     break;
                  // Clic souris droit
                  case MouseEvent.BUTTON3:
                     break molette;
                  default:
                     break appui;
               }
               appelPCode(1103);
               if (!imbriquee) {
                  break appui;
               }
            }
            appelPCode(1104);
            propagerEvenementSouris(EvenementSouris, 6);
         }
         if (!imbriquee) {
            return;
         }
      }
      // Reached on MOUSE_RELEASED: left runs PCode 1105 and propagates type 5, middle runs PCode
      // 1106, right runs PCode 1107 and propagates type 7.
      sourisX = EvenementSouris.getX();
      sourisY = EvenementSouris.getY();
      switch (EvenementSouris.getButton()) {
         case MouseEvent.BUTTON1:
            appelPCode(1105);
            propagerEvenementSouris(EvenementSouris, 5);
            if (imbriquee) {
               break;
            }
            return;
         case MouseEvent.BUTTON2:
            break;
         case MouseEvent.BUTTON3:
            // Clic souris droit
            appelPCode(1107);
            propagerEvenementSouris(EvenementSouris, 7);
            return;
         default:
            return;
      }
      appelPCode(1106);
      if (!imbriquee) {
         return;
      }
      appelPCode(1107);
      propagerEvenementSouris(EvenementSouris, 7);
   }

   /**
    * Methode qui gere les elements provenant des mouvements de la souris.<br>
    * Cette methode est appelee par les Mouse_Motion_listener de la table.
    * 
    * @param EvenementSouris
    *            MouseEvent.
    */
   public void gestionMouvementSouris(final MouseEvent EvenementSouris) {
      // The position is stored before PCode 1111 runs.
      sourisX = EvenementSouris.getX();
      sourisY = EvenementSouris.getY();
      appelPCode(1111);
   }

   /**
    * Retourne le composant aux coordonnées du point spécifié.<br>
    * Toutes les couches de <code>Components</code> imbriquées dans le composant à ces coordonnées sont parcourues jusqu'à la feuille. <code>null</code> si le composant ne contient aucun <code>Component</code> éligible à cette position.
    * <p>
    * <code>null</code> également si aucune cellule n'est sélectionnée.
    * 
    * @param colonne
    *           la colonne dans laquelle le composant est recherché
    * @param P
    *           le point dont les coordonnées sont recherchées
    * @return le composant à la position du point ou <code>null</code>
    */
   protected Component getComposantAt(ColonneTable colonne, Point P) {
      // The cell used is the selected row and selected column, not the cell under the point; the
      // caller's Point is translated in place into that cell's coordinates.
      int indiceLigneVue = getPremiereLigneSelectionneeVue();
      int indiceColonne = table.getSelectedColumn();

      if (indiceLigneVue >= 0 && indiceColonne >= 0) {
         // The renderer is sized to the cell rectangle and laid out so getDeepestComponentAt can
         // find the child at the point. For a cell at (100, 40) and a point at (130, 52), the
         // search happens at (30, 12) inside the renderer.
         Component reflet = colonne.getColonneTable().getCellRenderer().getTableCellRendererComponent(table,
               modeleDonnees.getValeur(indiceLigneVue, indiceColonne, false), true,// isSelected
               false,// hasFocus
               indiceLigneVue, indiceColonne);
         Rectangle R = table.getCellRect(indiceLigneVue, indiceColonne, false);
         if (reflet != null && R != null) {
            reflet.setSize(R.getSize());
            reflet.doLayout();
            P.x -= R.x;
            P.y -= R.y;
            return SwingUtilities.getDeepestComponentAt(reflet, P.x, P.y);
         }
         return null;
      }
      return null;
   }

   /**
    * Gère les clics souris sur certains composants de la table (interrupteur, conteneur).
    * 
    * @param reflet
    *           le composant aux coordonnées de la souris.
    * @param colonne
    *           la colonne dans laquelle le clic a eu lieu.
    * @param ligne
    *           la ligne dans laquelle le clic a eu lieu.
    * @param indiceCol
    *           l'indice de la colonne dans laquelle le clic a eu lieu.
    * @param mouseevent
    *           l'évènement originel (clic souris).
    * @return vrai si le clic a été traité sur une colonne interrupteur.
    */
   protected boolean clicColonneSpeciale(Component reflet, ColonneTable colonne, int ligne, int indiceCol, MouseEvent mouseevent) {
      // Handles clicks only for editable switch columns and container columns of an editable
      // table, and ignores the row being edited.
      if (!isEditable()) {
         return false;
      }

      if (reflet != null && colonne != null && isEditable() && colonne.isEditable()
            && (colonne instanceof WDColonneInterrupteur || colonne.isColonneConteneur())) {
         if (table.getEditingRow() == ligne) {
            return false;
         }
         // A switch column with a check box renderer writes a new cell value based on the current
         // boolean, notifies the column and reports the click as handled; the cell is fetched with
         // a 1-based index.
         if (colonne instanceof WDColonneInterrupteur && reflet instanceof JCheckBox) {
            try {
               PlainTableCell cellule = (PlainTableCell) colonne.get(convertirIndiceVueVersModele(ligne) + 1);
               if (cellule.getBoolean()) {
                  cellule.setValeur("");
                  if (WDFlags.DEBUG) {
                     cellule.setValeur("");
                  }
               } else {
                  cellule.setValeur("");
               }

               (colonne).notifModificationColonne();
            } catch (WDException e) {
               LogUtil.erreur(chaines[2], e);
            }

            return true;
         } else if (colonne.isColonneConteneur()) {
            WDChamp champTemp = ((WDColonneConteneur) colonne).getChampFromComposant(reflet);
            if (champTemp == null || champTemp._getEtat() == 4 || !reflet.isFocusable()) {
               return false;
            }
            editerCellule(ligne, indiceCol, false);
            SwingUtilities.invokeLater(new WDTableInvokeLaterClic(this, reflet, mouseevent));
         }
      }

      return false;
   }

   /**
    * Clears the Nouveau flag before the inherited end-of-row-input handling.
    */
   public void sortieSaisieLigne() {
      setNouveau(false);
      super.sortieSaisieLigne();
   }

   public void perteDeFocus() {
      super.perteDeFocus();
      // Listeners read and reset this flag through accesPerteDeFocusRecente and
      // majPerteDeFocusRecente.
      perteDeFocusRecente = true;
   }

   public String getNomType() {
      return WDMSG.getTraduction(chaines[20]);
   }

   public boolean isTable() {
      return true;
   }

   public boolean isNoeud() {
      return true;
   }

   public javax.swing.JComponent getCompPrincipal() {
      return table;
   }

   public javax.swing.JComponent getCompConteneur() {
      return scroller;
   }

   public final JTable getTable() {
      return table;
   }

   public DebugFlags getTableModele() {
      return modeleDonnees;
   }

   public JScrollPane getScroller() {
      return scroller;
   }

   public JTextField getZoneDeRecherche() {
      return zoneRecherche;
   }

   /**
    * The system menus are created once the window is known; ajouterColonne only registers a column
    * with them when they already exist.
    */
   public void setFenetre(WDAbstractFenetre fenetre) {
      super.setFenetre(fenetre);
      menuSystemeRecherche = new WDMenuSystemeTable(this, true);
      menuSysteme = new WDMenuSystemeTable(this, false);
   }

   /**
    * Container columns hold their own fields, so the plan update is passed on to each of them.
    */
   public void majPlan(int compteur) {
      super.majPlan(compteur);
      for (ColonneTable col : (Collection<ColonneTable>) colonnesParNom.values()) {
         if (col.isColonneConteneur()) {
            ((WDColonneConteneur) col).majPlan(compteur);
         }
         if (WDFlags.DEBUG) {
            break;
         }
      }
   }

   // Gestion des index des lignes

   protected DefaultListSelectionModel creerModeleSelection() {
      // DefaultListSelectionModel starts in MULTIPLE_INTERVAL_SELECTION; setModeSelection changes
      // the mode later.
      return new DefaultListSelectionModel(); // ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
   }

   /**
    * Retoure l'indice de la premiere ligne selectionnée.
    * 
    * @return int, retourne -1 si aucune ligne n'est sélectionnée.
    */
   public int getPremiereLigneSelectionneeModele() {
      // View and model rows coincide in this class, so the model and view variants below all read
      // the JTable selection; subclasses can override them separately.
      return table.getSelectedRow();
   }

   /**
    * Retourne l'indice à la première ligne sélectionnée de la vue
    * 
    * @return int, retourne -1 si aucune ligne n'est sélectionée
    */
   public int getPremiereLigneSelectionneeVue() {
      return table.getSelectedRow();
   }

   public void selectionnerLigne(int indiceLigne, boolean bAscenceur) {
      selectionnerLigne(indiceLigne, bAscenceur, false);
   }

   /**
    * With ajoutSelection the row joins the current selection; otherwise it replaces it. In
    * SINGLE_SELECTION mode an added interval replaces the selection anyway.
    */
   public void selectionnerLigne(int indiceLigne, boolean bAscenceur, boolean ajoutSelection) {
      if (ajoutSelection) {
         table.addRowSelectionInterval(indiceLigne, indiceLigne);
         if (WDFlags.DEBUG) {
            table.setRowSelectionInterval(indiceLigne, indiceLigne);
         }
      } else {
         table.setRowSelectionInterval(indiceLigne, indiceLigne);
      }
   }

   public void deSelectionnerLigne(int indiceLigne, boolean bAscenceur) {
      table.removeRowSelectionInterval(indiceLigne, indiceLigne);
   }

   public void selectionnerTout(boolean bAscenceur) {
      table.selectAll();
   }

   public void effacerSelection(boolean bAscenceur) {
      table.clearSelection();
   }

   /**
    * Retourne le modèle des index des lignes sélectionnées.
    * 
    * @return un tableau contenant les indices des lignes selectionnées dans le modèle
    */
   public int[] getLignesSelectionneesModele() {
      return table.getSelectedRows();
   }

   /**
    * Retourne un tableau contenant les indices des lignes selectionnées dans la vue
    * 
    * @return le tableau contenant les indices des lignes selectionnées dans la vue
    */
   public int[] getLignesSelectionneesVue() {
      return table.getSelectedRows();
   }

   /**
    * Retourne le nombre de lignes selectionnées dans le modèle.
    * 
    * @return int, nombre de lignes selectionnées
    */
   public int getNbLigneSelectionneeModele() {
      return table.getSelectedRowCount();
   }

   /**
    * Retourne le nombre de lignes selectionnées dans la vue
    * 
    * @return int, nombre de lignes selectionnées
    */
   public int getNbLigneSelectionneeVue() {
      return table.getSelectedRowCount();
   }

   /**
    * Methode qui determine si la ligne en question (dans le modèle ou la vue) est sélectionnée.
    * 
    * @param indiceLigne
    *           L'indice de la ligne à tester
    * @param bLigneVue
    *           Définit si l'indice de la ligne à tester est celui de la ligne dans la vue ou dans le modèle.
    * @return true si la ligne est sélectionnée, false sinon.
    */
   public boolean isLigneSelectionnee(int indiceLigne, boolean bLigneVue) {
      return table.isRowSelected(indiceLigne);
   }

   /**
    * Identity mapping in this class; subclasses that reorder rows can override both conversions.
    */
   public int convertirIndiceVueVersModele(int indiceCol) {
      return indiceCol;
   }

   public int convertirIndiceModeleVersVue(int indiceCol) {
      return indiceCol;
   }

   /**
    * When no column is selected, for example while a cell editor is open, the editing column is
    * used; -1 when there is neither.
    */
   public int getIndiceColonneSelectionnee() {
      int indiceCol = table.getSelectedColumn(); // Indice vue

      if (indiceCol == -1) {
         // Si la une cellule est éditée
         indiceCol = table.getEditingColumn();
      }
      return indiceCol;
   }

   public boolean isSansSelection() {
      return this.sansSelection;
   }

   /**
    * The selection band is drawn unless the table is in no-selection mode or etat is 4 or 5, and
    * is suppressed while a column is dragged if a selection image is in use.
    */
   public boolean afficherBandeauSelection() {
      return !sansSelection && etat != 5 && etat != 4
            && (imageSelection == null || table.getTableHeader().getDraggedColumn() == null);
   }

   /**
    * Mode 3 sets single selection, 4 multiple interval selection, 5 single selection with
    * sansSelection on; other values change nothing. etat 5 forces sansSelection whatever the mode.
    */
   protected void setModeSelection(int mode) {
      boolean imbriquee = WDFlags.DEBUG;
      fin: {
         multiple: {
            switch (mode) {
               case 3:
                  break;
               case 4:
                  break multiple;
               case 5:
                  sansSelection = true;
                  table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                  if (imbriquee) {
                     break;
                  }
                  break fin;
               default:
                  break fin;
            }
            sansSelection = false;
            table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            if (!imbriquee) {
               break fin;
            }
         }
         sansSelection = false;
         table.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      }
      if (etat == 5) {
         sansSelection = true;
      }
   }

   /**
    * Ignored in no-selection mode. When switching from multiple to single with several rows
    * selected, the first selected row is selected again; for rows 2, 5 and 7 (1-based) only row 2
    * stays selected.
    */
   public void setMultiselection(boolean multiselection) {
      if (isSansSelection()) {
         return;
      }
      boolean ancienMulti = isMultiselection();
      if (ancienMulti != multiselection) {
         int mode = multiselection ? 4 : 3;
         setModeSelection(mode);
         if (!multiselection && ancienMulti) {
            // Si la table passe de multiselection à selection simple il faut ne sélectionner
            // que un seul element.
            int elementSelectionne = getElementSelectionne();
            if (elementSelectionne > 0 && getNbElementSelectionne() > 1) {
               ajouterSelection(new int[] { elementSelectionne });
            }
         }
      }
   }

   public WDBooleen getMultiselection() {
      return new WDBooleen(isMultiselection());
   }

   protected boolean isMultiselection() {
      return table.getSelectionModel().getSelectionMode() == ListSelectionModel.MULTIPLE_INTERVAL_SELECTION;
   }

   /**
    * Renvoie l'indice (base 1) de la n-ième ligne sélectionnée.
    * 
    * @return l'indice de la ligne sélectionnée, -1 si l'indice demandé est hors des sélections
    */
   public int getElementSelectionne(int indice) {
      // indice is 1-based among the selected rows and the result is a 1-based row; with rows 3 and
      // 8 selected (0-based), indice 2 gives 9 and indice 3 gives -1.
      int tabLigneSelectionne[] = getLignesSelectionneesModele();

      if (indice - 1 < 0 || indice - 1 >= tabLigneSelectionne.length) {
         return -1;
      }
      return tabLigneSelectionne[indice - 1] + 1;
   }

   /**
    * Renvoie l'indice de la position sélectionnée.
    * 
    * @return l'indice de la première position sélectionnée, -1 si aucune sélection
    */
   public int getElementSelectionne() {
      // Converts the first selected 0-based row to 1-based; -1 when nothing is selected.
      if (getPremiereLigneSelectionneeModele() == -1) {
         return -1;
      }
      return getPremiereLigneSelectionneeModele() + 1;
   }

   /**
    * Indique si l'élément d'indice <code>indice</code> est sélectionné. Indice est en base 1
    * 
    * @param indice
    *           Indice de l'élément à tester
    * @return TRUE si l'elelement est sélectionné, FALSE sinon
    */
   public boolean isPositionSelectionnee(int indice) {
      return isLigneSelectionnee(indice - 1, true);
   }

   public int getNbElementSelectionne() {
      return getNbLigneSelectionneeModele();
   }

   public void supprimerSelection() {
      effacerSelection(true);
   }

   /**
    * Each entry is 1-based: a valid one deselects that row, 0 clears the whole selection, anything
    * else reports an error, with the empty-table message when the table has no element.
    */
   public void supprimerSelection(int indiceTable[]) throws WDException {
      boolean imbriquee = WDFlags.DEBUG;
      int taille = _getOccurrence();
      int indice;
      for (int i = 0; i < indiceTable.length; i++) {
         indice = indiceTable[i];
         indice--;
         suite: {
            if (indice >= 0 && indice <= taille - 1) {
               deSelectionnerLigne(indice, true);
               if (!imbriquee) {
                  break suite;
               }
            }
            if (indice == -1) {
               supprimerSelection();
               if (!imbriquee) {
                  break suite;
               }
            }
            if (_isVide()) {
               ErrorReporter.signaler(new StringBuffer().append(WDMSG.getTexte(chaines[23])).append("\n").append(
                     WDMSG.getMessage(chaines[21], getNom().getString(), new StringBuffer().append("").append(indice + 1).toString())).toString());
               if (!imbriquee) {
                  break suite;
               }
            }
            ErrorReporter.signaler(WDMSG.getMessage(chaines[0], new StringBuffer().append("").append(indice + 1).toString(),
                  getNom().getString(), "", new StringBuffer().append("").append(taille).toString()));
         }
         if (imbriquee) {
            break;
         }
      }
   }

   /**
    * Ends editing, then selects every row in multiple-selection mode; in single mode nothing is
    * selected.
    */
   public void ajouterSelection() {
      stopperEdition();
      if (isMultiselection()) {
         selectionnerTout(false);
      }
   }

   /**
    * Entries are 1-based; in single-selection mode only the first entry is used. A lone selection
    * in single mode is scrolled into view.
    */
   public void ajouterSelection(int[] indice) throws WDException {
      boolean imbriquee = WDFlags.DEBUG;
      stopperEdition();

      int taille = indice.length;
      if (!isMultiselection()) {
         taille = 1;
      }

      int IndexTableDansModele;

      int tailleTable = _getOccurrence();

      for (int i = 0; i < taille; i++) {
         IndexTableDansModele = indice[i] - 1;
         suite: {
            if ((IndexTableDansModele >= 0) && (IndexTableDansModele <= tailleTable - 1)) {
               selectionnerLigne(IndexTableDansModele, true, true);

               if ((getNbLigneSelectionneeModele() != 1) || isMultiselection()) {
                  break suite;
               }
               celluleVisible(getPremiereLigneSelectionneeModele(), table.getSelectedColumn(), true);
               if (!imbriquee) {
                  break suite;
               }
            }
            // An invalid first entry is skipped without a report; later invalid entries report the
            // empty-table or out-of-range message.
            if (i != 0) {
               if (_isVide()) {
                  ErrorReporter.signaler(chaines[18] + _getNom() + chaines[15] + (IndexTableDansModele + 1) + chaines[19]);
                  if (!imbriquee) {
                     break suite;
                  }
               }
               ErrorReporter.signaler(chaines[16] + (IndexTableDansModele + 1) + chaines[17] + chaines[14] + _getNom()
                     + chaines[13] + tailleTable + "");
            }
         }
         if (imbriquee) {
            break;
         }
      }
   }

   public int getIndiceColonneTriee() {
      return indiceColonneTriee;
   }

   public boolean getTriAsc() {
      return triAscendant;
   }

   /**
    * Builds a tab-separated list of sort column names, with a '-' before descending ones. With
    * ordreTri {2, -1} and columns A and B created in that order, the result is "B\t-A"; without
    * ordreTri the single main sort column is used, and unknown indexes are skipped.
    */
   public String getListeColonneTriees() {
      StringBuffer strFiltre = new StringBuffer();
      // pas de séparateur avant le premier element
      boolean bNonPremierElement = false;
      int tabIndices[] = null;

      if (ordreTri != null) {
         tabIndices = ordreTri;
      } else if (indiceColonneTriee != -1) {
         int indice = indiceColonneTriee + 1;
         if (!triAscendant) {
            indice *= -1;
         }
         tabIndices = new int[] { indice };
      }

      if (tabIndices != null) {
         // Pour chaque indice de colonne on recherche son nom.
         for (int i = 0; i < tabIndices.length; i++) {
            int valeur = tabIndices[i];
            int indiceColonne = Math.abs(valeur) - 1;

            ColonneTable col = getColonneA(indiceColonne, true);
            if (col != null) {
               if (bNonPremierElement) {
                  strFiltre.append("\t");
               }
               bNonPremierElement = true;
               if (valeur < 0) {
                  strFiltre.append('-');
               }
               strFiltre.append(col._getNom());
            }
            if (WDFlags.DEBUG) {
               break;
            }
         }
      }
      return strFiltre.toString();
   }

   /**
    * The model sorts on a signed 1-based column index, so column 2 in descending order gives
    * trierColonne(-3). ordreTri is cleared afterwards, so later additions are appended rather than
    * inserted in sort position.
    */
   public void trierTable(int indiceColonne) {
      int sens = 1;
      if (!this.triAscendant) {
         sens = -1;
      }

      modeleDonnees.trierColonne((indiceColonne + 1) * sens);
      ordreTri = null;
   }

   /**
    * Vérifie si les paramètres sont valides pour faire un tri.
    * 
    * @param indice
    *           la liste des colonnes du tri
    * @return true si le tri peut être effectué
    */
   protected boolean preparerTri(int[] indice) {
      // Arrête l'édition si un élément est en cours de saisie.
      stopperEdition();

      // The first entry sets both the direction and the main column, so {-3, 1} means descending
      // on column index 2 then ascending on index 0; a null or empty list leaves the state
      // unchanged.
      if (indice != null && indice.length != 0) {
         this.triAscendant = indice[0] >= 0;
         indiceColonneTriee = Math.abs(indice[0]) - 1;
         ordreTri = indice;
         return true;
      }
      return false;
   }

   public boolean trierTable(int[] indice) {
      if (preparerTri(indice)) {
         // Tables that are not in memory are treated as ChampFichier; in direct-access mode a
         // multi-column sort is reported as an error, and sorting then uses only the first column
         // through trierTable(int), which clears ordreTri.
         if (!isMemoire()) {
            if (indice.length > 1 && ((ChampFichier) this).isAccesDirect()) {
               WDAPIJava.reportError(WDMSG.getMessage(chaines[8], _getNom()), "",
                     WDMSG.getMessage(chaines[7]));
            }

            trierTable(indiceColonneTriee);
            if (WDFlags.DEBUG) {
               modeleDonnees.trier(indice);
               repeindreChamp();
            }
         } else {
            // Memory tables sort on the full list and keep ordreTri, so ajouterLigne later inserts
            // new rows in sorted position.
            modeleDonnees.trier(indice);
            repeindreChamp();
         }
         // Rafraichir l'entête
         table.getTableHeader().repaint();
         return true;
      }
      return false;
   }

   /**
    * Trie la table sur les premières colonnes visibles, plafonnées à 10 colonnes.
    * 
    * @param ascendant
    *           si TRUE le tri est ascendant
    * @return si TRUE Le tri est effectué sinon une erreur ou pas de colonne affiché
    */
   public boolean trierPremiereColonneVisible(boolean ascendant) {
      return trierTable(construireLstPremiereColonneVisiblePourTri(ascendant, 10));
   }

   /**
    * Construit une liste contenant les premieres colonnes visibles contrôlée par un nombre maxi de colonnes
    * 
    * @param ascendant
    *           si TRUE les indices sont positifs
    * @param iTailleMax
    *           taille du tableau de travail
    * @return la liste des indices (base 1) des colonnes visibles
    */
   protected int[] construireLstPremiereColonneVisiblePourTri(boolean ascendant, int iTailleMax) {
      // Takes the visible columns in creation order, stopping at 10 (or after the first column
      // when WDFlags.DEBUG is set), and stores 1-based creation indexes, negated for descending.
      // Visible columns created at 0, 2 and 3 sorted descending give {-1, -3, -4}.
      int[] tabTemp = new int[iTailleMax];
      int i = 0;

      for (ColonneTable colonne : (Collection<ColonneTable>) colonnesParNom.values()) {
         if (colonne.isVisible()) {
            tabTemp[i] = colonne.getIndiceCreation() + 1;
            if (!ascendant) {
               tabTemp[i] = -tabTemp[i];
            }
            i++;
         }
         if (i >= 10 || WDFlags.DEBUG) {
            break;
         }
      }
      // On copie le résultat dans un tableau dimenssionné
      int[] tabDim = new int[i];
      System.arraycopy(tabTemp, 0, tabDim, 0, i);
      return tabDim;
   }

   public boolean annulerTri() {
      // Only the multi-column list is dropped; the model's row order and indiceColonneTriee stay
      // as they are.
      if (ordreTri != null) {
         ordreTri = null;
         return true;
      }
      return false;
   }

   /**
    * Returns the index of the first row of This. Zero based.
    * 
    * @return int
    */
   public int getFirstIndex() {
      return 0;
   }

   boolean estPremiereLigne(int ligne) {
      return ligne == 0;
   }

   /**
    * Scrolls by the smallest amount needed: horizontally the cell's left edge is aligned when it
    * overflows on either side; vertically the view moves down just enough to show the cell bottom,
    * or up to the cell top. With a view at y 100 of height 200 and a cell at y 280 of height 40,
    * the view moves to y 120.
    */
   public void celluleVisible(int ligne, int colonne, boolean bScroll) {
      boolean deplace = false;
      JViewport viewport = scroller.getViewport();
      Rectangle currentRect = table.getCellRect(ligne, colonne, true);

      Point viewPoint = viewport.getViewPosition();
      Dimension viewSize = viewport.getSize();

      if ((currentRect.x + currentRect.width > viewPoint.x + viewSize.width)
            || (currentRect.x < viewPoint.x)) {
         viewPoint.x = currentRect.x;
         deplace = true;
      }
      suite: {
         if (currentRect.y + currentRect.height > viewPoint.y + viewSize.height) {
            viewPoint.y += currentRect.y + currentRect.height - (viewPoint.y + viewSize.height);
            deplace = true;
            if (!WDFlags.DEBUG) {
               break suite;
            }
         }

         if (currentRect.y < viewPoint.y) {
            viewPoint.y = currentRect.y;
            deplace = true;
         }
      }

      if (deplace) {
         viewport.setViewPosition(viewPoint);
      }
   }

   /**
    * @return int - l'indice du dernier element visible dans la table
    */
   protected int getIndiceDernierElement() {
      // Samples half a row above the viewport bottom so a barely visible last row is not counted,
      // then converts to 1-based. A view at y 0, height 200 and rows of 20 samples y 190, finds
      // row 9 and returns 10; a point below all rows gives 0.
      Point P = scroller.getViewport().getViewPosition();
      P.y += scroller.getViewport().getHeight() - table.getRowHeight() / 2;
      return table.rowAtPoint(P) + 1;
   }

   /**
    * @return int - indice du premier element visible dans la table
    */
   protected int getIndicePremierElement() {
      // 1-based index of the row at the top of the viewport, 0 when no row is there.
      Point P = scroller.getViewport().getViewPosition();
      return table.rowAtPoint(P) + 1;
   }

   /**
    * Scrolls so a 1-based position is shown at the top: -1 means the first selected row (nothing
    * when none), negative positions go to 1 and positions past the end go to the last row.
    * validate first brings the viewport sizes up to date.
    */
   public void getPosition(int position) throws WDException {
      boolean imbriquee = WDFlags.DEBUG;
      scroller.validate();

      if (position == -1) {
         position = getPremiereLigneSelectionneeVue();
         if (position == -1) {
            return;
         }
         position++;
      }

      if (position - 1 < -1) {
         getPosition(1);
         if (!imbriquee) {
            return;
         }
      }

      if (position - 1 > modeleDonnees.getNbLignes(false) - 1) {
         getPosition(modeleDonnees.getNbLignes(false));
         if (!imbriquee) {
            return;
         }
      }

      JViewport vp = scroller.getViewport();
      Rectangle rect = table.getCellRect(position - 1, 0, true);

      // If the content below the row can fill the viewport, the row goes to the top; otherwise the
      // scroll bar is pushed to its maximum. With a view 1000 high, a row at y 900 and a viewport
      // of 200, only 100 remains, so the bar goes to the end.
      if (vp.getViewSize().getHeight() - rect.y > vp.getHeight()) {
         vp.setViewPosition(new Point(rect.x, rect.y));
         if (!imbriquee) {
            return;
         }
      }
      scroller.getVerticalScrollBar().setValue(scroller.getVerticalScrollBar().getMaximum());
   }

   public int getPosition() {
      Point P = this.scroller.getViewport().getViewPosition();
      // 1-based top row; at least 1 even for an empty table, since rowAtPoint returns -1 there.
      return Math.max(0, table.rowAtPoint(P)) + 1;
   }

   // Accesseurs

   /**
    * Indique si la table est en cours de dessin.
    * 
    * @return <code>TRUE</code> si le dessin est en cours sinon <code>FALSE</code>.
    */
   public final boolean isDessinTableEnCours() {
      // While true, repeindreChamp does nothing and getIndiceElementCourant reports the row being
      // painted.
      return this.dessinEnCours;
   }

   /**
    * Définit si l'affichage des lignes sans données se fait dans la table.
    * 
    * <p>
    * <code>true</code> par défaut.
    * 
    * @param dessinerLigneVide
    *           <code>FALSE</code> si on ne doit pas dessiner les lignes vides (sinon <code>TRUE</code>).
    */
   protected final void setDessinerLigneVide(boolean dessinerLigneVide) {
      this.dessinerLigneVide = dessinerLigneVide;
   }

   /* méthode pour l'initialisation: */
   public void setCouleurFondLignePaire(int i) {
      // The colour setters convert an integer colour with ColorUtil.convertirCouleur and only
      // store it; painting reads these fields.
      couleurFondLignePaire = ColorUtil.convertirCouleur(i);
   }

   public void setCouleurFondLigneImpaire(int i) {
      couleurFondLigneImpaire = ColorUtil.convertirCouleur(i);
   }

   public Color getCouleurFondLignePaire() {
      return couleurFondLignePaire;
   }

   public Color getCouleurFondLigneImpaire() {
      return couleurFondLigneImpaire;
   }

   public void setCouleurLignePaire(int i) {
      couleurLignePaire = ColorUtil.convertirCouleur(i);
   }

   public void setCouleurLigneImpaire(int i) {
      couleurLigneImpaire = ColorUtil.convertirCouleur(i);
   }

   /**
    * Défini la couleur des lignes paires et impaires.
    */
   public void setCouleur(int i) {
      // Before the window exists only the stored value changes; afterwards the text colour of both
      // row parities is replaced and the field is repainted.
      couleur = i;
      if (isFenetreCree()) {
         appliquerCouleur(i);
         repeindreChamp();
      }
   }

   public void setCouleurFond(int i) {
      couleurFond = i;
      if (isFenetreCree()) {
         // -1 goes through appliquerCouleurFondTransparent, which does nothing in this class; any
         // other value becomes the background of both row parities.
         if (i == -1) {
            appliquerCouleurFondTransparent();
            if (WDFlags.DEBUG) {
               appliquerCouleurFond(ColorUtil.convertirCouleur(i));
            }
         } else {
            appliquerCouleurFond(ColorUtil.convertirCouleur(i));
         }
         repeindreChamp();
      }
   }

   protected void setStyleSeparateurVerticaux(boolean visible, int couleur) {
      // -1 takes the scroller background as the separator colour; getCouleurSeparateurVerticaux
      // returns null while vertical lines are hidden.
      if (couleur == -1) {
         couleurSeparateurVertical = scroller.getBackground();
         if (WDFlags.DEBUG) {
            couleurSeparateurVertical = ColorUtil.convertirCouleur(couleur);
         }
      } else {
         couleurSeparateurVertical = ColorUtil.convertirCouleur(couleur);
      }
      table.setShowVerticalLines(visible);
   }

   public Color getCouleurSeparateurVerticaux() {
      if (table.getShowVerticalLines()) {
         return couleurSeparateurVertical;
      } else {
         return null;
      }
   }

   protected void setStyleSeparateurHorizontaux(boolean visible, int couleur) {
      suite: {
         // Visible separators get a one-pixel vertical gap between cells; otherwise the gap is
         // removed and the row height lowered by one pixel.
         if (visible) {
            table.setIntercellSpacing(new Dimension(0, 1));
            if (!WDFlags.DEBUG) {
               break suite;
            }
         }
         table.setIntercellSpacing(new Dimension(0, 0));
         table.setRowHeight(table.getRowHeight() - 1);
      }

      table.setGridColor(ColorUtil.convertirCouleur(couleur));

      // A colour of -1 hides horizontal lines even when visible is true.
      if (couleur == -1) {
         table.setShowHorizontalLines(false);
      } else {
         table.setShowHorizontalLines(visible);
      }
   }

   public Color getCouleurLignePaire() {
      return couleurLignePaire;
   }

   public Color getCouleurLigneImpaire() {
      return couleurLigneImpaire;
   }

   /**
    * Retourne la couleur de la ligne en fonction du numero de la ligne.
    * 
    * @param colonne
    * @param ligne
    * @param bModele
    * @return la couleur du texte de la cellule
    */
   public Color getCouleurRGB(ColonneTable colonne, int ligne, boolean bModele) {
      // Text colour precedence: the column colour, then the model's per-cell colour, then the
      // alternating row colours where row 0 counts as even. Row 3 without overrides gets
      // couleurLigneImpaire.
      Color couleur;
      if (colonne.getCouleurRGB() != null) {
         couleur = colonne.getCouleurRGB();
      } else {
         couleur = modeleDonnees.getCouleurCellule(ligne, colonne.getIndiceCreation(), bModele);
         if (couleur == null) {
            if (ligne % 2 == 0) {
               couleur = getCouleurLignePaire();
               if (!WDFlags.DEBUG) {
                  return couleur;
               }
            }
            couleur = getCouleurLigneImpaire();
         }
      }
      return couleur;
   }

   /**
    * Retourne la couleur de fond cellule en fonction du numero de la ligne.
    * 
    * @param colonne
    * @param ligne
    * @param bModele
    * @return la couleur de fond de la cellule
    */
   public Color getCouleurFondRGB(ColonneTable colonne, int ligne, boolean bModele) {
      // Same precedence as getCouleurRGB, applied to background colours.
      Color color;
      if (colonne.getCouleurFondRGB() != null) {
         color = colonne.getCouleurFondRGB();
      } else {
         color = modeleDonnees.getCouleurFondCellule(ligne, colonne.getIndiceCreation(), bModele);
         if (color == null) {
            if (ligne % 2 == 0) {
               color = getCouleurFondLignePaire();
               if (!WDFlags.DEBUG) {
                  return color;
               }
            }
            color = getCouleurFondLigneImpaire();

         }
      }
      return color;

   }

   public Color getCouleurFondSelectionRGB(ColonneTable colonne, int ligne, boolean bModele) {
      // A fully transparent selection colour (alpha 0) falls back to the normal cell background.
      Color couleurSelection = getCouleurFondSelection();
      if (couleurSelection.getAlpha() == 0) {
         return getCouleurFondRGB(colonne, ligne, bModele);
      }
      return couleurSelection;
   }

   public Font getPoliceCellule(ColonneTable colonne, int indiceLigne, boolean indiceModele) {
      // The model's per-cell font wins; the column font is used when the model has none.
      Font police = modeleDonnees.getPoliceCellule(indiceLigne, colonne.getIndiceCreation(), indiceModele);
      if (police == null) {
         police = colonne.getPoliceColonne();
      }
      return police;
   }

   public int getStyleRemplissageCellule(ColonneTable colonne, int indiceLigne, boolean indiceModele) {
      // 0 from the model means no per-cell style, so the column's fill style applies.
      int remplissage = modeleDonnees.getStyleRemplissageCellule(indiceLigne, colonne.getIndiceCreation(), indiceModele);
      if (remplissage == 0) {
         remplissage = colonne.getStyleRemplissageColonne();
      }
      return remplissage;
   }

   protected void appliquerCouleurFond(Color couleurFond) {
      // Setting one colour for both parities removes the alternating background.
      this.couleurFondLigneImpaire = couleurFond;
      this.couleurFondLignePaire = couleurFond;

   }

   /**
    * Empty hooks in this class; subclasses can give transparency behaviour.
    */
   protected void appliquerCouleurFondTransparent() {
   }

   protected void appliquerTransparent() {

   }

   protected void appliquerCouleur(int couleur) {
      CouleurWD color = ColorUtil.convertirCouleur(couleur);
      this.couleurLigneImpaire = color;
      this.couleurLignePaire = color;
   }

   protected void setStyleSelectionMode9Images(int couleurTexte, String sFichier, int[] parametres, int[] margin, int nombreEtats, String nomPolice, double tailleFonte, boolean bStyle,
         boolean bSouligne) {
      setStyleSelectionMode9Images(couleurTexte, sFichier, parametres, margin, nombreEtats, creerPolice(nomPolice, tailleFonte, bStyle, bSouligne, false, false));
   }

   /**
    * Text colour and font are always applied; the image fields change only if the image loads,
    * otherwise the native selection stays. For a strip holding several states, only the first
    * frame is kept: a 300 pixel image with 3 states is cropped to its first 100 pixels.
    */
   protected void setStyleSelectionMode9Images(int couleurTexte, String sFichier, int[] parametres,
      int[] margin, int nombreEtats, FontProvider wdPolice) {
      this.setCouleurSelection(couleurTexte);
      this.policeSelection = wdPolice;

      // Charge l'image de sélection de ligne.
      BufferedImage image = ImageLoader.chargerImage(sFichier, 2, 0);
      if (image != null) {
         if (nombreEtats > 1) {
            image = GraphicsUtils.cropImage(image, 0, 0, image.getWidth() / nombreEtats, image.getHeight());
         }
         imageSelection = image;
         margeSelection = margin;
         decoupeSelection = parametres;
      }
   }

   /**
    * Cropped like the selection image; the mouse motion listener is installed only when an image
    * was loaded.
    */
   protected void setStyleSurvolMode9Images(String sFichier, int[] parametres, int[] marge, int nombreEtats) {
      // Charge l'image de survol de ligne.
      BufferedImage image = ImageLoader.chargerImage(sFichier, 2, 0);
      if (image != null) {
         if (nombreEtats > 1) {
            image = GraphicsUtils.cropImage(image, 0, 0, image.getWidth() / nombreEtats, image.getHeight());
         }
         imageSurvol = image;
         margeSurvol = marge;
         decoupeSurvol = parametres;

         activerEcouteurMouvement();
      }
   }

   public void setTailleChamp(int taillePixelLargeur, int taillePixelHauteur, boolean redessiner) {
      super.setTailleChamp(taillePixelLargeur, taillePixelHauteur, redessiner);
      // revalidate makes the scroll pane recompute its layout after the field size changes.
      table.revalidate();
   }

   public void setNumColonneAncree(int numeroColonne) {
      // Converts from 1-based; 0 yields -1, which turns single-column anchoring off.
      numColonneAncree = numeroColonne - 1;
   }

   public void setTauxAngrageTotal(int param) {
      tauxAncrageTotal = param;
   }

   public int getTauxAncrageTotal() {
      return tauxAncrageTotal;
   }

   /**
    * Runs only after init. In proportional mode the width change since the last anchoring is split
    * among columns by their anchoring rate over tauxAncrageTotal; otherwise the single column
    * numColonneAncree absorbs the remaining viewport width. The current width is then remembered
    * in largeurAncree for the next call.
    */
   public void ancrerColonne() {
      boolean imbriquee = WDFlags.DEBUG;
      if (!initialise) {
         return;
      }
      ancrage: {
         if (scroller.getWidth() > largeurMinAncree) { // Ne cherche pas à ancrer si la table est trop petite
            largeurMinAncree = 0;
            double tmpRemise = 0;
            // The first call only records the width, so the change to distribute is 0.
            if (largeurAncree == 0) {
               largeurAncree = scroller.getWidth();
            }
            if (largeurAncree != 0 && tauxAncrageTotal != 0) {
               double largeurRestante = scroller.getWidth() - largeurAncree;
               ColonneTable colonneRestante = null;

               // The column receiving the rounding remainder rotates by creation index through
               // indiceColonneAncree, wrapping at the column count, so successive calls spread the
               // remainders across columns.
               for (ColonneTable colonne : (Collection<ColonneTable>) colonnesParNom.values()) {
                  if (colonneRestante == null && colonne.getIndiceCreation() == indiceColonneAncree) {
                     colonneRestante = colonne;
                     indiceColonneAncree++;
                     if (indiceColonneAncree >= table.getColumnCount()) {
                        indiceColonneAncree = 0;
                     }
                  }
                  if (colonne.getColonneTable() != null) {
                     // Example: a change of 10 pixels and a total rate of 3 give columns with
                     // rates 1 and 2 extra widths of 3.33 and 6.67; 3 and 6 are applied and the
                     // remainder 1.0 is rounded and added to the rotating column.
                     double nouvelleLargeur = colonne.getTauxAncrageLargeur().getInt() * (largeurRestante / tauxAncrageTotal);
                     // On evalue le reste de granularité perdu par le cast
                     tmpRemise += nouvelleLargeur - (int) nouvelleLargeur;
                     colonne.setLargeur(colonne.getColonneTable().getPreferredWidth() + (int) nouvelleLargeur);
                     // Si une colonne atteind sa largeur minimum on arrete les
                     // ancrages
                     if (colonne.getColonneTable().getWidth() == colonne.getColonneTable().getMinWidth()
                           && colonne.isVisible()) {
                        largeurMinAncree = scroller.getWidth();
                     }
                  }
                  if (imbriquee) {
                     break;
                  }
               }

               if (colonneRestante != null) {
                  // On l'agrandit de la valeur entiere du reste de tous
                  colonneRestante.setLargeur(colonneRestante.getColonneTable().getPreferredWidth()
                        + (int) Math.rint(tmpRemise));
               }
               if (!imbriquee) {
                  break ancrage;
               }
            }

            // Widths of all other columns are summed; the anchored column gets the viewport width
            // minus that sum, so 500 pixels with 320 used elsewhere gives it 180.
            if (numColonneAncree != -1 && largeurAncree != 0) {
               int largeurTotal = 0;
               ColonneTable colonneAncree = null;

               // on cumule la largeur de toutes les colonnes sauf celle ancrée
               for (ColonneTable colonne : (Collection<ColonneTable>) colonnesParNom.values()) {
                  if (colonne != null && colonne.getIndiceCreation() == numColonneAncree) {
                     colonneAncree = colonne;
                     if (imbriquee) {
                        largeurTotal += colonne.getLargeur().getInt();
                     }
                  } else {
                     largeurTotal += colonne.getLargeur().getInt();
                  }
                  if (imbriquee) {
                     break;
                  }
               }
               if (colonneAncree != null) {
                  // La colonne ancrée prend la largeur restante de la table
                  if (((int) scroller.getViewportBorderBounds().getWidth() - largeurTotal) < colonneAncree.getColonneTable().getMinWidth()) {
                     return;
                  }
                  colonneAncree.setLargeur(((int) scroller.getViewportBorderBounds().getWidth()) - largeurTotal);
               }
            }
         }
      }
      largeurAncree = scroller.getWidth(); // largeur de la table
      if (fenetre != null && fenetre.estOuverteEtAffichee()) {
         scroller.repaint();
      }
   }

   public void ancrer(int largeur, int hauteur, int x, int y, boolean b) {
      // While the horizontal bar is set to appear as needed but is hidden, the policy is set to
      // never during the inherited anchoring, so resizing cannot make the bar appear;
      // TableScrollPolicy is queued in finally so it runs even if anchoring throws.
      if (politiqueScrollHorizontal == JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED && !scroller.getHorizontalScrollBar().isVisible()) {
         try {
            scroller.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            super.ancrer(largeur, hauteur, x, y, b);
         } finally {
            SwingUtilities.invokeLater(new TableScrollPolicy(this));
         }
         if (!WDFlags.DEBUG) {
            return;
         }
      }
      super.ancrer(largeur, hauteur, x, y, b);
   }

   public void setHauteurLigne(int hauteur) {
      // Values below 1 are ignored. With horizontal lines shown, one pixel is added for the grid
      // line and getHauteurLigne subtracts it back: 20 is stored as 21 and read as 20.
      if (hauteur < 1) {
         return;
      }

      // Le trait horizontal comptant 1, on l'ajoute.
      if (table.getShowHorizontalLines()) {
         table.setRowHeight(hauteur + 1);
         if (!WDFlags.DEBUG) {
            return;
         }
      }
      table.setRowHeight(hauteur);
   }

   public WDEntier getHauteurLigne() {
      if (table.getShowHorizontalLines()) {
         return new WDEntier(table.getRowHeight() - 1);
      } else {
         return new WDEntier(table.getRowHeight());
      }
   }

   public WDEntier getHauteurLigneMax() {
      return new WDEntier(this.hauteurLigneMax);
   }

   public void setHauteurLigneMax(int hauteur) {
      // 0 means no limit on the number of text lines per row.
      this.hauteurLigneMax = hauteur;
   }

   /**
    * Contrôle la hauteur de la ligne par rapport au contenu des colonnes multilignes.<br>
    * Pour chaque colonne, la méthode utilise le renderer de la colonne.
    * 
    * @param modeleLigne
    *           l'indice de la ligne
    */
   public void ajusterHauteurLigne(int modeleLigne) {
      // A repeated call for the same row returns at once, since indiceHauteurCalculee remembers
      // the last row computed.
      if (modeleLigne == indiceHauteurCalculee) {
         return;
      }

      double iHauteurMax = 0;

      // Only visible multiline columns with a value count; each renderer component's preferred
      // height plus 3 pixels is compared. A preferred height of 37.2 gives 40.2, rounded up to 41,
      // then limited and kept at least the default row height.
      for (ColonneTable colonne : (Collection<ColonneTable>) colonnesParNom.values()) {
         if (colonne.isColonneMultiligne() && colonne.getVisible().getBoolean()) {
            Object data = modeleDonnees.getValeur(modeleLigne, colonne.getIndiceCreation(), false);

            if (data == null) {
               continue;
            }

            EditorComponentBase cellules = (EditorComponentBase) colonne.getColonneTable().getCellRenderer();
            RenduCellule r = (RenduCellule) cellules.getRendu();

            // 3 px de plus que la hauteur préférée
            double iLigneCalculeHauteur = r.getComposantRendu(table, data, false, // isSelected
                  false,// hasFocus
                  modeleLigne, colonne.getIndiceCreation()).getPreferredSize().getHeight() + 3.0;
            // on compare avec la hauteur récupéré précedament
            iHauteurMax = Math.max(iHauteurMax, iLigneCalculeHauteur);
         }
         if (WDFlags.DEBUG) {
            break;
         }
      }
      int hauteurCalculee  = limiterHauteurLigne((int) Math.ceil(iHauteurMax));
      // cap la hauteur minimum à la hauteur théoriquement minimum
      hauteurCalculee = Math.max(hauteurCalculee, table.getRowHeight());

      // The per-row height is set only when it changes, which avoids needless relayout.
      if (hauteurCalculee != table.getRowHeight(modeleLigne)) {
         table.setRowHeight(modeleLigne, hauteurCalculee);
      }
      indiceHauteurCalculee = modeleLigne;
   }

   /**
    * Contrôle la hauteur de la ligne en cours d'édition par rapport au contenu des autres colonnes multilignes.
    * 
    * @param modeleColonne
    *           la colonne éditée
    * @param hauteurMaxi
    *           la hauteur de l'editor
    * @param centrerLaColonne
    *           si vrai la cellule éditée est rendue visible
    */
   public void ajusterHauteurLigneEdition(int modeleColonne, int hauteurMaxi, boolean centrerLaColonne) {
      // Starts from the editor's height, then takes the largest renderer height among the other
      // visible multiline columns of the edited row, applying the same limits as
      // ajusterHauteurLigne.
      double iHauteurMax = hauteurMaxi;
      int indicelignemodele = table.getEditingRow();

      for (ColonneTable colonne : (Collection<ColonneTable>) colonnesParNom.values()) {
         if (colonne.isColonneMultiligne() && colonne.isVisible() && modeleColonne != colonne.getIndiceCreation()) {
            Object data = modeleDonnees.getValeur(indicelignemodele, colonne.getIndiceCreation(), false);
            if (data == null) {
               continue;
            }
            double iLigneCalculeHauteur = colonne.getColonneTable().getCellRenderer().getTableCellRendererComponent(
                  table, data, false, // isSelected
                  false,// hasFocus
                  indicelignemodele, modeleColonne).getPreferredSize().getHeight() + 3.0;
            // on compare avec la hauteur récupéré précedament
            iHauteurMax = Math.max(iHauteurMax, iLigneCalculeHauteur);
         }
         if (WDFlags.DEBUG) {
            break;
         }
      }

      int iTmpHuteur = limiterHauteurLigne((int) Math.ceil(iHauteurMax));
      // Cap la hauteur minimum à la hauteur théoriquement minimum
      iTmpHuteur = Math.max(iTmpHuteur, table.getRowHeight());

      if (iTmpHuteur != table.getRowHeight(indicelignemodele)) {
         table.setRowHeight(indicelignemodele, iTmpHuteur);
      }

      if (centrerLaColonne) {
         celluleVisible(indicelignemodele, modeleColonne, true);
      }
   }

   /**
    * Permet de limiter la hauteur d'une cellule par rapport à la hauteur maximale en lignes et à la zone visible.
    * 
    * @param hauteur
    *           la hauteur demandée
    * @return la hauteur limitée
    */
   private int limiterHauteurLigne(int hauteur) {
      // First caps at hauteurLigneMax rows, then at the viewport height minus one row. With rows
      // of 20 and a maximum of 3, a request of 75 is 4 lines, so 60 is returned; with a viewport
      // of 200, a request of 190 becomes 180.
      int nbLignes = (int) Math.ceil((double) hauteur / getTable().getRowHeight());
      if (hauteurLigneMax != 0 && nbLignes > hauteurLigneMax) {
         return table.getRowHeight() * hauteurLigneMax;
      }
      // On cap la hauteur de la ligne sur la hauteur de la zone visible
      if (hauteur > this.getScroller().getViewportBorderBounds().getHeight() - table.getRowHeight()) {
         return (int) this.getScroller().getViewportBorderBounds().getHeight() - table.getRowHeight();
      }
      return hauteur;
   }

   /**
    * Counts elements from the model, whereas _getOccurrence counts lines; ajusterLigneVirtuelle
    * treats a difference between the two as the virtual empty row being present.
    */
   public WDEntier getOccurrence() {
      return new WDEntier(getNbElement());
   }

   public int _getOccurrence() {
      return modeleDonnees.getNbLignes(true);
   }

   /**
    * JTable column count; getNbColonne below reads the model's column count instead.
    */
   public WDEntier getNombreColonne() {
      return new WDEntier(table.getColumnCount());
   }

   public WDEntier getTaille() {
      return getNombreColonne();
   }

   public WDBooleen getVide() {
      return new WDBooleen(_isVide());
   }

   protected boolean _isVide() {
      return getNbElement() == 0;
   }

   public int getNbElement() {
      return modeleDonnees.getNbElements(true);
   }

   protected int getNbTotalElement() {
      return getNbElement();
   }

   public int getNbColonne() {
      return modeleDonnees.getColumnCount();
   }

   /**
    * Renvoie le nombre de lignes dans la vue de la table
    * 
    * @param visibiliteTotale
    *           true si les lignes partiellement visibles sont comptées
    * @return le nombre de lignes dans la vue
    */
   public int getNbLigneVisible(boolean visibiliteTotale) {
      // Counts rows between one pixel below the top and one pixel above the bottom of the
      // viewport.
      int posY = (int) scroller.getViewport().getViewPosition().getY();
      int pageHeight = (int) scroller.getViewport().getExtentSize().getHeight();
      int rowStart = table.rowAtPoint(new Point(0, posY + 1));
      int rowEnd = table.rowAtPoint(new Point(0, posY + pageHeight - 1));

      // When the bottom falls below the last row, the empty space is counted in row-height slots:
      // 5 rows of 20 in a 200 pixel viewport give 5 + ceil(100 / 20) = 10.
      if (rowEnd < 0) { // highest row in table < top of visible viewport
         return (int) (_getOccurrence() + Math.ceil((pageHeight - table.getPreferredSize().getHeight()) / table.getRowHeight()));
      }

      int rows = rowEnd - rowStart + 1;

      // Without visibiliteTotale, a partially shown last row is dropped: at y 0 with a 190 pixel
      // viewport and rows of 20, rows 0 to 9 are found, the row at y 170 is 8 rather than 9, so 9
      // is returned.
      if (rows > 1 && !visibiliteTotale) {
         int bottomY = posY + pageHeight - table.getRowHeight(rowEnd);

         // rows should count only if they are fully visible
         if (table.rowAtPoint(new Point(0, bottomY)) != rowEnd) {
            --rows;
         }
      }
      return rows;
   }

   /**
    * Renvoie le nombre de lignes affichées dans la vue de la table
    * 
    * @return le nombre de lignes affichées
    */
   public int getNbLigneAffichee() {
      // The smaller of the line count and the visible row slots.
      int nbLigneVisible = getNbLigneVisible(true);
      if (_getOccurrence() <= nbLigneVisible) {
         return _getOccurrence();
      }
      return nbLigneVisible;
   }

   public boolean isEditable() {
      return editable;
   }

   protected void setSaisieEnCascade(boolean saisieEnCascade) {
      // Adds or removes the virtual empty row straight away to match the new setting.
      this.saisieEnCascade = saisieEnCascade;
      ajusterLigneVirtuelle();
   }

   public boolean isSaisieEnCascadeAutorisee() {
      // Cascade input also requires the table to be editable.
      return saisieEnCascade && isEditable();
   }

   /**
    * Permet de savoir si une cellule est editable ou pas.
    * 
    * @param col
    * @return true si la cellule est éditable
    */
   public boolean isCelluleEditable(int ligne, ColonneTable col) {
      if (col != null) {
         // Requires an editable table and column, plus either no-selection mode or
         // editionAutorisee.
         return isEditable() && col.isEditable() && (isSansSelection() || editionAutorisee);
      }
      return false;
   }

   public void stopperEdition() {
      // The edited row is read before stopping, since stopping the JTable editor clears it;
      // stopCellEditing commits the editor value to the model.
      int memoLigneEditee = table.getEditingRow();

      if (table.isEditing()) {
         table.getCellEditor().stopCellEditing();
      }

      // The edited row is selected again under the programmatic flag, so selection handling does
      // not treat it as a user action, then repainted.
      if (memoLigneEditee >= 0) {
         if (!isSelectionParProgrammation()) {
            setSelectionParProgrammation(true);

            selectionnerLigne(memoLigneEditee, false);
            setSelectionParProgrammation(false);
            if (WDFlags.DEBUG) {
               selectionnerLigne(memoLigneEditee, false);
            }
         } else {
            selectionnerLigne(memoLigneEditee, false);
         }
         repeindreLigne(memoLigneEditee);
      }
      // Edit indexes are cleared before the events run, so PCode that calls back sees no edit in
      // progress; column exit (16) is fired before row end (20).
      int memoIndiceLigne = indiceLigneEditable;
      indiceLigneEditable = -1;
      int memoIndiceColonne = indiceColonneEditee;
      indiceColonneEditee = -1;

      if (memoIndiceColonne >= 0) {
         ColonneTable col = getColonneA(memoIndiceColonne, false);
         if (col != null) {
            col.appelPCode(16); // Champ_Sortie
         }
      }
      if (memoIndiceLigne >= 0) {
         notifFinEditionLigne(memoIndiceLigne);
      }
   }

   /**
    * Notifie l'arret de d'edition d'une ligne.
    * 
    * @param ligne
    */
   protected void notifFinEditionLigne(int ligne) {
      // Overridable hook; in this class the row index is not used.
      appelPCode(20); // Fin d'edition ligne
   }

   /**
    * Walks up from the component receiving focus: focus staying inside the table or its scroller
    * keeps the edit; on reaching a Window or a parentless Applet, editing stops only if that is
    * the table's own root. A null opposite component leaves the edit alone.
    */
   public void stopperEditionSurPerteFocus(FocusEvent event) {
      boolean imbriquee = WDFlags.DEBUG;
      Component c = event.getOppositeComponent();

      while (c != null) {
         if (c == table || c == scroller) {
            return;
         }

         if (c instanceof Window || (c instanceof Applet && c.getParent() == null)) {
            if (c != SwingUtilities.getRoot(table)) {
               return;
            }
            stopperEdition();
            if (!imbriquee) {
               return;
            }
         }
         c = c.getParent();

         if (imbriquee) {
            break;
         }
      }
   }

   /**
    * Edite une cellule.
    * 
    * @param ligne
    * @param indiceColonne
    * @param scroll
    *           si vrai la cellule est rendue visible
    */
   protected void editerCellule(int ligne, int indiceColonne, boolean scroll) {
      // The whole method runs under the programmatic flag: column exit fires when the cell
      // changes, row end fires for the previous row when the row changes, then the JTable editor
      // is opened.
      int memoIndiceLigne = indiceLigneEditable;
      int memoIndiceColonne = indiceColonneEditee;
      setSelectionParProgrammation(true);
      if (memoIndiceColonne >= 0 && (indiceColonne != memoIndiceColonne || ligne != memoIndiceLigne)) {
         ColonneTable col = getColonneA(memoIndiceColonne, false);
         if (col != null) {
            col.appelPCode(16); // Champ_Sortie
         }
      }
      // The edit indexes take the requested cell before editCellAt, so they hold it even when the
      // cell refuses to edit.
      indiceLigneEditable = ligne;
      indiceColonneEditee = indiceColonne;

      if ((ligne != memoIndiceLigne) && (memoIndiceLigne >= 0)) {
         notifFinEditionLigne(memoIndiceLigne);
      }

      // On success, row start (19) fires when the row changes and column entry (15) when the cell
      // changes; the row and column are selected and the editor, which must be a CellEditorBase,
      // is activated.
      if (table.editCellAt(ligne, indiceColonne)) {
         if (ligne != memoIndiceLigne && ligne >= 0) {
            appelPCode(19); // Debut d'edition
         }
         if (indiceColonne >= 0 && (indiceColonne != memoIndiceColonne || ligne != memoIndiceLigne)) {
            ColonneTable col = getColonneA(indiceColonne, false);
            if (col != null) {
               col.appelPCode(15); // Champ_Entree
            }
         }

         selectionnerLigne(ligne, false);
         table.setColumnSelectionInterval(indiceColonne, indiceColonne);

         ((CellEditorBase) table.getCellEditor(ligne, indiceColonne)).activer();

         if (scroll) {
            celluleVisible(ligne, indiceColonne, false);
         }
      }
      setSelectionParProgrammation(false);
   }

   /**
    * Met à jour dans le modele la valeur de la cellule en cours d'édition.
    */
   public void majCelluleEnEdition() {
      // Copies the open editor's current value into the model without closing the editor; the
      // model column is the column's creation index.
      if (table.isEditing()) {
         int ligne = table.getEditingRow();
         int indiceCol = table.getEditingColumn();

         if (ligne >= 0 && indiceCol >= 0) {
            ColonneTable col = getColonneA(indiceCol, false);
            if (col != null) {
               CellEditor cedit = col.getColonneTable().getCellEditor();
               if (cedit != null) {
                  Object value = cedit.getCellEditorValue();
                  modeleDonnees.setValeur(value, ligne, col.getIndiceCreation(), false);
               }
            }
         }
      }
   }

   public boolean isLigneEditee(int ligne, boolean indicemodele) {
      return ligne == table.getEditingRow();
   }

   public boolean isColonneEditee(int iCol, boolean indicemodele) {
      // Model indexes are converted to view indexes before being compared with the JTable editing
      // column.
      if (indicemodele) {
         iCol = table.convertColumnIndexToView(iCol);
      }
      return iCol == table.getEditingColumn();
   }

   /**
    * Moves to the next editable column to the right in the same row. Past the last editable
    * column, editing stops on the last row; otherwise the first editable column is selected before
    * moving down, because editerCelluleLigneSuivante reuses the selected column. With 4 columns,
    * editing the last one on row 2 of 5 continues at row 3, column 0.
    */
   public void editerCelluleSuivante(KeyEvent e) {
      boolean imbriquee = WDFlags.DEBUG;
      int nouvelleColonne;

      int indiceLigne = table.getEditingRow();
      nouvelleColonne = colonneEditableSuivante(table.getEditingColumn() + 1);

      suite: {
         if (nouvelleColonne < 0) {

            if (indiceLigne == modeleDonnees.getNbLignes(false) - 1) {
               stopperEdition();
               if (!imbriquee) {
                  break suite;
               }
            }
            // Va à la premiere colonne de la ligne suivante
            int premiereColonne = colonneEditableSuivante(0);

            if (premiereColonne >= 0) {
               table.setColumnSelectionInterval(premiereColonne, premiereColonne);
               editerCelluleLigneSuivante(e);
               if (imbriquee) {
                  stopperEdition();
               }
            } else {
               stopperEdition();
            }

            if (imbriquee) {
               editerCellule(indiceLigne, nouvelleColonne, true);
            }
         } else {
            editerCellule(indiceLigne, nouvelleColonne, true);
         }
      }
      if (e != null) {
         e.consume();
      }
   }

   /**
    * Mirror of editerCelluleSuivante: leftward, wrapping to the last editable column of the row
    * above, and stopping on the first row.
    */
   public void editerCellulePrecedente(KeyEvent e) {
      boolean imbriquee = WDFlags.DEBUG;
      int nouvelleColonne;

      int indiceLigne = table.getEditingRow();
      nouvelleColonne = colonneEditablePrecedente(table.getEditingColumn() - 1);

      suite: {
         if (nouvelleColonne < 0) {
            if (estPremiereLigne(indiceLigne)) {
               stopperEdition();
               if (!imbriquee) {
                  break suite;
               }
            }
            // Va à la dernière colonne de la ligne précédente
            int derniereColonne = colonneEditablePrecedente(table.getColumnCount() - 1);

            if (derniereColonne >= 0) {
               table.setColumnSelectionInterval(derniereColonne, derniereColonne);
               editerCelluleLignePrecedente(e);
               if (imbriquee) {
                  stopperEdition();
               }
            } else {
               stopperEdition();
            }
            if (imbriquee) {
               editerCellule(indiceLigne, nouvelleColonne, true);
            }
         } else {
            editerCellule(indiceLigne, nouvelleColonne, true);
         }
      }
      if (e != null) {
         e.consume();
      }
   }

   /**
    * Keeps the selected column and moves one row down; on the last row the editor stays where it
    * is. The key event is consumed in each case.
    */
   public void editerCelluleLigneSuivante(KeyEvent e) {
      int indiceLigne = table.getEditingRow();
      int nouvelleColonne = getIndiceColonneSelectionnee();

      if (nouvelleColonne == -1) {
         e.consume();
         return;
      }

      if (indiceLigne < modeleDonnees.getNbLignes(false) - 1) {
         editerCellule(indiceLigne + 1, nouvelleColonne, true);
      }
      if (e != null) {
         e.consume();
      }
   }

   public void editerCelluleLignePrecedente(KeyEvent e) {
      int indiceLigne = table.getEditingRow();
      int nouvelleColonne = getIndiceColonneSelectionnee();

      if (nouvelleColonne == -1) {
         e.consume();
         return;
      }

      if (!estPremiereLigne(indiceLigne)) {
         editerCellule(indiceLigne - 1, nouvelleColonne, true);
      }
      if (e != null) {
         e.consume();
      }
   }

   /**
    * Jumps to the first row in the same column; already on the first row, editing stops.
    */
   public void editerCellulePremiereLigne(KeyEvent e) {
      int indiceLigne = table.getEditingRow();
      int nouvelleColonne = getIndiceColonneSelectionnee();

      if (nouvelleColonne == -1) {
         e.consume();
         return;
      }

      if (!estPremiereLigne(indiceLigne)) {
         editerCellule(getFirstIndex(), nouvelleColonne, true);
         if (WDFlags.DEBUG) {
            stopperEdition();
         }
      } else {
         stopperEdition();
      }
      if (e != null) {
         e.consume();
      }
   }

   /**
    * Jumps to the last model line in the same column; already there, editing stops.
    */
   public void editerCelluleDerniereLigne(KeyEvent e) {
      int indiceLigne = table.getEditingRow();
      int nouvelleColonne = getIndiceColonneSelectionnee();
      if (nouvelleColonne == -1) {
         e.consume();
         return;
      }

      int derniereLigne = modeleDonnees.getNbLignes(false) - 1;
      if (indiceLigne < derniereLigne) {
         editerCellule(derniereLigne, nouvelleColonne, true);
         if (WDFlags.DEBUG) {
            stopperEdition();
         }
      } else {
         stopperEdition();
      }
      if (e != null) {
         e.consume();
      }
   }

   public int getIndiceLigneEditable() {
      return indiceLigneEditable;
   }

   /**
    * 1-based creation index or 1-based current position of the edited column, -1 when nothing is
    * edited.
    */
   public int getIndiceColonneEditee(boolean creation) {
      int i = table.getEditingColumn();
      if (i >= 0) {
         ColonneTable col = getColonneA(i, false);
         if (col != null) {
            return creation ? col.getIndiceCreation() + 1 : col.getIndiceCourant() + 1;
         }
      }
      return -1;
   }

   /**
    * Ajuste la ligne virtuelle dans le modèle : ajoute une ligne vide à la fin du modèle si la saisie en cascade est autorisée, la supprime sinon.
    */
   public void ajusterLigneVirtuelle() {
      // In cascade mode exactly one virtual row is kept, added only when lines equal elements;
      // otherwise the model removes it.
      if (isSaisieEnCascadeAutorisee()) {
         // La ligne virtuelle existe déjà
         if (modeleDonnees.getNbLignes(true) != modeleDonnees.getNbElements(true)) {
            return;
         }
         ajouterLigneVirtuelleVide();
         if (!WDFlags.DEBUG) {
            return;
         }
      }
      modeleDonnees.supprimerLigneVirtuelle();
   }

   public void setValeur(WDObjet value) {
      setValeur(value.getInt());
   }

   /**
    * indice is 1-based; a valid one selects and shows the row, anything else, including 0, ends
    * editing and clears the selection. The programmatic flag is held for the whole call.
    */
   public void setValeur(int indice) {
      setSelectionParProgrammation(true);
      indice--;
      if ((indice >= 0) && (indice < _getOccurrence())) {
         selectionnerLigne(indice, true);
         celluleVisible(getPremiereLigneSelectionneeModele(), table.getSelectedColumn(), true);
         if (WDFlags.DEBUG) {
            stopperEdition();
            effacerSelection(true);
         }
      } else {
         stopperEdition();
         effacerSelection(true);
      }
      setSelectionParProgrammation(false);

   }

   public WDObjet getValeur() {
      return new WDEntier(getIndiceElementCourant());
   }

   public int getIndiceElementCourant() {
      int ligne = -1;
      // En cours de dessin, on retourne l'indice de la ligne paintée.
      if (dessinEnCours && lignePaintEnCours >= 0) {
         int indiceLigneTmp = lignePaintEnCours;
         // Si table en accès direct, ajoute la ligne de départ
         if (!isMemoire() && (((ChampFichier) this).isAccesDirect())) {
            indiceLigneTmp += ((FileListScroller) getScroller()).getPremiereLigne();
         }
         return indiceLigneTmp + 1;
      } else {
         // Otherwise the inherited current element is used, falling back to the 1-based focus row.
         ligne = super.getIndiceElementCourant();
         if (ligne == -1) {
            ligne = getIndiceLigneFocus();
            if (ligne >= 0) {
               ligne++;
            }
         }
      }
      return ligne;
   }

   /**
    * Retourne l'indice associé à la ligne qui possede le focus.
    * 
    * @return -1 si aucune ligne n'a le focus. l'indice associé à la ligne sinon.
    */
   protected int getIndiceLigneFocus() {
      // A focus row beyond the line count, for example after deletions, is reset to -1.
      if (indiceLigneFocus < 0 || indiceLigneFocus >= _getOccurrence()) {
         indiceLigneFocus = -1;
      }
      return indiceLigneFocus;
   }

   /**
    * Defini la ligne qui possede le focus.
    * 
    * @param index
    */
   protected void setIndiceLigneFocus(int index) {
      indiceLigneFocus = index;
   }

   public boolean isValeurEnAjustement() {
      // Painting counts as value adjustment as well.
      return super.isValeurEnAjustement() || dessinEnCours;
   }

   public void setValeurInitiale(WDObjet valeur) {
      setValeurInitiale(valeur.getInt());
   }

   public void setValeurInitiale(int valeur) {
      valeurInitiale = valeur;
   }

   public WDObjet getValeurInitiale() {
      return new WDEntier(valeurInitiale);
   }

   public OperationResult getValeurAffichee() {
      // Not supported for a table: a property error is raised and null returned.
      String message = WDMSG.getNomPropriete(chaines[25]);
      erreurAppelPropriete(message);
      return null;
   }

   public void setLignePaintEnCours(int i) {
      lignePaintEnCours = i;
   }

   /**
    * etat 0 enables scrolling and the header and makes the table editable; 1 and 5 end editing,
    * enable everything and make it read-only, 5 also forcing single selection in no-selection
    * mode; 4 ends editing and disables both scroll bars and the header. Other values only go
    * through the inherited setEtat.
    */
   public void setEtat(int etat) {
      boolean k = WDFlags.DEBUG;
      super.setEtat(etat);
      fin: {
         sansSel: {
            lectureSeule: {
               switch (etat) {
                  case 0:
                     this.etat = etat;
                     scroller.getHorizontalScrollBar().setEnabled(true);
                     scroller.getVerticalScrollBar().setEnabled(true);
                     table.getTableHeader().setEnabled(true);
                     editable = true;
                     if (k) {
                        break;
                     }
                     break fin;
                  case 1:
                     break lectureSeule;
                  case 4:
                     break;
                  case 5:
                     break sansSel;
                  default:
                     break fin;
               }
               this.etat = etat;
               stopperEdition();
               scroller.getVerticalScrollBar().setEnabled(false);
               scroller.getHorizontalScrollBar().setEnabled(false);
               table.getTableHeader().setEnabled(false);
               if (!k) {
                  break fin;
               }
            }
            this.etat = etat;
            stopperEdition();
            setLibelle(getLibelle());
            getCompLibelle().setEnabled(true);
            getCompPrincipal().setEnabled(true);
            getCompConteneur().setEnabled(true);
            scroller.getHorizontalScrollBar().setEnabled(true);
            scroller.getVerticalScrollBar().setEnabled(true);

            table.getTableHeader().setEnabled(true);
            editable = false;
            if (!k) {
               break fin;
            }
         }
         this.etat = etat;
         stopperEdition();
         setLibelle(getLibelle());
         getCompLibelle().setEnabled(true);
         getCompPrincipal().setEnabled(true);
         getCompConteneur().setEnabled(true);
         scroller.getHorizontalScrollBar().setEnabled(true);
         scroller.getVerticalScrollBar().setEnabled(true);

         table.getTableHeader().setEnabled(true);
         editable = false;

         sansSelection = true;
         table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      }
      if (boutonMenu != null) {
         // On n'active le bouton de menu que si la table le permet.
         boutonMenu.setEnabled(table.isEnabled());
      }

      // Editability may have changed, so the virtual row is adjusted and the header repainted once
      // the window exists.
      if (isFenetreCree()) {
         ajusterLigneVirtuelle();
         table.getTableHeader().repaint();
      }
   }

   public void setCurseurSouris(int i) {
      super.setCurseurSouris(i);
      // Caches the cursor the inherited setter applied, for listeners to read.
      curseurSouris = table.getCursor();
   }

   protected void setAscenseurVertical(int param) {
      super.setAscenseurVertical(param);
   }

   protected void setAscenseurHorizontal(int param) {
      super.setAscenseurHorizontal(param);
      // Remembered so ancrer can compare it with the AS_NEEDED policy.
      politiqueScrollHorizontal = scroller.getHorizontalScrollBarPolicy();
   }

   protected void setRetourLigneParEntree(boolean param) {
      retourLigneParEntree = param;
   }

   public boolean getRetourLigneParEntree() {
      return retourLigneParEntree;
   }

   public void setAvecColonneMultiligne(boolean param) {
      this.avecColonneMultiligne = param;
   }

   public void setNouveau(boolean valeur) {
      nouveau = valeur;
   }

   public WDBooleen getNouveau() {
      return new WDBooleen(nouveau);

   }

   public boolean estNavigable(boolean edition) {
      // etat 4 blocks navigation for editing; otherwise the inherited navigable flag applies.
      if (edition && etat == 4) {
         return false;
      }
      return navigable;
   }

   public Object getProprieteCellule(int indiceLigneModele, ColonneTable colonne, int indiceProp, boolean bModele) {
      // Cell properties are addressed by the column's creation index.
      return modeleDonnees.getPropriete(indiceLigneModele, indiceProp, colonne.getIndiceCreation(), bModele);
   }

   public void setProprieteCellule(Object oValeur, int indiceLigneModele, ColonneTable colonne, int indiceProp, boolean bModele) {
      modeleDonnees.setPropriete(oValeur, indiceLigneModele, indiceProp, colonne.getIndiceCreation(), bModele);
   }

   // Les methodes redéfinies dans les classes filles.

   protected void setEnregistrementSortieLigne(boolean enregistrer) {
      // Ne fait rien dans les autres champs.
   }

   public void setFichierParcouru(String fichier) {
      // Ne fait rien dans les autres champs.
   }

   public WDChaine getFichierParcouru() {
      return new WDChaine();
   }

   public void setRubriqueParcourue(String rubrique) {
      // Ne fait rien dans les autres champs.
   }

   public WDChaine getRubriqueParcourue() {
      return new WDChaine();
   }

   public void setRubriqueAffichee(String rubrique) {
      // Ne fait rien dans les autres champs.
   }

   public WDChaine getRubriqueAffichee() {
      return new WDChaine();
   }

   public void setFiltre(String filtre) {
      // Ne fait rien dans les autres champs.
   }

   public WDChaine getFiltre() {
      return new WDChaine();
   }

   /**
    * Looks up a column with the same normalisation as ajouterColonne, so names match regardless of
    * case.
    */
   public WDFlags getFils(String label) {
      return (WDFlags) colonnesParNom.get(StringUtil.normaliser(label.toLowerCase()));
   }

   public WDFlags getFils(String label, int i) {
      WDFlags composant = (WDFlags) colonnesParNom.get(StringUtil.normaliser(label.toLowerCase()));
      if (composant != null) {
         // The column is returned only if WDObjetLocator.verifierType accepts its type for i.
         if (!(WDObjetLocator.verifierType(composant, i))) {
            composant = null;
         }
      }
      return composant;
   }

   public WDFlags getFilsDirect(String label) {
      return getFils(label);
   }

   /**
    * 
    * @return Iterator
    */
   public Iterator getLstFils() {
      return (colonnesParNom != null) ? colonnesParNom.values().iterator() : null;
   }

   // les methodes qui font tout

   public WDObjet get(int indice) {
      // indice is 1-based; each call builds a new TableRow view. Out of range, the empty-table
      // message is reported first when there are no elements, then the range message, and null is
      // returned.
      if (indice - 1 >= 0 && indice - 1 < _getOccurrence()) {
         TableRow cellule = new TableRow(this, indice);
         return cellule;
      } else {
         if (_isVide()) {
            WDAPIJava.reportError(new StringBuffer().append(WDMSG.getTexte(chaines[23])).append("\n")
                  .append(WDMSG.getMessage(chaines[21], getNom().getString(), new StringBuffer().append("").append(indice).toString())).toString());
         }
         WDAPIJava.reportError(new StringBuffer().append(WDMSG.getMessage(chaines[22], getNom().getString())).append("\n").append(
               WDMSG.getMessage(chaines[0], new StringBuffer().append("").append(indice).toString(), getNom().getString(),
                     "", new StringBuffer().append("").append(_getOccurrence()).toString())).toString());
         return null;
      }
   }

   /**
    * @return null si elem n'existe pas
    */
   public WDObjet getElement(String elem) {
      // Column names take precedence over the inherited elements.
      WDFlags ret = getFilsDirect(elem);
      if (ret != null) {
         return ret;
      }
      return super.getElement(elem);
   }

   /**
    * Stores the column under its normalised name, appends a TableColumn and sets the creation
    * index from the model's column count minus one; a duplicate name replaces the earlier map
    * entry while another TableColumn is still appended.
    */
   public void ajouterColonne(String label, ColonneTable col) {
      col.setNom(label);
      colonnesParNom.put(StringUtil.normaliser(label.toLowerCase()), col);
      col.setPere(this);
      TableColumn jtc = new TableColumn(table.getModel().getColumnCount());
      modeleColonnes.addColumn(jtc);
      col.setIndiceCreation(table.getModel().getColumnCount() - 1);
      col.setTable(this);
      if (menuSysteme != null) {
         menuSysteme.ajouterColonne(col);
      }
      if (menuSystemeRecherche != null) {
         menuSystemeRecherche.ajouterColonne(col);
      }
      // Container columns are counted for the painting code, which reads nbColonnesConteneur
      // through accesNbColonnesConteneur.
      if (col.isColonneConteneur()) {
         nbColonnesConteneur++;
      }
   }

   /**
    * Retourne la colonne associé à l'indice. Le double type de recherche permet de travailler par rapport à la vue ou par rapport à l'emplacement d'origine.
    * 
    * @param indice
    * @param creation
    *           true si recherche par rapport à la création , false si recherche par rapport à la table
    * @return la colonne trouvée ou null
    */
   public ColonneTable getColonneA(int indice, boolean creation) {
      // Linear scan by creation index or current position; null when no column matches.
      for (ColonneTable colonne : (Collection<ColonneTable>) colonnesParNom.values()) {
         if ((creation && colonne.getIndiceCreation() == indice) || (!creation && colonne.getIndiceCourant() == indice)) {
            return colonne;
         }
      }
      return null;
   }

   /**
    * Renvoi l'indice de la première colonne modifiable à partir de indiceCol (de gauche à droite)
    * 
    * @return indice de la colonne modifiable sinon -1
    */
   int colonneEditableSuivante(int indiceCol) {
      // Stops at the first position without a column; -1 when no editable column is found.
      int nbCol = table.getColumnCount();

      for (int i = indiceCol; i < nbCol; i++) {
         ColonneTable colonne = getColonneA(i, false);
         if (colonne == null) {
            break;
         }
         if (colonne.isEditable()) {
            return i;
         }
         if (WDFlags.DEBUG) {
            break;
         }
      }
      return -1;
   }

   /**
    * Renvoi l'indice de la première colonne modifiable à partir de indiceCol en partant de la droite vers la gauche
    * 
    * @return indice de la colonne modifiable sinon -1
    */
   int colonneEditablePrecedente(int indiceCol) {
      // Scans leftwards from indiceCol; -1 when no editable column is found.
      for (int i = indiceCol; i >= 0; i--) {
         ColonneTable colonne = getColonneA(i, false);
         if (colonne == null) {
            break;
         }
         if (colonne.isEditable()) {
            return i;
         }
         if (WDFlags.DEBUG) {
            break;
         }
      }
      return -1;
   }

   /*
    * Deplace une colonne / une autre.
    */
   public void deplacerColonne(String nomCol, int indiceDest) throws WDException {
      // The 1-based destination is clamped to the view columns: 0 becomes position 0 and 99 with 5
      // columns becomes 4. An unknown name reports an error.
      boolean k = WDFlags.DEBUG;
      stopperEdition();

      indiceDest--;
      suite: {
         if (indiceDest < 0) {
            indiceDest = 0;
            if (!k) {
               break suite;
            }
         }

         if (indiceDest >= table.getColumnCount()) {
            indiceDest = table.getColumnCount() - 1;
         }
      }
      ColonneTable col = (ColonneTable) colonnesParNom.get(StringUtil.normaliser(nomCol.toLowerCase()));
      if (col != null) {
         int indiceSource = table.convertColumnIndexToView(col.getColonneTable().getModelIndex());
         table.moveColumn(indiceSource, indiceDest);
         if (!k) {
            return;
         }
      }
      ErrorReporter.signaler(WDMSG.getMessage(chaines[1], nomCol, getNom().getString()));
   }

   /**
    * i is a 1-based creation index; one past the last column returns an empty string, and values
    * further out report an error.
    */
   public String getNomColonne(int i) throws WDException {
      i--;

      if ((i < 0) || (i > table.getColumnCount())) {
         ErrorReporter.signaler(new StringBuffer().append(WDMSG.getMessage(chaines[10], "")).append("\n").append(
               WDMSG.getMessage(chaines[12], "", new StringBuffer().append("").append(table.getColumnCount()).toString())).toString());
         if (!WDFlags.DEBUG) {
            return "";
         }
      }

      if (i == table.getColumnCount()) {
         return "";
      }
      ColonneTable col = getColonneA(i, true);
      if (col != null) {
         return col._getNom();
      } else {
         return "";
      }
   }

   /**
    * typeRecherche 0 returns the 1-based view position, or 0 for a hidden column; other values
    * return the 1-based model index; an unknown name reports an error and returns -1.
    */
   public int getIndiceColonne(String nomColonne, int typeRecherche) throws WDException {
      ColonneTable col = (ColonneTable) colonnesParNom.get(nomColonne.toLowerCase());
      if (col != null) {
         if (typeRecherche == 0) {
            if (!col.getVisible().getBoolean()) {
               return 0;
            }
            return table.convertColumnIndexToView(col.getColonneTable().getModelIndex()) + 1;
         }
         return col.getColonneTable().getModelIndex() + 1;
      } else {
         ErrorReporter.signaler(WDMSG.getMessage(chaines[1], nomColonne, getNom().getString()));
      }
      return -1;
   }

   /**
    * Out-of-range indexes are ignored; the header text is changed on the column model.
    */
   public void setNomColonne(String nomColonne, int indiceColonne) {
      int c;
      if (indiceColonne >= 0 && indiceColonne < getNbColonne()) {
         c = table.convertColumnIndexToModel(indiceColonne);
         table.getColumnModel().getColumn(c).setHeaderValue(nomColonne);
      }
   }

   public void setLargeurColonne(int largeurColonne, int indiceColonne) {
      int c;
      if (indiceColonne >= 0 && indiceColonne < getNbColonne()) {
         c = table.convertColumnIndexToModel(indiceColonne);
         table.getColumnModel().getColumn(c).setPreferredWidth(largeurColonne);
      }
   }

   public int getLargeurColonne(int indiceColonne) {
      int c;
      if (indiceColonne >= 0 && indiceColonne < getNbColonne()) {
         c = table.convertColumnIndexToModel(indiceColonne);
         return table.getColumnModel().getColumn(c).getWidth();

      }
      return 0;
   }

   /**
    * Renvoie un Iterator sur les colonnes ordonnées par leur création
    * 
    * @return Iterator
    */
   public Iterator getColonneTable() {
      return colonnesParNom.values().iterator();
   }

   /**
    * The property holds one description per column, in creation order, split by a separator from
    * the chaines table; each description is tab-separated into title, width, horizontal alignment
    * and size. Widths are kept at least the column's minimum width.
    */
   public void ajusterColonnes(String propriete) {
      boolean k = WDFlags.DEBUG;
      if (propriete == null) {
         propriete = "";
      }

      String[] descriptions = propriete.split(chaines[6]);

      int index = 0;
      String[] params;

      for (ColonneTable colonne : (Collection<ColonneTable>) colonnesParNom.values()) {
         if (descriptions != null && descriptions.length > index) {
            params = descriptions[index].split("\t");
            String titre = "";

            if (params != null && params.length > 0) {
               titre = params[0];
            }

            colonne.setTitre(titre);
            int minWidth = colonne.getColonneTable().getMinWidth();
            int largeur;

            // Without a width field, minimum and preferred widths drop to 0, collapsing the
            // column.
            if (params != null && params.length > 1) {
               largeur = Math.max(minWidth, new WDEntier(params[1]).getInt());
               colonne.setLargeur(largeur);
               if (k) {
                  colonne.getColonneTable().setMinWidth(0);
                  colonne.getColonneTable().setPreferredWidth(0);
               }
            } else {
               colonne.getColonneTable().setMinWidth(0);
               colonne.getColonneTable().setPreferredWidth(0);
            }

            cadrageFait: {
               // The optional third field is matched to choose the horizontal alignment passed to
               // setCadrageHorizontal.
               if (params != null && params.length > 2) {
                  String cadrage = params[2];
                  if (cadrage.equalsIgnoreCase("")) {
                     colonne.setCadrageHorizontal(1);
                     if (!k) {
                        break cadrageFait;
                     }
                  }
                  if (cadrage.equalsIgnoreCase("")) {
                     colonne.setCadrageHorizontal(2);
                     if (!k) {
                        break cadrageFait;
                     }
                  }
                  if (cadrage.equalsIgnoreCase("")) {
                     colonne.setCadrageHorizontal(0);
                  }
               }
            }

            if (params != null && params.length > 3) {
               colonne.setTaille(new WDEntier(params[3]).getInt());
            }

            if (k) {
               colonne.setTitre("");
               colonne.getColonneTable().setMinWidth(0);
               colonne.getColonneTable().setPreferredWidth(0);
            }
         } else {
            colonne.setTitre("");
            colonne.getColonneTable().setMinWidth(0);
            colonne.getColonneTable().setPreferredWidth(0);
         }

         index++;
         if (k) {
            break;
         }
      }
      // Column widths changed, so anchoring runs again.
      ancrerColonne();
   }

   /**
    * Extrait la liste des indices associés à une liste de nom de colonne. Les indices sont en base 1, négatifs pour un tri décroissant.
    * 
    * @param description
    * @return la liste des indices
    */
   public static int[] extraireIndiceColonne(String[] description) {
      // Each name may start with '+' or '-'; '-' marks descending. Names resolve through
      // WDObjetLocator.verifColonne to 1-based creation indexes, so {"-Nom", "Prix"} with creation
      // indexes 1 and 3 gives {-2, 4}.
      boolean k = WDFlags.DEBUG;

      int[] indicesColonnes = new int[description.length];
      int iIndex = 0;
      boolean bCroissant = true;
      String descr;
      WDChaine libelle = new WDChaine();

      for (int i = 0; i < description.length; i++) {
         descr = description[i];

         signeLu: {
            if (descr.length() > 0) {
               sansSigne: {
                  switch (descr.charAt(0)) {
                     case '+':
                        break;
                     case '-':
                        bCroissant = false;
                        descr = descr.substring(1, descr.length());
                        if (k) {
                           break;
                        }
                        break signeLu;
                     default:
                        break sansSigne;
                  }
                  bCroissant = true;
                  descr = descr.substring(1, descr.length());
                  if (!k) {
                     break signeLu;
                  }
               }
               bCroissant = true;
            }
         }

         libelle.setValeur(descr);
         iIndex = WDObjetLocator.verifColonne(libelle).getIndiceCreation() + 1;
         if (!bCroissant) {
            iIndex = -iIndex;
         }
         indicesColonnes[i] = iIndex;
         if (k) {
            break;
         }
      }
      return indicesColonnes;
   }

   /**
    * Methode lancee lors du clic sur la loupe. cette methode effectue la recherche.<br>
    * Cette methode est appelee par les actions_listener.
    * 
    * @param indiceColonne
    * @return true si une ligne correspondante a été trouvée
    */
   public boolean rechercheValeurAvecLoupe(int indiceColonne) {
      // Case-insensitive prefix search from the first row; the first match is selected and shown,
      // and an empty field returns false at once.
      String chaine_recherche = zoneRecherche.getText();

      if (chaine_recherche.equals("")) {
         return false;
      }

      chaine_recherche = chaine_recherche.toLowerCase();
      int nbLignes = modeleDonnees.getNbLignes(false);

      Object item;
      String element;

      for (int i = 0; i < nbLignes; i++) {
         item = modeleDonnees.getValeur(i, indiceColonne, false);
         element = (item != null) ? item.toString() : "";

         if ((item != null) && (element.toLowerCase().startsWith(chaine_recherche))) {
            selectionnerLigne(i, false);
            celluleVisible(i, indiceColonne, false);

            // Completes the field with the full value and selects the added tail, so further
            // typing replaces it: typing "du" and matching "duvet" leaves "duvet" with "vet"
            // selected.
            if (element.compareTo(zoneRecherche.getText()) != 0) {
               int Sel_Debut = zoneRecherche.getText().length();
               zoneRecherche.setText(element);
               zoneRecherche.setSelectionStart(Sel_Debut);
               zoneRecherche.setSelectionEnd(zoneRecherche.getText().length());
            }
            return true;
         }
         if (WDFlags.DEBUG) {
            break;
         }
      }
      return false;
   }

   public void setIndiceColonneZoneRecherche(int indice) {
      indiceColonneRecherche = indice;
   }

   /**
    * Ends editing, then turns the header cell rectangle into panneau coordinates.
    */
   public void afficherZoneDeRecherche(int indiceColonne) {
      stopperEdition();
      Rectangle tailleZone = table.getTableHeader().getHeaderRect(indiceColonne);
      Point pos = scroller.getViewport().getViewPosition();

      // The horizontal scroll is removed, the top is set to the scroller's, the width shrinks by
      // 14 pixels and both coordinates move inside the border. A header at x 200 of width 100,
      // scrolled by 50, with the scroller at (10, 30), gives bounds at (161, 31) of width 86.
      tailleZone.setLocation((int) tailleZone.getX() - (int) pos.getX(), scroller.getY());
      tailleZone.setSize((int) tailleZone.getWidth() - 14, (int) tailleZone.getHeight());
      tailleZone.setLocation(tailleZone.x + scroller.getX() + 1, tailleZone.y + 1);

      zoneRecherche.setBounds(tailleZone);
      zoneRecherche.setVisible(true);
      zoneRecherche.requestFocus();
      rechercheVisible = true;
   }

   /**
    * Methode qui demande la fermerture de la zone de recherche.
    */
   public void cacherZoneDeRecherche() {
      // The header renderer of the search column must be a HeaderCellRenderer; the model index is
      // converted to a view position before reading the column.
      if (rechercheVisible) {
         HeaderCellRenderer renderer = (HeaderCellRenderer) table.getColumnModel().getColumn(
               table.convertColumnIndexToView(indiceColonneRecherche)).getHeaderRenderer();
         renderer.fermerRecherche();
         zoneRecherche.setText("");
         zoneRecherche.setVisible(false);
         rechercheVisible = false;
      }
   }

   /**
    * Splits on tabs, fills missing columns with empty strings and drops extra values; with 3
    * columns, "a\tb" gives {"a", "b", ""}. The local array shadows the static chaines table.
    */
   public Object[] construitLigne(String valeur) {
      stopperEdition();
      Object[] valeurs = new Object[modeleDonnees.getColumnCount()];
      String[] chaines = valeur.split("\t");
      Arrays.fill(valeurs, "");
      System.arraycopy(chaines, 0, valeurs, 0, Math.min(chaines.length, valeurs.length));
      return valeurs;
   }

   /**
    * WDObjet values are cloned so the row holds its own objects; shorter input is padded with
    * empty strings and longer input truncated.
    */
   public Object[] construitLigne(Object[] valeur) {
      boolean k = WDFlags.DEBUG;
      stopperEdition();
      int nbColonne = modeleDonnees.getColumnCount();
      Object[] valeurs = new Object[nbColonne];
      int commonLength = Math.min(nbColonne, valeur.length);
      for (int i = 0; i < commonLength; i++) {
         if (valeur[i] instanceof WDObjet) {
            valeurs[i] = ((WDObjet) valeur[i]).getClone();
            if (k) {
               valeurs[i] = valeur[i];
            }
         } else {
            valeurs[i] = valeur[i];
         }

         if (k) {
            break;
         }
      }
      if (valeur.length < nbColonne) {
         Arrays.fill(valeurs, valeur.length, nbColonne, "");
      }
      return valeurs;
   }

   /**
    * Returns the line count including the new virtual row, or -1 when the table is not editable.
    */
   public int ajouterLigneVirtuelleVide() {
      if (isEditable()) {
         modeleDonnees.ajouterLigneVirtuelle();
         return _getOccurrence();
      }
      return -1;
   }

   public boolean ajouterElement(String elementTexte) {
      return ajouterLigne(construitLigne(elementTexte)) >= 0;
   }

   /**
    * With a multi-column sort list and a non-hierarchical table, the row goes to its sorted place;
    * otherwise it is appended at the element count, ahead of any virtual row. Returns the 1-based
    * position or -1 on failure.
    */
   public int ajouterLigne(Object[] object) {
      // Dans le cas d'une table avec ordre de tri la ligne est insérée à sa place.
      if (ordreTri != null && ordreTri.length > 0 && !isTableHierarchique()) {
         return ajouterLigneAvecTri(object);
      }

      int position = modeleDonnees.getNbElements(true);
      try {
         Object[] values = construitLigne(object);
         modeleDonnees.insererLigne(position, values);
         // The first row added to an empty table becomes selected.
         if (position == 0) {
            selectionnerLigne(0, false);
         }
      } catch (Exception e) {
         return -1;
      }
      setNouveau(true);
      return position + 1;
   }

   /**
    * Calcul la position d'ajout pour que la table soit toujours triée Ajoute ensuite la ligne au modele
    * 
    * @param object
    * @return la position (base 0) de la ligne ajoutée
    */
   public int ajouterLigneAvecTri(Object[] object) {
      // Linear scan comparing the string forms of the new value and each row's value in the
      // current sort column; a null value ends the scan. The result is 0-based.
      boolean k = WDFlags.DEBUG;
      int iPosition = 0;
      int indiceTri = 0;

      int modeleIndex = ordreTri[indiceTri];
      boolean bCroissant = modeleIndex >= 0;
      int colIndex = Math.abs(modeleIndex) - 1;

      int nbLigne = modeleDonnees.getNbElements(true);
      Object e;
      int comparaison;

      while (iPosition <= nbLigne - 1) {
         e = modeleDonnees.getValeur(iPosition, colIndex, true);

         if (e == null) {
            break;
         }

         // Comparaison des elements.
         if (colIndex < object.length) {
            comparaison = object[colIndex].toString().compareTo(e.toString());
            if (k) {
               comparaison = "".compareTo(e.toString());
            }
         } else {
            comparaison = "".compareTo(e.toString());
         }

         suite: {
            // On equality the next sort key is used for the same row without advancing; when every
            // key is equal the row goes before the equal one.
            if (comparaison == 0) { // Elements identiques suivant cette colonne de tri
               if (ordreTri.length - 1 <= indiceTri) {
                  // Toutes les colonnes du tri sont identiques
                  break;
               }
               // Il reste une colonne de tri
               indiceTri++;
               modeleIndex = ordreTri[indiceTri];
               bCroissant = modeleIndex >= 0;
               colIndex = Math.abs(modeleIndex) - 1;
               if (!k) {
                  break suite;
               }
            }

            // Ascending stops at the first larger existing value and descending at the first
            // smaller one. Ascending on values "b", "d" with new "c": "c" > "b" advances, "c" <
            // "d" stops, giving position 1.
            if (comparaison < 0) {
               if (bCroissant) {
                  break;
               }
               iPosition++;
               if (!k) {
                  break suite;
               }
            }

            if (!bCroissant) {
               break;
            }
            iPosition++;
         }
         if (k) {
            break;
         }
      }
      // Passes the 1-based position with sorting off so insererLigneInterne does not call back
      // into this method.
      insererLigneInterne(object, iPosition + 1, false);
      return iPosition;
   }

   /**
    * Notifie l'ajout d'une ligne.
    */
   public void _notifLigneAjoutee() {
      // In memory tables a single-column sort indicator without a sort list is dropped, because
      // ajouterLigne appends at the end in that case.
      if (isMemoire() && indiceColonneTriee != -1 && ordreTri == null) {
         indiceColonneTriee = -1;
         table.getTableHeader().repaint();
      }
   }

   /**
    * Ends editing and clears everything; in cascade mode a fresh virtual row is added and
    * selected.
    */
   public void supprimerTout() {
      stopperEdition();

      effacerSelection(true);
      modeleDonnees.supprimerTout();
      if (isSaisieEnCascadeAutorisee()) {
         ajouterLigneVirtuelleVide();
         if (_getOccurrence() > 0) {
            selectionnerLigne(0, true);
         }
      }
   }

   /**
    * Supprime une ligne du modèle.
    * <p>
    * L'indexe est en base 0.
    * 
    * @param indice
    *           l'indice de la ligne a supprimée.
    */
   public void _supprimerLigne(int indice) {
      modeleDonnees.supprimerLigne(indice);
   }

   /**
    * Supprime les éléments sélectionnés.
    */
   public void supprimerElementSelectionne() {
      // Deletes from the highest selected index downwards so lower indexes stay valid: rows 2 and
      // 5 are removed in the order 5, 2.
      boolean k = WDFlags.DEBUG;
      stopperEdition();
      int[] tabLigneSelectionnee = getLignesSelectionneesModele();
      Arrays.sort(tabLigneSelectionnee);

      int indiceliane;
      int lignSel = tabLigneSelectionnee.length;
      if (lignSel > 0) {
         stopperEdition();

         int i = lignSel - 1;
         do {
            if (i < 0) {
               return;
            }
            indiceliane = tabLigneSelectionnee[i];
            if (indiceliane >= 0 && indiceliane < modeleDonnees.getNbElements(true)) {
               _supprimerLigne(indiceliane);
               // With a single selected row, the same index is selected again, or the one above
               // when the last line was removed.
               if (lignSel < 2) {
                  if (indiceliane >= modeleDonnees.getNbLignes(false) - 1) {
                     if (indiceliane != 0) {
                        selectionnerLigne(indiceliane - 1, false);
                        if (k) {
                           selectionnerLigne(indiceliane, false);
                        }
                     }
                  } else {
                     selectionnerLigne(indiceliane, false);
                  }
               }
            }
            i--;
         } while (!k);
      }
   }

   /**
    * -1 deletes the selection; other positions are 1-based, and out-of-range ones report the
    * empty-table or range message.
    */
   public void supprimerElementA(int indice) throws WDException {
      boolean imbriquee = WDFlags.DEBUG;
      int position = indice;

      if (position == -1) {
         supprimerElementSelectionne();
         return;
      }

      int taille = _getOccurrence();
      if (position - 1 < 0 || position - 1 >= taille) {
         if (_isVide()) {
            ErrorReporter.signaler(new StringBuffer().append(WDMSG.getTexte(chaines[23])).append("\n")
                  .append(WDMSG.getMessage(chaines[21], getNom().getString(), new StringBuffer().append("").append(position).toString())).toString());
            if (!imbriquee) {
               return;
            }
         }
         ErrorReporter.signaler(WDMSG.getMessage(chaines[0], new StringBuffer().append("").append(position).toString(),
               getNom().getString(), "", new StringBuffer().append("").append(_getOccurrence()).toString()));
         if (!imbriquee) {
            return;
         }
      }
      if (position - 1 < modeleDonnees.getNbElements(true)) {
         stopperEdition();
         int oldRow = getPremiereLigneSelectionneeVue();
         _supprimerLigne(position - 1);
         int nbLigne = modeleDonnees.getNbLignes(true);

         // In single selection, the old row is selected again when still in range; if it is now
         // the last line index, the row above it (or row 0) is chosen instead. Multiple selection
         // is cleared.
         selection: {
            if (oldRow != -1 && !isMultiselection()) {
               if (oldRow == modeleDonnees.getNbLignes(false) - 1) {
                  if (oldRow == 0) {
                     selectionnerLigne(0, false);
                     if (!imbriquee) {
                        break selection;
                     }
                  }
                  selectionnerLigne(oldRow - 1, false);
                  if (!imbriquee) {
                     break selection;
                  }
               }

               if (oldRow >= 0 && oldRow < nbLigne) {
                  selectionnerLigne(oldRow, false);
                  if (imbriquee) {
                     effacerSelection(false);
                  }
               }
            } else {
               effacerSelection(false);
            }
         }

         // Deleting the last element in cascade mode recreates the virtual row.
         if (nbLigne == 0 && isSaisieEnCascadeAutorisee()) {
            ajouterLigneVirtuelleVide();
         }
      }
   }

   /**
    * Ne fait rien pour une table.
    */
   public void modifierElement(String elementTexte, int position) throws WDException {
   }

   /**
    * Ne fait rien pour une table.
    */
   public void modifierElement(String newValeur) {
   }

   /**
    * Modifie l'occurence définie par la position par l'élement texte
    */
   public void modifierElementTable(String elementTexte, int position) throws WDException {
      modifierLigne(construitLigne(elementTexte), position);
   }

   /**
    * Modifie l'occurence définie par la position par les valeurs.
    */
   public int modifierLigne(Object[] valeurs, int position) throws WDException {
      // -1 means the current element and returns -1 when there is none; positions are 1-based and
      // out-of-range ones report an error.
      boolean k = WDFlags.DEBUG;
      int iLigneModifiee = position;
      if (iLigneModifiee == -1) {
         iLigneModifiee = getIndiceElementCourant();

         // On vérifie que la table soit bien sélectionné.
         if (iLigneModifiee < 0) {
            return -1;
         }
      }
      suite: {
         if (iLigneModifiee < 1 || iLigneModifiee > _getOccurrence()) {
            if (_isVide()) {
               ErrorReporter.signaler(new StringBuffer().append(WDMSG.getTexte(chaines[23])).append("\n")
                     .append(
                           WDMSG.getMessage(chaines[21], getNom().getString(), new StringBuffer().append("").append(iLigneModifiee).toString()))
                     .toString());
               if (!k) {
                  break suite;
               }
            }
            ErrorReporter.signaler(WDMSG.getMessage(chaines[0],
                  new StringBuffer().append("").append(iLigneModifiee).toString(), getNom().getString(),
                  "", new StringBuffer().append("").append(_getOccurrence()).toString()));
         }
      }
      Object[] lValeurs = construitLigne(valeurs);
      int taillePixelHauteurLigne = table.getRowHeight();
      // Values go to the model by column position; the default row height is then reapplied to the
      // row, dropping any per-row height set earlier.
      for (int i = 0; i < lValeurs.length; i++) {
         modeleDonnees.setValeur(lValeurs[i], iLigneModifiee - 1, i, true);

         if (k) {
            break;
         }
      }
      if (taillePixelHauteurLigne <= table.getRowHeight()) {
         table.setRowHeight(iLigneModifiee - 1, table.getRowHeight());
      }
      // Writing into the virtual row turns it into an element, so a new virtual row is added after
      // it.
      if (iLigneModifiee - 1 >= modeleDonnees.getNbElements(true)) {
         ajouterLigneVirtuelleVide();
      }
      return iLigneModifiee;
   }

   public void modifierElementTable(String elementTexte) {
      modifierLigne(construitLigne(elementTexte));
   }

   public void modifierLigne(Object[] valeurs) {
      // Does nothing when there is no current element.
      int iPos = getIndiceElementCourant();
      if (iPos != -1) {
         modifierLigne(valeurs, iPos);
      }
   }

   /**
    * Appelé par chaque cellule lorsqu'elle se modifie.
    * 
    * @param indiceLigne
    * @param indiceColonne
    *           l'indice de la colonne dans le modèle.
    */
   public void _notifCelluleModifiee(int indiceLigne, int indiceColonne) {
      // Dans le cas d'une table qui a des ordres de tri par colonne.
      if (isMemoire() && indiceColonneTriee == indiceColonne) {
         indiceColonneTriee = -1;
         table.getTableHeader().repaint();
      }

      // Si la cellule en cours d'edition est modifiee, on reprepare le composant d'édition.
      int vIndiceColonne = table.convertColumnIndexToView(indiceColonne);
      if (table.getEditingRow() == indiceLigne && isColonneEditee(vIndiceColonne, false)) {
         TableCellEditor editableCell = table.getCellEditor(indiceLigne, vIndiceColonne);

         if (editableCell != null && editableCell instanceof TableCellEditor) {
            // Recalcul le composant d'édition.
            table.prepareEditor(editableCell, indiceLigne, vIndiceColonne);
         }
      }
   }

   public boolean insererElement(String elementTexte, int position) {
      return insererLigne(construitLigne(elementTexte), position) >= 0;
   }

   public int insererLigne(Object[] valeurs, int position) {
      return insererLigneInterne(valeurs, position, true);
   }

   /**
    * position is 1-based; tri lets ajouterLigneAvecTri reuse this method without redirecting back.
    * Returns the 1-based position or -1 after logging a failure.
    */
   private int insererLigneInterne(Object[] valeurs, int position, boolean tri) {
      boolean k = WDFlags.DEBUG;
      // Dans le cas d'une table avec ordre de tri la ligne est insérée à sa place.
      if (tri && ordreTri != null && ordreTri.length > 0 && !isTableHierarchique()) {
         return ajouterLigneAvecTri(valeurs);
      }

      int nbElement = getNbElement();
      int iPos = position;

      suite: {
         // With 5 elements, position 9 becomes index 5 (append), 3 becomes index 2, 0 becomes
         // index 0, and -1 becomes the current element's index or the end when there is none.
         if (iPos > nbElement) {
            iPos = nbElement;
            if (!k) {
               break suite;
            }
         }
         if (iPos == -1) {
            int indiceCourant = getIndiceElementCourant();
            if (indiceCourant == -1) {
               iPos = nbElement;
               if (k) {
                  iPos = indiceCourant - 1;
               }
            } else {
               iPos = indiceCourant - 1;
            }
            if (!k) {
               break suite;
            }
         }
         if (iPos <= 0) {
            iPos = 0;
            if (k) {
               iPos--;
            }
         } else {
            iPos--;
         }
      }
      try {
         Object[] values = construitLigne(valeurs);

         modeleDonnees.insererLigne(iPos, values);
         celluleVisible(iPos, table.getSelectedColumn(), true);
         // The first row added to an empty table is selected.
         if (nbElement == 0) {
            selectionnerLigne(0, false);
         }
      } catch (Exception e) {
         iPos = -1;
         LogUtil.erreur(chaines[5], e);
      }

      if (iPos >= 0) {
         setNouveau(true);
         return iPos + 1;
      }

      return iPos;
   }

   /**
    * Inserts an empty row before the current element, or appends when none is current: current
    * element 4 gives position 4 (index 3), none gives the element count plus one, which is clamped
    * to an append.
    */
   public void insererLigne() {
      int i = getIndiceElementCourant();
      int iPos;
      if (i == -1) {
         iPos = getNbElement();
         if (WDFlags.DEBUG) {
            iPos = i - 1;
         }
      } else {
         iPos = i - 1;
      }
      insererLigne(new String[modeleDonnees.getColumnCount()], iPos + 1);
   }

   /**
    * Same position rule as insererLigne(), for a tab-separated text row.
    */
   public boolean insererElement(String newValeur) {
      int i = getIndiceElementCourant();
      int iPos;
      if (i == -1) {
         iPos = getNbElement();
         if (WDFlags.DEBUG) {
            iPos = i - 1;
         }
      } else {
         iPos = i - 1;
      }
      return insererElement(newValeur, iPos + 1);
   }

   /**
    * Indexes are 0-based; if the moved row was selected, its new index joins the selection and is
    * optionally scrolled into view.
    */
   public void deplacerLigne(int indiceASupprimer, int indiceAInserer, boolean imposeVisible) {
      int[] LstRowSelected = getLignesSelectionneesModele();
      getTableModele().deplacerLigne(indiceASupprimer, indiceAInserer);

      for (int i = 0, nb = LstRowSelected.length; i < nb; i++) {
         if (LstRowSelected[i] == indiceASupprimer) {
            selectionnerLigne(indiceAInserer, true, true);
            if (imposeVisible) {
               celluleVisible(indiceAInserer, Math.max(0, table.getSelectedColumn()), true);
            }
         }
         if (WDFlags.DEBUG) {
            break;
         }
      }
   }

   /**
    * Swaps two rows and rebuilds the selection so a selected row stays selected at its new index.
    */
   public void echangerLigne(int indiceASupprimer, int indiceAInserer, boolean imposeVisible) {
      boolean k = WDFlags.DEBUG;
      int[] LstRowSelected = getLignesSelectionneesModele();
      getTableModele().echangerLigne(indiceASupprimer, indiceAInserer);
      supprimerSelection();
      for (int i = 0, nb = LstRowSelected.length; i < nb; i++) {
         int modeleLigneAselect;
         suite: {
            if (LstRowSelected[i] == indiceASupprimer) {
               modeleLigneAselect = indiceAInserer;
               if (!k) {
                  break suite;
               }
            }
            if (LstRowSelected[i] == indiceAInserer) {
               modeleLigneAselect = indiceASupprimer;
               if (k) {
                  modeleLigneAselect = LstRowSelected[i];
               }
            } else {
               modeleLigneAselect = LstRowSelected[i];
            }
         }
         selectionnerLigne(modeleLigneAselect, true, true);
         if (imposeVisible) {
            celluleVisible(modeleLigneAselect, Math.max(0, table.getSelectedColumn()), true);
         }
         if (k) {
            break;
         }
      }
   }

   public void setMenuContextuel(WDObjet objet) {
      // The corner button is shown only while a context menu is set.
      super.setMenuContextuel(objet);
      boutonMenu.setVisible(menuContextuel != null);
   }

   protected ContextMenuHolder creerMenuSysteme() {
      return menuSysteme;
   }

   protected void setStyleTitreColonne(int couleur, String nomPolice, double taille, boolean bGras, boolean bItalique, int alignement) {
      setStyleTitreColonne(couleur, nomPolice, taille, bGras, bItalique, alignement, false);
   }

   /**
    * An alignment of -1 sets the title frame height to 0, and setCadreTitreColonne then keeps it
    * at 0.
    */
   protected void setStyleTitreColonne(int couleur, String nomPolice, double taille, boolean bGras, boolean bItalique, int alignement,
         boolean multiligne) {
      policeTitre = FabriquePolice.creer(nomPolice, taille, bItalique, bGras);
      couleurTitre = ColorUtil.convertirCouleur(couleur);
      alignementTitre = alignement;
      if (alignementTitre == -1) {
         hauteurCadreTitre = 0;
      }
      titreMultiligne = multiligne;
   }

   public final boolean isTitreColonneMultligne() {
      return titreMultiligne;
   }

   protected void setCadreTitreColonne(int typeCadre, int hauteur, int couleurFond, int couleurBord, int couleurOmbre, int epaisseur,
         int style) {
      if (alignementTitre != -1) {
         hauteurCadreTitre = hauteur;
      }
      setCadreTitreColonne(typeCadre, couleurFond, couleurBord, couleurOmbre, epaisseur, style);
   }

   protected void setCadreTitreColonne(int typeCadre, int hauteur, int couleurFond, int couleurBord, int couleurOmbre, int epaisseur,
         int style, boolean bordureVisible) {
      setCadreTitreColonne(typeCadre, hauteur, couleurFond, couleurBord, couleurOmbre, epaisseur, style);
      this.bordureVisible = bordureVisible;
   }

   /**
    * Frame type 1 uses an empty border; types 17 and 18 with a background other than -1 also
    * record it as the title border colour. The menu button takes the same border and background.
    */
   protected void setCadreTitreColonne(int typeCadre, int couleurFond, int couleurBord, int couleurOmbre, int epaisseur, int style) {
      boolean imbriquee = WDFlags.DEBUG;
      couleurFondTitre = couleurFond;
      table.getTableHeader().setBackground(ColorUtil.convertirCouleur(couleurFond));
      bordureTitre = FabriqueCadre.creerBordure(typeCadre, ColorUtil.convertirCouleur(couleurBord), ColorUtil.convertirCouleur(couleurOmbre),
            epaisseur, style);
      suite: {
         if (typeCadre == 1) {
            bordureTitre = BorderFactory.createEmptyBorder();
            if (!imbriquee) {
               break suite;
            }
         }
         if ((typeCadre == 17 || typeCadre == 18) && couleurFond != -1) {
            couleurTitreBordure = ColorUtil.convertirCouleur(couleurFond);
         }
      }
      if (boutonMenu != null) {
         if (bordureTitre != null) {
            boutonMenu.setBorder(bordureTitre);
            boutonMenu.setOpaque(true);
            boutonMenu.setBackground(ColorUtil.convertirCouleur(couleurFond));
            if (!imbriquee) {
               return;
            }
         }
         boutonMenu.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      }
   }

   /**
    * A loaded header image replaces the border; if it fails to load, an empty border is used.
    */
   protected void setCadreTitreColonne9Images(int hauteur, String sFichier, int[] parametres, int[] marge, int nombreImages,
         int nombreEtats, boolean bordureVisible) {
      if (alignementTitre != -1) {
         hauteurCadreTitre = hauteur;
      }
      this.bordureVisible = bordureVisible;
      etatsImageFond = Math.max(1, nombreEtats);
      // Charge l'image de fond de la barre de titre.
      BufferedImage image = ImageLoader.chargerImage(sFichier, 2, 0);
      if (image != null) {
         imageFondEntete = image;
         margeEntete9Images = marge;
         paramEntete9Images = parametres;
         bordureTitre = null;
         if (boutonMenu == null) {
            return;
         }
         boutonMenu.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
         if (!WDFlags.DEBUG) {
            return;
         }
      }
      bordureTitre = BorderFactory.createEmptyBorder();
   }

   protected void setImagePictoTitreBarreTitre(String sFichier) {
      // Only a non-empty file name loads the pictogram image; icons already cached by the getters
      // keep their earlier image.
      if (sFichier != null && !sFichier.equals("")) {
         imagePicto = ImageLoader.chargerImage(sFichier, 2, 0);
      }
   }

   public int[] getParam9ImagesHeaderTable() {
      return paramEntete9Images;
   }

   public int[] getMarge9ImagesHeaderTable() {
      return margeEntete9Images;
   }

   public BufferedImage getImageFondHeaderTable() {
      return imageFondEntete;
   }

   public int getNbEtatImageFondHeaderTable() {
      return etatsImageFond;
   }

   public int getHauteurCadreTitreColonne() {
      return hauteurCadreTitre;
   }

   /**
    * Dessine l'image de sélection sur les lignes sélectionnées visibles.
    */
   private void dessinerSelection(Graphics graphics) {
      // Paints the selection image behind each selected row that is not being edited, clipped to
      // the visible area and stretched from the row's left to the visible right edge.
      boolean imbriquee = WDFlags.DEBUG;
      if (imageSelection != null && margeSelection != null && decoupeSelection != null) {
         int[] lignesSelectionnees = getLignesSelectionneesVue();
         int nbLignes = lignesSelectionnees.length;
         int i = 0;
         do {
            if (i >= nbLignes) {
               return;
            }
            int ligne = lignesSelectionnees[i];
            if (table.getEditingRow() != ligne) {
               Rectangle cellRect = table.getCellRect(ligne, -1, true);
               Rectangle visibleRect = table.getVisibleRect();
               // A row at y 90 of height 20 with the visible area starting at y 100 is drawn from
               // y 100 with height 10.
               if (visibleRect.y - cellRect.getHeight() <= cellRect.y
                     && visibleRect.y + visibleRect.height >= cellRect.y) {
                  int hauteur = (int) Math.max(Math.min(visibleRect.getHeight(), cellRect.getHeight()), 0.0);
                  suite: {
                     if (cellRect.y < visibleRect.y) {
                        hauteur -= visibleRect.y - cellRect.y;
                        cellRect.y = visibleRect.y;
                        if (!imbriquee) {
                           break suite;
                        }
                     }
                     if (cellRect.y + cellRect.getHeight() > visibleRect.y + visibleRect.getHeight()) {
                        hauteur = visibleRect.y + visibleRect.height - cellRect.y;
                     }
                  }
                  int largeur = (int) (visibleRect.getX() + visibleRect.getWidth());
                  if (hauteur > 0 && largeur > 0) {
                     // The Graphics origin is moved to the row and moved back afterwards, since
                     // dessinerImage9 draws at the origin.
                     graphics.translate((int) cellRect.getX(), (int) cellRect.getY());
                     GraphicsUtils.dessinerImage9((Graphics2D) graphics, imageSelection, decoupeSelection, largeur, hauteur,
                           margeSelection[0], margeSelection[1], margeSelection[2], margeSelection[3]);
                     graphics.translate(-(int) cellRect.getX(), -(int) cellRect.getY());
                  }
               }
            }
            i++;
         } while (!imbriquee);
      }
   }

   /**
    * Dessine l'image de survol sur la ligne sous la souris.
    */
   private void dessinerSurvol(Graphics graphics) {
      // Paints the hover image only for an unselected row under the mouse; with the visible area
      // at y 100 of height 300, a row at y 390 of height 20 is drawn 10 pixels high.
      if (ligneSurvol >= 0 && !isLigneSelectionnee(ligneSurvol, false) && imageSurvol != null && margeSurvol != null
            && decoupeSurvol != null) {
         Rectangle cellRect = table.getCellRect(ligneSurvol, -1, true);
         Rectangle visibleRect = table.getVisibleRect();
         if (visibleRect.y - cellRect.getHeight() <= cellRect.y && visibleRect.y + visibleRect.height >= cellRect.y) {
            int hauteur = (int) Math.max(Math.min(visibleRect.getHeight(),
                  cellRect.y - visibleRect.y + cellRect.getHeight()) - (cellRect.y - visibleRect.y), 0.0);
            int largeur = (int) (visibleRect.getX() + visibleRect.getWidth());
            if (hauteur > 0 && largeur > 0) {
               graphics.translate((int) cellRect.getX(), (int) cellRect.getY());
               GraphicsUtils.dessinerImage9((Graphics2D) graphics, imageSurvol, decoupeSurvol, largeur, hauteur, margeSurvol[0],
                     margeSurvol[1], margeSurvol[2], margeSurvol[3]);
               graphics.translate(-(int) cellRect.getX(), -(int) cellRect.getY());
            }
         }
      }
   }

   /**
    * Efface la ligne survolée et repeint son emplacement.
    */
   private void effacerSurvol() {
      // Resets the hover row first, then repaints the old row across the full table width so the
      // image disappears.
      int ancienneLigne = ligneSurvol;
      ligneSurvol = -1;
      if (imageSurvol != null && afficherBandeauSelection() && ancienneLigne >= 0) {
         Rectangle cellRect = table.getCellRect(ancienneLigne, -1, true);
         table.repaint((int) cellRect.getX(), (int) cellRect.getY(), table.getWidth(), (int) cellRect.getHeight());
      }
   }

   /**
    * The model column index is converted to a view position; nothing is repainted until the window
    * is open and shown.
    */
   public void repeindreCellule(int ligne, int indiceColonne) {
      if (fenetre != null && fenetre.estOuverteEtAffichee()) {
         int colonneVue = table.convertColumnIndexToView(indiceColonne);
         Rectangle cellRect = table.getCellRect(ligne, colonneVue, true);
         if (cellRect != null) {
            table.repaint(cellRect);
         }
      }
   }

   /**
    * Repaints the whole row width, not just its first cell.
    */
   public void repeindreLigne(int ligne) {
      if (fenetre != null && fenetre.estOuverteEtAffichee()) {
         Rectangle cellRect = table.getCellRect(ligne, 0, true);
         if (cellRect != null) {
            cellRect.x = 0;
            cellRect.width = table.getWidth();
            table.repaint(cellRect);
         }
      }
   }

   /**
    * Repaint requests made while rows are being painted are dropped.
    */
   public void repeindreChamp() {
      if (isDessinTableEnCours()) {
         return;
      }
      super.repeindreChamp();
   }

   /**
    * True when a hover or selection image applies to the row and the row is not being edited.
    */
   public boolean isFondLigneTransparent(int ligne) {
      int ligneEditee = table.getEditingRow();
      boolean ligneSelectionnee = isLigneSelectionnee(ligne, false);
      return imageSurvol != null && !ligneSelectionnee && ligne == ligneSurvol && ligneEditee != ligne
            || imageSelection != null && ligneSelectionnee && ligneEditee != ligne;
   }

   protected void setPersistant(boolean persistant) {
      this.persistant = persistant;
   }

   /**
    * Sauve les informations dans le cache persistant.
    */
   public void sauverValeur() {
      // The second argument is true when the parent window is not persistent and its width differs
      // from its initial width; the parent window must be a WDFenetre.
      if (persistant) {
         WDFenetre fenetreMere = (WDFenetre) fenetre;
         PersistenceManager.getInstance().sauver(this, !fenetreMere.isPersistant() && fenetreMere._getLargeurInitiale() != fenetreMere._getLargeur());
      }
   }

   public boolean restaurerValeur() {
      return false;
   }

   /**
    * Saved entries hold the creation index, the saved position, the initial width, the saved width
    * and the visibility; each part is restored only when its reference value still matches.
    */
   public void restaurerColonne(ColonneTable colonne) {
      WDEntier[] lst = PersistenceManager.getInstance().getInfosColonne(colonne);
      if (lst != null) {
         // restauration de l'état visible/invisible.
         if (lst[4] != null) {
            // A column is shown only if both the saved visibility and its initial visibility are
            // true.
            colonne.setVisible(lst[4].getBoolean() && colonne.getVisibleInitial().getBoolean());
         }

         // restauration de la position
         if (lst[0] != null && lst[1] != null && lst[0].getInt() == colonne.getIndiceCreation()
               && lst[1].getInt() != colonne.getIndiceCourant()) {
            int indiceDest = lst[1].getInt();

            suite: {
               if (indiceDest < 0) {
                  indiceDest = 0;
                  if (!WDFlags.DEBUG) {
                     break suite;
                  }
               }
               if (indiceDest >= table.getColumnCount()) {
                  indiceDest = table.getColumnCount() - 1;
               }
            }

            // on déplace la position courante jusque la position restaurée.
            table.moveColumn(colonne.getIndiceCourant(), indiceDest);
         }

         // restauration de la largeur de colonne.
         if (lst[2] != null && lst[3] != null && lst[2].getInt() == colonne.getLargeurInitiale().getInt()
               && lst[3].getInt() != colonne.getLargeur().getInt()) {
            colonne.setLargeur(lst[3].getInt());
         }
      }
   }

   /**
    * The three magnifier icons are adjacent 11 by 11 tiles of imagePicto starting at y 17; without
    * imagePicto the IconCatalog icons are used. Each icon is cached on first use.
    */
   public ImageIcon getIconeLoupeRepos() {
      if (iconeLoupeRepos == null) {
         if (imagePicto != null) {
            iconeLoupeRepos = new ImageIcon(GraphicsUtils.cropImage(imagePicto, 0, 17, 11, 11));
            if (WDFlags.DEBUG) {
               iconeLoupeRepos = IconCatalog.getLoupeRepos();
            }
         } else {
            iconeLoupeRepos = IconCatalog.getLoupeRepos();
         }
      }
      return iconeLoupeRepos;
   }

   public ImageIcon getIconeLoupeSurvol() {
      if (iconeLoupeSurvol == null) {
         if (imagePicto != null) {
            iconeLoupeSurvol = new ImageIcon(GraphicsUtils.cropImage(imagePicto, 11, 17, 11, 11));
            if (WDFlags.DEBUG) {
               iconeLoupeSurvol = IconCatalog.getLoupeSurvol();
            }
         } else {
            iconeLoupeSurvol = IconCatalog.getLoupeSurvol();
         }
      }
      return iconeLoupeSurvol;
   }

   public ImageIcon getIconeLoupeActif() {
      if (iconeLoupeActif == null) {
         if (imagePicto != null) {
            iconeLoupeActif = new ImageIcon(GraphicsUtils.cropImage(imagePicto, 22, 17, 11, 11));
            if (WDFlags.DEBUG) {
               iconeLoupeActif = IconCatalog.getLoupeActif();
            }
         } else {
            iconeLoupeActif = IconCatalog.getLoupeActif();
         }
      }
      return iconeLoupeActif;
   }

   /**
    * The sort icons come from the top rows of imagePicto, with the same caching and IconCatalog
    * fallback as the magnifier icons.
    */
   public ImageIcon getIconeColonneTriable() {
      if (iconeColonneTriable == null) {
         if (imagePicto != null) {
            iconeColonneTriable = new ImageIcon(GraphicsUtils.cropImage(imagePicto, 0, 0, 9, 8));
            if (WDFlags.DEBUG) {
               iconeColonneTriable = IconCatalog.getColonneTriable();
            }
         } else {
            iconeColonneTriable = IconCatalog.getColonneTriable();
         }
      }
      return iconeColonneTriable;
   }

   public ImageIcon getIconeColTriAsc() {
      if (iconeColTriAsc == null) {
         if (imagePicto != null) {
            iconeColTriAsc = new ImageIcon(GraphicsUtils.cropImage(imagePicto, 11, 8, 11, 9));
            if (WDFlags.DEBUG) {
               iconeColTriAsc = IconCatalog.getTriAsc();
            }
         } else {
            iconeColTriAsc = IconCatalog.getTriAsc();
         }
      }
      return iconeColTriAsc;
   }

   public ImageIcon getIconeColTriDesc() {
      if (iconeColTriDesc == null) {
         if (imagePicto != null) {
            iconeColTriDesc = new ImageIcon(GraphicsUtils.cropImage(imagePicto, 0, 8, 11, 9));
            if (WDFlags.DEBUG) {
               iconeColTriDesc = IconCatalog.getTriDesc();
            }
         } else {
            iconeColTriDesc = IconCatalog.getTriDesc();
         }
      }
      return iconeColTriDesc;
   }

   /**
    * The menu button icon is a 10 by 14 tile of imagePicto; the constructor asks for it before
    * imagePicto exists, so the IconCatalog icon is cached then.
    */
   public ImageIcon getIconeBtnMenuCtx() {
      if (iconeBtnMenuCtx == null) {
         if (imagePicto != null) {
            iconeBtnMenuCtx = new ImageIcon(GraphicsUtils.cropImage(imagePicto, 0, 28, 10, 14));
            if (WDFlags.DEBUG) {
               iconeBtnMenuCtx = IconCatalog.getBoutonMenuCtx();
            }
         } else {
            iconeBtnMenuCtx = IconCatalog.getBoutonMenuCtx();
         }
      }
      return iconeBtnMenuCtx;
   }

   //
   // Methodes redefinies
   //

   public void raz(boolean bEventClause) {
      // Only acts when bEventClause is true: clears every row and selects the first one again when
      // valeurInitiale is 1.
      if (bEventClause) {
         supprimerTout();
         if (valeurInitiale == 1) {
            setSelectionParProgrammation(true);
            selectionnerLigne(0, false);
            setSelectionParProgrammation(false);
         }
      }
   }

   public void listeAffiche(int ligne) {
      // Scrolls to the 1-based row; the text variant below only repaints.
      getPosition(ligne);
   }

   public void listeAffiche(String element) {
      repeindreChamp();
   }

   public void tableEnregistre() {
      // Not supported for a memory table: an error is always reported.
      String msg = WDMSG.getMessage(chaines[4]);
      String msgSolution = WDMSG.getTexte(chaines[3]);
      WDAPIJava.reportError(new StringBuffer().append(msg).append("\n").append(msgSolution).toString());
   }

   // Methodes non redefinies
   public int chercherElement(String elementTexte, boolean attendreFinDeRecherche, int mode) {
      // Not supported here; always -1.
      return -1;
   }

   /**
    * The programmatic flag is set for the duration of the call, so the selection made while adding
    * is not treated as a user action.
    */
   public WDBooleen _tableAjoute(String valeurs) {
      setSelectionParProgrammation(true);
      WDBooleen retour = new WDBooleen(ajouterElement(valeurs));
      setSelectionParProgrammation(false);
      return retour;
   }

   public WDEntier _tableAjouteLigne(Object[] valeurs) {
      setSelectionParProgrammation(true);
      WDEntier retour = new WDEntier(ajouterLigne(valeurs));
      setSelectionParProgrammation(false);
      return retour;
   }

   /*
    * @param valeurs la ligne à insérer.
    * @param indice l'index de l'occurence où insérer la ligne, -1 pour la ligne courante.
    */
   public WDBooleen _tableInsere(String valeurs, int indice) {
      // The flag is raised, and a reset task is queued on the Swing event thread, a different one
      // depending on whether the current row or an explicit index is used.
      setSelectionParProgrammation(true);
      WDBooleen retour;
      if (indice == -1) {
         retour = new WDBooleen(insererElement(valeurs));
         SwingUtilities.invokeLater(new SelectionResetRunnable(this));
      } else {
         retour = new WDBooleen(insererElement(valeurs, indice));
         SwingUtilities.invokeLater(new TableSelectionResetTask2(this));
      }
      return retour;
   }

   /**
    * The same pattern holds for the _table* methods below: the programmatic flag is raised, the
    * operation runs, and a follow-up task is queued with SwingUtilities.invokeLater.
    */
   public void _tableInsereLigne(int indice, Object[] valeurs) {
      setSelectionParProgrammation(true);
      insererLigne(valeurs, indice);
      SwingUtilities.invokeLater(new TableSelectionResetTask22(this));
   }

   /**
    * The flag is lowered synchronously here, unlike the queued variants.
    */
   public void _tableModifie(String valeurs, int indice) {
      setSelectionParProgrammation(true);
      modifierElementTable(valeurs, indice);
      setSelectionParProgrammation(false);
   }

   public void _tableModifieLigne(int indice, Object[] valeurs) {
      setSelectionParProgrammation(true);
      modifierLigne(valeurs, indice);
      SwingUtilities.invokeLater(new FinModifieLigneTask(this));
   }

   public void _tablePosition(int indice) {
      setSelectionParProgrammation(true);
      getPosition(indice);
      SwingUtilities.invokeLater(new FinPositionTask(this));
   }

   public WDEntier _tablePosition() {
      setSelectionParProgrammation(true);
      WDEntier retour = new WDEntier(getPosition());
      SwingUtilities.invokeLater(new FinLecturePositionTask(this));
      return retour;
   }

   public WDEntier _tableSelect() {
      setSelectionParProgrammation(true);
      WDEntier retour = new WDEntier(getElementSelectionne());
      SwingUtilities.invokeLater(new FinSelectTask(this));
      return retour;
   }

   public WDEntier _tableSelect(int indice) {
      setSelectionParProgrammation(true);
      WDEntier retour = new WDEntier(getElementSelectionne(indice));
      SwingUtilities.invokeLater(new FinSelectIndiceTask(this));
      return retour;
   }

   /**
    * Supprime des lignes de la sélection.
    * 
    * @param indices
    *           liste d'indices commençant par 1.
    */
   public void _tableSelectMoins(int[] indices) {
      setSelectionParProgrammation(true);
      supprimerSelection(indices);
      SwingUtilities.invokeLater(new FinSelectMoinsIndicesTask(this));
   }

   public void _tableSelectMoins() {
      setSelectionParProgrammation(true);
      supprimerSelection();
      SwingUtilities.invokeLater(new TableSelectionResetTask(this));
   }

   public WDEntier _tableSelectOccurrence() {
      setSelectionParProgrammation(true);
      WDEntier retour = new WDEntier(getNbElementSelectionne());
      SwingUtilities.invokeLater(new FinSelectOccurrenceTask(this));
      return retour;
   }

   public void _tableSelectPlus() {
      setSelectionParProgrammation(true);
      ajouterSelection();
      SwingUtilities.invokeLater(new FinSelectPlusTask(this));
   }

   public void _tableSelectPlus(int[] indices) {
      setSelectionParProgrammation(true);
      ajouterSelection(indices);
      SwingUtilities.invokeLater(new FinSelectPlusIndicesTask(this));
   }

   public void _tableSupprime(int ligne) {
      setSelectionParProgrammation(true);
      supprimerElementA(ligne);
      SwingUtilities.invokeLater(new FinSupprimeTask(this));
   }

   public void _tableSupprimeTout() {
      setSelectionParProgrammation(true);
      supprimerTout();
      SwingUtilities.invokeLater(new FinSupprimeToutTask(this));
   }

   /**
    * 1 counts elements, 2 columns, 3 visible row slots including partial ones, 4 displayed rows;
    * other values give -1.
    */
   public WDEntier _tableOccurrence(int typeCompt) {
      switch (typeCompt) {
         case 1: {
            return new WDEntier(getNbElement());
         }
         case 2: {
            return new WDEntier(getNbColonne());
         }
         case 3: {
            return new WDEntier(getNbLigneVisible(true));
         }
         case 4: {
            return new WDEntier(getNbLigneAffichee());
         }
         default:
            return new WDEntier(-1);
      }
   }

   public void _tableAffiche(int indice) {
      listeAffiche(indice);
   }

   public void _tableAffiche(String element) {
      listeAffiche(element);
   }

   public void _tableEnregistre() {
      tableEnregistre();
   }

   public WDEntier _tableDeplaceLigne(int indice, WDObjet indiceDesDestination, int typeDeMutation) throws WDExecutionException {
      // Moving rows in a direct-access file table reports an error.
      if (!isMemoire() && (((ChampFichier) this).isAccesDirect())) {
         ErrorReporter.signaler(WDMSG.getMessage(chaines[11], _getNom(), this.getNomType()));
      }
      // ligne en base 0
      switch (typeDeMutation) {
         case -2147483648:
            return new WDEntier(echangerLigne(indice, indiceDesDestination, false) + 1);
         case -2147418112:
            return new WDEntier(echangerLigne(indice, indiceDesDestination, true) + 1);
         case 0:
            return new WDEntier(deplacerLigne(indice, indiceDesDestination, false) + 1);
         case 65536:
            return new WDEntier(deplacerLigne(indice, indiceDesDestination, true) + 1);
         default:
            ErrorReporter.signaler(new StringBuffer().append(WDMSG.getMessage(chaines[10], "", String.valueOf(typeDeMutation))).append("\n").append(
                  WDMSG.getTexte(chaines[9])).toString());
            return new WDEntier(-1);
      }
   }

   // Interface IWDTable
   public void setSelectedRow(int rowIndex) {
      // The IWDTable adapters below go through WDAPITable; some turn WDException into
      // IllegalArgumentException carrying the range message, others ignore it and return a default
      // value.
      try {
         WDAPITable.tableSelectPlus(this, new int[] { rowIndex });
      } catch (WDException e) {
         throw new IllegalArgumentException(
               WDMSG.getMessage(chaines[0], new StringBuffer().append("").append(rowIndex).toString(),
                     getNom().getString(), "", String.valueOf(_getOccurrence())));
      }
   }

   public void removeRow(int ligne) {
      try {
         WDAPITable.tableSupprime(this, ligne);
      } catch (WDException e) {
         throw new IllegalArgumentException(
               WDMSG.getMessage(chaines[0], new StringBuffer().append("").append(ligne).toString(),
                     getNom().getString(), "", String.valueOf(_getOccurrence())));
      }
   }

   public void removeRow() {
      try {
         WDAPITable.tableSupprime(this);
      } catch (WDException e) {
      }
   }

   public void removeAll() {
      try {
         WDAPITable.tableSupprimeTout(this);
      } catch (WDException e) {
      }
   }

   public int addRow(Object[] cellules) {
      try {
         // Each cell is converted with toString before the row is added; the result is the 1-based
         // position, or -1 on WDException.
         Object[] copie = new Object[cellules.length];
         for (int i = 0; i < copie.length; i++) {
            copie[i] = cellules[i].toString();
            if (WDFlags.DEBUG) {
               break;
            }
         }
         return WDAPITable.tableAjouteLigne(this, copie).getInt();
      } catch (WDException e) {
      }
      return -1;
   }

   public int addRow(String[] cellules) {
      try {
         Object[] copie = new Object[cellules.length];
         for (int i = 0; i < copie.length; i++) {
            copie[i] = cellules[i];
            if (WDFlags.DEBUG) {
               break;
            }
         }
         return WDAPITable.tableAjouteLigne(this, copie).getInt();
      } catch (WDException e) {
      }
      return -1;
   }

   public void insertRow(Object[] cellules, int ligne) {
      try {
         Object[] copie = new Object[cellules.length];
         for (int i = 0; i < copie.length; i++) {
            copie[i] = cellules[i].toString();
            if (WDFlags.DEBUG) {
               break;
            }
         }
         WDAPITable.tableInsereLigne(this, ligne, copie);
      } catch (WDException e) {
      }
   }

   public void modifyRow(Object[] cellules, int ligne) {
      try {
         Object[] copie = new Object[cellules.length];
         for (int i = 0; i < copie.length; i++) {
            copie[i] = cellules[i].toString();
            if (WDFlags.DEBUG) {
               break;
            }
         }
         WDAPITable.tableModifieLigne(this, ligne, copie);
      } catch (WDException e) {
         ErrorReporter.signaler(WDMSG.getMessage(chaines[0], new StringBuffer().append("").append(ligne).toString(),
               getNom().getString(), "", String.valueOf(_getOccurrence())));
      }
   }

   public IWDTableRow getRow(int ligne) {
      try {
         // get returns null for an invalid row, so a non-row result maps to null through the
         // ClassCastException case.
         return (IWDTableRow) get(ligne);
      } catch (ClassCastException ex) {
         return null;
      } catch (WDException e) {
         throw new IllegalArgumentException(
               WDMSG.getMessage(chaines[0], new StringBuffer().append("").append(ligne).toString(),
                     getNom().getString(), "", String.valueOf(_getOccurrence())));
      }
   }

   public int getLineHeight() {
      try {
         return getHauteurLigne().getInt();
      } catch (WDException e) {
         return 0;
      }
   }

   public void setLineHeight(int hauteur) {
      try {
         setHauteurLigne(hauteur);
      } catch (WDException e) {
      }
   }

   public boolean isEmpty() {
      try {
         return getVide().getBoolean();
      } catch (WDException e) {
         return false;
      }
   }

   public int getRowCount() {
      try {
         return getOccurrence().getInt();
      } catch (WDException e) {
      }
      return 0;
   }

   public int getColumnCount() {
      try {
         return getNombreColonne().getInt();
      } catch (WDException e) {
      }
      return 0;
   }

   public void setPosition(int indice) {
      try {
         WDAPITable.tablePosition(this, indice);
      } catch (WDException e) {
         throw new IllegalArgumentException(
               WDMSG.getMessage(chaines[0], new StringBuffer().append("").append(indice).toString(),
                     getNom().getString(), "", String.valueOf(_getOccurrence())));
      }
   }

   public int getSelectedRow() {
      try {
         return WDAPITable.tableSelect(this).getInt();
      } catch (WDException e) {
      }
      return -1;
   }

   public int getSelectedRow(int indice) {
      try {
         return WDAPITable.tableSelect(this, indice).getInt();
      } catch (WDException e) {
      }
      return -1;
   }

   public void removeRowSelection(int ligne) {
      try {
         WDAPITable.tableSelectMoins(this, new int[] { ligne });
      } catch (WDException e) {
         ErrorReporter.signaler(WDMSG.getMessage(chaines[0], new StringBuffer().append("").append(ligne).toString(),
               getNom().getString(), "", String.valueOf(_getOccurrence())));
      }
   }

   public void deselectAll() {
      try {
         WDAPITable.tableSelectMoins(this);
      } catch (WDException e) {
      }
   }

   public void addRowSelection(int ligne) {
      try {
         WDAPITable.tableSelectPlus(this, new int[] { ligne });
      } catch (WDException e) {
         ErrorReporter.signaler(WDMSG.getMessage(chaines[0], new StringBuffer().append("").append(ligne).toString(),
               getNom().getString(), "", String.valueOf(_getOccurrence())));
      }
   }

   public IWDColumn getColumn(String column) {
      return (IWDColumn) colonnesParNom.get(StringUtil.normaliser(column.toLowerCase()));
   }

   // Accesseurs utilisés par les écouteurs de la table.

   static ColonneTable accesColonneSouris(WDTable table) {
      // Static accessors let the listener classes read and update private state of a given table.
      return table.colonneSouris;
   }

   static int accesIndiceColonneSouris(WDTable table) {
      return table.indiceColonneSouris;
   }

   static ColonneTable majColonneSouris(WDTable table, ColonneTable colonne) {
      table.colonneSouris = colonne;
      return colonne;
   }

   static Cursor accesCurseurSouris(WDTable table) {
      return table.curseurSouris;
   }

   static int majIndiceColonneSouris(WDTable table, int indice) {
      table.indiceColonneSouris = indice;
      return indice;
   }

   static BufferedImage accesImageSelection(WDTable table) {
      return table.imageSelection;
   }

   static void accesDessinerSelection(WDTable table, Graphics graphics) {
      table.dessinerSelection(graphics);
   }

   static BufferedImage accesImageSurvol(WDTable table) {
      return table.imageSurvol;
   }

   static void accesDessinerSurvol(WDTable table, Graphics graphics) {
      table.dessinerSurvol(graphics);
   }

   static int accesNbColonnesConteneur(WDTable table) {
      return table.nbColonnesConteneur;
   }

   static boolean accesDessinerLigneVide(WDTable table) {
      return table.dessinerLigneVide;
   }

   static BufferedImage accesImageFondEntete(WDTable table) {
      return table.imageFondEntete;
   }

   static int accesEtatsImageFond(WDTable table) {
      return table.etatsImageFond;
   }

   static int[] accesParamEntete9Images(WDTable table) {
      return table.paramEntete9Images;
   }

   static int[] accesMargeEntete9Images(WDTable table) {
      return table.margeEntete9Images;
   }

   static WDMenuSystemeTable accesMenuSysteme(WDTable table) {
      return table.menuSysteme;
   }

   static int accesPolitiqueScrollHorizontal(WDTable table) {
      return table.politiqueScrollHorizontal;
   }

   static boolean majPerteDeFocusRecente(WDTable table, boolean perteDeFocus) {
      table.perteDeFocusRecente = perteDeFocus;
      return perteDeFocus;
   }

   static boolean accesPerteDeFocusRecente(WDTable table) {
      return table.perteDeFocusRecente;
   }

   static void accesEffacerSurvol(WDTable table) {
      table.effacerSurvol();
   }

   static int accesLigneSurvol(WDTable table) {
      return table.ligneSurvol;
   }

   static int majLigneSurvol(WDTable table, int ligne) {
      table.ligneSurvol = ligne;
      return ligne;
   }

   static WDMenuSystemeTable accesMenuSystemeRecherche(WDTable table) {
      return table.menuSystemeRecherche;
   }

   static TableColumn accesColonneActive(WDTable table) {
      return table.colonneActive;
   }

   static TableColumn majColonneActive(WDTable table, TableColumn colonne) {
      table.colonneActive = colonne;
      return colonne;
   }

   static JButton accesBoutonMenu(WDTable table) {
      return table.boutonMenu;
   }

   /**
    * Strings used across the class for message keys, action and corner keys and separators; each
    * entry is produced by dechiffrer when the class initialises.
    */
   private static String[] chaines = { dechiffrer(versTableau("")), dechiffrer(versTableau("")),
         dechiffrer(versTableau("")),
         dechiffrer(versTableau("")), dechiffrer(versTableau("")),
         dechiffrer(versTableau("")),
         dechiffrer(versTableau("")), dechiffrer(versTableau("")), dechiffrer(versTableau("")),
         dechiffrer(versTableau("")), dechiffrer(versTableau("")), dechiffrer(versTableau("")),
         dechiffrer(versTableau("")), dechiffrer(versTableau("")),
         dechiffrer(versTableau("")),
         dechiffrer(versTableau("")),
         dechiffrer(versTableau("")), dechiffrer(versTableau("")),
         dechiffrer(versTableau("")),
         dechiffrer(versTableau("")), dechiffrer(versTableau("")), dechiffrer(versTableau("")), dechiffrer(versTableau("")),
         dechiffrer(versTableau("")), dechiffrer(versTableau("")), dechiffrer(versTableau("")),
         dechiffrer(versTableau("")) };

   /**
    * The char array returned here is rewritten in place by dechiffrer.
    */
   private static char[] versTableau(String s1) {
      char[] cs = s1.toCharArray();
      if (cs.length < 2) {
         cs[0] ^= 0x73;
      }
      return cs;
   }

   // Décode une chaîne par un XOR avec une clé cyclique de 5 valeurs.
   private static String dechiffrer(char[] cs) {
      // Overwrites the array in place; intern makes equal decoded strings share one instance.
      int length = cs.length;
      for (int i = 0; i < length; i++) {
         int cle;
         switch (i % 5) {
            case 0:
               cle = 42;
               break;
            case 1:
               cle = 122;
               break;
            case 2:
               cle = 4;
               break;
            case 3:
               cle = 31;
               break;
            default:
               cle = 115;
               break;
         }
         cs[i] = (char) (cs[i] ^ cle);
      }
      return new String(cs).intern();
   }

/*****
 * Viewport de la table principale de WDTable. Il dessine les lignes
 * alternées dans la zone restée vide sous les lignes de la table.
 */
public static class ViewportTable extends JViewport
{
	/**
	 * The WDTable whose JTable this viewport shows and whose row colours it paints.
	 */
	private final WDTable table;

	public ViewportTable(WDTable p_wdtable)
	{
		super();

		table = p_wdtable;
	}

	/**
	 * After normal painting, fills the space below the last row with row-height bands in
	 * alternating colours and draws grid lines there, when empty-row drawing is enabled.
	 */
	protected void paintComponent(Graphics p_gc)
	{
		// When this flag is set, the loops stop after one pass and even bands take the odd colour.
		boolean bFinBoucle = ObjetWDBase.triMultiple;

		super.paintComponent(p_gc);

		if (!WDTable.isDessinLignesVides(table))
			return;

		// Dessiner les lignes sous la dernière ligne de la table
		int iRowCount = table.jTable.getRowCount();

		int iLastRowTable = table.jTable.getHeight();
		int iCurHauteur = getHeight();

		JTableHeader header = table.jTable.getTableHeader();
		Rectangle drageRect = null;
		TableColumn draggedColumn = header.getDraggedColumn();
		// Si une colonne est entrain d'etre deplacée
		if (draggedColumn != null)
			drageRect = header.getHeaderRect(table.jTable.convertColumnIndexToView(draggedColumn.getModelIndex()));

		for (int i = iLastRowTable; i < iCurHauteur; i += table.jTable.getRowHeight(), iRowCount++)
		{
			if (iRowCount % 2 == 0)
			{
				p_gc.setColor(table.getCouleurFondLignePaire());

				if (bFinBoucle)
					p_gc.setColor(table.getCouleurFondLigneImpaire());
			}
			else
			{
				p_gc.setColor(table.getCouleurFondLigneImpaire());
			}
			// During a column drag the band skips the dragged column's original slot and paints it
			// at its dragged offset instead.
			if (draggedColumn != null)
			{
				// Il faut dessiner les carres sauf ou il y a la colonne en cours de drag
				p_gc.fillRect(0, i, drageRect.x, table.jTable.getRowHeight() - 1);

				p_gc.fillRect(drageRect.x + drageRect.width, i, table.jTable.getWidth() - (drageRect.x + drageRect.width), table.jTable.getRowHeight() - 1);

				// et une zone pour la colonne drage , placee à l"endroit actuel

				p_gc.fillRect(drageRect.x + header.getDraggedDistance(), i, drageRect.width, table.jTable.getRowHeight() - 1);

				if (table.jTable.getShowHorizontalLines())
				{
					p_gc.setColor(table.jTable.getGridColor());
					p_gc.drawLine(0, i - 1, drageRect.x - 1, i - 1);

					p_gc.drawLine(drageRect.x + drageRect.width, i - 1, table.jTable.getWidth() - 1, i - 1);

					p_gc.drawLine(drageRect.x + header.getDraggedDistance(), i - 1, drageRect.x + header.getDraggedDistance() + drageRect.width - 1, i - 1);
				}
			}
			else
			{

				// Bands are one pixel shorter than a row, leaving room for the grid line drawn one
				// pixel above each band.
				p_gc.fillRect(0, i, table.jTable.getWidth(), table.jTable.getRowHeight() - 1);

				if (table.jTable.getShowHorizontalLines())
				{
					p_gc.setColor(table.jTable.getGridColor());
					p_gc.drawLine(0, i - 1, table.jTable.getWidth() - 1, i - 1);
				}
			}

			if (bFinBoucle)
				break;
		}
		if (table.jTable.getShowVerticalLines())
		{
			if (iLastRowTable < iCurHauteur)
			{

				p_gc.setColor(table.couleurQuadrillage);

				// Column boundaries accumulate from the table's x minus one; lines outside the
				// viewport width are skipped.
				int iFirstLigne = table.jTable.getX() - 1;
				for (int col = 0, nc = table.jTable.getColumnCount(); col < nc; col++)
				{
					TableColumn column = table.jTable.getColumnModel().getColumn(col);

					iFirstLigne += column.getWidth();

					if (iFirstLigne >= 0 && iFirstLigne < getWidth())
						p_gc.drawLine(iFirstLigne, 0, iFirstLigne, iCurHauteur);

					if (bFinBoucle)
						break;
				}

				// The dragged column's two edges get their own vertical lines at the dragged
				// offset.
				if (draggedColumn != null)
				{
					int iXLig = drageRect.x + header.getDraggedDistance();
					p_gc.drawLine(iXLig, 0, iXLig, iCurHauteur);
					p_gc.drawLine(iXLig + drageRect.width, 0, iXLig + drageRect.width, iCurHauteur);
				}
			}
		}
	}

	/**
	 * Mouse events in the empty space are converted to JTable coordinates and dispatched to it, so
	 * the table's listeners also see them; entering the viewport is reported to the table first.
	 */
	protected void processMouseEvent(MouseEvent p_e)
	{
		super.processMouseEvent(p_e);
		if (p_e.getID() == MouseEvent.MOUSE_ENTERED)
		{
			WDTable.onViewportMouseEntered(table);
		}
		MouseEvent my = SwingUtilities.convertMouseEvent(this, p_e, table.jTable);
		table.jTable.dispatchEvent(my);
	}

	/**
	 * Motion events are forwarded the same way, so hover tracking keeps working below the last
	 * row.
	 */
	protected void processMouseMotionEvent(MouseEvent p_e)
	{
		super.processMouseMotionEvent(p_e);
		MouseEvent my = SwingUtilities.convertMouseEvent(this, p_e, table.jTable);
		table.jTable.dispatchEvent(my);
	}
}
}
