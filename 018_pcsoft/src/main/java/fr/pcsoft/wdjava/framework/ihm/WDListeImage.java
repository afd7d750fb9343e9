package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.cadre.FabriqueCadre;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.graphics.ConvertisseurTaille;
import fr.pcsoft.wdjava.framework.ihm.graphics.GraphicsUtils;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;
import fr.pcsoft.wdjava.framework.ihm.renderer.CellRendererBase;
import fr.pcsoft.wdjava.framework.ihm.renderer.ImageListCellRenderer;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.HashMap;

import javax.swing.JList;
import javax.swing.JScrollBar;
import javax.swing.ListCellRenderer;
import javax.swing.Timer;
import javax.swing.border.Border;
import fr.pcsoft.wdjava.framework.WDChaine;
import java.lang.ref.WeakReference;

/**
 * Classe représentant un gestionnaire d'affichage pour la liste de type image du langage WD. Elle
 * est l'image Java du composant utilisé par le langage pour l'affichage des listes de style
 * <em>'Image'</em> ou <em>'Multi-colonnes'</em>.
 */
public class WDListeImage extends WDListe {
  public static final byte MARGE_VERTICALE_CELLULE = 4;
  public static final byte MARGE_HORIZONTALE_CELLULE = 4;
  /**
   * When the cache reaches this many entries it is cleared entirely, not trimmed one entry at a
   * time.
   */
  private static final short MAX_CACHE_SIZE = 500; // Taille maximum du cache de vignettes

  /**
   * x and y are the alignment margins; width and height are the thumbnail area. With these
   * defaults a cell is 100 + 2*10 + 4 = 124 px wide and 100 + (int)(1.5*20) + 4 = 134 px high.
   */
  private Rectangle cellDimension = new Rectangle(10, 20, 100, 100);
  private int hoverIndex = -1;

  private BufferedImage imageDefautVignette = null;            
  private byte transparence = 2;
  private ImageListCellRenderer imageRenderer = null;
  private CellRendererBase textRenderer = null;
  
  protected boolean orientationVerticale = true;  
  
  private boolean modeListeImage = true;  
  
  // Cache d'images
  private static HashMap cacheVignettes=null;

  // Timer de mise à jour des vignettes visibles
  private Timer timer = null;
  private static final int TIMER_DELAY = 100;
  
  public WDListeImage() {
    creerRenderer();
  }

  @Override
  public void release() {
    super.release();
    cellDimension=null;
    imageDefautVignette = null;
    if (imageRenderer!=null) {
      imageRenderer.release();
      imageRenderer=null;
    }
    if (textRenderer!=null) {
      textRenderer.release();
      textRenderer=null;
    }
    
    // The cache is static and shared by every image list, so releasing one list empties it for all
    // the others too.
    if (cacheVignettes!=null) {
      cacheVignettes.clear();
      cacheVignettes=null;
    }
    if (timer!=null) {
      if (timer.isRunning()) {
        timer.stop();
      }      
      timer=null;
    }
  }

  protected ListCellRenderer creerRenderer() {
    imageRenderer=new ImageListCellRenderer(this);
    textRenderer=new CellRendererBase(this);
    return imageRenderer;
  }
  
  protected JList creerListe() {
    JList result = super.creerListe();
    result.addMouseMotionListener(new ListeImageMouseMotionAdapter(this));
    result.addMouseListener(new ListeImageMouseAdapter(this));
    // With a wrapping layout, a visible row count of 0 makes JList fit as many cells per line as
    // the width allows.
    result.setVisibleRowCount(0);    
    return result;
  }

  @Override
  public void init() {
    super.init();
    initTimer();
    initScrollBarListeners();
  }

  private void initScrollBarListeners() {
    if (isMemoire()) {
      JScrollBar v=scroller.getVerticalScrollBar();
      if (v!=null) {
        v.addAdjustmentListener(new ImageScrollListener(this));
      }
      JScrollBar h=scroller.getHorizontalScrollBar();
      if (h!=null) {
        h.addAdjustmentListener(new ImageScrollInverseListener(this));
      }
    }
  }

  @Override
  public boolean isListeImage() {
    return true;
  }

