/*
 * Keeps a process-wide table of open zip archives, keyed by lower-cased handle name, and routes
 * archive operations through it. open and create register a ZipArchive in the table and close
 * removes it. The operation methods look the archive up with getHandle and then delegate to the
 * ZipArchive. Several of them turn a nonzero ZipArchive status into an ArchiveException whose text
 * comes from getErrorMessage. Methods that change the archive, such as addFile and delete, first
 * check that it is readable and that its file is writable.
 */
package fr.pcsoft.wdjava.framework.archive;

import fr.pcsoft.wdjava.support.FileUtils;
import fr.pcsoft.wdjava.support.StringUtils;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gestionnaire d'archive de fichier.
 *         <br>
 * Gestion des archives ouvertes (tableau : HashMap en fait).
 *         <br>
 */

public class FileStore {

	/**
	 * Shared by every caller through static methods; values are stored as ZipArchive and cast back
	 * in getHandle, since the map is untyped.
	 */
	private static HashMap	handles					= new HashMap();

	/**
	 * Fourteen entries, built once at class load. By index, 0 is raised when the archive file is
	 * not writable, 10 for an unknown handle, 11 for a bad compression level and 13 for a name
	 * already open. Index 12 is passed as an argument to ZipArchive, and the rest are reached
	 * through getErrorMessage.
	 */
	private static String	messages[]				= new String[] {
													decodeString(decodeChars("")),
													decodeString(decodeChars("")),
													decodeString(decodeChars("")),
													decodeString(decodeChars("")),
													decodeString(decodeChars("")),
													decodeString(decodeChars("")),
													decodeString(decodeChars("")),
													decodeString(decodeChars("")),
													decodeString(decodeChars("")),
													decodeString(decodeChars("")),
													decodeString(decodeChars("")),
													decodeString(decodeChars("")),
													decodeString(decodeChars("")),
													decodeString(decodeChars("")) };

	/*---------------------------------------------------------------------------------*/
	public static final synchronized int open(final String handleName,final String path,final int access,final boolean forceStore)
			throws ArchiveException {
		// Bit 0x02 of access lets a missing archive be created empty, and bit 0x01 keeps the file
		// writable. For example, access 0x03 creates a missing file and leaves it writable, while
		// access 0 fails on a missing file with code 1 and marks an existing file read-only.
		int result=0;
		// Names are compared lower-cased, so opening "Data" while "DATA" is registered hits this
		// check.
		if (handles.containsKey(handleName.toLowerCase()))
			ErrorHandler.raise(WDMSG.getFormattedMessage(messages[13]));
		ZipArchive zip=null;
		try{
			zip=new ZipArchive(FileUtils.resolvePath(path));
			final boolean throwIOException=(access&0x02)==0x02;
			// A directory at the path is treated like a missing file.
			if (!zip.getFile().exists()||zip.getFile().isDirectory()) {
				if (!throwIOException) {
					zip.detach();
					result=1;
					throw new ArchiveException(getErrorMessage(result),result);
				}
				zip.createEmptyArchive();
				// A freshly created archive becomes read-only only when ArchiveException.cancelled
				// is set and the write bit is absent.
				if (ArchiveException.cancelled&&(access&0x01)!=0x01)
					zip.getFile().setReadOnly();
			}
			else if ((access&0x01)!=0x01)
				zip.getFile().setReadOnly();
			// The archive is still registered on the next lines with status 3; the cleanup after
			// the try removes it again.
			if (!zip.isReadable())
				result=3;
			if (forceStore)
				zip.setCompressionLevel(0);
			handles.put(handleName.toLowerCase(),zip);
		}
		catch (final SecurityException e) {
			result=2;
		}
		catch (final IOException e) {
			// Here an IOException maps to code 1 and a SecurityException to code 2, while the
			// other methods map an IOException to code 2.
			result=1;
		}
		if (result!=0) {
			if (zip!=null) {
				zip.detach();
				// The two-argument remove drops the entry only if the name still maps to this same
				// ZipArchive instance.
				handles.remove(handleName.toLowerCase(),zip);
			}
			throw new ArchiveException(getErrorMessage(result),result);
		}
		return result;
	}

