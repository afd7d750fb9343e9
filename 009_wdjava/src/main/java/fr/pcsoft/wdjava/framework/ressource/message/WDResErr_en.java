/*
 * Builds the English message table for a ListResourceBundle: a static two-column array of key and
 * message pairs that the bundle machinery reads through getContents. Every key, and most messages,
 * are written as encoded literals and decoded while the class is initialised. Decoding is a fixed
 * two-step pipeline: scramble turns a literal into a char array and adjusts one-character
 * literals, then unscramble XORs each character with a key picked by its position and interns the
 * result. A few messages are plain string literals that skip the pipeline and are stored as
 * written. Because all decoding runs inside the static initializer, the helper methods must not
 * depend on static state that is initialised later in the class.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its _en suffix when resolving the English variant
 * of the WDResErr base name in this package. Lookups by key then go through ListResourceBundle,
 * which loads the pairs from getContents into a map the first time it needs them.
 */
public class WDResErr_en extends ListResourceBundle {
    /**
     * Each row is a {key, value} pair; ListResourceBundle requires the key in column 0 to be a
     * String, and rejects a null key or value with NullPointerException when it loads the table.
     * If two rows decode to the same key, the library's map keeps the later row, so the order of
     * rows matters when duplicates exist. Each key goes through unscramble(scramble(...)). Values
     * are decoded the same way, except rows whose value is a bare literal, which are stored
     * exactly as written. The array is built once during class initialisation. An exception thrown
     * by either helper therefore surfaces as ExceptionInInitializerError, and the class then stays
     * unusable.
     */
    static final Object[][] resources = { { unscramble(scramble("@@")), unscramble(scramble("@@1")) }, {
            unscramble(scramble("@@2")), unscramble(scramble("@@3")) }, {
            unscramble(scramble("@@4")),
            unscramble(scramble("@@5")) }, {
            unscramble(scramble("@@6")), unscramble(scramble("@@7")) }, {
            unscramble(scramble("@@8")),
            unscramble(scramble("@@9")) }, {
            unscramble(scramble("@@10")), unscramble(scramble("@@11")) }, {
            unscramble(scramble("@@12")), "@@13" }, {
            unscramble(scramble("@@14")), unscramble(scramble("@@15")) }, {
            unscramble(scramble("@@16")),
            unscramble(scramble("@@17")) }, {
            unscramble(scramble("@@18")), unscramble(scramble("@@19")) }, {
            unscramble(scramble("@@20")),
            unscramble(scramble("@@21")) }, {
            unscramble(scramble("@@22")),
            unscramble(scramble("@@23")) }, {
            unscramble(scramble("@@24")),
            unscramble(scramble("@@25")) }, {
            unscramble(scramble("@@26")),
            unscramble(scramble("@@27")) }, {
            unscramble(scramble("@@28")), unscramble(scramble("@@29")) }, {
            unscramble(scramble("@@30")),
            unscramble(scramble("@@31")) }, {
            unscramble(scramble("@@32")),
            unscramble(scramble("@@33")) }, {
            unscramble(scramble("@@34")), "@@35" }, {
            unscramble(scramble("@@36")),
            unscramble(scramble("@@37")) }, {
            unscramble(scramble("@@38")), "@@39" }, {
            unscramble(scramble("@@40")),
            unscramble(scramble("@@41")) }, {
            unscramble(scramble("@@42")),
            unscramble(scramble("@@43")) }, {
            unscramble(scramble("@@44")), unscramble(scramble("@@45")) }, {
            unscramble(scramble("@@46")),
            unscramble(scramble("@@47")) }, {
            unscramble(scramble("@@48")),
            unscramble(scramble("@@49")) }, {
            unscramble(scramble("@@50")),
            unscramble(scramble("@@51")) }, {
            unscramble(scramble("@@52")),
            unscramble(scramble("@@53")) }, {
            unscramble(scramble("@@54")),
            unscramble(scramble("@@55")) }, {
            unscramble(scramble("@@56")),
            unscramble(scramble("@@57")) }, {
            unscramble(scramble("@@58")), unscramble(scramble("@@59")) }, {
            unscramble(scramble("@@60")), unscramble(scramble("@@61")) }, {
            unscramble(scramble("@@62")),
            unscramble(scramble("@@63")) }, {
            unscramble(scramble("@@64")),
            unscramble(scramble("@@65")) }, {
            unscramble(scramble("@@66")),
            unscramble(scramble("@@67")) }, {
            unscramble(scramble("@@68")),
            unscramble(scramble("@@69")) }, {
            unscramble(scramble("@@70")),
            unscramble(scramble("@@71")) }, {
            unscramble(scramble("@@72")), "@@73" }, {
            unscramble(scramble("@@74")),
            unscramble(scramble("@@75")) }, {
            unscramble(scramble("@@76")),
            unscramble(scramble("@@77")) }, {
            unscramble(scramble("@@78")),
            unscramble(scramble("@@79")) }, {
            unscramble(scramble("@@80")),
            unscramble(scramble("@@81")) }, {
            unscramble(scramble("@@82")),
            unscramble(scramble("@@83")) }, {
            unscramble(scramble("@@84")),
            unscramble(scramble("@@85")) }, {
            unscramble(scramble("@@86")),
            unscramble(scramble("@@87")) }, {
            unscramble(scramble("@@88")), "@@89" }, {
            unscramble(scramble("@@90")),
            unscramble(scramble("@@91")) }, {
            unscramble(scramble("@@92")), "@@93" }, {
            unscramble(scramble("@@94")),
            unscramble(scramble("@@95")) }, {
            unscramble(scramble("@@96")),
            unscramble(scramble("@@97")) }, {
            unscramble(scramble("@@98")), unscramble(scramble("@@99")) }, {
            unscramble(scramble("@@100")), unscramble(scramble("@@101")) }, {
            unscramble(scramble("@@102")),
            unscramble(scramble("@@103")) }, {
            unscramble(scramble("@@104")),
            unscramble(scramble("@@105")) }, {
            unscramble(scramble("@@106")), unscramble(scramble("@@107")) }, {
            unscramble(scramble("@@108")),
            unscramble(scramble("@@109")) }, {
            unscramble(scramble("@@110")),
            unscramble(scramble("@@111")) }, {
            unscramble(scramble("@@112")),
            unscramble(scramble("@@113")) }, {
            unscramble(scramble("@@114")), "@@115" }, {
            unscramble(scramble("@@116")),
            unscramble(scramble("@@117")) }, {
            unscramble(scramble("@@118")),
            unscramble(scramble("@@119")) }, {
            unscramble(scramble("@@120")),
            unscramble(scramble("@@121")) }, {
            unscramble(scramble("@@122")),
            unscramble(scramble("@@123")) }, {
            unscramble(scramble("@@124")),
            unscramble(scramble("@@125")) }, {
            unscramble(scramble("@@126")), unscramble(scramble("@@127")) }, {
            unscramble(scramble("@@128")), unscramble(scramble("@@129")) }, {
            unscramble(scramble("@@130")),
            unscramble(scramble("@@131")) }, {
            unscramble(scramble("@@132")),
            unscramble(scramble("@@133")) }, {
            unscramble(scramble("@@134")), unscramble(scramble("@@135")) }, {
            unscramble(scramble("@@136")), unscramble(scramble("@@137")) }, {
            unscramble(scramble("@@138")),
            unscramble(scramble("@@139")) }, {
            unscramble(scramble("@@140")), "@@141" }, {
            unscramble(scramble("@@142")), unscramble(scramble("@@143")) }, {
            unscramble(scramble("@@144")),
            unscramble(scramble("@@145")) }, {
            unscramble(scramble("@@146")),
            unscramble(scramble("@@147")) }, {
            unscramble(scramble("@@148")), "@@149" }, {
            unscramble(scramble("@@150")), "@@151" }, {
            unscramble(scramble("@@152")), "@@153" }, {
            unscramble(scramble("@@154")), "@@155" }, {
            unscramble(scramble("@@156")),
            unscramble(scramble("@@157")) }, {
            unscramble(scramble("@@158")), "@@159" }, {
            unscramble(scramble("@@160")), "@@161" }, {
            unscramble(scramble("@@162")), unscramble(scramble("@@163")) }, {
            unscramble(scramble("@@164")),
            unscramble(scramble("@@165")) }, {
            unscramble(scramble("@@166")),
            unscramble(scramble("@@167")) }, {
            unscramble(scramble("@@168")), unscramble(scramble("@@169")) }, {
            unscramble(scramble("@@170")),
            unscramble(scramble("@@171")) }, {
            unscramble(scramble("@@172")), unscramble(scramble("@@173")) }, {
            unscramble(scramble("@@174")),
            unscramble(scramble("@@175")) }, {
            unscramble(scramble("@@176")),
            unscramble(scramble("@@177")) }, {
            unscramble(scramble("@@178")),
            unscramble(scramble("@@179")) }, {
            unscramble(scramble("@@180")),
            unscramble(scramble("@@181")) }, {
            unscramble(scramble("@@182")),
            unscramble(scramble("@@183")) }, {
            unscramble(scramble("@@184")),
            unscramble(scramble("@@185")) }, {
            unscramble(scramble("@@186")),
            unscramble(scramble("@@187")) }, {
            unscramble(scramble("@@188")),
            unscramble(scramble("@@189")) }, {
            unscramble(scramble("@@190")),
            unscramble(scramble("@@191")) }, {
            unscramble(scramble("@@192")),
            unscramble(scramble("@@193")) }, {
            unscramble(scramble("@@194")),
            unscramble(scramble("@@195")) }, {
            unscramble(scramble("@@196")), "@@197" }, {
            unscramble(scramble("@@198")),
            unscramble(scramble("@@199")) }, {
            unscramble(scramble("@@200")),
            unscramble(scramble("@@201")) }, {
            unscramble(scramble("@@202")),
            unscramble(scramble("@@203")) }, {
            unscramble(scramble("@@204")),
            unscramble(scramble("@@205")) }, {
            unscramble(scramble("@@206")),
            unscramble(scramble("@@207")) }, {
            unscramble(scramble("@@208")),
            unscramble(scramble("@@209")) }, {
            unscramble(scramble("@@210")),
            unscramble(scramble("@@211")) }, {
            unscramble(scramble("@@212")), "@@213" }, {
            unscramble(scramble("@@214")),
            unscramble(scramble("@@215")) }, {
            unscramble(scramble("@@216")), "@@217" }, {
            unscramble(scramble("@@218")),
            unscramble(scramble("@@219")) }, {
            unscramble(scramble("@@220")),
            unscramble(scramble("@@221")) }, {
            unscramble(scramble("@@222")), unscramble(scramble("@@223")) }, {
            unscramble(scramble("@@224")), unscramble(scramble("@@225")) }, {
            unscramble(scramble("@@226")),
            unscramble(scramble("@@227")) }, {
            unscramble(scramble("@@228")),
            unscramble(scramble("@@229")) }, {
            unscramble(scramble("@@230")), unscramble(scramble("@@231")) }, {
            unscramble(scramble("@@232")),
            unscramble(scramble("@@233")) }, {
            unscramble(scramble("@@234")),
            unscramble(scramble("@@235")) }, {
            unscramble(scramble("@@236")),
            unscramble(scramble("@@237")) }, {
            unscramble(scramble("@@238")), "@@239" }, {
            unscramble(scramble("@@240")),
            unscramble(scramble("@@241")) }, {
            unscramble(scramble("@@242")),
            unscramble(scramble("@@243")) }, {
            unscramble(scramble("@@244")),
            unscramble(scramble("@@245")) }, {
            unscramble(scramble("@@246")),
            unscramble(scramble("@@247")) }, {
            unscramble(scramble("@@248")),
            unscramble(scramble("@@249")) }, {
            unscramble(scramble("@@250")), unscramble(scramble("@@251")) }, {
            unscramble(scramble("@@252")), unscramble(scramble("@@253")) }, {
            unscramble(scramble("@@254")),
            unscramble(scramble("@@255")) }, {
            unscramble(scramble("@@256")),
            unscramble(scramble("@@257")) }, {
            unscramble(scramble("@@258")), unscramble(scramble("@@259")) }, {
            unscramble(scramble("@@260")), unscramble(scramble("@@261")) }, {
            unscramble(scramble("@@262")),
            unscramble(scramble("@@263")) }, {
            unscramble(scramble("@@264")), "@@265" }, {
            unscramble(scramble("@@266")), unscramble(scramble("@@267")) }, {
            unscramble(scramble("@@268")),
            unscramble(scramble("@@269")) }, {
            unscramble(scramble("@@270")),
            unscramble(scramble("@@271")) }, {
            unscramble(scramble("@@272")), "@@273" }, {
            unscramble(scramble("@@274")), "@@275" }, {
            unscramble(scramble("@@276")), "@@277" }, {
            unscramble(scramble("@@278")), "@@279" }, {
            unscramble(scramble("@@280")),
            unscramble(scramble("@@281")) }, {
            unscramble(scramble("@@282")), "@@283" }, {
            unscramble(scramble("@@284")), "@@285" }, {
            unscramble(scramble("@@286")), unscramble(scramble("@@287")) }, {
            unscramble(scramble("@@288")),
            unscramble(scramble("@@289")) }, {
            unscramble(scramble("@@290")),
            unscramble(scramble("@@291")) }, {
            unscramble(scramble("@@292")), unscramble(scramble("@@293")) }, {
            unscramble(scramble("@@294")),
            unscramble(scramble("@@295")) }, {
            unscramble(scramble("@@296")), unscramble(scramble("@@297")) }, {
            unscramble(scramble("@@298")),
            unscramble(scramble("@@299")) }, {
            unscramble(scramble("@@300")),
            unscramble(scramble("@@301")) }, {
            unscramble(scramble("@@302")),
            unscramble(scramble("@@303")) }, {
            unscramble(scramble("@@304")),
            unscramble(scramble("@@305")) }, {
            unscramble(scramble("@@306")),
            unscramble(scramble("@@307")) }, {
            unscramble(scramble("@@308")),
            unscramble(scramble("@@309")) }, {
            unscramble(scramble("@@310")),
            unscramble(scramble("@@311")) }, {
            unscramble(scramble("@@312")),
            unscramble(scramble("@@313")) }, {
            unscramble(scramble("@@314")),
            unscramble(scramble("@@315")) }, {
            unscramble(scramble("@@316")),
            unscramble(scramble("@@317")) }, {
            unscramble(scramble("@@318")),
            unscramble(scramble("@@319")) }, {
            unscramble(scramble("@@320")), "@@321" }, {
            unscramble(scramble("@@322")), "@@323" }, {
            unscramble(scramble("@@324")),
            unscramble(scramble("@@325")) }, {
            unscramble(scramble("@@326")),
            unscramble(scramble("@@327")) }, {
            unscramble(scramble("@@328")),
            unscramble(scramble("@@329")) }, {
            unscramble(scramble("@@330")),
            unscramble(scramble("@@331")) }, {
            unscramble(scramble("@@332")),
            unscramble(scramble("@@333")) }, {
            unscramble(scramble("@@334")),
            unscramble(scramble("@@335")) }, {
            unscramble(scramble("@@336")),
            unscramble(scramble("@@337")) }, {
            unscramble(scramble("@@338")),
            unscramble(scramble("@@339")) }, {
            unscramble(scramble("@@340")),
            unscramble(scramble("@@341")) }, {
            unscramble(scramble("@@342")),
            unscramble(scramble("@@343")) }, {
            unscramble(scramble("@@344")), unscramble(scramble("@@345")) }, {
            unscramble(scramble("@@346")),
            unscramble(scramble("@@347")) }, {
            unscramble(scramble("@@348")),
            unscramble(scramble("@@349")) }, {
            unscramble(scramble("@@350")),
            unscramble(scramble("@@351")) }, {
            unscramble(scramble("@@352")),
            unscramble(scramble("@@353")) }, {
            unscramble(scramble("@@354")),
            unscramble(scramble("@@355")) }, {
            unscramble(scramble("@@356")),
            unscramble(scramble("@@357")) }, {
            unscramble(scramble("@@358")),
            unscramble(scramble("@@359")) }, {
            unscramble(scramble("@@360")),
            unscramble(scramble("@@361")) }, {
            unscramble(scramble("@@362")),
            unscramble(scramble("@@363")) }, {
            unscramble(scramble("@@364")),
            unscramble(scramble("@@365")) }, {
            unscramble(scramble("@@366")),
            unscramble(scramble("@@367")) }, {
            unscramble(scramble("@@368")), unscramble(scramble("@@369")) }, {
            unscramble(scramble("@@370")),
            unscramble(scramble("@@371")) }, {
            unscramble(scramble("@@372")),
            unscramble(scramble("@@373")) }, {
            unscramble(scramble("@@374")),
            unscramble(scramble("@@375")) }, {
            unscramble(scramble("@@376")),
            unscramble(scramble("@@377")) }, {
            unscramble(scramble("@@378")),
            unscramble(scramble("@@379")) }, {
            unscramble(scramble("@@380")),
            unscramble(scramble("@@381")) }, {
            unscramble(scramble("@@382")),
            unscramble(scramble("@@383")) }, {
            unscramble(scramble("@@384")),
            unscramble(scramble("@@385")) }, {
            unscramble(scramble("@@386")),
            unscramble(scramble("@@387")) }, {
            unscramble(scramble("@@388")),
            unscramble(scramble("@@389")) }, {
            unscramble(scramble("@@390")), unscramble(scramble("@@391")) }, {
            unscramble(scramble("@@392")),
            unscramble(scramble("@@393")) }, {
            unscramble(scramble("@@394")),
            unscramble(scramble("@@395")) }, {
            unscramble(scramble("@@396")),
            unscramble(scramble("@@397")) }, {
            unscramble(scramble("@@398")),
            unscramble(scramble("@@399")) }, {
            unscramble(scramble("@@400")),
            unscramble(scramble("@@401")) }, {
            unscramble(scramble("@@402")),
            unscramble(scramble("@@403")) }, {
            unscramble(scramble("@@404")),
            unscramble(scramble("@@405")) }, {
            unscramble(scramble("@@406")),
            unscramble(scramble("@@407")) }, {
            unscramble(scramble("@@408")), unscramble(scramble("@@409")) }, {
            unscramble(scramble("@@410")),
            unscramble(scramble("@@411")) }, {
            unscramble(scramble("@@412")),
            unscramble(scramble("@@413")) }, {
            unscramble(scramble("@@414")),
            unscramble(scramble("@@415")) }, {
            unscramble(scramble("@@416")),
            unscramble(scramble("@@417")) }, {
            unscramble(scramble("@@418")),
            unscramble(scramble("@@419")) }, {
            unscramble(scramble("@@420")),
            unscramble(scramble("@@421")) }, {
            unscramble(scramble("@@422")), unscramble(scramble("@@423")) }, {
            unscramble(scramble("@@424")),
            unscramble(scramble("@@425")) }, {
            unscramble(scramble("@@426")),
            unscramble(scramble("@@427")) }, {
            unscramble(scramble("@@428")),
            unscramble(scramble("@@429")) }, {
            unscramble(scramble("@@430")),
            unscramble(scramble("@@431")) }, {
            unscramble(scramble("@@432")), unscramble(scramble("@@433")) }, {
            unscramble(scramble("@@434")),
            unscramble(scramble("@@435")) }, {
            unscramble(scramble("@@436")), unscramble(scramble("@@437")) }, {
            unscramble(scramble("@@438")), unscramble(scramble("@@439")) }, {
            unscramble(scramble("@@440")),
            unscramble(scramble("@@441")) }, {
            unscramble(scramble("@@442")), unscramble(scramble("@@443")) }, {
            unscramble(scramble("@@444")), unscramble(scramble("@@445")) }, {
            unscramble(scramble("@@446")), unscramble(scramble("@@447")) }, {
            unscramble(scramble("@@448")), unscramble(scramble("@@449")) }, {
            unscramble(scramble("@@450")),
            unscramble(scramble("@@451")) }, {
            unscramble(scramble("@@452")), unscramble(scramble("@@453")) }, {
            unscramble(scramble("@@454")), unscramble(scramble("@@455")) }, {
            unscramble(scramble("@@456")), unscramble(scramble("@@457")) }, {
            unscramble(scramble("@@458")),
            unscramble(scramble("@@459")) }, {
            unscramble(scramble("@@460")), unscramble(scramble("@@461")) }, {
            unscramble(scramble("@@462")), "@@463" }, {
            unscramble(scramble("@@464")), unscramble(scramble("@@465")) }, {
            unscramble(scramble("@@466")),
            unscramble(scramble("@@467")) }, {
            unscramble(scramble("@@468")), unscramble(scramble("@@469")) }, {
            unscramble(scramble("@@470")), "@@471" }, {
            unscramble(scramble("@@472")), "@@473" }, {
            unscramble(scramble("@@474")), "@@475" }, {
            unscramble(scramble("@@476")), "@@477" }, {
            unscramble(scramble("@@478")), "@@479" }, {
            unscramble(scramble("@@480")), "@@481" }, {
            unscramble(scramble("@@482")), "@@483" }, {
            unscramble(scramble("@@484")),
            unscramble(scramble("@@485")) }, {
            unscramble(scramble("@@486")),
            unscramble(scramble("@@487")) }, {
            unscramble(scramble("@@488")),
            unscramble(scramble("@@489")) }, {
            unscramble(scramble("@@490")),
            unscramble(scramble("@@491")) }, {
            unscramble(scramble("@@492")),
            unscramble(scramble("@@493")) }, {
            unscramble(scramble("@@494")),
            unscramble(scramble("@@495")) }, {
            unscramble(scramble("@@496")), "@@497" }, {
            unscramble(scramble("@@498")),
            unscramble(scramble("@@499")) }, {
            unscramble(scramble("@@500")),
            unscramble(scramble("@@501")) }, {
            unscramble(scramble("@@502")), unscramble(scramble("@@503")) }, {
            unscramble(scramble("@@504")),
            unscramble(scramble("@@505")) }, {
            unscramble(scramble("@@506")), unscramble(scramble("@@507")) }, {
            unscramble(scramble("@@508")),
            unscramble(scramble("@@509")) }, {
            unscramble(scramble("@@510")),
            unscramble(scramble("@@511")) }, {
            unscramble(scramble("@@512")),
            unscramble(scramble("@@513")) }, {
            unscramble(scramble("@@514")),
            unscramble(scramble("@@515")) }, {
            unscramble(scramble("@@516")),
            unscramble(scramble("@@517")) }, {
            unscramble(scramble("@@518")),
            unscramble(scramble("@@519")) }, {
            unscramble(scramble("@@520")),
            unscramble(scramble("@@521")) }, {
            unscramble(scramble("@@522")),
            unscramble(scramble("@@523")) }, {
            unscramble(scramble("@@524")),
            unscramble(scramble("@@525")) }, {
            unscramble(scramble("@@526")),
            unscramble(scramble("@@527")) }, {
            unscramble(scramble("@@528")),
            unscramble(scramble("@@529")) }, {
            unscramble(scramble("@@530")),
            unscramble(scramble("@@531")) }, {
            unscramble(scramble("@@532")),
            unscramble(scramble("@@533")) }, {
            unscramble(scramble("@@534")),
            unscramble(scramble("@@535")) }, {
            unscramble(scramble("@@536")),
            unscramble(scramble("@@537")) }, {
            unscramble(scramble("@@538")),
            unscramble(scramble("@@539")) }, {
            unscramble(scramble("@@540")),
            unscramble(scramble("@@541")) }, {
            unscramble(scramble("@@542")), "@@543" }, {
            unscramble(scramble("@@544")),
            unscramble(scramble("@@545")) }, {
            unscramble(scramble("@@546")),
            unscramble(scramble("@@547")) }, {
            unscramble(scramble("@@548")),
            unscramble(scramble("@@549")) }, {
            unscramble(scramble("@@550")),
            unscramble(scramble("@@551")) }, {
            unscramble(scramble("@@552")),
            unscramble(scramble("@@553")) }, {
            unscramble(scramble("@@554")),
            unscramble(scramble("@@555")) }, {
            unscramble(scramble("@@556")),
            unscramble(scramble("@@557")) }, {
            unscramble(scramble("@@558")),
            unscramble(scramble("@@559")) }, {
            unscramble(scramble("@@560")),
            unscramble(scramble("@@561")) }, {
            unscramble(scramble("@@562")),
            unscramble(scramble("@@563")) }, {
            unscramble(scramble("@@564")), unscramble(scramble("@@565")) }, {
            unscramble(scramble("@@566")),
            unscramble(scramble("@@567")) }, {
            unscramble(scramble("@@568")),
            unscramble(scramble("@@569")) }, {
            unscramble(scramble("@@570")),
            unscramble(scramble("@@571")) }, {
            unscramble(scramble("@@572")),
            unscramble(scramble("@@573")) }, {
            unscramble(scramble("@@574")),
            unscramble(scramble("@@575")) }, {
            unscramble(scramble("@@576")),
            unscramble(scramble("@@577")) }, {
            unscramble(scramble("@@578")),
            unscramble(scramble("@@579")) }, {
            unscramble(scramble("@@580")),
            unscramble(scramble("@@581")) }, {
            unscramble(scramble("@@582")),
            unscramble(scramble("@@583")) }, {
            unscramble(scramble("@@584")),
            unscramble(scramble("@@585")) }, {
            unscramble(scramble("@@586")), unscramble(scramble("@@587")) }, {
            unscramble(scramble("@@588")),
            unscramble(scramble("@@589")) }, {
            unscramble(scramble("@@590")),
            unscramble(scramble("@@591")) }, {
            unscramble(scramble("@@592")),
            unscramble(scramble("@@593")) }, {
            unscramble(scramble("@@594")),
            unscramble(scramble("@@595")) }, {
            unscramble(scramble("@@596")),
            unscramble(scramble("@@597")) }, {
            unscramble(scramble("@@598")),
            unscramble(scramble("@@599")) }, {
            unscramble(scramble("@@600")),
            unscramble(scramble("@@601")) }, {
            unscramble(scramble("@@602")),
            unscramble(scramble("@@603")) }, {
            unscramble(scramble("@@604")), unscramble(scramble("@@605")) }, {
            unscramble(scramble("@@606")),
            unscramble(scramble("@@607")) }, {
            unscramble(scramble("@@608")),
            unscramble(scramble("@@609")) }, {
            unscramble(scramble("@@610")),
            unscramble(scramble("@@611")) }, {
            unscramble(scramble("@@612")),
            unscramble(scramble("@@613")) }, {
            unscramble(scramble("@@614")),
            unscramble(scramble("@@615")) }, {
            unscramble(scramble("@@616")),
            unscramble(scramble("@@617")) }, {
            unscramble(scramble("@@618")), unscramble(scramble("@@619")) }, {
            unscramble(scramble("@@620")),
            unscramble(scramble("@@621")) }, {
            unscramble(scramble("@@622")),
            unscramble(scramble("@@623")) }, {
            unscramble(scramble("@@624")),
            unscramble(scramble("@@625")) }, {
            unscramble(scramble("@@626")), unscramble(scramble("@@627")) }, {
            unscramble(scramble("@@628")),
            unscramble(scramble("@@629")) }, {
            unscramble(scramble("@@630")),
            unscramble(scramble("@@631")) }, {
            unscramble(scramble("@@632")), unscramble(scramble("@@633")) }, {
            unscramble(scramble("@@634")),
            unscramble(scramble("@@635")) }, {
            unscramble(scramble("@@636")),
            unscramble(scramble("@@637")) }, {
            unscramble(scramble("@@638")),
            unscramble(scramble("@@639")) }, {
            unscramble(scramble("@@640")),
            unscramble(scramble("@@641")) }, {
            unscramble(scramble("@@642")), unscramble(scramble("@@643")) }, {
            unscramble(scramble("@@644")), "@@645" }, {
            unscramble(scramble("@@646")),
            unscramble(scramble("@@647")) }, {
            unscramble(scramble("@@648")),
            unscramble(scramble("@@649")) }, {
            unscramble(scramble("@@650")),
            unscramble(scramble("@@651")) }, {
            unscramble(scramble("@@652")),
            unscramble(scramble("@@653")) }, {
            unscramble(scramble("@@654")),
            unscramble(scramble("@@655")) }, {
            unscramble(scramble("@@656")),
            unscramble(scramble("@@657")) }, {
            unscramble(scramble("@@658")), "@@659" }, { unscramble(scramble("@@660")), "@@661" }, { unscramble(scramble("@@662")),
            "@@663" }, { unscramble(scramble("@@664")), "@@665" },
            { unscramble(scramble("@@666")), "@@667" }, { unscramble(scramble("@@668")), "@@669" },
            { unscramble(scramble("@@670")), "@@671" }, { unscramble(scramble("@@672")), "@@673" },
            { unscramble(scramble("@@674")), "@@675" }, {
            unscramble(scramble("@@676")),
            unscramble(scramble("@@677")) }, {
            unscramble(scramble("@@678")),
            unscramble(scramble("@@679")) }, {
            unscramble(scramble("@@680")),
            unscramble(scramble("@@681")) }, {
            unscramble(scramble("@@682")),
            unscramble(scramble("@@683")) }, {
            unscramble(scramble("@@684")),
            unscramble(scramble("@@685")) }, {
            unscramble(scramble("@@686")),
            unscramble(scramble("@@687")) }, {
            unscramble(scramble("@@688")), "@@689" }, {
            unscramble(scramble("@@690")),
            unscramble(scramble("@@691")) }, {
            unscramble(scramble("@@692")),
            unscramble(scramble("@@693")) }, {
            unscramble(scramble("@@694")), unscramble(scramble("@@695")) }, {
            unscramble(scramble("@@696")),
            unscramble(scramble("@@697")) }, {
            unscramble(scramble("@@698")),
            unscramble(scramble("@@699")) }, {
            unscramble(scramble("@@700")), unscramble(scramble("@@701")) }, {
            unscramble(scramble("@@702")),
            unscramble(scramble("@@703")) }, {
            unscramble(scramble("@@704")),
            unscramble(scramble("@@705")) }, {
            unscramble(scramble("@@706")),
            unscramble(scramble("@@707")) }, {
            unscramble(scramble("@@708")),
            unscramble(scramble("@@709")) }, {
            unscramble(scramble("@@710")), unscramble(scramble("@@711")) }, {
            unscramble(scramble("@@712")),
            unscramble(scramble("@@713")) }, {
            unscramble(scramble("@@714")),
            unscramble(scramble("@@715")) }, {
            unscramble(scramble("@@716")),
            unscramble(scramble("@@717")) }, {
            unscramble(scramble("@@718")),
            unscramble(scramble("@@719")) }, {
            unscramble(scramble("@@720")),
            unscramble(scramble("@@721")) }, {
            unscramble(scramble("@@722")), "@@723" } };

