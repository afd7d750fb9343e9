/*
 * Swing file filter built from a spec of the form description, tab, semicolon-separated wildcard
 * patterns. A second tab and anything after it are optional. Each pattern is turned into a regex
 * by StringUtil.toRegex. accept lets directories through and otherwise compares the lowercased
 * file name with each pattern. The first pattern that contains a dot and is not the default
 * pattern supplies the extension.
 */
package fr.pcsoft.wdjava.framework.filechooser.filter;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.filechooser.FileFilter;

public class ExtensionFileFilter extends FileFilter {
	private ArrayList patterns;

	private String description;

	private String extension;

	private static String defaultPattern = decode(toChars(""));

	public static boolean checkFlag = false;

	@SuppressWarnings("rawtypes")
	public ExtensionFileFilter(String s) {
		super();
		patterns = new ArrayList();
		description = "";
		extension = "";
		boolean flag = checkFlag;
		String s1 = "";
		// Without a tab, the description and pattern text stay empty, so only the default pattern
		// is used. For "Images\t*.png;*.jpg", the description is "Images" and the pattern text is
		// "*.png;*.jpg".
		int i = s.indexOf("\t");
		if (i != -1) {
			description = s.substring(0, i);
			int j = s.indexOf("\t", i + 1);
			if (j != -1) {
				s1 = s.substring(i + 1, j);
				if (flag) {
					WDObjet.NOPOS++;
					s1 = s.substring(i + 1, s.length());
				}
			} else {
				s1 = s.substring(i + 1, s.length());
			}
		}
		if (s1.equals("")) {
			// Added as it is, without going through toRegex; the empty text then yields no tokens.
			patterns.add(defaultPattern);
		}
		StringTokenizer stringtokenizer = new StringTokenizer(s1, ";");
		for (; stringtokenizer.hasMoreElements();) {
			String s2 = stringtokenizer.nextToken();
			if (extension.equals("") && !s2.equals(defaultPattern)) {
				int k = s2.lastIndexOf('.');
				if (k != -1) {
					// For "*.png" this gives ".png", including the dot; later tokens never change
					// it.
					extension = s2.substring(k, s2.length());
				}
			}
			s2 = StringUtil.toRegex(s2, true);
			patterns.add(s2);
			if (flag)
				break;
		}
	}

	public boolean accept(File file) {
		if (file.isDirectory()) {
			return true;
		}
		String s;
		for (Iterator iterator = patterns.iterator(); iterator.hasNext();) {
			s = (String) iterator.next();
			if (file.getName().toLowerCase().matches(s.toLowerCase())) {
				return true;
			}
			if (checkFlag)
				break;
		}
		return false;
	}

	public String getDescription() {
		return description;
	}

	public String getExtension() {
		return extension;
	}

	private static char[] toChars(String s) {
		char ac[] = s.toCharArray();
		if (ac.length < 2)
			ac[0] = (char) (ac[0] ^ 73);
		return ac;
	}

	// XOR-decodes the embedded strings with a repeating five-character key
	private static String decode(char ac[]) {
		for (int i = 0, l = ac.length; i < l; i++) {
			ac[i] = (char) (ac[i] ^ new char[] { '@', '\b', 'X', '\t', 'I' }[i % 5]);
		}
		return new String(ac).intern();
	}
}
