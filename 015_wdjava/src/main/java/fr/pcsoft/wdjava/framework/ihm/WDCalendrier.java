/*
 * Implements a month calendar control in Swing. A navigation bar and a grid of six rows by seven
 * day cells sit in an inner panel, with an optional label and an optional today button. The
 * selection manager holds the chosen day or days. setValeur, the bound setters, the keyboard moves
 * and the period popup menu all clamp dates through adapterDate before they select. They then
 * either repaint the grid or call afficherMois, which rebuilds the cells for another month,
 * updates the month caption and raises event 118 once the window is shown. Styles for each kind of
 * cell are built from colour codes, where -1 means no colour. The static access methods let helper
 * classes of the package reach the private steps.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.automation.Base64Codec;
import fr.pcsoft.wdjava.framework.automation.CalendarFactory;
import fr.pcsoft.wdjava.framework.automation.HolidayData;
import fr.pcsoft.wdjava.framework.automation.PackedDate;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.border.TraceBorder;
import fr.pcsoft.wdjava.framework.ihm.bulle.TooltipUtil;
import fr.pcsoft.wdjava.framework.ihm.format.FormatDate;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;
import fr.pcsoft.wdjava.framework.ihm.color.WDColor;
import fr.pcsoft.wdjava.framework.ihm.laf.model.Attributes;
import fr.pcsoft.wdjava.framework.ihm.laf.model.BorderAttributes;
import fr.pcsoft.wdjava.framework.ihm.laf.police.Element2;
import fr.pcsoft.wdjava.framework.ihm.laf.police.ElementFactory;
import fr.pcsoft.wdjava.framework.ihm.menu.MenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuItemSysteme;
import fr.pcsoft.wdjava.framework.ihm.style.ColorConverter;
import fr.pcsoft.wdjava.framework.ihm.swing.ConversionChamp;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * Implémentation du contrôle Calendrier.<br>
 */
