package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.bordure.ArrowBorderFactory;
import fr.pcsoft.wdjava.framework.ihm.listimage.RendererListe;
import fr.pcsoft.wdjava.framework.ihm.listimage.ElementFichierObjet;
import fr.pcsoft.wdjava.framework.ihm.listimage.ImageListCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.listimage.ThumbnailItem;
import fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.image2.FontUtils;
import fr.pcsoft.wdjava.framework.ihm.image2.ImageTools;
import fr.pcsoft.wdjava.framework.ihm.image.ImageCache;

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

public class WDListeImage extends WDListe {
   /**
    * nombre maximum d'images en cache<br>
    */
   private final static short MAX_CACHE_SIZE = 500;
   public static final byte MARGE_HORIZONTALE_CELLULE = 6;
   public static final byte MARGE_VERTICALE_CELLULE = 5;
   /**
    * Delai de rafraichissement de la liste<br>
    *
    */
   private final static int TIMER_DELAY = 100;
   /**
    * Dimensions de l'affichage des images dans la liste<br>
    *
    */
   private Rectangle dimensionAffichage = new Rectangle(10, 20, 100, 100);
   /**
    * index de l'élément en Survol<br>
    *
    */
   private int indexSurvol = -1;
   /**
    * Image par défaut pour les vignettes<br>
    *
    */
   private BufferedImage imageDefautVignette = null;
   /**
    * Transparence des vignettes<br>
    *
    */
   private byte transparence = 2;
   /**
    * Renderer pour l'affichage en mode Liste d'images<br>
    *
    */
   private ImageListCellRenderer imageRenderer = null;
   /**
    * Renderer pour l'affichage en mode Liste texte standard<br>
    *
    */
   private RendererListe listRenderer = null;
   /**
    * Orientation verticale<br>
    *
    */
   protected boolean orientationVerticale = true;
   /**
    * Mode "Liste d'images"<br>
    *
    */
   private boolean modeListeImage = true;
   /**
    * Cache des images vignettes<br>
    *
    */
   private static HashMap cacheVignettes;
   /**
    *
    * Timer de rafraichissement différé de la liste<br>
    *
    */
   private Timer timer = null;

   /**
    * Constructeur par défaut.<br>
    *
    */
   public WDListeImage() {
      // Both renderers are created here, so the style setters below find imageRenderer already
      // set.
      creerRenderer();
   }

   /**
    * Both renderers are built. The image renderer is returned as the initial one.
    */
   protected ListCellRenderer creerRenderer() {
      imageRenderer = new ImageListCellRenderer(this);
      listRenderer = new RendererListe(this);
      return imageRenderer;
   }

   protected JList creerListe() {
      JList liste = super.creerListe();
      liste.addMouseMotionListener(new ListeImageMouseMotionAdapter(this));
      liste.addMouseListener(new ListImageMouseListener(this));
      // A visible row count of 0 combined with a wrap layout lets the JList size its rows or
      // columns from the available viewport space.
      liste.setVisibleRowCount(0);
      return liste;
   }

   public void init() {
      super.init();
      creerTimer();
      ajouterEcouteursScroll();
   }

   private void ajouterEcouteursScroll() {
      // Scroll listeners are added only for memory lists.
      if (isMemoire()) {
         JScrollBar barreV = scroller.getVerticalScrollBar();
         if (barreV != null) {
            barreV.addAdjustmentListener(new VerticalScrollAdjustmentListener(this));
         }
         JScrollBar barreH = scroller.getHorizontalScrollBar();
         if (barreH != null) {
            barreH.addAdjustmentListener(new HorizontalScrollAdjustmentListener(this));
         }
      }
   }

   @Override
   public boolean isListeImage() {
      return true;
   }

