package fr.pcsoft.wdjava.support;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Le volume d'un fichier (celui de son plus proche parent existant) : un fichier ne se renomme que sur son volume.
 */
final class FileIdentity
{
	static int identify(File file)
	{
		File f = file.getAbsoluteFile();
		// Walks up to the nearest existing parent, so a file not yet created still gets its
		// volume. Gives 0 when nothing exists or the store cannot be read.
		while (f != null && !f.exists())
			f = f.getParentFile();
		try
		{
			return f == null ? 0 : Files.getFileStore(f.toPath()).name().hashCode();
		}
		catch (IOException e)
		{
			return 0;
		}
	}
}
