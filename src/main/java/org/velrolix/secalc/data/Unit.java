/*
 * Groups a list of U entries under a name with a select flag, built by chaining setters after
 * NEW(); the list is stored as passed.
 */
package org.velrolix.secalc.data;

import java.util.List;

public class Unit {

    public String name;
    public boolean select;
    public List<U> us;

    public static Unit NEW() {
        return new Unit();
    }

    public Unit name(String name) {
        this.name = name;
        return this;
    }

    public Unit select(boolean select) {
        this.select = select;
        return this;
    }

    public Unit us(List<U> us) {
        this.us = us;
        return this;
    }


}
