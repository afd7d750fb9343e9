/*
 * Ordered list of a complex type's content models. addChoice and addSequence append a new model
 * and return it for the parser to fill. iterator returns null until the first model is added, and
 * reset resets each model before dropping the list.
 */
package fr.pcsoft.wdjava.ws.model.schema;

import java.util.Iterator;
import java.util.LinkedList;

public class ParticleList implements Resettable
{
   private LinkedList<ContentModel> particles = null;

   public Iterator<ContentModel> iterator()
   {
      return particles!=null?particles.iterator():null;
   }
   
   public void reset()
   {
      if(particles!=null)
      {
         for (ContentModel particle : particles)
         {
            particle.reset();
         }
         particles.clear();
         particles = null;
      }
   }
   
   public ChoiceModel addChoice()
   {
      ChoiceModel m = new ChoiceModel();
      if(particles==null)
         particles = new LinkedList<ContentModel>();
      particles.add(m);
      return m;
   }
   
   public SequenceModel addSequence()
   {
      SequenceModel m = new SequenceModel();
      if(particles==null)
         particles = new LinkedList<ContentModel>();
      particles.add(m);
      return m;
   }
}
