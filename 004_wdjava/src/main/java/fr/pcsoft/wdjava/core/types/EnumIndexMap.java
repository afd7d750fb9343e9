/*
 * Maps enum ordinals to small positive indexes: EWDPropriete time properties from day to
 * millisecond get 1 to 5, and DurationUnit values from day to millisecond get 1 to 6, with
 * centisecond as 5. Both arrays are sized to their enum and filled once in the static initializer,
 * and any ordinal not listed keeps the default 0.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;

/**
 * Tables de correspondance entre les ordinaux des propriétés et des unités de durée et des indices.
 */
class EnumIndexMap {
  static final int[] dateUnitIndexes;
  static final int[] propertyIndexes = new int[EWDPropriete.values().length];
  static {
    // Each entry sits in its own try, so a constant missing from the enum at run time raises
    // NoSuchFieldError, skips only that entry and leaves its slot at 0.
    try { propertyIndexes[EWDPropriete.PROP_JOUR.ordinal()]         = 1; } catch (NoSuchFieldError ignored) {}
    try { propertyIndexes[EWDPropriete.PROP_HEURE.ordinal()]        = 2; } catch (NoSuchFieldError ignored) {}
    try { propertyIndexes[EWDPropriete.PROP_MINUTE.ordinal()]       = 3; } catch (NoSuchFieldError ignored) {}
    try { propertyIndexes[EWDPropriete.PROP_SECONDE.ordinal()]      = 4; } catch (NoSuchFieldError ignored) {}
    try { propertyIndexes[EWDPropriete.PROP_MILLISECONDE.ordinal()] = 5; } catch (NoSuchFieldError ignored) {}

    // Sized from values(), so every DurationUnit ordinal is a valid index; for example SECOND
    // reads 4 and MILLISECOND reads 6.
    dateUnitIndexes = new int[DurationUnit.values().length];
    try { dateUnitIndexes[DurationUnit.DAY.ordinal()]        = 1; } catch (NoSuchFieldError ignored) {}
    try { dateUnitIndexes[DurationUnit.HOUR.ordinal()]        = 2; } catch (NoSuchFieldError ignored) {}
    try { dateUnitIndexes[DurationUnit.MINUTE.ordinal()]      = 3; } catch (NoSuchFieldError ignored) {}
    try { dateUnitIndexes[DurationUnit.SECOND.ordinal()]       = 4; } catch (NoSuchFieldError ignored) {}
    try { dateUnitIndexes[DurationUnit.CENTISECOND.ordinal()] = 5; } catch (NoSuchFieldError ignored) {}
    try { dateUnitIndexes[DurationUnit.MILLISECOND.ordinal()] = 6; } catch (NoSuchFieldError ignored) {}
  }
}
