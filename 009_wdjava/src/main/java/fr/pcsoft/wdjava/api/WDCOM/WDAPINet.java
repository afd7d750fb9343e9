/*
 * Resolves host names and IP addresses through InetAddress and wraps each result in a WDChaine. A
 * failed lookup gives an empty string rather than an exception. Overloads with fewer arguments
 * either delegate to the fuller form or use the local host.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * API gérant les fonctions réseau
 */
public class WDAPINet
{
  public static WDChaine netAdresseIP(String nomMachine, int numeroInterface)
  {
    try
    {
      InetAddress[] lAdr = InetAddress.getAllByName(nomMachine);
      // An index outside the resolved list falls through to the empty result. For example, index 2
      // when only two addresses resolve.
      if(numeroInterface >= 0 && numeroInterface < lAdr.length)
      {
        return new WDChaine(lAdr[numeroInterface].getHostAddress());
      }
    }
    catch(UnknownHostException e)
    {
    }
    return new WDChaine();
  }

  public static WDChaine netAdresseIP(WDObjet nomMachine)
  {
    try
    {
      // A numeric argument selects the local host's name, and any other value is resolved as a
      // host name. Either way, the first address (index 0) is returned.
      return nomMachine.isNumerique() ? (netAdresseIP(InetAddress.getLocalHost().getHostName(), 0)) : (netAdresseIP(nomMachine.getString(), 0));
    }
    catch(UnknownHostException e)
    {
    }
    return new WDChaine();
  }

  public static WDChaine netAdresseIP()
  {
    try
    {
      return new WDChaine(InetAddress.getLocalHost().getHostAddress());
    }
    catch(UnknownHostException e)
    {
    }
    return new WDChaine();
  }

  public static WDChaine netNomMachine(String address)
  {
    // Stays empty when the lookup fails, so callers get an empty string instead of an error.
    String sHost = "";
    try
    {
      InetAddress lAdr = InetAddress.getByName(address);
      if(lAdr != null)
      {
        sHost = lAdr.getHostName();
      }
    }
    catch(UnknownHostException | SecurityException e)
    {
    }
    return new WDChaine(sHost);
  }

  public static WDChaine netNomMachine()
  {
    String sHost = "";
    try
    {
      InetAddress lAdr = InetAddress.getLocalHost();
      if(lAdr != null)
      {
        sHost = lAdr.getHostName();
      }
    }
    catch(UnknownHostException | SecurityException e)
    {
    }
    return new WDChaine(sHost);
  }

}
