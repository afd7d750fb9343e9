/*
 * Built once when the class loads, this maps DialogueType ordinals to small case numbers:
 * CALENDRIER 1, ASSERT 2, ERREUR 3, EXCEPTION 4. Any other constant keeps 0.
 */
package fr.pcsoft.wdjava.ui.dialogue;

class DialogueTypeMap
{
  static final int[] ordinalMap = new int[DialogueType.values().length];

  static
  {
    // A NoSuchFieldError for a constant is swallowed, so that constant's slot stays 0 and the
    // remaining entries are still filled.
    try
    {
      ordinalMap[DialogueType.CALENDRIER.ordinal()] = 1;
    }
    catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      ordinalMap[DialogueType.ASSERT.ordinal()] = 2;
    }
    catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      ordinalMap[DialogueType.ERREUR.ordinal()] = 3;
    }
    catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      ordinalMap[DialogueType.EXCEPTION.ordinal()] = 4;
    }
    catch (NoSuchFieldError ignored)
    {
    }
  }
}
