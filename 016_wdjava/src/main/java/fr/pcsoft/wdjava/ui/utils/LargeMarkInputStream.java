package fr.pcsoft.wdjava.ui.utils;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * An InputStream wrapper that supports the "mark" operation for large sizes.
 * 
 */

final class LargeMarkInputStream extends BufferedInputStream {		
		
   LargeMarkInputStream(InputStream is) {
      super(is);
      }

   @Override
   public synchronized void mark(int readLimit) {
	   super.mark(Math.max(readLimit, 128 * 1024));
		}
					}
