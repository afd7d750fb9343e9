/*
 * Proxies one named member of a native object held by a JNIContainer, so the member can be read
 * and written like a WDObjet. Each typed setValeur forwards its value to the matching WDJNIHelper
 * setter, along with the owner's environment, type and instance handles. setValeur(WDObjet) and
 * getRefProxy both switch on owner.valueType to pick the conversion: 2 is int, 3 is long, 4 is
 * boolean, 5 is double, 6 is a buffer, 7 is an object reference, and anything else is a string.
 * Reads fill one cached wrapper that release() frees. JNI failures go to WDErreurManager rather
 * than to the caller.
 */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.AbstractProxy;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

class ProxyValue extends AbstractProxy {
	/**
	 * Supplies the three handles every JNI call needs (outer.jniHandle, getTypeHandle(),
	 * getInstanceHandle()) and valueType, which picks the conversion in both setValeur(WDObjet)
	 * and getRefProxy.
	 */
	final JNIContainer owner;
	/**
	 * Name of the native member, passed unchanged to every get and set call, so each proxy
	 * addresses exactly one member.
	 */
	final String strName;
	/**
	 * Wrapper returned by getRefProxy and refilled in place on later reads; its concrete class is
	 * fixed by the valueType seen when it was first created.
	 */
	private WDObjet cachedValue;
	
	/**
	 * Frees only the cached wrapper, never the native member; clearing the field makes the next
	 * getRefProxy build a new wrapper.
	 */
	@Override
	public void release() {
		if(cachedValue!=null) {
			cachedValue.release();
			cachedValue=null;
		}
	}
	
	ProxyValue(JNIContainer outer, String strNom) {
		owner = outer;
		strName = strNom;
	}
	
	/**
	 * Writes straight through to the native member; a WDJNIException is handed to
	 * WDErreurManager.handleException instead of propagating, and each overload below does the
	 * same with its own typed helper.
	 */
	@Override
	public void setValeur(boolean value) {
		try {
			WDJNIHelper.setBooleanMember(owner.outer.jniHandle, owner.getTypeHandle(), owner.getInstanceHandle(), strName, value);
		} catch (WDJNIException je) {
			WDErreurManager.handleException(je);
		}
	}

	@Override
	public void setValeur(byte[] value) {
		try {
			WDJNIHelper.setBufferMember(owner.outer.jniHandle, owner.getTypeHandle(), owner.getInstanceHandle(), strName, value);
		} catch (WDJNIException je) {
			WDErreurManager.handleException(je);
		}
	}

	@Override
	public void setValeur(double value) {
		try {
			WDJNIHelper.setDoubleMember(owner.outer.jniHandle, owner.getTypeHandle(), owner.getInstanceHandle(), strName, value);
		} catch (WDJNIException je) {
			WDErreurManager.handleException(je);
		}
	}

	@Override
	public void setValeur(long value) {
		try {
			WDJNIHelper.setLongMember(owner.outer.jniHandle, owner.getTypeHandle(), owner.getInstanceHandle(), strName, value);
		} catch (WDJNIException je) {
			WDErreurManager.handleException(je);
		}
	}

	@Override
	public void setValeur(int value) {
		try {
			WDJNIHelper.setIntMember(owner.outer.jniHandle, owner.getTypeHandle(), owner.getInstanceHandle(), strName, value);
		} catch (WDJNIException je) {
			WDErreurManager.handleException(je);
		}
	}

	@Override
	public void setValeur(String value) {
		try {
			WDJNIHelper.setStringMember(owner.outer.jniHandle, owner.getTypeHandle(), owner.getInstanceHandle(), strName, value);
		} catch (WDJNIException je) {
			WDErreurManager.handleException(je);
		}
	}

	/**
	 * Example: with valueType 3 the value is read with getLong() and routed to the long overload,
	 * so the native write goes through setLongMember.
	 */
	@Override
	public void setValeur(WDObjet objVal) {
		// The container's value type selects the conversion; any other type is passed as a string
		switch (owner.valueType) {
			case 2:
				setValeur(objVal.getInt());
				break;
			case 3:
				setValeur(objVal.getLong());
				break;
			case 5:
				setValeur(objVal.getDouble());
				break;
			case 4:
				setValeur(objVal.getBoolean());
				break;
			case 6:
				setValeur(objVal.getDonneeBinaire());
				break;
			case 7:
				// checkType yields the JNIObject view or null; only a non-null view has its JNI
				// identifier written as the member's object reference.
				JNIObject wt = objVal.checkType(JNIObject.class);
				if(wt!=null) {
					try {
						WDJNIHelper.setObjectMember(owner.outer.jniHandle, owner.getTypeHandle(), owner.getInstanceHandle(), strName, wt.getIdentifiantJNI());
					} catch (WDJNIException je) {
						WDErreurManager.handleException(je);
					}
				}else {
					// A value that is not a JNIObject is reported with its type name, and the
					// member is left unchanged.
					WDErreurManager.handleError(Messages.format(messageKeys[1], objVal.getNomType(),Messages.get(messageKeys[0])));
				}
				break;
			default:
				setValeur(objVal.getString());
				break;
		}
	}
	
