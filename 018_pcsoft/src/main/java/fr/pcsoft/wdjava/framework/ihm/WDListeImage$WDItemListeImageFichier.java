package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;

public class WDListeImage$WDItemListeImageFichier extends WDListeImage$WDItemListeImage {
	/**
	 * Position HF de l'élément
	 */
	private int positionHF=-1;

	private final WDListeImage listeImage2;
	public WDListeImage$WDItemListeImageFichier(WDListeImage champListeImage, String libelle, String miniature, WDObjet objet) {
		super(champListeImage, libelle, miniature, objet);
		listeImage2=champListeImage;
	}

	public void _setImageItem(byte[] image) {
		miniatureBytes = image;
	}

	@Override
	public void setMiniature(String miniature) {
		super.setMiniature(miniature);
		// Clearing both the bytes and the thumbnail makes the next majVignette load from the new
		// name.
		miniatureBytes = null;
		vignette = null;
	}

	/**
	 * @category Méthodes internes
	 */
    @Override
	public Object _getVignette() {
		// Returns only the strong thumbnail; loading happens solely through majVignette.
		return vignette;
	}

	@Override
	public boolean majVignette() {
		final boolean isTriMultiple = WDFlags.triMultiple;
		// Once a thumbnail is set it is never reloaded here.
		if (vignette != null) {
			return true;
		}
		// An item not yet placed (indice -1) loads nothing and returns false.
		if (indice != -1) {
			if (miniatureBytes != null) {
				vignette = listeImage2.chargerVignette(miniatureBytes);	
				miniatureBytes = null;
				if (!isTriMultiple) {
					listeImage2.dessinerItem(indice);
					return true;
				}
			}
			if (miniature != null && !miniature.equals("")) {
				vignette = listeImage2.chargerVignette(miniature);				
				if (isTriMultiple){
					vignette = listeImage2.getImageDefautVignette();
				}
			} else {
				// A missing or empty name uses the list's default thumbnail.
				vignette = listeImage2.getImageDefautVignette();
			}
			listeImage2.dessinerItem(indice);
			return true;
		}
		return false;
	}

	/**
	 * Change la position HF de l'élément.
	 * 
	 * @param indice position HF de l'élément
	 * @category Méthodes internes
	 */
	public void setPositionHF(int indice) {
		positionHF=indice;
	}

	/**
	 * Retourne la position HF de l'élément.
	 * 
	 * @return la position HF de l'élément
	 * @category Méthodes internes
	 */
	public int getPositionHF() {
		return positionHF;
	}
}
