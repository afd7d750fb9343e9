/*
 * Declares what a query source supplies to the parsing code: per-index file names and aliases, the
 * original SQL text, a logical name, an integer id, a file name, a readable stream, and a release
 * hook.
 */
package fr.pcsoft.wdjava.database.hf.requete.parsing;

import java.io.IOException;
import java.io.InputStream;

public interface RequeteWdrSource
{
	String getNomFichier(int index);

	String getAliasFichier(int index);

	String getCodeSQLOriginal();

	String getNomLogique();

	void release();

	int getIdWDR();

	String getNomFichierWDR();

	/**
	 * Opening the stream can fail with IOException, which callers must handle.
	 */
	InputStream getExecWDR() throws IOException;
}
