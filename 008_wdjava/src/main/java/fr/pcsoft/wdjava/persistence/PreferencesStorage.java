package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.PersistentField;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.UiElement;

import java.util.StringTokenizer;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * Implementation du support de persistance basé sur l'API java.util.prefs.Preferences.<br>
 */
public class PreferencesStorage extends PersistenceBase {

	/**
	 * Préfixe pour les noeuds Preferences.<br>
	 */
	protected String nodePrefix = "";

	/**
	 * Constructeur.<br>
	 * @param p_sPrefix Préfixe des noeuds Preferences.
	 */
	public PreferencesStorage(final String p_sPrefix ) {
		nodePrefix = p_sPrefix;
	}

	/**
	 * Retourne le nom du type de l'option de persistance.<br>
	 * @return Le nom du type de persistance.
	 */
	public String getName( ) {
		return "";
	}

	/**
	 * Sauvegarde d'un champ.<br>
	 * Sauvegarde la valeur du champ, son QUID et son checksum
	 * dans les préférences utilisateur.<br>
	 * @param p_champ Le champ à sauvegarder.
	 * @param p_sValue Valeur déjà formatée pour le sauvegarde.
	 */
	public void saveField( final PersistentField p_champ, final String p_sValue) {
		String sPath = p_champ.getNomNoeudPersistance();
		if (sPath.equals("") || p_champ.getTypeSupportPersistance() != getStorageType()) {			
			sPath = buildNodeName(p_champ);
			p_champ.setNomNoeudPersistance(sPath, getStorageType());
		}
		try {
			// Sauvegarde des valeurs
			String sValue = p_sValue;
			if (sValue == null) sValue = "";
			// Si la valeur dépasse 8192 caractères,
			// Preferences.put génère une exception IllegalArgumentException
			if (sValue.length() > 8192) sValue = sValue.substring(0, 80);
			final Preferences p = Preferences.userRoot().node(sPath);
			p.put(keys[13], sValue);
			p.put(keys[14], p_champ.getQUID() + "");
			p.put(keys[1], p_champ.getChecksum());
		} catch (SecurityException|IllegalArgumentException|IllegalStateException se) {
		}

	}

	/**
	 * Chargement d'un champ.<br>
	 * Charge la valeur d'un champ depuis les préférences utilisateur.<br>
	 * @param p_champ Le champ.
	 * @return chaine chargée
	 */
	public String loadField( final PersistentField p_champ) {
		final String sPath = buildNodeName(p_champ);
		try {
			if (Preferences.userRoot().nodeExists(sPath)) {
				final Preferences p = Preferences.userRoot().node(sPath);
				// Vérification de l'existance du champ par l'identifiant unique.
				final String sQUID = p.get(keys[14], "");
				// Vérification de l'enregistrement par le checksum
				final String sChecksum = p.get(keys[1], "");
				if (sQUID.equals(p_champ.getQUID() + "") && sChecksum.equals(p_champ.getChecksum())) {
					// Paramètres du champ.
					return p.get(keys[13], null);
				}
			}
		} catch(SecurityException|IllegalStateException|IllegalArgumentException|BackingStoreException se) {
		}
		return null;
	}

	/**
	 * Sauvegarde des propriétés et position d'une fenêtre.<br>
	 * @param p_sNodeName Nom du noeud à utiliser pour la sauvegarde.
	 * @param p_sX Position (deux valeurs) sous forme de chaine.
	 * @param p_sY Taille (deux valeurs) sous forme de chaine.
	 * @param p_sW Indice de la fenêtre ressource sous forme de chaine.
	 * @param p_sH Checksum de la fenêtre.
	 */
	public void saveWindowInfo( final String p_sNodeName, final String p_sX, final String p_sY,
			final String p_sW, final String p_sH) {
		try {
			final Preferences p = Preferences.userRoot().node(p_sNodeName);
			p.put(keys[0], p_sX);
			p.put(keys[3], p_sY);
			p.put(keys[2], p_sW);
			p.put(keys[1], p_sH);
		} catch(SecurityException|IllegalArgumentException|IllegalStateException se) {		
		}
	}

