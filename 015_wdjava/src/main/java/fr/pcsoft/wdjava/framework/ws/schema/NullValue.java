/*
 * A single shared instance stands for an absent type. It yields no SOAP value, reports itself as
 * invalid and null, and matches only itself in isSameAs. Its local name is a constant decoded once
 * when the class loads.
 */
package fr.pcsoft.wdjava.framework.ws.schema;

import fr.pcsoft.wdjava.framework.ws.soap.SoapValue;
import fr.pcsoft.wdjava.framework.xml.QualifiedName;

public class NullValue
implements TypeRef
{       
	
	/**
	 * The constructor is private, so this is the only instance and isSameAs can compare by
	 * identity.
	 */
	public static final NullValue SINGLETON=new NullValue();
    private NullValue()
    {        
    }
    
    /**
     * Renvoie null
     */
    public SoapValue toWsType()
    {
        return null;
    }
    
    /**
     * Ne fait rien puisque rien n'est initialisé
     */
    public void release()
    {        
    }
    
    public QualifiedName getQualifiedName()
    {
        // A new QualifiedName with an empty namespace URI is built on every call.
        return new QualifiedName("",getLocalName());
    }
    
    public String getLocalName()
    {
        return encodedName;
    }
    
    public boolean isValid()
    {
        return false;
    }
    
    public boolean isNull()
    {
        return true;
    }
    
    public boolean isSameAs(TypeRef typeComparer)
    {
        return typeComparer==SINGLETON;
    }
    
    private static final String encodedName=xorDecode(toXorChars(""));
    
    private static char[] toXorChars(String src) {
		char[] result=src.toCharArray();
		if(result.length == 1) {
			result[0]^=0xb;
		}
		return result;
	}
	
    /**
     * Each character is XORed in place with one of five keys picked by its index modulo 5, then
     * the string is interned.
     */
    private static String xorDecode(char[] chars) {
		for(int i=0,t=chars.length;i<t;i++) {
			int seed;
			switch(i%5) {
				case 0: seed=0xd;break; // 01101
				case 1: seed=0x7;break; //0111
				case 2: seed=0x3D;break; //111101
				case 3: seed=0x10;break; //10000
				default: seed=0x0b; //01011
			}
			chars[i]=(char)((int)(chars[i])^seed);
		}
		return new String(chars).intern();
	}

}
