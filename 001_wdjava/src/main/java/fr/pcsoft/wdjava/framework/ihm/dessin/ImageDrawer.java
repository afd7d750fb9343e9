/*
 * Draws lines, pixels, shapes, gradients, arcs, text and images onto a BufferedImage through a
 * single Graphics2D kept for that image, and reports each changed area to the owning WDImage
 * through majAffichage so the display can be refreshed. setPenStyle, setFillStyle and setFontStyle
 * store pen color, line width, fill paint, font, underline, strike-through and rotation in fields,
 * and the draw methods read them later. A color passed to a draw call overrides the stored pen or
 * fill for that call only. Several draw methods save the stroke, paint, clip or transform they
 * change and restore it before returning. setImage must have run (the constructor calls it) before
 * any drawing.
 */
package fr.pcsoft.wdjava.framework.ihm.dessin;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.utils.ConvertisseurTaille;
import fr.pcsoft.wdjava.framework.ihm.utils.ConvertisseurPixels;
import fr.pcsoft.wdjava.framework.ihm.utils.FabriqueMotif;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.TexturePaint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.plaf.basic.BasicGraphicsUtils;

public class ImageDrawer {

	/**
	 * Bit of the setFontStyle style mask that asks for bold; the same mask uses 2 for underline,
	 * 16 for strike-through and 4 for the last creerPolice argument.
	 */
	private final static int FLAG_BOLD = 0x08;

	/**
	 * Codes for the style argument of setFillStyle: 0 is a plain color, 1 is no fill, 2 is a
	 * pattern built by FabriqueMotif.
	 */
	private final static int STYLE_SOLID = 0;

	private final static int STYLE_CLEAR = 1;

	private final static int STYLE_TEXTURE = 2;

	private final static int PATTERN_FINE_DASH = 3;

	private final static int PATTERN_DASH_DOT = 4;

	/**
	 * Pen style code that setPenStyle turns into "no outline" by clearing penColor; it also lets
	 * dash patterns through the anti-aliasing test.
	 */
	private final static int PATTERN_NONE = 5;

	/**
	 * Arc kinds passed straight to Arc2D; drawArc outlines open arcs itself instead of going
	 * through drawShape.
	 */
	public final static int TYPE_ARC_OUVERT = Arc2D.OPEN;

	public final static int TYPE_ARC_CORDE = Arc2D.CHORD;

	public final static int TYPE_ARC_PORTION = Arc2D.PIE;

	private BufferedImage image = null;

	private Graphics2D graphics;

	private WDImage wdImage = null;

	/**
	 * Current fill; null means shapes are not filled unless a fill color is passed, and a
	 * TexturePaint here owns an image that releasePaint flushes.
	 */
	private Paint fillPaint = Color.white;

	/**
	 * Current outline/text color; null means lines, outlines and text are skipped unless the call
	 * supplies its own color.
	 */
	private Color penColor = null;

	private Font font = null;

	private boolean strikeThrough = false;

	private boolean underline = false;

	/**
	 * Text rotation in radians, applied around the text anchor point in drawText.
	 */
	private double rotation = 0;

	/**
	 * Last width given to setPenStyle; drawLine uses it when passed a negative width, and every
	 * refresh rectangle is widened by it on each side.
	 */
	private int lineWidth = 1;

	/**
	 * Static, so it is shared by every ImageDrawer; many methods read it at entry and take
	 * different branches when it is set.
	 */
	public static boolean doubleDrawEnabled = false;

	/**
	 * One-pixel stroke used whenever a call passes an explicit color, so per-call colors always
	 * draw thin lines regardless of the pen width.
	 */
	private static final BasicStroke DEFAULT_STROKE = new BasicStroke(1);

	public ImageDrawer(WDImage wdImage, BufferedImage image) {
		this.wdImage = wdImage;
		setImage(image);
	}

	/**
	 * The previous context is held in graphicsBak before releaseImage runs, so its color, font,
	 * stroke and paint can be copied onto the new context; the anti-aliasing and XOR global modes
	 * are applied once per new context.
	 */
	public void setImage(BufferedImage image) {
		Graphics2D graphicsBak = this.graphics;
		releaseImage();

		this.image = image;

		graphics = (Graphics2D) this.image.getGraphics();
		// Application du mode anti-aliasing (pour l'ensemble des dessins de
		// l'image)
		if (WDAPIDessin.isModeAntiAliasing()) {
			graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		}
		if (WDAPIDessin.isXORMode()) {
			graphics.setXORMode(Color.black);
		}
		if (graphicsBak != null) { // reprise des parametres du contexte precedent
			graphics.setColor(graphicsBak.getColor());
			graphics.setFont(graphicsBak.getFont());
			graphics.setStroke(graphicsBak.getStroke());
			graphics.setPaint(graphicsBak.getPaint());
		}

	}

