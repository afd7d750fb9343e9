/*
 * Holds a file's path, label, date, hidden and read-only flags and size, filled through either
 * constructor or the setters and read back by getters. The date is turned into text by one
 * SimpleDateFormat shared by all instances, built lazily from formatPattern, and that text is cut
 * after its eighth character into a date part and a time part.
 */
package fr.pcsoft.wdjava.framework.date;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Informations sur un fichier : chemin, date, attributs et taille.
 */
public class FileInfo {

  private String label = "";
  private String path = "";
  private Date date = null;
  private boolean hidden = false;
  private boolean readOnly = false;
  private long size = 0;
  private static SimpleDateFormat dateFormat = null;
  public static boolean enabled = false;

  /**
   * Only the path is set here, so the date stays null until setDate is called, and the date and
   * time getters need that call first.
   */
  public  FileInfo(String path) {
    this.path = path;
  }

  public FileInfo(String path, Date date, boolean hidden, boolean readOnly, long size) {
    this.path = path;
    this.date = date;
    this.hidden = hidden;
    this.readOnly = readOnly;
    this.size = size;
  }

  public String getPath() {
    return path;
  }

  public String getDatePart() {

    // Keeps the first 8 characters of the formatted date; getTimePart returns everything after
    // them, so the pattern must produce at least 8 characters.
    return getDateFormat().format(date).substring(0, 8);
  }

  public String getTimePart() {
    return getDateFormat().format(date).substring(8);
  }

  public boolean isHidden() {
    return hidden;
  }

  public boolean isReadOnly() {
    return readOnly;
  }

  public long getSize() {
    return size;
  }

  public String getLabel() {
    return label;
  }

  public String getAttributes() {

    String ret = "";

    if (isReadOnly()) {
      ret += "";
    }

    if (isHidden()) {
      ret += "";
    }

    return ret;
  }

  public void setHidden(boolean hidden) {
    this.hidden = hidden;
  }

  /**
   * If the text is not a valid long, such as "12kB", the exception is swallowed and the previous
   * size is kept.
   */
  public void setSize(final String sSize) {
    try {
      this.size = Long.parseLong(sSize);
    } catch (NumberFormatException e) {
      // Valeur non num?rique
    }
  }

  public void setDate(Date date) {
    this.date = date;
  }

  public void setPath(String path) {
    if (path.indexOf("") >= 0) {
      path = WDAPIFichier.fExtraitChemin(path, 12).getString();
    }
    this.path = path;
  }

  public void setReadOnly(boolean readOnly) {
    this.readOnly = readOnly;
  }

  private SimpleDateFormat getDateFormat() {
    // Built on first use and then reused by every instance, because the field is static.
    if (dateFormat == null) {
      dateFormat = new SimpleDateFormat(formatPattern);
    }

    return dateFormat;
  }

  public void setLabel(String label) {
    this.label = label;
  }

/**
 * Déchiffre une chaîne masquée par un XOR.
 */
private static String fromXorChars( final char[] xoredChars ) {
	final int key[] = {0x16,0x7D,0x31,0x61,0x3E};
	final int length = xoredChars.length;
	final char[] resultChars = xoredChars; // on reuse l'entree
	// Each character is XORed with the key entry at its index modulo the key length, writing back
	// into the caller's array.
	for( int i=0; i < length; i++ ) {
		resultChars[i] = (char)( resultChars[i] ^ key[ i % key.length ] );
	}
	return new String( resultChars ).intern();
}

private static char[] toXorChars( final String toXor ) {
	final char[] chars = toXor.toCharArray();
	final int seedOnSize = 62;
	final int sizeUsedForXor = 2;
	if( chars.length < sizeUsedForXor ) {
		chars[0] ^= seedOnSize;
	}
	return chars;
}


private static String formatPattern = fromXorChars( toXorChars( ""));
}