  @Override
  public void setModeListeImage(boolean modeImage) {
    final boolean isTriMultiple = WDFlags.triMultiple;		
    ListCellRenderer r = jList.getCellRenderer();
    if (modeImage) {
      // The renderer is swapped only when the current one is of the other kind, and the
      // orientation is then re-applied to the image layout.
      if (r==null || !(r instanceof ImageListCellRenderer)) {
        jList.setCellRenderer(imageRenderer);
        setOrientationVerticale(orientationVerticale);
        if (!isTriMultiple){
          modeListeImage=modeImage;
          return;
        }
      } else {
        modeListeImage=modeImage;
        return;
      }
    }
    modeListeImage=modeImage;
    if (r==null || !(r instanceof CellRendererBase)) {
      jList.setCellRenderer(textRenderer);
      // In text mode a single column uses a plain vertical list; several columns wrap
      // horizontally.
      if (getNbColonne()<=1) {
        jList.setLayoutOrientation(JList.VERTICAL);
        if (isTriMultiple){
          jList.setLayoutOrientation(JList.HORIZONTAL_WRAP);
        }
      } else {
        jList.setLayoutOrientation(JList.HORIZONTAL_WRAP);
      }
    }
    modeListeImage=modeImage;    
  }
  
  @Override
  public WDBooleen getModeListeImage() {
    return new WDBooleen(modeListeImage);
  }

  @Override
  public void setOrientationVerticale(boolean vertical) {
    orientationVerticale = vertical;
    // Vertical orientation lays cells out row by row and scrolls vertically; the other orientation
    // fills columns and scrolls horizontally.
    if (vertical) {
      jList.setLayoutOrientation(JList.HORIZONTAL_WRAP);
      if (!WDFlags.triMultiple){
        return;
      }
    }
    jList.setLayoutOrientation(JList.VERTICAL_WRAP);
  }

  @Override
  public WDBooleen getOrientationVerticale() {
    return new WDBooleen(orientationVerticale);
  }

  @Override
  protected void setTransparence(int mode) {
    transparence = (byte) mode;
  }

  @Override
  protected void setImageDefautVignette(String s) {
		if (s != null && !s.equals("")) {
			imageDefautVignette=creerVignette(ImageLoader.chargerImage(s));
		}
  }
  
  /**
   * Méthode retournant l'image utilisée comme vignette par défaut.
   * 
   * @return L'image par défaut des vignettes de cette liste. 
   */
  public BufferedImage getImageDefautVignette() {
    return imageDefautVignette;
  }

  @Override
  protected void setDimensionCellule(int _LImageCellule, int _HImageCellule, int _HAligneImage, int _LAligneImage, int _PositionImage) {
    cellDimension.x = _LAligneImage;
    cellDimension.y = _HAligneImage;
    cellDimension.width=_LImageCellule;
    cellDimension.height=_HImageCellule;
  }

  /**
   * Méthode chargée de définir la hauteur d'une ligne de la liste. Une hauteur 
   * inférieure à 1 est ignorée.
   * 
   * @param hauteur Hauteur de la ligne, en pixels.
   */
  public void setHauteurLigne(int hauteur) {
    // Heights below 1 leave the current height in place.
    if (hauteur < 1){
      return;    
    }
    hauteurLigne = hauteur;
    jList.repaint();
  }
  
  @Override
  protected int getValeurIncrementScrollbar(boolean scrollV) {
    if (modeListeImage) {
      // One scroll step is one cell along the scrolling axis; the bar on the other axis gets -1.
      if (scrollV && orientationVerticale) {
        return _getHauteurCelluleListe();
      } else
      if (!scrollV && !orientationVerticale) {
        return _getLargeurCelluleListe();
      } else {
        return -1;
      } 
    } else {
      return super.getValeurIncrementScrollbar(scrollV);
    }
  }

  @Override  
  public int getNbColonne() {
    if (modeListeImage) {
      try {
        if (orientationVerticale) {
          // Counts how many whole cells fit across the viewport, less the scrollbar, with a
          // minimum of 1. For example, a 400 px viewport with a 16 px bar and 124 px cells gives
          // floor(384/124) = 3.
          return Math.max(1,(int)Math.floor((double)(scroller.getViewport().getWidth()-scroller.getVerticalScrollBar().getWidth())/(double)_getLargeurCelluleListe()));
        } else {
          return Math.max(1,(int)Math.floor((double)(scroller.getViewport().getHeight()-scroller.getHorizontalScrollBar().getHeight())/(double)_getHauteurCelluleListe()));
        }
      } catch (NullPointerException npe) {
        return 1;
      }
    } else {
      return super.getNbColonne();
    }
  }