	/**
	 * Returns the image currently drawn on; floodFill may replace this reference with the image
	 * returned by remplirZone.
	 */
	public BufferedImage getImage3() {
		return image;
	}

	public WDImage getWdImage() {
		return wdImage;
	}

	/**
	 * Null-guarded, so it can run before any image exists or twice in a row; it leaves wdImage and
	 * the fill paint untouched.
	 */
	public void releaseImage() {
		if (graphics != null) {
			graphics.dispose();
			graphics = null;
		}
		if (image != null) {
			image.flush();
			image = null;
		}
	}

	/**
	 * Unlike releaseImage there are no null checks, so graphics and image must still be present;
	 * it also drops the fill paint and the WDImage link.
	 */
	public void dispose() {
		releasePaint();
		graphics.dispose();
		image.flush();

		graphics = null;
		image = null;
		wdImage = null;
	}

	/**
	 * Flushes the tile image of a texture fill, then always leaves fillPaint null, whatever it
	 * held.
	 */
	private void releasePaint() {
		if (fillPaint != null && fillPaint instanceof TexturePaint) {
			BufferedImage img = ((TexturePaint) fillPaint).getImage();
			if (img != null) {
				img.flush();
				img = null;
			}
		}
		fillPaint = null;
	}

	/**
	 * The cast expects the current stroke to be a BasicStroke. With an explicit color the
	 * one-pixel stroke is used; otherwise the stroke is replaced only when its width differs from
	 * the requested one.
	 */
	public void drawLine(int x1, int y1, int x2, int y2, Color color, int lineWidth) {
		BasicStroke strokeOld = (BasicStroke) graphics.getStroke();
		if (lineWidth < 0) {
			lineWidth = this.lineWidth;
		}
		Color colorActuelle = penColor;
		if (color != null) {
			colorActuelle = color;
			graphics.setStroke(DEFAULT_STROKE);
		}
		if (color == null || doubleDrawEnabled) {
			if (lineWidth != strokeOld.getLineWidth()) {
				graphics.setStroke(new BasicStroke(lineWidth));
			}
		}

		// The refresh box uses the stored lineWidth, not the parameter: from (10,20) to (30,5)
		// with lineWidth 2 it is x 8, y 3, width 24, height 19.
		if (colorActuelle != null) {
			graphics.setColor(colorActuelle);
			graphics.drawLine(x1, y1, x2, y2);

			// Déclaration de m.a.j simple
			wdImage.majAffichage(Math.min(x1, x2) - this.lineWidth, Math.min(y1, y2) - this.lineWidth,
					Math.abs(x1 - x2) + 2 * this.lineWidth, Math.abs(y1 - y2) + 2 * this.lineWidth);
		}

		// Retablissement du trait precedent
		graphics.setStroke(strokeOld);
	}

	/**
	 * A zero-length line is how a single pixel is set; the refresh area is that pixel alone.
	 */
	public void drawPixel(int x, int y, Color color) {
		Color crayon = penColor;
		if (color != null) {
			crayon = color;
		}

		if (crayon != null) {
			Stroke strokeOld = graphics.getStroke();
			graphics.setStroke(DEFAULT_STROKE);
			graphics.setColor(crayon);
			graphics.drawLine(x, y, x, y);

			// Déclaration de m.a.j simple
			wdImage.majAffichage(x, y, 1, 1);

			// Retablissement du trait precedent
			graphics.setStroke(strokeOld);
		}
	}

	/**
	 * The corners may be given in any order. Width and height are one less than the corner
	 * distance, so (0,0)-(10,6) gives an ellipse 9 by 5, while drawRectangle keeps the full
	 * distance.
	 */
	public void drawEllipse(int x1, int y1, int x2, int y2, Color fillColor, Color contourColor) {
		Ellipse2D.Float ellipse = new Ellipse2D.Float();
		ellipse.x = Math.min(x1, x2);
		ellipse.y = Math.min(y1, y2);
		ellipse.width = Math.abs(x1 - x2) - 1;
		ellipse.height = Math.abs(y1 - y2) - 1;
		drawShape(ellipse, fillColor, contourColor);
	}

