package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIArbre;
import fr.pcsoft.wdjava.convert.FileSystemUtils;
import fr.pcsoft.wdjava.convert.ValueConverter;
import fr.pcsoft.wdjava.ext.ui.IWDTreeNode;
import fr.pcsoft.wdjava.ext.ui.IWDTreeView;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.color.ColorFactory;
import fr.pcsoft.wdjava.framework.ihm.dnd.DndHandler;
import fr.pcsoft.wdjava.framework.ihm.style.font.FontCatalog;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.ihm.arbre.StyledTreeNode;
import fr.pcsoft.wdjava.framework.ihm.tree.TreeNodeRenderer;
import fr.pcsoft.wdjava.framework.ihm.arbre.TreeNodeView;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.ressource.icone.IconCache;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionListener;
import javax.swing.plaf.ScrollBarUI;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Composant IHM Arbre.<br>
 *
 */
public class WDArbre extends BaseComponent implements IWDTreeView
{
  /**
   * L'arbre Swing
   */
  private JTree                 arbreSwing;

  /**
   * L'ascenseur contenant l'arbre Swing.
   */
  private JScrollPane           ascenseurScroll;

  /**
   * Indique si l'arbre doit etre ouvert automatiquement ou non.
   */
  private boolean               developpementAuto  = true;

  /**
   * Le modele arbre de l'arbre Swing.
   */
  private DefaultTreeModel      modeleArbre;

  /**
   * La racine de l'arbre Swing.
   */
  private StyledTreeNode        racine;

  /**
   * La gestion de l'evenement selection dans l'arbre.
   */
  private TreeSelectionListener ecouteurSelection;

  /**
   * La gestion de l'evenement expansion dans l'arbre.
   */
  private TreeExpansionListener ecouteurExpansion;

  /**
   * indicateur permettant d'identifier lors du deroulement d'un evenement
   * TreeSelection si celui-ci a ete declenche par programmation ou par une
   * reaction utilisateur.
   */
  private boolean               selectionParProgrammation = false;

  /**
   * indicateur permettant d'identifier lors du deroulement d'un evenement
   * TreeExpanded si celui-ci a ete declenche par programmation ou par une
   * reaction utilisateur.
   */
  private boolean               enrouleParProgrammation = false;

  /**
   * Couleur de fond sur selection.
   */
  private Color                 couleurFondSelection;

  /**
   * Couleur du texte sur selection.
   */
  private Color                 couleurSelection;

  /**
   * Police sur selection.
   */
  private Font                  policeSelection;

  /**
   * La couleur des noeuds non selectionnes.
   */
  private Color                 couleurNoeud;

  /**
   * La couleur de fond des noeuds non selectionnes.
   */
  private Color                 couleurFondNoeud;

  private DndHandler            gestionnaireDnd = null;

  /**
   * Constructeur de composant IHM arbre.
   *
   */
  public WDArbre()
  {
    super();
    // Initialisation des attributs
    selectionParProgrammation = false;
    enrouleParProgrammation = false;
    couleurFondSelection = SystemColor.textHighlight;
    couleurSelection = Color.WHITE;
    policeSelection = FontCatalog.getDefaultFont();
    couleurNoeud = Color.BLACK;
    couleurFondNoeud = Color.WHITE;
    gestionnaireDnd = null;

    racine = new StyledTreeNode(this, WDMSG.getTexte(messages[4]), null, null, "", "");
    modeleArbre = new DefaultTreeModel(racine);
    arbreSwing = new SwingTree(this, racine);
    arbreSwing.setOpaque(true);
    arbreSwing.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    arbreSwing.setModel(modeleArbre);
    arbreSwing.setRootVisible(false);
    arbreSwing.setShowsRootHandles(true);
    TreeNodeRenderer renderer = new TreeNodeRenderer(this);
    arbreSwing.setCellRenderer(renderer);

    ascenseurScroll = new JScrollPane(arbreSwing);
    ascenseurScroll.setOpaque(false);
    ascenseurScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    ascenseurScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    EcouteurSelectionListe.add(ascenseurScroll);
  }

  public void activerEcouteurSelection()
  {
    if (ecouteurSelection == null)
    {
      ecouteurSelection = new TreeSelectionHandler(this);
      arbreSwing.addTreeSelectionListener(ecouteurSelection);
    }
  }

  public void activerEcouteurExpansion()
  {
    if (ecouteurExpansion == null)
    {
      ecouteurExpansion = new TreeExpansionHandler(this);
      arbreSwing.addTreeExpansionListener(ecouteurExpansion);
    }
  }

  @Override
  public boolean isArbre()
  {
    return true;
  }

  @Override
  public JComponent getCompPrincipal()
  {
    return arbreSwing;
  }

  @Override
  public JComponent getCompConteneur()
  {
    return ascenseurScroll;
  }

  @Override
  protected void appliquerCouleur(int coul)
  {
    this.couleurNoeud = ColorFactory.toColor(coul);
    arbreSwing.setForeground(couleurNoeud);
  }

  public Color getCouleurNoeud()
  {
    return couleurNoeud;
  }

  @Override
  protected void appliquerCouleurFond(Color coul)
  {
    this.arbreSwing.setOpaque(true);
    arbreSwing.setBackground(coul);
    this.couleurFondNoeud = coul;
  }

  public Color getCouleurFondNoeud()
  {
    return couleurFondNoeud;
  }

  protected void appliquerCouleurFondTransparent()
  {
    this.arbreSwing.setOpaque(false);
  }

  public void setValeur(WDObjet objet)
  {
    setValeur(objet.getInt());
  }

  public void setValeur(int ligne)
  {
    setEnrouleParProgrammation(true);
    setSelectionParProgrammation(true);

    this.arbreSwing.setSelectionRow(ligne - 1);
    this.arbreSwing.scrollRowToVisible(ligne - 1);

    setEnrouleParProgrammation(false);
    setSelectionParProgrammation(false);
  }

  public WDObjet getValeur()
  {
    int[] selectionRows = arbreSwing.getSelectionRows();
    if (selectionRows == null)
    {
      return new WDEntier(-1);
    }
    return new WDEntier(selectionRows[0] + 1);
  }

  public String getNomType()
  {
    return WDMSG.getLibelle(messages[9]);
  }

  @Override
  public WDEntier getOccurrence()
  {
    return new WDEntier(compterDescendants(racine));
  }

  @Override
  public void setBulle(String bulle)
  {
    super.setBulle(bulle);
    if (bulle.equals(""))
    {
      bulle = " ";
    }
    ToolTips.setToolTip(arbreSwing, bulle);
  }

  @Override
  public void setDoubleClic(String nomPc)
  {
    WDObjet obj = WDObjetLocator.rechercherBouton(nomPc);
    if (obj != null)
    {
      this.boutonDoubleClic = (WDBouton) obj;
      activerEcouteurClic();
      if (WDConfig.loopBreakFlag)
      {
        this.boutonDoubleClic = null;
      }
    }
    else
    {
      this.boutonDoubleClic = null;
    }
  }

  @Override
  public void setDoubleClic(WDObjet wdObj)
  {
    if (wdObj.isBouton())
    {
      this.boutonDoubleClic = (WDBouton) wdObj;
      activerEcouteurClic();
      if (WDConfig.loopBreakFlag)
      {
        this.boutonDoubleClic = null;
      }
    }
    else
    {
      this.boutonDoubleClic = null;
    }
  }

  @Override
  public WDChaine getDoubleClic()
  {
    if (this.boutonDoubleClic != null)
    {
      return this.boutonDoubleClic.getNom();
    }

    return new WDChaine("");
  }

  public void setSelectionParProgrammation(boolean actif)
  {
    this.selectionParProgrammation = actif;
  }

  public boolean estSelectionneParProgrammation()
  {
    return this.selectionParProgrammation;
  }

  public void setEnrouleParProgrammation(boolean actif)
  {
    this.enrouleParProgrammation = actif;
  }

  public boolean estEnrouleParProgrammation()
  {
    return this.enrouleParProgrammation;
  }

  public void setCouleurFondSelection(int coul)
  {
    couleurFondSelection = ColorFactory.toColor(coul);
  }

  public void setCouleurSelection(int coul)
  {
    couleurSelection = ColorFactory.toColor(coul);
  }

  public Color getCouleurFondSelection()
  {
    return couleurFondSelection;
  }

  public Color getCouleurSelection()
  {
    return couleurSelection;
  }

  public Font getPoliceSelection()
  {
    return this.policeSelection;
  }

  @Override
  public void setTailleChamp(int l, int h)
  {
    super.setTailleChamp(l, h);
    this.arbreSwing.revalidate();
  }

  /**
   * Applique le style sur la sélection.
   *
   * @param indexCoulText
   * @param indexCoulFond
   * @param nomPolice
   * @param taillePolice
   * @param gras
   * @param italic
   */
  protected void setStyleSelection(int indexCoulText, int indexCoulFond, String nomPolice, double taillePolice, boolean gras, boolean italic)
  {
    FontCatalog font = creerPolice(nomPolice, taillePolice, gras, italic, false, false);
    setStyleSelection(indexCoulText, indexCoulFond, font);
  }

