package fr.pcsoft.wdjava.core.memoire;

import fr.pcsoft.wdjava.database.model.TableDefinition;

/**
 * Une zone mémoire liée aux rubriques d'un fichier.
 */
public interface BufferMemoire
{
	/**
	 * versFichier gives the direction between this buffer and the file's fields.
	 */
	void binderFichier(TableDefinition fichier, boolean versFichier);
}
