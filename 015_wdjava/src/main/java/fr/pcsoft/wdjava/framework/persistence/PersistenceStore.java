/*
 * Stores and restores UI persistence data as key/value entries in one property file: widget
 * values, window and field geometry, the window state and free values addressed by a path. The
 * file path is resolved once in the constructor, and every read and write passes that shared
 * basePath to PropertyFile together with a section (node) name and a key from the static keys
 * table. Node names for windows, columns and fields come from computeNodeName, which builds a
 * hierarchical name, Base64-encodes it and caches it on the object. Several loaders first compare
 * stored entries with the object's current checksum and return null on a mismatch.
 */
package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;
import fr.pcsoft.wdjava.framework.ihm.PersistableElement;
import fr.pcsoft.wdjava.framework.ihm.BaseControl;
import fr.pcsoft.wdjava.framework.automation.Base64Codec;
import fr.pcsoft.wdjava.framework.automation.PathUtils;

import java.io.File;

/**
 * Persistence backend reporting support type 3. Instances hold only the target file path; all
 * other state lives in the static key table.
 */
public class PersistenceStore
  extends PersistenceBase {
  /**
   * Section name that splitPath uses when the given path has no separator, so bare keys all land
   * in this one group.
   */
  private static final String defaultGroup;
  /**
   * Single fixed section used by saveWindowState and loadWindowStateValues, so every instance
   * writing to the same file shares one window-state record.
   */
  private static final String stateNode;
  /**
   * Resolved file path that every PropertyFile call receives and that deleteFile removes. It is
   * empty only until the constructor assigns it.
   */
  private String basePath = "";
  /**
   * Table of 20 key names addressed by index. Save and load methods pair up only through matching
   * indices, so renumbering an entry breaks the round trip for every method using it.
   */
  private static final String keys[];
  static {
    // Runs once at class load. Each constant passes through toKeyChars and then decodeKeys, and
    // the two single constants are set before the table is filled.
    String[] array = new String[20];
    stateNode = decodeKeys( toKeyChars( "" ) );
    defaultGroup = decodeKeys( toKeyChars( "" ) );
    array[0] = decodeKeys( toKeyChars( "" ) );
    array[1] = decodeKeys( toKeyChars( "" ) );
    array[2] = decodeKeys( toKeyChars( "" ) );
    array[3] = decodeKeys( toKeyChars( "" ) );
    array[4] = decodeKeys( toKeyChars( "" ) );
    array[5] = decodeKeys( toKeyChars( "" ) );
    array[6] = decodeKeys( toKeyChars( "" ) );
    array[7] = decodeKeys( toKeyChars( "" ) );
    array[8] = decodeKeys( toKeyChars( "" ) );
    array[9] = decodeKeys( toKeyChars( "" ) );
    array[10] = decodeKeys( toKeyChars( "" ) );
    array[11] = decodeKeys( toKeyChars( "" ) );
    array[12] = decodeKeys( toKeyChars( "" ) );
    array[13] = decodeKeys( toKeyChars( "" ) );
    array[14] = decodeKeys( toKeyChars( "" ) );
    array[15] = decodeKeys( toKeyChars( "" ) );
    array[16] = decodeKeys( toKeyChars( "" ) );
    array[17] = decodeKeys( toKeyChars( "" ) );
    array[18] = decodeKeys( toKeyChars( "" ) );
    array[19] = decodeKeys( toKeyChars( "" ) );
    // The table is published to the static field only after all 20 slots are filled.
    keys = array;
  }

  /**
   * Resolves the given file name through PathUtils once, so later calls never re-resolve it.
   */
  protected PersistenceStore( String file ) {
    basePath = PathUtils.resolve( file );
  }

  /**
   * Always returns an empty root name, whatever file this store targets.
   */
  public String getRootName() {
    return "";
  }

  /**
   * Reuses the node name cached on the element unless it is empty or was computed for another
   * support type, in which case it recomputes and re-caches the name. It then writes three entries
   * under that node: the escaped value, the QUID as a decimal string and the checksum.
   * loadWidgetData needs the last two to match before it returns the value.
   */
  public void saveWidgetData( PersistableElement muiltAttPC, String s ) {
    String nodeName = muiltAttPC.getNomNoeudPersistance();
    if ( nodeName.equals( "" ) || muiltAttPC.getTypeSupportPersistance() != getSupportType() ) {
      nodeName = computeNodeName( (WDObjetAPCodeExtended) muiltAttPC );
      muiltAttPC.setNomNoeudPersistance( nodeName,
                                         getSupportType() );
    }
    // Line breaks are replaced before writing so the stored value holds no raw line breaks.
    // replaceAll treats its first argument as a regex and its second as a replacement in which
    // backslash and dollar are special.
    s = s.replaceAll( "\n",
                      keys[18] );
    s = s.replaceAll( "\r",
                      keys[17] );
    fr.pcsoft.wdjava.framework.properties.PropertyFile.write( nodeName,
                                                              new WDChaine( keys[16] ),
                                                              new WDChaine( s ),
                                                              basePath );
    // The empty-string concatenation gives the exact decimal text that loadWidgetData later
    // compares against.
    fr.pcsoft.wdjava.framework.properties.PropertyFile.write( nodeName,
                                                              new WDChaine( keys[15] ),
                                                              new WDChaine( "" + muiltAttPC.getQUID() ),
                                                              basePath );
    fr.pcsoft.wdjava.framework.properties.PropertyFile.write( nodeName,
                                                              new WDChaine( keys[10] ),
                                                              new WDChaine( muiltAttPC.getChecksum() ),
                                                              basePath );
  }

  /**
   * Always recomputes the node name instead of trusting the cached one. It returns null when the
   * stored QUID or checksum differs from the element's current values, or when no value entry
   * exists; otherwise it returns the value with its escapes turned back into line breaks.
   */
  public String loadWidgetData( PersistableElement muiltAttPC ) {
    String computeNodeName = computeNodeName( (WDObjetAPCodeExtended) muiltAttPC );
    // The empty default makes a missing QUID or checksum entry fail the comparison unless the
    // current value is also empty.
    String prop = fr.pcsoft.wdjava.framework.properties.PropertyFile.read( computeNodeName,
                                                                           keys[15],
                                                                           "",
                                                                           basePath );
    String prop2 = fr.pcsoft.wdjava.framework.properties.PropertyFile.read( computeNodeName,
                                                                            keys[10],
                                                                            "",
                                                                            basePath );
    // Example: a stored QUID "12" compared with a current QUID 13 gives "12" versus "13", so the
    // method returns null without reading the value.
    if ( prop.equals( "" + muiltAttPC.getQUID() ) && prop2.equals( muiltAttPC.getChecksum() ) ) {
      // A null default here, unlike the empty default above, lets a missing value entry be told
      // apart from an empty stored value.
      prop = fr.pcsoft.wdjava.framework.properties.PropertyFile.read( computeNodeName,
                                                                      keys[16],
                                                                      null,
                                                                      basePath );
      if ( prop != null ) {
        // Reverses the escaping with two regex replacements, first restoring newlines and then
        // carriage returns.
        prop = prop.replaceAll( keys[13],
                                "\n" );
        prop = prop.replaceAll( keys[14],
                                "\r" );
        return prop;
      }
      return null;
    }
    return null;
  }

  /**
   * Writes the given geometry strings under a node name chosen by the caller, without computing a
   * node name and without writing any checksum entry.
   */
  public void saveGeometry( String nodeName, String x, String y, String width, String height ) {
    fr.pcsoft.wdjava.framework.properties.PropertyFile.write( nodeName,
                                                              new WDChaine( keys[0] ),
                                                              new WDChaine( x ),
                                                              basePath );
    fr.pcsoft.wdjava.framework.properties.PropertyFile.write( nodeName,
                                                              new WDChaine( keys[0] ),
                                                              new WDChaine( x ),
                                                              basePath );
    fr.pcsoft.wdjava.framework.properties.PropertyFile.write( nodeName,
                                                              new WDChaine( keys[3] ),
                                                              new WDChaine( y ),
                                                              basePath );
    fr.pcsoft.wdjava.framework.properties.PropertyFile.write( nodeName,
                                                              new WDChaine( keys[1] ),
                                                              new WDChaine( width ),
                                                              basePath );
    fr.pcsoft.wdjava.framework.properties.PropertyFile.write( nodeName,
                                                              new WDChaine( keys[10] ),
                                                              new WDChaine( height ),
                                                              basePath );
  }

  /**
   * Returns null unless the entry that saveWidgetData uses for checksums equals the window's
   * current checksum. Otherwise it returns five slots: 0-1 from one split entry, 2-3 from a second
   * split entry and 4 from a single entry. Slots whose entries are missing or too short stay null,
   * so callers must check each slot.
   */
  public WDEntier[] loadWindowGeometry( WDFenetre fenetre ) {
    String computeNodeName = computeNodeName( (WDObjetAPCodeExtended) fenetre );
    WDEntier[] array = new WDEntier[5];
    String prop = fr.pcsoft.wdjava.framework.properties.PropertyFile.read( computeNodeName,
                                                                           keys[10],
                                                                           "",
                                                                           basePath );
    String checksum = fenetre.getChecksum();
    // A null checksum from the window also lands here, because String.equals(null) is false.
    if ( !prop.equals( checksum ) ) {
      return null;
    }
    prop = fr.pcsoft.wdjava.framework.properties.PropertyFile.read( computeNodeName,
                                                                    keys[0],
                                                                    null,
                                                                    basePath );
    String[] split = null;
    if ( prop != null ) {
      // A pair is filled only when the split yields at least two parts. Any further parts are
      // ignored, and a single part leaves both slots null.
      split = prop.split( "" );
      if ( split.length >= 2 ) {
        array[0] = new WDEntier( split[0] );
        array[1] = new WDEntier( split[1] );
      }
    }
    prop = fr.pcsoft.wdjava.framework.properties.PropertyFile.read( computeNodeName,
                                                                    keys[3],
                                                                    null,
                                                                    basePath );
    if ( prop != null ) {
      split = prop.split( "" );
      if ( split.length >= 2 ) {
        array[2] = new WDEntier( split[0] );
        array[3] = new WDEntier( split[1] );
      }
    }
    prop = fr.pcsoft.wdjava.framework.properties.PropertyFile.read( computeNodeName,
                                                                    keys[1],
                                                                    null,
                                                                    basePath );
    // The fifth slot is parsed from the whole entry without splitting.
    if ( prop != null ) {
      array[4] = new WDEntier( prop );
    }
    return array;
  }

  /**
   * With updateGeometry false, only the format and align entries are written. With true, only
   * visibility and the four geometry values are written. The two sets never overlap, so storing
   * everything takes one call of each kind.
   */
  public void saveFieldLayout( String name, String format, String visibility, String x, String y, String width, String height, String align, boolean updateGeometry ) {
    if ( !updateGeometry ) {
      fr.pcsoft.wdjava.framework.properties.PropertyFile.write( name,
                                                                new WDChaine( keys[8] ),
                                                                new WDChaine( format ),
                                                                basePath );
      fr.pcsoft.wdjava.framework.properties.PropertyFile.write( name,
                                                                new WDChaine( keys[10] ),
                                                                new WDChaine( align ),
                                                                basePath );
      return;
    }
    // These five keys are the ones that loadFieldGeometry reads back, in the same order.
    fr.pcsoft.wdjava.framework.properties.PropertyFile.write( name,
                                                              new WDChaine( keys[6] ),
                                                              new WDChaine( visibility ),
                                                              basePath );
    fr.pcsoft.wdjava.framework.properties.PropertyFile.write( name,
                                                              new WDChaine( keys[9] ),
                                                              new WDChaine( x ),
                                                              basePath );
    fr.pcsoft.wdjava.framework.properties.PropertyFile.write( name,
                                                              new WDChaine( keys[11] ),
                                                              new WDChaine( y ),
                                                              basePath );
    fr.pcsoft.wdjava.framework.properties.PropertyFile.write( name,
                                                              new WDChaine( keys[12] ),
                                                              new WDChaine( width ),
                                                              basePath );
    fr.pcsoft.wdjava.framework.properties.PropertyFile.write( name,
                                                              new WDChaine( keys[7] ),
                                                              new WDChaine( height ),
                                                              basePath );
  }

  /**
   * Applies the same checksum check as loadWindowGeometry, then parses the entry that
   * saveFieldLayout writes as the format into a WDEntier.
   */
  public WDEntier loadNumber( PersistableElement muiltAttPC ) {
    String computeNodeName = computeNodeName( (WDObjetAPCodeExtended) muiltAttPC );
    String checksum = fr.pcsoft.wdjava.framework.properties.PropertyFile.read( computeNodeName,
                                                                               keys[10],
                                                                               "",
                                                                               basePath );
    String checksum2 = muiltAttPC.getChecksum();
    if ( !checksum.equals( checksum2 ) ) {
      return null;
    }
    WDChaine chaine = new WDChaine( fr.pcsoft.wdjava.framework.properties.PropertyFile.read( computeNodeName,
                                                                                             keys[8],
                                                                                             null,
                                                                                             basePath ) );
    if ( chaine != null ) {
      String string = chaine.getString();
      return new WDEntier( string );
    }
    return null;
  }

  /**
   * Performs no checksum check. It fills five slots, in the order visibility, x, y, width, height,
   * from the keys that saveFieldLayout writes when updateGeometry is true, and leaves a slot null
   * when its entry is missing.
   */
  public WDEntier[] loadFieldGeometry( WDObjetAPCodeExtended aKeyEntry ) {
    String computeNodeName = computeNodeName( aKeyEntry );
    WDEntier[] array = new WDEntier[5];
    String prop = fr.pcsoft.wdjava.framework.properties.PropertyFile.read( computeNodeName,
                                                                           keys[6],
                                                                           null,
                                                                           basePath );
    if ( prop != null ) {
      array[0] = new WDEntier( prop );
    }
    prop = fr.pcsoft.wdjava.framework.properties.PropertyFile.read( computeNodeName,
                                                                    keys[9],
                                                                    null,
                                                                    basePath );
    if ( prop != null ) {
      array[1] = new WDEntier( prop );
    }
    prop = fr.pcsoft.wdjava.framework.properties.PropertyFile.read( computeNodeName,
                                                                    keys[11],
                                                                    null,
                                                                    basePath );
    if ( prop != null ) {
      array[2] = new WDEntier( prop );
    }
    prop = fr.pcsoft.wdjava.framework.properties.PropertyFile.read( computeNodeName,
                                                                    keys[12],
                                                                    null,
                                                                    basePath );
    if ( prop != null ) {
      array[3] = new WDEntier( prop );
    }
    prop = fr.pcsoft.wdjava.framework.properties.PropertyFile.read( computeNodeName,
                                                                    keys[7],
                                                                    null,
                                                                    basePath );
    if ( prop != null ) {
      array[4] = new WDEntier( prop );
    }
    return array;
  }

  /**
   * Windows use their own name. Columns recurse to their parent and append their name, so the
   * parent's name is already encoded inside the column's text. Fields combine the parent window
   * name, the control path and their own name. Any other object yields the encoding of an empty
   * buffer. As a side effect the result is cached on the object, along with this store's support
   * type, and a column's parent gets its cache set by the recursion.
   */
  public String computeNodeName( WDObjetAPCodeExtended aKeyEntry ) {
    StringBuffer sb = new StringBuffer( "" );
    if ( aKeyEntry.isFenetre() ) {
      sb.append( aKeyEntry._getNom() );
    }
    else if ( aKeyEntry.isColonne() ) {
      sb.append( computeNodeName( (WDObjetAPCodeExtended) aKeyEntry.getPere() ) );
      sb.append( "" ).append( aKeyEntry._getNom() );
    }
    else if ( aKeyEntry.isChamp() ) {
      sb.append( aKeyEntry.getFenetreMere().getNomFenetre() );
      sb.append( getControlPath( "",
                                 (BaseControl) aKeyEntry,
                                 "" ) );
      sb.append( "" ).append( aKeyEntry._getNom() );
    }
    // Base64 output uses only letters, digits, plus, slash and equals signs, so the node name
    // carries none of the raw characters of the hierarchical name.
    String s = Base64Codec.encode( sb.toString() );
    aKeyEntry.setNomNoeudPersistance( s,
                                      getSupportType() );
    return s;
  }

  /**
   * Turns a path into a two-element array of group and key. Null counts as empty, occurrences
   * matching keys[19] are removed first as a regex, and the split happens at the last separator.
   * When no separator is found, the group is defaultGroup and the whole cleaned path becomes the
   * key.
   */
  public String[] splitPath( String s ) {
    if ( s == null ) {
      s = "";
    }
    s = s.replaceAll( keys[19],
                      "" );
    int lastIndex = s.lastIndexOf( "" );
    String[] array;
    if ( lastIndex > -1 ) {
      array = new String[2];
      // Everything after the last separator becomes the key and everything before it becomes the
      // group, so only the final separator matters.
      array[1] = s.substring( lastIndex + 1,
                              s.length() );
      array[0] = s.substring( 0,
                              lastIndex );
    }
    else {
      array = new String[] { defaultGroup, s };
    }
    return array;
  }

  /**
   * Escapes line breaks the same way saveWidgetData does, then writes the value under the group
   * and key taken from the path. A null value throws on the first replaceAll.
   */
  public void putValue( String path, String value ) {
    String[] parsePath = splitPath( path );
    value = value.replaceAll( "\n",
                              keys[18] );
    value = value.replaceAll( "\r",
                              keys[17] );
    fr.pcsoft.wdjava.framework.properties.PropertyFile.write( parsePath[0],
                                                              new WDChaine( parsePath[1] ),
                                                              new WDChaine( value ),
                                                              basePath );
  }

  /**
   * Returns null when the entry is absent; otherwise it undoes the line-break escaping. The
   * parameter is reused to hold the raw read result.
   */
  public String getValue( String path ) {
    String path2 = null;
    String[] parsePath = splitPath( path );
    path = fr.pcsoft.wdjava.framework.properties.PropertyFile.read( parsePath[0],
                                                                    parsePath[1],
                                                                    null,
                                                                    basePath );
    if ( path != null ) {
      path2 = path.replaceAll( keys[13],
                               "\n" );
      path2 = path2.replaceAll( keys[14],
                                "\r" );
    }
    return path2;
  }

  /**
   * Makes up to two PropertyFile.write calls with WDObjet.NULL arguments: first on the group and
   * key joined into one section name, then, only if that returns false, on the group with the key.
   * The method returns the boolean of the last call made.
   */
  public boolean hasValue( String path ) {
    String[] parsePath = splitPath( path );
    boolean b = fr.pcsoft.wdjava.framework.properties.PropertyFile.write( parsePath[0] + "" + parsePath[1],
                                                                          WDObjet.NULL,
                                                                          WDObjet.NULL,
                                                                          basePath );
    if ( !b ) {
      b = fr.pcsoft.wdjava.framework.properties.PropertyFile.write( parsePath[0],
                                                                    new WDChaine( parsePath[1] ),
                                                                    WDObjet.NULL,
                                                                    basePath );
    }
    return b;
  }

  /**
   * Returns false both when the file does not exist and when File.delete fails, so the caller
   * cannot tell the two cases apart.
   */
  public boolean deleteFile() {
    File file = new File( basePath );
    if ( file.exists() ) {
      return file.delete();
    }
    return false;
  }

  /**
   * Writes x, y and storeGeometry only when visible is true, so saving a hidden window keeps the
   * earlier position entries. Maximized, minimized and visible are always written. The booleans
   * are stored through the WDChaine boolean constructor.
   */
  public void saveWindowState( String x, String y, boolean storeGeometry, boolean maximized, boolean minimized, boolean visible ) {
    if ( visible ) {
      fr.pcsoft.wdjava.framework.properties.PropertyFile.write( stateNode,
                                                                new WDChaine( keys[0] ),
                                                                new WDChaine( x ),
                                                                basePath );
      fr.pcsoft.wdjava.framework.properties.PropertyFile.write( stateNode,
                                                                new WDChaine( keys[3] ),
                                                                new WDChaine( y ),
                                                                basePath );
      fr.pcsoft.wdjava.framework.properties.PropertyFile.write( stateNode,
                                                                new WDChaine( keys[1] ),
                                                                new WDChaine( storeGeometry ),
                                                                basePath );
    }
    fr.pcsoft.wdjava.framework.properties.PropertyFile.write( stateNode,
                                                              new WDChaine( keys[4] ),
                                                              new WDChaine( maximized ),
                                                              basePath );
    fr.pcsoft.wdjava.framework.properties.PropertyFile.write( stateNode,
                                                              new WDChaine( keys[2] ),
                                                              new WDChaine( minimized ),
                                                              basePath );
    fr.pcsoft.wdjava.framework.properties.PropertyFile.write( stateNode,
                                                              new WDChaine( keys[5] ),
                                                              new WDChaine( visible ),
                                                              basePath );
  }

  /**
   * Reads the shared state node without any checksum check and returns eight slots: 0-1 and 2-3
   * from two split entries, then one slot each for the storeGeometry, maximized, minimized and
   * visible entries. Missing entries leave their slots null.
   */
  public WDEntier[] loadWindowStateValues() {
    WDEntier[] array = new WDEntier[8];
    String prop = fr.pcsoft.wdjava.framework.properties.PropertyFile.read( stateNode,
                                                                           keys[0],
                                                                           null,
                                                                           basePath );
    String[] split = null;
    if ( prop != null ) {
      split = prop.split( "" );
      if ( split.length >= 2 ) {
        array[0] = new WDEntier( split[0] );
        array[1] = new WDEntier( split[1] );
      }
    }
    prop = fr.pcsoft.wdjava.framework.properties.PropertyFile.read( stateNode,
                                                                    keys[3],
                                                                    null,
                                                                    basePath );
    if ( prop != null ) {
      split = prop.split( "" );
      if ( split.length >= 2 ) {
        array[2] = new WDEntier( split[0] );
        array[3] = new WDEntier( split[1] );
      }
    }
    prop = fr.pcsoft.wdjava.framework.properties.PropertyFile.read( stateNode,
                                                                    keys[1],
                                                                    null,
                                                                    basePath );
    if ( prop != null ) {
      array[4] = new WDEntier( prop );
    }
    prop = fr.pcsoft.wdjava.framework.properties.PropertyFile.read( stateNode,
                                                                    keys[4],
                                                                    null,
                                                                    basePath );
    if ( prop != null ) {
      array[5] = new WDEntier( prop );
    }
    prop = fr.pcsoft.wdjava.framework.properties.PropertyFile.read( stateNode,
                                                                    keys[2],
                                                                    null,
                                                                    basePath );
    if ( prop != null ) {
      array[6] = new WDEntier( prop );
    }
    prop = fr.pcsoft.wdjava.framework.properties.PropertyFile.read( stateNode,
                                                                    keys[5],
                                                                    null,
                                                                    basePath );
    if ( prop != null ) {
      array[7] = new WDEntier( prop );
    }
    return array;
  }

  /**
   * saveWidgetData compares an element's cached support type with this value to decide whether its
   * node name can be reused, and computeNodeName stamps this value onto each object it names.
   */
  @Override
  public int getSupportType() {
    return 3;
  }

  /**
   * Converts the string to a char array. When the array holds fewer than two chars, its first char
   * also gets an XOR with 0x7c before decodeKeys applies its own mask.
   */
  private static char[] toKeyChars( String s ) {
    char[] chars = s.toCharArray();
    if ( chars.length < 2 ) {
      chars[0] ^= 0x7c;
    }
    return chars;
  }

  // Deobfuscates a key with a rotating five-value XOR mask
  private static String decodeKeys( char[] chars ) {
    // The mask cycles with the index modulo 5. Example: indices 0 and 5 both use 42, index 6 uses
    // 34 and index 4 uses 124. XOR undoes itself, so running the loop twice restores the input,
    // and the array passed in is changed in place.
    for ( int i = 0; i < chars.length; i++ ) {
      int mask;
      switch ( i % 5 ) {
        case 0:
          mask = 42;
          break;
        case 1:
          mask = 34;
          break;
        case 2:
          mask = 67;
          break;
        case 3:
          mask = 66;
          break;
        default:
          mask = 124;
          break;
      }
      chars[i] = (char) ( chars[i] ^ mask );
    }
    // Interning makes equal key strings share a single instance.
    return new String( chars ).intern();
  }

}
