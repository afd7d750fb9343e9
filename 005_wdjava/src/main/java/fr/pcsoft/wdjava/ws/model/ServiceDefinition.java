/*
 * Holds the named parts of one WSDL definition under a target namespace and builds them. Each
 * create method makes a node with a QualifiedName in this namespace and points it back here
 * through setDefinition. It then files the node in a lazily created HashMap keyed by the node's
 * own name, where the matching find method looks it up. createPortType makes the single
 * Definitions object. reset clears owner and namespace, resets every held node and drops all maps.
 */
package fr.pcsoft.wdjava.ws.model;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.HashMap;
import java.util.Map;

public class ServiceDefinition implements WsdlElement
{
  /**
   * Set through setOwner and returned by getRoot, so it is the WsdlDocument reached through this
   * definition.
   */
  private WsdlDocument                owner        = null;
  private String                      namespace    = "";
  private Definitions portType           = null;
  /**
   * Each of these maps stays null until its first create call, and the matching find method
   * returns null until then.
   */
  private Map<QualifiedName, PortType>     operations   = null;
  private Map<QualifiedName, Service>           bindings     = null;
  private Map<QualifiedName, SoapBinding>              messages     = null;
  private Map<QualifiedName, Messages> services     = null;

  /**
   * setPortType logs with index 0 and setOwner with index 1.
   */
  private static final String[] assertMessages = new String[]{
          decode( toChars("")), decode( toChars("") )};

  @Override
  public void reset()
  {
    owner = null;
    namespace = null;
    // Every held node is reset before its container is dropped.
    if( portType != null )
    {
      portType.reset();
      portType = null;
    }
    if( operations != null )
    {
      for( PortType iterOperation : operations.values() )
        iterOperation.reset();
      operations.clear();
      operations = null;
    }
    if( bindings != null )
    {
      for( Service iterBinding : bindings.values() )
        iterBinding.reset();
      bindings.clear();
      bindings = null;
    }
    if( messages != null )
    {
      for( SoapBinding iterMessage : messages.values() )
        iterMessage.reset();
      messages.clear();
      messages = null;
    }
    if( services != null )
    {
      for( Messages iterService : services.values() )
        iterService.reset();
      services.clear();
      services = null;
    }
  }

  /**
   * @return the root
   */
  @Override
  public final WsdlDocument getRoot()
  {
    return owner;
  }

  /**
   * @param owner
   *          the owner to set
   */
  final void setOwner( WsdlDocument owner )
  {
    // A second call is logged but still replaces the owner, unlike setPortType, which keeps the
    // first value.
    DebugLog.logMessage( this.owner == null, assertMessages[1]);
    this.owner = owner;
  }

  /**
   * @param namespace
   *          the namespace to set
   */
  final void setNamespace( String namespace )
  {
    // Null becomes an empty string, so names built by the create methods get a non-null namespace
    // unless reset has run.
    this.namespace = namespace != null ? namespace : "";
  }

  public String getNamespace()
  {
    return this.namespace;
  }

  /**
   * Returns the same value as getNamespace.
   */
  public String getTargetNamespace()
  {
    return this.namespace;
  }

  /**
   * @return the portType
   */
  final Definitions createPortType()
  {
    // The new Definitions points back here before it is stored. If one is already set, setPortType
    // keeps the old one, but the new object is still returned.
    final Definitions newPortType = new Definitions();
    newPortType.setDefinition( this );
    setPortType( newPortType );
    return newPortType;
  }

  /**
   * @param portType
   *          the portType to set, if none is set yet
   */
  private final void setPortType( Definitions portType )
  {
    DebugLog.logMessage( this.portType == null, assertMessages[0] );
    if( this.portType == null )
      this.portType = portType;
  }

  /**
   * @return the portType
   */
  public final Definitions getPortType()
  {
    return portType;
  }

  final PortType createOperation( String name )
  {
    // A null name becomes an empty local name; the other String overloads pass null on to
    // QualifiedName unchanged.
    return createOperation( new QualifiedName( namespace, name != null ? name
            : "" ) );
  }

