/*
 * Draws lines, points, shapes, arcs, text and images onto the Graphics2D of a GraphicsContext, and
 * edits pixels directly when that context is an ImageGraphicsContext. Shape and text calls first
 * ask hasState whether the GraphicState carries a usable color, pen, fill or font. setFill then
 * pushes only the selected parts into the Graphics2D, which keeps whatever was last applied
 * between calls. Pen and fill factories return StrokeStyle and paint objects that hold this canvas
 * and reach its Graphics2D through graphicsOf. The static controlFlag, also read by GraphicState
 * and StrokeStyle, moves many methods onto alternate paths when it is non-zero.
 */
package fr.pcsoft.wdjava.framework.ihm.drawing.canvas;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.fill.PatternCache;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.graphics.ConvertisseurTaille;
import fr.pcsoft.wdjava.framework.ihm.widget.font.FontProvider;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ByteLookupTable;
import java.awt.image.LookupOp;
import java.awt.image.WritableRaster;

import javax.swing.plaf.basic.BasicGraphicsUtils;

public class Canvas implements RenderTarget {
    /**
     * Context whose Graphics2D every draw uses; setContext disposes it before replacing it, and
     * flush disposes it.
     */
    private GraphicsContext target 			= null;
    /**
     * Width-1 pen cached by getPen and shared by every caller that asks for a width of 1 or less.
     */
    private StrokeStyle		stroke 		= null;
    // Shared control-flow flag; when non-zero several branches take an alternate path.
    public static int controlFlag;
    private static String defaultFontName = decode(prepare(""));

    /**
     * The cast means a Disposable that is not a GraphicsContext fails here with
     * ClassCastException.
     */
    public Canvas(Disposable _contexte) {
    	target = (GraphicsContext)_contexte;
    }
    private final Graphics2D graphics() {
    	return target.getGraphics();
    }
    /**
     * Disposes the current context before adopting the new one, so a context handed to the canvas
     * is disposed when it is replaced.
     */
    public void setContext(Disposable _contexte) {
        if (target != null)
            target.dispose();
        target = (GraphicsContext)_contexte;
    }
    
    public final Disposable getContext() {
    	return target;
    }

    /**
     * Disposes the current context without clearing the reference.
     */
    public void flush() {
        if (target != null) {
            target.dispose();
        }
    }

    /**
     * Pushes the parts of _stylePlume selected by _flags into the Graphics2D. The trace bit calls
     * the pen's reset, which installs its BasicStroke and composite; the color bit sets the solid
     * color; the fill bit calls the fill's apply, which sets paint and composite; the text bit
     * sets the font. Null parts are skipped, and a null state does nothing. Example:
     * FLAG_COULEUR|FLAG_STYLE_TRACE (0x3) sets the stroke, then the color.
     */
    public void setFill(GraphicState _stylePlume, int _flags) {
    	Graphics2D _objetGraphique = graphics();
        if (_stylePlume == null)
            return;
        if ((_flags & GraphicState.FLAG_STYLE_TRACE) == GraphicState.FLAG_STYLE_TRACE) {
        	PaintStyle	pen = _stylePlume.getStroke();
        	if (pen != null) {
	        	pen.reset();
        	}
        }
        if ((_flags & GraphicState.FLAG_COULEUR) == GraphicState.FLAG_COULEUR)
            _objetGraphique.setColor(ColorUtil.toColor(_stylePlume
                    .getColor()));
        if ((_flags & GraphicState.FLAG_STYLE_REMPLISSAGE) == GraphicState.FLAG_STYLE_REMPLISSAGE) {
        	Translucent	fill = _stylePlume.getPaint();
        	if (fill != null) {
        		fill.apply();
        	}
        }
        if ((_flags & GraphicState.FLAG_TEXTE) == GraphicState.FLAG_TEXTE) {
        	FontProvider	font = _stylePlume.getFont();
        	if (font != null) {
            	_objetGraphique.setFont(font);
        	}
        }
    }

