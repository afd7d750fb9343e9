/*
 * Orders File objects by path text, ignoring case; other argument types throw ClassCastException.
 */
package fr.pcsoft.wdjava.framework.automation;

import java.io.File;
import java.util.Comparator;

final class FilePathComparator
	implements Comparator {

	@Override
	public int compare(Object f1, Object f2) {
		return ((File)f1).getPath().compareToIgnoreCase(((File)f2).getPath());
	}
}