  /**
   * Applique le style sur la sélection.
   *
   * @param indexCoulText
   * @param indexCoulFond
   * @param police
   */
  protected void setStyleSelection(int indexCoulText, int indexCoulFond, FontCatalog police)
  {
    setCouleurSelection(indexCoulText);
    setCouleurFondSelection(indexCoulFond);

    this.policeSelection = police;
  }

  protected void setPoigneeSurNoeudRacine(boolean b)
  {
    this.arbreSwing.setShowsRootHandles(b);
  }

  @Override
  protected void appliquerStyleAscenseurHorizontal(ScrollBarUI sbUI)
  {
    if (ascenseurScroll != null)
    {
      ascenseurScroll.getHorizontalScrollBar().setUI(sbUI);
    }
  }

  @Override
  protected void appliquerStyleAscenseurVertical(ScrollBarUI sbUI)
  {
    if (ascenseurScroll != null)
    {
      ascenseurScroll.getVerticalScrollBar().setUI(sbUI);
    }
  }

  protected void appliquerCouleurFondScroller(Color coul)
  {
    if (ascenseurScroll != null)
    {
      ascenseurScroll.setOpaque(true);
      ascenseurScroll.setBackground(coul);
    }
  }

  @Override
  boolean estValide()
  {
    return true;
  }

  /**
   * @return StyledTreeNode la racine de l'arbre
   */
  public StyledTreeNode getRacine()
  {
    return racine;
  }

  /**
   * Retourne l'élément indiqué par son numéro de ligne ou par son chemin
   * complet.
   *
   * @return WDObjet
   */
  public WDObjet get(WDObjet element)
  {
    if (element.getValeur().isNumerique())
    {
      return get(element.getInt());
    }
    else
    {
      return get(element.getString());
    }
  }

  /**
   * Retourne l'élément affiché à la ligne indiquée.
   *
   * @param ligne
   * @return WDObjet l'élément à la ligne indiquée.
   */
  public WDObjet get(int ligne)
  {
    // RG: Les lignes sont numérotées à partir de 1.
    ligne -= 1;
    TreePath path = arbreSwing.getPathForRow(ligne);
    if (path == null)
    {
      return new TreeNodeView(this, new StyledTreeNode(this, "", null, null, "", ""));
    }
    return ((StyledTreeNode) path.getLastPathComponent()).getNodeView();
  }

  /**
   * Retourne l'élément de nom donné.
   *
   * @param nomElement
   *          Nom de l'élément
   * @return WDObjet l'élément de nom donné.
   */
  public WDObjet get(String nomElement)
  {
    StyledTreeNode node = chercherNoeud(nomElement);
    if (node != null)
    {
      return node.getNodeView();
    }
    return new TreeNodeView(this, new StyledTreeNode(this, "", null, null, "", ""));
  }

  /**
   * Ajoute un élément dans un arbre.
   *
   * @param nom
   *          Chemin complet de l'élément dans l'arbre (séparateur :
   *          tabulation).
   * @param nomPngSelect
   *          Image affichée quand l'élément est sélectionné.
   * @param nomPngDeselect
   *          Image affichée quand l'élément n'est pas sélectionné.
   * @param titre
   *          Titre de l'élément
   * @param bulle
   *          Bulle d'aide affichée lorsque la souris passe sur l'élément.
   * @param position
   *          Position de l'élément dans l'arbre ou tri
   * @return bool true en cas de succès, sinon false.
   */
  public boolean ajouterNoeud(String nom, String nomPngSelect, String nomPngDeselect, String titre, String bulle, int position)
  {
    setEnrouleParProgrammation(true);
    setSelectionParProgrammation(true);

    ImageIcon imageDeselect = chargerIcone(nomPngDeselect, false);
    ImageIcon imageSelect = chargerIcone(nomPngSelect, true);

    ArrayList listeChemin = decouperChemin(nom);
    StyledTreeNode noeudCourant = racine;
    StyledTreeNode filsCherche = null;

    // Parcours du chemin
    boolean creationCheminNecessaire = false;
    int i;
    // RG: Le nom du noeud est toujours le dernier
    int indiceCreation = listeChemin.size() - 1;
    for (i = 0; i < listeChemin.size() - 1; i++)
    {
      filsCherche = chercherFils(noeudCourant, (String) listeChemin.get(i));
      if (filsCherche == null)
      {
        // Le noeud nécessite d'être créé
        // RG: dès la première fois que l'on ne trouve pas un noeud,
        // on crée tous les noeuds suivants
        creationCheminNecessaire = true;
        indiceCreation = i;
        if (!WDConfig.loopBreakFlag)
        {
          break;
        }
      }
      noeudCourant = filsCherche;
      if (WDConfig.loopBreakFlag)
      {
        break;
      }
    }

    // Création des noeuds intermédiaires (s'il y en a)
    if (creationCheminNecessaire)
    {
      for (i = indiceCreation; i < listeChemin.size() - 1; i++)
      {
        String nomNoeud = (String) listeChemin.get(i);
        StyledTreeNode nouveauNoeud = new StyledTreeNode(this, nomNoeud, IconCache.getIconeSelection(), IconCache.getIconeDeselection(), "", "");
        modeleArbre.insertNodeInto(nouveauNoeud, noeudCourant, noeudCourant.getChildCount());
        noeudCourant = nouveauNoeud;
        if (WDConfig.loopBreakFlag)
        {
          break;
        }
      }
    }

    // Création du noeud
    String nomNoeud = (String) listeChemin.get(listeChemin.size() - 1);
    StyledTreeNode nouveauNoeud = new StyledTreeNode(this, nomNoeud, imageSelect, imageDeselect, titre, bulle);

    boolean reussite = insererNoeud(noeudCourant, nouveauNoeud, position);

    if (developpementAuto && reussite)
    {
      arbreSwing.expandPath(new TreePath(modeleArbre.getPathToRoot(racine)));
      developpementAuto = false;
    }

    setEnrouleParProgrammation(false);
    setSelectionParProgrammation(false);
    return reussite;
  }

  public void ajouterNoeud(StyledTreeNode nouveauNoeud, StyledTreeNode noeudCourant, int position)
  {
    setSelectionParProgrammation(true);
    setEnrouleParProgrammation(true);

    modeleArbre.insertNodeInto(nouveauNoeud, noeudCourant, position);

    developpementAuto = false;
    arbreSwing.scrollPathToVisible(new TreePath(nouveauNoeud.getPath()));

    setEnrouleParProgrammation(false);
    setSelectionParProgrammation(false);
  }

  /**
   * Copie ou déplace un élément de l'arbre.
   *
   * @param nomElement
   *          Chemin complet de l'élément à copier (séparateur : tabulation)
   * @param nomNoeudDest
   *          Chemin complet du nom de l'élément destination. Si vide,
   *          l'élément est placé sous la racine.
   * @param position
   *          Position (ou type de tri) où insérer le noeud source dans le
   *          noeud destination.
   * @param copierToutesLesDonnees
   *          Si true, l'élément est dupliqué, sinon il est déplacé.
   * @return bool True en cas de succès, sinon false.
   * @throws WDException
   */
  public boolean copierNoeud(String nomElement, String nomNoeudDest, int position, boolean copierToutesLesDonnees) throws WDException
  {
    setEnrouleParProgrammation(true);
    setSelectionParProgrammation(true);

    StyledTreeNode noeudCopie = chercherNoeud(nomElement);
    if (noeudCopie == null)
    {
      ErrorRaiser.throwError(WDMSG.getMessage(messages[1]));
    }

    StyledTreeNode noeudDestination = null;
    boolean destinationRacine = (nomNoeudDest == null) || (nomNoeudDest.equals(""));
    if (destinationRacine)
    {
      noeudDestination = racine;
    }
    if (!destinationRacine || WDConfig.loopBreakFlag)
    {
      noeudDestination = chercherNoeud(nomNoeudDest);
      if (noeudDestination == null)
      {
        ErrorRaiser.throwError(WDMSG.getMessage(messages[3]));
      }
    }
    if (noeudDestination.isNodeAncestor(noeudCopie))
    {
      ErrorRaiser.throwError(WDMSG.getMessage(messages[2]));
    }

    // Place du noeud, où il revient si son insertion échoue
    StyledTreeNode parentOrigine = (StyledTreeNode) noeudCopie.getParent();
    int indiceOrigine = parentOrigine.getIndex(noeudCopie);

    // Copie ou déplacement du noeud
    if (copierToutesLesDonnees)
    {
      noeudCopie = noeudCopie.copyTree();
      if (WDConfig.loopBreakFlag)
      {
        modeleArbre.removeNodeFromParent(noeudCopie);
      }
    }
    else
    {
      modeleArbre.removeNodeFromParent(noeudCopie);
    }

    // Insertion du noeud indépendant
    boolean reussite = insererNoeud(noeudDestination, noeudCopie, position);
    if (!reussite && !copierToutesLesDonnees)
    {
      modeleArbre.insertNodeInto(noeudCopie, parentOrigine, indiceOrigine);
    }

    setEnrouleParProgrammation(false);
    setSelectionParProgrammation(false);

    return reussite;
  }

  private void deroulerRecursif(TreePath path)
  {
    arbreSwing.expandPath(path);
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
    Enumeration enu = node.children();
    while (enu.hasMoreElements())
    {
      deroulerRecursif(new TreePath(((DefaultMutableTreeNode) enu.nextElement()).getPath()));
      if (WDConfig.loopBreakFlag)
      {
        break;
      }
    }
  }

