/*
 * Lists the bundled level data files as enum constants, each holding one relative path under
 * data/level. Constants run from case1 to case120, and their declaration order is the order
 * values() and ordinal() report, so inserting or reordering entries shifts every later ordinal.
 * Paths are grouped by a shared filename prefix and, within a group, follow string order rather
 * than numeric order.
 */
package com.game.containers.parser;

/**
 * Constant names carry only a running count and say nothing about which file they hold; the file
 * is known only through value().
 */
public enum LevelDatabase {

    /**
     * Within this group the suffixes sort as strings, so suffix 1 is followed by 10 through 19
     * before 2 appears at case12.
     */
    case1("data/level/solutionData3-8-1.dat"),
    case2("data/level/solutionData3-8-10.dat"),
    case3("data/level/solutionData3-8-11.dat"),
    case4("data/level/solutionData3-8-12.dat"),
    case5("data/level/solutionData3-8-13.dat"),
    case6("data/level/solutionData3-8-14.dat"),
    case7("data/level/solutionData3-8-15.dat"),
    case8("data/level/solutionData3-8-16.dat"),
    case9("data/level/solutionData3-8-17.dat"),
    case10("data/level/solutionData3-8-18.dat"),
    case11("data/level/solutionData3-8-19.dat"),
    /**
     * Suffix 2 lands here, after 10 to 19, and suffix 3 follows only after 20 to 29 at case23; the
     * same ordering continues to case40.
     */
    case12("data/level/solutionData3-8-2.dat"),
    case13("data/level/solutionData3-8-20.dat"),
    case14("data/level/solutionData3-8-21.dat"),
    case15("data/level/solutionData3-8-22.dat"),
    case16("data/level/solutionData3-8-23.dat"),
    case17("data/level/solutionData3-8-24.dat"),
    case18("data/level/solutionData3-8-25.dat"),
    case19("data/level/solutionData3-8-26.dat"),
    case20("data/level/solutionData3-8-27.dat"),
    case21("data/level/solutionData3-8-28.dat"),
    case22("data/level/solutionData3-8-29.dat"),
    case23("data/level/solutionData3-8-3.dat"),
    case24("data/level/solutionData3-8-30.dat"),
    case25("data/level/solutionData3-8-31.dat"),
    case26("data/level/solutionData3-8-32.dat"),
    case27("data/level/solutionData3-8-33.dat"),
    case28("data/level/solutionData3-8-34.dat"),
    case29("data/level/solutionData3-8-35.dat"),
    case30("data/level/solutionData3-8-36.dat"),
    case31("data/level/solutionData3-8-37.dat"),
    case32("data/level/solutionData3-8-38.dat"),
    case33("data/level/solutionData3-8-39.dat"),
    case34("data/level/solutionData3-8-4.dat"),
    case35("data/level/solutionData3-8-40.dat"),
    case36("data/level/solutionData3-8-5.dat"),
    case37("data/level/solutionData3-8-6.dat"),
    case38("data/level/solutionData3-8-7.dat"),
    case39("data/level/solutionData3-8-8.dat"),
    case40("data/level/solutionData3-8-9.dat"),

    /**
     * A new filename prefix begins at case41 with suffix 14, and string order places 2 after 19 at
     * case47.
     */
    case41("data/level/solutionData4-6-14.dat"),
    case42("data/level/solutionData4-6-15.dat"),
    case43("data/level/solutionData4-6-16.dat"),
    case44("data/level/solutionData4-6-17.dat"),
    case45("data/level/solutionData4-6-18.dat"),
    case46("data/level/solutionData4-6-19.dat"),
    case47("data/level/solutionData4-6-2.dat"),
    case48("data/level/solutionData4-6-20.dat"),
    case49("data/level/solutionData4-6-21.dat"),
    case50("data/level/solutionData4-6-22.dat"),
    case51("data/level/solutionData4-6-23.dat"),
    case52("data/level/solutionData4-6-24.dat"),
    case53("data/level/solutionData4-6-25.dat"),
    case54("data/level/solutionData4-6-26.dat"),
    case55("data/level/solutionData4-6-27.dat"),
    case56("data/level/solutionData4-6-28.dat"),
    case57("data/level/solutionData4-6-29.dat"),
    case58("data/level/solutionData4-6-3.dat"),
    case59("data/level/solutionData4-6-30.dat"),
    case60("data/level/solutionData4-6-31.dat"),
    case61("data/level/solutionData4-6-32.dat"),
    case62("data/level/solutionData4-6-33.dat"),
    case63("data/level/solutionData4-6-34.dat"),
    case64("data/level/solutionData4-6-35.dat"),
    case65("data/level/solutionData4-6-36.dat"),
    case66("data/level/solutionData4-6-37.dat"),
    case67("data/level/solutionData4-6-38.dat"),
    case68("data/level/solutionData4-6-39.dat"),
    case69("data/level/solutionData4-6-4.dat"),
    case70("data/level/solutionData4-6-40.dat"),
    case71("data/level/solutionData4-6-5.dat"),
    case72("data/level/solutionData4-6-6.dat"),
    case73("data/level/solutionData4-6-7.dat"),
    case74("data/level/solutionData4-6-8.dat"),
    case75("data/level/solutionData4-6-9.dat"),

