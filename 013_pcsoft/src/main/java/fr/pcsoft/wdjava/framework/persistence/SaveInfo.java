/*
 * Holds the label, counter, stamp and checksum of one save; a new instance starts with counter and
 * stamp at 0, checksum "0" and a non-null label.
 */
package fr.pcsoft.wdjava.framework.persistence;

/**
 * Contient les informations de base pour une sauvegarde
 */
public class SaveInfo {

  /**
   * m_label vaut null si le SaveInfo est invalide
   */
  private String m_label = "";
  private int m_counter = 0;
  private long m_stamp = 0;
  private String m_checksum = "0";

  public SaveInfo() {
    super();
  }

  /**
   * Only label and checksum are set to null; counter and stamp keep their values, so an
   * invalidated instance still reports them.
   */
  public void clear() {
    m_label = null;
    m_checksum = null;
  }

  public String getLabel() {
    return m_label;
  }

  public void setLabel(String label) {
    this.m_label = label;
  }

  public int getCount() {
    return m_counter;
  }

  public void setCount(int counter) {
    this.m_counter = counter;
  }

  public long getStamp() {
    return m_stamp;
  }

  public void setStamp(long stamp) {
    this.m_stamp = stamp;
  }

  public String getChecksum() {
    return m_checksum;
  }

  public void setChecksum(String checksum) {
    this.m_checksum = checksum;
  }
}
