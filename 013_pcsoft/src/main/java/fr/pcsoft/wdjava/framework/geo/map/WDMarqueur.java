package fr.pcsoft.wdjava.framework.geo.map;

import android.graphics.drawable.Drawable;

import com.google.android.maps.GeoPoint;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.geo.WDGeoPosition;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.ComposantBase;
import fr.pcsoft.wdjava.framework.ihm.view.UiThread;
import fr.pcsoft.wdjava.framework.poo.WDPooObjet;
import fr.pcsoft.wdjava.framework.ressource.ResourceHelper;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe représentant un marqueur cartographique dans le langage.
 * <br>Un marqueur cartographique permet d'ajouter des éléments sur la carte à une position géographique spécifique.
 * <br>
 */
public class WDMarqueur extends WDPooObjet {
	/**
	 * Nom de la procédure à exécuter lors du clic sur le marqueur.
	 */
	String clickProcedure = "";

	public final static EWDPropriete[] TAB_PROP_MARQUEUR = {
			EWDPropriete.PROP_NOM,
			EWDPropriete.PROP_POSITION,
			EWDPropriete.PROP_DESCRIPTION,
			EWDPropriete.PROP_IMAGE,
			EWDPropriete.PROP_ACTIONCLIC
	};

	/**
	 * Nom du marqueur.
	 */
	private String name = "";

	/**
	 * La position du marqueur.
	 */
	private WDGeoPosition position = null;

	/**
	 * La description du marqueur.
	 */
	private String description = "";

	/**
	 * L'image associée au marqueur.
	 */
	private String image = "";

	/**
	 * Clés des messages d'erreurs.
	 */
	private static final String[] messageKeys = {xorCharsToString(stringToXorChars("")), xorCharsToString(stringToXorChars("")),
			xorCharsToString(stringToXorChars(""))};

