package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.color.RgbColor;
import fr.pcsoft.wdjava.ui.dessin.bitmap.Bitmap;
import fr.pcsoft.wdjava.ui.dessin.bitmap.BufferedImageSource;
import fr.pcsoft.wdjava.ui.dessin.bitmap.ImagePaint;
import fr.pcsoft.wdjava.ui.dessin.bitmap.ImagePaintAdapter;
import fr.pcsoft.wdjava.ui.dessin.bitmap.LineCap;
import fr.pcsoft.wdjava.ui.dessin.bitmap.LineJoin;
import fr.pcsoft.wdjava.ui.dessin.bitmap.LineStyle;
import fr.pcsoft.wdjava.ui.dessin.bitmap.PaintSource;
import fr.pcsoft.wdjava.ui.dessin.bitmap.PenState;
import fr.pcsoft.wdjava.ui.dessin.bitmap.StrokeStyle;
import fr.pcsoft.wdjava.ui.font.FontFactory;

/**
 * Gère le rendu du champ, si nécessaire (mise à jour de l'affichage si besoin).
 *
 */
public class DessinRenderer implements DessinSurface {
	private DrawableItem host = null;
	private ImagePaint buffer = null;
	private PenState penState = null;
	private boolean strokeEnabled = false;

	/**
	 * Constructeur.
	 * @param source La surface de rendu.
	 * @param host L'élément propriétaire de cette instance (peut être null).
	 */
	public DessinRenderer(DrawableItem host, BufferedImageSource source) {
		this.host = host;
		buffer = new ImagePaintAdapter(source, this.host instanceof ChampBase?((ChampBase)this.host).getDisplayUnit()== 2:true);
		penState = new PenState();
	}

	/**
	 * Permet de changer la surface de rendu.
	 * @param source La nouvelle surface de rendu.
	 */
	public void setContext(BufferedImageSource source) {
		if(buffer!= null) {
			buffer.setSource(source);
		}
	}

	/**
	 * Permet de récuperer la surface de rendu.
	 * @return La surface de rendu.
	 */
	public final BufferedImageSource getContext() {
		return buffer!= null?(BufferedImageSource) buffer.getSource():null;
	}

	/**
	 * Retourne le buffer sur lequel se fait le dessin.
	 * @return Le buffer utilisé pour le dessin.
	 */
	public final ImagePaint getBuffer() {
		return buffer;
	}

	/**
	 * Retourne le chap propriétaire de cet objet graphique.
	 * @return Le champ propretaire.
	 */
	public final DrawableItem getHost() {
		return host;
	}

	/**
	 * Retourne la largeur du dessin.
	 * @return La largeur du dessin.
	 */
	public final int getWidth() {
		BufferedImageSource source = getContext();
		if(source!= null) {
			return source.getWidth();
		}
		return 0;
	}

	/**
	 * Retourne la Hauteur du dessin.
	 * @return La Hauteur du dessin.
	 */
	public final int getHeight() {
		BufferedImageSource source = getContext();
		if(source!= null) {
			return source.getHeight();
		}
		return 0;
	}

	/**
	 * Permet de tester si le rendu affiché est avec alpha ou pas.
	 * @return Renvoie true si le rendu est avec alpha sinon renvoie false.
	 */
	public final boolean hasAlpha() {
		BufferedImageSource source = getContext();
		if(source!= null) {
			return source.hasAlpha();
		}
		return false;
	}

	/**
	 * Permet de récupérer le nombre de bit par pixel de la source d'affichage.
	 * @return La valeur du nombre de bit par pixel ou -1 si indéfinie.
	 */
	public final int getBitDepth() {
		BufferedImageSource source = getContext();
		if(source!= null) {
			return source.getBitDepth();
		}
		return -1;
	}

	private final LineStyle toLineStyle(final int style) {
		switch(style) {
			case 0 : return LineStyle.CONTINUOUS;
			case 1: return LineStyle.DASH;
			case 2: return LineStyle.DASH_AND_DOT;
			case 3: return LineStyle.DOT_AND_DASH;
			case 4: return LineStyle.DASH_AND_DOUBLE_DOT;
			case 5: return LineStyle.INVISIBLE;
		}
		DebugLog.logLine(strings[0]);
		return LineStyle.CONTINUOUS;
	}