  final PortType createOperation( QualifiedName name )
  {
    final PortType newOperation = new PortType( name );
    newOperation.setDefinition( this );
    addOperation( newOperation );
    return newOperation;
  }

  private final void addOperation( PortType operation )
  {
    if( operations == null )
      operations = new HashMap<QualifiedName, PortType>();
    // Keyed by the node's own name, so a second operation with an equal QualifiedName replaces the
    // first in the map, while the earlier object still points at this definition.
    operations.put( operation.getName(), operation );
  }

  /**
   * Returns null both when nothing has been created yet and when the name is unknown.
   */
  final PortType findOperation( QualifiedName operationQName )
  {
    if( operations == null )
      return null;
    return operations.get( operationQName );
  }

  final Service createBinding( String name )
  {
    return createBinding( new QualifiedName( namespace, name ) );
  }

  final Service createBinding( QualifiedName name )
  {
    final Service newBinding = new Service( name );
    newBinding.setDefinition( this );
    addBinding( newBinding );
    return newBinding;
  }

  private final void addBinding( Service binding )
  {
    if( bindings == null )
      bindings = new HashMap<QualifiedName, Service>();
    // Same replacement rule as addOperation: a later binding with an equal name wins.
    bindings.put( binding.getName(), binding );
  }

  final Service findBinding( QualifiedName bindingQName )
  {
    if( bindings == null )
      return null;
    return bindings.get( bindingQName );
  }

  final SoapBinding createMessage( String name )
  {
    return createMessage( new QualifiedName( namespace, name ) );
  }

  final SoapBinding createMessage( QualifiedName name )

  {
    final SoapBinding newMessage = new SoapBinding( name );
    newMessage.setDefinition( this );
    addMessage( newMessage );
    return newMessage;
  }

  private final void addMessage( SoapBinding message )
  {
    if( messages == null )
      messages = new HashMap<QualifiedName, SoapBinding>();
    // Same replacement rule: the last SoapBinding created with a given name is the one findMessage
    // returns.
    messages.put( message.getName(), message );
  }

  final SoapBinding findMessage( QualifiedName messageQName )
  {
    if( messages == null )
      return null;
    return messages.get( messageQName );
  }

  final Messages createMessages(String name)
  {
    // There is no QualifiedName overload here, so the name is always qualified with this
    // definition's namespace.
    final Messages newMessages = new Messages( new QualifiedName( namespace, name ) );
    newMessages.setDefinition( this );
    addMessages( newMessages );
    return newMessages;
  }

  final Messages findMessages( QualifiedName servicesQName )
  {
    if( services == null )
      return null;
    return services.get( servicesQName );
  }

  private final void addMessages( Messages wSDLService )
  {
    if( services == null )
      services = new HashMap<QualifiedName, Messages>();
    // Messages objects live in the map named services and are found through findMessages.
    services.put( wSDLService.getName(), wSDLService );
  }

  private static char[] toChars(String s)
   {
     char[] tmp = s.toCharArray();
     // Only one-character strings are XORed here, with the key decode uses at positions 4, 9 and
     // so on.
     if (tmp.length == 1)
     {
       tmp[0] ^= 0x5E;
     }
     return tmp;
   }
   // Decodes the characters in place with a key that repeats every five positions.
   private static String decode(char[] tmp)
   {
     int prime = 0B00000000000000000000000000000101;
     int len = tmp.length;
     for( int z = 0; z < len; z++)
     {
       int remainder = z % prime;
       switch(remainder)
       {
         case 0B00000000000000000000000000000000:
         {
           tmp[z] ^= 0X7F;
         }
         break;
         case 0B00000000000000000000000000000001:
         {
           tmp[z] ^= 0X73;
         }
         break;
         case 0B00000000000000000000000000000010:
         {
           tmp[z] ^= 0X39;
         }
         break;
         case 0B00000000000000000000000000000011:
         {
           tmp[z] ^= 0X0B;
         }
         break;
         default:
         {
           tmp[z] ^= 0X5E;
         }
         break;
       }
     }
     // Interned so equal decoded strings share one instance.
     return new String(tmp).intern();
   }
}
