package fr.pcsoft.wdjava.ui.dessin;

class CouleurChangeHandler extends WDCouleurWL{

	/**
	 * Référence vers le style de remplissage souce de l'objet.
	 */
	final FillStyle fillStyle;

	CouleurChangeHandler(FillStyle fillStyle, int value) {
		super(value);

		this.fillStyle = fillStyle;
	}

	@Override
	protected void onCouleurChanged(int oldColor, int newColor) {
		FillStyle.notifyCouleurChange(this.fillStyle,this);
	}
}