  /**
   * Only lists held in memory get the timer. It does not repeat, so each restart pushes the single
   * update 100 ms past the latest event, and a burst of scrolling gives one refresh.
   */
  private void initTimer() {
    if (!isMemoire()) {
      return;
    }
    timer = new Timer(TIMER_DELAY,new VisibleItemsUpdater(this));
    timer.setRepeats(false);
  }
  
  /**
   * Does nothing after release(), when the list is not in memory, or in text mode.
   */
  private void restartTimer() {
    if (timer != null && modeListeImage) {
      timer.restart();
    }
  }

  protected WDAbstractChampListe$WDItem creerItem(String _libelle) {
    String[] tab=valeurGLien(_libelle);    
    return new WDItemListeImage(this,tab[1],tab[0], null);
  }

  protected WDItemListeImage creerItem(String _libelle, WDObjet _image) {
    String[] tab=valeurGLien(_libelle);
    return new WDItemListeImage(this, tab[1], tab[0], _image);
  }

  @Override
  public boolean ajouterElement(String _libelle, WDObjet _image) {
    WDItemListeImage item = creerItem(_libelle,_image);
    // The flag marks the selection changes made by the insertion as programmatic, and finally
    // resets it even if the insertion throws.
    setSelectionParProgrammation(true);
    try{
      return _insererItem(item, calculerIndiceAjoutItem(item));
    } finally {
      setSelectionParProgrammation(false);
    }  
  }

  protected boolean _insererItem(WDAbstractChampListe$WDItem item, int _index) {
    boolean result = super._insererItem(item, _index);
    if (isMemoire() && result) {
      // Only an item that lands in the visible range gets its thumbnail loaded now; the others are
      // loaded later by the visible-items updater.
      if (jList.getFirstVisibleIndex()<=item.getIndiceItem() && item.getIndiceItem()<=jList.getLastVisibleIndex()) {
        ((WDItemListeImage)item).majVignette();
      }
    }    
    return result;
  }

  @Override
  public boolean insererElement(String _libelle, WDObjet _image, int _rang) {
    // _rang is 1-based.
    return _insererItem(creerItem(_libelle,_image), _rang-1);
  }

  @Override
  public boolean insererElement(String _libelle, WDObjet _image) {
    return _insererItem(creerItem(_libelle, _image),calculerIndiceInsertionItem());
  }

  @Override
  public void modifierElement(String _libelle, WDObjet _image, int _rang) {
    // -1 targets the selected element instead of a rank.
    if (_rang == -1) {
      modifierElement(_libelle, _image);
      if (!WDFlags.triMultiple){
        return;
      }
    }
    _modifierItem(_rang - 1, _libelle).setMiniature(_image);    
  }

  /**
   * Modifie l'élément sélectionné d'une liste de type 'image' ou 'multi-colonnes'. 
   * Sans sélection, rien n'est modifié.
   * 
   * @param _libelle Le texte et/ou le lien à attribuer à l'élément à modifier.
   * @param _image L'image de l'élément à modifier. 
   */
  public void modifierElement(String _libelle, WDObjet _image) {
    int selected=jList.getSelectedIndex();
    if (selected!=-1) {
      _modifierItem(selected, _libelle).setMiniature(_image);    
    }
  }

  @Override
  protected void appliquerRenderer() {
    // On ne fait rien ici
  }

  /**
   * Retourne un objet Rectangle correspondant à l'emplacement et à 
   * la taille de la surface réservée à l'affichage de la vignette au sein d'une cellule.
   * 
   * @return Un objet de type Rectangle indiquant l'emplacement et
   * la dimension de la vignette au sein d'une cellule.
   */
  public final Rectangle getDimensionAffichageItem() {
  	// Returns the live rectangle, so a caller that changes it changes the layout of every cell.
  	return cellDimension;
  }

  /**
   * Retourne la largeur de la surface d'affichage de la vignette pour toutes 
   * les cellules de cette liste.
   * 
   * @return La largeur (en pixels) de la surface d'affichage des vignettes de 
   * cette liste.
   * 
   * @category Méthodes internes  
   */
  public final int _getLargeurImageItem() {
    return cellDimension.width;
  }
  
