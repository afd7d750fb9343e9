/*
 * Stands for a variable that has no value. Reading, assigning or operating on it reports an error
 * instead of producing data. Every getter and operator is routed through getValeur, so the error
 * is reported before any delegation. The optional description, when non-empty, adds a first report
 * that names the variable. getNomType and getTypeVar still answer, so the variable can be
 * identified without an error.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

/**
 * Variable sans type : la lecture ou l'affectation de sa valeur signale une erreur.
 */
public class WDVoid
  extends WDObjet
{
  /**
   * Text used to name the variable in the first error. An empty or null value means only the
   * generic error is reported.
   */
  private String description="";
  private static String[] messages= { decodeString(encodeChars("")),decodeString(encodeChars("")), decodeString(encodeChars("")),decodeString(encodeChars("")), decodeString(encodeChars(""))};

  public WDVoid()
  {
    description="";
  }

  public WDVoid(String description_)
  {
    description=description_;
  }
  
  @Override
  public void release()
  {
    // After release, getValeur sees a null description and reports only the generic message.
    description=null;
  }

  @Override
  public void setValeur(WDObjet wdobjet_)
  {
    // Assignment is refused: the error is reported and nothing is stored.
    WDAPIJava.reportError( WDMSG.getFormattedMessage( messages[1]));
  }

  @Override
  public WDObjet getValeur()
  {
    // With description "x", messages[4] is reported with "x" first. If OperationResult.flag is not
    // set afterwards, the method returns null without the second report.
    if (description!=null && !description.equals("")) {
      WDAPIJava.reportError( WDMSG.formatMessage1(
                                 messages[4],
                                 description));
      if (!OperationResult.flag) {
        return null;
      }
    }
    // Reached when there is no description, or when the flag stayed set after the first report.
    // Either way the result is null.
    WDAPIJava.reportError( WDMSG.getFormattedMessage(messages[3]));
    return null;
  }

  @Override
  public void razVariable()
  {
  }

  @Override
  public String getString()
  {
    // Each getter and operator below delegates to the value returned by getValeur. The error
    // report therefore happens before the delegated call.
    return getValeur().getString();
  }

  @Override
  public int getInt()
  {
    return getValeur().getInt();
  }

  @Override
  public long getLong()
  {
    return getValeur().getLong();
  }

  @Override
  public double getDouble()
  {
    return getValeur().getDouble();
  }

  @Override
  public boolean getBoolean()
  {
    return getValeur().getBoolean();
  }

  @Override
  public String getDate()
  {
    return getValeur().getDate();
  }

  @Override
  public String getHeure()
  {
    return getValeur().getHeure();
  }

  @Override
  public String getDateHeure()
  {
    return getValeur().getDateHeure();
  }

  @Override
  public BigDecimal getMonetaire()
  {
    return getValeur().getMonetaire();
  }

  @Override
  public long getDuree()
  {
    return getValeur().getDuree();
  }

  @Override
  public OperationResult opPlus(WDObjet wdobjet_)
  {
    return getValeur().opPlus(wdobjet_);
  }

  @Override
  public OperationResult opMoins(WDObjet wdobjet_)
  {
    return getValeur().opMoins(wdobjet_);
  }

  @Override
  public OperationResult opMult(WDObjet wdobjet_)
  {
    return getValeur().opMult(wdobjet_);
  }

  @Override
  public OperationResult opDiv(WDObjet wdobjet_)
  {
    return getValeur().opDiv(wdobjet_);
  }

  @Override
  public boolean opSup(WDObjet wdobjet_)
  {
    return getValeur().opSup(wdobjet_);
  }

  @Override
  public boolean opSupEgal(WDObjet wdobjet_)
  {
    return getValeur().opSupEgal(wdobjet_);
  }

  @Override
  public boolean opInf(WDObjet wdobjet_)
  {
    return getValeur().opInf(wdobjet_);
  }

  @Override
  public boolean opInfEgal(WDObjet wdobjet_)
  {
    return getValeur().opInfEgal(wdobjet_);
  }

  @Override
  public boolean opEgal(WDObjet wdobjet_)
  {
    return getValeur().opEgal(wdobjet_);
  }

  @Override
  public boolean opDiff(WDObjet wdobjet_)
  {
    return getValeur().opDiff(wdobjet_);
  }

  @Override
  public OperationResult opInc()
  {
    return getValeur().opInc();
  }

  @Override
  public OperationResult opDec()
  {
    return getValeur().opDec();
  }

  @Override
  public boolean opCommencePar(WDObjet wdobjet_)
  {
    return getValeur().opCommencePar(wdobjet_);
  }

  @Override
  public boolean opEgalSouple(WDObjet wdobjet_)
  {
    return getValeur().opEgalSouple(wdobjet_);
  }

  @Override
  public boolean opEgalTresSouple(WDObjet wdobjet_)
  {
    return getValeur().opEgalTresSouple(wdobjet_);
  }

  @Override
  public String getNomType()
  {
    // The type name comes from the error-message table rather than the formatted-message table.
    return WDMSG.getErrorMessage( messages[0]);
  }

  @Override
  public int getTypeVar()
  {
    // 0 is the type code returned for a void variable.
    return 0;
  }

  @Override
  public String getMessageMauvaisePropriete(String idPropriete_)
  {
    // Built from messages[2] only, whatever idPropriete_ is.
    return WDMSG.getFormattedMessage( messages[2]);
  }

  @Override
  public WDObjet getElement(String s_)
  {
    return getValeur().getElement(s_);
  }
  
  @Override
  public boolean isVoid()
  {
    return true;
  }
  private static char[] encodeChars(String s)
  {
  char[] chars = s.toCharArray();
       
  if(chars.length < 2) {
      // A single-character input is XOR-ed with 113. Longer inputs are returned unchanged.
      chars[0] = (char) (chars[0] ^ 113);
  }
       
  return chars;
  }
 private static String decodeString(char[] chars)
  {
  // Each character is XOR-ed with the value chosen by its index modulo 5, so index 5 restarts at
  // the case-0 value 89. The String is interned.
  for(int i = 0, len = chars.length; i < len; i++) {
      switch(i % 5) {
      case 0:
          chars[i] = (char) (chars[i] ^ 89);
           break;
      case 1:
          chars[i] = (char) (chars[i] ^ 85);
           break;
      case 2:
          chars[i] = (char) (chars[i] ^ 42);
           break;
      case 3:
          chars[i] = (char) (chars[i] ^ 96);
           break;
      default:
          chars[i] = (char) (chars[i] ^ 113);
      }
  }
       
  return new String(chars).intern();
  }
}
