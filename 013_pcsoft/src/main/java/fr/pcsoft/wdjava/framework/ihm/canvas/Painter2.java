package fr.pcsoft.wdjava.framework.ihm.canvas;

/**
 * Operations de dessin sur une cible {@link Releasable}.
 */
public interface Painter2 {

	/** Style de ligne : aucun. */
	public static final int STYLE_NONE=0;
	/** Style de ligne : plein. */
	public static final int STYLE_SOLID=1;
	/** Style de ligne : tirets. */
	public static final int STYLE_DASH=2;
	/** Style de ligne : points. */
	public static final int STYLE_DOT=3;
	/** Style de ligne : tirets et points. */
	public static final int STYLE_DASH_DOT=4;
	/** Style de ligne : double. */
	public static final int STYLE_DOUBLE=5;


	/** Bouts plats. */
	public static final int CAP_BUTT=1;
	/** Bouts arrondis. */
	public static final int CAP_ROUND=2;
	/** Bouts carres. */
	public static final int CAP_SQUARE=3;


	/**
	 * Attribue la cible de dessin
	 */
	public void setTarget(Releasable holder);
	/**
	 * Retourne la cible de dessin
	 */
	public Releasable getTarget();
	/**
	 * Force l'écriture du dessin
	 */
	public void flush();
	/**
	 * Applique un style et une taille de police
	 */
	public void applyPaint(DrawStyle style,int font);
	
	public boolean isSupported(int type);
	/**
	 * Dessine une ligne.
	 */
	public boolean drawLine2(int pX1, int pY1, int pX2, int pY2,DrawStyle style);	
	/**
	 * Dessine un point.
	 */
	public boolean drawPoint2(int pX, int pY,DrawStyle style);
	/**
	 * Dessine un rectangle sans remplissage.
	 */
	public boolean drawRect2(int pX1, int pY1, int pX2, int pY2,DrawStyle style);
	/**
	 * Dessine un rectangle rempli.
	 */
	public boolean fillRect(int pX1, int pY1, int pX2, int pY2,DrawStyle style);
	/**
	 * Dessine une suite de points reliés entre eux.
	 * @param pPoints
	 * 			la liste de points. [X1,Y1,X2,Y2,...Xn,Yn]
	 */
	public boolean drawPoints(int[] pPoints,DrawStyle style);
	/**
	 * Dessine un arc.
	 */
	public boolean drawArc2(int pX,int pY,int pWidth, int pHeight, int startAngle, int sweepAngle,int joint_type,DrawStyle style);
	/**
	 * Dessine un texte à partir de la position en paramètres.
	 */
	public boolean drawText2(int pX, int pY, String pLigne, int nLenLigne,boolean handletab,DrawStyle style,int[] taquets);
	/**
	 * Dessine une image.
	 */
	public boolean drawImage(Image image,int pX, int pY, int pLarg, int pHaut);	
	/**
	 * Dessine une image dans un rectangle.
	 */
	boolean drawImageRect(Image pImage,int pX, int pY, int pLarg, int pHaut);
	public boolean hitTest(int pX, int pY,int codeInitial);
	public void setClipped(boolean pActive);
	public boolean isVisible();
	public void setVisible(boolean visible);
	public boolean isEnabled();
	public boolean isInside(int pX1,int pY1,int pX2);
	public StrokeStyle getCell(int position);
	
	public StrokeStyle getCellAt(int x1,int y1);
	
	public PaintSource getStyle(int id);
	public PaintSource createStyle(int index, int couleur1, int couleur2,int opacite1, int opacite2,int length);
	public PaintSource findStyle(int index, int gradient);
}