  /**
   * Retourne la hauteur de la surface d'affichage de la vignette pour toutes 
   * les cellules de cette liste.
   * 
   * @return La hauteur (en pixels) de la surface d'affichage des vignettes de 
   * cette liste.
   * 
   * @category Méthodes internes  
   */
  public final int _getHauteurImageItem() {
    return cellDimension.height;
  }

  /**
   * Retourne la largeur de la surface d'affichage de la cellule de la liste, 
   * 0 si les dimensions ont été libérées. La hauteur de cette même surface est 
   * donnée par la méthode {@link #_getHauteurCelluleListe()}.
   * 
   * @return La largeur, en pixels (incluant les marges), de la surface 
   * d'affichage de la cellule de la liste, 0 si les dimensions ont été libérées.
   * 
   * @category Méthodes internes  
   */
  public final int _getLargeurCelluleListe() {
    // 0 once release() has nulled the dimensions.
    return cellDimension!=null?cellDimension.width + 2*cellDimension.x + MARGE_HORIZONTALE_CELLULE:0;
  }

  /**
   * Retourne la hauteur de la surface d'affichage de la cellule de la liste, 
   * 0 si les dimensions ont été libérées. La largeur de cette même surface est 
   * donnée par la méthode {@link #_getLargeurCelluleListe()}.
   * 
   * @return La hauteur, en pixels (incluant les marges), de la surface 
   * d'affichage de la cellule de la liste, 0 si les dimensions ont été libérées.
   * 
   * @category Méthodes internes  
   */
  public final int _getHauteurCelluleListe() {
    // The vertical margin is truncated: y = 20 gives 30 and y = 5 gives 7.
    return cellDimension!=null?cellDimension.height + (int)(1.5*(double)cellDimension.y) + MARGE_VERTICALE_CELLULE:0;
  }
  
  public boolean isItemEnSurvol(int rang) {
    return rang==hoverIndex;
  }

  private void updateHoverItem(Point point) {
    // On an empty model the hover state is left as it is.
    if (model.isEmpty()) {
      return;
    }
    int oldHover = hoverIndex;
    if (point!=null) {
    	hoverIndex=jList.locationToIndex(point);
      // locationToIndex returns the nearest cell even when the point is over empty space, so the
      // point is checked against the cell's bounds.
      if (hoverIndex>=0 && !jList.getCellBounds(hoverIndex, hoverIndex).contains(point)) {
        hoverIndex=-1;
      }
      if (WDFlags.triMultiple){
        hoverIndex=-1;
      }	
    } else {
      hoverIndex=-1;
    }
    
    // Only the cells whose hover state changed are redrawn.
    if (oldHover!=hoverIndex) {
      if (oldHover!=-1) {
        dessinerItem(oldHover);
      }
      if (hoverIndex!=-1) {
        dessinerItem(hoverIndex);
      }
    }
  }

  /**
   * Charge la vignette d'un fichier, en passant par le cache de vignettes.
   * @param fichier le nom du fichier à charger
   * @return l'image chargée, ou l'image par défaut
   * 
   * @category Méthodes internes
   */
  public BufferedImage chargerVignette(String fichier) {
    BufferedImage image = null;
		// The cache key is the name with the cell size and transparency, lower-cased, so names
		// that differ only in case share one entry. A null or empty name falls through to the
		// default thumbnail.
		if (fichier != null && !fichier.equals("")) {
      String cle = fichier + "|" + cellDimension.width + "x" + cellDimension.height + "|" + transparence;
      image = getCacheVignette(cle);
		  if (image==null) {		    
		    image=creerVignette(ImageLoader.chargerImageFichier(fichier));
		    putCacheVignette(image,cle);
		  }
		}
		if (image == null) {
			image=getImageDefautVignette();
		}
    return image;
  }

  /**
   * Charge une vignette à partir de données binaires.
   * @param octets donnée à partir desquelles lire l'image
   * @return l'image chargée, ou l'image par défaut
   * 
   * @category Méthodes internes
   */
  public BufferedImage chargerVignette(byte[] octets) {
	final boolean isTriMultiple = WDFlags.triMultiple;    
    BufferedImage image = null;
    
	if (octets != null) {
		image=ImageLoader.lireImage(octets);
	}
    if (image != null) {
      BufferedImage vignette = creerVignette(image);
      if (!isTriMultiple) {
        return vignette;
      }
    }
    return getImageDefautVignette();
  }

