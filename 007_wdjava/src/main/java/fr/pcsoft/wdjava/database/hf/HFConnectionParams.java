package fr.pcsoft.wdjava.database.hf;

public class HFConnectionParams
{
  private final String first;
  private final String second;
  private final String third;
  private final String fourth;
  private final String fifth;

  /**
   * Paramètres de connexion
   */
  public HFConnectionParams(String first, String second, String third, String fourth, String fifth)
  {
    this.first=first;
    this.second=second;
    this.third=third;
    this.fourth=fourth;
    this.fifth=fifth;
  }

  /**
   * @return Returns the first.
   */
  public String getFirst()
  {
    return first;
  }

  /**
   * @return Returns the second.
   */
  public String getSecond()
  {
    return second;
  }

  /**
   * @return Returns the third.
   */
  public String getThird()
  {
    return third;
  }

  /**
   * @return Returns the fourth or "" if not defined.
   */
  public String getFourth()
  {
    String dflt="";
    if (fourth!=null)
    {
      dflt=fourth;
    }
    return dflt;
  }

  /**
   * @return Returns the fifth or "" if not defined.
   */
  public String getFifth()
  {
    String dflt="";
    if (fifth!=null)
    {
      dflt=fifth;
    }
    return dflt;
  }

  /**
   * @return Returns whether there are more parameters defined.
   */
  public boolean hasOptionalParts()
  {
    return fourth!=null||fifth!=null;
  }

}