    /**
     * This group holds five files, case76 to case80, in string order, so 30 sits between 3 and 4.
     */
    case76("data/level/solutionData4-7-10.dat"),
    case77("data/level/solutionData4-7-3.dat"),
    case78("data/level/solutionData4-7-30.dat"),
    case79("data/level/solutionData4-7-4.dat"),
    case80("data/level/solutionData4-7-5.dat"),

    /**
     * Thirteen entries, case81 to case93, start at suffix 34 and move to 4 after 39.
     */
    case81("data/level/solutionData5-4-34.dat"),
    case82("data/level/solutionData5-4-35.dat"),
    case83("data/level/solutionData5-4-36.dat"),
    case84("data/level/solutionData5-4-37.dat"),
    case85("data/level/solutionData5-4-38.dat"),
    case86("data/level/solutionData5-4-39.dat"),
    case87("data/level/solutionData5-4-4.dat"),
    case88("data/level/solutionData5-4-40.dat"),
    case89("data/level/solutionData5-4-5.dat"),
    case90("data/level/solutionData5-4-6.dat"),
    case91("data/level/solutionData5-4-7.dat"),
    case92("data/level/solutionData5-4-8.dat"),
    case93("data/level/solutionData5-4-9.dat"),

    /**
     * Twenty-four entries, case94 to case117, sorted as strings; case99 holds suffix 2, between 18
     * and 20.
     */
    case94("data/level/solutionData5-5-1.dat"),
    case95("data/level/solutionData5-5-10.dat"),
    case96("data/level/solutionData5-5-12.dat"),
    case97("data/level/solutionData5-5-16.dat"),
    case98("data/level/solutionData5-5-18.dat"),
    case99("data/level/solutionData5-5-2.dat"),
    case100("data/level/solutionData5-5-20.dat"),
    case101("data/level/solutionData5-5-21.dat"),
    case102("data/level/solutionData5-5-22.dat"),
    case103("data/level/solutionData5-5-23.dat"),
    case104("data/level/solutionData5-5-24.dat"),
    case105("data/level/solutionData5-5-25.dat"),
    case106("data/level/solutionData5-5-26.dat"),
    case107("data/level/solutionData5-5-27.dat"),
    case108("data/level/solutionData5-5-37.dat"),
    case109("data/level/solutionData5-5-38.dat"),
    case110("data/level/solutionData5-5-39.dat"),
    case111("data/level/solutionData5-5-4.dat"),
    case112("data/level/solutionData5-5-40.dat"),
    case113("data/level/solutionData5-5-5.dat"),
    case114("data/level/solutionData5-5-6.dat"),
    case115("data/level/solutionData5-5-7.dat"),
    case116("data/level/solutionData5-5-8.dat"),
    case117("data/level/solutionData5-5-9.dat"),

    /**
     * Each of the last three groups holds a single file.
     */
    case118("data/level/solutionData5-6-30.dat"),

    case119("data/level/solutionData5-7-1.dat"),

    /**
     * The semicolon ends the constant list, so a new constant must go before it, and its position
     * fixes its ordinal.
     */
    case120("data/level/solutionData5-8-3.dat");

    /**
     * Relative path for this constant, set once by the constructor.
     */
    private final String value;

    /**
     * Enum constructors are implicitly private; this one only stores the path given in the
     * constant's declaration.
     */
    private LevelDatabase(String value) {
        this.value = value;
    }

    /**
     * Returns the stored path unchanged; turning it into a file, and handling a file that is
     * absent, is left to the caller.
     */
    public String value() {
        return value;
    }
}