  public BufferedImage creerVignette(Image image) {
    BufferedImage result=null;
    
    if (image!=null) {
      double w=image.getWidth(null);
      double h=image.getHeight(null);
      double dw=cellDimension.width;
      double dh=cellDimension.height;
      double coef=1d;

      // Images are only ever scaled down, keeping their aspect ratio; smaller ones keep their
      // natural size. For example, 400x200 into a 100x100 area gives coef = min(0.25, 0.5) = 0.25,
      // so 100x50.
      if (!(w<=dw && h<=dh)) {
        coef = Math.min(dw / w, dh / h);
        w=Math.max(1,w*coef);
        h=Math.max(1,h*coef);
        if (WDFlags.triMultiple) {
        	w=image.getWidth(null);
        	h=image.getHeight(null);
        }
      }
      // Création de l'image au format adéquat
      BufferedImage temp=new BufferedImage((int)w,(int)h,BufferedImage.TYPE_INT_ARGB);
      Graphics2D g=temp.createGraphics();
      g.drawImage((Image)image,0,0,(int)w,(int)h,null);
      result=GraphicsUtils.flipByMode(temp,transparence);
      // Frees the source's resources once it has been copied into the ARGB image.
      image.flush();
      image=null;
    }
    return result;
  }

  private void putCacheVignette(BufferedImage image,String nom) {
    if (cacheVignettes==null) {
      cacheVignettes=new HashMap();
      if (!WDFlags.triMultiple){
        cacheVignettes.put(nom.toLowerCase(),image);    
        return;
      }
    } 
    // A full cache is dropped at once, so every thumbnail after this point is reloaded from its
    // file.
    if (cacheVignettes.size()>=MAX_CACHE_SIZE) {
      cacheVignettes.clear();
    }
    cacheVignettes.put(nom.toLowerCase(),image);    
  }
  
  private BufferedImage getCacheVignette(String nom) {
    BufferedImage result = null;
    if (cacheVignettes!=null) {
      nom=nom.toLowerCase();
      if (cacheVignettes.containsKey(nom)) {
        result=(BufferedImage)cacheVignettes.get(nom);
      }
    }
    return result;
  }

  protected void setCouleurCellule(int _couleurTextePaire, int _couleurFondPaire, int _couleurTexteImpaire, int _couleurFondImpaire, 
        int _couleurAlternance, int _couleurTexteTitre, int _couleurFondTitre, int _CouleurAlternanceTitre) {
    // Every style setter does nothing once release() has nulled the renderer.
    if (imageRenderer!=null) {
      imageRenderer.setCouleurs(ColorUtil.toColor(_couleurTextePaire), ColorUtil.toColor(_couleurFondPaire),
          ColorUtil.toColor(_couleurTexteImpaire), ColorUtil.toColor(_couleurFondImpaire),
          ColorUtil.toColor(_couleurTexteTitre),ColorUtil.toColor(_CouleurAlternanceTitre));
    }
  }

  protected void setCadreCellule(int _typeBordure, int _epaisseur, int _couleurBordureGauche, int _couleurBordureDroite, int _couleurBordureHaut, int _couleurBordureBas) {
    if (imageRenderer!=null) {
      Border border = FabriqueCadre.creerCadre(_typeBordure,ColorUtil.toColor(_couleurBordureGauche),ColorUtil.toColor(_couleurBordureDroite),_couleurBordureHaut,_couleurBordureBas);
      imageRenderer.setBordure(border);
    }
  }

  protected void setCadreCellule9Images(String _cheminImage, int[] _trancheHV, int[] _trancheDHBG, int _referenceHorizontale, int _referenceVerticale) {
    if (imageRenderer!=null) {
      Border border = FabriqueCadre.creerCadre9Images(this, _cheminImage, _trancheHV,_trancheDHBG,_referenceHorizontale,_referenceVerticale);
      imageRenderer.setBordure(border);
    }
  }
  
  protected void setStyleLibelleCellule(int _justificationHorizontale, int _justificationVerticale, String _police, double _tailleF, boolean _gras, boolean _italique, int _memeCouleur) {
    if (imageRenderer!=null) {
      imageRenderer.setPolice(ConvertisseurTaille.creerPolice(_police,_tailleF,_gras,_italique), _memeCouleur);
    }
  }  

