/*
 * An abstract on/off option field that belongs to a GroupeOptions; subclasses supply the
 * JToggleButton through creerOption. The constructor and initialiserObjet lay that button out in a
 * GridBagLayout panel with a read-only label, and setSousLibelle can add a sub-label under it.
 * Mouse, keyboard, focus and move callbacks each forward an event number to the group's
 * appelPCode, and the group also holds the display settings: Vista mode, multiline labels and the
 * tick image. An internal visual state, etatInterne, is recomputed by calculerEtatInterne and
 * picks one slice of a strip image, either the group's tick image or the loaded imageVista.
 * setGroupe must run before initialiserObjet, setLibelle or setImage, which read groupe unchecked.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.AbstractContainerField;
import fr.pcsoft.wdjava.ui.champs.PanneauCoche;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.image.BufferedImage;
import java.awt.image.RasterFormatException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.text.JTextComponent;

public abstract class ChampOptionGroupe
  extends AbstractContainerField
{
  /**
   * Number of equal-width slices in the group's tick strip image; dessinerCocheOption divides by
   * the same count.
   */
  private static final int NB_ETATS_COCHE = 12;
  
  /**
   * Side in pixels of the tick cell, the default slice height in dessinerCocheOption and the size
   * of ICONE_VIDE.
   */
  private static final int TAILLE_COCHE = 13;
  
  private static final int TYPE_IMAGE = 2;
  
  private static final int NB_ETATS_LIBRES = 3;
  



  /**
   * A 13x13 icon whose BufferedImage type 2 (TYPE_INT_ARGB) starts with all pixels transparent.
   */
  protected static final ImageIcon ICONE_VIDE = new ImageIcon(new BufferedImage(13, 13, 2));
  /**
   * Toggle returned by creerOption; its selection is the field's boolean value, and it serves as
   * principal, container and option component.
   */
  protected JToggleButton boutonOption;
  
  
  /**
   * Set only in Vista mode by initialiserObjet, wrapping the button and showing the state image;
   * every use checks it for null.
   */
  protected PanneauCoche panneauCoche;
  
  JTextComponent composantLibelle;
  
  /**
   * Created on the first non-empty setSousLibelle and removed when set to ""; null means no
   * sub-label is shown.
   */
  JTextComponent composantSousLibelle;
  /**
   * Raw text given to setLibelle, kept before first-line truncation and formatting so getLibelle
   * returns it unchanged.
   */
  private String libelleTexte = "";
  
  protected GroupeOptions groupe;
  
  /**
   * Whole state strip loaded by setImage; dessinerEtatImage cuts it into getNbEtatImageVista
   * slices side by side.
   */
  BufferedImage imageVista = null;
  
  private String nomImage = null;
  
  int hauteurOption = -1;
  
  /**
   * Null means never set; _getValeurRenvoyee reads it as "".
   */
  private String valeurRenvoyeeTexte = null;
  













  /**
   * creerOption is called from this constructor, so it runs before any subclass field
   * initializers; listeners and layout wait for initialiserObjet.
   */
  public ChampOptionGroupe()
  {
    panneauChamp = creerPanneauCoche();
    boutonOption = creerOption();
  }
  













  /**
   * Drops every reference after the parent release; after this, any method that touches
   * boutonOption, composantLibelle or groupe throws NullPointerException.
   */
  public void release()
  {
    super.release();
    
    boutonOption = null;
    if (panneauCoche != null) {
      panneauCoche.liberer();
      panneauCoche = null;
    }
    
    composantLibelle = null;
    composantSousLibelle = null;
    libelleTexte = null;
    if (groupe != null) {
      groupe = null;
    }
    
    imageVista = null;
    nomImage = null;
    valeurRenvoyeeTexte = null;
  }
  









  public void initialiserObjet()
  {
    super.initialiserObjet();
    

    if (boutonOption != null)
    {

      boutonOption.addItemListener(creerEcouteurItem());
      

      boutonOption.addKeyListener(creerEcouteurClavier());
      

      boutonOption.addFocusListener(creerEcouteurFocus());
      

      boutonOption.setOpaque(false);
      boutonOption.setRolloverEnabled(true);
      

      // anchor 18 is GridBagConstraints.NORTHWEST; the same constraints object is reused and
      // mutated for the label, so the order of the steps below matters.
      GridBagLayout layoutGb = new GridBagLayout();
      panneauChamp.setLayout(layoutGb);
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.anchor = 18;
      








      // Column 0 with weightx 0 keeps the button at its natural width, leaving horizontal slack to
      // the label column; weighty 100 gives it the vertical slack.
      gbc.gridx = 0;
      gbc.gridy = 0;
      gbc.gridwidth = 1;
      gbc.weightx = 0.0D;
      gbc.weighty = 100.0D;
      

      // Vista mode wraps the button in a VistaImageZone spanning two rows, beside both label and
      // sub-label, with fill BOTH and 2 px side insets that creerLibelle leaves in place.
      if (groupe.isModeVista())
      {
        gbc.fill = 1;
        gbc.gridheight = 2;
        

        gbc.insets.left = 2;
        gbc.insets.right = 2;
        
        panneauCoche = creerConteneurCoche();
        panneauCoche.setLayout(new BorderLayout());
        // The first argument is the BorderLayout constraint string for the button inside the
        // wrapper.
        panneauCoche.add(boutonOption, clesMessages[1]);
        layoutGb.setConstraints(panneauCoche, gbc);
        panneauChamp.add(panneauCoche);
      }
      else
      {
        // Outside Vista mode the button goes straight into the panel, one row high, with fill
        // HORIZONTAL.
        gbc.fill = 2;
        gbc.gridheight = 1;
        layoutGb.setConstraints(boutonOption, gbc);
        panneauChamp.add(boutonOption);
      }
      

      // creerLibelle rewrites gbc to column 1, row 0 before these constraints are registered for
      // the label.
      composantLibelle = creerLibelle(gbc);
      layoutGb.setConstraints(composantLibelle, gbc);
      panneauChamp.add(composantLibelle);
      

      panneauChamp.setOpaque(false);
    }
  }
  
  protected abstract JToggleButton creerOption();
  
  private PanneauCoche creerConteneurCoche() {
    return new VistaImageZone(this);
  }
  
  /**
   * The band becomes panneauChamp in the constructor and gets the mouse and mouse-motion listeners
   * that call the click, press and hover methods below.
   */
  private PanneauCoche creerPanneauCoche()
  {
    PanneauCoche panneauCoche = new VistaSelectionBand(this);
    

    panneauCoche.addMouseListener(new EcouteurSouris(this));
    

    panneauCoche.addMouseMotionListener(new EcouteurMouvementSouris(this));
    
    return panneauCoche;
  }
  













  /**
   * Places the label at column 1, row 0, taking all horizontal weight; outside Vista mode it adds
   * a 3 px top inset. The group's multiline flag picks the component class. It is read-only and
   * not focusable, so keyboard focus stays on the button.
   */
  private JTextComponent creerLibelle(GridBagConstraints gbc)
  {
    gbc.fill = 2;
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.weightx = 100.0D;
    gbc.weighty = 0.0D;
    

    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    

    if (!groupe.isModeVista())
    {
      gbc.insets.top = 3;
    }
    




    JTextComponent c = null;
    if (!groupe.isLibelleMultiligne()) {
      c = new ComposantLibelle(this);
    }
    else {
      c = new ComposantLibelleMultiligne(this);
    }
    c.setBorder(BorderFactory.createEmptyBorder());
    c.setOpaque(false);
    c.setEditable(false);
    c.setFocusable(false);
    c.setMargin(new Insets(2, 2, 2, 2));
    c.setFont(fr.pcsoft.wdjava.ui.police.Police.getPoliceDefaut());
    return c;
  }
  
  public JComponent getCompLibelle()
  {
    return composantLibelle;
  }
  














  /**
   * Places the sub-label at row 1 under the label, taking vertical slack. Font and colour come
   * from panneauChamp, where setStyleLibelleSousOption stores them, so a sub-label created later
   * still gets the last style.
   */
  private JTextComponent creerSousLibelle(GridBagConstraints gbc)
  {
    gbc.fill = 2;
    gbc.anchor = 18;
    

    gbc.gridx = 1;
    gbc.gridy = 1;
    gbc.weightx = 100.0D;
    gbc.weighty = 100.0D;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.insets.top = 0;
    

    JTextPane c = new ZoneSousLibelle(this);
    c.setOpaque(false);
    c.setEditable(false);
    c.setFocusable(false);
    c.setMargin(new Insets(2, 2, 2, 2));
    c.setFont(panneauChamp.getFont());
    c.setForeground(panneauChamp.getForeground());
    return c;
  }
  
  /**
   * All three accessors return the same button.
   */
  public JToggleButton getCompOption()
  {
    return boutonOption;
  }
  
  public JComponent getCompPrincipal()
  {
    return boutonOption;
  }
  
  public JComponent getCompConteneur()
  {
    return boutonOption;
  }
  
  private ItemListener creerEcouteurItem() {
    return new EcouteurItem(this);
  }
  

  private KeyAdapter creerEcouteurClavier()
  {
    return new OptionKeyNavigationListener(this);
  }
  

  private FocusAdapter creerEcouteurFocus()
  {
    return new OptionFocusListener(this);
  }
  





  /**
   * Each event method below only calls the group's dispatcher with its own event number; the group
   * decides what runs.
   */
  public void clicSurBoutonGauche()
  {
    groupe.appelPCode(18);
  }
  







  /**
   * A non-empty right-click setting on the group runs boutonClicDroit instead of dispatching event
   * 30.
   */
  public void clicSurBoutonDroit()
  {
    if (!groupe.getClicDroit().equals("")) {
      groupe.boutonClicDroit();
    }
    else
      groupe.appelPCode(30);
  }
  







  public void doubleClicSurBoutonDroit()
  {
    groupe.appelPCode(1101);
  }
  






  public void doubleClicSurBoutonGauche()
  {
    groupe.appelPCode(31);
  }
  






  public void survolSouris()
  {
    groupe.appelPCode(1111);
  }
  






  /**
   * Pressing changes the Vista state (pressed gives 2 in calculerEtatInterne), so the image is
   * recomputed after the event.
   */
  public void appuiSurBoutonGauche()
  {
    groupe.appelPCode(1102);
    if (groupe.isModeVista()) {
      majEtatInterneChamp(etatChamp);
    }
  }
  






  public void appuiSurBoutonMilieu()
  {
    groupe.appelPCode(1103);
  }
  






  public void appuiSurBoutonDroit()
  {
    groupe.appelPCode(1104);
  }
  








  /**
   * Releasing leaves the pressed look, so Vista mode recomputes the state again.
   */
  public void relacheBoutonGauche()
  {
    groupe.appelPCode(1105);
    if (groupe.isModeVista()) {
      majEtatInterneChamp(etatChamp);
    }
  }
  






  public void relacheBoutonDroit()
  {
    groupe.appelPCode(1107);
  }
  






  public void relacheBoutonMilieu()
  {
    groupe.appelPCode(1106);
  }
  










  public void rouletteSouris()
  {
    groupe.appelPCode(1112);
  }
  






  public void toucheAppuyee()
  {
    groupe.appelPCode(1110);
  }
  






  public void toucheEnfoncee()
  {
    groupe.appelPCode(1108);
  }
  






  public void toucheRelachee()
  {
    groupe.appelPCode(1109);
  }
  







  public void deplacement()
  {
    groupe.appelPCode(3);
  }
  









  public void changementTaille()
  {
    groupe.appelPCode(13);
  }
  






  public void priseDeFocus()
  {
    groupe.appelPCode(11);
  }
  







  public void perteDeFocus()
  {
    groupe.appelPCode(12);
  }
  






  public void entreeChamp()
  {
    groupe.appelPCode(15);
  }
  






  public void sortieChamp()
  {
    groupe.appelPCode(16);
  }
  






  /**
   * A real change of selection also notifies the EcouteurItem listener added in initialiserObjet.
   */
  public void setValeur(boolean pbValeur)
  {
    boutonOption.setSelected(pbValeur);
  }
  






  public void setValeur(WDObjet pValeur)
  {
    setValeur(pValeur.getBoolean());
  }
  






  /**
   * Builds a new WDBooleen from the current selection on each call.
   */
  public WDObjet getValeur()
  {
    return new fr.pcsoft.wdjava.core.types.WDBooleen(boutonOption.isSelected());
  }
  













  public boolean isSelectionnee()
  {
    return boutonOption.isSelected();
  }
  






  public void setValeurRenvoyee(WDObjet pValeurRenvoyee)
  {
    valeurRenvoyeeTexte = pValeurRenvoyee.getString();
  }
  









  public WDObjet getValeurRenvoyee()
  {
    return new WDChaine(_getValeurRenvoyee());
  }
  








  /**
   * Unset reads as an empty string, so getValeurRenvoyee never wraps null.
   */
  public String _getValeurRenvoyee()
  {
    return valeurRenvoyeeTexte == null ? "" : valeurRenvoyeeTexte;
  }
  





















  public String getNomType()
  {
    return "";
  }
  







  /**
   * The tooltip also goes on the button, which is the component under the mouse.
   */
  public void setBulle(String pAide)
  {
    super.setBulle(pAide);
    fr.pcsoft.wdjava.ui.bulle.GestionnaireBulle.setBulle(boutonOption, pAide);
  }
  

  public void setGroupe(GroupeOptions pGroupe)
  {
    groupe = pGroupe;
  }
  











  /**
   * States 0 and 1 enable the option and 4 greys it, each recorded in etatChamp; any other value
   * only reaches the parent setEtat.
   */
  public void setEtat(int pEtat)
  {
    switch (pEtat)
    {
    case 1: 
    case 0: 
      degriserOption();
      etatChamp = pEtat;
      break;
    case 4: 
      griserOption();
      etatChamp = pEtat;
      break;
    }
    
    super.setEtat(pEtat);
  }
  






  /**
   * Needs composantLibelle from initialiserObjet; the optional Vista wrapper and sub-label are
   * greyed only when present.
   */
  public void griserOption()
  {
    boutonOption.setEnabled(false);
    
    composantLibelle.setEnabled(false);
    if (panneauCoche != null) {
      panneauCoche.setEnabled(false);
    }
    if (composantSousLibelle != null) {
      composantSousLibelle.setEnabled(false);
    }
  }
  






  public void degriserOption()
  {
    boutonOption.setEnabled(true);
    
    composantLibelle.setEnabled(true);
    if (panneauCoche != null) {
      panneauCoche.setEnabled(true);
    }
    if (composantSousLibelle != null) {
      composantSousLibelle.setEnabled(true);
    }
  }
  










  /**
   * Always false: an individual option is never reported as navigable.
   */
  public boolean estNavigable(boolean pbSuppress)
  {
    return false;
  }
  
  /**
   * Plan and tab-order properties are refused on a single option; each call reports an error with
   * a message looked up from clesMessages, and the getters then return null.
   */
  public void setPlan(int pbFront) {
    erreurAppelPropriete(fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage(clesMessages[0]));
  }
  
  public WDEntier getPlan() {
    erreurAppelPropriete(fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage(clesMessages[0]));
    return null;
  }
  
  public void majPlan(int pbMaj) {}
  
  public WDEntier getNumTab() { erreurAppelPropriete(fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage(clesMessages[2]));
    return null;
  }
  
  public void setNumTab(int piNumTab) {
    erreurAppelPropriete(fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage(clesMessages[2]));
  }
  









  /**
   * In single-line mode the text is normalised, split into lines and only the first is kept:
   * "Oui\nNon" shows "Oui" while getLibelle still returns "Oui\nNon". Once the window exists, the
   * panel is revalidated and the group repositions its options, since the label size may have
   * changed.
   */
  public void setLibelle(String pbLibelle)
  {
    libelleTexte = pbLibelle;
    String libelle = pbLibelle;
    
    if (!groupe.isLibelleMultiligne()) {
      String[] acLibelles = StringUtils.decouperLignes(StringUtils.normaliserRetoursLigne(libelle));
      libelle = acLibelles[0];
    }
    StringBuffer sb = new StringBuffer();
    StringUtils.formaterLibelle(libelle, sb);
    composantLibelle.setText(sb.toString());
    
    if (isFenetreCree())
    {

      panneauChamp.revalidate();
      

      groupe.positionnerOptions(true);
    }
  }
  


  public WDChaine getLibelle()
  {
    return new WDChaine(libelleTexte);
  }
  











  /**
   * With a sub-label present, "" removes it and other text replaces it. With none, only non-empty
   * text creates one at row 1 of the existing GridBagLayout. The same relayout as setLibelle
   * follows when the window exists.
   */
  public void setSousLibelle(String pbSousLibelle)
  {
    if (composantSousLibelle != null) {
      if (pbSousLibelle.equals(""))
      {
        panneauChamp.remove(composantSousLibelle);
        composantSousLibelle = null;
      }
      else
      {
        composantSousLibelle.setText(pbSousLibelle);
      }
    }
    else if ((pbSousLibelle != null) && (!pbSousLibelle.equals(""))) {
      GridBagConstraints gbc = new GridBagConstraints();
      composantSousLibelle = creerSousLibelle(gbc);
      composantSousLibelle.setText(pbSousLibelle);
      ((GridBagLayout)panneauChamp.getLayout()).setConstraints(composantSousLibelle, gbc);
      panneauChamp.add(composantSousLibelle);
    }
    
    if (isFenetreCree())
    {

      panneauChamp.revalidate();
      

      groupe.positionnerOptions(true);
    }
  }
  









  public WDChaine getSousLibelle()
  {
    return new WDChaine(composantSousLibelle != null ? composantSousLibelle.getText() : "");
  }
  




  /**
   * The name is always stored, but loading happens only in Vista mode with a wrapper present. The
   * old strip is flushed first. After a successful load, etatInterne is reset to 0 so the next
   * computation must differ and the first slice is drawn.
   */
  public void setImage(String pbImage)
  {
    nomImage = pbImage;
    if (!groupe.isModeVista()) {
      return;
    }
    if (panneauCoche != null) {
      if (imageVista != null) {
        imageVista.flush();
        imageVista = null;
      }
      

      int modeTranspVista = groupe.getModeTransparenceImageVista();
      panneauCoche.setModeTransparence((byte) modeTranspVista);
      imageVista = fr.pcsoft.wdjava.ui.exif.ImageLoader.getScaledImage(pbImage, modeTranspVista, 0);
      

      if (imageVista != null) {
        etatInterne = 0;
        majEtatInterneChamp(etatChamp);
        
        panneauCoche.setPositionImage(groupe.getPositionAffichageImageVista());
      }
    }
  }
  


  public WDChaine getImage()
  {
    return new WDChaine(nomImage != null ? nomImage : "");
  }
  






  /**
   * A background colour needs the button opaque; appliquerCouleurFondTransparent switches it back.
   */
  protected void appliquerCouleurFond(Color pFond)
  {
    boutonOption.setOpaque(true);
    boutonOption.setBackground(pFond);
  }
  




  protected void appliquerTransparent() {}
  




  protected void appliquerCouleurFondTransparent()
  {
    boutonOption.setOpaque(false);
  }
  






  /**
   * etatInterne is recomputed in both modes, since dessinerCocheOption reads it outside Vista. In
   * Vista mode a changed state redraws the slice, and the panel is repainted only while the parent
   * window is open and shown.
   */
  public void majEtatInterneChamp(int pEtat)
  {
    int ancienEtat = etatInterne;
    
    etatInterne = calculerEtatInterne(pEtat);
    
    if (!groupe.isModeVista())
    {
      return;
    }
    

    if (ancienEtat != etatInterne) {
      dessinerEtatImage(etatInterne);
      
      if ((fenetreMere != null) && (fenetreMere.estOuverteEtAffichee()))
      {
        panneauChamp.repaint();
      }
    }
  }
  







  /**
   * Cuts the strip into nbImages equal widths, with any remainder dropped: a 100 px strip with 5
   * states gives 20 px slices, and state 4 starts at x = 60. A state beyond the count falls back
   * to slice 1. If extraction throws RasterFormatException, nothing new is shown.
   */
  private void dessinerEtatImage(int pEtat)
  {
    if (imageVista != null) {
      int hauteur = imageVista.getHeight(null);
      int nbImages = groupe.getNbEtatImageVista();
      int largeur = imageVista.getWidth(null) / nbImages;
      

      if (pEtat > nbImages) {
        pEtat = 1;
      }
      
      int deltaX = Math.max(0, largeur * (pEtat - 1));
      BufferedImage image = null;
      try {
        image = fr.pcsoft.wdjava.ui.input.ImageTransforms.extraireZone((Image) imageVista, deltaX, 0, largeur, hauteur);
      }
      catch (RasterFormatException e)
      {
        return;
      }
      
      panneauCoche.afficherImage(image, false);
    }
  }
  








  // Hors mode Vista : états 1 à 4, décalés de 4 quand l'option n'est pas cochée
  protected int calculerEtatInterne(int pEtat)
  {
    int etat;
    







    // Outside Vista mode the result runs 1 to 8; enabled, hovered and not selected gives 4 + 4 =
    // 8.
    if (!groupe.isModeVista())
    {
      if (!boutonOption.isEnabled()) {
        etat = 3;
      } else
      {
        // A field state of 1, or the group's state of 1, takes priority over hover and yields the
        // plain state.
        if ((pEtat == 1) || (groupe._getEtat() == 1)) {
          etat = 1;
        }
        else
        {
          if (boutonOption.getModel().isRollover()) {
            etat = 4;
          } else {
            etat = 1;
          }
        }
      }
      if (!boutonOption.isSelected()) {
        etat += 4;
      }
      // The guard reads the previous etatInterne, not the new value; right after setImage resets
      // it to 0, the result is 1 whatever the button shows.
      if ((etatInterne < 1) || (etatInterne > 12)) {
        etat = 1;
      }
    }
    else
    {
      
      // Vista priority: disabled 3, forced plain 1, pressed 2, hover 5, focus 4, otherwise 1.
      if (!boutonOption.isEnabled()) {
        etat = 3;
      } else
      {
        if ((pEtat == 1) || (groupe._getEtat() == 1)) {
          etat = 1;

        }
        else if (boutonOption.getModel().isPressed()) {
          etat = 2;
        }
        else if (boutonOption.getModel().isRollover()) {
          etat = 5;
        }
        else if (boutonOption.isFocusOwner()) {
          etat = 4;
        }
        else
        {
          etat = 1;
        }
      }
      // Same guard on the previous value, with Vista's range of 1 to 5.
      if ((etatInterne < 1) || (etatInterne > 5)) {
        etat = 1;
      }
    }
    return etat;
  }
  

  protected void setStyleCoche(int pStyleCoche, int coulTick, int coulFond, int coulTexte, int coulCadre)
  {
    if (boutonOption != null) {
      DessinateurCoche.setStyle(boutonOption, pStyleCoche, coulTick, coulFond, coulTexte, coulCadre);
    }
  }
  
  /**
   * Draws only outside Vista mode when the group has a tick image. layoutCompoundLabel finds where
   * Swing would place the icon inside the button's insets, and the slice for etatInterne is drawn
   * at that point: a 156 px strip gives 13 px slices, and state 6 starts at x = 65.
   */
  protected void dessinerCocheOption(Graphics g)
  {
    if ((groupe.getImageCoche() == null) || (groupe.isModeVista())) {
      return;
    }
    

    Rectangle vr = new Rectangle();
    Rectangle ir = new Rectangle();
    Rectangle tr = new Rectangle();
    Insets viewInsets = boutonOption.getInsets();
    



    vr.x = viewInsets.left;
    vr.y = viewInsets.top;
    vr.width = (boutonOption.getWidth() - (viewInsets.right + vr.x));
    vr.height = (boutonOption.getHeight() - (viewInsets.bottom + vr.y));
    

    // layoutCompoundLabel fills these rectangles, so they start empty.
    ir.height = (ir.width = ir.y = ir.x = 0);
    tr.height = (tr.width = tr.y = tr.x = 0);
    
    javax.swing.SwingUtilities.layoutCompoundLabel(boutonOption, g.getFontMetrics(), boutonOption.getText(), boutonOption.getIcon(), boutonOption.getVerticalAlignment(), boutonOption.getHorizontalAlignment(), boutonOption.getVerticalTextPosition(), boutonOption.getHorizontalTextPosition(), vr, ir, tr, boutonOption.getText() == null ? 0 : boutonOption.getIconTextGap());
    








    Image imageCoche = groupe.getImageCoche();
    
    int largeurImage = imageCoche.getWidth(null) / 12;
    int deltaX = 0;
    int deltaY = 0;
    deltaX = Math.max(0, largeurImage * (etatInterne - 1));
    
    int hauteurImage = 13;
    // With several rows the height is the full image height divided by the row count; only the top
    // row (y = 0) is drawn.
    if (groupe.getNbLignesImageCoche() > 1) {
      hauteurImage = imageCoche.getHeight(null) / groupe.getNbLignesImageCoche();
    }
    g.drawImage(fr.pcsoft.wdjava.ui.input.ImageTransforms.extraireZone(imageCoche, deltaX, 0, largeurImage, hauteurImage), ir.x, ir.y, null);
  }
  








  /**
   * The int colour code is turned into a Color through ConvertisseurCouleur.
   */
  protected void setStyleLibelleOption(int pbTexte, fr.pcsoft.wdjava.ui.police.Police police)
  {
    composantLibelle.setFont(police);
    composantLibelle.setForeground(fr.pcsoft.wdjava.ui.couleur.ConvertisseurCouleur.versCouleur(pbTexte));
  }
  




  /**
   * Stored on panneauChamp so a sub-label created later takes the same font and colour.
   */
  protected void setStyleLibelleSousOption(int couleurTexte, fr.pcsoft.wdjava.ui.police.Police police)
  {
    panneauChamp.setFont(police);
    panneauChamp.setForeground(fr.pcsoft.wdjava.ui.couleur.ConvertisseurCouleur.versCouleur(couleurTexte));
    
    if (composantSousLibelle != null) {
      composantSousLibelle.setFont(panneauChamp.getFont());
      composantSousLibelle.setForeground(panneauChamp.getForeground());
    }
  }
  
  /**
   * Only stored here; the field is package-visible for other code in this package.
   */
  protected void setHauteurOption(int piHauteur) {
    hauteurOption = piHauteur;
  }
  
  /**
   * Built once at class load; entries 0 and 2 are message keys for the property errors, and entry
   * 1 is the BorderLayout constraint used in initialiserObjet.
   */
  private static final String[] clesMessages = { dechiffrerChaine(chaineVersCaracteres("")), dechiffrerChaine(chaineVersCaracteres("")), dechiffrerChaine(chaineVersCaracteres("")) };
  
  /**
   * Rewrites the array in place, XOR-ing each character with a key picked by its index modulo 5
   * (index 4 keeps the default), then returns the interned string.
   */
  private static String dechiffrerChaine(char[] arrChars) {
    int iLen = arrChars.length;
    for (int iCpt = 0; iLen > iCpt; iCpt++) {
      char[] tabChars = arrChars;
      int iRang = iCpt;
      char cChar = tabChars[iRang];
      char cCodeXor = 'D';
      switch (iCpt % 5) {
      case 0:  
        cCodeXor = '8'; break;
      case 1:  cCodeXor = '\006'; break;
      case 2:  cCodeXor = 'J'; break;
      case 3:  cCodeXor = 'l';
      }
      tabChars[iRang] = ((char)(cChar ^ cCodeXor));
    }
    return new String(arrChars).intern(); }
  
  /**
   * Returns the string's characters; a single-character string also has that character XOR-ed with
   * 'D'.
   */
  private static char[] chaineVersCaracteres(String pString) { char[] arrChars = pString.toCharArray();
    if (arrChars.length < 2) {
      arrChars[0] = ((char)(arrChars[0] ^ 'D'));
    }
    return arrChars;
  }
}
