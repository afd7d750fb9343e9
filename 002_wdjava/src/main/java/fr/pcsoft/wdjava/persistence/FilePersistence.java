/*
 * Stores UI persistence data as named values under nodes of one storage file, reached through
 * StorageAccess with the normalized filePath: field contents, window position and size, field
 * layout, a single value, free text entries and a global window state. Save methods write values
 * under a node name, and the matching load methods read them back into strings or WDEntier arrays.
 * Most loaders first compare a stored checksum, and for contents a stored QUID, with the element's
 * current ones and return null on mismatch. getNodeKey builds node names from the window, column
 * and field hierarchy and records them on the element. Value names come from the keys table built
 * once in the static initializer.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.encoding.LineJoiner;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.storage.StorageAccess;
import fr.pcsoft.wdjava.file.FilePathUtils;
import fr.pcsoft.wdjava.ui.champs.ChampNavigable;
import fr.pcsoft.wdjava.ui.champs.PersistableChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.PersistableElement;

import java.io.File;

/**
 * Classe représentant la persistance des infos dans un fichier.<br>
 */
public class FilePersistence extends AbstractPersistence
{
	/**
	 * Parent node returned by splitPath when the path contains no separator.
	 */
	private static final String defaultParent;
	/**
	 * Node under which saveWindowState and loadWindowState keep the global window state,
	 * independent of any particular window.
	 */
	private static final String	windowRoot;
	/**
	 * Normalized path of the storage file, passed to every StorageAccess call and removed by
	 * deleteFile.
	 */
	private String filePath = "" ;
	/**
	 * Value names used under each node; methods address them by fixed index, so entries must keep
	 * their positions. Index 14 holds the checksum value compared by loadContent, loadWindowInfo
	 * and loadValue.
	 */
	private static final String[] keys ;
	static
	{
		// Each constant goes through stringToChars, then decodeString, so it is built once when
		// the class loads.
		defaultParent = decodeString(stringToChars(""));
		windowRoot = decodeString(stringToChars(""));
		int i =0;
	    // Twenty slots filled in order through i, so the position of each line below is the index
	    // the methods rely on.
	    keys = new String[20];
		keys[i++] = decodeString(stringToChars(""));
		keys[i++] = decodeString(stringToChars(""));
		keys[i++] = decodeString(stringToChars(""));
		keys[i++] = decodeString(stringToChars(""));
		keys[i++] = decodeString(stringToChars(""));
		keys[i++] = decodeString(stringToChars(""));
		keys[i++] = decodeString(stringToChars(""));
		keys[i++] = decodeString(stringToChars(""));
		keys[i++] = decodeString(stringToChars(""));
		keys[i++] = decodeString(stringToChars(""));
		keys[i++] = decodeString(stringToChars(""));
		keys[i++] = decodeString(stringToChars(""));
		keys[i++] = decodeString(stringToChars(""));
		keys[i++] = decodeString(stringToChars(""));
		keys[i++] = decodeString(stringToChars(""));
		keys[i++] = decodeString(stringToChars(""));
		keys[i++] = decodeString(stringToChars(""));
		keys[i++] = decodeString(stringToChars(""));
		keys[i++] = decodeString(stringToChars(""));
		keys[i++] = decodeString(stringToChars(""));
	}
	/**
	 * Constructeur.
	 * @param pszFileName Chemin du fichier.
	 */
	protected FilePersistence( String pszFileName )
	{
		// Normalized once here so every read, write and delete targets the same path.
		filePath = FilePathUtils.normalizePath( pszFileName);
	}

	/**
	 * Renvoie le "préfixe" des clefs pour le programme en cours.<br>
	 * <br>
	 * La méthode peut être surchargée afin de permettre la définition d'un
	 * autre préfixe.
	 * 
	 * @return Le préfixe à utiliser pour les clefs de cette application.<br>
	 */
	public String getNodePrefix()
	{
		return "" ;
	}