  protected void setCadreCelluleSurvol(int _typeBordure, int _epaisseur, int _couleurBordureGauche, int _couleurBordureDroite, int _couleurBordureHaut, int _couleurBordureBas) {
    if (imageRenderer!=null) {
      Border border = FabriqueCadre.creerCadre(_typeBordure,ColorUtil.toColor(_couleurBordureGauche),ColorUtil.toColor(_couleurBordureDroite),_couleurBordureHaut,_couleurBordureBas);
      imageRenderer.setBordureSurvol(border);
    }
  }  

  protected void setCadreCelluleSurvol9Images(String _cheminImage, int[] _trancheHV, int[] _trancheDHBG, int _referenceHorizontale, int _referenceVerticale) {
    if (imageRenderer!=null) {
      Border border = FabriqueCadre.creerCadre9Images(this, _cheminImage, _trancheHV,_trancheDHBG,_referenceHorizontale,_referenceVerticale);
      imageRenderer.setBordureSurvol(border);
    }
  }
  
  protected void setStyleLibelleCelluleSurvol(int _couleurTexte, int _couleurFond, String _police, double _tailleF, boolean _gras, boolean _italique, int _memeCouleur) {
    if (imageRenderer!=null) {
      imageRenderer.setPoliceSurvol(ConvertisseurTaille.creerPolice(_police,_tailleF,_gras,_italique), _memeCouleur);	
      imageRenderer.setCouleurTexteSurvol(ColorUtil.toColor(_couleurTexte));
    }
  }  
  
  protected void setCadreCelluleSelection(int _typeBordure, int _epaisseur, int _couleurBordureGauche, int _couleurBordureDroite, int _couleurBordureHaut, int _couleurBordureBas) {
    if (imageRenderer!=null) {
      Border border = FabriqueCadre.creerCadre(_typeBordure,ColorUtil.toColor(_couleurBordureGauche),ColorUtil.toColor(_couleurBordureDroite),_couleurBordureHaut,_couleurBordureBas);
      imageRenderer.setBordureSelection(border);
    }
  }  

  protected void setCadreCelluleSelection9Images(String _cheminImage, int[] _trancheHV, int[] _trancheDHBG, int _referenceHorizontale, int _referenceVerticale) {
    if (imageRenderer!=null) {
      Border border = FabriqueCadre.creerCadre9Images(this, _cheminImage, _trancheHV,_trancheDHBG,_referenceHorizontale,_referenceVerticale);
      imageRenderer.setBordureSelection(border);
    }
  }
  
  protected void setStyleLibelleCelluleSelection(int _couleurTexte, int _couleurFond, String _police, double _tailleF, boolean _gras, boolean _italique, int _memeCouleur) {
    if (imageRenderer!=null) {
      imageRenderer.setPoliceSelection(ConvertisseurTaille.creerPolice(_police,_tailleF,_gras,_italique), _memeCouleur);	
      imageRenderer.setCouleurTexteSelection(ColorUtil.toColor(_couleurTexte));
    }
  }

  // Accès utilisés par les écouteurs de la liste
  static void updateHover(WDListeImage liste, Point point) {
    liste.updateHoverItem(point);
  }

  static void scheduleUpdate(WDListeImage liste) {
    liste.restartTimer();
  }

/**
 * Cellule d'une liste image, avec sa miniature (nom d'image ou données binaires) 
 * et la vignette qui en est tirée.
 */
public static class WDItemListeImage extends WDAbstractChampListe$WDItem {
  protected String miniature = null;
    
  protected byte[] miniatureBytes = null;
  /**
   * Thumbnails decoded from bytes are held strongly, because the bytes are dropped after decoding
   * and the image could not be rebuilt. Thumbnails loaded by name are held weakly and reloaded
   * from the name.
   */
  protected BufferedImage vignette = null;  
  private WeakReference vignetteRef = null;  
  
  private final WDListeImage listeImage;
    
  public WDItemListeImage(WDListeImage champListeImage, String libelle, int val) {
    super(champListeImage, libelle, val);	
    listeImage = champListeImage;
  }

  public WDItemListeImage(WDListeImage champListeImage, String libelle, String _miniature, WDObjet _image) {
    super(champListeImage, libelle, _miniature);
    final boolean isTriMultiple = WDFlags.triMultiple;
    listeImage = champListeImage;
    if (_image!=null) {
      if (_image.isMemoBinaire()) {
        miniatureBytes = _image.getDonneeBinaire();
        if (!isTriMultiple){
          return;
        }
      }
      miniature=_image.getString();
      if (!isTriMultiple) {
      	return;
      }
    }
    miniature = "";
  }
  
