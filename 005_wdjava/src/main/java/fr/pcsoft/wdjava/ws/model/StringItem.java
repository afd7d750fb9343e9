package fr.pcsoft.wdjava.ws.model;

/**
 * The Class StringItem.
 */
public class StringItem extends BaseComponent implements Named2
{
  /**
   * Instantiates a new string item.
   * 
   * @param value
   *          the value
   */
  public StringItem( String value )
  {
    super( value );
  }

  public StringItem()
  {
    this("");
  }
}