	/** {@inheritDoc} */
	@Override
	public void saveContent( PersistableChamp pPersistableElement, String pszToSave )
	{
		String nomNoeudPersistance = pPersistableElement.getNomNoeudPersistance();
		// The node name recorded on the element is reused only if it is non-empty and was recorded
		// for this storage type (3); otherwise it is recomputed and stored back, so later saves
		// skip the rebuild.
		if( nomNoeudPersistance.equals( "" )
				|| pPersistableElement.getTypeSupportPersistance() != getStorageType() )
		{
			nomNoeudPersistance = getNodeKey( pPersistableElement );
			pPersistableElement.setNomNoeudPersistance( nomNoeudPersistance,
			        getStorageType() );
		}

		// Line breaks are replaced before writing so the stored value holds none; for example
		// "a\nb" becomes "a", keys[17], "b".
		pszToSave = pszToSave.replaceAll( "\n", keys[17]).replaceAll( "\r",keys[19]);
		
		// Content, QUID and checksum go under the same node; loadContent returns the content only
		// if both the QUID and the checksum still match.
		StorageAccess.writeValue( nomNoeudPersistance,
		        new WDChaine(keys[16]),
		        new WDChaine( pszToSave ),
		        filePath);

		StorageAccess.writeValue( nomNoeudPersistance,
				new WDChaine(keys[18]),
				new WDChaine( "" + pPersistableElement.getQUID() ),
				filePath );

		StorageAccess.writeValue( nomNoeudPersistance,
		        new WDChaine(keys[14]),
		        new WDChaine( pPersistableElement.getChecksum() ),
		        filePath);
	}

	/** {@inheritDoc} */
	@Override
	public String loadContent( PersistableChamp pPersistableElement )
	{
		// Stays null when the QUID or checksum differs or when no content is stored.
		String	pszRet = null;
		String	nomNoeudPersistance;

		// Unlike saveContent, the node name is always recomputed here, which also refreshes the
		// name recorded on the element.
		nomNoeudPersistance = getNodeKey( pPersistableElement );

		String sQUID = StorageAccess.readValue( nomNoeudPersistance,
		        keys[18],
		        "",
		        filePath );

		String checksum = StorageAccess.readValue( nomNoeudPersistance,
				keys[14],
		        "",
		        filePath );

		// Both identifiers must equal what the element reports now, so data saved for a changed
		// element is ignored.
		if( sQUID.equals( "" + pPersistableElement.getQUID() )
				&& checksum.equals( pPersistableElement.getChecksum() ) )
		{
			// A null default tells an absent value apart from an empty one.
			Object objRes = StorageAccess.readValue( nomNoeudPersistance,
			        keys[16],
			        null,
			        filePath );
			if( objRes != null )
			{
				// Line breaks are restored by mapping keys[1] to "\n" and keys[0] to "\r";
				// replaceAll reads its first argument as a regular expression.
				pszRet = objRes.toString().replaceAll( keys[1], "\n").replaceAll( keys[0], "\r");
			}
		}
		return pszRet;
	}

	/** {@inheritDoc} */
	@Override
	public void saveInfo( String pszRootNode, String pszXPos, String pszYPos,
			String pszWidth, String pszHeight )
	{
		// Writes under the caller-supplied node, not a name from getNodeKey.
		StorageAccess.writeValue( pszRootNode,
		        new WDChaine(keys[5]),
		        new WDChaine( pszXPos ),
		        filePath );

		StorageAccess.writeValue( pszRootNode,
		        new WDChaine(keys[5]),
		        new WDChaine( pszXPos ),
		        filePath );

		StorageAccess.writeValue( pszRootNode,
		        new WDChaine(keys[2]),
		        new WDChaine( pszYPos ),
		        filePath );

		StorageAccess.writeValue( pszRootNode,
		        new WDChaine(keys[7]),
		        new WDChaine( pszWidth ),
		        filePath );

		StorageAccess.writeValue( pszRootNode,
				new WDChaine( keys[14] ),
		        new WDChaine( pszHeight ),
		        filePath );
	}

	/** {@inheritDoc} */
	@Override
	public WDEntier[] loadWindowInfo( WDFenetre pWindow)
	{
		String nomNoeudPersistance = getNodeKey( pWindow );
		// Five slots; any slot whose value is missing or too short stays null, so callers must
		// check each entry.
		WDEntier[] pInfos = new WDEntier[5];
		Object objRes;
		String pszInfo = StorageAccess.readValue( nomNoeudPersistance,
				keys[14],
		        "",
		        filePath );
		// Returns null as a whole when the stored checksum differs from the window's.
		if( !pszInfo.equals( pWindow.getChecksum() ) )
			return null;

		objRes = StorageAccess.readValue( nomNoeudPersistance,
		        keys[5],
		        null,
		        filePath );
		if( objRes != null )
		{
			String[] pValues = objRes.toString().split("" );
			// Fewer than two pieces leaves slots 0 and 1 null.
			if( pValues.length >= 2 )
			{
				pInfos[0] = new WDEntier( pValues[0] );
				pInfos[1] = new WDEntier( pValues[1] );
			}
		}

		objRes = StorageAccess.readValue( nomNoeudPersistance,
		        keys[2],
		        null,
		        filePath );
		if( objRes != null )
		{
			String[] pValues = objRes.toString().split( "" );
			if( pValues.length >= 2 )
			{
				pInfos[2] = new WDEntier( pValues[0] );
				pInfos[3] = new WDEntier( pValues[1] );
			}
		}

		objRes = StorageAccess.readValue( nomNoeudPersistance,
		        keys[7],
		        null,
		        filePath );
		if( objRes != null )
		{
			// Slot 4 comes from the single value under keys[7].
			pInfos[4] = new WDEntier( objRes.toString() );
		}

		return pInfos;
	}

