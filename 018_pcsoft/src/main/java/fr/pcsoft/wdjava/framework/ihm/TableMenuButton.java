/*
 * Button for the table's context menu that paints itself from the table's settings: from a strip
 * image when one is set, else from a gradient in the table's menu button colour, drawing the
 * table's menu icon centred on top, and falling back to JButton painting when neither is set. It
 * never takes focus on a click.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.graphics.GraphicsUtils;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.JButton;

class TableMenuButton extends JButton {
	TableMenuButton(WDTable p_table, Icon p_ic) {
		super(p_ic);
		table=p_table;
	}

	@Override
	protected void paintComponent(final Graphics graphics) {
		boolean bConsommer=!WDFlags.flag;
		if (WDTable.getImageBouton(table)!=null) {
			// The strip holds getNbImagesBouton frames side by side: frame 1 is normal, frame 2
			// armed or pressed, and a strip with fewer than 2 frames always uses frame 1.
			int iNumeroImage=1;
			if (getModel().isArmed() || getModel().isPressed()) {
				iNumeroImage=2;
			}
			if(iNumeroImage<1 || iNumeroImage >WDTable.getNbImagesBouton(table)){
				iNumeroImage=1;
			}
			int iHautImage= WDTable.getImageBouton(table).getHeight(null);
			// With a 90-pixel strip of 3 frames, each frame is 30 pixels wide, so the pressed
			// frame starts at x = 30.
			int iLargImage= WDTable.getImageBouton(table).getWidth(null)/WDTable.getNbImagesBouton(table);
			int iXImage=(iLargImage*(iNumeroImage-1));
			if(iXImage<0){
				iXImage=0;
			}
			BufferedImage buffer=GraphicsUtils.cropImage(WDTable.getImageBouton(table),iXImage,0,iLargImage,iHautImage);

			// The cropped frame is drawn at the button size in the table's image mode, with the
			// table's four border values as slice insets.
			GraphicsUtils.drawNineSlice((Graphics2D)graphics,buffer, WDTable.getModeImageBouton(table), getWidth(), getHeight(), WDTable.getBordsImageBouton(table)[0], WDTable.getBordsImageBouton(table)[1], WDTable.getBordsImageBouton(table)[2], WDTable.getBordsImageBouton(table)[3]);

			buffer.flush();

			Image i= table.getIconeBtnMenuCtx().getImage();
			graphics.drawImage(i,(getWidth()- i.getWidth(null))/2,(getHeight()- i.getHeight(null))/2,null);
			// With WDFlags.flag false, the image path is final and nothing else is painted.
			if (bConsommer){
				return;
			}
		}
		if (table.couleurBtnMenu!=null) {
			final Graphics2D g2d=(Graphics2D)graphics;
			final Paint pOld=g2d.getPaint();
			// The gradient starts 15% of the height above the top edge, so the visible top is
			// already slightly tinted rather than pure white.
			g2d.setPaint(new GradientPaint(0,-(getHeight()*15.0f/100),Color.white,0,getHeight(),table.couleurBtnMenu,false));
			g2d.fillRect(0,0,getWidth(),getHeight());
			// The previous paint is restored before the pressed overlay, which uses plain colours.
			g2d.setPaint(pOld);
			if(getModel().isPressed()) {
				graphics.setColor(new Color(161,171,198));
				// The pressed look is a filled, outlined rectangle inset by one pixel.
				graphics.fillRect(1,1,getWidth()-3,getHeight()-3);
				graphics.setColor(new Color(10,36,106));
				graphics.drawRect(1,1,getWidth()-3,getHeight()-3);
			}
			final Image i= table.getIconeBtnMenuCtx().getImage();
			g2d.drawImage(i,(getWidth()- i.getWidth(null))/2,(getHeight()- i.getHeight(null))/2,null);
			if (bConsommer){
				return;
			}
		}
		super.paintComponent(graphics);
	}

	@Override
	public boolean isRequestFocusEnabled() {
		// Returning false keeps a mouse click from moving keyboard focus to this button.
		return false;
	}

	private final WDTable table;
}
