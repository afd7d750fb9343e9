/*
 * Builds Swing borders from an integer style code by composing one-pixel matte, line, etched and
 * rounded borders, and builds image borders from a loaded picture. createBorder picks a case by
 * code and returns null for any code it does not list. Codes 9 and 10 call createBorder again to
 * stack two of its own two-pixel bevels. createImageBorder falls back to an empty border when the
 * image cannot be loaded.
 */
package fr.pcsoft.wdjava.framework.ihm.border;

import fr.pcsoft.wdjava.framework.ihm.EtatInterneProvider;
import fr.pcsoft.wdjava.framework.ihm.imagecache.ImageLoader;
import fr.pcsoft.wdjava.framework.ihm.support.ColorConverter;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;

/**
 * Factory for creating borders.
 */
public class BorderFactory2 {
	/**
	 * Create a border of the given type.
	 * @param typeFond int Type of border.
	 * @param couleurOmbre Color shadow color.
	 * @param couleurReliefe Color color for the relief.
	 * @param arrondiLargeur int arc width (for rounded borders).
	 * @param arrondiHauteur int arc height (for rounded borders).
	 * @return Border, or null for an unknown type.
	 */
	static public Border createBorder(int typeFond, Color couleurOmbre, Color couleurReliefe, int arrondiLargeur, int arrondiHauteur) {
		
		// Stays null for any code not matched below, such as 0, 1 or 16, so callers get null
		// rather than a default border.
		Border brdr = null;
		
		Border topleft = null;
		Border botright = null;
		Border btn_brdr = null;

		switch (typeFond) {
		case 2:
			brdr = new LineBorder(couleurOmbre);
			break;
		// Codes 3 and 4 give a one-pixel bevel with insets of 1 on every side. Code 3 puts shadow
		// on top and left and relief on bottom and right; code 4 swaps the colors.
		case 3:
			topleft = BorderFactory.createMatteBorder(1, 1, 0, 0, couleurOmbre);
			botright = BorderFactory.createMatteBorder(0, 0, 1, 1, couleurReliefe);
			brdr = new CompoundBorder(topleft, botright);
			break;
		case 4:
			topleft = BorderFactory.createMatteBorder(1, 1, 0, 0, couleurReliefe);
			botright = BorderFactory.createMatteBorder(0, 0, 1, 1, couleurOmbre);
			brdr = new CompoundBorder(topleft, botright);
			break;
		// The variable names do not match the edges: topleft paints bottom and right. From outside
		// in, the nesting gives bottom-right in the inner-shadow color, then top-left relief, then
		// bottom-right shadow, then top-left in the inner-relief color, so every side is two
		// pixels. getRGB is called on both colors, so neither may be null.
		case 5:
			topleft = BorderFactory.createMatteBorder(0, 0, 1, 1, couleurOmbre);
			botright = BorderFactory.createMatteBorder(0, 0, 1, 1, ColorConverter.getShadowInnerColor(couleurOmbre.getRGB()));

			Border btn_brdr_autre_sens = BorderFactory.createMatteBorder(1, 1, 0, 0, couleurReliefe);
			Border btn_brdr_autre_sens_out = BorderFactory.createMatteBorder(1, 1, 0, 0, ColorConverter.getReliefInnerColor(couleurReliefe.getRGB()));

			btn_brdr = new CompoundBorder(topleft, btn_brdr_autre_sens_out);
			btn_brdr_autre_sens = new CompoundBorder(botright, btn_brdr_autre_sens);

			brdr = new CompoundBorder(btn_brdr_autre_sens, btn_brdr);

			break;
		// The outer ring is top-left in the inner-shadow color and bottom-right in the
		// inner-relief color. The inner ring is top-left shadow and bottom-right relief.
		case 6:
			topleft = BorderFactory.createMatteBorder(1, 1, 0, 0, ColorConverter.getShadowInnerColor(couleurOmbre.getRGB()));
			Border topLeftInside = BorderFactory.createMatteBorder(1, 1, 0, 0, couleurOmbre);

			botright = BorderFactory.createMatteBorder(0, 0, 1, 1, couleurReliefe);
			Border botrightInside = BorderFactory.createMatteBorder(0, 0, 1, 1, ColorConverter.getReliefInnerColor(couleurReliefe.getRGB()));

			btn_brdr = new CompoundBorder(botrightInside, topleft);
			Border btn_brdr_inside = new CompoundBorder(botright, topLeftInside);

			brdr = new CompoundBorder(btn_brdr, btn_brdr_inside);

			break;
		case 7:
			brdr = new EtchedBorder(EtchedBorder.LOWERED, couleurOmbre, couleurReliefe);
			break;
		case 8:
			brdr = new EtchedBorder(EtchedBorder.RAISED, couleurOmbre, couleurReliefe);
			break;
		// Stacks code 5 outside code 14, giving four pixels per side. The fixed arc arguments play
		// no part, since only code 23 reads them.
		case 9:
			btn_brdr = createBorder(14, couleurOmbre, couleurReliefe, 4, 4);
			botright = createBorder(5, couleurOmbre, couleurReliefe, 4, 4);
			brdr = new CompoundBorder(botright, btn_brdr);
			break;
		// Same stacking, with code 6 outside code 999.
		case 10:
			btn_brdr = createBorder(999, couleurOmbre, couleurReliefe, 4, 4);
			botright = createBorder(6, couleurOmbre, couleurReliefe, 4, 4);
			brdr = new CompoundBorder(botright, btn_brdr);
			break;
		// A bevel wrapped in an outer one-pixel black line, giving two pixels per side. Code 11
		// puts relief on top and left; code 12 puts shadow there.
		case 11:
			topleft = BorderFactory.createMatteBorder(1, 1, 0, 0, couleurReliefe);
			botright = BorderFactory.createMatteBorder(0, 0, 1, 1, couleurOmbre);
			brdr = new CompoundBorder(botright, topleft);
			brdr = new CompoundBorder(brdr, BorderFactory.createLineBorder(Color.BLACK));
			break;
		case 12:
			topleft = BorderFactory.createMatteBorder(1, 1, 0, 0, couleurOmbre);
			botright = BorderFactory.createMatteBorder(0, 0, 1, 1, couleurReliefe);
			brdr = new CompoundBorder(botright, topleft);
			brdr = new CompoundBorder(brdr, BorderFactory.createLineBorder(Color.BLACK));
			break;
		// Paints only the bottom and right edges, one pixel wide, in the relief color.
		case 13:
		case 18:
			brdr = new MatteBorder(0, 0, 1, 1, couleurReliefe);
			break;
		// The outer ring is top-left shadow and bottom-right in the inner-relief color. The inner
		// ring is top-left in the inner-shadow color and bottom-right relief.
		case 14:
			btn_brdr= BorderFactory.createMatteBorder(1, 1, 0, 0, couleurOmbre);
			Border btn_brdr_inside_shadow= BorderFactory.createMatteBorder(1, 1, 0, 0, ColorConverter.getShadowInnerColor(couleurOmbre.getRGB()));

			botright= BorderFactory.createMatteBorder(0, 0, 1, 1, couleurReliefe);
			Border botright_inside= BorderFactory.createMatteBorder(0, 0, 1, 1, ColorConverter.getReliefInnerColor(couleurReliefe.getRGB()));

			btn_brdr= new CompoundBorder(botright_inside, btn_brdr);
			botright= new CompoundBorder(botright, btn_brdr_inside_shadow);

			brdr= new CompoundBorder(btn_brdr, botright);

			break;
		case 15:
			brdr= new MatteBorder(0, 0, 1, 0, couleurOmbre);
			break;
		// The only code that uses the arc width and height.
		case 23:
			brdr= new RoundedLineBorder(arrondiLargeur, arrondiHauteur, couleurOmbre);
			break;
		// The outer ring is top-left relief and bottom-right shadow. The inner ring is top-left in
		// the inner-relief color and bottom-right in the inner-shadow color.
		case 999:
			topleft= BorderFactory.createMatteBorder(0, 0, 1, 1, ColorConverter.getShadowInnerColor(couleurOmbre.getRGB()));
			botright= BorderFactory.createMatteBorder(0, 0, 1, 1, couleurOmbre);

			Border shadow= BorderFactory.createMatteBorder(1, 1, 0, 0, couleurReliefe);
			Border shadow_inside= BorderFactory.createMatteBorder(1, 1, 0, 0, ColorConverter.getReliefInnerColor(couleurReliefe.getRGB()));

			Border shadowOuter= new CompoundBorder(topleft, shadow_inside);
			shadow_inside= new CompoundBorder(botright, shadow);

			brdr= new CompoundBorder(shadow_inside, shadowOuter);

			break;
		}
		return brdr;
	}

	/**
	 * Reads the first four entries of reglagesBordure, so that array needs at least four elements.
	 * When the loader returns null, the result is an empty border with zero insets, never null.
	 */
	static public Border createImageBorder(EtatInterneProvider etatInterneProvider, String url, int[] proprietesBordures, int[] reglagesBordure, int typeRepeat, int etatDesactive){
		Border border= null;
		BufferedImage borderBackgroundToCache= null;
		borderBackgroundToCache= ImageLoader.loadImageScaled(url, 2, 0);

		if(borderBackgroundToCache!=null){
			border= new BordureChamp(etatInterneProvider, borderBackgroundToCache, proprietesBordures, reglagesBordure[0], reglagesBordure[1], reglagesBordure[2], reglagesBordure[3], typeRepeat, etatDesactive);
		}
		else{
			border= BorderFactory.createEmptyBorder();
		}
		return border;
	}
}
