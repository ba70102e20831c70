/*
 * Holds a named BigDecimal value; the constructor sets both fields, and each setter replaces one
 * of them and returns this for chaining.
 */
package org.velrolix.secalc.data;

import java.math.BigDecimal;

public class U {

    public String name;
    public BigDecimal value;

    public U(String name, BigDecimal value){
        this.name = name;
        this.value = value;
    }

    public U name(String name) {
        this.name = name;
        return this;
    }

    public U value(BigDecimal value) {
        this.value = value;
        return this;
    }

}
