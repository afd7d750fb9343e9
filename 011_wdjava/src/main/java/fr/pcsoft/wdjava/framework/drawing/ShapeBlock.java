package fr.pcsoft.wdjava.framework.drawing;

import java.awt.Graphics2D;

class ShapeBlock extends Primitive
{
	/**
	 * Style de texte à appliquer au contexte
	 */
	private TextStyle shape;
	/**
	 * Contexte de d'edition
	 */
	private PrintContext context;
	/**
	 * Constructeur d'objet
	 * @param context
	 * @param area
	 */
	public ShapeBlock(PrintContext context,TextStyle area) {
		this.context=context;
		this.shape=area;
	}
	@Override
	public void paint(Graphics2D g2d) {
		context.setTextStyle(shape);
	}
	@Override
	public boolean isValid() {
		return true;
	}
	@Override
	public boolean isVisible() {
		return false;
	}
}