	/**
	 * Chargement des infos d'une fenêtre.<br>
	 * @param p_fenetre La fenêtre à charger.
	 * @return Le tableau d'infos (un tableau de 5 entiers), ou null si le
	 * checksum ne correspond pas.<br>
	 *	--> index 0 <---> Position X<br>
	 *	--> index 1 <---> Position Y<br>
	 *	--> index 2 <---> Largeur<br>
	 *	--> index 3 <---> Hauteur<br>
	 *	--> index 4 <---> Indice de la fenetre ressource correspondante<br>
	 */
	public WDEntier[] loadWindowInfo( final WDFenetre p_fenetre) {
		final String sPath = buildNodeName(p_fenetre);
		final WDEntier[] values = new WDEntier[5];
		try {
			if (Preferences.userRoot().nodeExists(sPath)) {
				final Preferences p = Preferences.userRoot().node(sPath);
				// On vérifie le checksum de la fenêtre avec
				// l'identificateur local de la fenêtre .
				String tmp = p.get(keys[1], "");
				if (!tmp.equals(p_fenetre.getChecksum())) return null;
				String S = "";
				tmp = p.get(keys[0], null);
				if (tmp != null) {
					String[] sTab = tmp.split(S);
					if (sTab.length >= 2) {
						values[0] = new WDEntier(sTab[0]);
						values[1] = new WDEntier(sTab[1]);
					}
				}
				tmp = p.get(keys[3], null);
				if (tmp != null) {
					String[] sTab = tmp.split(S);
					if (sTab.length >= 2) {
						values[2] = new WDEntier(sTab[0]);
						values[3] = new WDEntier(sTab[1]);
					}
				}
				tmp = p.get(keys[2], null);
				if (tmp != null) {
					values[4] = new WDEntier(tmp);
				}
			}
		} catch(SecurityException|IllegalStateException|IllegalArgumentException|BackingStoreException ex) {
		}
		return values;
	}

	/**
	 * Sauvegarde de la valeur de la sélection<br>
	 * @param p_sNodeName Le nom du noeud à utiliser pour la sauvegarde.<br>
	 * @param p_sIndex1
	 *         Sauvegarde par valeur: Indice de l'élément sélectionné<br>
	 * @param p_sIndex2
	 *         Sauvegarde par progression: index 1 de la cellule
	 *            sélectionnée<br>
	 * @param p_sIndex3
	 *         Sauvegarde par progression: index 2 de la cellule
	 *            sélectionnée<br>
	 * @param p_sIndex4
	 *         Sauvegarde par progression: index 3 de la cellule
	 *            sélectionnée<br>
	 * @param p_sIndex5
	 *         Sauvegarde par progression: index 4 de la cellule
	 *            sélectionnée<br>
	 * @param p_sPartie
	 *         Sauvegarde par progression: partie sélectionnée<br>
	 * @param p_sNumeroSelectionne
	 *         Sauvegarde par valeur: checksum du champ<br>
	 * @param p_bSauvegardeParValeur
	 *         Faux: sauvegarde par valeur (indice et checksum),
	 *         vrai: sauvegarde par progression
	 */
	public void saveControlInfo( final String p_sNodeName, final String p_sIndex1, final String p_sIndex2,
			final String p_sIndex3, final String p_sIndex4, final String p_sIndex5,
			final String p_sPartie, final String p_sNumeroSelectionne,
			final boolean p_bSauvegardeParValeur) {
		try {
			final Preferences p = Preferences.userRoot().node(p_sNodeName);
			if (!p_bSauvegardeParValeur) {
				p.put(keys[4], p_sIndex1);
				p.put(keys[1], p_sNumeroSelectionne);
			} else {
				p.put(keys[8], p_sIndex2);
				p.put(keys[6], p_sIndex3);
				p.put(keys[7], p_sIndex4);
				p.put(keys[9], p_sIndex5);
				p.put(keys[5], p_sPartie);
			}
		} catch(SecurityException|IllegalArgumentException|IllegalStateException se) {
		}
	}

	/**
	 * Renvoie l'élément sélectionné dans la fenêtre si la sauvegarde
	 * s'est faite par valeur.<br>
	 * @param p_champ Le champ dont on veut la valeur
	 * @return La valeur qui a été sauvegardé si la sauvegarde s'est faite par
	 * valeur, Null sinon.
	 */
	public WDEntier loadFieldValue( final PersistentField p_champ) {
		final String sPath = buildNodeName(p_champ);
		try {
			if (Preferences.userRoot().nodeExists(sPath)) {
				final Preferences p = Preferences.userRoot().node(sPath);
				final String tmp = p.get(keys[1], "");
				if (tmp.equals(p_champ.getChecksum())) {
					final String S = p.get(keys[4], null);
					if (S != null) {
						return new WDEntier(S);
					}
				}
			}
		} catch(SecurityException|IllegalStateException|IllegalArgumentException|BackingStoreException ex1) {
		}
		return null;
	}

