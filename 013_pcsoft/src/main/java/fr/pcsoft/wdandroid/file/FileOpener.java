/*
 * Hands a path or URI to another Android activity. openFile builds one Intent and reads the text
 * up to the first colon to decide whether the target is a local file or some other URI, then
 * starts it from the current activity. For a local file it first checks that the file exists, then
 * asks getMimeType for a type based on the lowercased extension part of the path. If getMimeType
 * returns an empty string, openFile shows a modal list dialog and blocks in ModalWaiter until that
 * dialog is dismissed, then launches. Every action name, message key, extension and MIME value
 * comes from decodedStrings, a table filled once at class initialization by passing each literal
 * through unmaskChars and then decodeString.
 */
package fr.pcsoft.wdandroid.file;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.encoding.PathResolver;
import fr.pcsoft.wdjava.framework.exception.FrameworkException;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;

/**
 * Exposes only static members. Its only shared state is the private string table, which is written
 * once during class initialization and only read afterwards by the methods below.
 */
public class FileOpener {

   /**
    * Named indices for the first four table slots. They are used only in the static initializer,
    * where slots from 4 upward are written with hex literals instead, so both spellings address
    * the same array.
    */
   private final static int INDEX_ZERO = 0;
   private final static int INDEX_ONE = 1;
   private final static int INDEX_TWO = 2;
   private final static int INDEX_THREE = 3;

   /**
    * Compared case-insensitively against the prefix openFile extracts, which is the text up to and
    * including the first colon. It is also the default prefix when a path contains no colon, so a
    * bare path takes the local-file branch.
    */
   private static final String FILE_SCHEME;