	/*---------------------------------------------------------------------------------*/
	public static final int create(final String handleName,final String path,int overwrite)
			throws ArchiveException {
		// The flag is read before open runs, so the nextId increment depends on its value on
		// entry.
		final boolean canceledException=ArchiveException.cancelled;
		final File file=new File(path);
		// Deleting an existing regular file makes the following open, with its create bit set,
		// start from an empty archive.
		if (file.exists()&&!file.isDirectory())
			file.delete();
		// The value 0x03 asks for create-if-missing plus writable. Bit 0x01 of overwrite becomes
		// forceStore, so overwrite=1 sets compression level 0.
		final int ret=open(handleName,path,0x03,(overwrite&0x01)==0x01);
		if (canceledException)
			WDObjet.nextId++;
		return ret;
	}

	/*---------------------------------------------------------------------------------*/
	public static final synchronized void close(final String name) {
		// An unknown name goes through the raise path in getHandle, and nothing is removed.
		final ZipArchive zip=getHandle(name,true);
		if (zip!=null) {
			// The archive is detached before its table entry is removed and it is reset.
			zip.detach();
			handles.remove(name.toLowerCase());
			zip.reset();
		}

	}

	/*---------------------------------------------------------------------------------*/
	public static final int addFile(final String name,final String path,final String storePath,
			final boolean extractPath) throws ArchiveException {
		int result=0;
		final ZipArchive zip=getHandle(name,true);
		if (zip!=null)
			try {
				// Status 3 is thrown before the writability check is reached.
				if (!zip.isReadable()) {
					result=3;
					throw new ArchiveException(getErrorMessage(result),result);
				}
				if (!zip.getFile().canWrite())
					ErrorHandler.raise(WDMSG.getFormattedMessage(messages[0]));
				// The single path is wrapped in an array so that it uses the same
				// ZipArchive.addFiles call as the multi-file methods.
				final String[] addedFile=new String[] { path };
				result=zip.addFiles(addedFile,extractPath,storePath,false);

			}
			catch (final IOException e) {
				result=2;
			}
		if (result!=0)
			throw new ArchiveException(getErrorMessage(result),result);
		return result;
	}

	/*---------------------------------------------------------------------------------*/
	public static final int addFiles(final String name,final String paths) throws ArchiveException {
		int result=0;
		final ZipArchive zip=getHandle(name,true);
		if (zip!=null)
			try {
				if (!zip.isReadable()) {
					result=3;
					throw new ArchiveException(getErrorMessage(result),result);
				}
				if (!zip.getFile().canWrite())
					ErrorHandler.raise(WDMSG.getFormattedMessage(messages[0]));
				// The list string is split into separate paths. Each one is added with path
				// extraction on and an empty store path.
				final String[] addedFiles=StringUtils.splitList(paths);
				result=zip.addFiles(addedFiles,true,"",false);
			}
			catch (final IOException e) {
				result=2;
			}
		if (result!=0)
			throw new ArchiveException(getErrorMessage(result),result);
		return result;
	}

	/*---------------------------------------------------------------------------------*/
	public static final int addDirectory(final String name,final String path,
			final boolean includeSubdirectories,final String storePath) throws ArchiveException {
		int result=0;
		final ZipArchive zip=getHandle(name,true);
		if (zip!=null)
			try {
				if (!zip.isReadable()) {
					result=3;
					throw new ArchiveException(getErrorMessage(result),result);
				}
				if (!zip.getFile().canWrite())
					ErrorHandler.raise(WDMSG.getFormattedMessage(messages[0]));
				final File pathEntry=FileUtils.toFile(path);
				if (pathEntry.exists()&&pathEntry.isDirectory()) {
					final ArrayList all=new ArrayList();
					// This fills the list with the directory's files, descending into
					// subdirectories only when includeSubdirectories is true.
					FileUtils.listFiles(pathEntry,all,includeSubdirectories);
					// An empty directory returns 0 without touching the archive.
					if (all.size()==0)
						return 0;
					final String[] allFile=(String[])all.toArray(new String[all.size()]);
					result=zip.addFiles(allFile,true,storePath,false);
				}
				else {
					// A path that is missing or is not a directory gives code 1.
					result=1;
					throw new ArchiveException(getErrorMessage(result),result);
				}
			}
			catch (final IOException e) {
				result=2;
			}
		if (result!=0)
			throw new ArchiveException(getErrorMessage(result),result);
		return result;
	}

