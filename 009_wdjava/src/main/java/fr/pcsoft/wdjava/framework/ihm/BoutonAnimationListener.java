/*
 * Plays a button animation on each timer tick. The backup image is a vertical strip of nombreImage
 * equal-height frames, and numeroImage is the 1-based frame to draw next. Each tick copies that
 * frame. It draws it on the halo panel when the pointer is over a haloed button, and on the
 * button's image panel otherwise. Then it moves the index forward, or back when bRetour is set.
 * When the index leaves 1..nombreImage, a one-shot animation frees the strip and stops and
 * detaches the button's timer, while a looping one turns around and plays back the other way.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.image2.ImageTools;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.awt.image.RasterFormatException;

class BoutonAnimationListener implements ActionListener {
  private final WDBouton bouton;

  private int nombreImage = 1;

  private int numeroImage = 1;

  private BufferedImage imageBackUp = null;

  private boolean bRetour = false;

  private boolean bBoucle = false;

  public BoutonAnimationListener(final WDBouton _bouton,
                                 final int _nombreImageParBouton,
                                 final BufferedImage _imageBakcup,
                                 final boolean _bBoucle,
                                 final boolean _bRetour) {
    super();
    
    this.bouton = _bouton;

    this.nombreImage = _nombreImageParBouton;
    
    // A reverse animation starts on the last frame and counts down.
    if( _bRetour == true)
      this.numeroImage = this.nombreImage;
    else
      this.numeroImage = 1;
    
    this.imageBackUp = _imageBakcup;
    this.bBoucle = _bBoucle;
    this.bRetour = _bRetour;
  }

  @Override
  public void actionPerformed(final ActionEvent _evt) {
    // Example with 4 frames, looping and forward: frames 1, 2, 3, 4 are drawn. At 5 the index
    // resets to 3 and bRetour flips, so 3, 2, 1 follow. At 0 it resets to 2 and goes forward
    // again, so end frames are not shown twice.
    if( this.numeroImage > this.nombreImage || this.numeroImage <= 0 ){
      if( this.bBoucle == false ){
        if( this.imageBackUp != null ){
          this.imageBackUp.flush();
          this.imageBackUp = null;
        }
        
        // The timer is stopped before its reference on the button is cleared, so no further tick
        // reaches this listener.
        WDBouton.getTimer(this.bouton).stop();
        WDBouton.setTimer(this.bouton,null);
        return;
      }
      else{
        if( this.bRetour == true )
          this.numeroImage = 2;
        else
          this.numeroImage = this.nombreImage - 1;
        this.bRetour = !this.bRetour;
      }
    }
    
    if( this.imageBackUp != null ){
      // Frame height is strip height divided by frame count, using integer division. For example,
      // a 120-pixel strip with 4 frames gives 30, and frame 3 starts at y = 60.
      int nHauteurEtat = Math.max(0, this.imageBackUp.getHeight() / this.nombreImage);
    
      int y = Math.max(0, nHauteurEtat * (this.numeroImage-1));

      int nPosAxeX   = 0;
      int nPosAxeY   = y;
      int nLargeur   = this.imageBackUp.getWidth();
      int nHauteur   = nHauteurEtat;
      
			BufferedImage image = null;
			try {
        // Without hover, a haloed button crops the halo margins off the frame. For example, with
        // width 100 and halo width 5, the copy starts at x = 5 and is 100 - 10 + 1 = 91 wide.
        // Offsets are clamped to the image and sizes to at least 0.
        if( WDBouton.isHalo(this.bouton) && this.bouton.button.getModel().isRollover() == false ){
					int largeurHalo = WDBouton.getLargeurHalo(this.bouton);
					int hauteurHalo = WDBouton.getHauteurHalo(this.bouton);
					nPosAxeX += Math.min(largeurHalo, this.imageBackUp.getWidth());
          nPosAxeY = Math.min(nPosAxeY + hauteurHalo, this.imageBackUp.getHeight());
          nLargeur = Math.max(0, this.imageBackUp.getWidth() - (largeurHalo << 1) + 1);
          nHauteur = Math.max(0, nHauteurEtat - (hauteurHalo << 1)) + 1;
          image = ImageTools.copySubimage(this.imageBackUp, nPosAxeX, nPosAxeY, nLargeur, nHauteur);
        }
        else{
          image = ImageTools.copySubimage(this.imageBackUp, nPosAxeX, nPosAxeY, nLargeur, nHauteur);
        }
			} catch(final RasterFormatException ex) {					
			}

      if( this.bouton.button.getModel().isRollover() == true  && WDBouton.isHalo(this.bouton) ){
        final ImagePanel  panneauHalo   = this.bouton.conteneurHalo.getPanneauHalo();
        final BufferedImage imageBackUpHalo = image;

        panneauHalo.setImage(imageBackUpHalo,false);

        // At the first frame of a pass, the halo panel takes the fit mode, tiling and pixel map of
        // the button's image panel, so the animated frame is laid out the same way.
        if( (this.bRetour == false && this.numeroImage == 1)
            || (this.bRetour == true && this.numeroImage == this.nombreImage)){
          panneauHalo.applyFitMode(this.bouton.panneauImage.getFitMode());
          panneauHalo.setTiled(this.bouton.panneauImage.isTiled());
          
          panneauHalo.setPixelMap(this.bouton.panneauImage.getPixelMap()); 
          if( this.bouton.panneauImage.getPixelMap() != null ){
            panneauHalo.setMapBounds(this.bouton.panneauImage.getMapX(),this.bouton.panneauImage.getMapY(),
                                     this.bouton.panneauImage.getMapOffsetX(),this.bouton.panneauImage.getMapOffsetY());
          }

        }
        
        // The halo panel is repainted at once, and then the button is painted on top. The graphics
        // are shifted by the halo size so the button sits inside the halo margins.
        panneauHalo.paintImmediately(0,0,panneauHalo.getWidth(),panneauHalo.getHeight());
        final Graphics g = panneauHalo.getGraphics();
        g.translate(WDBouton.getLargeurHalo(this.bouton),WDBouton.getHauteurHalo(this.bouton));
        this.bouton.button.paint(g);
      }
      else{
          this.bouton.panneauImage.setImage(image,false);
        this.bouton.panneauImage.repaint();
      }
    }

    // The step happens after drawing. An index pushed out of range is handled by the check at the
    // start of the next tick.
    if( this.bRetour == true )
      this.numeroImage--;
    else
      this.numeroImage++;
  }
  
}