    /**
     * ListResourceBundle calls this to fill its lookup map, so the returned rows decide which keys
     * the bundle can resolve. Anything missing here falls through to the parent bundle chain that
     * ResourceBundle.getBundle sets up.
     */
    public Object[][] getContents() {
        // The static array itself is returned, not a copy, so any caller that writes into it
        // changes the table shared by every user of this class.
        return resources;
    }

    /**
     * First step of decoding a literal: converts it into a {@code char} array.
     * A literal shorter than two characters gets its first character XOR-ed with 0x19.
     * @param aChrs The encoded literal.
     * @return {@code char[]} The characters to pass to {@link #unscramble}.
     */
    private static char[] scramble(String aChrs) {
        // toCharArray gives a new array on each call. unscramble later rewrites that array in
        // place, so the source literal is never altered, and two calls on the same literal decode
        // independently.
        char[] atabChar = aChrs.toCharArray();
        // The threshold of 2 means the extra step below runs only for one-character literals.
        // Longer literals reach unscramble unchanged.
        final int MIN_LENGTH = 2;
        // A one-character literal enters this branch, while a literal of length 2 or more skips
        // it. An empty literal also passes the length check, and the write to index 0 then throws
        // ArrayIndexOutOfBoundsException. Literals fed to this method therefore need at least one
        // character.
        if (atabChar.length < MIN_LENGTH) {
            // The XOR happens in int arithmetic, so the explicit cast back to char is required.
            // Index 0 is XORed again with 0x72 in unscramble, so a one-character literal ends up
            // XORed with 0x19 ^ 0x72 = 0x6B overall. For example, 0x41 becomes 0x58 here and 0x2A
            // after unscramble.
            atabChar[0] = (char) (25 ^ atabChar[0]);
        }
        // The same array is handed back so it can be passed straight to unscramble, which takes
        // ownership and rewrites it.
        return atabChar;
    }