	/**
	 * Returns false as soon as any part requested in _flags is unusable: a missing or zero-width
	 * pen, a color whose alpha is 0, a missing fill or one whose isOpaque is true (for ColorPaint,
	 * an alpha of 0), or a missing font. Callers use it to skip drawing that would show nothing.
	 * _stylePlume must not be null.
	 */
	private boolean hasState(int _flags,GraphicState _stylePlume) {

		if ((_flags & GraphicState.FLAG_STYLE_TRACE) == GraphicState.FLAG_STYLE_TRACE) {
			if ((_stylePlume.getStroke() == null) || (_stylePlume.getStroke().getStrokeWidth() == 0)) {
				return false;
			}
		}
        if ((_flags & GraphicState.FLAG_COULEUR) == GraphicState.FLAG_COULEUR) {
        	if (ColorUtil.alpha(_stylePlume.getColor()) ==0) {
        		return false;
        	}
        }
        if ((_flags & GraphicState.FLAG_STYLE_REMPLISSAGE) == GraphicState.FLAG_STYLE_REMPLISSAGE) {
        	if ((_stylePlume.getPaint() ==null) || (_stylePlume.getPaint().isOpaque())) {
        		return false;
        	}
        }
        if ((_flags & GraphicState.FLAG_TEXTE) == GraphicState.FLAG_TEXTE) {
        	if (_stylePlume.getFont() ==null) {
        		return false;
        	}
        }
        return true;
	}

    /**
     * Draws one line from (_x1,_y1) to (_x2,_y2) in the state color and pen, and returns false
     * without drawing when either is unusable.
     */
    public boolean fillRect(int _x1, int _y1, int _x2, int _y2, GraphicState _stylePlume) {
    	if (hasState(GraphicState.FLAG_COULEUR|GraphicState.FLAG_STYLE_TRACE,_stylePlume)) {
	        setFill(_stylePlume, GraphicState.FLAG_COULEUR
	                | GraphicState.FLAG_STYLE_TRACE);
	        graphics().drawLine(_x1, _y1, _x2, _y2);
	        return true;
    	}
    	return false;
    }

    /**
     * Needs a visible color. On an image context the pixel is written straight into the
     * BufferedImage, which bypasses the stroke and the composite.
     */
    public boolean fillPoint(int _x, int _y, GraphicState _stylePlume) {

    	if (hasState(GraphicState.FLAG_COULEUR,_stylePlume)) {
	    	if (target instanceof ImageGraphicsContext) {
	    		BufferedImage	image = ((ImageGraphicsContext)target).getImage();
	            int color = _stylePlume.getColor();
	    		// The pen's getDashStyle value (its composite alpha, 0–255) becomes the top byte
	    		// and the state color supplies RGB; for example, alpha 255 and color 0x123456 give
	    		// 0xFF123456.
	    		int rgba = (_stylePlume.getStroke().getDashStyle() << 24) | (color & 0x00ffffff);
	    		// Only the upper bounds are checked. A point past the width or height is not
	    		// written, and with controlFlag 0 the call reports false.
	    		if (_x < image.getWidth() && _y < image.getHeight()) {
	    		    image.setRGB(_x, _y, rgba);
	    		    return true;
	    		}
	    		if (controlFlag == 0) {
	    			return false;
	    		}
	    	}
	    	// Contexts other than images take this path, and so do out-of-range points when
	    	// controlFlag is non-zero; both draw a one-pixel line.
	    	setFill(_stylePlume, GraphicState.FLAG_COULEUR);
	        graphics().drawLine(_x, _y, _x, _y);
	        return true;
    	}
    	return false;
    }

    /**
     * Ellipse2D.Float takes x, y, width and height, so _xRight and _yBas are used as the size;
     * paintShape decides whether it is filled, outlined or both.
     */
    public boolean drawRect(int _xLeft, int _yHaut, int _xRight, int _yBas, GraphicState _stylePlume) {
        return paintShape(new Ellipse2D.Float(_xLeft, _yHaut, _xRight, _yBas), _stylePlume);
    }
    /**
     * Rectangle2D.Float takes x, y, width and height, so _xRight and _yBas are used as the size
     * before paintShape draws it.
     */
    public boolean drawOval(int _xLeft, int _yHaut, int _xRight, int _yBas, GraphicState _stylePlume) {
        return paintShape(new Rectangle2D.Float(_xLeft, _yHaut, _xRight, _yBas), _stylePlume);
    }

