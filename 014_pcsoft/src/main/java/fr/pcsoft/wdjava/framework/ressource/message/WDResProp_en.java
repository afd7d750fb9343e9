/*
 * Supplies English entries to Java's ResourceBundle lookup by holding a static table of key/value
 * pairs. Every key and most values are built while the class initializes: encode turns a literal
 * into a char array and may alter its first character, then decode XORs every character with a
 * five-value repeating key and interns the result. getContents returns that table, and
 * ListResourceBundle reads it to answer lookups. Because the table is built in a static
 * initializer, encode and decode run once per table cell, in row order, before any lookup can
 * succeed.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

/**
 * Java's bundle naming picks this class for English locales by its _en suffix on the base name.
 * ListResourceBundle only needs getContents from a subclass and builds its own key lookup from the
 * pairs that method returns.
 */
public class WDResProp_en extends ListResourceBundle {

	/**
	 * Each row is a {key, value} pair. Column 0 always comes from decode(encode(...)), so every
	 * key is a non-null interned String, which ResourceBundle requires of its keys. Two rows pass
	 * their value as a plain literal instead, so that value is stored as written with no XOR step
	 * at all. The trailing hex comments only count rows and are never read by the code. Being
	 * static final fixes the array reference, but its rows and cells stay writable.
	 */
	static final Object[][] contents = 
	{
		   { decode ( encode("") ), decode ( encode("") ) }, //01
		   { decode ( encode("") ), decode ( encode("") ) }, //02
		   { decode ( encode("") ), decode ( encode("") ) }, //03
		   { decode ( encode("") ), decode ( encode("") ) }, //04
		   { decode ( encode("") ), decode ( encode("") ) }, //05
		   { decode ( encode("") ), decode ( encode("") ) }, //06
		   { decode ( encode("") ), decode ( encode("") ) }, //07
		   { decode ( encode("") ), decode ( encode("") ) }, //08
		   { decode ( encode("") ), decode ( encode("") ) }, //09
		   { decode ( encode("") ), decode ( encode("") ) }, //0A
		   { decode ( encode("") ), decode ( encode("") ) }, //0B
		   { decode ( encode("") ), decode ( encode("") ) }, //0C
		   { decode ( encode("") ), decode ( encode("") ) }, //0D
		   { decode ( encode("") ), decode ( encode("") ) }, //0E
		   { decode ( encode("") ), decode ( encode("") ) }, //0F
		   { decode ( encode("") ), decode ( encode("") ) }, //10
		   { decode ( encode("") ), decode ( encode("") ) }, //11
		   { decode ( encode("") ), decode ( encode("") ) }, //12
		   { decode ( encode("") ), decode ( encode("") ) }, //13
		   { decode ( encode("") ), decode ( encode("") ) }, //14
		   { decode ( encode("") ), decode ( encode("") ) }, //15
		   { decode ( encode("") ), decode ( encode("") ) }, //16
		   { decode ( encode("") ), decode ( encode("") ) }, //17
		   { decode ( encode("") ), decode ( encode("") ) }, //18
		   { decode ( encode("") ), decode ( encode("") ) }, //19
		   { decode ( encode("") ), decode ( encode("") ) }, //1A
		   { decode ( encode("") ), decode ( encode("") ) }, //1B
		   { decode ( encode("") ), decode ( encode("") ) }, //1C
		   { decode ( encode("") ), decode ( encode("") ) }, //1D
		   { decode ( encode("") ), decode ( encode("") ) }, //1E
		   { decode ( encode("") ), decode ( encode("") ) }, //1F
		   { decode ( encode("") ), decode ( encode("") ) }, //20
		   { decode ( encode("") ), decode ( encode("") ) }, //21
		   { decode ( encode("") ), decode ( encode("") ) }, //22
		   { decode ( encode("") ), decode ( encode("") ) }, //23
		   { decode ( encode("") ), decode ( encode("") ) }, //24
		   { decode ( encode("") ), decode ( encode("") ) }, //25
		   { decode ( encode("") ), decode ( encode("") ) }, //26
		   { decode ( encode("") ), decode ( encode("") ) }, //27
		   { decode ( encode("") ), decode ( encode("") ) }, //28
		   { decode ( encode("") ), decode ( encode("") ) }, //29
		   { decode ( encode("") ), decode ( encode("") ) }, //2A
		   { decode ( encode("") ), decode ( encode("") ) }, //2B
		   { decode ( encode("") ), decode ( encode("") ) }, //2C
		   { decode ( encode("") ), decode ( encode("") ) }, //2D
		   { decode ( encode("") ), decode ( encode("") ) }, //2E
		   { decode ( encode("") ), decode ( encode("") ) }, //2F
		   { decode ( encode("") ), decode ( encode("") ) }, //30
		   { decode ( encode("") ), decode ( encode("") ) }, //31
		   { decode ( encode("") ), decode ( encode("") ) }, //32
		   { decode ( encode("") ), decode ( encode("") ) }, //33
		   { decode ( encode("") ), decode ( encode("") ) }, //34
		   { decode ( encode("") ), decode ( encode("") ) }, //35
		   { decode ( encode("") ), decode ( encode("") ) }, //36
		   { decode ( encode("") ), decode ( encode("") ) }, //37
		   { decode ( encode("") ), decode ( encode("") ) }, //38
		   { decode ( encode("") ), decode ( encode("") ) }, //39
		   { decode ( encode("") ), decode ( encode("") ) }, //3A
		   { decode ( encode("") ), decode ( encode("") ) }, //3B
		   { decode ( encode("") ), decode ( encode("") ) }, //3C
		   { decode ( encode("") ), decode ( encode("") ) }, //3D
		   { decode ( encode("") ), decode ( encode("") ) }, //3E
		   { decode ( encode("") ), decode ( encode("") ) }, //3F
		   { decode ( encode("") ), decode ( encode("") ) }, //40
		   { decode ( encode("") ), decode ( encode("") ) }, //41
		   { decode ( encode("") ), decode ( encode("") ) }, //42
		   { decode ( encode("") ), decode ( encode("") ) }, //43
		   { decode ( encode("") ), decode ( encode("") ) }, //44
		   { decode ( encode("") ), decode ( encode("") ) }, //45
		   { decode ( encode("") ), decode ( encode("") ) }, //46
		   { decode ( encode("") ), decode ( encode("") ) }, //47
		   { decode ( encode("") ), decode ( encode("") ) }, //48
		   { decode ( encode("") ), decode ( encode("") ) }, //49
		   { decode ( encode("") ), decode ( encode("") ) }, //4A
		   { decode ( encode("") ), decode ( encode("") ) }, //4B
		   { decode ( encode("") ), decode ( encode("") ) }, //4C
		   { decode ( encode("") ), decode ( encode("") ) }, //4D
		   { decode ( encode("") ), decode ( encode("") ) }, //4E
		   { decode ( encode("") ), decode ( encode("") ) }, //4F
		   { decode ( encode("") ), decode ( encode("") ) }, //50
		   { decode ( encode("") ), decode ( encode("") ) }, //51
		   { decode ( encode("") ), decode ( encode("") ) }, //52
		   { decode ( encode("") ), decode ( encode("") ) }, //53
		   { decode ( encode("") ), decode ( encode("") ) }, //54
		   { decode ( encode("") ), decode ( encode("") ) }, //55
		   { decode ( encode("") ), decode ( encode("") ) }, //56
		   { decode ( encode("") ), decode ( encode("") ) }, //57
		   { decode ( encode("") ), decode ( encode("") ) }, //58
		   { decode ( encode("") ), decode ( encode("") ) }, //59
		   { decode ( encode("") ), decode ( encode("") ) }, //5A
		   { decode ( encode("") ), decode ( encode("") ) }, //5B
		   { decode ( encode("") ), decode ( encode("") ) }, //5C
		   { decode ( encode("") ), decode ( encode("") ) }, //5D
		   { decode ( encode("") ), decode ( encode("") ) }, //5E
		   { decode ( encode("") ), decode ( encode("") ) }, //5F
		   { decode ( encode("") ), decode ( encode("") ) }, //60
		   { decode ( encode("") ), decode ( encode("") ) }, //61
		   { decode ( encode("") ), decode ( encode("") ) }, //62
		   { decode ( encode("") ), decode ( encode("") ) }, //63
		   { decode ( encode("") ), decode ( encode("") ) }, //64
		   { decode ( encode("") ), decode ( encode("") ) }, //65
		   { decode ( encode("") ), decode ( encode("") ) }, //66
		   { decode ( encode("") ), decode ( encode("") ) }, //67
		   { decode ( encode("") ), decode ( encode("") ) }, //68
		   { decode ( encode("") ), decode ( encode("") ) }, //69
		   { decode ( encode("") ), decode ( encode("") ) }, //6A
		   { decode ( encode("") ), decode ( encode("") ) }, //6B
		   { decode ( encode("") ), decode ( encode("") ) }, //6C
		   { decode ( encode("") ), decode ( encode("") ) }, //6D
		   { decode ( encode("") ), decode ( encode("") ) }, //6E
		   { decode ( encode("") ), decode ( encode("") ) }, //6F
		   { decode ( encode("") ), decode ( encode("") ) }, //70
		   { decode ( encode("") ), decode ( encode("") ) }, //71
		   { decode ( encode("") ), decode ( encode("") ) }, //72
		   { decode ( encode("") ), decode ( encode("") ) }, //73
		   { decode ( encode("") ), decode ( encode("") ) }, //74
		   { decode ( encode("") ), decode ( encode("") ) }, //75
		   { decode ( encode("") ), decode ( encode("") ) }, //76
		   { decode ( encode("") ), decode ( encode("") ) }, //77
		   { decode ( encode("") ), decode ( encode("") ) }, //78
		   { decode ( encode("") ), decode ( encode("") ) }, //79
		   { decode ( encode("") ), decode ( encode("") ) }, //7A
		   { decode ( encode("") ), decode ( encode("") ) }, //7B
		   { decode ( encode("") ), decode ( encode("") ) }, //7C
		   { decode ( encode("") ), decode ( encode("") ) }, //7D
		   { decode ( encode("") ), decode ( encode("") ) }, //7E
		   { decode ( encode("") ), decode ( encode("") ) }, //7F
		   { decode ( encode("") ), decode ( encode("") ) }, //80
		   { decode ( encode("") ), decode ( encode("") ) }, //81
		   { decode ( encode("") ), decode ( encode("") ) }, //82
		   { decode ( encode("") ), decode ( encode("") ) }, //83
		   { decode ( encode("") ), decode ( encode("") ) }, //84
		   { decode ( encode("") ), decode ( encode("") ) }, //85
		   { decode ( encode("") ), decode ( encode("") ) }, //86
		   { decode ( encode("") ), decode ( encode("") ) }, //87
		   { decode ( encode("") ), decode ( encode("") ) }, //88
		   { decode ( encode("") ), decode ( encode("") ) }, //89
		   { decode ( encode("") ), decode ( encode("") ) }, //8A
		   { decode ( encode("") ), decode ( encode("") ) }, //8B
		   { decode ( encode("") ), decode ( encode("") ) }, //8C
		   { decode ( encode("") ), decode ( encode("") ) }, //8D
		   { decode ( encode("") ), decode ( encode("") ) }, //8E
		   { decode ( encode("") ), decode ( encode("") ) }, //8F
		   { decode ( encode("") ), decode ( encode("") ) }, //90
		   { decode ( encode("") ), decode ( encode("") ) }, //91
		   { decode ( encode("") ), decode ( encode("") ) }, //92
		   { decode ( encode("") ), decode ( encode("") ) }, //93
		   { decode ( encode("") ), decode ( encode("") ) }, //94
		   { decode ( encode("") ), decode ( encode("") ) }, //95
		   { decode ( encode("") ), decode ( encode("") ) }, //96
		   { decode ( encode("") ), decode ( encode("") ) }, //97
		   { decode ( encode("") ), decode ( encode("") ) }, //98
		   { decode ( encode("") ), decode ( encode("") ) }, //99
		   { decode ( encode("") ), decode ( encode("") ) }, //9A
		   { decode ( encode("") ), decode ( encode("") ) }, //9B
		   { decode ( encode("") ), decode ( encode("") ) }, //9C
		   { decode ( encode("") ), decode ( encode("") ) }, //9D
		   { decode ( encode("") ), decode ( encode("") ) }, //9E
		   { decode ( encode("") ), decode ( encode("") ) }, //9F
		   { decode ( encode("") ), decode ( encode("") ) }, //A0
		   { decode ( encode("") ), decode ( encode("") ) }, //A1
		   { decode ( encode("") ), decode ( encode("") ) }, //A2
		   { decode ( encode("") ), decode ( encode("") ) }, //A3
		   { decode ( encode("") ), decode ( encode("") ) }, //A4
		   { decode ( encode("") ), decode ( encode("") ) }, //A5
		   { decode ( encode("") ), decode ( encode("") ) }, //A6
		   { decode ( encode("") ), decode ( encode("") ) }, //A7
		   { decode ( encode("") ), decode ( encode("") ) }, //A8
		   { decode ( encode("") ), decode ( encode("") ) }, //A9
		   { decode ( encode("") ), decode ( encode("") ) }, //AA
		   { decode ( encode("") ), decode ( encode("") ) }, //AB
		   { decode ( encode("") ), decode ( encode("") ) }, //AC
		   { decode ( encode("") ), decode ( encode("") ) }, //AD
		   { decode ( encode("") ), decode ( encode("") ) }, //AE
		   { decode ( encode("") ), decode ( encode("") ) }, //AF
		   { decode ( encode("") ), decode ( encode("") ) }, //B0
		   { decode ( encode("") ), decode ( encode("") ) }, //B1
		   { decode ( encode("") ), decode ( encode("") ) }, //B2
		   { decode ( encode("") ), decode ( encode("") ) }, //B3
		   { decode ( encode("") ), decode ( encode("") ) }, //B4
		   { decode ( encode("") ), decode ( encode("") ) }, //B5
		   { decode ( encode("") ), decode ( encode("") ) }, //B6
		   { decode ( encode("") ), decode ( encode("") ) }, //B7
		   { decode ( encode("") ), decode ( encode("") ) }, //B8
		   { decode ( encode("") ), decode ( encode("") ) }, //B9
		   { decode ( encode("") ), decode ( encode("") ) }, //BA
		   { decode ( encode("") ), decode ( encode("") ) }, //BB
		   { decode ( encode("") ), decode ( encode("") ) }, //BC
		   { decode ( encode("") ), decode ( encode("") ) }, //BD
		   { decode ( encode("") ), decode ( encode("") ) }, //BE
		   { decode ( encode("") ), decode ( encode("") ) }, //BF
		   { decode ( encode("") ), decode ( encode("") ) }, //C0
		   { decode ( encode("") ), decode ( encode("") ) }, //C1
		   { decode ( encode("") ), decode ( encode("") ) }, //C2
		   { decode ( encode("") ), decode ( encode("") ) }, //C3
		   { decode ( encode("") ), decode ( encode("") ) }, //C4
		   { decode ( encode("") ), decode ( encode("") ) }, //C5
		   { decode ( encode("") ), decode ( encode("") ) }, //C6
		   { decode ( encode("") ), decode ( encode("") ) }, //C7
		   { decode ( encode("") ), decode ( encode("") ) }, //C8
		   { decode ( encode("") ), decode ( encode("") ) }, //C9
		   { decode ( encode("") ), decode ( encode("") ) }, //CA
		   { decode ( encode("") ), decode ( encode("") ) }, //CB
		   { decode ( encode("") ), decode ( encode("") ) }, //CC
		   { decode ( encode("") ), decode ( encode("") ) }, //CD
		   { decode ( encode("") ), decode ( encode("") ) }, //CE
		   { decode ( encode("") ), decode ( encode("") ) }, //CF
		   { decode ( encode("") ), decode ( encode("") ) }, //D0
		   { decode ( encode("") ), decode ( encode("") ) }, //D1
		   { decode ( encode("") ), decode ( encode("") ) }, //D2
		   { decode ( encode("") ), decode ( encode("") ) }, //D3
		   { decode ( encode("") ), decode ( encode("") ) }, //D4
		   { decode ( encode("") ), decode ( encode("") ) }, //D5
		   { decode ( encode("") ), decode ( encode("") ) }, //D6
		   { decode ( encode("") ), decode ( encode("") ) }, //D7
		   { decode ( encode("") ), decode ( encode("") ) }, //D8
		   { decode ( encode("") ), decode ( encode("") ) }, //D9
		   { decode ( encode("") ), decode ( encode("") ) }, //DA
		   { decode ( encode("") ), decode ( encode("") ) }, //DB
		   { decode ( encode("") ), decode ( encode("") ) }, //DC
		   { decode ( encode("") ),   "" }         , //DD
		   { decode ( encode("") ), decode ( encode("") ) }, //DE
		   { decode ( encode("") ), decode ( encode("") ) }, //DF
		   { decode ( encode("") ),   "" }         , //E0
		   { decode ( encode("") ), decode ( encode("") ) }, //E1
		   { decode ( encode("") ), decode ( encode("") ) }, //E2
	};

