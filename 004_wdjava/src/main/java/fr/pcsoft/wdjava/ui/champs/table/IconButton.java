package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

import fr.pcsoft.wdjava.ui.utils.GraphicsUtil;

/**
 * Button allowing to toggle the ctx popup menu.
 * 
 */
class IconButton
	extends  JButton 
{
	final WDTable table;

	IconButton(WDTable wdTable ,Icon var_Icon)
	{
	  super(var_Icon);
	  table = wdTable;
	}
	
	/**
	 * Redefine the paintComponent to paint our bitmaps (if set)
	 */
	@Override
	protected void paintComponent(Graphics g)
	{
		// Cas d'une image utilisateur fournie?
		if(table.buttonImage!=null)
		{
			int var_numAspect=1; // (1:def  , 2:pressed)
			if(this.getModel().isArmed() || this.getModel().isPressed())
				var_numAspect=2;
			// test record number validity
			if(var_numAspect < 1 || var_numAspect > table.buttonImageCount)
			    var_numAspect=1;
			// paint solicited record number bitmap!
			int var_bmpH=table.buttonImage.getHeight(null);
			int var_bmpW=table.buttonImage.getWidth(null)/table.buttonImageCount;
			int var_bmpX=Math.max(0,(var_bmpW*(var_numAspect-1)));
			// Get source sub-bitmap
			BufferedImage var_bmpSrc=GraphicsUtil.getSubImage((Image) table.buttonImage,var_bmpX,0,var_bmpW,var_bmpH);
			// get our standard scalable rendering!
			GraphicsUtil.paintScaledImage((Graphics2D)g,var_bmpSrc,table.buttonImageMode,this.getWidth(),this.getHeight(),table.buttonImageMargins[0],table.buttonImageMargins[1],table.buttonImageMargins[2],table.buttonImageMargins[3]);
			// flush the partial bitmap source
			var_bmpSrc.flush();
			
			// Paint the user icon
			ImageIcon var_icon=this.table.getIconeBtnMenuCtx();
			Image var_img=var_icon.getImage();
			g.drawImage(var_img,(this.getWidth()-var_img.getWidth(null))/2,(this.getHeight()-var_img.getHeight(null))/2,null);
		}
		// Cas d'une couleur de highlight selection fournie
		else if(this.table.highlightColor!=null)
		{
			Graphics2D g2d = (Graphics2D) g;
            // Save paint attribute
            Paint savedPaint = g2d.getPaint();
            // prepare a gradient paint
            GradientPaint gp = new GradientPaint
            (0.0f, -(getHeight()*15.0f/100.0f), Color.white, 
             0.0f, (float) getHeight(), this.table.highlightColor,false);
            // render rect
            g2d.setPaint(gp);
            g2d.fillRect(0,0,this.getWidth(),this.getHeight());
            // Re-setup paint
            g2d.setPaint(savedPaint);
            // if pressed
            if(this.getModel().isPressed()){
            	g.setColor(new Color(161,171,198));
            	g.fillRect(1,1,this.getWidth()-3,this.getHeight()-3);
            	g.setColor(new Color(10,36,106));
            	g.drawRect(1,1,this.getWidth()-3,this.getHeight()-3);
            }
            // draw button image icon
            ImageIcon var_icon=this.table.getIconeBtnMenuCtx();
            if(var_icon!=null)
            {
                Image var_img=var_icon.getImage();
            	g2d.drawImage(var_img,(this.getWidth()-var_img.getWidth(null))/2,(this.getHeight()-var_img.getHeight(null))/2,null);
            }
		}
		// Cas gestion standard (sans image ni selection color fournie)
		else
		{
			 super.paintComponent(g);
		}
	}
	
	/**
	 * isRequestFocusEnabled used in order to avoid button loose focus on editor 
	 * 
	 */
	@Override
	public boolean isRequestFocusEnabled ()
	{
		return false;
	}
	
}