   /**
    * Applique le mode Liste d'images.<br>
    *
    * @param modeListeImage
    *           <code>true</code> pour l'affichage en Liste d'images.<br>
    */
   public void setModeListeImage(boolean modeListeImage) {
      ListCellRenderer rendererActuel = listComponent.getCellRenderer();
      // The flag is updated first, so getNbColonne below reads the new value of this field.
      this.modeListeImage = modeListeImage;
      if (modeListeImage) {
         // The renderer is swapped only if a different kind is active. The orientation is
         // reapplied because text mode may have changed the layout orientation.
         if(rendererActuel == null || !(rendererActuel instanceof ImageListCellRenderer)){
            listComponent.setCellRenderer(imageRenderer);
            setOrientationVerticale(orientationVerticale);
         }
      } else {
         if(rendererActuel == null || !(rendererActuel instanceof RendererListe)){
            listComponent.setCellRenderer(listRenderer);
            // In text mode, one column gives a plain vertical list, and several columns give
            // horizontal wrapping.
            if (getNbColonne() <= 1) {
               listComponent.setLayoutOrientation(JList.VERTICAL);
            } else {
               listComponent.setLayoutOrientation(JList.HORIZONTAL_WRAP);
            }
         }
      }
   }

   /**
    * Indique si le mode Liste d'images est activé.<br>
    *
    * @return <code>true</code> si le mode Liste d'images est activé.<br>
    */
   public WDBooleen getModeListeImage() {
      return new WDBooleen(modeListeImage);
   }

   /**
    * Change l'orientation de la liste.<br>
    *
    * @param orientationVerticale
    *           <code>true</code> pour aligner les éléments en vertical.<br>
    */
   public void setOrientationVerticale(boolean orientationVerticale) {
      this.orientationVerticale = orientationVerticale;
      if (orientationVerticale) {
         // Vertical orientation uses HORIZONTAL_WRAP, so cells fill a row left to right and then
         // wrap. The list then grows downward.
         listComponent.setLayoutOrientation(JList.HORIZONTAL_WRAP);
      } else {
         // Horizontal orientation uses VERTICAL_WRAP, so cells fill a column and the list grows
         // sideways.
         listComponent.setLayoutOrientation(JList.VERTICAL_WRAP);
      }
   }

   /**
    * Retourne l'état de la propriété : Mode d'alignement des éléments de la liste.<br>
    *
    * @return <code>true</code> si l'alignement vertical des éléments est actif.<br>
    */
   public WDBooleen getOrientationVerticale() {
      return new WDBooleen(orientationVerticale);
   }

   /**
    * Change le style de transparence des cellules affichées<br>
    *
    * @param transparence
    *           transparence des vignettes dans les cellules
    */
   protected void setTransparence(int transparence) {
      // The value is truncated to a byte.
      this.transparence = (byte) transparence;
   }

   /**
    * Charge l'image utilisée par défaut pour les vignettes<br>
    *
    * @param cheminImage
    *           chemin de l'image par défaut dans les resources.<br>
    */
   protected void setImageDefautVignette(String cheminImage) {
      if (cheminImage != null && !cheminImage.equals("")) {
      }
      // creerVignette returns null for a null image, so the default thumbnail stays null when
      // loading fails.
      imageDefautVignette = creerVignette(ImageCache.loadImage(cheminImage));
   }

   /**
    * Retourne l'image utilisée par défaut pour les vignettes<br>
    *
    * @return image par défaut
    */
   public BufferedImage getImageDefautVignette() {
      return imageDefautVignette;
   }

   /**
    * Définit les dimensions de la cellule
    *
    * @param largeur
    *           largeur d'affichage de la vignette
    * @param hauteur
    *           hauteur d'affichage de la vignette
    * @param marge_y
    *           marge verticale autour de la vignette
    * @param marge_x
    *           marge horizontale autour de la vignette
    * @param modePrincipal
    *           non utilisé
    */
   protected void setDimensionCellule(int largeur, int hauteur, int marge_y, int marge_x, int modePrincipal) {
      // The x and y margins feed the cell size formulas in _getLargeurCelluleListe and
      // _getHauteurCelluleListe.
      dimensionAffichage.x = marge_x;
      dimensionAffichage.y = marge_y;
      dimensionAffichage.width = largeur;
      dimensionAffichage.height = hauteur;
   }

   @Override
   public void setHauteurLigne(int hauteur) {
      // Heights below 1 are ignored.
      if(hauteur<1){
         return;
      }
      hauteurLigne = hauteur;
      listComponent.repaint();
   }

