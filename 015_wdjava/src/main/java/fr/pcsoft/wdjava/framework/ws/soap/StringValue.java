package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Représente une valeur de type chaîne dans une requête SOAP.
 */
public class StringValue extends ScalarSoapValue {

	/** Valeur de la chaîne. */
	private String valeur = null;

	/**
	 * Crée une nouvelle instance de la classe StringValue.
	 */
	public StringValue() {
		super();
		this.valeur = "";
	}
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ws.soap.ScalarSoapValue#clear()
	 */
	@Override
	public void clear() {
		this.valeur=null;
	}

	public Class getType() {
		return PropertyInfo.STRING_CLASS;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#setWDValue(fr.pcsoft.wdjava.framework.WDObjet)
	 */
	public void setWDValue(WDObjet valeur) {
		this.valeur = valeur.getString();
	}

	public WDObjet getWDValue() {
		return new WDChaine(valeur);
	}

	public Object getValue() {
		return valeur;
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ws.soap.AbstractSoapValue#toString()
	 */
	@Override
	public String toString() {
		return valeur;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#setValue(java.lang.Object)
	 */
	public void setValue(Object value) {

		// Objet SOAP sans propriété : chaîne vide
		if( value instanceof SoapObject && ((SoapObject)value).getPropertyCount()==0) {
			this.valeur="";
			
		} else {
			this.valeur = value != null ? value.toString() : "";
		}
		
	}


}
