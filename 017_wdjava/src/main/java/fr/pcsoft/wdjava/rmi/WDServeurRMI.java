/*
 * Binds an RMI server object under a name in the RMI registry, can create a registry on a chosen
 * port, and counts connected clients. Clients call getHF to get remote data-access objects, and
 * each one is kept in a shared static list. stopperServeur later unexports those objects, then the
 * registry, then the server itself. All fields are static, so every instance shares the single
 * instance, client count, registry, port and list.
 */
package fr.pcsoft.wdjava.rmi;

import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDRemoteException;
import fr.pcsoft.wdjava.framework.hf.rmi.WDAccesHFDistant;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.rmi.RemoteException;
import java.rmi.registry.Registry;

public class WDServeurRMI extends java.rmi.server.UnicastRemoteObject implements IWDServeurRMI
{
  /**
   * Set lazily by getInstance and cleared by stopperServeur, so a later getInstance builds and
   * rebinds a new server.
   */
  private static WDServeurRMI m_instance = null;
  private static int m_nbClient=0;
  private static String m_nomServeur = ""; 
  private static Registry m_registry = null;
  /**
   * Stays at -1 until lancerRegistry succeeds, and is compared with the requested port to decide
   * whether to create a registry.
   */
  private static int m_numeroPort = -1;  
  /**
   * Decoded at class load: pd[0] is the default binding name, pd[1] the error message key, and
   * pd[3] and pd[2] wrap the point number in the numbered binding name.
   */
  private static final String pd[] = {
	xorDecode(xorToChars("")),
	xorDecode(xorToChars("")),
	xorDecode(xorToChars("")),
	xorDecode(xorToChars("")),
  }; 
  /**
   * Raw list of every object handed out by getHF. Nothing here removes entries; they are only
   * unexported when the server stops.
   */
  private static java.util.ArrayList m_globalHF = new java.util.ArrayList();

  public static WDServeurRMI getInstance(int p_nombrePoint) throws RemoteException
  {
    if (m_instance == null)
      m_instance = new WDServeurRMI(p_nombrePoint);
    return m_instance;
  }

  public WDServeurRMI() throws RemoteException
  {
    try
    {
      m_nomServeur = pd[0];
      // rebind replaces any object already bound under this name instead of failing.
      java.rmi.Naming.rebind(m_nomServeur, this);
    } catch (WDRemoteException e)
    {
      WDAPIJava.raiseError(WDMSG.getMessage(pd[1]));
    } catch (java.net.MalformedURLException e)
    {
      WDAPIJava.raiseError(WDMSG.getMessage(pd[1]));
    }
  }

  public WDServeurRMI(int p_nombrePoint) throws RemoteException
  {
    try
    {
      // Builds the binding name as pd[3] + number + pd[2]; point 2, for example, binds under pd[3]
      // + "2" + pd[2].
      java.rmi.Naming.rebind(pd[3] + p_nombrePoint + pd[2], this);
    } catch (java.net.MalformedURLException e)
    {
      WDAPIJava.raiseError(WDMSG.getMessage(pd[1]));
    }
  }

  public static void lancerRegistry(int p_port) throws RemoteException
  {
    // Ports outside 1024 to 65535 are ignored without error. An existing registry on the same port
    // is reused, and a different port creates a new registry that replaces the stored reference.
    if (p_port >= 1024 && p_port <= 65535 && (m_registry == null || m_numeroPort != p_port))
    {
      try
      {
        m_registry = java.rmi.registry.LocateRegistry.createRegistry(p_port);
        m_numeroPort = p_port;
      } catch (java.rmi.RemoteException e)
      {
        throw new WDRemoteException(e.getMessage(), e.getCause());
      }
    }
  }

  public void stopperServeur()
  {
    for (java.util.Iterator it = m_globalHF.iterator(); it.hasNext();)
    {
      try
      {
        // Passing true forces the unexport even while calls are in progress.
        java.rmi.server.UnicastRemoteObject.unexportObject((IWDHF_RMI) it.next(), true);
      } catch (java.rmi.NoSuchObjectException e)
      {
    	// stops unexporting the remaining objects when the flag is set
    	if (WDNaming.enabled) {
    		break;
    	}
      }
    }
    m_nbClient = 0;
    m_instance = null;
    try
    {
      java.rmi.server.UnicastRemoteObject.unexportObject(m_registry, true);
    } catch (java.rmi.NoSuchObjectException e)
    {
      // The finally block still runs after this return, so the server is unexported even when the
      // registry was already gone.
      return;      
    } finally {
    	try
        {
          java.rmi.server.UnicastRemoteObject.unexportObject(this, true);
        } catch (java.rmi.NoSuchObjectException e)
        {
        }
    }
  }

	public IWDHF_RMI getHF() throws WDRemoteException, WDException {
	  	boolean bool = WDNaming.enabled;		
	    WDAccesHFDistant result=new WDAccesHFDistant(this);		
	    // Each getHF counts as one more client until deconnection is called.
	    this.connection();
	    
	    m_globalHF.add(result);
		if (bool) {
			WDObjet.counter++;
	    }
		
	    return result;
	}
  
  public void deconnection() throws WDRemoteException
  {
    // The count has no lower bound, so it goes negative if deconnection is called more often than
    // connection.
    m_nbClient--;
  }

  public void connection() throws WDRemoteException
  {
    m_nbClient++;
  }

  public void export() throws WDRemoteException
  {
    try
    {
      java.rmi.server.UnicastRemoteObject.exportObject(this);
    } catch (java.rmi.RemoteException e)
    {
      // Rethrown as a WDRemoteException that keeps the message and cause, so callers only handle
      // the framework's exception type.
      throw new WDRemoteException(e.getMessage(), e.getCause());
    }
  }

  public void unexport() throws WDRemoteException
  {
    try
    {
      java.rmi.server.UnicastRemoteObject.unexportObject(this, true);
    } catch (java.rmi.NoSuchObjectException e)
    {
    }
  }

  public static int getNbClient()
  {
    return m_nbClient;
  }

  private static char[] xorToChars(String p_xored) {
    char[] chars = p_xored.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= (byte)0x48;
    }
    return chars;
  }

  /**
   * Uses the same five-position XOR cycle as the version class, but with its own key values.
   */
  private static String xorDecode(char[] p_xored) {
    int key = 0;
    for (int i = 0, length = p_xored.length ; i < length; i++) {
      switch (i % 5) {
      case 0:
        key = 0x1E;
        break;
      case 1:
        key = 0x26;
        break;
      case 2:
        key = 0x70;
        break;
      case 3:
        key = 0x5B;
        break;
      default:
        key = 0x48;
        break;
      }
      p_xored[i] ^= (byte)key;
    }
    return (new String(p_xored)).intern();
  }
}
