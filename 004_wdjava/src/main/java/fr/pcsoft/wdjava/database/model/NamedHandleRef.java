/*
 * Extends HandleRef with a title and a description. Both start as empty strings and are appended
 * to the serialized record after the parent's fields.
 */
package fr.pcsoft.wdjava.database.model;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class NamedHandleRef extends HandleRef
{
   private String title = "";
   private String description = "";

   public NamedHandleRef(long reference)
   {
      super(reference);
   }
   @Override
   public void writeExternal(ObjectOutput out) throws IOException 
   {
      // The parent's fields are written first and readExternal reads them first, so any field
      // added here must be written and read at the same position.
      super.writeExternal(out);
      out.writeUTF(title);
      out.writeUTF(description);
   }
   @Override
   public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException 
   {
      super.readExternal(in);
      title = in.readUTF();
      description = in.readUTF();
   }
   public void setTitle(String text)
   {
      title = text;
   }
   public String getTitle()
   {
      return title;
   }
   public final void setDescription(String text)
   {
      description = text;
   }
   public final String getDescription()
   {
      return description;
   }
}
