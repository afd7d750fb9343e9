/*
 * Declares what an FTP session offers callers: connection state, creating, deleting and renaming
 * remote entries, size and existence checks, option and info queries, listings, file transfers
 * with an optional progress callback, and raw or callback-driven commands. All methods except
 * release and isConnected may throw BaseException.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.ParcoursCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.exceptions.BaseException;

public interface FtpClient
{
   public void release();
   
   public boolean isConnected();

   public void disconnect() throws BaseException;

   public void makeDirectory(String name) throws BaseException;

   public void deleteFile(String name) throws BaseException;

   public void removeDirectory(String name) throws BaseException;

   public void renameFile(String sourceName,String newName) throws BaseException;

   public long getFileSize(String name) throws BaseException;

   public boolean fileExists(String filename) throws BaseException;
   
   public long getTransferredBytes() throws BaseException;

   /**
    * numericResult selects how the result is produced; the ById variant takes the id without a
    * command string.
    */
   public String getOption(String command,int optionId,boolean numericResult) throws BaseException;

   public String getOptionById(int optionId,boolean numericResult) throws BaseException;

   public String getInfo(String command,int infoId) throws BaseException;

   public String getInfoById(int infoId) throws BaseException;

   public String getDirectoryListing(String name) throws BaseException;

   public String getCurrentDirectory() throws BaseException;

   public String getServerMessage() throws BaseException;
   
   /**
    * Entry points for operations an implementation may reject; NativeFtpClient raises an error for
    * both.
    */
   public void unsupportedTransfer(String op,WDObjet localFile,WDObjet remoteFile,int transferType,byte[] buffer) throws BaseException;

   public void unsupportedOption(String op,WDObjet option) throws BaseException;
   
   /**
    * callback may be null, in which case NativeFtpClient does not pass flags on.
    */
   public void getFileAsync(String remoteFileName,String localFileName,ParcoursCallback callback,int flags) throws BaseException;

   public void putFileAsync(String localFileName,String remoteFileName,ParcoursCallback callback,int flags) throws BaseException;

   public String getLastReply() throws BaseException;

   public void sendRawCommand(String command) throws BaseException;

   public int sendCommand(String command,ParcoursCallback callback,int flags,WDObjet buffer) throws BaseException;
}
