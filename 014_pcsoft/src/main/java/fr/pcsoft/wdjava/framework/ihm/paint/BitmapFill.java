package fr.pcsoft.wdjava.framework.ihm.paint;

import fr.pcsoft.wdjava.framework.ihm.drawing.shader.HatchShader;

class BitmapFill extends AbstractFill {

	private HatchShader shader = null;

	public BitmapFill(CanvasPainter p, HatchShader shader) {
		super(p);
		this.shader = shader;
	}

	@Override
	public void release() {
		if (shader != null) {
			shader.release();
			shader = null;
		}
	}

	public boolean isOpaque() {
		//TODO tester le sompling pour déterminer si opaque
		return false;
	}

	public void apply() {
		//TODO doit gérer la couleur et l'alpha
		//TODO verifier si tout le temps utile de redéfinir ces parametres
		CanvasPainter.getPaint(owner).setShader(shader);
		CanvasPainter.getPaint(owner).setAlpha(alpha);
	}
}
