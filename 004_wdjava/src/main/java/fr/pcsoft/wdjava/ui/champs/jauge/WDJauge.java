/*
 * Gauge field: a MouseForwardingBar painted by ImageProgressBarUI sits inside a ChampBase
 * container added to the layered pane. The container carries the background colour and image,
 * while the bar draws the filled part. The value setters setValeur, raz and setValeurInitiale all
 * end in setProgressValue, which repaints the bar at once. Bounds go through guarded setters that
 * keep the minimum below the maximum, except in setParamJauge. buildComponents runs in the
 * constructor because nearly every method uses progressBar or container; after release both are
 * null, so the field must not be used again.
 */
package fr.pcsoft.wdjava.ui.champs.jauge;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.ChampAbstrait;
import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.colour.ColorUtils;
import fr.pcsoft.wdjava.ui.image.ImageLoader;
import fr.pcsoft.wdjava.ui.image.ImageModeUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

public class WDJauge extends ChampAbstrait implements ProgressGauge
{
   private JProgressBar progressBar;
   /**
    * Value that raz restores and getValeurInitiale reports; it is set by setParamJauge and
    * setValeurInitiale.
    */
   private int initialValue = 0;
   private ChampBase container;
   /**
    * Null until an image is set, and empty when one is set with a null or empty path; the getters
    * turn null into an empty WDChaine.
    */
   private String imagePath = null;
   private String backgroundImagePath = null;

   /**
    * Message texts resolved once at class load: the first two build the error raised by
    * setValeurInitiale, and the third is the type name.
    */
   private static final String[] encodedStrings = { //
         decode(zENC("")), //
         decode(zENC("")), //
         decode(zENC("")) };

   public WDJauge()
   {
      buildComponents();

   }

   @Override
   public void release()
   {
      super.release();
      // Drops the UI's image references before the bar reference is cleared; the container then
      // frees its own resources.
      javax.swing.plaf.ProgressBarUI _pbui = progressBar.getUI();
      if (_pbui != null && _pbui instanceof ImageProgressBarUI)
      {
         ((ImageProgressBarUI) _pbui).clearImage();
      }
      progressBar = null;
      if (container != null)
      {
         container.freeResources();
         container = null;
      }
      imagePath = null;
      backgroundImagePath = null;
   }

   private final void buildComponents()
   {
      // The bar gets this field as its owner so its mouse events can be forwarded through
      // layeredPane.
      progressBar = new MouseForwardingBar(this);

      container = new ChampBase();
      container.setLayout(new BorderLayout());
      // Added at BorderLayout's default centre position, the bar fills the whole container.
      container.add(progressBar);

      layeredPane.add(container);
      // Replacing the default UI is what lets setImage and release find an ImageProgressBarUI.
      progressBar.setUI(new ImageProgressBarUI());
      progressBar.setBorder(javax.swing.BorderFactory.createEmptyBorder());
      // An empty border and a non-opaque bar let the container's background colour and image show
      // through the unfilled part.
      progressBar.setOpaque(false);
   }

   final public void setProgressValue(int _value)
   {
      progressBar.setValue(_value);
      // on force le rendu immédiat de la barre de progression.
      progressBar.paintImmediately(0, 0, progressBar.getWidth(), progressBar.getHeight());
   }

   final public void setProgressValue(int _value, int _min, int _max)
   {
      // Rescales a value from the caller's range onto the bar's range: with a bar range of
      // 0..1000, a caller range of 0..10 and value 5, the factor is 100.0 and the new value is
      // 500.
      int _range = Math.abs(_max - _min);
      double _percent = (double) Math.abs(progressBar.getMaximum() - progressBar.getMinimum()) / (double) _range;
      int _nval = (int) Math.round((_value - _min) * _percent);
      setValeur(progressBar.getMinimum() + _nval);
   }

   final public int getProgressValue()
   {
      return progressBar.getValue();
   }

   final public void setMaxProgress(int _value)
   {
      // A maximum that is not strictly above the current minimum is ignored, so with bounds
      // 0..100, setMaxProgress(0) leaves the maximum at 100.
      if (_value > progressBar.getMinimum())
      {
         progressBar.setMaximum(_value);
      }
   }

   final public int getMaxProgress()
   {
      return progressBar.getMaximum();
   }

   final public void setMinProgress(int _value)
   {
      // Same guard as setMaxProgress: a minimum at or above the current maximum is ignored.
      if (_value < progressBar.getMaximum())
      {
         progressBar.setMinimum(_value);
      }
   }

   final public int getMinProgress()
   {
      return progressBar.getMinimum();
   }

   @Override
   public void setValeur(WDObjet _wdval)
   {
      // Only the integer form of the given object is used.
      setValeur(_wdval.getInt());
   }

   @Override
   public void setValeur(int _val)
   {
      setProgressValue(_val);
   }

   @Override
   public WDObjet getValeur()
   {
      return new WDEntier4(getProgressValue());
   }

   @Override
   public void raz(boolean _bForcer)
   {
      // Goes back to the recorded initial value, not to the bar's minimum.
      setValeur(initialValue);
   }

