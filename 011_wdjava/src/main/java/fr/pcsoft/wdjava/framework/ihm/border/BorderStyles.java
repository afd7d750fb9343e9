/*
 * Turns an integer style code into a Swing border built from a main color and a second color,
 * returning null for any code without a case. Most styles stack one-pixel MatteBorder edges inside
 * CompoundBorder layers, where the first argument is the outer layer and the insets of all layers
 * add up. Codes 9 and 10 call createBorder again for two other codes and nest the results, always
 * passing 4 and 4 as radii. Only code 23 reads the radius arguments.
 */
package fr.pcsoft.wdjava.framework.ihm.border;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;

/**
 * <p>Classe permettant la création des différents styles de bordure.
 * 
 * 
 */
public class BorderStyles {
	public static int	defaultStyle;

	/**
	 * Permet de retourner la bordure associée au style de bordure.
	 * 
	 * @param p_WDBorderStyle
	 *            Style de la bordure
	 * @param p_color
	 *            Couleur de la bordure.
	 * @param _oclrEclZone
	 * @param _intRCX
	 * @param _intRCY
	 * @return la bordure, ou null si le style est inconnu.
	 */
	public static javax.swing.border.Border createBorder(int p_WDBorderStyle, Color p_color, Color _oclrEclZone, int _intRCX, int _intRCY) {
		Border l_retBorder = null;
		MatteBorder l_border1, l_border2, l_border3, l_border4;
		CompoundBorder l_allBorder1, l_allBorder2;
		// Codes with no case, such as 0, 1 or 16, leave l_retBorder null, so callers must handle a
		// null border.
		switch (p_WDBorderStyle) {
		// Monochrome
			case 2:
				l_retBorder = new LineBorder(p_color);
				break;
			// Relief 3D range.
			case 3:

				// Bevel of one pixel per side: p_color draws the top and left edges and
				// _oclrEclZone draws the bottom and right, giving insets of 1,1,1,1.
				l_border1 = (MatteBorder) BorderFactory.createMatteBorder(1, 1, 0, 0, p_color);
				l_border2 = (MatteBorder) BorderFactory.createMatteBorder(0, 0, 1, 1, _oclrEclZone);
				l_retBorder = new CompoundBorder(l_border1, l_border2);
				break;
			case 4:
				// Same bevel as code 3 with the two colors swapped.
				l_border1 = (MatteBorder) BorderFactory.createMatteBorder(1, 1, 0, 0, _oclrEclZone);
				l_border2 = (MatteBorder) BorderFactory.createMatteBorder(0, 0, 1, 1, p_color);
				l_retBorder = new CompoundBorder(l_border1, l_border2);
				break;
			case 5:
				// Two nested rings, so insets are 2 on every side. The outer ring uses
				// WDAPIJava.b(p_color) at bottom and right and _oclrEclZone at top and left. The
				// inner ring uses p_color and WDAPIJava.c(_oclrEclZone).
				l_border1 = (MatteBorder) BorderFactory.createMatteBorder(0, 0, 1, 1, p_color);
				l_border2 = (MatteBorder) BorderFactory.createMatteBorder(0, 0, 1, 1, WDAPIJava.b(p_color));
				l_border3 = (MatteBorder) BorderFactory.createMatteBorder(1, 1, 0, 0, _oclrEclZone);
				l_border4 = (MatteBorder) BorderFactory.createMatteBorder(1, 1, 0, 0, WDAPIJava.c(_oclrEclZone));
				l_allBorder1 = new CompoundBorder(l_border1, l_border4);
				l_allBorder2 = new CompoundBorder(l_border2, l_border3);
				l_retBorder = new CompoundBorder(l_allBorder2, l_allBorder1);
				break;
			case 6:
				// Outer ring: WDAPIJava.c(_oclrEclZone) at bottom and right, WDAPIJava.b(p_color)
				// at top and left. Inner ring: _oclrEclZone and p_color. Code 14 differs only by
				// swapping the two top-left colors.
				l_border1 = (MatteBorder) BorderFactory.createMatteBorder(1, 1, 0, 0, WDAPIJava.b(p_color));
				l_border2 = (MatteBorder) BorderFactory.createMatteBorder(1, 1, 0, 0, p_color);
				l_border3 = (MatteBorder) BorderFactory.createMatteBorder(0, 0, 1, 1, _oclrEclZone);
				l_border4 = (MatteBorder) BorderFactory.createMatteBorder(0, 0, 1, 1, WDAPIJava.c(_oclrEclZone));
				l_allBorder1 = new CompoundBorder(l_border4, l_border1);
				l_allBorder2 = new CompoundBorder(l_border3, l_border2);
				l_retBorder = new CompoundBorder(l_allBorder1, l_allBorder2);
				break;
			case 11:
				l_border1 = (MatteBorder) BorderFactory.createMatteBorder(1, 1, 0, 0, _oclrEclZone);
				l_border2 = (MatteBorder) BorderFactory.createMatteBorder(0, 0, 1, 1, p_color);
				// The bevel is the outer layer and the black line is the inner one, for insets of
				// 2 per side.
				l_retBorder = new CompoundBorder(new CompoundBorder(l_border2, l_border1), BorderFactory.createLineBorder(Color.BLACK));
				break;
			case 12:
				l_border1 = (MatteBorder) BorderFactory.createMatteBorder(1, 1, 0, 0, p_color);
				l_border2 = (MatteBorder) BorderFactory.createMatteBorder(0, 0, 1, 1, _oclrEclZone);
				l_retBorder = new CompoundBorder(new CompoundBorder(l_border2, l_border1), BorderFactory.createLineBorder(Color.BLACK));
				break;
			case 13:
			case 18:
				// Draws only the bottom and right edges, so the top and left insets are 0.
				l_retBorder = new MatteBorder(0, 0, 1, 1, _oclrEclZone);
				break;
			case 15:
				// A single bottom line in p_color.
				l_retBorder = new MatteBorder(0, 0, 1, 0, p_color);
				break;
			case 9:
				// Code 5 is the outer layer and code 14 the inner one, so each side is 4 pixels
				// thick.
				Border retRaisedLowered = createBorder(14, p_color, _oclrEclZone, 4, 4);
				Border retRound = createBorder(5, p_color, _oclrEclZone, 4, 4);
				l_retBorder = new CompoundBorder(retRound, retRaisedLowered);
				break;
			case 10:
				// Code 6 is the outer layer and code 999 the inner one, again 4 pixels per side.
				Border ret3D = createBorder(999, p_color, _oclrEclZone, 4, 4);
				Border retIrregularRound = createBorder(6, p_color, _oclrEclZone, 4, 4);
				l_retBorder = new CompoundBorder(retIrregularRound, ret3D);
				break;
			case 7:
				// EtchedBorder takes the highlight color first and the shadow color second.
				l_retBorder = new EtchedBorder(EtchedBorder.LOWERED, p_color, _oclrEclZone);
				break;
			case 8:
				l_retBorder = new EtchedBorder(EtchedBorder.RAISED, p_color, _oclrEclZone);
				break;
			case 23:
				// _intRCX and _intRCY are the arc width and height of the corners. RoundedBorder
				// reports a fixed inset of 1 on each side.
				l_retBorder = new RoundedBorder(_intRCX, _intRCY, p_color);
				break;
			case 999:
				// Builds exactly the same layers and colors as code 5.
				l_border1 = (MatteBorder) BorderFactory.createMatteBorder(0, 0, 1, 1, WDAPIJava.b(p_color));
				l_border2 = (MatteBorder) BorderFactory.createMatteBorder(0, 0, 1, 1, p_color);
				l_border3 = (MatteBorder) BorderFactory.createMatteBorder(1, 1, 0, 0, _oclrEclZone);
				l_border4 = (MatteBorder) BorderFactory.createMatteBorder(1, 1, 0, 0, WDAPIJava.c(_oclrEclZone));
				l_allBorder1 = new CompoundBorder(l_border1, l_border4);
				l_allBorder2 = new CompoundBorder(l_border2, l_border3);
				l_retBorder = new CompoundBorder(l_allBorder2, l_allBorder1);
				break;
			case 14:
				l_border1 = (MatteBorder) BorderFactory.createMatteBorder(1, 1, 0, 0, p_color);
				l_border2 = (MatteBorder) BorderFactory.createMatteBorder(1, 1, 0, 0, WDAPIJava.b(p_color));
				l_border3 = (MatteBorder) BorderFactory.createMatteBorder(0, 0, 1, 1, _oclrEclZone);
				l_border4 = (MatteBorder) BorderFactory.createMatteBorder(0, 0, 1, 1, WDAPIJava.c(_oclrEclZone));
				l_allBorder1 = new CompoundBorder(l_border4, l_border1);
				l_allBorder2 = new CompoundBorder(l_border3, l_border2);
				l_retBorder = new CompoundBorder(l_allBorder1, l_allBorder2);
				break;

		}
		return l_retBorder;
	}
}
