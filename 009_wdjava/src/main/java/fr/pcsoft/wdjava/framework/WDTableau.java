/*
 * Abstract base for runtime arrays whose elements are WDObjet values. An array holds either a flat
 * valeurs array or nested sousTableaux, with counts for levels, dimensions, columns and elements
 * per dimension. get gives 1-based, bounds-checked access to one level. Assigning a compatible
 * array with setValeur shares its storage through copierDe, and assigning a null value clears it
 * through reinitialiser. Every scalar conversion and every operator raises an error naming the
 * array type. Subclasses supply compatibility checks, adding, inserting, sorting, searching and
 * resizing.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Constructor;
import java.math.BigDecimal;

public abstract class WDTableau extends WDObjet
{

	/**
	 * Child arrays for nested levels. get, getNbElement and getTableau read this only when valeurs
	 * is null.
	 */
	protected WDTableau[]	sousTableaux;

	/**
	 * Leaf elements. When this is non-null it takes priority over sousTableaux in every accessor
	 * here.
	 */
	protected WDObjet[]		valeurs;
	/**
	 * Shown in error messages. setValeur picks its error text by testing whether this equals 1.
	 */
	protected int			nbNiveaux;
	/**
	 * Upper bound used by get, which may differ from the length of the backing array.
	 */
	protected int			nbElements;

	protected int			nbDimension;
	protected int			nbColonne			= 0;

	/**
	 * Type code of the elements. The values 36 and 37 mark arrays of class instances, the same
	 * codes WDObjetFactory builds through a constructor.
	 */
	protected int			typeElement;

	/**
	 * Index 0 holds dimension 1. getNbElement(n) reads index n-1.
	 */
	protected int[]			nbElementParDimension;
	/**
	 * Reset to 0 by both copierDe and reinitialiser.
	 */
	protected int			compteur			= 0;

	/**
	 * The only source of isNull, isNotNull and estAlloue, whatever the storage fields hold.
	 */
	protected boolean		alloue				= false;

	/**
	 * Copied by reference in copierDe, so both arrays then build elements with the same
	 * constructor.
	 */
	protected Constructor	constructeur		= null;

	protected boolean		estPartiel			= false;

	// First step of the string-table decoding: single-character strings get an extra XOR
	private static char[] chiffrement(String s){
		final char[] chars = s.toCharArray();
		int key = 0x1f;
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ key);
		}
		return chars;
	}
	// XORs each character with a five-value rotating key and interns the result
	private static String dechiffrer(char[] str){
		final char[] keys = {0x52,0x33,0x34,0x01,0x1f};
		final int len = str.length;
		for (int i =0; i < len;i++){
			str[i] = (char) (str[i] ^ keys[i%5]);
		}
		return new String(str).intern();
	}
	/**
	 * Holds 27 entries, all passed to WDMSG. Entry 0 names the array type, entry 2 is the
	 * conversion error, and entry 4 is the operator error. Other entries fill the second argument
	 * of some operator errors.
	 */
	private static String[] g_tableauStrings = { 
		 dechiffrer( chiffrement( "" ) ), dechiffrer( chiffrement( "" ) ),
		 dechiffrer( chiffrement( "" ) ), dechiffrer( chiffrement( "" ) ),
		 dechiffrer( chiffrement( "" ) ), dechiffrer( chiffrement( "" ) ), dechiffrer( chiffrement( "" ) ),
		 dechiffrer( chiffrement( "" ) ), dechiffrer( chiffrement( "" ) ),
		 dechiffrer( chiffrement( "" ) ),
		 dechiffrer( chiffrement( "" ) ), dechiffrer( chiffrement( "" ) ), dechiffrer( chiffrement( "" ) ),
		 dechiffrer( chiffrement( "" ) ), dechiffrer( chiffrement( "" ) ), dechiffrer( chiffrement( "" ) ), dechiffrer( chiffrement( "" ) ),
		 dechiffrer( chiffrement( "" ) ), dechiffrer( chiffrement( "" ) ), dechiffrer( chiffrement( "" ) ), dechiffrer( chiffrement( "" ) ),
		 dechiffrer( chiffrement( "" ) ), dechiffrer( chiffrement( "" ) ), dechiffrer( chiffrement( "" ) ),
		 dechiffrer( chiffrement( "" ) ), dechiffrer( chiffrement( "" ) ),
 dechiffrer( chiffrement( "" ) ) };

	public WDObjet get( int p_occurrence )
	{
		// Indices are 1-based: with nbElements = 3, get(3) returns slot 2, while get(0) or get(4)
		// raises the error with the level, the count and the bad index.
		if( p_occurrence < 1 || p_occurrence > nbElements )
		{
			WDAPIJava.throwError( WDMSG.getMessageWithThreeArgs( g_tableauStrings[15], "" + nbNiveaux, "" + nbElements, "" + p_occurrence ) );
			return null;
		}
		// Returns the leaf value when valeurs exists, otherwise the child array at the same
		// position.
		return valeurs == null ? sousTableaux[p_occurrence - 1] : valeurs[p_occurrence - 1];
	}

	/**
	 * Hook with an empty body here. reinitialiser calls it while the storage fields are still set.
	 */
	protected void liberationTableau()
	{}

	public void setValeur( WDObjet p_val )
	{
		// The array check runs before the null check, and the cast happens only once isTableau has
		// returned true.
		if( p_val.isTableau() && verifCompatAffectation( ( WDTableau ) p_val ) )
		{
			copierDe( ( WDTableau ) p_val );
		}
		else if( p_val.isValeurNull() )
		{
			reinitialiser();
		}
		else
		{
			// A single-level array gets a plain message. Deeper arrays report nbDimension and the
			// level below, e.g. nbNiveaux 3 passes "2".
			if( nbNiveaux == 1 )
			{
				WDAPIJava.throwError( WDMSG.getFormattedMessage( g_tableauStrings[10] ) );
			}
			else
			{
				WDAPIJava.throwError( WDMSG.getMessageWithTwoArgs( g_tableauStrings[9], nbDimension + "", ( nbNiveaux - 1 ) + "" ) );
			}
		}
	}

	public boolean isTableau()
	{
		return true;
	}

	public final boolean isTableauClasse()
	{
		// Checks only the element type code, not whether any element is allocated.
		return typeElement == 37 || typeElement == 36;
	}

	public WDObjet getValeur()
	{
		return this;
	}

	public String getString()
	{
		// Each conversion getter raises message 2 with the array type name and the name of the
		// requested type. The return that follows runs only if throwError returns.
		WDAPIJava.throwError( WDMSG.getMessageWithTwoArgs( g_tableauStrings[2], WDMSG.getFormattedMessageC( g_tableauStrings[0] ), WDMSG.getFormattedMessageC( g_tableauStrings[21] ) ) );
		return null;
	}

	public int getInt()
	{
		WDAPIJava.throwError( WDMSG.getMessageWithTwoArgs( g_tableauStrings[2], WDMSG.getFormattedMessageC( g_tableauStrings[0] ), WDMSG.getFormattedMessageC( g_tableauStrings[5] ) ) );
		return 0;
	}

	public long getLong()
	{
		WDAPIJava.throwError( WDMSG.getMessageWithTwoArgs( g_tableauStrings[2], WDMSG.getFormattedMessageC( g_tableauStrings[0] ), WDMSG.getFormattedMessageC( g_tableauStrings[1] ) ) );
		return 0;
	}

	public double getDouble()
	{
		WDAPIJava.throwError( WDMSG.getMessageWithTwoArgs( g_tableauStrings[2], WDMSG.getFormattedMessageC( g_tableauStrings[0] ), WDMSG.getFormattedMessageC( g_tableauStrings[23] ) ) );
		return 0;
	}

	public boolean getBoolean()
	{
		WDAPIJava.throwError( WDMSG.getMessageWithTwoArgs( g_tableauStrings[2], WDMSG.getFormattedMessageC( g_tableauStrings[0] ), WDMSG.getFormattedMessageC( g_tableauStrings[12] ) ) );
		return false;
	}

	public String getDate()
	{
		WDAPIJava.throwError( WDMSG.getMessageWithTwoArgs( g_tableauStrings[2], WDMSG.getFormattedMessageC( g_tableauStrings[0] ), WDMSG.getFormattedMessageC( g_tableauStrings[18] ) ) );
		return null;
	}

	public String getHeure()
	{
		WDAPIJava.throwError( WDMSG.getMessageWithTwoArgs( g_tableauStrings[2], WDMSG.getFormattedMessageC( g_tableauStrings[0] ), WDMSG.getFormattedMessageC( g_tableauStrings[3] ) ) );
		return null;
	}

	public String getDateHeure()
	{
		WDAPIJava.throwError( WDMSG.getMessageWithTwoArgs( g_tableauStrings[2], WDMSG.getFormattedMessageC( g_tableauStrings[0] ), WDMSG.getFormattedMessageC( g_tableauStrings[25] ) ) );
		return null;
	}

	public BigDecimal getMonetaire()
	{
		WDAPIJava.throwError( WDMSG.getMessageWithTwoArgs( g_tableauStrings[2], WDMSG.getFormattedMessageC( g_tableauStrings[0] ), WDMSG.getFormattedMessageC( g_tableauStrings[20] ) ) );
		return null;
	}

	public long getDuree()
	{
		WDAPIJava.throwError( WDMSG.getMessageWithTwoArgs( g_tableauStrings[2], WDMSG.getFormattedMessageC( g_tableauStrings[0] ), WDMSG.getFormattedMessageC( g_tableauStrings[8] ) ) );
		return 0;
	}

	public WDOperand opPlus( WDObjet p_opDroit )
	{
		// The right operand is unwrapped first so the error names its real type and not a
		// wrapper's.
		p_opDroit = p_opDroit.getValeur();
		WDAPIJava.throwError( WDMSG.getMessageWithThreeArgs( g_tableauStrings[4], "", WDMSG.getFormattedMessageC( g_tableauStrings[0] ), p_opDroit.getNomType() ) );
		return null;
	}

	public WDOperand opMoins( WDObjet p_opDroit )
	{
		p_opDroit = p_opDroit.getValeur();
		WDAPIJava.throwError( WDMSG.getMessageWithThreeArgs( g_tableauStrings[4], "", WDMSG.getFormattedMessageC( g_tableauStrings[0] ), p_opDroit.getNomType() ) );
		return null;
	}

	public WDOperand opMult( WDObjet p_opDroit )
	{
		p_opDroit = p_opDroit.getValeur();
		WDAPIJava.throwError( WDMSG.getMessageWithThreeArgs( g_tableauStrings[4], "", WDMSG.getFormattedMessageC( g_tableauStrings[0] ), p_opDroit.getNomType() ) );
		return null;
	}

	public WDOperand opDiv( WDObjet p_opDroit )
	{
		p_opDroit = p_opDroit.getValeur();
		WDAPIJava.throwError( WDMSG.getMessageWithThreeArgs( g_tableauStrings[4], "", WDMSG.getFormattedMessageC( g_tableauStrings[0] ), p_opDroit.getNomType() ) );
		return null;
	}

	public boolean opSup( WDObjet p_opDroit )
	{
		p_opDroit = p_opDroit.getValeur();
		WDAPIJava.throwError( WDMSG.getMessageWithThreeArgs( g_tableauStrings[4], "", WDMSG.getFormattedMessageC( g_tableauStrings[0] ), p_opDroit.getNomType() ) );
		return false;
	}

	public boolean opSupEgal( WDObjet p_opDroit )
	{
		p_opDroit = p_opDroit.getValeur();
		// Passes entry 11 as the second argument where opSup passes an empty string, so the
		// message text differs by operator.
		WDAPIJava.throwError( WDMSG.getMessageWithThreeArgs( g_tableauStrings[4], g_tableauStrings[11], WDMSG.getFormattedMessageC( g_tableauStrings[0] ), p_opDroit.getNomType() ) );
		return false;
	}

	public boolean opInf( WDObjet p_opDroit )
	{
		p_opDroit = p_opDroit.getValeur();
		WDAPIJava.throwError( WDMSG.getMessageWithThreeArgs( g_tableauStrings[4], "", WDMSG.getFormattedMessageC( g_tableauStrings[0] ), p_opDroit.getNomType() ) );
		return false;
	}

	public boolean opInfEgal( WDObjet p_opDroit )
	{
		p_opDroit = p_opDroit.getValeur();
		WDAPIJava.throwError( WDMSG.getMessageWithThreeArgs( g_tableauStrings[4], g_tableauStrings[14], WDMSG.getFormattedMessageC( g_tableauStrings[0] ), p_opDroit.getNomType() ) );
		return false;
	}

	public boolean opEgal( WDObjet p_opDroit )
	{
		p_opDroit = p_opDroit.getValeur();
		WDAPIJava.throwError( WDMSG.getMessageWithThreeArgs( g_tableauStrings[4], "", WDMSG.getFormattedMessageC( g_tableauStrings[0] ), p_opDroit.getNomType() ) );
		return false;
	}

	public boolean opDiff( WDObjet p_opDroit )
	{
		p_opDroit = p_opDroit.getValeur();
		WDAPIJava.throwError( WDMSG.getMessageWithThreeArgs( g_tableauStrings[4], g_tableauStrings[16], WDMSG.getFormattedMessageC( g_tableauStrings[0] ), p_opDroit.getNomType() ) );
		return false;
	}

	public WDOperand opInc()
	{
		// Increment and decrement have no operand, so they use their own messages (entry 7 and
		// entry 6).
		WDAPIJava.throwError( WDMSG.getFormattedMessage( g_tableauStrings[7] ) );
		return null;
	}

	public WDOperand opDec()
	{
		WDAPIJava.throwError( WDMSG.getFormattedMessage( g_tableauStrings[6] ) );
		return null;
	}

	public boolean opCommencePar( WDObjet p_opDroit )
	{
		p_opDroit = p_opDroit.getValeur();
		WDAPIJava.throwError( WDMSG.getMessageWithThreeArgs( g_tableauStrings[4], g_tableauStrings[17], WDMSG.getFormattedMessageC( g_tableauStrings[0] ), p_opDroit.getNomType() ) );
		return false;
	}

	public boolean opEgalSouple( WDObjet p_opDroit )
	{
		p_opDroit = p_opDroit.getValeur();
		WDAPIJava.throwError( WDMSG.getMessageWithThreeArgs( g_tableauStrings[4], g_tableauStrings[13], WDMSG.getFormattedMessageC( g_tableauStrings[0] ), p_opDroit.getNomType() ) );
		return false;
	}

	public boolean opEgalTresSouple( WDObjet p_opDroit )
	{
		p_opDroit = p_opDroit.getValeur();
		WDAPIJava.throwError( WDMSG.getMessageWithThreeArgs( g_tableauStrings[4], g_tableauStrings[22], WDMSG.getFormattedMessageC( g_tableauStrings[0] ), p_opDroit.getNomType() ) );
		return false;
	}

	public String getNomType()
	{
		// The same entry 0 is the first name in every conversion and operator error above.
		return WDMSG.getFormattedMessageC( g_tableauStrings[0] );
	}

	public int getTypeVar()
	{
		// Code 34 identifies an array, whatever its element type.
		return 34;
	}

	public String getMessageMauvaisePropriete( String p_nomPropriete )
	{
		// The property name is ignored, so every bad property on an array gives the same message.
		return WDMSG.getFormattedMessage( g_tableauStrings[19] );
	}

	public int getNbDimension()
	{
		return nbDimension;
	}

	public int getNbColonne()
	{
		return nbColonne;
	}

	public abstract boolean estDynamique();

	public boolean estAlloue()
	{
		return alloue;
	}

	public boolean isNull()
	{
		// Null-ness follows alloue alone, so an array counts as null after reinitialiser even if a
		// subclass kept other state.
		return !alloue;
	}

	public boolean isNotNull()
	{
		return alloue;
	}

	public WDEntier getOccurrence()
	{
		int occ = 0;
		// The total multiplies the storage length of the first level by the stored counts of
		// dimensions 2 to nbDimension. For example, 3 slots with nbElementParDimension[1] = 4 in
		// two dimensions gives 12. With nbDimension 0 the result is 0.
		for( int n = 1; n <= getNbDimension(); n++ )
		{
			if( n == 1 )
				occ = getNbElement();
			else
				occ *= getNbElement( n );
		}
		return new WDEntier( occ );
	}

	public int getNbElement( int p_dimension )
	{
		// Returns 0 instead of failing when the table is absent or the dimension is outside 1 to
		// its length.
		if( nbElementParDimension == null || p_dimension <= 0 || p_dimension > nbElementParDimension.length )
			return 0;
		return nbElementParDimension[p_dimension - 1];
	}

	public int[] getNbElementParDimension()
	{
		return nbElementParDimension;
	}

	public int getNbElement()
	{
		// Counts the slots of whichever storage exists, preferring valeurs, and returns 0 when
		// neither does.
		if( valeurs != null )
			return valeurs.length;
		if( sousTableaux != null )
			return sousTableaux.length;

		return 0;
	}

	public int getTypeElement()
	{
		return typeElement;
	}

	private void copierDe( WDTableau p_tableauSource )
	{
		// The copy is shallow: valeurs, sousTableaux and nbElementParDimension are the same array
		// objects afterwards, so element changes through either WDTableau show in both.
		alloue = p_tableauSource.alloue;
		constructeur = p_tableauSource.constructeur;
		nbNiveaux = p_tableauSource.nbNiveaux;
		nbColonne = p_tableauSource.nbColonne;
		nbDimension = p_tableauSource.nbDimension;
		nbElements = p_tableauSource.nbElements;
		nbElementParDimension = p_tableauSource.nbElementParDimension;
		typeElement = p_tableauSource.typeElement;
		sousTableaux = p_tableauSource.sousTableaux;
		valeurs = p_tableauSource.valeurs;

		estPartiel = p_tableauSource.estPartiel;

		// The counter is not copied; it starts again at 0 on the target.
		compteur = 0;
	}

	private void reinitialiser()
	{
		alloue = false;

		nbNiveaux = 0;
		nbColonne = 0;
		nbDimension = 0;
		nbElements = 0;
		nbElementParDimension = null;
		estPartiel = false;
		compteur = 0;
		// Runs before the storage fields are nulled so an overriding subclass can still reach the
		// old elements.
		liberationTableau();
		valeurs = null;
		sousTableaux = null;
	}

	/**
	 * Gate used by setValeur; when it returns false, the assignment falls through to the null test
	 * and then to an error.
	 */
	protected abstract boolean verifCompatAffectation( WDTableau p_mirror );

	public abstract int ajouterElement( WDObjet p_element ) throws WDException;

	public abstract int insererElement( WDObjet p_element, int p_dimension ) throws WDException;
	public abstract void supprimerElement( int p_position ) throws WDException;

	public abstract void viderTableau() throws WDException;

	public abstract void copierTableau( WDTableau p_tableauSource ) throws WDException;

	public abstract void trier( boolean p_sensAscendant ) throws WDException;
	public abstract void trierTableauClasse( String p_proprieteAsc ) throws WDException;
	public abstract void trierTableauAvecCallback( WDCallback p_callbackComparaison ) throws WDException;
	public abstract void trierColonne( int p_colonne, boolean p_sensAscendant ) throws WDException;
	public abstract void trierColonnes( int[] p_tableauColonnesSens ) throws WDException;

	public abstract int recherche( WDObjet[] p_tableauColonnesRecherche, WDObjet p_valeur, int p_debut, int p_nbElement, int p_depasseSansSortirDUneDimension ) throws WDException;

	public abstract int rechercheTableauClasse( WDObjet[] p_tableauColonnesRecherche, String[] p_tableauProprieteRecherche, WDObjet[] p_tableauValeurRecherche, int p_debut, int p_nbElement )
	throws WDException;

	public abstract int rechercheMultiColonne( WDObjet[] p_tableauColonnesRecherche, WDObjet[] p_tableauValeurRecherche, int p_occurDepart, int p_nbElement, int[] p_tableauValeurSens )
	throws WDException;

	public abstract int rechercheDichotomique( WDObjet[] p_tableauColonnesRecherche, WDObjet p_valeur, int p_depasseSansSortirDUneDimension )
	throws WDException;

	public abstract int rechercheDichotomiqueClasse( WDObjet[] p_tableauColonnesRecherche, WDObjet[] p_tableauValeurRecherche, String[] p_tableauProprieteRecherche )
	throws WDException;

	public abstract void redimensionner( int[] p_tableauDimensionnel, int p_nbDimension );

	public WDObjet[] getTableau()
	{
		// Returns the leaf values when present, otherwise the child arrays, typed as WDObjet[].
		if( valeurs == null )
			return sousTableaux;
		return valeurs;
	}

	public WDObjet[] getTabValeur()
	{
		return valeurs;
	}
	public WDTableau[] getTabTableau()
	{
		return sousTableaux;
	}

	public WDObjet getElement( String p_nomPropriete )
	{
		// Arrays have no named members, so every property name raises message 26.
		WDAPIJava.throwError(WDMSG.getFormattedMessage( g_tableauStrings[26] ));
		return null;	
	}

	protected Constructor getConstructeurClasseTableau( String p_nomClasse )
	{
		Constructor constructeur = null;
		try
		{
			// Looks the class up by name, then asks for its no-argument constructor. setAccessible
			// lets a non-public constructor be used later.
			final Class classe = Class.forName( p_nomClasse );
			try
			{
				constructeur = classe.getDeclaredConstructor(null);
				constructeur.setAccessible( true );
			}
			catch( NoSuchMethodException e )
			{
				// A class that exists but has no no-argument constructor is reported with message
				// 26's neighbour, entry 24, and constructeur stays null.
				WDAPIJava.throwError( WDMSG.getFormattedMessage( g_tableauStrings[24] ) );
			}
		}
		catch( WDException e )
		{
			// A WDException is rethrown before the generic handler so it is not swallowed and
			// turned into null.
			throw e;
		}
		catch( Exception e )
		{
			// Any other failure, such as a class name that is not found, gives null without an
			// error.
			constructeur = null;
		}
		return constructeur;
	}

}