   protected void setOrientation(int _val)
   {
      // Only 1 selects vertical; every other value gives horizontal.
      if (_val == 1)
      {
         progressBar.setOrientation(SwingConstants.VERTICAL);
      }
      else
      {
         progressBar.setOrientation(SwingConstants.HORIZONTAL);
      }
   }

   protected void setSymetrie(boolean _val)
   {
      // non géré en Java.
   }

   protected void setParamJauge(int _min, int _max, int _init, boolean _bVert, boolean _bSym)
   {
      // Bounds are written straight to the bar, bypassing the minimum-below-maximum guard of
      // setMinProgress and setMaxProgress, and the value is set without the immediate repaint of
      // setProgressValue.
      progressBar.setMinimum(_min);
      progressBar.setMaximum(_max);
      progressBar.setValue(_init);
      initialValue = _init;
      progressBar.setOrientation(_bVert ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL);
   }

   @Override
   public JComponent getCompPrincipal()
   {
      return progressBar;
   }

   @Override
   public JComponent getCompConteneur()
   {
      return container;
   }

   @Override
   public void setValeurInitiale(WDObjet _wdval)
   {
      setValeurInitiale(_wdval.getInt());
   }

   @Override
   public void setValeurInitiale(int _value)
   {
      // Changing the initial value is reported as an error once the window has been created.
      if (window.isFenetreCree())
      {
         WDErreurManager.raiseError(MessageBuilder.format(encodedStrings[1], MessageBuilder.getMessage(encodedStrings[0])));
      }
      initialValue = _value;
      setValeur(_value);
   }

   @Override
   public WDObjet getValeurInitiale()
   {
      return new WDEntier4(initialValue);
   }

   @Override
   public String getNomType()
   {
      return MessageBuilder.getText(encodedStrings[2], new String[0]);
   }

   protected void setImage(String _cheminImage, int _typeImage, int _typeLoc, int _nLocal)
   {
      setImage(_cheminImage, _typeImage, _typeLoc, _nLocal, null, 0, 0, 0, 0);
   }

   protected void setImage(String _cheminImage, int _typeImage, int _typeLoc, int _nLocal, int[] _aZoneTuilage, int _decX, int _decY, int _tuileW, int _tuileH)
   {
      java.awt.image.BufferedImage _image = null;
      // A null or empty path loads nothing, so the UI gets a null image and uses the standard bar
      // painting; the path is then recorded as empty.
      if (_cheminImage != null && !_cheminImage.equals(""))
      {
         imagePath = _cheminImage;
         _image = ImageLoader.load(_cheminImage, _nLocal, _typeLoc);
      }
      else
      {
         imagePath = "";
      }

      if (progressBar.getUI() instanceof ImageProgressBarUI)
      {
         // tant que la fenêtre n'est pas créée, le mode d'image est converti.
         _typeImage = isFenetreCree() ? _typeImage : ImageModeUtils.convertMode(_typeImage);

         ((ImageProgressBarUI) progressBar.getUI()).setImage(_image, _typeImage);
         // Tiling data reaches the UI only when a zone is given; a pixel map set there overrides
         // the fill mode.
         if (_aZoneTuilage != null)
         {
            ((ImageProgressBarUI) progressBar.getUI()).setPixelMap(_aZoneTuilage);
            ((ImageProgressBarUI) progressBar.getUI()).setImageOffsets(_decX, _decY, _tuileW, _tuileH);
         }
      }
      // A repaint is requested only while the window is open and shown.
      if (window != null && window.estOuverteEtAffichee())
      {
         progressBar.repaint();
      }
   }

   @Override
   public void setImage(String _cheminImage)
   {
      imagePath = _cheminImage;
      if (progressBar.getUI() instanceof ImageProgressBarUI)
      {
         // Keeps the UI's current fill mode so that only the picture changes.
         setImage(_cheminImage, ((ImageProgressBarUI) progressBar.getUI()).getFillMode(), 0, 1);
      }
   }

   @Override
   public WDChaine getImage()
   {
      if (imagePath != null)
      {
         return new WDChaine(imagePath);
      }
      return new WDChaine();
   }

   protected void setImageFond(String _cheminImage, int _typeImage, int _typeLoc, int _nLocal)
   {
      setImageFond(_cheminImage, _typeImage, _typeLoc, _nLocal, null, 0, 0, 0, 0);
   }

   protected void setImageFond(String _cheminImage, int _typeImage, int _typeLoc, int _nLocal, int[] _aZoneTuilage, int _decX, int _decY, int _tuileW, int _tuileH)
   {
      java.awt.image.BufferedImage _image = null;
      // The location settings are stored on the container first so that the one-argument
      // setImageFond can reuse them.
      container.setNLocal((byte) _nLocal);
      container.setTypeLoc((byte) _typeLoc);

      if (_cheminImage != null && !_cheminImage.equals(""))
      {
         backgroundImagePath = _cheminImage;
         _image = ImageLoader.load(_cheminImage, _nLocal, _typeLoc);
      }
      else
      {
         backgroundImagePath = "";
      }

      container.setImage(_image, false);
      // Unlike setImage, the mode is passed on unconverted whether or not the window exists.
      container.setImageMode(_typeImage);
      if (_aZoneTuilage != null)
      {
         container.setTileZone(_aZoneTuilage);
         container.setTileParams(_decX, _decY, _tuileW, _tuileH);
      }

      if (window != null && window.estOuverteEtAffichee())
      {
         progressBar.repaint();
      }
   }

