/*
 * Paints the context-menu button of a WDTable in one of three ways. If the table has a state image
 * strip, the button is drawn from it. Otherwise, if the table has a gradient colour, it gets a
 * white-to-colour gradient. Otherwise it uses the normal Swing look. In the first two cases the
 * table's context-menu icon is centred on top, and the button never asks for focus when clicked.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.support.ImageScaler;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.JButton;

class BoutonMenuContextuel extends JButton {
	final WDTable table;
	
	BoutonMenuContextuel(WDTable table, Icon icone) {
		super(icone);
		this.table = table;
	}

	protected void paintComponent(Graphics g) {
		if(table.imageEtats!=null) {
			// State 1 is normal and state 2 is armed or pressed. If the strip holds fewer frames
			// than the chosen state, frame 1 is used: with nbEtats 1, a pressed button gets 2,
			// which is reset to 1.
			int indiceEtat=1;
			if(getModel().isArmed()||getModel().isPressed()) indiceEtat=2;
			if(indiceEtat<1||indiceEtat>table.nbEtats) indiceEtat=1;
			int hImg = table.imageEtats.getHeight(null);
			// The strip is cut into nbEtats equal frames side by side. A strip 60 pixels wide with
			// 3 states gives frames 20 wide, and state 2 starts at x = 20.
			int wImg = table.imageEtats.getWidth(null)/table.nbEtats;
			int x = Math.max(0,(wImg)*(indiceEtat-1));
			BufferedImage sub = ImageScaler.extraireSousImage(table.imageEtats,x,0,(wImg),(hImg));
			// The extracted frame is stretched over the whole button using the table's zoneImage
			// and its four margins.
			ImageScaler.dessinerImageEtiree((Graphics2D)g,sub,table.zoneImage,getWidth(),getHeight(),table.marges[0],table.marges[1],table.marges[2],table.marges[3]);
			sub.flush();
			Image img = table.getIconeBtnMenuCtx().getImage();
			g.drawImage(img,(getWidth()-img.getWidth(null))/2,(getHeight()-img.getHeight(null))/2,null); 
		} else if(table.couleurDegrade!=null) {
			Graphics2D g2D = (Graphics2D) g;
			Paint oldFill = g2D.getPaint();
			// The gradient starts 15% of the height above the top edge, so the top row is already
			// partly tinted. With height 20, white sits at y = -3 and couleurDegrade at y = 20.
			g2D.setPaint(new GradientPaint(0,-(getHeight()*15.0f/100),Color.white,0,getHeight(),table.couleurDegrade,false));
			g2D.fillRect(0,0,getWidth(),getHeight());
			g2D.setPaint(oldFill);
			// A pressed button gets a filled, outlined overlay on top of the gradient, before the
			// icon is drawn.
			if(getModel().isPressed()) {
				g.setColor(new Color(161,171,198));
				g.fillRect(1,1,getWidth()-3,getHeight()-3);
				g.setColor(new Color(10,36,106));
				g.drawRect(1,1,getWidth()-3,getHeight()-3);
			}
			Image img = table.getIconeBtnMenuCtx().getImage();
			g2D.drawImage(img,(getWidth()-img.getWidth(null))/2,(getHeight()-img.getHeight(null))/2,null); 
		} else super.paintComponent(g);
	}
	
	public boolean isRequestFocusEnabled() {
		return false;
	}

}
