package fr.pcsoft.wdjava.ws.model.schema;

/**
 * Types prédéfinis de XML Schema, par leur nom local.
 */
public enum XsdPrimitiveType
{
	STRING("string"), INTEGER("int"), DOUBLE("double"), DECIMAL("decimal"), DATE_TIME("dateTime"), DATE("date"), TIME("time"), LONG("long"),
	BOOLEAN("boolean"), BASE_64("base64Binary"), BASE_64_2("hexBinary"), DURATION("duration"), QNAME("QName");

	private final String xsdName;

	XsdPrimitiveType(String xsdName)
	{
		this.xsdName = xsdName;
	}

	/** Le type d'un nom local ; les autres entiers et réels se rangent sous INTEGER, LONG et DOUBLE, le reste sous STRING. */
	public static XsdPrimitiveType getTypeFromString(String name)
	{
		// Exact local names are tried first, so a prefixed name such as "xsd:int" falls through to
		// STRING. A null name throws in the switch.
		for (XsdPrimitiveType t : values())
		{
			if (t.xsdName.equals(name))
				return t;
		}
		switch (name)
		{
			case "integer": case "short": case "byte": case "unsignedShort": case "unsignedByte": case "nonNegativeInteger": case "positiveInteger":
				return INTEGER;
			// Unsigned 32-bit values can exceed int, so they map to LONG.
			case "unsignedInt": case "unsignedLong":
				return LONG;
			case "float":
				return DOUBLE;
			default:
				return STRING;
		}
	}

	@Override
	public String toString()
	{
		// The XSD local name, for example BASE_64_2 gives "hexBinary".
		return xsdName;
	}
}