   @Override
   public void setImageFond(String _cheminImage)
   {
      backgroundImagePath = _cheminImage;
      // Reuses the mode and location settings currently stored on the container, such as those
      // from a previous full call.
      setImageFond(_cheminImage, container.getImageMode(), container.getTypeLoc(), container.getNLocal());
   }

   @Override
   public WDChaine getImageFond()
   {
      if (backgroundImagePath != null)
      {
         return new WDChaine(backgroundImagePath);
      }
      return new WDChaine();
   }

   protected void setBorneMin(int _val)
   {
      // Goes through the guarded setter, so an invalid bound is silently ignored.
      setMinProgress(_val);
   }

   @Override
   public void setBorneMin(WDObjet _wdval)
   {
      setBorneMin(_wdval.getInt());
   }

   @Override
   public WDObjet getBorneMin()
   {
      return new WDEntier4(getMinProgress());
   }

   protected void setBorneMax(int _val)
   {
      setMaxProgress(_val);
   }

   @Override
   public void setBorneMax(WDObjet _wdval)
   {
      setBorneMax(_wdval.getInt());
   }

   @Override
   public WDObjet getBorneMax()
   {
      return new WDEntier4(getMaxProgress());
   }

   @Override
   public WDBooleen getVertical()
   {
      return new WDBooleen(progressBar.getOrientation() == SwingConstants.VERTICAL);
   }

   @Override
   public void setCouleurJauge(int _couleur)
   {
      // The foreground is the colour the standard painting fills with, and it is used when no
      // image is set.
      progressBar.setForeground(ColorUtils.fromNative(_couleur));
      repeindreChamp();
   }

   @Override
   public WDEntier4 getCouleurJauge()
   {
      // Converts the colour back to the native form that setCouleurJauge accepts.
      return new WDEntier4(ColorUtils.toNative(progressBar.getForeground().getRGB()));
   }

   protected void setStyleJauge(int _couleur, int _style, int _largeur, boolean _vide)
   {
      // The field's current backgroundColor is passed as the background colour.
      setStyleJauge(_couleur, _style, _largeur, backgroundColor, _vide);
   }

   protected void setStyleJauge(int _couleurEspacement, int _epaisseurEspacement, int _couleurJauge, int _couleurFond, boolean _bHachure)
   {
      setCouleur(_couleurEspacement);
      setCouleurFond(_couleurFond);
   }

   @Override
   protected void setCadreInterne(Cadre _cadre)
   {
      super.setCadreInterne(_cadre);
      // After the frame is applied, its background colour is pushed onto the container.
      appliquerCouleurFond(ColorUtils.getInstance(_cadre.getBackgroundColor()));
   }

   @Override
   protected void appliquerCouleurFond(Color _bkColor)
   {
      // The background goes on the container because the bar is not opaque; the container must be
      // opaque for Swing to paint it.
      container.setOpaque(true);
      container.setBackground(_bkColor);
   }

   @Override
   protected void appliquerCouleurFondTransparent()
   {
      // A non-opaque container lets whatever lies behind the field show through.
      container.setOpaque(false);
   }

   @Override
   protected void positionnerLibelleCadre()
   {
      // Frame types other than 4 and -2 use the default label placement. For those two, the label
      // is centred vertically, placed 2 pixels right of the frame's left inset at its top inset,
      // and moved to the back of its layer in the layered pane.
      if (frameType != 4 && frameType != -2)
      {
         super.positionnerLibelleCadre();
      }
      else
      {
        	// repositionnement du label (si besoin)
        	Insets _rc = new Insets(0, 0, 0, 0);
			// Without frame insets, the label lands at (2, 0).
			if (frameInsets != null)
			{
				_rc = frameInsets;
			}

			((JLabel) label.getCompPrincipal()).setVerticalAlignment(SwingConstants.CENTER);
			label.getPanel().setLocation(_rc.left + 2, _rc.top);

         layeredPane.moveToBack(label.getPanel());
      }
   }

   private static char[] zENC(String __value)
   {
      char[] __chars = __value.toCharArray();
      if (__chars.length < 2)
      {
         __chars[0] ^= 50;
      }
      return __chars;
   }

   /**
    * Each character is XORed in place with a key from zDEC, which repeats every five indexes, and
    * the result is interned so the constant is shared.
    */
   private static String decode(char[] __chars)
   {
      for (int __i = 0, __l = __chars.length; __i < __l; __i++)
      {
         __chars[__i] ^= zDEC(__i);
      }
      return new String(__chars).intern();
   }

   private static int zDEC(int __index)
   {
      switch (__index % 5)
      {
         case 0:
            return 107;
         case 1:
            return 29;
         case 2:
            return 34;
         case 3:
            return 14;
         default:
            return 50;
      }
   }
}
