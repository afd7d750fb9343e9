/*
 * Saves and restores per-object state in the Java Preferences user tree: control values, geometry,
 * layout percentages, state flags and named settings. Each object maps to a node whose path is
 * built from prefix, the owning window name, the parent path and the object name, then
 * Base64-encoded, lowercased and cached on the object. Value and geometry entries carry a
 * checksum, and values also carry a QUID, which loaders compare with the object's current ones, so
 * mismatched data is ignored. Key names come from a positional table, so each save method and its
 * load method must use the same indices. Most methods catch the Preferences runtime exceptions and
 * fall back to null or a partly filled array.
 */
package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;
import fr.pcsoft.wdjava.framework.ihm.PersistentControl;
import fr.pcsoft.wdjava.framework.automation.Base64Codec;

import java.util.StringTokenizer;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class PreferencesStorage extends PersistenceBase
{
	/**
	 * Root segment of every node path built here; set once by the constructor and also used alone
	 * as the node that deleteNode removes.
	 */
	protected String prefix = "";
	/**
	 * Last path segment of the node that saveFlags writes and loadState reads.
	 */
	private static final String nodeSuffix = xorDecode(xorEncode(""));
	/**
	 * Sixteen key names, each built at class load by passing a literal through xorEncode and then
	 * xorDecode; methods refer to them only by index.
	 */
	private static final String[] keyNames = new String[]
	{ xorDecode(xorEncode("")), xorDecode(xorEncode("")), xorDecode(xorEncode("")), xorDecode(xorEncode("")), xorDecode(xorEncode("")), xorDecode(xorEncode("")), xorDecode(xorEncode("")), xorDecode(xorEncode("")), xorDecode(xorEncode("")),
			xorDecode(xorEncode("")), xorDecode(xorEncode("")), xorDecode(xorEncode("")), xorDecode(xorEncode("")), xorDecode(xorEncode("")), xorDecode(xorEncode("")), xorDecode(xorEncode("")) };

	public PreferencesStorage(String __nomPreferences)
	{
		prefix = __nomPreferences;
	}

	@Override
	public String getBaseName()
	{
		return "";
	}

	@Override
	public void saveValue(PersistentControl __champ, String __valeur)
	{
		// Reuses the node name cached on the control, and rebuilds it only when none is cached or
		// it was cached for a different persistence type.
		String lNomNoeudPersistance = __champ.getNomNoeudPersistance();
		if(lNomNoeudPersistance.equals("") || __champ.getTypeSupportPersistance() != getPersistenceType())
		{
			lNomNoeudPersistance = buildNodeName((WDObjetAPCodeExtended) __champ);
			__champ.setNomNoeudPersistance(lNomNoeudPersistance, getPersistenceType());
		}
		if(__valeur == null)
			__valeur = "";
		// Values longer than 8192 characters are cut to their first 80 before storing.
		if(__valeur.length() > 8192)
			__valeur = __valeur.substring(0, 80);

		try
		{
			Preferences lPreferences = Preferences.userRoot().node(lNomNoeudPersistance);
			lPreferences.put(keyNames[14], __valeur);
			// The QUID and checksum are stored beside the value so that loadValue can refuse data
			// written for a different control.
			lPreferences.put(keyNames[13], "" + __champ.getQUID());
			lPreferences.put(keyNames[1], __champ.getChecksum());
		}
		catch(SecurityException e)
		{}
		catch(IllegalStateException e)
		{}
		catch(IllegalArgumentException e)
		{}
	}

	@SuppressWarnings("boxing")
	@Override
	public String loadValue(PersistentControl __champ)
	{
		// Always rebuilds the node name, which also refreshes the name cached on the control.
		String lNomNoeudPersistance = buildNodeName((WDObjetAPCodeExtended) __champ);
		try
		{
			if(Preferences.userRoot().nodeExists(lNomNoeudPersistance))
			{
				Preferences lPreferences = Preferences.userRoot().node(lNomNoeudPersistance);
				String lQUID = lPreferences.get(keyNames[13], "");
				String lChecksum = lPreferences.get(keyNames[1], "");
				// Both stored markers must equal the control's current ones; a missing marker
				// reads as "" and fails the comparison unless the control's value is also "".
				if(lQUID.equals("" + __champ.getQUID()) && lChecksum.equals(__champ.getChecksum()))
					return lPreferences.get(keyNames[14], null);
			}
		}
		catch(SecurityException e)
		{
			return null;
		}
		catch(IllegalStateException e)
		{
			return null;
		}
		catch(IllegalArgumentException e)
		{
			return null;
		}
		catch(BackingStoreException e)
		{
			return null;
		}
		return null;
	}

	@Override
	public void saveGeometry(String __nomNoeudPersistance, String __positionHorizontale, String __positionVerticale, String __largeur, String __hauteur)
	{
		try
		{
			Preferences lPreferences = Preferences.userRoot().node(__nomNoeudPersistance);
			// Horizontal position goes to key 3, vertical to key 0, width to key 2 and height to
			// key 1; loadGeometry reads keys 3, 0 and 2 back and compares key 1 with the checksum.
			lPreferences.put(keyNames[3], __positionHorizontale);
			lPreferences.put(keyNames[0], __positionVerticale);
			lPreferences.put(keyNames[2], __largeur);
			lPreferences.put(keyNames[1], __hauteur);
		}
		catch(SecurityException e)
		{}
		catch(IllegalStateException e)
		{}
		catch(IllegalArgumentException e)
		{}
	}

	@SuppressWarnings("boxing")
	@Override
	public WDEntier[] loadGeometry(WDFenetre __fenetre)
	{
		String lNomNoeudPersistance = buildNodeName((WDObjetAPCodeExtended) __fenetre);
		// Slots 0-1 come from key 3, slots 2-3 from key 2's neighbour key 0, and slot 4 from key
		// 2; any slot whose entry is absent stays null.
		WDEntier[] lResultat = new WDEntier[5];
		try
		{
			if(Preferences.userRoot().nodeExists(lNomNoeudPersistance))
			{
				Preferences lPreferences = Preferences.userRoot().node(lNomNoeudPersistance);

				String lHauteur = lPreferences.get(keyNames[1], "");
				// A mismatch returns null, while a missing node or any caught exception returns
				// the all-null array instead.
				if(lHauteur.equals(__fenetre.getChecksum()))
				{
					String lPosition = lPreferences.get(keyNames[3], null);
					if(lPosition != null)
					{
						String[] lCoordonnees = lPosition.split("");
						if(lCoordonnees.length >= 2)
						{
							lResultat[0] = new WDEntier(lCoordonnees[0]);
							lResultat[1] = new WDEntier(lCoordonnees[1]);
						}
					}
					lPosition = lPreferences.get(keyNames[0], null);
					if(lPosition != null)
					{
						String[] lCoordonnees = lPosition.split("");
						if(lCoordonnees.length >= 2)
						{
							lResultat[2] = new WDEntier(lCoordonnees[0]);
							lResultat[3] = new WDEntier(lCoordonnees[1]);
						}
					}
					String lEtat = lPreferences.get(keyNames[2], null);
					if(lEtat != null)
					{
						lResultat[4] = new WDEntier(lEtat);
						// When key 2 is absent, execution falls through to the final return with
						// whatever slots were filled.
						return lResultat;
					}
				}
				else
				{
					return null;
				}
			}
		}
		catch(SecurityException e)
		{}
		catch(IllegalStateException e)
		{}
		catch(IllegalArgumentException e)
		{}
		catch(BackingStoreException e)
		{}
		return lResultat;
	}

	@Override
	public void saveLayout(String __nomNoeudPersistance, String __etat, String __propertyPositionHorizontalePourcent, String __propertyLargeurPourcent, String __propertyPositionVerticalePourcent, String __propertyHauteurPourcent, String __propertyRalentissementTemporaire,
			String __hauteur, boolean __sauvegarderPositionSplitter)
	{
		try
		{
			Preferences lPreferences = Preferences.userRoot().node(__nomNoeudPersistance);
			// The two branches write disjoint keys: keys 11 to 7 are read back by loadLayout, and
			// keys 12 and 1 are read back by loadSingleValue.
			if(__sauvegarderPositionSplitter)
			{
				lPreferences.put(keyNames[11], __propertyPositionHorizontalePourcent);
				lPreferences.put(keyNames[10], __propertyLargeurPourcent);
				lPreferences.put(keyNames[9], __propertyPositionVerticalePourcent);
				lPreferences.put(keyNames[8], __propertyHauteurPourcent);
				lPreferences.put(keyNames[7], __propertyRalentissementTemporaire);
			}
			else
			{
				lPreferences.put(keyNames[12], __etat);
				lPreferences.put(keyNames[1], __hauteur);
			}
		}
		catch(SecurityException e)
		{}
		catch(IllegalStateException e)
		{}
		catch(IllegalArgumentException e)
		{}
	}

	@SuppressWarnings("boxing")
	@Override
	public WDEntier loadSingleValue(PersistentControl __champ)
	{
		String lNomNoeudPersistance = buildNodeName((WDObjetAPCodeExtended) __champ);
		try
		{
			if(Preferences.userRoot().nodeExists(lNomNoeudPersistance))
			{
				Preferences lPreferences = Preferences.userRoot().node(lNomNoeudPersistance);
				String lChecksum = lPreferences.get(keyNames[1], "");
				// A checksum mismatch returns null; a matching checksum with no key 12 also ends
				// in null through the final return.
				if(lChecksum.equals(__champ.getChecksum()))
				{
					String lEtat = lPreferences.get(keyNames[12], null);
					if(lEtat != null)
						return new WDEntier(lEtat);
				}
				else
				{
					return null;
				}
			}
		}
		catch(SecurityException e)
		{}
		catch(IllegalStateException e)
		{}
		catch(IllegalArgumentException e)
		{}
		catch(BackingStoreException e)
		{}
		return null;
	}

	@SuppressWarnings("boxing")
	@Override
	public WDEntier[] loadLayout(WDObjetAPCodeExtended __objetPUB)
	{
		String lNomNoeudPersistance = buildNodeName(__objetPUB);
		// Keys 11, 10, 9, 8 and 7 fill slots 0 to 4 in that order, so the array has the same order
		// as the saveLayout parameters.
		WDEntier[] lResultat = new WDEntier[5];
		try
		{
			final String lRessourceBundleName = "";
			if(Preferences.userRoot().nodeExists(lNomNoeudPersistance))
			{
				Preferences lPreferences = Preferences.userRoot().node(lNomNoeudPersistance);
				String lProperty = lPreferences.get(keyNames[11], null);
				if(lProperty != null)
				{
					lResultat[0] = new WDEntier(lProperty);
				}
				lProperty = lPreferences.get(keyNames[10], null);
				if(lProperty != null)
				{
					lResultat[1] = new WDEntier(lProperty);
				}
				lProperty = lPreferences.get(keyNames[9], null);
				if(lProperty != null)
				{
					lResultat[2] = new WDEntier(lProperty);
				}
				lProperty = lPreferences.get(keyNames[8], null);
				if(lProperty != null)
				{
					lResultat[3] = new WDEntier(lProperty);
				}
				lProperty = lPreferences.get(keyNames[7], null);
				if(lProperty != null)
				{
					lResultat[4] = new WDEntier(lProperty);
				}
			}
		}
		catch(SecurityException e)
		{}
		catch(IllegalStateException e)
		{}
		catch(IllegalArgumentException e)
		{}
		catch(BackingStoreException e)
		{}
		return lResultat;
	}

	@Override
	public void saveSetting(String __nomReduit, String __valeur)
	{
		// No try block here, so exceptions from Preferences reach the caller.
		String[] lNomDecompose = splitKey(__nomReduit);
		Preferences lPreferences = Preferences.userRoot().node(lNomDecompose[0]);
		// The key part returned by splitKey is raw, so it is Base64-encoded and lowercased here;
		// loadSetting and deleteSetting apply the same encoding so that they look up the same
		// entry.
		lPreferences.put(Base64Codec.encode(lNomDecompose[1]).toLowerCase(), __valeur);
	}

	@Override
	public String loadSetting(String __nomReduit)
	{
		String[] lNomDecompose = splitKey(__nomReduit);
		try
		{
			if(Preferences.userRoot().nodeExists(lNomDecompose[0]))
			{
				Preferences lPreferences = Preferences.userRoot().node(lNomDecompose[0]);
				return lPreferences.get(Base64Codec.encode(lNomDecompose[1]).toLowerCase(), null);
			}
		}
		catch(BackingStoreException e)
		{}
		return null;
	}

	@Override
	public boolean deleteSetting(String __nomReduit)
	{
		String[] lNomDecompose = splitKey(__nomReduit);
		try
		{
			String lNomCleEncode = Base64Codec.encode(lNomDecompose[1]).toLowerCase();
			// A child node named after the encoded key is checked first and removed with its whole
			// subtree; only when no such node exists is a plain key removed from the parent node.
			if(Preferences.userRoot().nodeExists(lNomDecompose[0] + "" + lNomCleEncode))
			{
				Preferences.userRoot().node(lNomDecompose[0] + "" + lNomCleEncode).removeNode();
				return true;
			}
			else if(Preferences.userRoot().nodeExists(lNomDecompose[0]))
			{
				if(Preferences.userRoot().node(lNomDecompose[0]).get(lNomCleEncode, null) != null)
				{
					Preferences.userRoot().node(lNomDecompose[0]).remove(lNomCleEncode);
					return true;
				}
			}
		}
		catch(BackingStoreException e)
		{}
		return false;
	}

	@Override
	public boolean deleteNode()
	{
		try
		{
			// Uses prefix as given, without the Base64 step that buildNodeName and splitKey apply
			// to their paths.
			String lNomNoeud = prefix;
			if(Preferences.userRoot().nodeExists(lNomNoeud))
			{
				Preferences.userRoot().node(lNomNoeud).removeNode();
				return true;
			}
		}
		catch(BackingStoreException e)
		{}
		return false;
	}

	@Override
	public String buildNodeName(WDObjetAPCodeExtended __objetPUB)
	{
		String lValeur = "";

		StringBuffer lBuffer = new StringBuffer(lValeur);
		// The branches are checked in order, so an object reporting more than one kind is named by
		// the first match; an object matching none is named from an empty buffer.
		if(__objetPUB.isFenetre())
		{
			lBuffer.append(prefix);
			lBuffer.append("").append(__objetPUB._getNom());
		}
		else if(__objetPUB.isColonne())
		{
			lBuffer.append(buildColumnNodeName(__objetPUB));
		}
		else if(__objetPUB.isChamp())
		{
			lBuffer.append(prefix);
			lBuffer.append("").append(__objetPUB.getFenetreMere().getNomFenetre());
			// getParentPath receives lValeur, which is still "" at this point, because the buffer
			// is copied back into lValeur only after the branches.
			lBuffer.append(getParentPath(lValeur, (PersistentControl) __objetPUB, ""));
			lBuffer.append("").append(__objetPUB._getNom());
		}
		lValeur = Base64Codec.encode(lBuffer.toString()).toLowerCase();
		// Caching the name here lets saveValue skip rebuilding it on later calls with the same
		// persistence type.
		__objetPUB.setNomNoeudPersistance(lValeur, getPersistenceType());
		return lValeur;
	}

	@Override
	public String[] splitKey(String __nomReduit)
	{
		if(__nomReduit == null)
			__nomReduit = "";
		// replaceAll treats keyNames[15] as a regular expression, and every match is removed
		// before tokenizing.
		__nomReduit = __nomReduit.replaceAll(keyNames[15], "");
		StringTokenizer lTokens = new StringTokenizer(__nomReduit, "");
		StringBuffer lNomNoeud = new StringBuffer("");
		lNomNoeud.append(prefix);
		String lCle = "";
		// The last token is the key, the preceding ones form the node path
		while(lTokens.hasMoreElements())
		{
			String lToto = lTokens.nextToken();
			// countTokens reports what is left after nextToken, so zero means this token was the
			// last; for tokens A, B, C the node becomes prefix plus A and B, and the key is C.
			if(lTokens.countTokens() == 0)
			{
				lCle = lToto;
			}
			else
			{
				lNomNoeud.append("").append(lToto);
			}
		}
		// The node path is encoded but the key is returned raw; with no tokens the key is "" and
		// the node is the encoded prefix alone.
		String[] lResultat = new String[] { Base64Codec.encode(lNomNoeud.toString()).toLowerCase(), lCle };
		return lResultat;
	}

	@Override
	public void saveFlags(String positionX, String positionY, boolean estRedimensionnee, boolean estRestauree, boolean estVisible, boolean sauvegarderGeometrie)
	{
		// Writes to a node at prefix plus nodeSuffix without Base64, and exceptions are not
		// caught.
		Preferences lPreferences = Preferences.userRoot().node(prefix + "" + nodeSuffix);
		// Position and resize entries are written only when geometry saving is requested; the
		// other three flags, including the request flag itself, are always written.
		if(sauvegarderGeometrie)
		{
			lPreferences.put(keyNames[3], positionX);
			lPreferences.put(keyNames[0], positionY);
			lPreferences.put(keyNames[2], estRedimensionnee ? "" : "");
		}
		lPreferences.put(keyNames[6], estRestauree ? "" : "");
		lPreferences.put(keyNames[5], estVisible ? "" : "");
		lPreferences.put(keyNames[4], sauvegarderGeometrie ? "" : "");
	}

	@SuppressWarnings("boxing")
	@Override
	public WDEntier[] loadState()
	{
		// Slots 0-3 hold the two split positions, slot 4 key 2, and slots 5, 6 and 7 keys 6, 5 and
		// 4, which mirrors the layout written by saveFlags.
		WDEntier[] lResultat = new WDEntier[8];
		try
		{
			if(Preferences.userRoot().nodeExists(prefix + "" + nodeSuffix))
			{
				Preferences lPreferences = Preferences.userRoot().node(prefix + "" + nodeSuffix);
				String lPosition = lPreferences.get(keyNames[3], null);
				if(lPosition != null)
				{
					String[] lCoordonnees = lPosition.split("");
					if(lCoordonnees.length >= 2)
					{
						lResultat[0] = new WDEntier(lCoordonnees[0]);
						lResultat[1] = new WDEntier(lCoordonnees[1]);
					}
				}
				lPosition = lPreferences.get(keyNames[0], null);
				if(lPosition != null)
				{
					String[] lCoordonnees = lPosition.split("");
					if(lCoordonnees.length >= 2)
					{
						lResultat[2] = new WDEntier(lCoordonnees[0]);
						lResultat[3] = new WDEntier(lCoordonnees[1]);
					}
				}
				String lEtat = lPreferences.get(keyNames[2], null);
				if(lEtat != null)
				{
					lResultat[4] = new WDEntier(lEtat);
				}
				lEtat = lPreferences.get(keyNames[6], null);
				if(lEtat != null)
				{
					lResultat[5] = new WDEntier(lEtat);
				}
				lEtat = lPreferences.get(keyNames[5], null);
				if(lEtat != null)
				{
					lResultat[6] = new WDEntier(lEtat);
				}
				lEtat = lPreferences.get(keyNames[4], null);
				if(lEtat != null)
				{
					lResultat[7] = new WDEntier(lEtat);
				}
			}
		}
		catch(SecurityException e)
		{}
		catch(IllegalStateException e)
		{}
		catch(IllegalArgumentException e)
		{}
		catch(BackingStoreException e)
		{}
		return lResultat;
	}

	@Override
	public int getPersistenceType()
	{
		return 0;
	}

	private static char[] xorEncode(String in)
	{
		char[] out = in.toCharArray();
		// Only input shorter than two characters is altered, by XOR-ing its first element with
		// 0x68; longer input passes through unchanged.
		if(out.length < 2)
			out[0] ^= 0x68;
		return out;
	}

	// Decodes with a rotating five-value XOR key
	private static String xorDecode(char[] in)
	{
		int len = in.length;
		for(int i = 0; i < len; i++)
		{
			// The key rotates on index modulo 5; for example index 7 gives 7 % 5 = 2 and is XOR-ed
			// with 0x2C, and index 5 starts the cycle again with 0x11.
			switch(i % 5)
			{
			case 0:
				in[i] ^= 0x11;
				break;
			case 1:
				in[i] ^= 0x7C;
				break;
			case 2:
				in[i] ^= 0x2C;
				break;
			case 3:
				in[i] ^= 0x13;
				break;
			default:
				in[i] ^= 0x68;
				break;
			}
		}
		// Interning makes each decoded name the shared canonical String instance.
		String str = new String(in).intern();
		return str;
	}

}