	/** Libère les ressources */
	public final void dispose() {
		if(buffer!= null) {
			buffer.release();
			buffer = null;
		}
		if(penState!= null) {
			penState.release();
			penState = null;
		}
		host = null;
	}

	public final boolean isReleased() {
		return buffer== null;
	}

	/*
		Dessine un rectangle
		//intParams[0]= x
		//intParams[1]= y
		//intParams[2]= x2
		//intParams[3]= y2
		//intParams[4]= couleurContour
		//intParams[5]= epaisseurLigne
		La couleur -9999 signifie qu'aucune couleur n'est précisée.
		*/
	public final void drawRectangle(final int x1, final int y1, final int x2, final int y2, final int borderColor , final int borderWidth) {
		StrokeStyle stroke = null;
		int margin = (int) (penState.getStroke()!= null?penState.getStroke().getWidth():1);
		if(borderColor != -9999 || borderWidth > 0) {
			margin = (borderWidth>0?borderWidth:margin);
			stroke = buffer.createStroke(margin);
		} else if(borderWidth == 0) {
			margin = borderWidth;
		}
		// On se prépare à dessiner
		penState.begin(3);
		if(borderColor != -9999) {
			penState.setColor(ColorUtils.toRgb(borderColor));
		}
		if(stroke!= null) {
			penState.setStroke(stroke);
		}
		if(buffer.drawRect(x1, y1, x2, y2, penState)) {
			host.majAffichage(Math.min(x1, x2) - margin, Math.min(y1, y2)- margin, Math.abs(x1 - x2) + margin*2, Math.abs(y1 - y2) + margin*2);
		}
		penState.end(3);
	}

	/*
		Pour dessiner un point rapide
		//intParams[0]= x
		//intParams[1]= y
		//intParams[2]= couleur
		//intParams[3]= alpha
		*/
	public final void drawPixel(final int x, final int y, final int color, int alpha) {
		int rgb = color != -9999 ? ColorUtils.toRgb(color) : color;
		penState.begin(3);
		if(rgb != -9999) {
			penState.setColor(rgb);
		}
		StrokeStyle stroke = buffer.createStroke(-1);
		if(strokeEnabled) {
			stroke.setAlpha(alpha);
		}
		penState.setStroke(stroke);
		if(buffer.drawPoint(x,y,penState)) {
			host.majAffichage(x,y,1,1);
		}
		penState.end(3);
	}

	private final void setColors(final int penColor, final int brushColor) {
		StrokeStyle stroke = null;
		PaintSource paint = null;
		if(penColor != -9999) {
			stroke = buffer.createStroke((int) (penState.getStroke() != null ? penState.getStroke().getWidth() : 1));
		}
		if(brushColor != -9999) {
			paint = buffer.createSolidPaint(ColorUtils.toRgb(brushColor),255);
		}
		if(penColor != -9999) {
			penState.setColor(ColorUtils.toRgb(penColor));
		}
		if(stroke != null) {
			penState.setStroke(stroke);
		}
		if(paint != null) {
			penState.setPaint(paint);
		}
	}

	/*
		Pour dessiner un cercle
		//intParams[0]= x
		//intParams[1]= y
		//intParams[2]= x2
		//intParams[3]= y2
		//intParams[4]= couleurRemplissage
		//intParams[5]= couleurContour
		*/
	public final void drawEllipse(int x1, int y1, int x2, int y2, int fillColor, int penColor) {
		int xp = Math.min(x1, x2);
		int yp = Math.min(y1, y2);
		int width = Math.abs(x1 - x2) - 1;
		int height = Math.abs(y1 - y2) - 1;
		penState.begin(7);
		setColors(penColor, fillColor);
		if(buffer.drawOval(xp,yp,width,height,penState)) {
			int w = (int) (penState.getStroke() != null ?penState.getStroke().getWidth():1);
			host.majAffichage(xp-w,yp-w,width+w*2,height+w*2);
		}
		penState.end(7);
	}

	public void fillBackground(final int color) {
		fillEllipse(0,0,getWidth(),getHeight(),color, -1);
	}

