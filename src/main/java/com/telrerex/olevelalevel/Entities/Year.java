/*
 * A year label kept as a String and the papers listed under that year when it is expanded.
 */
package com.telrerex.olevelalevel.Entities;

import java.io.Serializable;
import java.util.ArrayList;

public class Year implements Serializable {

    private String year;
    private ArrayList<Paper> papers;

    public String getYear() {
        return year;
    }

    public ArrayList<Paper> getPapers() {
        return papers;
    }
}