   @Override
   protected int getValeurIncrementScrollbar(boolean vertical) {
      if (modeListeImage) {
         // In image mode, scrolling moves one cell at a time, but only along the axis the cells
         // wrap along.
         if (vertical && orientationVerticale) {
            return _getHauteurCelluleListe();
         } else if (!vertical && !orientationVerticale) {
            return _getLargeurCelluleListe();
         }
         // -1 is returned for the other axis.
         return -1;
      }
      return super.getValeurIncrementScrollbar(vertical);
   }

   @Override
   public int getNbColonne() {
      if (modeListeImage) {
         try {
            if (orientationVerticale) {
               // Column count is floor((viewport width - vertical bar width) / cell width), never
               // below 1. With the default 100-wide image and x margin 10, a cell is 126 wide, so
               // a 400 viewport with a 16 bar gives floor(384 / 126) = 3 columns.
               return Math.max(1, (int) Math.floor((double) (scroller.getViewport().getWidth() - scroller.getVerticalScrollBar().getWidth()) / _getLargeurCelluleListe()));
            } else {
               // Horizontal orientation counts rows that fit in the viewport height minus the
               // horizontal bar, never below 1.
               return Math.max(1, (int) Math.floor((double) (scroller.getViewport().getHeight() - scroller.getHorizontalScrollBar().getHeight()) / _getHauteurCelluleListe()));
            }
         } catch(NullPointerException e){
            return 1;
         }
      }
      return super.getNbColonne();
   }

   private void creerTimer() {
      // The timer and the scroll listeners exist only for memory lists. Otherwise timer stays null
      // and relancerTimer does nothing.
      if (!isMemoire()) {
         return;
      }
      timer = new Timer(TIMER_DELAY, new TimerActionListener(this));
      // The timer is single-shot. relancerTimer restarts it, so a burst of scroll events fires one
      // action 100 ms after the last event.
      timer.setRepeats(false);
   }

   private void relancerTimer() {
      // Restarts happen only in image mode.
      if (timer != null && modeListeImage) {
         timer.restart();
      }
   }

   @Override
   protected ElementFichierObjet creerItem(String chaineAffichee) {
      String[] g_lien = valeurGLien(chaineAffichee);
      return new ThumbnailItem(this, g_lien[1], g_lien[0], null);
   }

   protected ThumbnailItem creerItem(String chaineAffichee, WDObjet valeurInterne) {
      String[] g_lien = valeurGLien(chaineAffichee);
      return new ThumbnailItem(this, g_lien[1], g_lien[0], valeurInterne);
   }

   @Override
   public boolean ajouterElement(String chaineAffichee, WDObjet valeurInterne) {
      ThumbnailItem item = creerItem(chaineAffichee, valeurInterne);
      return _insererItem(item, calculerIndiceAjoutItem(item));
   }

   @Override
   protected boolean _insererItem(ElementFichierObjet item, int position) {
      boolean ajout = super._insererItem(item, position);
      if (isMemoire()) {
         // On memory lists, the thumbnail is loaded immediately only when the inserted item lies
         // in the visible index range. Other items are not loaded here.
         if (ajout && listComponent.getFirstVisibleIndex() <= item.getIndice() && item.getIndice() <= listComponent.getLastVisibleIndex()) {
            ((ThumbnailItem) item).loadThumbnail();
         }
      }
      return ajout;
   }

   @Override
   public boolean insererElement(String chaineAffichee, WDObjet valeurInterne, int position) {
      // The public position is 1-based, while _insererItem takes a 0-based index.
      return _insererItem(creerItem(chaineAffichee, valeurInterne), position - 1);
   }

   @Override
   public boolean insererElement(String chaineAffichee, WDObjet valeurInterne) {
      return _insererItem(creerItem(chaineAffichee, valeurInterne), calculerIndiceInsertionItem());
   }

   @Override
   public void modifierElement(String chaineAffichee, WDObjet valeurInterne, int position) {
      // The position is 1-based here as well.
      _modifierItem(position - 1, chaineAffichee).setMiniature(valeurInterne);
   }

   @Override
   public void modifierElement(String chaineAffichee, WDObjet valeurInterne) {
      int posActuelle = listComponent.getSelectedIndex();
      // Without a selection, nothing is modified.
      if (posActuelle != -1) {
         _modifierItem(posActuelle, chaineAffichee).setMiniature(valeurInterne);
      }
   }

