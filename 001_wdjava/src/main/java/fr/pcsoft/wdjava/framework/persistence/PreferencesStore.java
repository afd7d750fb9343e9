package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.wdjava.convert.PChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChamp;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;

import java.util.StringTokenizer;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * Gestionnaire de la persistances par l'API Preferences.
 */
public class PreferencesStore extends PersistenceBase {

	/**
	 * Le préfixe pour composer le nom des noeuds de persistance par Preferences.
	 */
	protected String nodePrefix = "";

	/**
	 * La liste des chaines à utiliser (chaines encodées, décodées au chargement de la classe).
	 */
	private static String[] chaines;

	/**
	 * Constructeur.
	 * 
	 * @param _nodePrefix
	 *            Préfixe du noeud.
	 */
	public PreferencesStore(String _nodePrefix) {
		nodePrefix = _nodePrefix;
	}

	/**
	 * Retourne la valeur de défaut de la clef unique de persistance.
	 */
	public String getDefaultKey() {
		return "";
	}

	/**
	 * {@inheritDoc}
	 */
	public void saveValue(WDAbstractChamp cp, String pc) {
		String psCle = cp.getNomNoeudPersistance();
		// L'identifiant n'a pas été positionné
		if (psCle.equals("") || cp.getTypeSupportPersistance() != getStorageType())
			// Définition de l'identifiant
			cp.setNomNoeudPersistance(psCle = buildNodeName((WDObjetAPCodeExtended) cp), getStorageType());
		try {
			// Prend soin de ne pas conserver une valeur Null en base
			if (pc == null) {
				pc = "";
			}
			// Limite la taille de la valeur conservée
			if (pc.length() > 8192) {
				pc = pc.substring(0, 8192);
			}
			Preferences prefs = Preferences.userRoot().node(psCle);
			prefs.put(chaines[5], pc);
			prefs.put(chaines[4], "" + cp.getQUID());
			prefs.put(chaines[3], cp.getChecksum());
		} catch (SecurityException e) {
		} catch (IllegalArgumentException e) {
		} catch (IllegalStateException e) {
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public String loadValue(WDAbstractChamp cp) {
		// Recherche parmi les préférences
		String psCle = buildNodeName((WDObjetAPCodeExtended) cp);
		try {
			if (!Preferences.userRoot().nodeExists(psCle))
				return null;
			Preferences prefs = Preferences.userRoot().node(psCle);
			String lsQUID = prefs.get(chaines[4], "");
			String lsLCK = prefs.get(chaines[3], "");
			if (!lsQUID.equals(""+cp.getQUID()) || !lsLCK.equals(cp.getChecksum()))
				return null;
			return prefs.get(chaines[5], null);
		} catch (SecurityException e) {
			return null;
		} catch (IllegalStateException e) {
			return null;
		} catch (IllegalArgumentException e) {
			return null;
		} catch (BackingStoreException e) {
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public void saveWindowGeometry(String psCle, String psPosition, String psTaille, String psEtat, String lsLCK) {
		try {
			Preferences prefs = Preferences.userRoot().node(psCle);
			prefs.put(chaines[2], psPosition);
			prefs.put(chaines[1], psTaille);
			prefs.put(chaines[0], psEtat);
			prefs.put(chaines[3], lsLCK);
		} catch (SecurityException e) {
		} catch (IllegalArgumentException e) {
		} catch (IllegalStateException e) {
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public WDEntier[] loadWindowGeometry(WDFenetre fen) {
		// Lecture de la géométrie dans les préférences utilisateurs
		String psCle = buildNodeName((WDObjetAPCodeExtended) fen);
		WDEntier[] laRes = new WDEntier[5];
		try {
			Preferences prefs;
			if (!Preferences.userRoot().nodeExists(psCle))
				return laRes;
			prefs = Preferences.userRoot().node(psCle);
			// Simple petite gestion de contrôle pour savoir si la clef de persistance n'a pas été modifiée
			if (prefs.get(chaines[3], "").equals(fen.getChecksum())) {
				String lsValeur = prefs.get(chaines[2], null);
				String[] laParts = null;

				// Position de la fenêtre
				if (lsValeur != null && (laParts = lsValeur.split("")).length >= 2) {
					laRes[0] = new WDEntier(laParts[0]);
					laRes[1] = new WDEntier(laParts[1]);
				}

				// Taille de la fenêtre
				lsValeur = prefs.get(chaines[1], null);
				if (lsValeur != null && (laParts = lsValeur.split("")).length >= 2) {
					laRes[2] = new WDEntier(laParts[0]);
					laRes[3] = new WDEntier(laParts[1]);
				}

				// Etat ouvert/minimisé/maximisé
				lsValeur = prefs.get(chaines[0], null);
				if (lsValeur != null) {
					laRes[4] = new WDEntier(lsValeur);
				}
			} else
				laRes = null;
			return laRes;
		} catch (SecurityException e) {
		} catch (IllegalStateException e) {
		} catch (IllegalArgumentException e) {
		} catch (BackingStoreException e) {
		}
		return laRes;
	}

	/**
	 * {@inheritDoc}
	 */
	public void saveComponentState(String psCle, String psNbLig, String psPosV, String psCurseur, String psSel, String psSens,
			String psY, String lsLCK, boolean pbProprietes) {
		try {
			Preferences prefs = Preferences.userRoot().node(psCle);
			if (!pbProprietes) {
				prefs.put(chaines[10], psNbLig);
				prefs.put(chaines[3], lsLCK);
				if (GestionValeurs.flowControl==0)
					return;
			}
			prefs.put(chaines[14], psPosV);
			prefs.put(chaines[15], psCurseur);
			prefs.put(chaines[12], psSel);
			prefs.put(chaines[11], psSens);
			prefs.put(chaines[13], psY);
		} catch (SecurityException e) {
		} catch (IllegalArgumentException e) {
		} catch (IllegalStateException e) {
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public WDEntier loadFieldEntier(WDAbstractChamp cp) {
		// Lecture de la valeur dans les préférences utilisateurs
		String psCle = buildNodeName((WDObjetAPCodeExtended) cp);
		try {
			Preferences prefs;
			if (!Preferences.userRoot().nodeExists(psCle))
				return null;
			prefs = Preferences.userRoot().node(psCle);
			if (!prefs.get(chaines[3], "").equals(cp.getChecksum()))
				return null;
			String lsValeur = prefs.get(chaines[10], null);
			if (lsValeur == null)
				return null;
			else
				return new WDEntier(lsValeur);
		} catch (SecurityException e) {
		} catch (IllegalStateException e) {
		} catch (IllegalArgumentException e) {
		} catch (BackingStoreException e) {
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public WDEntier[] loadComponentGeometry(WDObjetAPCodeExtended objet) {
		// Lecture des propriétés dans les préférences des utilisateurs
		String psCle = buildNodeName(objet);
		WDEntier[] laRes = new WDEntier[5];
		try {
			Preferences prefs = Preferences.userRoot();
			if (prefs.nodeExists(psCle)) {
				prefs = prefs.node(psCle);
				String lsValeur = prefs.get(chaines[14], null);
				if (lsValeur != null)
					laRes[0] = new WDEntier(lsValeur);
				lsValeur = prefs.get(chaines[15], null);
				if (lsValeur != null)
					laRes[1] = new WDEntier(lsValeur);
				lsValeur = prefs.get(chaines[12], null);
				if (lsValeur != null)
					laRes[2] = new WDEntier(lsValeur);
				lsValeur = prefs.get(chaines[11], null);
				if (lsValeur != null)
					laRes[3] = new WDEntier(lsValeur);
				lsValeur = prefs.get(chaines[13], null);
				if (lsValeur != null)
					laRes[4] = new WDEntier(lsValeur);
			}
		} catch (SecurityException e) {
		} catch (IllegalStateException e) {
		} catch (IllegalArgumentException e) {
		} catch (BackingStoreException e) {
		}
		return laRes;
	}

	/**
	 * {@inheritDoc}
	 */
	public void putKeyValue(String psCle, String cp) {
		String[] laParts = splitKey(psCle);
		Preferences prefs = Preferences.userRoot();
		prefs = prefs.node(laParts[0]);
		prefs.put(PChaine.normalize(laParts[1]).toLowerCase(), cp);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getKeyValue(String psCle) {
		String[] laParts = splitKey(psCle);
		try {
			Preferences prefs = null;
			if (!Preferences.userRoot().nodeExists(laParts[0]))
				return null;
			prefs = Preferences.userRoot().node(laParts[0]);
			return prefs.get(PChaine.normalize(laParts[1]).toLowerCase(), null);
		} catch (BackingStoreException e) {
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean removeKey(String psCle) {
		String[] laParts = splitKey(psCle);
		try {

			laParts[1] = PChaine.normalize(laParts[1]).toLowerCase();
			if (Preferences.userRoot().nodeExists(laParts[0] + "" + laParts[1])) {
				Preferences.userRoot().node(laParts[0] + "" + laParts[1]).removeNode();
				return true;
			} else if (Preferences.userRoot().nodeExists(laParts[0])) {
				if (Preferences.userRoot().node(laParts[0]).get(laParts[1], null) != null) {
					Preferences.userRoot().node(laParts[0]).remove(laParts[1]);
					return true;
				}
			}
		} catch (BackingStoreException e) {
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean clearNode() {
		try {
			if (Preferences.userRoot().nodeExists(nodePrefix)) {
				Preferences.userRoot().node(nodePrefix).removeNode();
				return true;
			}
		} catch (BackingStoreException e) {
		}
		return false;
	}

	/**
	 * Retourne le nom de l'objet une fois encodé pour la persistance par Préférences.
	 *
	 * @param objet
	 *            L'objet pour lequel on veut récupérer le nom encodé par le gestionnaire
	 * @return Le nom encodé pour être une clef valide pour la persistance par Préférences.
	 */
	public String buildNodeName(WDObjetAPCodeExtended objet) {
		int cc=GestionValeurs.flowControl;
		StringBuffer result = new StringBuffer("");
		if (objet.isFenetre()) {
			result.append(nodePrefix);
			result.append("" + objet._getNom());
			if (cc==0) {
				String lsNom=PChaine.normalize(result.toString()).toLowerCase();
				objet.setNomNoeudPersistance(lsNom,getStorageType());
				return lsNom;
			}
		}
		if (objet.isColonne()) {
			result.append(splitKeyNodeSuffix(objet));
			if (cc==0) {
				String lsNom=PChaine.normalize(result.toString()).toLowerCase();
				objet.setNomNoeudPersistance(lsNom,getStorageType());
				return lsNom;
			}
		}
		if (objet.isChamp()) {
			result.append(nodePrefix);
			result.append("" + objet.getFenetreMere()._getNom());
			result.append(getKeyValueOfChamp("",(WDAbstractChamp) objet, ""));
			result.append("" + objet._getNom());
		}
		String lsNom=PChaine.normalize(result.toString()).toLowerCase();
		objet.setNomNoeudPersistance(lsNom,getStorageType());
		return lsNom;
	}

	/**
	 * Retourne la décomposition de la clef pour composé le nom du noeud utilisé pour la persistance et la clef proprement dite dans ce
	 * noeud.<br>
	 * Retourne un tableau de Strings composé comme suit :<br>
	 * en[0] : contient le préfixe (nodePrefix) suivi des éléments de la clef, sauf le dernier.<br>
	 * en[1] : la clef dans ce noeud.
	 *
	 * @param psCle
	 *            La clef à traiter.
	 *
	 * @return La séparation de la cle pour une persistance dans Preference (Un tableau à 2 valeurs : noeud du stockage / clef dans le
	 *         noeud)
	 */
	public String[] splitKey(String psCle) {
		int cc=GestionValeurs.flowControl;
		if (psCle == null) {
			psCle = "";
		}
		// Supprime de la chaine les caractères non autorisés
		String lsCle = psCle.replaceAll(chaines[6], "");
		StringTokenizer tokenizer = new StringTokenizer(lsCle, "");
		StringBuffer noeud = new StringBuffer("");
		noeud.append(nodePrefix);
		String s = "";
		while (tokenizer.hasMoreElements()) {
			String token = tokenizer.nextToken();
			// Si dernier Token -> Clef
			if (tokenizer.countTokens() == 0) {
				s = token;
				if (cc==0) {
					continue;
				}
			}
			noeud.append("").append(token);
			if (cc!=0) {
				break;
			}
		}
		String[] laRes = { PChaine.normalize(noeud.toString()).toLowerCase(), s };
		return laRes;
	}

	/**
	 * {@inheritDoc}
	 */
	public void saveWindowFlags(String psX, String psY, boolean pbMaximise, boolean pbInTray, boolean pbAlwaysOnTop, boolean pbHasGeometry) {
		// Sauvegarde des géométries de la fenêtres sur le noeud fixe de la géométrie
		Preferences prefs = Preferences.userRoot().node(nodePrefix + "" + nodeSuffix);
		if (pbHasGeometry) {
			prefs.put(chaines[2], psX);
			prefs.put(chaines[1], psY);
			prefs.put(chaines[0], pbMaximise ? "" : "");
		}
		prefs.put(chaines[8], pbInTray ? "" : "");
		prefs.put(chaines[9], pbAlwaysOnTop ? "" : "");
		prefs.put(chaines[7], pbHasGeometry ? "" : "");
	}

	/**
	 * {@inheritDoc}
	 */
	public WDEntier[] loadWindowState() {
		// Lecture de la géométrie dans les préférences utilisateurs
		WDEntier[] laRes = new WDEntier[8];
		try {
			Preferences prefs;
			if (!Preferences.userRoot().nodeExists(nodePrefix + "" + nodeSuffix))
				return laRes;
			// Lecture des propriétés dans les préférences des utilisateurs
			prefs = Preferences.userRoot().node(nodePrefix + "" + nodeSuffix);
			String lsValeur = prefs.get(chaines[2], null);
			String[] laParts = null;
			if (lsValeur != null && (laParts = lsValeur.split("")).length >= 2) {
				laRes[0] = new WDEntier(laParts[0]);
				laRes[1] = new WDEntier(laParts[1]);
			}
			lsValeur = prefs.get(chaines[1], null);
			if (lsValeur != null && (laParts = lsValeur.split("")).length >= 2) {
				laRes[2] = new WDEntier(laParts[0]);
				laRes[3] = new WDEntier(laParts[1]);
			}
			lsValeur = prefs.get(chaines[0], null);
			if (lsValeur != null)
				laRes[4] = new WDEntier(lsValeur);
			lsValeur = prefs.get(chaines[8], null);
			if (lsValeur != null)
				laRes[5] = new WDEntier(lsValeur);
			lsValeur = prefs.get(chaines[9], null);
			if (lsValeur != null)
				laRes[6] = new WDEntier(lsValeur);
			lsValeur = prefs.get(chaines[7], null);
			if (lsValeur != null)
				laRes[7] = new WDEntier(lsValeur);
		} catch (SecurityException e) {
		} catch (IllegalStateException e) {
		} catch (IllegalArgumentException e) {
		} catch (BackingStoreException e) {
		}
		return laRes;
	}

	/**
	 * Retourne le type enumération de persistance associé au gestionnaire de persistance.
	 * 
	 * @return Le type enumération de persistance associé au gestionnaire de persistance.
	 */
	public int getStorageType() {
		return 0;
	}

	/**
	 * Convertit la chaine en tableau de caractères ; une chaine d'un seul caractère est masquée par un OU EXCLUSIF.
	 *
	 * @param s la chaine à convertir
	 * @return le tableau de caractères
	 */
	private static char[] decodeChars(String s) {
		char[] lie = s.toCharArray();
		if (lie.length < 2) {
			lie[0] ^= 69;
		}
		return lie;
	}

	/**
	 * Applique un OU EXCLUSIF avec une clef tournante sur les caractères et retourne la chaine internée.
	 *
	 * @param lie le tableau de caractères à décoder
	 * @return la chaine décodée
	 */
	private static String decodeString(char[] lie) {
		int i = 0, l=lie.length;
		while (l>i) {
			char masque=0;
			int position = i % 5;
			switch (position) {
				case 0:
					masque=120;
					break;
				case 1:
					masque=92;
					break;
				case 2:
					masque=84;
					break;
				case 3:
					masque=70;
					break;
				default:
					masque=69;
			}
			lie[i] ^= masque;
			i++;
		}
		return new String(lie).intern();
	}

	private static final String nodeSuffix;
	static {
		String[] arc=new String[16];
		nodeSuffix = decodeString(decodeChars(""));
		arc[0]=decodeString(decodeChars(""));
		arc[1]=decodeString(decodeChars(""));
		arc[2]=decodeString(decodeChars(""));
		arc[3]=decodeString(decodeChars(""));
		arc[4]=decodeString(decodeChars(""));
		arc[5]=decodeString(decodeChars(""));
		arc[6]=decodeString(decodeChars(""));
		arc[7]=decodeString(decodeChars(""));
		arc[8]=decodeString(decodeChars(""));
		arc[9]=decodeString(decodeChars(""));
		arc[10]=decodeString(decodeChars(""));
		arc[11]=decodeString(decodeChars(""));
		arc[12]=decodeString(decodeChars(""));
		arc[13]=decodeString(decodeChars(""));
		arc[14]=decodeString(decodeChars(""));
		arc[15]=decodeString(decodeChars(""));
		chaines=arc;
	}

}