   /**
    * Holds 346 strings, slots 0 through 0x159 (345), and the static block assigns each slot
    * exactly once. Methods index it with fixed hex constants, so any index used in openFile or
    * getMimeType must stay below 346, or an ArrayIndexOutOfBoundsException is thrown at run time.
    */
   private final static String[] decodedStrings = new String[346];
   static {
      // FILE_SCHEME is a blank static final, so Java requires exactly one assignment here before
      // the block ends. Every line of the block runs the same two-step pipeline. unmaskChars
      // copies the literal into a fresh char array and may adjust its first char, then
      // decodeString rewrites that array in place and returns an interned String. An exception
      // thrown anywhere in this block escapes class initialization as ExceptionInInitializerError,
      // and every later use of FileOpener then fails with NoClassDefFoundError.
      FILE_SCHEME=decodeString(unmaskChars("")); //$NON-NLS-1$
      // Slots 0 to 7 are the only ones openFile reads. Slot 7 is the Intent action, 5 and 1 are
      // error message keys, 3 is the dialog title key, and 6, 2, 0 and 4 are the four dialog item
      // keys, in that display order. Changing what any of these slots holds changes openFile's
      // behaviour directly.
      decodedStrings[INDEX_ZERO]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[INDEX_ONE]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[INDEX_TWO]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[INDEX_THREE]=decodeString(unmaskChars("")); //$NON-NLS-1$
      // From here on, indices are written as hex literals. They run without gaps from 4 to 0x159,
      // which is what fills the whole array of 346.
      decodedStrings[0x00000004]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000005]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000006]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000007]=decodeString(unmaskChars("")); //$NON-NLS-1$
      // Slot 8 and every slot above it are read only by getMimeType, some as extension keys to
      // compare against and others as the MIME strings it returns. A slot can serve in either role
      // depending on where getMimeType uses it.
      decodedStrings[0x00000008]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000009]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000000A]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000000B]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000000C]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000000D]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000000E]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000000F]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000010]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000011]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000012]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000013]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000014]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000015]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000016]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000017]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000018]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000019]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000001A]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000001B]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000001C]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000001D]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000001E]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000001F]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000020]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000021]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000022]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000023]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000024]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000025]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000026]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000027]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000028]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000029]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000002A]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000002B]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000002C]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000002D]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000002E]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000002F]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000030]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000031]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000032]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000033]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000034]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000035]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000036]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000037]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000038]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000039]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000003A]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000003B]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000003C]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000003D]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000003E]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000003F]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000040]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000041]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000042]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000043]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000044]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000045]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000046]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000047]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000048]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000049]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000004A]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000004B]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000004C]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000004D]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000004E]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000004F]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000050]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000051]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000052]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000053]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000054]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000055]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000056]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000057]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000058]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000059]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000005A]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000005B]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000005C]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000005D]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000005E]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000005F]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000060]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000061]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000062]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000063]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000064]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000065]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000066]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000067]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000068]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000069]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000006A]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000006B]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000006C]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000006D]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000006E]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000006F]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000070]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000071]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000072]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000073]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000074]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000075]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000076]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000077]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000078]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000079]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000007A]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000007B]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000007C]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000007D]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000007E]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000007F]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000080]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000081]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000082]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000083]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000084]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000085]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000086]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000087]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000088]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000089]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000008A]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000008B]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000008C]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000008D]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000008E]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000008F]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000090]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000091]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000092]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000093]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000094]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000095]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000096]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000097]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000098]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000099]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000009A]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000009B]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000009C]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000009D]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000009E]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000009F]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000A0]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000A1]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000A2]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000A3]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000A4]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000A5]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000A6]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000A7]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000A8]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000A9]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000AA]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000AB]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000AC]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000AD]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000AE]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000AF]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000B0]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000B1]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000B2]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000B3]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000B4]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000B5]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000B6]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000B7]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000B8]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000B9]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000BA]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000BB]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000BC]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000BD]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000BE]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000BF]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000C0]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000C1]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000C2]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000C3]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000C4]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000C5]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000C6]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000C7]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000C8]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000C9]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000CA]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000CB]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000CC]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000CD]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000CE]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000CF]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000D0]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000D1]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000D2]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000D3]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000D4]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000D5]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000D6]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000D7]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000D8]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000D9]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000DA]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000DB]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000DC]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000DD]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000DE]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000DF]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000E0]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000E1]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000E2]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000E3]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000E4]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000E5]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000E6]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000E7]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000E8]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000E9]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000EA]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000EB]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000EC]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000ED]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000EE]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000EF]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000F0]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000F1]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000F2]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000F3]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000F4]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000F5]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000F6]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000F7]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000F8]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000F9]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000FA]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000FB]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000FC]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000FD]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000FE]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x000000FF]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000100]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000101]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000102]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000103]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000104]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000105]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000106]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000107]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000108]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000109]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000010A]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000010B]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000010C]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000010D]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000010E]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000010F]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000110]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000111]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000112]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000113]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000114]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000115]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000116]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000117]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000118]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000119]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000011A]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000011B]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000011C]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000011D]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000011E]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000011F]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000120]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000121]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000122]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000123]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000124]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000125]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000126]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000127]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000128]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000129]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000012A]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000012B]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000012C]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000012D]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000012E]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000012F]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000130]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000131]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000132]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000133]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000134]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000135]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000136]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000137]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000138]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000139]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000013A]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000013B]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000013C]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000013D]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000013E]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000013F]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000140]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000141]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000142]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000143]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000144]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000145]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000146]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000147]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000148]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000149]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000014A]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000014B]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000014C]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000014D]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000014E]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x0000014F]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000150]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000151]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000152]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000153]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000154]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000155]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000156]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000157]=decodeString(unmaskChars("")); //$NON-NLS-1$
      decodedStrings[0x00000158]=decodeString(unmaskChars("")); //$NON-NLS-1$
      // 0x159 (345) is the last index an array of 346 can hold. Adding an entry means enlarging
      // the array in the declaration of decodedStrings as well.
      decodedStrings[0x00000159]=decodeString(unmaskChars("")); //$NON-NLS-1$
   };
   /**
    * Runs entirely on the caller's thread. On the unknown-type path it blocks that thread in
    * ModalWaiter.waitFor until the chooser dialog is dismissed. A null openPath fails at indexOf
    * with NullPointerException before any UI work starts. It throws FrameworkException when a
    * local file does not exist or when no activity accepts the finished Intent.
    */
   public static final void openFile(String openPath) throws FrameworkException {
      // One Intent is built up across the branches and started once at the end. In the dialog path
      // the same object is also handed to ChooserListener, so whatever that listener sets during
      // the wait is what gets started.
      Intent openFileIntent = new Intent();
      // The action comes from table slot 7 and is the same for local files and for other URIs.
      openFileIntent.setAction(decodedStrings[0x00000007]);
      // Only the first colon counts. For abc:def:ghi the prefix becomes abc:, and a colon anywhere
      // inside a plain path also ends the prefix at that point.
      int schemePos = openPath.indexOf(':');
      // substring's end index is exclusive, so schemePos + 1 keeps the colon: a colon at position
      // 4 yields characters 0 to 4, five in all. With no colon, indexOf returns -1, and
      // FILE_SCHEME is used so the path is handled as a local file.
      String scheme = (schemePos >= 0) ? openPath.substring(0x00000000, schemePos + 0x00000001)
            : FILE_SCHEME;

      // The case-insensitive comparison lets differently cased spellings of the file prefix take
      // the local-file branch too. Any other prefix sends the whole text, unchanged, to the URI
      // branch below.
      if (scheme.equalsIgnoreCase(FILE_SCHEME)) {
         // openPath is passed to PathResolver unchanged, including any scheme prefix it carries.
         // Existence is tested before the type lookup or any dialog, so a missing file fails at
         // once with the slot 5 message and no UI is shown.
         File fileToOpen = PathResolver.toFile(openPath);
         if (!fileToOpen.exists()) {
            throw new FrameworkException(WDMSG.getErrorMessage(decodedStrings[0x00000005]));
         }
         // getMimeType never returns null, because its result starts as "" and is only ever
         // replaced by table entries, each a String built by decodeString. So the equals test
         // below is enough to separate matched from unmatched extensions.
         String mimeType = getMimeType(fileToOpen);
         if (!mimeType.equals("")) { //$NON-NLS-1$
            // Data and type are set in one call because, on Android's Intent, setData clears any
            // type and setType clears any data. Setting them one after the other would lose the
            // first value. Uri.fromFile builds a file-scheme Uri from the File.
            openFileIntent.setDataAndType(Uri.fromFile(fileToOpen), mimeType);
         }
         else {
            // Type inconnu : l'utilisateur choisit le type, en attendant la fermeture de la fenêtre
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ActiviteContext.getCurrentActivity());
            // A cancelable dialog can also be closed with back or an outside touch. On Android, a
            // cancel also fires the OnDismissListener set below, and so does picking an item from
            // a setItems list, so every way out of the dialog reaches DismissListener.
            dialogBuilder.setCancelable(true);
            // The title and all four item labels are message keys taken from the table and
            // resolved through WDMSG.getMessage, not literal text.
            dialogBuilder.setTitle(WDMSG.getMessage(decodedStrings[0x00000003]));
            // The id is obtained before the dialog exists, so the dismiss listener and the later
            // waitFor call can both be given the same value.
            int mwdId = ModalWaiter.newWaitId();
            // A one-element array rather than a plain int: DismissListener receives the array, and
            // waitFor reads element 0 only after show, so both refer to the same cell instead of
            // separate copies.
            final int[] modalWaiterRef = new int[]{
                  mwdId
            };

            // The item order fixes each label's position in the list: slot 6 first, then 2, 0 and
            // 4. ChooserListener, as the click listener for setItems, receives the clicked
            // position, so reordering these entries changes which choice each position stands for.
            dialogBuilder.setItems(new String[]{
                  WDMSG.getMessage(decodedStrings[0x00000006]),
                  WDMSG.getMessage(decodedStrings[0x00000002]),
                  WDMSG.getMessage(decodedStrings[0x00000000]),
                  WDMSG.getMessage(decodedStrings[0x00000004])
            }, new ChooserListener(openFileIntent, fileToOpen));

            // The dismiss listener is attached before show, so no dismissal can happen before it
            // is in place.
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.setOnDismissListener(new DismissListener(modalWaiterRef));
            // show returns at once on Android. The blocking happens in the next line, not here.
            alertDialog.show();
            // Blocks after the dialog is shown. The arguments other than the id (0L, true, null)
            // are passed as they are, and their meaning lies with ModalWaiter. When this returns,
            // control falls through to startActivity with the same Intent, carrying whatever
            // ChooserListener set on it.
            ModalWaiter.waitFor(0L, modalWaiterRef[0], true, null);
         }
      }
      else {
         // Non-file targets skip the existence check and the type lookup. The full original text,
         // scheme included, is parsed as the data Uri, and no MIME type is set, so intent
         // resolution works from the Uri alone.
         openFileIntent.setData(Uri.parse(openPath));
      }
      try {
         // Started from whichever activity ActiviteContext reports as current at this moment,
         // which, after a dialog, is read after the wait has ended.
         ActiviteContext.getCurrentActivity().startActivity(openFileIntent);
      } catch (android.content.ActivityNotFoundException e) {
         // Android throws ActivityNotFoundException when no installed activity matches the Intent.
         // It is rethrown as a FrameworkException with the slot 1 message, and the original
         // exception is not attached. Any other runtime exception from startActivity propagates
         // unchanged.
         throw new FrameworkException(WDMSG.getErrorMessage(decodedStrings[0x00000001]));
      }
   }

   // Renvoie "" si l'extension n'est pas reconnue
   public static final String getMimeType(File f) {
      // Starts as empty, so an extension that matches no branch yields the empty result the header
      // comment describes. It is never set to null.
      String strMime = ""; //$NON-NLS-1$
      // Selector 0x08 is passed to PathResolver as it stands to pick out the part that is
      // compared. Lowercasing makes the result independent of how the name's extension is cased,
      // and toLowerCase() without arguments uses the default locale. A null f fails here at
      // getPath with NullPointerException.
      String extension = PathResolver.extractPathPart(f.getPath(), 0x00000008).toLowerCase();
      // Branches are tried from top to bottom, and the first table entry equal to the extension
      // sets strMime. No later branch is looked at, so moving a branch can change the result for
      // an extension listed in more than one condition.
      if (extension.equals(decodedStrings[0x000000C4])) {
         strMime = decodedStrings[0x000000ED];
      }
      else if (extension.equals(decodedStrings[0x0000009F])
            || extension.equals(decodedStrings[0x00000105])
            || extension.equals(decodedStrings[0x000000FF])) {
         strMime = decodedStrings[0x000000F8];
      }
      else if (extension.equals(decodedStrings[0x0000007E])) {
         strMime = decodedStrings[0x000000F4];
      }
      else if (extension.equals(decodedStrings[0x00000054])) {
         strMime = decodedStrings[0x000000CF];
      }
      else if (extension.equals(decodedStrings[0x00000025])) {
         strMime = decodedStrings[0x0000011A];
      }
      else if (extension.equals(decodedStrings[0x0000009E])
            || extension.equals(decodedStrings[0x00000025])) {
         strMime = decodedStrings[0x0000007A];
      }
      else if (extension.equals(decodedStrings[0x00000065])) {
         // Slot 0x11C is the result of two separate branches, this one for extension 0x65 and the
         // one for 0xCC below, so both extensions resolve to the same type.
         strMime = decodedStrings[0x0000011C];
      }
      else if (extension.equals(decodedStrings[0x00000065])) {
         strMime = decodedStrings[0x0000005B];
      }
      else if (extension.equals(decodedStrings[0x000000CC])) {
         strMime = decodedStrings[0x0000011C];
      }
      else if (extension.equals(decodedStrings[0x00000154])) {
         strMime = decodedStrings[0x000000CE];
      }
      else if (extension.equals(decodedStrings[0x000000A4])) {
         // Slot 0xA1 is returned both here, for extension 0xA4, and later for extension 0x124, so
         // a change to slot 0xA1 affects both extensions.
         strMime = decodedStrings[0x000000A1];
      }
      else if (extension.equals(decodedStrings[0x00000041])
            || extension.equals(decodedStrings[0x0000013E])) {
         strMime = decodedStrings[0x0000009D];
      }
      else if (extension.equals(decodedStrings[0x00000013])
            || extension.equals(decodedStrings[0x000000EA])
            || extension.equals(decodedStrings[0x0000006B])
            || extension.equals(decodedStrings[0x000000CD])) {
         strMime = decodedStrings[0x00000027];
      }
      else if (extension.equals(decodedStrings[0x0000005E])
            || extension.equals(decodedStrings[0x000000D2])) {
         strMime = decodedStrings[0x0000012A];
      }
      else if (extension.equals(decodedStrings[0x00000158])
            || extension.equals(decodedStrings[0x000000E2])) {
         strMime = decodedStrings[0x00000102];
      }
      else if (extension.equals(decodedStrings[0x000000E3])) {
         strMime = decodedStrings[0x00000074];
      }
      else if (extension.equals(decodedStrings[0x00000122])) {
         strMime = decodedStrings[0x000000C1];
      }
      else if (extension.equals(decodedStrings[0x00000009])) {
         strMime = decodedStrings[0x000000B4];
      }
      else if (extension.equals(decodedStrings[0x000000BF])) {
         strMime = decodedStrings[0x000000B3];
      }
      else if (extension.equals(decodedStrings[0x00000133])) {
         strMime = decodedStrings[0x00000115];
      }
      else if (extension.equals(decodedStrings[0x0000007F])) {
         strMime = decodedStrings[0x000000D7];
      }
      else if (extension.equals(decodedStrings[0x0000014D])) {
         strMime = decodedStrings[0x0000008F];
      }
      else if (extension.equals(decodedStrings[0x00000036])) {
         strMime = decodedStrings[0x0000004D];
      }
      else if (extension.equals(decodedStrings[0x000000F7])) {
         strMime = decodedStrings[0x00000098];
      }
      else if (extension.equals(decodedStrings[0x00000151])
            || extension.equals(decodedStrings[0x000000B7])) {
         strMime = decodedStrings[0x00000120];
      }
      else if (extension.equals(decodedStrings[0x00000124])) {
         strMime = decodedStrings[0x000000A1];
      }
      else if (extension.equals(decodedStrings[0x0000006A])) {
         strMime = decodedStrings[0x000000FD];
      }
      else if (extension.equals(decodedStrings[0x00000125])) {
         strMime = decodedStrings[0x000000FB];
      }
      else if (extension.equals(decodedStrings[0x000000F0])) {
         strMime = decodedStrings[0x00000042];
      }
      else if (extension.equals(decodedStrings[0x00000114])) {
         strMime = decodedStrings[0x00000069];
      }
      else if (extension.equals(decodedStrings[0x0000003C])) {
         strMime = decodedStrings[0x0000010B];
      }
      else if (extension.equals(decodedStrings[0x00000026])
            || extension.equals(decodedStrings[0x0000002A])) {
         strMime = decodedStrings[0x00000018];
      }
      else if (extension.equals(decodedStrings[0x00000043])) {
         strMime = decodedStrings[0x0000002D];
      }
      else if (extension.equals(decodedStrings[0x00000099])) {
         strMime = decodedStrings[0x0000006E];
      }
      else if (extension.equals(decodedStrings[0x00000106])
            || extension.equals(decodedStrings[0x0000003B])
            || extension.equals(decodedStrings[0x00000071])
            || extension.equals(decodedStrings[0x000000AD])) {
         strMime = decodedStrings[0x0000005D];
      }
      else if (extension.equals(decodedStrings[0x00000019])) {
         // Result 0xD5 is also assigned later, for extension 0x59, so these two branches give the
         // same type for different extensions.
         strMime = decodedStrings[0x000000D5];
      }
      else if (extension.equals(decodedStrings[0x000000DB])) {
         strMime = decodedStrings[0x000000BE];
      }
      else if (extension.equals(decodedStrings[0x0000004B])) {
         strMime = decodedStrings[0x00000129];
      }
      else if (extension.equals(decodedStrings[0x00000008])
            || extension.equals(decodedStrings[0x000000B1])) {
         strMime = decodedStrings[0x0000012B];
      }
      else if (extension.equals(decodedStrings[0x000000AB])
            || extension.equals(decodedStrings[0x00000061])) {
         strMime = decodedStrings[0x0000003A];
      }
      else if (extension.equals(decodedStrings[0x00000148])) {
         strMime = decodedStrings[0x0000000F];
      }
      else if (extension.equals(decodedStrings[0x00000132])) {
         strMime = decodedStrings[0x0000004F];
      }
      else if (extension.equals(decodedStrings[0x00000059])) {
         strMime = decodedStrings[0x000000D5];
      }
      else if (extension.equals(decodedStrings[0x00000017])) {
         strMime = decodedStrings[0x0000008A];
      }
      else if (extension.equals(decodedStrings[0x00000084])
            || extension.equals(decodedStrings[0x00000047])) {
         strMime = decodedStrings[0x00000127];
      }
      else if (extension.equals(decodedStrings[0x0000012E])) {
         strMime = decodedStrings[0x00000035];
      }
      else if (extension.equals(decodedStrings[0x0000008D])) {
         strMime = decodedStrings[0x00000031];
      }
      else if (extension.equals(decodedStrings[0x000000EB])) {
         strMime = decodedStrings[0x00000111];
      }
      else if (extension.equals(decodedStrings[0x0000001F])) {
         strMime = decodedStrings[0x0000001A];
      }
      else if (extension.equals(decodedStrings[0x00000051])) {
         strMime = decodedStrings[0x00000072];
      }
      else if (extension.equals(decodedStrings[0x00000134])) {
         strMime = decodedStrings[0x000000E8];
      }
      else if (extension.equals(decodedStrings[0x00000087])) {
         strMime = decodedStrings[0x00000083];
      }
      else if (extension.equals(decodedStrings[0x0000000B])) {
         strMime = decodedStrings[0x000000E1];
      }
      else if (extension.equals(decodedStrings[0x0000005F])) {
         strMime = decodedStrings[0x0000009C];
      }
      else if (extension.equals(decodedStrings[0x00000028])) {
         strMime = decodedStrings[0x0000010A];
      }
      else if (extension.equals(decodedStrings[0x000000AE])
            || extension.equals(decodedStrings[0x0000014A])
            || extension.equals(decodedStrings[0x00000032])
            || extension.equals(decodedStrings[0x000000BD])) {
         strMime = decodedStrings[0x00000010];
      }
      else if (extension.equals(decodedStrings[0x00000050])
            || extension.equals(decodedStrings[0x000000C0])
            || extension.equals(decodedStrings[0x000000D0])
            || extension.equals(decodedStrings[0x00000022])
            || extension.equals(decodedStrings[0x0000014B])
            || extension.equals(decodedStrings[0x0000006D])) {
         strMime = decodedStrings[0x000000BA];
      }
      else if (extension.equals(decodedStrings[0x0000000A])) {
         strMime = decodedStrings[0x000000A2];
      }
      else if (extension.equals(decodedStrings[0x0000013D])
            || extension.equals(decodedStrings[0x0000004C])
            || extension.equals(decodedStrings[0x0000001E])) {
         strMime = decodedStrings[0x000000C3];
      }
      else if (extension.equals(decodedStrings[0x00000100])) {
         strMime = decodedStrings[0x00000140];
      }
      else if (extension.equals(decodedStrings[0x000000F1])) {
         strMime = decodedStrings[0x000000AA];
      }
      else if (extension.equals(decodedStrings[0x000000BC])
            || extension.equals(decodedStrings[0x000000E9])) {
         strMime = decodedStrings[0x000000D6];
      }
      else if (extension.equals(decodedStrings[0x0000010F])) {
         strMime = decodedStrings[0x00000060];
      }
      else if (extension.equals(decodedStrings[0x00000064])) {
         strMime = decodedStrings[0x00000110];
      }
      else if (extension.equals(decodedStrings[0x0000007C])) {
         strMime = decodedStrings[0x000000D1];
      }
      else if (extension.equals(decodedStrings[0x0000014C])
            || extension.equals(decodedStrings[0x00000049])
            || extension.equals(decodedStrings[0x0000009B])
            || extension.equals(decodedStrings[0x00000138])) {
         // Same result slot as the earlier branch for extensions 0x08 and 0xB1. Six extensions in
         // total therefore resolve to 0x12B.
         strMime = decodedStrings[0x0000012B];
      }
      else if (extension.equals(decodedStrings[0x0000010C])) {
         strMime = decodedStrings[0x0000001D];
      }
      else if (extension.equals(decodedStrings[0x00000091])) {
         strMime = decodedStrings[0x00000037];
      }
      else if (extension.equals(decodedStrings[0x00000052])) {
         strMime = decodedStrings[0x00000139];
      }
      else if (extension.equals(decodedStrings[0x00000101])) {
         strMime = decodedStrings[0x00000024];
      }
      else if (extension.equals(decodedStrings[0x0000002E])) {
         strMime = decodedStrings[0x0000014F];
      }
      else if (extension.equals(decodedStrings[0x0000013F])) {
         strMime = decodedStrings[0x000000FE];
      }
      else if (extension.equals(decodedStrings[0x00000142])) {
         strMime = decodedStrings[0x0000003F];
      }
      else if (extension.equals(decodedStrings[0x000000FC])) {
         strMime = decodedStrings[0x00000076];
      }
      else if (extension.equals(decodedStrings[0x000000A9])
            || extension.equals(decodedStrings[0x00000121])
            || extension.equals(decodedStrings[0x0000009A])) {
         strMime = decodedStrings[0x00000126];
      }
      else if (extension.equals(decodedStrings[0x00000057])) {
         strMime = decodedStrings[0x00000136];
      }
      else if (extension.equals(decodedStrings[0x000000E0])) {
         strMime = decodedStrings[0x000000D8];
      }
      else if (extension.equals(decodedStrings[0x00000119])) {
         strMime = decodedStrings[0x00000068];
      }
      else if (extension.equals(decodedStrings[0x00000044])) {
         strMime = decodedStrings[0x0000008E];
      }
      else if (extension.equals(decodedStrings[0x0000012F])) {
         strMime = decodedStrings[0x000000B9];
      }
      else if (extension.equals(decodedStrings[0x0000012F])) {
         strMime = decodedStrings[0x0000002F];
      }
      else if (extension.equals(decodedStrings[0x000000F3])) {
         strMime = decodedStrings[0x0000004E];
      }
      else if (extension.equals(decodedStrings[0x0000005C])) {
         strMime = decodedStrings[0x00000144];
      }
      else if (extension.equals(decodedStrings[0x00000089])) {
         strMime = decodedStrings[0x000000CB];
      }
      else if (extension.equals(decodedStrings[0x000000AF])) {
         strMime = decodedStrings[0x00000012];
      }
      else if (extension.equals(decodedStrings[0x000000BB])
            || extension.equals(decodedStrings[0x00000070])
            || extension.equals(decodedStrings[0x00000080])
            || extension.equals(decodedStrings[0x00000053])) {
         // Four extensions share result 0x11E. Adding another extension with that type means
         // adding one more equals test to this condition.
         strMime = decodedStrings[0x0000011E];
      }
      else if (extension.equals(decodedStrings[0x00000088])) {
         strMime = decodedStrings[0x00000150];
      }
      else if (extension.equals(decodedStrings[0x0000004A])) {
         strMime = decodedStrings[0x00000067];
      }
      else if (extension.equals(decodedStrings[0x000000D4])) {
         strMime = decodedStrings[0x00000155];
      }
      else if (extension.equals(decodedStrings[0x0000007C])) {
         strMime = decodedStrings[0x00000141];
      }
      else if (extension.equals(decodedStrings[0x00000058])
            || extension.equals(decodedStrings[0x00000086])
            || extension.equals(decodedStrings[0x00000022])) {
         strMime = decodedStrings[0x000000B8];
      }
      else if (extension.equals(decodedStrings[0x00000130])
            || extension.equals(decodedStrings[0x000000DC])) {
         strMime = decodedStrings[0x000000E5];
      }
      else if (extension.equals(decodedStrings[0x00000075])
            || extension.equals(decodedStrings[0x000000F2])) {
         strMime = decodedStrings[0x00000103];
      }
      else if (extension.equals(decodedStrings[0x00000023])) {
         strMime = decodedStrings[0x00000146];
      }
      else if (extension.equals(decodedStrings[0x00000116])) {
         strMime = decodedStrings[0x000000DF];
      }
      else if (extension.equals(decodedStrings[0x00000137])) {
         strMime = decodedStrings[0x0000002B];
      }
      else if (extension.equals(decodedStrings[0x00000021])) {
         strMime = decodedStrings[0x00000159];
      }
      else if (extension.equals(decodedStrings[0x00000066])) {
         strMime = decodedStrings[0x00000149];
      }
      else if (extension.equals(decodedStrings[0x00000117])) {
         strMime = decodedStrings[0x000000D3];
      }
      else if (extension.equals(decodedStrings[0x00000014])) {
         strMime = decodedStrings[0x00000073];
      }
      else if (extension.equals(decodedStrings[0x000000DD])
            || extension.equals(decodedStrings[0x00000097])) {
         strMime = decodedStrings[0x00000157];
      }
      else if (extension.equals(decodedStrings[0x000000C7])) {
         strMime = decodedStrings[0x000000A5];
      }
      else if (extension.equals(decodedStrings[0x00000118])) {
         strMime = decodedStrings[0x000000A6];
      }
      else if (extension.equals(decodedStrings[0x0000001B])) {
         strMime = decodedStrings[0x000000DE];
      }
      else if (extension.equals(decodedStrings[0x00000109])
            || extension.equals(decodedStrings[0x00000123])) {
         strMime = decodedStrings[0x00000030];
      }
      else if (extension.equals(decodedStrings[0x0000002C])) {
         strMime = decodedStrings[0x00000108];
      }
      else if (extension.equals(decodedStrings[0x0000000D])) {
         strMime = decodedStrings[0x000000B2];
      }
      else if (extension.equals(decodedStrings[0x000000C2])) {
         strMime = decodedStrings[0x00000048];
      }
      else if (extension.equals(decodedStrings[0x00000095])
            || extension.equals(decodedStrings[0x00000077])
            || extension.equals(decodedStrings[0x000000A0])) {
         strMime = decodedStrings[0x0000003D];
      }
      else if (extension.equals(decodedStrings[0x0000008B])) {
         strMime = decodedStrings[0x00000020];
      }
      else if (extension.equals(decodedStrings[0x0000000C])) {
         strMime = decodedStrings[0x00000152];
      }
      else if (extension.equals(decodedStrings[0x00000029])) {
         strMime = decodedStrings[0x0000010E];
      }
      else if (extension.equals(decodedStrings[0x00000029])) {
         strMime = decodedStrings[0x000000F5];
      }
      else if (extension.equals(decodedStrings[0x0000008C])) {
         strMime = decodedStrings[0x00000040];
      }
      else if (extension.equals(decodedStrings[0x0000006A])
            || extension.equals(decodedStrings[0x00000104])) {
         strMime = decodedStrings[0x00000143];
      }
      else if (extension.equals(decodedStrings[0x00000082])) {
         // Result 0x120 matches the earlier branch for extensions 0x151 and 0xB7. Here it is
         // reached through extension 0x82.
         strMime = decodedStrings[0x00000120];
      }
      else if (extension.equals(decodedStrings[0x00000145])
            || extension.equals(decodedStrings[0x0000013C])
            || extension.equals(decodedStrings[0x0000012D])) {
         strMime = decodedStrings[0x00000045];
      }
      else if (extension.equals(decodedStrings[0x00000096])
            || extension.equals(decodedStrings[0x00000016])) {
         strMime = decodedStrings[0x000000AC];
      }
      else if (extension.equals(decodedStrings[0x00000094])) {
         strMime = decodedStrings[0x00000128];
      }
      else if (extension.equals(decodedStrings[0x00000094])) {
         strMime = decodedStrings[0x000000C5];
      }
      else if (extension.equals(decodedStrings[0x0000001C])) {
         strMime = decodedStrings[0x0000005A];
      }
      else if (extension.equals(decodedStrings[0x000000F6])) {
         strMime = decodedStrings[0x00000011];
      }
      else if (extension.equals(decodedStrings[0x00000092])) {
         strMime = decodedStrings[0x00000063];
      }
      else if (extension.equals(decodedStrings[0x00000056])) {
         strMime = decodedStrings[0x00000034];
      }
      else if (extension.equals(decodedStrings[0x00000039])) {
         strMime = decodedStrings[0x000000C8];
      }
      else if (extension.equals(decodedStrings[0x000000B0])) {
         strMime = decodedStrings[0x00000079];
      }
      else if (extension.equals(decodedStrings[0x0000014E])) {
         strMime = decodedStrings[0x00000062];
      }
      else if (extension.equals(decodedStrings[0x0000003E])) {
         strMime = decodedStrings[0x0000011D];
      }
      else if (extension.equals(decodedStrings[0x000000EC])
            || extension.equals(decodedStrings[0x000000A3])) {
         strMime = decodedStrings[0x00000038];
      }
      else if (extension.equals(decodedStrings[0x00000081])
            || extension.equals(decodedStrings[0x000000E4])
            || extension.equals(decodedStrings[0x000000C9])) {
         strMime = decodedStrings[0x00000093];
      }
      else if (extension.equals(decodedStrings[0x00000131])
            || extension.equals(decodedStrings[0x000000DA])) {
         strMime = decodedStrings[0x000000B5];
      }
      else if (extension.equals(decodedStrings[0x00000090])) {
         strMime = decodedStrings[0x000000F9];
      }
      else if (extension.equals(decodedStrings[0x00000135])
            || extension.equals(decodedStrings[0x000000FA])
            || extension.equals(decodedStrings[0x0000006C])
            || extension.equals(decodedStrings[0x000000E6])
            || extension.equals(decodedStrings[0x000000EE])
            || extension.equals(decodedStrings[0x000000EF])
            || extension.equals(decodedStrings[0x0000013A])
            || extension.equals(decodedStrings[0x0000011B])
            || extension.equals(decodedStrings[0x00000154])) {
         strMime = decodedStrings[0x000000CE];
      }
      else if (extension.equals(decodedStrings[0x0000010D])) {
         strMime = decodedStrings[0x0000007D];
      }
      else if (extension.equals(decodedStrings[0x00000148])) {
         strMime = decodedStrings[0x00000046];
      }
      else if (extension.equals(decodedStrings[0x00000156])
            || extension.equals(decodedStrings[0x00000085])) {
         strMime = decodedStrings[0x0000007B];
      }
      else if (extension.equals(decodedStrings[0x000000A8])) {
         strMime = decodedStrings[0x000000D9];
      }
      else if (extension.equals(decodedStrings[0x000000C6])) {
         strMime = decodedStrings[0x0000012C];
      }
      else if (extension.equals(decodedStrings[0x0000011F])) {
         strMime = decodedStrings[0x0000006F];
      }
      else if (extension.equals(decodedStrings[0x00000107])) {
         strMime = decodedStrings[0x000000CA];
      }
      else if (extension.equals(decodedStrings[0x00000112])) {
         strMime = decodedStrings[0x0000000E];
      }
      else if (extension.equals(decodedStrings[0x000000E3])) {
         strMime = decodedStrings[0x000000A7];
      }
      else if (extension.equals(decodedStrings[0x00000147])) {
         strMime = decodedStrings[0x000000B6];
      }
      else if (extension.equals(decodedStrings[0x00000078])) {
         strMime = decodedStrings[0x00000113];
      }
      else if (extension.equals(decodedStrings[0x00000033])) {
         strMime = decodedStrings[0x00000015];
      }
      else if (extension.equals(decodedStrings[0x0000013B])) {
         strMime = decodedStrings[0x000000E7];
      }
      else if (extension.equals(decodedStrings[0x00000055])
            || extension.equals(decodedStrings[0x00000131])) {
         strMime = decodedStrings[0x00000153];
      }
      // Returns either "" or one table value. openFile compares this result with "" to choose
      // between launching directly and showing the chooser dialog.
      return strMime;
   }

   /**
    * Inverse le premier caractère d'une chaîne d'un seul caractère.
    */
   private static char[] unmaskChars(String toUnmask) {
      // toCharArray returns a new array, so the in-place writes made later by decodeString never
      // reach the String literal itself.
      char[] xormasking = toUnmask.toCharArray();
      // Only arrays shorter than two chars are adjusted, and longer ones pass through untouched. A
      // one-char array is XORed with 0x30 here and then with 0x2A at position 0 in decodeString,
      // so the net effect is c ^ 0x1A (0x30 ^ 0x2A = 0x1A).
      if (xormasking.length < 0x00000002) {
         xormasking[0x00000000] ^= 0x00000030;
      }
      // The same array comes back, modified or not, and decodeString then rewrites it in place.
      return xormasking;
   }

   /**
    * Décode les caractères par un XOR avec une clé cyclique de cinq valeurs.
    */
   private static String decodeString(char[] chars) {
      // n is read once. The array is only rewritten element by element and its length never
      // changes, so that one read is enough.
      for (int i = 0x00000000, n = chars.length; i < n; i++) {
         char c = chars[i];
         // The initial 0 is always overwritten: i is never negative, so i % 5 is one of 0 to 4,
         // and the switch handles all five values.
         int nMaskValue = 0x00000000;
         // The key depends on position modulo 5. Positions 0, 5, 10 use 0x2A; positions 1, 6, 11
         // use 0x07; then 0x66, 0x1D and 0x30 for the next three. For example, position 7 gives 7
         // % 5 = 2, so its key is 0x66.
         switch (i % 0x00000005) {
         case 0x00000000:
            nMaskValue = 0x0000002A;
            break;

         case 0x00000001:
            nMaskValue = 0x00000007;
            break;

         case 0x00000002:
            nMaskValue = 0x00000066;
            break;

         case 0x00000003:
            nMaskValue = 0x0000001D;
            break;

         // Only remainder 4 reaches the default, because i is never negative. So position 4, 9, 14
         // and so on use 0x30.
         default:
            nMaskValue = 0x00000030;
            break;

         }
         // XOR is its own inverse, so running the same key sequence over the output restores the
         // input: 0x41 ^ 0x2A = 0x6B, and 0x6B ^ 0x2A = 0x41. The cast back to char loses nothing,
         // because every key is below 0x80 and cannot change any bit above the low seven.
         chars[i] = (char) (c ^ nMaskValue);
      }
      // intern returns the pooled instance, so equal results share one String object. getMimeType
      // still compares with equals, so matching does not depend on this sharing.
      return new String(chars).intern();
   }
}