  private void enroulerRecursif(TreePath path)
  {
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
    Enumeration enu = node.children();
    while (enu.hasMoreElements())
    {
      enroulerRecursif(new TreePath(((DefaultMutableTreeNode) enu.nextElement()).getPath()));
      if (WDConfig.loopBreakFlag)
      {
        break;
      }
    }
    arbreSwing.collapseRow(arbreSwing.getRowForPath(path));
  }

  /**
   * Déroule un élément de l'arbre.
   *
   * @param nomElement
   *          Nom de l'élément à dérouler.
   * @return bool true si l'élément a été trouvé, sinon false.
   */
  public boolean deroulerNoeud(String nomElement)
  {
    setEnrouleParProgrammation(true);
    setSelectionParProgrammation(true);

    StyledTreeNode node = chercherNoeud(nomElement);
    if (node == null)
    {
      setEnrouleParProgrammation(false);
      setSelectionParProgrammation(false);
      return false;
    }
    TreePath path = new TreePath(modeleArbre.getPathToRoot(node));
    if (!arbreSwing.isExpanded(path))
    {
      arbreSwing.expandPath(path);
      defilerVers(path, false);
    }

    setEnrouleParProgrammation(false);
    setSelectionParProgrammation(false);

    return true;
  }

  /**
   * Enroule un élément de l'arbre.
   *
   * @param nomElement
   *          Nom de l'élément à enrouler.
   * @return bool true si l'élément a été trouvé, sinon false.
   */
  public boolean enroulerNoeud(String nomElement)
  {
    setEnrouleParProgrammation(true);
    setSelectionParProgrammation(true);

    StyledTreeNode node = chercherNoeud(nomElement);
    if (node == null)
    {
      setEnrouleParProgrammation(false);
      setSelectionParProgrammation(false);
      return false;
    }
    TreePath path = new TreePath(modeleArbre.getPathToRoot(node));
    if (!arbreSwing.isCollapsed(path))
    {
      arbreSwing.collapseRow(arbreSwing.getRowForPath(path));
      defilerVers(path, false);
    }

    setEnrouleParProgrammation(false);
    setSelectionParProgrammation(false);

    return true;
  }

  /**
   * Déroule un élément et l'ensemble de ses descendants. S'il n'y a pas de
   * nom de noeud indiqué, la racine est déroulée.
   *
   * @param nomElement
   *          Nom de l'élément à dérouler.
   * @return bool true si l'élément a été trouvé, sinon false.
   */
  public boolean deroulerTout(String nomElement)
  {
    setEnrouleParProgrammation(true);
    setSelectionParProgrammation(true);

    StyledTreeNode modele = racine;
    if (nomElement.compareTo("") != 0)
    {
      modele = chercherNoeud(nomElement);
      if (modele == null)
      {
        setEnrouleParProgrammation(false);
        setSelectionParProgrammation(false);
        return false;
      }
    }
    TreePath path = new TreePath(modeleArbre.getPathToRoot(modele));
    deroulerRecursif(path);
    defilerVers(path, false);

    setEnrouleParProgrammation(false);
    setSelectionParProgrammation(false);

    return true;
  }

  /**
   * Enroule un élément et l'ensemble de ses descendants. S'il n'y a pas de
   * nom de noeud indiqué, la racine est enroulée.
   *
   * @param nomElement
   *          Nom de l'élément à enrouler.
   * @return bool true si l'élément a été trouvé, sinon false.
   */
  public boolean enroulerTout(String nomElement)
  {
    setEnrouleParProgrammation(true);
    setSelectionParProgrammation(true);

    StyledTreeNode modele = this.racine;
    if (nomElement.compareTo("") != 0)
    {
      modele = chercherNoeud(nomElement);
      if (modele == null)
      {
        setEnrouleParProgrammation(false);
        setSelectionParProgrammation(false);
        return false;
      }
    }
    TreePath path = new TreePath(modeleArbre.getPathToRoot(modele));
    enroulerRecursif(path);
    defilerVers(path, false);

    setEnrouleParProgrammation(false);
    setSelectionParProgrammation(false);

    return true;
  }

  /**
   * Retourne la valeur de l'état du noeud.
   *
   * @param nomNoeud
   *          Chemin complet de l'élément
   * @return int
   *         <ul>
   *         <li>-1 : Noeud introuvable</li>
   *         <li>1 : Etat déroulé</li>
   *         <li>2 : Etat enroulé</li>
   *         </ul>
   */
  public int getEtatNoeud(String nomNoeud)
  {
    StyledTreeNode noeudEnroule = chercherNoeud(nomNoeud);
    if (noeudEnroule == null)
    {
      return -1;
    }
    TreePath path = new TreePath(modeleArbre.getPathToRoot(noeudEnroule));
    if (arbreSwing.isCollapsed(path))
    {
      return 2;
    }
    else
    {
      return 1;
    }
  }

  /**
   * Insère un noeud dans une arbre à la bonne position.
   *
   * @param nvNd
   *          Le noeud qui doit contenir l'élément.
   * @param node
   *          L'élément à ajouter.
   * @param position
   *          Rang dans l'arbre où doit être insérer l'élément.
   * @return boolean true si l'élément a été posé.
   */
  public boolean insererNoeud(StyledTreeNode nvNd, StyledTreeNode node, int position)
  {
    // Calcul de la position d'insertion dans l'arbre
    if ((position & 0x1000) == 4096)
    {
      if (contientFils(nvNd, node.getLabel()))
      {
        if ((position & 0x4000) == 16384)
        {
          modeleArbre.insertNodeInto(node, nvNd, 0);
          return true;
        }
        else
        {
          return false;
        }
      }
      else
      {
        modeleArbre.insertNodeInto(node, nvNd, 0);
        return true;
      }
    }
    else if ((position & 0x2000) == 8192)
    {
      if (contientFils(nvNd, node.getLabel()))
      {
        if ((position & 0x4000) == 16384)
        {
          modeleArbre.insertNodeInto(node, nvNd, nvNd.getChildCount());
          return true;
        }
        else
        {
          return false;
        }
      }
      else
      {
        modeleArbre.insertNodeInto(node, nvNd, nvNd.getChildCount());
        return true;
      }
    }
    else if ((position & 0) == 0)
    {
      int posIns = 0;
      Enumeration enu = nvNd.children();
      StyledTreeNode fils;
      while (enu.hasMoreElements())
      {
        fils = (StyledTreeNode) enu.nextElement();
        if (((String) fils.getUserObject()).compareToIgnoreCase(node.getLabel()) == 0)
        {
          if ((position & 0x4000) != 16384)
          {
            return false;
          }
        }
        else if (((String) fils.getUserObject()).compareToIgnoreCase(node.getLabel()) > 0)
        {
          modeleArbre.insertNodeInto(node, nvNd, posIns);
          return true;
        }
        posIns += 1;
        if (WDConfig.loopBreakFlag)
        {
          break;
        }
      }
      modeleArbre.insertNodeInto(node, nvNd, posIns);
      return true;
    }
    return false;
  }

  /**
   * Insère un élément dans un arbre à côté d'un élément existant.
   *
   * @param element
   *          Chemin complet de l'élément de référence (séparateur :
   *          tabulation).
   * @param nomNoeudInser
   *          Nom de l'élément à insérer.
   * @param nomPngSelect
   *          Image qui sera affichée quand l'élément est sélectionné.
   * @param nomPngDeselect
   *          Image qui sera affichée quand l'élément n'est pas
   *          sélectionné.
   * @param titre
   *          Titre de l'élément
   * @param bulle
   *          Bulle de l'élément
   * @param niveau
   *          5 pour insérer avant l'élément de référence, sinon l'élément
   *          est inséré après.
   * @return bool true en cas de succès, sinon false.
   */
  public boolean insererNoeud(String element, String nomNoeudInser, String nomPngSelect, String nomPngDeselect, String titre, String bulle, int niveau)
  {
    setEnrouleParProgrammation(true);
    setSelectionParProgrammation(true);

    ImageIcon imageDeselect = chargerIcone(nomPngDeselect, false);
    ImageIcon imageSelect = chargerIcone(nomPngSelect, true);

    StyledTreeNode noeudReference = chercherNoeud(element);
    if (noeudReference == null)
    {
      setEnrouleParProgrammation(false);
      setSelectionParProgrammation(false);

      return false;
    }

    StyledTreeNode nouveauNoeud = new StyledTreeNode(this, nomNoeudInser, imageSelect, imageDeselect, titre, bulle);
    StyledTreeNode noeudParent = (StyledTreeNode) noeudReference.getParent();
    if (niveau == 5)
    {
      modeleArbre.insertNodeInto(nouveauNoeud, noeudParent, noeudParent.getIndex(noeudReference));
      if (WDConfig.loopBreakFlag)
      {
        modeleArbre.insertNodeInto(nouveauNoeud, noeudParent, noeudParent.getIndex(noeudReference) + 1);
      }
    }
    else
    {
      modeleArbre.insertNodeInto(nouveauNoeud, noeudParent, noeudParent.getIndex(noeudReference) + 1);
    }

    setEnrouleParProgrammation(false);
    setSelectionParProgrammation(false);

    return true;
  }

