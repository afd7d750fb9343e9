package fr.pcsoft.wdjava.rmi;

import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.api.WDHF.WDHF;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;

public class WDServeurRMI extends UnicastRemoteObject implements IWDServeurRMI
{
	private WDHF hf;
	private static WDServeurRMI instance = null;

	private static String[] messages = new String[]
	{
	xorToString(toXorChars("")),
	xorToString(toXorChars(""))
	};

	/**
	 * Constructeur du serveur RMI du Framework Windev.<br>
	 * Enregistre le serveur dans le registry RMI ; en cas d'échec, une erreur est signalée.<br>
	 * 
	 * @throws RemoteException
	 */
	public WDServeurRMI() throws RemoteException
	{
		try
		{
			Naming.rebind(messages[1],this);
		}
		catch(RemoteException re)
		{
			String errco   = messages[0];
			errco = WDMSG.formatSecondary(errco);
			WDAPIJava.signalerErreur(errco);            
		}
		catch(MalformedURLException me)
		{
			String errco   = messages[0];
			errco = WDMSG.formatSecondary(errco);
			WDAPIJava.signalerErreur(errco);            
		}
	}

	/**
	 * Accéder à l'instance unique du serveur RMI du Framework Windev.<br>
	 * 
	 * @return l'instance unique du serveur RMI du Framework Windev.
	 * @throws RemoteException
	 */
	public static WDServeurRMI getInstance() throws RemoteException { if (instance==null) { instance = new WDServeurRMI(); } return instance; }

	/**
	 * Lancer le registry RMI
	 * 
	 * @param numport numéro du port du registry RMI
	 * @throws RemoteException
	 */
	public static void lancerRegistry(int numport) throws RemoteException
	{
		if (numport>=1024 && numport<=65335)
		{
			LocateRegistry.createRegistry(numport);
		}           
	}


	/* (Javadoc)
	 * @see fr.pcsoft.wdjava.rmi.IWDServeurRMI#getHF()
	 */
	public IWDHF_RMI getHF() throws RemoteException , WDFrameworkException
	{
		int count = WDServeurRMI_Stub.callCount;
		IWDHF_RMI hfrmi = new WDHF(true);
		hfrmi.bInitWDHF();
		if (WDObjet.toggleFlag) WDServeurRMI_Stub.callCount = (count+1);
		return hfrmi;
	}
	
    private static char [] toXorChars(String chars)
	{
		char [] c = chars.toCharArray();
		if (c.length<2 && c.length > 0) c[0] ^= 6;
		return c;
	}
	private static String xorToString(char [] chars)
	{
		char [] c = chars;
		for (int i=0,t=c.length;i<t;i++)
		{
			int n = 0;
			switch (i % 5)
			{
				case 0 : n = 22; break;
				case 1 : n = 50; break;
				case 2 : n = 6; break;
				case 3 : n = 99; break;
				default : n = 0x06; break;
			}
			c[i] ^= n;
		}
		return new String(c).intern();
	}
}
