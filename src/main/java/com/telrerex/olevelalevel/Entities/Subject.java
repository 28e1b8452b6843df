/*
 * A subject's name and its years; SubjectFragment sends both to PaperActivity when the subject is
 * tapped.
 */
package com.telrerex.olevelalevel.Entities;

import java.io.Serializable;
import java.util.ArrayList;

public class Subject implements Serializable {

    private String name;
    private ArrayList<Year> years;

    public String getName() {
        return name;
    }

    public ArrayList<Year> getYears() {
        return years;
    }
}
