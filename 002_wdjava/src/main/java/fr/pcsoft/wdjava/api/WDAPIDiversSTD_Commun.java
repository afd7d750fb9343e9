package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.exception.LaunchException;
import fr.pcsoft.wdjava.core.allocation.BufferFactory;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.ContextFactory;
import fr.pcsoft.wdjava.core.encoding.AppLauncher;
import fr.pcsoft.wdjava.core.encoding.Clipboard;
import fr.pcsoft.wdjava.core.encoding.HexUtil;
import fr.pcsoft.wdjava.core.encoding.RandomStringGenerator;
import fr.pcsoft.wdjava.core.encoding.RandomUtil;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.file.FilePathUtils;

public class WDAPIDiversSTD_Commun {
	/**
	 * Chaînes chiffrées, déchiffrées au chargement de la classe
	 */
	private static final String[] encodedStrings = {
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars(""))
	};

	/**
	 * Permet de savoir si une valeur est impaire ou non
	 * @param _pValeur Valeur à tester
	 * @return Vrai si la valeur est impaire, faux sinon.
	 */
	static public WDBooleen estImpair(WDObjet _pValeur) {
		int iValeur = _pValeur.getInt();
		return new WDBooleen(iValeur % 2 != 0);
	}

	/**
	 * Permet de savoir si une valeur est paire ou non
	 * @param _pValeur Valeur à tester
	 * @return Vrai si la valeur est paire, faux sinon.
	 */
	static public WDBooleen estPair(WDObjet _pValeur) {
		int iValeur = _pValeur.getInt();
		return new WDBooleen(iValeur % 2 == 0);
	}

	/**
	 * Renvoie le contenu du presse papier
	 * @return  Contenu du presse papier (Texte)
	 */
	public static WDChaine pressePapier() {
		WDContexte pContexte = ContextFactory.create(encodedStrings[5]);
		try {
			return new WDChaine(Clipboard.getText());
		} finally {
			pContexte.release();
		}
	}

	/**
	 * Permet de savoir si le presse papier d&#39;un format particulier.
	 * @param _iTypePressePapier Type du presse papier à tester
	 * @return Vrai si le format est celui en cours du presse papier.
	 */
	public static WDBooleen pressePapierFormat(int _iTypePressePapier) {
		WDContexte pContexte = ContextFactory.create(encodedStrings[10]);
		try {
			return new WDBooleen(_iTypePressePapier == Clipboard.getFormat());
		} finally {
			pContexte.release();
		}
	}

	/**
	 * Place un objet (champ, fenêtre...) dans le presse-papiers.
	 * @param _pCtrl Contrôle à mettre dans le presse-papiers.
	 * @return Vrai si l&#39;opération a réussi ou Faux sinon
	 */
	public static WDBooleen versPressePapier(WDObjet _pCtrl) {
		WDContexte pContexte = ContextFactory.create(encodedStrings[1]);
		try {
			return new WDBooleen(Clipboard.copy(_pCtrl));
		} finally {
			pContexte.release();
		}
	}

	/**
	 * Initialise le générateur de nombres aléatoires avec la graine par défaut.
	 */
	public static void initHasard() {
		initHasard(-1);
	}

	/**
	 * Initialise le générateur de nombres aléatoires avec la graine spécifiée.
	 * @param _iGraine %WDEntier 4 octets Graine du générateur de nombres aléatoires
	 */
	public static void initHasard(int _iGraine) {
		RandomUtil.init(_iGraine);
	}

	/**
	 * Renvoie un nombre réel aléatoire
	 * @return Nombre réel aléatoire
	 */
	public static WDReel hasard() {
		WDContexte pContexte = ContextFactory.create(encodedStrings[0]);
		try {
			return new WDReel(RandomUtil.nextReal());
		} finally {
			pContexte.release();
		}
	}

	/**
	 * Renvoie un nombre entier compris entre les deux nombres passés en paramètre
	 * @param _iBorneMin Valeur minimale
	 * @param _iBorneMax Valeur maximale
	 * @return Nombre entier compris entre les deux nombres passés en paramètre
	 */
	public static WDEntier hasard(int _iBorneMin, int _iBorneMax) {
		WDContexte pContexte = ContextFactory.create(encodedStrings[0]);
		try {
			return new WDEntier(RandomUtil.nextInt(_iBorneMin, _iBorneMax));
		} finally {
			pContexte.release();
		}
	}

	/**
	 * Renvoie un nombre entier compris entre 1 et la valeur passée en paramètre
	 * @param _iBorneMax Valeur maximale
	 * @return Nombre entier compris entre 1 et la valeur passée en paramètre
	 */
	public static WDEntier hasard(int _iBorneMax) {
		return hasard(1, _iBorneMax);
	}

	/**
	 * Cette fonction renvoie la version encodée de la valeur passée en paramètre pour le protocole HTTP.
	 * @param _pSource Valeur à encoder
	 * @return %WDChaine Valeur encodée
	 */
	public static WDChaine urlEncode(WDObjet _pSource) {
		WDContexte pContexte = ContextFactory.create(encodedStrings[2]);
		try {
			WDChaine sChaine = _pSource.checkType(WDChaine.class);
			String sCharset = sChaine != null ? sChaine.getCharset() : null;

			if (sCharset != null && sCharset.equals(encodedStrings[3])) {
				sCharset = null;
			}

			return new WDChaine(FilePathUtils.urlEncode(_pSource.getString(), sCharset));
		} finally {
			pContexte.release();
		}
	}

	/**
	 * Cette fonction renvoie la valeur d&#39;origine de la valeur passée en paramètre.
	 * @param _sSource Valeur à décoder
	 * @return %WDChaine Valeur décodée
	 */
	public static WDChaine urlDecode(String _sSource) {
		WDContexte pContexte = ContextFactory.create(encodedStrings[8]);
		try {
			return new WDChaine(FilePathUtils.urlDecode(_sSource));
		} finally {
			pContexte.release();
		}
	}

	/**
	 * Convertir un entier en valeur hexadécimale chaîne.
	 * @param _pValeur Nombre numérique (entier)
	 * @param _iFormat Format
	 * @return Valeur hexadécimale
	 */
	final public static WDChaine entierVersHexa(WDObjet _pValeur, int _iFormat) {
		return new WDChaine(HexUtil.toHex(_pValeur, _iFormat));
	}

	/**
	 * Convertir un entier en valeur hexadécimale chaîne.
	 * @param _pValeur Nombre numérique (entier)
	 * @return Valeur hexadécimale
	 */
	final public static WDChaine entierVersHexa(WDObjet _pValeur) {
		return entierVersHexa(_pValeur, 0);
	}

	/**
	 * Convertir une valeur hexadécimale en entier.
	 * @param _sValeur Chaine hexadécimale
	 * @return Valeur entière (entier 8 octets si elle dépasse un entier 4 octets)
	 */
	final public static WDObjet hexaVersEntier(String _sValeur) {
		WDContexte pContexte = ContextFactory.create(encodedStrings[9]);
		try {
			long lValeur = HexUtil.parseHex(_sValeur);
			// On tente de trouver le type de donnée adapté à cette valeur décimale
			if (lValeur >= Integer.MIN_VALUE && lValeur <= Integer.MAX_VALUE) {
				return new WDEntier(lValeur);
			}
			return new WDEntier8(lValeur);
		} finally {
			pContexte.release();
		}
	}

	/**
	 * Permet de créer un GUID.
	 * @param _iFormat Format du GUID.
	 * @return GUID valide.
	 */
	final public static WDChaine donneGUID(int _iFormat) {
		return new WDChaine(RandomUtil.generateGuid(_iFormat));
	}

	/**
	 * Permet de créer un GUID.
	 * @return GUID valide.
	 */
	final public static WDChaine donneGUID() {
		return donneGUID(1);
	}

	/**
	 * Générer un mot de passe contenant la ou les catégories de caractères passés en paramètre
	 * @param iTaillePasse Taille du mot de passe généré
	 * @param sCaracteres Liste des caractères utilisés pour la génération
	 * @return Mot de passe généré
	 */
	final public static WDChaine genereMotdePasse(int iTaillePasse, String sCaracteres) {
		return BufferFactory.newChaine(RandomStringGenerator.generate(iTaillePasse, sCaracteres));
	}

	/**
	 * Générer un mot de passe avec les caractères par défaut
	 * @param iTaillePasse Taille du mot de passe généré
	 * @return Mot de passe généré
	 */
	final public static WDChaine genereMotdePasse(int iTaillePasse) {
		return genereMotdePasse(iTaillePasse, null);
	}

	/**
	 * Convertit une chaîne hexadécimale en buffer
	 * @param _sValeur Chaîne hexadécimale
	 * @param _iParametre Option de conversion
	 * @return Buffer obtenu
	 */
	final public static WDBuffer hexaVersBuffer(String _sValeur, int _iParametre) {
		WDContexte pContexte = ContextFactory.create(encodedStrings[4]);
		try {
			return BufferFactory.newBuffer(HexUtil.hexToBytes(_sValeur, _iParametre));
		} finally {
			pContexte.release();
		}
	}

	/**
	 * Convertit une chaîne hexadécimale en buffer
	 * @param _sValeur Chaîne hexadécimale
	 * @return Buffer obtenu
	 */
	final public static WDBuffer hexaVersBuffer(String _sValeur) {
		return hexaVersBuffer(_sValeur, 1);
	}

	/**
	 * Convertit un buffer en chaîne hexadécimale
	 * @param _pBuffer Buffer à convertir
	 * @param _iSeparateur Option de séparation
	 * @param _iOctetsParLigne Nombre d&#39;octets par ligne
	 * @return Chaîne hexadécimale
	 */
	final public static WDChaine bufferVersHexa(WDObjet _pBuffer, int _iSeparateur, int _iOctetsParLigne) {
		WDContexte pContexte = ContextFactory.create(encodedStrings[6]);
		try {
			return BufferFactory.newChaine(HexUtil.bytesToHex(_pBuffer.getDonneeBinaire(), _iSeparateur, _iOctetsParLigne));
		} finally {
			pContexte.release();
		}
	}

	/**
	 * Convertit un buffer en chaîne hexadécimale
	 * @param _pBuffer Buffer à convertir
	 * @param _iSeparateur Option de séparation
	 * @return Chaîne hexadécimale
	 */
	final public static WDChaine bufferVersHexa(WDObjet _pBuffer, int _iSeparateur) {
		return bufferVersHexa(_pBuffer, _iSeparateur, 16);
	}

	/**
	 * Convertit un buffer en chaîne hexadécimale
	 * @param _pBuffer Buffer à convertir
	 * @return Chaîne hexadécimale
	 */
	final public static WDChaine bufferVersHexa(WDObjet _pBuffer) {
		return bufferVersHexa(_pBuffer, 1, 16);
	}

	/**
	 * Lance l&#39;application associée au fichier
	 * @param _sFichierADlancer Fichier à ouvrir
	 * @return Vrai si le lancement a réussi, faux sinon
	 */
	public static WDBooleen lanceAppliAssociee(String _sFichierADlancer) {
		WDContexte pContexte = ContextFactory.create(encodedStrings[7]);
		try {
			try {
				AppLauncher.openAssociated(_sFichierADlancer);
				return new WDBooleen(true);
			} catch (LaunchException e) {
				WDErreurManager.reportContextError(pContexte, e.getMessage(), e.getCode());
				return new WDBooleen(false);
			}
		} finally {
			pContexte.release();
		}
	}

	private static final int DEFAULT_XOR_KEY = 0x37;

	// Les chaînes d'un seul caractère reçoivent en plus la clé par défaut
	private static char[] toXorChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ DEFAULT_XOR_KEY);
		}
		return chars;
	}

	// Déchiffrement XOR avec une clé cyclique de 5 valeurs
	private static String xorDecode(char[] chars) {
		for (int i = 0, n = chars.length; i < n; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 0x40;
					break;
				case 1:
					key = 0x3A;
					break;
				case 2:
					key = 0x15;
					break;
				case 3:
					key = 0x7B;
					break;
				default:
					key = DEFAULT_XOR_KEY;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
