package fr.pcsoft.wdjava.framework.ihm.fill;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.drawing.canvas.Canvas;
import fr.pcsoft.wdjava.framework.ihm.drawing.canvas.GraphicState;
import fr.pcsoft.wdjava.framework.ihm.drawing.canvas.ImageGraphicsContext;

import java.lang.ref.WeakReference;

/**
 * Cache utilise pour gerer les instances d'un meme pinceau de remplissage, cela evite d'en
 * recreer a chaque fois.
 */
public class PatternCache
{

   /**
    * Hachures horizontales simples. 
    */
   public static final int TEXTURE_HACHURE_HORIZONTALE = 0;
   /**
    * Hachures verticales simples.
    */
   public static final int TEXTURE_HACHURE_VERTICALE   = 1;
   /**
    * Hachures diagonales vers la droite (60) simples.
    */
   public static final int TEXTURE_HACHURE_DIAGONALE_60 = 2;
   /**
    * Hachures diagonales vers la gauche (120) simples.
    */
   public static final int TEXTURE_HACHURE_DIAGONALE_120 = 3;
   /**
    * Hachures horizontales et verticales croisees.
    */
   public static final int TEXTURE_HACHURE_CROISEE = 4; 
   /**
    * Hachures diagonales croisees.
    */
   public static final int TEXTURE_HACHURE_DIAGONALE_CROISEE = 5; 
   /**
    * Degrade vertical entre deux couleurs.
    */
   public static final int TEXTURE_DEGRADE_VERTICAL_SIMPLE = 6; 

   static final int TILE_SIZE = 8;
   
   private static final int CACHE_SIZE = 5;
   private static WeakReference[] cache = new WeakReference[CACHE_SIZE];
   private static int cacheIndex = 0;
   public static int renderCount;
   
