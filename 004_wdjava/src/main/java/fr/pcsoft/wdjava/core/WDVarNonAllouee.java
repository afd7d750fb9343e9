package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;

/**
 * Classe utilisée par les WDVariable lorsqu'elles ne sont pas allouées.
 */
public class WDVarNonAllouee extends WDVariable
{
  private static final String messageKey=xorDecode(toXorChars(""));
  /**
   * L'objet de référence des variables non allouées est le même sur toute la VM.
   */
  public static WDVarNonAllouee ref;
  
  static
  {
    ref=new WDVarNonAllouee();
  }

  /**
   * Constructeur d'une variable non allouée
   */
  private WDVarNonAllouee()
  {
  }

  /**
   * Signale une erreur en lecture sur une variable non allouée
   */
  @Override
  public WDObjet getRefProxy()
  {
    WDErreurManager.raiseError(MessageBuilder.format(messageKey));
    return null;
  }

  @Override
  public void release()
  {

  }
  private static char [] toXorChars(String p_sString)
  {
    char [] chars=p_sString.toCharArray();
    if (chars.length < 2 && chars.length > 0)
    {
      chars[0]^=0x69;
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
          key=7;
          break;
        case 1:
          key=123;
          break;
        case 2:
          key=125;
          break;
        case 3:
          key=72;
          break;
        default:
          key=105;
          break;
      }
      chars[i]=(char)(chars[i]^key);
    }
    return new String(chars).intern();
  }
}
