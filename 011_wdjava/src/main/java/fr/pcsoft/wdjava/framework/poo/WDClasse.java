/*
 * Runtime base for objects of user classes. It keeps a null flag and copies field values from
 * another instance of the same class. It refuses scalar conversions, arithmetic, comparisons,
 * increments and element access by reporting an error through WDAPIJava and returning a default.
 * Public methods can be called by name through reflection. Every message key and type label comes
 * from the static table tbMots, read by fixed index and formatted by WDMSG.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDObjetBase;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;

public class WDClasse extends WDObjet
{
   /**
    * Set when setValeur receives a null value; read by getValeur, isNull and isNotNull.
    */
   boolean bNul=false;

   public static int nbInstancesEnMemoire=0;

   /**
    * Assigns another instance field by field: each field declared by the runtime class is read
    * from obj, passed through getClone and stored into this object.
    */
   public void setValeur(WDObjet obj)
   {
      // A null source only raises the flag and leaves the current field values in place.
      if(obj.isNull()) {
         bNul=true;
         return;
      }

      // Both the type code from getTypeVar and the exact runtime class name must match, so a
      // subclass instance or an object of another class falls into the error branch.
      if(obj.getTypeVar()==getTypeVar() && getClass().getName().equals(obj.getClass().getName())) {
         // getDeclaredFields covers only fields declared by the runtime class itself, not
         // inherited ones such as bNul; since both classes are the same, index i pairs the same
         // field in both arrays.
         Field[] champs1 = getClass().getDeclaredFields();
         Field[] champs2 = obj.getClass().getDeclaredFields();

         for(int i = 0; i < champs2.length;i++) {
            try {
               champs1[i].setAccessible(true);
               champs1[i].setAccessible(true);
               // Each field must hold a WDObjet; its value is read from obj, not from this object.
               WDObjet newvalue=((WDObjet)champs1[i].get(obj)).getClone();
               // A null clone leaves this object's field unchanged.
               if(newvalue!=null) {
                  champs1[i].set(this,newvalue);
               }
            } catch(IllegalAccessException _ex) {
            }
         }
      } else {
         WDAPIJava.signalerErreur(WDMSG.getMessage(tbMots[12]));
      }
   }

   /**
    * While flagged, the shared WDObjet.NULL is returned, so callers see a null value rather than
    * this object.
    */
   public WDObjet getValeur()
   {
      if(bNul) {
         return WDObjet.NULL;
      }
      return this;
   }

   /**
    * Every conversion below reports the same formatted error, with this class's type label and the
    * target type label, then returns null, zero or false.
    */
   public String getString()
   {
      WDAPIJava.signalerErreur(WDMSG.formatMessage(tbMots[1],WDMSG.getLibelle(tbMots[2]),WDMSG.getLibelle(tbMots[14])));
      return null;
   }

   public int getInt()
   {
      WDAPIJava.signalerErreur(WDMSG.formatMessage(tbMots[1],WDMSG.getLibelle(tbMots[2]),WDMSG.getLibelle(tbMots[18])));
      return 0;
   }

   public long getLong()
   {
      WDAPIJava.signalerErreur(WDMSG.formatMessage(tbMots[1],WDMSG.getLibelle(tbMots[2]),WDMSG.getLibelle(tbMots[7])));
      return 0;
   }

   public double getDouble()
   {
      WDAPIJava.signalerErreur(WDMSG.formatMessage(tbMots[1],WDMSG.getLibelle(tbMots[2]),WDMSG.getLibelle(tbMots[0])));
      return 0.0d;
   }

   public boolean getBoolean()
   {
      WDAPIJava.signalerErreur(WDMSG.formatMessage(tbMots[1],WDMSG.getLibelle(tbMots[2]),WDMSG.getLibelle(tbMots[9])));
      return false;
   }

   public String getDate()
   {
      WDAPIJava.signalerErreur(WDMSG.formatMessage(tbMots[1],WDMSG.getLibelle(tbMots[2]),WDMSG.getLibelle(tbMots[17])));
      return null;
   }

   public String getHeure()
   {
      WDAPIJava.signalerErreur(WDMSG.formatMessage(tbMots[1],WDMSG.getLibelle(tbMots[2]),WDMSG.getLibelle(tbMots[21])));
      return null;
   }

   public String getDateHeure()
   {
      WDAPIJava.signalerErreur(WDMSG.formatMessage(tbMots[1],WDMSG.getLibelle(tbMots[2]),WDMSG.getLibelle(tbMots[19])));
      return null;
   }
   public BigDecimal getMonetaire()
   {
      WDAPIJava.signalerErreur(WDMSG.formatMessage(tbMots[1],WDMSG.getLibelle(tbMots[2]),WDMSG.getLibelle(tbMots[8])));
      return null;
   }

   /**
    * Arithmetic and comparison operators first unwrap obj with getValeur, so the error names the
    * type of the actual value. They then report that the two types cannot be combined and return
    * null or false.
    */
   public WDObjetBase opPlus(WDObjet obj)
   {
      obj=obj.getValeur();
      
      WDAPIJava.signalerErreur(WDMSG.formatMessage(tbMots[4],"",WDMSG.getLibelle(tbMots[2]),obj.getNomType()));
      return null;
   }
   public WDObjetBase opMoins(WDObjet obj)
   {
      obj=obj.getValeur();
      
      WDAPIJava.signalerErreur(WDMSG.formatMessage(tbMots[4],"",WDMSG.getLibelle(tbMots[2]),obj.getNomType()));
      return null;
   }
   public WDObjetBase opMult(WDObjet obj)
   {
      obj=obj.getValeur();
      
      WDAPIJava.signalerErreur(WDMSG.formatMessage(tbMots[4],"",WDMSG.getLibelle(tbMots[2]),obj.getNomType()));
      return null;
   }
   public WDObjetBase opDiv(WDObjet obj)
   {
      obj=obj.getValeur();
      
      WDAPIJava.signalerErreur(WDMSG.formatMessage(tbMots[4],"",WDMSG.getLibelle(tbMots[2]),obj.getNomType()));
      return null;
   }
   
   public boolean opSup(WDObjet obj)
   {
      obj=obj.getValeur();
      
      WDAPIJava.signalerErreur(WDMSG.formatMessage(tbMots[4],"",WDMSG.getLibelle(tbMots[2]),obj.getNomType()));
      return false;
   }
   /**
    * Unlike opSup, the second format argument is a table entry; opInfEgal and opDiff do the same.
    */
   public boolean opSupEgal(WDObjet obj)
   {
      obj=obj.getValeur();
      
      WDAPIJava.signalerErreur(WDMSG.formatMessage(tbMots[4],tbMots[11],WDMSG.getLibelle(tbMots[2]),obj.getNomType()));
      return false;
   }
   
   public boolean opInf(WDObjet obj)
   {
      obj=obj.getValeur();
      
      WDAPIJava.signalerErreur(WDMSG.formatMessage(tbMots[4],"",WDMSG.getLibelle(tbMots[2]),obj.getNomType()));
      return false;
   }
   public boolean opInfEgal(WDObjet obj)
   {
      obj=obj.getValeur();
      
      WDAPIJava.signalerErreur(WDMSG.formatMessage(tbMots[4],tbMots[5],WDMSG.getLibelle(tbMots[2]),obj.getNomType()));
      return false;
   }
   
   public boolean opEgal(WDObjet obj)
   {
      obj=obj.getValeur();
      
      WDAPIJava.signalerErreur(WDMSG.formatMessage(tbMots[4],"",WDMSG.getLibelle(tbMots[2]),obj.getNomType()));
      return false;
   }

   public boolean opDiff(WDObjet obj)
   {
      obj=obj.getValeur();
      
      WDAPIJava.signalerErreur(WDMSG.formatMessage(tbMots[4],tbMots[13],WDMSG.getLibelle(tbMots[2]),obj.getNomType()));
      return false;
   }
   
   /**
    * Increment and decrement are refused with a fixed message and return null.
    */
   public WDObjetBase opInc()
   {
      WDAPIJava.signalerErreur(WDMSG.getMessage(tbMots[6]));
      return null;
   }
   
   public WDObjetBase opDec()
   {
      WDAPIJava.signalerErreur(WDMSG.getMessage(tbMots[10]));
      return null;
   }
   
   /**
    * Element access is refused whatever the name.
    */
   public WDObjet getElement(String name)
   {
      WDAPIJava.signalerErreur(WDMSG.getMessage(tbMots[3]));
      return null;
   }

   /**
    * The prefix test and the loose equalities return false silently, without reporting an error.
    */
   public boolean opCommencePar(WDObjet obj)
   {
      return false;
   }
   
   public boolean opEgalSouple(WDObjet obj)
   {
      return false;
   }

   public boolean opEgalTresSouple(WDObjet obj)
   {
      return false;
   }

   /**
    * The same label is used as this class's type name in every error message above.
    */
   public String getNomType()
   {
      return WDMSG.getLibelle(tbMots[2]);
   }

   /**
    * A fixed code compared in setValeur; instances of different subclasses share it, so only the
    * class-name check tells them apart.
    */
   public int getTypeVar()
   {
      return 37;
   }

   /**
    * Returns one fixed message whatever nomProp is.
    */
   public String getMessageMauvaisePropriete(String nomProp)
   {
      return WDMSG.getMessage(tbMots[20]);
   }

   public boolean isNull()
   {
      return bNul;
   }

   public boolean isNotNull()
   {
      return !bNul;
   }

   public WDObjet wdInvoquerMethode(String method,WDObjet[] params)
   {
      WDObjet retour=null;
      
      // A null or empty name returns null without reporting anything.
      if(method==null || method.equals("")) {
         return null;
      }
      
      Class[] classes=null;
      // With null params, classes stays null, which getMethod and invoke treat as no parameters.
      if(params!=null)
      {
         classes=new Class[params.length];
         for(int i=0;i<classes.length;i++)
         {
            // getMethod matches these exact runtime classes. For arguments of classes A and B,
            // only a public method declared with parameters (A, B) is found; one declared with
            // WDObjet parameters is not.
            classes[i]=params[i].getClass();
         }
      }
      
      try
      {
         Method m=getClass().getMethod(method,classes);
         m.setAccessible(true);
         // The result is cast to WDObjet; a void method yields null.
         retour=(WDObjet) m.invoke(this,params);
      }
      catch(NoSuchMethodException e)
      {
         // For a missing method, the message gets the type name then the method name, and retour
         // stays null.
         WDAPIJava.signalerErreur(WDMSG.formatMessage(tbMots[15],getNomType(),method));
      }
      catch(Exception e)
      {
         // Any other failure, such as an exception thrown inside the method or a failed cast,
         // reports with the method name first and returns null.
         WDAPIJava.signalerErreur(WDMSG.formatMessage(tbMots[16],method,getNomType()));
      }
      
      return retour;
   }

   private static char[] versCaracteres(String str)
   {
      char[] chars=str.toCharArray();
      if(chars.length<2) chars[0]^='s';
      
      return chars;
   }
   
   /**
    * Each character is XORed in place with a key that repeats every five positions, and the result
    * is interned.
    */
   private static String decoder(char[] chars)
   {
      char charACrypter;
      int longueur=chars.length;
      String password;
      
      for(int i=0;i<longueur;i++)
      {
         charACrypter=chars[i];
         
         switch(i%5)
         {
            case 0: charACrypter^='\n'; break;
            case 1: charACrypter^='W'; break;
            case 2: charACrypter^='o'; break;
            case 3: charACrypter^='4'; break;
            default:charACrypter^='s'; 
         }
         
         chars[i]=charACrypter;
      }
      
      password=new String(chars);
      return password.intern();
   }

   /**
    * Entries are read by fixed index, and every index from 0 to 21 is used above, so reordering or
    * removing entries changes which message each method reports.
    */
   private static String[] tbMots={
      decoder(versCaracteres("")),
      decoder(versCaracteres("")),
      decoder(versCaracteres("")),
      decoder(versCaracteres("")),
      decoder(versCaracteres("")),
      decoder(versCaracteres("")),
      decoder(versCaracteres("")),
      decoder(versCaracteres("")),
      decoder(versCaracteres("")),
      decoder(versCaracteres("")),
      decoder(versCaracteres("")),
      decoder(versCaracteres("")),
      decoder(versCaracteres("")),
      decoder(versCaracteres("")),
      decoder(versCaracteres("")),
      decoder(versCaracteres("")),
      decoder(versCaracteres("")),
      decoder(versCaracteres("")),
      decoder(versCaracteres("")),
      decoder(versCaracteres("")),
      decoder(versCaracteres("")),
      decoder(versCaracteres("")),
   };
}