	/**
	 * Constructeur de la classe.
	 */
	public WDMarqueur() {
		position = new WDGeoPosition();
		name = StringUtils.generateId(10);// On garanti que le marqueur a toujours un identifiant.
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.WDObjet#release()
	 */
	@Override
	public void release() {
		name = null;
		description = null;
		image = null;
		clickProcedure = null;
		if (position != null) {
			position.release();
			position = null;
		}
	}

	@Override
	public String getNomType() {
		return WDMSG.getLibelle(messageKeys[2]);
	}

	@Override
	protected int getTypeCode() {
		return 2011;
	}

	@Override
	public void setValeur(WDObjet valeur) {
		final WDMarqueur marqueur = (WDMarqueur) valeur.checkType(WDMarqueur.class);
		if (marqueur != null) {
			name = marqueur.name;
			image = marqueur.image;
			description = marqueur.description;
			clickProcedure = marqueur.clickProcedure;
			// On duplique l'instance de la position.
			position.setValeur(marqueur.position);
		}
		else {
			super.setValeur(valeur);
		}
	}

	@Override
	public WDObjet getValeur() {
		return getNom();
	}

	@Override
	protected boolean isEvaluable() {
		return false;
	}

	@Override
	public void razVariable() {
		name = "";
		description = "";
		image = "";
		clickProcedure = "";
		if (position != null) {
			position.razVariable();
		}
	}

	@Override
	public WDObjet getClone() {
		final WDMarqueur ret = (WDMarqueur) super.getClone();
		// On duplique l'instance de la position.
		ret.position = (WDGeoPosition) position.getClone();
		return ret;
	}

	/**
	 * Lance l'action au clic du marqueur si elle est définie.
	 * <br>
	 * @param champCarte
	 * 		Le champ carte Windev.
	 * @return TRUE si une action au clic est définie pour le marqueur, sinon FALSE.
	 */
	public final boolean addToMap(ComposantBase champCarte) {
		boolean retour = false;
		// On prépare une étape asynchrone si le marqueur a une action au clic.
		if (clickProcedure != null && !clickProcedure.equals("")) {
			// La fonction sera exécutée avec un clone du marqueur.
			UiThread.postToUiThread(new MarkerClickRunnable(this, champCarte));
			retour = true;
		}
		return retour;
	}

	@Override
	public EWDPropriete[] getTabProprieteDINO() {
		return TAB_PROP_MARQUEUR;
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur) {
		switch (propriete) {
		case PROP_DESCRIPTION:
			setDescription(valeur.getString());
			break;
		case PROP_POSITION:
			setPosition(valeur);
			break;
		case PROP_ACTIONCLIC:
			// On stocke le nom de la fonction.
			setClickProcedure(valeur.getString());
			break;
		default:
			super.setProp(propriete, valeur);
			break;
		}
	}

	@Override
	public void setPropString(EWDPropriete propriete, String valeur) {
		switch (propriete) {
		case PROP_DESCRIPTION:
			setDescription(valeur);
			break;
		case PROP_ACTIONCLIC:
			// On stocke le nom de la fonction.
			setClickProcedure(valeur);
			break;
		default:
			super.setPropString(propriete, valeur);
			break;
		}
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete) {
		switch (propriete) {
		case PROP_DESCRIPTION:
			return getDescriptionChaine();
		case PROP_POSITION:
			return getPositionObject();
		case PROP_ACTIONCLIC:
			return getClickProcedureChaine();
		default :
			return super.getProp(propriete);
		}
	}

	/**
	 * Permet de changer le nom d'un marqueur.
	 * <br>
	 * @param nom
	 * 		NOM.
	 */
	public void setNom(String nom) {
		name = nom;
	}

	/**
	 * Permet d'obtenir le nom d'un marqueur.
	 * <br>
	 * @return NOM.
	 */
	public WDChaine getNom() {
		return new WDChaine(getName());
	}

	public final String getName() {
		return name;
	}

	/**
	 * Permet de changer la description d'un marqueur.
	 * <br>
	 * @param description
	 * 		DESCRIPTION.
	 */
	private final void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Permet d'obtenir la description d'un marqueur.
	 * <br>
	 * @return DESCRIPTION.
	 */
	private WDChaine getDescriptionChaine() {
		return new WDChaine(getDescription());
	}

	public final String getDescription() {
		return description;
	}

	/**
	 * Permet de changer l'action au clic sur le marqueur.
	 * <br>
	 * @param clickProc
	 * 		ACTION AU CLIC.
	 */
	private void setClickProcedure(String clickProc) {
		clickProcedure = clickProc;
	}

	/**
	 * Permet d'obtenir l'action au clic d'un marqueur.
	 * <br>
	 * @return ACTION AU CLIC.
	 */
	private WDChaine getClickProcedureChaine() {
		return new WDChaine(clickProcedure);
	}

	/**
	 * Permet de changer l'image associée au marqueur.
	 * <br>
	 * @param imageName
	 * 		IMAGE.
	 */
	public void setImage(String imageName) {
		image = imageName;
	}

	/**
	 * Permet d'obtenir le nom de l'image associée au marqueur.
	 * <br>
	 * @return IMAGE.
	 */
	public WDChaine getImage() {
		return new WDChaine(image);
	}

	/**
	 * Retourne le drawable associée au marqueur.
	 * @return le drawable associée au marqueur ou null.
	 */
	public final Drawable getImageDrawable() {
		Drawable ret = null;
		if (!image.equals("")) {
			final int idImage = ResourceHelper.getDrawableId(image);
			if (idImage != -1) {
				ret = ActiviteContext.getContext().getResources().getDrawable(idImage);
				if (ret != null) {
					ret.setBounds(0, 0, ret.getIntrinsicWidth(), ret.getIntrinsicHeight());
				}
			}
		}
		return ret;
	}

	/**
	 * Permet de changer la position du marqueur sur la carte.
	 * <br>
	 * @param p
	 * 		POSITION.
	 */
	private final void setPosition(WDObjet p) {
		// On vérifie qu'il s'agit bien d'un objet de type WDGeoPosition.
		final WDGeoPosition position = (WDGeoPosition) p.checkType(WDGeoPosition.class);
		if (position != null) {
			// On change la valeur de la position associée au marqueur.
			this.position.setValeur(position);
		}
		else {
			WDErreurManager.a(new String[]{WDMSG.getMessage(messageKeys[1], p.getValeur().getNomType(), WDMSG.getLibelle(messageKeys[0]))});
		}
	}

	/**
	 * Permet d'obtenir la position du marqueur affichée sur la carte.
	 * <br>
	 * @return POSITION.
	 */
	private final WDObjet getPositionObject() {
		return position;
	}

	public final GeoPoint toGeoPoint() {
		return GeoPointConverter.toGeoPoint(position);
	}

	// Déchiffrement des chaînes constantes de la classe.
	private static char[] stringToXorChars(String s) {
		final char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 2;
		}
		return chars;
	}

	private static String xorCharsToString(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			final int key;
			switch (i % 5) {
			case 0:
				key = 45;
				break;
			case 1:
				key = 30;
				break;
			case 2:
				key = 61;
				break;
			case 3:
				key = 31;
				break;
			default:
				key = 2;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}


}
