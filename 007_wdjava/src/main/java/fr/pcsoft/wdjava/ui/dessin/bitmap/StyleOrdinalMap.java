/*
 * Fills three static tables once, at class load, each mapping an enum constant's ordinal to a
 * fixed case number starting at 1. Lookups index a table with a constant's ordinal(), so the case
 * numbers hold even if the enum's declaration order changes.
 */
package fr.pcsoft.wdjava.ui.dessin.bitmap;

/**
 * <p>
 * Tables de correspondance entre les valeurs des énumérations de styles de
 * traits, de jointures et de fins de traits et leurs cas de traitement.<br>
 * </p>
 * 
 */
class StyleOrdinalMap
   {
   static final int[] capOrdinals;
   static final int[] joinOrdinals;
   /**
    * Sized from values(), so each LineStyle ordinal has a slot; Java zero-fills the array, and 0
    * marks a constant with no case.
    */
   static final int[] lineStyleOrdinals = new int[ LineStyle.values().length ];

   static
      {
      // Each assignment has its own try: a constant absent from the enum at run time raises
      // NoSuchFieldError, leaving only that slot at 0 instead of failing class initialisation.
      try
         {
         lineStyleOrdinals[ LineStyle.DASH.ordinal() ] = 1;
         }
      catch( NoSuchFieldError e )
         {
         }
      try
         {
         lineStyleOrdinals[ LineStyle.DOTTED.ordinal() ] = 2;
         }
      catch( NoSuchFieldError e )
         {
         }
      try
         {
         lineStyleOrdinals[ LineStyle.DASH_AND_DOT.ordinal() ] = 3;
         }
      catch( NoSuchFieldError e )
         {
         }
      try
         {
         lineStyleOrdinals[ LineStyle.DOT_AND_DASH.ordinal() ] = 4;
         }
      catch( NoSuchFieldError e )
         {
         }
      try
         {
         lineStyleOrdinals[ LineStyle.DASH_AND_DOUBLE_DOT.ordinal() ] = 5;
         }
      catch( NoSuchFieldError e )
         {
         }
      try
         {
         lineStyleOrdinals[ LineStyle.CONTINUOUS.ordinal() ] = 6;
         }
      catch( NoSuchFieldError e )
         {
         }
      // A final static field may be assigned once inside the static block; unlisted LineJoin
      // constants stay 0.
      joinOrdinals = new int[ LineJoin.values().length ];
      try
         {
         joinOrdinals[ LineJoin.MITER.ordinal() ] = 1;
         }
      catch( NoSuchFieldError e )
         {
         }
      try
         {
         joinOrdinals[ LineJoin.BEVEL.ordinal() ] = 2;
         }
      catch( NoSuchFieldError e )
         {
         }
      try
         {
         joinOrdinals[ LineJoin.ROUND.ordinal() ] = 3;
         }
      catch( NoSuchFieldError e )
         {
         }
      // Same pattern for caps: BUTT gives 1, ROUNDED 2, SQUARE 3, any other constant 0.
      capOrdinals = new int[ LineCap.values().length ];
      try
         {
         capOrdinals[ LineCap.BUTT.ordinal() ] = 1;
         }
      catch( NoSuchFieldError e )
         {
         }
      try
         {
         capOrdinals[ LineCap.ROUNDED.ordinal() ] = 2;
         }
      catch( NoSuchFieldError e )
         {
         }
      try
         {
         capOrdinals[ LineCap.SQUARE.ordinal() ] = 3;
         }
      catch( NoSuchFieldError e )
         {
         }
      }
   }
// Fin de StyleOrdinalMap
