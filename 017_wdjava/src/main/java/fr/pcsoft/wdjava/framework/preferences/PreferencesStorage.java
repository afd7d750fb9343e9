/*
 * Stores and reloads UI state through the user root of java.util.prefs: field values, window and
 * field geometry, application settings, and free key-path preferences. Node paths start with
 * nodePrefix and are built from window and field names, then sanitized and lowercased.
 * buildNodeName also records the resulting path on the object. Most loaders compare a stored
 * checksum (and, for field values, the QUID) with the object's current one and return null on a
 * mismatch. Preferences errors are mostly swallowed, so saves silently do nothing and loads return
 * null or arrays with null slots.
 */
package fr.pcsoft.wdjava.framework.preferences;

import fr.pcsoft.wdjava.conversion.ChaineUtil;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChamp;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;

import java.util.StringTokenizer;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class PreferencesStorage extends PersistenceBase {

	private static final String settingsNodeName = xorDecodeToString( toXorChars( "" ) );
	/**
	 * Keys are looked up by index, and one index means the same key in every method: 6 is the
	 * checksum for fields, windows and edit fields, while 8, 7 and 9 are shared by window geometry
	 * and the settings node.
	 */
	private static String[] keyNames  = new String[] {
													xorDecodeToString( toXorChars( "" ) ),
													xorDecodeToString( toXorChars( "" ) ),
													xorDecodeToString( toXorChars( "" ) ),
													xorDecodeToString( toXorChars( "" ) ),
													xorDecodeToString( toXorChars( "" ) ),
													xorDecodeToString( toXorChars( "" ) ),
													xorDecodeToString( toXorChars( "" ) ),
													xorDecodeToString( toXorChars( "" ) ),
													xorDecodeToString( toXorChars( "" ) ),
													xorDecodeToString( toXorChars( "" ) ),
													xorDecodeToString( toXorChars( "" ) ),
													xorDecodeToString( toXorChars( "" ) ),
													xorDecodeToString( toXorChars( "" ) ),
													xorDecodeToString( toXorChars( "" ) ),
													xorDecodeToString( toXorChars( "" ) ),
													xorDecodeToString( toXorChars( "" ) )
												};

	/**
	 * Root segment of every path built here, and the node that deleteNode removes.
	 */
	protected String nodePrefix = "";

	public PreferencesStorage( final String _prefixToNodeName) {
		nodePrefix = _prefixToNodeName;
	}

	public String getKeySuffix() {
		return "";
	}	

	/**
	 * Reuses the node name cached on the field unless it is empty or was recorded for another
	 * storage kind. In that case it rebuilds the name, which buildNodeName also caches. A null
	 * value is written as an empty string, and the QUID and checksum are written with it so
	 * loadFieldValue can reject stale data.
	 */
	public void saveFieldValue(final WDAbstractChamp champ, final String valeur) {
		String noeudPersistance = champ.getNomNoeudPersistance();
		if ( noeudPersistance.equals( "" ) || champ.getTypeSupportPersistance() != getStorageKind() ) {
			noeudPersistance = buildNodeName( (WDObjetAPCodeExtended)champ);
			champ.setNomNoeudPersistance(noeudPersistance , getStorageKind());
		}
		try {
			String pValeur = valeur == null ?  "" : valeur;
			if(pValeur.length() > 8192 ) {
				pValeur = pValeur.substring( 0 , 80 );
			}
			// node() creates the node and any missing ancestors, so a save never needs an
			// existence check.
			Preferences node = Preferences.userRoot().node( noeudPersistance );
			node.put( keyNames[ 11 ] , pValeur);
			node.put( keyNames[ 12 ] , champ.getQUID() + "");
			node.put( keyNames[ 6 ]	, champ.getChecksum());
		}catch ( SecurityException e ) { }
		catch ( IllegalArgumentException e ) { }
		catch ( IllegalStateException e ) { }
	}

	/**
	 * Rebuilds the path rather than using the cached one. It returns the stored value only when
	 * both the QUID and the checksum match the field's current ones. A missing node, a mismatch, a
	 * missing value key or a Preferences error all yield null.
	 */
	public String loadFieldValue( final WDAbstractChamp champ) {
		String noeudPersistance = buildNodeName( (WDObjetAPCodeExtended)champ);
		try {

			if ( ! Preferences.userRoot().nodeExists( noeudPersistance ) ) {
				return null;
			}

			Preferences node = Preferences.userRoot().node( noeudPersistance );
			String quidValue = node.get( keyNames[ 12 ] , "");
			String checksumID = node.get( keyNames[ 6 ] , "");
			// The QUID is compared as text, so a QUID of 42 must match a stored "42".
			if ( quidValue.equals( champ.getQUID() + "" ) && checksumID.equals( champ.getChecksum() ) ) {
				String valuePersist = node.get( keyNames[ 11 ] , null );
				return valuePersist;
			}
			
		}catch ( SecurityException e ) {
		}  catch ( IllegalStateException e ) {
		} catch ( IllegalArgumentException e ) {
		} catch ( BackingStoreException e ) {
		}
		
		return null;
		
	}

	/**
	 * The caller supplies the node path and already formatted strings. loadWindowGeometry later
	 * splits the values under keys 8 and 7 into pairs.
	 */
	public void saveWindowGeometry( final String noeudPersistance , final String valLeft , final String valTop , final String valWidth , final String valChecksum ) {
		try {

			Preferences node = Preferences.userRoot().node(noeudPersistance);
			node.put( keyNames[ 8 ] , valLeft);
			node.put( keyNames[7] , valTop);
			node.put( keyNames[ 9 ] , valWidth);
			node.put( keyNames[ 6 ] , valChecksum);
			
		}catch ( SecurityException e ) { }
		catch ( IllegalArgumentException e ) { }
		catch ( IllegalStateException e ) { }
	}

	/**
	 * There are three outcomes. A missing node or an error gives five null slots. A checksum
	 * mismatch gives null. A match fills slots 0-1 from key 8, slots 2-3 from key 7 and slot 4
	 * from key 9, and each absent key leaves its slots null.
	 */
	public WDEntier[] loadWindowGeometry(WDFenetre paWedit) {
		String noeudPersistance = buildNodeName( (WDObjetAPCodeExtended)paWedit);
		WDEntier[] retour = new WDEntier[5];
		try {


			if ( ! Preferences.userRoot().nodeExists( noeudPersistance ) ) {
				return retour;
			}
			
			Preferences node = Preferences.userRoot().node( noeudPersistance );

			String checksumID = node.get( keyNames[ 6 ] , "" );

			if ( checksumID.equals( paWedit.getChecksum() ) ) {

				String storedValue = node.get( keyNames[ 8 ] , null );
				if ( storedValue != null ) {
					// Slots 0 and 1 are filled only when the split yields at least two parts;
					// extra parts are ignored.
					String[] valeurs = storedValue.split( "" );
					if ( valeurs.length >= 2 ) {
						retour[ 0 ] = new WDEntier( valeurs[ 0 ] );
						retour[ 1 ] = new WDEntier( valeurs[ 1 ] );
					}
				}

				storedValue = node.get( keyNames[7] , null );
				if ( storedValue != null ) {
					String[] valeurs = storedValue.split( "" );
					if ( valeurs.length >= 2 ) {
						retour[ 2 ] = new WDEntier( valeurs[ 0 ] );
						retour[ 3 ] = new WDEntier( valeurs[ 1 ] );
					}
				}
				storedValue = node.get( keyNames[ 9 ] , null );
				if ( storedValue != null ) {
					retour[ 4 ] = new WDEntier( storedValue );
				}
			} else {
				return null;
			}

		} catch ( SecurityException e ) {
		} catch ( IllegalStateException e ) {
		} catch ( IllegalArgumentException e ){
		} catch ( BackingStoreException e ) { }
		return retour;

	}
	
	/**
	 * The path is taken as given, not built here. A Preferences error leaves the node unchanged or
	 * partly written.
	 */
	public void saveFieldState(final String fullName ,final String valeurchamp , final String valLeft , final String valTop , final String valWidth , final String valHeight , final String valZoom ,  final String valChecksum ,final boolean isChampEdit) {
		try {
			Preferences node = Preferences.userRoot().node( fullName );
			if ( ! isChampEdit ) {
				// Only the value and its checksum are stored for this kind of field
				node.put( keyNames[ 5 ] , valeurchamp);
				node.put( keyNames[ 6 ] , valChecksum);	
				return;
			}
			// The key-to-slot order must match loadFieldGeometry: key 1 to slot 0, 2 to 1, 0 to 2,
			// 4 to 3 and 3 to 4.
			node.put( keyNames[ 1 ] , valLeft);
			node.put( keyNames[ 2 ] , valTop);
			node.put( keyNames[ 0 ] , valWidth);
			node.put( keyNames[ 4 ] , valHeight);
			node.put( keyNames[ 3 ] , valZoom);
			
		} catch ( SecurityException e ) {
		} catch ( IllegalStateException e ) {
		} catch ( IllegalArgumentException e ) { }
	}

	/**
	 * Reads the single value that saveFieldState writes under key 5 for non-edit fields. It
	 * returns null for a missing node, a checksum mismatch, a missing key or an error.
	 */
	public WDEntier loadFieldInteger(WDAbstractChamp paWedit) {
		String noeudPersistance = buildNodeName( (WDObjetAPCodeExtended) paWedit);
		try {


			if ( ! Preferences.userRoot().nodeExists( noeudPersistance ) ) {
				return null;
			}

			Preferences node = Preferences.userRoot().node( noeudPersistance );

			String checksumID = node.get( keyNames[ 6 ] , "" );

			if ( checksumID.equals( paWedit.getChecksum() ) ) {
				String storedValue = node.get( keyNames[5] , null );
				if ( storedValue != null ) {
					return new WDEntier( storedValue );
				}
			} else {
				return null;
			}

		} catch ( SecurityException e ) {
		} catch ( IllegalStateException e ) {
		}  catch ( IllegalArgumentException e ) {
		} catch ( BackingStoreException e ) { }
		return null;
	}
	
	/**
	 * Never returns null and does no checksum check. A missing node, a missing key or an error
	 * leaves the matching slot null, so callers must test each of the five slots.
	 */
	public WDEntier[] loadFieldGeometry( final WDObjetAPCodeExtended objExt) {
		final String noeudPersistance = buildNodeName( objExt );
		final WDEntier[] retour = new WDEntier[5];
		try {


			String storedValue;
			storedValue = "";
			if ( Preferences.userRoot().nodeExists( noeudPersistance ) ) {

				Preferences node = Preferences.userRoot().node( noeudPersistance );
				
				storedValue = node.get( keyNames[1] , null );
				if ( storedValue != null ) {
					retour[ 0 ] = new WDEntier( storedValue );
				}
				storedValue = node.get( keyNames[ 2 ] , null );
				if ( storedValue != null ) {
					retour[ 1 ] = new WDEntier( storedValue );
				}
				
				storedValue = node.get( keyNames[ 0 ] , null );
				if ( storedValue != null ) {
					retour[ 2 ] = new WDEntier( storedValue );
				}
				
				storedValue = node.get( keyNames[ 4 ] , null );
				if ( storedValue != null ) {
					retour[ 3 ] = new WDEntier( storedValue );
				}
				
				storedValue = node.get( keyNames[ 3 ] , null );
				if ( storedValue != null ) {
					retour[ 4 ] = new WDEntier( storedValue );
				}
				
			}
			
		} catch ( SecurityException e ) {
		} catch ( IllegalStateException e ) {
		} catch ( IllegalArgumentException e ) {
		} catch ( BackingStoreException e ) { }
		return retour;
	}

	/**
	 * The key is the sanitized, lowercased last token of the path, and the other tokens form the
	 * node. Nothing is caught here, so a Preferences failure reaches the caller.
	 */
	public void putPreference( final String keyPath , final String valeur) {
		String[] splittedPath = splitKeyPath( keyPath );
		Preferences node = Preferences.userRoot().node( splittedPath[ 0 ] );
		node.put( ChaineUtil.sanitize( splittedPath[ 1 ] ).toLowerCase() , valeur );
	}
	
	/**
	 * Looks up the key exactly as putPreference names it, so a value saved by one is found by the
	 * other. Only BackingStoreException is turned into null.
	 */
	public String getPreference( final String keyPath) {
		
		String[] splittedPath = splitKeyPath( keyPath );
		
		try {

			if ( ! Preferences.userRoot().nodeExists( splittedPath[ 0 ] ) ) {
				return null;
			}
			Preferences node = Preferences.userRoot().node( splittedPath[ 0 ] );
			String retour = node.get(ChaineUtil.sanitize( splittedPath[ 1 ] ).toLowerCase() , null );
			return retour;
		}
		catch ( BackingStoreException e ) {
			return null;
		}		
	}
	
	public boolean removePreference( final String keyPath) {
		String[] splittedPath = splitKeyPath( keyPath );
				
		try {
			String lastToken = ChaineUtil.sanitize( splittedPath[ 1 ] ).toLowerCase();

			// The last token may name a child node or a key of the parent node
			if ( Preferences.userRoot().nodeExists( splittedPath[ 0 ] + "" + lastToken ) ) {
				Preferences node = Preferences.userRoot().node( splittedPath[ 0 ] + "" + lastToken);
				// removeNode also deletes every descendant, so a whole subtree goes at once.
				node.removeNode();
				return true;
			} 
			
			if ( Preferences.userRoot().nodeExists( splittedPath[ 0 ] ) ) {
				Preferences node = Preferences.userRoot().node( splittedPath[ 0 ] );
				// Reading the key first lets the method report false when the key was absent,
				// since remove gives no result.
				String retour = node.get( lastToken , null );
				if(retour != null) {
					node.remove( lastToken );
					return true;					
				}
			}
			return false;
		}
		catch ( BackingStoreException e ) {
			return false;
		}
	}

	/**
	 * Removes every node stored under this prefix. It returns false when the node is absent or the
	 * backing store fails.
	 */
	public boolean deleteNode() {
		try {
			if ( ! Preferences.userRoot().nodeExists( nodePrefix ) ) {
				return false;
			}
			Preferences node = Preferences.userRoot().node( nodePrefix );
			node.removeNode();
			return true;
		} catch ( BackingStoreException e ) {
		}
		return false;	
	}

	/**
	 * Windows give prefix plus window name. Columns are delegated to buildColumnNodeName, with no
	 * prefix added here. Fields give prefix, parent window name, parent path and field name. Each
	 * branch sanitizes, lowercases and caches the path on the object, so later saves can reuse it.
	 */
	public String buildNodeName( final WDObjetAPCodeExtended objExt ) {
		final StringBuffer buffer = new StringBuffer( "" );
		
		if ( objExt.isFenetre() ) {
			buffer.append( nodePrefix );
			buffer.append( "" + objExt._getNom() );			
			String fullName = ChaineUtil.sanitize( buffer.toString() ).toLowerCase();
			objExt.setNomNoeudPersistance( fullName, getStorageKind() );
			return fullName;
		}
		
		if ( objExt.isColonne() ) {
			buffer.append( buildColumnNodeName( objExt ) );
			String fullName = ChaineUtil.sanitize( buffer.toString() ).toLowerCase();
			objExt.setNomNoeudPersistance( fullName, getStorageKind() );
			return fullName;
		}
		

		if( objExt.isChamp() ) {
			buffer.append( nodePrefix );
			buffer.append( "" + objExt.getFenetreMere()._getNom() );
			buffer.append( buildParentPath( "", (WDAbstractChamp)objExt, "" ) );
			buffer.append( "" + objExt._getNom() );
		}
		
		String fullName = ChaineUtil.sanitize( buffer.toString() ).toLowerCase();
		objExt.setNomNoeudPersistance(fullName , getStorageKind());
		return fullName;
	}
	
	// Returns the node path built from all tokens but the last, and the last token
	public String[] splitKeyPath( final String pKeyPath ) {		
		
		// replaceAll treats keyNames[10] as a regular expression. A null path is handled as an
		// empty one, which ends up with an empty last token.
		String buildingNode = pKeyPath == null ? "" : pKeyPath.replaceAll( keyNames[ 10 ] , "" );
		
		final StringTokenizer tokenize = new StringTokenizer(buildingNode , "");
		StringBuffer constructionRoot = new StringBuffer( "" );
		constructionRoot.append( nodePrefix );
		String lastToken = "";
		while(tokenize.hasMoreElements() ) {
			String paPrimitive = tokenize.nextToken();
			// countTokens() returns 0 right after the final token is taken, so only that token
			// becomes the key. For tokens a, b, c the node is the prefix followed by a and b, and
			// the key is c. With one token the node is just the prefix.
			if( tokenize.countTokens() == 0 ) {
				lastToken = paPrimitive;
			}
			else {
				constructionRoot.append( "" + paPrimitive);
			}
		}
		
		// Only the node path is sanitized and lowercased here. Callers apply the same treatment to
		// the last token themselves.
		return new String[] {ChaineUtil.sanitize( constructionRoot.toString() ).toLowerCase() , lastToken};
	}

	
	/**
	 * Position and maximized state are written only when conserveState is true, while the three
	 * flags are always written. Nothing is caught, so Preferences errors propagate.
	 */
	public void saveSettingsFlags(final String posX , final String posY , final boolean maximized , final boolean roundoff , final boolean interuption , final boolean conserveState) {
		Preferences node = Preferences.userRoot().node( nodePrefix + "" + settingsNodeName );
		
		if ( conserveState ) {
			node.put( keyNames[8] , posX );
			node.put( keyNames[ 7 ] , posY );
			node.put( keyNames[ 9 ] , maximized ? "" : "" );
		}
		
		node.put( keyNames[ 13 ] , roundoff ? "" : "" );
		node.put( keyNames[ 14 ] , interuption ? "" : "" );
		node.put( keyNames[15] , conserveState ? "" : "" );
	}


	/**
	 * Slots 0-1 and 2-3 are pairs split from keys 8 and 7, slot 4 comes from key 9, and slots 5-7
	 * are the flags under keys 13-15. There is no checksum check, and a missing node leaves all
	 * eight slots null.
	 */
	public WDEntier[] loadSettings() {
		
		WDEntier[] retour = new WDEntier[8];

		try {

			if ( Preferences.userRoot().nodeExists( nodePrefix + "" + settingsNodeName ) ) {

				Preferences node = Preferences.userRoot().node( nodePrefix + "" + settingsNodeName );

				String storedValue = node.get( keyNames[8] , null );
				if ( storedValue != null ) {
					String[] valeurs = storedValue.split( "" );
					if ( valeurs.length >= 2 ) {
							retour[ 0 ] = new WDEntier( valeurs[ 0 ] );
							retour[ 1 ] = new WDEntier( valeurs[ 1 ] );
					}
				}
				storedValue = node.get( keyNames[7] , null );
				if ( storedValue != null ) {
					String[] valeurs = storedValue.split( "" );
					if ( valeurs.length >= 2 ) {
							retour[ 2 ] = new WDEntier( valeurs[ 0 ] );
							retour[ 3 ] = new WDEntier( valeurs[ 1 ] );
					}
				}
				storedValue = node.get( keyNames[ 9 ] , null );
				if ( storedValue != null ) {
					retour[ 4 ] = new WDEntier( storedValue );
				}
				storedValue = node.get( keyNames[ 13 ] , null );
				if ( storedValue != null ) {
					retour[ 5 ] = new WDEntier( storedValue );
				}
				
				storedValue = node.get( keyNames[ 14 ] , null );
				if ( storedValue != null ) {
					retour[ 6 ] = new WDEntier( storedValue );
				}
				
				storedValue = node.get( keyNames[15] , null );
				if ( storedValue != null ) {
					retour[ 7 ] = new WDEntier( storedValue );
				}
			}

		} catch ( SecurityException e ) {
		} catch ( IllegalStateException e ) {
		} catch ( IllegalArgumentException e ) {
		} catch ( BackingStoreException e ) { }
		return retour;
	}
	
	/**
	 * saveFieldValue compares this value with the field's recorded storage type to decide whether
	 * its cached node name is still valid.
	 */
	@Override
	public int getStorageKind() {
		return 0;
	}
	
	private static char[] toXorChars(final String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x4F;
		}
		return chars;
	}
	
	// Decodes the stored key names with a repeating five-value XOR key
	private static String xorDecodeToString(char[] buf) {
		for (int i = 0, length = buf.length; i < length; i++) {
			int key;
			// The key is chosen by the character index modulo 5, so index 7 gives 7 % 5 = 2 and
			// uses 63.
			switch (i % 5) {
				case 0:
					key = 104;
					break;
				case 1:
					key = 25;
					break;
				case 2:
					key = 63;
					break;
				case 3:
					key = 57;
					break;
				default:
					key = 79;
					break;
			}
			buf[i] ^= key;
		}
		// Interning lets identical decoded names share one String instance.
		return new String(buf).intern();
	}
	
	  
}
