/*
 * Contract for parsing listing lines into RemoteFileEntry objects, with a release step.
 */
package fr.pcsoft.wdjava.framework.ftp;

public interface ListingParser {
	void release();

	boolean isEndOfListing();

	RemoteFileEntry parseLine(String currentDirectory, String line);
}