    /**
     * Splits the flat x,y list into two point arrays; for example, {10,20,30,40} gives x {10,30}
     * and y {20,40}, and an odd trailing value is ignored. With controlFlag non-zero the loop
     * stops after the first point, and the other entries stay 0.
     */
    public boolean fillPolygon(int[] _coordonnees, GraphicState _stylePlume) {
        int _nbPoints = _coordonnees.length / 2;
        int[] _xPoints = new int[_nbPoints];
        int[] _yPoints = new int[_nbPoints];
        for (int i = 0, j = 0; i < _nbPoints; i++) {
            _xPoints[i] = _coordonnees[j++];
            _yPoints[i] = _coordonnees[j++];
            if (controlFlag != 0) break;
        }
        return paintShape(new Polygon(_xPoints, _yPoints, _nbPoints), _stylePlume);
    }

    /**
     * _strokeStyle 2 closes the arc as a chord, 3 as a pie, and any other value leaves it open;
     * angles are in degrees, as Arc2D takes them. With controlFlag non-zero both closed styles
     * become open. Style 2 also increments WDObjet.controlCounter in that case, which makes later
     * StrokeStyle constructors raise controlFlag.
     */
    public boolean fillArc(int _xLeft, int _yHaut, int _xRight, int _yBas, int _angle, int _angleSweep,
    		int _strokeStyle, GraphicState _stylePlume) {
    	int flag = controlFlag;
    	int	styleRemplissage;
    	switch (_strokeStyle) {
    	case 2:
    		{
    			styleRemplissage = Arc2D.CHORD;
    			if (flag != 0) {
    				WDObjet.controlCounter++;
    				styleRemplissage = Arc2D.OPEN;
    			}
    			break;
    		}
    	case 3:
    		{
    			styleRemplissage = Arc2D.PIE;
    			if (flag != 0) styleRemplissage = Arc2D.OPEN;
    			break;
    		}
    	default:
    		{
    			styleRemplissage = Arc2D.OPEN;
    			break;
    		}
    	}

    	Arc2D.Float arc2D = new Arc2D.Float(_xLeft, _yHaut, _xRight, _yBas, _angle, _angleSweep, styleRemplissage);
    	arc2D.setArcType(styleRemplissage);

    	// An open arc has no area to fill, so it is only stroked with the color and pen; when
    	// controlFlag is non-zero it also goes on to paintShape.
    	if (styleRemplissage == Arc2D.OPEN) {
    		if (! hasState(GraphicState.FLAG_COULEUR |GraphicState.FLAG_STYLE_TRACE,_stylePlume)) {
    			return false;
    		}
            setFill(_stylePlume, GraphicState.FLAG_COULEUR
                    | GraphicState.FLAG_STYLE_TRACE);
            graphics().draw(arc2D);
            if (flag == 0) return true;
    	}
    	return paintShape(arc2D, _stylePlume);
    }
    
    /**
     * Sets the pen when it has width, fills the shape when a usable fill is present, then outlines
     * it in the state color only when both pen and color are usable; returns whether either
     * happened. The pen is set first so the outline uses it. Setting the color does not replace
     * the composite, so an outline drawn after a fill keeps the fill's composite.
     */
    private boolean paintShape(Shape _forme,GraphicState _stylePlume) {
    	
    	boolean	bPeintForme = false;
    	boolean	bForceColor = hasState(GraphicState.FLAG_STYLE_TRACE,_stylePlume);
    	
    	if (bForceColor) {
	        setFill(_stylePlume, GraphicState.FLAG_STYLE_TRACE);
    	}
    	if (hasState(GraphicState.FLAG_STYLE_REMPLISSAGE,_stylePlume)) {
	        setFill(_stylePlume, GraphicState.FLAG_STYLE_REMPLISSAGE);
	        graphics().fill(_forme);
	        bPeintForme = true;
    	}
        if ((hasState(GraphicState.FLAG_COULEUR,_stylePlume)) && (bForceColor)) {
        	setFill(_stylePlume, GraphicState.FLAG_COULEUR);
	        graphics().draw(_forme);
	        bPeintForme = true;
        }
        return bPeintForme;		
	}
    