  /**
   * Retourne le nom de la miniature (image) de la cellule.
   * 
   * @return Le nom de la miniature (image) de la cellule.
   */
  public WDChaine getMiniature() {
    return new WDChaine(miniature);
  }
  
  /**
   * Modifie la miniature (image) de la cellule et met à jour sa vignette si besoin.
   * 
   * @param _image la nouvelle miniature, nom d'image ou données binaires.
   */
  public void setMiniature(WDObjet _image) {
    if (_image.isMemoBinaire()) {
      miniatureBytes = _image.getDonneeBinaire();
      majVignette();
			if (!WDFlags.triMultiple) {
				return;
			}
    }    
    vignette=null;
    String ancienneMiniature=miniature;
    miniature=_image.getString();    
    // A reload is started only when both names are non-null and differ.
    if (miniature!=null && ancienneMiniature!=null && !miniature.equals(ancienneMiniature)) {
      vignetteRef=null;
      majVignette();
    }
  }

  public boolean majVignette() {
    if (miniatureBytes != null) {
      vignette = listeImage.chargerVignette(miniatureBytes);
      // The bytes are decoded once; later calls use the cached thumbnail or the name.
      miniatureBytes=null;
      listeImage.dessinerItem(indice);
      return true;
    }
    if (vignetteRef==null || vignetteRef.get()==null) {
      BufferedImage newV=listeImage.chargerVignette(miniature);
      if (newV == null) {
        return false;
      }
      
      vignetteRef=new WeakReference(newV);
			if (WDFlags.triMultiple) {
				return false;
			}
    }
    listeImage.dessinerItem(indice);
    return true;
  }

  public Object _getVignette() {
    if (vignette!=null) {
      return vignette;
    }
    
    if (vignetteRef!=null) {
      BufferedImage result=(BufferedImage)vignetteRef.get();
      if (result!=null) {
        return result; 
      }
      // The weak reference was cleared. A reload is started and null is returned for this pass;
      // majVignette redraws the cell, which fetches it again.
      majVignette();
    }
    return null;
  }    
}

public static class WDItemListeImageFichier extends WDItemListeImage {
	/**
	 * Position HF de l'élément
	 */
	private int positionHF=-1;

	private final WDListeImage listeImage2;
	public WDItemListeImageFichier(WDListeImage champListeImage, String libelle, String miniature, WDObjet objet) {
		super(champListeImage, libelle, miniature, objet);
		listeImage2=champListeImage;
	}

	public void _setImageItem(byte[] image) {
		miniatureBytes = image;
	}

	@Override
	public void setMiniature(String miniature) {
		super.setMiniature(miniature);
		// Clearing both the bytes and the thumbnail makes the next majVignette load from the new
		// name.
		miniatureBytes = null;
		vignette = null;
	}

	/**
	 * @category Méthodes internes
	 */
    @Override
	public Object _getVignette() {
		// Returns only the strong thumbnail; loading happens solely through majVignette.
		return vignette;
	}

	@Override
	public boolean majVignette() {
		final boolean isTriMultiple = WDFlags.triMultiple;
		// Once a thumbnail is set it is never reloaded here.
		if (vignette != null) {
			return true;
		}
		// An item not yet placed (indice -1) loads nothing and returns false.
		if (indice != -1) {
			if (miniatureBytes != null) {
				vignette = listeImage2.chargerVignette(miniatureBytes);	
				miniatureBytes = null;
				if (!isTriMultiple) {
					listeImage2.dessinerItem(indice);
					return true;
				}
			}
			if (miniature != null && !miniature.equals("")) {
				vignette = listeImage2.chargerVignette(miniature);				
				if (isTriMultiple){
					vignette = listeImage2.getImageDefautVignette();
				}
			} else {
				// A missing or empty name uses the list's default thumbnail.
				vignette = listeImage2.getImageDefautVignette();
			}
			listeImage2.dessinerItem(indice);
			return true;
		}
		return false;
	}

	/**
	 * Change la position HF de l'élément.
	 * 
	 * @param indice position HF de l'élément
	 * @category Méthodes internes
	 */
	public void setPositionHF(int indice) {
		positionHF=indice;
	}

	/**
	 * Retourne la position HF de l'élément.
	 * 
	 * @return la position HF de l'élément
	 * @category Méthodes internes
	 */
	public int getPositionHF() {
		return positionHF;
	}
}
}
