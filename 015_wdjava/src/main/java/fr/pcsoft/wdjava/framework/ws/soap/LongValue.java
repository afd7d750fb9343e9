package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.automation.CalendarFactory;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Représente une valeur de type entier long dans une requête SOAP.
 */
public class LongValue extends ScalarSoapValue {
	/** La valeur de l'entier long. */
	private long valeur = 0;
	
	/**
	 * Construit une nouvelle instance de la classe LongValue.
	 */
	public LongValue() {
	}
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ws.soap.ScalarSoapValue#clear()
	 */
	@Override
	public void clear() {
	}
	
	public Class getType() {
		return PropertyInfo.LONG_CLASS;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#setWDValue(fr.pcsoft.wdjava.framework.WDObjet)
	 */
	public void setWDValue(WDObjet valeur) {
		this.valeur = valeur.getLong();
	}


	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#getWDValue()
	 */
	public WDObjet getWDValue() {
		return new WDEntier8(valeur);
	}


	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#getValue()
	 */
	public Object getValue() {
		return Long.valueOf(valeur);
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ws.soap.AbstractSoapValue#toString()
	 */
	@Override
	public String toString() {
		return String.valueOf(valeur);
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#setValue(java.lang.Object)
	 */
	public void setValue(Object value) {
		if ( value instanceof Number) {
			valeur = ((Number)value).longValue();
		}
		
		// Objet SOAP sans propriété : valeur par défaut
		if ( value instanceof SoapObject && ((SoapObject)value).getPropertyCount() == 0 ) {
			this.valeur = 0;
		} else {
			this.valeur = value != null ? CalendarFactory.toLong( value.toString()) : 0;
		}
	}

}
