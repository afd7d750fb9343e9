/*
 * Paints one arrow button of the classic sprite bar. It first fills the button with the owner's
 * track color, then stretches a background tile over it, then centers an arrow glyph on top.
 */
package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.SwingConstants;

import fr.pcsoft.wdjava.ui.image.AffichageEllipse;

class ClassicArrowButton extends BaseArrowButton {
	final ClassicScrollBarUI owner;
  public ClassicArrowButton(ClassicScrollBarUI owner, int direction) {
    super(owner, direction);
    this.owner = owner;
  }
  public void paint(Graphics g)
  {
      
      Color savedColor = g.getColor();
      g.setColor(owner.background);
      g.fillRect(0, 0,getWidth(), getHeight());

      g.setColor(savedColor);
      
      // Uses the same numbering as the owner's thumb: 3 disabled, 1 selected or armed, 2 rollover,
      // 0 otherwise.
      int state;
      int w;
      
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
      // The background column starts six units into the sprite for each state, plus five units for
      // the EAST arrow. With a unit of 12, state 2 and EAST, this gives 144 + 60 = 204.
      w = owner.getTrackLength() * state;
      if (direction == SwingConstants.EAST) {
      	w += owner.getArrowLength();
      }
      Image im = owner.sprite;
      BufferedImage icon = AffichageEllipse.getSubImage(im, w,
                                          0, owner.getUnitHeight(),
                                          owner.getBoxWidth());
      // The tile is stretched to the button width and to the owner's track height.
      AffichageEllipse.drawStretched( ( (Graphics2D) g), icon, BaseScrollBarUI.NO_OFFSETS,
                      getWidth(),
                      (int)owner.trackRect.getHeight(), BaseScrollBarUI.UNIT_EIGHT,
                      BaseScrollBarUI.UNIT_EIGHT, BaseScrollBarUI.UNIT_FOUR, BaseScrollBarUI.UNIT_FOUR);
      icon.flush();
      // The glyph column steps by the glyph width for each state, and the EAST glyph is read at
      // the track end instead of the track start.
      w = owner.getTrackWidth() * state;
      int h = owner.getTrackStart();
      if (direction == SwingConstants.EAST) {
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
