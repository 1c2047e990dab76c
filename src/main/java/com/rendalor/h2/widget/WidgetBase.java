package com.rendalor.h2.widget;

/**
 * Declares no members, so subclasses inherit nothing from it.
 */
public abstract class WidgetBase {

}