public class WDCalendrier
  extends BaseChamp
  implements ChampCalendrier
{
  /** Nombre de lignes d'une grille */
  private static final int NB_LIGNES = 6;

  /**
   * Year and month shown in the grid. Both stay -1 until afficherMois first runs; moisAffiche
   * counts months from 1 to 12, as moisSuivant and moisPrecedent wrap it.
   */
  int anneeAffichee = -1;

  int moisAffiche = -1;

  /**
   * Weekday that starts each grid row. setPremierJourSemaine keeps it in 1..7, and afficherMois
   * compares it with the weekday from HolidayData.versJourSemaine.
   */
  int premierJourSemaine = 1;

  /**
   * Day cells of the displayed grid, indexed by row and then weekday column. afficherMois refills
   * all 42 cells each time it runs, and release nulls them.
   */
  CalendrierJour[][] cellules = new CalendrierJour[NB_LIGNES][7];

  /**
   * Format used by afficherMois to build the month caption. Its start value comes from the static
   * string table, which is built before any instance exists.
   */
  private String formatAffichageMois = chaines[0];

  private String libelle = "";

  private String image = null;

  /**
   * Lower and upper date bounds, where null means no bound on that side. adapterDate clamps dates
   * to them, and the bound setters replace or clear them.
   */
  CalendrierJour borneMinJour = null;

  CalendrierJour borneMaxJour = null;

  boolean horsMoisVisible = true;

  boolean horsMoisSelectionnable = true;

  private boolean clicActif = true;

  // Date du jour, mise en cache
  private PackedDate dateCourante = null;

  /**
   * Time in milliseconds when dateCourante was last computed. getDateCourante recomputes the date
   * once more than 60000 ms have passed since then.
   */
  private long dateCouranteHorodatage = 0;

  /**
   * Index of the storage format, as returned by FormatDate.getFormat, with a default of 1.
   * getValeur, setValeur(String), setDateDebut and setDateFin turn it into a mask with
   * FormatDate.getMasque.
   */
  private int formatMemorise = 1;

  CalendrierJour jourAncre = null;

  int indexMenu = 0;

  /**
   * Holds the selection. Its mode is 1 for multiselection, as isMultiselection checks, and 2 for
   * the period mode that the start and end date accessors require.
   */
  GestionnaireSelection selectionManager;

  /**
   * The selection manager is created before the components. initComposants makes composant
   * focusable before it registers the arrow key bindings on it.
   */
  public WDCalendrier()
  {
    super();
    selectionManager = new GestionnaireSelection(this);
    initComposants();
  }

  @Override
  public void release()
  {
    // The superclass releases first, then every reference this class holds is dropped. Each part
    // that has a liberer or clear method frees itself before its field is nulled, and the null
    // checks skip parts that were already freed.
    super.release();
    if(cellules != null)
    {
      int i,j,imin,jmin;
      for (i = 0, imin = cellules.length; i < imin; ++i) {
        for (j = 0,jmin = cellules[i].length; j < jmin; ++j)
          cellules[i][j] = null;
      }
      cellules = null;
    }
    formatAffichageMois = null;
    libelle = null;
    image = null;
    borneMinJour = null;
    borneMaxJour = null;
    dateCourante = null;
    jourAncre = null;
    if(selectionManager != null)
    {
      selectionManager.liberer();
      selectionManager = null;
    }
    if(panneau != null)
    {
      panneau.liberer();
      panneau = null;
    }
    labelLibelle = null;
    if(grille != null)
    {
      grille.liberer();
      grille = null;
    }
    if(barreNavigation != null)
    {
      barreNavigation.liberer();
      barreNavigation = null;
    }
    if(boutonAujourdhui != null)
    {
      boutonAujourdhui.liberer();
      boutonAujourdhui = null;
    }

    if(styleDefaut != null) {
      styleDefaut.clear();
      styleDefaut = null;
    }
    if(styleLignePaire != null) {
      styleLignePaire.clear();
      styleLignePaire = null;
    }
    if(styleLigneImpaire != null) {
      styleLigneImpaire.clear();
      styleLigneImpaire = null;
    }
    if(styleSamedi != null) {
      styleSamedi.clear();
      styleSamedi = null;
    }
    if(styleDimanche != null) {
      styleDimanche.clear();
      styleDimanche = null;
    }
    if(styleJourFerie != null) {
      styleJourFerie.clear();
      styleJourFerie = null;
    }
    if(styleJourHorsBorne != null) {
      styleJourHorsBorne.clear();
      styleJourHorsBorne = null;
    }
    if(styleJourHorsMois != null) {
      styleJourHorsMois.clear();
      styleJourHorsMois = null;
    }
    if(styleAujourdhui != null) {
      styleAujourdhui.clear();
      styleAujourdhui = null;
    }
    if(styleJourSelectionne != null) {
      styleJourSelectionne.clear();
      styleJourSelectionne = null;
    }
    if(styleLibelleJourSemaine != null) {
      styleLibelleJourSemaine.clear();
      styleLibelleJourSemaine = null;
    }
    if(styleLibelleMois != null) {
      styleLibelleMois.clear();
      styleLibelleMois = null;
    }
    if(stylesParDate != null) {
      // The map is raw, hence the cast. Each stored style is cleared before the map itself is
      // cleared and dropped.
      for(Attributes attr : (Collection<Attributes>) stylesParDate.values())
        attr.clear();
      stylesParDate.clear();
      stylesParDate = null;
    }
    if(libellesParDate != null) {
      libellesParDate.clear();
      libellesParDate = null;
    }
  }

  @Override
  public void init()
  {
    super.init();
  }

  @Override
  public void setPere(ChampContainer _pPere)
  {
    // Once attached to a parent, the calendar selects the date built by WDDate's no-argument
    // constructor. setValeur and rafraichirCase then show that date's month or repaint.
    super.setPere(_pPere);
    setValeur(new WDDate());
  }

  /**
   * Both accessors return composant, which is also the component handed to the grid, the
   * navigation bar and the today button.
   */
  public JComponent getCompConteneur()
  {
    return composant;
  }

  public JComponent getCompPrincipal()
  {
    return composant;
  }

  /**
   * Factory hook that gives the panel type for this control.
   */
  protected SuperChampPanel creerPanel()
  {
    return new PanelCalendrier(this);
  }

  /**
   * la grille
   */
  CalendarGridPanel grille = null;

  private SuperChampPanel panneau = null;

  private JLabel labelLibelle = null;

  private BarreNavigation barreNavigation = null;

  BoutonAujourdhui boutonAujourdhui = null;

  /**
   * Création des composants du calendrier
   */
  private void initComposants()
  {
    // The grid and the navigation bar go into an inner BorderLayout panel that fills composant. A
    // label added later to composant therefore takes another region of the outer layout, not a
    // place inside the inner panel.
    grille = new CalendarGridPanel(this, getCompPrincipal());
    barreNavigation = new BarreNavigation(this, getCompPrincipal());
    panneau = new SuperChampPanel();
    panneau.setLayout(new BorderLayout());
    panneau.add(barreNavigation, chaines[7]);
    panneau.add(grille, chaines[6]);

    composant.setLayout(new BorderLayout());
    composant.add(panneau, chaines[6]);
    // composant is non-opaque so that the inner panel's background or image shows through. It is
    // focusable so that the bindings from initRaccourcis can fire; they sit in the component's
    // default focused input map.
    composant.setOpaque(false);
    composant.setRequestFocusEnabled(true);
    composant.setFocusable(true);

    // Réserve des raccourcis clavier
    initRaccourcis();
  }

  public void setTailleChamp(int widht, int height, boolean stretch)
  {
    // Resizes composant and lays it out at once; revalidate then asks for the surrounding layout
    // to be redone.
    composant.setSize(widht,height);
    composant.doLayout();
    composant.revalidate();
  }

  /**
   * Initialisation des ActionMap et InputMap
   */
  private void initRaccourcis()
  {
    // Each arrow key is bound twice to one action name: the bare key, and Shift with the keypad
    // arrow. The action stored under that name gets the calendar so that it can act on the
    // selection.
    composant.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), chaines[3]);
    composant.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_RIGHT, KeyEvent.SHIFT_DOWN_MASK), chaines[3]);
    composant.getActionMap().put(chaines[3], new ActionDroite(this));
    composant.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), chaines[2]);
    composant.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_DOWN, KeyEvent.SHIFT_DOWN_MASK), chaines[2]);
    composant.getActionMap().put(chaines[2], new ActionBas(this));
    composant.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), chaines[4]);
    composant.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_LEFT, KeyEvent.SHIFT_DOWN_MASK), chaines[4]);
    composant.getActionMap().put(chaines[4], new ActionGauche(this));
    composant.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), chaines[1]);
    composant.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_UP, KeyEvent.SHIFT_DOWN_MASK), chaines[1]);
    composant.getActionMap().put(chaines[1], new ActionHaut(this));
  }

  ///////////////////////////////////////////////////////////////////////////
  // Gestion du PCODE

  @Override
  protected void executerPCode(int pbEvenement)
  {
    // Event codes 120, 118 and 124 go to the three handlers below. afficherMois raises 118, and
    // the period menu raises 124 and then 120. Any other code goes to the superclass.
    switch(pbEvenement)
    {
      case 120:
        selectionJour();
        break;
      case 118:
        affichageMois();
        break;
      case 124:
        clicBtnAujourdhui();
        break;
      default:
        super.executerPCode(pbEvenement);
        break;
    }
  }

  /**
   * <DL>
   * <DD>Sélection d'un jour ou d'une période.
   * </DL>
   */
  public void selectionJour()
  {
    // Handler for event 120. It only prepares the action context through initialiserAction, as the
    // handlers for 118 and 124 do.
    initialiserAction();
  }

  /**
   * <DL>
   * <DD>Affichage d'un nouveau mois à l'écran.
   * </DL>
   */
  public void affichageMois()
  {
    initialiserAction();
  }

  /**
   * <DL>
   * <DD>Bouton aujourd'hui cliqué.
   * </DL>
   */
  public void clicBtnAujourdhui()
  {
    initialiserAction();
  }

  /**
   * Retourne le nom du type de composant
   *
   * @return le nom du type de composant
   */
  public String getNomType()
  {
    // The type name is text looked up in the message resources under a key from the string table.
    return WDMSG.getTexte(chaines[5]);
  }

  public boolean isCalendrier()
  {
    return true;
  }

  protected void setParamJourHorsMois(boolean jourVisible,boolean jourSelectionnable, boolean pbClicActif)
  {
    horsMoisVisible = jourVisible;
    horsMoisSelectionnable = jourVisible ?  // Si les jours hors mois ne sont pas visibles, alors ils ne peuvent pas être sélectionnés
                             jourSelectionnable :
                             false;
    clicActif = pbClicActif;
  }

  protected void setParamBtnAjourdhui(boolean pbBtnAujourdhui, String pLibelleAujourdhui)
  {
    // The button is only built when asked for. setStyleBtnAjourdhui applies its colours only if
    // the button already exists, so this call must come first. The button goes into the inner
    // panel.
    if(pbBtnAujourdhui)
    {
      boutonAujourdhui = new BoutonAujourdhui(this, getCompPrincipal(),pLibelleAujourdhui);
      panneau.add(boutonAujourdhui, chaines[10]);
    }
  }

  protected void setPremierJourSemaine(int lePremier)
  {
    // Clamps the value to 1..7: 0 becomes 1 and 9 becomes 7.
    premierJourSemaine = Math.max(Math.min(lePremier, 7), 1);
  }

  protected void setFormatAffichageMois(String pFormat)
  {
    formatAffichageMois = pFormat;
  }

  protected void setModeSelection(int pMode)
  {
    selectionManager.setMode(pMode);
  }

  private boolean isMultiselection()
  {
    return selectionManager.getMode() == 1;
  }

  public void setFormatMemorise(String pFormat)
  {
    formatMemorise = FormatDate.getFormat(pFormat);
  }

  public WDObjet getValeur()
  {
    // Reads only the first selected date and formats it with the storage mask, so in
    // multiselection or period mode the other days are not part of the value. With nothing
    // selected the result is an empty string.
    PackedDate pdate = selectionManager.getPremiereDate();
    if(pdate != null)
    {
      WDDate d = new WDDate(pdate.getYear(), pdate.getMonth(), pdate.getDay());
      return new WDChaine(HolidayData.formaterDate(d, FormatDate.getMasque(formatMemorise)));
    }
    return new WDChaine();
  }

  public void setValeur(String pValeur)
  {
    // The string is parsed with the storage mask and handed to setValeur(WDObjet), which
    // validates, clamps and selects it.
    setValeur(new WDDate(CalendarFactory.convertirDate(pValeur, FormatDate.getMasque(formatMemorise))));
  }

  public void setValeur(WDObjet pWDObjet)
  {
    // Récupération de la date
    WDDate wd = CalendarFactory.getDate(pWDObjet, false, false);
    if(wd.estValide())
    {
      // The date is clamped first, so a value earlier than borneMinJour selects borneMinJour. The
      // second argument to selectionner is false here, whereas ajouterSelection passes true in
      // mode 1.
      CalendrierJour cell = (CalendrierJour) adapterDate(new CalendrierJour(this, wd));
      selectionManager.selectionner(cell, false);
      rafraichirCase(cell);
    }
    else
    {
      selectionManager.annulerSelection();
    }
  }

  /**
   * Retourne la date adaptée aux bornes. Si la date n'est pas adaptée, la méthode retourne la date inchangée.
   *
   * @param _cell
   *            la date à adapter.
   * @return la date adaptée aux bornes ou la date elle-même si aucune borne n'est atteinte.
   */
  private final PackedDate adapterDate(PackedDate _cell)
  {
    // Checks the lower bound, then the upper one, and returns the bound object itself when it
    // clamps. If both bounds are set and the minimum is after the maximum, a day before the
    // minimum is first raised to the minimum and then lowered to the maximum. A day inside the
    // bounds comes back unchanged, which deplacerSelection relies on.
    if((borneMinJour != null) && borneMinJour.isAfter(_cell))
    {
      _cell = borneMinJour;
    }
    if((_cell != null) && (borneMaxJour != null) && _cell.isAfter(borneMaxJour))
    {
      _cell = borneMaxJour;
    }
    return _cell;
  }

  /**
   * Rafraîchit l'affichage d'une case
   *
   * @param pJour
   *          le jour de la case
   */
  private void rafraichirCase(CalendrierJour pJour)
  {
    // A day outside the displayed month or year needs the grid rebuilt for that day's month.
    // Otherwise the cells are already current and a repaint is enough.
    if(pJour.estHorsMois() || pJour.estHorsAnnee())
    {
      afficherMois(pJour.getMonth(), pJour.getYear());
    }
    else
    {
      grille.repaint();
    }
  }

  public String getPosition()
  {
    // The year is formatted to four digits and the month to two, followed by a fixed suffix from
    // the string table. The 8 is only the starting buffer capacity.
    return new StringBuffer(8).append(CalendarFactory.formaterNombre(anneeAffichee, 4)).append(CalendarFactory.formaterNombre(moisAffiche, 2)).append(chaines[8]).toString();
  }

  
  public WDObjet get(String pDate)
  {
    return get(new WDDate(pDate));
  }

  public WDObjet get(int pjjjj)
  {
    return get(new WDDate(pjjjj));
  }

  /**
   * A date object is used as it is; anything else goes through the WDDate constructor. An invalid
   * date reports an error through WDErreurManager and returns null, so callers must handle null.
   */
  public WDObjet get(WDObjet pDate)
  {
    WDObjet wdres = null;
    WDDate date = null;
    if(pDate.isDate())
    {
      date = (WDDate) pDate;
    }
    else
    {
      date = new WDDate(pDate);
    }
    if((date != null) && date.estValide())
    {
      wdres = new ElementJour(this, new CalendrierJour(this, date));
    }
    else
    {
      WDErreurManager.signalerErreur(WDMSG.getMessage(chaines[11]));
    }
    return wdres;
  }

  /**
   * Affecte la propriété Libellé.
   *
   * @param pLibelle
   *            le nouveau libellé.
   */
  public void setLibelle(String pLibelle)
  {
    // Keeps the text even before any label exists, so that setStyleCadreCalendrier can apply it
    // when it creates the label.
    libelle = pLibelle;
    majLibelle(libelle);
  }

  /**
   * Retourne la propriété "Libellé" du calendrier.
   *
   * @return le libellé du calendrier.
   */
  public WDChaine getLibelle()
  {
    return new WDChaine(libelle);
  }

  /**
   * Modifie le libellé du calendrier.
   *
   * @param pLibelle
   *            le nouveau libellé.
   */
  private void majLibelle(String pLibelle)
  {
    // The label exists only once setStyleCadreCalendrier has built it. extraireMnemonique writes
    // the text to display into sb and returns the mnemonic position, and a negative position
    // leaves the mnemonic unset.
    if(labelLibelle != null)
    {
      StringBuffer sb = new StringBuffer();
      int pos = Base64Codec.extraireMnemonique(pLibelle, sb);
      labelLibelle.setText(sb.toString());
      if(pos >= 0)
      {
        labelLibelle.setDisplayedMnemonicIndex(pos);
      }
    }
  }

  @Override
  public void setEtat(int e)
  {
    // The superclass handles the state first. Values 0, 1 and 4 are then stored here, and other
    // values leave etat as the superclass set it. State 4 disables the navigation bar, the label,
    // the grid and the today button; every other state enables them.
    super.setEtat(e);
    switch(e)
    {
      case 0:
      case 1:
      case 4:
        etat = e;
        break;
      default:
        break;
    }
    boolean b = etat == 4;
    barreNavigation.setEnabled(!b);
    if(labelLibelle != null)
    {
      labelLibelle.setEnabled(!b);
    }
    grille.setEnabled(!b);
    if(boutonAujourdhui != null)
    {
      boutonAujourdhui.setEnabled(!b);
    }
    repeindreChamp();
  }

  @Override
  public void setBulle(String pBulle)
  {
    // The tooltip is applied to composant on top of what the superclass does.
    super.setBulle(pBulle);
    TooltipUtil.appliquerBulle(getCompPrincipal(), pBulle);
  }

  /** Styles */
  Attributes styleDefaut = null;

  /**
   * One style per kind of cell, built by the matching setStyle method and cleared by release. Each
   * stays null until its setter runs.
   */
  Attributes styleLignePaire = null;

  Attributes styleLigneImpaire = null;

  Attributes styleSamedi = null;

  Attributes styleDimanche = null;

  Attributes styleJourFerie = null;

  Attributes styleJourHorsBorne = null;

  Attributes styleJourHorsMois = null;

  Attributes styleAujourdhui = null;

  Attributes styleJourSelectionne = null;

  Attributes styleLibelleJourSemaine = null;

  Attributes styleLibelleMois = null;

  /** Liste des styles et libellés spécifiques aux dates */
  HashMap stylesParDate = null;

  /**
   * Raw maps keyed by day, filled through memoriserStyle and memoriserLibelle. They are created on
   * the first put, so code that reads them must accept null.
   */
  HashMap libellesParDate = null;

  private void memoriserStyle(PackedDate _dateJour, Attributes _style)
  {
    if(stylesParDate == null)
    {
      stylesParDate = new HashMap();
    }
    // A new style for a key that is already present replaces the old entry.
    stylesParDate.put(_dateJour, _style);
  }

  private void memoriserLibelle(PackedDate _dateJour, String _libelle)
  {
    if(libellesParDate == null)
    {
      libellesParDate = new HashMap();
    }
    libellesParDate.put(_dateJour, _libelle);
  }

  public void setDoubleClic(String pControleDouble)
  {
    // An empty string clears the double-click target; any other text names a control to resolve.
    setDoubleClic(pControleDouble.equals("") ? null : new WDChaine(pControleDouble));
  }

  protected void setDoubleClic(WDObjet pControleDouble)
  {
    BaseControl bc = null;
    if(pControleDouble == null)
    {
      champDoubleClic = null;
      return;
    }
    else
    {
      try
      {
        // The control is resolved from the given value and cast. The click listener is turned on
        // only when both succeed, and any exception leaves no target.
        bc = (BaseControl) ConversionChamp.getChamp(pControleDouble, DelaiComposant.class);
        champDoubleClic = bc;
        activerEcouteurClic();
      }
      catch(Exception e)
      {
        champDoubleClic = null;
      }
    }
  }

  /**
   * Affecte l'image de fond du calendrier.
   *
   * @param pCheminImage
   *            le chemin de l'image (peut être une chaîne vide).
   */
  public void setImage(String pCheminImage)
  {
    image = pCheminImage;
    BufferedImage bImage = null;
    // An empty path passes a null image to the panel. The image mode is set only when an image was
    // actually loaded.
    if(!pCheminImage.equals(""))
    {
      bImage = ImageLoader.chargerImage(pCheminImage);
    }
    panneau.setImageFond(bImage,false);
    if(bImage != null)
    {
      panneau.setModeImage(72);
    }
    repeindreChamp();
  }

  /**
   * Retourne le chemin de l'image de fond du calendrier.
   *
   * @return le chemin de l'image de fond dans une chaîne.
   */
  public WDChaine getImage()
  {
    return new WDChaine(image == null ? "" : image);
  }

  @Override
  public void setCouleur(int pCouleur)
  {
    // Colour changes are ignored until the window exists.
    if(!isFenetreCree())
    {
      return;
    }
    super.setCouleur(pCouleur);
  }

  @Override
  public void setCouleurFond(int pCouleur)
  {
    // Background colour changes are ignored until the window exists, as in setCouleur.
    if(!isFenetreCree())
    {
      return;
    }
    super.setCouleurFond(pCouleur);
  }

  public void setBorneMin(WDObjet pBorne)
  {
    // An empty string removes the bound, and an invalid date leaves the current bound unchanged.
    // In every case the control is repainted at the end.
    String test = pBorne.getString();
    if(test.equals(""))
    {
      borneMinJour = null;
    }
    else
    {
      WDDate wd = CalendarFactory.getDate(pBorne, isFenetreCree(), true);
      if(wd.estValide())
      {
        borneMinJour = new CalendrierJour(this, wd);
        // Si une date plus petite que la borne Min était sélectionnée, on la remplace par la borne min
        PackedDate pdate = selectionManager.getPremiereDate();
        if(pdate != null)
        {
          selectionManager.viderSelection();
          selectionManager.selectionner(adapterDate(pdate), true);
        }
        // The year is compared first, then the month. Within the same year, with month 3 shown and
        // a bound in month 5, the grid moves to month 5 of that year.
        if((anneeAffichee < borneMinJour.getYear()) || ((anneeAffichee == borneMinJour.getYear()) && (moisAffiche < borneMinJour.getMonth())))
        {
          // L'année ou le mois courant ne contient aucun jour valide, on change de période
          afficherMois(borneMinJour.getMonth(), borneMinJour.getYear());
        }
      }
    }
    repeindreChamp();
  }

  /**
   * Parses the string as a date and reuses the object version.
   */
  protected void setBorneMin(String pBorne)
  {
    setBorneMin(new WDDate(pBorne));
  }

  public WDObjet getBorneMin()
  {
    // Returns a date object when a bound is set and an empty string otherwise, so callers must not
    // assume a date type.
    WDObjet wdres = null;
    if(borneMinJour != null)
    {
      wdres = new WDDate(borneMinJour.getYear(), borneMinJour.getMonth(), borneMinJour.getDay());
    }
    else
    {
      wdres = new WDChaine();
    }
    return wdres;
  }

  public void setBorneMax(WDObjet pBorne)
  {
    // Mirror of setBorneMin: an empty string clears the upper bound, and an invalid date keeps the
    // current one.
    String test = pBorne.getString();
    if(test.equals(""))
    {
      borneMaxJour = null;
    }
    else
    {
      WDDate wd = CalendarFactory.getDate(pBorne, isFenetreCree(), true);
      if(wd.estValide())
      {
        borneMaxJour = new CalendrierJour(this, wd);
        // Si une date plus grande que la borne Max était sélectionnée, on la remplace par la borne max
        PackedDate pdate = selectionManager.getPremiereDate();
        if(pdate != null)
        {
          selectionManager.viderSelection();
          selectionManager.selectionner(adapterDate(pdate), true);
        }
        // Within the same year, with month 9 shown and a bound in month 6, the grid moves back to
        // month 6.
        if((anneeAffichee > borneMaxJour.getYear()) || ((anneeAffichee == borneMaxJour.getYear()) && (moisAffiche > borneMaxJour.getMonth())))
        {
          // L'année ou le mois courant ne contient aucun jour valide, on change de période
          afficherMois(borneMaxJour.getMonth(), borneMaxJour.getYear());
        }
      }
    }
    repeindreChamp();
  }

  protected void setBorneMax(String pBorne)
  {
    setBorneMax(new WDDate(pBorne));
  }

  public WDObjet getBorneMax()
  {
    // Gives a date when an upper bound is set and an empty string otherwise.
    WDObjet wdres = null;
    if(borneMaxJour != null)
    {
      wdres = new WDDate(borneMaxJour.getYear(), borneMaxJour.getMonth(), borneMaxJour.getDay());
    }
    else
    {
      wdres = new WDChaine();
    }
    return wdres;
  }

  public void setMultiselection(boolean pbMultiselection)
  {
    // Nothing happens if the requested state matches the current one. In particular, from mode 2 a
    // false request returns here and period mode stays in place.
    boolean b = isMultiselection();
    if(b == pbMultiselection)
    {
      return;
    }
    setModeSelection(pbMultiselection ? 1 : 0);
    if(!pbMultiselection && b)
    {
      // Si une période est en cours de sélection, seule la date de début doit être conservée
      PackedDate pdate = selectionManager.getPremiereDate();
      // Only a selection of more than one day is reduced. The first date is selected alone and the
      // grid is repainted.
      if((pdate != null) && (getNbJourSelectionne() > 1))
      {
        selectionManager.selectionner(pdate, false);
        grille.repaint();
      }
    }
  }

  public WDBooleen getMultiselection()
  {
    return new WDBooleen(isMultiselection());
  }

  public void setDateDebut(String pDateDebut)
  {
    // uniquement en mode sélection de période
    if(selectionManager.getMode() == 2)
    {
      // Goes through setValeur, so the start date is clamped and replaces the current selection.
      setValeur(new WDDate(CalendarFactory.convertirDate(pDateDebut, FormatDate.getMasque(formatMemorise))));
    }
  }

  public WDChaine getDateDebut()
  {
    if(selectionManager.getMode() == 2)
    {
      // Indexes given to getJourSelectionne start at 1, so index 1 is the first day and the day
      // count is the last.
      return new WDChaine(getJourSelectionne(1));
    }
    else
    {
      return new WDChaine();
    }
  }

  public void setDateFin(String pDateFin)
  {
    // uniquement en mode sélection de période
    if(selectionManager.getMode() != 2)
    {
      return;
    }
    // The period is rebuilt from the current first day to the parsed end date. Without a first day
    // the call does nothing.
    PackedDate jour = selectionManager.getJour(1, true);
    if(jour != null)
    {
      selectionManager.selectionnerPeriode(jour, new CalendrierJour(this, new WDDate(CalendarFactory.convertirDate(pDateFin, FormatDate.getMasque(formatMemorise)))));
      grille.repaint();
    }
  }

  public WDChaine getDateFin()
  {
    if(selectionManager.getMode() == 2)
    {
      return new WDChaine(getJourSelectionne(getNbJourSelectionne()));
    }
    else
    {
      return new WDChaine();
    }
  }

  /**
   * Affiche le mois demandé dans la grille.
   *
   * @param pMois
   *          le mois à afficher
   * @param pAnnee
   *          l'année du mois
   */
  private void afficherMois(int pMois, int pAnnee)
  {
    // The fields are set first so that the caption and the later event agree with the cells. The
    // calendar is placed on the first of the month and then moved back to the start of its row.
    moisAffiche = pMois;
    anneeAffichee = pAnnee;
    GregorianCalendar calendrier = CalendarFactory.getCalendrier();
    calendrier.set(pAnnee, HolidayData.versMoisCalendrier(pMois), 1);
    byte jourSemaine = HolidayData.versJourSemaine(calendrier.get(GregorianCalendar.DAY_OF_WEEK));
    // For weekdays 1 to 7, the shift is always between -6 and -1. With rows starting on weekday 1
    // and the first of the month on weekday 3, decalage is 1 - 3 = -2. With rows starting on 2 and
    // the first on weekday 1, decalage is 1, then 1 - 7 = -6.
    if(jourSemaine != premierJourSemaine)
    {
      int decalage = premierJourSemaine - jourSemaine;
      if(jourSemaine < premierJourSemaine)
      {
        decalage -= 7;
      }
      calendrier.add(GregorianCalendar.DAY_OF_YEAR, decalage);
    }
    else
    {
      // Le mois commence le premier jour de la semaine : la première ligne montre la semaine précédente
      calendrier.add(GregorianCalendar.DAY_OF_YEAR, -7);
    }
    // The cells are built from 42 consecutive days, filled row by row, because the calendar moves
    // one day forward after each cell.
    for(int i = 0; i < NB_LIGNES; i++)
    {
      for(int j = 0; j < 7; j++)
      {
        cellules[i][j] = new CalendrierJour(this, calendrier);
        calendrier.add(GregorianCalendar.DAY_OF_YEAR, 1);
      }
    }
    barreNavigation.setLibelleMois(HolidayData.formaterDate(new WDDate(anneeAffichee, moisAffiche, 1), formatAffichageMois));
    repeindreChamp();
    // Event 118 is raised only while the window is open and shown, so building the grid during
    // setup does not raise it.
    if(fenetre.estOuverteEtAffichee())
    {
      appelPCode(118);
    }
  }

  /**
   * Retourne la date du jour, recalculée au plus une fois par minute.
   *
   * @return la date du jour.
   */
  final PackedDate getDateCourante()
  {
    // Caches today's date and rebuilds it when nothing is cached yet or when the last computation
    // is more than a minute old. The cached value may therefore lag a change of day by up to a
    // minute.
    long maintenant = System.currentTimeMillis();
    if((dateCourante == null) || (maintenant - dateCouranteHorodatage > 60000L))
    {
      GregorianCalendar calendrier = CalendarFactory.getCalendrier();
      calendrier.setTimeInMillis(maintenant);
      dateCourante = new PackedDate(calendrier);
      dateCouranteHorodatage = maintenant;
    }
    return dateCourante;
  }

  final void moisSuivant()
  {
    int mois = moisAffiche;
    int annee = anneeAffichee;
    // December wraps to January of the next year, except at year 9999, where the call does
    // nothing.
    if(mois == 12)
    {
      if(annee >= 9999)
      {
        return;
      }
      mois = 1;
      annee++;
    }
    else
    {
      mois++;
    }
    afficherMois(mois, annee);
  }

  final void moisPrecedent()
  {
    int mois = moisAffiche;
    int annee = anneeAffichee;
    // January wraps to December of the previous year, except at year 1, where the call does
    // nothing.
    if(mois == 1)
    {
      if(annee <= 1)
      {
        return;
      }
      mois = 12;
      annee--;
    }
    else
    {
      mois--;
    }
    afficherMois(mois, annee);
  }

  /**
   * Déplace la sélection du nombre de jours indiqué, sans sortir des bornes.
   *
   * @param nbJours
   *          le nombre de jours (négatif pour reculer)
   */
  private void deplacerSelection(int nbJours)
  {
    // Moves from the first selected day and does nothing when nothing is selected. The new day is
    // kept only if clamping leaves it unchanged, so a move across a bound is ignored rather than
    // stopping on the bound. A move into another month rebuilds the grid through rafraichirCase.
    PackedDate pdate = selectionManager.getPremiereDate();
    if(pdate != null)
    {
      GregorianCalendar calendrier = CalendarFactory.getCalendrier();
      calendrier.set(pdate.getYear(), HolidayData.versMoisCalendrier(pdate.getMonth()), pdate.getDay());
      calendrier.add(GregorianCalendar.DAY_OF_YEAR, nbJours);
      CalendrierJour jour = new CalendrierJour(this, calendrier);
      if(jour.estEgal(adapterDate(jour)))
      {
        selectionManager.selectionner(jour, false);
        rafraichirCase(jour);
      }
    }
  }

  public void ajouterSelection(WDDate pDate)
  {
    if(pDate.estValide())
    {
      CalendrierJour jour = new CalendrierJour(this, pDate);
      // A day that is already selected is left alone. Otherwise the day is clamped, added with the
      // add flag true only in mode 1, and its month shown if needed.
      if(jour.estSelectionne())
      {
        return;
      }
      jour = (CalendrierJour) adapterDate(jour);
      selectionManager.selectionner(jour, selectionManager.getMode() == 1);
      rafraichirCase(jour);
    }
  }

  public void supprimerSelection(WDDate pDate)
  {
    // Removal works only in mode 1. A repaint is asked for here only when the removed day started
    // a period.
    if(selectionManager.getMode() != 1)
    {
      return;
    }
    if(pDate.estValide())
    {
      CalendrierJour jour = new CalendrierJour(this, pDate);
      if(selectionManager.supprimer(jour))
      {
        if(jour.estDebutPeriode())
        {
          repeindreChamp();
        }
      }
    }
  }

  public String getJourSelectionne(int indexJour)
  {
    // Returns the day at the 1-based index in sortable form, or an empty string when there is no
    // such day.
    PackedDate jour = selectionManager.getJour(indexJour, true);
    if(jour != null)
    {
      return jour.toSortableString();
    }
    return "";
  }

  public int getNbJourSelectionne()
  {
    return selectionManager.getNbJours();
  }

  boolean estActif()
  {
    return true;
  }

  /**
   * Récupère la propriété pour l'attribution automatique
   *
   * @return {@link fr.pcsoft.wdjava.framework.EWDPropriete#PROP_VALEUR}
   */
  public EWDPropriete getProprietePourAttributAuto()
  {
    return EWDPropriete.PROP_VALEUR;
  }

  /**
   * <DL>
   * <DD>Définit la couleur de fond du champ.
   * <DT><B>Rappel:</B>
   * <DD>Méthode appelée lorsque l'on fixe une couleur de fond.
   * </DL>
   *
   * @param _pCouleur
   *            Couleur de fond à utiliser.
   */
  protected void appliquerCouleurFond(Color _pCouleur)
  {
    // The background goes on the inner panel, which must become opaque for Swing to paint it.
    panneau.setOpaque(true);
    panneau.setBackground(_pCouleur);
  }

  /**
   * <DL>
   * <DD>Positionne la couleur de fond à "Transparent".
   * <DT><B>Rappel:</B>
   * <DD>Méthode appelée lorsque l'on fixe une couleur de fond à "Transparent".
   * </DL>
   */
  protected void appliquerCouleurFondTransparent()
  {
    panneau.setOpaque(false);
  }

  protected void setStyleCadreCalendrier(Border border, int couleurFond, int couleurTexte, ElementFactory police, int pLibellePos)
  {
    // Builds one attribute set and reads it by key, as the casts below show: key 1 gives the
    // border, 2 the text colour, 4 the font and 5 the inner-margin flag. Without a font, the
    // default font is used.
    Attributes attr = new BorderAttributes(border, police != null ? police : ElementFactory.getPoliceDefaut(), ColorConverter.versCouleur(couleurTexte), ColorConverter
        .versCouleur(couleurFond));

    panneau.setBorder((Border) attr.getValue(1, true));

    // A background of -1 means no background, and the panel turns transparent.
    if(couleurFond != -1)
    {
      panneau.setOpaque(true);
      panneau.setBackground(ColorConverter.versCouleur(couleurFond));
    }
    else
    {
      panneau.setOpaque(false);
    }

    panneau.setMargesInternes(((Boolean) attr.getValue(5, true))
        .booleanValue());

    // When a label is wanted, each call creates a new one. It is enabled unless the control is in
    // state 4 and gets the stored text through majLibelle. Positions 0, 1 and 2 align it left,
    // centre and right; any other value keeps JLabel's default.
    if(avecLibelle)
    {
      labelLibelle = new JLabel();
      labelLibelle.setEnabled(_getEtat() != 4);
      composant.add(labelLibelle, chaines[7]);
      switch(pLibellePos)
      {
        case 0:
          labelLibelle.setHorizontalAlignment(SwingConstants.LEFT);
          break;
        case 1:
          labelLibelle.setHorizontalAlignment(SwingConstants.CENTER);
          break;
        case 2:
          labelLibelle.setHorizontalAlignment(SwingConstants.RIGHT);
          break;
      }
      labelLibelle.setForeground((Color) attr.getValue(2, true));
      labelLibelle.setFont(((Font) attr.getValue(4, true)));
      majLibelle(libelle);
    }
  }

  protected void setStyleDefaut(Border border, int couleurFond, int couleurTexte, ElementFactory police)
  {
    WDColor foreground = null;
    WDColor background = null;

    // A colour of -1 stays null, so the style gets no colour on that side. The same rule holds for
    // the cell style setters below.
    if(couleurTexte != -1)
    {
      foreground = ColorConverter.versCouleur(couleurTexte);
    }
    if(couleurFond != -1)
    {
      background = ColorConverter.versCouleur(couleurFond);
    }

    // Among the cell styles, only this one falls back to the default font; the others pass the
    // font on as they receive it.
    styleDefaut = new BorderAttributes(border, police != null ? police : ElementFactory.getPoliceDefaut(), foreground, background);
  }

  protected void setStyleLignePaire(Border border, int couleurFond, int couleurTexte, Element2 police)
  {
    WDColor foreground = null;
    if(couleurTexte != -1)
    {
      foreground = ColorConverter.versCouleur(couleurTexte);
    }
    WDColor background = null;
    if(couleurFond != -1)
    {
      background = ColorConverter.versCouleur(couleurFond);
    }
    // The style object also gets the calendar, so it can reach the control when it is used.
    styleLignePaire = new StyleLignePaire(this, border, police, foreground, background);
  }

  protected void setStyleLigneImpaire(Border border, int couleurFond, int couleurTexte, Element2 police)
  {
    WDColor foreground = null;
    if(couleurTexte != -1)
    {
      foreground = ColorConverter.versCouleur(couleurTexte);
    }
    WDColor background = null;
    if(couleurFond != -1)
    {
      background = ColorConverter.versCouleur(couleurFond);
    }
    styleLigneImpaire = new StyleLigneImpaire(this, border, police, foreground, background);
  }

  protected void setStyleSamedi(Border border, int couleurFond, int couleurTexte, Element2 police)
  {
    WDColor foreground = null;
    if(couleurTexte != -1)
    {
      foreground = ColorConverter.versCouleur(couleurTexte);
    }
    WDColor background = null;
    if(couleurFond != -1)
    {
      background = ColorConverter.versCouleur(couleurFond);
    }
    styleSamedi = new StyleSamedi(this, border, police, foreground, background);
  }

  protected void setStyleDimanche(Border border, int couleurFond, int couleurTexte, Element2 police)
  {
    WDColor foreground = null;
    if(couleurTexte != -1)
    {
      foreground = ColorConverter.versCouleur(couleurTexte);
    }
    WDColor background = null;
    if(couleurFond != -1)
    {
      background = ColorConverter.versCouleur(couleurFond);
    }
    styleDimanche = new StyleDimanche(this, border, police, foreground, background);
  }

  protected void setStyleJourFerie(Border border, int couleurFond, int couleurTexte, Element2 police)
  {
    WDColor foreground = null;
    if(couleurTexte != -1)
    {
      foreground = ColorConverter.versCouleur(couleurTexte);
    }
    WDColor background = null;
    if(couleurFond != -1)
    {
      background = ColorConverter.versCouleur(couleurFond);
    }
    styleJourFerie = new StyleJourFerie(this, border, police, foreground, background);
  }

  protected void setStyleJourHorsBorne(Border border, int couleurFond, int couleurTexte, Element2 police)
  {
    WDColor foreground = null;
    if(couleurTexte != -1)
    {
      foreground = ColorConverter.versCouleur(couleurTexte);
    }
    WDColor background = null;
    if(couleurFond != -1)
    {
      background = ColorConverter.versCouleur(couleurFond);
    }
    styleJourHorsBorne = new StyleJourHorsBorne(this, border, police, foreground, background);
  }

  protected void setStyleJourHorsMois(Border border, int couleurFond, int couleurTexte, Element2 police)
  {
    WDColor foreground = null;
    if(couleurTexte != -1)
    {
      foreground = ColorConverter.versCouleur(couleurTexte);
    }
    WDColor background = null;
    if(couleurFond != -1)
    {
      background = ColorConverter.versCouleur(couleurFond);
    }
    styleJourHorsMois = new StyleJourHorsMois(this, border, police, foreground, background);
  }

  protected void setStyleAjourdhui(Border border, int couleurFond, int couleurTexte, Element2 police)
  {
    WDColor foreground = null;
    if(couleurTexte != -1)
    {
      foreground = ColorConverter.versCouleur(couleurTexte);
    }
    WDColor background = null;
    if(couleurFond != -1)
    {
      background = ColorConverter.versCouleur(couleurFond);
    }
    styleAujourdhui = new StyleAujourdhui(this, border, police, foreground, background);
  }

  protected void setStyleJourSelectionne(Border border, int couleurFond, int couleurTexte, Element2 police)
  {
    // A background of 0xF5000000 with no text colour gets the text colour 0xF5800000 before
    // conversion. Any other pair is used as given.
    if((couleurFond == 0xF5000000) && (couleurTexte == -1))
    {
      couleurTexte = 0xF5800000;
    }
    WDColor foreground = null;
    if(couleurTexte != -1)
    {
      foreground = ColorConverter.versCouleur(couleurTexte);
    }
    WDColor background = null;
    if(couleurFond != -1)
    {
      background = ColorConverter.versCouleur(couleurFond);
    }
    styleJourSelectionne = new StyleJourSelectionne(this, border, police, foreground, background);
  }

  protected void setStyleBtnSuivPrec(Border border, int couleurFond, int couleurTexte, ElementFactory police)
  {
    // Key 3 gives the background and key 2 the foreground. The same pair is applied to both
    // navigation components reached through the accessors.
    Attributes attr = new BorderAttributes(border, null, ColorConverter.versCouleur(couleurTexte), ColorConverter.versCouleur(couleurFond));
    BarreNavigation._access$1500(barreNavigation).setBackground((Color) attr.getValue(3, true));
    BarreNavigation._access$1500(barreNavigation).setForeground((Color) attr.getValue(2, true));
    BarreNavigation._access$1600(barreNavigation).setBackground((Color) attr.getValue(3, true));
    BarreNavigation._access$1600(barreNavigation).setForeground((Color) attr.getValue(2, true));
  }

  protected void setStyleBtnAjourdhui(Border border, int couleurFond, int couleurTexte, Element2 police)
  {
    WDColor foreground = null;
    if(couleurTexte != -1)
    {
      foreground = ColorConverter.versCouleur(couleurTexte);
    }

    // The style is built even when there is no button, but it is applied only when one exists.
    // Both button parts get the background, and the second part also gets the text colour and the
    // font.
    Attributes attr = new StyleBtnAujourdhui(this, border, police, foreground, ColorConverter.versCouleur(couleurFond));

    if(boutonAujourdhui != null)
    {
      Color color = (Color) attr.getValue(3, true);
      BoutonAujourdhui._access$1700(boutonAujourdhui).setBackground(color);
      BoutonAujourdhui._access$1800(boutonAujourdhui).setBackground(color);

      BoutonAujourdhui._access$1800(boutonAujourdhui).setForeground((Color) attr.getValue(2, true));
      BoutonAujourdhui._access$1800(boutonAujourdhui).setFont(((Font) attr.getValue(4, true)));
    }
  }

  protected void setStyleLibJourSemaine(Border border, int couleurFond, int couleurTexte, Element2 police)
  {
    WDColor foreground = null;
    if(couleurTexte != -1)
    {
      foreground = ColorConverter.versCouleur(couleurTexte);
    }
    WDColor background = null;
    if(couleurFond != -1)
    {
      background = ColorConverter.versCouleur(couleurFond);
    }
    styleLibelleJourSemaine = new StyleLibJourSemaine(this, border, police, foreground, background);

    String libelle, libelleLong;
    // For i from 1 to 6, the short and long day names are measured with the style's font, keeping
    // the widest of each. The maxima only grow, so a later call with a smaller font keeps the
    // earlier widths. The grid must already exist, which the constructor ensures.
    for(int i = 1; i < 7; i++)
    {
      libelle = HolidayData.getNomJour(i);
      libelleLong = HolidayData.getLibelleJour(i);
      ElementFactory policeLibelle = (ElementFactory) styleLibelleJourSemaine.getValue(4, true);
      largeurMaxNomJour = Math.max(largeurMaxNomJour, SwingUtilities.computeStringWidth(grille.getFontMetrics(policeLibelle), libelle));
      largeurMaxLibelleJour = Math.max(largeurMaxLibelleJour, SwingUtilities.computeStringWidth(grille.getFontMetrics(policeLibelle), libelleLong));
    }
  }

  /** Largeur max des noms de Jour */
  int largeurMaxNomJour = 0;

  /** Largeur max des libellés de Jour */
  int largeurMaxLibelleJour = 0;

  protected void setStyleLibMois(Border border, int couleurFond, int couleurTexte, Element2 police)
  {
    WDColor foreground = null;
    if(couleurTexte != -1)
    {
      foreground = ColorConverter.versCouleur(couleurTexte);
    }
    WDColor background = null;
    if(couleurFond != -1)
    {
      background = ColorConverter.versCouleur(couleurFond);
    }
    styleLibelleMois = new StyleLibMois(this, border, police, foreground, background);
  }
  /** Fenêtre pour l'affichage dans un popup */
  static JDialog fenetrePopup = null;

  /**
   * Affiche le calendrier dans un popup
   *
   * @param champOrigine
   *          le champ origine
   */
  public void afficherDansPopup(BaseControl champOrigine)
  {
    // A single dialog is shared by all calendars through a static field. It is kept only while its
    // owner is this calendar's frame; otherwise it is disposed and rebuilt.
    if((fenetrePopup != null) && (fenetrePopup.getOwner() != ((WDFenetre) fenetre).getFenetre()))
    {
      fenetrePopup.dispose();
      fenetrePopup = null;
    }
    if(fenetrePopup == null)
    {
      // The dialog has no decorations and can take focus. Escape anywhere in it runs the close
      // action, bound through the root pane's focused-window map.
      fenetrePopup = new DialogPopup(this, (JFrame) ((WDFenetre) fenetre).getFenetre());
      fenetrePopup.setUndecorated(true);
      fenetrePopup.setFocusable(true);
      fenetrePopup.setFocusableWindowState(true);
      fenetrePopup.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      KeyStroke k = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
      JRootPane rp = fenetrePopup.getRootPane();
      Action actionFermerPopup = new ActionFermerPopup(this);
      rp.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(k, chaines[9]);
      rp.getActionMap().put(chaines[9], actionFermerPopup);
    }
    else
    {
      // A reused dialog is emptied before the panel is added again.
      fenetrePopup.getContentPane().removeAll();
    }

    // Each call adds a new window listener tied to the control that opened the popup.
    fenetrePopup.addWindowListener(new EcouteurFenetrePopup(this, champOrigine));

    getPanel().setPreferredSize(new Dimension(_getLargeurInitiale(), _getHauteurInitiale()));
    // Récupérer les coordonnées du composant
    JComponent composantOrigine = champOrigine.getCompPrincipal();
    // x is the origin's width minus the calendar's width, which lines up the right edges, and y is
    // the origin's height, which puts the popup just below it. With an origin 120 wide and a
    // calendar 200 wide, x is -80, that is 80 pixels left of the origin's left edge.
    Point p = new Point(composantOrigine.getWidth() - _getLargeurInitiale(), composantOrigine.getHeight());

    // Conversion des coordonnées du panel d'origine en écran
    SwingUtilities.convertPointToScreen(p, composantOrigine);

    // Définir les coordonnées du dialog
    fenetrePopup.setLocation(p);

    // Ajouter le calendrier
    fenetrePopup.getContentPane().add(getPanel());
    // pack sizes the dialog to the preferred size set above. Focus then goes to composant so the
    // arrow keys work at once.
    fenetrePopup.pack();
    fenetrePopup.setVisible(true);
    getCompPrincipal().requestFocusInWindow();
  }

  /**
   * Static forwarders to the private methods, for helper classes of this package that hold a
   * calendar reference.
   */
  static void access$300(WDCalendrier calendrier, int nbJours)
  {
    calendrier.deplacerSelection(nbJours);
  }

  static void access$2800(WDCalendrier calendrier, CalendrierJour jour)
  {
    calendrier.rafraichirCase(jour);
  }

  static PackedDate access$4000(WDCalendrier calendrier, PackedDate date)
  {
    return calendrier.adapterDate(date);
  }

  static void access$4100(WDCalendrier calendrier, int mois, int annee)
  {
    calendrier.afficherMois(mois, annee);
  }

  static void access$4500(WDCalendrier calendrier, PackedDate date, String libelleJour)
  {
    calendrier.memoriserLibelle(date, libelleJour);
  }

  static void access$4600(WDCalendrier calendrier, PackedDate date, Attributes style)
  {
    calendrier.memoriserStyle(date, style);
  }

  /**
   * Menu contextuel pour la période de temps
   *
   */
  public class MenuContextuelPeriode
    extends JPopupMenu
    implements MenuContextuel, ActionListener
  {
    /**
     * One item per period choice. actionPerformed tells them apart by comparing the event source
     * with each reference.
     */
    private JMenuItem itemAujourdhui;

    private JMenuItem itemJourPrecedent;

    private JMenuItem itemSemaineCourante;

    private JMenuItem itemSeptDerniersJours;

    private JMenuItem itemSemainePrecedente;

    private JMenuItem itemMoisCourant;

    private JMenuItem itemMoisPrecedent;

    private JMenuItem itemMoisSuivant;

    private JMenuItem itemAnneeCourante;

    private JMenuItem itemAnneePrecedente;

    private JMenuItem itemAnnee;

    /**
     * Constructeur
     */
    public MenuContextuelPeriode()
    {
      super();
      // An XP-style border is used only when the parent window asks for it; without a parent
      // window the plain style is used.
      boolean isThemeXP = false;
      if(getFenetreMere() != null)
      {
        isThemeXP = ((WDFenetre) getFenetreMere()).isThemeXPMenu();
        if(isThemeXP)
        {
          setBorder(new TraceBorder());
        }
      }
      ElementFactory police = ElementFactory.getPoliceDefaut();

      // The labels come from message keys in this inner class's own string table. Inside the menu
      // that table hides the outer one, so the same index gives a different key than it does in
      // the outer class.
      itemAujourdhui = new WDMenuItemSysteme(WDMSG.getLibelle(chaines[7]), isThemeXP);
      itemAujourdhui.setFont(police);
      itemAujourdhui.addActionListener(this);
      add(itemAujourdhui);
      itemJourPrecedent = new WDMenuItemSysteme(WDMSG.getLibelle(chaines[5]), isThemeXP);
      itemJourPrecedent.setFont(police);
      itemJourPrecedent.addActionListener(this);
      add(itemJourPrecedent);
      itemSemaineCourante = new WDMenuItemSysteme(WDMSG.getLibelle(chaines[6]), isThemeXP);
      itemSemaineCourante.setFont(police);
      itemSemaineCourante.addActionListener(this);
      add(itemSemaineCourante);
      itemSeptDerniersJours = new WDMenuItemSysteme(WDMSG.getLibelle(chaines[4]), isThemeXP);
      itemSeptDerniersJours.setFont(police);
      itemSeptDerniersJours.addActionListener(this);
      add(itemSeptDerniersJours);
      itemSemainePrecedente = new WDMenuItemSysteme(WDMSG.getLibelle(chaines[0]), isThemeXP);
      itemSemainePrecedente.setFont(police);
      itemSemainePrecedente.addActionListener(this);
      add(itemSemainePrecedente);
      itemMoisCourant = new WDMenuItemSysteme(WDMSG.getLibelle(chaines[3]), isThemeXP);
      itemMoisCourant.setFont(police);
      itemMoisCourant.addActionListener(this);
      add(itemMoisCourant);
      itemMoisPrecedent = new WDMenuItemSysteme(WDMSG.getLibelle(chaines[9]), isThemeXP);
      itemMoisPrecedent.setFont(police);
      itemMoisPrecedent.addActionListener(this);
      add(itemMoisPrecedent);
      itemMoisSuivant = new WDMenuItemSysteme(WDMSG.getLibelle(chaines[10]), isThemeXP);
      itemMoisSuivant.setFont(police);
      itemMoisSuivant.addActionListener(this);
      add(itemMoisSuivant);
      itemAnneeCourante = new WDMenuItemSysteme(WDMSG.getLibelle(chaines[2]), isThemeXP);
      itemAnneeCourante.setFont(police);
      itemAnneeCourante.addActionListener(this);
      add(itemAnneeCourante);
      itemAnneePrecedente = new WDMenuItemSysteme(WDMSG.getLibelle(chaines[8]), isThemeXP);
      itemAnneePrecedente.setFont(police);
      itemAnneePrecedente.addActionListener(this);
      add(itemAnneePrecedente);
      itemAnnee = new WDMenuItemSysteme(WDMSG.getLibelle(chaines[1]), isThemeXP);
      itemAnnee.setFont(police);
      itemAnnee.addActionListener(this);
      add(itemAnnee);
    }

    // /////////////////////////////////////////////////////////////////////
    // Release

    public void release()
    {
      // Drops the item references only; the items stay added to the menu.
      itemAujourdhui = null;
      itemJourPrecedent = null;
      itemSemaineCourante = null;
      itemSeptDerniersJours = null;
      itemSemainePrecedente = null;
      itemMoisCourant = null;
      itemMoisPrecedent = null;
      itemMoisSuivant = null;
      itemAnneeCourante = null;
      itemAnneePrecedente = null;
      itemAnnee = null;
    }

    ///////////
    // Actions

    /**
     * Déclenche l'affichage du menu contextuel, et l'affiche.
     */
    public void afficherMenuContextuel(MouseEvent _e)
    {
      // Shows the menu at the mouse position, relative to the component that received the event.
      show(_e.getComponent(), _e.getX(), _e.getY());
    }

    // ///////////////////////////////////////////////////////////////////
    // Implémentation de l'interface de gestion des menus

    public Object getPopupMenu()
    {
      return this;
    }

    public String getNomMenu()
    {
      return "";
    }

    @Override
    public boolean isFocusable()
    {
      // The menu never takes focus, so focus stays where it was.
      return false;
    }

    // ////////////////////////////////////////////////////////////////////
    // Implémentation de l'interface pour la gestion des évènements

    public void actionPerformed(ActionEvent _e)
    {
      Object source = _e.getSource();
      PackedDate deb = null;
      PackedDate fin = null;
      // Every range is computed from the current time, not from the displayed month.
      GregorianCalendar dateCourante = CalendarFactory.getCalendrier();
      dateCourante.setTimeInMillis(System.currentTimeMillis());
      if(source == itemAujourdhui)
      {
        // Aujourdhui sur 1 jour
        deb = fin = new PackedDate(dateCourante);
      }
      else if(source == itemJourPrecedent)
      {
        // Jour précédent
        dateCourante.add(GregorianCalendar.DAY_OF_YEAR, -1);
        deb = fin = new PackedDate(dateCourante);
      }
      else if(source == itemSemaineCourante)
      {
        // Semaine courante
        fin = new PackedDate(dateCourante);
        // Going back by the weekday number minus one reaches weekday 1. From weekday 4, for
        // example, the calendar goes back 3 days, and the range runs from there to today.
        dateCourante.add(GregorianCalendar.DAY_OF_YEAR, -(HolidayData
            .versJourSemaine(dateCourante.get(GregorianCalendar.DAY_OF_WEEK)) - 1));
        deb = new PackedDate(dateCourante);
      }
      else if(source == itemSeptDerniersJours)
      {
        // 7 derniers jours
        fin = new PackedDate(dateCourante);
        // Six days back plus today gives seven days, today included.
        dateCourante.add(GregorianCalendar.DAY_OF_YEAR, -6);
        deb = new PackedDate(dateCourante);
      }
      else if(source == itemSemainePrecedente)
      {
        // Semaine précédente
        dateCourante.add(GregorianCalendar.DAY_OF_YEAR, -HolidayData
            .versJourSemaine(dateCourante.get(GregorianCalendar.DAY_OF_WEEK)));
        // The step above goes back by the weekday number, for example 3 days from weekday 3,
        // reaching the day before this week's weekday 1. That day is the end, and 6 days earlier
        // is the start.
        fin = new PackedDate(dateCourante);
        dateCourante.add(GregorianCalendar.DAY_OF_YEAR, -6);
        deb = new PackedDate(dateCourante);
      }
      else if(source == itemMoisCourant)
      {
        // Mois courant
        fin = new PackedDate(dateCourante);
        // On day 15 this goes back 14 days to the first, so the range runs from the first of the
        // month to today.
        dateCourante.add(GregorianCalendar.DAY_OF_YEAR, -(dateCourante.get(GregorianCalendar.DAY_OF_MONTH) - 1));
        deb = new PackedDate(dateCourante);
      }
      else if(source == itemMoisPrecedent)
      {
        fin = new PackedDate(dateCourante);
        // Goes back as many days as the current month has. On the 15th of a 30-day month this
        // reaches the 15th of the previous month, and the range runs from there to today.
        dateCourante.add(GregorianCalendar.DAY_OF_YEAR, -dateCourante
            .getActualMaximum(GregorianCalendar.DAY_OF_MONTH));
        deb = new PackedDate(dateCourante);
      }
      else if(source == itemMoisSuivant)
      {
        // Going back by the day of the month reaches the last day of the previous month, which is
        // the end. getActualMaximum is then read on that previous month, so the next step reaches
        // its first day, and the whole previous month is selected.
        dateCourante.add(GregorianCalendar.DAY_OF_YEAR, -dateCourante
            .get(GregorianCalendar.DAY_OF_MONTH));
        fin = new PackedDate(dateCourante);
        dateCourante.add(GregorianCalendar.DAY_OF_YEAR, -(dateCourante
            .getActualMaximum(GregorianCalendar.DAY_OF_MONTH) - 1));
        deb = new PackedDate(dateCourante);
      }
      else if(source == itemAnneeCourante)
      {
        // Année courante
        fin = new PackedDate(dateCourante);
        // Going back by the day of the year minus one reaches the first day of the year, so the
        // range runs from there to today.
        dateCourante.add(GregorianCalendar.DAY_OF_YEAR, -(dateCourante
            .get(GregorianCalendar.DAY_OF_YEAR) - 1));
        deb = new PackedDate(dateCourante);
      }
      else if(source == itemAnneePrecedente)
      {
        fin = new PackedDate(dateCourante);
        // Goes back one day less than the current year's length, 364 days in a 365-day year. The
        // range is therefore 365 days ending today.
        dateCourante.add(GregorianCalendar.DAY_OF_YEAR, -(dateCourante
            .getActualMaximum(GregorianCalendar.DAY_OF_YEAR) - 1));
        deb = new PackedDate(dateCourante);
      }
      else if(source == itemAnnee)
      {
        // Going back by the day of the year reaches the last day of the previous year, which is
        // the end. Going back that year's length minus one then reaches its first day.
        dateCourante.add(GregorianCalendar.DAY_OF_YEAR, -dateCourante
            .get(GregorianCalendar.DAY_OF_YEAR));
        fin = new PackedDate(dateCourante);
        dateCourante.add(GregorianCalendar.DAY_OF_YEAR, -(dateCourante
            .getActualMaximum(GregorianCalendar.DAY_OF_YEAR) - 1));
        deb = new PackedDate(dateCourante);
      }
      // Both ends are clamped to the bounds and the period is selected. The grid moves to the
      // end's month when the start's month is not the one displayed; otherwise it is only
      // repainted. Then events 124 and 120 are raised, in that order.
      if((deb != null) && (fin != null))
      {
        deb = (PackedDate) adapterDate(deb);
        fin = (PackedDate) adapterDate(fin);
        selectionManager.selectionnerPeriode(deb, fin);
        if((deb.getMonth() != moisAffiche) || (deb.getYear() != anneeAffichee))
        {
          afficherMois(fin.getMonth(), fin.getYear());
        }
        else
        {
          grille.repaint();
        }
        appelPCode(124);
        appelPCode(120);
      }
    }

    /**
     * Returns the characters of s. Only when s has fewer than two characters is the first
     * character changed, by XOR with a fixed key.
     */
    private static char[] chiffrerChaine(String s)
    {
      char[] az = s.toCharArray();
      if(az.length < 2)
      {
        az[0] ^= 0x7f;
      }
      return az;
    }

    private static String dechiffrerChaine(char[] az)
    {
      // XORs each character with a key chosen by its position modulo 5, then interns the result so
      // that equal entries share one String.
      for(int i = 0, longueur = az.length; longueur > i; i++)
      {
        int cle;
        switch(i % 5)
        {
          case 0:
            cle = 30;
            break;
          case 1:
            cle = 127;
            break;
          case 2:
            cle = 22;
            break;
          case 3:
            cle = 124;
            break;
          default:
            cle = 127;
            break;
        }
        az[i] = (char) (az[i] ^ cle);
      }
      return new String(az).intern();
    }

    /**
     * String table for this menu, built once when the class is initialised. The constructor reads
     * its entries as message keys.
     */
    private static final String[] chaines = {
    dechiffrerChaine(chiffrerChaine("")), dechiffrerChaine(chiffrerChaine("")),
    dechiffrerChaine(chiffrerChaine("")), dechiffrerChaine(chiffrerChaine("")),
    dechiffrerChaine(chiffrerChaine("")), dechiffrerChaine(chiffrerChaine("")),
    dechiffrerChaine(chiffrerChaine("")), dechiffrerChaine(chiffrerChaine("")),
    dechiffrerChaine(chiffrerChaine("")), dechiffrerChaine(chiffrerChaine("")),
    dechiffrerChaine(chiffrerChaine(""))};
  }

  /**
   * Same scheme as the menu's helper but with another key: strings shorter than two characters
   * have their first character XORed; longer ones come back unchanged.
   */
  private static char[] chiffrerChaine(String s)
  {
    char[] az = s.toCharArray();
    if(az.length < 2)
    {
      az[0] ^= 0x4a;
    }
    return az;
  }

  /**
   * XORs each character with a key chosen by its position modulo 5, with keys that differ from the
   * menu's, then interns the result.
   */
  private static String dechiffrerChaine(char[] az)
  {
    for(int i = 0, longueur = az.length; longueur > i; i++)
    {
      int cle;
      switch(i % 5)
      {
        case 0:
          cle = 46;
          break;
        case 1:
          cle = 75;
          break;
        case 2:
          cle = 53;
          break;
        case 3:
          cle = 57;
          break;
        default:
          cle = 74;
          break;
      }
      az[i] = (char) (az[i] ^ cle);
    }
    return new String(az).intern();
  }

  /**
   * String table for the outer class, built at class initialisation. Its entries serve as layout
   * constraints, input and action map keys, message keys, the month caption format and the
   * position suffix.
   */
  private static final String[] chaines = {
  dechiffrerChaine(chiffrerChaine("")), dechiffrerChaine(chiffrerChaine("")),
  dechiffrerChaine(chiffrerChaine("")), dechiffrerChaine(chiffrerChaine("")),
  dechiffrerChaine(chiffrerChaine("")), dechiffrerChaine(chiffrerChaine("")),
  dechiffrerChaine(chiffrerChaine("")), dechiffrerChaine(chiffrerChaine("")),
  dechiffrerChaine(chiffrerChaine("")), dechiffrerChaine(chiffrerChaine("")),
  dechiffrerChaine(chiffrerChaine("")), dechiffrerChaine(chiffrerChaine(""))};
}