	/*---------------------------------------------------------------------------------*/
	public static final int setEntry(final String name,final int numberEntry,
			final String entryName,final String name0) throws ArchiveException {
		int result=0;
		final ZipArchive zip=getHandle(name,true);
		if (zip!=null)
			try {
				if (!zip.isReadable()) {
					result=3;
					throw new ArchiveException(getErrorMessage(result),result);
				}
				if (!zip.getFile().canWrite())
					ErrorHandler.raise(WDMSG.getFormattedMessage(messages[0]));
				// The ZipArchive status becomes the result, and any nonzero value is thrown below.
				result=zip.renameEntry(numberEntry,entryName,name0);
			}
			catch (final IOException e) {
				result=2;
			}
		if (result!=0)
			throw new ArchiveException(getErrorMessage(result),result);
		return result;
	}

	/*---------------------------------------------------------------------------------*/
	public static final int find(final String name,final String entryName,final boolean raiseEx,
			final int currentEntryNumber) {
		// The value -1 is the not-found result for an unknown handle, an unreadable archive or an
		// IOException. None of these throws an ArchiveException here.
		int result=-1;
		final ZipArchive zip=getHandle(name,true);
		if (zip!=null)
			try {
				if (!zip.isReadable())
					return -1;
				// raiseEx and the current entry number are passed through unchanged to
				// ZipArchive.findEntry.
				result=zip.findEntry(entryName,raiseEx,currentEntryNumber);
			}
			catch (final IOException e) {
				result=-1;
			}
		return result;
	}

	/*---------------------------------------------------------------------------------*/
	public static final String readString(final String name,final int number,final int infoType)
			throws ArchiveException {
		String result="";
		final ZipArchive zip=getHandle(name,true);
		if (zip!=null)
			try {
				// An unreadable archive yields an empty string silently, unlike the IOException
				// path, which throws code 2.
				if (!zip.isReadable())
					return "";
				result=zip.getEntryName(number,infoType);
			}
			catch (final IOException e) {
				result=getErrorMessage(2);
				throw new ArchiveException(result,2);
			}
		return result;
	}

	/*---------------------------------------------------------------------------------*/
	public static final int setValue(final String name,final int numberEntry,final String how,
			final boolean whatToExtract,final String where) throws ArchiveException {
		int result=0;
		final ZipArchive zip=getHandle(name,true);
		if (zip!=null)
			try {
				if (!zip.isReadable()) {
					result=3;
					throw new ArchiveException(getErrorMessage(result),result);
				}
				// The entry number, mode, flag and destination go to extractEntries as given; a
				// nonzero status is thrown below.
				result=zip.extractEntries(numberEntry,how,whatToExtract,where);
			}
			catch (final IOException e) {
				result=2;
			}
		if (result!=0)
			throw new ArchiveException(getErrorMessage(result),result);
		return result;
	}

	/*---------------------------------------------------------------------------------*/
	public static final int addFilesFiltered(final String name,final String paths,
			final String storePath,final boolean recursive) throws ArchiveException {
		int result=0;
		final ZipArchive zip=getHandle(name,true);
		if (zip!=null)
			try {
				if (!zip.isReadable()) {
					result=3;
					throw new ArchiveException(getErrorMessage(result),result);
				}
				final String[] filters=StringUtils.splitList(paths);
				// Each filter from the split list is passed to extractEntries with entry number
				// -1. The loop stops at the first nonzero status or once
				// ArchiveException.cancelled is set, so the later filters are skipped.
				for (int i=0;i<filters.length;i++) {
					result=zip.extractEntries(-1,filters[i],recursive,storePath);
					if (result!=0||ArchiveException.cancelled)
						break;
				}
			}
			catch (final IOException e) {
				result=2;
			}
		if (result!=0)
			throw new ArchiveException(getErrorMessage(result),result);
		return result;

	}

	/*---------------------------------------------------------------------------------*/
	public static final int setText(final String name,final boolean extractDeletedItems,
			final String where) throws ArchiveException {
		int result=0;
		final ZipArchive zip=getHandle(name,true);
		if (zip!=null)
			try {
				if (!zip.isReadable()) {
					result=3;
					throw new ArchiveException(getErrorMessage(result),result);
				}
				// Uses the fixed pair -5182 and messages[12], the same pair getDefaultNumber
				// passes to getEntrySize.
				result=zip.extractEntries(-5182,messages[12],extractDeletedItems,where);
			}
			catch (final IOException e) {
				result=2;
			}
		if (result!=0)
			throw new ArchiveException(getErrorMessage(result),result);
		return result;
	}

