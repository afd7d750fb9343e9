/*
 * Persists user-interface state in a single INI file through WDAPIReg.iniEcrit and iniLit: node
 * names of components, window visibility, position and size, table and column layout,
 * application-level flags, and free key/value pairs. buildNodeName derives each component's
 * section name from its window, table or field hierarchy, and records that name on the component
 * together with support type 3. Window, table and node-name reads compare a checksum stored in the
 * same section with the component's current checksum, and return null when they differ. Line
 * breaks in stored strings are replaced on write and restored on read.
 */
package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIReg;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.ColumnBase;
import fr.pcsoft.wdjava.framework.ihm.AnchoredComponent;

import java.io.File;

/**
 * Gestionnaire de persistance s'appuyant sur l'utilisation d'un fichier au format ".ini".<br>
 * Ce fichier stocke les informations sous forme d'un arborescence de paire (clef/valeur).<br>
 * <br>
 */
public class IniPersistence extends PersistenceBackend
{
	/**
	 * Entry names used inside sections, chosen by index, so a reader must use the same index as
	 * its writer. Index 6 holds the checksum written by storeNodeName, writeWindow and
	 * writeColumn, and checked by getNodeName, readWindow and readTable. Indexes 0 and 1 replace
	 * "\n" and "\r" on write, and indexes 2 and 3 are mapped back on read.
	 */
	private static final String[]	keys				= new String[] { xorDecode( toXorChars( "" ) ), xorDecode( toXorChars( "" ) ), xorDecode( toXorChars( "" ) ), xorDecode( toXorChars( "" ) ), xorDecode( toXorChars( "" ) ), xorDecode( toXorChars( "" ) ), xorDecode( toXorChars( "" ) ), xorDecode( toXorChars( "" ) ), xorDecode( toXorChars( "" ) ), xorDecode( toXorChars( "" ) ), xorDecode( toXorChars( "" ) ), xorDecode( toXorChars( "" ) ), xorDecode( toXorChars( "" ) ), xorDecode( toXorChars( "" ) ), xorDecode( toXorChars( "" ) ), xorDecode( toXorChars( "" ) ), xorDecode( toXorChars( "" ) ), xorDecode( toXorChars( "" ) ), xorDecode( toXorChars( "" ) ),
			xorDecode( toXorChars( "" ) )										};

	/**
	 * Target of every INI read and write and of the deletion in isAvailable; set once by the
	 * constructor.
	 */
	private String										filePath			= "";

	/**
	 * Section holding the application-level entries written by writeFlags and read back by
	 * readAll.
	 */
	private final static String							rootSection			= xorDecode( toXorChars( "" ) );

	/**
	 * Section used by splitKey when the key name contains no separator.
	 */
	private final static String							defaultSection	= xorDecode( toXorChars( "" ) );

