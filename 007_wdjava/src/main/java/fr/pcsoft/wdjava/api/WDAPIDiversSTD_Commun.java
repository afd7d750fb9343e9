package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.ValueAllocator;
import fr.pcsoft.wdjava.core.exception.WDFonctionException;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.GestionnaireContexte;
import fr.pcsoft.wdjava.core.util.DesktopHelper;
import fr.pcsoft.wdjava.core.util.Clipboard;
import fr.pcsoft.wdjava.core.util.RandomUtil;
import fr.pcsoft.wdjava.core.util.RandomText;
import fr.pcsoft.wdjava.core.util.HexUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.file.PathResolver;

public class WDAPIDiversSTD_Commun {

	private static final String[] encodedStrings = {
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars(""))
	};

	/**
	 * Indique si un entier est impair.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>[<u>Booléen</u> =] EST IMPAIR(<i>&lt;Entier&gt;</i>)</code><br>
	 * 
	 * @param obj Nombre entier
	 * @return <i>True</i> si l'entier est impair, sinon <i>False</i>
	 */
	public static WDBooleen estImpair(WDObjet obj) {
		int val = obj.getInt();
		return new WDBooleen(val % 2 != 0);
	}

	/**
	 * Indique si un entier est pair.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>[<u>Booléen</u> =] EST PAIR(<i>&lt;Entier&gt;</i>)</code><br>
	 * 
	 * @param obj Nombre entier
	 * @return <i>True</i> si l'entier est pair, sinon <i>False</i>
	 */
	public static WDBooleen estPair(WDObjet obj) {
		int val = obj.getInt();
		return new WDBooleen(val % 2 == 0);
	}

	/**
	 * Retourne le contenu du presse-papier sous forme de chaîne.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>[<i>Chaîne</i> =] PRESSE PAPIER()</code>
	 * 
	 * @return le presse-papier
	 */
	public static WDChaine pressePapier() {
		WDContexte appelContexte = GestionnaireContexte.getContexte(encodedStrings[1]);
		try {
			WDChaine str = new WDChaine(Clipboard.getText());
			return str;
		} finally {
			appelContexte.release();
		}
	}

	/**
	 * Indique si le presse-papier contient des données au format indiqué.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>[<i>Booléen</i> =] PRESSE PAPIER FORMAT(<i>Format</i>)</code>
	 * 
	 * @param piFormat Format.
	 * @return <i>True</i> si le format de transfert correspond, <i>false</i>
	 *         dans les autres cas.
	 */
	public static WDBooleen pressePapierFormat(int piFormat) {
		WDContexte appelContexte = GestionnaireContexte.getContexte(encodedStrings[5]);
		try {
			WDBooleen res = new WDBooleen(piFormat == Clipboard.getFormat());
			return res;
		} finally {
			appelContexte.release();
		}
	}

	/**
	 * Place une image (Image) ou une chaîne dans le presse-papiers.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>VERS PRESSE PAPIER(<i>Image ou chaîne</i>)</code><br>
	 * 
	 * @param imParDefaut objet source (image ou chaîne de caractères)
	 * @return the wD boolean
	 */
	public static WDBooleen versPressePapier(WDObjet imParDefaut) {
		WDContexte appelContexte = GestionnaireContexte.getContexte(encodedStrings[4]);
		try {
			boolean b = Clipboard.setContent(imParDefaut);
			return new WDBooleen(b);
		} finally {
			appelContexte.release();
		}
	}

	/**
	 * Fonction d'initialisation de la fonction Hasard.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>InitHasard( [<i>Entier</i>])</code>
	 * 
	 * @param l_val Valeur d'initialisation
	 */
	public static void initHasard(int l_val) {
		RandomUtil.setSeed(l_val);
	}

	/**
	 * Fonction d'initialisation de la fonction Hasard.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>InitHasard( [<i>Entier</i>])</code>
	 */
	public static void initHasard() {
		initHasard(-1);
	}

	/**
	 * Génère un nombre réel pseudo-aléatoire.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>&lt;Réel &gt;= Hasard()</code><br>
	 * 
	 * @return the WD reel.
	 */
	public static WDReel hasard() {
		WDContexte appelContexte = GestionnaireContexte.getContexte(encodedStrings[0]);
		try {
			WDReel wres = new WDReel(RandomUtil.nextDouble());
			return wres;
		} finally {
			appelContexte.release();
		}
	}

	/**
	 * Génère un nombre entier pseudo-aléatoire entre deux bornes.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>&lt;Entier&gt;= Hasard(&lt;Borne Inférieure&gt;, &lt;Borne Supérieure&gt;)</code>
	 * 
	 * @param l_borneInf Minimum
	 * @param l_borneSup Maximum
	 * 
	 * @return the wD entier
	 */
	public static WDEntier hasard(int l_borneInf, int l_borneSup) {
		WDContexte appelContexte = GestionnaireContexte.getContexte(encodedStrings[0]);
		try {
			WDEntier wres = new WDEntier(RandomUtil.nextIntInRange(l_borneInf,
					l_borneSup));
			return wres;
		} finally {
			appelContexte.release();
		}
	}

	/**
	 * Génère un nombre entier pseudo-aléatoire entre 1 et la borne
	 * supérieure.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>&lt;Entier&gt;= Hasard(&lt;Borne Supérieure&gt;)</code>
	 * 
	 * @param l_borneSup the l_borne sup
	 * 
	 * @return the wD entier
	 */
	public static WDEntier hasard(int l_borneSup) {
		return hasard(1, l_borneSup);
	}

	/**
	 * Cette fonction permet de convertir une chaîne brute de manière à ce que
	 * cette chaîne convienne à une adresse sur Internet.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>&lt;Chaîne&gt; = URL ENCODE (&lt;Chaîne&gt;)</code>
	 * 
	 * @param obj Chaîne à transformer.
	 * @return Chaîne modifiée.
	 */
	public static WDChaine urlEncode(WDObjet obj) {
		WDContexte appelContexte = GestionnaireContexte.getContexte(encodedStrings[10]);
		try {
			WDChaine _strType = obj.checkType(WDChaine.class);
			String _type = (_strType != null) ? _strType.getChaineBrute() : null;
			if (_type != null && _type.equals(encodedStrings[8]))
				_type = null;
			WDChaine wres = new WDChaine(PathResolver.encode(
					obj.getString(), _type));
			return wres;
		} finally {
			appelContexte.release();
		}
	}

	/**
	 * Cette fonction permet de convertir l'encodage d'une adresse sur Internet
	 * et ainsi décoder cette chaîne.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>&lt;Chaîne&gt; = URL DECODE (&lt;Chaîne&gt;)</code>
	 * 
	 * @param obj Chaîne à décoder.
	 * @return Chaîne décodée.
	 */
	public static WDChaine urlDecode(WDObjet obj) {
		WDContexte appelContexte = GestionnaireContexte.getContexte(encodedStrings[9]);
		try {
			WDChaine _strType = obj.checkType(WDChaine.class);
			String _type = (_strType != null) ? _strType.getChaineBrute() : null;
			if (_type != null && _type.equals(encodedStrings[8]))
				_type = null;
			WDChaine wres = new WDChaine(PathResolver.decode(
					obj.getString(), _type));
			return wres;
		} finally {
			appelContexte.release();
		}
	}

	/**
	 * Conversion d'un entier en hexadécimal.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>&lt;Chaîne&gt; = ENTIER VERS HEXA(&lt;Entier&gt;,[&lt;Largeur&gt;])</code>
	 * 
	 * @param obj       Entier à convertir
	 * @param l_largeur Largeur de représentation hexadécimale
	 * 
	 * @return la chaine correspondante.
	 */
	public static final WDChaine entierVersHexa(WDObjet obj, int l_largeur) {
		WDChaine wres = new WDChaine(HexUtils.toHex(obj,
				l_largeur));
		return wres;
	}

	/**
	 * Conversion d'un entier en hexadécimal.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>&lt;Chaîne&gt; = ENTIER VERS HEXA(&lt;Entier&gt;,[&lt;Largeur&gt;])</code>
	 * 
	 * @param obj Entier à convertir
	 * 
	 * @return la chaine correspondante.
	 */
	public static final WDChaine entierVersHexa(WDObjet obj) {
		return entierVersHexa(obj,0);
	}

	/**
	 * Conversion d'une chaîne représentant une valeur hexadécimal en entier.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>[&lt;Entier&gt; =] HEXA VERS ENTIER(&lt;Chaîne&gt;)</code>
	 * 
	 * @param _val Chaîne à convertir.
	 * @return Entier, sur 8 octets s'il dépasse les bornes d'un entier sur 4 octets.
	 */
	public static final WDObjet hexaVersEntier(String _val) {
		WDContexte appelContexte = GestionnaireContexte.getContexte(encodedStrings[3]);
		try {
			long lres = HexUtils.parseLong(_val);
			if ((lres < Integer.MIN_VALUE) || (lres > Integer.MAX_VALUE))
				return new WDEntier8(lres);
			return new WDEntier(lres);
		} finally {
			appelContexte.release();
		}
	}

	/**
	 * Génère une GUID.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>&lt;Chaîne&gt; = DONNE GUID( [&lt;Format&gt;] )</code>
	 * 
	 * @param type Format.
	 * @return Chaine.
	 */
	public static final WDChaine donneGUID(int type) {
		WDChaine wres = new WDChaine(RandomUtil.randomUuid(type));
		return wres;
	}

	/**
	 * Génère une GUID.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>&lt;Chaîne&gt; = DONNE GUID( [&lt;Format&gt;] )</code>
	 * 
	 * @return Chaine.
	 */
	public static final WDChaine donneGUID() {
		return donneGUID(1);
	}

	/**
	 * Fonction de génération aléatoire de mot de passe.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code><i>[&lt;Chaîne&gt; =]</i> GENERE MOTDEPASSE(&lt;Nombre de caractères&gt;[,&lt;Chaîne des caractères autorisée&gt;])</code><br>
	 * 
	 * @param iSize   Nombre de caractères.
	 * @param sDesire Chaîne des caractères autorisée.
	 * @return Une chaîne aléatoire.
	 */
	public static final WDChaine genereMotdePasse(int iSize, String sDesire) {
		return ValueAllocator.createChaine(RandomText.randomText(iSize,
				sDesire));
	}

	/**
	 * Fonction de génération aléatoire de mot de passe.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code><i>[&lt;Chaîne&gt; =]</i> GENERE MOTDEPASSE(&lt;Nombre de caractères&gt;[,&lt;Chaîne des caractères autorisée&gt;])</code><br>
	 * 
	 * @param iSize   Nombre de caractères.
	 * @return Une chaîne aléatoire.
	 */
	public static final WDChaine genereMotdePasse(int iSize) {
		return genereMotdePasse(iSize, null);
	}

	/**
	 * Convertit une chaîne hexadécimale en buffer.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>[<i>&lt;Buffer&gt; =</i>] HEXA VERS BUFFER(<i>&lt;Chaîne&gt;</i>[,<i>Type de conversion</i>])</code>
	 * 
	 * @param bin  Chaîne hexadécimale.
	 * @param type Type de conversion.
	 * @return Results.
	 */
	public static final WDBuffer hexaVersBuffer(String bin, int type) {
		WDContexte appelContexte = GestionnaireContexte.getContexte(encodedStrings[2]);
		try {
			return ValueAllocator.createBuffer(HexUtils.parseBuffer(
					bin, type));
		} finally {
			appelContexte.release();
		}
	}

	/**
	 * Convertit une chaîne hexadécimale en buffer.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>[<i>&lt;Buffer&gt; =</i>] HEXA VERS BUFFER(<i>&lt;Chaîne&gt;</i>[,<i>Type de conversion</i>])</code>
	 * 
	 * @param bin  Chaîne hexadécimale.
	 * @return Results.
	 */
	public static final WDBuffer hexaVersBuffer(String bin) {
		return hexaVersBuffer(bin, 1);
	}

	/**
	 * Conversion d'un buffer en chaine hexadécimal.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>&lt;Chaîne&gt; = BUFFER VERS HEXA(&lt;Buffer&gt;,[&lt;Type&gt;],[&lt;Largeur&gt;])</code><br>
	 * 
	 * @param obj  Buffer.
	 * @param type Type de conversion.
	 * @param largeur Largeur de représentation hexadécimale.
	 * 
	 * @return the wD chaine
	 */
	public static final WDChaine bufferVersHexa(WDObjet obj, int type,
			int largeur) {
		WDContexte appelContexte = GestionnaireContexte.getContexte(encodedStrings[7]);
		try {
			return ValueAllocator.createChaine(HexUtils.bufferToHex(obj
					.getDonneeBinaire(), type, largeur));
		} finally {
			appelContexte.release();
		}
	}

	/**
	 * Conversion d'un buffer en chaine hexadécimal.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>&lt;Chaîne&gt; = BUFFER VERS HEXA(&lt;Buffer&gt;,[&lt;Type&gt;],[&lt;Largeur&gt;])</code><br>
	 * 
	 * @param obj  Buffer.
	 * @param type Type de conversion.
	 * 
	 * @return the wD chaine
	 */
	public static final WDChaine bufferVersHexa(WDObjet obj, int type) {
		return bufferVersHexa(obj, type, 16);
	}

	/**
	 * Conversion d'un buffer en chaine hexadécimal.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>&lt;Chaîne&gt; = BUFFER VERS HEXA(&lt;Buffer&gt;,[&lt;Type&gt;],[&lt;Largeur&gt;])</code><br>
	 * 
	 * @param obj  Buffer.
	 * 
	 * @return the wD chaine
	 */
	public static final WDChaine bufferVersHexa(WDObjet obj) {
		return bufferVersHexa(obj, 1, 16);
	}

	/**
	 * Lance l'application associée au type de fichier indiqué.<br>
	 * <br>
	 * Syntaxe:<br>
	 * L'appel de la fonction doit se faire suivant la syntaxe suivante:<br>
	 * <code>[&lt;Booléen&gt; =] LANCE APPLI ASSOCIEE (&lt;Nom de fichier&gt;)</code>
	 * 
	 * @param nomFichier  Nom du fichier. 
	 * @return <i>True</i> si l'action a pu être réalisée, dans le cas
	 *         contraire <i>False</i>
	 */
	public static WDBooleen lanceAppliAssociee(String nomFichier) {
		WDContexte appelContexte = GestionnaireContexte.getContexte(encodedStrings[6]);
		try {
			DesktopHelper.open(nomFichier);
			return new WDBooleen(true);
		} catch (WDFonctionException ex) {
			WDErreurManager.declencherErreurContexte(appelContexte, ex.getMessage(), ex.getDetails());			
			return new WDBooleen(false);
		}
		finally {
			appelContexte.release();
		}
	}

	/**
	 * Prépare une chaîne avant décodage : pour un tableau de moins de deux
	 * caractères, le premier caractère est masqué.
	 * 
	 * @param chars la chaîne à préparer
	 * @return le tableau de caractères.
	 */
	private static char[] xorChars(String chars)
	{
		char[] resultChar = chars.toCharArray();
	
		if(resultChar.length == 1)
			// Tableau de moins de deux caractères : masquage du premier
			resultChar[0] ^= (char)0x58;
	
		return resultChar;
	}

	/**
	 * Décode une chaîne par XOR avec une clé cyclique de cinq valeurs.
	 * 
	 * @param chars la liste des chars
	 * @return la chaîne de caractères décodée.
	 */
	private static String xorString(char[] chars)
	{
		char[] encryptedChars = chars;
	
		for(int i = 0, count = encryptedChars.length; count > i; i++)
		{
			int IeMot = i%5;
			int codeClef = 0;
			switch (IeMot)
			{
			case 0:
				codeClef = 35;
				break;
			case 1:
				codeClef = 103;
				break;
			case 2:
				codeClef = 47;
				break;
			case 3:
				codeClef = 20;
				break;
			default:
				codeClef = 88;
			}
			encryptedChars[i] ^= (char)codeClef;
		}
	
		return new String(encryptedChars).intern();
	}
}