	/*
		Pour dessiner un cercle
		//intParams[0]= x
		//intParams[1]= y
		//intParams[2]= x2
		//intParams[3]= y2
		//intParams[4]= couleurRemplissage
		//intParams[5]= couleurContour
		*/
	public final void fillEllipse(int x1, int y1, int x2, int y2, int fillColor, int penColor) {
		int xp = Math.min(x1, x2);
		int yp = Math.min(y1, y2);
		int width = Math.abs(x1 - x2);
		int height = Math.abs(y1 - y2);
		penState.begin(7);
		setColors(penColor, fillColor);
		if(buffer.fillShape(xp,yp,width,height,penState)) {
			int w = (int) (penState.getStroke() != null ?penState.getStroke().getWidth():1);
			host.majAffichage(xp-w,yp-w,width+w*2,height+w*2);
		}
		penState.end(7);
	}

	/**
	 * Remplit le rectangle défini par ses extrémités X1,Y1 et X2,Y2 avec un dégradé
	 * de color1 vers color2, orienté selon l'angle arrondi au multiple de 90 degrés supérieur.
	 * @param x1 L'extrémité gauche du rectangle à remplir.
	 * @param y1 L'extrémité haute du rectangle à remplir.
	 * @param x2 L'extrémité droite du rectangle à remplir.
	 * @param y2 L'extrémité basse du rectangle à remplir.
	 * @param angle Angle du dégradé.
	 */
	public final void drawRotatedShape(int x1, int y1, int x2, int y2, int color1, int color2, int angle) {
		int xp = Math.min(x1, x2);
		int yp = Math.min(y1, y2);
		int width = Math.abs(x1 - x2);
		int height = Math.abs(y1 - y2);
		angle = Math.abs(angle);
		// arrondi à 90 degrés
		if(angle %90 != 0) {
			angle+= 90 - angle%90;
		}
		boolean flip = false;
		switch (angle) {
			case 180:
				angle = 0;
				flip = true;
				break;
			case 270:
				flip = true;
				break;
			case 360:
				angle = 0;
				break;
		}
		double dx = Math.abs((x2 - x1) * Math.cos(2.0 * Math.PI * angle / 360.0));
		double dy = Math.abs((y2 - y1) * Math.sin(2.0 * Math.PI * angle / 360.0));
		penState.begin(6);
		PaintSource gradient = null;
		if(flip) {
			gradient = buffer.createGradientPaint(x1 + (int)dx,y1 + (int)dy, ColorUtils.toRgb(color1),x1,y1, ColorUtils.toRgb(color2));
		} else {
			gradient = buffer.createGradientPaint(x1,y1, ColorUtils.toRgb(color1),x1 + (int)dx,y1 + (int)dy, ColorUtils.toRgb(color2));
		}
		penState.setPaint(gradient);
		penState.setStroke(null);
		if(buffer.fillShape(xp,yp,width,height,penState)) {
			host.majAffichage(xp,yp,width,height);
		}
		penState.end(6);
	}

	/*
		Pour dessiner un polygone
		//count= nbPoints
		//params= points*2
		//intParams[0]= couleurRemplissage
		//intParams[1]= couleurContour
		*/
	public void drawPolygon(int count, final double[] params, int brushColor, int penColor) {
		if(count <= 1) {
			return;
		} else if(params.length <  (( (count-2) )*2)) {
			WDErreurManager.raiseError(MessageBundle.format(strings[1],String.valueOf(count)));
		}
		int minX=Integer.MAX_VALUE, minY=minX, maxX=Integer.MIN_VALUE,maxY=maxX;
		for (int x = 0; x < count*2;x++) {
			int val = (int) params[x++];
			minX = Math.min(minX,val);
			maxX = Math.max(maxX,val);
			val = (int) params[x];
			minY = Math.min(minY,val);
			maxY = Math.max(maxY,val);
		}
		penState.begin(7);
		setColors(penColor, brushColor);
		if(buffer.drawPolygon(params,penState)) {
			int w = (int) (penState.getStroke() != null ?penState.getStroke().getWidth():1);
			host.majAffichage(minX-w,minY-w,minX + maxX+w*2,minY + maxY+w*2);
		}
		penState.end(7);
	}

