/*
 * Declares the modifier flags a function descriptor exposes, on top of its callable contracts.
 */
package reflect.descriptor

import app.kotlinext.KCallableLib

interface FunctionDescriptor<out R> : CallableDescriptor<R>, KCallableLib<R> {
    val isInline: Boolean
    val isExternal: Boolean
    val isOperator: Boolean
    val isInfix: Boolean
    override val isSuspend: Boolean
}