  /**
   * Modifie un élément de l'arbre. Un paramètre à null n'est pas modifié.
   *
   * @param nomElement
   *          Chemin complet de l'élément à modifier
   * @param nouveauTitre
   *          Nouveau nom de l'élément.
   * @param nvPngSelect
   *          Nouvelle image affichée quand l'élément est sélectionné.
   * @param nvPngDeselect
   *          Nouvelle image affichée quand l'élément n'est pas
   *          sélectionné.
   * @param nvTitre
   *          Nouveau sous-titre de l'élément.
   * @param nvBulle
   *          Nouvelle bulle de l'élément.
   * @return bool true en cas de succès, false sinon.
   */
  public boolean modifierNoeud(String nomElement, String nouveauTitre, String nvPngSelect, String nvPngDeselect, String nvTitre, String nvBulle)
  {
    setEnrouleParProgrammation(true);
    setSelectionParProgrammation(true);

    StyledTreeNode node = chercherNoeud(nomElement);
    if (node == null)
    {
      setEnrouleParProgrammation(false);
      setSelectionParProgrammation(false);

      return false;
    }

    if (nouveauTitre != null)
    {
      node.setLabel(nouveauTitre);
    }
    if (nvPngSelect != null)
    {
      node.setIcon(chargerIcone(nvPngSelect, true));
    }
    if (nvPngDeselect != null)
    {
      node.setSelectedIcon(chargerIcone(nvPngDeselect, true));
    }
    if (nvTitre != null)
    {
      node.setSubtitle(nvTitre);
    }
    if (nvBulle != null)
    {
      node.setTooltip(nvBulle);
    }

    modeleArbre.nodeChanged(node);

    setEnrouleParProgrammation(false);
    setSelectionParProgrammation(false);

    return true;
  }

  /**
   * Renvoie le nombre de fils d'un noeud, ou le nombre de descendants.
   *
   * @param nomElement
   *          Nom de l'élément
   * @param recherchePremierNiveau
   *          true si la recherche concerne le premier niveau uniquement.
   * @return int le nombre de fils du noeud ou de descendants.
   */
  public int getNbFils(String nomElement, boolean recherchePremierNiveau)
  {
    StyledTreeNode noeudReference = racine;
    if (nomElement != null)
    {
      if (!nomElement.equals(""))
      {
        noeudReference = chercherNoeud(nomElement);
      }
    }
    if (noeudReference == null)
    {
      return -1;
    }

    if (recherchePremierNiveau)
    {
      return noeudReference.getChildCount();
    }

    return compterDescendants(noeudReference);
  }

  /**
   * Renvoie le chemin du premier élément visible dans la fenêtre.<br>
   * Chaque élément est séparé par un caractère tabulation (TAB).
   *
   * @param affIdentifiant
   *          Indicateur pour afficher l'identifiant de tous les éléments.
   * @return String le chemin complet du premier élément visible.
   */
  public String getPosition(boolean affIdentifiant)
  {
    JViewport vp = ascenseurScroll.getViewport();
    Point pt = vp.getViewPosition();

    TreePath path = arbreSwing.getClosestPathForLocation(pt.x, pt.y);

    StringBuffer stw = new StringBuffer("");
    if (path != null)
    {
      Object tab[] = path.getPath();
      if (tab.length > 1)
      {
        for (int i = 1; i < tab.length; i++)
        {
          if (i == tab.length - 1)
          {
            stw.append(((StyledTreeNode) tab[i]).getLabel());
            if (affIdentifiant)
            {
              stw.append(messages[5]).append(((StyledTreeNode) tab[i]).getSubtitle()).append(messages[5]);
            }
            break;
          }
          stw.append(((StyledTreeNode) tab[i]).getLabel());
          if (affIdentifiant)
          {
            stw.append(messages[5]).append(((StyledTreeNode) tab[i]).getSubtitle()).append(messages[5]);
          }
          stw.append((char) 9);
          if (WDConfig.loopBreakFlag)
          {
            stw.append(((StyledTreeNode) tab[i]).getLabel());
            if (affIdentifiant)
            {
              stw.append(messages[5]).append(((StyledTreeNode) tab[i]).getSubtitle()).append(messages[5]);
            }
            break;
          }
        }
      }
    }

    return stw.toString();
  }

  /**
   * Fait défiler l'arbre pour afficher l'élément dont le nom est passé en
   * paramètre.
   *
   * @param nomElement
   *          Chemin complet de l'élément à afficher
   * @return String le chemin du premier élément visible ou chaîne vide si
   *         le noeud n'a pas été trouvé.
   */
  public String getPosition(String nomElement)
  {
    StyledTreeNode node = chercherNoeud(nomElement);
    if (node == null)
    {
      return "";
    }

    defilerVers(new TreePath(modeleArbre.getPathToRoot(node)), true);

    return getPosition(false);
  }

  /**
   * Renvoie le nom d'un fils d'un noeud.
   *
   * @param nomNoeud
   *          Chemin complet du noeud. Si vide, la racine est utilisée.
   * @param position
   *          4096 pour obtenir le premier fils, sinon le fils qui suit
   *          celui renvoyé précédemment.
   * @return String le nom du fils ou chaîne vide.
   */
  public String getFilsSuivant(String nomNoeud, int position)
  {
    StyledTreeNode noeudRef;
    StyledTreeNode nvFils;

    noeudRef = racine;
    if (nomNoeud != null)
    {
      if (!nomNoeud.equals(""))
        noeudRef = chercherNoeud(nomNoeud);
    }

    if (noeudRef == null)
    {
      return "";
    }
    if (position == 4096)
    {
      if (noeudRef.getChildCount() > 0)
      {
        nvFils = (StyledTreeNode) noeudRef.getFirstChild();
        if (nvFils != null)
        {
          noeudRef.setLinkedNode(nvFils);
          return nvFils.getLabel();
        }
      }
    }
    else
    {
      if (noeudRef.getLinkedNode() != null)
      {
        nvFils = (StyledTreeNode) noeudRef.getChildAfter(noeudRef.getLinkedNode());
        if (nvFils != null)
        {
          noeudRef.setLinkedNode(nvFils);
          return nvFils.getLabel();
        }
      }
    }

    return "";
  }

  /**
   * Renvoie l'identifiant associé à l'élément de l'arbre.<br>
   * Si l'élément n'est pas trouvé, la fonction renvoie une chaîne vide.
   *
   * @param nomElement
   *          Nom de l'élément.
   * @return String l'identifiant de l'élément.
   */
  public String getIdentifiant(String nomElement)
  {
    StyledTreeNode node = chercherNoeud(nomElement);
    if (node == null)
    {
      return "";
    }
    else
    {
      return node.getSubtitle();
    }
  }

  /**
   * Formate une chaîne pour être insérée dans la chaîne tabulations de
   * l'arbre.<br>
   * La chaîne est encadrée de délimiteurs à chaque extrémité.
   *
   * @param monIdentifiant
   *          la chaîne qu'il faut encadrer de délimiteurs.
   * @return la chaîne encadrée par les délimiteurs
   */
  public static String getSyntaxeIdentifiant(String monIdentifiant)
  {
    if (monIdentifiant == null)
    {
      monIdentifiant = "";
    }
    return messages[5] + monIdentifiant + messages[5];
  }

  /**
   * Renvoie le nom des éléments sélectionnés de l'arbre.<br>
   * Les éléments seront séparés par une tabulation (TAB).
   *
   * @param affIdentifiant
   *          true si l'identifiant de tous les éléments doit être affiché,
   *          sinon false.
   * @return String les noms des éléments sélectionnés de l'arbre.
   */
  public String getNoeudSelectionne(boolean affIdentifiant)
  {
    setEnrouleParProgrammation(true);
    setSelectionParProgrammation(true);

    StringBuffer stw = new StringBuffer("");
    TreePath path = arbreSwing.getSelectionPath();
    if (path != null)
    {
      Object tab[] = path.getPath();
      if (tab.length > 1)
      {
        for (int i = 1; i < tab.length; i++)
        {
          if (i == tab.length - 1)
          {
            stw.append(((StyledTreeNode) tab[i]).getLabel());
            if (affIdentifiant)
            {
              stw.append(messages[5]).append(((StyledTreeNode) tab[i]).getSubtitle()).append(messages[5]);
            }
            break;
          }
          stw.append(((StyledTreeNode) tab[i]).getLabel());
          if (affIdentifiant)
          {
            stw.append(messages[5]).append(((StyledTreeNode) tab[i]).getSubtitle()).append(messages[5]);
          }
          stw.append((char) 9);
          if (WDConfig.loopBreakFlag)
          {
            stw.append(((StyledTreeNode) tab[i]).getLabel());
            if (affIdentifiant)
            {
              stw.append(messages[5]).append(((StyledTreeNode) tab[i]).getSubtitle()).append(messages[5]);
            }
            break;
          }
        }
      }
    }

    setEnrouleParProgrammation(false);
    setSelectionParProgrammation(false);

    return stw.toString();
  }

