package fr.pcsoft.wdjava.ui.dessin.bitmap;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Locale;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.plugins.jpeg.JPEGImageWriteParam;
import javax.imageio.stream.ImageOutputStream;

import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.file.PathResolver;
import fr.pcsoft.wdjava.ui.UIException;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.couleur.CustomColor;
import fr.pcsoft.wdjava.ui.flags.ImageLoader;
import fr.pcsoft.wdjava.ui.utils.ImageUtils;

/**
 * Implémentation de l'interface {@link Bitmap}.
 */
public class BitmapImage implements Bitmap
   {
   private BufferedImage          image      = null;
   private CustomColor            background = null;

   private static final String[]  strings    = {
   decodeString( decodeChars( "" ) ), decodeString( decodeChars( "" ) ),//$NON-NLS-1$ //$NON-NLS-2$
   decodeString( decodeChars( "" ) ), decodeString( decodeChars( "" ) )//$NON-NLS-1$ //$NON-NLS-2$
                                             };

   /**
    * Construit un objet bitmap depuis un tableau de bytes qui contient
    * des données d'une image.
    *
    * @param pDonnee
    *           la donnée de l'image.
    * @param pLargeur_ non utilisé.
    * @param pHauteur_ non utilisé.
    * @return l'objet bitmap ou <code>null</code> en cas d'erreur.
    */
   public static final BitmapImage fromBytes( byte[] pDonnee, int pLargeur_, int pHauteur_ )
      {
      BitmapImage tempResult  = null;
      ByteArrayInputStream tempStream = null;

      try
         {
         tempStream = new ByteArrayInputStream( pDonnee );
         BufferedImage tempImage = ImageIO.read( tempStream );
         if( tempImage != null )
            tempResult = new BitmapImage( tempImage );
         }
      catch( IOException e )
         {
         tempResult = null;
         }
      finally
         {
         if( tempStream != null )
            {
            try
               {
               tempStream.close();
               }
            catch( IOException ie )
               {
               }
            }
         }

      return tempResult;
      }

   /**
    * Construit un objet bitmap depuis un fichier.
    *
    * @param pNomFichier
    *           le nom du fichier qui contient les données de l'image.
    * @param pLargeur_ non utilisé.
    * @param pHauteur_ non utilisé.
    * @return l'objet bitmap.
    */
   public static final BitmapImage fromFile( String pNomFichier, int pLargeur_, int pHauteur_ )
      {
      return new BitmapImage( (BufferedImage) ImageLoader.loadImage( pNomFichier ) );
      }

   /**
    * Construit un objet {@link BitmapImage} à partir d'une image en mémoire.
    *
    * @param pImage
    *           l'image à utiliser.
    */
   public BitmapImage( BufferedImage pImage )
      {
      image = pImage;
      }

   /**
    * Force la libération de la mémoire consommée par l'image.
    */
   public void flush()
      {
      if( image != null )
         image.flush();
      image = null;
      }

   /**
    * Indique si la bitmap possède un canal de transparence.
    *
    * @return <code>true</code> si l'image possède un canal alpha.
    */
   public boolean hasAlpha2()
      {
      if( image != null )
         {
         ColorModel tempColorModel = image.getColorModel();
         return tempColorModel != null ? tempColorModel.hasAlpha() : false;
         }
      return false;
      }

   /*
    * (non-Javadoc)
    * 
    * @see Bitmap#getNativeImage()
    */
   public final Object getNativeImage()
      {
      return image;
      }

   /*
    * (non-Javadoc)
    * 
    * @see Bitmap#getPaint()
    */
   public ImagePaint getPaint()
      {
      return new ImagePaintAdapter( new BufferedImageSource( image ), true );
      }

   /*
    * (non-Javadoc)
    * 
    * @see Bitmap#getHeight()
    */
   public int getHeight()
      {
      return image != null ? image.getHeight() : 0;
      }

   /*
    * (non-Javadoc)
    * 
    * @see Bitmap#getWidth()
    */
   public int getWidth()
      {
      return image != null ? image.getWidth() : 0;
      }

   /*
    * (non-Javadoc)
    * 
    * @see Bitmap#save(java.lang.String, int, int, java.lang.String)
    */
   @SuppressWarnings("boxing")
   public boolean save( String pFichier, int pProfondeur, int pCompression, String pFormat ) throws UIException
      {
      boolean tempResult = false;

      // On vérifie que l'image ait été créée
      if( image == null )
         throw new UIException( MessageBundle.getMessage( strings[ 1 ], pFichier ) );

      int tempCompression = pCompression;

      OutputStream tempStream = null;
      try
         {
         if( pFichier == null )
            pFichier = ""; //$NON-NLS-1$

         if( pFichier.indexOf( '.' ) == -1 )
            pFichier += "" + pFormat; //$NON-NLS-1$

         java.io.File tempFichier = PathResolver.resolveFile( pFichier );

         tempStream = new FileOutputStream( tempFichier );
         if( pFormat.equals( strings[ 0 ] ) )
            tempResult = writeJpeg( tempStream, pProfondeur, tempCompression );
         else
            tempResult = writeFormat( tempStream, tempCompression );

         if( tempResult )
            // On indique qu'il y a eu un changement
            ImageLoader.getImageCache().notifyChange( tempFichier.getPath(), 1, 0 );
         }
      catch( FileNotFoundException e )
         {
         throw new UIException( MessageBundle.getMessage( strings[ 2 ], pFichier ), e.getMessage() );
         }
      catch( IOException e )
         {
         throw new UIException( MessageBundle.getMessage( strings[ 1 ], pFichier ), e.getMessage() );
         }
      finally
         {
         if( tempStream != null )
            {
            try
               {
               tempStream.close();
               }
            catch( IOException e )
               {
               }
            }
         if( !tempResult )
            {
            try
               {
               new File( pFichier ).delete();
               }
            catch( Exception e )
               {
               }
            }
         }
      return tempResult;
      }

   /*
    * (non-Javadoc)
    * 
    * @see Bitmap#toBytes(int, int, java.lang.String)
    */
   @SuppressWarnings("boxing")
   public byte[] toBytes( int pProfondeur, int pCompression, String pFormat ) throws UIException
      {
      byte[] tempResult = null;

      // On vérifie que l'image ait été créée
      if( image == null )
         throw new UIException( MessageBundle.getMessage( strings[ 1 ], "" ) );//$NON-NLS-1$

      OutputStream tempStream = null;
      try
         {
         tempStream = new ByteArrayOutputStream();
         boolean tempRes = false;
         if( pFormat.equals( strings[ 0 ] ) )
            tempRes = writeJpeg( tempStream, pProfondeur, pCompression );
         else
            tempRes = writeFormat( tempStream, pCompression );

         if( tempRes )
            tempResult = ( (ByteArrayOutputStream) tempStream ).toByteArray();
         }
      catch( IOException e )
         {
         throw new UIException( MessageBundle.getMessage( strings[ 1 ], "" ), e.getMessage() );
         }
      finally
         {
         if( tempStream != null )
            {
            try
               {
               tempStream.close();
               }
            catch( IOException e )
               {
               }
            }
         }
      return tempResult;
      }

   /**
    * Permet d'enregistrer l'image bitmap au format JPEG.
    * 
    * @param pStream
    *           le flux sur lequel enregistrer l'image.
    * @param pProfondeur
    *           la qualité de compression (de 1 à 100).
    * @param pCompression
    *           les options d'enregistrement (8 : mode progressif,
    *           0x10 : conversion de l'image).
    * @return <code>true</code> si l'enregistrement c'est bien terminé
    *         ou <code>false</code> sinon.
    * @throws IOException en cas d'erreur d'écriture.
    */
   @SuppressWarnings( "unused" )
   private boolean writeJpeg( OutputStream pStream, int pProfondeur, int pCompression ) throws IOException
      {
      boolean tempResult = false;
      BufferedImage tempImage = image;
      if( tempImage.getColorModel().hasAlpha() )
         tempImage = ImageUtils.fillBackground( image, -1, -1, false, (Color) this.background );
      int tempMode = ( pCompression & 0x00000008 ) == 8 ? JPEGImageWriteParam.MODE_DEFAULT : JPEGImageWriteParam.MODE_DISABLED;
      if( ( pCompression & 0x00000010 ) == 16 )
         tempImage = ImageUtils.convertImage( tempImage );

      ImageWriter tempWriter = null;
      ImageOutputStream tempStream = null;
      try
         {
         Iterator<ImageWriter> tempIter = ImageIO.getImageWritersByFormatName( strings[ 0 ] );
         if( tempIter.hasNext() )
            tempWriter = (ImageWriter) tempIter.next();

         if( tempWriter == null )
            return false;

         tempStream = ImageIO.createImageOutputStream( pStream );
         tempWriter.setOutput( tempStream );
         JPEGImageWriteParam tempJPGParam = new JPEGImageWriteParam( Locale.getDefault() );
         tempJPGParam.setCompressionMode( JPEGImageWriteParam.MODE_EXPLICIT );
         tempJPGParam.setCompressionQuality( Math.min( 100, Math.max( 1, pProfondeur ) ) / 100f );
         tempJPGParam.setProgressiveMode( tempMode );
         tempWriter.write( null, new IIOImage( tempImage, null, null ), tempJPGParam );
         tempStream.flush();
         tempResult = true;
         }
      finally
         {
         if( tempWriter != null )
            tempWriter.dispose();
         if( tempStream != null )
            tempStream.close();
         }
      return tempResult;
      }

   /**
    * Enregistre l'image dans un format quelconque sur le
    * flux passé en paramètre.
    * 
    * @param pStream
    *           le flux de sortie sur lequel enregistrer l'image.
    * @param pCodeTransparent
    *           code de la couleur transparente.
    * @return <code>true</code>.
    * @throws IOException en cas d'erreur d'écriture.
    */
   private boolean writeFormat( OutputStream pStream, int pCodeTransparent ) throws IOException
      {
      BufferedImage tempImage = image;
      // -9999 : aucune couleur de transparence à appliquer
      if( pCodeTransparent != -9999 )
         tempImage = ImageUtils.applyTransparentColor( (Image) image, ColorUtils.toOpaqueSwapped( pCodeTransparent ) );
      ImageIO.write( tempImage, strings[ 3 ], pStream );
      return true;
      }

   /*
    * (non-Javadoc)
    * 
    * @see Bitmap#getScaled(int, int, int, int)
    */
   public Bitmap getScaled( int pLargeur, int pHauteur, int pInterpolation, int pTransparent )
      {
      BufferedImage tempImage = ImageUtils.resize( (java.awt.Image) image, pLargeur, pHauteur, pInterpolation, pTransparent );
      return new BitmapImage( tempImage );
      }

   /*
    * (non-Javadoc)
    * 
    * @see Bitmap#paintWith(Bitmap, int)
    */
   public boolean paintWith( Bitmap pBitmap, int pTransparent )
      {
      return getPaint().paintWith( pBitmap, pTransparent );
      }

   /*
    * (non-Javadoc)
    * 
    * @see Bitmap#applyFactor(int, double)
    */
   public boolean applyFactor( int pMaskCouleur, double pCoef )
      {
      return getPaint().applyFactor( pMaskCouleur, pCoef );
      }

   /*
    * (non-Javadoc)
    * 
    * @see Bitmap#applyColor(int, int, int)
    */
   public boolean applyColor( int pPreserve, int pMaskCouleur, int pReplace )
      {
      return getPaint().applyColor( pPreserve, pMaskCouleur, pReplace );
      }

   /*
    * (non-Javadoc)
    * 
    * @see Bitmap#setBackground(CustomColor)
    */
   public void setBackground( CustomColor pBackground )
      {
      background = pBackground;
      }

   /**
    * Prépare une chaîne codée pour son décodage.
    * 
    * @param pData
    *           la chaine codée.
    * @return les caractères de la chaîne.
    */
   private static char[] decodeChars( String pData )
      {
      char[] tempDonnee = pData.toCharArray();

      if( tempDonnee.length < 2 )
         tempDonnee[ 0 ] ^= 0x2f;
      return tempDonnee;
      }

   /**
    * Décode un tableau de caractères.
    * 
    * @param pDonnee
    *           le tableau de caractères à décrypter.
    * @return la chaîne décodée.
    */
   private static String decodeString( char[] pDonnee )
      {
      int l = pDonnee.length;
      for( int i = 0; i < l; i++ )
         {
         pDonnee[ i ] = (char) ( pDonnee[ i ] ^ ( ( i % 5 ) == 0 ? 0x2C : ( ( i % 5 ) == 1 ? 0x27 : ( ( i % 5 ) == 2 ? 0x1C : ( ( i % 5 ) == 3 ? 0x66
               : 0x2f ) ) ) ) );
         }

      return new String( pDonnee ).intern();
      }
   }
// Fin de BitmapImage