    /**
     * Draws _libelle with its top-left corner at the given point, using the state font and color.
     * A missing font is replaced by a default FontProvider that is also stored in the state.
     * Returns false without drawing when no visible color is available.
     */
    public boolean drawText(int _xTopLeft, int _yTopLeft, String _libelle,
            int _flags, boolean _bTranslateSpecialTags, GraphicState _stylePlume,int[] _detailFont) {

    	int flag = controlFlag;

        FontProvider police = _stylePlume.getFont();
        if (police == null) {
            police = new FontProvider(defaultFontName, 1, 13);
            _stylePlume.setFont(police);
        }
        if (! hasState(GraphicState.FLAG_TEXTE | GraphicState.FLAG_COULEUR,_stylePlume)) {
        	return false;
        }
    	Graphics2D		objetGraphique = graphics();
        setFill(_stylePlume, GraphicState.FLAG_TEXTE
                | GraphicState.FLAG_COULEUR);

		// Keeps the current transform so it can be restored afterwards. A rotation replaces the
		// whole transform with one about the top-left point, in radians as getRotateInstance takes
		// them.
		AffineTransform	transformNoAffine = objetGraphique.getTransform();
		if (_stylePlume.getRotation() != 0 ) {
			
			AffineTransform	affineTransform = AffineTransform.getRotateInstance(_stylePlume.getRotation(),_xTopLeft,_yTopLeft);
			
			objetGraphique.setTransform(affineTransform);
		}
		
		// The current antialias hints are saved, both are forced on for the text, and they are put
		// back at the end.
		Object	textRenderingHint = objetGraphique.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
		Object	renderingHint = objetGraphique.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		objetGraphique.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		objetGraphique.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        FontMetrics	metrics = objetGraphique.getFontMetrics(police);
        int	largeurTexte = 0;
        int	hauteurTexte = 0;
        int	debutX = _xTopLeft;
        // drawString takes a baseline, so the top-left y is moved down by the ascent.
        int debutY = _yTopLeft + metrics.getAscent();
        String	texteAffichee;
    	hauteurTexte = metrics.getHeight();
    	// Without tag translation, extractMnemonic copies the label without its mnemonic marker
    	// into the buffer and returns the index of the character to underline; that character is
    	// underlined unless the font hides mnemonics.
    	if (! _bTranslateSpecialTags) {
            StringBuffer texteAfficheNettoye = new StringBuffer();
            int charUnderLine = StringUtil.extractMnemonic(_libelle,
            		texteAfficheNettoye);
            texteAffichee = texteAfficheNettoye.toString();
            if (! _stylePlume.getFont().isMnemonicHidden()) {
                BasicGraphicsUtils.drawStringUnderlineCharAt(objetGraphique,texteAffichee, 
                		charUnderLine,debutX,debutY);
                if (flag != 0) {
                    objetGraphique.drawString(texteAffichee, debutX, debutY);
                }
            } else {
                objetGraphique.drawString(texteAffichee, debutX, debutY);
            }
            // With controlFlag non-zero the text is drawn a second time over itself.
            if (flag != 0) {
                objetGraphique.drawString(texteAffichee, debutX, debutY);
            }
        } else {
        	texteAffichee = _libelle;
        	objetGraphique.drawString(texteAffichee, debutX, debutY);
        }
    	largeurTexte = metrics.stringWidth(texteAffichee);
    	int i = ConvertisseurTaille.convert(police.getSize()) / 13 + 1;
    	objetGraphique.setTransform(transformNoAffine);
    	objetGraphique.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,textRenderingHint);
    	objetGraphique.setRenderingHint(RenderingHints.KEY_ANTIALIASING,renderingHint);
        // Fills the caller's array, which needs at least four slots, with x, a top, the width plus
        // 10 and twice the line height. Example: y 100, ascent 12 and height 16 give baseline 112,
        // top 112-16-12 = 84 and height 32.
        _detailFont[0] = debutX;
        _detailFont[1] = debutY - hauteurTexte - metrics.getAscent();
        _detailFont[2] = largeurTexte + 10;
        _detailFont[3] = hauteurTexte * 2;
		return true;
    }

    /**
     * Clips to the target rectangle and draws the image at its own size from (x,y), so a larger
     * image is cropped to width by height; the previous clip is then restored. The source must be
     * a BufferedImage.
     */
    public boolean drawImage2(ImageSource image, int x, int y, int width, int height) {
        if (image != null) {
            Graphics2D objetGraphique = graphics();
            Shape	clip = objetGraphique.getClip();
        	objetGraphique.setClip(x,y,width,height);
            objetGraphique.drawImage((BufferedImage)image.getSource(), x, y, null);
            objetGraphique.setClip(clip);
            return true;
        }
        return false;
    }



    /**
     * Draws the image scaled to width by height at (x,y) without changing the clip.
     */
    public boolean drawImageClipped(ImageSource image, int x, int y, int width, int height) {
        if (image != null) {
            graphics().drawImage((BufferedImage)image.getSource(), x, y, width, height, null);
            return true;
        }
        return false;
    }


    /**
     * Flood-fills from (x,y) with fillValue on an image context and returns true whether or not
     * anything changed; returns false for other contexts.
     */
    public boolean testPixel(int x, int y, int fillValue) {
    	if (target instanceof ImageGraphicsContext) {
    		WritableRaster raster = ((ImageGraphicsContext)target).getImage().getRaster();
    		if (raster != null) {
        		int[] touchFill = {255, 255, 255, 255};
        		// Splits the ARGB int into R, G, B, A order; for example, 0x80FF0000 gives
        		// {255,0,0,128}.
        		int[] defaultFill = {(fillValue >> 16) & 0xFF, (fillValue >> 8) & 0xFF, fillValue & 0xFF, (fillValue >> 24) & 0xFF}; 
	        	// The early return when the pixel already has the fill color is required.
	        	// fillRegion stops only at pixels that differ from the replaced color, and with
	        	// equal colors the painted pixels would keep matching.
	        	if (pixelsEqual(raster.getPixel(x, y,touchFill ), defaultFill) != 0) {
	        		return true;
	        	} else {
	        		// Passes the new color first, then the color being replaced, matching
	        		// fillRegion's touchFill and defaultFill.
	        		fillRegion(raster,x,y,defaultFill,raster.getPixel(x, y,touchFill));
	        		return true;
	        	}
    		}
    	}
        return false
;
    }

    /**
     * On an image context, inverts the image in place through a lookup table that maps each sample
     * v to 255 - v; for example, 0 becomes 255 and 200 becomes 55. With controlFlag non-zero the
     * table stops after its first entry, and the rest stay 0.
     */
    public boolean isDoubleBuffered() {
    	if (target instanceof ImageGraphicsContext) {
    		BufferedImage image = ((ImageGraphicsContext)target).getImage();
    		byte[] lut = new byte[256];
    		for (int i = 0; i < lut.length; i++) {
    			lut[i] = (byte) (255 - i);
                if (controlFlag != 0) break;
    		}
    		ByteLookupTable table = new ByteLookupTable(0, lut);
    		LookupOp op = new LookupOp(table, null);
    		op.filter(image, image);
    		return true;
    	}
        return false ;
    }
    
    /**
     * On an image context, passes every pixel through ColorUtil.applyState with the given value,
     * and a value of 0 leaves the image untouched. With controlFlag non-zero only the first pixel
     * changes. Returns false for other contexts.
     */
    public boolean isSupported(int _valeurEtatFenetre) {
    	int flag = controlFlag;
    	if (target instanceof ImageGraphicsContext) {
        	if (_valeurEtatFenetre != 0) {
        		BufferedImage	image = ((ImageGraphicsContext)target).getImage();
        		int	width = image.getWidth();
        		int	height = image.getHeight();
        		for (int x = 0; x < width; x++) {
        			for (int y = 0; y < height; y++) {
        				image.setRGB(x, y, ColorUtil.applyState(image.getRGB(x, y),_valeurEtatFenetre));
        				if (flag != 0) break;
        			}
        			if (flag != 0) return true;
        		}
        	}
        	return true;
    	}
    	return false;
    }

    /**
     * On an image context, shifts every pixel through ColorUtil.adjustRgb with the three deltas.
     * All-zero deltas or an empty image change nothing and still return true. With controlFlag
     * non-zero only the first pixel changes.
     */
    public boolean isInside(int _a_red, int _a_green, int _a_blue) {
    	int flag = controlFlag;
    	if (target instanceof ImageGraphicsContext) {
        	if ((_a_red != 0) || (_a_green != 0) || (_a_blue != 0)) {
        		BufferedImage	image = ((ImageGraphicsContext)target).getImage();
        		int	width = image.getWidth();
        		int	height = image.getHeight();
        		if (width == 0 || height == 0) {
        			return true;
        		}
        		// The last converted color is cached and recomputed only when a pixel differs from
        		// the previous one. Pixels are walked one column at a time, top to bottom, so a
        		// run of equal pixels costs one adjustRgb call.
        		int	oldCouleur = image.getRGB(0, 0);
        		int	newCouleur = ColorUtil.adjustRgb(oldCouleur,_a_red,_a_green,_a_blue);
        		for (int x = 0; x < width; x++) {
	    			for (int y = 0; y < height; y++) {
	    				int rgb = image.getRGB(x, y); 
	    				if (rgb != oldCouleur) {
	    					oldCouleur = rgb;
	    			        newCouleur = ColorUtil.adjustRgb(oldCouleur,_a_red,_a_green,_a_blue);
	    				}
	        			image.setRGB(x, y, newCouleur);
	        			if (flag != 0) break;
	        		}
	    			if (flag != 0) return true;
        		}
        	}
        	return true;
    	}
    	return false;
    }

    /**
     * True only when both the shape and the text antialiasing hints are on.
     */
    public boolean isAntialias() {
    	return (graphics().getRenderingHint(RenderingHints.KEY_ANTIALIASING) == RenderingHints.VALUE_ANTIALIAS_ON) &&
    		(graphics().getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING) == RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    /**
     * Switches shape and text antialiasing together, which is the pair isAntialias checks.
     */
    public void setAntialias(boolean _bEnable) {
    	graphics().setRenderingHint(RenderingHints.KEY_ANTIALIASING,
    			_bEnable ? RenderingHints.VALUE_ANTIALIAS_ON:RenderingHints.VALUE_ANTIALIAS_OFF);
    	graphics().setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
    			_bEnable ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON:RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
    }


    /**
     * true puts the graphics into XOR mode with black, so drawing the same thing twice restores
     * the pixels; false returns to normal painting. With controlFlag non-zero, XOR mode is undone
     * at once.
     */
    public void setDoubleBuffered(boolean _choixMode) {
        if (_choixMode) {
            graphics().setXORMode(Color.black);
            if (controlFlag != 0) {
                graphics().setPaintMode();
            }
        }
        else {
            graphics().setPaintMode();
        }
    }

    /**
     * Compares the first four components and returns 1 or 0 rather than a boolean.
     */
    private int pixelsEqual(int[] pixel1, int[] pixel2) {
        return pixel2[0] == pixel1[0] && pixel2[1] == pixel1[1] && pixel2[2] == pixel1[2] && pixel2[3] == pixel1[3]? 1:0;
    }
    
    // Scanline flood fill: fills the run around (x, y), then recurses into matching pixels above and below.
	private void fillRegion(WritableRaster image, int x, int y, int[] touchFill, int[] defaultFill) {
		// touchFill is the new color and defaultFill the color being replaced; refRVB is a scratch
		// buffer for getPixel.
		int flag = controlFlag;
    	boolean	bTouche = true;
		int[]	refRVB = new int[]{255,255,255,255};
		Rectangle bounds = image.getBounds();
		int xRight = x;
		int xLeft = x;
		// Walks left from x, painting each pixel, until the edge or a pixel that is not the
		// replaced color; xLeft ends one past the run and is then stepped back.
		while(bTouche) {
    		image.setPixel(xLeft, y,touchFill);
    		xLeft--;
    		if (xLeft < 0) {
    			bTouche = false;
    		} else {
    			bTouche = pixelsEqual(image.getPixel(xLeft,y,refRVB),defaultFill) != 0;
    		}
            if (flag != 0) break;
    	}
    	xLeft++;
    	bTouche = true;
    	// Walks right the same way, up to the raster width, leaving xRight as the last painted
    	// column.
    	while(bTouche) {
    		image.setPixel(xRight, y,touchFill);
    		xRight++;
    		if (xRight > bounds.width - 1) {
    			bTouche = false;
    		} else {
    			bTouche = pixelsEqual(image.getPixel(xRight,y,refRVB), defaultFill) != 0;
    		}
            if (flag != 0) break;
    	}
    	xRight--;
    	// Each pixel of the run seeds a recursive fill in the row above and in the row below when
    	// that pixel still has the replaced color. Painted pixels no longer match, so each pixel
    	// is filled once.
    	for (int i = xLeft; i <= xRight; i++) {
    		if ((y > 0) && (pixelsEqual(image.getPixel(i,y-1,refRVB),defaultFill) != 0)) {
    			fillRegion(image,i,y-1,touchFill,defaultFill);
    		}
    		if ((y < bounds.height - 1) && (pixelsEqual(image.getPixel(i,y+1,refRVB),defaultFill) != 0)) {
    			fillRegion(image,i,y+1,touchFill,defaultFill);
    		}
            if (flag != 0) break;
    	}
	}

    /**
     * Widths of 1 or less share one cached width-1 StrokeStyle, so changes to it, such as setCap,
     * reach every holder. Larger widths get a new pen each time.
     */
    public PaintStyle getPen(int _epaisseur)
    {
        if (_epaisseur <= 1) {
            if (stroke == null) {
            	stroke = new StrokeStyle(this,1.0F);
            }
            return stroke;
        }
        else {

        	return new StrokeStyle(this,_epaisseur);
        }
    }

    /**
     * Solid fill of the given color, with full source-over alpha until setAlpha is called.
     */
    public Translucent getLayer(int _couleur)
    {
    	return new ColorPaint(this,_couleur);
    }

    /**
     * Gradient fill; the two brush values are passed ahead of the angle, in AlphaGradientPaint's
     * order.
     */
    public Translucent createLayer(int _couleurGauche, int _couleurDroite, int _angleBrosse, int _policeHorizontaleBrosse, int _policeVerticaleBrosse, int _styleBrosse)
    	{
    	return new AlphaGradientPaint(this,_couleurGauche,_couleurDroite,_policeHorizontaleBrosse,_policeVerticaleBrosse,_angleBrosse,_styleBrosse);
    	}

    /**
     * Hatch fill using the pattern that PatternCache returns for the line width and the pattern
     * code.
     */
    public Translucent findLayer(int _policeBrosse, int _epaisseurLignesBrosse )
    {
    	return new PatternPaint(this,PatternCache.getHatchPattern(_epaisseurLignesBrosse, _policeBrosse));
    }

    /**
     * Pattern 1 gives dashes of 18 on and 6 off, and pattern 2 gives dots of 3 on and 3 off.
     * Patterns 3 and 4 give dash-dot mixes, and every dashed pen uses a miter limit of 1. Pattern
     * 5 returns no pen, which hasState treats as nothing to stroke.
     */
    public PaintStyle getFillStyle(int _epaisseurLignesStylo, int _motiftHachuresStylo )
    {
    	switch (_motiftHachuresStylo) {
    	case 1:
    		return new StrokeStyle(this,_epaisseurLignesStylo, 0, 0, 1f, new float[] {18,6});
    	case 2:
    		return new StrokeStyle(this,_epaisseurLignesStylo, 0, 0, 1f, new float[] {3,3});
    	case 3:
    		return new StrokeStyle(this,_epaisseurLignesStylo, 0, 0, 1f, new float[] {9,6,3,6});
    	case 4:
    		return new StrokeStyle(this,_epaisseurLignesStylo, 0, 0, 1f, new float[] {9,3,3,3,3,3});
    	case 5:
    		return null;
    	case 0:
    	default:
    		// Solid line with a miter limit of 10.
    		return new StrokeStyle(this,_epaisseurLignesStylo,0,0,10,null);
    	}
    }

	/**
	 * Gives the paint and pen classes in this package the canvas's current Graphics2D.
	 */
	static Graphics2D graphicsOf(Canvas _canvas) {
		return _canvas.graphics();
	}

	private static char[] prepare(String _texte) {
		char[] chars = _texte.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x1e;
		}
		return chars;
	}

	// Removes the rotating XOR mask applied to the constant strings.
	private static String decode(char[] _chars) {
		for (int i = 0; i < _chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 108;
				break;
			case 1:
				key = 65;
				break;
			case 2:
				key = 45;
				break;
			case 3:
				key = 70;
				break;
			default:
				key = 30;
				break;
			}
			_chars[i] = (char) (_chars[i] ^ key);
		}
		return new String(_chars).intern();
	}
}
