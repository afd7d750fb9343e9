/*
 * Abstract base for built-in typed objects, type code 111, whose members are a fixed list of named
 * properties given by each subclass. Assignment accepts only null, which clears through WDClasse;
 * any other value is reported as a type mismatch. Member access matches property names
 * case-insensitively and returns a DinoVariable bound to this object and that property.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.location.WDGeoPosition;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public abstract class WDDino extends WDClasse {
	private static final String errorMessage;

	static {
		errorMessage = decodeString(encodeChars(""));
	}

	public WDDino() {
		super();
	}
	
	public abstract String getNomType();
	
	public int getTypeVar() {
		return 111;
	}
	
	public void setValeur( WDObjet pWDObjet ){
		// Only null may be assigned; any other source reports an error naming the source type and
		// this type.
		if( pWDObjet.isNull() ){//Autorisé à faire un pWDVar = null ...
			super.setValeur( pWDObjet );
			if( !WDClasse.interruptFlag ){
				return;
			}
		}
		WDAPIJava.reportError( WDMSG.formatMessage2(errorMessage,pWDObjet.getNomType(),getNomType() ) );
	}

	public WDObjet getClone() {
		return super.getClone();		
	}

	/**
	 * Renvoie la propriete DINO portant ce nom (sans tenir compte de la casse).
	 */
	public WDObjet wdInvoquerMembre( String pLibMembre ) {
		// Returns the property in its declared spelling; for example, with properties
		// ["Latitude"], a lookup of "latitude" gives DinoVariable(this, "Latitude"). An unknown
		// name is raised through ErrorHandler, and null is returned after that.
		String[] pProperties = getTabProprieteDINO();
		int liIndex, liSize = pProperties.length;
		for( liIndex=0; liIndex<liSize; liIndex++ ){
			if( pProperties[liIndex].equalsIgnoreCase( pLibMembre ) ){
				return new DinoVariable( this, pProperties[liIndex] );
			}
			if( WDClasse.interruptFlag ){
				break;
			}
		}
		// Si on a pas trouver la property on va lever une exception
      ErrorHandler.raise(getMessageMauvaisePropriete(pLibMembre));
		return null;
	}

	public abstract String[] getTabProprieteDINO();

	public final static String DINO_GEO_POSITION = decodeString(encodeChars(""));

	public static final Class getClasseDinoFromName( String pNomDino ){
		// Matches case-insensitively; any other name gives null.
		if( pNomDino.equalsIgnoreCase( DINO_GEO_POSITION ) ){
			return WDGeoPosition.class;
		}
		return null;
	}
	
	private static char[] encodeChars( String pDataToEncode  ) 
	{
		char[] data =  pDataToEncode.toCharArray();
		// Unlike WDClasse, this version checks for an empty input before XORing.
		if ( data.length < 2 && data.length > 0 )
		{
			data[0] ^= 0x78;
		}
		return data;
	}

	private static String decodeString( char[] pDataToDecode )
	{
		for (int i = 0, end = pDataToDecode.length ; i < end; i++) 
		{
			int key = 0;
			
			switch (i % 5) 
			{
				case 0:key = 0x16; break;
				case 1:key = 0x5D; break;
				case 2:key = 0x07; break;
				case 3:key = 0x62; break;
				default:key = 0x78; break;
			}
	        
			pDataToDecode[i] ^= key;
		}
		
		return new String(pDataToDecode).intern();
	}
	
}
