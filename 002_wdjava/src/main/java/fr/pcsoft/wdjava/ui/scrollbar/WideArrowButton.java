/*
 * Paints one arrow button of the wide sprite bar. It fills the button with the owner's track
 * color, stretches the current state's arrow tile over it, and centers the arrow glyph on top.
 */
package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.SwingConstants;

import fr.pcsoft.wdjava.ui.image.AffichageEllipse;

class WideArrowButton extends BaseArrowButton {
	final WideScrollBarUI owner;
  public WideArrowButton(WideScrollBarUI owner, int direction) {
    super(owner, direction);
    this.owner = owner;
  }
  public void paint(Graphics g)
  {
      Color savedColor = g.getColor();
      g.setColor(owner.background);
      g.fillRect(0, 0,getWidth(), getHeight());
      
      g.setColor(savedColor);
      
      int state;
      int h;
      
      // Uses the same numbering as the thumb: 3 disabled, 1 selected or armed, 2 rollover, 0
      // otherwise.
      if( !isEnabled() ) {
      	state = 3;
      } else if( getModel().isSelected() || 
       		getModel().isArmed() ) {
	      state = 1;
      } else if( getModel().isRollover() ) {
      	state = 2;
      } else {
      	state = 0;
      }
      
      // The SOUTH button reads its tile five units into the sprite instead of at the start. The
      // column moves one box width per state, so a box of 20 at state 1 gives 20.
      h = owner.getStartOffset();
      if (direction == SwingConstants.SOUTH) {
      	h = owner.getArrowLength();
      }
      int w = owner.getBoxWidth() * state;
      Image im = owner.sprite;
      BufferedImage icon = AffichageEllipse.getSubImage(im, w,
                                          h, owner.getBoxWidth(),
                                          owner.getUnitHeight());
      // The tile is stretched to the owner's track width, not the button width, and to the button
      // height.
      AffichageEllipse.drawStretched( ( (Graphics2D) g), icon, BaseScrollBarUI.NO_OFFSETS,
                      (int)owner.trackRect.getWidth(),getHeight(),
                      BaseScrollBarUI.UNIT_FOUR,
                      BaseScrollBarUI.UNIT_FOUR, BaseScrollBarUI.UNIT_EIGHT,BaseScrollBarUI.UNIT_EIGHT);
      icon.flush();
      w = owner.getTrackWidth() * state;
      // Glyphs are read at the track start for any direction other than SOUTH, and four thirds of
      // a unit further for SOUTH.
      h = owner.getTrackStart();
      if (direction == SwingConstants.SOUTH) {
      	h = owner.getTrackEnd();
      }
      icon = AffichageEllipse.getSubImage(im, w, h, owner.getTrackWidth(),
                                 owner.getThumbLength());
      
      g.drawImage(icon,(getWidth()-owner.getTrackWidth())/2,
      						(getHeight()-owner.getThumbLength())/2,
                  null);
      icon.flush();
  }
}
