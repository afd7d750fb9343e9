/*
 * BufferedInputStream whose mark limit is raised to at least 128 KB; mark(1024) keeps 131072
 * bytes, and larger limits pass unchanged.
 */
package fr.pcsoft.wdjava.ui.image;

import java.io.BufferedInputStream;
import java.io.InputStream;

final class MarkLimitInputStream extends BufferedInputStream
{

   MarkLimitInputStream(InputStream plInputStream)
   {
      super(plInputStream);
   }

   /* (non-Javadoc)
    * @see java.io.BufferedInputStream#mark(int)
    */
   
   @Override
   public synchronized void mark(int readlimit)
   {
      super.mark(Math.max(readlimit, 128 * 1024)); // limite 128ko
   }
}