   @Override
   protected void appliquerRenderer() {
   }

   public final Rectangle getDimensionAffichageItem() {
      return dimensionAffichage;
   }

   public final int _getLargeurImageItem() {
      return dimensionAffichage.width;
   }

   public final int _getHauteurImageItem() {
      return dimensionAffichage.height;
   }

   public final int _getLargeurCelluleListe() {
      if (dimensionAffichage != null) {
         // Cell width is the image width plus the x margin on both sides plus the fixed cell
         // margin. With the defaults that is 100 + 10 * 2 + 6 = 126.
         return dimensionAffichage.width + dimensionAffichage.x * 2 + MARGE_HORIZONTALE_CELLULE;
      } else {
         return 0;
      }
   }

   public final int _getHauteurCelluleListe() {
      if (dimensionAffichage != null) {
         // Cell height uses 1.5 times the y margin, truncated to an int. With the defaults that is
         // 100 + (int)(20 * 1.5) + 5 = 135.
         return dimensionAffichage.height + (int) (dimensionAffichage.y * 1.5) + MARGE_VERTICALE_CELLULE;
      } else {
         return 0;
      }
   }

   public boolean isItemEnSurvol(int position) {
      return position == indexSurvol;
   }

   private void mettreAJourSurvol(Point locationSouris) {
      // On an empty list, the hover index is left unchanged.
      if(listModel.isEmpty()){
         return;
      }
      // This holds the previous hover index, so that both the old cell and the new cell can be
      // redrawn.
      int nvIndexSurvol = indexSurvol;

      if (locationSouris != null) {
         indexSurvol = listComponent.locationToIndex(locationSouris);
         if (indexSurvol >= 0) {
            Rectangle bBox = listComponent.getCellBounds(indexSurvol, indexSurvol);
            // locationToIndex can return the nearest cell even when the point is outside every
            // cell, so the bounds are checked before keeping the index.
            if (!bBox.contains(locationSouris)) {
               indexSurvol = -1;
            }
         }
      } else {
         indexSurvol = -1;
      }
      // Redrawing happens only when the hovered cell actually changes.
      if (nvIndexSurvol != indexSurvol) {
         if (nvIndexSurvol != -1) {
            // Rafraichissement du rectangle en rollout
            dessinerItem(nvIndexSurvol);
         }
         if (indexSurvol != -1) {
            dessinerItem(indexSurvol);
         }
      }
   }

   /**
    * Retourne la vignette d'une image selon son chemin<br>
    *
    * @param cheminImage
    *           chemin de l'image qu'il faut transformer en vignette<br>
    * @return vignette de l'image
    */
   public BufferedImage chargerVignette(String cheminImage) {
      BufferedImage miniature = null;
      if (cheminImage != null && !cheminImage.equals("")) {
         miniature = lireCache(cheminImage);
         if (miniature == null) {
            // A failed load leaves a null entry in the cache. lireCache returns null for that
            // entry, so the image is read again on the next request.
            miniature = creerVignette(ImageCache.readImage(cheminImage));
            ajouterCache(miniature, cheminImage);
         }
      }

      // On an empty path, a null path or a failed load, the default thumbnail is returned. That
      // default may itself be null.
      if (miniature == null) {
         // En cas d'erreur de chargement de la vignette, l'image par défaut
         // est renvoyée
         miniature = getImageDefautVignette();
      }
      return miniature;
   }

   /**
    * Retourne la vignette créée avec les octets d'une image<br>
    *
    * @param tabOctets
    *           octets de l'image à charger<br>
    * @return vignette de l'image
    */
   public BufferedImage chargerVignette(byte[] tabOctets) {
      BufferedImage miniature = null;
      Image image = null;
      if (tabOctets != null) {
         // A null array or undecodable bytes fall back to the default thumbnail below.
         image = ImageCache.decodeImageBytes(tabOctets);
      }
      if (image != null) {
         miniature = creerVignette(image);
      } else {
         // En cas d'erreur de chargement de la vignette, l'image par défaut
         // est renvoyée
         miniature = getImageDefautVignette();
      }
      return miniature;
   }

