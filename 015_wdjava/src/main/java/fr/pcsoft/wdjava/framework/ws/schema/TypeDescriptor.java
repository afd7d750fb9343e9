/*
 * Describes a simple value type by its DataType. fromString hands out shared descriptors for the
 * common types and builds new ones only for the binary and duration types. The qualified name
 * pairs a fixed namespace with the type's name, and toWsType turns the type into a scalar SOAP
 * value. isTypeElement checks whether a qualified name belongs to one of three namespaces that
 * this class treats as holding simple types.
 */
package fr.pcsoft.wdjava.framework.ws.schema;

import fr.pcsoft.wdjava.framework.ws.soap.ScalarSoapValue;
import fr.pcsoft.wdjava.framework.ws.soap.SoapValue;
import fr.pcsoft.wdjava.framework.xml.QualifiedName;

/**
 * Représente la description d'un type de valeur simple.
 */
public class TypeDescriptor
implements TypeRef
{       
    /**
     * There is one shared descriptor per common type, so every fromString call for the same type
     * returns the same object.
     */
    private static final TypeDescriptor integerType =new TypeDescriptor(DataType.INTEGER);
    private static final TypeDescriptor dateTimeType = new TypeDescriptor(DataType.DATETIME);
    private static final TypeDescriptor dateType = new TypeDescriptor(DataType.DATE);
    private static final TypeDescriptor timeType = new TypeDescriptor(DataType.TIME);
    private static final TypeDescriptor doubleType = new TypeDescriptor(DataType.FLOAT);
    private static final TypeDescriptor booleanType = new TypeDescriptor(DataType.BOOLEAN);
    private static final TypeDescriptor longType = new TypeDescriptor(DataType.LONG);
    private static final TypeDescriptor stringType =new TypeDescriptor(DataType.STRING);
    

    
    private DataType type=DataType.STRING;

    private TypeDescriptor(DataType type)
    {
        this.type=type;
    }
    
    /**
     * Construction d'un descripteur de valeur simple à partir du nom de type.
     * @param value le nom de type.
     * @return le descripteur correspondant à la valeur.
     * @category Constructeur
     */
    public static final TypeDescriptor fromString(String value)
    {
        DataType type2 = DataType.getTypeFromString(value);
        switch(type2)
        {
            case INTEGER:
                return integerType;
            // FLOAT and DECIMAL share the FLOAT descriptor, so a DECIMAL type name gives a
            // descriptor whose type is FLOAT.
            case FLOAT:
            case DECIMAL:
                return doubleType;
            case DATETIME:
                return dateTimeType;
            case DATE:
                return dateType;
            case TIME:
                return timeType;
            case LONG:
                return longType;
            case BOOLEAN:
                return booleanType;
            // These three types get a new descriptor on each call, but isSameAs still matches two
            // of them because it compares the DataType values.
            case HEXBINARY:
            case BASE64BINARY:
            case DURATION:
                return new TypeDescriptor(type2);
             // Every type not listed above falls back to the shared STRING descriptor.
             default:
                return stringType;
        }
    }
    
    
    /**
     * Libère la ressource.
     */
    public void release()
    {
        this.type=null;
    }
    
    /**
     * Construction de l'élément du document correspondant au descripteur de valeur
     * @return l'élément correspondant au descripteur.
     */
    public QualifiedName getQualifiedName()
    {
        // The first decoded string is the namespace, and the DataType's toString is the local
        // name.
        return new QualifiedName(encodedStrings[0],type.toString());
    }
    
    public String getLocalName()
    {
        return getQualifiedName().getLocalName();
    }


    
    public boolean isSameAs(TypeRef typeComparer)
    {
        if(typeComparer instanceof TypeDescriptor)
        {
            // Types are compared with ==, so a descriptor built from a DECIMAL name and one built
            // from a FLOAT name count as the same type, since both hold FLOAT.
            return this.type==((TypeDescriptor)typeComparer).type;
        }
        return false;
    }
    
    public SoapValue toWsType()
    {
        return ScalarSoapValue.createScalar(type);
    }
    
    /**
     * Renvoie toujours true sauf pour le type NullValue
     */
    public boolean isValid()
    {
        return true;
    }
    
    /**
     * Renvoie toujours false sauf pour le type NullValue
     */
    public boolean isNull()
    {
        return false;
    }
    
    public static final boolean isTypeElement(QualifiedName e)
    {
        String namespaceUri = e.getNamespaceUri();
        // The namespace URI is compared ignoring case against each of the three decoded strings,
        // in the order 0, 2, 1.
        if(namespaceUri.equalsIgnoreCase(encodedStrings[0]) || namespaceUri.equalsIgnoreCase(encodedStrings[2]) || namespaceUri.equalsIgnoreCase(encodedStrings[1]))
        {
            return true;
        }
        return false;
    }
    
    
    /**
     * This array is initialised after the static descriptors, and only methods run after class
     * loading read it.
     */
    private static final String[] encodedStrings={xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars(""))
    };

    private static char[] toXorChars(String src) {
		char[] result=src.toCharArray();
		if(result.length == 1) {
			result[0]^=0x34;
		}
		return result;
	}
	
    /**
     * Each character is XORed in place with one of five keys picked by its index modulo 5, and the
     * result is interned.
     */
    private static String xorDecode(char[] chars) {
		for(int i=0,t=chars.length;i<t;i++) {
			int seed;
			switch(i%5) {
				case 0: seed=0x0E;break; // 01110
				case 1: seed=0x1A;break; //11010
				case 2: seed=0x36;break; //110110
				case 3: seed=0x3B;break; //111011
				default: seed=0x34; //110100
			}
			chars[i]=(char)((int)(chars[i])^seed);
		}
		return new String(chars).intern();
	}
}
