package fr.pcsoft.wdjava.framework.ihm.drawing.canvas;

public interface PaintStyle
{
	public final static int CAP_BUTT = 0; // extremité non modifiée
	public final static int CAP_ROUND = 1; // extremité arrondie
	public final static int CAP_SQUARE = 2; // extremité au carré

	public final static int JOIN_MITER = 0; // Crée des joins à angle droit lorsque les sommets sont de deux côtés d'une ligne
	public final static int JOIN_ROUND = 1; // Crée des joins arrondis où des sommets de la ligne se rencontrent
	public final static int JOIN_BEVEL = 2; // Crée des joins biseauté où les sommets de la ligne se rencontrent

	public float getStrokeWidth();
	public int getCap();
	public int getJoin();
	public float getMiterLimit();
	public int getDashStyle();

	public void setCap(int joinType);

	public void apply();
	public void reset();
}
