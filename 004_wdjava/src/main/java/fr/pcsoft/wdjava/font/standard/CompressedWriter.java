/*
 * Buffered byte sink that counts the bytes it accepts and offers helpers for text lines,
 * dictionary delimiters and deflate-compressed text. Text becomes bytes through
 * CalendarFactory.toBytes with one class-wide encoding value set in the static block. Single-byte
 * and ranged writes both pass through the two overridden write methods, so getByteCount works as a
 * running offset into the output. deflate builds a separate compressed array and leaves the stream
 * and the count untouched.
 */
package fr.pcsoft.wdjava.font.standard;

import fr.pcsoft.wdjava.core.CalendarFactory;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.DeflaterOutputStream;

class CompressedWriter extends BufferedOutputStream {
   private static final String encoding;
   private static final byte NEWLINE = 10;
   private static final byte OPEN_TAG = 60;
   private static final byte CLOSE_TAG = 62;

   /**
    * Running total of bytes accepted; as an int it wraps after 2^31 − 1 bytes, and reset() leaves
    * it unchanged.
    */
   private int byteCount = 0;

   public CompressedWriter(OutputStream out) {
      super(out);
   }

   public final void reset() {
   }

   public final int getByteCount() {
      return this.byteCount;
   }

   /**
    * Compresses into a fresh in-memory array in zlib format; finish() pushes the last block into
    * buffer before toByteArray, and the finally block releases the deflater even when the write
    * fails.
    */
   public final byte[] deflate(String text) throws IOException {
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      DeflaterOutputStream deflater = null;

      try {
         deflater = new DeflaterOutputStream(buffer);
         deflater.write(CalendarFactory.toBytes(text, encoding));
         deflater.finish();
      } finally {
         if (deflater != null) {
            deflater.close();
         }

      }

      return buffer.toByteArray();
   }

   public final void writeText(String text) throws IOException {
      this.write(CalendarFactory.toBytes(text, encoding));
   }

   /**
    * Same compression as deflate, but the deflater writes into this writer, so the compressed
    * bytes pass through the overridden write methods and add to byteCount.
    */
   public final void writeCompressed(String text) throws IOException {
      DeflaterOutputStream deflater = null;

      try {
         deflater = new DeflaterOutputStream(this);
         deflater.write(CalendarFactory.toBytes(text, encoding));
         deflater.finish();
      } finally {
         if (deflater != null) {
            deflater.close();
         }

      }

   }

   public final void writeLine(String text) throws IOException {
      this.write(CalendarFactory.toBytes(text, encoding));
      this.write(10);
   }

   /**
    * Parts are joined with no separator and end with a single newline; with no arguments only the
    * newline is written.
    */
   public final void writeLines(String... texts) throws IOException {
      String[] parts = texts;
      int count = texts.length;

      for(int i = 0; i < count; ++i) {
         String part = parts[i];
         this.write(CalendarFactory.toBytes(part, encoding));
      }

      this.write(10);
   }

   public final void newLine() throws IOException {
      this.write(10);
   }

   /**
    * Writes the ASCII bytes '<', '<' and a newline; endDict mirrors this with '>>', and callers
    * pair the two around dictionary contents.
    */
   public final void beginDict() throws IOException {
      this.write(60);
      this.write(60);
      this.write(10);
   }

   public final void endDict() throws IOException {
      this.write(62);
      this.write(62);
      this.write(10);
   }

   /**
    * The zero-length write adds nothing to the output or the count, so the net effect is one
    * newline byte.
    */
   public final void writeEmptyData() throws IOException {
      this.write(new byte[0]);
      this.write(10);
   }

   public final void writeEmptyLine() throws IOException {
      this.write(new byte[0]);
      this.write(10);
   }

   @Override
   public synchronized void write(int b) throws IOException {
      super.write(b);
      ++this.byteCount;
   }

   /**
    * Whole-array writes reach this method through FilterOutputStream.write(byte[]), so each byte
    * is counted once, and only after the buffered write returns without throwing.
    */
   @Override
   public synchronized void write(byte[] bytes, int offset, int length) throws IOException {
      super.write(bytes, offset, length);
      this.byteCount += length;
   }

   static {
      encoding = xorDecode(xorChars(""));
   }

   private static char[] xorChars(String text) {
      char[] chars = text.toCharArray();
      int first;
      if (chars.length < 2) {
         first = 0;
         chars[first] = (char)(chars[0] ^ 90);
      }

      return chars;
   }

   /**
    * Replaces each char with itself XOR one of five keys chosen by position modulo 5, then interns
    * the result.
    */
   private static String xorDecode(char[] chars) {
      int length = chars.length;
      char[] result = chars;

      for(int i = 0; (length = length) > i; ++i) {
         int index = i;
         char current = result[i];
         byte key;
         switch (i % 5) {
            case 0:
               key = 80;
               break;
            case 1:
               key = 81;
               break;
            case 2:
               key = 101;
               break;
            case 3:
               key = 17;
               break;
            default:
               key = 90;
         }

         result[index] = (char)(current ^ key);
      }

      return (new String(result)).intern();
   }
}
