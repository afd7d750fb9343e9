/*
 * Placeholder value that carries only a label and refuses to be used. getValeur raises an error
 * that includes the label. Every conversion, operator and property accessor goes through
 * getValeur, so each reports that same error. setValeur rejects any assignment. The type name and
 * the bad-property message come from a four-entry string table filled when the class loads, and
 * getTypeVar reports code 0.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

public class WDVoid extends WDObjet {

	/**
	 * Label inserted into the error raised by getValeur; it is empty unless set by the
	 * constructor.
	 */
	String				libelle		= "";
	/**
	 * Entry 0 is the bad-property message, 1 the assignment error, 2 the read error taking the
	 * label, and 3 the type name.
	 */
	private static String[]	g_tableauStrings	= {	
		 dechiffrer( chaineVersCaracteres( "" ) ),
		 dechiffrer( chaineVersCaracteres( "" ) ),
		 dechiffrer( chaineVersCaracteres( "" ) ),
 dechiffrer( chaineVersCaracteres( "" ) )};

	public WDVoid( String p_sLibelle ) {
		libelle = p_sLibelle;
	}

	public void setValeur( WDObjet p_val ) {
		// The assigned value is never examined; any assignment gives the same error.
		WDAPIJava.throwError( WDMSG.getFormattedMessage( g_tableauStrings[1] ) );
	}

	public WDObjet getValeur() {
		// Reached by every delegating member below, so the label appears in the error whatever
		// operation was tried.
		WDAPIJava.throwError( WDMSG.getMessageWithOneArg( g_tableauStrings[2], libelle ) );

		return null;
	}


	public String getString() {
		// Conversions delegate to the object from getValeur, so the error fires before any
		// conversion is attempted.
		return getValeur().getString();
	}

	public int getInt() {
		return getValeur().getInt();
	}

	public long getLong() {
		return getValeur().getLong();
	}

	public double getDouble() {
		return getValeur().getDouble();
	}

	public boolean getBoolean() {
		return getValeur().getBoolean();
	}

	public String getDate() {
		return getValeur().getDate();
	}

	public String getHeure() {
		return getValeur().getHeure();
	}

	public String getDateHeure() {
		return getValeur().getDateHeure();
	}

	public BigDecimal getMonetaire() {
		return getValeur().getMonetaire();
	}

	public long getDuree() {
		return getValeur().getDuree();
	}

	public WDOperand opPlus( WDObjet p_opDroit ) {
		// Operators follow the same route: getValeur runs first, and its error comes before the
		// right operand is looked at.
		return getValeur().opPlus( p_opDroit );
	}

	public WDOperand opMoins( WDObjet p_opDroit ) {
		return getValeur().opMoins( p_opDroit );
	}

	public WDOperand opMult( WDObjet p_opDroit ) {
		return getValeur().opMult( p_opDroit );
	}

	public WDOperand opDiv( WDObjet p_opDroit ) {
		return getValeur().opDiv( p_opDroit );
	}

	public boolean opSup( WDObjet p_opDroit ) {
		return getValeur().opSup( p_opDroit );
	}

	public boolean opSupEgal( WDObjet p_opDroit ) {
		return getValeur().opSupEgal( p_opDroit );
	}

	public boolean opInf( WDObjet p_opDroit ) {
		return getValeur().opInf( p_opDroit );
	}

	public boolean opInfEgal( WDObjet p_opDroit ) {
		return getValeur().opInfEgal( p_opDroit );
	}

	public boolean opEgal( WDObjet p_opDroit ) {
		return getValeur().opEgal( p_opDroit );
	}

	public boolean opDiff( WDObjet p_opDroit ) {
		return getValeur().opDiff( p_opDroit );
	}

	public WDOperand opInc() {
		return getValeur().opInc();
	}

	public WDOperand opDec() {
		return getValeur().opDec();
	}

	public boolean opCommencePar( WDObjet p_opDroit ) {
		return getValeur().opCommencePar( p_opDroit );
	}

	public boolean opEgalSouple( WDObjet p_opDroit ) {
		return getValeur().opEgalSouple( p_opDroit );
	}

	public boolean opEgalTresSouple( WDObjet p_opDroit ) {
		return getValeur().opEgalTresSouple( p_opDroit );
	}

	public String getNomType() {
		// The type name comes from entry 3, separate from the messages.
		return WDMSG.getFormattedMessageC( g_tableauStrings[3] );
	}

	public int getTypeVar() {
		// Code 0 sets this type apart from the codes WDObjetFactory builds, e.g. 34 for arrays.
		return 0;
	}

	public String getMessageMauvaisePropriete( String p_nomPropriete ) {
		// The property name is ignored; one message serves every name.
		return WDMSG.getFormattedMessage( g_tableauStrings[0] );
	}

	public WDObjet getElement( String p_nomPropriete ) {
		// Unlike getMessageMauvaisePropriete, a property lookup goes through getValeur and so
		// raises the label error.
		return getValeur().getElement( p_nomPropriete );
	}

	// First step of the string-table decoding: single-character strings get an extra XOR
	private static char[] chaineVersCaracteres( String p_string )
	{
		char[] tabCar = p_string.toCharArray();
		if( tabCar.length < 2 ) {
			tabCar[0] = ( char ) ( tabCar[0] ^ 0x12 );
		}
		return tabCar;
	}

	// XORs each character with a five-value rotating key and interns the result
	private static String dechiffrer( char[] p_tableauString )
	{
		for( int i = 0, nCount = p_tableauString.length; i < nCount; i++ )
		{
			int nIndex = 0;
			switch( i % 5 )
			{
				case 0:
					nIndex = 0x39;
					break;
				case 1:
					nIndex = 0x59;
					break;
				case 2:
					nIndex = 0x71;
					break;
				case 3:
					nIndex = 0x13;
					break;
				default:
					nIndex = 0x12;
					break;
			}
			p_tableauString[i] = ( char ) ( p_tableauString[i] ^ nIndex );
		}
		return new String(p_tableauString).intern();
	}
}