	/*---------------------------------------------------------------------------------*/
	public static final String getLabel(final String name) {
		String result="";
		final ZipArchive zip=getHandle(name,true);
		if (zip!=null)
			result=zip.getCurrentEntry();
		return result;
	}

	/*---------------------------------------------------------------------------------*/
	public static final int getCount(final String name) {
		int result=0;
		final ZipArchive zip=getHandle(name,true);
		// An unknown name returns 0, assuming the raise path in getHandle returns.
		if (zip!=null)
			result=zip.getEntryCount();
		return result;
	}

	/*---------------------------------------------------------------------------------*/
	public static final long getNumber(final String name,final int numberEntry,
			final String numberType,final boolean totalSize) {
		long ret=0;
		final ZipArchive zip=getHandle(name,true);
		if (zip!=null)
			try {
				// Both an unreadable archive and an IOException return 0, so the caller cannot
				// tell them apart from a real size of zero.
				if (!zip.isReadable())
					return 0;
				ret=zip.getEntrySize(numberEntry,numberType,totalSize);
			}
			catch (final IOException e) {
				ret=0;
			}
		return ret;
	}

	/*---------------------------------------------------------------------------------*/
	public static final long getDefaultNumber(final String name,final boolean totalSize) {
		long ret=0;
		final ZipArchive zip=getHandle(name,true);
		if (zip!=null)
			try {
				if (!zip.isReadable())
					return 0;
				ret=zip.getEntrySize(-5182,messages[12],totalSize);
			}
			catch (final IOException e) {
				ret=0;
			}
		return ret;
	}

	/*---------------------------------------------------------------------------------*/
	public static final int setDescription(final String name,final int numberEntry,
			final String description) throws ArchiveException {
		int result=0;
		final ZipArchive zip=getHandle(name,true);
		if (zip!=null)
			try {
				if (!zip.isReadable()) {
					result=3;
					throw new ArchiveException(getErrorMessage(result),result);
				}
				if (!zip.getFile().canWrite())
					ErrorHandler.raise(WDMSG.getFormattedMessage(messages[0]));
				// The entry number and description go to deleteEntry with false. addValue uses the
				// same call with -1 and true.
				result=zip.deleteEntry(numberEntry,description,false);
			}
			catch (final IOException e) {
				result=2;
			}
		if (result!=0)
			throw new ArchiveException(getErrorMessage(result),result);
		return result;
	}

	/*---------------------------------------------------------------------------------*/
	public static final int delete(final String name) throws ArchiveException {
		int result=0;
		final ZipArchive zip=getHandle(name,true);
		if (zip!=null)
			try {
				if (!zip.isReadable()) {
					result=3;
					throw new ArchiveException(getErrorMessage(result),result);
				}
				if (!zip.getFile().canWrite())
					ErrorHandler.raise(WDMSG.getFormattedMessage(messages[0]));
				// The file on disk is deleted and then recreated as an empty archive. The handle
				// stays registered, so later calls under the same name operate on the empty
				// archive.
				final File file=zip.getFile();
				if (file.exists()&&!file.isDirectory())
					file.delete();
				zip.createEmptyArchive();
			}
			catch (final IOException e) {
				result=2;
			}
		if (result!=0)
			throw new ArchiveException(getErrorMessage(result),result);
		return result;
	}

	/*---------------------------------------------------------------------------------*/
	public static final int addValue(final String name,final String value) throws ArchiveException {
		int result=0;
		final ZipArchive zip=getHandle(name,true);
		if (zip!=null)
			try {
				if (!zip.isReadable()) {
					result=3;
					throw new ArchiveException(getErrorMessage(result),result);
				}
				if (!zip.getFile().canWrite())
					ErrorHandler.raise(WDMSG.getFormattedMessage(messages[0]));
				// Entry number -1 with true makes deleteEntry work from the value string rather
				// than from a numbered entry.
				result=zip.deleteEntry(-1,value,true);
			}
			catch (final IOException e) {
				result=2;
			}
		if (result!=0)
			throw new ArchiveException(getErrorMessage(result),result);
		return result;
	}