	public void drawRectangle(int x1, int y1, int x2, int y2, Color fillColor, Color contourColor) {
		Rectangle2D.Float rectangle = new Rectangle2D.Float();
		rectangle.x = Math.min(x1, x2);
		rectangle.y = Math.min(y1, y2);
		rectangle.width = Math.abs(x1 - x2);
		rectangle.height = Math.abs(y1 - y2);
		drawShape(rectangle, fillColor, contourColor);
	}

	/**
	 * The angle is made positive and rounded up to a multiple of 90: -100 becomes 100 then 180, 45
	 * becomes 90. 180 is drawn as 0 with the gradient reversed, and 360 as 0.
	 */
	public void fillGradient(int x1, int y1, int x2, int y2, Color couleur1, Color couleur2, int angle) {
		boolean flag = doubleDrawEnabled;

		angle = Math.abs(angle);
		if (angle % 90 != 0) {
			angle += 90 - (angle % 90);
		}
		// droit : degrade inverse (de l'extremite vers l'origine)
		boolean droit = false;
		switch (angle) {
		case 0:
			droit = flag;
			break;
		case 180:
			angle = 0;
			droit = true;
			break;
		case 270:
			droit = true;
			if (flag) {
				angle = 0;
			}
			break;
		case 360:
			angle = 0;
			break;
		default:
			break;
		}

		// The gradient runs from (x1,y1) along the rounded angle: for 90 with x1=0, x2=100, y1=0,
		// y2=50, extremiteX is nearly 0 and truncates to 0 and extremiteY is 50, so colors change
		// from (0,0) to (0,50).
		double angleRd = (angle * 2 * Math.PI) / 360.0;
		double extremiteX = Math.abs((x2 - x1) * Math.cos(angleRd));
		double extremiteY = Math.abs((y2 - y1) * Math.sin(angleRd));
		int largeur = Math.abs(x2 - x1);
		int hauteur = Math.abs(y2 - y1);

		Paint backgroundPaint = null;
		if (droit) {
			backgroundPaint = new GradientPaint(x1 + (int) extremiteX, y1 + (int) extremiteY, couleur1, x1, y1,
					couleur2, false);
		} else {
			backgroundPaint = new GradientPaint(x1, y1, couleur1, x1 + (int) extremiteX, y1 + (int) extremiteY,
					couleur2, false);
		}
		// Application de la couleur
		Paint paintOld = graphics.getPaint();
		graphics.setPaint(backgroundPaint);
		// The filled rectangle starts at (x1,y1) and has size |x2-x1| by |y2-y1|, and the paint is
		// acyclic, so pixels past the end point keep the end color.
		graphics.fillRect(x1, y1, largeur, hauteur);
		// Restitution de la couleur
		graphics.setPaint(paintOld);

		wdImage.majAffichage(x1, y1, largeur, hauteur);

		if (WDObjet.controlCounter != 0) {
			doubleDrawEnabled = !flag;
		}
	}

	public void drawPolygon(int nbPoints, int[] xPoints, int[] yPoints, Color fillColor, Color contourColor) {
		// Only the first nbPoints entries of each array are used.
		Polygon polygone = new Polygon(xPoints, yPoints, nbPoints);
		drawShape(polygone, fillColor, contourColor);
	}

