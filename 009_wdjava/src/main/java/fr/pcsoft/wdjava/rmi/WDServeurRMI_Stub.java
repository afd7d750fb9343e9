/*
 * Client-side RMI stub for the server's three remote methods. Each method forwards to the
 * RemoteRef with a reflected Method, no arguments and a fixed method hash. The Method objects are
 * resolved once in the static initializer by loading the remote interface by name.
 * RuntimeException and RemoteException pass through unchanged, and any other exception from invoke
 * is wrapped in UnexpectedException.
 */
package fr.pcsoft.wdjava.rmi;

import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.framework.exception.WDException;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class WDServeurRMI_Stub extends RemoteStub implements IWDServeurRMI, Remote
{
 private static final long serialVersionUID = 2L;
 private static Method $method_connection_0;
 
 private static Method $method_deconnection_1;
 private static Method $method_getHF_2;

 /**
  * Loaded on the first lookup and reused by the later getMethod calls.
  */
 static Class remoteClass;
 private static String errorMessage = xorToString( xorToChars("") );

 static {
 // If any method is missing, the NoSuchMethodError makes class initialization fail, so the stub
 // cannot be used.
 try {
     $method_connection_0 = ( remoteClass != null ? remoteClass :(remoteClass = loadClass(xorToString( xorToChars("")))) ).getMethod( xorToString( xorToChars("") ) );
     $method_deconnection_1 = ( remoteClass != null ? remoteClass :(remoteClass = loadClass(xorToString( xorToChars("")))) ).getMethod( xorToString( xorToChars("") )  );
     $method_getHF_2 = ( remoteClass != null ? remoteClass :(remoteClass = loadClass(xorToString( xorToChars("")))) ).getMethod( xorToString( xorToChars("") )  );
 } catch (NoSuchMethodException e) {
     throw new NoSuchMethodError( xorToString( xorToChars("")));
 }
 
}

 public WDServeurRMI_Stub(RemoteRef p_ref) 
 { 
  super(p_ref);
 }

 /**
  * Converts a missing class into NoClassDefFoundError, an Error that the initializer's
  * NoSuchMethodException handler does not catch.
  */
 static Class loadClass(String className) {
  try {
      return Class.forName(className);
  } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
  }
 }

 public void connection() throws RemoteException
 {
 try {
     // The long is the method hash the server side uses to select the method, so it must match the
     // server's method signature.
     ref.invoke(this, $method_connection_0, null, -3915496815002719798L);
 } catch (RuntimeException e) {
     throw e;
 } catch (RemoteException e) {
     throw e;
 } catch (Exception e) {
     throw new UnexpectedException(errorMessage, e);
 }
 }

 public void deconnection() throws RemoteException
 {
 try {
     ref.invoke(this, $method_deconnection_1, null, -8470102205938942482L);
 } catch (RuntimeException e) {
     throw e;
 } catch (RemoteException e) {
     throw e;
 } catch (Exception e) {
     throw new UnexpectedException(errorMessage, e);
 }
 }

 public IWDHF_RMI getHF() throws WDException, RemoteException
 {
 try {
     // A result that is not an IWDHF_RMI causes a ClassCastException, which leaves through the
     // RuntimeException handler.
     Object result = ref.invoke(this, $method_getHF_2, null, 7916340925101291929L);
     return ((IWDHF_RMI)result);
 } catch (RuntimeException e) {
     throw e;
 } catch (RemoteException e) {
     throw e;
 } catch (Exception e) {
     throw new UnexpectedException(errorMessage, e);
 }
 }

/**
 * Only an input shorter than two characters is changed, by XORing its first char with 0x4e.
 */
private static char[] xorToChars(String p_str)
{
 final char[] myChars = p_str.toCharArray();
 if (myChars.length<2) myChars[0] ^= 0x4e;
 return myChars;
}

/**
 * Each char is XORed in place with a key picked by index modulo 5, so index 6 takes key 37.
 */
private static String xorToString(char p_chars[])
{ 
 int i,taille = p_chars.length;
 for(i=0;i<taille;i++)
  {
   switch(i%5)
   {
   case 0:p_chars[i] ^= 124;break;
   case 1:p_chars[i] ^= 37;break;
   case 2:p_chars[i] ^= 42;break;
   case 3:p_chars[i] ^= 10;break;
   default:p_chars[i] ^= 78;break;
   }
  }

 String str = new String(p_chars);

 return str.intern();
}

}
