/*
 * Visits class members and writes each serializable one to a Serialiseur under its serialization
 * name. When bInheritance is set, only fields that classWL declares itself are written, because
 * getDeclaredField does not see inherited fields. An IOException is stored in the shared
 * exceptions array instead of being thrown, so a later failure replaces an earlier one.
 */
package fr.pcsoft.wdjava.core.oop;

import fr.pcsoft.wdjava.core.Visitor;
import fr.pcsoft.wdjava.core.serialisation.format.Serialiseur;
import fr.pcsoft.wdjava.core.support.StringComparator;
import java.io.IOException;

class MemberSerializer
implements Visitor<WDClasse.Membre>
{

  final WDClasse owner;
  final boolean bInheritance;
	final Class classWL;
	final Serialiseur serialiseur;
	final IOException[] exceptions;

	MemberSerializer(WDClasse owner,boolean bInheritance,Class classWL,Serialiseur serialiseur,IOException[] exceptions)
  {
    this.owner = owner;
    this.bInheritance = bInheritance;
    this.classWL = classWL;
    this.serialiseur = serialiseur;
    this.exceptions = exceptions;
  }

  @Override
  public void visit(final WDClasse.Membre membre)
  {
    if (membre.m_refMembre == null || !membre.m_bSerialisable)
    {
      return;
    }
    
    String nomMembre=membre.m_strNomMembre;
    // Keeps the member only if classWL declares it directly.
    if (bInheritance)
    {
      try
      {
        classWL.getDeclaredField(membre.m_strNomMembre);
      }
      catch (NoSuchFieldException e1)
      {
        return;
      }
    }
    
    String nom;
    if (StringComparator.isEmpty(membre.m_strNomSerialisation))
    {
      // Without an explicit serialization name, PooUtils derives one from the member name.
      nom = PooUtils.defaultSerialName(nomMembre);
    }
    else
    {
      nom = membre.m_strNomSerialisation;
    }
    try
    {
      serialiseur.setCurrentName(nom);
      serialiseur.writeMember(nom, membre.m_refMembre);
    }
    catch (IOException e)
    {
      exceptions[0]=e;
    }
    finally
    {
      // Resets the current name even when the write fails, so it does not carry over to the next
      // member.
      serialiseur.setCurrentName(null);
    }
  }
}