	/**
	 * Chargement des informations sur le controle (Ligne et colonne
	 * sélectionné ou par contenu du combo, ou éléments sélectionné dans une
	 * table par valeurs).<br>
	 * @param p_controle Le contrôle.
	 * @return Le tableau d'infos (un tableau de 5 entiers).<br>
	 *         --> index 0 <---> Ligne sélectionné ou element sélectionné ou
	 *            index sélectionné.<br>
	 *         --> index 1 <---> Colonne sélectionné ou index 2 de la cellule
	 *            sélectionnée<br>
	 *         Sinon null<br>
	 *         --> index 2 <---> Index 3 de la cellule sélectionnée Sinon
	 *            null<br>
	 *         --> index 3 <---> Index 4 de la cellule sélectionnée Sinon
	 *            null<br>
	 *         --> index 4 <---> partie sélectionné sinon null<br>
	 */
	public WDEntier[] loadControlInfo( final UiElement p_controle) {
		final String sPath = buildNodeName(p_controle);
		String tmp = "";
		final WDEntier[] values = new WDEntier[5];

		try {
			if (Preferences.userRoot().nodeExists(sPath)) {
				final Preferences p = Preferences.userRoot().node(sPath);
				tmp = p.get(keys[8], null);
				if (tmp != null) {
					values[0] = new WDEntier(tmp);
				}

				tmp = p.get(keys[6], null);
				if (tmp != null) {
					values[1] = new WDEntier(tmp);
				}

				tmp = p.get(keys[7], null);
				if (tmp != null) {
					values[2] = new WDEntier(tmp);
				}

				tmp = p.get(keys[9], null);
				if (tmp != null) {
					values[3] = new WDEntier(tmp);
				}

				tmp = p.get(keys[5], null);
				if (tmp != null) {
					values[4] = new WDEntier(tmp);
				}
			}
		} catch(SecurityException|IllegalStateException|IllegalArgumentException|BackingStoreException se) {
		}

		return values;
	}

	/**
	 * Sauvegarde une valeur pour une clé donnée.<br>
	 * @param p_sKey Clé.
	 * @param p_sValue Valeur.
	 */
	public void saveValue( final String p_sKey, final String p_sValue) {
		final String[] keys = splitKey(p_sKey);
		final Preferences p = Preferences.userRoot().node(keys[0]);
		p.put(TextFormat.normalize(keys[1]).toLowerCase(), p_sValue);
	}

	/**
	 * Chargement d'une valeur en fonction de sa clé.<br>
	 * @param p_sKey Clé.
	 * @return Valeur (une chaine).
	 */
	public String loadValue( final String p_sKey) {
		final String[] keys = splitKey(p_sKey);
		try {
			if (!Preferences.userRoot().nodeExists(keys[0])) return null;
			final Preferences p = Preferences.userRoot().node(keys[0]);
			return p.get(TextFormat.normalize(keys[1]).toLowerCase(), null);
		} catch (BackingStoreException bse) {
			return null;
		}
	}

	/**
	 * Supprime une valeur à partir de sa clé.<br>
	 * @param p_sKey Clé
	 * @return <code>true</code> si l'opération s'est bien passée,
	 * <code>false</code> sinon.
	 */
	public boolean removeValue( final String p_sKey) {
		final String[] keys = splitKey(p_sKey);
		try {
			final String key = TextFormat.normalize(keys[1]).toLowerCase();
			// Nom de noeud.
			if (Preferences.userRoot().nodeExists(keys[0] + "" + key)) {
				Preferences.userRoot().node(keys[0] + "" + key).removeNode();
				return true;
			}
			// Nom de variable.
			if (Preferences.userRoot().nodeExists(keys[0])) {
				if (Preferences.userRoot().node(keys[0]).get(key, null) != null) {
					Preferences.userRoot().node(keys[0]).remove(key);
					return true;
				}
			}
		} catch (BackingStoreException bse) {
		}
		return false;
	}

