package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.ws.schema.DataType;

/**
 * Classe de base pour tous les types simples gérés par le composant SOAP. Cette classe
 * ne peut pas être instanciée car elle ne gère pas la valeur de l'élément. Les
 * classes qui en héritent doivent gérer la valeur et doivent implémenter les
 * méthodes setValue, getValue, ainsi que getType.
 */

public abstract class ScalarSoapValue extends AbstractSoapValue implements Cloneable
{

	protected ScalarSoapValue()
	{
		super();
	}

	/**
	 * Fournit une instance du type SoapValue générique selon le type Soap du
	 * SoapValue à générer
	 *
	 * @param pType type de la valeur SoapValue
	 * @return instance du type associé
	 */
	public static final ScalarSoapValue createScalar(DataType pType)
	{
		ScalarSoapValue scalarValue;
		switch (pType)
		{
			case INTEGER:
				scalarValue = new IntegerSoapValue();
				break;
			case FLOAT:
			case DECIMAL:
				scalarValue = new DoubleSoapValue();
				break;
			case DATETIME:
				scalarValue = new DateTimeSoapValue();
				break;
			case DATE:
				scalarValue = new DateSoapValue();
				break;
			case TIME:
				scalarValue = new TimeSoapValue();
				break;
			case LONG:
				scalarValue = new LongValue();
				break;
			case BOOLEAN:
				scalarValue = new BooleanSoapValue();
				break;
			case HEXBINARY:
			case BASE64BINARY:
				scalarValue = new BinarySoapValue();
				break;
			case STRING:
				scalarValue = new SoapStringType();
				break;

			default:
				scalarValue = new StringValue();
				break;
		}
		return scalarValue;
	}

	/*
	 * La valeur de l'élément est simple
	 */

	public boolean isSimple()
	{
		return true;
	}

	protected Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}

	public String getNamespace()
	{
		return "";
	}

}