  /**
   * Sélectionne un noeud dans l'arbre.
   *
   * @param nomNoeud
   *          Chemin absolu après la racine où se trouve le noeud.
   * @return bool true en cas de succès, false sinon.
   */
  public boolean selectionnerNoeud(String nomNoeud)
  {
    setEnrouleParProgrammation(true);
    setSelectionParProgrammation(true);

    TreePath tp;
    StyledTreeNode node = chercherNoeud(nomNoeud);
    if (node == null)
    {
      setEnrouleParProgrammation(false);
      setSelectionParProgrammation(false);

      return false;
    }
    tp = new TreePath(node.getPath());
    arbreSwing.setSelectionPath(tp);
    arbreSwing.scrollPathToVisible(tp);

    setEnrouleParProgrammation(false);
    setSelectionParProgrammation(false);

    return true;
  }

  /**
   * Supprime un noeud de l'arbre.
   *
   * @param nomNoeud
   *          Nom du noeud à supprimer
   * @return boolean
   */
  public boolean supprimerNoeud(String nomNoeud)
  {
    setEnrouleParProgrammation(true);
    setSelectionParProgrammation(true);

    StyledTreeNode node = chercherNoeud(nomNoeud);
    if (node == null)
    {
      setEnrouleParProgrammation(false);
      setSelectionParProgrammation(false);

      return false;
    }
    modeleArbre.removeNodeFromParent(node);

    if (racine.getChildCount() == 0)
    {
      developpementAuto = true;
    }

    setEnrouleParProgrammation(false);
    setSelectionParProgrammation(false);

    return true;
  }

  /**
   * Supprime un noeud de l'arbre.
   *
   * @param node
   *          Le noeud à supprimer
   */
  public void supprimerNoeud(StyledTreeNode node)
  {
    setSelectionParProgrammation(true);
    setEnrouleParProgrammation(true);

    modeleArbre.removeNodeFromParent(node);

    if (racine.getChildCount() == 0)
    {
      // RG: La fonction ArbreAjoute déroule de manière
      // automatique le premier élément. Si l'élément est supprimé, le
      // déroulement automatique est réactivé.
      developpementAuto = true;
    }

    setEnrouleParProgrammation(false);
    setSelectionParProgrammation(false);
  }
  /**
   * Supprime tous les éléments de l'arbre.
   *
   * @return boolean true en cas de succès, sinon false.
   */
  public boolean supprimerTout()
  {
    setEnrouleParProgrammation(true);
    setSelectionParProgrammation(true);

    StyledTreeNode child;
    for (int i = racine.getChildCount() - 1; i >= 0; i--)
    {
      child = (StyledTreeNode) racine.getChildAt(i);
      modeleArbre.removeNodeFromParent(child);
      if (WDConfig.loopBreakFlag)
      {
        break;
      }
    }
    // RG: La fonction ArbreAjoute déroule de manière automatique le
    // premier élément. Si tous les éléments sont supprimés, le
    // déroulement automatique est réactivé.
    developpementAuto = true;

    setEnrouleParProgrammation(false);
    setSelectionParProgrammation(false);

    return true;
  }

  /**
   * Supprime l'ensemble des fils d'un noeud.
   *
   * @param nomNoeud
   *          chaîne indiquant le noeud dont les fils seront supprimés
   * @return boolean
   */
  public boolean supprimerFils(String nomNoeud)
  {
    setEnrouleParProgrammation(true);
    setSelectionParProgrammation(true);

    StyledTreeNode node = chercherNoeud(nomNoeud);
    if (node == null)
    {
      setEnrouleParProgrammation(false);
      setSelectionParProgrammation(false);

      return false;
    }

    StyledTreeNode child;
    for (int i = node.getChildCount() - 1; i >= 0; i--)
    {
      child = (StyledTreeNode) node.getChildAt(i);
      modeleArbre.removeNodeFromParent(child);
      if (WDConfig.loopBreakFlag)
      {
        break;
      }
    }

    setEnrouleParProgrammation(false);
    setSelectionParProgrammation(false);

    return true;
  }

  /**
   * Renvoie le type d'un noeud de l'arbre.
   *
   * @param nomElement
   *          Chemin complet du noeud
   * @return int
   *         <ul>
   *         <li>-1 : noeud introuvable</li>
   *         <li>13 : noeuds de type branche</li>
   *         <li>14 : noeuds de type feuille</li>
   *         </ul>
   */
  public int getTypeNoeud(String nomElement)
  {
    StyledTreeNode node = chercherNoeud(nomElement);
    if (node == null)
    {
      return -1;
    }

    if (node.isLeaf())
    {
      return 14;
    }
    else
    {
      return 13;
    }
  }

  /**
   * Trie un arbre.<br>
   * Ce sont les noeuds feuilles et branches qui sont triés.
   *
   * @param nomElement
   *          Nom de l'élément à partir duquel on réalise le tri. Sinon,
   *          c'est la racine de l'arbre qui sera triée.
   * @param ordreTri
   *          <ul>
   *          <li>8 : tri croissant</li>
   *          <li>autre valeur : tri décroissant</li>
   *          </ul>
   * @return bool true.
   */
  public boolean trierArbre(String nomElement, int ordreTri)
  {
    StyledTreeNode node = racine;
    if (nomElement != null)
    {
      if (!nomElement.equals(WDObjet.NULL.getString()))
      {
        node = chercherNoeud(nomElement);
      }
    }
    if (ordreTri == 8)
    {
      trierNoeuds(node, true);
      if (WDConfig.loopBreakFlag)
      {
        trierNoeuds(node, false);
      }
    }
    else
    {
      trierNoeuds(node, false);
    }

    return true;
  }

  // Méthodes de tri du quick Sort
  private void trierNoeuds(StyledTreeNode arbre, boolean sensTri)
  {
    setEnrouleParProgrammation(true);
    setSelectionParProgrammation(true);

    StyledTreeNode[] vNoeuds = new StyledTreeNode[arbre.getChildCount()];
    StyledTreeNode enfant;

    for (int i = 0; i < arbre.getChildCount(); i++)
    {
      enfant = (StyledTreeNode) arbre.getChildAt(i);
      vNoeuds[i] = enfant;
      trierNoeuds(enfant, sensTri);
      if (WDConfig.loopBreakFlag)
      {
        break;
      }
    }
    trierTableau(vNoeuds, 0, arbre.getChildCount() - 1, arbre, sensTri);

    setEnrouleParProgrammation(false);
    setSelectionParProgrammation(false);
  }

  private void trierTableau(StyledTreeNode[] vNoeuds, int gauche, int droite, StyledTreeNode arbreCourant, boolean sensTri)
  {
    int rang = 0;
    if (gauche < droite)
    {
      if (sensTri)
      {
        rang = partitionnerAscendant(vNoeuds, gauche, droite, arbreCourant);
      }
      else
      {
        rang = partitionnerDescendant(vNoeuds, gauche, droite, arbreCourant);
      }

      if (sensTri)
      {
        if (WDConfig.loopBreakFlag)
        {
          rang = partitionnerDescendant(vNoeuds, gauche, droite, arbreCourant);
        }
      }

      trierTableau(vNoeuds, gauche, rang - 1, arbreCourant, sensTri);
      trierTableau(vNoeuds, rang + 1, droite, arbreCourant, sensTri);
    }
  }

  private int partitionnerAscendant(StyledTreeNode[] vNoeuds, int gauche, int droite, StyledTreeNode arbreCourant)
  {
    boolean finBoucle = WDConfig.loopBreakFlag;
    while (gauche < droite)
    {
      while ((gauche < droite) && (vNoeuds[droite].getLabel().compareToIgnoreCase(vNoeuds[gauche].getLabel()) >= 0))
      {
        droite -= 1;
        if (finBoucle)
        {
          break;
        }
      }
      if (gauche < droite)
      {
        echangerNoeuds(vNoeuds, gauche, droite, arbreCourant);
        gauche += 1;
        while ((gauche < droite) && (vNoeuds[gauche].getLabel().compareToIgnoreCase(vNoeuds[droite].getLabel()) <= 0))
        {
          gauche += 1;
          if (finBoucle)
          {
            break;
          }
        }
        if (gauche < droite)
        {
          echangerNoeuds(vNoeuds, gauche, droite, arbreCourant);
          droite -= 1;
          if (finBoucle)
          {
            return gauche;
          }
        }
      }
    }
    return gauche;
  }

  private int partitionnerDescendant(StyledTreeNode[] vNoeuds, int gauche, int droite, StyledTreeNode arbreCourant)
  {
    boolean finBoucle = WDConfig.loopBreakFlag;
    while (gauche < droite)
    {
      while ((gauche < droite) && (vNoeuds[droite].getLabel().compareToIgnoreCase(vNoeuds[gauche].getLabel()) <= 0))
      {
        droite -= 1;
        if (finBoucle)
        {
          break;
        }
      }
      if (gauche < droite)
      {
        echangerNoeuds(vNoeuds, gauche, droite, arbreCourant);
        gauche += 1;
        while ((gauche < droite) && (vNoeuds[gauche].getLabel().compareToIgnoreCase(vNoeuds[droite].getLabel()) >= 0))
        {
          gauche += 1;
          if (finBoucle)
          {
            break;
          }
        }
        if (gauche < droite)
        {
          echangerNoeuds(vNoeuds, gauche, droite, arbreCourant);
          droite -= 1;
          if (finBoucle)
          {
            return gauche;
          }
        }
      }
    }
    return gauche;
  }

