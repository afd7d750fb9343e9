/*
 * Holds an owning IndexDefinition together with an argument array and an integer index, all set
 * once by the constructor. getArgs returns the stored array itself, so callers share it.
 */
package fr.pcsoft.wdjava.database.model;

class ParamBinding
{
   final IndexDefinition owner;
   private int index=0;
   private Object [] args = null;

   protected ParamBinding(IndexDefinition owner, Object [] args, int index)
   {
      this.owner=owner;
      this.args = args;
      this.index = index;
   }
   public int getIndex()
   {
      return index;
   }
   public Object[] getArgs()
   {
      return args;
   }
}
