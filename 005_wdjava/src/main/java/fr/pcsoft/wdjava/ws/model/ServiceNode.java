/*
 * Base for WSDL model nodes that carry a QualifiedName and belong to one ServiceDefinition.
 * getRoot delegates to that definition, so setDefinition must run before getRoot, which otherwise
 * throws NullPointerException.
 */
package fr.pcsoft.wdjava.ws.model;

import fr.pcsoft.wdjava.xml.QualifiedName;

public abstract class ServiceNode implements WsdlElement
{
  private ServiceDefinition definition  = null;
  private QualifiedName name       = null;

  public ServiceNode(QualifiedName name)
  {
    this.name = name;
  }

  @Override
  public void reset()
  {
    // Clears both fields; afterwards getName returns null and getRoot throws.
    definition = null;
    name = null;
  }

  /**
   * @return the root
   */
  @Override
  public WsdlDocument getRoot()
  {
    return definition.getRoot();
  }

  /**
   * @return the name
   */
  public final QualifiedName getName()
  {
    return name;
  }

  /**
   * @param definition
   *          the definition to set
   */
  final void setDefinition( ServiceDefinition definition )
  {
    this.definition = definition;
  }

  /**
   * @return the definition
   */
  public ServiceDefinition getDefinition()
  {
    return definition;
  }
}