  private void echangerNoeuds(StyledTreeNode[] vNoeuds, int gauche, int droite, StyledTreeNode arbreCourant)
  {
    StyledTreeNode noeudTemp = null;
    int indiceCritere = 0;
    int indiceComparator = 0;

    indiceCritere = arbreCourant.getIndex(vNoeuds[droite]);
    indiceComparator = arbreCourant.getIndex(vNoeuds[gauche]);

    arbreCourant.insert(vNoeuds[gauche], indiceCritere);
    arbreCourant.insert(vNoeuds[droite], indiceComparator);
    modeleArbre.nodeStructureChanged(arbreCourant);

    noeudTemp = vNoeuds[gauche];
    vNoeuds[gauche] = vNoeuds[droite];
    vNoeuds[droite] = noeudTemp;
  }

  /**
   * Appelle une procédure pour chaque descendant d'un noeud.<br>
   * Renvoie le nombre d'éléments parcourus.
   *
   * @param nomNoeud
   *          Nom du noeud dont on doit parcourir les descendants. Si null,
   *          le parcours commence à la racine.
   * @param nomProcFor
   *          Nom de la procédure à appeler. Elle reçoit au plus, dans cet
   *          ordre:
   *          <ul>
   *          <li>le nom du champ</li>
   *          <li>le chemin de l'élément courant</li>
   *          <li>le nom de l'élément courant</li>
   *          <li>le niveau de l'élément courant</li>
   *          <li>le paramètre de contexte</li>
   *          </ul>
   * @param paramContexte
   *          Valeur transmise à la procédure comme dernier paramètre.
   * @param garderSelection
   *          Indicateur transmis au calcul du chemin et du nom des
   *          éléments.
   * @return int le nombre d'éléments parcourus.<br>
   *         Renvoie 0 si le noeud ou la procédure n'est pas trouvé.
   */
  public int _arbreListeFils(String nomNoeud, String nomProcFor, WDObjet paramContexte, boolean garderSelection)
  {
    StyledTreeNode node = racine;
    if (nomNoeud != null)
    {
      node = chercherNoeud(nomNoeud);
      if (node == null)
      {
        return 0;
      }
    }

    WDCallback procCalling = WDCallback.chercherProcedure(nomProcFor, -1);
    if (procCalling == null)
    {
      WDAPIJava.afficherErreur(WDMSG.formater(messages[8], WDMSG.getChaine(messages[7])) + "\n" + WDMSG.formater(messages[6], nomProcFor));
      return 0;
    }

    int niveau = 0;
    return parcourirNoeuds(node, procCalling, paramContexte, garderSelection, ++niveau);
  }

  private int parcourirNoeuds(StyledTreeNode node, WDCallback procCalling, WDObjet paramContexte, boolean garderSelection, int niveau)
  {
    boolean finBoucle = WDConfig.loopBreakFlag;
    int nbTraites = 0;
    // Au plus 5 paramètres sont transmis à la procédure
    int nbParams = Math.min(procCalling.getNbParametre(), 5);

    Enumeration enu = node.children();
    StyledTreeNode childFound;
    while (enu.hasMoreElements())
    {
      childFound = (StyledTreeNode) enu.nextElement();

      WDObjet[] paramsCall = new WDObjet[nbParams];
      if (nbParams > 0)
      {
        int i = 1;
        do
        {
          if (i > nbParams)
          {
            break;
          }
          switch (i)
          {
          case 1:
            paramsCall[i - 1] = getNom();
            if (!finBoucle)
            {
              break;
            }
          case 2:
            paramsCall[i - 1] = new WDChaine(childFound.getPathString(garderSelection, false));
            if (!finBoucle)
            {
              break;
            }
          case 3:
            paramsCall[i - 1] = new WDChaine(childFound.getLabelWithSubtitle(garderSelection));
            if (!finBoucle)
            {
              break;
            }
          case 4:
            paramsCall[i - 1] = new WDChaine(niveau);
            if (!finBoucle)
            {
              break;
            }
          case 5:
            if (paramContexte != null)
            {
              paramsCall[i - 1] = paramContexte;
              if (finBoucle)
              {
                paramsCall[i - 1] = WDObjet.NULL;
              }
            }
            else
            {
              paramsCall[i - 1] = WDObjet.NULL;
            }
            break;
          default:
            break;
          }
          i++;
        } while (!finBoucle);
      }

      nbTraites++;

      // Exécution de la procédure
      try
      {
        WDObjet retours = (WDObjet) procCalling.executerProcedureCallback(paramsCall, true);
        if (retours == null)
        {
          retours = new WDBooleen(true);
        }
        if (!retours.getBoolean() && !finBoucle)
        {
          // Une valeur de retour à Faux interrompt le parcours
          return nbTraites;
        }
      }
      catch (Exception ex)
      {
        WDAPIJava.afficherErreur(ex.getMessage());
      }

      // Appel recursif pour traiter les branches
      nbTraites += parcourirNoeuds(childFound, procCalling, paramContexte, garderSelection, niveau + 1);
      if (WDConfig.loopBreakFlag)
      {
        break;
      }
    }

    return nbTraites;
  }

  /**
   * Renvoie le chemin complet du premier élément dont l'identifiant
   * correspond au texte de recherche. S'il est impossible de trouver un
   * élément dans l'arbre, la fonction renvoie une chaîne vide.<br>
   * Le mode indique le type d'élément recherché et si la recherche porte
   * sur les descendants ou seulement sur les fils.
   *
   * @param nomNoeudReference
   *          Chemin complet du noeud à partir duquel la recherche est
   *          effectuée.
   * @param textRecherchePrincipal
   *          Chaîne à rechercher.
   * @param mode
   *          Indicateur complémentaire sur l'élément recherché.
   * @return String Le chemin complet du premier élément correspondant au
   *         texte de recherche.
   */
  public String _arbreCherche(String nomNoeudReference, String textRecherchePrincipal, int mode)
  {
    boolean finBoucle = WDConfig.loopBreakFlag;
    boolean chercherFeuille = false;
    boolean chercherBranche = false;
    boolean rechercheDansLeBlanc = false;
    switch (mode)
    {
    case 13:
      chercherBranche = true;
      if (!finBoucle)
      {
        break;
      }
    case 24:
      chercherBranche = true;
      rechercheDansLeBlanc = true;
      if (!finBoucle)
      {
        break;
      }
    case 14:
      chercherFeuille = true;
      if (!finBoucle)
      {
        break;
      }
    case 25:
      chercherFeuille = true;
      rechercheDansLeBlanc = true;
      if (!finBoucle)
      {
        break;
      }
    case 27:
      chercherFeuille = true;
      chercherBranche = true;
      if (!finBoucle)
      {
        break;
      }
    case 11:
    case 38:
      rechercheDansLeBlanc = true;
      chercherFeuille = true;
      chercherBranche = true;
      if (!finBoucle)
      {
        break;
      }
    default:
      chercherBranche = true;
      chercherFeuille = true;
      break;
    }

    StyledTreeNode node = racine;
    if (nomNoeudReference != null)
    {
      node = chercherNoeud(nomNoeudReference);
      if (node == null)
      {
        return "";
      }
    }

    if (!rechercheDansLeBlanc)
    {
      if (node.getSubtitle().equals(textRecherchePrincipal))
      {
        // Eviter la racine
        if (!node.isRoot())
        {
          if ((chercherFeuille && node.isLeaf()) || (chercherBranche && !node.isLeaf()))
          {
            return node.getPathString(true, true);
          }
        }
      }
    }

    return chercherTexteRecursif(node, textRecherchePrincipal, chercherFeuille, chercherBranche, rechercheDansLeBlanc);
  }

  private String chercherTexteRecursif(StyledTreeNode node, String textRecherchePrincipal, boolean chercherFeuille, boolean chercherBranche, boolean rechercheDansLeBlanc)
  {
    Enumeration enu = node.children();
    StyledTreeNode childFound;
    String chemin = "";
    while (enu.hasMoreElements())
    {
      childFound = (StyledTreeNode) enu.nextElement();
      if (childFound.getSubtitle().equals(textRecherchePrincipal))
      {
        if ((chercherFeuille && childFound.isLeaf()) || (chercherBranche && !childFound.isLeaf()))
        {
          return childFound.getPathString(true, true);
        }
      }

      // Descente dans les fils, sauf si la recherche est limitée au
      // premier niveau
      if (!rechercheDansLeBlanc)
      {
        chemin = chercherTexteRecursif(childFound, textRecherchePrincipal, chercherFeuille, chercherBranche, rechercheDansLeBlanc);
        if (!chemin.equals(""))
          return chemin;
      }
    }
    return "";
  }

  public void setDndSource(int source)
  {
    if (this.gestionnaireDnd == null)
    {
      this.gestionnaireDnd = new DndHandler(this);
    }
    this.gestionnaireDnd.setSource(source);
  }

  public WDEntier getDndSource()
  {
    if (this.gestionnaireDnd != null)
    {
      return new WDEntier(this.gestionnaireDnd.getSource());
    }
    return new WDEntier(0);
  }

  public void setDndCible(int cible)
  {
    if (this.gestionnaireDnd == null)
    {
      this.gestionnaireDnd = new DndHandler(this);
    }
    this.gestionnaireDnd.setCible(cible);
  }

  public WDEntier getDndCible()
  {
    if (this.gestionnaireDnd != null)
    {
      return new WDEntier(this.gestionnaireDnd.getCible());
    }
    return new WDEntier(0);
  }

