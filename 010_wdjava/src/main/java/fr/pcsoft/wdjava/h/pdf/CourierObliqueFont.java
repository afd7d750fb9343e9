/*
 * Supplies the name, encoding and fixed glyph metrics of the standard Courier oblique font, taking
 * name and encoding from StandardFont.COURIER_OBLIQUE.
 */
package fr.pcsoft.wdjava.h.pdf;

/**
 * Classe définissant la font Courier-Oblique.<br>
 * 
 */
class CourierObliqueFont//
 extends
 FontBase{

 /**
  * Constructeur.<br>
  */
 private CourierObliqueFont(){
  super();
 }

 @Override
 public StandardFont getFontType(){
  return StandardFont.COURIER_OBLIQUE;
 }

 @Override
 public String getName2(){
  return getFontType().getName();
 }

 @Override
 public FontEncoding getEncoding2(){
  return getFontType().getEncoding();
 }

 @Override
 protected void initMetrics(){
  fontBoxLeft=-27;
  fontBoxBottom=-250;
  fontBoxRight=849;
  fontBoxTop=805;

  underlinePosition=-100;

  // TextMetrics scales these values by size/1000: at size 12, height gives 50*12/1000 = 0.6
  // points, and getBaseline gives 1.2 + 0.3 = 1.5.
  height=50;
  defaultWidth=600;
 }
}
