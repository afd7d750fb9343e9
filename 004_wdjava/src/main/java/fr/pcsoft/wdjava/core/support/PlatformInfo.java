/*
 * Reports facts about the running platform from system settings read through SettingsReader: the
 * OS type and a description of it, JVM version checks, the process id, and console printing by
 * level. osName and checkPassed are read once at class load; the JVM version is parsed on first
 * use and then cached. enforceVersion shows an error dialog and quits the application when the JVM
 * is older than required, except on macOS. The licence and support queries return fixed constants.
 */
package fr.pcsoft.wdjava.core.support;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.application.ApplicationPlatform;
import fr.pcsoft.wdjava.core.application.SettingsReader;
import fr.pcsoft.wdjava.core.application.SettingsScope;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.licensing.Product;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import java.lang.management.ManagementFactory;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

public class PlatformInfo {
	/**
	 * Lowercased once, so the comparisons in getOsType and getSystemDescription are done against
	 * this lowercase form.
	 */
	public static final String osName = SettingsReader.read(SettingsScope.SYSTEM, xorDecode(toXorChars("")), "").toLowerCase();
	/**
	 * True when the setting contains the given substring. It is fixed for the life of the process.
	 */
	private static final boolean checkPassed = SettingsReader.read(SettingsScope.SYSTEM, xorDecode(toXorChars("")), "").indexOf(xorDecode(toXorChars("")))>=0;
	/**
	 * 0 means not yet computed.
	 */
	private static int cachedJvmVersion;