    /**
     * Unscrambles the given character array in place and returns the deciphered string.
     * <p>
     * Each character is XOR-ed with one of 5 keys, chosen by its index modulo 5.
     * The resulting string is interned.
     * @param encodedChars {@code char[]} The scrambled character array.
     * @return {@code String} The readable string.
     */
    private static String unscramble(final char[] encodedChars){
        // characters and encodedChars point to the same array. The loop therefore overwrites the
        // caller's array rather than a copy, which is harmless here only because scramble always
        // supplies a fresh array.
        char[] characters = encodedChars;
        // The length is read once and used as the loop bound. A zero-length array skips the loop
        // entirely and goes straight to the String conversion.
        final int numChars = encodedChars.length;

        // XOR keys used for unscrambling.
        // Each key corresponds to a character position modulo 5.
        final int k1 = 0x19;
        // The switch below, not the order of declaration, decides which key applies at each
        // position; for example, k2 rather than k1 serves index 0. All five keys are below 0x80,
        // so each XOR flips only the low seven bits of a char and never changes bits 7 to 15.
        final int k2 = 0x72;
        // k3 is used for index 3, 8, 13 and so on. Because XOR is its own inverse, running the
        // same five-key cycle twice over an array gives back the original characters.
        final int k3 = 0x39;
        // k4 is used for index 1, 6, 11 and so on. Changing any key value changes the result of
        // every string of at least two characters, as well as any encoded literal that relied on
        // the old value.
        final int k4 = 0x24;
        // k5 is used for index 2, 7, 12 and so on. For example, at index 7, 7 % 5 = 2, so a
        // character 0x41 becomes 0x41 ^ 0x58 = 0x19.
        final int k5 = 0x58;

        // Loop through each character of the input array
        for (int i = 0; i < numChars; i++) {

            // XOR decryption: apply a different static key based on the character index.
            characters[i] ^= switch (i % 5) {
                // The cycle starts at index 0, 5, 10 and so on. For example, 0x41 at index 5
                // becomes 0x41 ^ 0x72 = 0x33. The compound ^= assignment narrows the int result
                // back to char implicitly, so no explicit cast is needed.
                case 0 -> k2;   // Position mod 5 == 0 → use key 0x72
                // For example, at index 1 a character 0x41 becomes 0x41 ^ 0x24 = 0x65, and the
                // same happens at index 6, 11 and so on.
                case 1 -> k4;   // Position mod 5 == 1 → use key 0x24
                // For example, at index 12, 12 % 5 = 2, so a character 0x30 becomes 0x30 ^ 0x58 =
                // 0x68.
                case 2 -> k5;   // Position mod 5 == 2 → use key 0x58
                // For example, at index 3 a character 0x41 becomes 0x41 ^ 0x39 = 0x78. A string of
                // exactly four characters reaches this case only once, at its last index.
                case 3 -> k3;   // Position mod 5 == 3 → use key 0x39
                // This covers remainder 4, since i is never negative and i % 5 therefore stays
                // between 0 and 4. For example, at index 9 a character 0x41 becomes 0x41 ^ 0x19 =
                // 0x58. Because this branch is the default, it would also absorb any other
                // remainder if the divisor were changed.
                default -> k1;  // Position mod 5 == 4 (default) → use key 0x19
            };
        }

        // Convert the decrypted characters into an interned String
        return new String(characters).intern();
    }
}
