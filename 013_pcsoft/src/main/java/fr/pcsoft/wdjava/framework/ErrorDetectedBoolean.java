/*
 * A WDBooleen whose shown getters ignore the value passed to the constructor. Each read goes
 * through getValeur, which builds a new WDBooleen from the current call context's
 * isErreurDetectee(true). Its value therefore follows the context at the moment of each read.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.math.BigDecimal;

final class ErrorDetectedBoolean
  extends WDBooleen
{
  ErrorDetectedBoolean(boolean valeur)
  {
    super(valeur);
  }
  
  @Override
  public WDObjet getValeur()
  {
    // Queried again on every read, and nothing is cached.
    return new WDBooleen(WDAppelContexte.getContexte().isErreurDetectee(true));
  }
  
  @Override
  public String getString()
  {
    return getValeur().getString();
  }
  
  @Override
  public int getInt()
  {
    return getValeur().getInt();
  }
  
  @Override
  public double getDouble()
  {
    return getValeur().getDouble();
  }
  
  @Override
  public long getLong()
  {
    return getValeur().getLong();
  }
  
  @Override
  public BigDecimal getMonetaire()
  {
    return getValeur().getMonetaire();
  }
  
  @Override
  public boolean getBoolean()
  {
    return getValeur().getBoolean();
  }
}