   /**
    * Crée une vignette à partir de l'image donnée en paramètre en fonction de la taille de la cellule<br>
    *
    * L'image est redimensionnée à la taille exacte appliquée dans l'affichage
    *
    * @param image
    *           image à transformer en vignette<br>
    * @return vignette de l'image
    */
   public BufferedImage creerVignette(Image image) {
      BufferedImage miniature = null;
      // si l'image est nulle, on ne peut pas créer de vignette
      if (image != null) {
         double largeurImageSource = image.getWidth(null);
         double hauteurImageSource = image.getHeight(null);
         double largeurImageDestination = dimensionAffichage.width;
         double hauteurImageDestination = dimensionAffichage.height;
         // Si la vignette est plus grande que le cadre, on conserve la taille
         // maximale disponible en respectant les proportions de l'image
         if (largeurImageSource > largeurImageDestination || hauteurImageSource > hauteurImageDestination) {
            // Larger images are scaled by the smaller of the two ratios so that both sides fit and
            // the proportions are kept. For example, 400x200 into 100x100 gives a ratio of 0.25,
            // so the result is 100x50.
            double rapport = Math.min(largeurImageDestination / largeurImageSource, hauteurImageDestination / hauteurImageSource);
            largeurImageDestination = Math.max(1, rapport * largeurImageSource);
            hauteurImageDestination = Math.max(1, rapport * hauteurImageSource);
         } else {
            // Images that already fit keep their own size and are never enlarged.
            largeurImageDestination = largeurImageSource;
            hauteurImageDestination = hauteurImageSource;
         }
         // Destination sizes are truncated to int when the buffer is allocated. ARGB keeps an
         // alpha channel for the corner treatment.
         BufferedImage miniatureTemp = new BufferedImage((int) largeurImageDestination, (int) hauteurImageDestination, BufferedImage.TYPE_INT_ARGB);
         Graphics2D g2 = miniatureTemp.createGraphics();
         g2.drawImage(image, 0, 0, (int) largeurImageDestination, (int) hauteurImageDestination, null);

         // Corners are processed according to the transparence style. That value is stored as a
         // byte by setTransparence.
         miniature = ImageTools.applyCornerMode(miniatureTemp, transparence);
         // The source image is flushed once it has been drawn into the thumbnail.
         image.flush();
      }
      return miniature;
   }

   /**
    * Ajoute une image au cache<br>
    *
    * @param image
    *           image à mettre en cache<br>
    * @param cheminRessource
    *           nom du chemin de la ressource image mise en cache<br>
    */
   private void ajouterCache(BufferedImage image, String cheminRessource) {
      if (cacheVignettes == null) {
         cacheVignettes = new HashMap();
      } else if (cacheVignettes.size() >= MAX_CACHE_SIZE) {
         cacheVignettes.clear();
      }
      // Keys are the lower-cased path with the thumbnail size and transparency (cleCache), so
      // paths that differ only in case share one entry. lireCache builds the same key.
      cacheVignettes.put(cleCache(cheminRessource), image);
   }

   /**
    * Lit une image dans le cache selon son chemin<br>
    *
    * @param cheminRessource
    *           chemin de l'image à lire en cache<br>
    * @return image lue depuis le cache
    */
   private BufferedImage lireCache(String cheminRessource) {
      if (cacheVignettes != null) {
         String cle = cleCache(cheminRessource);
         if (cacheVignettes.containsKey(cle)) {
            return (BufferedImage) cacheVignettes.get(cle);
         }
      }
      return null;
   }

   private String cleCache(String cheminRessource) {
      return cheminRessource.toLowerCase() + "|" + dimensionAffichage.width + "x" + dimensionAffichage.height + "|" + transparence;
   }

   /***********************************************************************
    * GESTION DE LA COULEUR ET DE L'APPARENCE DES CELLULES
    ***********************************************************************/

