package com.rendalor.h2.model;

/**
 * The course last practised; detail is a Session, Plan or PracticeIntelligenceForm by resourceType.
 */
public class LastPracticeBean {
    public int resourceType;
    public String resourceId;
    public Object detail;
}
