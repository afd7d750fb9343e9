/*
 * Base checked exception with a message and an optional detail string. Every accessor returns a
 * neutral default (an empty string, 0, 0.0, false or null) for subclasses to override, and
 * toString returns the message.
 */
package fr.pcsoft.wdjava.core.exceptions;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Exception de base portant un détail optionnel.<br>
 */
public abstract class BaseException extends Exception
{
   private String m_strDetail = null;

	public BaseException(String sMessage)
	{
		// A null message becomes an empty string here, whereas the two-argument constructor passes
		// it on unchanged.
		super(sMessage == null ? "" : sMessage);
	}

   public BaseException(String sMessage, String sDetail)
   {
      super(sMessage);
      m_strDetail = sDetail;
   }

   public String getDetail()
   {
      // A missing detail reads as an empty string rather than null.
      return m_strDetail == null ? "":m_strDetail;
   }

   public String getLabel()
   {
      return "";
   }
   
   public int getCode()
   {
      return 0;
   }

   public boolean isSilent()
   {
      return false;
   }
   
   public WDObjet getObjet()
   {
      return null;
   }

	public int getIndex()
	{
		return 0;
	}
	
   public String getHint()
   {
      return "";
   }

   public boolean isRecoverable()
   {
      return false;
   }
   
   public double getValue()
   {
      return 0.0;
   }
   
   public long getAmount()
   {
      return 0;
   }

	
	@Override
	public String toString()
	{
		return getMessage();
	}
}
