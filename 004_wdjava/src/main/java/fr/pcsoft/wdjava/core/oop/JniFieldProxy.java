/*
 * Exposes one named field of an object reached through JNI as a WDObjet, so script code can read
 * and assign it like a normal variable. Each typed setValeur overload forwards to the matching
 * WDJNIHelper setter with the owner's JNI handle and the context's class and instance.
 * setValeur(WDObjet) and getRefProxy both branch on JniClassContext.getMode to pick how the field
 * is written or read. getRefProxy keeps the last value read in a cached wrapper that release
 * frees. JNI failures are passed to WDErreurManager.handleException instead of propagating.
 */
package fr.pcsoft.wdjava.core.oop;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDObjetProxy;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDPoint;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

class JniFieldProxy
extends WDObjetProxy
{

  /**
   * Message key used when getRefProxy ends with no value to return.
   */
  private static final String decodedText = decode(toChars(""));

  /**
   * Field name passed to every WDJNIHelper call made by this proxy.
   */
  final String name;

  final JniClassContext context;

  /**
   * Wrapper reused across getRefProxy calls, so callers share one instance that is refreshed in
   * place on each read.
   */
  private WDObjet cachedValue;

	/**
	 * Only stores its arguments; no JNI call happens until a value is read or written.
	 */
	JniFieldProxy(JniClassContext context, String name)
	{
		super();
		this.context = context;
		this.name = name;		
	}
  
  @Override
  public void release()
  {
    // Clearing the reference makes the next getRefProxy build a new wrapper.
    if (cachedValue != null)
    {
      cachedValue.release();
      cachedValue = null;
    }
  }

  @Override
  public void setValeur(boolean bValeur)
  {
    try
    {
			WDJNIHelper.setBooleanField(context.owner.jniHandle, context.getJniClass(), context.getJniInstance(), name, bValeur);
    }
    catch (WDJNIException excepJNI)
    {
      // Errors are reported, not rethrown, so the setter returns normally after a JNI failure.
      WDErreurManager.handleException(excepJNI);
    }
  }

	@Override
	public void setValeur(byte[] btabValeur)
	{
		try
		{
			WDJNIHelper.setBinaryField(context.owner.jniHandle, context.getJniClass(), context.getJniInstance(), name, btabValeur);
		}
		catch (WDJNIException excepJNI)
		{
			WDErreurManager.handleException(excepJNI);
		}
	}

  @Override
  public void setValeur(double dValeur)
  {
  	try
    {
			WDJNIHelper.setDoubleField(context.owner.jniHandle, context.getJniClass(), context.getJniInstance(), name, dValeur);
    }
    catch (WDJNIException excepJNI)
    {
      WDErreurManager.handleException(excepJNI);
    }
  }

  @Override
  public void setValeur(long lValeur)
  {
  	try
    {
			WDJNIHelper.setLongField(context.owner.jniHandle, context.getJniClass(), context.getJniInstance(), name, lValeur);
    }
    catch (WDJNIException excepJNI)
    {
      WDErreurManager.handleException(excepJNI);
    }
  }

  @Override
  public void setValeur(int nValeur)
  {
  	try
    {
			WDJNIHelper.setIntField(context.owner.jniHandle, context.getJniClass(), context.getJniInstance(), name, nValeur);
    }
    catch (WDJNIException excepJNI)
    {
      WDErreurManager.handleException(excepJNI);
    }
  }

  @Override
  public void setValeur(String strValeur)
  {
  	try
    {
			WDJNIHelper.setStringField(context.owner.jniHandle, context.getJniClass(), context.getJniInstance(), name, strValeur);
    }
    catch (WDJNIException excepJNI)
    {
      WDErreurManager.handleException(excepJNI);
    }
  }

	@Override
	public void setValeur(WDObjet refValeur)
	{
		// Dispatch on the JNI type of the field
		switch(JniClassContext.getMode(context))
		{
			case 2:
				setValeur(refValeur.getInt());
				return;
				
			case 3:
				setValeur(refValeur.getLong());
				return;
				
			case 4:
				setValeur(refValeur.getBoolean());
				return;
				
			case 5:
				setValeur(refValeur.getDouble());
				return;
				
			case 6:
				setValeur(refValeur.getDonneeBinaire());
				return;
				
			// Unlisted modes leave the switch and end at the string conversion below.
			default:
				break;
				
			case 7:
			{
				// A JNI-backed object is assigned by its JNI identifier; any other value is
				// written into the object currently held by the field.
				WDJniType type=refValeur.checkType(WDJniType.class);
				if (type!=null)
				{
					try
					{
						WDJNIHelper.setObjectField(context.owner.jniHandle,context.getJniClass(),context.getJniInstance(),name,type.getIdentifiantJNI());
					}
					catch (WDJNIException excepJNI)
					{
						WDErreurManager.handleException(excepJNI);
					}
				}
				else
				{
					getRefProxy().setValeur(refValeur);
				}
				return;
			}
				
			case 8:
				// A point field is assigned through the wrapper returned by getRefProxy, not
				// through a direct JNI setter.
				getRefProxy().setValeur(refValeur);
				return;
		}
		// Reached only from the default branch, so every mode not handled above writes the field
		// as a string.
		setValeur(refValeur.getString());
	}

  @Override
  public WDObjet getProp(EWDPropriete ePropriete)
  {
	  try
    {
	  	switch (ePropriete)
      {
	  		case PROP_VALEUR:
				{
	  			// PROP_VALEUR reports the field state as a boolean, and PROP_TYPE reports its
	  			// negation.
	  			return new WDBooleen(WDJNIHelper.getFieldState(context.owner.jniHandle,context.getJniClass(),context.getJniInstance(),name));
				}
					
	  		case PROP_TYPE:
				{
	  			return new WDBooleen(!WDJNIHelper.getFieldState(context.owner.jniHandle,context.getJniClass(),context.getJniInstance(),name));
				}
				
				default:
					return super.getProp(ePropriete);
      }
    }
    catch (WDJNIException excepJNI)
    {
      WDErreurManager.handleException(excepJNI);
      // Callers get null when the state query fails.
      return null;
    }
  }

	@Override
	public WDObjet getRefProxy()
	{
		try
		{
			// Each case reads the field first, then creates the typed wrapper only if none is
			// cached yet. For mode 2, a field holding 42 yields a WDEntier4 set to 42.
			switch(JniClassContext.getMode(context))
			{
				case 2:
				{
					final int nValeur=WDJNIHelper.getIntField(context.owner.jniHandle,context.getJniClass(),context.getJniInstance(),name);;
					if (cachedValue==null)
					{
						cachedValue = new WDEntier4();
					}
					cachedValue.setValeur(nValeur);
					break;
				}
					
				case 3:
				{
					final long lValeur=WDJNIHelper.getLongField(context.owner.jniHandle,context.getJniClass(),context.getJniInstance(),name);;
					if (cachedValue==null)
					{
						cachedValue = new WDEntier8();
					}
					cachedValue.setValeur(lValeur);
					break;
				}
					
				case 4:
				{
					final boolean bValeur=WDJNIHelper.getBooleanField(context.owner.jniHandle,context.getJniClass(),context.getJniInstance(),name);
					if (cachedValue==null)
					{
						cachedValue = new WDBooleen();
					}
					cachedValue.setValeur(bValeur);
					break;
				}
				case 5:
				{
					final double dValeur=WDJNIHelper.getDoubleField(context.owner.jniHandle,context.getJniClass(),context.getJniInstance(),name);;
					if (cachedValue==null)
					{
						cachedValue = new WDReel();
					}
					cachedValue.setValeur(dValeur);
					break;
				}
					
				// Listed before cases 6 to 8, but a Java switch matches by label, so it still
				// handles only the modes not listed.
				default:
				{
					final String strValeur=WDJNIHelper.getStringField(context.owner.jniHandle,context.getJniClass(),context.getJniInstance(),name);
					if (cachedValue==null)
					{
						cachedValue = new WDChaine();
					}
					cachedValue.setValeur(strValeur);
					break;
				}
					
				case 6:
				{
					final byte[] btabValeur=WDJNIHelper.getBinaryField(context.owner.jniHandle,context.getJniClass(),context.getJniInstance(),name);
					if (cachedValue==null)
					{
						cachedValue = new WDBuffer();
					}
					cachedValue.setValeur(btabValeur);
					break;
				}
					
				case 7:
				{
					final long id=WDJNIHelper.getObjectIdField(context.owner.jniHandle,context.getJniClass(),context.getJniInstance(),name);
					// The cached object is looked up again only when the field now refers to a
					// different JNI identifier; a matching identifier keeps the same instance.
					if (cachedValue==null || ((WDJniType)cachedValue).getIdentifiantJNI()!=id)
					{
						cachedValue=JniClassContext.findByIdentifier(context, id);
					}
					break;
				}
					
				case 8:
				{
					final WDObjet refValeur = WDJNIHelper.getPointField(context.owner.jniHandle,context.getJniClass(),context.getJniInstance(),name);
					if (cachedValue==null)
					{
						cachedValue = new WDPoint();
					}
					cachedValue.setValeur(refValeur);
					break;
				}
			}
		}
		catch (WDJNIException excepJNI)
		{
      WDErreurManager.handleException(excepJNI);
		}
		
    // After a JNI failure, a value cached by an earlier call is still returned; an error is raised
    // only if nothing was ever cached.
    if (cachedValue==null)
    {
  		WDErreurManager.raiseError(MessageBuilder.getMessage(decodedText, new String[0]));
    }
    return cachedValue;
	}

  // Decodes the masked string constants of this class
  private static char[] toChars(String str)
  {
    // Produces a fresh array that decode then rewrites in place.
    char[] chars = str.toCharArray();
    if (chars.length < 2)
    {
      chars[0] ^= 0x57;
    }
    return chars;
  }

  private static String decode(char[] chars)
  {
    for (int i = 0; i < chars.length; i++)
    {
      int key;
      switch (i % 5)
      {
        case 0:
          key = 124;
          break;
        case 1:
          key = 77;
          break;
        case 2:
          key = 100;
          break;
        case 3:
          key = 61;
          break;
        default:
          key = 87;
          break;
      }
      // Each character is XORed with one of five keys chosen by its index modulo 5, and the result
      // is interned.
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

}
