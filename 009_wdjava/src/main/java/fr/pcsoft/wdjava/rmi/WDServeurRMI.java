/*
 * Runs the server side of an RMI link that hands out remote HF access objects to clients.
 * lancerRegistry creates a local registry on a port, and getInstance builds one shared server that
 * binds itself into the RMI naming service. Each getHF call counts a connection and records the
 * returned object. stopperServeur unexports these objects, the registry and the server, then
 * resets the client count and the shared instance. All state is static, so it is shared by every
 * caller in the JVM.
 */
package fr.pcsoft.wdjava.rmi;

import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.rmi.WDAccesHFDistant;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;

public class WDServeurRMI extends UnicastRemoteObject implements IWDServeurRMI 
{
 /**
  * Created lazily by getInstance and set back to null by stopperServeur.
  */
 private static WDServeurRMI instance = null ;
 private static int  nbClient=0;
 private static String bindName = "";
 private static Registry registry=null;
 private static int registryPort = -1;
 /**
  * Every access object returned by getHF, kept so stopperServeur can unexport it.
  */
 private static ArrayList exportedHF = new ArrayList();
 public static boolean enabled = false;

 /**
  * Index 0 is the error message, 1 and 2 go before and after the port in the bind URL, and 3 is
  * the fixed bind name.
  */
 private static String messages[] = new String[]
 {
  xorToString( xorToChars("") ),
  xorToString( xorToChars("") ),
  xorToString( xorToChars("") ),
  xorToString( xorToChars("") )
 };

/**
 * A RemoteException or MalformedURLException from rebind is not rethrown but passed as formatted
 * message 0 to WDAPIJava.throwError.
 */
public WDServeurRMI() throws RemoteException  
{
 super();
 try 
  {
   bindName = messages[3];
   Naming.rebind(bindName, this); 
  } 
 catch (RemoteException re) 
  {      
   String msg = messages[0];
   WDAPIJava.throwError(WDMSG.getFormattedMessage( msg ));
  }
 catch (MalformedURLException mue) 
  {
   WDAPIJava.throwError(WDMSG.getFormattedMessage( messages[0] ));
  }
}

/**
 * The URL puts the port between messages 1 and 2, so port 2000 binds at
 * messages[1]+"2000"+messages[2]; unlike the other constructor, a RemoteException from rebind
 * reaches the caller.
 */
public WDServeurRMI(int p_val) throws RemoteException  
{
 super();
 try 
  {
   Naming.rebind(messages[1]+p_val+messages[2], this);
  } 
 catch (MalformedURLException mue) 
  {
   WDAPIJava.throwError(WDMSG.getFormattedMessage( messages[0] ));
  }
}

/**
 * Once an instance exists, p_port is ignored, so the port takes effect only on the first call or
 * after stopperServeur.
 */
public static WDServeurRMI getInstance( int p_port ) throws RemoteException
{
 if( instance == null ) 
  {
   instance = new WDServeurRMI( p_port );
  }

 return instance;
}

/**
 * Ports outside 1024 to 65335 are ignored without error; otherwise a registry is created when none
 * exists or the port differs from registryPort.
 */
public static void lancerRegistry(int p_port) throws RemoteException 
{
 if( p_port >= 1024 && p_port <= 65335 )
  {
   if( registry == null || registryPort != p_port )
    {
     registry =  LocateRegistry.createRegistry(p_port);
    }
  } 
}

/**
 * Each unexport passes true, which forces removal even while calls are pending; an object that is
 * already unexported is skipped.
 */
public void stopperServeur()
{
 if( exportedHF != null && !exportedHF.isEmpty() == true )
  {
   IWDHF_RMI hf;
   for( int i=0,t=exportedHF.size();i<t;i++)
    {
     hf = (IWDHF_RMI)exportedHF.get(i);
     try
      {
       UnicastRemoteObject.unexportObject(hf, true );
      } 
     catch (NoSuchObjectException nsoe)
      {
      }
    }
  }
 
 nbClient=0;
 instance=null;
 
 try
  {
   // The finally block unexports the server even if unexporting the registry throws.
   UnicastRemoteObject.unexportObject(registry, true );
  } 
 catch (NoSuchObjectException nsoe1)
  {
  }
 finally
  {
   try
    {
     UnicastRemoteObject.unexportObject(this, true );
    } 
   catch (NoSuchObjectException nsoe3)
    {
    }
  }
}

@Override
public IWDHF_RMI getHF() throws RemoteException, WDException
{
 // The connection is counted only after the access object is built, so a failing constructor
 // leaves nbClient unchanged.
 WDAccesHFDistant r = new WDAccesHFDistant( this );
 connection();
 exportedHF.add(r);
 return r;
}

@Override
public void deconnection() throws RemoteException 
{
 nbClient--;
}

@Override
public void connection() throws RemoteException 
{
 nbClient++;
}

public static int getNbClient()
{
 return nbClient;
}

private static char[] xorToChars(String p_str)
{
 final char[] myChars = p_str.toCharArray();
 if (myChars.length<2) myChars[0] ^= 0x29;
 return myChars;
}

private static String xorToString(char p_chars[])
{ 
 int i,taille = p_chars.length;
 for(i=0;i<taille;i++)
  {
   switch(i%5)
   {
   case 0:p_chars[i] ^= 64;break;
   case 1:p_chars[i] ^= 110;break;
   case 2:p_chars[i] ^= 92;break;
   case 3:p_chars[i] ^= 26;break;
   default:p_chars[i] ^= 41;break;
   }
  }

 String str = new String(p_chars);

 return str.intern();
}

}
