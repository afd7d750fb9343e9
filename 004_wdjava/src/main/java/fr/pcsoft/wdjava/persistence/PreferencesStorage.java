/*
 * Stores and restores UI state and free key/value pairs in the current user's java.util.prefs
 * tree, under node paths that start with the configured prefix. buildNodeName turns a window,
 * column or field into a normalized lower-case node path and caches it on the element. Writers put
 * values next to a checksum (and, for fields, a QUID), and most readers return them only when
 * those still match the element. Most preference errors are swallowed, so a failed read gives null
 * or a partly filled array and a failed write does nothing.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.PersistableField;
import fr.pcsoft.wdjava.ui.PersistableElement;

import java.util.StringTokenizer;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class PreferencesStorage extends PersistenceBase
{
	/**
	 * Name of the sub-node under the prefix that holds application-wide bounds and flags;
	 * saveLayoutFlags writes it and loadWindowBounds reads it.
	 */
	private final static String suffix = decryptString(toXorChars(""));

	/**
	 * Property names decoded once at class load and shared by index. 6 is the checksum, 13 the
	 * QUID, 14 a field value and 7 a saved position. 0, 4 and 1 hold rectangle data, 12, 9, 8, 11
	 * and 10 hold the five column-style values, and 5, 3 and 2 hold flags. A writer and its reader
	 * must use the same index.
	 */
	private final static String[] KEYS=
	{
		decryptString(toXorChars("")),decryptString(toXorChars("")),decryptString(toXorChars("")),decryptString(toXorChars("")),decryptString(toXorChars("")),decryptString(toXorChars("")),decryptString(toXorChars("")),decryptString(toXorChars("")),decryptString(toXorChars("")),decryptString(toXorChars("")),decryptString(toXorChars("")),decryptString(toXorChars("")),decryptString(toXorChars("")),decryptString(toXorChars("")),decryptString(toXorChars("")),decryptString(toXorChars(""))
	};

	/**
	 * Root of every node path built here; removeStoredNode deletes the whole subtree under it.
	 */
	protected String	_sPrefixe	= "";

	/**
	 * Constructeur.
	 * 
	 * @param _sPrefixe
	 *            Prefixe des noms de noeuds.
	 */
	public PreferencesStorage(String _sPrefixe)
	{
		this._sPrefixe = _sPrefixe;
	}

	public String getDefaultName()
	{
		return "";
	}
	
	/**
	 * Permet de sauvegarder la valeur d'un champ
	 * 
	 * @param _cChamp
	 *            Le champ a sauvegarder
	 * @param _sValeur
	 *            La valeur a sauvegarder
	 */
	public void setPersistedValue(PersistableField _cChamp, String _sValeur)
	{
		// Uses the same key as getPersistedValue, so the two form a pair.
		writeValue(_cChamp, KEYS[14], _sValeur);
	}

	/**
	 * Permet de recuperer la valeur d'un champ
	 * 
	 * @param _cChamp
	 *            Le champ a restaurer
	 * @return String La valeur enregistree
	 */
	public String getPersistedValue(PersistableField _cChamp)
	{
		return readValue(_cChamp, KEYS[14]);
	}

	/**
	 * Returns null when the node is absent, when the QUID or checksum differs from the field's
	 * current ones, when the variable is missing, or on any caught preference error.
	 */
	public String readValue(PersistableField _cChamp, String _sVariable)
	{
		String s = null;
		// Besides returning the path, this caches it on the field with this storage's persistence
		// type.
		String _sNomChamp = buildNodeName(_cChamp);
		try
		{
			// Checked first because Preferences.node() creates a missing node, and a plain read
			// should not leave empty nodes behind.
			if (Preferences.userRoot().nodeExists(_sNomChamp))
			{
				Preferences p = Preferences.userRoot().node(_sNomChamp);
				String sQUID = p.get(KEYS[13], "");
				String _sCheck = p.get(KEYS[6], "");
		
				// The QUID is compared as a decimal string because writeValue stores it as "" +
				// getQUID(). Values written for another QUID or checksum are ignored.
				if (sQUID.equals("" + _cChamp.getQUID()) && _sCheck.equals(_cChamp.getChecksum()))
				{
					s = p.get(_sVariable, null);
				}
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
		return s;
	}

	public void writeValue(PersistableField _cChamp, String _sVariable, String _sValeur)
	{
		Preferences p;

		// Reuses the node name cached on the field. It is rebuilt and recached only when that name
		// is empty or was cached for a different persistence type.
		String _sNomChamp = _cChamp.getNomNoeudPersistance();
		if (_sNomChamp.equals("")
		        || _cChamp.getTypeSupportPersistance() != getPersistenceType())
		{
			_sNomChamp = buildNodeName(_cChamp);
			_cChamp.setNomNoeudPersistance(_sNomChamp, getPersistenceType());
		}

		try
		{
			// Preferences.put throws NullPointerException on a null value, so null is stored as an
			// empty string.
			if (_sValeur == null)
				_sValeur = "";
			if (_sValeur.length() > 8 * 1024)
			{
				// Maximum size allowed by default is 8k.
				_sValeur = _sValeur.substring(0, 80);
			}

			// Value, QUID and checksum are written together so that readValue can later check the
			// last two against the field.
			p = Preferences.userRoot().node(_sNomChamp);
			p.put(_sVariable, _sValeur);
			p.put(KEYS[13], "" + _cChamp.getQUID());
			p.put(KEYS[6], _cChamp.getChecksum());
		}
		catch (SecurityException e)
		{} 
		catch (IllegalArgumentException ex)
		{} 
		catch (IllegalStateException ey)
		{}
	}

	/**
	 * The node name comes from the caller, not from buildNodeName. The three strings go to keys 0,
	 * 4 and 1, which loadWindowLayout reads back along with the checksum.
	 */
	public void saveWindowLayout(String _sNomFenetre, String _sRect1, String _sRect2, String _sRect3, String _sCheckSum)
	{
		try
        {
	        Preferences p = Preferences.userRoot().node(_sNomFenetre);
	        
	        p.put(KEYS[0], _sRect1);
	        p.put(KEYS[4], _sRect2);
	        p.put(KEYS[1], _sRect3);
	        p.put(KEYS[6], _sCheckSum);
        }
        catch (SecurityException e)
        {}
		catch (IllegalArgumentException ex)
        {}
        catch (IllegalStateException ey)
        {}
	}

	/**
	 * Builds a five-slot array. Slots 0 and 1 come from splitting the KEYS[0] value and slots 2
	 * and 3 from the KEYS[4] value; each pair is filled only when the split gives at least two
	 * parts. Slot 4 is the KEYS[1] value.
	 */
	public WDEntier4[] loadWindowLayout(WDFenetre _fenetre)
	{
		String _sNomFenetre = buildNodeName(_fenetre);
		WDEntier4[] tRet = new WDEntier4[5];

		try
		{
			String sCheck = "";
			String s;

			// If the node is absent, the caller gets an array of five nulls rather than null.
			if (Preferences.userRoot().nodeExists(_sNomFenetre))
			{
				Preferences p = Preferences.userRoot().node(_sNomFenetre);

				sCheck = p.get(KEYS[6], "");
				if (sCheck.equals(_fenetre.getChecksum()))
				{
		            s = p.get(KEYS[0], null);
		            if (s != null)
		            {
		            	String[] pos = s.split("");
		            	if (pos.length >=2)
		            	{
		            		tRet[0] = new WDEntier4(pos[0]);
		            		tRet[1] = new WDEntier4(pos[1]);
		            	}
		            }
		            s = p.get(KEYS[4], null);
		            if (s != null)
		            {
		            	String[] size = s.split("");
		            	if (size.length >=2)
		            	{
		            		tRet[2] = new WDEntier4(size[0]);
		            		tRet[3] = new WDEntier4(size[1]);
		            	}
		            }
		            s = p.get(KEYS[1], null);
		            if (s != null)
		            {
		            	tRet[4] = new WDEntier4(s);
		            }
				}
				else
				{
					// A checksum mismatch returns null itself, which lets callers tell stale data
					// apart from data that was never saved.
					tRet = null;
				}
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
		return tRet;
	}

	public void saveWindowState(String _sNomFenetre, String _sPosition, String _sRect1, String _sRect2, String _sRect3, String _sRect4, String _sEtatBarre, String _sCheckSum, boolean _bMemorisationComplete)
	{
		try
		{
			Preferences p = Preferences.userRoot().node(_sNomFenetre);

			try
			{
				// In the partial case only the position and checksum are stored, and the method
				// returns before the five rectangle values are written.
				if (! _bMemorisationComplete)
				{
					p.put(KEYS[7], _sPosition);
					p.put(KEYS[6], _sCheckSum);
					return;
				}
	        } catch (SecurityException e)
            {
				// Rethrown to the outer handler, which swallows it like the other preference
				// errors.
				throw e;
            }

			// The full branch writes keys 12, 9, 8, 11 and 10, the same order loadColumnLayout
			// reads. This branch writes no checksum or position.
			p.put(KEYS[12], _sRect1);
			
			p.put(KEYS[9], _sRect2);
			p.put(KEYS[8], _sRect3);
			p.put(KEYS[11], _sRect4);
			p.put(KEYS[10], _sEtatBarre);
		}
		catch (SecurityException e)
		{}
	   catch (IllegalStateException ey)
	   {}
	   catch (IllegalArgumentException ex)
	   {}
	}

	/**
	 * Reads the KEYS[7] value that saveWindowState writes in its partial branch, after checking
	 * the checksum. Returns null when the node, the match or the value is missing.
	 */
	public WDEntier4 loadSingleEntier(PersistableField _cUnChamp)
	{
		WDEntier4 entier = null;
		
		String sNomNoeud = buildNodeName(_cUnChamp);
		try
        {
			if( Preferences.userRoot().nodeExists(sNomNoeud) )
			{
				Preferences p = Preferences.userRoot().node(sNomNoeud);
				String sCheck = p.get(KEYS[6], "");
				if( sCheck.equals(_cUnChamp.getChecksum()) )
				{
					String s = p.get(KEYS[7], null);
					if( s != null )
					{
						entier = new WDEntier4(s);
					}
				}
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
		
		
		return entier;
	}
	
	/**
	 * Unlike the other loaders, this one checks no checksum. Each of the five slots stays null
	 * when its value is absent or a preference error is caught.
	 */
	public WDEntier4[] loadColumnLayout(PersistableElement _cColonne)
	{
		WDEntier4[] layout = new WDEntier4[5];
		String sNomNoeud = buildNodeName(_cColonne);
		try {
			String sValeur = "";

			if (Preferences.userRoot().nodeExists(sNomNoeud))
			{
				Preferences p = Preferences.userRoot().node(sNomNoeud);

				sValeur = p.get(KEYS[12], null);
				if (sValeur != null)
				{
					layout[0] = new WDEntier4(sValeur);
				}
				sValeur = p.get(KEYS[9], null);
				if (sValeur != null)
				{
					layout[1] = new WDEntier4(sValeur);
				}
				sValeur = p.get(KEYS[8], null);
				if (sValeur != null)
				{
					layout[2] = new WDEntier4(sValeur);
				}
				sValeur = p.get(KEYS[11], null);
				if (sValeur != null)
				{
					layout[3] = new WDEntier4(sValeur);
				}
				sValeur = p.get(KEYS[10], null);
				if (sValeur != null)
				{
					layout[4] = new WDEntier4(sValeur);
				}
	        }
		} catch (SecurityException e) {
        } catch (IllegalStateException e) {
        } catch (IllegalArgumentException e) {
        } catch (BackingStoreException e) {}

		return layout;
	}

	public void putValue(String _sCle, String _sValeur)
	{
		// Element 0 is the normalized directory node and element 1 the raw value name.
		String[] tNomSousRepertoire = splitKey(_sCle);
		Preferences p = Preferences.userRoot().node(tNomSousRepertoire[0]);
		// The name is normalized and lower-cased here, and getValue and removeValue apply the same
		// steps so they find this entry. No exception is caught, so a preference failure reaches
		// the caller.
		p.put(StringComparator.normalize(tNomSousRepertoire[1]).toLowerCase(), _sValeur);
	}

	public String getValue(String _sCle)
	{
		String[] tNomSousRepertoire = splitKey(_sCle);
		String _sReponse = null;
		try
		{
			// Returning early avoids node() creating the directory just to read from it.
			if (!Preferences.userRoot().nodeExists(tNomSousRepertoire[0]))
			{
				return null;
			}
			Preferences p = Preferences.userRoot().node(tNomSousRepertoire[0]);
			_sCle = StringComparator.normalize(tNomSousRepertoire[1]).toLowerCase();
			_sReponse = p.get(_sCle, null);
		}
		catch (BackingStoreException e)
		{}
		return _sReponse;
	}

	public boolean removeValue(String _sCle)
	{
		String[] tNomSousRepertoire = splitKey(_sCle);
		try
		{
			_sCle = StringComparator.normalize(tNomSousRepertoire[1]).toLowerCase();
			// The key is first tried as a whole sub-node of the directory and removed with its
			// children. Otherwise it is removed as a single property of the directory. True only
			// when something was removed.
			if (Preferences.userRoot().nodeExists(tNomSousRepertoire[0] + "" + _sCle))
			{
				Preferences.userRoot().node(tNomSousRepertoire[0] + "" + _sCle).removeNode();
				return true;
			}
			else if (Preferences.userRoot().nodeExists(tNomSousRepertoire[0]))
			{
				if (Preferences.userRoot().node(tNomSousRepertoire[0]).get(_sCle, null) != null)
				{
					Preferences.userRoot().node(tNomSousRepertoire[0]).remove(_sCle);
					return true;
				}
			}
		}
		catch (BackingStoreException e)
		{}
		return false;
	}

	public boolean removeStoredNode()
	{
		try
		{
			// Returns false when there is nothing to delete or the backing store fails.
			if (!Preferences.userRoot().nodeExists(_sPrefixe))
			{
				return false;
			}
			Preferences.userRoot().node(_sPrefixe).removeNode();
			return true;
		}
		catch (BackingStoreException e)
		{
			return false;
		}
	}

	public String buildNodeName(PersistableElement _unChamp)
	{
		StringBuffer sBuffer = new StringBuffer("");
		// A window path is prefix plus window name. A column path comes from loadColumnLayoutName.
		// A field path is prefix, parent window name, parent path and field name. An element of
		// none of these kinds gives an empty path.
		if (_unChamp.isFenetre())
		{
			sBuffer.append(_sPrefixe);
			sBuffer.append("").append(_unChamp.getName());
		}
		else if (_unChamp.isColonne())
		{
			sBuffer.append(loadColumnLayoutName(_unChamp));
		}
		else if (_unChamp.isChamp())
		{
			sBuffer.append(_sPrefixe);
			sBuffer.append("").append(_unChamp.getFenetreMere().getNomFenetre());
			sBuffer.append(buildParentPath("", (PersistableField) _unChamp, ""));
			sBuffer.append("").append(_unChamp.getName());
		}
		// Normalizing and lower-casing makes the path independent of case. Storing it on the
		// element is what writeValue later reuses.
		String sRet = StringComparator.normalize(sBuffer.toString()).toLowerCase();
		_unChamp.setNomNoeudPersistance(sRet, getPersistenceType());
		return sRet;
	}

	/**
	 * Separe la cle en 2 (le repertoire de rattachement de la variable sauvegardee et son nom).
	 * 
	 * @param _sCle
	 *            la cle source
	 * @return le repertoire parent dans la premiere case du tableau et le nom de la variable a enregistrer.
	 */
	public String[] splitKey(String _sCle)
	{
		// A null key is treated as empty. With an empty key, the directory is the prefix alone and
		// the value name is empty.
		_sCle = _sCle == null ? "" : _sCle;
		String sNomSousRepertoire = _sCle.replaceAll(KEYS[15], "");
		StringTokenizer st = new StringTokenizer(sNomSousRepertoire, "");
		StringBuffer sNomRepertoire = new StringBuffer("");
		sNomRepertoire.append(_sPrefixe);
		String sNomValeur = "";
		while (st.hasMoreElements())
		{
			String sPartieCle = st.nextToken();
			// countTokens() reaching 0 marks the last token, which becomes the value name. For
			// tokens a, b, c the directory gets a and b appended after the prefix, and the name is
			// c.
			if (st.countTokens() == 0)
			{
				sNomValeur = sPartieCle;
				continue;
			}
			else
			{
				sNomRepertoire.append("").append(sPartieCle);
			}
		}

		// Only the directory is normalized here; callers normalize the name themselves.
		return new String[] { StringComparator.normalize(sNomRepertoire.toString()).toLowerCase(), sNomValeur };
	}

	public void saveLayoutFlags(String _sColonne2, String _sColonne3, boolean _bBarreDef, boolean _bTrayIcon, boolean _bCloseOnExit, boolean _bSauverGeometrie)
	{
		// node() creates this sub-node if needed. A failure here is not caught and reaches the
		// caller.
		Preferences p = Preferences.userRoot().node(_sPrefixe + "" + suffix);

		try {
			// Geometry is written only when requested, while the three flags are always written,
			// so old geometry survives a save that skips it.
			if (_bSauverGeometrie)
			{

				p.put(KEYS[0], _sColonne2);
				p.put(KEYS[4], _sColonne3);
				p.put(KEYS[1], _bBarreDef ? "" : "");
			}

			p.put(KEYS[5], _bTrayIcon ? "" : "");
			p.put(KEYS[3], _bCloseOnExit ? "" : "");
			p.put(KEYS[2], _bSauverGeometrie ? "" : "");
		
        } catch (SecurityException e1) {
	        // Rethrown to the caller; other runtime preference errors are not caught either.
	        throw e1;
        }
	}
	@Override
	public WDEntier4[] loadWindowBounds()
	{
		// Eight slots. Slots 0 to 3 are position and size split from KEYS[0] and KEYS[4], slot 4
		// is KEYS[1], and slots 5 to 7 are the KEYS[5], KEYS[3] and KEYS[2] flags. All stay null
		// when the node is absent.
		WDEntier4[] tRet = new WDEntier4[8];

		try
		{
			if (Preferences.userRoot().nodeExists(_sPrefixe + "" + suffix))
			{
				Preferences p = Preferences.userRoot().node(_sPrefixe + "" + suffix);
	            String s = p.get(KEYS[0], null);
	            if (s != null)
	            {
	            	String[] pos = s.split("");
	            	try {
		            	if (pos.length >=2)
		            	{
		            		tRet[0] = new WDEntier4(pos[0]);
		            		tRet[1] = new WDEntier4(pos[1]);
		            	}
	                } catch (SecurityException e1) {
	                	// These rethrows all end in the outer handler below, which swallows them,
	                	// so the method still returns whatever slots were filled.
	                	throw e1;
	                }
	            }
	            s = p.get(KEYS[4], null);
	            if (s != null)
	            {
	            	String[] size = s.split("");
	            	try {
		            	if (size.length >=2)
		            	{
		            		tRet[2] = new WDEntier4(size[0]);
		            		tRet[3] = new WDEntier4(size[1]);
		            	}
	                } catch (SecurityException e2) {
	                	throw e2;
	                }
	            }
	            s = p.get(KEYS[1], null);
	            try {
		            if (s != null)
		            {
		            	tRet[4] = new WDEntier4(s);
		            }
	            } catch (SecurityException e3) {
	            	throw e3;
	            }
	            s = p.get(KEYS[5], null);
	            try {
		            if (s != null)
		            {
		            	tRet[5] = new WDEntier4(s);
		            }
	            } catch (SecurityException e2) {
	            	throw e2;
	            }
	            s = p.get(KEYS[3], null);
	            try {
		            if (s != null)
		            {
		            	tRet[6] = new WDEntier4(s);
		            }
	            } catch (SecurityException e3) {
	            	throw e3;
	            }
	            s = p.get(KEYS[2], null);
	            try {
		            if (s != null)
		            {
		            	tRet[7] = new WDEntier4(s);
		            }
	            } catch (SecurityException e4) {
	            	throw e4;
	            }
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
		return tRet;
	}

	public int getPersistenceType()
	{
		// Compared in writeValue with the type cached on a field and passed by buildNodeName when
		// it caches a path.
		return 0;
	}
	
	/**
	 * Copies the string into a new array. When that array is shorter than two characters, its
	 * first character is XORed with 0x4d before decryptString runs.
	 */
	private static char[] toXorChars(String _s){
		char[] chartmp = _s.toCharArray();
		if (chartmp.length < 2){
			// Chaine d'un seul caractere : masque supplementaire
			chartmp[0] ^= 0x4d;
		}
		return chartmp;
	}
	/**
	 * Each character is XORed in place with a key chosen by its position modulo 5, cycling 120,
	 * 60, 5, 32, 77. For example, position 7 gives 7 % 5 = 2 and so key 5. The result is interned.
	 */
	private static String decryptString(char[] chartmp){
		final int size = chartmp.length;
		// Decomposition xor de la chaine
		for (int i=0; i < size; ++i)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 120;
					break;
				case 1:
					key = 60;
					break;
				case 2:
					key = 5;
					break;
				case 3:
					key = 32;
					break;
				default:
					key = 77;
					break;
			}
			chartmp[i] = (char)(chartmp[i] ^ key);
		}
		// recup de la valeur decodee
		return new String(chartmp).intern();
	}	
	
}