   @Override
   protected void setCouleurCellule(int fond1, int fond2, int couleurF1l, int couleurF2l, int fondSurv1, int fondSurv2, int couleurF1Surv, int couleurF2Surv) {
      // Style setters apply only to the image renderer. The text renderer keeps its own
      // appearance.
      if (imageRenderer != null) {
         imageRenderer.setColors(ColorUtils.toSystemColor(fond1), ColorUtils.toSystemColor(fond2), ColorUtils.toSystemColor(couleurF1l), ColorUtils.toSystemColor(couleurF2l), ColorUtils.toSystemColor(fondSurv1), ColorUtils.toSystemColor(fondSurv2),
               ColorUtils.toSystemColor(couleurF1Surv), ColorUtils.toSystemColor(couleurF2Surv));
      }
   }

   @Override
   protected void setCadreCellule(int modeFond, int forme, int coul1, int coul2, int largeur, int effet) {
      if (imageRenderer != null) {
         Border cadre = ArrowBorderFactory.creerCadre(modeFond, ColorUtils.toSystemColor(coul1), ColorUtils.toSystemColor(coul2), largeur, effet);
         imageRenderer.setNormalBorder(cadre);
      }
   }

   @Override
   protected void setCadreCellule9Images(String cheminImage, int[] hBords, int[] vBords, int modeFond, int interne) {
      if (imageRenderer != null) {
         Border cadre = ArrowBorderFactory.creerCadre9Images(this, cheminImage, hBords, vBords, modeFond, interne);
         imageRenderer.setNormalBorder(cadre);
      }
   }

   @Override
   protected void setStyleLibelleCellule(int argument1,
         int argument2, // Inutilisé dans le cas des images
         String police, double taillePolice, boolean gras, boolean italique, int alignement) {
      if (imageRenderer != null) {
         imageRenderer.setNormalFont(FontUtils.createFont(police, taillePolice, gras, italique), alignement);
      }
   }

   @Override
   protected void setCadreCelluleSurvol(int modeFond, int forme, int coul1Surv, int coul2Surv, int largeurSurv, int effetSurv) {
      if (imageRenderer != null) {
         Border cadre = ArrowBorderFactory.creerCadre(modeFond, ColorUtils.toSystemColor(coul1Surv), ColorUtils.toSystemColor(coul2Surv), largeurSurv, effetSurv);
         imageRenderer.setHoverBorder(cadre);
      }
   }

   @Override
   protected void setCadreCelluleSurvol9Images(String cheminImage, int[] hBords, int[] vBords, int modeFond, int interne) {
      if (imageRenderer != null) {
         Border cadre = ArrowBorderFactory.creerCadre9Images(this, cheminImage, hBords, vBords, modeFond, interne);
         imageRenderer.setHoverBorder(cadre);
      }
   }

   @Override
   protected void setStyleLibelleCelluleSurvol(int argument1,
         int argument2, // Inutilisé dans le cas des images
         String police, double taillePolice, boolean gras, boolean italique, int alignemment) {
      if (imageRenderer != null) {
         imageRenderer.setHoverFont(FontUtils.createFont(police, taillePolice, gras, italique), alignemment);
      }
   }

   @Override
   protected void setCadreCelluleSelection(int modeFond, int forme, int coul1Select, int coul2Select, int largeurSelect, int effetSelect) {
      if (imageRenderer != null) {
         Border cadre = ArrowBorderFactory.creerCadre(modeFond, ColorUtils.toSystemColor(coul1Select), ColorUtils.toSystemColor(coul2Select), largeurSelect, effetSelect);
         imageRenderer.setSelectedBorder(cadre);
      }
   }

   @Override
   protected void setCadreCelluleSelection9Images(String cheminImage, int[] hBords, int[] vBords, int modeFond, int interne) {
      if (imageRenderer != null) {
         Border cadre = ArrowBorderFactory.creerCadre9Images(this, cheminImage, hBords, vBords, modeFond, interne);
         imageRenderer.setSelectedBorder(cadre);
      }
   }

   @Override
   protected void setStyleLibelleCelluleSelection(int argument1,
         int argument2, // Inutilisé dans le cas des images
         String police, double taillePolice, boolean gras, boolean italique, int alignemment) {
      if (imageRenderer != null) {
         imageRenderer.setSelectedFont(FontUtils.createFont(police, taillePolice, gras, italique), alignemment);
      }
   }
}