	/*---------------------------------------------------------------------------------*/
	public static final String readValue(final String name,final int numberEntry,final String how) {
		String result="";
		final ZipArchive zip=getHandle(name,true);
		if (zip!=null)
			try {
				// Any failure, including an unreadable archive, returns an empty string.
				if (!zip.isReadable())
					return "";
				result=zip.getEntryProperty(numberEntry,how);
			}
			catch (final IOException e) {
				result="";
			}
		return result;
	}

	/*---------------------------------------------------------------------------------*/
	public static final String getText(final String name) {
		String result="";
		final ZipArchive zip=getHandle(name,true);
		// Returns whatever listEntries produces, without a readability check.
		if (zip!=null)
			result=zip.listEntries();
		return result;
	}

	/*---------------------------------------------------------------------------------*/
	public static int setLevel(final String name,final int level) {
		final ZipArchive zip=getHandle(name,true);
		if (zip!=null) {
			// Only levels 0 to 9 pass without a raise; for example, 10 or -1 trigger messages[11].
			if (level<0||level>9) {
				ErrorHandler.raise(WDMSG.getFormattedMessage(messages[11]));
			}
			zip.setCompressionLevel(level);
			return 0;
		}
		return 0;
	}

	/*---------------------------------------------------------------------------------*/
	public static final String getErrorMessage(final int error) {
		final String errorMessage;
		// Codes do not map to matching indexes: 1 uses messages[6], 2 uses [2], 3 uses [8] and 13
		// uses [4]. Codes 9 to 12, and any code with no case, give an empty string.
		switch(error){
			case 1:
				errorMessage=WDMSG.getFormattedMessage(messages[6]);
				break;
			case 2:
				errorMessage=WDMSG.getFormattedMessage(messages[2]);
				break;
			case 3:
				errorMessage=WDMSG.getFormattedMessage(messages[8]);
				break;
			case 4:
				errorMessage=WDMSG.getFormattedMessage(messages[1]);
				break;
			case 5:
				errorMessage=WDMSG.getFormattedMessage(messages[5]);
				break;
			case 6:
				errorMessage=WDMSG.getFormattedMessage(messages[3]);
				break;
			case 7:
				errorMessage=WDMSG.getFormattedMessage(messages[7]);
				break;
			case 8:
				errorMessage=WDMSG.getFormattedMessage(messages[9]);
				break;
			case 13:
				errorMessage=WDMSG.getFormattedMessage(messages[4]);
				break;
			default:
				errorMessage="";
		}
		return errorMessage;
	}

	// ========================================================================================
	/** @return true if an archive is open under this name */
	public static final boolean isOpen(final String fileId) {
		// Passing false makes an unknown name yield false instead of raising an error.
		return getHandle(fileId,false)!=null;
	}

	// ========================================================================================
	private static final synchronized ZipArchive getHandle(final String handleName,
			final boolean raiseException) {
		// Lower-casing the key makes handle names case-insensitive, matching how open and close
		// store and remove them.
		final String handleKey=handleName.toLowerCase();
		// The class lock covers only this lookup, not the later operation on the returned archive.
		if (!handles.containsKey(handleKey)) {
			if (raiseException) {
				ErrorHandler.raise(WDMSG.getFormattedMessage(messages[10]));
			}
			return null;
		}
		return (ZipArchive)handles.get(handleKey);
	}

	// ========================================================================================
	// Encodage des chaines
	// ========================================================================================
	private static char[] decodeChars(final String value) {
		// The input is copied into a char array. When it is shorter than two characters, its first
		// char is XORed with 32 before decodeString runs.
		final char[] chars=value.toCharArray();
		if (chars.length<2)
			chars[0]^=32;
		return chars;
	}

	private static String decodeString(final char[] values) {
		// Each char is XORed with one of five values picked by its index modulo 5. For example,
		// index 7 gives 7%5=2, so it uses 109. The result is interned.
		for (int i=0,n=values.length;i<n;i++)
			values[i]^=((i%5)==0?37:((i%5)==1?107:((i%5)==2?109:((i%5)==3?110:32))));
		return new String(values).intern();
	}
}