	/*
		Pour dessiner un arc d'ellipse
		//intParams[0]= x
		//intParams[1]= y
		//intParams[2]= x2
		//intParams[3]= y2
		//intParams[4]= xPick
		//intParams[5]= yPick
		//intParams[6]= xBack
		//intParams[7]= yBack
		//intParams[8]= couleurRemplissage
		//intParams[9]= couleurLigne
		//intParams[10]= type
		*/
	public final void drawArc(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4, int brushColor, int penColor, int kind) {
		int xp = Math.min(x1, x2);
		int yp = Math.min(y1, y2);
		// Taille du rectangle englobant l'ellipse
		int width = Math.abs(x1 - x2);
		int height = Math.abs(y1 - y2);
		// Centre de l'ellipse.
		double cx = xp + width / 2;
		double cy = yp + height / 2;
		double x1p = width * (cy - y3);
		double x2p = height * (x3 - cx);
		double y1p = width * (cy - y4);
		double y2p = height * (x4 - cx);
		double theta1 = Math.atan2(x1p, x2p);
		double theta2 = Math.atan2(y1p, y2p);
		double dTheta = theta2 - theta1;
		if(dTheta <= 0) {
			dTheta += 2 * Math.PI;
		}
		int startAngle = (int) (Math.toDegrees(theta1));
		int endAngle = (int) (Math.toDegrees(dTheta));
		penState.begin(kind != 1 ? 7 : 3);
		setColors(penColor, brushColor);
		if(buffer.drawArc(xp,yp,width,height, startAngle, endAngle, kind, penState)) {
			int w = (int) (penState.getStroke() != null ?penState.getStroke().getWidth():1);
			host.majAffichage(xp-w,yp-w,width+w*2,height+w*2);
		}
		penState.end(kind != 1 ? 7 : 3);
	}

	/*
		//intParams[0]= xPick
		//intParams[1]= yPick
		//params[2]= text
		//intParams[3]= couleurTexte
		//intParams[4]= retourALaLigne
		*/
	public final void drawText(int x,int y, String text,int color,boolean wrap) {
		penState.begin(3);
		if(color != -9999) {
			penState.setColor(ColorUtils.toRgb(color));
		} else if(penState.getMode() == 0) {
			penState.setColor(-16777216);
		}
		int[] bounds = new int[4];
		if(buffer.drawText(x,y, text,wrap,penState,bounds)) {
			if(penState.getAngle() == 0.0d) {
				host.majAffichage(bounds[0],bounds[1],bounds[2],bounds[3]);
			} else {
				host.majAffichage();
			}
		}
		penState.end(3);
	}

	/*
		 * Dessine l'image à la position et aux dimensions données.
		 */
	public boolean drawImage(Bitmap bitmap,int x,int y,int newWidth,int newHeight) {
		return getBuffer().drawImage(bitmap,x,y,newWidth,newHeight);
	}

	/*
		Dessine l'image à partir de la zone donnée.
		//intParams[0]= x1
		//intParams[1]= y1
		//intParams[2]= x2
		//intParams[3]= y2
		*/
	public boolean drawImageFrom(Bitmap bitmap, int x, int y, int w, int h) {
		return getBuffer().drawImageFrom(bitmap,x,y,w,h);
	}

	/**
	 * Pour remplir une zone avec une couleur
	 * <br><code>
	 * //intParams[0]= xPick
	 * //intParams[1]= yPick
	 * //intParams[2]= couleurRempli
	 * </code>
	 */
	public final void floodFill(int x, int y, int color) {
		int target  = color;
		if(color == -9999) {
			if(penState.getPaint() == null) {
				target  = RgbColor.white().getRgb();
			}
		} else {
			target  = ColorUtils.toRgb(color);
		}
		if(buffer.floodFill(x,y,target)) {
			host.majAffichage();
		}
	}

	/*
		//strParam=params1
		//intParams[0]=Taille
		//intParams[1]=Style
		//intParams[2]=Angle
		*/
	public void drawRotatedText(String text,int size,int style,int angle) {
		penState.setFont(FontFactory.getFont(text, FontFactory.toPixels(size, host instanceof ChampBase ? (ChampBase) host : null),
				((style & 8) > 0?1:0)+
						((style & 4) > 0?2:0)+
						((style & 2) > 0?4:0)+
						((style & 0x10) > 0?8:0)));

		if(angle!= 0) {
			if(angle < 0) {
				angle = 360 + angle;
			}
			penState.setAngle(Math.toRadians(360 - angle));
		} else {
			penState.setAngle(0.0);
		}
	}