	/** {@inheritDoc} */
	@Override
	public void saveFieldLayout( String pszRootNode, String pszIndex,
			String pszXSize, String pszYSize, String pszXPos, String pszYPos, 
			String pszHeight, String pszChecksum, boolean bIndexOrHeight )
	{
		// True writes the five layout values, false writes only the index and checksum, so one
		// call never writes both groups.
		if( bIndexOrHeight )
		{
			StorageAccess.writeValue( pszRootNode,
			        new WDChaine(keys[11]),
					new WDChaine( pszXSize ),
			        filePath );
	
			StorageAccess.writeValue( pszRootNode,
			        new WDChaine(keys[10]),
					new WDChaine( pszYSize ),
			        filePath );
			StorageAccess.writeValue( pszRootNode,
			        new WDChaine(keys[9]),
					new WDChaine( pszXPos ),
					filePath );
			
			StorageAccess.writeValue( pszRootNode,
			        new WDChaine(keys[13]),
					new WDChaine( pszYPos ),
			        filePath );
			
			StorageAccess.writeValue( pszRootNode,
			        new WDChaine(keys[8]),
					new WDChaine( pszHeight ),
			        filePath );
		}
		else
		{
			StorageAccess.writeValue( pszRootNode,
			        new WDChaine(keys[12]),
					new WDChaine( pszIndex ),
			        filePath );

			StorageAccess.writeValue( pszRootNode,
			        new WDChaine(keys[14]),
					new WDChaine( pszChecksum ),
			        filePath );
		}
	}

	/** {@inheritDoc} */
	@Override
	public WDEntier loadValue( PersistableChamp pPersistableElement )
	{
		// Reads the checksum first and returns null on mismatch before parsing the value under
		// keys[12] as a WDEntier.
		String nomNoeudPersistance = getNodeKey( pPersistableElement );

		// On vérifie les checksums
		String pszInfo = StorageAccess.readValue( nomNoeudPersistance,
				keys[14],
		        "",
		        filePath );
		if( !pszInfo.equals( pPersistableElement.getChecksum() ) )
			return null;

		WDChaine wdchaine = new WDChaine(StorageAccess.readValue( nomNoeudPersistance,
		        keys[12],
		        null,
		        filePath ) );
		String pszValue ;
		if( wdchaine != null )
		{
			pszValue = wdchaine.getString();
			return new WDEntier( pszValue );
		}
		return null;
	}

	/** {@inheritDoc} */
	@Override
	public WDEntier[] loadFieldLayout( PersistableElement pPersistableElement )
	{
		// No checksum test here; slots 0 to 4 are read from keys 11, 10, 9, 13 and 8, the same
		// names saveFieldLayout writes for the X size, Y size, X position, Y position and height,
		// and a missing value leaves its slot null.
		String nomNoeudPersistance = getNodeKey( pPersistableElement );
		WDEntier[] pInfos = new WDEntier[5];

		Object objRes = StorageAccess.readValue( nomNoeudPersistance,
		        keys[11],
		        null,
		        filePath );
		if( objRes != null )
		{
			pInfos[0] = new WDEntier( objRes.toString() );
		}

		objRes = StorageAccess.readValue( nomNoeudPersistance,
		        keys[10],
		        null,
		        filePath );
		if( objRes != null )
		{
			pInfos[1] = new WDEntier( objRes.toString() );
		}

		objRes = StorageAccess.readValue(nomNoeudPersistance,
						keys[9],
				        null,
				        filePath);
		if( objRes != null )
		{
			pInfos[2] = new WDEntier( objRes.toString() );
		}

		objRes = StorageAccess.readValue(nomNoeudPersistance,
				keys[13],
		        null,
		        filePath);
		if( objRes != null )
		{
			pInfos[3] = new WDEntier( objRes.toString() );
		}

		objRes = StorageAccess.readValue(nomNoeudPersistance,
				keys[8],
		        null,
		        filePath);
		if( objRes != null )
		{
			pInfos[4] = new WDEntier( objRes.toString() );
		}

		return pInfos;
	}