	/**
	 * Constructeur.
	 * 
	 * @param pPath
	 *        Chemin du fichier INI à utiliser
	 */
	public IniPersistence( String pPath )
	{
		// Normalizes the path once, so every later call addresses the file in the same form.
		filePath = WDAPIFichier.formaterChemin( pPath );
		// Clears the inherited key prefix for this backend.
		keyNamePrefix = ""; //$NON-NLS-1$
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.pcsoft.wdjava.framework.persistence.PersistenceBackend#storeNodeName(fr.pcsoft.wdjava.framework
	 * .ihm.AnchoredComponent, java.lang.String)
	 */
	public void storeNodeName( AnchoredComponent pComponent, String pKey )
	{
		// The node name cached on the component is reused only when it is non-empty and was
		// recorded for this backend's support type; otherwise it is rebuilt and stored again.
		String node = pComponent.getNomNoeudPersistance();
		if( node.equals( "" ) || pComponent.getTypeSupportPersistance() != getTypeSupport() ) //$NON-NLS-1$
		{
			node = buildNodeName( pComponent );
			pComponent.setNomNoeudPersistance(node, getTypeSupport() );
		}
		// Escapes line breaks so that the key is written as one INI value; getNodeName and
		// readValue reverse this with indexes 2 and 3.
		pKey = pKey.replaceAll("\n", keys[ 0 ]) //$NON-NLS-1$
							 .replaceAll("\r", keys[ 1 ]); //$NON-NLS-1$
		
		// Three entries share the node's section: the key itself, the component's QUID and its
		// checksum. getNodeName returns the key only when the last two still match.
		WDAPIReg.iniEcrit( node,  new WDChaine( keys[ 5 ] ), new WDChaine( pKey ), filePath );
		WDAPIReg.iniEcrit( node,  new WDChaine( keys[ 4 ] ), new WDChaine( String.valueOf( pComponent.getQUID() ) ), filePath );
		WDAPIReg.iniEcrit( node,  new WDChaine( keys[ 6 ] ), new WDChaine( pComponent.getChecksum() ), filePath  );
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.pcsoft.wdjava.framework.persistence.PersistenceBackend#getNodeName(fr.pcsoft.wdjava.framework
	 * .ihm.AnchoredComponent)
	 */
	public String getNodeName( AnchoredComponent pComponent )
	{
		// Rebuilds the node name rather than reading the cached one, which also refreshes the
		// cache through buildNodeName.
		String node = buildNodeName( pComponent );
		// A missing entry reads as an empty string, so the equals checks below just fail and the
		// method returns null instead of throwing.
		String chk = WDAPIReg.iniLit( node, keys[ 4 ], "", filePath ).getString(); //$NON-NLS-1$
		String checksum = WDAPIReg.iniLit( node, keys[ 6 ], "", filePath ).getString(); //$NON-NLS-1$
		if( chk.equals( String.valueOf( pComponent.getQUID() ) ) && checksum.equals( pComponent.getChecksum() ) )
		{
			// The null default lets a missing key be told apart from a stored empty value.
			WDChaine chaine = WDAPIReg.iniLit( node, keys[ 5 ], null, filePath );
			if( chaine != null )
			{
				return chaine.getString().replaceAll(keys[ 2 ], "\n")  //$NON-NLS-1$
								.replaceAll(keys[ 3 ], "\r"); //$NON-NLS-1$
			}
		}
		return null;
	}

	/**
	 * Ecrit les informations propres à une fenêtre de l'application.
	 * 
	 * @param pCpt
	 *        Compteur de la fenêtre
	 * @param pCptVisibilite
	 *        Compteur indiquant si la fenêtre est ouverte ou non
	 * @param pCptPos
	 *        Position de la fenêtre dans l'écran
	 * @param pCptDim
	 *        Dimension de la fenêtre
	 * @param pChecksum
	 *        Checksum de la fenêtre
	 */
	protected void writeWindow( String pCpt, String pCptVisibilite, String pCptPos, String pCptDim, String pChecksum )
	{
		// pCpt is the window's node name; the entries at indexes 15, 14, 13 and 6 are the ones
		// readWindow reads back.
		WDAPIReg.iniEcrit( pCpt,  new WDChaine( keys[ 15 ] ), new WDChaine( pCptVisibilite ), filePath );
		WDAPIReg.iniEcrit( pCpt,  new WDChaine( keys[ 15 ] ), new WDChaine( pCptVisibilite ), filePath );
		WDAPIReg.iniEcrit( pCpt,  new WDChaine( keys[ 14 ] ), new WDChaine( pCptPos ), filePath );
		WDAPIReg.iniEcrit( pCpt,  new WDChaine( keys[ 13 ] ), new WDChaine( pCptDim ), filePath );
		WDAPIReg.iniEcrit( pCpt,  new WDChaine( keys[ 6 ] ), new WDChaine( pChecksum ), filePath );
	}