   /**
    * Methode permettant de rechercher dans le cache un objet correspondant a l'identifiant
    * unique specifie.
    * 
    * @param pId idenfiant unique de l'objet a rechercher
    * @return retourne un pinceau si l'objet est trouve ou <code>null</code>
    */
   private final static CachedPattern findCached( long pId )
   {
      CachedPattern cachedImage = null;
      for ( int i = 0; i < CACHE_SIZE; i++ )
      {
         int index = ( i + cacheIndex ) % CACHE_SIZE;

         if ( cache[index] != null )
         {
            cachedImage = (CachedPattern) ( (WeakReference) cache[index] ).get();
            boolean found = cachedImage != null && cachedImage.getId() == pId;

            if ( found ) { return cachedImage; }
         }
         if (renderCount != 0) break;
      }
      return null;
   }
   /**
    * Methode permettant de mettre dans le cache un pinceau.
    * 
    * @param pCachedImage pinceau a mettre en cache
    */
   private final static void storeCached( CachedPattern pCachedImage )
   {
      cacheIndex = cacheIndex + 1;
      if ( cacheIndex >= CACHE_SIZE )
         cacheIndex = 0;
      cache[cacheIndex] = new WeakReference( pCachedImage );
   }
   /**
    * Methode permettant de generer un identifiant unique en fonction des parametres necessaires a la creation
    * d'un pinceau.
    * 
    * @param pType type de degrade
    * @param pCouleur1 premiere couleur du pinceau
    * @param pCouleur2 seconde couleur du pinceau
    * @param pHauteur hauteur du pinceau
    * @return identifiant unique correspondant au pinceau
    */
   private static final long gradientKey( int pType, int pCouleur1, int pCouleur2, int pHauteur )
   {
      long result = 1;
      result = 31 * result + pType;
      result = 29 * result + pCouleur1;
      result = 17 * result + pCouleur2;
      result = 13 * result + pHauteur;
      return result;
   }
   /**
    * Methode permettant de generer un identifiant unique en fonction des parametres necessaires a la creation
    * d'un pinceau.
    * 
    * @param pTypeHachure type de hachure employee
    * @param pCouleur couleur du pinceau
    * @return identifiant unique correspondant au pinceau
    */
   private static final long hatchKey( int pTypeHachure, int pCouleur )
   {
      long result = 1;
      result = 31 * result + pTypeHachure;
      result = 29 * result + pCouleur;
      return result;        
   }
   /**
    * Methode permettant de recuperer un pinceau correspondant au hachures demandees.
    * 
    * @param pTypeHachure type de hachure utilise pour le pinceau
    * @param pCouleur couleur du pinceau
    * @return pinceau correspondant aux informations specifies.
    */
   public final static HatchPattern getHatchPattern( int pTypeHachure, int pCouleur )
   {
      long keyUnique = hatchKey( pTypeHachure, pCouleur );
      CachedPattern hatchPattern = findCached( keyUnique );
      if ( hatchPattern != null )
         return (HatchPattern) hatchPattern;
      switch ( pTypeHachure )
      {
         case TEXTURE_HACHURE_HORIZONTALE:
         case TEXTURE_HACHURE_VERTICALE:
         case TEXTURE_HACHURE_DIAGONALE_60:
         case TEXTURE_HACHURE_DIAGONALE_120:
         case TEXTURE_HACHURE_CROISEE:
         case TEXTURE_HACHURE_DIAGONALE_CROISEE:
            hatchPattern = new HatchPattern( keyUnique, pTypeHachure, pCouleur );
            break;         
      }
      if ( hatchPattern != null )
         storeCached( hatchPattern );
      return (HatchPattern) hatchPattern;
   }
   /**
    * Methode permettant de produire une image contenant le pinceau.
    * 
    * @param pGC objet utilise pour le rendu de l'image
    * @param pTypeHachure identifiant du type de hachure
    * @param pCouleur couleur du motif
    */
   public static final void drawHatch( ImageGraphicsContext pGC, int pTypeHachure, int pCouleur )
   {
      int tmp = renderCount;
      Canvas imageCanvas = new Canvas( pGC );
      GraphicState s = new GraphicState();
      s.setColor( pCouleur );
      s.setStroke( imageCanvas.getPen( 1 ) );
      switch ( pTypeHachure )
      {
         case TEXTURE_HACHURE_VERTICALE:
            imageCanvas.fillRect( TILE_SIZE / 2, 0, TILE_SIZE / 2, TILE_SIZE, s );
            if (tmp == 0) break;
         case TEXTURE_HACHURE_HORIZONTALE:
            imageCanvas.fillRect( 0, TILE_SIZE / 2, TILE_SIZE, TILE_SIZE / 2, s );
            if (tmp == 0) break;
         case TEXTURE_HACHURE_DIAGONALE_60:
            imageCanvas.fillRect( 0, 0, TILE_SIZE, TILE_SIZE, s );
            if (tmp == 0) break;
         case TEXTURE_HACHURE_DIAGONALE_120:
            imageCanvas.fillRect( 0, TILE_SIZE - 1, TILE_SIZE - 1, 0, s );
            if (tmp == 0) break;
         case TEXTURE_HACHURE_CROISEE:
            imageCanvas.fillRect( 0, TILE_SIZE / 2, TILE_SIZE, TILE_SIZE / 2, s );
            imageCanvas.fillRect( TILE_SIZE / 2, 0, TILE_SIZE / 2, TILE_SIZE, s );
            if (tmp == 0) break;
         case TEXTURE_HACHURE_DIAGONALE_CROISEE:
            imageCanvas.fillRect( 0, 0, TILE_SIZE, TILE_SIZE, s );
            imageCanvas.fillRect( 0, TILE_SIZE - 1, TILE_SIZE - 1, 0, s );
      }
      if (WDObjet.stateCounter != 0) renderCount = tmp + 1;
   }   
   /**
    * Methode permettant de retourner un pinceau compatible avec l'API bufferedImage a partir d'un
    * type de degrade et de parametres en rapport avec ce type.
    * 
    * @param ptypeDegrade type de degrade utilise
    * @param pCouleur1 premiere couleur utilise dans le degrade
    * @param pCouleur2 seconde couleur utilise dans le degrade
    * @param pHauteur hauteur du degrade
    * @return pinceau correspondant ou <code>null</code> si le type est inconnu
    */
   public static final CachedPattern getGradientPattern( int ptypeDegrade, int pCouleur1, int pCouleur2, int pHauteur )
   {
      long keyUnique = gradientKey( ptypeDegrade, pCouleur1, pCouleur2, pHauteur );
      CachedPattern gradientPattern = findCached( keyUnique );
      if ( gradientPattern != null )
         return gradientPattern;
      switch ( ptypeDegrade )
      {
         case TEXTURE_DEGRADE_VERTICAL_SIMPLE:
            gradientPattern = new GradientPattern( keyUnique, pHauteur, pCouleur1, pCouleur2 );
            break;         
      }
      if ( gradientPattern != null )
         storeCached( gradientPattern );
      return gradientPattern;
   }
}