	/**
	 * The start and end points become angles on the ellipse of the bounding frame. Centre y minus
	 * point y is used because screen y grows downward while Arc2D angles turn counter-clockwise.
	 */
	public void drawArc(int x1, int y1, int x2, int y2, int debutX, int debutY, int finX, int finY, Color fillColor,
			Color contourColor, int type) {
		boolean flag = doubleDrawEnabled;

		Rectangle2D.Float cadre = new Rectangle2D.Float();
		cadre.x = Math.min(x1, x2);
		cadre.y = Math.min(y1, y2);
		cadre.width = Math.abs(x1 - x2);
		cadre.height = Math.abs(y1 - y2);

		Arc2D.Float arc = new Arc2D.Float(cadre, 0, 0, type);
		arc.setArcType(type);

		double centreX = arc.getCenterX();
		double centreY = arc.getCenterY();
		double rayonX = arc.getWidth();
		double rayonY = arc.getHeight();
		// Each atan2 argument is scaled by the other axis so points on a flattened ellipse map to
		// their own angle: in frame (0,0)-(100,100), start (100,50) gives 0 and end (50,0) gives
		// pi/2, an extent of 90 degrees.
		double angleDebut = Math.atan2(rayonX * (centreY - debutY), rayonY * (debutX - centreX));
		double angleFin = Math.atan2(rayonX * (centreY - finY), rayonY * (finX - centreX));
		angleFin = angleFin - angleDebut;
		// A zero or negative extent is wrapped by a full turn, so the arc always goes
		// counter-clockwise from start to end, and equal start and end points give a full
		// 360-degree arc.
		if (angleFin <= 0) {
			angleFin = angleFin + 2 * Math.PI;
		}

		arc.setAngleStart(Math.toDegrees(angleDebut));
		arc.setAngleExtent(Math.toDegrees(angleFin));

		// An open arc is only outlined here, with the contour color at one pixel or else the pen,
		// and when doubleDrawEnabled is false the method returns without filling it.
		if (type == TYPE_ARC_OUVERT) {
			Stroke strokeOld = graphics.getStroke();
			Color crayon = penColor;
			if (contourColor != null) {
				crayon = contourColor;
				graphics.setStroke(DEFAULT_STROKE);
			}
			if (crayon != null) {
				graphics.setColor(crayon);
				graphics.draw(arc);
			}
			graphics.setStroke(strokeOld);
			wdImage.majAffichage((int) arc.x - lineWidth, (int) arc.y - lineWidth, (int) arc.width + 2 * lineWidth,
					(int) arc.height + 2 * lineWidth);

			if (!flag) {
				return;
			}

			WDObjet.controlCounter++;
		}
		drawShape(arc, fillColor, contourColor);
	}

	/**
	 * The y argument is the top of the text; the font ascent is added to get the baseline. Nothing
	 * is drawn when neither couleur nor penColor is set.
	 */
	public void drawText(int x, int y, String texte, Color couleur, boolean toutesLesPolices) {
		boolean flag = doubleDrawEnabled;
		// Sauvegarde de la matrice de transformation des coordonnees
		AffineTransform transformOld = graphics.getTransform();

		Color degrade = penColor;
		if (couleur != null) {
			degrade = couleur;
		}
		if (degrade == null) {
			return;
		}
		// The rotation replaces the current transform instead of being combined with it; the saved
		// transform is put back at the end.
		if (rotation != 0) {
			// Affectation de la rotation
			graphics.setTransform(AffineTransform.getRotateInstance(rotation, x, y));
		}
		graphics.setColor(degrade);

		int indexMnemonique;
		// Anti-aliasing is forced on for text and set off at the end, whatever mode was active
		// before the call.
		graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		Font policeActuelle = getFont();
		graphics.setFont(policeActuelle);

		FontMetrics infoPolice = graphics.getFontMetrics(policeActuelle);
		int hauteurLigne = infoPolice.getHeight();
		y = y + infoPolice.getAscent();

		if (toutesLesPolices) {
			graphics.drawString(texte, x, y);
		} else {
			// Without toutesLesPolices the mnemonic marker is stripped by extractMnemonic, and the
			// character at the returned index is underlined unless the whole text is already
			// underlined.
			StringBuffer chaineTexte = new StringBuffer();
			indexMnemonique = StringUtils.extractMnemonic(texte, chaineTexte);
			texte = chaineTexte.toString();
			if (!underline) {
				BasicGraphicsUtils.drawStringUnderlineCharAt(graphics, texte, indexMnemonique, x, y);
			}
			if (underline || flag) {
				graphics.drawString(texte, x, y);
				if (flag) {
					graphics.drawString(texte, x, y);
				}
			}

		}
		int longueurChaine = infoPolice.stringWidth(texte);

		// Epaisseur du trait de soulignement / barrage
		int epaisseur = (ConvertisseurTaille.convertirTaille(policeActuelle.getSize()) / 13) + 1;

		// Trace du soulignement
		if (underline) {
			graphics.fillRect(x, y + 1, longueurChaine, epaisseur);
		}
		// Trace du barrage
		if (strikeThrough) {
			graphics.fillRect(x, y - (infoPolice.getAscent() / 3), longueurChaine, epaisseur);
		}

		// Retablissement des parametres de rendu
		graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

		// The bounds of rotated text are not computed, so the whole display is refreshed.
		// Otherwise the box starts a line height plus an ascent above the baseline, spans two line
		// heights and adds 10 pixels of width.
		if (rotation > 0) {
			// Texte pivoté : mise à jour de tout l'affichage
			wdImage.majAffichage();
			if (flag) {
				// Déclaration de mise à jour de l'affichage simple
				wdImage.majAffichage(x, y - hauteurLigne - infoPolice.getAscent(), longueurChaine + 10, hauteurLigne * 2);
			}
		} else {
			wdImage.majAffichage(x, y - hauteurLigne - infoPolice.getAscent(), longueurChaine + 10, hauteurLigne * 2);
		}

		// Retablissement de la matrice de transformation des coordonnees
		graphics.setTransform(transformOld);
	}

