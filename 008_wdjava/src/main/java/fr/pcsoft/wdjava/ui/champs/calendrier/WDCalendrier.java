/*
 * Swing calendar field. creerComposants, called from the constructor before the CalendarModel is
 * created, places a month bar and a day grid in an inner panel, puts that panel into
 * panneauPrincipal and binds arrow keys to day, week and move actions. Setters inherited from
 * CalendrierRenderer then apply state, tooltip, double-click procedure, background image, colours,
 * frame style, caption label and an optional today button to these components, and release frees
 * each of them. afficherDansPopup can instead show the same panel in an undecorated dialog held in
 * a static field, and fermerPopup hides whatever window holds the panel unless it is the parent
 * window.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.PanneauChamp;
import fr.pcsoft.wdjava.ui.champs.bouton.DelaiBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.image.ImageLoader;
import fr.pcsoft.wdjava.ui.border.ReleasableBorder;
import fr.pcsoft.wdjava.ui.couleur.ColorShades;
import fr.pcsoft.wdjava.ui.couleur.ColorWrapper;
import fr.pcsoft.wdjava.ui.font.CachedFont;
import fr.pcsoft.wdjava.ui.font.FontStyle;
import fr.pcsoft.wdjava.ui.infobulle.ToolTipUtil;
import fr.pcsoft.wdjava.ui.procedure.ResolveurProcedure;
import fr.pcsoft.wdjava.ui.style.ProprietesStyle;
import fr.pcsoft.wdjava.ui.style.StyleCadre;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.Border;

public class WDCalendrier extends CalendrierRenderer
{
  private PanneauChamp panneau=null;
  private JLabel labelLibelle=null;
  /**
   * Day grid, built in creerComposants; redessinerJours repaints it alone.
   */
  CalendrierHelper grilleJours=null;
  private BarreMois barreMois=null;
  /**
   * Stays null unless setParamBtnAjourdhui runs with display true. The isEnabled methods of
   * BoutonFlecheFixe and BoutonLibelleLargeur read this field through their calendar.
   */
  BoutonAujourdhui boutonAujourdhui=null;
  /**
   * Created after creerComposants, so getModeleDonnees returns null for any code reached while the
   * components are being built.
   */
  private CalendarModel modele=null;
  
  /**
   * Components first, then the model, which receives this calendar once its subcomponents exist.
   */
  public WDCalendrier()
  {
    super();
    creerComposants();
    this.modele=new CalendarModel(this);
  }
  
  /**
   * {@inheritDoc}
   */  
  @Override
  public void release()
  {
    // Parent resources go first, then each owned part. Every field is checked before liberer and
    // set to null afterwards, so a second call skips the parts already freed.
    super.release();
    
    if (this.panneau!=null)
    {
      this.panneau.liberer();
      this.panneau=null;
    }
    
    // A plain JLabel with no liberer of its own, so only the reference is dropped.
    this.labelLibelle=null;
    
    if (this.grilleJours!=null)
    {
      this.grilleJours.liberer();
      this.grilleJours=null; 
    }
    
    if (this.barreMois!=null)
    {
      this.barreMois.liberer();
      this.barreMois=null; 
    }
    
    if (this.boutonAujourdhui!=null)
    {
      this.boutonAujourdhui.liberer();
      this.boutonAujourdhui=null; 
    }
    
    if (this.modele!=null)
    {
      this.modele.liberer();
      this.modele=null;    
    }
  }
  
  /**
   * {@inheritDoc}
   */  
  @Override
  protected void creerComposants()
  {
    // Both parts receive getCompPrincipal(), which is panneauPrincipal.
    this.grilleJours=new CalendrierHelper(this,getCompPrincipal());
    this.barreMois=new BarreMois(this,getCompPrincipal());
    
    this.panneau=new PanneauChamp();
    
    this.panneau.setLayout(new BorderLayout());
    
    // cles entries act as BorderLayout constraints. The month bar takes cles[0] and the grid
    // cles[1] in the inner panel.
    this.panneau.add(this.barreMois,cles[0]);
    this.panneau.add(this.grilleJours,cles[1]);
        
    /* le panneau principal */
    panneauPrincipal.setLayout(new BorderLayout());
    // The inner panel takes cles[1] in panneauPrincipal. The caption label built in
    // setStyleCadreCalendrier is later added to panneauPrincipal under cles[0].
    panneauPrincipal.add(this.panneau,cles[1]);
    panneauPrincipal.setOpaque(false);
    // The bindings in initRaccourcisClavier use the panel's default input map, which only acts
    // while this panel holds focus, so it must accept focus.
    panneauPrincipal.setRequestFocusEnabled(true);
    panneauPrincipal.setFocusable(true);
    
    /* initialisation des raccourcis clavier */
    initRaccourcisClavier();
  }

  /**
   * {@inheritDoc}
   */    
  @Override
  public JComponent getCompConteneur()
  {
    // Container and main component are the same panel.
    return panneauPrincipal;
  }
  
  /**
   * {@inheritDoc}
   */    
  @Override
  public JComponent getCompPrincipal()
  {
    return panneauPrincipal;
  }  
  
  /**
   * {@inheritDoc}
   */    
  @Override
  protected PanneauChamp creerPanel()
  {
    // Supplies the tooltip-aware panel used as this field's panel.
    return new TooltipCalendrierComponent(this);
  }
  
  /**
   * {@inheritDoc}
   */    
  @Override
  public void setTailleChamp(int _nLargeur,int _nHauteur,boolean _bEvent)
  {
    /* on modifie la taille du composant et on demande à Swing/AWT le re-affichage du composant */
    panneauPrincipal.setSize(_nLargeur,_nHauteur);
    // The layout is applied at once with doLayout, and revalidate then also queues a layout of the
    // parents for the new size.
    panneauPrincipal.doLayout();
    panneauPrincipal.revalidate();
  }
  
  /**
   * Four actions, each bound to two keystrokes under one shared action name: an arrow key with no
   * modifier and a keystroke built from a numeric key code with modifier mask 64. Right runs
   * NextDayAction, down runs ActionDecalageSemaine, left runs ActionDeplacementPrecedent and up
   * runs PreviousWeekAction.
   */
  private void initRaccourcisClavier()
  {
    /* Déclaration des raccourcis clavier pour naviguer dans le calendrier */
    panneauPrincipal.getInputMap().put(KeyStroke.getKeyStroke( KeyEvent.VK_RIGHT,0),cles[2]);
    panneauPrincipal.getInputMap().put(KeyStroke.getKeyStroke(227,64),cles[2]);
    panneauPrincipal.getActionMap().put(cles[2],new NextDayAction(this));

    panneauPrincipal.getInputMap().put(KeyStroke.getKeyStroke( KeyEvent.VK_DOWN,0),cles[4]);
    panneauPrincipal.getInputMap().put(KeyStroke.getKeyStroke(225,64),cles[4]);
    panneauPrincipal.getActionMap().put(cles[4],new ActionDecalageSemaine(this));
    
    panneauPrincipal.getInputMap().put(KeyStroke.getKeyStroke( KeyEvent.VK_LEFT,0),cles[5]);
    panneauPrincipal.getInputMap().put(KeyStroke.getKeyStroke(226,64),cles[5]);
    panneauPrincipal.getActionMap().put(cles[5],new ActionDeplacementPrecedent(this));
    
    panneauPrincipal.getInputMap().put(KeyStroke.getKeyStroke( KeyEvent.VK_UP,0),cles[3]);
    panneauPrincipal.getInputMap().put(KeyStroke.getKeyStroke(224,64),cles[3]);
    panneauPrincipal.getActionMap().put(cles[3],new PreviousWeekAction(this));
  }
  
  /**
   * {@inheritDoc}
   */    
  @Override
  public void redessinerJours()
  {
    // Only the day grid is repainted; the month bar and label are left as they are.
    this.grilleJours.repaint();
  }
  
  /**
   * {@inheritDoc}
   */    
  @Override
  public CalendarModel getModeleDonnees()
  {
    return this.modele;
  }
  
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected void setParamBtnAjourdhui(boolean _bAffichage,String _sLibelleAujourdhui)
  {
    // With false nothing is created and boutonAujourdhui may stay null; every use of it in this
    // class checks for null first. The button is added to the inner panel under cles[7].
    if (_bAffichage)
    {
      this.boutonAujourdhui=new BoutonAujourdhui(this,getCompPrincipal(),_sLibelleAujourdhui);
      this.panneau.add(this.boutonAujourdhui,cles[7]);
    }
  }
  
  /**
   * {@inheritDoc}
   */    
  @Override
  protected void appliquerLibelle(String _sLibelleCellule)
  {
    // The label exists only once setStyleCadreCalendrier has run with avecLibelle true. Until then
    // this does nothing, and that method applies the stored libelle itself.
    if (this.labelLibelle!=null)
    {
      // ajout d'une zone tampon pour gérer l'affichage du mnémonique
      StringBuffer texteBrut=new StringBuffer();
      // Fills texteBrut with the caption stripped of its mnemonic marker and returns the marker's
      // position. A negative result leaves the displayed mnemonic index untouched.
      int indexMnemonique=TextFormat.extraireMnemonique(_sLibelleCellule,texteBrut);
      
      // on affiche le texte du libellé
      this.labelLibelle.setText(texteBrut.toString());
      
      if (indexMnemonique>=0)
      {
        this.labelLibelle.setDisplayedMnemonicIndex(indexMnemonique);
      }

    }
  }
  
  @Override
  public void setEtat(int _nEtat)
  {
    super.setEtat(_nEtat);
    
    // Only state 4 disables the subcomponents; any other value enables them all.
    boolean bDisabled=etat==4;
    
    this.barreMois.setEnabled(!bDisabled);
    
    if (this.labelLibelle!=null)
    {
      this.labelLibelle.setEnabled(!bDisabled);      
    }
      
    this.grilleJours.setEnabled(!bDisabled);
    
    if (this.boutonAujourdhui!=null)
    {
      this.boutonAujourdhui.setEnabled(!bDisabled);
    }
    
    // Repainting the whole field shows the new enabled look at once.
    repeindreChamp();
  }
  
  @Override
  public void setBulle(String _sInfoBulle)
  {
    super.setBulle(_sInfoBulle);
    // The tooltip is also set on the main panel, so it appears over the whole calendar.
    ToolTipUtil.setInfobulle(getCompPrincipal(),_sInfoBulle);
  }
  
  @Override
  public void setDoubleClic(String _sLibelleFonction)
  {
    // An empty function name clears the handler by passing null.
    setDoubleClic(_sLibelleFonction.equals("")?null:new WDChaine(_sLibelleFonction));
  }
  
  protected void setDoubleClic(WDObjet _oFonction)
  {
    if (_oFonction==null)
    {
      this.champDoubleClic=null;
    }
    else
    {
      try
      {
        // The click listener is enabled only after resolution succeeds. Any exception leaves
        // champDoubleClic null with no listener activated, so a failed resolution ends up with no
        // handler.
        this.champDoubleClic=(ChampBase)ResolveurProcedure.resoudre(_oFonction,DelaiBouton.class);
        
        // on active l'écouteur de clic maintenant que la
        // génération de la fonction est concrétisée
        activerEcouteurClic();
      }
      catch (Exception e)
      {
        this.champDoubleClic=null;
      }
    }
  }    
  
  @Override
  public void setImage(String _sImage)
  {
    super.setImage(_sImage);
    
    BufferedImage image=null;
    
    // An empty path keeps image null, which clears the panel's background image.
    if (!_sImage.equals(""))
    {
      image=ImageLoader.charger(_sImage);
    }
    
    this.panneau.setImageFond(image,false);
    // The image mode is changed only when an image was actually loaded; a null result leaves the
    // previous mode in place.
    if (image!=null)
    {
      this.panneau.setModeImage(72);
    }
    repeindreChamp();
  }
  
  /**
   * {@inheritDoc}
   */    
  @Override
  protected void setLibelleMoisCourant(String _sLibelle)
  {
    this.barreMois.setLibelleMois(_sLibelle);
  }
  
  /**
   * {@inheritDoc}
   */    
  @Override
  protected void afficherMoisPrecedent(boolean _bAfficherAnneeEgalement)
  {
    // The data model moves from dateCourante; the flag argument is not passed on.
    getModeleDonnees().previousMonth(dateCourante);
  }
  
  /**
   * {@inheritDoc}
   */    
  @Override
  protected void afficherMoisSuivant(boolean _bAfficherAnneeEgalement)
  {
    // Same delegation as afficherMoisPrecedent, in the forward direction.
    getModeleDonnees().nextMonth(dateCourante);
  }

  @Override
  protected void appliquerCouleurFond(Color _couleur)
  {
    // Swing fills the background only of opaque components, so opacity must be set for the colour
    // to show.
    this.panneau.setOpaque(true);
    this.panneau.setBackground(_couleur);
  }

  @Override
  protected void appliquerCouleurFondTransparent()
  {
    this.panneau.setOpaque(false);
  }

  @Override
  protected void setStyleCadreCalendrier(ReleasableBorder _cadreEnglobant,int _nCouleurFond,int _nCouleurTexte,CachedFont _fontPolice,int _nAlignementLibelle)
  {
    // Gathers frame, font (the default one when none is given), text colour and background colour
    // into one style object. Each property below is then read from it by numeric identifier.
    ProprietesStyle _bufferCalendrierStyle=new StyleCadre(_cadreEnglobant,_fontPolice!=null?_fontPolice:CachedFont.getDefault(),ColorShades.getCouleur(_nCouleurTexte),ColorShades.getCouleur(_nCouleurFond));

    // Le cadre du calendrier
    this.panneau.setBorder((Border)_bufferCalendrierStyle.getPropriete(1,true));

    // La couleur de fond du calendrier
    if (_nCouleurFond!=-1)
    {
      this.panneau.setOpaque(true);
      this.panneau.setBackground(ColorShades.getCouleur(_nCouleurFond));
    }
    else
    {
      // A background colour of -1 means none, so the panel is made transparent.
      this.panneau.setOpaque(false);
    }

    // The frame option is read from the same style object as the border.
    this.panneau.setOptionCadre((Boolean)_bufferCalendrierStyle.getPropriete(5,true));

    if (avecLibelle)
    {
      // The caption label is created only here, and it is enabled unless the state is 4, matching
      // setEtat.
      this.labelLibelle=new JLabel();
      this.labelLibelle.setEnabled(_getEtat()!=4);
      panneauPrincipal.add(this.labelLibelle,cles[0]);

      // Alignment codes 0, 1 and 2 map to left, centre and right. Any other value keeps JLabel's
      // default alignment.
      switch (_nAlignementLibelle)
      {
        case 0:
          this.labelLibelle.setHorizontalAlignment(JLabel.LEFT);
          break;
        case 1:
          this.labelLibelle.setHorizontalAlignment(JLabel.CENTER);
          break;
        case 2:
          this.labelLibelle.setHorizontalAlignment(JLabel.RIGHT);
          break;
        default:
          break;
      }
      this.labelLibelle.setForeground((Color)_bufferCalendrierStyle.getPropriete(2,true));
      this.labelLibelle.setFont((Font)_bufferCalendrierStyle.getPropriete(4,true));
      // Applies the caption stored in libelle, now that a label exists to hold it.
      appliquerLibelle(libelle);
    }
  }

  @Override
  protected void setStyleBtnSuivPrec(ReleasableBorder _cadreEnglobant,int _nCouleurFond,int _nCouleurTexte,CachedFont _fontPolice)
  {
    // No font is given because only colours are used here. The previous and next month buttons get
    // the same background and text colour.
    ProprietesStyle _bufferCalendrierStyle=new StyleCadre(_cadreEnglobant,null,ColorShades.getCouleur(_nCouleurTexte),ColorShades.getCouleur(_nCouleurFond));

    // Couleur du bouton "mois précédent"
    BarreMois.createBackgroundBoutonPrecedent(this.barreMois).setBackground((Color)_bufferCalendrierStyle.getPropriete(3,true));
    BarreMois.createBackgroundBoutonPrecedent(this.barreMois).setForeground((Color)_bufferCalendrierStyle.getPropriete(2,true));

    // Couleur du bouton "mois suivant"
    BarreMois.createBackgroundBoutonSuivant(this.barreMois).setBackground((Color)_bufferCalendrierStyle.getPropriete(3,true));
    BarreMois.createBackgroundBoutonSuivant(this.barreMois).setForeground((Color)_bufferCalendrierStyle.getPropriete(2,true));
  }

  @Override
  protected void setStyleBtnAjourdhui(ReleasableBorder _cadreEnglobant,int _nCouleurFond,int _nCouleurElement,FontStyle _fontPolice)
  {
    ColorWrapper sCouleurTexte=null;

    // A colour of -1 means none, so a null text colour is passed to CalendrierStyleHolder.
    if (_nCouleurElement!=-1)
    {
      sCouleurTexte=ColorShades.getCouleur(_nCouleurElement);
    }

    ProprietesStyle _bufferCalendrierStyle=new CalendrierStyleHolder(this, _cadreEnglobant,_fontPolice,sCouleurTexte,ColorShades.getCouleur(_nCouleurFond));

    // Without a today button the style object is built but nothing is applied.
    if (this.boutonAujourdhui!=null)
    {
      Color _sBackgroundColor=(Color)_bufferCalendrierStyle.getPropriete(3,true);
      BoutonAujourdhui.createBackgroundBoutonAujourdhui(this.boutonAujourdhui).setBackground(_sBackgroundColor);
      BoutonAujourdhui.createBtnAujourdhuiEnPopup(this.boutonAujourdhui).setBackground(_sBackgroundColor);
      BoutonAujourdhui.createBtnAujourdhuiEnPopup(this.boutonAujourdhui).setForeground((Color)_bufferCalendrierStyle.getPropriete(2,true));
      BoutonAujourdhui.createBtnAujourdhuiEnPopup(this.boutonAujourdhui).setFont((Font)_bufferCalendrierStyle.getPropriete(4,true));
    }
  }

  /**
   * Static, so all calendars share one popup dialog.
   */
  static JDialog dialoguePopup=null;

  public void afficherDansPopup(ChampBase _champAffichageUtilisateur)
  {
    // The shared dialog is disposed when it is owned by a window other than this calendar's parent
    // window.
    if (dialoguePopup!=null&&dialoguePopup.getOwner()!=((WDFenetre)fenetreMere).getFenetre())
    {
      // on détruit le popup précédemment utilisé s'il appartient à une autre fenêtre
      dialoguePopup.dispose();
    }

    // Gestion du popup d'affichage (le calendrier)
    if (dialoguePopup==null)
    {
      // The parent window must be a JFrame for this cast to succeed.
      dialoguePopup=new DialogueCalendrier(this,(JFrame)((WDFenetre)fenetreMere).getFenetre());
      dialoguePopup.setUndecorated(true);

      dialoguePopup.setFocusable(true);
      dialoguePopup.setFocusableWindowState(true);
      // Closing the dialog through the window system disposes it.
      dialoguePopup.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

      // La gestion de la touche "echap'"
      KeyStroke keyStroke=KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0,false);
      ActionEchap echap=new ActionEchap(this);

      JRootPane rootPane=dialoguePopup.getRootPane();
      // WHEN_IN_FOCUSED_WINDOW makes Escape trigger ActionEchap whichever component in the dialog
      // has focus.
      rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyStroke,cles[6]);
      rootPane.getActionMap().put(cles[6],echap);
    }
    else
    {
      // A reused dialog is emptied before the panel is added again.
      dialoguePopup.getContentPane().removeAll();
    }

    // écouteur de fenêtre du popup
    dialoguePopup.addWindowListener(new PopupCloseListener(this,_champAffichageUtilisateur));

    // On defini la taille du popup englobant
    getPanel().setPreferredSize(new Dimension(_getLargeurInitiale(),_getHauteurInitiale()));

    // On definit l'emplacement du popup par rapport au champ qui appelle le popup
    JComponent compPrincipal=_champAffichageUtilisateur.getCompPrincipal();
    // Aligns the popup's right edge with the caller's right edge and its top with the caller's
    // bottom. Example: caller 150 wide and 20 high with an initial width of 200 gives (-50, 20),
    // so the popup starts 50 pixels left of the caller, just below it.
    Point point=new Point(compPrincipal.getWidth()-_getLargeurInitiale(),compPrincipal.getHeight());
    // Converts from the caller's coordinates to screen coordinates, as setLocation on a dialog
    // expects.
    SwingUtilities.convertPointToScreen(point,compPrincipal);
    dialoguePopup.setLocation(point);

    // Adding the panel to the dialog removes it from any previous Swing parent.
    dialoguePopup.getContentPane().add(getPanel());

    // pack sizes the dialog from the preferred size set above, the field's initial width and
    // height.
    dialoguePopup.pack();
    dialoguePopup.setVisible(true);
    // Focus must go to the main panel for the arrow-key bindings, which use its focused input map,
    // to respond.
    getCompPrincipal().requestFocusInWindow();
  }
  
  @Override
  public void fermerPopup()
  {
    // The panel's window is hidden only when it is not the parent window, so a calendar placed
    // directly in its own window is never hidden. It is hidden rather than disposed.
    Window winContenantComposant=SwingUtilities.windowForComponent(getPanel());
    if (winContenantComposant != ((WDFenetre)fenetreMere).getFenetre())
    {
      winContenantComposant.setVisible(false);
    }
  }
  
  /**
   * Chaînes chiffrées
   */
  private final static String[] cles={dechiffrerChaine(versCharsXor("")),
	       									 							  dechiffrerChaine(versCharsXor("")),
	        									 						dechiffrerChaine(versCharsXor("")),
	        									 						dechiffrerChaine(versCharsXor("")),
	        									 						dechiffrerChaine(versCharsXor("")),
	        									 						dechiffrerChaine(versCharsXor("")),
	        									 						dechiffrerChaine(versCharsXor("")),
	        									 						dechiffrerChaine(versCharsXor(""))};
  /**
   * Convertit la chaine en tableau de caractères ; si elle compte moins de deux caractères,
   * le premier est en plus combiné par XOR.
   * <br>
   * @param sContenu<br> le contenu de la chaine
   * @return char[]<br> un tableau de caractères.
   */
  private static char[] versCharsXor(String sContenu){
    // Same conversion as in MenuPeriodeContextuel, except a one-character string is XORed with
    // 0x14.
    char[] tabContenu=sContenu.toCharArray();
    if(tabContenu.length<2){
    	tabContenu[0]^=0x14;
    }
     return tabContenu;
  }
  
  /**
   * Déchiffre le tableau de caractères par XOR avec une clé cyclique de cinq valeurs
   * <br>
   * @param tabChar<br> le tableau de caractères servant à stocker le résultat du déchiffrement
   * @return String<br> la chaine déchiffrée, internée.
   */
  private static String dechiffrerChaine(char[] tabChar){
     char cCourant;
     // Each character is XORed with a key chosen by index modulo 5. For example, index 6 gives 1
     // and uses 0x3; index 9 gives 4 and uses 0x14.
     for(int i=0, n=tabChar.length;i<n;i++){
    	cCourant=tabChar[i];
     	int cle=0;
     	switch (i%5) {
     		case 0:
     			cle='p';
     		break;
     		case 1:
     			cle=0x3;
     		break;
     		case 2:
     			cle='g';
     		break;
     		case 3:
     			cle='Y';
     		break;
     		default:
     			cle=0x14;
     		break;
     	}
     	tabChar[i]=(char)(cCourant^cle);
     }
     // Interned, so equal keys share one String instance across the class.
     return new String(tabChar).intern();
  }
}
