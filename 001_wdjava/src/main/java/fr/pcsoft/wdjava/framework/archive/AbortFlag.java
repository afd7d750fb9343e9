package fr.pcsoft.wdjava.framework.archive;

/**
 * Compteur d'interruption lu par ZipArchive.
 */
public class AbortFlag
{
  /**
   * This is one static counter shared by every archive; this class never resets it.
   */
  public static int value;
}
