/*
 * Gives complex-type variables a base in which every scalar conversion and operator is refused.
 * Each conversion reports an error built from messages[0], the type name and the target-type
 * label, then returns null, 0 or false. Each binary operator first resolves its operand with
 * getValeur, then reports messages[4] with an operator label (or ""), this type's name and the
 * operand's type name. Subclasses override only the operations they support.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

/**
 * Classe de base d'une variable de type complexe. <br>
 * Les conversions et opérateurs simples y signalent une erreur. <br>
 */
public abstract class WDTypeComplexe extends WDObjet
{
  /**
   * Twenty-two message keys decoded once when the class loads. Index 0 is the conversion template,
   * 4 the operator template, and the others are the target-type or operator labels picked by the
   * methods below.
   */
  private static String[] messages= { decodeString(encodeChars("")),decodeString(encodeChars("")), decodeString(encodeChars("")),decodeString(encodeChars("")), decodeString(encodeChars("")),
                                      decodeString(encodeChars("")),decodeString(encodeChars("")), decodeString(encodeChars("")),decodeString(encodeChars("")), decodeString(encodeChars("")),
                                      decodeString(encodeChars("")),decodeString(encodeChars("")), decodeString(encodeChars("")),decodeString(encodeChars("")), decodeString(encodeChars("")),
                                      decodeString(encodeChars("")),decodeString(encodeChars("")), decodeString(encodeChars("")),decodeString(encodeChars("")), decodeString(encodeChars("")),
                                      decodeString(encodeChars("")),decodeString(encodeChars(""))};
  @Override
  public String getString()
  {
    // The getter reports the error and still returns a value, so callers must handle null (for
    // String, date and money getters), 0 or false.
    WDAPIJava.reportError( WDMSG.formatMessage2( messages[0], getNomType(), WDMSG.getErrorMessage( messages[13])));
    return null;
  }

  @Override
  public int getInt()
  {
    WDAPIJava.reportError( WDMSG.formatMessage2( messages[0], getNomType(), WDMSG.getErrorMessage( messages[10])));
    return 0;
  }

  @Override
  public long getLong()
  {
    WDAPIJava.reportError( WDMSG.formatMessage2( messages[0], getNomType(), WDMSG.getErrorMessage( messages[3])));
    return 0;
  }

  @Override
  public double getDouble()
  {
    WDAPIJava.reportError( WDMSG.formatMessage2( messages[0], getNomType(), WDMSG.getErrorMessage( messages[16])));
    return 0;
  }

  @Override
  public boolean getBoolean()
  {
    WDAPIJava.reportError( WDMSG.formatMessage2( messages[0], getNomType(), WDMSG.getErrorMessage( messages[6])));
    return false;
  }

  @Override
  public String getDate()
  {
    WDAPIJava.reportError( WDMSG.formatMessage2( messages[0], getNomType(), WDMSG.getErrorMessage( messages[9])));
    return null;
  }

  @Override
  public String getHeure()
  {
    WDAPIJava.reportError( WDMSG.formatMessage2( messages[0], getNomType(), WDMSG.getErrorMessage( messages[2])));
    return null;
  }
 
  @Override
  public String getDateHeure()
  {
    WDAPIJava.reportError( WDMSG.formatMessage2( messages[0], getNomType(), WDMSG.getErrorMessage( messages[1])));
    return null;
  }

  @Override
  public BigDecimal getMonetaire()
  {
    WDAPIJava.reportError( WDMSG.formatMessage2( messages[0], getNomType(), WDMSG.getErrorMessage( messages[12])));
    return null;
  }

  @Override
  public long getDuree()
  {
    WDAPIJava.reportError( WDMSG.formatMessage2( messages[0], getNomType(), WDMSG.getErrorMessage( messages[21])));
    return 0;
  }

  @Override
  public OperationResult opPlus(WDObjet wdobjet_)
  {
    // The operand is resolved first so the report names the type of its actual value rather than
    // that of a wrapper.
    WDObjet temp2_ = wdobjet_.getValeur();
    // For plus, minus, times, divide, greater, less and equal the operator slot of the template is
    // "". For greater-or-equal, less-or-equal, not-equal, starts-with and the two loose
    // equalities, a label from messages is passed.
    WDAPIJava.reportError( WDMSG.formatMessage3( messages[4], "", getNomType(), temp2_.getNomType()));
    return null;
  }

  @Override
  public OperationResult opMoins(WDObjet wdobjet_)
  {
    WDObjet temp2_ = wdobjet_.getValeur();
    WDAPIJava.reportError( WDMSG.formatMessage3( messages[4], "", getNomType(), temp2_.getNomType()));
    return null;
  }

  @Override
  public OperationResult opMult(WDObjet wdobjet_)
  {
    WDObjet temp2_ = wdobjet_.getValeur();
    WDAPIJava.reportError( WDMSG.formatMessage3( messages[4], "", getNomType(), temp2_.getNomType()));
    return null;
  }

