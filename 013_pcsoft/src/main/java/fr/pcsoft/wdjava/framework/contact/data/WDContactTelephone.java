/*
 * Models one phone-number entry of a contact as a labeled value holding a single number string.
 * The number is read from a Cursor row, changed through setProp or setValeur, and written back by
 * adding its column to the ContentProviderOperation builders the superclass creates. setNumero
 * raises modified only when the number really changes, and razVariable resets it to empty. Table,
 * column and message names come from the names array, which is built once when the class loads.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.content.ContentProviderOperation;
import android.database.Cursor;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contact.WDContact;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDContactTelephone extends ContactLabeledValue {
	/**
	 * The code relies on this order: index 0 is the table returned by getNomTable, 1 the number
	 * column and 2 the message key used by getNomType.
	 */
	private static final String[] names = {
	xorDecode(toXorChars("")),
	xorDecode(toXorChars("")), 
	xorDecode(toXorChars("")), 
	};   

	private String numero = "";
	
	public static final EWDPropriete[] TAB_PROP_TELEPHONE = {
	    	EWDPropriete.PROP_TYPE,
	    	EWDPropriete.PROP_ETIQUETTE,
	    	EWDPropriete.PROP_NUMERO
    		};
	
	public WDContactTelephone() {
		super();
		typeWL = 1;
	}
	
    public WDContactTelephone(Cursor cur) {
    	super(cur);
    	numero = WDContact.getCursorString(cur, names[1]);
    }
    
    @Override
	public void release() {
		super.release();
		numero = null ;
	}

	@Override
    public String getNomType() {
        return WDMSG.getMessage(names[2]);
    }

    protected int getCodeType() {
        return 2014;
    }

    @Override
	protected String getNomTable() {
	    return names[0];
	}    

    /**
     * Adds the number the same way buildValues does, so the two builders must stay in step.
     */
    @Override
    public ContentProviderOperation.Builder buildWithId(long id) {
        return super.buildWithId(id)
                .withValue(names[1], numero);
    }
    @Override
    public ContentProviderOperation.Builder buildValues() {
        return super.buildValues()
                .withValue(names[1], numero);
    }
    
    @Override
	public void setValeur(WDObjet wd) {
		// Another telephone entry is copied whole, and any other value is treated as the new
		// number.
		WDContactTelephone c = (WDContactTelephone) wd.checkType(WDContactTelephone.class);
		if( c != null ) {
			copyFrom(c);
		} else {
			setProp(EWDPropriete.PROP_NUMERO, wd);
		}
	}
	@Override
	public WDObjet getValeur() {
		return getProp(EWDPropriete.PROP_NUMERO);
	}
	
    protected final void copyFrom(WDContactTelephone c) {
    	super.copyFrom(c);
    	numero = c.numero;
	}
	
	@Override
	public void razVariable() {
		super.razVariable();
		numero = "";
	}
	
	@Override
	protected int normalizeType( int type ) {
   		// Types 0 to 5, 9 and 17 are kept and every other value becomes 7, so 6 gives 7.
   		switch(type) {
    	case 0:
    	case 1:
    	case 2:
    	case 3:
    	case 4:
    	case 5:
    	case 9:
    	case 17:
    			return type ;
    	}
    	return 7 ;
	}

	public EWDPropriete[] getTabProprieteDINO() {
		return TAB_PROP_TELEPHONE ;
	}
	
	@Override
	public void setProp(EWDPropriete prop, WDObjet valeur) {
		switch( prop) {
		case PROP_NUMERO: 	  setNumero(valeur.getString()); break;
		default:
			super.setProp(prop, valeur);
		}
	}
	
	@Override
	public void setProp(EWDPropriete prop, String valeur) {
		switch( prop) {
		case PROP_NUMERO: 	  setNumero(valeur); break;
		default:
			super.setProp(prop, valeur);
		}
	}
	
	@Override
	public WDObjet getProp(EWDPropriete prop) {
		switch( prop) {
		// The number is returned wrapped as a new string object on every call.
		case PROP_NUMERO:    return new WDChaine(getNumero());
		default:
			return super.getProp(prop);
		}
	}

	private final void setNumero(String sNumero) {
		// Setting an equal number leaves modified untouched, so an unchanged entry is not marked.
		if( !numero.equals(sNumero) ) {
			numero = sNumero ;
			modified = true ;
		}
	}

	private final String getNumero() {
		return numero;
	}

	/**
	 * Strings shorter than two characters get their first character XORed with 9 here, before
	 * xorDecode applies its own key.
	 */
	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if( chars.length < 2 ) {
			chars[0] ^= 9;
		}
		return chars;
	}

	// XOR decoding of the embedded strings with a 5-value rotating key
	private static String xorDecode(char[] chars) {
		// The key cycles every five characters, so index 7 uses 7 % 5 = 2, giving 55.
		for( int i = 0; i < chars.length; i++ ) {
			int key;
			switch(i % 5) {
			case 0:
				key = 48;
				break;
			case 1:
				key = 18;
				break;
			case 2:
				key = 55;
				break;
			case 3:
				key = 56;
				break;
			default:
				key = 9;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning makes equal decoded names share one instance.
		return new String(chars).intern();
	}
}
