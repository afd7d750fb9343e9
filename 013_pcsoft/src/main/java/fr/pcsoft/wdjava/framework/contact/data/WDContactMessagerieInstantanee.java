/*
 * Models one instant-messaging entry of a contact as a labeled value holding an address and a
 * protocol code. An entry is loaded from a Cursor row, edited through the generic property calls
 * setProp/getProp, setValeur/getValeur and razVariable, and written back by adding its two columns
 * to the ContentProviderOperation builders the superclass starts. Setters raise the inherited
 * modified flag only when a value actually changes. All column, table and message names come from
 * the names array, which is built once when the class loads.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.content.ContentProviderOperation;
import android.database.Cursor;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contact.WDContact;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDContactMessagerieInstantanee extends ContactLabeledValue {
	
	/**
	 * The code relies on this order: index 0 is the address column, 1 the protocol column, 2 the
	 * table returned by getNomTable and 3 the message key used by getNomType.
	 */
	private static final String[] names = {
	xorDecode(toXorChars("")),
	xorDecode(toXorChars("")), 
	xorDecode(toXorChars("")), 
	xorDecode(toXorChars(""))
	};
	
	private String adresse = "";
	/**
	 * Protocol code; razVariable restores this same default of 5.
	 */
	private int type2 = 5;
    
	public static final EWDPropriete[] TAB_PROP_MESSAGERIE_INSTANTANEE = {
	    	EWDPropriete.PROP_TYPE,
	    	EWDPropriete.PROP_ETIQUETTE,
	    	EWDPropriete.PROP_ADRESSE,
	    	EWDPropriete.PROP_PROTOCOLE	    		
    		};
	    
    public WDContactMessagerieInstantanee() {
        super();
        typeWL = 1;
    }
    /**
     * The protocol read from the row goes through normalizeType2, so an unlisted code such as 4 is
     * stored as -1.
     */
    public WDContactMessagerieInstantanee(Cursor cur) {
    	super(cur);
    	adresse = WDContact.getCursorString(cur, names[0]);
    	type2 = normalizeType2(WDContact.getCursorInt(cur, names[1]));
    }
    
    @Override
	public void release() {
		super.release();
		adresse = null ;
	}

	@Override
    public String getNomType() {
        return WDMSG.getMessage(names[3]);
    }

    protected int getCodeType() {
        return 2018;
    }

    @Override
	protected String getNomTable() {
	    return names[2];
	}    
    
    /**
     * Adds the same two columns as buildValues; a new persisted field must be added to both
     * builders.
     */
    @Override
    public ContentProviderOperation.Builder buildWithId(long id) {
        return super.buildWithId(id)
                .withValue(names[0], adresse)
                .withValue(names[1], type2);
    }
    @Override
    public ContentProviderOperation.Builder buildValues() {
        return super.buildValues()
                .withValue(names[0], adresse)
                .withValue(names[1], type2);
    }

    @Override
	public void setValeur(WDObjet wd) {
		// checkType yields this class or null: an entry of the same kind is copied field by field,
		// and any other value is taken as the new address.
		WDContactMessagerieInstantanee c = (WDContactMessagerieInstantanee) wd.checkType(WDContactMessagerieInstantanee.class);
		if( c != null ) {
			copyFrom(c);
		} else {
			setProp(EWDPropriete.PROP_ADRESSE, wd);
		}
	}
	@Override
	public WDObjet getValeur() {
		return getProp(EWDPropriete.PROP_ADRESSE);
	}
	
    protected final void copyFrom(WDContactMessagerieInstantanee cmi) {
    	super.copyFrom(cmi);
    	adresse = cmi.adresse;
    	type2 = cmi.type2;
	}
    
	@Override
	public void razVariable() {
		super.razVariable();
		adresse = "";
		type2 = 5;
	}
    
	@Override
	protected int normalizeType( int type ) {
   		switch(type) {
    	case 0:
    	case 1:
    	case 2:
    		return type ;
    	}
    	return 3 ;
	}
	
	/**
	 * Only 0, 1, 2, 3, 5, 6 and 8 are kept, so 4 or 7 gives -1.
	 */
	protected final int normalizeType2( int type2 ) {
		switch(type2) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 5:
		case 6:
		case 8:
			return type2 ;
		}
		return -1 ;
	}

	public EWDPropriete[] getTabProprieteDINO() {
		return TAB_PROP_MESSAGERIE_INSTANTANEE ;
	}
	
	@Override
	public void setProp(EWDPropriete prop, WDObjet valeur) {
		switch(prop) {
		case PROP_ADRESSE: 	  setAdresse(valeur.getString()); break;
		case PROP_PROTOCOLE:  setType2(valeur.getInt()); break;
		default:
			super.setProp(prop, valeur);
		}
	}
	
	@Override
	public void setProp(EWDPropriete prop, int valeur) {
		switch(prop) {
		case PROP_PROTOCOLE:  setType2(valeur); break;
		default:
			super.setProp(prop, valeur);
		}
	}
	
	@Override
	public void setProp(EWDPropriete prop, String valeur) {
		switch(prop) {
		case PROP_ADRESSE: 	  setAdresse(valeur); break;
		default:
			super.setProp(prop, valeur);
		}
	}
	
	@Override
	public WDObjet getProp(EWDPropriete prop) {
		switch(prop) {
		case PROP_ADRESSE:    return new WDChaine(getAdresse());
		// The int protocol code is returned wrapped in a string object.
		case PROP_PROTOCOLE:  return new WDChaine(getType2());
		default:
			return super.getProp(prop);
		}
	}	

	private final void setAdresse(String sAdresse) {
		// Assigning an address equal to the current one leaves modified unchanged.
		if( !adresse.equals(sAdresse) ) {
			adresse = sAdresse ;
			modified = true ;
		}
	}

	private final String getAdresse() {
		return adresse;
	}

	private final void setType2(int nType) {
		// The comparison uses the raw input before normalizing: with type2 at -1, setting 4 still
		// sets modified and stores -1 again.
		if( type2 != nType ) {
			type2 = normalizeType2(nType);
			modified = true ;
		}
	}

	private final int getType2() {
		return type2;
	}

	/**
	 * Strings shorter than two characters get their first character XORed with 0x5c here, before
	 * xorDecode applies its own key as well.
	 */
	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if( chars.length < 2 ) {
			chars[0] ^= 0x5c;
		}
		return chars;
	}

	// XOR decoding of the embedded strings with a 5-value rotating key
	private static String xorDecode(char[] chars) {
		// The key depends on the index modulo 5, so index 6 reuses the key of index 1, which is
		// 113.
		for( int i = 0; i < chars.length; i++ ) {
			int key;
			switch(i % 5) {
			case 0:
				key = 63;
				break;
			case 1:
				key = 113;
				break;
			case 2:
				key = 1;
				break;
			case 3:
				key = 58;
				break;
			default:
				key = 92;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning returns the shared canonical instance of the decoded text.
		return new String(chars).intern();
	}
}
