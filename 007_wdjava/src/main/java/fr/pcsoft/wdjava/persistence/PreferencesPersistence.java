package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.ui.ElementUI;
import fr.pcsoft.wdjava.ui.champs.ChampEditable;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.StringTokenizer;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class PreferencesPersistence extends PersistenceBase
{
	protected String m_sNoeudApplication = "";

	/**
	 * Constructeur par défaut de la classe.
	 * 
	 * @param p_sPath
	 *            Le nom du Node de l'application qui permet de
	 *            distinguer les valeurs de préférences spécifiques à
	 *            l'application en cour d'exécution.
	 */
	public PreferencesPersistence(String p_sPath)
	{
		super();
		m_sNoeudApplication = p_sPath;
	}
	
	@Override
	public String getKind()
	{
		return "";
	}
	
	/**
	 * Mémorise la valeur du champ éditable passé en paramètre.
	 * 
	 * @param p_champ
	 *            Le champ éditable dont la valeur doit être conservée.
	 * @param p_sValeur
	 *            La valeur à conserver.
	 */
	@Override
	public void saveValue(ChampEditable p_champ, String p_sValeur)
	{
		String sNomNoeud = p_champ.getNomNoeudPersistance();
		if (sNomNoeud.equals("") || p_champ.getTypeSupportPersistance() != getPersistenceType())
		{
			sNomNoeud = buildNodeName(p_champ);
			p_champ.setNomNoeudPersistance(sNomNoeud,getPersistenceType());
		}
		try
		{
			if (p_sValeur == null)
				p_sValeur = "";

			// Les préférences limitent la longueur d'une valeur à 8192 caractères
			if (p_sValeur.length() > 8192)
				p_sValeur = p_sValeur.substring(0, 80);
			Preferences paramEnd = Preferences.userRoot().node(sNomNoeud);
			
			paramEnd.put(VALEUR_CHAMP, p_sValeur);
			paramEnd.put(IDENTIFIANT_CHAMP, p_champ.getQUID() + "");
			paramEnd.put(CHECK_SUM, p_champ.getChecksum());
		}
		catch (SecurityException e)
		{
			/* Pas de mémorisation, pas de chance ;o) */
		}
		catch (IllegalArgumentException e)
		{/* Pas de mémorisation, pas de chance ;o) */}
		catch (IllegalStateException e)
		{
			/* Pas de mémorisation, pas de chance ;o) */
		}
	}

	/**
	 * Restitue la valeur mémorisée pour le champ éditable passé en
	 * paramètre.
	 * 
	 * @param p_champ
	 *            Le champ éditable dont la valeur doit être restituée.
	 * @return La valeur mémorisée pour le champ.
	 */
	@Override
	public String loadValue(ChampEditable p_champ)
	{
		String sRes = null;
		String sNomNoeud = buildNodeName(p_champ);

		try
		{
			if (Preferences.userRoot().nodeExists(sNomNoeud))
			{
				Preferences paramEnd = Preferences.userRoot().node(sNomNoeud);

				String sId = paramEnd.get(IDENTIFIANT_CHAMP, "");
				String sCheckSum = paramEnd.get(CHECK_SUM, "");
				try
				{
					if (sId.equals(p_champ.getQUID() + "") && sCheckSum.equals(p_champ.getChecksum()))
						sRes = paramEnd.get(VALEUR_CHAMP, null);
				}
				catch (SecurityException e)
				{
				}
			}
		}
		catch (BackingStoreException e)
		{
		}
		catch (SecurityException e)
		{}
		catch (IllegalArgumentException e)
		{}
		catch (IllegalStateException e)
		{}

		return sRes;
	}
	
	/**
	 * Mémorise la position, la dimension et le mode de la fenêtre dans le
	 * node associé à la fenêtre.
	 * 
	 * @param p_sNomNoeud
	 *            Le nom du noeud associé à la fenêtre.
	 * @param p_sPosition
	 *            La position de la fenêtre.
	 * @param p_sDimension
	 *            La dimension de la fenêtre.
	 * @param p_sModeEcran
	 *            Le mode d'affichage de la fenêtre.
	 * @param p_sCheckSum
	 *            Le check sum de la fenêtre.
	 */
	@Override
	public void saveSettings(String p_sNomNoeud, String p_sPosition, String p_sDimension, String p_sModeEcran, String p_sCheckSum)
	{
		try
		{
			Preferences paramEnd = Preferences.userRoot().node(p_sNomNoeud);

			paramEnd.put(POS_FEN, p_sPosition); // Position de la fenêtre
			paramEnd.put(TAILLE_FEN, p_sDimension); // Dimension de la fenêtre
			paramEnd.put(MODE_FEN, p_sModeEcran); // Mode d'affichage de la fenêtre
			paramEnd.put(CHECK_SUM, p_sCheckSum); // Check Sum de la fenêtre

		}
		catch (SecurityException e)
		{
			/* Pas de mémorisation, pas de chance ;o) */
		}
		catch (IllegalArgumentException e)
		{/* Pas de mémorisation, pas de chance ;o) */}
		catch (IllegalStateException e)
		{
			/* Pas de mémorisation, pas de chance ;o) */
		}
	}

	/**
	 * Restitue la position, la dimension et le mode de la fenêtre passée
	 * en paramètre.
	 * 
	 * @param p_fenetre
	 *            La fenêtre dont l'état doit être restitué.
	 * @return Un tableau contenant l'état de la fenêtre, ou null si le
	 *         check sum mémorisé ne correspond pas à celui de la fenêtre.
	 */
	@Override
	public WDEntier[] loadWindowBounds(WDFenetre p_fenetre)
	{
		String sNomNoeud = buildNodeName(p_fenetre);
		WDEntier[] rc = new WDEntier[5];

		try
		{
			if (Preferences.userRoot().nodeExists(sNomNoeud))
			{
				Preferences paramEnd = Preferences.userRoot().node(sNomNoeud);
				String sCheckSumFenetre = p_fenetre.getChecksum();
				
				String checkSum = paramEnd.get(CHECK_SUM, "");
				if (!checkSum.equals(sCheckSumFenetre))
					return null;
				
				String strLoc = paramEnd.get(POS_FEN, null);

				if (strLoc != null)
				{
					String[] coord = strLoc.split("");
					if (coord.length >= 2)
					{
						rc[0] = new WDEntier(coord[0]);
						rc[1] = new WDEntier(coord[1]);
					}
				}

				strLoc = paramEnd.get(TAILLE_FEN, null);
				if (strLoc != null)
				{
					String[] coord = strLoc.split(""); //$NON-NLS-1$
					if (coord.length >= 2)
					{
						rc[2] = new WDEntier(coord[0]);
						rc[3] = new WDEntier(coord[1]);
					}
				}
				strLoc = paramEnd.get(MODE_FEN, null);
				if (strLoc != null)
				{
					rc[4] = new WDEntier(strLoc);
				}
			}
		}
		catch (BackingStoreException e)
		{
		}
		catch (SecurityException e)
		{}
		catch (IllegalArgumentException e)
		{}
		catch (IllegalStateException e)
		{}

		return rc;
	}

	/**
	 * Mémorise l'état de la fenêtre ou de la barre d'outils
	 * associée à un champ.
	 * 
	 * @param p_sNomNoeud
	 *            Le nom du noeud associé à la fenêtre ou à la barre
	 *            d'outils associée.
	 * @param p_sEtat
	 *            L'état de la fenêtre ou du champ.
	 * @param p_sPosition
	 *            La position de la fenêtre.
	 * @param p_sDimension
	 *            La dimension de la fenêtre.
	 * @param p_sPositionEcran
	 *            La position de la fenêtre sur l'écran.
	 * @param p_sDimensionEcran
	 *            La dimension de la fenêtre sur l'écran.
	 * @param p_sModeEcran
	 *            Le mode d'affichage de la fenêtre (NORMAL, REDUIT, ENLARGI).
	 * @param p_sCheckSum
	 *            Le check sum de la fenêtre.
	 * @param p_bBarreOutil
	 *            Indique s'il s'agit de la barre outil associée à la
	 *            fenêtre.
	 */
	@Override
	public void saveWindowState(String p_sNomNoeud, String p_sEtat, String p_sPosition, String p_sDimension, String p_sPositionEcran, String p_sDimensionEcran, String p_sModeEcran, String p_sCheckSum, boolean p_bBarreOutil)
	{
		try
		{
			Preferences paramEnd = Preferences.userRoot().node(p_sNomNoeud);

			if (!p_bBarreOutil)
			{
				paramEnd.put(ETAT_FEN, p_sEtat); // Etat de la fenêtre (visible/invisible)
				paramEnd.put(CHECK_SUM, p_sCheckSum); // Check Sum de la fenêtre
			}
			else
			{
				paramEnd.put(POS_BARRE_OUTIL, p_sPosition); // Position de la fenêtre
				paramEnd.put(TAILLE_FEN_BARRE_OUTIL, p_sDimension); // Taille de la fenêtre
				paramEnd.put(TAILLE_ECRAN_BARRE_OUTIL, p_sPositionEcran); // Position de la fenêtre sur l'écran
				paramEnd.put(MODE_FEN_BARRE_OUTIL, p_sDimensionEcran); // Dimension de la fenêtre sur l'écran
				paramEnd.put(ETAT_BARRE_OUTIL, p_sModeEcran); // Mode de la fenêtre sur l'écran
			}
		}
		catch (SecurityException e)
		{
			/* Pas de mémorisation, pas de chance ;o) */
		}
		catch (IllegalArgumentException e)
		{/* Pas de mémorisation, pas de chance ;o) */}
		catch (IllegalStateException e)
		{
			/* Pas de mémorisation, pas de chance ;o) */
		}
	}

	/**
	 * Restitue l'état mémorisé pour le champ éditable passé en
	 * paramètre.
	 * 
	 * @param p_champ
	 *            Le champ éditable dont l'état doit être restitué.
	 * @return L'état mémorisé pour le champ.
	 */
	@Override
	public WDEntier loadInt(ChampEditable p_champ)
	{
		String sNomNoeud = buildNodeName(p_champ);
		WDEntier rc = null;

		try
		{
			if (Preferences.userRoot().nodeExists(sNomNoeud))
			{
				Preferences paramEnd = Preferences.userRoot().node(sNomNoeud);
				String checkSum = paramEnd.get(CHECK_SUM, "");
				if (!checkSum.equals(p_champ.getChecksum()))
					return rc;

				String strLoc = paramEnd.get(ETAT_FEN, null);
				if (strLoc != null)
					rc = new WDEntier(strLoc);
			}
		}
		catch (BackingStoreException e)
		{}
		catch (SecurityException e)
		{}
		catch (IllegalArgumentException e)
		{}
		catch (IllegalStateException e)
		{}
		return rc;
	}

	/**
	 * Restitue l'état mémorisé pour la barre d'outils passée en
	 * paramètre.
	 * 
	 * @param p_element
	 *            La barre d'outils dont l'état doit être restitué.
	 * @return Un tableau contenant l'état de la barre d'outils.
	 */
	@Override
	public WDEntier[] loadColumnBounds(ElementUI p_element)
	{
		String sNomNoeud = buildNodeName(p_element);
		WDEntier[] rc = new WDEntier[5];

		try
		{
			String strLoc = "";
			if (Preferences.userRoot().nodeExists(sNomNoeud))
			{
				Preferences paramEnd = Preferences.userRoot().node(sNomNoeud);
				strLoc = paramEnd.get(POS_BARRE_OUTIL, null);
				if (strLoc != null)
					rc[0] = new WDEntier(strLoc);
				strLoc = paramEnd.get(TAILLE_FEN_BARRE_OUTIL, null);
				if (strLoc != null)
					rc[1] = new WDEntier(strLoc);
				strLoc = paramEnd.get(TAILLE_ECRAN_BARRE_OUTIL, null);
				if (strLoc != null)
					rc[2] = new WDEntier(strLoc);
				strLoc = paramEnd.get(MODE_FEN_BARRE_OUTIL, null);
				if (strLoc != null)
					rc[3] = new WDEntier(strLoc);
				strLoc = paramEnd.get(ETAT_BARRE_OUTIL, null);
				if (strLoc != null)
					rc[4] = new WDEntier(strLoc);
			}

		}
		catch (SecurityException e)
		{}
		catch (IllegalStateException e)
		{}
		catch (IllegalArgumentException e)
		{}
		catch (BackingStoreException e)
		{}
		return rc;
	}
	
	@Override
	public void saveProperty(String p_sNodeName, String p_sValue)
	{
		String[] res = splitNodeName(p_sNodeName);

		Preferences.userRoot().node(res[0]).put(StringUtil.normalize(res[1]).toLowerCase(), p_sValue);
	}

	@Override
	public String loadProperty(String p_sNodeName)
	{
		String[] res = splitNodeName(p_sNodeName);

		try
		{
			if (Preferences.userRoot().nodeExists(res[0]))
			{
				return Preferences.userRoot().node(res[0]).get(StringUtil.normalize(res[1]).toLowerCase(), null);
			}
		}
		catch (BackingStoreException e)
		{}
		return null;
	}

	@Override
	public boolean removeProperty(String p_sNodeName)
	{
		String[] res = splitNodeName(p_sNodeName);
		try
		{
			String sName = StringUtil.normalize(res[1]).toLowerCase();
			if (Preferences.userRoot().nodeExists(res[0] + "" + sName))
			{
				Preferences.userRoot().node(res[0] + "" + sName).removeNode();
				return true;
			}
			else if (Preferences.userRoot().nodeExists(res[0]))
			{
				if (Preferences.userRoot().node(res[0]).get(sName, null) != null)
				{
					Preferences.userRoot().node(res[0]).remove(sName);
					return true;
				}
				else
					return false;
			}
		}
		catch (BackingStoreException e)
		{
			return false;
		}
		return false;
	}
	
	@Override
	public boolean deleteNode()
	{
		try
		{
			if (Preferences.userRoot().nodeExists(m_sNoeudApplication))
			{
				Preferences.userRoot().node(m_sNoeudApplication).removeNode();
				return true;
			}
		}
		catch (BackingStoreException e)
		{
		}
		return false;
	}
	
	/**
	 * Construit le nom du noeud associé à l'élément UI passé en
	 * paramètre.
	 * 
	 * @param p_element
	 *            L'élément UI pour lequel il faut construire le nom du
	 *            noeud.
	 * @return Le nom du noeud associé à l'élément.
	 */
	@Override
	public String buildNodeName(ElementUI p_element)
	{
		StringBuffer buf = new StringBuffer(""); //$NON-NLS-1$

		if (p_element.isFenetre())
		{
			buf.append(m_sNoeudApplication);
			buf.append("").append(p_element._getNom()); //$NON-NLS-1$
		}
		else if (p_element.isColonne())
		{
			buf.append(buildColumnNodeName(p_element));
		}
		else if (p_element.isChamp())
		{

			ChampEditable champ = (ChampEditable) p_element;
			buf.append(m_sNoeudApplication);
			buf.append("").append(champ.getFenetreMere().getNomFenetre()); //$NON-NLS-1$
			buf.append(buildFieldPath("", champ, "")); //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
			buf.append("").append(champ._getNom()); //$NON-NLS-1$
		}
		
		String sNomNoeud = StringUtil.normalize(buf.toString()).toLowerCase();
		p_element.setNomNoeudPersistance(sNomNoeud,getPersistenceType());
		return sNomNoeud;
	}

	/**
	 * Scinde un nom de noeud en noeud parent et clé.
	 * 
	 * @param p_sNodeName
	 *            Le nom entier du noeud.
	 * @return Le tableau contenant le noeud parent et la clé.
	 */
	@Override
	public String[] splitNodeName(String p_sNodeName)
	{
		if (p_sNodeName == null)
			p_sNodeName = "";
		// Retire de la chaîne les caractères correspondant au motif
		String sTemp = p_sNodeName.replaceAll(MOTIF_NETTOYAGE, "");

		StringTokenizer token = new StringTokenizer(sTemp, "");
		StringBuffer buf = new StringBuffer("");
		buf.append(m_sNoeudApplication);
		String sNxtToken = "";
		while (token.hasMoreElements())
		{
			String sToken = token.nextToken();
			if (token.countTokens() == 0)
				sNxtToken = sToken;
			else
				buf.append("").append(sToken); //$NON-NLS-1$
		}
		return new String[] { StringUtil.normalize(buf.toString()).toLowerCase(), sNxtToken };
	}

	/**
	 * Mémorise un ensemble de flags propres à une barre d'outils.
	 * 
	 * @param p_sNomToolbar
	 *            Le nom du toolbar associé.
	 * @param p_sNomClasse
	 *            Le nom de la classe associée au toolbar.
	 * @param p_bAll
	 *            Indique si tous les boutons doivent être affichés
	 *            (TRUE) ou seulement ceux sélectionnés (FALSE).
	 * @param p_bLarge
	 *            Indique si on affiche les icones sous le texte associé
	 *            (TRUE) ou à gauche de celui-ci.
	 * @param p_bText
	 *            Indique si on affiche le texte des boutons (TRUE) ou
	 *            seulement leur image.
	 * @param p_bFlat
	 *            Indique si on affiche la barre sans bouton en relief.
	 */
	@Override
	public void saveFlags(String p_sNomToolbar, String p_sNomClasse, boolean p_bAll, boolean p_bLarge, boolean p_bText, boolean p_bFlat)
	{
		Preferences paramsBoot = Preferences.userRoot().node(m_sNoeudApplication + "" + TOOLBAR_NODE_NAME_PARAM);

		if (p_bFlat)
		{
			paramsBoot.put(POS_FEN, p_sNomToolbar);
			paramsBoot.put(TAILLE_FEN, p_sNomClasse);

			paramsBoot.put(MODE_FEN, p_bAll ? "" : "");
		}

		paramsBoot.put(TOOLBAR_LARGE, p_bLarge ? "" : "");
		paramsBoot.put(TOOLBAR_TEXT, p_bText ? "" : "");
		paramsBoot.put(TOOLBAR_FLAT, p_bFlat ? "" : "");
	}

	/**
	 * Restitue les informations sur les différents éléments de la barre
	 * d'outils.
	 * 
	 * @return Un tableau contenant les informations sur les différents
	 *         éléments de la barre d'outils.
	 */
	@Override
	public WDEntier[] loadAllBounds()
	{
		WDEntier[] rc = new WDEntier[8];
		try
		{
			if (Preferences.userRoot().nodeExists(m_sNoeudApplication + "" + TOOLBAR_NODE_NAME_PARAM))
			{
				Preferences paramEnd = Preferences.userRoot().node(m_sNoeudApplication + "" + TOOLBAR_NODE_NAME_PARAM);
				String strLoc = paramEnd.get(POS_FEN, null);

				if (strLoc != null)
				{
					String[] coord = strLoc.split("");
					if (coord.length >= 2)
					{
						rc[0] = new WDEntier(coord[0]);
						rc[1] = new WDEntier(coord[1]);
					}
				}

				strLoc = paramEnd.get(TAILLE_FEN, null);
				if (strLoc != null)
				{
					String[] coord = strLoc.split("");
					if (coord.length >= 2)
					{
						rc[2] = new WDEntier(coord[0]);
						rc[3] = new WDEntier(coord[1]);
					}
				}
				strLoc = paramEnd.get(MODE_FEN, null);
				if (strLoc != null)
				{
					rc[4] = new WDEntier(strLoc);
				}

				strLoc = paramEnd.get(TOOLBAR_LARGE, null);
				if (strLoc != null)
					rc[5] = new WDEntier(strLoc);
				
				strLoc = paramEnd.get(TOOLBAR_TEXT, null);
				if (strLoc != null)
					rc[6] = new WDEntier(strLoc);
				
				strLoc = paramEnd.get(TOOLBAR_FLAT, null);
				if (strLoc != null)
					rc[7] = new WDEntier(strLoc);
				
			}
		}
		catch (BackingStoreException e)
		{}
		catch (SecurityException e)
		{}
		catch (IllegalArgumentException e)
		{}
		catch (IllegalStateException e)
		{}
		return rc;
	}
	
	@Override
	public int getPersistenceType()
	{
		return 0;
	}

	/* --- Masquage de chaine par XOR
	 * 
	 */
	private static char[] toXorChars(String s)
	{
		char[] xorChars = s.toCharArray();

		if (xorChars.length < 2)
			xorChars[0] = (char) (xorChars[0] ^ 0x2d);

		return xorChars;
	}

	private static String xorToString(char[] xorChars)
	{
		final int SIZE = xorChars.length;
		String hiddenString;

		for (int i = 0; i < SIZE; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 46;
					break;
				case 1:
					key = 20;
					break;
				case 2:
					key = 18;
					break;
				case 3:
					key = 61;
					break;
				default:
					key = 45;
					break;
			}
			xorChars[i] = (char) (xorChars[i] ^ key);
		}
		hiddenString = new String(xorChars).intern();

		return hiddenString;
	}

	private final static String TOOLBAR_NODE_NAME_PARAM = xorToString(toXorChars(""));
	private final static String[] encodedStrings =
	{
		xorToString(toXorChars("")), // 0 TAILLE_ECRAN_BARRE_OUTIL
		xorToString(toXorChars("")), // 1 TAILLE_FEN_BARRE_OUTIL
		xorToString(toXorChars("")), // 2 POS_BARRE_OUTIL
		xorToString(toXorChars("")), // 3 ETAT_FEN
		xorToString(toXorChars("")), // 4 MODE_FEN_BARRE_OUTIL
		xorToString(toXorChars("")), // 5 ETAT_BARRE_OUTIL
		xorToString(toXorChars("")), // 6 CHECK_SUM
		xorToString(toXorChars("")), // 7 POS_FEN
		xorToString(toXorChars("")), // 8 TOOLBAR_FLAT
		xorToString(toXorChars("")), // 9 TOOLBAR_LARGE
		xorToString(toXorChars("")), // 10 TOOLBAR_TEXT
		xorToString(toXorChars("")), // 11 MODE_FEN
		xorToString(toXorChars("")), // 12 TAILLE_FEN
		xorToString(toXorChars("")), // 13 VALEUR_CHAMP
		xorToString(toXorChars("")), // 14 IDENTIFIANT_CHAMP
		xorToString(toXorChars("")) // 15 MOTIF_NETTOYAGE
	};

	/*	Noms de mémorisation */
	/** L'état de la fenêtre (visible/invisible). */
	private static final String ETAT_FEN = encodedStrings[3];
	/** La position de la fenêtre. */
	private static final String POS_FEN = encodedStrings[7];
	/** La dimension de la fenêtre. */
	private static final String TAILLE_FEN = encodedStrings[12];
	/** Le mode d'affichage de la fenêtre. */
	private static final String MODE_FEN = encodedStrings[11];
	/** La position de la barre d'outil. */
	private static final String POS_BARRE_OUTIL = encodedStrings[2];
	/** La dimension de la barre d'outil. */
	private static final String TAILLE_FEN_BARRE_OUTIL = encodedStrings[1];
	/** La position de la barre d'outil sur l'écran. */
	private static final String TAILLE_ECRAN_BARRE_OUTIL = encodedStrings[0];
	/** La dimension de la barre d'outil sur l'écran. */
	private static final String MODE_FEN_BARRE_OUTIL = encodedStrings[4];
	/** Le mode d'affichage de la barre d'outil. */
	private static final String ETAT_BARRE_OUTIL = encodedStrings[5];
	/** La valeur du champ */
	private static final String VALEUR_CHAMP = encodedStrings[13];
	/** L'identifiant du champ */
	private static final String IDENTIFIANT_CHAMP = encodedStrings[14];
	/** Le check sum de la fenêtre */
	private static final String CHECK_SUM = encodedStrings[6];

	/** Indique si la barre d'outil doit être affichée avec des gros icones. */
	private static final String TOOLBAR_LARGE = encodedStrings[9];
	/**
	 * Indique si la barre d'outil doit être affichée avec du texte
	 * associé aux icones.
	 */
	private static final String TOOLBAR_TEXT = encodedStrings[10];
	/** Indique si la barre d'outil doit être affichée sans bouton en relief. */
	private static final String TOOLBAR_FLAT = encodedStrings[8];

	/** Motif des caractères retirés d'un nom de noeud. */
	private static final String MOTIF_NETTOYAGE = encodedStrings[15];
}
