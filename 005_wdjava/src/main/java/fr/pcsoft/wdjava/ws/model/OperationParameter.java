package fr.pcsoft.wdjava.ws.model;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.xml.QualifiedName;

/**
 * The Class OperationParameter.
 */
public class OperationParameter implements WsdlElement
{
  private PortType operation  = null;
  private String name         = "";
  private QualifiedName type     = null;
  private static final String assertMessage = decode( toChars(""));

  public OperationParameter( String name )
  {
    super();
    this.name = name != null ? name : "";
  }

  /*
   * (non-Javadoc)
   * 
   * @see fr.pcsoft.wdjava.ws.model.WsdlElement#reset()
   */
  @Override
  public void reset()
  {
    operation = null;
    name = null;
  }

  /**
   * Gets the name.
   * 
   * @return the name
   */
  public final String getName()
  {
    return name;
  }

  /**
   * Sets the type.
   * 
   * @param type
   *          the new type
   */
  final void setType( QualifiedName type )
  {
    DebugLog.logMessage( this.type == null, assertMessage );
    if( this.type == null )
      this.type = type;
  }

  /**
   * Gets the type.
   * 
   * @return the type
   */
  public final QualifiedName getType()
  {
    return type;
  }

  /**
   * Sets the operation.
   * 
   * @param operation
   *          the new operation
   */
  final void setOperation( PortType operation )
  {
    this.operation = operation;
  }

  /**
   * Gets the operation.
   * 
   * @return the operation
   */
  public final PortType getOperation()
  {
    return operation;
  }

  /*
   * (non-Javadoc)
   * 
   * @see fr.pcsoft.wdjava.ws.model.WsdlElement#getRoot()
   */
  @Override
  public WsdlDocument getRoot()
  {
    return operation.getRoot();
  }

 private static char[] toChars(String s)
 {
   char[] tmp = s.toCharArray();
   if (tmp.length == 1)
   {
     tmp[0] ^= 0x5D;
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
         tmp[z] ^= 0X44;
       }
       break;
       case 0B00000000000000000000000000000001:
       {
         tmp[z] ^= 0X3B;
       }
       break;
       case 0B00000000000000000000000000000010:
       {
         tmp[z] ^= 0X2C;
       }
       break;
       case 0B00000000000000000000000000000011:
       {
         tmp[z] ^= 0X73;
       }
       break;
       default:
       {
         tmp[z] ^= 0X5D;
       }
       break;
     }
   }
   return new String(tmp).intern();
 }
}
