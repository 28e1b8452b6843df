/*
 * Holds the string keys that activities and fragments use to put and read extras and arguments,
 * plus the file name levels.json. A sender and its receiver find a value only if both use the same
 * key.
 */
package com.telrerex.olevelalevel;

public class AppConfig {
    public static final String JSON_LEVEL = "levels.json";
    public static final String ACTIVITY_EXTRA_PARAM_ORGANIZATIONS = "activity.extra.param.organizations";

    public static final String FRAGMENT_EXTRA_ARGS_PARAM_SUBJECTS = "fragment.extra.param.subjects";

    public static final String ACTIVITY_EXTRA_PARAM_TITLE = "activity.extra.param.title";
    public static final String ACTIVITY_EXTRA_PARAM_YEARS = "activity.extra.param.years";

    public static final String ACTIVITY_EXTRA_PARAM_PAPERS = "activity.extra.param.papers";

    public static final String ACTIVITY_EXTRA_PARAM_PAGES = "activity.extra.param.pages";

    /**
     * PaperActivity writes these two keys and QuestionAnswerActivity reads them, so the page lists
     * reach the viewer only while both sides use these constants.
     */
    public static final String ACTIVITY_EXTRA_PARAM_QUESTION_PAGES = "activity.extra.param.question_pages";

    public static final String ACTIVITY_EXTRA_PARAM_ANSWER_PAGES = "activity.extra.param.answer_pages";

    public static final String FRAGMENT_EXTRA_ARGS_PARAM_SINGLE_PAGES = "fragment.extra.param.single_page";
    public static final String FRAGMENT_EXTRA_ARGS_PARAM_TYPE = "fragment.extra.param.type";
    public static final String FRAGMENT_EXTRA_ARGS_PARAM_PAGE_NO = "fragment.extra.param.page_no";
    public static final String FRAGMENT_EXTRA_ARGS_PARAM_TOTAL_PAGE = "fragment.extra.param.total_page";
}
