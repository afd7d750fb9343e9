package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;

/**
 * Objet proxy renvoyant vers un objet associé.
 */
public class WDObjetProxyGen extends WDVariable
{

  private static final String messageKey=xorDecode(toXorChars(""));
  /**
   * La variable manipulée dans le proxy.
   */
  private WDObjet vProxy;

  /**
   * Contructeur par défaut des objets proxy.
   * 
   */
  public WDObjetProxyGen()
  {
  }

  /**
   * Constructeur avec l'objet associé au proxy.
   * 
   * @param p_oRef
   *          Objet associé au proxy.
   */
  public WDObjetProxyGen(WDObjet p_oRef)
  {
    vProxy=p_oRef;
  }

  @Override
  public void release()
  {
  }

  /**
   * Modification de l'objet associé au proxy.
   * 
   * @param p_oRef
   *          Objet associé au proxy.
   */
  public final void setRefProxy(WDObjet p_oRef)
  {
    vProxy = p_oRef;
  }

  /**
   * Récupération de l'objet associé au proxy; signale une erreur s'il n'est pas renseigné.
   * 
   * @return L'objet associé au proxy.
   */
  @Override
  public WDObjet getRefProxy()
  {
    if (vProxy==null)
    {
      WDErreurManager.raiseError(MessageBuilder.format(messageKey));
    }
    return vProxy;
  }
  private static char [] toXorChars(String p_sString)
  {
    char [] chars=p_sString.toCharArray();
    if (chars.length < 2 && chars.length > 0)
    {
      chars[0]^=0x11;
    }
    return chars;
  }

  private static String xorDecode(char [] chars)
  {
    for(int i=0,max=chars.length;i<max;++i)
    {
      int key;
      switch (i % 5)
      {
        case 0:
          key=15;
          break;
        case 1:
          key=47;
          break;
        case 2:
          key=46;
          break;
        case 3:
          key=4;
          break;
        default:
          key=17;
          break;
      }
      chars[i]=(char)(chars[i]^key);
    }
    return new String(chars).intern();
  }
}
