/*
 * Proxy for one occurrence (row) of a field inside a repeated zone, where attribute-bound
 * properties are stored per row. Reads and writes look up the field's attribute for the property,
 * map the proxy's view row index to a model row through the container, and read or store the value
 * in that row's RuptureContext. Reads fall back to the attribute default and then to the field's
 * own property value; writes create the attribute when missing and report an error when the row
 * cannot be reached.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.ihm.zr.ModeleDonneesZR;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

class ChampProxyAttribut extends WDProxyChampAvecAttribut {
	public ChampProxyAttribut( ConteneurZoneRepetee p_conteneur,BaseControl p_composantSwing,int p_nOccurence ) {
		super( p_composantSwing,p_nOccurence );
		conteneur = p_conteneur;
	}
	
	public ChildElement getConteneur() {
		return conteneur;
	}
	
	/**
	 * The per-row value is used only for a WDAttributZR and a row index in [0, occurrences); a
	 * null per-row value falls through to the default, then to the field's property. E.g. with 3
	 * occurrences, index 3 goes straight to the defaults.
	 */
	protected WDObjet lirePropriete( EWDPropriete p_piPropriete ) {
		WDAttribut oAttribut = champ.getAttribut( p_piPropriete );
		
		if( oAttribut != null && oAttribut instanceof WDAttributZR && indice >= 0 && indice < conteneur._getOccurrence() ) {
			ModeleDonneesZR oModeleDonnees = (ModeleDonneesZR)conteneur.getModeleDonnees();
			
			RuptureContext oInfoRuptureLigne = (RuptureContext)oModeleDonnees.getElement( conteneur.convertirIndiceVueVersModele( indice ) );
			
			if( oInfoRuptureLigne != null ) {
				WDObjet oValeurAttribut = oInfoRuptureLigne.getValeurAttribut( ((WDAttributZR)oAttribut).getIndiceAttribut() );
				if( oValeurAttribut != null )
					return oValeurAttribut;
			}
		}
		
		if( oAttribut != null ) {
			WDObjet oValeurDefaut = oAttribut.getValeurDefautAttribut();
			if( oValeurDefaut != null )
				return oValeurDefaut;
		}

		return champ.getValeurPropriete( p_piPropriete );
	}
	
	/**
	 * Writes always target a WDAttributZR: a missing or plain attribute is replaced by one created
	 * on the container, named from the prefix string, the field name and the property's ordinal,
	 * so the cast below relies on creerAttribut returning a WDAttributZR.
	 */
	protected void affecterPropriete( EWDPropriete p_piPropriete,WDObjet p_oValeur ) {
		WDAttribut oAttribut = champ.getAttribut( p_piPropriete );

		if( oAttribut == null || !(oAttribut instanceof WDAttributZR) )
			oAttribut = conteneur.creerAttribut( chaines[2]+champ._getNom()+String.valueOf(p_piPropriete.ordinal()),p_piPropriete,champ );

		// The row must be in range and have a RuptureContext; otherwise control falls through to
		// the error report below and nothing is stored.
		if( indice >= 0 && indice < conteneur._getOccurrence() ) {
			ModeleDonneesZR oModeleDonnees = (ModeleDonneesZR)conteneur.getModeleDonnees();
			
			RuptureContext oInfoRuptureLigne = (RuptureContext)oModeleDonnees.getElement( conteneur.convertirIndiceVueVersModele( indice ) );

			if( oInfoRuptureLigne != null ) {
				oInfoRuptureLigne.setValeurAttribut( ((WDAttributZR)oAttribut).getIndiceAttribut(),p_oValeur );

				// Repaint so the new per-row value shows; the early return keeps the error report
				// for the failing cases only.
				conteneur.repeindreChamp();
				return;
			}
		}
		// Indice de ligne hors des occurrences du conteneur
		WDErreurManager.signalerErreur( WDMSG.getMessageFormate( chaines[1],getConteneur()._getNom() )+
				"\n"+
				WDMSG.getMessageAvecParametres( chaines[0], String.valueOf(indice) , _getNom() , "" , String.valueOf( conteneur._getOccurrence()) ) );
	}
	
	final ConteneurZoneRepetee conteneur;
	
	/**
	 * Text used above, by index: 0 and 1 build the out-of-range error message, 2 prefixes created
	 * attribute names; each entry goes through encoderChaine then decoderChaine when the class
	 * loads.
	 */
	private static final String[] chaines= new String[]{ 
		decoderChaine( encoderChaine("") ),
		decoderChaine( encoderChaine("") ),
		decoderChaine( encoderChaine("") )
	};
	
	private static char[] encoderChaine(String p_sChaine ) {
		char[] c = p_sChaine.toCharArray();
		if( c.length<2 ){
			c[0] ^= 0x19;
		}
		return c;
	}
	// XOR de chaque caractère avec une clé tournante de 5 valeurs
	private static String decoderChaine( char[] c ) {
		for( int i=0,nLength=c.length; i<nLength; i++ ) {
			char tmp=  c[i]; 
			int cleChiffrement;
			
			switch( i%5 ){
				case 0:
					cleChiffrement =  0x53;
					break;
				case 1:
					cleChiffrement = 0x2;
					break;
				case 2:
					cleChiffrement =  0x5a;
					break;
				case 3:
					cleChiffrement =  0x24;
					break;
				default:
					cleChiffrement =  0x19;
					break;
			}
			
			// The array is changed in place, so the caller's chars become the decoded text.
			c[i] = (char)( tmp ^ cleChiffrement );
		}
		// Interning makes equal decoded strings share one String instance.
		return new String(c).intern(); 
	}
}