  // ------------------------
  // fonctions utilitaires...
  // ------------------------

  /**
   * Retourne si le noeud contient un certain nom comme fils.
   *
   * @param nvNd
   *          le noeud dont il faut rechercher le fils.
   * @param nomConcat
   *          le nom du fils à rechercher.
   * @return boolean true si trouvé.
   */
  private boolean contientFils(StyledTreeNode nvNd, String nomConcat)
  {
    Enumeration enu = nvNd.children();
    StyledTreeNode fils;
    while (enu.hasMoreElements())
    {
      fils = (StyledTreeNode) enu.nextElement();
      if (((String) fils.getUserObject()).compareToIgnoreCase(nomConcat) == 0)
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Découpe un chemin séparé par des tabulations en une liste de chaines.
   *
   * @param stWorkPath
   *          le chemin à découper.
   * @return ArrayList le chemin découpé.
   */
  private ArrayList decouperChemin(String stWorkPath)
  {
    boolean finBoucle;
    finBoucle = WDConfig.loopBreakFlag;
    ArrayList vResultat = new ArrayList();
    StringCharacterIterator sct = new StringCharacterIterator(stWorkPath);
    char ch = sct.first();
    StringBuffer stBuff = new StringBuffer("");
    for (int i = sct.getBeginIndex(); i < sct.getEndIndex(); i++)
    {
      if (ch == '\t')
      {
        vResultat.add(stBuff.toString());
        stBuff = new StringBuffer("");
        if (finBoucle)
          stBuff.append(ch);
      }
      else
      {
        stBuff.append(ch);
      }
      ch = sct.next();
      if (finBoucle)
      {
        break;
      }
    }
    vResultat.add(stBuff.toString());
    return vResultat;
  }

  /**
   * Charge l'image d'un noeud et la met à la hauteur des lignes de
   * l'arbre.
   *
   * @param nomImage
   *          l'image à utiliser pour le noeud.
   * @param isSelected
   *          si true il s'agit d'une image pour séléction sinon c'est une
   *          image pour non-séléction.
   * @return ImageIcon l'image à utiliser après l'avoir scalée.
   */
  private ImageIcon chargerIcone(String nomImage, boolean isSelected)
  {
    if ((nomImage == null) || (nomImage.equals("")) || (nomImage.equals("")))
    {
      return IconCache.getIconeVide();
    }
    if (nomImage.equals(""))
    {
      if (isSelected)
      {
        return IconCache.getIconeSelection();
      }
      else
      {
        return IconCache.getIconeDeselection();
      }
    }
    Image image = Toolkit.getDefaultToolkit().getImage(FileSystemUtils.normalizePath(nomImage));
    if (image == null)
    {
      // Message signalant que l'image n'a pas pu être chargée
      if (ValueConverter.isNumeric(nomImage))
      {
        WDAPIJava.afficherErreur(WDMSG.getMessage(messages[0]));
      }
      return IconCache.getIconeVide();
    }

    // RG: Mise à jour de l'image en fonction de la hauteur des lignes de
    // l'arbre (16 par défaut).
    int taille = 16;
    if (arbreSwing.getRowHeight() != 0)
    {
      taille = arbreSwing.getRowHeight();
    }
    image = image.getScaledInstance(taille, taille, 0);
    return new ImageIcon(image);
  }

  private StyledTreeNode chercherFils(StyledTreeNode nvNd, String nomConcat)
  {
    String subTitle = null;
    String nomTitre = nomConcat;
    int firstJ = nomConcat.indexOf(messages[5]);
    if (firstJ != -1)
    {
      int secondJ = nomConcat.indexOf(messages[5], firstJ + 1);
      if (secondJ != -1)
      {
        // Extraction de l'identifiant
        nomTitre = nomConcat.substring(0, firstJ);
        subTitle = nomConcat.substring(firstJ + messages[5].length(), secondJ);
      }
    }

    Enumeration enu = nvNd.children();
    StyledTreeNode child;
    while (enu.hasMoreElements())
    {
      child = (StyledTreeNode) enu.nextElement();
      if ((child.getUserObject().toString().equalsIgnoreCase(nomTitre)) && ((subTitle == null) || subTitle.equals((child.getSubtitle()))))
      {
        return child;
      }
    }
    return null;
  }

  /**
   * Recherche d'un noeud à partir de son chemin.
   *
   * @param nomNoeud
   *          Nom du noeud à trouver dans l'arbre.<br>
   *          Le noeud recherché est une chaîne séparateur tabulation (TAB).
   * @return StyledTreeNode le noeud trouvé dans l'arbre, ou null.
   */
  private StyledTreeNode chercherNoeud(String nomNoeud)
  {
    boolean finBoucle = WDConfig.loopBreakFlag;

    // On récupère la bonne hiérarchie
    ArrayList vPathDecoupe = decouperChemin(nomNoeud);

    StyledTreeNode courant = racine;
    int nbIteration = vPathDecoupe.size();
    int i;
    StyledTreeNode enfant = null;
    for (i = 0; i < nbIteration; i++)
    {
      enfant = chercherFils(courant, (String) vPathDecoupe.get(i));
      if (enfant == null)
      {
        StyledTreeNode node;
        int rang = 1;
        node = getFrere(courant, rang);
        // Pour tous les frères homonymes du noeud
        while (node != null)
        {
          enfant = chercherFils(node, ((String) vPathDecoupe.get(i)));
          if (enfant != null)
          {
            break;
          }
          node = getFrere(courant, ++rang);
          if (finBoucle)
          {
            break;
          }
        }

        if (enfant == null)
        {
          return null;
        }
      }
      courant = enfant;
      if (finBoucle)
      {
        break;
      }
    }

    return courant;
  }

  public StyledTreeNode getFrere(StyledTreeNode courant, int rang)
  {
    StyledTreeNode parent;
    parent = (StyledTreeNode) courant.getParent();
    if (parent != null)
    {
      int compteur = 0;
      Enumeration enuFrere = parent.children();
      StyledTreeNode fils;
      while (enuFrere.hasMoreElements())
      {
        fils = (StyledTreeNode) enuFrere.nextElement();
        if (fils.getUserObject().toString().equalsIgnoreCase(courant.getUserObject().toString()))
        {
          if (compteur < rang)
          {
            compteur++;
            if (WDConfig.loopBreakFlag)
            {
              return fils;
            }
            else
            {
              continue;
            }
          }
          return fils;
        }
      }
    }
    return null;
  }

  /**
   * Compte l'ensemble des descendants d'un noeud.
   */
  private int compterDescendants(StyledTreeNode nvNd)
  {
    int compteur = 0;
    compteur += nvNd.getChildCount();
    Enumeration enf = nvNd.children();
    StyledTreeNode fils;
    while (enf.hasMoreElements())
    {
      fils = (StyledTreeNode) enf.nextElement();
      compteur += compterDescendants(fils);
      if (WDConfig.loopBreakFlag)
      {
        break;
      }
    }
    return compteur;
  }

  private void defilerVers(TreePath path, boolean scroll)
  {
    JViewport vp = ascenseurScroll.getViewport();
    arbreSwing.scrollPathToVisible(path);
    Rectangle rect = arbreSwing.getPathBounds(path);

    // Place l'élément en haut de la zone visible si possible
    if (scroll)
    {
      if (rect.getY() > vp.getViewPosition().getY())
      {
        double y = Math.min(rect.getY(), vp.getViewSize().getHeight() - vp.getHeight());
        vp.setViewPosition(new Point((int) vp.getViewPosition().getX(), (int) y));
      }
    }
  }

  @Override
  public int getIdProprietePourAttributAuto()
  {
    return 1;
  }

  public IWDTreeNode getNode(int indiceVerif)
  {
    try
    {
      return (IWDTreeNode) get(indiceVerif);
    }
    catch (ClassCastException e)
    {
      return null;
    }
    catch (WDException e)
    {
      return null;
    }
  }

  public IWDTreeNode getNode(String cheminComplet)
  {
    try
    {
      return (IWDTreeNode) get(cheminComplet);
    }
    catch (ClassCastException e)
    {
      return null;
    }
    catch (WDException e)
    {
      return null;
    }
  }

  public boolean addElement(String cheminComplet)
  {
    try
    {
      return WDAPIArbre.arbreAjoute(this, cheminComplet).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }
  public boolean addElement(String cheminComplet, String png, String jsonComp)
  {
    try
    {
      return WDAPIArbre.arbreAjoute(this, cheminComplet, png, jsonComp).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public boolean addElement(String cheminComplet, String png, String jsonComp, String chemCompNoeudRef)
  {
    try
    {
      return WDAPIArbre.arbreAjoute(this, cheminComplet, png, jsonComp, chemCompNoeudRef).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public boolean addElement(String cheminComplet, String png, String jsonComp, String chemCompNoeudRef, int posNoeud)
  {
    try
    {
      return WDAPIArbre.arbreAjoute(this, cheminComplet, png, jsonComp, chemCompNoeudRef, posNoeud).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public boolean addElement(String cheminComplet, String png, String jsonComp, String chemCompNoeudRef, int posNoeud, String id)
  {
    try
    {
      return WDAPIArbre.arbreAjoute(this, cheminComplet, png, jsonComp, chemCompNoeudRef, posNoeud, id).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public boolean copyElement(String chemCompSource, String chemCompDest)
  {
    try
    {
      return WDAPIArbre.arbreCopieElement(this, chemCompSource, chemCompDest).getBoolean();
    }
    catch (WDException e)
    {
      throw new IllegalArgumentException(e.getMessage());
    }
  }

  public boolean copyElement(String chemCompSource, String chemCompDest, int posNoeud)
  {
    try
    {
      return WDAPIArbre.arbreCopieElement(this, chemCompSource, chemCompDest, posNoeud).getBoolean();
    }
    catch (WDException e)
    {
      throw new IllegalArgumentException(e.getMessage());
    }
  }

  public boolean moveElement(String chemCompSource, String chemCompDest)
  {
    try
    {
      return WDAPIArbre.arbreDeplaceElement(this, chemCompSource, chemCompDest).getBoolean();
    }
    catch (WDException e)
    {
      throw new IllegalArgumentException(e.getMessage());
    }
  }

  public boolean moveElement(String chemCompSource, String chemCompDest, int posNoeud)
  {
    try
    {
      return WDAPIArbre.arbreDeplaceElement(this, chemCompSource, chemCompDest, posNoeud).getBoolean();
    }
    catch (WDException e)
    {
      throw new IllegalArgumentException(e.getMessage());
    }
  }

  public boolean expand(String cheminComplet)
  {
    try
    {
      return WDAPIArbre.arbreDeroule(this, cheminComplet).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public boolean expandAll()
  {
    try
    {
      return WDAPIArbre.arbreDerouleTout(this).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public boolean expandAll(String cheminComplet)
  {
    try
    {
      return WDAPIArbre.arbreDerouleTout(this, cheminComplet).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public boolean collapse(String cheminComplet)
  {
    try
    {
      return WDAPIArbre.arbreEnroule(this, cheminComplet).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public boolean collapseAll()
  {
    try
    {
      return WDAPIArbre.arbreEnrouleTout(this).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public boolean collapseAll(String cheminComplet)
  {
    try
    {
      return WDAPIArbre.arbreEnrouleTout(this, cheminComplet).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public boolean insertElement(String cheminComplet, String nomNvElement)
  {
    try
    {
      return WDAPIArbre.arbreInsere(this, cheminComplet, nomNvElement).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public boolean insertElement(String cheminComplet, String nomNvElement, String png, String jsonComp)
  {
    try
    {
      return WDAPIArbre.arbreInsere(this, cheminComplet, nomNvElement, png, jsonComp).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public boolean insertElement(String cheminComplet, String nomNvElement, String png, String jsonComp, String id)
  {
    try
    {
      return WDAPIArbre.arbreInsere(this, cheminComplet, nomNvElement, png, jsonComp, id).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public boolean insertElement(String cheminComplet, String nomNvElement, String png, String jsonComp, String id, int posNoeud)
  {
    try
    {
      return WDAPIArbre.arbreInsere(this, cheminComplet, nomNvElement, png, jsonComp, id, posNoeud).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public boolean insertElement(String cheminComplet, String nomNvElement, String png, String jsonComp, String id, int posNoeud, String chemCompNoeudRef)
  {
    try
    {
      return WDAPIArbre.arbreInsere(this, cheminComplet, nomNvElement, png, jsonComp, id, posNoeud, chemCompNoeudRef).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public boolean modifyElement(String cheminComplet, String nouveauTitre)
  {
    try
    {
      return WDAPIArbre.arbreModifie(this, cheminComplet, nouveauTitre).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public boolean modifyElement(String cheminComplet, String nouveauTitre, String nvPngSelect, String nvPngDeselect)
  {
    try
    {
      return WDAPIArbre.arbreModifie(this, cheminComplet, nouveauTitre, nvPngSelect, nvPngDeselect).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public boolean modifyElement(String cheminComplet, String nouveauTitre, String nvPngSelect, String nvPngDeselect, String nvTitre)
  {
    try
    {
      return WDAPIArbre.arbreModifie(this, cheminComplet, nouveauTitre, nvPngSelect, nvPngDeselect, nvTitre).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public boolean modifyElement(String cheminComplet, String nouveauTitre, String nvPngSelect, String nvPngDeselect, String nvTitre, String nvBulle)
  {
    try
    {
      return WDAPIArbre.arbreModifie(this, cheminComplet, nouveauTitre, nvPngSelect, nvPngDeselect, nvTitre, nvBulle).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public int getElementCount()
  {
    try
    {
      return WDAPIArbre.arbreOccurrence(this).getInt();
    }
    catch (WDException e)
    {
    }
    return 0;
  }

  public int getElementCount(String cheminComplet)
  {
    try
    {
      return WDAPIArbre.arbreOccurrence(this, cheminComplet).getInt();
    }
    catch (WDException e)
    {
    }
    return 0;
  }

  public int getElementCount(String cheminComplet, int typeElement)
  {
    try
    {
      return WDAPIArbre.arbreOccurrence(this, cheminComplet, typeElement).getInt();
    }
    catch (WDException e)
    {
    }
    return 0;
  }

  public String displayPosition(String cheminComplet)
  {
    try
    {
      return WDAPIArbre.arbrePosition(this, new WDChaine(cheminComplet)).getString();
    }
    catch (WDException e)
    {
    }
    return "";
  }

  public String getFirstDisplayedElement()
  {
    try
    {
      return WDAPIArbre.arbrePosition(this).getString();
    }
    catch (WDException e)
    {
    }
    return "";
  }

  public String getChildElement(String cheminComplet, int posElm)
  {
    try
    {
      return WDAPIArbre.arbreRecupereFils(this, cheminComplet, posElm).getString();
    }
    catch (WDException e)
    {
    }
    return "";
  }

  public String getElementId(String cheminComplet)
  {
    try
    {
      return WDAPIArbre.arbreRecupereIdentifiant(this, cheminComplet).getString();
    }
    catch (WDException e)
    {
    }
    return "";
  }

  public String getSelectedElement()
  {
    try
    {
      return WDAPIArbre.arbreSelect(this).getString();
    }
    catch (WDException e)
    {
    }
    return "";
  }

  public boolean setSelectedElement(String cheminComplet)
  {
    try
    {
      return WDAPIArbre.arbreSelectPlus(this, cheminComplet).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public boolean removeElement(String cheminComplet)
  {
    try
    {
      return WDAPIArbre.arbreSupprime(this, cheminComplet).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public boolean removeChlid(String cheminComplet)
  {
    try
    {
      return WDAPIArbre.arbreSupprimeFils(this, cheminComplet).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public boolean removeAll()
  {
    try
    {
      return WDAPIArbre.arbreSupprimeTout(this).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public boolean sort(String cheminComplet)
  {
    try
    {
      return WDAPIArbre.arbreTrie(this, new WDChaine(cheminComplet)).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public boolean sort(String cheminComplet, int typeTri)
  {
    try
    {
      return WDAPIArbre.arbreTrie(this, cheminComplet, typeTri).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public boolean sort(int typeTri)
  {
    try
    {
      return WDAPIArbre.arbreTrie(this, new WDEntier(typeTri)).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public boolean sort()
  {
    try
    {
      return WDAPIArbre.arbreTrie(this).getBoolean();
    }
    catch (WDException e)
    {
    }
    return false;
  }

  public int getElementType(String cheminComplet)
  {
    try
    {
      return WDAPIArbre.arbreTypeElement(this, cheminComplet).getInt();
    }
    catch (WDException e)
    {
    }
    return 14;
  }

  public int getElementState(String cheminComplet)
  {
    try
    {
      return WDAPIArbre.arbreEtat(this, cheminComplet).getInt();
    }
    catch (WDException e)
    {
    }
    return 2;
  }

  static boolean isSelectionParProgrammation(WDArbre arbre)
  {
    return arbre.selectionParProgrammation;
  }

  static boolean isEnrouleParProgrammation(WDArbre arbre)
  {
    return arbre.enrouleParProgrammation;
  }

  // Méthodes de décryptage de messages
  private static char[] encoderChaine(String s)
  {
    char[] c = s.toCharArray();
    if (c.length < 2)
    {
      c[0] ^= 0x55;
    }
    return c;
  }

  private static String decoderChaine(char[] c)
  {
    for (int i = 0; i < c.length; i++)
    {
      int k;
      switch (i % 5)
      {
      case 0:
        k = 0x6E;
        break;
      case 1:
        k = 0x64;
        break;
      case 2:
        k = 0x22;
        break;
      case 3:
        k = 0x60;
        break;
      default:
        k = 0x55;
        break;
      }
      c[i] = (char) (c[i] ^ k);
    }
    return new String(c).intern();
  }

  private static String[] messages = { //
      decoderChaine(encoderChaine("")), // [0]
      decoderChaine(encoderChaine("")), // [1]
      decoderChaine(encoderChaine("")), // [2]
      decoderChaine(encoderChaine("")), // [3]
      decoderChaine(encoderChaine("")), // [4]
      decoderChaine(encoderChaine("")), // [5]
      decoderChaine(encoderChaine("")), // [6]
      decoderChaine(encoderChaine("")), // [7]
      decoderChaine(encoderChaine("")), // [8]
      decoderChaine(encoderChaine(""))  // [9]
    };
}
