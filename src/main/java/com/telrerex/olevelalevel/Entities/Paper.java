/*
 * One paper under a Year: its month and name, plus an int and a link for the question side and
 * another pair for the answer side. Gson sets every field from the asset; the class has no setters
 * or constructor.
 */
package com.telrerex.olevelalevel.Entities;

import java.io.Serializable;

public class Paper implements Serializable {

    private String month;
    private String name;
    private int questionNo;
    private int answerNo;
    private String questionLink;
    private String answerLink;

    public String getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }

    public int getQuestionNo() {
        return questionNo;
    }

    public int getAnswerNo() {
        return answerNo;
    }

    public String getQuestionLink() {
        return questionLink;
    }

    public String getAnswerLink() {
        return answerLink;
    }
}