	/**
	 * Permet de vérifier si le buffer est vide pour le réinitialiser si nécessaire.
	 * @return true si on a effectué un nettoyage sinon false.
	 */
	public final boolean clearIfEmpty() {
		if(buffer.isEmpty()) {
			host.majAffichage();
			return true;
		}
		return false;
	}

	/*
		//imgParams[0]= image
		//params[0]= coef
		*/
	public boolean applyTransform(Bitmap source,double value) {
		return getBuffer().applyTransform(source,value);
	}

	/*
		Modifie la zone active du dessin.
		Si seul le troisième paramètre est renseigné, la zone est définie par cette seule valeur.
		*/
	public final boolean setClipRegion(int mode,int width,int height) {
		boolean val = false;
		if(mode == 0 && width == 0 && height != 0) {
			val = buffer.setClipRegion(height);
		} else {
			val = buffer.setClipRegion(mode,width,height);
		}
		if(val) {
			host.majAffichage();
		}
		return val;
	}

	/*
		Fixe le style de la ligne courante.
		- intParam[0]   = color
		- intParam[1]   = lineStyle
		- intParam[2]   = thickness
		- intParam[3]   = alpha
		*/
	public final void setLineStyle(final int color,final int type,final int thickness,final int alpha) {
		if(penState != null) {
			// On converti le style du dessin internal en style de ligne du pen.
			LineStyle lineStyle = toLineStyle(type);
			penState.setColor(ColorUtils.toRgb(color));
			StrokeStyle style = null;
			if(buffer.isSolid() || thickness == 1 || lineStyle == LineStyle.INVISIBLE) {
				style = buffer.createStroke(thickness, lineStyle,LineCap.BUTT,LineJoin.MITER);
			} else {
				style = buffer.createStroke(thickness);
			}
			if(strokeEnabled && style!= null) {
				style.setAlpha(alpha);
			}
			penState.setStroke(style);
		}
	}

	/**
	 * Modifie le type de remplissage.
	 *
	 * @param fillColor La couleur de remplissage.
	 * @param mode Le mode de remplissage (0 : plein, 1 : aucun, 2 : motif).
	 * @param originColor La seconde valeur du remplissage par motif.
	 * @param alpha L'alpha.
	 */
	public final void setFillStyle(final int fillColor, final int mode,final int originColor,final int alpha) {
		PaintSource paint = null;
		int rgb = ColorUtils.toRgb(fillColor);
		if(penState != null) {
			switch(mode) {
				case 0:
					paint = buffer.createSolidPaint(rgb,255);
					break;
				case 1:
					paint = null;
					break;
				case 2:
					paint = buffer.createPatternPaint(rgb,originColor);
					break;
				default:
					return;
			}
			if(strokeEnabled && paint!= null) {
				paint.setAlpha(alpha);
			}
			penState.setPaint(paint);
		}
	}

	public final void setStrokeEnabled(boolean value) {
		strokeEnabled = value;
	}

	public void setVisible(boolean visible) {
		getBuffer().setVisible(visible);
	}

	public void setEnabled(boolean enabled) {
		getBuffer().setEnabled(enabled);
	}

	private static final String[] strings = new String[] {
			decodeXor(toXorChars("")),
			decodeXor(toXorChars(""))
	};

	private static char[] toXorChars(final String message) {
		final char[] modifiableBuffer = message.toCharArray();
		if (modifiableBuffer.length < 2) {
			modifiableBuffer[0] = (char) (modifiableBuffer[0] ^ 0x16);
		}
		return modifiableBuffer;
	}

	private static String decodeXor(final char[] modifiableBuffer) {
		for (int idx = 0, length = modifiableBuffer.length; idx < length; idx++) {
			modifiableBuffer[idx] = (char) (modifiableBuffer[idx] ^ switch (idx % 5) {
				case 0 ->
						0x5e;
				case 1 ->
						0x5c;
				case 2 ->
						0x55;
				case 3 ->
						9;
				default ->
						0x16;
			});
		}
		return new String(modifiableBuffer).intern();
	}
}