	/**
	 * Effacement du noeud.<br>
	 * Supprime tous les éléments du noeud.<br>
	 * @return <code>true</code> si l'opération s'est bien passée,
	 *  <code>false</code> sinon.
	 */
	public boolean clearNode() {
		try {
			if (!Preferences.userRoot().nodeExists(nodePrefix)) return false;
			Preferences.userRoot().node(nodePrefix).removeNode();
			return true;
		} catch (BackingStoreException bse) {
			return false;
		}
	}

	/**
	 * Construction du nom du noeud en fonction du type de l'élément
	 * (fenêtre, colonne ou champ).<br>
	 * @param p_element Fenêtre, Contrôle ou colonne à manipuler
	 * @return Nom du noeud dans lequel sera enregistré la valeur
	 * (Le préfixe de l'application est ajouté).<br>
	 */
	public String buildNodeName( final UiElement p_element) {
		final StringBuffer sPath = new StringBuffer("");
		if (p_element.isFenetre()) {
			sPath.append(nodePrefix);
			sPath.append("").append(p_element._getNom());
		} else if (p_element.isColonne()) {
			sPath.append(buildColumnNodeName(p_element));
		} else if (p_element.isChamp()) {
			sPath.append(nodePrefix);
			sPath.append("").append(p_element.getFenetreMere().getNomFenetre());
			sPath.append(buildContainerPath("", (PersistentField) p_element, ""));
			sPath.append("").append(p_element._getNom());
		}
		// On minuscule le nom du noeud de la fenêtre ou du
		// controle
		final String sName = TextFormat.normalize(sPath.toString()).toLowerCase();
		p_element.setNomNoeudPersistance(sName, getStorageType());
		return sName;
	}

	/**
	 * Découpage de la clé pour obtenir le nom du noeud + nom de la
	 * variable/noeud.<br>
	 * @param p_sKey Clé.
	 * @return Tableau de <code>String</code>
	 *  --> index 0 <---> Nom du noeud<br>
	 *  --> index 1 <---> Nom de la variable/noeud<br>
	 */
	public String[] splitKey( String p_sKey) {
		if (p_sKey == null) p_sKey = "";
		p_sKey = p_sKey.replaceAll(keys[15], "");
		final StringTokenizer st = new StringTokenizer(p_sKey, "");
		final String[] node = new String[2];
		String S = "";
		node[0] = "";
		node[0] = node[0] + nodePrefix;
		node[1] = "";

		// Le dernier élément est le nom de la variable/noeud,
		// les précédents sont ajoutés au chemin du noeud
		while (st.hasMoreElements()) {
			final String t = st.nextToken();
			if (st.countTokens() == 0) {
				node[1] = t;
			} else {
				// Path
				node[0] = node[0] + (S + t);
			}
		}
		node[0] = TextFormat.normalize(node[0]).toLowerCase();
		return node;
	}

	/**
	 * Recoit la position et l'état de la barre des commandes et du volet et
	 * les enregistre.
	 * @param p_sPosX Valeur sous forme de string de la position X de la
	 * barre des commandes
	 * @param p_sPosY Valeur sous forme de string de la position Y de la
	 * barre des commandes
	 * @param p_bAffBarreDesOutils Vrai si la barre des commandes est
	 * visible, faux sinon
	 * @param p_bBarreCommandesVisible Etat de visibilité de la barre des commandes
	 * @param p_bCoulissemantActive Etat du coulissement
	 * @param p_bAffVolet Vrai si le volet est visible, faux sinon (les
	 * positions ne sont enregistrées que dans ce cas)
	 */
	public void saveLayout( final String p_sPosX, final String p_sPosY, final boolean p_bAffBarreDesOutils,
			final boolean p_bBarreCommandesVisible, final boolean p_bCoulissemantActive, final boolean p_bAffVolet) {
		final Preferences prefs = Preferences.userRoot().node(nodePrefix + "" + nodeSuffix);
		if (p_bAffVolet) {
			prefs.put(keys[0], p_sPosX);
			prefs.put(keys[3], p_sPosY);
			prefs.put(keys[2], (p_bAffBarreDesOutils ? "" : ""));
		}
		prefs.put(keys[11], (p_bBarreCommandesVisible ? "" : ""));
		prefs.put(keys[12], (p_bCoulissemantActive ? "" : ""));
		prefs.put(keys[10], (p_bAffVolet ? "" : ""));
	}

