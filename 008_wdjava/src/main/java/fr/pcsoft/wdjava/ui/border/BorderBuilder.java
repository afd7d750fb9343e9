/*
 * Builds Swing borders from an integer style code and two colours, and image borders from a file.
 * createBorder maps each code to one-pixel matte, line, etched or rounded borders, often pairing a
 * top-left and a bottom-right edge in a CompoundBorder and joining two such results in a
 * StackedBorder. Codes 9 and 10 call createBorder again for other codes. Unknown codes yield null,
 * while createImageBorder always returns a border.
 */
package fr.pcsoft.wdjava.ui.border;

import fr.pcsoft.wdjava.ui.champs.BorderHost;
import fr.pcsoft.wdjava.ui.image.ImageLoader;
import fr.pcsoft.wdjava.ui.color.ColorShades;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

public class BorderBuilder {
	
	/**
	 * Only code 23 reads arcWidth and arcHeight; the recursive calls pass 4, but they reach codes
	 * that ignore both. highlight and shadow must be non-null for codes 5, 6, 9, 10, 14 and 999,
	 * which call getRGB on them.
	 */
	public static ReleasableBorder createBorder(int type, Color highlight, Color shadow, int arcWidth, int arcHeight)  {
		Object obj = null;
        Object obj1 = null;
        switch(type)  {
        case 2:
        	return new ReleasableLineBorder(highlight);

        // Top and left edges in highlight, bottom and right in shadow, each one pixel wide; code 4
        // swaps the two colours.
        case 3:
        {
            MatteBorder border = BorderFactory.createMatteBorder(1, 1, 0, 0, highlight);
            MatteBorder border1 = BorderFactory.createMatteBorder(0, 0, 1, 1, shadow);
            ReleasableBorder result = new  StackedBorder(border, border1);
            return result;
        }

        case 4:
        {
            MatteBorder border2 = BorderFactory.createMatteBorder(1, 1, 0, 0, shadow);
            MatteBorder border3 = BorderFactory.createMatteBorder(0, 0, 1, 1, highlight);
            ReleasableBorder result = new  StackedBorder(border2, border3);
            return result;
        }

        // Each CompoundBorder paints its outer matte on the bottom and right, then insets the
        // inner one by those insets. The inner top and left lines therefore still land on the
        // outer edge, giving insets of 1 on every side.
        case 5:
        {
            MatteBorder border4 = BorderFactory.createMatteBorder(0, 0, 1, 1, highlight);
            MatteBorder border5 = BorderFactory.createMatteBorder(0, 0, 1, 1, ColorShades.highlightShade(highlight.getRGB()));
            MatteBorder border6 = BorderFactory.createMatteBorder(1, 1, 0, 0, shadow);
            MatteBorder border7 = BorderFactory.createMatteBorder(1, 1, 0, 0, ColorShades.shadowShade(shadow.getRGB()));
            
            CompoundBorder border8 = new CompoundBorder(border4, border7);
            CompoundBorder border9 = new CompoundBorder(border5, border6);
            
            ReleasableBorder result = new  StackedBorder(border9, border8);
            return result;
        }

        // Same layering as code 14, but with the plain and shaded colours paired the other way
        // round inside the two compounds.
        case 6:
        {
            MatteBorder border10 = BorderFactory.createMatteBorder(1, 1, 0, 0, ColorShades.highlightShade(highlight.getRGB()));
            MatteBorder border11 = BorderFactory.createMatteBorder(1, 1, 0, 0, highlight);
            MatteBorder border12 = BorderFactory.createMatteBorder(0, 0, 1, 1, shadow);
            MatteBorder border13 = BorderFactory.createMatteBorder(0, 0, 1, 1, ColorShades.shadowShade(shadow.getRGB()));
            CompoundBorder border14 = new CompoundBorder(border13, border10);
            CompoundBorder border15 = new CompoundBorder(border12, border11);
            ReleasableBorder result = new  StackedBorder(border14, border15);
            return result;
        }

        // Etch type 1 is EtchedBorder.LOWERED; code 8 passes 0, which is EtchedBorder.RAISED.
        case 7:
        	return new ReleasableEtchedBorder(1, highlight, shadow);

        case 8:
        	return new ReleasableEtchedBorder(0, highlight, shadow);

        // Combines the border for code 999 with the border for code 6. Code 999 is reached only
        // through this call.
        case 10:
        {
            ReleasableBorder border16 = createBorder(999, highlight, shadow, 4, 4);
            ReleasableBorder border17 = createBorder(6, highlight, shadow, 4, 4);
            ReleasableBorder result = new  StackedBorder(border17, border16);
            return result;
        }

        // Combines the border for code 5 with the border for code 14.
        case 9:
        {
            ReleasableBorder border18 = createBorder(14, highlight, shadow, 4, 4);
            ReleasableBorder border19 = createBorder(5, highlight, shadow, 4, 4);
            ReleasableBorder result = new  StackedBorder(border19, border18);
            return result;
        }

        // A two-colour frame, highlight top-left and shadow bottom-right, joined with a black line
        // border; code 11 swaps the colours.
        case 12:
        {
            MatteBorder border20 = BorderFactory.createMatteBorder(1, 1, 0, 0, highlight);
            MatteBorder border21 = BorderFactory.createMatteBorder(0, 0, 1, 1, shadow);
            CompoundBorder border22 = new  CompoundBorder(border21, border20);
            Border border23 = BorderFactory.createLineBorder(Color.BLACK);
            ReleasableBorder result = new  StackedBorder(border22, border23);
            return result;
        }

        case 11:
        {
            MatteBorder border24 = BorderFactory.createMatteBorder(1, 1, 0, 0, shadow);
            MatteBorder border25 = BorderFactory.createMatteBorder(0, 0, 1, 1, highlight);
            CompoundBorder border26 = new  CompoundBorder(border25, border24);
            Border border27 = BorderFactory.createLineBorder(Color.BLACK);
            ReleasableBorder result = new  StackedBorder(border26, border27);
            return result;
        }

        // Only the bottom and right edges, one pixel wide, in shadow.
        case 18:
        case 13:
        	return new ReleasableMatteBorder(0, 0, 1, 1, shadow);

        case 15:
        	return new ReleasableMatteBorder(0, 0, 1, 0, highlight);

        case 14:
        {
            MatteBorder border28 = BorderFactory.createMatteBorder(1, 1, 0, 0, highlight);
            MatteBorder border29 = BorderFactory.createMatteBorder(1, 1, 0, 0, ColorShades.highlightShade(highlight.getRGB()));
            MatteBorder border30 = BorderFactory.createMatteBorder(0, 0, 1, 1, shadow);
            MatteBorder border31 = BorderFactory.createMatteBorder(0, 0, 1, 1, ColorShades.shadowShade(shadow.getRGB()));
            CompoundBorder border32 = new CompoundBorder(border31, border28);
            CompoundBorder border33 = new CompoundBorder(border30, border29);
            ReleasableBorder result = new  StackedBorder(border32, border33);
            return result;
        }

        // Like code 5, except that the plain and shaded highlight are swapped between the two
        // compounds.
        case 999: 
        {
            MatteBorder border34 = BorderFactory.createMatteBorder(0, 0, 1, 1, ColorShades.highlightShade(highlight.getRGB()));
            MatteBorder border35 = BorderFactory.createMatteBorder(0, 0, 1, 1, highlight);
            MatteBorder border36 = BorderFactory.createMatteBorder(1, 1, 0, 0, shadow);
            MatteBorder border37 = BorderFactory.createMatteBorder(1, 1, 0, 0, ColorShades.shadowShade(shadow.getRGB()));
            CompoundBorder border38 = new CompoundBorder(border34, border37);
            CompoundBorder border39 = new CompoundBorder(border35, border36);
            ReleasableBorder result = new  StackedBorder(border39, border38);
            return result;
        }
            
        case 23:
        {
            ReleasableBorder result = new  RoundedBorder(arcWidth, arcHeight, highlight);
            return result;
        }
            
        }        
        // Any unlisted code, for example 0, 1 or 16, returns null, so callers must handle a
        // missing border.
        return null;
    }
	
	/**
	 * A null image gives a zero-size ReleasableEmptyBorder, so the result is never null. insets is
	 * read only when the image loads; it then needs at least four elements, which are passed in
	 * index order.
	 */
	public static ReleasableBorder createImageBorder(BorderHost bordered, String fileName, int states[], int insets[], int rt, int gap) {
		ReleasableBorder rb = null;

		BufferedImage image = ImageLoader.loadImage(fileName, 2, 0);
		if( image != null) {
			rb = new ImageBorder(bordered, image, states, insets[0], insets[1], insets[2], insets[3], rt, gap);
        } else {
			rb = new ReleasableEmptyBorder(0,0,0,0);
		}			
        return rb;
    }
}
