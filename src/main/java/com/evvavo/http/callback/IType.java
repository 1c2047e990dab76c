/*
 * Exposes a reflective Type, which can carry generic arguments that a Class cannot.
 */
package com.evvavo.http.callback;

import java.lang.reflect.Type;

public interface IType<T> {
    Type getType();
}