	/**
	 * Charge la position et l'état de la visibilité des barres des
	 * commandes et du volet.
	 * @return Le tableau qui contiendra les données (un tableau de 8 entiers).<br>
	 * --> index 0 et 1 <---> Valeurs de la position X de la barre des commandes<br>
	 * --> index 2 et 3 <---> Valeurs de la position Y de la barre des commandes<br>
	 * --> index 4 <---> Barre des outils affichée<br>
	 * --> index 5 <---> Barre des commandes visible<br>
	 * --> index 6 <---> Coulissement actif<br>
	 * --> index 7 <---> Volet affiché<br>
	 */
	public WDEntier[] loadLayout() {
		final String sPath = nodePrefix + "" + nodeSuffix;
		final WDEntier[] values = new WDEntier[8];
		try {
			String S = "";
			if (Preferences.userRoot().nodeExists(sPath)) {
				final Preferences p = Preferences.userRoot().node(sPath);
				String tmp = p.get(keys[0], null);
				if (tmp != null) {
					String[] sTab = tmp.split(S);
					if (sTab.length >= 2) {
						values[0] = new WDEntier(sTab[0]);
						values[1] = new WDEntier(sTab[1]);
					}
				}
				tmp = p.get(keys[3], null);
				if (tmp != null) {
					String[] sTab = tmp.split(S);
					if (sTab.length >= 2) {
						values[2] = new WDEntier(sTab[0]);
						values[3] = new WDEntier(sTab[1]);
					}
				}
				tmp = p.get(keys[2], null);
				if (tmp != null) {
					values[4] = new WDEntier(tmp);
				}
				tmp = p.get(keys[11], null);
				if (tmp != null) {
					values[5] = new WDEntier(tmp);
				}
				tmp = p.get(keys[12], null);
				if (tmp != null) {
					values[6] = new WDEntier(tmp);
				}
				tmp = p.get(keys[10], null);
				if (tmp != null) {
					values[7] = new WDEntier(tmp);
				}
			}
		} catch(SecurityException|IllegalStateException|IllegalArgumentException|BackingStoreException ex) {
		}
		return values;
	}


	/**
	 * Renvoie le type de support de persistance.<br>
	 * @return Le type de support de persistance.
	 */
	public int getStorageType( ) {
		return 0;
	}

	/**
	 * Conversion d'une chaîne en tableau de caractères ; pour une chaîne
	 * d'un seul caractère, celui-ci est inversé par XOR avec un espace.<br>
	 * @param s Chaîne à convertir.
	 * @return Les caractères de la chaîne.
	 */
	private static char[] toXorChars( final String s ) {
		final char[] c = s.toCharArray();
		if (c.length < 2) {
			c[0] = (char)(c[0]^' ');
		}
		return c;
	}

	/**
	 * Décodage d'une chaîne par XOR avec une clé cyclique de 5 valeurs.<br>
	 * @param c Caractères à décoder (modifiés sur place).
	 * @return La chaîne décodée.
	 */
	private static String xorDecode( final char[] c ) {
		for (int i = c.length; --i>= 0;) {
			final int k;
			switch (i % 5) {
				case 0:
					k = 121;
					break;
				case 1:
					k = 41;
					break;
				case 2:
					k = 102;
					break;
				case 3:
					k = 25;
					break;
				default:
					k = 32;
					break;
			}
			c[i] = (char)(c[i]^k) ;
		}
		return new String(c).intern();
	}
	private static final String nodeSuffix = xorDecode(toXorChars("") );


	private static final String[] keys =  {
			xorDecode(toXorChars("")) ,							// keys[0]
			xorDecode(toXorChars("")) ,							// keys[1]
			xorDecode(toXorChars("")) ,							// keys[2]
			xorDecode(toXorChars("")) ,							// keys[3]
			xorDecode(toXorChars("")) ,							// keys[4]
			xorDecode(toXorChars("")) ,							// keys[5]
			xorDecode(toXorChars("")) ,							// keys[6]
			xorDecode(toXorChars("")) ,							// keys[7]
			xorDecode(toXorChars("")) ,							// keys[8]
			xorDecode(toXorChars("")) ,							// keys[9]
			xorDecode(toXorChars("")) ,							// keys[10]
			xorDecode(toXorChars("")) ,							// keys[11]
			xorDecode(toXorChars("")) ,							// keys[12]
			xorDecode(toXorChars("")) ,							// keys[13]
			xorDecode(toXorChars("")) ,							// keys[14]
			xorDecode(toXorChars(""))							// keys[15]
		};

}