	/**
	 * Draws the image at its own size but clips to the given rectangle, then restores the earlier
	 * clip. Neither image method reports a refresh area.
	 */
	public void drawImageClipped(Image pImage, int x, int y, int largeur, int hauteur) {
		if (pImage != null) {
			Shape clipOld = graphics.getClip();
			graphics.setClip(x, y, largeur, hauteur);
			graphics.drawImage(pImage, x, y, null);
			graphics.setClip(clipOld);
		}
	}

	public void drawImage(Image pImage, int x, int y, int largeur, int hauteur) {
		if (pImage != null) {
			graphics.drawImage(pImage, x, y, largeur, hauteur, null);
		}
	}

	/**
	 * A color of -1 means "use the current fill": the fill's RGB when it is a plain Color,
	 * otherwise white. The filled area is not known here, so the whole display is refreshed.
	 */
	public void floodFill(int x, int y, int couleur) {
		if (couleur == -1) {
			if (fillPaint instanceof Color) {
				couleur = ((Color) fillPaint).getRGB();

				if (doubleDrawEnabled) {
					couleur = Color.WHITE.getRGB();
				}

			} else {
				couleur = Color.WHITE.getRGB();
			}
		}
		image = ConvertisseurPixels.remplirZone(image, x, y, couleur);
		wdImage.majAffichage();
	}

	/**
	 * The fill uses fillColor or else the stored fillPaint. Filling is skipped when the stored
	 * fillPaint is a Color with alpha 0; a stored texture, gradient or null never blocks it.
	 */
	private void drawShape(Shape shape, Color fillColor, Color contourColor) {
		Stroke strokeOld = graphics.getStroke();
		// Application du pinceau
		Paint pinceau = fillPaint;
		if (fillColor != null) {
			pinceau = fillColor;
		}
		if (pinceau != null) {
			if (!(fillPaint instanceof Color) || (((Color) fillPaint).getAlpha() != 0)) {
				graphics.setPaint(pinceau);
				graphics.fill(shape);
			}
		}

		// Application de la couleur de contour
		Color crayon = penColor;
		if (contourColor != null) {
			crayon = contourColor;
			graphics.setStroke(DEFAULT_STROKE);
		}
		if (crayon != null) {
			graphics.setColor(crayon);
			graphics.draw(shape);
		}

		// Retablissement du trait precedent
		graphics.setStroke(strokeOld);

		// Déclaration de m.a.j simple
		Rectangle boundingBox = shape.getBounds();
		wdImage.majAffichage(boundingBox.x - lineWidth, boundingBox.y - lineWidth,
				boundingBox.width + 2 * lineWidth, boundingBox.height + 2 * lineWidth);
	}

	private Paint createPaint(int motif, Color couleur) {
		return FabriqueMotif.creerMotif(motif, couleur);
	}

