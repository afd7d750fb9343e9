/*
 * Describes one item by name, option and index, and carries its numeric id, with -1 meaning no id
 * is known yet. writeExternal and readExternal move the four fields in the same fixed order. The
 * id can be fetched again from WDHF at any time or reused once it has been cached.
 */
package fr.pcsoft.wdjava.database.hf.rmi;

import fr.pcsoft.wdjava.database.hf.WDHF;
import fr.pcsoft.wdjava.database.hf.jni.WDExceptionJNI;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class WDRubriqueDescription
  implements Externalizable
{
  private static final long serialVersionUID = 1L;
  private String name;
  private int option = 0;
  private int index = 0;
  /**
   * -1 marks an id that has not been resolved yet; resolveRubriqueId tests against exactly this
   * value.
   */
  private long rubriqueId = -1L;
  
  public WDRubriqueDescription(long p_rubriqueId)
  {
    rubriqueId = p_rubriqueId;
  }
  
  /**
   * readExternal reads the fields in this same order. name must be set beforehand, because
   * writeUTF does not accept null.
   */
  public void writeExternal(ObjectOutput out)
    throws IOException
  {
    out.writeUTF(name);
    out.writeInt(option);
    out.writeInt(index);
    out.writeLong(rubriqueId);
  }
  
  public void readExternal(ObjectInput in)
    throws IOException, ClassNotFoundException
  {
    name = in.readUTF();
    option = in.readInt();
    index = in.readInt();
    rubriqueId = in.readLong();
  }
  
  public void setName(String p_string)
  {
    name = p_string;
  }
  
  public String getName()
  {
    return name;
  }
  
  public void setIndex(int p_index)
  {
    index = p_index;
  }
  
  public int getIndex()
  {
    return index;
  }
  
  public void setOption(int p_option)
  {
    option = p_option;
  }
  
  public int getOption()
  {
    return option;
  }
  
  /**
   * Always queries WDHF and overwrites the cached id, even when one is already held.
   */
  public long fetchRubriqueId(WDHF p_hf, long fileId)
    throws RmiException, WDExceptionJNI
  {
    rubriqueId = p_hf.getIdRubriqueHF(fileId, name);
    return rubriqueId;
  }
  
  // Returns the cached id, querying HF only when none is known yet
  public long resolveRubriqueId(WDHF p_hf, long fileId)
    throws RmiException, WDExceptionJNI
  {
    // If HF itself returns -1, nothing is effectively cached, and the next call queries it again.
    if (rubriqueId != -1L) {
      return rubriqueId;
    }
    return fetchRubriqueId(p_hf, fileId);
  }
  
  public long getRubriqueId()
  {
    return rubriqueId;
  }
}
