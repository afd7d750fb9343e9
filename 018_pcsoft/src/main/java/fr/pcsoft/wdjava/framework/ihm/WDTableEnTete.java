/*
 * Header that, after normal painting, fills the strip right of the last column whenever the JTable
 * is narrower than the header. With a header image it nine-slice draws the image's first slice
 * there. Without one, if gradientColor is set, it paints a vertical gradient from white into that
 * colour.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import fr.pcsoft.wdjava.framework.ihm.util.ImageUtils;

/**
 * La table header utilisée pour les entêtes.
 * Permet de redefinir la méthode paintComponent afin de dessiner notre propre image d'entête
 * ou le dégradé de couleur d'entête si aucune image.
 */
class WDTableEnTete extends JTableHeader{

	private final WDTable table;
	
	WDTableEnTete(WDTable table, TableColumnModel cm){
		super(cm);
		this.table=table;		
	}
	
	@Override
	protected void paintComponent(Graphics g){
		super.paintComponent(g);
		if(table.jTable.getWidth()<getWidth()){
			if(WDTable.getImageEnTete(table)!=null){
				int numColonne = 1;
				int hauteur = WDTable.getImageEnTete(table).getHeight(null);
				// The image width is split into getNombreDecoupes equal slices, and numColonne 1
				// gives xImage 0: a 300-pixel image with 3 slices is cropped from x 0 to 100.
				int largeur = WDTable.getImageEnTete(table).getWidth(null) / WDTable.getNombreDecoupes(table);
				int xImage = Math.max(0, largeur * (numColonne - 1));
				BufferedImage entete = ImageUtils.cropImage(WDTable.getImageEnTete(table),xImage, 0, largeur, hauteur);
				Graphics2D parent = (Graphics2D) g;
				int largeurCible = table.jTable.getWidth();
				// Shifting the origin by the table width makes the nine-slice drawing start at x 0
				// of the leftover strip, and the reverse shift restores the origin afterwards.
				parent.translate(largeurCible, 0);
				ImageUtils.drawNineSlice(parent, entete, WDTable.getDecoupe(table), getWidth() - table.jTable.getWidth(), getHeight(),WDTable.getMarges(table)[0],WDTable.getMarges(table)[1],WDTable.getMarges(table)[2],WDTable.getMarges(table)[3]);
				parent.translate(-largeurCible, 0);
				entete.flush();
				if(!WDFlags.triMultiple){
					return;
				}
			}
			if(table.gradientColor!=null){
				int largeurCible = table.jTable.getWidth();
				int hauteurCible = getWidth() - table.jTable.getWidth();
				Graphics2D parent = (Graphics2D) g;
				// The gradient starts 15% of the height above the top edge, for example y -3 on a
				// 20-pixel header, so row 0 is already partly tinted.
				parent.setPaint(new GradientPaint(largeurCible, -(15f * getHeight()) / 100, Color.white, largeurCible, getHeight(), table.gradientColor, false));
				parent.fillRect(largeurCible, 0, hauteurCible, getHeight());
			}
		}

	}
	
	
	
}
