/*
 * An organization's name and its subjects; Serializable, so the whole branch travels in intent and
 * fragment extras.
 */
package com.telrerex.olevelalevel.Entities;

import java.io.Serializable;
import java.util.ArrayList;

public class Organization implements Serializable {

    private String name;
    private ArrayList<Subject> subjects;

    public String getName() {
        return name;
    }

    public ArrayList<Subject> getSubjects() {
        return subjects;
    }
}