	/**
	 * Lecture des informations propres à une fenêtre.
	 * 
	 * @param pFenetre
	 *        La fenêtre dont on souhaite lire les infos
	 * @return Un tableau des différentes informations, ou null si le checksum ne correspond pas
	 */
	public WDEntier[] readWindow( WDFenetre pFenetre )
	{
		String cpt = buildNodeName( pFenetre );

		// Result layout: slots 0 and 1 hold the two parts of the visibility entry, slots 2 and 3
		// the two parts of the position entry, and slot 4 the dimension entry. A slot stays null
		// when its entry is missing or has fewer than two parts.
		WDEntier[] ret = new WDEntier[ 5 ];
		// A checksum that differs from the window's current one discards all stored geometry, and
		// the method returns null rather than a partly filled array.
		String checksum = WDAPIReg.iniLit( cpt, keys[ 6 ], "", filePath ).getString(); //$NON-NLS-1$
		if( checksum.equals( pFenetre.getChecksum() ) )
		{
			WDChaine chaine = WDAPIReg.iniLit( cpt, keys[ 15 ], null, filePath );
			if( chaine != null )
			{
				// The stored value is split into parts, and only the first two are used.
				String[] tab = chaine.getString().split( "" ); //$NON-NLS-1$
				if( tab.length >= 2 )
				{
					ret[ 0 ] = new WDEntier( tab[ 0 ] );
					ret[ 1 ] = new WDEntier( tab[ 1 ] );
				}
			}
			chaine = WDAPIReg.iniLit( cpt, keys[ 14 ], null, filePath );
			if( chaine != null )
			{
				String[] coord = chaine.getString().split( "" ); //$NON-NLS-1$
				if( coord.length >= 2 )
				{
					ret[ 2 ] = new WDEntier( coord[ 0 ] );
					ret[ 3 ] = new WDEntier( coord[ 1 ] );
				}
			}
			chaine = WDAPIReg.iniLit( cpt, keys[ 13 ], null, filePath );
			if( chaine != null )
			{
				String chk = chaine.getString();
				ret[ 4 ] = new WDEntier( chk );
			}
		}
		else
			return null;
		return ret;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.pcsoft.wdjava.framework.persistence.PersistenceBackend#writeColumn(java.lang.String,
	 * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
	 * java.lang.String, java.lang.String, boolean)
	 */
	public void writeColumn( String pCpt, String pCptVisible, String pCptWidth, String pCptPos, String pCptSortOrder, String pCptSortIndx, String pCptSortNum, String pChecksum, boolean pSingleTable )
	{
		// When pSingleTable is false, only the table-level entries (index 7 and the checksum) are
		// written, which readTable reads. When it is true, the per-column width, position and sort
		// entries are written, which readColumns reads.
		if( pSingleTable == false )
		{
			WDAPIReg.iniEcrit( pCpt,  new WDChaine( keys[ 7 ] ), new WDChaine( pCptVisible ), filePath );
			WDAPIReg.iniEcrit( pCpt,  new WDChaine( keys[ 6 ] ), new WDChaine( pChecksum ), filePath );
		}
		else
		{
			WDAPIReg.iniEcrit( pCpt,  new WDChaine( keys[ 12 ] ), new WDChaine( pCptWidth ), filePath );
			WDAPIReg.iniEcrit( pCpt,  new WDChaine( keys[ 9 ] ), new WDChaine( pCptPos ), filePath );
			WDAPIReg.iniEcrit( pCpt,  new WDChaine( keys[ 11 ] ), new WDChaine( pCptSortOrder ), filePath );
			WDAPIReg.iniEcrit( pCpt,  new WDChaine( keys[ 8 ] ), new WDChaine( pCptSortIndx ), filePath );
			WDAPIReg.iniEcrit( pCpt,  new WDChaine( keys[ 10 ] ), new WDChaine( pCptSortNum ), filePath );
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.framework.persistence.PersistenceBackend#readTable(fr.pcsoft.wdjava.
	 * framework.ihm.WDTable)
	 */
	public WDEntier readTable( WDTable pTable )
	{
		// Returns the index 7 entry as an integer only when the stored checksum matches the
		// table's; a mismatch or a missing entry gives null.
		String cpt = buildNodeName( pTable );
		String chk = WDAPIReg.iniLit( cpt, keys[ 6 ], "", filePath ).getString(); //$NON-NLS-1$
		if( chk.equals( pTable.getChecksum() ) )
		{
			WDChaine chaine = WDAPIReg.iniLit( cpt, keys[ 7 ], null, filePath );
			if( chaine != null )
			{
				chk = chaine.getString();
				return new WDEntier( chk );
			}
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.pcsoft.wdjava.framework.persistence.PersistenceBackend#readColumns(fr.pcsoft.wdjava.framework
	 * .ihm.ColumnBase)
	 */
	public WDEntier[] readColumns( ColumnBase pColumn )
	{
		String cpt = buildNodeName( pColumn );

		// No checksum check is done here. Slot 0 comes from index 12, slots 1 and 3 both from
		// index 8, slot 2 from index 11 and slot 4 from index 10, and any missing entry leaves its
		// slot null.
		WDEntier[] ret = new WDEntier[ 5 ];
		WDChaine chaine = WDAPIReg.iniLit( cpt, keys[ 12 ], null, filePath );
		if( chaine != null )
		{
			String width = chaine.getString();
			ret[ 0 ] = new WDEntier( width );
		}
		chaine = WDAPIReg.iniLit( cpt, keys[ 8 ], null, filePath );
		if( chaine != null )
		{
			String sortOrder = chaine.getString();
			ret[ 1 ] = new WDEntier( sortOrder );
		}
		chaine = WDAPIReg.iniLit( cpt, keys[ 11 ], null, filePath );
		if( chaine != null )
		{
			String position = chaine.getString();
			ret[ 2 ] = new WDEntier( position );
		}
		chaine = WDAPIReg.iniLit( cpt, keys[ 8 ], null, filePath );
		if( chaine != null )
		{
			ret[ 3 ] = new WDEntier( chaine );
		}
		chaine = WDAPIReg.iniLit( cpt, keys[ 10 ], null, filePath );
		if( chaine != null )
		{
			String isNumeric = chaine.getString();
			ret[ 4 ] = new WDEntier( isNumeric );
		}
		return ret;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.pcsoft.wdjava.framework.persistence.PersistenceBackend#buildNodeName(fr.pcsoft.wdjava.framework
	 * .ihm.WDObjetAPCodeExtended)
	 */
	protected String buildNodeName( WDObjetAPCodeExtended pObjet )
	{
		// Example: column COL1 of table TAB in window FEN. The recursive call builds the table's
		// name as a field, from FEN, the super-field prefix, a separator and TAB. The column part
		// then appends a separator and COL1. An object that is not a window, a column or a field
		// yields an empty name.
		StringBuffer cpt = new StringBuffer( "" ); //$NON-NLS-1$
		// Si le composant est une fenêtre, le nom du noeud correspond à son nom seul
		if( pObjet.isFenetre() == true )
		{
			cpt.append( pObjet.getNom().getString() );
		}
		else
			// Si le composant est de type colonne
			if( pObjet.isColonne() == true )
			{
				// The recursion also stores the rebuilt name on the table object, overwriting
				// whatever the table had cached.
				cpt.append( buildNodeName( ( (ColumnBase)pObjet ).getTable() ) );
				cpt.append( "" ) //$NON-NLS-1$
						.append( pObjet.getNom().getString() );
			}
			else
				// Si le composant est un champ, son libellé
				// Le nom du noeud correspond à ... : <Nom Fenêtre>+<séparateur>+<libellé>
				if( pObjet.isChamp() == true )
				{
					cpt.append( pObjet.getFenetreMere().getNom().getString() );
					cpt.append( prefixWithSuperChamp( "", (AnchoredComponent)pObjet, "" ) ); //$NON-NLS-1$ //$NON-NLS-2$
					cpt.append( "" ) //$NON-NLS-1$
							.append( pObjet.getNom().getString() );
				}

		// On retire les accents du nom du noeud
		String s = WDAPIChaine.sansAccent( new WDChaine( cpt.toString() ) ).getString();
		// Caching the name with getTypeSupport() lets storeNodeName skip the rebuild later, as
		// long as the support type still matches.
		pObjet.setNomNoeudPersistance( s, getTypeSupport() );

		return s;
	}

	/**
	 * Découpe une clé d'accès en une paire (section,clé) au niveau du dernier séparateur.
	 * 
	 * @param pKeyName
	 *        Chemin à analyser
	 * @return Un tableau à 2 positions (la section correspond à la valeur dans la case 0, la clé
	 *         d'accès dans la case 1)
	 */
	protected String[] splitKey( String pKeyName )
	{
		// A null key is treated as an empty one, so it ends up under defaultSection.
		if( pKeyName == null )
			pKeyName = ""; //$NON-NLS-1$

		// Removes every match of the index 19 pattern before the separator is searched for.
		pKeyName = pKeyName.replaceAll(keys[ 19 ], "");
		
		// The split happens at the last separator. For "A<sep>B<sep>C" the section is "A<sep>B"
		// and the key is "C", because the key starts one character after the separator index. A
		// name with no separator goes whole into defaultSection.
		int indxSection = pKeyName.lastIndexOf( "" ); //$NON-NLS-1$
		if( indxSection > -1 )
		{
			String sCle = pKeyName.substring( indxSection + 1, pKeyName.length() );
			String sSection = pKeyName.substring( 0, indxSection );
			return new String[] { sSection, sCle };
		}
		else
			return new String[] { defaultSection, pKeyName };
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.framework.persistence.PersistenceBackend#writeValue(java.lang.String,
	 * java.lang.String)
	 */
	public void writeValue( String pKeyName, String pValue )
	{
		// pValue must be non-null, since replaceAll is called on it directly. Line breaks are
		// escaped the same way as in storeNodeName.
		String[] tabCptSplitted = splitKey( pKeyName );
		pValue = pValue.replaceAll("\n", keys[ 0 ]) //$NON-NLS-1$
									 .replaceAll("\r", keys[ 1 ]); //$NON-NLS-1$
		WDAPIReg.iniEcrit( tabCptSplitted[ 0 ],  new WDChaine( tabCptSplitted[ 1 ] ), new WDChaine( pValue ), filePath );
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.framework.persistence.PersistenceBackend#readValue(java.lang.String)
	 */
	public String readValue( String pKeyName )
	{
		// Returns null when the entry is absent, because null is passed as the default. Escaped
		// line breaks are restored before the value is returned.
		String[] tabCptSplitted = splitKey( pKeyName );
		WDChaine chaine = WDAPIReg.iniLit( tabCptSplitted[ 0 ], tabCptSplitted[ 1 ], null, filePath );
		if( chaine != null )
		{
			return chaine.getString().replaceAll(keys[ 2 ], "\n")  //$NON-NLS-1$
									.replaceAll(keys[ 3 ], "\r"); //$NON-NLS-1$
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.framework.persistence.PersistenceBackend#hasValue(java.lang.String)
	 */
	public boolean hasValue( String pKeyName )
	{
		String[] tabCptSplitted = splitKey( pKeyName );
		// The first probe treats the rejoined path as a section name. The second probe, run only
		// when the first returns false, treats it as a section plus key. Either form therefore
		// counts as present.
		boolean ret = WDAPIReg.iniEcrit( tabCptSplitted[ 0 ] + "" + tabCptSplitted[ 1 ], WDObjet.NULL, WDObjet.NULL, filePath ).getBoolean(); //$NON-NLS-1$
		if( ret == false )
			ret = WDAPIReg.iniEcrit( tabCptSplitted[ 0 ], new WDChaine( tabCptSplitted[ 1 ] ), WDObjet.NULL, filePath ).getBoolean();
		return ret;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.framework.persistence.PersistenceBackend#isAvailable()
	 */
	public boolean isAvailable()
	{
		// Supprime le fichier.
		File file = new File( filePath );
		// Deletes an existing file and returns the result of the deletion; a file that is absent
		// gives false.
		if( file.exists() )
			return file.delete();
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.pcsoft.wdjava.framework.persistence.PersistenceBackend#writeFlags(java.lang.String,
	 * java.lang.String, boolean, boolean, boolean, boolean)
	 */
	public void writeFlags( String pCptVisibilite, String pCptPos, boolean pFlagReservePlace, boolean pFlagRismax, boolean pFlagEssMax, boolean pFlagPremierPlan )
	{
		// Visibility, position and the reserve-space flag reach the root section only when
		// pFlagPremierPlan is true, while the three other flags are written on every call. The
		// reserve flag uses index 13, which readAll returns in slot 4.
		if( pFlagPremierPlan == true )
		{
			WDAPIReg.iniEcrit( rootSection,  new WDChaine( keys[ 15 ] ), new WDChaine( pCptVisibilite ), filePath );
			WDAPIReg.iniEcrit( rootSection,  new WDChaine( keys[ 14 ] ), new WDChaine( pCptPos ), filePath );
			WDAPIReg.iniEcrit( rootSection,  new WDChaine( keys[ 13 ] ), new WDChaine( pFlagReservePlace ), filePath );
		}
		WDAPIReg.iniEcrit( rootSection,  new WDChaine( keys[ 18 ] ), new WDChaine( pFlagRismax ), filePath );
		WDAPIReg.iniEcrit( rootSection,  new WDChaine( keys[ 16 ] ), new WDChaine( pFlagEssMax ), filePath );
		WDAPIReg.iniEcrit( rootSection,  new WDChaine( keys[ 17 ] ), new WDChaine( pFlagPremierPlan ), filePath );
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.framework.persistence.PersistenceBackend#readAll()
	 */
	public WDEntier[] readAll()
	{
		// Result layout: slots 0 to 3 are filled as in readWindow, slot 4 comes from index 13,
		// slot 5 from index 18, slot 6 from index 16 and slot 7 from index 17, matching what
		// writeFlags writes. Missing entries leave their slots null.
		WDEntier[] ret = new WDEntier[ 8 ];
		WDChaine chaine = WDAPIReg.iniLit( rootSection, keys[ 15 ], null, filePath );
		if( chaine != null )
		{
			String[] tab = chaine.getString().split( "" ); //$NON-NLS-1$
			if( tab.length >= 2 )
			{
				ret[ 0 ] = new WDEntier( tab[ 0 ] );
				ret[ 1 ] = new WDEntier( tab[ 1 ] );
			}
		}
		chaine = WDAPIReg.iniLit( rootSection, keys[ 14 ], null, filePath );
		if( chaine != null )
		{
			String[] coord = chaine.getString().split( "" ); //$NON-NLS-1$
			if( coord.length >= 2 )
			{
				ret[ 2 ] = new WDEntier( coord[ 0 ] );
				ret[ 3 ] = new WDEntier( coord[ 1 ] );
			}
		}
		chaine = WDAPIReg.iniLit( rootSection, keys[ 13 ], null, filePath );
		if( chaine != null )
		{
			String chk = chaine.getString();
			ret[ 4 ] = new WDEntier( chk );
		}
		chaine = WDAPIReg.iniLit( rootSection, keys[ 18 ], null, filePath );
		if( chaine != null )
		{
			ret[ 5 ] = new WDEntier( chaine );
		}
		chaine = WDAPIReg.iniLit( rootSection, keys[ 16 ], null, filePath );
		if( chaine != null )
		{
			ret[ 6 ] = new WDEntier( chaine );
		}
		chaine = WDAPIReg.iniLit( rootSection,  keys[ 17 ], null, filePath );
		if( chaine != null )
		{
			ret[ 7 ] = new WDEntier( chaine );
		}
		return ret;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.framework.persistence.PersistenceBackend#getTypeSupport()
	 */
	public int getTypeSupport()
	{
		// Value recorded with each cached node name; storeNodeName rebuilds a name whose recorded
		// type differs from this one.
		return 3;
	}
	
	/**
	 * Returns the characters of pSource. A string shorter than two characters has its first
	 * character XORed with 0x4A before xorDecode processes it; longer strings pass through
	 * unchanged.
	 */
	private static char[] toXorChars(final String pSource){
		char[] chars = pSource.toCharArray();
		if( chars.length < 2 ){
			// Une chaîne d'un seul caractère est masquée par un XOR supplémentaire
			chars[ 0 ] = (char)( chars[ 0 ] ^ 0x4A );
		}
		return chars;
	}

	/**
	 * XORs each character in place with a key that depends on its position modulo 5: 20, 89, 118,
	 * 90, then 74. For example, position 7 gives 7 % 5 = 2, so the key is 118. The switch replaces
	 * the key inside the loop body, but the loop update recomputes it from i on each pass. The
	 * result is interned so that equal strings share one instance.
	 */
	private static String xorDecode(char[] pBytesToDecode)
	{
		int len = -1;
		char[] chars = pBytesToDecode;
		for( int i = 0, key = 0; (len = chars.length) > i; i++, key = (i % 5) )
		{
			switch( key )
			{
				case 0:
					key = 20;
					break;
				case 1:
					key = 89;
					break;
				case 2:
					key = 118;
					break;
				case 3:
					key = 90;
					break;
				default:
					key = 74;
					break;
			}
			chars[ i ] = (char)( chars[ i ] ^ key );
		}
		String s = new String( chars );
		return s.intern();
	}
}
