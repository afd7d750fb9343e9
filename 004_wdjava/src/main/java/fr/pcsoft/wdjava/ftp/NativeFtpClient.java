/*
 * Implements FtpClient by forwarding each operation to native code through WDJNIHelper, passing 10
 * and an operation number first, then usually the session handle and the operation's arguments.
 * connect must be called first, since it stores the handle that later calls pass on. A few calls,
 * such as getTransferredBytes and getServerMessage, pass no handle, and the two unsupported
 * operations only raise an error.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.ParcoursCallback;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationPlatform;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exceptions.BaseException;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.support.PlatformInfo;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

public class NativeFtpClient implements FtpClient
{
   /**
    * Decoded once when the class loads; connect raises index 1 off Android and the unsupported
    * operations raise index 0.
    */
   private static final String[] ENCODED_STRINGS={
      xorDecode(toXorBuffer("")),
      xorDecode(toXorBuffer("")),
   };
   
   /**
    * Handle returned by the native connect and sent with later calls; it starts at 0 and
    * disconnect sets it back to 0.
    */
   private int sessionHandle=0;

   public void connect(String server,String user,String password,int port,int ticket,int timeout,String connectSpec,String proxyUrl) throws WDJNIException
   {
      // Outside Android an error built from the second decoded message goes through
      // WDErreurManager before the native connect.
      if(PlatformInfo.getOsType() != ApplicationPlatform.ANDROID)
         WDErreurManager.raiseError(MessageBuilder.build(ENCODED_STRINGS[1],new String[0]));
      // All connection settings go to native code in one call, and the int it returns becomes the
      // handle every handle-taking method uses.
      sessionHandle=WDJNIHelper.callIntWithStrings(10,4,server,user,password,port,ticket,timeout,connectSpec,proxyUrl);
   }

   @Override
   public void release()
   {
   }

   @Override
   public boolean isConnected()
   {
      return sessionHandle>=0;
   }

   @Override
   public void disconnect() throws WDJNIException
   {
      // The session is closed with the live handle before the reset.
      WDJNIHelper.callVoidWithHandle(10,6,sessionHandle);
      sessionHandle=0;
   }

   @Override
   public void makeDirectory(String name) throws WDJNIException
   {
      // The native boolean result is dropped here, as in deleteFile and removeDirectory, so
      // callers see nothing but a possible WDJNIException.
      WDJNIHelper.callBooleanWithString(10,9,sessionHandle,name);
   }

   @Override
   public void deleteFile(String filespec) throws WDJNIException
   {
      WDJNIHelper.callBooleanWithString(10,11,sessionHandle,filespec);
   }

   @Override
   public void removeDirectory(String name) throws WDJNIException
   {
      WDJNIHelper.callBooleanWithString(10,12,sessionHandle,name);
   }

   @Override
   public void renameFile(String sourceName,String newName) throws WDJNIException
   {
      WDJNIHelper.callVoidWithTwoStrings(10,8,sessionHandle,sourceName,newName);
   }

   @Override
   public boolean fileExists(String filename) throws BaseException
   {
      return WDJNIHelper.callBooleanWithString(10,414,sessionHandle,filename);
   }


   @Override
   public long getFileSize(String filespec) throws WDJNIException
   {
      return WDJNIHelper.callLongWithString(10,13,sessionHandle,filespec);
   }

   @Override
   public long getTransferredBytes() throws WDJNIException
   {
      // Same operation number as getFileSize, but called with no handle and no file name.
      return WDJNIHelper.callLong(10,13);
   }

   @Override
   public String getOption(String command,int index,boolean parsed) throws WDJNIException
   {
      // parsed selects operation 413 when true and 5 otherwise; the handle, command and index
      // follow.
      return WDJNIHelper.callStringWithStringAndInt(10,parsed?413:5,sessionHandle,command,index);
   }

   @Override
   public String getOptionById(int index,boolean parsed) throws WDJNIException
   {
      // Same operation choice as getOption, sending only the index.
      return WDJNIHelper.callStringWithInt(10,parsed?413:5,index);
   }

   @Override
   public String getInfo(String dir,int infoType) throws WDJNIException
   {
      return WDJNIHelper.callStringWithStringAndInt(10,7,sessionHandle,dir,infoType);
   }

   @Override
   public String getInfoById(int infoType) throws WDJNIException
   {
      return WDJNIHelper.callStringWithInt(10,7,infoType);
   }

   @Override
   public String getDirectoryListing(String dir) throws WDJNIException
   {
      return WDJNIHelper.callStringWithString(10,3,sessionHandle,dir);
   }

   @Override
   public String getCurrentDirectory() throws WDJNIException
   {
      return WDJNIHelper.callString(10,3);
   }

   @Override
   public String getServerMessage() throws WDJNIException
   {
      return WDJNIHelper.callString(10,60);
   }

   @Override
   public void unsupportedTransfer(String verb,WDObjet localFile,WDObjet remoteFile,int flags,byte[] buffer) throws WDJNIException
   {
      // Every argument is ignored; the call only raises an error with the first decoded message.
      WDErreurManager.raiseError(MessageBuilder.build(ENCODED_STRINGS[0],new String[0]));
   }

   @Override
   public void unsupportedOption(String op,WDObjet option) throws WDJNIException
   {
      WDErreurManager.raiseError(MessageBuilder.build(ENCODED_STRINGS[0],new String[0]));
   }

   @Override
   public void getFileAsync(String remoteFileName,String localFileName,ParcoursCallback callback,int ticket) throws WDJNIException
   {
      // Without a callback the plain two-string call is used and ticket is not sent; with one, it
      // is wrapped in a WDCallback and the ticket follows. Remote name comes first here, the
      // reverse of putFileAsync.
      if (callback==null)
         WDJNIHelper.callVoidWithTwoStrings(10,2,sessionHandle,remoteFileName,localFileName);
      else
         WDJNIHelper.callVoidWithCallback(10,2,sessionHandle,remoteFileName,localFileName,WDCallback.create(callback,-1,true),ticket);
   }

   @Override
   public void putFileAsync(String localFileName,String remoteFileName,ParcoursCallback callback,int ticket) throws WDJNIException
   {
      if (callback==null)
         WDJNIHelper.callVoidWithTwoStrings(10,1,sessionHandle,localFileName,remoteFileName);
      else
         WDJNIHelper.callVoidWithCallback(10,1,sessionHandle,localFileName,remoteFileName,WDCallback.create(callback,-1,true),ticket);
   }

   @Override
   public int sendCommand(String cmd,ParcoursCallback cb,int ticket,WDObjet buffer) throws WDJNIException
   {
      // A non-null buffer picks the native variant that also receives it; both wrap cb in a
      // WDCallback without checking it for null and return the native int.
      return buffer!=null?WDJNIHelper.callIntWithCallbackAndObject(10,0,sessionHandle,cmd,WDCallback.create(cb,-1,true),ticket,buffer):
         WDJNIHelper.callIntWithCallback(10,0,sessionHandle,cmd,WDCallback.create(cb,-1,true),ticket);
   }

   @Override
   public String getLastReply() throws WDJNIException
   {
      // Operation 10 with only the handle, through the int variant; sendRawCommand uses the same
      // number and adds a command.
      return WDJNIHelper.callStringWithInt(10,10,sessionHandle);
   }

   @Override
   public void sendRawCommand(String cmd) throws WDJNIException
   {
      WDJNIHelper.callVoidWithString(10,10,sessionHandle,cmd);
   }
   
   
   /**
    * Prépare le tableau de caractères à décoder.
    *
    * @param d La chaîne à convertir.
    * @return Le tableau de caractères.
    */
   private static char[] toXorBuffer(String d)
   {
      final char[] e=d.toCharArray();
      if (e.length<2)
         e[0]^=0x0B;
      return e;
   }

   /**
    * Décode une chaîne de caractères.
    *
    * @param e La chaîne de caractères à décoder.
    * @return La chaîne de caractères décodée.
    */
   private static String xorDecode(char[] e)
   {
      for (int a = 0, u = e.length; u > a; a++)
         e[a] = (char) (e[a] ^ (a%5==0?0x5E:a%5==1?0x18:a%5==2?0x58:a%5==3?0x64:0x0B));
      return new String(e).intern();
   }
}
