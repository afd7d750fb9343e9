package fr.pcsoft.wdjava.api.WDHF;

import java.io.File;

/**
 * Fichier passé en paramètre d'une requête SQL : son contenu est lié au paramètre, comme texte ou comme binaire.
 */
class FileParameter
{
  private final File file;
  /**
   * Binary by default; setText(true) binds the file's content as text instead.
   */
  private boolean text = false;

  FileParameter(File file)
  {
    this.file = file;
  }

  File getFile()
  {
    return file;
  }

  boolean isText()
  {
    return text;
  }

  void setText(boolean text)
  {
    this.text = text;
  }
}