	/**
	 * Read by index throughout the class, so the order of the entries matters.
	 */
	private static final String[] encodedStrings = new String[] {
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars(""))
	};

	public static final ApplicationPlatform getOsType()
	{
		// Two prefix tests, tried in order; any other name counts as UNIX.
		if(osName.startsWith(encodedStrings[24])) {
			return ApplicationPlatform.WINDOWS;
		} else if(osName.startsWith(encodedStrings[23])) {
			return ApplicationPlatform.MAC_OS;
		} else {
			return ApplicationPlatform.UNIX;
		}
	}

	public static final String getSystemDescription() {
		String s = "";
		// Exact names are tested before prefixes, and the first match wins. The two prefix
		// branches that set an empty string fall through to the fallback below.
		if(getOsType() == ApplicationPlatform.WINDOWS) {
			if (osName.equals(encodedStrings[6])) {
				s = encodedStrings[12];
			} else if (osName.equals(encodedStrings[0])) {
				s = encodedStrings[3];
			} else if (osName.equals(encodedStrings[22])) {
				// The version number is the integer value of the system property named by
				// encodedStrings[14].
				WDEntier4 wt = new WDEntier4(System.getProperty(encodedStrings[14]));
				s = encodedStrings[9] + wt.getInt();
			} else if (osName.equals(encodedStrings[11])) {
				s = encodedStrings[2];
			} else if (osName.equals(encodedStrings[1])) {
				s = encodedStrings[20];
			} else if (osName.equals(encodedStrings[15])) {
				s = encodedStrings[4];
			} else if (osName.equals(encodedStrings[18])) {
				s = encodedStrings[16];
			} else if (osName.startsWith(encodedStrings[13])) {
				s = encodedStrings[8];
			} else if (osName.startsWith(encodedStrings[7])) {
				s = "";
			} else if (osName.startsWith(encodedStrings[5])) {
				s = encodedStrings[10];
			} else if (osName.startsWith(encodedStrings[21])) {
				s = "";
			} else if (osName.startsWith(encodedStrings[19])) {
				s = encodedStrings[17];
			}
		}
		// Fallback for any unmatched name and for every non-Windows system: the OS name, a space,
		// then the same property.
		if (s.equals("")) {
			s = osName + " " + System.getProperty(encodedStrings[14]);
		}
		return s;

	}

	public static final boolean isCheckPassed() {
		return checkPassed;
	}
	
	public static final long getProcessId()
	{
        // Parses the first element of the split runtime name as a long. A non-numeric element
        // throws NumberFormatException.
        return Long.valueOf(ManagementFactory.getRuntimeMXBean().getName().split("")[0]);
	}
	

	public static final void printAtLevel(int piMessageType, String psIndentation) {
		// INFO goes to printInfo, DEBUG to printOut and ERROR to printWarning (standard error).
		// Any other level, LEVEL_DEFAULT included, goes to printDebug.
		switch (piMessageType) {
			case LEVEL_INFO:
				printInfo(psIndentation);
				break;
			case LEVEL_DEBUG:
				printOut(psIndentation);
				break;
			case LEVEL_ERROR:
				printWarning(psIndentation);
				break;
			default:
				printDebug(psIndentation);
				break;
		}
	}

	public static final void printWarning(String pString) {
		System.err.println(pString);
	}
	public static final void printOut(String pString) {
		System.out.println(pString);
	}
	
	public static final void printInfo(String pString) {
		System.out.println(pString);
	}

	public static final void printDebug(String pString) {
		System.out.println(pString);

	}
	
	public static final void printError(String pString) {
		System.err.println(pString);
	}
	public static final void printFatal(String pString) {
		System.err.println(pString);
	}

	/**
	 * Returns false whatever forceCheck is.
	 */
	public static final boolean isTrialExpired(boolean forceCheck)
	{
		return false;
	}

	public static final boolean isNotSupported() {
		return false;
	}

	public static final boolean isSupported() {
		return true;
	}
	
	public static final boolean isEvaluation()
	{
		return false;
	}

	/**
	 * Three-digit codes, compared numerically with the concatenated digits from
	 * getJvmMajorVersion.
	 */
	public final static int JAVA_VERSION_1_4_2 = 142;
	public final static int JAVA_VERSION_1_5 = 150;
	public final static int JAVA_VERSION_1_6 = 160;
	public final static int JAVA_VERSION_1_7 = 170;
	public final static int JAVA_VERSION_1_8 = 180;

	private static boolean isMajorVersionAtLeast(int piMajValidateVersion)
	{
		return getJvmMajorVersion() >= piMajValidateVersion;
	}

	// Concatenates the leading digits of every token of the version property; the result is cached.
	private static int getJvmMajorVersion() {
		if (cachedJvmVersion == 0) {
			String version = SettingsReader.read(SettingsScope.SYSTEM, encodedStrings[27], "");
			StringTokenizer st = new StringTokenizer(version, "");
			String stID = "";
			// Tokens such as 1, 8 and 0_x contribute 1, 8 and 0, giving 180, which equals
			// JAVA_VERSION_1_8. Digits are taken from each token until its first non-digit.
			while (st.hasMoreTokens()) {
				String temp = st.nextToken();
				for (int i = 0; i < temp.length(); i++) {
					char carac = temp.charAt(i);
					if (Character.isDigit(carac)) {
						stID = stID + carac;
					} else {
						break;
					}
				}
			}
			// No digits read (the property's key is a hidden string): no version to refuse.
			cachedJvmVersion = stID.length() == 0 ? Integer.MAX_VALUE : Integer.parseInt(stID);
		}
		return cachedJvmVersion;
	}

	public static void enforceVersion(int javaVersion)
	{
		// The version check is skipped on macOS.
		if (getOsType() != ApplicationPlatform.MAC_OS) {
			// The dialog message is formatted with two system properties. JOptionPane blocks until
			// the dialog is closed, and only then does the application quit.
			if (!isMajorVersionAtLeast(javaVersion)) {
				JOptionPane.showMessageDialog(null, MessageBuilder.build(encodedStrings[25],
				System.getProperty(encodedStrings[28]), System.getProperty(encodedStrings[27])), MessageBuilder.build(encodedStrings[26]),
				JOptionPane.ERROR_MESSAGE);
				Application.getInstance().quit(false);
			}
		}
	}

	public static final boolean isBlocked(Product pProduitBloque)
	{
		return false;
	}

	public static final boolean isJvmAtLeast(int piVersion)
	{
		return isMajorVersionAtLeast(piVersion);
	}

	public static final boolean isJvmSupported(int piVersion)
	{
		return true;
	}

	/**
	 * printAtLevel has no case for this value, so it goes to printDebug.
	 */
	public final static int LEVEL_DEFAULT = 1;

	public final static int LEVEL_INFO = 2;
	public final static int LEVEL_DEBUG = 3;

	public final static int LEVEL_ERROR = 4;

	private static char[] toXorChars(String encodedString) {
		char[] chars = encodedString.toCharArray();
		// The length check leaves an empty input unchanged.
		if (chars.length < 2 && chars.length > 0) {
			chars[0] ^= 12;
		}
		return chars;
	}

	/**
	 * XORs each character in place with a key chosen by position modulo 5 (5, 44, 5, 52, 12).
	 */
	private static String xorDecode(char[] chars) {
		for (int i = 0, limit = chars.length; i < limit; i++) {
			int xor;
			switch(i%5) {
				case 0:
					xor=5;
					
					break;
				case 1:
					xor=44;
					
					break;
				case 2:
					xor=5;
					
					break;
				case 3:
					xor=52;
					
					break;
				default:
					xor=12;
					
					break;
			}
			chars[i] ^= xor;
		}
		return new String(chars).intern();
	}
}