	/** {@inheritDoc} */
	@Override
	public String getNodeKey( PersistableElement pElement )
	{
		// A window gives its own name; a column gives its parent's key, built recursively, then
		// its name; a field gives its window's name, the buildNodeName path, then its name. Any
		// other element kind gives an empty key.
		StringBuffer sbNode = new StringBuffer( "" );
		if( pElement.isFenetre() )
		{
			sbNode.append( pElement._getNom() );
		}
		else
		{
			if( pElement.isColonne() )
			{
				sbNode.append( getNodeKey((PersistableElement) pElement.getPere() ) );
				sbNode.append( "").append( pElement._getNom());
			}
			else
			{
				if( pElement.isChamp() )
				{
					sbNode.append( pElement.getFenetreMere().getNomFenetre());
					sbNode.append( buildNodeName("",(ChampNavigable)pElement,""));
					sbNode.append( "").append( pElement._getNom());
				}
			}
		}
		// The converted name is recorded on the element with this storage type, so every call
		// overwrites the name that saveContent later reuses.
		String pszRes = LineJoiner.convert(sbNode.toString());
		pElement.setNomNoeudPersistance( pszRes, getStorageType() );

		return pszRes;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String[] splitPath( String pszPath )
	{
		// A null path is treated as empty.
		if( pszPath == null )
		{
			pszPath = "";
		}
		// Every match of keys[15], read as a regular expression, is removed before splitting.
		pszPath = pszPath.replaceAll( keys[15],	"");
		int idx = pszPath.lastIndexOf( "");
		// With a separator, the text before its last occurrence is the parent node and the text
		// after it is the entry name; otherwise the whole path is the entry under defaultParent.
		if( idx > -1 )
		{
			String pszEntryKey = pszPath.substring( idx + 1, pszPath.length() );
			String pszParentPath = pszPath.substring( 0, idx );
			return new String[]
				{
				        pszParentPath, pszEntryKey
				};
		}
		else
		{
			return new String[]
				{
						defaultParent, pszPath
				};
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void saveText( String pszPath, String pszText )
	{
		String[] pInfo = splitPath( pszPath );
		// Same line-break replacement as saveContent, so loadText can reverse it.
		pszText = pszText.replaceAll( "\n", keys[17]).replaceAll( "\r", keys[19]);

		StorageAccess.writeValue( pInfo[0],
		        new WDChaine( pInfo[1] ),
		        new WDChaine( pszText ),
		        filePath );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String loadText( String pszPath )
	{
		// Stays null when no value exists under the split path.
		String pszRet = null;
		String[] pInfo = splitPath( pszPath );
		Object obj = StorageAccess.readValue( pInfo[0],
				pInfo[1],
		        null,
		        filePath );

		if( obj != null )
		{
			pszRet = obj.toString().replaceAll( keys[1] , "\n").replaceAll( keys[0], "\r");
		}

		return pszRet;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean hasEntry( String pszPath )
	{
		String[] pInfo = splitPath( pszPath );
		// On teste d'abord le noeud complet, puis la valeur dans le noeud parent.
		boolean pszRet = StorageAccess.writeValue( pInfo[0] + ""
				+ pInfo[1], WDObjet.NULL, WDObjet.NULL, filePath );
		// The boolean from StorageAccess.writeValue is the answer; the second call runs only when
		// the first returns false.
		if( !pszRet )
		{
			pszRet = StorageAccess.writeValue( pInfo[0], new WDChaine( pInfo[1] ), // nom de la valeur
					WDObjet.NULL,
					filePath );
		}
		return pszRet;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean deleteFile( )
	{
		File file = new File(filePath );
		// Returns false when the file does not exist, otherwise the result of File.delete.
		if( file.exists() )
		{
			return file.delete();
		}
		else
		{
			return false;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void saveWindowState( String pszXPos, String pszYPos, boolean bHasXPos,
			boolean bMaximized, boolean bIconized, boolean bCentered)
	{
		// Position and bHasXPos are written only when bCentered is true; the maximized, iconized
		// and centered flags are written on every call.
		if( bCentered)
		{
			StorageAccess.writeValue( windowRoot,
					new WDChaine( keys[5] ),
					new WDChaine( pszXPos ),
					filePath );
	
			StorageAccess.writeValue( windowRoot,
					new WDChaine( keys[2] ),
					new WDChaine( pszYPos ),
					filePath );
	
			StorageAccess.writeValue( windowRoot,
					new WDChaine( keys[7] ),
					new WDChaine( bHasXPos ),
					filePath );
		}

		StorageAccess.writeValue( windowRoot,
				new WDChaine(keys[6]),
				new WDChaine( bMaximized ),
				filePath );
		StorageAccess.writeValue( windowRoot,
				new WDChaine(keys[4]),
				new WDChaine( bIconized ),
				filePath );
		
		StorageAccess.writeValue( windowRoot,
				new WDChaine(keys[3]),
				new WDChaine( bCentered ),
				filePath );

	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDEntier[] loadWindowState()
	{
		// Eight slots: 0 and 1 from keys[5], 2 and 3 from keys[2], then one slot each from keys 7,
		// 6, 4 and 3, the names saveWindowState writes; missing values leave their slot null.
		WDEntier[] pInfos = new WDEntier[8];
		Object objRes;
		objRes = StorageAccess.readValue( windowRoot,
				keys[5],
		        null,
		        filePath );
		if( objRes != null )
		{
			String[] pValues = objRes.toString().split( "" );
			if( pValues.length >= 2 )
			{
				pInfos[0] = new WDEntier( pValues[0] );
				pInfos[1] = new WDEntier( pValues[1] );
			}
		}
		objRes = StorageAccess.readValue( windowRoot,
				keys[2],
		        null,
		        filePath );
		if( objRes != null )
		{
			String[] pValues = objRes.toString().split( "" );
			if( pValues.length >= 2 )
			{
				pInfos[2] = new WDEntier( pValues[0] );
				pInfos[3] = new WDEntier( pValues[1] );
			}
		}
		objRes = StorageAccess.readValue( windowRoot,
				keys[7],
		        null,
		        filePath );
		if( objRes != null )
		{
			pInfos[4] = new WDEntier( objRes.toString() );
		}
		objRes = StorageAccess.readValue( windowRoot,
				keys[6],
		        null,
		        filePath );
		if( objRes != null )
		{
			pInfos[5] = new WDEntier( objRes.toString() );
		}
		objRes = StorageAccess.readValue( windowRoot,
				keys[4],
		        null,
		        filePath );
		if( objRes != null )
		{
			pInfos[6] = new WDEntier( objRes.toString() );
		}
		
		objRes = StorageAccess.readValue( windowRoot,
				keys[3],
		        null,
		        filePath );
		if( objRes != null )
		{
			pInfos[7] = new WDEntier( objRes.toString() );
		}
		return pInfos;
	}

	/** {@inheritDoc} */
	@Override
	public int getStorageType()
	{
		// Constant compared with the element's recorded storage type in saveContent to decide
		// whether its cached node name belongs to this backend.
		return 3;
	}
	
	// Première étape du décodage des chaînes : XOR du caractère unique
	private static char[] stringToChars(String obfuscated) {
		char[] chars = obfuscated.toCharArray();
		// A one-character input has its only character XORed with 81; longer input is returned
		// unchanged.
		if (chars.length < 2) {
			chars[0] ^= (char) 81;
		}

		return chars;
	}

	// Seconde étape du décodage : XOR avec une clé tournante de 5 valeurs
	private static String decodeString(char[] encodedChars) {
		// Each character is XORed with one of five values chosen by i % 5; for example index 7
		// gives 7 % 5 = 2 and uses 61.
		for (int i = 0; i < encodedChars.length; ++i) {
			char c = encodedChars[i];
			char xorKey;
			switch (i % 5) {
			case 0:
				xorKey = (char) 16;
				break;
			case 1:
				xorKey = (char) 97;
				break;
			case 2:
				xorKey = (char) 61;
				break;
			case 3:
				xorKey = (char) 121;
				break;
			case 4:
			default:
				xorKey = (char) 81;
			}
			encodedChars[i] = (char) (c ^ xorKey);
		}
		// The result is interned, so equal constants share one String instance.
		return new String(encodedChars).intern();
	}
}