  @Override
  public OperationResult opDiv(WDObjet wdobjet_)
  {
    WDObjet temp2_ = wdobjet_.getValeur();
    WDAPIJava.reportError( WDMSG.formatMessage3( messages[4], "", getNomType(), temp2_.getNomType()));
    return null;
  }

  @Override
  public boolean opSup(WDObjet wdobjet_)
  {
    WDObjet temp2_ = wdobjet_.getValeur();
    WDAPIJava.reportError( WDMSG.formatMessage3( messages[4], "", getNomType(), temp2_.getNomType()));
    return false;
  }

  @Override
  public boolean opSupEgal(WDObjet wdobjet_)
  {
    WDObjet temp2_ = wdobjet_.getValeur();
    WDAPIJava.reportError( WDMSG.formatMessage3( messages[4], messages[18], getNomType(), temp2_.getNomType()));
    return false;
  }

  @Override
  public boolean opInf(WDObjet wdobjet_)
  {
    WDObjet temp2_ = wdobjet_.getValeur();
    WDAPIJava.reportError( WDMSG.formatMessage3( messages[4], "", getNomType(), temp2_.getNomType()));
    return false;
  }

  @Override
  public boolean opInfEgal(WDObjet wdobjet_)
  {
    WDObjet temp2_ = wdobjet_.getValeur();
    WDAPIJava.reportError( WDMSG.formatMessage3( messages[4], messages[15], getNomType(), temp2_.getNomType()));
    return false;
  }

  @Override
  public boolean opEgal(WDObjet wdobjet_)
  {
    WDObjet temp2_ = wdobjet_.getValeur();
    WDAPIJava.reportError( WDMSG.formatMessage3( messages[4], "", getNomType(), temp2_.getNomType()));
    return false;
  }

  @Override
  public boolean opDiff(WDObjet wdobjet_)
  {
    WDObjet temp2_ = wdobjet_.getValeur();
    WDAPIJava.reportError( WDMSG.formatMessage3( messages[4], messages[8], getNomType(), temp2_.getNomType()));
    return false;
  }

  @Override
  public OperationResult opInc()
  {
    // Increment and decrement have no operand, so each reports its own single message without the
    // type name.
    WDAPIJava.reportError( WDMSG.getFormattedMessage( messages[14]));
    return null;
  }

  @Override
  public OperationResult opDec()
  {
    WDAPIJava.reportError( WDMSG.getFormattedMessage( messages[20]));
    return null;
  }

  @Override
  public boolean opCommencePar(WDObjet wdobjet_)
  {
    WDObjet temp2_ = wdobjet_.getValeur();
    WDAPIJava.reportError( WDMSG.formatMessage3( messages[4], messages[17], getNomType(), temp2_.getNomType()));
    return false;
  }

  @Override
  public boolean opEgalSouple(WDObjet wdobjet_)
  {
    WDObjet temp2_ = wdobjet_.getValeur();
    WDAPIJava.reportError( WDMSG.formatMessage3( messages[4], messages[5], getNomType(), temp2_.getNomType()));
    return false;
  }

  @Override
  public boolean opEgalTresSouple(WDObjet wdobjet_)
  {
    WDObjet temp2_ = wdobjet_.getValeur();
    WDAPIJava.reportError( WDMSG.formatMessage3( messages[4], messages[7], getNomType(), temp2_.getNomType()));
    return false;
  }

  @Override
  public WDObjet getElement(String s_)
  {
    // Reports one message whatever the member name, then returns null.
    WDAPIJava.reportError( WDMSG.getFormattedMessage( messages[19]));
    return null;
  }

  @Override
  public String getMessageMauvaisePropriete(String idPropriete_)
  {
    // Builds the message from messages[11] only, whatever idPropriete_ is.
    return WDMSG.getFormattedMessage( messages[11]);
  }
  private static char[] encodeChars(String s)
  {
  char[] chars = s.toCharArray();
       
  if(chars.length < 2) {
      // A single-character input is XOR-ed with 63. Longer inputs are returned unchanged.
      chars[0] = (char) (chars[0] ^ 63);
  }
       
  return chars;
  }
 private static String decodeString(char[] chars)
  {
  // Uses the same five-step XOR cycle as the other classes but with this class's own values. For
  // example, index 6 falls on case 1 and is XOR-ed with 92.
  for(int i = 0, len = chars.length; i < len; i++) {
      switch(i % 5) {
      case 0:
          chars[i] = (char) (chars[i] ^ 122);
           break;
      case 1:
          chars[i] = (char) (chars[i] ^ 92);
           break;
      case 2:
          chars[i] = (char) (chars[i] ^ 24);
           break;
      case 3:
          chars[i] = (char) (chars[i] ^ 79);
           break;
      default:
          chars[i] = (char) (chars[i] ^ 63);
      }
  }
       
  // Interned so every use of a key shares one String.
  return new String(chars).intern();
  }
}