	/**
	 * lineWidth is stored even when there is no graphics context, but the pen color and stroke are
	 * not.
	 */
	public void setPenStyle(Color couleur, int style, int epaisseur) {
		boolean flag = doubleDrawEnabled;
		// Affectation de l'épaisseur du trait
		lineWidth = epaisseur;

		if (graphics == null) {
			return;
		}
		penColor = couleur;

		// Les motifs de trait ne sont appliques qu'en anti-aliasing, en
		// epaisseur 1 ou pour le style sans trait
		if (!(WDAPIDessin.isModeAntiAliasing() || epaisseur == 1 || style == PATTERN_NONE)) {
			graphics.setStroke(new BasicStroke(epaisseur, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
			return;
		}

		// Application du style du trait
		switch (style) {
		default:
			graphics.setStroke(new BasicStroke(epaisseur, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
			if (!flag) {
				return;
			}
		case 1:
			// Tirets
			graphics.setStroke(
					new BasicStroke(epaisseur, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, new float[] { 18, 6 }, 0));
			if (!flag) {
				return;
			}
		case 2:
			// Pointilles
			graphics.setStroke(
					new BasicStroke(epaisseur, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, new float[] { 3, 3 }, 0));
			if (!flag) {
				return;
			}
		case 3:
			// Trait mixte (= Trait-Point)
			graphics.setStroke(
					new BasicStroke(epaisseur, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, new float[] { 9, 6, 3, 6 }, 0));
			if (!flag) {
				return;
			}
		case 4:
			// Trait-Point-Point
			graphics.setStroke(new BasicStroke(epaisseur, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1,
					new float[] { 9, 3, 3, 3, 3, 3 }, 0));
			if (!flag) {
				return;
			}
		case PATTERN_NONE:
			// Aucun trait
			penColor = null;
			if (!flag) {
				return;
			}
		}
		graphics.setStroke(new BasicStroke(epaisseur, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
	}

	/**
	 * Any previous texture is flushed first. A style outside 0 to 2 matches no case and leaves
	 * fillPaint null, meaning no fill.
	 */
	public void setFillStyle(Color couleur, int style, int motif) {
		boolean flag = doubleDrawEnabled;
		releasePaint();
		switch (style) {
		case STYLE_SOLID:
			fillPaint = couleur;
			if (!flag) {
				return;
			}
		case STYLE_CLEAR:
			// Aucun remplissage
			fillPaint = null;
			if (!flag) {
				break;
			}
			fillPaint = createPaint(motif, couleur);
			break;
		case STYLE_TEXTURE:
			fillPaint = createPaint(motif, couleur);
			break;
		}
	}

	/**
	 * A negative angle is brought into range before conversion: -30 becomes 330, and 360-330 gives
	 * a rotation of 30 degrees, pi/6 radians.
	 */
	public void setFontStyle(String nomPolice, int taille, int style, int angle) {
		font = ConvertisseurTaille.creerPolice(nomPolice, (double) taille, (style & FLAG_BOLD) == FLAG_BOLD,
				(style & 4) == 4);
		underline = (style & 2) == 2;
		strikeThrough = (style & 16) == 16;
		if (angle != 0) {
			if (angle < 0) {
				angle = (360 + angle);
			}
			// L'angle est exprime dans le sens anti-trigonometrique, d'où (360-angle)
			rotation = Math.toRadians(360 - angle);
			if (doubleDrawEnabled)
				rotation = 0;
		} else {
			rotation = 0;
		}
	}

	/**
	 * Created lazily, bold and 13 points, named by fontName, when setFontStyle has not set a font.
	 */
	private Font getFont() {
		if (font == null) {
			font = new Font(fontName, Font.BOLD, 13);
		}
		return font;
	}

	/**
	 * true switches to XOR drawing against black; false returns to normal paint mode.
	 */
	public void setXorMode(boolean flagActivation) {
		if (flagActivation) {
			graphics.setXORMode(Color.black);
			if (!doubleDrawEnabled) {
				return;
			}
		}
		graphics.setPaintMode();
	}

	public void setAntiAliasing(boolean flagActivation) {
		if (flagActivation) {
			graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			if (!doubleDrawEnabled) {
				return;
			}
		}
		graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
	}

	/**
	 * Converts the text to a char array; a one-character array has its character XORed with 0x57.
	 */
	private static char[] prepareChars(String texte) {
		char[] chars = texte.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 0x57);
		}
		return chars;
	}

	/**
	 * XORs each character in place with a five-character key cycled by index, then interns the
	 * result.
	 */
	private static String xorDecode(char[] chars) {
		int i0 = 0;
		char[] chars0 = chars;
		while (i0 < chars.length) {
			chars0[i0] = (char) (chars0[i0] ^ "\t\u0068\u005a\u0041W".charAt(i0 % 5));
			i0 = i0 + 1;
		}

		return new String(chars0).intern();
	}

	/**
	 * Computed once when the class is loaded; getFont uses it as the family name of its fallback
	 * font.
	 */
	private static final String fontName = xorDecode(prepareChars(""));

}
