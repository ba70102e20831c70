/*
 * Describes one calculator key through chained setters: NEW() makes an empty instance, and each
 * setter stores one value and returns the same object, so a key can be built in one expression.
 * The int constants are the values meant for tag, and the spec fields hold row and column
 * placement numbers that this class only stores.
 */
package org.velrolix.secalc.data;

public class CalcViewData {

    /**
     * Digit keys use NUM (0), and every other key has its own negative code; -4 and -12 to -19 are
     * unassigned, so a new code must avoid the values already taken.
     */
    public static final int NUM = 0;

    public static final int SHOW = -1;
    public static final int AC = -2;
    public static final int BACK = -3;

    public static final int ADD = -5;
    public static final int SUB = -6;
    public static final int MUL = -7;
    public static final int DIV = -8;
    public static final int EQ = -9;
    public static final int PER = -10;
    public static final int DOT = -11;

    public static final int SIN = -20;
    public static final int COS = -21;
    public static final int TAN = -22;
    public static final int ARCSIN = -23;
    public static final int ARCCOS = -24;
    public static final int ARCTAN = -25;
    public static final int SINH = -26;
    public static final int COSH = -27;
    public static final int TANH = -28;
    public static final int POW2 = -29;
    public static final int POW3 = -30;
    public static final int POWN = -31;
    public static final int LOG = -32;
    public static final int LOG10 = -33;
    public static final int LN = -34;

    public static final int LEFT_BRK = -35;
    public static final int RIGHT_BRK = -36;
    public static final int SQRT = -37;
    public static final int CUBE = -38;
    public static final int FAC = -39;

    public static final int PI = -40; // π
    public static final int E = -41; // 自然对数底数e
    public static final int RECI = -42; // 倒数


    public String label;
    /**
     * Holds one of the constants above; a fresh instance leaves it at 0, the same value as NUM.
     */
    public int tag;
    /**
     * Both ids default to 0 when their setters are never called.
     */
    public int textColorId;
    public int backgroundId;

    /**
     * Row start, span size and weight; all stay 0 (0.0f for the weight) until set.
     */
    public int rSpecStart;
    public int rSpecSize;
    public float rSpecWeight;

    /**
     * The same triple as the row fields, for the column.
     */
    public int cSpecStart;
    public int cSpecSize;
    public float cSpecWeight;


    public static CalcViewData NEW() {
        return new CalcViewData();
    }

    public CalcViewData label(String label) {
        this.label = label;
        return this;
    }

    public CalcViewData tag(int tag) {
        this.tag = tag;
        return this;
    }

    public CalcViewData rSpecStart(int rSpecStart) {
        this.rSpecStart = rSpecStart;
        return this;
    }
    public CalcViewData rSpecSize(int rSpecSize) {
        this.rSpecSize = rSpecSize;
        return this;
    }
    public CalcViewData rSpecWeight(float rSpecWeight) {
        this.rSpecWeight = rSpecWeight;
        return this;
    }

    public CalcViewData cSpecStart(int cSpecStart) {
        this.cSpecStart = cSpecStart;
        return this;
    }
    public CalcViewData cSpecSize(int cSpecSize) {
        this.cSpecSize = cSpecSize;
        return this;
    }
    public CalcViewData cSpecWeight(float cSpecWeight) {
        this.cSpecWeight = cSpecWeight;
        return this;
    }

    public CalcViewData textColorId(int textColorId) {
        this.textColorId = textColorId;
        return this;
    }
    public CalcViewData backgroundId(int backgroundId) {
        this.backgroundId = backgroundId;
        return this;
    }

}
