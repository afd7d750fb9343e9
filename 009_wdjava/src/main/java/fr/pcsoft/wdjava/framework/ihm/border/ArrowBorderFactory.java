/*
 * Turns an integer border-type code into a Swing border, mostly by stacking 1-pixel matte borders.
 * The top/left and bottom/right edges get separate colors, and lightened or darkened variants give
 * raised or sunken looks. Types 9 and 10 call createBorder again to nest two of these frames.
 * createImageBorder builds an image-based border instead, falling back to an empty border when the
 * image cannot be loaded.
 */
package fr.pcsoft.wdjava.framework.ihm.border;

import fr.pcsoft.wdjava.framework.ihm.EtatInterne;
import fr.pcsoft.wdjava.framework.ihm.image.ImageCache;
import fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;

/**
 * Factory permettant de créer les différents types de bordures.
 */
public class ArrowBorderFactory
{

	public static int defaultStyle = 0;
	
	/**
	 * Any type code without a case (0, 1, 16, for example) falls through to return null, so
	 * callers must handle a null border. bottomMargin and rightMargin are read only by type 23.
	 */
	public static Border createBorder(int type, Color inColor, Color outColor, int bottomMargin, int rightMargin)
	{
		Border inBorder = null;
		Border outBorder = null;

		switch (type)
		{
			// A CompoundBorder puts its first argument outside and its second inside. This case is
			// type 3 with the two colors swapped: outColor on top/left, inColor on bottom/right,
			// giving a 1-pixel inset on every side.
			case 4: // Matte Border
			{
				inBorder = BorderFactory.createMatteBorder(1, 1, 0, 0, outColor);
				outBorder = BorderFactory.createMatteBorder(0, 0, 1, 1, inColor);
				
				return new CompoundBorder(inBorder, outBorder);
			}
			case 3: // Matte Border
			{
				inBorder = BorderFactory.createMatteBorder(1, 1, 0, 0, inColor);
				outBorder = BorderFactory.createMatteBorder(0, 0, 1, 1, outColor);
				return new CompoundBorder(inBorder, outBorder);
			}
			// Four 1-pixel mattes give a 2-pixel frame. The outer ring is lightened inColor at
			// bottom/right and outColor at top/left. The inner ring is inColor at bottom/right and
			// darkened outColor at top/left.
			case 5: // Matte Border
			{
				Border outMatteBorder = BorderFactory.createMatteBorder(0, 0, 1, 1, inColor);
				Border outMatteBorder2 = BorderFactory.createMatteBorder(0, 0, 1, 1, ColorUtils.lighten(inColor));
				Border inMatteBorder = BorderFactory.createMatteBorder(1, 1, 0, 0, outColor);
				Border inMatteBorder2 = BorderFactory.createMatteBorder(1, 1, 0, 0, ColorUtils.darken(outColor));

				Border outCompoundBorder = new CompoundBorder(outMatteBorder2, inMatteBorder);
				Border inCompoundBorder = new CompoundBorder(outMatteBorder, inMatteBorder2);
				return new CompoundBorder(outCompoundBorder, inCompoundBorder);
			}
			// Mirror of type 5. The outer ring is darkened outColor at bottom/right and lightened
			// inColor at top/left. The inner ring is plain outColor and plain inColor.
			case 6: // Matte Border
			{
				Border MatteBorder0UB = BorderFactory.createMatteBorder(1, 1, 0, 0, ColorUtils.lighten(inColor));
				Border MatteBorder0B = BorderFactory.createMatteBorder(1, 1, 0, 0, inColor);
				Border outMatteBorder2B = BorderFactory.createMatteBorder(0, 0, 1, 1, outColor);
				Border outMatteBorder2DB = BorderFactory.createMatteBorder(0, 0, 1, 1, ColorUtils.darken(outColor));

				Border outCompoundBorder = new CompoundBorder(outMatteBorder2DB, MatteBorder0UB);
				Border inCompoundBorder = new CompoundBorder(outMatteBorder2B, MatteBorder0B);
				return new CompoundBorder(outCompoundBorder, inCompoundBorder);
			}
			// 13 and 18 draw only a bottom/right line in outColor. Type 15 draws only a bottom
			// line, in inColor.
			case 13:
			case 18: // Matte Border
				return new MatteBorder(0, 0, 1, 1, outColor);
			case 15:
				return new MatteBorder(0, 0, 1, 0, inColor);

			case 2:
				return new LineBorder(inColor);
			case 8: // Etched Border
				return new EtchedBorder(EtchedBorder.RAISED, inColor, outColor);
			case 7: // Etched Border
				return new EtchedBorder(EtchedBorder.LOWERED, inColor, outColor);

			// A type 5 frame wraps a type 14 frame, giving 2 + 2 = 4 pixels per side. The margins
			// of 4 passed to the nested calls are ignored, because neither type reads them.
			case 9: // Raised Border
			{
				Border raisedBorder = createBorder(14, inColor, outColor, 4, 4);
				Border frameBorder = createBorder(5, inColor, outColor, 4, 4);
				return new CompoundBorder(frameBorder, raisedBorder);
			}
			// A type 6 frame wraps the type 999 frame, for 4 pixels per side.
			case 10: // Raised Border
			{
				Border raisedBorder = createBorder(999, inColor, outColor, 4, 4);
				Border frameBorder = createBorder(6, inColor, outColor, 4, 4);
				return new CompoundBorder(frameBorder, raisedBorder);
			}
			// The black 1-pixel line is outermost, around the two-color matte, for 2 pixels per
			// side. Case 12 is the same with the colors on the opposite edges.
			case 11: // Matte Border entourée d'une ligne noire
			{
				Border borderOut = BorderFactory.createMatteBorder(1, 1, 0, 0, outColor);
				Border borderIn = BorderFactory.createMatteBorder(0, 0, 1, 1, inColor);
				return new CompoundBorder(new CompoundBorder(borderIn, borderOut), BorderFactory.createLineBorder(Color.BLACK));
			}
			case 12: // Matte Border entourée d'une ligne noire
			{
				Border borderIn = BorderFactory.createMatteBorder(1, 1, 0, 0, inColor);
				Border borderOut = BorderFactory.createMatteBorder(0, 0, 1, 1, outColor);
				return new CompoundBorder(new CompoundBorder(borderOut, borderIn), BorderFactory.createLineBorder(Color.BLACK));
			}
			// Reached directly or through type 10. The outer ring is inColor at bottom/right and
			// outColor at top/left. The inner ring uses lightened inColor and darkened outColor.
			case 999:
			{
				Border MatteBorder0U = BorderFactory.createMatteBorder(0, 0, 1, 1, ColorUtils.lighten(inColor));
				Border MatteBorder0 = BorderFactory.createMatteBorder(0, 0, 1, 1, inColor);
				Border outMatteBorder = BorderFactory.createMatteBorder(1, 1, 0, 0, outColor);
				Border outMatteBorderD = BorderFactory.createMatteBorder(1, 1, 0, 0, ColorUtils.darken(outColor));

				Border compBord1 = new CompoundBorder(MatteBorder0U, outMatteBorderD);
				Border compBord2 = new CompoundBorder(MatteBorder0, outMatteBorder);
				return new CompoundBorder(compBord2, compBord1);
			}
			// Used inside type 9. The outer ring is darkened outColor at bottom/right and inColor
			// at top/left. The inner ring is outColor and lightened inColor.
			case 14:
			{
				Border inMatteBorder2 = BorderFactory.createMatteBorder(1, 1, 0, 0, inColor);
				Border inMatteBorder2U = BorderFactory.createMatteBorder(1, 1, 0, 0, ColorUtils.lighten(inColor));
				Border outMatteBorder1 = BorderFactory.createMatteBorder(0, 0, 1, 1, outColor);
				Border outMatteBorder1D = BorderFactory.createMatteBorder(0, 0, 1, 1, ColorUtils.darken(outColor));

				Border compBord1 = new CompoundBorder(outMatteBorder1D, inMatteBorder2);
				Border compBord2 = new CompoundBorder(outMatteBorder1, inMatteBorder2U);
				return new CompoundBorder(compBord1, compBord2);
			}
			case 23:
				return new MarginBorder(bottomMargin, rightMargin, inColor);
		}
		return null;
	}
	
	/**
	 * libelleBord must hold at least four values, passed as the left, top, right and bottom insets
	 * of the nine-slice drawing. etat becomes the ImageBorder state count. The result is never
	 * null: when no image is returned, an empty border with zero insets is used.
	 */
	public static Border createImageBorder(EtatInterne obj, String ficImage, int ficBordImage[], int libelleBord[], int arrowSize, int etat) {
		
		Border resBorder = null;
		
		BufferedImage image = ImageCache.getScaledImage(ficImage, 2, 0);
		
		if (image != null) {
			resBorder = new ImageBorder(obj, image, ficBordImage, libelleBord[0], libelleBord[1], libelleBord[2], libelleBord[3], arrowSize, etat);
		}
		
		else {
			
			resBorder = BorderFactory.createEmptyBorder();
		}
		
		return resBorder;
	}
}
