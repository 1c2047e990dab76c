/*
 * Holds one question's title and its option list; each option has a level id, display text and a
 * select flag.
 */
package com.rendalor.h2.model;

import java.util.List;

/**
 * A smart-schedule feedback question and its options.
 */
public class IntelligenceScheduleQuestion {
    public String question_title;
    public List<Question> question_list;

    public static class Question {
        public String question_level_id;
        public String option_text;
        public boolean select;
    }
}