	// Note : les chaines sont enregistrées encodées avec un XOR sur le code des caractères.

	@Override
	public Object[][] getContents()
	{
		// Hands back the shared static array itself rather than a copy, so any cell a caller
		// overwrites changes what every later read of this table sees.
		return contents;
	}

	/**
	 * Turns a literal into a mutable char array that decode can then work on in place. Strings of
	 * two or more characters come back with their characters unaltered; only a one-character
	 * string has its single character XORed with 0x1f. Example: a one-character input whose code
	 * is 0x41 yields 0x41 ^ 0x1f = 0x5e before decode runs.
	 */
	private static char[] encode(String p_msg) 
	{
		// toCharArray gives a new array, so the XOR here and the later in-place work in decode
		// change only this copy and never the literal.
		char[] arr = p_msg.toCharArray();
		// This length test is the only branch in encode: it decides whether the first character is
		// masked before decode applies its own positional keys.
		if (arr.length<2)
			arr[0] ^= 0x1f;
		// The caller owns the returned array; in this class decode overwrites it and drops it once
		// its contents are copied into a String.
		return arr;
	}

	/**
	 * Applies a per-position XOR: character i is XORed with one of five fixed values chosen by i %
	 * 5, so the key pattern repeats every five characters. Because XOR is its own inverse, running
	 * this loop again over the output would restore the input. The argument array is changed in
	 * place, so it no longer holds its original characters once this returns.
	 */
	private static String decode(char[] arr) 
	{
	   // length is read once in the loop header; the array never changes size, so this only saves
	   // repeated field reads.
	   for (int i = 0, length = arr.length; i<length; i++)
	   {
		   // Java's definite-assignment rule needs this initial value because the switch has no
		   // default; since i is never negative, i % 5 is always 0 to 4 and one of the five cases
		   // replaces it.
		   int x=0;
		   // Worked example: for i = 7, 7 % 5 = 2, so x = 101; for i = 10, 10 % 5 = 0, so x = 9.
		   switch (i%5)
		   {
			   // Indices 0, 5, 10 and so on all take this first key.
			   case 0:
				   x= 9;
				   break;
			   case 1:
				   x= 76;
				   break;
			   case 2:
				   x= 101;
				   break;
			   case 3:
				   x= 36;
				   break;
			   // Last position of each group of five; index 5 wraps back to case 0 and the cycle
			   // starts again.
			   case 4:
				   x= 31;
				   break;
		   }
		   // Every key is below 128, so only bits 0 to 6 of a character can flip and its high byte
		   // passes through unchanged. Example: char 0x61 at index 1 becomes 0x61 ^ 0x4C (76) =
		   // 0x2D.
		   arr[i]^= x;
	   }
	   // new String copies the array, and intern returns the pooled instance, so keys and values
	   // with equal text share one String object across this table and the rest of the JVM.
	   return new String (arr).intern();
	}

}
