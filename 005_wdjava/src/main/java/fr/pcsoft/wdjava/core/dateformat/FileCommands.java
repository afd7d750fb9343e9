/*
 * Processes a file given by path and runs operating-system commands. processFile rejects a missing
 * file and checks that the project is compatible with version 160. It then calls a class found by
 * reflection, whose class and method names come from lookupStrings. If that call fails with an
 * IOException, processFile runs the path as a command through runCommand instead. runCommand
 * starts the process and, depending on its mode argument, waits for it and reports its exit code.
 */
package fr.pcsoft.wdjava.core.dateformat;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.exception.CodedException;
import fr.pcsoft.wdjava.core.exception.WdException;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.exception.SimpleException;
import fr.pcsoft.wdjava.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FileCommands
  {

    /**
     * Class and method names, message keys and a log label used below, each built through the XOR
     * helpers at the end of this class; the indexes used below must stay in step with this order.
     */
    private static final String lookupStrings[] = new String[]{
                                                               fromXorChars(toXorChars("")),
                                                               fromXorChars(toXorChars("")),
                                                               fromXorChars(toXorChars("")),
                                                               fromXorChars(toXorChars("")),
                                                               fromXorChars(toXorChars("")),
                                                               fromXorChars(toXorChars("")),
                                                               fromXorChars(toXorChars("")),
                                                               fromXorChars(toXorChars("")),
                                                               fromXorChars(toXorChars(""))
                                                               };

    
    /**
     * Returns normally when the reflective call succeeds, when the fallback command succeeds, or
     * when an error is only logged; it throws only for a missing file or an incompatible project.
     */
    public static final void processFile(String chemin) throws CodedException
      {
        
        File aFile = FileUtils.getFile(chemin);
        
        if(! aFile.exists())
            throw new CodedException(MessageFormatter.getMessage(lookupStrings[2]));
           
          


          // Projects that fail this check get a CodedException rather than any processing.
          if(WDProjet.getInstance().isVersionCompatible(160))
            {

              try
                {
                  // The class and its methods are looked up by reflection
                  Class Clazz = Class.forName(lookupStrings[6]);
                  // The first method takes no arguments and is invoked statically (null target);
                  // its result must be a Boolean or the cast throws.
                  Method m = Clazz.getMethod(
                            lookupStrings[5]);
                   
                  
                  if(((Boolean)m.invoke(null)).booleanValue())
                   {
                    // When the check passes, a second static method supplies an instance, and the
                    // third method is called on it with the File.
                    Method m2 = Clazz.getMethod(lookupStrings[4]);
                    Object instance = m2.invoke(null);
                    Method mSuite = Clazz.getMethod(lookupStrings[1],
                              (new Class[]{File.class}));
                    mSuite.invoke(instance, new Object[]{aFile});
                   }

                }
              catch(InvocationTargetException e)
                {
                  // Only an IOException thrown inside the invoked code leads to the fallback,
                  // which runs the path itself as a command in mode 0, so runCommand does not wait
                  // for it.
                  if(e.getTargetException() instanceof java.io.IOException)
                    {
                      try
                        {
                          runCommand(chemin, 0, null);
                          return;
                        }
                      catch(WdException e1)
                        {
                          // the failure is logged below
                        }
                    }

                  // Reached when the fallback fails or the cause was not an IOException; the error
                  // is logged and not rethrown.
                  DebugLog.logError(lookupStrings[3], e);
                }
              catch(Exception e)
                {
                  DebugLog.logError(lookupStrings[3], e);
                }
            }
          else
            {
              throw new CodedException(MessageFormatter.getMessage(lookupStrings[0]));
            }
      }


    /** Methode qui effectue l'execution d'une commande.
     */
    public static final int runCommand(String commande, int priorite,String sousRepertoire) throws WdException
      {
        // A null or empty sousRepertoire leaves the directory null, so Runtime.exec starts the
        // process in the current working directory.
        File repertoireDeTravail = null;
        if(sousRepertoire == null || sousRepertoire.equals(""))
          {
          
          }
        else
          {
            repertoireDeTravail = FileUtils.getFile(sousRepertoire);
            // A named directory must exist and be a directory; otherwise the command is not
            // started at all.
            if(!repertoireDeTravail.exists() || !repertoireDeTravail.isDirectory())
                throw new SimpleException(
                                                                MessageFormatter.formatMessage(lookupStrings[8],
                                                                                          commande)
                                                                + "\n"
                                                                + MessageFormatter.getMessage(lookupStrings[7]));
          }
        try
          {
            
            Runtime runtime = Runtime.getRuntime();
            // The single-string form of exec splits the command on whitespace, and the null
            // environment makes the child inherit this process's environment.
            Process process = runtime.exec(commande, null, repertoireDeTravail);

            // Mode 1 waits and always returns 1; mode 2 waits and returns the exit code; any other
            // value returns 1 at once without waiting.
            switch(priorite)
            {

              case 1:
                {
                  process.waitFor();
                  return 1;
                }
                
              case 2:
                {
                  process.waitFor();
                  int resultat = process.exitValue();
                  // An exit code of 0 is reported as 1, so a caller cannot tell a zero exit from
                  // an exit code of 1.
                  if(resultat == 0){
                          resultat = 1;
                        }
                  return resultat;
                }
                
              default:
                {
                  return 1;
                }
                
            }

          }
        catch(Exception e)
          {
            // Any failure to start or wait, such as an IOException or an interruption, becomes a
            // CodedException carrying the command text and the original message.
            throw new CodedException(
                                               MessageFormatter.formatMessage(lookupStrings[8],
                                                                         commande)
                                               + "\n"
                                               + e.getLocalizedMessage());
          }
      }

    /**
     * Changes a single-character string by XOR with 0x3e; other lengths pass through unchanged.
     */
    private static char[] toXorChars(String msg)
      {
            char[] res = msg.toCharArray();
        if(res.length < 2 && res.length > 0)
                res[0] ^= (char)0x3e;
            return res;
          }

    /**
     * XORs each character in place with one of five keys chosen by position modulo 5 and returns
     * the interned result.
     */
    private static String fromXorChars(char[] msg)
      {
            for(int i = 0, imax = msg.length;i < imax; i++)
          {
            switch(i%5){
                    case 0:
                              msg[i] ^= (char)0x50;                           
                                break;
                  case 1:
                              msg[i] ^= (char)0x44;                           
                                break;
                    case 2:
                              msg[i] ^= (char)0x6f;                           
                                break;
                  case 3:
                              msg[i] ^= (char)0x28;                           
                                break;
                  default:
                              msg[i] ^= (char)0x3e;                           
                                break;
                          }
                  }
            return new String(msg).intern(); 
      }
    
  }
