package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.PropertyBase;
import fr.pcsoft.wdjava.ui.couleur.ColorShades;
import fr.pcsoft.wdjava.ui.couleur.ColorWrapper;
import fr.pcsoft.wdjava.ui.font.CachedFont;
import fr.pcsoft.wdjava.ui.font.FontFactory;
import fr.pcsoft.wdjava.ui.font.MutableFontStyle;
import fr.pcsoft.wdjava.ui.style.StyleChain;

/**
 * Gestion des propriétés par-cellule du calendrier.
 * 
 */
class ProprieteChampCalendrier extends PropertyBase {

	private CalendarCell cellKey = null;
	
    final CalendrierRenderer renderer;

	/**
	 * Constructeur.
	 * @param renderer renderer
	 * @param cellKey clé utilisée
	 */
	public ProprieteChampCalendrier(CalendrierRenderer renderer, CalendarCell cellKey) {
		super();
        this.renderer = renderer;
		this.cellKey = cellKey;
	}
	
	/**
	 * Retourne le nom du type.
	 * @return Le nom du type.
	 */
	@Override
	public String getNomType() {
		return ErrorMessages.getMessage(encodedStrings[0]);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDObjet getValeur() {
		WDErreurManager.raiseError(ErrorMessages.getMessageParam(encodedStrings[1], getNomType()) + "\n" + ErrorMessages.getMessageParam(encodedStrings[2], getNomType()));
	    return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setValeur(WDObjet objetAff) {
		WDErreurManager.raiseError(ErrorMessages.getMessageParam(encodedStrings[4], getNomType()) + "\n" + ErrorMessages.getMessageParams(encodedStrings[3], _getNom(), getNomType()) + " "+ErrorMessages.getLibelle(encodedStrings[5]));
	}

	@Override
	protected boolean isEvaluable() {
		return false;
	}

	@Override
	public String _getNom() {
		return "";
	}
	

	/**
	 * Affecte la propriété BULLE.
	 * 
	 * @param bulle le texte de la bulle d'aide
	 */
	@Override
    public void setBulle(String bulle) {
		renderer.setBulle(cellKey, bulle);
	}

	/**
	 * Retourne la propriété BULLE.
	 * 
	 * @return le texte de bulle d'aide
	 */
	@Override
    public WDChaine getBulle() {
		String bulle = null;
		if (renderer.bulles != null) {
			bulle = (String)renderer.bulles.get(cellKey);
			if (bulle != null) {
				return new WDChaine(bulle);
			}
		}
        return renderer.getBulle();
	}

	/**
	 * Affecte la propriété COULEUR.
	 * 
	 * @param couleur le code RGB de la couleur à utiliser
	 */
	@Override
	public void setCouleur(int couleur) {
		storeProperty(2, ColorShades.fromRGB(couleur));
	}

	/**
	 * Retourne la propriété COULEUR.
	 * 
	 * @return le code RGB de la couleur utilisée
	 */
	@Override
	public WDEntier getCouleur() {
		Object objet = loadProperty(2);
		int couleur = -1;
		if (objet != null) {
			couleur = ColorShades.toRGB(((ColorWrapper) objet).getValeur());			
		}
		return new WDEntier(couleur);
	}

	/**
	 * Affecte la propriété COULEURFOND.
	 * 
	 * @param couleur le code RGB de la couleur à utiliser
	 */
	@Override
	public void setCouleurFond(int couleur) {
		storeProperty(3, ColorShades.fromRGB(couleur));
	}

	/**
	 * Retourne la propriété COULEURFOND.
	 * 
	 * @return le code RGB de la couleur utilisée
	 */
	@Override
	public WDEntier getCouleurFond() {
		Object objet = loadProperty(3);
		int couleur = -1;
		if (objet != null) {
			couleur = ColorShades.toRGB(((ColorWrapper) objet).getValeur());			
		}
		return new WDEntier(couleur);
	}

	/**
	 * Affecte la propriété POLICEGRAS.
	 * 
	 * @param gras true pour mettre en gras
	 */
	@Override
	public void setPoliceGras(boolean gras) {
		MutableFontStyle fontStyle = (MutableFontStyle) loadProperty(4);
		if (fontStyle != null) {
			fontStyle.setBold(gras);
		} else {
			fontStyle = new MutableFontStyle("", 0.0, gras, false, false, false, 2);
		}
		storeProperty(4, fontStyle);
	}

	/**
	 * Retourne la propriété POLICEGRAS.
	 * 
	 * @return true si gras
	 */
	@Override
	public WDBooleen getPoliceGras() {
		MutableFontStyle fontStyle = (MutableFontStyle) loadProperty(4);
		if (fontStyle != null) {
			return new WDBooleen(fontStyle.isBoldStyle());
		} else {
			return new WDBooleen(false);
		}
	}

	/**
	 * Affecte la propriété POLICEITALIQUE.
	 * 
	 * @param italique true pour mettre en italique
	 */
	@Override
	public void setPoliceItalique(boolean italique) {
		MutableFontStyle fontStyle = (MutableFontStyle) loadProperty(4);
		if (fontStyle != null) {
			fontStyle.setItalic(italique);
		} else {
			fontStyle = new MutableFontStyle("", 0.0, false, italique, false, false, 4);
		}
		storeProperty(4, fontStyle);
	}

	/**
	 * Retourne la propriété POLICEITALIQUE.
	 * 
	 * @return true si italique
	 */
	@Override
	public WDBooleen getPoliceItalique() {
		MutableFontStyle fontStyle = (MutableFontStyle) loadProperty(4);
		if (fontStyle != null) {
			return new WDBooleen(fontStyle.isItalicStyle());
		} else {
			return new WDBooleen(false);
		}
	}

	/**
	 * Affecte la propriété POLICENOM.
	 * 
	 * @param nom nom de la police
	 */
	@Override
	public void setPoliceNom(String nom) {
		MutableFontStyle fontStyle = (MutableFontStyle) loadProperty(4);
		if (fontStyle != null) {
			fontStyle.setFamilyName(nom);
		} else {
			fontStyle = new MutableFontStyle(nom, 0.0, false, false, false, false, 1);
		}
		storeProperty(4, fontStyle);
	}

	/**
	 * Retourne la propriété POLICENOM.
	 * 
	 * @return le nom de la police
	 */
	@Override
	public WDChaine getPoliceNom() {
		MutableFontStyle fontStyle = (MutableFontStyle) loadProperty(4);
		if (fontStyle != null) {
			return new WDChaine(fontStyle.getFamilyName());
		} else {
			return new WDChaine(CachedFont.getDefault().getFamilyName());
		}
	}

	/**
	 * Affecte la propriété POLICETAILLE.
	 * 
	 * @param taille taille en points
	 */
	@Override
	public void setPoliceTaille(int taille) {
		MutableFontStyle fontStyle = (MutableFontStyle) loadProperty(4);
		// taille en pixels
		taille = FontFactory.pointsToPixels((double) taille);
		if (fontStyle != null) {
			fontStyle.setPointSize(taille);
		} else {
			fontStyle = new MutableFontStyle("", taille, false, false, false, false, 32);
		}
		storeProperty(4, fontStyle);
	}

	/**
	 * Retourne la propriété POLICETAILLE.
	 * 
	 * @return taille en points
	 */
	@Override
	public WDEntier getPoliceTaille() {
		MutableFontStyle fontStyle = (MutableFontStyle) loadProperty(4);
		if (fontStyle != null) {
			return new WDEntier(FontFactory.pixelsToPoints((int)fontStyle.getPointSize()));
		} else {
			return new WDEntier(FontFactory.pixelsToPoints((int)CachedFont.getDefault().getPointSize()));
		}
	}

	/**
	 * Affecte la propriété POLICESOULIGNEE.
	 * 
	 * @param soulignee true pour souligner
	 */
	@Override
	public void setPoliceSoulignee(boolean soulignee) {
		MutableFontStyle fontStyle = (MutableFontStyle) loadProperty(4);
		if (fontStyle != null) {
			fontStyle.setUnderline(soulignee);
		} else {
			fontStyle = new MutableFontStyle("", 0.0, false, false, soulignee, false, 8);
		}
		storeProperty(4, fontStyle);
	}

	/**
	 * Retourne la propriété POLICESOULIGNEE.
	 * 
	 * @return true si soulignée
	 */
	@Override
	public WDBooleen getPoliceSoulignee() {
		MutableFontStyle fontStyle = (MutableFontStyle) loadProperty(4);
		if (fontStyle != null) {
			return new WDBooleen(fontStyle.hasUnderline());
		} else {
			return new WDBooleen(false);
		}
	}

	/**
	 * Affecte la propriété POLICEBARREE.
	 * 
	 * @param barre true pour barrer
	 */
	@Override
	public void setPoliceBarree(boolean barre) {
		MutableFontStyle fontStyle = (MutableFontStyle) loadProperty(4);
		if (fontStyle != null) {
			fontStyle.setStrikethrough(barre);
		} else {
			fontStyle = new MutableFontStyle("", 0.0, false, false, false, barre, 16);
		}
		storeProperty(4, fontStyle);
	}

	/**
	 * Retourne la propriété POLICEBARREE.
	 * 
	 * @return true si barrée
	 */
	@Override
	public WDBooleen getPoliceBarree() {
		MutableFontStyle fontStyle = (MutableFontStyle) loadProperty(4);
		if (fontStyle != null) {
			return new WDBooleen(fontStyle.hasStrikethrough());
		} else {
			return new WDBooleen(false);
		}
	}

	private void storeProperty(int num, Object valeur) {
		StyleChain style = null;
		if (renderer.stylesCellules != null) {
			// récupération de la liste des styles
			style = (StyleChain)renderer.stylesCellules.get(cellKey);
		}
		if (style == null) {
			// création du support de style propre à la cellule
			style = new StyleSupplier(this);
			// et affectation
			renderer.setStyleForKey(cellKey, style); 
		}
		style.setPropriete(num, valeur);
		if (cellKey.isVisible()) {
			renderer.repeindreChamp();
		}
	}
	
	private Object loadProperty(int num) {
		StyleChain style = null;
		if (renderer.stylesCellules != null) {
			style = (StyleChain)renderer.stylesCellules.get(cellKey);
		}
		if (style != null) {
			return style.getPropriete(num, false);
		} else {
			return null;
		}
	}
	
    /**
     *	Ensemble des chaines statiques et encodées de la classe.
     */
    private static final String[] encodedStrings = {
    /* 0 */        decode(toChars("")),
    /* 1 */        decode(toChars("")),
    /* 2 */        decode(toChars("")),
    /* 3 */        decode(toChars("")),
    /* 4 */        decode(toChars("")),
    /* 5 */        decode(toChars(""))
    };

    private static char[] toChars(String s) {
    	char[] ca = s.toCharArray();
    	if (ca.length < 2) {
    		ca[0] ^= 0x35;
    	}
    	return ca;
    }
    
    private static String decode(char[] chaine) {
        for (int i = 0, n = chaine.length; i < n; i++) {
            chaine[i] ^= switch (i % 5) {
                case 0 -> 0x60;
                case 1 -> 0x9;
                case 2 -> 0x42;
                case 3 -> 0x44;
                default -> 0x35;
            };
        }
        return new String(chaine).intern();
    }

}
