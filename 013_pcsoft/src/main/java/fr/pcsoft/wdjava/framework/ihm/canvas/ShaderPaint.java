package fr.pcsoft.wdjava.framework.ihm.canvas;

import fr.pcsoft.wdjava.framework.ihm.shader.HatchTileShader;

/**
 * Source de style qui applique un shader de hachure au Paint du {@link Painter}
 */
class ShaderPaint extends AlphaSource {
	final Painter painter;
	/**
	 * Le shader associé au style
	 */
	private HatchTileShader shader=null;

	public ShaderPaint(Painter painter, HatchTileShader shader) {
		super(painter);
		this.painter = painter;
		this.shader=shader;
	}


	@Override
	public void release() {
		if(shader!=null) {
			shader.release();
			shader=null;
		}

	}

	@Override
	public boolean isOpaque() {
		return false;
	}

	@Override
	public void apply() {
		painter.paint.setShader(shader);
		painter.paint.setAlpha(alpha);
	}
}
