package fr.pcsoft.wdjava.framework.ws.schema;

/**
 * Types simples des schémas XML que les valeurs SOAP distinguent. Le nom d'un type (toString) est
 * son nom local dans l'espace de noms des schémas XML.
 */
public enum DataType
{
	/**
	 * The first name of each value is what toString gives, so order matters: INTEGER gives "int".
	 */
	INTEGER("int", "integer", "short", "byte", "unsignedShort", "unsignedByte", "positiveInteger", "negativeInteger", "nonNegativeInteger", "nonPositiveInteger"),
	FLOAT("double", "float"),
	DECIMAL("decimal"),
	DATETIME("dateTime"),
	DATE("date"),
	TIME("time"),
	DURATION("duration"),
	/**
	 * unsignedInt goes up to 4294967295, beyond the range of int.
	 */
	LONG("long", "unsignedInt", "unsignedLong"),
	BOOLEAN("boolean"),
	HEXBINARY("hexBinary"),
	BASE64BINARY("base64Binary"),
	STRING("string");

	private final String[] noms;

	private DataType(String... noms)
	{
		this.noms = noms;
	}

	@Override
	public String toString()
	{
		return noms[0];
	}

	/**
	 * Le type simple d'un nom local de type des schémas XML ; une chaîne pour un nom inconnu.
	 */
	public static DataType getTypeFromString(String nom)
	{
		// Searched in declaration order and case-sensitive. An unknown name or null gives STRING.
		for (DataType type : values())
		{
			for (String n : type.noms)
			{
				if (n.equals(nom))
					return type;
			}
		}
		return STRING;
	}
}