	/**
	 * Entry 0 is resolved with Messages.get and passed as an argument into the message formatted
	 * from entry 1.
	 */
	private static final String[] messageKeys;
	
	static {
		final char[] encodedKey0=decodeChars("");
		final char[] encodedKey1=decodeChars("");
		messageKeys=new String[] {decodeString(encodedKey0),decodeString(encodedKey1)};
	}
	
	/**
	 * Reads the member again on every call, with the getter that matches valueType, and stores the
	 * value into cachedValue. A caller holding the returned object sees it change on the next
	 * call. After a JNI failure has been reported it returns null and leaves cachedValue as it
	 * was.
	 */
	@Override
	public WDObjet getRefProxy() {
		try {
			long identifiantJNI;
			switch (owner.valueType) {
				case 2:
					final int intValue=WDJNIHelper.getIntMember(owner.outer.jniHandle, owner.getTypeHandle(), owner.getInstanceHandle(), strName);
					if(cachedValue==null)
						cachedValue=new WDEntier();
					cachedValue.setValeur(intValue);
					break;
				case 4:
					final boolean booleanValue=WDJNIHelper.getBooleanMember(owner.outer.jniHandle, owner.getTypeHandle(), owner.getInstanceHandle(), strName);
					if(cachedValue==null)
						cachedValue=new WDBooleen();
					cachedValue.setValeur(booleanValue);
					break;
				case 5:
					final double doubleValue=WDJNIHelper.getDoubleMember(owner.outer.jniHandle, owner.getTypeHandle(), owner.getInstanceHandle(), strName);
					if(cachedValue==null)
						cachedValue=new WDReel();
					cachedValue.setValeur(doubleValue);
					break;
				// Java matches cases by value, not by position, so this default still catches only
				// the unlisted types and reads the member as a string.
				default:
					final String stringValue=WDJNIHelper.getStringMember(owner.outer.jniHandle, owner.getTypeHandle(), owner.getInstanceHandle(), strName);
					if(cachedValue==null)
						cachedValue=new WDChaine();
					cachedValue.setValeur(stringValue);
					break;
				case 3:
					final long longValue=WDJNIHelper.getLongMember(owner.outer.jniHandle, owner.getTypeHandle(), owner.getInstanceHandle(), strName);
					if(cachedValue==null)
						cachedValue=new WDEntier8();
					cachedValue.setValeur(longValue);
					break;
				case 6:
					final byte[] bdata=WDJNIHelper.getBufferMember(owner.outer.jniHandle, owner.getTypeHandle(), owner.getInstanceHandle(), strName);
					if(cachedValue==null)
						cachedValue=new WDBuffer();
					cachedValue.setValeur(bdata);
					break;
				case 7:
					identifiantJNI=WDJNIHelper.getObjectMember(owner.outer.jniHandle, owner.getTypeHandle(), owner.getInstanceHandle(), strName);
					// Reuse the cached wrapper only while it still refers to the same native object
					if(cachedValue==null || ((JNIObject)cachedValue).getIdentifiantJNI()!=identifiantJNI) {
						// A null cache or a different identifier gets a new wrapper from
						// owner.createObject; the same identifier keeps the existing one.
						cachedValue=owner.createObject(identifiantJNI);
					}
					break;
			}
		} catch (WDJNIException je) {
			WDErreurManager.handleException(je);
			return null;
		}
		return cachedValue;
	}
	
	private static char[] decodeChars(String str) {
		char[] values=str.toCharArray();
		// A one-character input has that character XORed here and again at position 0 in
		// decodeString.
		if(values.length<2)
			values[0]^=0x18;
		return values;
	}
	
	// Reverses the XOR obfuscation of the string constants
	private static String decodeString(char[] charValues) {
		// Each character is XORed with one of five constants chosen by index modulo 5 (index 7
		// uses the case-2 constant), and the array is changed in place before the string is
		// interned.
		for(int i=0, max=charValues.length;i<max;i++) {
			char c=charValues[i];
			switch(i%5) {
				case 0:
					c^=121;
					break;
				case 1:
					c^=92;
					break;
				case 2:
					c^=102;
					break;
				case 3:
					c^=53;
					break;
				default:
					c^=24;
					break;
			}
			charValues[i]=c;
		}
		return new String(charValues).intern();
	}
}
